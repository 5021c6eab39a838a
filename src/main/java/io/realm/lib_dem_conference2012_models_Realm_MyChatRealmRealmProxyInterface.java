/*
 * Declares realmGet$/realmSet$ accessor pairs for seven Realm-stored fields of a chat message.
 */
package io.realm;

import java.util.Date;

public interface lib_dem_conference2012_models_Realm_MyChatRealmRealmProxyInterface {
    public Integer realmGet$chatUserID();
    public void realmSet$chatUserID(Integer value);
    public String realmGet$displayUser();
    public void realmSet$displayUser(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * messageID is a String, while chatUserID and messageRead are Integers.
     */
    public String realmGet$messageID();
    public void realmSet$messageID(String value);
    public Integer realmGet$messageRead();
    public void realmSet$messageRead(Integer value);
    /**
     * received is the only field typed java.util.Date, and it is the reason for the Date import.
     */
    public Date realmGet$received();
    public void realmSet$received(Date value);
}
