/*
 * Adds a rename entry to the manage-connection submenu of the navigator context menu. init builds
 * the entry once, wrapping the connectivity RenameAction in AbstractConnectionProfileAction with a
 * localized label and icon, and must run before fillContextMenu, which hands the current selection
 * to that wrapper on each menu fill.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.RenameAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RenameActionProvider extends CommonActionProvider{
	
	private AbstractConnectionProfileAction renameAction;
	
	@Override
	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);	
		renameAction = new AbstractConnectionProfileAction(new RenameAction());
		renameAction.setText(IAManager.Actions_rename);
		renameAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/rename.png")); //$NON-NLS-1$
	}

	@Override
	public void fillContextMenu(IMenuManager aMenu) {
		if (getContext() != null  && getContext().getSelection() != null){
			// The current selection is pushed into the wrapper before each insertion, since the
			// same action object serves every menu fill.
			renameAction.selectionChanged(renameAction, getContext().getSelection());
			IMenuManager submenu = aMenu.findMenuUsingPath("com.ibm.datatools.adm.explorer.ui.manageconnnection"); //$NON-NLS-1$
			// If no submenu is registered under that path, the rename entry is not shown;
			// otherwise it goes after the slot1 marker.
			if (submenu != null) {
				submenu.insertAfter("slot1", renameAction);
			} 
		}
	}

	/**
	 * This method returns a string containing copyright information about this code.
	 * @return String
	 */
	public static String copyright(){
	    return "Licensed Materials - Property of Acme 5724-X85 " + //$NON-NLS-1$
	            "© Copyright Acme Inc. 2010. " + //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted " + //$NON-NLS-1$
	            "Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
	            "by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
	}
}
