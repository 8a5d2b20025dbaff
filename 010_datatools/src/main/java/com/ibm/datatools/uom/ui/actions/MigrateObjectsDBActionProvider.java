/*
 * Follows the same pattern for shared-database object migration. init completes the base setup,
 * then sets action to a MigrateObjectsDBAction so the inherited fillContextMenu, which skips a
 * null action, can add it to the migrate submenu.
 */
package com.ibm.datatools.uom.ui.actions;

import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class MigrateObjectsDBActionProvider extends MigrateDBActionProvider {

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		this.action = new MigrateObjectsDBAction();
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
