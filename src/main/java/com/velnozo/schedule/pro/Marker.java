/*
 * Empty interface that declares no methods, so implementing it only adds a type.
 */
package com.velnozo.schedule.pro;

public abstract interface Marker
{
}
