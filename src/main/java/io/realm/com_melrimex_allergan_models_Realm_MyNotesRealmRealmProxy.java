/*
 * Maps the MyNotesRealm model onto a row of the "MyNotesRealm" table. The proxy subclass overrides
 * each field accessor so reads and writes go straight to the row held in its ProxyState. Static
 * helpers describe the expected schema, build objects from JSON, copy unmanaged objects in, insert
 * or upsert rows through native table calls, and make detached unmanaged copies. Column indices
 * are resolved once into MyNotesRealmColumnInfo and passed to every path. A proxy takes its realm,
 * row and column info from the thread-local BaseRealm.objectContext, which callers set just before
 * constructing it and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrimex.allergan.models.Realm.MyNotesRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

@SuppressWarnings("all")
public class com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy extends MyNotesRealm
    implements RealmObjectProxy, com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface {

    /**
     * Caches the column index of each of the five persisted fields, looked up by name in the
     * "MyNotesRealm" object schema, so accessors never resolve names at run time. The 5 passed to
     * the base constructor is the column count of this model.
     */
    static final class MyNotesRealmColumnInfo extends ColumnInfo {
        long noteIDIndex;
        long notesTextIndex;
        long notesHeaderIndex;
        long eventIDIndex;
        long relationIDIndex;
        /**
         * Highest column index in the object schema; copy and update size their OsObjectBuilder
         * with it so every column index above fits in the builder.
         */
        long maxColumnIndexValue;

        MyNotesRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyNotesRealm");
            this.noteIDIndex = addColumnDetails("noteID", "noteID", objectSchemaInfo);
            this.notesTextIndex = addColumnDetails("notesText", "notesText", objectSchemaInfo);
            this.notesHeaderIndex = addColumnDetails("notesHeader", "notesHeader", objectSchemaInfo);
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.relationIDIndex = addColumnDetails("relationID", "relationID", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies only the base state and cannot reach this subclass's index
         * fields, so copy(src, this) is needed afterwards; without it every index would stay 0 and
         * all accessors would hit the first column.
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
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy used
     * before injection throws NullPointerException.
     */
    private MyNotesRealmColumnInfo columnInfo;
    private ProxyState<MyNotesRealm> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException. Until it runs, isUnderConstruction is true, so setters
     * called from MyNotesRealm field initializers take the construction branch.
     */
    com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyNotesRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyNotesRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$noteID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteIDIndex);
    }

    public void realmSet$noteID(Integer value) {
        // During construction the value comes from a MyNotesRealm field initializer and is
        // dropped, because the row already carries the key it was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the key is immutable: once the realm check passes, every call throws,
        // even if the value equals the stored key.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key and it cannot be changed
        throw new RealmException("Primary key field 'noteID' cannot be changed after object was created.");
    }

    public String realmGet$notesText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesTextIndex);
    }

    public void realmSet$notesText(String value) {
        // The construction branch writes only when the context allowed default values; every proxy
        // built in this file passes false, so field initializers never overwrite row data here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // notesText is declared REQUIRED in the schema, so null is rejected both during
            // construction and afterwards.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notesText' to null.");
            }
            row.getTable().setString(columnInfo.notesTextIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the realm is validated before the row is touched, so a write on a
        // closed or invalid realm fails here and not inside the row call.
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

    /**
     * notesHeader is nullable, so null is stored as a column null rather than rejected.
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

    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        // The nullable column is checked first because getLong cannot express null; a null cell
        // yields a null Integer.
        if (proxyState.getRow$realm().isNull(columnInfo.eventIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * Same pattern as the other nullable setters: null becomes a column null, any other value is
     * widened to long for setLong.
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

    public Integer realmGet$relationID() {
        // Returns null for a null cell; otherwise the long is narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.relationIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.relationIDIndex);
    }

    /**
     * Mirrors realmSet$eventID for the relationID column, including the construction branch that
     * ignores values unless defaults are accepted.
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

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyNotesRealm", 5, 0);
        builder.addPersistedProperty("noteID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("notesText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("notesHeader", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("relationID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the schema of an opened realm; the result is what every
     * static helper below receives or looks up.
     */
    public static MyNotesRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyNotesRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MyNotesRealm";
    }

    /**
     * Holds the table's internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyNotesRealm";
    }

    @SuppressWarnings("cast")
    public static MyNotesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MyNotesRealm obj = null;
        if (update) {
            Table table = realm.getTable(MyNotesRealm.class);
            MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
            long pkColumnIndex = columnInfo.noteIDIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so a missing noteID skips the
            // lookup and is then rejected below.
            if (!json.isNull("noteID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("noteID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused so MyNotesRealm field initializers do not
                    // overwrite the found row; the finally block clears the thread-local context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a key present but null still creates
            // an object, with null passed as the key.
            if (json.has("noteID")) {
                if (json.isNull("noteID")) {
                    obj = (io.realm.com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy) realm.createObjectInternal(MyNotesRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy) realm.createObjectInternal(MyNotesRealm.class, json.getInt("noteID"), true, excludeFields);
                }
            } else {
                // A JSON object with no noteID key at all cannot be created, because the key is
                // needed to create the row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
            }
        }
        // The setters called through this interface are the proxy's managed setters, so each write
        // goes straight to the row.
        final com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) obj;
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
    public static MyNotesRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final MyNotesRealm obj = new MyNotesRealm();
        final com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface objProxy = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("noteID")) {
                // Peeking avoids calling nextInt on a null token; a null is consumed with
                // skipValue before null is stored so the reader stays aligned with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noteID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noteID(null);
                }
                // Set for a null value too, so only a missing key, not a null one, triggers the
                // exception below.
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
                // Unknown names have their value skipped whole, including nested objects and
                // arrays, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteID'.");
        }
        // The unmanaged object is copied in as a new row; the returned object is the managed copy,
        // not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, and
     * clearing the context, so construction picks up this row and column info.
     */
    private static com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyNotesRealm.class), false, Collections.<String>emptyList());
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy obj = new io.realm.com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MyNotesRealm for the given object. A managed object from another thread is
     * rejected; one already in a realm with the same path is returned unchanged. The cache maps
     * each source object to its managed result, so an object met twice while copying is written
     * once. With update true and a row holding the same noteID, that row is overwritten; otherwise
     * a new row is created.
     */
    public static MyNotesRealm copyOrUpdate(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only the path is compared, so a managed object from another realm file on the
                // same thread falls through and is copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyNotesRealm) cachedRealmObject;
        }
        MyNotesRealm realmObject = null;
        boolean canUpdate = update;
        // For example, with update true and noteID 7 absent from the table, canUpdate becomes
        // false and copy() creates the row; with 7 present, canUpdate stays true and update()
        // rewrites it.
        if (canUpdate) {
            Table table = realm.getTable(MyNotesRealm.class);
            long pkColumnIndex = columnInfo.noteIDIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy();
                    // The source is cached before update() runs, so any later lookup of the same
                    // source during this copy reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update is passed on to copy unchanged; copy only forwards it and does not use it itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all five source values into an OsObjectBuilder keyed by column index and creates the
     * row in one call, then wraps the row in a proxy. The import flags are handed to the builder
     * unchanged.
     */
    public static MyNotesRealm copy(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyNotesRealm) cachedRealmObject;
        }
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyNotesRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the copy lets later references to the same source in this operation resolve to
        // this row instead of a second insert.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object with native table calls and returns its row index without building a
     * proxy. An object already managed by a realm with the same path yields its current row index.
     * If the key already exists, throwDuplicatePrimaryKeyException is called instead of creating a
     * row. Null field values are skipped, so those columns keep the values the new row was created
     * with.
     */
    public static long insert(Realm realm, MyNotesRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        long rowIndex = Table.NO_MATCH;
        // When noteID is null the lookup is skipped and the row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded for this object before the remaining fields are written.
        cache.put(object, rowIndex);
        String realmGet$notesText = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        }
        String realmGet$notesHeader = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        }
        Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        }
        Integer realmGet$relationID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for all
     * objects. Objects already in the cache are skipped, so an object repeated in the iterator is
     * inserted only once and does not hit the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyNotesRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyNotesRealmColumnInfo columnInfo = (MyNotesRealmColumnInfo) realm.getSchema().getColumnInfo(MyNotesRealm.class);
        long pkColumnIndex = columnInfo.noteIDIndex;
        MyNotesRealm object = null;
        while (objects.hasNext()) {
            object = (MyNotesRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-realm managed object is not rewritten; only its row index is cached.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                } else {
                    // A key that already exists makes the bulk insert throw part way through; rows
                    // written earlier in the loop stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$notesText = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                }
                String realmGet$notesHeader = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                }
                Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                }
                Integer realmGet$relationID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert: an existing row with the same noteID is reused instead of causing a
     * duplicate-key error. Unlike insert, a null field value is written as an explicit null, so
     * every column of the row ends up matching the object, e.g. a null eventID clears an eventID
     * stored earlier.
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
        Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        // Only a missing key creates a row; a found row is kept and all its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
        }
        cache.put(object, rowIndex);
        String realmGet$notesText = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
        if (realmGet$notesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
        }
        String realmGet$notesHeader = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
        if (realmGet$notesHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
        }
        Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        Integer realmGet$relationID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
        if (realmGet$relationID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table and column info fetched once; objects already in
     * the cache are skipped, so a repeated object is written only once.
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
                // Managed objects from a realm with the same path are cached by row index and left
                // untouched.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$noteID());
                }
                cache.put(object, rowIndex);
                String realmGet$notesText = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesText();
                if (realmGet$notesText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTextIndex, rowIndex, realmGet$notesText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesTextIndex, rowIndex, false);
                }
                String realmGet$notesHeader = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$notesHeader();
                if (realmGet$notesHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, realmGet$notesHeader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesHeaderIndex, rowIndex, false);
                }
                Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                Integer realmGet$relationID = ((com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) object).realmGet$relationID();
                if (realmGet$relationID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.relationIDIndex, rowIndex, realmGet$relationID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relationIDIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged MyNotesRealm, returning null beyond maxDepth or
     * for a null input. The cache maps each managed object to its copy and the lowest depth it was
     * reached at.
     */
    public static MyNotesRealm createDetachedCopy(MyNotesRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<MyNotesRealm> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        MyNotesRealm unmanagedObject;
        // First visit: the new copy is cached before its fields are filled, tagged with the
        // current depth.
        if (cachedObject == null) {
            unmanagedObject = new MyNotesRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            unmanagedObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface unmanagedCopy = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) unmanagedObject;
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface realmSource = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        // The copy is unmanaged, so these setters are the plain MyNotesRealm ones, not the
        // row-writing proxy setters.
        unmanagedCopy.realmSet$noteID(realmSource.realmGet$noteID());
        unmanagedCopy.realmSet$notesText(realmSource.realmGet$notesText());
        unmanagedCopy.realmSet$notesHeader(realmSource.realmGet$notesHeader());
        unmanagedCopy.realmSet$eventID(realmSource.realmGet$eventID());
        unmanagedCopy.realmSet$relationID(realmSource.realmGet$relationID());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with the source values for all five columns,
     * noteID included, through one OsObjectBuilder update. Null source values are passed to the
     * builder as they are, and the same managed object is returned.
     */
    static MyNotesRealm update(Realm realm, MyNotesRealmColumnInfo columnInfo, MyNotesRealm realmObject, MyNotesRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface realmObjectTarget = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) realmObject;
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface realmObjectSource = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyNotesRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.noteIDIndex, realmObjectSource.realmGet$noteID());
        builder.addString(columnInfo.notesTextIndex, realmObjectSource.realmGet$notesText());
        builder.addString(columnInfo.notesHeaderIndex, realmObjectSource.realmGet$notesHeader());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addInteger(columnInfo.relationIDIndex, realmObjectSource.realmGet$relationID());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy aMyNotesRealm = (com_melrimex_allergan_models_Realm_MyNotesRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyNotesRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyNotesRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMyNotesRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
