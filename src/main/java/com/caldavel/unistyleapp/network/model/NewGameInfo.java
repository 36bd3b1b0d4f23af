/*
 * Wraps one of three event sources behind a common title, image and begin/end time so they can be
 * handled as one kind of item. Each constructor stores exactly one source object and sets type to
 * match, leaving the other two source fields null. Readers should check getType before calling
 * getGameInfo or getRewardEventInfoItem, since the getter for any other type returns null.
 */
package com.caldavel.unistyleapp.network.model;

public class NewGameInfo {
    private GameInfo gameInfo;
    private RewardEventInfoItem rewardEventInfoItem;
    private InvoiceEvent invoiceEvent;

    private String title;
    private String img;
    private String begin_time;
    private String end_time;
    private int type=0; // 0 for game, 1 for reward, 2 for invoice event
    /**
     * The shared fields are copied as given, with no null defaults.
     */
    public NewGameInfo(GameInfo gameInfo, String title, String img, String begin_time, String end_time){
        this.gameInfo=gameInfo;
        this.title=title;
        this.img=img;
        this.begin_time=begin_time;
        this.end_time=end_time;
        type=0;
    }

    public NewGameInfo(RewardEventInfoItem rewardEventInfoItem, String title, String img, String begin_time, String end_time){
        this.rewardEventInfoItem=rewardEventInfoItem;
        this.type=1;
        this.title=title;
        this.img=img;
        this.begin_time=begin_time;
        this.end_time=end_time;
    }

    public NewGameInfo(InvoiceEvent invoiceEvent, String title, String img, String begin_time, String end_time){
        this.invoiceEvent=invoiceEvent;
        this.type=2;
        this.title=title;
        this.img=img;
        this.begin_time=begin_time;
        this.end_time=end_time;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public RewardEventInfoItem getRewardEventInfoItem() {
        return rewardEventInfoItem;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
