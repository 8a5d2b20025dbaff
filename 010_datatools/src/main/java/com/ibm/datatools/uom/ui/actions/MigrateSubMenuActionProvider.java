/*
 * Builds the Migrate submenu that the migrate action providers fill. Each menu fill creates a
 * fresh MenuManager with id MANAGE_MENU_ID, adds two named separators as insertion points, and
 * places the submenu before the menu's "additions" group. MigrateDBActionProvider finds the
 * submenu by that id and inserts its action after MANAGE_MIGRATE_SLOT_1.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

public class MigrateSubMenuActionProvider extends CommonActionProvider {

	/**
	 * Other providers look the submenu up by this id, so changing it breaks their lookup.
	 */
	public static final String MANAGE_MENU_ID = "com.ibm.datatools.uom.ui.actions.MigrateSubMenuActionProvider"; //$NON-NLS-1$
	public static final String MANAGE_MIGRATE_SLOT_1 = "Migrate Slot 1"; //$NON-NLS-1$
	public static final String MANAGE_MIGRATE_SLOT_2 = "Migrate Slot 2"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action
	 * .IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {

		MenuManager submenu = new MenuManager(IAManager.MigrateSubMenu, MANAGE_MENU_ID);

		submenu.add(new Separator(MANAGE_MIGRATE_SLOT_1));
		submenu.add(new Separator(MANAGE_MIGRATE_SLOT_2));

		// JFace throws IllegalArgumentException if the menu has no "additions" item.
		menu.insertBefore("additions", submenu); //$NON-NLS-1$
	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	//@formatter:on

}
