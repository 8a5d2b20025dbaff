package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

/**
 * Action to migrate shared database objects. Enabled for databases
 * 
 */

public class MigrateObjectsDBAction extends MigrateDBAction {

	/**
	 * Constructs the menu item/label
	 */
	public MigrateObjectsDBAction() {
		super(IAManager.MigrateObjectsMenu, IAManager.MigrateObjectsToolTip,
				IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/migrate_obj.gif"));
	}

	/**
	 * Method invoked when the action is executed. Gets the active Object List
	 * Editor and launches the compare and migrate wizard.
	 */
	public void run() {
		// Does nothing unless an object with a shared database has been selected.
		if (selectedObj != null && selectedObj.getSharedDatabase() != null) {
			// Without an active editor the wizard is not launched.
			ObjectListEditor objEditor = getActiveOLE(true);
			if (objEditor == null) {
				return;
			}

			// Opens the compare and migrate wizard, unlike the data action, which opens data
			// migration.
			launchCompareAndMigrateWizard(objEditor);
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
