/*
 * Adds the working-set configuration action to navigator context menus, placing it after the item
 * with id "slot2".
 */
package com.ibm.datatools.uom.ui.internal.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ConfigureConnectionsWorkingSetActionProvider extends
		CommonActionProvider {
	
	/**
	 * One static instance is shared by every provider and every menu.
	 */
	private static final ConfigureConnectionsWorkingSetAction action = new ConfigureConnectionsWorkingSetAction();
	private static final String MENU_SLOT = "slot2"; //$NON-NLS-1$

	public void fillContextMenu(IMenuManager menu) {
		// insertAfter throws IllegalArgumentException if the menu has no item with id "slot2".
		menu.insertAfter(MENU_SLOT, action);
	}

	/**
	 * @return the copyright for this class
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
