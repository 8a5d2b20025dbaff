/*
 * Runs the stop-rollforward-tablespace action from an object list by passing the active part's
 * current selection to the inherited selectionChanged, setting the Data Source Explorer viewer,
 * then running the inherited action.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.StopRollforwardTablespaceAction;

import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * An object list action for stop rollforward tablespace action.
 */
public class OLStopRollforwardTSAction extends
		StopRollforwardTablespaceAction {

	@Override
	public void run() {

		// The selection is passed on unchanged, not narrowed to a database, and no DB2 LUW check
		// is made before super.run().
		SelectionChangedEvent event = Utility.makeSelectionChangedEvent();
		
		// set selection
		selectionChanged(event);
		
		setCommonViewer(Utility.getDataSourceExplorerViewer());
		
		super.run();
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
