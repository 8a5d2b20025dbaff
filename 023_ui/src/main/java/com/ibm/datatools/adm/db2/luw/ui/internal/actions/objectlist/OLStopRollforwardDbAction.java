/*
 * Runs the stop-rollforward-database action from an object list. It feeds the inherited
 * selectionChanged a selection narrowed to a database, then points the action at the Data Source
 * Explorer viewer.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.StopRollforwardDatabaseAction;

import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * An object list action for stop rollforward DB action.
 */
public class OLStopRollforwardDbAction extends StopRollforwardDatabaseAction {
	
	@Override
	public void run() {
		
		SelectionChangedEvent event = Utility.makeDBSelectionChangedEvent();
		
		// set selection
		selectionChanged(event);
		
		// getDataSourceExplorerViewer returns null while that view is closed, so the viewer set
		// here can be null.
		setCommonViewer(Utility.getDataSourceExplorerViewer());
		
		// check Database Type
		if(Utility.isLuwDbType()){
			// isLuwDbType reads the workbench selection again rather than the narrowed event, so a
			// selection that is not a DB2 LUW profile or LUWDatabase makes run do nothing.
			super.run();
		}
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
