/*
 * Adds the lock-table action built with flags (true, false) to the lock-table submenu, working
 * like the exclusive provider apart from that second flag. The submenu is found by the group
 * provider's LOCK_TABLE_MENU_ID, so this provider contributes only after the group provider has
 * added that submenu in the same menu fill. init captures the viewer and selection provider and
 * creates ITEM, and fillContextMenu depends on both.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.InformixLockTableAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class InformixLockTableSharedActionProvider extends AbstractSubMenuActionProvider 
{
    /**
     * Created per instance by the field initializer, so it exists before init runs, unlike ITEM.
     */
    private InformixLockTableAction m_action = new InformixLockTableAction(true, false);

    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;
    
    public void init(ICommonActionExtensionSite aSite) 
    {
	super.init(aSite);
	selectionProvider = aSite.getViewSite().getSelectionProvider();
	viewer = (CommonViewer) aSite.getStructuredViewer();
	initActionContributionItem();
    }
    
    protected void initActionContributionItem() 
    {
	ITEM = new ActionContributionItem(m_action);
    }
    
    @Override
    protected ActionContributionItem getActionContributionItem()
    {
	return ITEM;
    }
    
    public void fillContextMenu(IMenuManager menu) 
    {
	if( getContext() != null ) 
	{
	    // The submenu exists only when the group provider added it, which happens only for
	    // unlocked Informix tables; otherwise find returns null and nothing is added.
	    IMenuManager subMenu = (IMenuManager) menu.find(getSubMenuId());
	    m_action.setCommonViewer( viewer );
	    m_action.selectionChanged( new SelectionChangedEvent( selectionProvider, getContext().getSelection() ) );
	    
	    if( subMenu != null )
	    {
		// ITEM wraps the same action that was just refreshed, so the menu entry reflects the
		// current selection.
		subMenu.add(getActionContributionItem());
	    }
	}
    }
    
    protected String getSubMenuId()
    {
	// Must equal the id the group provider gives its submenu, which is why it reads the shared
	// constant.
	return InformixLockTableActionGroupProvider.LOCK_TABLE_MENU_ID;
    }

    @Override
    protected AbstractAction getAction()
    {
	return m_action;
    }	
}
