package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadControlCenterLUW;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * Defines the tasks of a workload for the workload management screens: the z/OS tasks through the
 * workload control center facade, the LUW tasks through the LUW workload control center. The tasks
 * are defined, not scheduled: the caller schedules them.
 */
public class DefineTaskCenter {

	/**
	 * An explain task of a z/OS workload; the context is the tuning project's the task is defined
	 * from.
	 */
	public static Task createExplainTask(Connection con, Workload workload, ExplainType explainType,
			Timestamp explainThreshold, Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan,
			Properties explainParameters, IContext context) throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		return WorkloadControlCenterFacade.createExplainTask(con, workload.getName(), explainType, explainThreshold,
				startTime, consolidateAccessPlan, explainParameters);
	}

	/**
	 * An explain task of an LUW workload; its EXPLAIN_TYPE property tells where the explain
	 * information is gathered from, the notifiable (may be null) hears its progress.
	 */
	public static Task createExplainTaskLUW(Connection con, Workload workload, Properties explainParameters,
			Notifiable notifiable, IContext context) throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		return new WorkloadControlCenterLUW().createExplainTask(con, workload, explainParameters, notifiable);
	}

	/** A capture task of an LUW workload from one of its sources. */
	public static Task createCaptureTaskLUW(Connection con, String workloadName, String sourceName,
			Timestamp startTime, Timestamp endTime, int interval, CaptureType captureType,
			ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, Notifiable notifiable,
			IContext context) throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		return new WorkloadControlCenterLUW().createCaptureTask(con, workloadName, sourceName, startTime, endTime,
				interval, captureType, consolidateAccessPlan, keepOldStmt, notifiable);
	}
}
