/*
 * Declares no members, so it carries no data at all.
 */
package com.caldavel.unistyleapp.network.model;

public class MrNewsKind {
}
