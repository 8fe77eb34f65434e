// Stand-in for the account/storage service client (not served here): a user. ad.a() is the one
// logged in on this device (or null); ad.b(name).f(password) then j() logs in or m() signs up.
package com.b.a;

public class ad {

    private static volatile ad current;

    final String name;
    String password;
    String token;
    com.b.a.b.c_2 privateData = new com.b.a.b.c_2();
    com.b.a.b.c_2 registeredData = new com.b.a.b.c_2();

    ad(String name) {
        this.name = name;
    }

    /** The logged-in user, or null. */
    public static ad a() {
        return current;
    }

    static void forgetCurrent() {
        current = null;
    }

    /** A user to log in or sign up. */
    public static ad b(String name) {
        return new ad(name);
    }

    /** Another user, with their REGISTERED data; needs a logged-in user. */
    public static y<ad> c(String name) {
        ad user = current;
        return Server.registeredUser(user == null ? null : user.token, name);
    }

    /** Asks for a password reset mail to this address. */
    public static y<Void> a(String email) {
        return Server.requestReset(email);
    }

    public ad f(String password) {
        this.password = password;
        return this;
    }

    /** Logs in. */
    public y<ad> j() {
        y<ad> result = Server.logIn(this);
        if (result.c()) {
            current = this;
        }
        return result;
    }

    /** Signs up, then is logged in. */
    public y<ad> m() {
        y<ad> result = Server.signUp(this);
        if (result.c()) {
            current = this;
        }
        return result;
    }

    /** The data of the scope, as last loaded; l() saves it. */
    public com.b.a.b.c_2 a(aj scope) {
        return scope == aj.PRIVATE ? privateData : registeredData;
    }

    /** Saves both scopes' data. */
    public y<ad> l() {
        return Server.save(this);
    }

    /** Reloads both scopes' data. */
    public y<ad> b() {
        return Server.refresh(this);
    }

    /** Logs out; this device forgets the user either way. */
    public y<Void> k() {
        y<Void> result = Server.logOut(this);
        token = null;
        if (current == this) {
            current = null;
        }
        return result;
    }

    /** The user name. */
    public String g() {
        return name;
    }

    /** The session token. */
    public String i() {
        return token;
    }

    /** Changes the password, given the current one. */
    public y<Void> updatePassword(String oldPassword, String newPassword) {
        return Server.changePassword(this, oldPassword, newPassword);
    }
}
