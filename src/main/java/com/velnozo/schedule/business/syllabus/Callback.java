/*
 * Single-method callback that receives one result of type T.
 */
package com.velnozo.schedule.business.syllabus;

public interface Callback<T> {
    void onResult(T t);
}
