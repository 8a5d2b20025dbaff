package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import org.eclipse.jface.viewers.TableViewer;

/**
 * 
 *  Select all words in the Words table (editor) 
 * 
 */

public class SelectAllWordsAction extends GlossaryEditorAction {

	
	public SelectAllWordsAction() {
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_SELECTALL);
		setId("#SelectAll");
	}

	/**
	 * Selects all words in the words table.
	 *
	 */
	public void run() {

		TableViewer panelWordsTable = editor.getWordsTableViewer();
		// Pending cell edits are cancelled first so selecting does not commit or lose them
		// mid-edit.
		panelWordsTable.cancelEditing();

		// Select all items in the table (panel)
		editor.getTableWordsPanel().getTable().selectAll();

		// That select will not update the model so we do it here.
		editor.getWordsTableViewer().setSelection(panelWordsTable.getSelection());
	}
}
