// Stand-in for the account/storage service client (not served here): a save option for documents.
// IGNORE_VERSION overwrites the stored document whatever version the client last saw.
package com.b.a;

public enum ay {
    IGNORE_VERSION
}
