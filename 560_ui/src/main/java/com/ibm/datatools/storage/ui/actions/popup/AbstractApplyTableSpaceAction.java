package com.ibm.datatools.storage.ui.actions.popup;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

/**
 * The explorer's Apply Table Space action: each vendor's action opens its apply table space wizard on the objects
 * selected when the menu was shown.
 */
public abstract class AbstractApplyTableSpaceAction extends AbstractAction {

	protected void initialize() {
		initializeAction(null, null, Messages.AbstractApplyTableSpaceAction_APPLY_TABLESPACE_MENU_TEXT,
				Messages.AbstractApplyTableSpaceAction_APPLY_TABLESPACE_MENU_TEXT);
	}

	/**
	 * The selected objects (none before a selection was seen).
	 */
	protected IStructuredSelection getSelection() {
		ISelection selection = event == null ? null : event.getSelection();
		return selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
	}
}
