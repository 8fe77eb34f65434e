// Stand-in for the account/storage service client (not served here): the result of a call,
// either a value or the error the server answered with.
package com.b.a;

public class y<T> {

    private final T value;
    private final Exception error;

    private y(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

    static <T> y<T> ok(T value) {
        return new y<>(value, null);
    }

    static <T> y<T> fail(String message) {
        return new y<>(null, new Exception(message));
    }

    /** Whether the call succeeded. */
    public boolean c() {
        return error == null;
    }

    /** The value (null on failure). */
    public T d() {
        return value;
    }

    /** The error (null on success). */
    public Exception a() {
        return error;
    }
}
