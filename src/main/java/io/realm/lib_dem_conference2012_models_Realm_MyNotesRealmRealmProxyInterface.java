/*
 * Declares getter and setter pairs for a notes model: three Integer fields, eventID, noteID and
 * relationID, and two String fields, notesHeader and notesText.
 */
package io.realm;

public interface lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface {
    public Integer realmGet$eventID();
    public void realmSet$eventID(Integer value);
    public Integer realmGet$noteID();
    public void realmSet$noteID(Integer value);
    public Integer realmGet$relationID();
    public void realmSet$relationID(Integer value);
    public String realmGet$notesHeader();
    public void realmSet$notesHeader(String value);
    public String realmGet$notesText();
    public void realmSet$notesText(String value);
}
