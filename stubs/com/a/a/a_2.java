// Stand-in for the unserved note-store library (hidden name com.a.a.a_2): marks a stored field
// with its column name, a_2(a = "column"). Written from its callers; replaces the library's column
// annotation.
package com.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
    String a();
}
