/*
 * Adds the shared BackupDatabaseAction to the navigator context menu. init records the view's
 * selection provider and viewer and wraps the action in a contribution item. fillContextMenu maps
 * the first selected element to a connection profile and acts only for a DB2 UDB profile with
 * versionGreaterThan("V8.2"). In that case it passes the viewer and a new selection event to the
 * action, then appends the action to the additions group of the menu itself rather than to a
 * submenu.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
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

public class BackupDatabaseActionProvider extends CommonActionProvider{
	
	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}
	
	
	/**
	 * The field is static, so all provider instances share one action, and each menu fill replaces
	 * the viewer and event that run will use.
	 */
	private static final BackupDatabaseAction action = new BackupDatabaseAction();
	
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public BackupDatabaseActionProvider() {
		super();
	}
	
	    public void init(ICommonActionExtensionSite aSite) {
	    	super.init(aSite);
	    	selectionProvider = aSite.getViewSite().getSelectionProvider();
	    	viewer = (CommonViewer)aSite.getStructuredViewer();
	    	initActionContributionItem();
	    }
	    
	    
	 public void fillContextMenu(IMenuManager menu) {
			// Get the currently selected object
			Object o = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
			// Get the connectionProfile--if the object can be mapped to one
			IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
			if (cp == null){
				// Its not our object
				return;
			}
			
			ModelHelper mh = new ModelHelper(cp);
			if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) {
		            // Initialize the action with the selection
		            action.setCommonViewer(viewer);
		            // A new event is built from the current context selection, so the action's run
		            // sees the element the menu was opened on.
		            action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		            // Insert the action at the end of the additions group
		            menu.appendToGroup("additions", action);
	     }
	 }
	    
	    
	    protected void initActionContributionItem (){
	    	ITEM = new ActionContributionItem(action);
	    }

}
