/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

public abstract class ProfileGenerator {
}
