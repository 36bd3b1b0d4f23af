/*
 * Exposes one page of an invoice query: the invoices, their count, the sum of their amounts and
 * the offset of the next page. With no results block, the numbers fall back to 0, the offset to -1
 * and the list to null.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.Invoice;

import java.util.List;

public class QueryInvoiceResponse extends RcRm {
    private Results results;

    public List<Invoice> getInvoiceList() {
        if (results == null) {
            return null;
        }

        return results.invoice;
    }

    public int getInvoiceCount() {
        return results == null ? 0 : results.invoice_count;
    }

    public int getInvoiceAmountSum() {
        return results == null ? 0 : results.invoice_amount_sum;
    }

    public int getNextOffset() {
        return results == null ? -1 : results.next;
    }

    private class Results {
        private int next;
        private int invoice_count;
        private int invoice_amount_sum;
        private List<Invoice> invoice;

    }
}
