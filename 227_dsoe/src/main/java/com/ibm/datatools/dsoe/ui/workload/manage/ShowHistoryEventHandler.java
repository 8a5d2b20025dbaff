/*
 * Supplies the fixed settings of the workload history item to
 * AbstractShowManageMenuItemEventHandler: the event type "SHOW_WORKLOAD_HISTORY", its menu and
 * view labels, the HISTORY tab, ManageHistoryView as the view class, and the context key that
 * holds the selected workload.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

public class ShowHistoryEventHandler extends AbstractShowManageMenuItemEventHandler {

	@Override
	protected String getEventType() {
		return "SHOW_WORKLOAD_HISTORY";
	}

	@Override
	protected String getMenuItemName() {
		return OSCUIMessages.WORKLOADVIEW_HISTORY;
	}

	/**
	 * Despite the method name, this returns the context key under which the selected workload is
	 * stored, not a session ID itself.
	 */
	@Override
	protected String getSelectedWorkloadSessionID() {
		return "WORKLOAD_TO_SHOW_HISTORY";
	}

	@Override
	protected MANAGE_TAB_TYPE getTabType() {
		return MANAGE_TAB_TYPE.HISTORY;
	}

	@Override
	protected String getViewName() {
		return OSCUIMessages.WORKLOADVIEW_HISTORY;
	}

	@Override
	protected String getViewClassName() {
		return ManageHistoryView.class.getName();
	}
}
