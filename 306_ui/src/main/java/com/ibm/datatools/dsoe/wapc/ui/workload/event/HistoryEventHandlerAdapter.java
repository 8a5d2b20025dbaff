/*
 * Supplies workload-specific ids to the inherited history handler: the history menu item and its
 * parent submenu are keyed by workload name, and the target view id is fixed.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.event;

import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractHistoryEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;

public class HistoryEventHandlerAdapter extends AbstractHistoryEventHandlerAdapter {

	@Override
	protected String getHistoryMenuItemId(String workloadName) {
		return EventHandlerConstant.getWorkloadHistoryMenuItemId(workloadName);
	}

	@Override
	protected String getParentMenuItemId(String workloadName) {
		return EventHandlerConstant.getWorkloadSubMenuId(workloadName);
	}

	@Override
	protected String getTargetViewID() {
		return "CompareWorkloadAccessPlanWorkloadHistory";
	}

}
