/*
 * Deletes one named workload on a background thread, then reloads the workload list through the
 * inherited listWorkload and reports to the caller, which must be an OSCJobHandler. Success sends
 * an empty Notification; any exception sends one whose data is the exception, so the two outcomes
 * differ only by data.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

public class RemoveWorkloadThread extends ListWorkloadThread {

	private final static String CLASS_NAME = RemoveWorkloadThread.class.getName();

	private Subsystem subsystem;

	private String name;

	public RemoveWorkloadThread(Subsystem subsystem, String name) {
		super(subsystem);
		this.setName("Remove Workload Thread");
		this.subsystem = subsystem;
		this.name = name;
	}

	public void run() {

		OSCJobHandler caller = (OSCJobHandler) this.getCaller();

		try {

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to delete workload " + name);
			// Deletion comes before the list reload, so if listWorkload throws, the workload is
			// already gone but the caller still gets a failure notification.
			WorkloadControlCenterFacade.deleteWorkload(subsystem.getConnection(), name);
			listWorkload();
			caller.notify(new Notification());
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to delete workload " + name);
		}
		catch (DSOEException e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Failed to delete workload " + name);
		}
		catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Failed to delete workload " + name);
		}

	}
}
