package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * A class concretizing the \p <code>org.eclipse.core.runtime.jobs.Job</code> class
 * which implements the \p <code>run(IProgressMonitor)</code> method.
 * This method calls the stored procedure <code>ACCEL_DROP_MART</code> which
 * drops the specified mart in the accelerator.
 *
 */
public class DropMartJob extends Job implements Runnable {
	// attributes
	private final DeployedMart[] mMarts;
	
	/**
	 * Taken from the first mart only; every mart in the array is assumed to belong to this same
	 * accelerator.
	 */
	private final AbstractAccelerator mAccelerator;
	
	private final IConnectionProfile mConnectionProfile;
	
	/* message output received from the stored
	 * procedure<br> <code>ACCEL_DROP_MART</code>
	 */
	private MMessageOutput mMsgOut;
	
	/**
	 * Selects the single summary message box instead of the per-mart one; set from outside through
	 * setMultiple.
	 */
	private boolean isMultiple;
	
	/**
	 * Set once the loop reaches the final mart so that the result dialog is scheduled only once.
	 */
	private boolean isLast;
	
	/**
	 * Constructor method
	 * 
	 * @param name the name of the job
	 * @param marts the marts to drop
	 */
	public DropMartJob(final String name, final DeployedMart[] marts) {
		super(name);
		mMarts = marts;
		// An empty marts array fails here with an index exception.
		mAccelerator = marts[0].getAccelerator();
		mConnectionProfile = mAccelerator.getParent().getProfile();
		mMsgOut = null;
		isMultiple = false;
		isLast = false;
		
		/*
		 * @see org.eclipse.core.runtime.jobs.Job#setUser(boolean)
		 * @see org.eclipse.core.runtime.jobs.Job#setSystem(boolean)
		 */
		setUser(false);
		// Neither user nor system job: runs in the background without a progress dialog but stays
		// visible in the progress view.
		setSystem(false);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Connection connection = null;
		
		/* share of the total work for each mart */
		final int workPerMart = 100/mMarts.length;
		
		SubMonitor smonitor = null;

		if (mMarts.length > 1) {
			smonitor = SubMonitor.convert(monitor, DSEMessages.DropMartJob_DroppingMultipleMarts, 100);
		} else {
			smonitor = SubMonitor.convert(monitor, NLS.bind(DSEMessages.RemoveAcceleratorJob_DroppingMartProgress, mMarts[0].getName()), 100);
		}
		
		/* iterating through the array of marts */
		for (int i = 0; i < mMarts.length; i++) {
			// Updates the label on the outer monitor for each mart; the submonitor label is only
			// set once above.
			monitor.setTaskName(NLS.bind(DSEMessages.RemoveAcceleratorJob_DroppingMartProgress, mMarts[i].getName()));
			
			if (i == (mMarts.length - 1)) {
				setLast();
			}
			
			final DeployedMart mart = mMarts[i];
			
			try {
				try {
					// A new connection is opened for every mart and closed in the finally block
					// below.
					connection =
							((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(mConnectionProfile)).getConnectionManager().createSQLConnection(mConnectionProfile);
				} catch (CoreException e1) {
					smonitor.setCanceled(true);
					// Stops the whole job; marts after this one are not dropped.
					return e1.getStatus();
				}
				// Splits each mart's share 70/20/10 between drop, refresh and wrap-up; e.g. 33
				// units give 23, 6 and 3.
				doDropMart(connection, new SubProgressMonitor(smonitor, (int)(workPerMart*0.7)), mart);
				Refresher.getInstance(mart).refreshMart(mart, connection, mConnectionProfile.getName(), smonitor.newChild((int)(workPerMart*0.2)));

				if (isLast) {
					// Runs this job's run() on the UI thread after the last mart, showing the
					// message box or handling mMsgOut.
					PlatformUI.getWorkbench().getDisplay().asyncExec(this);
				}
				/* all work done*/
				smonitor.worked((int)(workPerMart*0.1));
			} catch (Exception e) {
				// Any failure ends the job with an error; earlier marts stay dropped and later
				// ones are skipped.
				return new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
			} finally {
				/* closing */
				if (connection != null) {
					try {
	                    connection.close();
                    } catch (SQLException e) {
                    }
				}
			}
		}	
		monitor.done();
		return Status.OK_STATUS;
	}
	
	/**
	 * drops the mart, calling the stored procedure <code>ACCEL_DROP_MART</code>
	 * for an accelerator or the virtual accelerators manager for a virtual accelerator
	 * 
	 * @param connection open connection to database
	 * @param monitor subprogressmonitor to handle job 
	 * @param mart the mart to drop
	 * @throws Exception
	 */
	public void doDropMart(final Connection connection, final SubProgressMonitor monitor, final DeployedMart mart) throws Exception 
	{
		ErrorHandler.logInfo(NLS.bind(DSEMessages.DropMartJob_logInfo, new Object[] {mart.getName(), mart.getParent().getName(), mConnectionProfile.getName()}));
		
		if (mAccelerator instanceof Accelerator) {
		
			// Only the stored procedure path reports progress here; the virtual path passes the
			// monitor on.
			monitor.beginTask("", 100); //$NON-NLS-1$
			
			// Keeps the stored procedure output so that run() can show it on the UI thread; each
			// mart overwrites the previous output unless that one reports errors.
			final MMessageOutput msgOut = ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(mConnectionProfile)).getStoredProcUtilities()
					.callAccelDropMartSP(connection, mConnectionProfile.getName(), mart.getAccelerator().getName(), mart.getName(), null);
			if (!AbstractStoredProcUtilities.containsErrors(mMsgOut)) {
				mMsgOut = msgOut;
			}

			monitor.worked(100);
			monitor.done();
		}
		else if(mAccelerator instanceof VirtualAccelerator) {
			
			try {
				((DatabaseUtilityFactory)DatabaseUtilityFactory.FACTORY.getInstance(mConnectionProfile))
						.getVirtualAcceleratorsManager(connection).removeMartFromVirtualAccelerator(mAccelerator.getName(), mart.getName(), monitor);
			} catch (CoreException e) {
				// Wrapped so that the caller's generic catch turns it into an error status.
				throw new Exception(e);
			}
		}
		
		else {
			throw new UnsupportedOperationException(DSEMessages.DropMartJob_AccDoesntExist);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// mMsgOut is only set on the stored procedure path, so virtual accelerators skip straight
		// to the message box.
		if (mMsgOut != null) {
			
			((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(mConnectionProfile)).getStoredProcUtilities();
			
			/*
			 * If msgOut contains an Exception, it is handled by
			 * <code>AbstractStoredProcUtilities.handleMsgOut</code>
			 * method.
			 */
			if (!AbstractStoredProcUtilities.handleMsgOut(mMsgOut, "com.ibm.datatools.aqt.dse")) { //$NON-NLS-1$
				// No success message when message output handling reports a failure.
				return;
			}
		}
		
		/* display a message box to indicate the mart was dropped */
		if (!isMultiple) {
			final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			final MessageBox box = new MessageBox(shell);
			box.setText(NLS.bind(DSEMessages.RemoveAcceleratorJob_DroppingMartProgress, mMarts[0].getName()));
			box.setMessage(NLS.bind(DSEMessages.DropMartJob_SuccesMessage, mMarts[0].getName(), mConnectionProfile.getName()));
			box.open();
		}
		else {
			final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			final MessageBox box = new MessageBox(shell);
			box.setText(DSEMessages.DropMartJob_DroppingMultipleMarts);
			box.setMessage(NLS.bind(DSEMessages.DropMartJob_MultipleMartsDropped, mConnectionProfile.getName()));
			box.open();
		}
	}
	
	@Override
	protected void canceling() {
		// A failed run cancels the monitor from the job's own thread, where there is no
		// workbench window to show the notice in.
		if (Display.getCurrent() == null) {
			super.canceling();
			return;
		}
		// Shown on cancel, then normal cancellation proceeds.
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		final MessageBox box = new MessageBox(shell, SWT.ICON_INFORMATION);
		box.setText(getName());
		box.setMessage(DSEMessages.AddAcceleratorJob_CancelLongRunningTaskMsg);
		box.open();
		super.canceling();
	}

	/**
	 * if multiple marts are dropped, a single summary message box is displayed
	 */
	public void setMultiple() {
		isMultiple = true;
	}
	
	/**
	 * marks the current mart as the last one; the message box is displayed after it is dropped
	 */
	private void setLast() {
		isLast = true;
	}
}
