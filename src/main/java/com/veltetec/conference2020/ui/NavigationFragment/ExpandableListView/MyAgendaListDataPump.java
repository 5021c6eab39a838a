package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import com.veltetec.conference2020.models.Realm.MyAgendaRealm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * My agenda: the pageIDs of the event's saved sessions (above 0) and own appointments (0 and
 * below), grouped by day in time order. The map keeps that order.
 */
public class MyAgendaListDataPump {

    public static HashMap<String, List<String>> getData(int eventID, String category) {
        LinkedHashMap<String, List<String>> days = new LinkedHashMap<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MyAgendaRealm> agenda = realm.where(MyAgendaRealm.class).equalTo("eventID", eventID)
                .sort("sessionStartTimestamp", Sort.ASCENDING).findAll();
        for (MyAgendaRealm item : agenda) {
            if (!days.containsKey(item.getDateString())) {
                days.put(item.getDateString(), new ArrayList<String>());
            }
            days.get(item.getDateString()).add(item.getPageID().toString());
        }
        realm.close();
        return days;
    }
}
