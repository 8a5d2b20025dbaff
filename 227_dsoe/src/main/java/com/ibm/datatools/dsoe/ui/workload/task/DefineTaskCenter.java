package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ITaskStartEndTimeChangedListener;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadControlCenterLUW;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadTaskTablePanel;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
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

	/**
	 * A capture task of a z/OS workload from one of its sources (a cache capture: once, repeated or
	 * scheduled).
	 */
	public static Task createCaptureTask(Connection con, String workloadName, String sourceName,
			Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, int interval,
			CaptureType captureType, boolean consolidateRuntimeInfo, boolean startTraceBeforeCapture,
			boolean stopTraceAfterCapture, int warmUpTime, ConsolidateAccessPlan consolidateAccessPlan,
			boolean keepOldStmt, boolean consolidateLiteralValue, List dataSharingMembers, IContext context)
			throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		return WorkloadControlCenterFacade.createCaptureTask(con, workloadName, sourceName, startTime, endTime,
				consolidationTime, interval, captureType, consolidateRuntimeInfo, startTraceBeforeCapture,
				stopTraceAfterCapture, warmUpTime, consolidateAccessPlan, keepOldStmt, consolidateLiteralValue,
				dataSharingMembers);
	}

	/** An analyze task of a z/OS workload: the processor (an advisor) run with the parameters. */
	public static Task createAnalyzeTask(Connection con, Workload workload, Timestamp startTime,
			WorkloadProcessor processor, Properties parameters, IContext context) throws DataAccessException,
			ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		return WorkloadControlCenterFacade.createAnalyzeTask(con, workload.getName(), startTime, processor, parameters);
	}

	/** An analyze task of an LUW workload: the processor of the given analysis kind run with the parameters. */
	public static Task createAnalyzeTaskLUW(Connection con, Workload workload, Timestamp startTime, AnalyzeType type,
			WorkloadProcessor processor, Properties parameters, IContext context) throws DataAccessException,
			ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		return new WorkloadControlCenterLUW().createAnalyzeTask(con, workload, startTime, type, processor, parameters);
	}

	/**
	 * The task panel the workload's tasks are shown in (kept in the session under the workload's
	 * ID), or null when none is open.
	 */
	private static WorkloadTaskTablePanel getTaskPanel(IContext context, int workloadId) {
		return (WorkloadTaskTablePanel) context.getSession().getAttribute(
				"WORKLOAD_INVOKE_TO_TASK_PANEL_" + String.valueOf(workloadId));
	}

	/** Tells the workload's task panel, when open, that a task's status changed. */
	public static class TaskStatusChangedListener implements ITaskStatusChangedListener {
		private IContext context;
		private int workloadId;

		public TaskStatusChangedListener(IContext context, int workloadId) {
			this.context = context;
			this.workloadId = workloadId;
		}

		public void handleTaskStatusChanged(Task task, EventStatusType updatedStatus) {
			WorkloadTaskTablePanel panel = getTaskPanel(context, workloadId);
			if (panel != null)
				panel.handleTaskStatusChanged(task, updatedStatus);
		}
	}

	/** Tells the workload's task panel, when open, that a task's run began or ended. */
	public static class TaskStartEndTimeChangedListener implements ITaskStartEndTimeChangedListener {
		private IContext context;
		private int workloadId;

		public TaskStartEndTimeChangedListener(IContext context, int workloadId) {
			this.context = context;
			this.workloadId = workloadId;
		}

		public void handleStartEndTimeChanged(Task task) {
			WorkloadTaskTablePanel panel = getTaskPanel(context, workloadId);
			if (panel != null)
				panel.handleStartEndTimeChanged(task);
		}
	}
}
