/*
 * Declares realmGet$/realmSet$ accessor pairs for nine Realm-stored fields describing an app and
 * an event linked to it. Each field name matches its getter and setter.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface {
    public String realmGet$appName();
    public void realmSet$appName(String value);
    public String realmGet$appSubTitle();
    public void realmSet$appSubTitle(String value);
    /**
     * Both API keys are plain String properties, stored the same way as the other text fields.
     */
    public String realmGet$appAPIKey();
    public void realmSet$appAPIKey(String value);
    /**
     * appID and eventID are boxed Integers, so either one may be null.
     */
    public Integer realmGet$appID();
    public void realmSet$appID(Integer value);
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public String realmGet$eventAPIKey();
    public void realmSet$eventAPIKey(String value);
    public String realmGet$eventName();
    public void realmSet$eventName(String value);
    public String realmGet$eventSubTitle();
    public void realmSet$eventSubTitle(String value);
    public String realmGet$eventIcon();
    public void realmSet$eventIcon(String value);
}
