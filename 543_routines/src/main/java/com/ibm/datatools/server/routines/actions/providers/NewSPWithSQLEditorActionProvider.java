/*
 * Offers NewSPWithSQLEditorAction under the "com.ibm.datatools.core.ui.new" submenu. The inherited
 * visibility check shows it only when the selection's connection is DB2 or Derby.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewSPWithSQLEditorAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

public class NewSPWithSQLEditorActionProvider extends IBMServerActionProvider
{
		
	/**
	 * Created on the first getAction() call and then shared by every instance of this provider.
	 */
	private static NewSPWithSQLEditorAction action = null;
	
	protected String getSubMenuId()
	{
		return "com.ibm.datatools.core.ui.new";
	}
	
	protected AbstractAction getAction()
	{
		if(action == null)
			action = new NewSPWithSQLEditorAction();
		
		return action;
	}

	@Override
	protected boolean isActionVisible(DB2Version version) {
		// Every other server type, for example Postgres, hides the action.
		if (version.isDB2() || version.isDerby())
			return true;
		else
			return false;
	}
}
