package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 *
 * Defines an action to paste the SQLObject representation of dimensional objects to
 * another place in the model inside the Data Tools Project Explorer.
 * 
 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction
 * 
 */
public class DimensionalObjectPasteAction extends AbstractSQLObjectPasteAction {

	/**
	 * Pastes the clipboard contents onto the target using the dimensional
	 * edit handler.
	 */
	@SuppressWarnings("restriction")
	public void run() {
		// A new handler is made for each run, so no handler state carries over between pastes.
		DimensionalSQLModelEditHandler handler = new DimensionalSQLModelEditHandler();
		
		IStructuredSelection selection = getClipboard();
		
		// An empty clipboard pastes nothing.
		if (!selection.isEmpty()) {
			handler.run(selection, getTarget(), operation, null, handler.copyExternalReferences(selection));
		}
	}

}
