/*
 * Supplies the alter-privileges menu entry with one shared OverridePrivilegesAction in its default
 * non-DSE mode, placed in group "slot4" by overriding both hooks of the base provider.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.schema.manager.server.extensions.actions.AlterPrivilegesActionProvider;

public class OverrideAlterDBActionProvider extends
		AlterPrivilegesActionProvider {

	private static final OverridePrivilegesAction action = new OverridePrivilegesAction();


	@Override
	protected String getGroupID() {
		return "slot4";
	}
	  
	@Override
	protected AbstractAction getAction() {
		return action;
	}


}
