/*
 * Declares an empty class that has no fields, methods or constructors of its own.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

public class CreateMenuActionProvider {
}
