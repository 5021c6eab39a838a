/*
 * Declares realmGet$/realmSet$ accessor pairs for ten Realm-stored fields of an agenda entry. Each
 * getter returns the same type its setter takes, so every property is read and written through one
 * matching pair.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyAgendaRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public Integer realmGet$pageID();
    public void realmSet$pageID(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * prepopulated is a boxed Integer rather than a boolean, so it can hold null as well as any
     * integer.
     */
    public Integer realmGet$prepopulated();
    public void realmSet$prepopulated(Integer value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$dateString();
    public void realmSet$dateString(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$endtime();
    public void realmSet$endtime(String value);
    /**
     * The session start timestamp is held as a String, not a Date, so comparing two values
     * compares text.
     */
    public String realmGet$sessionStartTimestamp();
    public void realmSet$sessionStartTimestamp(String value);
}
