package com.caldavel.unistyleapp.data;

import java.io.Serializable;

public class DataTicketCoupon implements Serializable {
}
