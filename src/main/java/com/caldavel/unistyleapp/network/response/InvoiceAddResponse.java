/*
 * Exposes Pid1Award from an invoice add reply, or -1 when results is absent.
 */
package com.caldavel.unistyleapp.network.response;

public class InvoiceAddResponse extends RcRm{
	private Results results;

	private class Results {
		int Pid1Award;
	}

	public int getPid1Award(){
		if(results == null)
			return -1;
		else
			return results.Pid1Award;
	}
}
