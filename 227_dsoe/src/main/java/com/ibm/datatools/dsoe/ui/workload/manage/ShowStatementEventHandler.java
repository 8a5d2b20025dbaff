package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

/**
 * This class handles the response to the statement view menu item.
 * <p>
 * Event Inputs(proceedWithExistingContext):
 * this class requires the selected workload session ID from the
 * context. The contextual key "WORKLOAD_TO_SHOW_STATEMENT" provides the
 * value.
 * <p>
 * Event Outputs: None
 */
public class ShowStatementEventHandler extends AbstractShowManageMenuItemEventHandler {

	@Override
	protected String getEventType() {
		// Differs from ShowNewWorkloadEventHandler in its event type; both show the statement
		// view.
		return "SHOW_WORKLOAD_STATEMENT";
	}

	@Override
	protected String getSelectedWorkloadSessionID() {
		// Same key as ShowNewWorkloadEventHandler, so both read the same selected workload.
		return "WORKLOAD_TO_SHOW_STATEMENT";
	}

	@Override
	protected String getViewName() {
		return OSCUIMessages.WORKLOADVIEW_STMT;
	}

	@Override
	protected String getMenuItemName() {
		return OSCUIMessages.WORKLOADVIEW_STMT;
	}

	@Override
	protected MANAGE_TAB_TYPE getTabType() {
		return MANAGE_TAB_TYPE.STATEMENT;
	}

	@Override
	protected String getViewClassName() {
		return ManageStatementView.class.getName();
	}
}
