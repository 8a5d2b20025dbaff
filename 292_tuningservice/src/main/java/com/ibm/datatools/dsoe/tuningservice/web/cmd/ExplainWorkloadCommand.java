/*
 * Starts an explain of every statement of a workload as a workload control center task and answers
 * with the new task's id. The optional schema goes to the task as its SCHEMA parameter; dbType is
 * used only in the log line. A failed connection and a workload reported as not found come back as
 * error results; other failures propagate to the caller.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Explains every statement of a workload: an explain task of the workload control center, which the
 * workload's scheduler runs, with the schema (the SCHEMA special register) the request gives. The
 * answer's message is the task's id.
 */
public class ExplainWorkloadCommand implements ServiceExecutor {

	private static final String CLASS_NAME = ExplainWorkloadCommand.class.getName();

	private final String workloadName;

	private final String dbType;

	private final String schema;

	public ExplainWorkloadCommand(String workloadName, String dbType, String schema) {
		this.workloadName = workloadName;
		this.dbType = dbType;
		this.schema = schema;
	}

	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {
		final String METHOD = "TuningResult execute(ConnectionInfo connInfo)"; //$NON-NLS-1$
		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			Properties parameters = new Properties();
			// With no schema given, the parameters stay empty, so the task gets no SCHEMA entry.
			if (schema != null) {
				parameters.setProperty("SCHEMA", schema); //$NON-NLS-1$
			}
			// EXPLAIN_ALL covers every statement of the workload, and ConsolidateAccessPlan.NONE
			// is passed as the consolidation choice.
			Task task = WorkloadControlCenterFacade.createExplainTask(conn, workloadName, ExplainType.EXPLAIN_ALL, null,
					null, ConsolidateAccessPlan.NONE, parameters);
			PlatformServiceProvider.getPlatformService().logInfo(CLASS_NAME, METHOD,
					"Explain task " + task.getId() + " of workload " + workloadName + " (" + dbType + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			TuningResult result = new TuningResult(0);
			// The id is sent as text; for example, a task id of 42 gives the message "42".
			result.setMessage(String.valueOf(task.getId()));
			return result;
		} catch (ConnectionFailException e) {
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD, "Fail to connect to data server", e); //$NON-NLS-1$
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("CONN_FAILED"), e); //$NON-NLS-1$
		} catch (ResourceNotFoundException e) {
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_WORKLOAD_NOT_FOUND", //$NON-NLS-1$
					new Object[] { workloadName }), e);
		}
	}
}
