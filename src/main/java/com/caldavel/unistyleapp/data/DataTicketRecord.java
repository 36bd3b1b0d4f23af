package com.caldavel.unistyleapp.data;

public class DataTicketRecord {
}
