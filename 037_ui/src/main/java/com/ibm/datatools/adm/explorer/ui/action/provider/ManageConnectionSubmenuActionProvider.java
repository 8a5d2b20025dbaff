/*
 * Creates the manage-connection submenu and places it after "slot1" in the context menu. The
 * submenu gets its own "slot1" separator, so the delete and duplicate providers can find it by
 * MANAGE_CONNECTION_MENU_ID and insert into it.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ManageConnectionSubmenuActionProvider extends CommonActionProvider {
	/**
	 * Other providers look the submenu up by this id; if it changes here alone, delete falls back
	 * to the top-level menu and duplicate is not shown.
	 */
	public final static String MANAGE_CONNECTION_MENU_ID = "com.ibm.datatools.adm.explorer.ui.manageconnnection"; //$NON-NLS-1$

	public ManageConnectionSubmenuActionProvider() {
		
	}

	public void fillContextMenu(IMenuManager menu) {
		// A new submenu is built on every fill, and it must be in the menu before the delete and
		// duplicate providers run for them to find it.
		MenuManager submenu = new MenuManager(
				IAManager.Actions_submenu_manage_connection,
				MANAGE_CONNECTION_MENU_ID);
		submenu.add(new Separator("slot1")); //$NON-NLS-1$
		menu.insertAfter("slot1", submenu); //$NON-NLS-1$
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
