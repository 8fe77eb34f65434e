// Stand-in for the account/storage service client (not served here): the service itself, kept in
// memory in this process. It holds the users with their passwords, sessions and data, the
// documents and the files, and answers as the server would, with errors for an unknown user, a
// wrong password, a taken name or a missing session. Files are also served over HTTP on the
// address the set-up (c_2) binds.
package com.b.a;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All requests from ad, j and o land in these synchronized static methods. They check the session
 * token against the sessions map before touching users, documents or files, and answer with y.ok
 * or y.fail instead of throwing. All state lives in static maps of this process, so it is shared
 * by every client set up in it and is lost when the process ends. Each stored document keeps the
 * owner name taken from the session. Files are stored without an owner, and any live session may
 * read any of them.
 */
final class Server {

    private static final class Account {
        String password;
        com.b.a.b.c_2 privateData;
        com.b.a.b.c_2 registeredData;
    }

    private static final class Document {
        final String owner;
        final Map<String, Object> fields = new LinkedHashMap<>();

        Document(String owner) {
            this.owner = owner;
        }
    }

    private static final Map<String, Account> users = new HashMap<>();
    /** Session token to user name. */
    private static final Map<String, String> sessions = new HashMap<>();
    /** Collection to document id to document. */
    private static final Map<String, Map<String, Document>> collections = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static ServerSocket socket;

    private Server() {
    }

    // ---- users ----

    static synchronized y<ad> signUp(ad user) {
        if (users.containsKey(user.name)) {
            return y.fail("name taken: " + user.name);
        }
        Account account = new Account();
        account.password = user.password;
        account.privateData = new com.b.a.b.c_2(user.privateData);
        account.registeredData = new com.b.a.b.c_2(user.registeredData);
        users.put(user.name, account);
        user.token = newSession(user.name);
        return y.ok(user);
    }

    static synchronized y<ad> logIn(ad user) {
        Account account = users.get(user.name);
        if (account == null) {
            return y.fail("unknown user: " + user.name);
        }
        if (!account.password.equals(user.password)) {
            return y.fail("wrong password");
        }
        user.token = newSession(user.name);
        load(account, user);
        return y.ok(user);
    }

    static synchronized y<Void> logOut(ad user) {
        if (user.token == null || sessions.remove(user.token) == null) {
            return y.fail("not logged in");
        }
        return y.ok(null);
    }

    static synchronized y<ad> save(ad user) {
        Account account = sessionAccount(user);
        if (account == null) {
            return y.fail("not logged in");
        }
        account.privateData = new com.b.a.b.c_2(user.privateData);
        account.registeredData = new com.b.a.b.c_2(user.registeredData);
        return y.ok(user);
    }

    static synchronized y<ad> refresh(ad user) {
        Account account = sessionAccount(user);
        if (account == null) {
            return y.fail("not logged in");
        }
        load(account, user);
        return y.ok(user);
    }

    static synchronized y<Void> changePassword(ad user, String oldPassword, String newPassword) {
        Account account = sessionAccount(user);
        if (account == null) {
            return y.fail("not logged in");
        }
        if (!account.password.equals(oldPassword)) {
            return y.fail("wrong password");
        }
        account.password = newPassword;
        return y.ok(null);
    }

    /** Another user with their REGISTERED data only, for a logged-in user. */
    static synchronized y<ad> registeredUser(String token, String name) {
        if (token == null || !sessions.containsKey(token)) {
            return y.fail("not logged in");
        }
        Account account = users.get(name);
        if (account == null) {
            return y.fail("unknown user: " + name);
        }
        ad other = new ad(name);
        other.registeredData = new com.b.a.b.c_2(account.registeredData);
        return y.ok(other);
    }

    /** A reset mail goes to the user whose PRIVATE "email" is this address; no mail leaves this machine. */
    static synchronized y<Void> requestReset(String email) {
        for (Map.Entry<String, Account> entry : users.entrySet()) {
            if (email != null && email.equals(entry.getValue().privateData.i("email"))) {
                Log.d("AccountService", "password reset mail for " + entry.getKey() + " to " + email);
                return y.ok(null);
            }
        }
        return y.fail("unknown user: " + email);
    }

    private static String newSession(String name) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, name);
        return token;
    }

    /** The account of the user's session, or null when the session is not this user's. */
    private static Account sessionAccount(ad user) {
        // A token that belongs to another user's session gives null here, so one user cannot save,
        // refresh or change the password of another.
        if (user.token == null || !user.name.equals(sessions.get(user.token))) {
            return null;
        }
        return users.get(user.name);
    }

    private static void load(Account account, ad user) {
        user.privateData = new com.b.a.b.c_2(account.privateData);
        user.registeredData = new com.b.a.b.c_2(account.registeredData);
    }

    // ---- documents ----

    static synchronized y<j> saveDocument(String token, j document) {
        String owner = token == null ? null : sessions.get(token);
        if (owner == null) {
            return y.fail("not logged in");
        }
        Map<String, Document> collection = collections.get(document.collection);
        if (collection == null) {
            collection = new HashMap<>();
            collections.put(document.collection, collection);
        }
        Document stored;
        if (document.id == null) {
            stored = new Document(owner);
            document.id = UUID.randomUUID().toString();
            collection.put(document.id, stored);
        } else {
            stored = collection.get(document.id);
            if (stored == null || !stored.owner.equals(owner)) {
                return y.fail("unknown document: " + document.id);
            }
        }
        stored.fields.putAll(document.fields);
        return y.ok(document);
    }

    static synchronized y<List<j>> listDocuments(String token, String collectionName) {
        String owner = token == null ? null : sessions.get(token);
        if (owner == null) {
            return y.fail("not logged in");
        }
        List<j> list = new ArrayList<>();
        Map<String, Document> collection = collections.get(collectionName);
        if (collection != null) {
            for (Map.Entry<String, Document> entry : collection.entrySet()) {
                if (entry.getValue().owner.equals(owner)) {
                    j document = new j(collectionName, entry.getKey());
                    document.fields.putAll(entry.getValue().fields);
                    list.add(document);
                }
            }
        }
        return y.ok(list);
    }

    static synchronized y<Void> deleteDocument(String token, String collectionName, String id) {
        String owner = token == null ? null : sessions.get(token);
        if (owner == null) {
            return y.fail("not logged in");
        }
        Map<String, Document> collection = collections.get(collectionName);
        Document stored = collection == null ? null : collection.get(id);
        if (stored == null || !stored.owner.equals(owner)) {
            return y.fail("unknown document: " + id);
        }
        collection.remove(id);
        return y.ok(null);
    }

    // ---- files ----

    static synchronized y<String> saveFile(String token, byte[] bytes) {
        String owner = token == null ? null : sessions.get(token);
        if (owner == null) {
            return y.fail("not logged in");
        }
        String id = UUID.randomUUID().toString();
        files.put(id, bytes.clone());
        return y.ok(id);
    }

    /** Binds the HTTP file server once per process; later calls return the bound socket. */
    static synchronized ServerSocket start(String host, int port) {
        if (socket == null) {
            try {
                socket = new ServerSocket(port, 50, InetAddress.getByName(host));
            } catch (IOException e) {
                throw new IllegalStateException("cannot serve files on " + host + ":" + port, e);
            }
            final ServerSocket listening = socket;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!listening.isClosed()) {
                        try (Socket connection = listening.accept()) {
                            serve(connection);
                        } catch (IOException e) {
                            Log.w("AccountService", "file request failed", e);
                        }
                    }
                }
            }, "account-file-server");
            thread.setDaemon(true);
            thread.start();
        }
        return socket;
    }

    /** Answers "GET /file/<id>" with the header "X-BB-SESSION: <token>" for a logged-in user. */
    private static void serve(Socket connection) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = in.readLine();
        String header = requestLine;
        String token = null;
        while (header != null && !header.isEmpty()) {
            header = in.readLine();
            if (header != null && header.regionMatches(true, 0, "X-BB-SESSION:", 0, 13)) {
                token = header.substring(13).trim();
            }
        }
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        String status = "404 Not Found";
        byte[] body = new byte[0];
        if (parts.length >= 2 && parts[0].equals("GET") && parts[1].startsWith("/file/")) {
            String id = parts[1].substring("/file/".length());
            // serve runs on the listener thread, not through a synchronized method, so it locks
            // Server.class here to read files and sessions under the same lock as the other
            // methods.
            synchronized (Server.class) {
                byte[] file = files.get(id);
                if (token == null || !sessions.containsKey(token)) {
                    status = "401 Unauthorized";
                } else if (file != null) {
                    status = "200 OK";
                    body = file;
                }
            }
        }
        OutputStream out = connection.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\n"
                + "Content-Type: application/octet-stream\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
