// Stand-in for the account/storage service client (not served here): its set-up,
// c_2.a(ctx).b(appCode).a(host).a(port).a(), and c_2.a().a.i / .a.f, the host and port it serves on.
// The given host and port are replaced: the service runs in this process and serves files on this
// machine, at the system properties account.host (default 127.0.0.1) and account.port (default 0,
// a free port).
package com.b.a;

import android.content.Context;

import java.net.ServerSocket;

public class c_2 {

    public static final String HOST_PROPERTY = "account.host";
    public static final String PORT_PROPERTY = "account.port";

    private static c_2 instance;

    /** The settings in force. */
    public final Config a;

    private c_2(Config config) {
        a = config;
    }

    public static Config a(Context context) {
        return new Config();
    }

    /** The client set up last, or null before the set-up. */
    public static c_2 a() {
        return instance;
    }

    public static class Config {
        String appCode;
        /** The host. */
        public String i;
        /** The port. */
        public int f;

        public Config b(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Config a(String host) {
            i = host;
            return this;
        }

        public Config a(int port) {
            f = port;
            return this;
        }

        /** Starts the service (once per process) and makes this the client in use, with no one logged in. */
        public c_2 a() {
            ServerSocket socket = Server.start(System.getProperty(HOST_PROPERTY, "127.0.0.1"),
                    Integer.getInteger(PORT_PROPERTY, 0));
            i = socket.getInetAddress().getHostAddress();
            f = socket.getLocalPort();
            ad.forgetCurrent();
            instance = new c_2(this);
            return instance;
        }
    }
}
