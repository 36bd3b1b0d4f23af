/*
 * Named string constants for three certified states, kept as plain Strings instead of a Java enum.
 */
package com.caldavel.unistyleapp.network.model;

public class OpcertifiedEnum {
	 public static final String OPCERTIFIED_NORMAL    = "NORMAL";
	 public static final String OPCERTIFIED_CANCELLED = "CANCELLED";
	 public static final String OPCERTIFIED_FROZEN    = "FROZEN";
}
