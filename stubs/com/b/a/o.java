// Stand-in for the account/storage service client (not served here): a stored file, readable at
// http://<host>:<port>/file/<id> with the session token in the request header X-BB-SESSION.
package com.b.a;

public class o {

    private String id;
    private com.b.a.b.c_2 details;

    public o() {
    }

    /** Uploads the bytes as the logged-in user. */
    public y<o> a(byte[] bytes) {
        ad user = ad.a();
        y<String> result = Server.saveFile(user == null ? null : user.i(), bytes);
        if (!result.c()) {
            return y.fail(result.a().getMessage());
        }
        id = result.d();
        details = new com.b.a.b.c_2().a("id", id).a("length", bytes.length).a("owner", user.g());
        return y.ok(this);
    }

    /** The details of the upload. */
    public com.b.a.b.c_2 a() {
        return details;
    }

    /** The id. */
    public String b() {
        return id;
    }
}
