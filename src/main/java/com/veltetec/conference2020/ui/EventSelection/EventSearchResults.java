/*
 * Holds one event entry's display fields, filled through setters and read through getters. Text
 * fields start as empty strings, while the two Integer ids start as null, so callers must check
 * them before unboxing.
 */
package com.veltetec.conference2020.ui.EventSelection;

public class EventSearchResults {

    private String starttime = "";
    private String endtime = "";
    private String date = "";
    private String weekday = "";
    private String title = "";
    private String appInfo = "";
    private String eventIcon = "";
    private String eventAPIKey = "";
    private Integer eventsForceID = null;
    /**
     * Serves as the event id. The adapter gives -1000 a different row layout, and the selection
     * screen reacts only to positive values.
     */
    private Integer pageID = null;


    public void setStart(String pstarttime) {
        starttime = pstarttime;
    }

    public String getStart() {
        return starttime;
    }

    public void setEnd(String pendtime) {
        endtime = pendtime;
    }

    public String getEnd() {
        return endtime;
    }

    public void setEventAPIKey(String peventAPIKey) {
        eventAPIKey = peventAPIKey;
    }

    public String getEventAPIKey() {
        return eventAPIKey;
    }

    public void setDate(String pdate) {
        date = pdate;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stored in eventIcon. The adapter treats it as a path relative to the data directory.
     */
    public void setImage(String pImage) {
        eventIcon = pImage;
    }

    public String getImage() {
        return eventIcon;
    }

    public void setTitle(String ptitle) {
        title = ptitle;
    }

    public String getTitle() {
        return title;
    }

    public void setWeekday(String pweekday) {
        weekday = pweekday;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setAppInfo(String pappInfo) {
        appInfo = pappInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setPageID(Integer ppageid) {
        pageID = ppageid;
    }

    public Integer getPageID() {
        return pageID;
    }

    public void setEventsForceID(Integer pEventsForceID) { eventsForceID = pEventsForceID;    }

    public Integer getEventsForceID() { return eventsForceID;    }

}
