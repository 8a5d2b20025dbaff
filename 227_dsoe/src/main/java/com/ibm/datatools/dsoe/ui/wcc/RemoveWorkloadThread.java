/*
 * Background thread that deletes a named workload on a subsystem and then refreshes the workload
 * list through the inherited listWorkload. It reports to the OSCJobHandler that started it: a
 * Notification with no data after the delete and refresh, or one carrying the exception on
 * failure. After a successful delete it looks for local projects tied to the same subsystem alias
 * and workload name. If the user confirms, it deletes them through DeleteWorkloadAction.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.DeleteWorkloadAction;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Thread for remove workload
 * 
 *
 */
public class RemoveWorkloadThread extends ListWorkloadThread {

	/** class name for logging */
	private static final String CLASS_NAME = RemoveWorkloadThread.class.getName();

	private Subsystem subsystem;
	private String name;

	/**
	 * Constructor
	 * 
	 * @param subsystem
	 * @param name
	 */
	public RemoveWorkloadThread(Subsystem subsystem, String name) {
		super(subsystem);

		setName("Remove Workload Thread");
		this.subsystem = subsystem;
		this.name = name;
	}

	public void run() {
		// try to remove workload
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to delete workload " + name);
			
			WorkloadControlCenterFacade.deleteWorkload(subsystem.getConnection(), name);
			// update UI list
			listWorkload();
			// show complete
			Notification notification = new Notification();
			// Success is reported before the local-project check and the confirmation prompt run.
			caller.notify(notification);
			
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to delete workload " + name);
			ProjectModelWCC[] stubs = WCCUtil.getExistingWCCProjectModel(subsystem.getAlias(), name);
			if(stubs.length > 0){
				// Dialogs must be opened on the UI thread, so the prompt runs through syncExec and
				// this thread waits for the answer.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
					public void run() {
						if(MessageDialog.openConfirm(GUIUtil.getShell(), 
								OSCUIMessages.REMOVE_WORKLOAD_THREAD_COMFIRM_DELETE, 
								OSCUIMessages.REMOVE_WORKLOAD_THREAD_DELETE_MESSAGE))
						{
							DeleteWorkloadAction action= new DeleteWorkloadAction();
							// Every matching project is selected into a single action, which then
							// runs once, with its warning turned off because the user has already
							// confirmed.
							for(ProjectModelWCC stub : stubs){
								action.select(stub);
								action.setShowWarning(false);
							}
							action.run(null);
						}
					}
				});
			}
		} catch (DSOEException e) {
			// Both failure paths behave the same: the exception travels to the caller in the
			// notification's data field.
			removeSync();
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
			
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Failed to delete workload " + name);
		} catch (Exception e) {
			removeSync();
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Failed to delete workload " + name);
		}
	}
}
