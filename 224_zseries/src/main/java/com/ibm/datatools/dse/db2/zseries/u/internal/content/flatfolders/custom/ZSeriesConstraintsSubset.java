/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package com.ibm.datatools.dse.db2.zseries.u.internal.content.flatfolders.custom;

public class ZSeriesConstraintsSubset {
}
