/*
 * Generic single-method callback that receives one result of type T.
 */
package com.velnozo.schedule.pro;

public abstract interface ResultCallback<T>
{
  public abstract void accept(T result);
}
