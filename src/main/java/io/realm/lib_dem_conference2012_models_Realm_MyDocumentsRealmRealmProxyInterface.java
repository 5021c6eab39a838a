/*
 * Declares realmGet$/realmSet$ accessor pairs for three Realm-stored fields: sort is a String, and
 * both IDs are boxed Integers.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface {
    public Integer realmGet$abstractID();
    public void realmSet$abstractID(Integer value);
    public String realmGet$sort();
    public void realmSet$sort(String value);
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
}
