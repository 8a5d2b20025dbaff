/*
 * Inserts the restart action into the manage submenu of the navigator context menu. This happens
 * only when the first selected object has a connection profile that the helper reports as DB2 UDB.
 * The static action is shared across providers, so each menu fill hands it the current viewer and
 * selection before insertion. If the profile lookup, the DB2 check or the submenu lookup fails,
 * nothing is added.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RestartDatabaseActionProvider extends CommonActionProvider {
	
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$    
    }
	
	/**
	 * One instance serves all providers; its viewer and event are replaced on every menu fill.
	 */
	private final static RestartDatabaseAction action = new RestartDatabaseAction();
	
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public RestartDatabaseActionProvider() {
		super();
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}
	
	public void fillContextMenu(IMenuManager menu) {

	    // Only the first element decides; other selected objects are ignored.
	    Object o = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
	    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);		
	    if (cp == null) return;
	    
	    ModelHelper mh = new ModelHelper(cp);
	    
		if (mh.isDB2UDB()) {	
		       IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
		       // Without the manage submenu there is nowhere to place the action, so the menu is
		       // left unchanged.
		       if (submenu == null) return;
		       
			action.setCommonViewer(viewer);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			// Placed ahead of the slot1 marker in the submenu rather than appended to the end.
			submenu.insertBefore("slot1",action);  //$NON-NLS-1$
		}
	}
	
	protected void initActionContributionItem()
	{
		ITEM = new ActionContributionItem(action);
	}
	
}
