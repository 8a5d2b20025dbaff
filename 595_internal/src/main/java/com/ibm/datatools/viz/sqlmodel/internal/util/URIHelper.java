/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

public class URIHelper {
}
