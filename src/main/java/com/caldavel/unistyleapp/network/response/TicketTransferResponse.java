/*
 * Only the inherited rcrm block can be read, since the results block has no fields.
 */
package com.caldavel.unistyleapp.network.response;

public class TicketTransferResponse extends RcRm {
    private Results results;

    private class Results {
    }
}
