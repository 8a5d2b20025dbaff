/*
 * Declares a public class with no members, extending only Object, not ProfileBuilder.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

public class SQLModelProfileBuilder {
}
