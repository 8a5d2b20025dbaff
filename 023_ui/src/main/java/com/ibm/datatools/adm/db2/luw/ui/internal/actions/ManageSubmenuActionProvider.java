/*
 * Adds an empty Manage submenu to the navigator context menu for other providers to fill. Each
 * fillContextMenu call builds a new MenuManager with MANAGE_MENU_ID and four named separators,
 * slot1 to slot4, which other providers target with insertBefore.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * This class implements the Manage Action Provider. 
 */	
public class ManageSubmenuActionProvider extends CommonActionProvider {
	
	/**
	 * The Manage menu ID
	 */
	public static final String MANAGE_MENU_ID  ="com.ibm.datatools.adm.db2.luw.ui.managemenu";

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	/**
	 * Override ActionProvider method.  
	 */
	public void fillContextMenu(IMenuManager menupar) {
		MenuManager menu = new MenuManager(IAManager.Submenu_Manage, MANAGE_MENU_ID);
		menu.add(new Separator("slot1"));
		menu.add(new Separator("slot2"));
		menu.add(new Separator("slot3"));
		menu.add(new Separator("slot4"));
		// The submenu is placed ahead of the parent's slot2 marker; JFace's insertBefore throws if
		// the parent has no item with that ID.
		menupar.insertBefore("slot2", menu);
	}

	
}
