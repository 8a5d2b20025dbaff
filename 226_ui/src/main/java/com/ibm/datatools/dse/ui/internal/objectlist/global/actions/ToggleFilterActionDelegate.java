package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * This action allows its user to switch the filter of the Object List on or off.
 */
public class ToggleFilterActionDelegate implements IEditorActionDelegate {

	/**
	 * Method copyright.
	 * 
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	private ObjectListEditor editor;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse .jface.action.IAction,
	 * org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		if (targetEditor instanceof ObjectListEditor) {
			editor = (ObjectListEditor) targetEditor;
			// Enabled only when a filter exists and is either switched on or holds at least one
			// condition. The state is set each time an Object List becomes the active editor.
			OLFilterExpression filter = editor.getFilter();
			action.setEnabled(filter != null
					&& (filter.isEnabled() || !filter.getFilterConditions()
							.isEmpty()));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// The filter is toggled only when it is switched on or holds at least one condition.
		// Otherwise the click does nothing.
		if (editor.getFilter().isEnabled() || editor.getFilter().getFilterConditions().size() > 0) {
			editor.toggleFilter();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
