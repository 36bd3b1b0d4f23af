/*
 * Serializable type with no fields, so it carries no data.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class RedeemInfo implements Serializable {
}
