/*
 * Selects every row of the glossaries table and then passes that selection back through the
 * viewer.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import org.eclipse.jface.viewers.TableViewer;

/**
 * SelectAllGlossariesAction
 * 
 * 
 */
public class SelectAllGlossariesAction extends GlossaryEditorAction {
	/**
	 * Constructor for SelectAllGlossariesAction.
	 * 
	 */
	public SelectAllGlossariesAction() {
		super();

		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_SELECTALL);
		setId("#SelectAll"); //$NON-NLS-1$
	}

	/*
	 * @see Action#run()
	 */
	public void run() {

		TableViewer viewer = editor.getGlossariesTableViewer();
		// Any open cell editor is cancelled before the selection changes.
		viewer.cancelEditing();
		editor.getTableGlossariesPanel().getTable().selectAll();
		// Selecting on the SWT table alone does not notify viewer listeners, so the viewer's own
		// selection is set back on it to fire the selection-changed event.
		editor.getGlossariesTableViewer().setSelection(viewer.getSelection());
		
	}

}
