/*
 * Plain holder for one event row; EventSelection fills it from database columns and EventAdapter
 * reads it. The Integer fields start as null and the String fields start empty, so a string that
 * was never set reads as "" rather than null.
 */
package lib.dem.conference2012.ui.EventSelection;

public class EventSearchResults {

    /**
     * When null, EventAdapter builds no view for the entry; -1000 selects its dark row layout, and
     * EventSelection acts on a click only when the value is above zero.
     */
    private Integer pageID = null;
    /**
     * Neither EventAdapter nor EventSelection sets or reads this field.
     */
    private Integer eventsForceID = null;
    private String starttime = "";
    private String endtime = "";
    private String date = "";
    private String weekday = "";
    private String title = "";
    private String appInfo = "";
    private String eventIcon = "";
    private String eventAPIKey = "";


    /**
     * Writes to starttime; the accessor pair is named start/end rather than after the fields.
     */
    public void setStart(String start) {
        starttime = start;
    }

    public String getStart() {
        return starttime;
    }

    public void setEnd(String endtime) {
        this.endtime = endtime;
    }

    public String getEnd() {
        return endtime;
    }

    public void setEventAPIKey(String apiKey) {
        eventAPIKey = apiKey;
    }

    public String getEventAPIKey() {
        return eventAPIKey;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setImage(String eventIcon) {
        this.eventIcon = eventIcon;
    }

    public String getImage() {
        return eventIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public Integer getPageID() {
        return pageID;
    }

    public void setEventsForceID(Integer eventsForceID) {
        this.eventsForceID = eventsForceID;
    }

    public Integer getEventsForceID() {
        return eventsForceID;
    }


}
