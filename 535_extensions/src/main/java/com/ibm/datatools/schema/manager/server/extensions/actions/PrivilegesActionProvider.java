package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.schema.manager.server.extensions.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.PrivilegeHelper;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider for the Privileges context menu item in the common navigator.
 */
public class PrivilegesActionProvider extends CommonActionProvider {

	private static final String TEXT = SchemaManagerMessages.Privileges_Action;

	/**
	 * This method is called by the platform when the context menu is about to
	 * be shown. Calls <code>initializeMenu</code> if the selection is
	 * supported.
	 */
	public void fillContextMenu(IMenuManager menu) {
		// Stays false without a single supported selection, so no menu item is added.
		boolean isSupported = false;
		if (getContext() != null) {
			// only add the action to the menu if a single selection is made
			ISelection selection = getContext().getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				// Multi-selection is excluded because the action acts on the first element only.
				if (((IStructuredSelection) selection).size() == 1) {
					Object selectedObj = ((IStructuredSelection) selection)
							.getFirstElement();
					isSupported = PrivilegeHelper
							.isSupportedAlterPrivilegedDbObject(selectedObj);
				}
			}
			if (isSupported)
				initializeMenu(selection, menu);
		}
	}

	protected String getGroupID() {
		// Items are inserted after the standard "additions" group marker; subclasses can override
		// to place it elsewhere.
		return "additions"; //$NON-NLS-1$
	}

	protected void initializeMenu(ISelection sel, IMenuManager menu) {
		PrivilegesAction privilegesAction = new PrivilegesAction();
		// the Privileges action uses the Open image
		ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
		privilegesAction.initializeMenu(descriptor, TEXT);
		// Passes the current selection now, since the action is created per menu and never listens
		// for later changes.
		privilegesAction.selectionChanged(sel);
		menu.insertAfter(getGroupID(), privilegesAction);
	}

}
