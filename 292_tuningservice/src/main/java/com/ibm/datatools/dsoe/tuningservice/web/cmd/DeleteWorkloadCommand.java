/*
 * Deletes a named workload on the data server that the profile's connection reaches, after
 * checking that the workload exists. A missing workload and a failed connection are both answered
 * with an error result. Any other failure is thrown on to the caller, and the platform service
 * wraps it in a TuningServiceException.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Deletes a workload of the data server (with its statements, tasks and results, as the workload
 * control center deletes a workload).
 */
public class DeleteWorkloadCommand implements ServiceExecutor {

	private static final String CLASS_NAME = DeleteWorkloadCommand.class.getName();

	private final String workloadName;

	public DeleteWorkloadCommand(String workloadName) {
		this.workloadName = workloadName;
	}

	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {
		final String METHOD = "TuningResult execute(ConnectionInfo connInfo)"; //$NON-NLS-1$
		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			// Looked up first so that a name with no workload gets the INPUT_WORKLOAD_NOT_FOUND
			// error naming it, and deleteWorkload is called only for a workload that exists.
			if (WorkloadControlCenterFacade.getWorkload(conn, workloadName) == null) {
				return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_WORKLOAD_NOT_FOUND", //$NON-NLS-1$
						new Object[] { workloadName }));
			}
			WorkloadControlCenterFacade.deleteWorkload(conn, workloadName);
			// Code 0 with no message marks a completed delete.
			return new TuningResult(0);
		} catch (ConnectionFailException e) {
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD, "Fail to connect to data server", e); //$NON-NLS-1$
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("CONN_FAILED"), e); //$NON-NLS-1$
		}
	}
}
