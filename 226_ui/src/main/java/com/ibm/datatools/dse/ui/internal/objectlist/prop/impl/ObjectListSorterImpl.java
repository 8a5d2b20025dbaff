/*
 * An empty public class with no fields, methods or state of its own.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

public class ObjectListSorterImpl {
}
