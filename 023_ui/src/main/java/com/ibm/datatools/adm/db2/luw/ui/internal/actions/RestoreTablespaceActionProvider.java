/*
 * Appends the table space restore action to the additions group when the action's own
 * shouldBeEnabled accepts the first selected element. The first element is cast to LUWTableSpace,
 * so a table space selection is expected. Before the action is added, the shared static instance
 * gets the viewer and a fresh selection event, which also recomputes its enabled state.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public 
class RestoreTablespaceActionProvider extends CommonActionProvider{
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$    
    }
	
	/**
	 * Static and shared; each menu fill resets its viewer and event.
	 */
	private final static RestoreTablespaceAction action = new RestoreTablespaceAction();
	
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public RestoreTablespaceActionProvider() {
		super();
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}
	
	public void fillContextMenu(IMenuManager menu) {

	    // A first element of any other type fails this cast.
	    LUWTableSpace tb = (LUWTableSpace)((IStructuredSelection)getContext().getSelection()).getFirstElement();
        if(action.shouldBeEnabled(tb)){
            action.setCommonViewer(viewer);
            // Recomputes enablement from the element that just passed the test, and stores the
            // event that run reads.
            action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
            menu.appendToGroup("additions", action);  //$NON-NLS-1$
        }
	}

	
	protected void initActionContributionItem()
	{
		ITEM = new ActionContributionItem(action);
	}
}
