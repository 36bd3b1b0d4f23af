/*
 * A plain data holder for a gift exchange response: the outer object extends RcRm and adds one
 * nested Results object, and Results carries the fields of the exchanged item as Strings plus one
 * int. There is no logic beyond getters and setters, so nothing is parsed, checked or converted
 * here.
 */
package com.caldavel.unistyleapp.network.response;

public class VipBankGiftExchangeResponse extends RcRm {

    /**
     * Stays null until setResults is called, so callers of getResults must handle a missing
     * Results.
     */
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Results is an inner, non-static class, so code creating one with new needs an enclosing
     * instance, as in response.new Results().
     */
    public class Results {

        private String site_id;
        private String batch_id;

        private String summary;
        /**
         * Both redeem times are kept as raw Strings; no date parsing or format check happens in
         * this class, so that falls to whoever reads them.
         */
        private String redeem_start_datetime;
        private String redeem_limit_time;
        private String subtitle;
        private String present_id;
        private String present_name;
        /**
         * A primitive int, so an unset ticket_type reads as 0 rather than null, and getTicket_type
         * cannot tell a missing value from an explicit 0.
         */
        private int ticket_type;

        private String next;

        public String getSite_id() {
            return site_id;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRedeem_start_datetime() {
            return redeem_start_datetime;
        }

        public void setRedeem_start_datetime(String redeem_start_datetime) {
            this.redeem_start_datetime = redeem_start_datetime;
        }

        public String getRedeem_limit_time() {
            return redeem_limit_time;
        }

        public void setRedeem_limit_time(String redeem_limit_time) {
            this.redeem_limit_time = redeem_limit_time;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getPresent_id() {
            return present_id;
        }

        public void setPresent_id(String present_id) {
            this.present_id = present_id;
        }

        public String getPresent_name() {
            return present_name;
        }

        public void setPresent_name(String present_name) {
            this.present_name = present_name;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(int ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }
    }
}
