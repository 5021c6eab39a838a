/*
 * Binds the MyNotesRealm model to a Realm database table through a proxy subclass whose getters
 * and setters read and write one table row, using the column indexes held in
 * MyNotesRealmColumnInfo. Static helpers build managed objects from a JSONObject or a JsonReader
 * stream, copy or update plain objects into a Realm, insert rows directly through the native table
 * pointer, and make detached plain copies. A proxy is made only after the thread-local BaseRealm
 * object context has been filled with realm, row and column info; realm$injectObjectContext reads
 * that context, and callers clear it afterwards. noteID is the primary key: it can't be changed
 * once construction is finished, and lookups on it decide between creating, updating or rejecting
 * a row. Two proxies are equal when they share realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.dem.conference2012.models.Realm.MyNotesRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy keeps no field values in Java fields: every accessor goes through the row held in
 * proxyState, so each read sees the stored value.
 */
public class lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy extends MyNotesRealm
    implements RealmObjectProxy, lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface {

    /**
     * Maps each of the five persisted properties to its table column index, looked up by name in
     * the object schema, so the accessors don't depend on column order.
     */
    static final class MyNotesRealmColumnInfo extends ColumnInfo {
        long noteIDIndex;
        long notesTextIndex;
        long notesHeaderIndex;
        long eventIDIndex;
        long relationIDIndex;
        long maxColumnIndexValue;

        MyNotesRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of five matches the five addColumnDetails calls below; adding a
            // persisted field means changing both.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyNotesRealm");
            this.noteIDIndex = addColumnDetails("noteID", "noteID", objectSchemaInfo);
            this.notesTextIndex = addColumnDetails("notesText", "notesText", objectSchemaInfo);
            this.notesHeaderIndex = addColumnDetails("notesHeader", "notesHeader", objectSchemaInfo);
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.relationIDIndex = addColumnDetails("relationID", "relationID", objectSchemaInfo);
            // Kept so that OsObjectBuilder in copy and update can size its value buffer to cover
            // every column index.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info, copying its indexes through copy(src, this); the
         * mutable flag is passed to the base class unchanged.
         */
        MyNotesRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used through the base class to copy column info without knowing the concrete type.
            return new MyNotesRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyNotesRealmColumnInfo src = (MyNotesRealmColumnInfo) rawSrc;
            final MyNotesRealmColumnInfo dst = (MyNotesRealmColumnInfo) rawDst;
            dst.noteIDIndex = src.noteIDIndex;
            dst.notesTextIndex = src.notesTextIndex;
            dst.notesHeaderIndex = src.notesHeaderIndex;
            dst.eventIDIndex = src.eventIDIndex;
            dst.relationIDIndex = src.relationIDIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext; holds the column indexes this proxy's accessors use.
     */
    private MyNotesRealmColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; null until realm$injectObjectContext
     * has run.
     */
    private ProxyState<MyNotesRealm> proxyState;
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body needs proxyState to be non-null already; the callers in this file fill the thread's
     * object context before calling new and clear it afterwards.
     */
    lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so state that is already set is never replaced by
        // whatever context the thread holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local: the caller must have called set on this thread just before,
        // or the values read here belong to some other object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyNotesRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyNotesRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters that run during construction write their value or drop
        // it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$noteID() {
        // Checks first that the realm can still be used, so reading from a closed realm fails here
        // rather than on the row.
        proxyState.getRealm$realm().checkIfValid();
        // No null check here because the schema marks noteID as required; the stored long is
        // narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteIDIndex);
    }

    public void realmSet$noteID(Integer value) {
        // During construction the value is dropped, so a default key set by the model can never
        // overwrite the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction, the validity check runs before the throw, so a closed realm reports
        // that problem rather than the key message.
        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key of a managed object and cannot be changed.
        throw new RealmException("Primary key field 'noteID' cannot be changed after object was created.");
    }

    public String realmGet$notesText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesTextIndex);
    }

    public void realmSet$notesText(String value) {
        // The construction branch writes straight through the table with the default flag set to
        // true; after construction the row setter is used instead.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as in every context this file sets, writes
            // made during construction are ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // notesText is required in the schema, so null is rejected in both branches before
            // anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notesText' to null.");
            }
            row.getTable().setString(columnInfo.notesTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notesText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notesTextIndex, value);
    }

    public String realmGet$notesHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesHeaderIndex);
    }

    public void realmSet$notesHeader(String value) {
        // Unlike notesText, notesHeader is nullable, so null is stored as a null cell in both
        // branches instead of being rejected.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesHeaderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesHeaderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesHeaderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesHeaderIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks for a null cell first so that a missing value comes back as Java null; otherwise
        // the long is narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.eventIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    public void realmSet$eventID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIDIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed to long; a null value never gets here because of the null
            // branch above.
            row.getTable().setLong(columnInfo.eventIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventIDIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.eventIDIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$relationID() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as eventID: a null cell gives null, anything else gives the stored
        // long narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.relationIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.relationIDIndex);
    }

    public void realmSet$relationID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relationIDIndex, row.getIndex(), true);
                return;
            }
            // Mirrors realmSet$eventID: null clears the cell, any other value is written as a
            // long.
            row.getTable().setLong(columnInfo.relationIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.relationIDIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.relationIDIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five persisted and no computed properties for the MyNotesRealm class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyNotesRealm", 5, 0);
        // The three flags are primary key, indexed and required, so noteID is the indexed,
        // non-null key.
        builder.addPersistedProperty("noteID", RealmFieldType.INTEGER, true, true, true);
        // Required but neither key nor indexed, which is why the notesText setters reject null.
        builder.addPersistedProperty("notesText", RealmFieldType.STRING, false, false, true);
        // The three remaining properties are optional, so their setters and getters accept and
        // return null.
        builder.addPersistedProperty("notesHeader", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("relationID", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indexes from the actual schema; the result is what the accessors and copy
     * helpers index rows with.
     */
    public static MyNotesRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyNotesRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MyNotesRealm";
    }

    /**
     * Exposes the internal class name as a constant, the same string getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyNotesRealm";
    }

    /**
     * With update true, an existing row whose key matches the JSON noteID is reused; otherwise a
     * new row is created with that key, and then every field present in the JSON is written
     * through the setters.
     */
    @SuppressWarnings("cast")
    public static MyNotesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MyNotesRealm.class);
            // The primary key column is noteID, looked up from the realm's current schema instead
            // of this proxy's field.
            long pkColumnIndex = ((MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class)).noteIDIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for an absent key too, so a missing noteID leaves rowIndex
            // at NO_MATCH and falls through to the throw below.
            if (!json.isNull("noteID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("noteID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are not accepted here, so the wrapped row keeps its stored
                    // values until the setters below overwrite them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String> emptyList());
                    obj = new lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving stale context
                    // for the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key is read only from the JSON: for example {"noteID": 4} creates the row with
            // key 4, {"noteID": null} creates it with a null key, and a JSON object without noteID
            // is rejected.
            if (json.has("noteID")) {
                if (json.isNull("noteID")) {
                    obj = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy) realm.createObjectInternal(MyNotesRealm.class, null, true, excludeFields);
                } else {
                    obj = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy) realm.createObjectInternal(MyNotesRealm.class, json.getInt("noteID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
            }
        }
        // The proxy has finished construction, so these setters take the managed path: a null
        // notesText throws IllegalArgumentException, while the nullable fields store null.
        final lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) obj;
        if (json.has("notesText")) {
            if (json.isNull("notesText")) {
                objProxy.realmSet$notesText(null);
            } else {
                objProxy.realmSet$notesText((String) json.getString("notesText"));
            }
        }
        if (json.has("notesHeader")) {
            if (json.isNull("notesHeader")) {
                objProxy.realmSet$notesHeader(null);
            } else {
                objProxy.realmSet$notesHeader((String) json.getString("notesHeader"));
            }
        }
        if (json.has("eventID")) {
            if (json.isNull("eventID")) {
                objProxy.realmSet$eventID(null);
            } else {
                // JSONObject.getInt also accepts numeric strings and doubles, which it converts to
                // int.
                objProxy.realmSet$eventID((int) json.getInt("eventID"));
            }
        }
        if (json.has("relationID")) {
            if (json.isNull("relationID")) {
                objProxy.realmSet$relationID(null);
            } else {
                objProxy.realmSet$relationID((int) json.getInt("relationID"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyNotesRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the noteID name is seen, even with a null value; only a fully absent key is
        // rejected after the loop.
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on a plain model object first and written to the realm only once,
        // by copyToRealm at the end.
        final MyNotesRealm obj = new MyNotesRealm();
        final lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("noteID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noteID((int) reader.nextInt());
                } else {
                    // The null token still has to be consumed before the next nextName call, or
                    // the reader would be left on a value.
                    reader.skipValue();
                    objProxy.realmSet$noteID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("notesText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesText(null);
                }
            } else if (name.equals("notesHeader")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesHeader((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesHeader(null);
                }
            } else if (name.equals("eventID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventID(null);
                }
            } else if (name.equals("relationID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$relationID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$relationID(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the whole object has been read before the missing
        // key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
        }
        // copyToRealm makes the managed row, and its key checks decide what happens if a row with
        // this noteID already exists.
        return realm.copyToRealm(obj);
    }

    private static lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the thread's context, constructs, and clears it straight after, so the proxy is
        // bound to row and the context is empty again.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String> emptyList());
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy obj = new lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static MyNotesRealm copyOrUpdate(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by some realm is checked first: another thread's realm is an
        // error, and the same realm path means no copy is needed.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm, so it is returned unchanged
            // and nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // copy operation gives the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyNotesRealm) cachedRealmObject;
        }

        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyNotesRealm.class);
            long pkColumnIndex = columnInfo.noteIDIndex;
            // Looks up the source's noteID in the key column; the Integer is unboxed to a long for
            // the search.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
            if (rowIndex == Table.NO_MATCH) {
                // No row with that key, so the object is copied as a new row even though update
                // was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy();
                    // Cached before update runs, so a later reference to the same source finds
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and an existing row for key 7, update writes the new values
        // into that row; with no such row, copy creates one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MyNotesRealm copy(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy without writing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyNotesRealm) cachedRealmObject;
        }

        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(MyNotesRealm.class);
        // All field values are buffered in the builder and written together when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());

        // Create the underlying object and cache it
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation so that later references to the same source reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, MyNotesRealm object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the realm's schema, not from a proxy, because the object being
        // inserted may be plain.
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        // With a null key there is no search and rowIndex stays NO_MATCH, so a row is created with
        // a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // New key: the row is created with its key in place before any other column is
            // written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        } else {
            // An existing row with the same key makes plain insert fail instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is written before the field values and maps the object to its row index.
        cache.put(object, rowIndex);
        String realmGet$notesText = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
        // Null fields are skipped, so the new row keeps whatever the table gives a cell that is
        // never written.
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        }
        String realmGet$notesHeader = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        }
        Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        }
        Integer realmGet$relationID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are fetched once and shared by every object in
        // the loop.
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        MyNotesRealm object = null;
        while (objects.hasNext()) {
            object = (MyNotesRealm) objects.next();
            // Objects already in the cache were handled earlier and are skipped, so each object is
            // written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm are only recorded in the cache with
                    // their row index; nothing is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // From here on each object follows the same steps as the single-object insert,
                // duplicate-key failure included.
                cache.put(object, rowIndex);
                String realmGet$notesText = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                }
                String realmGet$notesHeader = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                }
                Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                }
                Integer realmGet$relationID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, MyNotesRealm object, Map<RealmModel, Long> cache) {
        // insertOrUpdate follows insert except that an existing key row is reused instead of
        // rejected, and every column is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a key with no row creates one; a found row is overwritten by the writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        cache.put(object, rowIndex);
        String realmGet$notesText = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        } else {
            // Null fields are written as null cells, so values left by an earlier write to the
            // same row are cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
        }
        String realmGet$notesHeader = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
        }
        Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        Integer realmGet$relationID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        MyNotesRealm object = null;
        while (objects.hasNext()) {
            object = (MyNotesRealm) objects.next();
            // Per object, the same steps as the single-object insertOrUpdate, with cached objects
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                // Example: two objects with noteID 3 in one batch end on the same row, and the
                // later object's field values stay.
                cache.put(object, rowIndex);
                String realmGet$notesText = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
                }
                String realmGet$notesHeader = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
                }
                Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                Integer realmGet$relationID = ((lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
                }
            }
        }
    }

    public static MyNotesRealm createDetachedCopy(MyNotesRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the top object at depth 0 is copied, while anything reached at
        // depth 1 would give null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyNotesRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyNotesRealm();
            // Recorded before the fields are copied, with the depth at which the object was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or shallower is reused as it is.
                return (MyNotesRealm)cachedObject.object;
            }
            unmanagedObject = (MyNotesRealm) cachedObject.object;
            // Reached at a shallower depth than before, so the same plain object is filled again
            // and its minDepth lowered, for example from 2 to 1.
            cachedObject.minDepth = currentDepth;
        }
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface unmanagedCopy = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) unmanagedObject;
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface realmSource = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        // Every field is copied into the plain object, which keeps no link to the realm.
        unmanagedCopy.realmSet$noteID(realmSource.realmGet$noteID());
        unmanagedCopy.realmSet$notesText(realmSource.realmGet$notesText());
        unmanagedCopy.realmSet$notesHeader(realmSource.realmGet$notesHeader());
        unmanagedCopy.realmSet$eventID(realmSource.realmGet$eventID());
        unmanagedCopy.realmSet$relationID(realmSource.realmGet$relationID());
        return unmanagedObject;
    }

    static MyNotesRealm update(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm realmObject, MyNotesRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface realmObjectTarget = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyNotesRealm.class);
        // The builder is sized and filled just as in copy, but it then writes into an existing
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());
        // realmObject is never handed to the builder, so the row to change is found from the
        // values collected here, noteID included.
        builder.updateExistingObject();
        // The managed object passed in is returned; it already wraps the row that was just
        // written.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, is described by a fixed string and
        // never has its fields read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MyNotesRealm =
        // proxy[{noteID:3},{notesText:hi},{notesHeader:null},{eventID:null},{relationID:7}].
        StringBuilder stringBuilder = new StringBuilder("MyNotesRealm = proxy[");
        stringBuilder.append("{noteID:");
        stringBuilder.append(realmGet$noteID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesText:");
        stringBuilder.append(realmGet$notesText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesHeader:");
        // Optional fields are written as the literal text null when empty.
        stringBuilder.append(realmGet$notesHeader() != null ? realmGet$notesHeader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventID:");
        stringBuilder.append(realmGet$eventID() != null ? realmGet$eventID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationID:");
        stringBuilder.append(realmGet$relationID() != null ? realmGet$relationID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from row identity, not field values, so it stays the same when fields
        // change and matches equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xor with its high half; for row 5 the term is
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy is never equal to a plain MyNotesRealm.
        if (o == null || getClass() != o.getClass()) return false;
        lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy aMyNotesRealm = (lib_dem_conference2012_models_Realm_MyNotesRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyNotesRealm.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyNotesRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, same table and same row index means both proxies wrap the same stored
        // object.
        return proxyState.getRow$realm().getIndex() == aMyNotesRealm.proxyState.getRow$realm().getIndex();
    }
}
