/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.query;

public abstract class AbstractQueryContents {
}
