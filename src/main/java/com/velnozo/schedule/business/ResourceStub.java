/*
 * Declares an empty final class; it has only the implicit default constructor.
 */
package com.velnozo.schedule.business;

final public class ResourceStub {
}
