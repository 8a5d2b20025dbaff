/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.filter;

public class FilterWizard {
}
