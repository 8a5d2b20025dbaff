package com.ibm.datatools.adm.explorer.db2.luw.ui.action.provider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Adds a DDL generation entry to the navigator context menu.
 */
public class GenerateDDLActionProvider extends CommonActionProvider {

	  protected CommonViewer viewer;
	  protected ISelectionProvider selectionProvider;


	  /**
	   * @category Constructor
	   */
	  public GenerateDDLActionProvider() {
	  }
	  
	  /**
	   * Keeps the view's selection provider and viewer; fillContextMenu uses both, so init must
	   * run before the menu is filled.
	   */
	  public void init(ICommonActionExtensionSite aSite) {
	    super.init(aSite);
	    this.selectionProvider = aSite.getViewSite().getSelectionProvider();
	    this.viewer = (CommonViewer)aSite.getStructuredViewer();
	  }
	  


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager aMenu) {
	    // With no navigator context nothing is added to the menu.
	    if (getContext() != null) {
	    	IStructuredSelection selection = (IStructuredSelection) selectionProvider.getSelection();
	    	Object selObj = selection.getFirstElement();
	    	// A selected connection profile is replaced by the shared database of its connection,
	    	// so the action works on the database rather than on the profile. If the connection
	    	// info or its database is null (a connection that failed), the profile stays as the selection.
	    	if (selObj instanceof IConnectionProfile) {
	    		IManagedConnection managedConn = ((IConnectionProfile) selObj).getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
	    		// The served connectivity gives a profile that is not connected a managed connection without a connection.
	    		ConnectionInfo connInfo = managedConn == null || managedConn.getConnection() == null ? null
	    				: (ConnectionInfo) managedConn.getConnection().getRawConnection();
	    		if (connInfo != null && connInfo.getSharedDatabase() != null) {
	    			selObj = connInfo.getSharedDatabase();
	    		}
	    	}
	        
	        // A new action is built each time the menu opens and receives the view's selection, or the
	        // rewritten one where a profile stands for its database.
	        IStructuredSelection newSelection = selObj == selection.getFirstElement() ? selection : new StructuredSelection(selObj);
	        ForwardEngineerAction action = new ForwardEngineerAction();
	        action.selectionChanged(new SelectionChangedEvent(selectionProvider, newSelection));
	        action.setCommonViewer(viewer);
	        // Placed after the menu's additions marker.
	        aMenu.insertAfter("additions", action);

	      }

}
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
