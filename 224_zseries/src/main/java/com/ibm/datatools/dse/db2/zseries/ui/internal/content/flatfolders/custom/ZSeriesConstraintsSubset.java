/*
 * Declares a public class with no fields or methods, only the implicit default constructor.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

public class ZSeriesConstraintsSubset { 
}
