package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * Where the last explain task of an LUW workload stopped, for the user to resume it: the
 * workload (name, owner), who created the task and when it ended, the statements it left
 * unexplained and those whose explain failed.
 */
public class WorkloadLastExplainTaskStatus {

	private final String workloadName;
	private final String workloadOwner;
	private final String originalTaskCreator;
	private final Timestamp taskEndTS;
	private final int leftToBeExplainedCount;
	private final int explainFailedCount;
	private int explainHandleCount;
	private final Connection con;
	private final int workloadId;
	/** the explain task of a task's status; 0 for an explained workload's */
	private int taskId;
	/** the statements the task explained */
	private int explainedCount;
	/** the workload of an explained workload's status; null for a task's */
	private WorkloadLUWImpl workload;
	private int statementCount;
	private int unexplainedCount;

	/**
	 * The explain status of an explained workload: its statements and those its last explain task
	 * left unexplained, once checkExplainStatusForExplainedWorkload has read them.
	 */
	public WorkloadLastExplainTaskStatus(Connection con, WorkloadLUWImpl workload) {
		this.workloadName = workload.getName();
		this.workloadOwner = workload.getOwner() == null ? null : workload.getOwner().getName();
		this.originalTaskCreator = null;
		this.taskEndTS = null;
		this.leftToBeExplainedCount = 0;
		this.explainFailedCount = 0;
		this.con = con;
		this.workloadId = workload.getId();
		this.workload = workload;
	}

	/**
	 * Reads the workload's statement count and the statements its last explain task left
	 * unexplained.
	 */
	public void checkExplainStatusForExplainedWorkload() throws DataAccessException {
		statementCount = workload.getQueryCount();
		try {
			SQLCollection unexplained = workload.getStatementsNotExplained(con, workload.getLastExplainTaskId().intValue(), 0);
			unexplainedCount = unexplained.size();
			unexplained.close();
		} catch (DataAccessException e) {
			throw e;
		} catch (DSOEException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	public int getStatementCount() {
		return statementCount;
	}

	public int getUnexplainedCount() {
		return unexplainedCount;
	}

	public WorkloadLastExplainTaskStatus(Connection con, TaskLUWImpl task) {
		WorkloadLUWImpl workload = task.getWorkload();
		this.workloadName = workload.getName();
		this.workloadOwner = workload.getOwner() == null ? null : workload.getOwner().getName();
		this.originalTaskCreator = task.getOwner();
		this.taskEndTS = task.getActualEndTS();
		int failed = 0;
		int explained = 0;
		try {
			Object count = new DBTemplate().queryForOneCell(con, 1206, new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER }, new Object[] { task.getId(), workload.getId() });
			failed = count == null ? 0 : ((Number) count).intValue();
			explained = task.getExplainedQueryCount();
		} catch (DataAccessException e) {
			// the counts stay 0: nothing known of the task's statements
		}
		this.explainFailedCount = failed;
		this.leftToBeExplainedCount = Math.max(0, task.getTotalQueryCount() - explained - failed);
		this.con = con;
		this.workloadId = workload.getId();
		this.taskId = task.getId();
		this.explainedCount = explained;
	}

	/**
	 * Whether the advisors can go on from what the task explained, its post-processing left as it
	 * stopped: it explained statements.
	 */
	public boolean isContinueToRunAdvisor() {
		return explainedCount > 0;
	}

	/**
	 * Whether the explain tables the task wrote to are the ones an explain uses now (its recorded
	 * explain schema is the one found for the connection's user), so that what it left can be
	 * picked up there.
	 */
	public boolean isExplainSchemaMatched() throws DSOEException {
		java.util.Properties details = WCCExplainerLUW.getExplainDetails(con, taskId);
		String used = details == null ? null : details.getProperty(WCCExplainerLUW.EXPLAIN_SCHEMA);
		String current = WCCExplainerLUW.findExplainTableSchema(con);
		return used != null && current != null && used.trim().equalsIgnoreCase(current.trim());
	}

	/**
	 * Whether the explain can be resumed: it left statements to explain. Reads the explain handles
	 * the server side left for the post-processing, which tell where it stopped.
	 */
	public boolean checkExplainStatusForResume() throws DSOEException {
		explainHandleCount = WCCExplainerLUW.countExplainHandle(con, workloadId);
		return leftToBeExplainedCount > 0;
	}

	/**
	 * Whether the explain stopped on the server side (in the explain procedure): no statement it
	 * explained there waits for the client's post-processing (checkExplainStatusForResume found no
	 * explain handle left).
	 */
	public boolean isServerSideFail() {
		return leftToBeExplainedCount > 0 && explainHandleCount == 0;
	}

	/**
	 * Whether the explain stopped on the client side: statements explained on the server wait for
	 * the post-processing (their explain handles are left).
	 */
	public boolean isClientSideFail() {
		return leftToBeExplainedCount > 0 && explainHandleCount > 0;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public String getWorkloadOwner() {
		return workloadOwner;
	}

	public String getOriginalTaskCreator() {
		return originalTaskCreator;
	}

	public Timestamp getTaskEndTS() {
		return taskEndTS;
	}

	public int getLeftToBeExplainedCount() {
		return leftToBeExplainedCount;
	}

	public int getExplainFailedCount() {
		return explainFailedCount;
	}
}
