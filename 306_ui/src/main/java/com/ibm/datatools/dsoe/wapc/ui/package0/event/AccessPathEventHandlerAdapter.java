/*
 * Handles the package access-path view by naming its function view, and it takes time-node submenu
 * ids and token menu item ids from the package helpers in EventHandlerConstant instead of the
 * shared adapter's.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.event;

import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractAccessPathEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;

public class AccessPathEventHandlerAdapter extends AbstractAccessPathEventHandlerAdapter {

	@Override
	protected String getFunctionViewId() {
		return "CompareWorkloadAccessPlanPackageAccessPath";
	}

	@Override
	protected String getTimeNodeSubMenuId(String workloadName, String time) {
		String id = EventHandlerConstant.getPackageTimeNodeSubMenuId(workloadName, time);
		return id;
	}

	@Override
	protected String getTokenMenuItemId(String workloadName, String time) {
		String id = EventHandlerConstant.getPackageSummaryMenuItemId(workloadName, time);
		return id;
	}

}
