// Stand-in for the unserved note-store library (hidden name com.a.a.d_2): marks a stored class
// with its table name, d_2(a = "table"). Written from its callers; replaces the library's table
// annotation.
package com.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface d_2 {
    String a();
}
