/*
 * Runs the inherited statistics-collection action from the object list view: each run first gives
 * the base action a selection event and a viewer obtained from ObjectListUtility, then hands off
 * to the base run.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview;

import com.ibm.datatools.database.statistics.ui.actions.RunStatsAction;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

/**
 * OLRunStatsAction is view action for Collect statistics in object list view.
 */
public class OLRunStatsAction extends RunStatsAction {

	public OLRunStatsAction() {
		super();
	}

	public void run() {
		// Both setters run before super.run, so each invocation starts from a freshly built
		// selection and viewer.
		selectionChanged(ObjectListUtility.makeSelectionChangedEvent());
		setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
		super.run();
	}

	 public static String copyright() {
	    	return "Licensed Materials - Property of Northwind Labs 5724-X85\u00a9 Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";
	    }
}
