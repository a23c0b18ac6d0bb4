// Stand-in for the school server's database: tables seeded from seed.json, plus every row the app writes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private int nextId = 1;

    static Store load(Reader reader) {
        Store store = new Store();
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
                if (row.getAsJsonObject().has("id")) {
                    store.nextId = Math.max(store.nextId, row.getAsJsonObject().get("id").getAsInt() + 1);
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Rows whose fields equal the given values (compared as text): where("notes", "userId", 11, "courseId", 101). */
    public synchronized List<JsonObject> where(String table, Object... keyValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= str(row, (String) keyValues[i]).equals(String.valueOf(keyValues[i + 1]));
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject find(String table, Object... keyValues) {
        List<JsonObject> rows = where(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized void remove(String table, Object... keyValues) {
        table(table).removeAll(where(table, keyValues));
    }

    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId++);
        }
        table(table).add(row);
        return row;
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject row, String key) {
        String s = str(row, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }
}
