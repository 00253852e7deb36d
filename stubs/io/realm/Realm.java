// Stand-in for Realm's Realm class (the native Realm cannot load here): objects kept per realm file as Gson JSON.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.Table;

public final class Realm extends BaseRealm {

    /** Run by executeTransaction, all or nothing. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    /** One store per realm file for the process: class name -> stored objects in insertion order. */
    private static final Map<String, Map<String, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    /** Schema; it holds the key-path mapping for raw predicates. */
    public final RealmSchema schema = new RealmSchema();
    private final File file;
    private final Map<String, List<Object>> data;

    private Realm(RealmConfiguration configuration) {
        this.file = configuration.file;
        this.data = open(file);
    }

    /** Keeps the application context. */
    public static void init(Context context) {
        BaseRealm.applicationContext = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /** The stored objects of the file, read from it on the first open in the process. */
    private static synchronized Map<String, List<Object>> open(File file) {
        Map<String, List<Object>> data = STORES.get(file.getAbsolutePath());
        if (data == null) {
            data = new LinkedHashMap<>();
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    for (Map.Entry<String, JsonElement> e : GSON.fromJson(reader, JsonObject.class).entrySet()) {
                        Class<?> clazz = Class.forName(e.getKey());
                        List<Object> rows = new ArrayList<>();
                        for (JsonElement row : e.getValue().getAsJsonArray()) {
                            rows.add(GSON.fromJson(row, clazz));
                        }
                        data.put(e.getKey(), rows);
                    }
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            STORES.put(file.getAbsolutePath(), data);
        }
        return data;
    }

    private void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<Object>> e : data.entrySet()) {
            root.add(e.getKey(), GSON.toJsonTree(e.getValue()));
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** The live list of stored objects of a class. */
    private List<Object> rows(Class<?> clazz) {
        List<Object> rows = data.get(clazz.getName());
        if (rows == null) {
            rows = new ArrayList<>();
            data.put(clazz.getName(), rows);
        }
        return rows;
    }

    /** Runs on the caller's thread; on an exception the previous state comes back. */
    public void executeTransaction(Transaction transaction) {
        synchronized (data) {
            Map<String, List<Object>> before = new HashMap<>();
            for (Map.Entry<String, List<Object>> e : data.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
                save();
            } catch (Throwable t) {
                for (Map.Entry<String, List<Object>> e : data.entrySet()) {
                    e.getValue().clear();
                    if (before.containsKey(e.getKey())) {
                        e.getValue().addAll(before.get(e.getKey()));
                    }
                }
                throw t;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz, rows(clazz));
    }

    /** Stores a copy of the object, replacing a stored one with the same primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        List<Object> rows = rows(object.getClass());
        Table table = new Table(object.getClass());
        long key = table.primaryKey();
        for (int n = 0; key >= 0 && n < rows.size(); n++) {
            Object stored = table.get(rows.get(n), key);
            if (stored != null && stored.equals(table.get(copy, key))) {
                rows.set(n, copy);
                return copy;
            }
        }
        rows.add(copy);
        return copy;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        rows(clazz).clear();
    }

    /** Nothing to release: the store stays for the process. */
    public void close() {
    }
}
