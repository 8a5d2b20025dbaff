/*
 * Runs the unquiesce-database action from an object list after giving the inherited
 * selectionChanged a selection narrowed to a database and setting the Data Source Explorer viewer.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.UnquiesceDatabaseAction;

import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * An object list action for unquiesce database action.
 */
public class OLUnquiesceDbAction extends UnquiesceDatabaseAction {

	@Override
	public void run() {
		
		// Items other than a database or an unconnected connection profile are adapted to their
		// Database; if none is found, the selection becomes empty.
		SelectionChangedEvent event = Utility.makeDBSelectionChangedEvent();
		
		// set selection
		selectionChanged(event);
		
		setCommonViewer(Utility.getDataSourceExplorerViewer());
		
		// Unlike the stop-rollforward database action, no DB2 LUW check is made here.
		super.run();
	}

	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
