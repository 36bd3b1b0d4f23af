/*
 * Exposes an invoice event reply both as its Results object and as the invoice_event_info list
 * inside it.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.InvoiceEvent;

import java.util.List;

public class InvoiceEventResponse extends RcRm {

	private Results results;

	public List<InvoiceEvent> getInvoiceEvent() {
		return results.invoice_event_info;
	}

	public class Results {
		private List<InvoiceEvent> invoice_event_info;

		private Results() {
		}
	}

	public Results getResults() {
		return results;
	}
}
