/*
 * Restores archived tables on an accelerator as a background Eclipse job, then refreshes those
 * tables in the local model. The constructor takes the connection profile, the stored procedure
 * interface version and the stored procedure helper from the accelerator, so run needs only the
 * restore specifications. While the stored procedure call is in progress, the job is registered as
 * a workbench listener, so closing the workbench first asks the user to confirm. If nothing
 * throws, the refresh runs after the call even when message handling turned the status into a
 * cancel.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

public class RestoreTablesJob extends Job implements IWorkbenchListener{

	final protected AbstractAccelerator mAccel;
	/**
	 * Restore specifications from the caller; each entry's schema and name are reused to build the
	 * table set for the refresh.
	 */
	private TTableRestoreSpecifications mSpecs;
	protected DatabaseLookupService.MultiLookupService mLookupSrv;
	protected IConnectionProfile mProfile;
	/**
	 * Captured once at construction; passed to the restore call and also supplies the table set
	 * version for the refresh.
	 */
	protected StoredProcVersion mSPVer;
	protected StoredProcUtilities mSPUtils;

	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$ 
			"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2017.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
			"Contract with Sample Vendor\n" + //$NON-NLS-1$ 
			"*************************************************************"; //$NON-NLS-1$
	/**
	 * Constructor
	 * 
	 * @param accel - accelerator
	 * @param specs - TableRestoreSpecifications
	 * 
	 */
	public RestoreTablesJob(AbstractAccelerator accel, TTableRestoreSpecifications specs) {
		super(NLS.bind(Messages.RestoreTablesJob_JobName, accel.getName(), accel.getParent().getName()));
		mAccel = accel;
		mProfile = mAccel.getParent().getProfile();
		mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
		mSPVer = mAccel.getStoredProcInterfaceVersion();
		mSPUtils = (StoredProcUtilities) mLookupSrv.lookup(StoredProcUtilities.class);
		mSpecs = specs;
	}
	/**
	 * Job implementation
	 * 
	 * @param monitor - IProgressMonitor
	 * @return IStatus - job status
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// The total is unknown because neither the restore call nor the refresh reports a count of
		// work units.
		monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
		Connection con = null;
		try {
			IStatus retStatus = Status.OK_STATUS;
			ConnectionManager connectionManager = (ConnectionManager) mLookupSrv.lookup(ConnectionManager.class);
			// A new connection is opened for each run and closed in the finally block, on success
			// and on every caught exception.
			con = connectionManager.createSQLConnection(mProfile);
			// Registering only around the stored procedure call means preShutdown questions the
			// user only while the restore itself is running.
			PlatformUI.getWorkbench().addWorkbenchListener(this);
			StoredProcUtilities.MessageResult msgRes = mSPUtils.callAccelArchiveRestoreTables(mSPVer, con, mProfile.getName(), mAccel.getName(), mSpecs, null);
			// A null message result leaves the status at OK; when handleMsgOut2 returns false the
			// job reports CANCEL but still goes on to the refresh below.
			if (msgRes != null) {
				msgRes.setParam("CallerName", getName()); //$NON-NLS-1$
				if(!StoredProcUtilities.handleMsgOut2(msgRes, "com.ibm.datatools.aqt.acceleditor")) { //$NON-NLS-1$
					retStatus = Status.CANCEL_STATUS;
				}
			}
			// Removed right after the call, so the workbench does not ask for confirmation during
			// the refresh.
			PlatformUI.getWorkbench().removeWorkbenchListener(this);
			// Refresh table set
			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			TTableSet tableSet = factory.createTTableSet();
			tableSet.setVersion(mSPVer.TABLE_SET_VER);
			// Each restore specification becomes one table reference with the same schema and
			// name; for example, specifications for S1.T1 and S2.T2 give a table set of two
			// references, so only the restored tables are refreshed.
			for (Iterator<TTableRestoreSpecification> i = mSpecs.getTable().iterator(); i.hasNext();) {
				TTableRestoreSpecification spec = i.next();
				TTableReference tableRef = factory.createTTableReference();
				tableRef.setName(spec.getName());
				tableRef.setSchema(spec.getSchema());
				tableSet.getTable().add(tableRef);
			}
			// The sub-monitor is tied to the job monitor, so refresh progress appears under this
			// job's task.
			Refresher.refreshAcceleratedTables(mAccel, con, mProfile.getName(), new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN), tableSet);
			return retStatus;
		} catch (SQLException e) {
			String message = e.getLocalizedMessage();
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", message, e); //$NON-NLS-1$
		} catch (IOException e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch (CoreException e) {
			// The exception's own status is returned unchanged, keeping its severity and plug-in
			// id.
			return e.getStatus();
		} catch (Exception e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			monitor.done();
			ConnectionManager.close(null, null, con);
			// Repeated here so the listener is also removed when the call or the refresh threw
			// before the earlier removal.
			PlatformUI.getWorkbench().removeWorkbenchListener(this);
		}
	}
	@Override
	public void postShutdown(IWorkbench workbench) {

	}
	/**
	 * Called by the workbench before it closes while this job is registered; shows a Yes/No
	 * question naming the accelerator, with Yes as the default button. MessageDialog.open returns
	 * the index of the pressed button, and Yes is index 0, which equals Window.OK, so only Yes
	 * lets the shutdown go ahead and No returns false.
	 */
	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		// Get the active shell
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(); // get the shell and pass it to this method below
		String[] dialogButtonLabels = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
		MessageDialog dialog = new MessageDialog(shell, Messages.RestoreTablesJob_ConfirmWorkbenchClose,
				null, NLS.bind(Messages.RestoreTablesJob_ConfirmMessage, mAccel.getName()), MessageDialog.QUESTION, dialogButtonLabels, 0);
		// Actually pop the dialog
		int result = dialog.open();
		// Return true if the answer is yes, the exit should happen
		return result == Window.OK ? true : false;
	}
}
