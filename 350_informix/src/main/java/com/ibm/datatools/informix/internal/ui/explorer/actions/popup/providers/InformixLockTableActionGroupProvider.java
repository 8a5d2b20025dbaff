/*
 * Decides what the lock-table menu looks like for a selected Informix table. A locked table gets
 * the action created in init appended directly to the additions group. An unlocked one gets an
 * empty submenu under LOCK_TABLE_MENU_ID, which the shared and exclusive lock providers look up
 * and fill. Any other selection adds nothing, and init must run before fillContextMenu because
 * m_action is created there.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.InformixLockTableAction;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.db.models.informix.tables.InformixTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class InformixLockTableActionGroupProvider extends CommonActionProvider 
{
    /**
     * Key that ties this provider's submenu to the providers that add entries to it; they read
     * this constant, so changing it here changes it for them too.
     */
    public static final String LOCK_TABLE_MENU_ID = 
	    "com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers.LockTableActionGroupProvider";
    
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;
    
    private InformixLockTableAction m_action;
    
    /**
     * Overwritten with the first selected Informix table on each menu fill and kept between fills.
     */
    private InformixTable m_table;
    
    public void fillContextMenu(IMenuManager menu) 
    {
	boolean isLocked = false;
	
	if(getContext().getSelection() instanceof IStructuredSelection) 
	{
	    IStructuredSelection structuredSelection = (IStructuredSelection) getContext().getSelection();
	    
	    if(structuredSelection.getFirstElement() instanceof Table) 
	    {
		Table table = (Table) structuredSelection.getFirstElement();
		
		if(table instanceof InformixTable)
		{
		    m_table = (InformixTable) table;
		    isLocked = m_table.isLocked();
		    
		    if(isLocked)
		    {
			m_action.setCommonViewer(viewer);
			m_action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			menu.appendToGroup("additions", m_action);		//$NON-NLS-1$    
		    }
		    else
		    {
			// Only the submenu shell is added here, with its label from ResourceLoader; its items
			// come from the other providers, so if they don't run the submenu stays empty.
			menu.appendToGroup("additions", new MenuManager(ResourceLoader.LOCK_TABLE_ACTION, InformixLockTableActionGroupProvider.LOCK_TABLE_MENU_ID));		//$NON-NLS-1$
		    }
		}
	    }
	}
    }
    
    public void init(ICommonActionExtensionSite aSite) 
    {
	super.init(aSite);
	selectionProvider = aSite.getViewSite().getSelectionProvider();
	viewer = (CommonViewer) aSite.getStructuredViewer();
	m_action = new InformixLockTableAction(false, false);
	initActionContributionItem();
    }
    
    protected void initActionContributionItem() 
    {
	ITEM = new ActionContributionItem(m_action);
    }
}
