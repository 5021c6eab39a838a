package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import com.veltetec.conference2020.models.Realm.MyDocumentsRealm;
import com.veltetec.conference2020.models.Realm.MyUsersRealm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import io.realm.Realm;

/**
 * The briefcase: the abstractIDs of the event's saved documents, then the userIDs of its saved
 * contacts. The documents group comes first, empty or not, since a tap is dispatched by group
 * position.
 */
public class MyBookmarkListDataPump {

    public static HashMap<String, List<String>> getData(int eventID, String category) {
        List<String> documents = new ArrayList<>();
        List<String> contacts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (MyDocumentsRealm document : realm.where(MyDocumentsRealm.class).equalTo("eventID", eventID).findAll()) {
            documents.add(document.getAbstractID().toString());
        }
        for (MyUsersRealm user : realm.where(MyUsersRealm.class).equalTo("eventID", eventID).findAll()) {
            contacts.add(user.getUserID().toString());
        }
        realm.close();
        LinkedHashMap<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("Documents", documents);
        groups.put("Contacts", contacts);
        return groups;
    }
}
