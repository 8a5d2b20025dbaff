/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

public class ShowConnectionGroupsActionProvider {
}
