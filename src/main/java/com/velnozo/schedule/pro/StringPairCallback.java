/*
 * Callback that receives two strings together in one onResult call.
 */
package com.velnozo.schedule.pro;

public abstract interface StringPairCallback
{
  public abstract void onResult(String first, String second);
}
