/*
 * Base for package-comparison event handlers that keeps the shared adapter's behaviour but takes
 * package-specific ids from EventHandlerConstant for the time-node submenu and for the summary
 * item, which the handlers look up as the token menu item.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.event;

import com.ibm.datatools.dsoe.wapc.ui.result.event.EventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;

public abstract class AbstractEventHandlerAdapter extends EventHandlerAdapter {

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
