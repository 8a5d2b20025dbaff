/*
 * Removes the table item from the New submenu each time the context menu is filled, and adds no
 * actions.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class NewOverrideActionProvider extends CommonActionProvider {
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		IMenuManager subMenu = (IMenuManager) menu.find("org.eclipse.wst.rdb.server.extensions.actions.new");//$NON-NLS-1$
		IMenuManager m = (IMenuManager) subMenu.find("org.eclipse.wst.rdb.server.extensions.actions.table");//$NON-NLS-1$
		// This only works if other providers have already added the New submenu and its table
		// entry.
		subMenu.remove(m);
	}
	
}
