/*
 * Adds the restore database action before the slot2 marker of the backup and restore submenu. This
 * requires the first selected object's connection profile to be DB2 UDB and newer than V8.2. The
 * provider repeats the action's enablement test instead of calling it, so the two must change
 * together. The single static action gets the current viewer and a fresh selection event each
 * time, which run relies on.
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

public class RestoreDatabaseActionProvider extends CommonActionProvider {
	
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$    
    }
	
	/**
	 * Shared static instance; the most recent menu fill decides which selection run acts on.
	 */
	private final static RestoreDatabaseAction action = new RestoreDatabaseAction();
	
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public RestoreDatabaseActionProvider() {
		super();
	}
	  
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        this.selectionProvider = aSite.getViewSite().getSelectionProvider();
        this.viewer = (CommonViewer)aSite.getStructuredViewer();
        initActionContributionItem();
    }
    
    public void fillContextMenu(IMenuManager menu) {

        Object o = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);        
        // No profile means no menu entry.
        if (cp == null) return;
        
        ModelHelper mh = new ModelHelper(cp);

        // Same test as RestoreDatabaseAction.shouldBeEnabled.
        if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) {   
        
                IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");
               // A missing submenu leaves the menu unchanged.
               if (submenu == null) return;
            
            action.setCommonViewer(viewer);
            // run reads this event, so it must be set before the action can be chosen.
            action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
            submenu.insertBefore("slot2",action);  //$NON-NLS-1$
        }
    }
    
    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(action);
    }
	
}
