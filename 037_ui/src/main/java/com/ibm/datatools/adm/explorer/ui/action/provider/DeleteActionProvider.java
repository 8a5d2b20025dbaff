/*
 * Adds a delete item for connection profiles, wrapping the connectivity DeleteAction, to the
 * navigator context menu. init creates and labels one shared action. Each fillContextMenu updates
 * it with the current selection and places it after "slot1" inside the manage-connection submenu
 * if that submenu is already in the menu, otherwise after "slot1" in the top-level menu.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DeleteActionProvider extends CommonActionProvider {
	private AbstractConnectionProfileAction deleteAction;


	public DeleteActionProvider() {
		super();

	}

	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);

		deleteAction = 
			new AbstractConnectionProfileAction(new DeleteAction());
		deleteAction.setText(IAManager.Actions_delete);
		deleteAction.setImageDescriptor(ImageDescription
				.getDeleteDescriptor());
	}

	public void fillContextMenu(IMenuManager aMenu) {
		if (getContext() == null)
			return;
		if (getContext().getSelection() != null) {

			// The shared action receives the current selection before insertion, so it acts on the
			// nodes that are selected now.
			deleteAction.selectionChanged(deleteAction, getContext()
					.getSelection());
			// The submenu is found by the id that ManageConnectionSubmenuActionProvider publishes,
			// and only if that provider filled the menu first, so provider order decides where
			// delete ends up.
			IMenuManager submenu = aMenu.findMenuUsingPath(ManageConnectionSubmenuActionProvider.MANAGE_CONNECTION_MENU_ID);
			if (submenu!=null)
				submenu.insertAfter("slot1", deleteAction); //$NON-NLS-1$
			else 
				aMenu.insertAfter("slot1", deleteAction); //$NON-NLS-1$
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
