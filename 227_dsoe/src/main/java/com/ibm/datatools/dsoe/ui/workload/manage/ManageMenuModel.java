package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the <code>Submenu</code> and opening pages.
 *
 */
public class ManageMenuModel
{
	/**
	 * Key is the page type, so each model holds at most one menu item per type; an open page is
	 * one whose type is a key here.
	 */
	public Map<MANAGE_TAB_TYPE, MenuItem > typeMenuMap= new HashMap<MANAGE_TAB_TYPE, MenuItem>();
	public Submenu subMenu;
	private boolean hasPageOpening = true; 

	/**
	 * return if a page is opening.
	 * @param pageType
	 * @return
	 */
	public boolean isPageOpening(MANAGE_TAB_TYPE pageType)
	{
		return typeMenuMap.keySet().contains(pageType);
	}
	
	/**
	 * Get a opening page's menu.
	 * @param pageType
	 * @return
	 */
	public MenuItem getOpeningPageMenu(MANAGE_TAB_TYPE pageType)
	{
		return typeMenuMap.get(pageType);
	}
	
	/**
	 * Remove a closing page's menu.
	 * @param closingMenuID
	 */
	public void removeMenuID(String closingMenuID)
	{
		if(closingMenuID == null)
		{
			return;
		}
		MenuItem menuItemNeedToRemoved = null;
		for(MenuItem menuItem: typeMenuMap.values())
		{
			if(closingMenuID.equals(menuItem.getId()))
			{
				menuItemNeedToRemoved = menuItem;
				break;
			}
		}
		if(menuItemNeedToRemoved != null)
		{
			// Removing through the values view drops the whole entry; only the first item with a
			// matching ID is removed.
			typeMenuMap.values().remove(menuItemNeedToRemoved);
		}
		if(typeMenuMap.isEmpty())
		{
			// Once cleared this flag is never set back to true by this class, even if a new item
			// is later put in the map.
			hasPageOpening = false;
		}
	}
	
	/**
	 * 
	 * @return <code>true</code> if a page is opening. <code>false</code> otherwise.
	 */
	public boolean hasPageOpening()
	{
		return hasPageOpening;
	}
}
