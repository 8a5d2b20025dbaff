package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewUDFWithSQLEditorAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

/**
 * New > Using Editor on the User-Defined Functions folder of a connected database: the function create wizard of
 * NewUDFWithSQLEditorAction on that connection (written after NewSPWithSQLEditorActionProvider; offered where the new
 * function launcher is).
 */
public class NewUDFWithSQLEditorActionProvider extends IBMServerActionProvider
{
	private static NewUDFWithSQLEditorAction action = null;

	protected String getSubMenuId()
	{
		return "com.ibm.datatools.core.ui.new"; //$NON-NLS-1$
	}

	protected AbstractAction getAction()
	{
		if (action == null)
			action = new NewUDFWithSQLEditorAction();
		return action;
	}

	@Override
	protected boolean isActionVisible(DB2Version version) {
		return (version.isDB2() && !version.isDB400()) || version.isDerby();
	}
}
