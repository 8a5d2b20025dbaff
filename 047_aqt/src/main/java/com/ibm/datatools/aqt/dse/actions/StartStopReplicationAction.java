package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.dialogs.StopReplicationDlg;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.CStopMode;
import com.ibm.datatools.aqt.isaomodel2.CStopReplication;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Action to start or stop replication for an accelerator. The action needs
 * an {@link AbstractAccelerator} and determines the replication state from
 * it.
 */
public class StartStopReplicationAction extends ObjectListActionProvider
{
	private static final String COPYRIGHT =
		"*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	/**
	 * Signals, if an extra menu entry is returned, containing the name for the
	 * toggle state.
	 */
	final boolean mToggleMode;
	/** Accelerator to start/stop replication. */
	protected AbstractAccelerator mAccelerator = null;
	/** Tells, if toggle has yielded start (true) or stop (false). */
	protected boolean mToStart = true;
	/** Name of start function. */
	protected final String mStart;
	/** Name of stop function. */
	protected final String mStop;
	/**
	 * Tells, if the action is visible for the selected accelerator.
	 */
	protected boolean mIsVisible = false;
	/**
	 * If <code>true</code>, job will be with progress dialog. Default is
	 * <code>true</code>.
	 */
	protected boolean mIsUserJob = true;

	/**
	 * @deprecated Don't use it anymore
	 */
	@Deprecated
	boolean mIsRunning = false;

	/**
	 * Make new menu. It stops or starts replication depending on
	 * the state of accelerator.
	 * @param accelerator
	 *            accerator to start/stop replication from.
	 */
	public StartStopReplicationAction(AbstractAccelerator accelerator)
	{
		// Toggle mode starts with an empty label; update() below sets the text from the
		// replication state, so the accelerator must be non-null here.
		super("");
		mToggleMode = true;

		mAccelerator = accelerator;
		mStart = Messages.Start;
		mStop = Messages.Stop;
		update();
	}

	/**
	 * Make new menu. It stops or starts replication.
	 * 
	 * @param toStart
	 *            toggle, true: start, false: stop
	 * 
	 */
	public StartStopReplicationAction(boolean toStart)
	{
		super(toStart ? Messages.Start_Replication : Messages.Stop_Replication);
		mToggleMode = false;

		mToStart = toStart;
		mStart = "";
		mStop = "";
		setEnabled(false);
		setImageDescriptor(toStart ? ImageProvider.getImageDescriptor("StartAcceleration-16")
				: ImageProvider.getImageDescriptor("StopAcceleration-16"));
	}

	/**
	 * (re-)set the state of action
	 */
	public void update()
	{
		if (!mToggleMode)
		{
			// Only the toggle-mode constructor sets mAccelerator before update() reads it; in
			// fixed mode the accelerator comes from the selection instead.
			throw new IllegalStateException("update" + " not allowed" + " if toggle mode" + " if off");
		}
		CReplicationInfo repInfo = mAccelerator.getReplicationInfo();
		// An accelerator without replication info gets neither menu entry: the action is disabled
		// and hidden.
		if (null == repInfo)
		{
			setEnabled(false);
			mIsVisible = false;
			return;
		}
		switch (repInfo.getState())
		{
		// CONFIGURED means replication is set up but never applicable to start or stop here, so
		// the entry stays hidden with its text pre-set to start.
		case CONFIGURED:
			mToStart = true;
			setText(mStart);
			setEnabled(false);
			mIsVisible = false;
			break;
		case STARTED:
		case STARTING:
			mToStart = false;
			setText(mStop);
			setEnabled(true);
			mIsVisible = true;
			break;
		case STOPPED:
		case ERROR:
			mToStart = true;
			setText(mStart);
			setEnabled(true);
			mIsVisible = true;
			break;
		// While stopping, the only remaining choice is an immediate stop, so the label changes and
		// run() opens the dialog restricted to immediate mode.
		case STOPPING:
			mToStart = false;
			setText(Messages.Immediate);
			setEnabled(true);
			mIsVisible = true;
			break;

		// Any other state leaves mToStart, text, enablement and visibility as they were from the
		// previous update.
		default:
		}
	}

	/**
	 * Opens UI to start/stop replication.
	 * In case of start replication check if at least one table is or was replicating.
	 * This check is only done for stored procedure versions lower than V4PTF5 when no spill queues are used.
	 * @see com.ibm.datatools.aqt.dse.actions.ObjectListActionProvider#run()
	 */
	@Override
	public void run()
	{
		// The flag is copied once so a later update() on the UI thread cannot switch between start
		// and stop halfway through this run.
		boolean toStart = mToStart;

		if (mAccelerator == null)
		{
			MessageDialog.openError(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					Messages.Error,
					Messages.No_Accelerator_is_selected);
			return;
		}

		// With spill queues, or from interface version V4PTF5 on, starting is allowed even if no
		// table has replicated before.
		if (toStart && !mAccelerator.isUseSpillQueues())
		{
			StoredProcVersion version = mAccelerator.getStoredProcInterfaceVersion();
			
			if (version.compareTo(StoredProcVersion.V4PTF5) < 0)
			{
				boolean replicate = false;
				// The labelled break leaves both loops at the first table whose status has the
				// replication flag both set and true.
				out: for (AcceleratedSchema schema : mAccelerator.getChildren())
				{
					for (AcceleratedTable acceleratedTable : schema.getChildren())
					{
						TTableInformation info = acceleratedTable.getTableInformation();
						if (info != null)
						{
							TTableStatus status = info.getStatus();
							if (status != null && status.isReplicationStatus() && status.isSetReplicationStatus())
							{
								replicate = true;
								break out;
							}
						}
					}
				}
				// No table ever replicated: starting would have nothing to do, so the user is told
				// and no job is scheduled.
				if (!replicate)
				{
					String messageText =
							NLS.bind(Messages.Replication_can_not_be_started, mAccelerator.getName());

					MessageDialog.openInformation(
							PlatformUI.getWorkbench().getDisplay().getActiveShell(),
							Messages.Start_Replication,
							messageText);
					return;
				}
			}
		}

		CStopMode stopMode = null;

		if (!toStart)
		{
			StopReplicationDlg srd =
				new StopReplicationDlg(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			// If the accelerator is already stopping, the dialog offers only the immediate mode.
			if (mAccelerator.isReplicationStopping())
			{
				srd.setImmediateOnly(true);
			}

			// Cancelling the dialog leaves the accelerator flags untouched, because they are only
			// set below.
			if (srd.open() != Window.OK)
			{
				return;
			}
			stopMode = srd.getStopMode();
		}

		// The starting/stopping flag is set before scheduling so the UI shows the transition at
		// once; the job clears it in every outcome.
		if (toStart)
		{
			mAccelerator.setReplicationStarting();
		} else
		{
			mAccelerator.setReplicationStopping();
		}

		mIsRunning = true;

		StartStopReplicationJob job =
			new StartStopReplicationJob(mAccelerator, toStart, stopMode);
		job.setUser(mIsUserJob);
		job.schedule();

	}

	/**
	 * @return true: start, false: stop
	 */
	public boolean isToStart()
	{
		return mToStart;
	}

	/**
	 * Performs the start/stop replication
	 * 
	 */
	class StartStopReplicationJob extends Job
	implements Runnable
	{
		/** Accelerator. */
		private final AbstractAccelerator imAccelerator;
		/** true: start, false: stop. */
		private final boolean imToStart;
		/** Stop mode. */
		private final CStopMode imStopMode;

		/**
		 * @param accelerator
		 *            accelerator to start/stop replication.
		 * @param toStart
		 *            true: start, false: stop.
		 * @param stopMode
		 *            what kind of stop.
		 */
		StartStopReplicationJob(AbstractAccelerator accelerator, boolean toStart, CStopMode stopMode)
		{
			super(
					toStart ? Messages.Start_Replication : Messages.Stop_Replication);
			imAccelerator = accelerator;
			imToStart = toStart;
			imStopMode = stopMode;
		}

		/*
		 * @see
		 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor)
		{
			// Work units: 10 for the connection, 40 for the call, 10 for the status, 20 and 20 for
			// the two refreshes, 100 in all.
			SubMonitor submon = SubMonitor.convert(monitor, 100);
			ConnectionManager cm = null;
			StoredProcUtilities callSP = null;
			Connection connection = null;
			boolean clearFlag = true;

			try
			{
				IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
				CControlCommand ctrlCmd = modelFactory.createCControlCommand();
				if (imToStart)
					ctrlCmd.setStartReplication(XMLTypeFactory.eINSTANCE.createAnyType());
				else
				{
					CStopReplication csr = modelFactory.createCStopReplication();
					csr.setMode(imStopMode);
					ctrlCmd.setStopReplication(csr);
				}

				IConnectionProfile profile = imAccelerator.getParent().getProfile();
				StoredProcVersion version = imAccelerator.getStoredProcInterfaceVersion();

				// The control command carries the version of the stored procedure interface so the
				// accelerator interprets it in that format.
				ctrlCmd.setVersion(version.CTRL_CMD_VER);

				DatabaseLookupService.MultiLookupService mls =
					DatabaseLookupService.multiLookup(profile);
				cm = (ConnectionManager) mls.lookup(ConnectionManager.class);
				callSP = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);

				connection = cm.createSQLConnection(profile);

				submon.worked(10);

				StoredProcUtilities.MessageResult result =
					callSP.callAccelControlAcceleratorSP(
							version,
							connection,
							profile.getName(),
							imAccelerator.getName(),
							ctrlCmd,
							null);

				submon.worked(40);
				// Messages up to WARNING severity are folded into the status; a warning is shown
				// to the user below while the status is still returned.
				ErrorStatus status =
					StoredProcUtilities.createStatus2(
							result,
							"com.ibm.datatools.aqt.dse",
							MSeverity.WARNING);

				submon.worked(10);
				if (imToStart)
					imAccelerator.unsetReplicationStarting();
				else
					imAccelerator.unsetReplicationStopping();

				// From here the flag is already cleared, so finally must not clear it a second
				// time.
				clearFlag = false;
				// Only the accelerator and its tables are refreshed, reusing the open connection.
				Refresher.refreshAccelerator(imAccelerator, connection, profile.getName(), false, submon.newChild(20));
				Refresher.refreshAcceleratedTables(
						imAccelerator,
						connection,
						profile.getName(),
						submon.newChild(20),
						null);
				// no need to run full refresh

				if (status != null && status.getSeverity() == IStatus.WARNING)
					StatusManager.getManager().handle(status, StatusManager.SHOW);

				return status;
			} catch (CoreException e)
			{
				// The status from the CoreException is returned unchanged; the SQL message strings
				// read here are not used further.
				IStatus status = e.getStatus();

				Throwable throwable = e.getCause();
				if (throwable instanceof SQLException)
				{
					String message = ((SQLException) throwable).getMessage();
					String localMessage = ((SQLException) throwable).getLocalizedMessage();
				}
				return status;
			} catch (SQLException e)
			{
				String localMessage = e.getLocalizedMessage();
				String message = e.getMessage();

				return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e);
			} catch (IOException e)
			{
				return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e);
			} finally
			{
				// Clears the starting/stopping flag when the job failed before the normal path
				// reached it.
				if (clearFlag)
				{
					if (imToStart)
						imAccelerator.unsetReplicationStarting();
					else
						imAccelerator.unsetReplicationStopping();
				}

				monitor.done();

				ConnectionManager.close(null, null, connection);

				// This job is also the Runnable: after the job ends, run() below is executed on
				// the UI thread to refresh the action state.
				PlatformUI.getWorkbench().getDisplay().asyncExec(this);
			}
		}

		/**
		 * Re-enables the action in the UI.
		 */
		@Override
		public void run()
		{
			mIsRunning = false;
			// In fixed mode the state is rederived from the selection, so only toggle mode calls
			// update() here.
			if (mToggleMode)
			{
				update();
			}
		}
	}

	/**
	 * Stops replication. The action is only enabled if replication is in
	 * error state.
	 * 
	 */
	public static class StopReplicationAction extends StartStopReplicationAction
	{

		public StopReplicationAction(AbstractAccelerator accelerator)
		{
			super(accelerator);
			// The label is forced to stop after the super constructor's update() may have set
			// start.
			setText(mStop);
		}

		@Override
		public void update()
		{
			if (!mToggleMode)
			{
				throw new IllegalStateException("update" + " not allowed" + " if toggle mode" + " if off");
			}
			CReplicationInfo repInfo = mAccelerator.getReplicationInfo();
			if (null == repInfo)
			{
				setEnabled(false);
				mIsVisible = false;
				return;
			}
			// This subclass only ever stops; it is visible and enabled solely in the ERROR state.
			mToStart = false;
			setText(mStop);

			switch (repInfo.getState())
			{
			case CONFIGURED:
			case STARTED:
			case STARTING:
			case STOPPED:
			case STOPPING:
				setEnabled(false);
				mIsVisible = false;
				break;
			case ERROR:
				setEnabled(true);
				mIsVisible = true;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Return visibility.
	 * 
	 * @return <code>true</code> if menu entry is visible.
	 */
	public boolean isVisible()
	{
		return mIsVisible;
	}

	/**
	 * @return {@link #mIsUserJob}
	 */
	public boolean isUserJob()
	{
		return mIsUserJob;
	}

	/**
	 * Sets {@link #mIsUserJob}.
	 * 
	 * @param b
	 *            if false then schedule in background
	 */
	public void setUserJob(
			boolean b)
	{
		mIsUserJob = b;
	}

	@Override
	protected boolean updateSelection(IStructuredSelection sel)
	{
		if (mToggleMode)
		{
			// Selection-driven updating belongs to fixed mode; toggle mode is bound to one
			// accelerator at construction.
			throw new IllegalStateException("updateSelection" + " is not allowd" + " if toggle mode" + " is on");
		}

		Object selection = null;
		// Only a single selected accelerator is handled; empty, multiple or other selections fall
		// through and clear the accelerator.
		if (!sel.isEmpty() && sel.size() == 1)
		{
			selection = sel.getFirstElement();
			if (selection instanceof AbstractAccelerator)
			{
				mAccelerator = (AbstractAccelerator) selection;
				CReplicationInfo repInfo = mAccelerator.getReplicationInfo();
				if (repInfo != null)
				{
					// Visibility is set before the state check, so it stays true even when the
					// returned enablement is false.
					mIsVisible = true;
					switch (repInfo.getState())
					{
					case CONFIGURED:
						// no replication -> no start / stop
						return false;

					case STARTED:
					case STARTING:
					case STOPPING:
						// if replication is running or comming up - only action
						// stop is allowed
						return !mToStart;

					case STOPPED:
						// if replication is stopped - only action start is allowed
						return mToStart;

					case ERROR:
						// if replication stopped due to an error - start and stop are allowed
						return true;

					default:
						break;
					}
				}
			}
		}

		// Reached for every unhandled selection or state, so run() will then report that no
		// accelerator is selected.
		mAccelerator = null;
		mIsVisible = false;
		return false;
	}

	@Override
	public Action getAction(ISelection selection)
	{
		if (selection instanceof StructuredSelection)
		{
			selectionChanged((IStructuredSelection) selection);
		} else
		{
			selectionChanged(StructuredSelection.EMPTY);
		}
		// A null result means the entry is left out of the menu.
		if (isVisible() && isEnabled())
		{
			return this;
		}
		return null;
	}
}
