/*
 * Asks the user with a yes/no dialog whether to open the workload schedule. On yes, it wraps the
 * runtime context and sends a SHOW_WORKLOAD_TASK event for the session's WORKLOAD_TO_TUNE workload
 * if one is stored. If no workload is stored, or the user answers no, it selects the same fixed
 * menu item. A null runtime context does nothing, and the fields are set only on yes.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Asks whether to open the workload schedule and then shows the task of the workload to tune.
 */
public class InvokeWorkloadScheduleAction implements IAction {

	IContext context;
	IContextExt runtimeContext;
	ConnectionWrapper connWrapper;
	Workload currentWorkload;

	public void execute(IContextExt runtimeContext) {
		if (runtimeContext != null) {
			boolean toRun = MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.INVOKE_TAB_WORKLOAD_CONFIRM_OPEN_SCHEDULE, OSCUIMessages.INVOKE_TAB_WORKLOAD_OPEN_SCHEDULE);
			if (toRun) {
				this.runtimeContext = runtimeContext;
				this.context = new Context(runtimeContext);
				currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");
				if (currentWorkload != null) {
					Event event = new Event("SHOW_WORKLOAD_TASK");
					event.getData().put("WORKLOAD_TO_SHOW_TASK", currentWorkload);
					context.getService().sendEvent(event);
				}
				else {
					// No workload to tune in the session, so it falls back to the same menu item
					// used when the user declines.
					runtimeContext.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
				}
			}
			else {
				runtimeContext.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			}
		}
	}
}
