/*
 * Handles the end of a workload removal by closing the submenu opened for that workload. Open
 * submenus are tracked in a session-wide map keyed by workload name, and the close is posted to
 * the SWT display thread.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.workload.task.RemoveWorkloadThread;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

public class RemoveWorkloadListener implements RemoveWorkloadThread.IRemoveWorkloadListener {

	private IContext context;

	public RemoveWorkloadListener(IContext context) {
		this.context = context;
	}

	@Override
	public void handleRemoveWorkloadFinished(String removedWorkloadName) {
		// With no name reported, there is nothing to close.
		if (removedWorkloadName == null) {
			return;
		}
		Map<String, ManageMenuModel> workloadMenuModelMap = getWorkloadMenuMap(context);
		for (String workloadName : workloadMenuModelMap.keySet()) {
			if (removedWorkloadName.equals(workloadName)) {
				final ManageMenuModel menuModel = workloadMenuModelMap.get(workloadName);
				final IWorklfowEditorService service = context.getService();
				// asyncExec queues the close on the UI thread, so this callback never touches
				// widgets from the thread it runs on.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						service.closeSubmenu(menuModel.subMenu);
					}
				});
			}
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, ManageMenuModel> getWorkloadMenuMap(IContext context) {
		Map<String, ManageMenuModel> workloadMenuModelMap = (Map<String, ManageMenuModel>) context
				.getSession().getAttribute("WORKLOAD_OPENING_MENU_MAP");
		if (workloadMenuModelMap == null) {
			workloadMenuModelMap = new HashMap<String, ManageMenuModel>();
			context.getSession().setAttribute("WORKLOAD_OPENING_MENU_MAP",
					workloadMenuModelMap);
		}
		return workloadMenuModelMap;
	}

}
