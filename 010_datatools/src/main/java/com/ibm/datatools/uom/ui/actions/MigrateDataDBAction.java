package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

/**
 * Action to migrate shared database data. Enabled for databases
 * 
 */

public class MigrateDataDBAction extends MigrateDBAction {

	/**
	 * Constructs the menu item/label
	 */
	public MigrateDataDBAction() {
		super(IAManager.MigrateDataMenu, IAManager.MigrateDataToolTip,
				IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/migrate_obj.gif"));
	}

	/**
	 * Method invoked when the action is executed. Gets the active Object List
	 * Editor and launches the migrate data wizard.
	 */
	public void run() {
		// Does nothing unless an object with a shared database has been selected.
		if (selectedObj != null && selectedObj.getSharedDatabase() != null) {
			// Passing true is the same choice the objects action makes; without an active editor
			// the wizard is not launched.
			ObjectListEditor objEditor = getActiveOLE(true);
			if (objEditor == null) {
				return;
			}

			// Opens the data migration wizard, unlike the objects action, which opens compare and
			// migrate.
			launchMigrateDataWizard(objEditor);
		}
	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	//@formatter:on
}
