/*
 * Declares a Realm-stored record for one app, keyed by appID and tied to an eventID, carrying
 * names, subtitles, an icon string and two API key strings. Only the no-argument constructor
 * exists, so every value is assigned through setters, the required ones included.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAppsRealm extends RealmObject {

    /**
     * Together these annotations mean appID must be non-null and unique in this table before the
     * object is saved.
     */
    @Required
    @PrimaryKey
    private Integer appID;

    /**
     * Required but not a key, so several apps may share one eventID.
     */
    @Required
    private Integer eventID;

    private String appName;

    private String appSubTitle;

    private String eventAPIKey;

    private String appAPIKey;

    private String eventName;

    private String eventSubTitle;

    private String eventIcon;


    public MyAppsRealm() {
        super();
    }

    public Integer getAppID() {
        return appID;
    }

    public void setAppID(Integer appID) {
        this.appID = appID;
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
