/*
 * Binds MyNotesRealm objects to rows of the "MyNotesRealm" table and moves note data between plain
 * objects, JSON and the database. A proxy instance reads and writes its row through columnInfo and
 * proxyState. realm$injectObjectContext fills both from a thread-local context, which callers set
 * just before constructing a proxy and clear right after. The static helpers bring data in by
 * several paths: JSON objects and streams, copyOrUpdate with copy and update through
 * OsObjectBuilder, and insert or insertOrUpdate writing straight to the native table.
 * createDetachedCopy goes the other way and builds plain objects from managed ones, while equals
 * and hashCode identify a proxy by realm path, table and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.veltetec.conference2020.models.Realm.MyNotesRealm;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one stored row, and field access goes through the realmGet$/realmSet$
 * methods. Every getter, and every setter outside construction, calls checkIfValid before touching
 * the row.
 */
public class com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy extends MyNotesRealm
   implements RealmObjectProxy, com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface {

    /**
     * Maps each field to its column index in the realm's actual schema, resolved at runtime from
     * OsSchemaInfo, so the proxy never relies on declaration order for column positions.
     */
    static final class MyNotesRealmColumnInfo extends ColumnInfo {
        long noteIDIndex;
        long notesTextIndex;
        long notesHeaderIndex;
        long eventIDIndex;
        long relationIDIndex;
        /**
         * Highest column index of the table as found in the schema; copy and update pass it to
         * OsObjectBuilder to size the builder.
         */
        long maxColumnIndexValue;

        MyNotesRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns registered below; the count has to grow if a
            // field is added.
            super(5);
            // The lookup name must equal the table name used in createExpectedObjectSchemaInfo and
            // getSimpleClassName, or the schema lookup will not find this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyNotesRealm");
            this.noteIDIndex = addColumnDetails("noteID", "noteID", objectSchemaInfo);
            this.notesTextIndex = addColumnDetails("notesText", "notesText", objectSchemaInfo);
            this.notesHeaderIndex = addColumnDetails("notesHeader", "notesHeader", objectSchemaInfo);
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.relationIDIndex = addColumnDetails("relationID", "relationID", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Backs copy(boolean); copy(src, this) takes over all six index fields from src, which
         * must be a MyNotesRealmColumnInfo.
         */
        MyNotesRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyNotesRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be MyNotesRealmColumnInfo, since any other ColumnInfo subclass
            // makes these casts throw ClassCastException. Every index field, maxColumnIndexValue
            // included, has to be copied, or the copy would hold 0 for the one left out.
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
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext; stays null on a proxy whose context was never injected.
     */
    private MyNotesRealmColumnInfo columnInfo;
    private ProxyState<MyNotesRealm> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance or the constructor throws NullPointerException. Ending construction here
     * switches the setters from their default-value branch to their checked branch.
     */
    com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call cannot rebind a proxy that already has its realm and
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill with objectContext.set right before constructing a
        // proxy. They clear it afterwards, because a leftover context would bind the next proxy on
        // this thread to the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyNotesRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyNotesRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row;
        // every call to objectContext.set in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$noteID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps: 4294967301 (2^32 + 5) comes back as 5. This getter never returns null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteIDIndex);
    }

    /**
     * During construction the value is dropped without error, so the key always comes from the row
     * the object was created with.
     */
    public void realmSet$noteID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // This is a primary key field. It can only be changed before the object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'noteID' cannot be changed after object was created.");
    }

    public String realmGet$notesText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesTextIndex);
    }

    public void realmSet$notesText(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values disabled, setters during construction leave the row as created;
            // null is rejected only when the value would actually be written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notesText' to null.");
            }
            // The final true marks the write as a default value, in contrast to the plain row
            // setter used once construction has finished.
            row.getTable().setString(columnInfo.notesTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // notesText is declared required in createExpectedObjectSchemaInfo, so null is refused
        // before any write; an empty string is accepted.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notesText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notesTextIndex, value);
    }

    public String realmGet$notesHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesHeaderIndex);
    }

    /**
     * notesHeader is optional, so unlike notesText a null clears the column with setNull instead
     * of throwing.
     */
    public void realmSet$notesHeader(String value) {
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
        // Null is checked before getLong so that an empty column comes back as null rather than as
        // a number.
        if (proxyState.getRow$realm().isNull(columnInfo.eventIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * Same three paths as realmSet$notesHeader: skip during construction without defaults, write a
     * default, or write after the validity check. Null maps to setNull, and the Integer is widened
     * to long for the column.
     */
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

    /**
     * Mirrors realmGet$eventID: a null column gives null, and anything else is narrowed from long
     * to int with the same wraparound.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$relationID() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.relationIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.relationIDIndex);
    }

    /**
     * Same paths as realmSet$eventID, applied to relationIDIndex.
     */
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

    /**
     * The flags after the type are primary key, indexed and required. So noteID is a required
     * indexed primary key, notesText is required, and the other three may hold null. The 5 and 0
     * are the counts of persisted and computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyNotesRealm", 5, 0);
        builder.addPersistedProperty("noteID", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("notesText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("notesHeader", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("relationID", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MyNotesRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyNotesRealmColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used when building the schema and when looking up column
     * info.
     */
    public static String getSimpleClassName() {
        return "MyNotesRealm";
    }

    public static final class ClassNameHelper {
        /**
         * Same table name as getSimpleClassName, kept as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "MyNotesRealm";
    }

    /**
     * A new object is created with the JSON's key when update is false or no row has that key.
     * Otherwise the existing row is wrapped, and only keys present in the JSON are written.
     * Example: update true, JSON {"noteID":7,"notesHeader":null}, and a row keyed 7 exists; that
     * row is reused, notesHeader is cleared, and the other three fields keep their stored values.
     */
    public static MyNotesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MyNotesRealm obj = null;
        if (update) {
            Table table = realm.getTable(MyNotesRealm.class);
            MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
            long pkColumnIndex = columnInfo.noteIDIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so a JSON with a null or missing
            // noteID skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("noteID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("noteID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for default values. The finally clause clears the context even
                    // if the constructor throws, so no later proxy on this thread picks up this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // noteID must be present as a property even when its value is null; without it the
            // call throws before anything is created.
            if (!json.has("noteID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
            }
            if (json.isNull("noteID")) {
                obj = realm.createObjectInternal(MyNotesRealm.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(MyNotesRealm.class, json.getInt("noteID"), true, excludeFields);
            }
        }
        final com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) obj;
        // Each field is written only if its key exists. A JSON null for notesText reaches
        // realmSet$notesText(null), which in this proxy throws IllegalArgumentException.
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
        // The stream is read into a plain object, and only after the whole JSON object is consumed
        // is it copied into the realm. A missing key or an IOException therefore stops the call
        // before anything is written.
        MyNotesRealm obj = new MyNotesRealm();
        final com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("noteID")) {
                // peek picks the reader method to call; for a null value, skipValue consumes the
                // token so the reader can move on, and the field receives null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noteID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noteID(null);
                }
                // Set for a null key as well, so {"noteID":null} passes the check below and only
                // an absent key fails.
                foundPrimaryKey = true;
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
                // Names that match none of the five fields are consumed and ignored, so extra JSON
                // properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
        }
        // copyToRealm makes a managed copy, and the returned object, not obj, is the one bound to
        // the database.
        return realm.copyToRealm(obj);
    }

    private static com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The row must already hold its values; the proxy only wraps it, and the context is
        // cleared right after construction so it applies to this one proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String>emptyList());
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy obj = new com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the object as is, reusing a cached result, updating an existing
     * row and copying into a new one. Example: update true and a source noteID of 7. If a row
     * keyed 7 exists, it is wrapped, cached and overwritten by update; if not, update turns false
     * and copy inserts a new row.
     */
    public static MyNotesRealm copyOrUpdate(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = null;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy oldProxy = (RealmObjectProxy) object;
            if (oldProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm oldRealm = oldProxy.realmGet$proxyState().getRealm$realm();
                // Proxies from another thread's realm are rejected. An object whose proxyState has
                // no realm skips these checks.
                if (oldRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already stored in this realm is returned untouched; a proxy of a
                // different realm file on the same thread goes on to be copied.
                if (oldRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so a
        // source met twice yields one row.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (MyNotesRealm) realmObjectProxy;
        }

        if (update) {
            Table table = realm.getTable(MyNotesRealm.class);
            long pkColumnIndex = columnInfo.noteIDIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
            // No stored key means there is nothing to update, so the call falls back to copy.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    cachedRealmObject = new io.realm.com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy();
                    // Cached before update runs, so a later encounter of the same source resolves
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        //noinspection ConstantConditions
        return update ? update(realm, columnInfo, (MyNotesRealm) cachedRealmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all five fields of newObject in one OsObjectBuilder pass and caches
     * the resulting proxy under newObject. It does not search for an existing key itself;
     * copyOrUpdate does that before choosing copy.
     */
    public static MyNotesRealm copy(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (MyNotesRealm) realmObjectProxy;
        }

        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyNotesRealm.class);
        // maxColumnIndexValue sizes the builder to the table's real column layout, and flags carry
        // the caller's import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The row already exists at this point; newProxyInstance only wraps it in a proxy.
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without creating a proxy and returns its row
     * index. Example: if a row with noteID 3 exists, inserting another object with noteID 3 throws
     * through throwDuplicatePrimaryKeyException; if none exists, a new row keyed 3 is created.
     */
    public static long insert(Realm realm, MyNotesRealm object, Map<RealmModel,Long> cache) {
        // An object already stored in this realm is not written again; its current row index is
        // returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        // A null key skips the lookup, so the object goes to createRowWithPrimaryKey with null as
        // its key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        } else {
            Table.throwDuplicatePrimaryKeyException(((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        // The cache records which row each source object went to, and the caller receives the same
        // index as the return value.
        cache.put(object, rowIndex);
        String realmGet$notesText = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesText();
        // Only non-null values are written, so a null field leaves the new row's column as
        // created. The false argument marks these as ordinary writes, not defaults.
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        }
        String realmGet$notesHeader = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        }
        Integer realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        }
        Integer realmGet$relationID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that looks up the table, native pointer and ColumnInfo once for the
     * whole iterator. Each element must be a MyNotesRealm or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        MyNotesRealm object = null;
        while (objects.hasNext()) {
            object = (MyNotesRealm) objects.next();
            // Objects already in the cache are skipped, so an element repeated in the iterator, or
            // inserted earlier with the same cache, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its existing row index and
                    // not written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                } else {
                    // Same duplicate rule as the single insert: a key already stored ends the
                    // batch with an exception at this element.
                    Table.throwDuplicatePrimaryKeyException(((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                cache.put(object, rowIndex);
                String realmGet$notesText = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                }
                String realmGet$notesHeader = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                }
                Integer realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                }
                Integer realmGet$relationID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored key is reused instead of rejected and every column is written, so
     * afterwards the row mirrors the object. Example: a row keyed 7 holds notesHeader "A". Saving
     * an object with noteID 7 and a null notesHeader clears that column, where insert would have
     * thrown.
     */
    public static long insertOrUpdate(Realm realm, MyNotesRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        // A row found by its key is kept and simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        cache.put(object, rowIndex);
        String realmGet$notesText = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesText();
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
        }
        String realmGet$notesHeader = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
        }
        Integer realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        Integer realmGet$relationID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Cache membership skips repeats,
     * and two distinct source objects with the same key leave the row holding the later object's
     * values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        MyNotesRealm object = null;
        while (objects.hasNext()) {
            object = (MyNotesRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                cache.put(object, rowIndex);
                String realmGet$notesText = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
                }
                String realmGet$notesHeader = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
                }
                Integer realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                Integer realmGet$relationID = ((com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface)object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
                }
            }
        }
    }

    public static MyNotesRealm createDetachedCopy(MyNotesRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when realmObject is null or the walk is too deep, e.g. currentDepth 3 with
        // maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyNotesRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyNotesRealm();
            // The new object is cached before its fields are filled, together with the depth at
            // which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MyNotesRealm)cachedObject.object;
            }
            // Reached again at a smaller depth, e.g. cached at 2 and now at 1: the same instance
            // is kept, its minDepth is lowered to 1, and its fields are copied again.
            unmanagedObject = (MyNotesRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface unmanagedCopy = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) unmanagedObject;
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface realmSource = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        // All five values are copied, including a null notesHeader, eventID or relationID, through
        // the plain object's setters.
        unmanagedCopy.realmSet$noteID(realmSource.realmGet$noteID());
        unmanagedCopy.realmSet$notesText(realmSource.realmGet$notesText());
        unmanagedCopy.realmSet$notesHeader(realmSource.realmGet$notesHeader());
        unmanagedCopy.realmSet$eventID(realmSource.realmGet$eventID());
        unmanagedCopy.realmSet$relationID(realmSource.realmGet$relationID());

        return unmanagedObject;
    }

    /**
     * Overwrites every column with newObject's values, nulls included, and returns realmObject
     * itself rather than a new proxy. copyOrUpdate supplies realmObject already bound to the row
     * with the same key and cached for newObject.
     */
    static MyNotesRealm update(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm realmObject, MyNotesRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface realmObjectTarget = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyNotesRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());

        // Applies the collected values to the stored object in one step; unlike copy, no row or
        // proxy is created.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed text instead of reading its row, which would
        // fail checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MyNotesRealm =
        // proxy[{noteID:7},{notesText:hi},{notesHeader:null},{eventID:null},{relationID:2}].
        // notesText needs no null branch because its column is required.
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

    /**
     * The hash depends on where the object is stored, not on its field values, so editing
     * notesText leaves it unchanged. It agrees with equals, which compares the same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its upper and lower halves; for row 5
        // the upper half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy aMyNotesRealm = (com_veltetec_conference2020_models_Realm_MyNotesRealmRealmProxy)o;

        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aMyNotesRealm.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path, and the check avoids calling equals on null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyNotesRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getIndex() != aMyNotesRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
