package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.datamovement.deployment.GroupCheckDataRunnable;
import com.ibm.datatools.om.datamovement.deployment.GroupDDLDeployRunnable;
import com.ibm.datatools.om.datamovement.deployment.GroupDataDeployRunnable;
import com.ibm.datatools.om.datamovement.deployment.GroupDeployRunnable;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Deploys a movement to its target: its DDL statements, group by group, then (when the options copy
 * data) the rows of the source tables into the target tables, checked afterwards on z/OS; one group
 * deploy job at a time, its results in the SQL results view.
 */
public class DeploymentController {

	private static DeploymentController _INSTANCE = null;

	private GroupDeployRunnable groupDeployJob = null;

	public static DeploymentController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new DeploymentController();
		}
		return _INSTANCE;
	}

	private DeploymentController() {
	}

	/** Whether a group deploy job is still waiting or running. */
	public boolean checkGroupDeployJobStatus() {
		return groupDeployJob != null && groupDeployJob.getState() != Job.NONE;
	}

	/**
	 * Deploys the DDL statements and, when the options copy data, the data of the target tables.
	 * Unless runInBackground, waits for the deployment and tells whether all of it succeeded.
	 */
	public boolean ddlAndDataDeployment(OMOptionsInfo omOptionsInfo, SQLObject[] targetSQLObjects,
			List<String[]> ddlStmts, IProgressMonitor monitor, boolean runInBackground) throws Exception {
		return deploy(omOptionsInfo, omOptionsInfo.isCopyDatabaseObjandData() ? targetSQLObjects : null, ddlStmts, monitor, runInBackground);
	}

	/**
	 * Deploys the DDL statements of a test data subset paste (its data goes by the extract file).
	 */
	public boolean optimDeployment(OMOptionsInfo omOptionsInfo, List<String[]> ddlStmts, IProgressMonitor monitor,
			boolean runInBackground) throws Exception {
		return deploy(omOptionsInfo, null, ddlStmts, monitor, runInBackground);
	}

	private boolean deploy(OMOptionsInfo omOptionsInfo, SQLObject[] dataTargets, List<String[]> ddlStmts,
			IProgressMonitor monitor, boolean runInBackground) throws Exception {
		OMUtil.handleNullMonitor(monitor);
		String displayName = OMMessages.DEPLOY_Objects;
		String consumerName = omOptionsInfo.getTargetConnectionInfo().getName();
		GroupDeployRunnable group = new GroupDeployRunnable(displayName, consumerName, omOptionsInfo);
		group.setParentMonitor(monitor);
		for (String[] stmts : ddlStmts) {
			if (stmts != null && stmts.length > 0)
				group.addJob(new GroupDDLDeployRunnable(omOptionsInfo, stmts, displayName, consumerName));
		}
		if (dataTargets != null) {
			group.addJob(new GroupDataDeployRunnable(displayName, consumerName, omOptionsInfo, dataTargets));
			if ("DB2 UDB zSeries".equalsIgnoreCase(omOptionsInfo.getTrgtVendor())) //$NON-NLS-1$
				group.addJob(new GroupCheckDataRunnable(displayName, consumerName, omOptionsInfo, dataTargets));
		}
		groupDeployJob = group;
		group.schedule();
		if (runInBackground)
			return true;
		group.join();
		IStatus result = group.getResult();
		return result != null && result.getSeverity() == IStatus.OK;
	}
}
