/*
 * Declares an empty public class with no fields or methods, only the implicit default constructor.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

public class CacheObjects {
}
