/*
 * Base class for navigator providers that add one Actions item to a context menu. init() wraps
 * getAction() in a single ActionContributionItem. Each later fillContextMenu() passes the current
 * selection to the action and adds that same item to the submenu found by getParentGroupID().
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.actions.Actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Abstract class for adding actions to the Common Navigator's context menu.
 * The sub-classes only need to override getParentGroupID(), getGroupID(), and getAction().
 */
abstract class AbstractProvider extends CommonActionProvider 
{
	protected ActionContributionItem ITEM;

	protected abstract Actions getAction();

	/**
	 * Subclasses override this to name the submenu that fillContextMenu looks up.
	 */
	protected String getParentGroupID()
	{
		return null;
	}
	
	protected String getGroupID()
	{
		return "additions";
	}
	
	protected ActionContributionItem getActionContributionItem()
	{
		return ITEM;
	}
	
	protected void initActionContributionItem()
    {
        // Built once per init, so getAction() must already return a usable action when init runs.
        ITEM = new ActionContributionItem(getAction());
    }
	
    public void init( ICommonActionExtensionSite aSite )
    {
        super.init( aSite );
        initActionContributionItem();
    }
    
    public void fillContextMenu( IMenuManager menu )
    {
        IMenuManager subMenu = (IMenuManager) menu.find( getParentGroupID() );
        
        // Dynamically modify content after here.
        getAction().selectionChanged(null, getContext().getSelection() );
        
        // The item created in init is added again on every menu fill; no new item is built here.
        subMenu.add( getActionContributionItem() );
    }
}
