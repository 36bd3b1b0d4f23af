/*
 * Read-only record of one reward transaction: time, integer reward type, count as a string, and
 * description; the class has no setters or constructor arguments, so nothing in it assigns the
 * private fields.
 */
package com.caldavel.unistyleapp.network.model;

public class RewardHistoryInfo {

    private String transaction_datetime;
    private int rewards_type;
    private String rewards_count;
    private String description;

    public String getTransactionDatetime() {
        return this.transaction_datetime;
    }

    public int getRewardsType() {
        return this.rewards_type;
    }

    public String getRewardsCount() {
        return this.rewards_count;
    }

    public String getDescription() {
        return this.description;
    }
}
