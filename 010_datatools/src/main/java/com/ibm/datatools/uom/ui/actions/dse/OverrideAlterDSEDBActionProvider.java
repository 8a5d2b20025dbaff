/*
 * Works like its parent but hands out a shared OverridePrivilegesAction built with true, so that
 * run only opens properties for a selected Database.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

public class OverrideAlterDSEDBActionProvider extends
		OverrideAlterDBActionProvider {

	private static final OverridePrivilegesAction action = new OverridePrivilegesAction(true);
	  
	@Override
	protected String getGroupID() {
		return "slot4";
	}
	
	@Override
	protected AbstractAction getAction() {
		return action;
	}

	
}
