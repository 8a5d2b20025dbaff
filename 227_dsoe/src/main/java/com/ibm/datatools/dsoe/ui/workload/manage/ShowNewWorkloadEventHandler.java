/*
 * Handles "GENERATE_WAPC_NEW_WORKLOAD" by reusing the statement view settings: the STATEMENT tab,
 * ManageStatementView, and the "WORKLOAD_TO_SHOW_STATEMENT" context key. After the base handling
 * it also disables the folder tabs "TAB04" and "TAB05".
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

public class ShowNewWorkloadEventHandler extends AbstractShowManageMenuItemEventHandler {

	@Override
	public void handleEvent(IContextExt context, Event event) {
		super.handleEvent(context, event);
		// These calls come after super.handleEvent, so the two tabs end up disabled whatever the
		// base handling did to them.
		context.getService().setFolderTabEnabled("TAB04", false);
		context.getService().setFolderTabEnabled("TAB05", false);
	}

	@Override
	protected String getViewClassName() {
		return ManageStatementView.class.getName();
	}

	@Override
	protected MANAGE_TAB_TYPE getTabType() {
		return MANAGE_TAB_TYPE.STATEMENT;
	}

	@Override
	protected String getEventType() {
		return "GENERATE_WAPC_NEW_WORKLOAD";
	}

	@Override
	protected String getViewName() {
		return OSCUIMessages.WORKLOADVIEW_STMT;
	}

	@Override
	protected String getMenuItemName() {
		return OSCUIMessages.WORKLOADVIEW_STMT;
	}

	/**
	 * The same context key as the statement handler, so both handlers read the selected workload
	 * from the same entry.
	 */
	@Override
	protected String getSelectedWorkloadSessionID() {
		return "WORKLOAD_TO_SHOW_STATEMENT";
	}

}
