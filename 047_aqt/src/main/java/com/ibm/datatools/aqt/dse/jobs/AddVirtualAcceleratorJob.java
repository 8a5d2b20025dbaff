/*
 * Adds a virtual accelerator by calling VirtualAcceleratorsManager on a connection opened from the
 * profile. If administration tables exist, it creates data warehouse information for it, then
 * refreshes the Server Explorer and shows a success status. The job's run records in mError
 * whether it failed. The Runnable run reads that flag and shows an information box only after an
 * error-free job run. Because it builds an SWT MessageBox on the workbench shell, it must execute
 * on the display thread.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Job for adding a virtual accelerator.
 */
public class AddVirtualAcceleratorJob extends Job implements Runnable {

	private final IConnectionProfile mProfile;
	private final String mAccelName;
	private final AcceleratorCategory mAcceleratorCategoryTreeNode;
	/**
	 * Reset at the start of every job run and set only when an exception reaches the outer catch.
	 * Before any job run it is false, so run() would show the box.
	 */
	private boolean mError;

	/**
	 * Constructor
	 * 
	 * @param Name the job name
	 * @param AccelerationName the name of the virtual accelerator
	 * @param conProf the connection profile
	 * @param aParent the accelerator category node
	 */
	public AddVirtualAcceleratorJob(String Name, String AccelerationName, IConnectionProfile conProf,
			AcceleratorCategory aParent) {
		super(Name);
		this.mAccelName = AccelerationName;
		this.mProfile = conProf;
		this.mAcceleratorCategoryTreeNode = aParent;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {

		mError = false;
		// The SubMonitor splits 100 units into 10 after connecting, 70 after adding and 20 after
		// the refresh.
		SubMonitor progress = SubMonitor.convert(monitor, this.getName(), 100);
		IStatus result = org.eclipse.core.runtime.Status.OK_STATUS;

		try {

			DatabaseLookupService.MultiLookupService sv = DatabaseLookupService.multiLookup(mProfile);
			final ConnectionManager connMan = sv.lookup(ConnectionManager.class);
			Connection conn = connMan.createSQLConnection(mProfile);
			try {

				progress.worked(10);

				VirtualAcceleratorsManager vam = sv.lookup(VirtualAcceleratorsManager.class, conn);
				vam.addVirtualAccelerator(mAccelName, mProfile.getName());

				progress.worked(70);

				// Initialize IIA Administration Tables
				final ATSUtility ats = sv.lookup(ATSUtility.class);
				if (ats != null) {
					// IIA Administration Table was found.
					DWAInfoUtility dwaInfo = sv.lookup(DWAInfoUtility.class);
					// Unlike the start of the data warehouse information elsewhere, this passes
					// true and never stops the accelerator afterwards.
					dwaInfo.startNewAccelerator(mAccelName, mProfile, true);
				}

				monitor.worked(10);

				// refresh the Server Explorer
				IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(
						this.mAcceleratorCategoryTreeNode.getParent());

				progress.worked(20);

				final Status status = new DwaStatus(IStatus.OK, "com.ibm.datatools.aqt.dse", NLS.bind( //$NON-NLS-1$
						DSEMessages.AddVirtualAcceleratorJob_SuccessMessage, mAccelName, mProfile.getName()));
				StatusManager.getManager().handle(status, StatusManager.SHOW);

			} catch (SQLException e) {
				e.getLocalizedMessage();
				throw e;
			} finally {
				// The connection is closed on success and on failure. An SQLException from close
				// also reaches the outer catch and becomes an ERROR result.
				conn.close();
			}

		} catch (Exception e) {
			mError = true;
			// Returned as the job result. The success status is not shown, because the exception
			// skips that step.
			result = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$

		}

		return result;

	}

	@Override
	public void run() {

		// After a failed job run no success box appears; the error is carried only by the job's
		// result.
		if (mError) {
			return;
		}

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION);
		mb.setText(this.getName());
		mb.setMessage(NLS.bind(DSEMessages.AddVirtualAcceleratorJob_SuccessMessage, mAccelName, mProfile.getName()));
		mb.open();
	}

}
