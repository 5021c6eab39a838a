/*
 * Defines a Realm-persisted record of one app and its event, keyed by appID, with a required
 * eventID and optional name, subtitle, key and icon strings. The only constructor takes no
 * arguments, so callers create an instance, fill it through the setters and then save it to Realm.
 * There is no logic beyond the accessors.
 */
package lib.dem.conference2012.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAppsRealm extends RealmObject {

    /**
     * As the primary key, appID allows at most one stored row per value; a second object with the
     * same appID replaces the first only through an update-style copy such as copyToRealmOrUpdate.
     */
    @PrimaryKey
    @Required
    private Integer appID;
    @Required
    private Integer eventID;
    private String appName;
    private String appSubTitle;
    private String eventAPIKey;
    private String appAPIKey;
    private String eventName;
    private String eventSubTitle;
    private String eventIcon;

    /**
     * Required by Realm; it leaves every field null, so appID and eventID must be set before the
     * object is saved.
     */
    public MyAppsRealm() {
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
