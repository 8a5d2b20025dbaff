package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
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

/**
 * This job calls the accelArchiveTables stored procedure for the given
 * table archiving specifications and refreshes the affected tables afterwards.
 *
 */
public class ArchiveTablesJob extends Job implements IWorkbenchListener
{
	/** the accelerator whose tables are archived */
	protected final AbstractAccelerator mAccel;

	/** The archiving specifications input for the archiving task */
	private TTableArchivingSpecifications mSpecs;

	/** helper service class for obtaining common configuration utilities */
	protected DatabaseLookupService.MultiLookupService mLookupSrv;

	/** connection profile object for the accelerator */
	protected IConnectionProfile mProfile;

	/** version of the stored procedures interface of the accelerator */
	protected StoredProcVersion mSPVer;

	/** Stored procedure communications utility */
	protected StoredProcUtilities mSPUtils;
	
	/**
	 * @param _accel the accelerator whose tables are archived
	 * @param _specs the archiving specifications
	 */
	public ArchiveTablesJob(AbstractAccelerator _accel, TTableArchivingSpecifications _specs)
	{
		super(NLS.bind(Messages.ArchiveTablesJob_JobName, _accel.getName(), _accel.getParent().getName()));

		mAccel = _accel;

		// The profile, lookup service, interface version and stored procedure utilities are
		// resolved once here, at construction time, not when the job runs.
		mProfile = mAccel.getParent().getProfile();
		mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
		mSPVer = mAccel.getStoredProcInterfaceVersion();
		mSPUtils = (StoredProcUtilities)mLookupSrv.lookup(StoredProcUtilities.class);

		mSpecs = _specs;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
		IStatus status = Status.OK_STATUS;
		Connection conn = null;

		try
		{
			// acquire the target DB2 connection profile from the accelerator
			ConnectionManager mConnMgr =
				(ConnectionManager)mLookupSrv.lookup(ConnectionManager.class);

			// create a connection
			conn = mConnMgr.createSQLConnection(mProfile);

			//Adding workbench shutdown listener, so that the user is asked for
			//confirmation before shutting down the platform while accelArchiveTables is running.
			PlatformUI.getWorkbench().addWorkbenchListener(this);

			//archive the accelerator table specifications from the model
			StoredProcUtilities.MessageResult result =
				mSPUtils.callAccelArchiveTables(mSPVer, conn, mProfile.getName(), mAccel.getName(),
					mSpecs, null);
			// A null result skips message handling and the status stays OK.
			if (result != null)
			{
				result.setParam("CallerName", getName()); //$NON-NLS-1$
				if (!StoredProcUtilities.handleMsgOut2(
					result, "com.ibm.datatools.aqt.acceleditor"))
				{
					status = Status.CANCEL_STATUS;
				}
			}

			// Removed right after the call, since the refresh that follows needs no confirmation;
			// the finally block removes it again for the error paths, so the removal must tolerate
			// an unregistered listener.
			PlatformUI.getWorkbench().removeWorkbenchListener(this);

			// now, refresh our model wrt archiving below

			// build a table set object to use to gather the info about the
			// tables we have altered
			IsaoModelFactory factory =
				IsaoModelFactory.eINSTANCE;
			TTableSet tableSet = factory.createTTableSet();
			tableSet.setVersion(mSPVer.TABLE_SET_VER);
			// The refresh set holds one reference per archive specification, taken from the input
			// specs rather than the stored procedure result.
			for (Iterator i = mSpecs.getTable().iterator(); i.hasNext();) {
				// the table set must also consist of fully qualified names, but
				// at least for now, we use the schema that was specified in the
				// table specification we are using to drive the prepare table
				// statements
				TTableArchiveSpecification spec = (TTableArchiveSpecification)i.next();
				TTableReference tr = factory.createTTableReference();
				tr.setName(spec.getName());
				tr.setSchema(spec.getSchema());
				tableSet.getTable().add(tr);
			}

			// The refresh runs even when message handling returned cancel.
			Refresher.refreshAcceleratedTables(
				mAccel, conn, mProfile.getName(),
				new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN),
				tableSet);

		}
		catch(SQLException sqle)
		{
			String msg = sqle.getLocalizedMessage();
			status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", msg, sqle); //$NON-NLS-1$
		}
		catch (IOException ioe)
		{
			status = new DwaStatus(IStatus.ERROR,
				"com.ibm.datatools.aqt.acceleditor", ioe.getLocalizedMessage(), ioe);		//$NON-NLS-1$
		}
		catch (CoreException e)
		{
			status = e.getStatus();
		}
		catch (Exception ex)
		{
			status = new DwaStatus(IStatus.ERROR,
				"com.ibm.datatools.aqt.acceleditor", ex.getLocalizedMessage(), ex);		//$NON-NLS-1$
		}
		finally
		{
			monitor.done();
			ConnectionManager.close(null,
				null, conn);

			PlatformUI.getWorkbench().removeWorkbenchListener(this);
		}

		return status;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchListener#postShutdown(org.eclipse.ui.IWorkbench)
	 */
	public void postShutdown(IWorkbench workbench)
	{
		// placeholder, nothing to do
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchListener#preShutdown(org.eclipse.ui.IWorkbench, boolean)
	 */
	public boolean preShutdown(IWorkbench workbench, boolean forced)
	{
		// Returning true lets the workbench shut down; false vetoes it.
		boolean bShutdown = true;

		// get an active shell
		Shell shell = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getShell();
		
		// Yes is button 0 and the default; open returns its index, so a return of Window.OK, which
		// is 0, means Yes.
		MessageDialog warningDlg = new MessageDialog(shell,
			Messages.ArchiveTablesJob_ConfirmPlatformExit, null,
			NLS.bind(Messages.ArchiveTablesJob_ConfirmPlatformExitQuestion, mAccel.getName()),
			MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,
				IDialogConstants.NO_LABEL}, 0);

		if (warningDlg.open() == Window.OK)
		{
			bShutdown = true;
		}
		else
		{
			bShutdown = false;
		}


		return bShutdown;
	}

}
