/*
 * Fills in the last load and last update timestamps of a set of deployed marts from the
 * accelerator's administrative task list, as a background job. The task list is fetched once and
 * then searched for each mart through ATSUtility, over one SQL connection from the category's
 * profile. A timestamp is written only when the matching task, its status and its end time all
 * exist, so missing data leaves the mart's previous value in place.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;

import java.sql.Connection;
import java.sql.Timestamp;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class UpdateDeployedMartTimesJob extends Job {
	
	private final String mAcceleratorName;
	private final DeployedMart[] mMartArray;
	private final AcceleratorCategory mAccelCat;
	
	public UpdateDeployedMartTimesJob(String acceleratorName, DeployedMart[] dmArray, AcceleratorCategory accelCat){
		super(DSEMessages.UPDATE_DEPLOYED_MART_TIMES);
		mAcceleratorName = acceleratorName;
		mMartArray = dmArray;
		mAccelCat = accelCat;
		setSystem(false);
		setUser(false);
	}

	/**
	 * Queries the collection of ATS admin tasks and sets the last load and update times for each given DeployedMart based on the 
	 * most recent load and update task for each mart
	 * 
	 * 
	 * @param monitor the progress monitor of this job
	 * @return a org.eclipse.core.runtime.IStatus object that indicates the task is done
	 * 
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// One unit for fetching the task list plus two per mart (load and update); for example, 3
		// marts give 7 units.
		monitor.beginTask(getName(), mMartArray.length * 2 + 1);
		try{
			// A CoreException while getting the factory, the connection or the task list ends the
			// job with that exception's status.
			DatabaseUtilityFactory DUF = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(mAccelCat.getParent());
			Connection con = DUF.getConnectionManager().getSQLConnection(mAccelCat.getProfile());
			AdminTask[] allATs = mAccelCat.getAllTasks();
			monitor.worked(1);
			for (DeployedMart dm:mMartArray){
				AdminTask latestLoad = null;
				Timestamp latestLoadTime = null;
				latestLoad = ATSUtility.getLastLoadFor(dm.getName(), mAcceleratorName, con, allATs);
				
				// A missing latest load task, status or end timestamp leaves the mart's stored
				// load time unchanged.
				if (latestLoad != null) {
					AdminTask.AdminTaskStatus status = latestLoad.getAdminTaskStatus();
					if (status != null) {
						latestLoadTime = status.getEndTimestamp();
						if (latestLoadTime != null){
							dm.setLastLoadTime(latestLoadTime);
						}
					}
				}
				monitor.worked(1);
				
				AdminTask latestUpdate = null;
				Timestamp latestUpdateTime = null;
				latestUpdate = ATSUtility.getLastUpdateFor(dm.getName(), mAcceleratorName, con, allATs);
				// Same null checks as for the load time, applied to the most recent update task.
				if (latestUpdate != null){
					AdminTask.AdminTaskStatus status = latestUpdate.getAdminTaskStatus();
					if (status != null){
						latestUpdateTime = status.getEndTimestamp();
						if (latestUpdateTime != null){
							dm.setLastUpdateTime(latestUpdateTime);
						}
					}
				}
				
				monitor.worked(1);
			}
		} catch (CoreException e){
			return e.getStatus();
		} 
		
		return Status.OK_STATUS;
	}

}
