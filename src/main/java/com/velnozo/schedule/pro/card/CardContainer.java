/*
 * Marker type with no members, so anything that implements it is also Serializable.
 */
package com.velnozo.schedule.pro.card;

import java.io.Serializable;

public interface CardContainer extends Serializable {
}
