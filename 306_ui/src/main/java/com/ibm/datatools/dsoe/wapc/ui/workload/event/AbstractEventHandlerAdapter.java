package com.ibm.datatools.dsoe.wapc.ui.workload.event;

import com.ibm.datatools.dsoe.wapc.ui.result.event.EventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;

/**
 * Points the time-node and token menu lookups at the workload-comparison menu ids, so the workload
 * handlers share one submenu per result of a workload (its detail item is the token).
 */
public abstract class AbstractEventHandlerAdapter extends EventHandlerAdapter {

	@Override
	protected String getTimeNodeSubMenuId(String workloadName, String time) {
		return EventHandlerConstant.getWorkloadTimeNodeSubMenuId(workloadName, time);
	}

	@Override
	protected String getTokenMenuItemId(String workloadName, String time) {
		return EventHandlerConstant.getWorkloadDetailMenuItemId(workloadName, time);
	}
}
