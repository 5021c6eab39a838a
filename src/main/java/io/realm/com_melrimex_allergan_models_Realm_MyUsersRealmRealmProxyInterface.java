/*
 * Declares realmGet$/realmSet$ accessor pairs for three Realm-stored fields, and the boxed Integer
 * IDs can hold null.
 */
package io.realm;

public interface com_melrimex_allergan_models_Realm_MyUsersRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public String realmGet$sort();
    public void realmSet$sort(String value);
    public Integer realmGet$userID();
    public void realmSet$userID(Integer value);
}
