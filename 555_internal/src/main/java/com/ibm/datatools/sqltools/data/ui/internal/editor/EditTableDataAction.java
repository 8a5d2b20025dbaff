package com.ibm.datatools.sqltools.data.ui.internal.editor;

/**
 * Edit Data of a table: opens its rows in this plug-in's table data editor (with the filter dialog and the row
 * count), registered on tables of the Data Source Explorer.
 */
public class EditTableDataAction extends org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction {

	public static final String EDITOR_ID = TableDataEditor.class.getName();

	protected String getEditorId() {
		return EDITOR_ID;
	}
}
