/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

public class ModelLinkedEditorManager 
{
}
