package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewStoredProcedureServerAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

/**
 * Provides the submenu item under "New" that allows the user to create a new Stored Procedure from the
 * connection to the routine creation action.
 */
public class NewStoredProcedureServerActionProvider extends IBMServerActionProvider {
	/**
	 * The action is held in a static field, so every instance of this provider hands out the same
	 * action object, created on first use.
	 */
	private static NewStoredProcedureServerAction action = null;	
	
	protected String getSubMenuId() {
		// return ID for the "New" submenu
		return "com.ibm.datatools.core.ui.new"; //$NON-NLS-1$
	}

	protected AbstractAction getAction() {
		if (action == null)
			action = new NewStoredProcedureServerAction();
		return action;
	}
	
	protected boolean isActionVisible(DB2Version currentDB2Version) {
	    // Shown for any DB2 server, including DB2 for i, and for Derby; hidden for every other
	    // database.
	    if (currentDB2Version.isDB2() || currentDB2Version.isDerby())
		      return true;
		    else
		      return false;
	}
}
