package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.utilities.ConnectionManager;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This job is responsible for removing all specified admin tasks for a given category.
 *
 */
public class RemoveAdminTaskJob extends Job {
	/**
	 * Task names removed in order; an empty array removes nothing and returns OK.
	 */
	private final String[] mTaskNames;

	private final AcceleratorCategory mAccelCat;

	/**
	 * @param name
	 *            , name of the job
	 * @param taskNames
	 *            , the names of all admin tasks to delete
	 * @param accelCat
	 *            , the accelerator category from which the tasks will be removed
	 */
	public RemoveAdminTaskJob(String name, String[] taskNames, AcceleratorCategory accelCat) {
		super(name);
		mTaskNames = taskNames;
		mAccelCat = accelCat;
	}

	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		Connection connection = null;
		try {

			connection =
							((DatabaseUtilityFactory)DatabaseUtilityFactory.FACTORY.getInstance(mAccelCat.getParent())).getConnectionManager().createSQLConnection(mAccelCat.getProfile());

			for (int i = 0; i < mTaskNames.length; i++) {

				// delete each given admin task, stopping at the first error
				IStatus tempStatus = ATSUtility.removeAdminTask(mTaskNames[i], connection);

				// The first error stops the loop; tasks removed before it stay removed.
				if (tempStatus.getSeverity() == IStatus.ERROR) {
					return tempStatus;
				}
				// The category is updated only after the scheduler removal succeeded, keeping the
				// two in step.
				mAccelCat.removeAdminTask(mTaskNames[i]);
			}
			return status;
		} catch (Exception e) {
			return new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			// close when finished
			ConnectionManager.close(null, null, connection);
		}
	}
}
