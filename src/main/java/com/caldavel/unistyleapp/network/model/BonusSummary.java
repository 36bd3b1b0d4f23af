/*
 * Mutable summary of a bonus balance with public fields plus getters and setters; all four values
 * are strings.
 */
package com.caldavel.unistyleapp.network.model;

public class BonusSummary {

    public String bonus;
    public String end_date;
    public String bonus_id;
    public String bonus_name;

    /**
     * Sets only bonus and end_date; bonus_id and bonus_name stay null until their setters run.
     */
    public BonusSummary(String bonus, String end_date) {
        super();
        this.bonus = bonus;
        this.end_date = end_date;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getBonus_name() {
        return bonus_name;
    }

    public void setBonus_name(String bonus_name) {
        this.bonus_name = bonus_name;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Prints only bonus and end_date, so bonus "100" with no end date gives
     * BonusSummary{bonus='100', end_date='null'}.
     */
    @Override
    public String toString() {
        return "BonusSummary{" +
                "bonus='" + bonus + '\'' +
                ", end_date='" + end_date + '\'' +
                '}';
    }
}
