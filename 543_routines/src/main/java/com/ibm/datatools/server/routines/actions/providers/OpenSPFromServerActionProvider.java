/*
 * Places the shared OpenSPFromServerAction into the Open submenu created by OpenGroupProvider,
 * which it finds through that provider's DATA_MENU_ID. Unlike the UDF provider, it runs no server
 * version check.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.actions.OpenSPFromServerAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.ActionContributionItem;

public class OpenSPFromServerActionProvider extends AbstractSubMenuActionProvider
{
	/**
	 * Static, so a single action instance is shared by every instance of this provider.
	 */
	private static final OpenSPFromServerAction action = new OpenSPFromServerAction();
	
	protected String getSubMenuId()
	{
		return OpenGroupProvider.DATA_MENU_ID;
	}
	
	protected AbstractAction getAction()
	{
		return action;
	}
	
	/**
	 * Returns the ITEM field inherited from the superclass.
	 */
	protected ActionContributionItem getActionContributionItem()
    {
        return ITEM;
    } 
}
