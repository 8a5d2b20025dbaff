/*
 * Deletes workloads by name one at a time, then relists the subsystem with the inherited
 * listWorkload so that listeners receive the updated list. For each name it deletes through the
 * facade, removes matching local WCC project stubs after an optional confirmation on the UI
 * thread, and then tells the remove listener. The first failure stops the loop: later names are
 * not deleted, no relist happens, and the caller gets a Notification carrying the exception.
 * Success sends an empty Notification.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.DeleteWorkloadAction;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.WCCUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Thread for removing workloads
 * 
 */

public class RemoveWorkloadThread extends ListWorkloadThread
{
	public interface IRemoveWorkloadListener
	{
		public void handleRemoveWorkloadFinished(String wlName);
	}

	private static final String CLASS_NAME = RemoveWorkloadThread.class.getName();

	private List<String> names;

	/**
	 * Cleared once the user confirms, so later workloads in the same run delete their stubs
	 * without asking. A decline keeps asking for the next workload.
	 */
	private boolean isAsktoRemoveStubs = true;

	/**
	 * Written inside the UI runnable. It starts as true each time, and only the dialog answer can
	 * turn it off.
	 */
	private boolean removeStubs;

	private IRemoveWorkloadListener removeListener;

	public RemoveWorkloadThread(WorkloadSubsystem subsystem, List<String> names)
	{
		super(subsystem);
		setName("Remove Workload Thread");

		this.names = names;
	}

	public void run()
	{
		OSCJobHandler caller = (OSCJobHandler) this.getCaller();

		int progressCount = 0;
		// With an empty list the loop does not run, so nothing is divided by zero and the thread
		// goes straight to relisting.
		int allCounts = names.size();
		String name = "";
		try
		{
			for (Iterator iterator = names.iterator(); iterator.hasNext();)
			{
				progressCount++;
				// A per-workload timer runs only for fewer than 5 names. For example, with 4 names
				// the target after the second is 600000*2/4 = 300000, and the loop ends at 600000
				// before the relist timer starts.
				if (allCounts < 5)
				{
					ProgressCenter.startBigAtomicTimer(1000, 600000 * progressCount / allCounts);
				}
				name = (String) iterator.next();
				removeOneWorkload(name);
				if (this.removeListener != null)
				{
					this.removeListener.handleRemoveWorkloadFinished(name);
				}
				ProgressCenter.setProgress(600000 * progressCount / allCounts);
			}

			ProgressCenter.startBigAtomicTimer(1000, 1000000);
			listWorkload();
		}
		catch (DSOEException e)
		{
			Notification n = new Notification();
			n.data = e;
			caller.notify(n);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				// The logged name is the workload being processed. If listWorkload is what failed,
				// it is the last workload that was deleted.
				GUIUtil.infoLogTrace(CLASS_NAME, "removeOneWorkload",
						"Failed to delete workload " + name);
			}
			return;
		}
		catch (Exception e)
		{
			Notification n = new Notification();
			n.data = e;
			caller.notify(n);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "removeOneWorkload",
						"Failed to delete workload " + name);
			}
			return;
		}

		Notification n = new Notification();
		caller.notify(n);
	}

	private void removeOneWorkload(String name) throws DataAccessException,
			ResourceNotFoundException, ResourceNotAvailableException,
			InSufficientPrivilegeException
	{
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "removeOneWorkload",
					"Begin to delete workload " + name);
		}
		// Uses the subsystem's connection directly, not the thread connection that listWorkload
		// acquires.
		WorkloadControlCenterFacade.deleteWorkload(this.subsystem.getConnection(), name);
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "removeOneWorkload",
					"Succeeded to delete workload " + name);
		}
		// Stubs are removed only after the database delete succeeded, because the delete throws
		// first.
		removeStub(name);
	}

	private void removeStub(String name)
	{
		final ProjectModelWCC[] stubs = WCCUtil.getExistingWCCProjectModel(this.subsystem.getAlias(),
				name);
		if (stubs.length > 0)
		{
			// syncExec blocks this thread until the dialog is answered and the stub action has
			// run.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run()
				{
					removeStubs = true;
					if (isAsktoRemoveStubs)
					{
						if (MessageDialog
								.openConfirm(
										GUIUtil.getShell(),
										OSCUIMessages.REMOVE_WORKLOAD_THREAD_COMFIRM_DELETE,
										OSCUIMessages.REMOVE_WORKLOAD_THREAD_DELETE_MESSAGE))
						{
							isAsktoRemoveStubs = false;
							removeStubs = true;
						}
						else
						{
							removeStubs = false;
						}
					}
					if (removeStubs)
					{
						DeleteWorkloadAction act = new DeleteWorkloadAction();
						// The single action collects every stub and then runs once over all of
						// them, with warnings turned off.
						for (ProjectModelWCC stub : stubs)
						{
							act.select(stub);
							act.setShowWarning(false);
						}
						act.run(null);
					}
				}
			});

		}
	}

	/**
	 * @param removeListener the removeListener to set
	 */
	public void setRemoveListener(IRemoveWorkloadListener removeListener)
	{
		this.removeListener = removeListener;
	}
}
