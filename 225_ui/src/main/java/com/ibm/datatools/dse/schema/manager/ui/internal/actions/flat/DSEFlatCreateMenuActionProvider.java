/*
 * Adds an empty create submenu, labelled IAManager.FlatFolder_create, to the context menu's
 * "additions" group; DSEFlatCreateDBObjectActionProvider later finds it by CREATE_MENU_ID and adds
 * the actions.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.dse.schema.manager.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Adds the create submenu; the actual actions are contributed to it separately.
 */
public class DSEFlatCreateMenuActionProvider extends CommonActionProvider {


	/**
	 * DSEFlatCreateDBObjectActionProvider looks the submenu up by this id, so both sides must use
	 * the same value.
	 */
	public static final String CREATE_MENU_ID = "com.ibm.datatools.dse.schema.manager.ui.menus.createmenu";

	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * @param menu
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The menu must already have an "additions" group for this append to succeed.
		menu.appendToGroup("additions", new MenuManager(
				IAManager.FlatFolder_create, CREATE_MENU_ID));
	}

}
