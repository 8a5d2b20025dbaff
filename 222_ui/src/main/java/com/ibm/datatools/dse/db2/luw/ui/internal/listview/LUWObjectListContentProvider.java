/*
 * Declares a public class with no fields or methods, so instances hold no state.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.listview;

public class LUWObjectListContentProvider {

}
