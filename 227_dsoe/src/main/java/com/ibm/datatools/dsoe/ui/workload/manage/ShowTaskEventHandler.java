/*
 * Supplies the fixed settings of the workload tasks item to
 * AbstractShowManageMenuItemEventHandler: the event type "SHOW_WORKLOAD_TASK", its menu and view
 * labels, the TASK tab, ManageTaskView as the view class, and the "WORKLOAD_TO_SHOW_TASK" context
 * key.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

public class ShowTaskEventHandler extends AbstractShowManageMenuItemEventHandler {
	
	@Override
	protected String getEventType() {
		return "SHOW_WORKLOAD_TASK";
	}

	@Override
	protected String getMenuItemName() {
		return OSCUIMessages.WORKLOADVIEW_TASKS;
	}

	@Override
	protected String getSelectedWorkloadSessionID() {
		return "WORKLOAD_TO_SHOW_TASK";
	}
	
	@Override
	protected MANAGE_TAB_TYPE getTabType() {
		return MANAGE_TAB_TYPE.TASK;
	}

	@Override
	protected String getViewName() {
		return OSCUIMessages.WORKLOADVIEW_TASKS;
	}
	
	@Override
	protected String getViewClassName() {
		return ManageTaskView.class.getName();
	}
}
