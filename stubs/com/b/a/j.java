// Stand-in for the account/storage service client (not served here): a document in a collection,
// owned by the user who created it.
package com.b.a;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class j {

    final String collection;
    String id;
    final Map<String, Object> fields = new LinkedHashMap<>();

    j(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** A new document; a() creates it. */
    public static j a(String collection) {
        return new j(collection, null);
    }

    /** A stored document, to overwrite with a(ay.IGNORE_VERSION). */
    public static j a(String collection, String id) {
        return new j(collection, id);
    }

    /** All of the logged-in user's documents in the collection. */
    public static y<List<j>> b(String collection) {
        return Server.listDocuments(token(), collection);
    }

    /** Deletes a document of the logged-in user. */
    public static y<Void> b(String collection, String id) {
        return Server.deleteDocument(token(), collection, id);
    }

    public j a(String key, long value) {
        fields.put(key, value);
        return this;
    }

    public j c(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** Creates the document, or updates the stored one. */
    public y<j> a() {
        return Server.saveDocument(token(), this);
    }

    public y<j> a(ay option) {
        return Server.saveDocument(token(), this);
    }

    /** The id (null before the first save). */
    public String b() {
        return id;
    }

    /** A numeric field, 0 when absent. */
    public long c(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** A field as a String, or null. */
    public String d(String key) {
        Object value = fields.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static String token() {
        ad user = ad.a();
        return user == null ? null : user.i();
    }
}
