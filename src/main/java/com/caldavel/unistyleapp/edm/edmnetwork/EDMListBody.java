/*
 * Wraps a list of EDM ids; the no-argument constructor starts with an empty list.
 */
package com.caldavel.unistyleapp.edm.edmnetwork;

import java.util.ArrayList;

public class EDMListBody
{
	public EDMListBody() {
		ids = new ArrayList<>();
	}

	public EDMListBody(ArrayList<Integer> edmIds) {
		ids = edmIds;
	}

	private ArrayList<Integer> ids;
}
