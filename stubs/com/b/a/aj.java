// Stand-in for the account/storage service client (not served here): the scope of a user's data.
// PRIVATE is read by the user only, REGISTERED by any logged-in user.
package com.b.a;

public enum aj {
    PRIVATE,
    REGISTERED
}
