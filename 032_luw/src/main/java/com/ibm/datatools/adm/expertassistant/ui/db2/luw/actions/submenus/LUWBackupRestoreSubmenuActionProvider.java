/*
 * Contributes a backup and restore submenu to a navigator context menu each time the menu is
 * filled. It builds a new MenuManager labelled from an IAManager constant, seeds it with three
 * empty group markers that other contributions can fill, and places it ahead of the parent menu's
 * "slot2" item.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

public class LUWBackupRestoreSubmenuActionProvider extends CommonActionProvider {

	/**
	 * Public so that other contributions can address this submenu by its id, for example in a menu
	 * path.
	 */
	public static final String BACKUP_RESTORE_MENU_ID = "com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider"; //$NON-NLS-1$

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		IMenuManager subMenu =
			new MenuManager(IAManager.ACTION_SUBMENU_BACKUP_RESTORE,
				BACKUP_RESTORE_MENU_ID);
		subMenu.add(new Separator("slot1")); //$NON-NLS-1$
		subMenu.add(new Separator("slot2")); //$NON-NLS-1$
		subMenu.add(new Separator("slot3")); //$NON-NLS-1$
		// insertBefore needs an item with id "slot2" already in the parent menu; JFace throws
		// IllegalArgumentException when that item is missing.
		menu.insertBefore("slot2", subMenu); //$NON-NLS-1$
	}
}
