// Stand-in for the account/storage service client (not served here): a save option for documents.
// IGNORE_VERSION: the save overwrites the stored document.
package com.b.a;

public enum ay {
    IGNORE_VERSION
}
