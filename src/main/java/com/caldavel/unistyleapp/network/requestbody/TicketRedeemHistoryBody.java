/*
 * Request body for a ticket redemption history query. The constructor stores the caller's
 * credential, offset, channel and ticket type, and fixes a date window that ends on the day the
 * object is built.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TicketRedeemHistoryBody {
	private Credential credential;
	/**
	 * Defaults to "1"; no constructor parameter overrides it.
	 */
	private String store_id = "1";
	private int offset;
	private int channel;
	private String ticket_type;

	private String query_start_date;
	private String query_end_date;

	private static final String QUERY_DATE_FORMAT = "yyyy/MM/dd";
	private static final int SEARCH_DATE_RANGE = 180;

	public TicketRedeemHistoryBody(Credential credential, int offset, int channel, String ticket_type) {
		this.credential = credential;
		this.offset = offset;
		this.channel = channel;
		this.ticket_type = ticket_type;

		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(QUERY_DATE_FORMAT);
		// Both dates use the yyyy/MM/dd pattern with the device's default time zone and locale,
		// because Calendar.getInstance and SimpleDateFormat take those defaults.
		query_end_date = sdf.format(calendar.getTime());

		// Query window covers the last SEARCH_DATE_RANGE days up to today
		calendar.add(Calendar.DATE, -SEARCH_DATE_RANGE);
		query_start_date = sdf.format(calendar.getTime());
	}
}
