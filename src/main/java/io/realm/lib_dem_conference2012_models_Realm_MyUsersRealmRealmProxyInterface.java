/*
 * Declares getter and setter pairs for a users model: Integer eventID and userID, and a String
 * field named sort.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyUsersRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public Integer realmGet$userID();
    public void realmSet$userID(Integer value);
    public String realmGet$sort();
    public void realmSet$sort(String value);
}
