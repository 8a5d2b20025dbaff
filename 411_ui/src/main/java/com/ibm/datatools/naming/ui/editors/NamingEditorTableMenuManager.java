/*
 * Menu manager whose getItems hides every plug-in action contribution and every submenu, leaving
 * the other items visible.
 */
package com.ibm.datatools.naming.ui.editors;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.internal.PluginActionContributionItem;

public class NamingEditorTableMenuManager extends MenuManager 
{


	public NamingEditorTableMenuManager() 
	{
	}

	public NamingEditorTableMenuManager(String text) 
	{
		super(text);
	}

	public NamingEditorTableMenuManager(String text, String id) 
	{
		super(text, id);
	}

	public IContributionItem[] getItems()
	{
		// Hiding is redone on each call, so items contributed after an earlier call are hidden as
		// well; the array from the superclass is returned with only visibility changed.
		IContributionItem[] menuItems = super.getItems();
		for(int iX=0;iX<menuItems.length;iX++)
		{
			if(menuItems[iX] instanceof PluginActionContributionItem)
			{
				menuItems[iX].setVisible(false);
			}
			else if(menuItems[iX] instanceof MenuManager)
			{
				menuItems[iX].setVisible(false);
			}

		}
		return menuItems;
	}

}
