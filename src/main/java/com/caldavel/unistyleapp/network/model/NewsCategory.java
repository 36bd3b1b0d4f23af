/*
 * Public-field category record: id, title and an isContentEmpty flag.
 */
package com.caldavel.unistyleapp.network.model;

public class NewsCategory {
    public String id;
    public String title;
    public boolean isContentEmpty;
}
