/*
 * Declares realmGet$/realmSet$ accessor pairs for seven Realm-stored fields of a profile tied to
 * an event.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyBusinessCardProfileRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public Integer realmGet$profileID();
    public void realmSet$profileID(Integer value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    /**
     * visitToStand and followUP are boxed Integers rather than booleans, so each can hold null or
     * any integer.
     */
    public Integer realmGet$visitToStand();
    public void realmSet$visitToStand(Integer value);
    public Integer realmGet$followUP();
    public void realmSet$followUP(Integer value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
}
