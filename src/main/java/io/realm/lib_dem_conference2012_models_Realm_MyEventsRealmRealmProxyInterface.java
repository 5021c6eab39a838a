/*
 * Declares the getter and setter for the Integer eventID field, which the MyEventsRealm proxy
 * above implements.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
}
