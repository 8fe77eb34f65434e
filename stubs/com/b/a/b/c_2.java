// Stand-in for the account/storage service client (not served here): a user's key-value data
// (PRIVATE or REGISTERED scope). Holds only the members the app calls.
package com.b.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public c_2() {
    }

    /** A copy, so the client and the server never share one map. */
    public c_2(c_2 other) {
        values.putAll(other.values);
    }

    /** Puts a value (String, Integer, Long, ...). */
    public synchronized c_2 a(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** The value as a String, or null. */
    public synchronized String i(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** A numeric value as an Integer, or null. */
    public synchronized Integer f(String key) {
        Object value = values.get(key);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }

    /** Whether the key is present. */
    public synchronized boolean c(String key) {
        return values.containsKey(key);
    }

    /** Whether the key is absent or holds null. */
    public synchronized boolean j(String key) {
        return values.get(key) == null;
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
