/*
 * Places the shared OpenUDFFromServerAction into the Open submenu identified by
 * OpenGroupProvider.DATA_MENU_ID. Because it goes through IBMServerActionProvider's check, the
 * action is hidden for DB400 connections and shown for every other version.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.OpenUDFFromServerAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.ActionContributionItem;

public class OpenUDFFromServerActionProvider extends IBMServerActionProvider
{
	/**
	 * Static, so a single action instance is shared by every instance of this provider.
	 */
	private static final OpenUDFFromServerAction action = new OpenUDFFromServerAction();
	
	protected String getSubMenuId()
	{
		return OpenGroupProvider.DATA_MENU_ID;
	}
	
	protected AbstractAction getAction()
	{
		return action;
	}
	
	protected ActionContributionItem getActionContributionItem()
    {
        return ITEM;
    }

	@Override
	protected boolean isActionVisible(DB2Version version) {
		// Disable action if server type is DB400.
		if (version.isDB400())
			return false;
		else
			return true;

	}
}
