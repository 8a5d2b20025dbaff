/*
 * Runs the storage management action from an object list: the active part's selection goes to the
 * inherited selectionChanged, the Data Source Explorer viewer is set, and the inherited action
 * runs.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.StorageManagementAction;

import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * An object list action for storage management action.
 */
public class OLStorageManagementAction extends StorageManagementAction {

	@Override
	public void run() {

		SelectionChangedEvent event = Utility.makeSelectionChangedEvent();

		// set selection
		selectionChanged(event);

		// The viewer is null when the Data Source Explorer view is closed; super.run() is still
		// called.
		setCommonViewer(Utility.getDataSourceExplorerViewer());
		
		super.run();
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
