/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ibm.datatools.uom.ui.migration.actions;

public class CommandEditorActionDelegate {
}
