package com.caldavel.unistyleapp.network.response;

/**
 * Adds no fields; only the rcrm block from RcRm is read.
 */
public class TicketExpireResponse extends RcRm {
    /**
     * {
     "rcrm": {
     "RC": "$CODE",
     "RM": "$MESSAGE"
     }
     }
     */
}
