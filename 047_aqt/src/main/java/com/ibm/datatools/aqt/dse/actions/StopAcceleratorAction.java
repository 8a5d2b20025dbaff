/*
 * Stops a selected accelerator, either normally or forced, in a background job. updateSelection
 * decides enablement from the base class check, the accelerator's category and database, the
 * DWAInfoUtility's startable/stoppable flag and per-member status. run asks for confirmation
 * through a box keyed by "skipConfirmStopAccel", may turn a normal stop into a forced one, marks
 * the accelerator stopping and schedules StopAcceleratorJob. The job calls stopDWA, waits one
 * second, refreshes, and refreshes again if the accelerator still reports stopping.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;

public class StopAcceleratorAction extends ObjectListActionProvider
{
	// Instance variables /////////////////////////////////////////////////////
	
	private boolean showProgressDialog = false;
	/**
	 * Fixed at construction; selects the label and icon, and a forced action skips the
	 * already-stopping prompt in run.
	 */
	private boolean mForce;
	private static final String COPYRIGHT =
		"*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$
	
	// Constructors ////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public StopAcceleratorAction()
	{
		this(/*force=*/false);
	}
	
	/**
	 * Construct an instance, initializing force.
	 * @param force
	 *  pass true to construct a forced-stop action else false
	 */
	public StopAcceleratorAction(boolean force)
	{
		super(force ? DSEMessages.SHARED_ACCELERATOR_STOP_FORCE : DSEMessages.SHARED_ACCELERATOR_STOP);
		setImageDescriptor(force ? 
					ImageProvider.getImageDescriptor("StopForceAcceleration-16") : 
					ImageProvider.getImageDescriptor("StopAcceleration-16"));
		// Stays disabled until updateSelection enables it for a suitable selection.
		setEnabled(/*newState=*/false);
		mForce = force;
	}
	
	// Methods /////////////////////////////////////////////////////////////
	
	@Override
	protected boolean updateSelection(IStructuredSelection sel)
	{
		// Needs base approval and exactly one element; a selection that is not an accelerator
		// falls through and returns this value unchanged.
		boolean enabled = super.updateSelection(sel) && sel.size() == 1;
		Object selection = sel.getFirstElement();
		
		if (enabled && selection instanceof AbstractAccelerator)
		{
			AbstractAccelerator acc = (AbstractAccelerator) selection;
			
			AcceleratorCategory accelCat = acc.getParent();
			
			// Without a category or database the stop utility cannot be looked up, so stopping is
			// not offered.
			if (null == accelCat)
				return false;
			
			Database db = accelCat.getParent();
			
			if (null == db)
				return false;
			
			DWAInfoUtility us = 
				(DWAInfoUtility) DatabaseLookupService.lookup(DWAInfoUtility.class)
				   .forDatabase(db);
			if (!us.isStartableAndStoppable())
				return false;
			
			DWAInfoUtility.AccelInfo iai = acc.getAccelInfo();
			// Accelerators with more than one member are judged on how many members reported a
			// status.
			if (iai != null && iai.numMembers > 1)
			{
				// When every member has a DWA status, the aggregated accelerator status decides,
				// as for a single member.
				if (iai.numMembers == iai.numDWAStatus)
				{
					return canStop(acc.getStatus());
				}
				
				// Example: 3 members, 2 with DWA status, 1 with ZPARM_ACCEL_NO gives 2 + 1 == 3,
				// so disabled; if that third member were absent from memberStatus, 2 + 0 != 3 and
				// stop is enabled.
				int numNoDwaStatus = 0;
				// sum the members without DWAStatus to get all members found in z/OS
				for (DWAInfoUtility.MemberStatus ms : iai.memberStatus.values())
				{
					if (ms.status == DWAStatus.ZPARM_ACCEL_NO)
					{
						++numNoDwaStatus;
					}
				}
				// all members found but some w/o DWA status
				if (iai.numDWAStatus + numNoDwaStatus == iai.numMembers)
				{
					return false;
				}
				// enables stop if some members were not found.
				return true;
			}
					
			return canStop(acc.getStatus());
		}
		else
			return enabled;
	}
	
	public static boolean canStop(DWAStatus status)
	{
		// STOPPING and STOPPEND still count as stoppable, so run can offer a forced stop for them.
		return status != DWAStatus.STOPPED && status != DWAStatus.ZPARM_ACCEL_NO;
	}

	public void run()
	{
		IStructuredSelection sel = getStructuredSelection();

		if (!sel.isEmpty())
		{
			Object selection = sel.getFirstElement();

			if (    selection instanceof AbstractAccelerator
				 && MessageBoxWithNeverAskAgain.openQuestion(
					 PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					 DSEMessages.StopAcceleratorAction_ConfirmStopTitle,
					 DSEMessages.StopAcceleratorAction_ConfirmStopMsg,
					 "skipConfirmStopAccel")
			   )
			{
				AbstractAccelerator acc = (AbstractAccelerator) selection;
				
				// A local copy lets one run escalate to a forced stop without changing the
				// action's own mode.
				boolean force = mForce;
				
				DWAInfoUtility.AccelInfo ai = acc.getAccelInfo();
				
				if (!mForce && ai != null)
				{
					if (DWAStatus.STOPPING == ai.status ||
						DWAStatus.STOPPEND == ai.status   )
					{
						// Buttons are Force (index 0) and Cancel (index 1, the default); any other
						// result, such as closing the dialog, aborts.
						MessageDialog dlg =
							new MessageDialog(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								DSEMessages.Stop_Accelerator,
								null,
								DSEMessages.Already_stopping_,
								MessageDialog.QUESTION,
								new String[] { DSEMessages.Force,
											   IDialogConstants.CANCEL_LABEL },
								1);

						if (dlg.open() != 0)
							return;
						
						force = true;
					}
				}
				
				// The accelerator is marked stopping before the job is scheduled, so the state is
				// set before any job code runs.
				acc.setReportPingError(true);
				acc.setStatusStopping();

				StopAcceleratorJob job = new StopAcceleratorJob(getText(), acc, force);
				// showProgressDialog is false unless setShowProgressDialog(true) was called, so by
				// default the job is not a user job.
				job.setUser(showProgressDialog);
				job.schedule();
			}
		}
	}
	
	public void setShowProgressDialog(boolean showDialog)
	{
		this.showProgressDialog = showDialog;
	}
	
	@Override
	public Action getAction(ISelection selection)
	{
		Action a = super.getAction(selection);
		
		// Returns the action only when it is also enabled, otherwise null.
		return a != null && a.isEnabled() ? a : null;
	}

	private static class StopAcceleratorJob extends UncancelableJob
	{
		// Instance variables ///////////////////////////////////////////////

		private final AbstractAccelerator mAccel;
		private final boolean mForce;
		private final Database database;
		private final DWAInfoUtility infoUtility;

		// Constructors //////////////////////////////////////////////////

		public StopAcceleratorJob(String name, AbstractAccelerator accelerator, boolean force)
		{
			super(name);
			mAccel = accelerator;
			mForce = force;
			// Database and utility are resolved when the job is built, from the accelerator's
			// category and its database.
			database = mAccel.getParent().getParent();
			infoUtility = (DWAInfoUtility) DatabaseLookupService.lookup(DWAInfoUtility.class)
				.forDatabase(database);
		}

		// Methods ///////////////////////////////////////////////////////

		@Override
		protected IStatus run(IProgressMonitor monitor)
		{
			// 20 ticks: 10 for stopDWA and 10 for the first refresh, which leaves nothing for the
			// optional second refresh's child.
			SubMonitor sub = SubMonitor.convert(monitor, getName(), 20);
			
			try
			{
				infoUtility.stopDWA(mAccel, mForce, null);
				sub.worked(10);
				
				// Gives the stop a second to take effect before the first refresh; an interrupt is
				// ignored and the refresh still runs.
				try { Thread.sleep(1000); } catch (InterruptedException e) { /* */ }
				
				Refresher.refreshAccelerator(mAccel, null, null, false, sub.newChild(10));
				
				DWAInfoUtility.AccelInfo ai = mAccel.getAccelInfo();
				if (ai != null && (
						ai.status == DWAStatus.STOPPING ||
						ai.status == DWAStatus.STOPPEND    ))
					/*
					 * Refresh once more in case the accelerator is still stopping.
					 */
					Refresher.refreshAccelerator(mAccel, null, null, false, sub.newChild(10));
			} catch (Exception e)
			{
				return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",
									 e.getLocalizedMessage(),
									 e);
			} finally
			{
				monitor.done();
			}

			return Status.OK_STATUS;
		}
	}
}
