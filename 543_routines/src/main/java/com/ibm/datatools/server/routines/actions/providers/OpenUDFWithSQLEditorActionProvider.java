/*
 * Places the shared OpenUDFWithSQLEditorAction into the Open submenu identified by
 * OpenGroupProvider.DATA_MENU_ID. No server version check is made, so the action is offered for
 * every selection the superclass accepts.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.actions.OpenUDFWithSQLEditorAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.ActionContributionItem;

public class OpenUDFWithSQLEditorActionProvider extends AbstractSubMenuActionProvider
{
	/**
	 * Static, so a single action instance is shared by every instance of this provider.
	 */
	private static final OpenUDFWithSQLEditorAction action = new OpenUDFWithSQLEditorAction();
	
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
