/*
 * Builds a backup and restore submenu with three named separators, slot1 to slot3, that actions
 * can be inserted relative to, and places it in the context menu.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

public class BackupRestoreSubmenuActionProvider extends CommonActionProvider {

	public static final String BACKUP_RESTORE_MENU_ID = "com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu"; //$NON-NLS-1$

	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}

	
	public void fillContextMenu(IMenuManager menu) {
		
		// Create the BackupRestore  menu manager
		MenuManager submenu = new MenuManager(IAManager.Submenu_BackupRestore, BACKUP_RESTORE_MENU_ID);
		submenu.add(new Separator("slot1"));
		submenu.add(new Separator("slot2"));
		submenu.add(new Separator("slot3"));		
		// A new submenu is built on every fill and placed before the parent menu's slot2 marker.
		// That marker must already be in the menu, because JFace insertBefore rejects an unknown
		// id.
		menu.insertBefore("slot2", submenu);

	}	
}
