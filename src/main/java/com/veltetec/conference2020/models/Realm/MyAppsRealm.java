/*
 * Stores one app entry in the local Realm database, keyed by appID, with the event it belongs to,
 * display names and subtitles, an icon value and two API key strings. Instances come only from the
 * no-argument constructor, which Realm also uses, and are then filled through the setters.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAppsRealm extends RealmObject {


    /**
     * Unique per app, so a second object with the same appID cannot be inserted as a new row.
     */
    @PrimaryKey
    @Required
    private Integer appID;
    /**
     * Required, so an app must carry an event id before it is saved; several apps may share one
     * event id, since only appID is unique.
     */
    @Required
    private Integer eventID;
    private String appName;
    private String appSubTitle;
    /**
     * Both key fields are stored as plain strings exactly as set; the class does not check their
     * form or length.
     */
    private String eventAPIKey;
    private String appAPIKey;
    private String eventName;
    private String eventSubTitle;
    private String eventIcon;


    public MyAppsRealm() {
    }

    public Integer getAppID() {
        return appID;
    }

    /**
     * The parameter is named pageID, but the value goes into appID.
     */
    public void setAppID(Integer pageID) {
        this.appID = pageID;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSubTitle() {
        return appSubTitle;
    }

    public void setAppSubTitle(String appSubTitle) {
        this.appSubTitle = appSubTitle;
    }

    public String getEventAPIKey() {
        return eventAPIKey;
    }

    public void setEventAPIKey(String eventAPIKey) {
        this.eventAPIKey = eventAPIKey;
    }

    public String getAppAPIKey() {
        return appAPIKey;
    }

    public void setAppAPIKey(String appAPIKey) {
        this.appAPIKey = appAPIKey;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventSubTitle() {
        return eventSubTitle;
    }

    public void setEventSubTitle(String eventSubTitle) {
        this.eventSubTitle = eventSubTitle;
    }

    public String getEventIcon() {
        return eventIcon;
    }

    public void setEventIcon(String eventIcon) {
        this.eventIcon = eventIcon;
    }
}
