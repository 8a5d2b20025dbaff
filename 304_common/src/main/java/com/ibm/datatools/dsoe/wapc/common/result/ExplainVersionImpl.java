/*
 * Holds the data of one explain version: begin and end timestamps, the explained SQL count, the
 * workload statement count, the version type, and the workload, task and connection details. Each
 * field changes only through its setter, with no checks. Each starts as null or zero until set.
 * Some getter and setter names differ for the same field, such as getConnectionProfileName with
 * setConnProfileName and getConnectionURL with setConnURL.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;

import java.sql.Timestamp;

public class ExplainVersionImpl implements ExplainVersion {
	private Timestamp beginTime;
	private Timestamp endTime;	
	/**
	 * explainedSQLNo and workloadStmtCount are stored separately; nothing here relates one to the
	 * other.
	 */
	private int explainedSQLNo;
	private int workloadStmtCount;
	private ExplainVersionType type;

	private int workloadID;
	private int taskID;
	private String workloadName;
	private String connProfileName;
	private String connURL;
	
	public Timestamp getBeginTime() {
		return beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public int getExplainedSQLNo() {
		return explainedSQLNo;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setExplainedSQLNo(int explainedSQLNo) {
		this.explainedSQLNo = explainedSQLNo;
	}
	
	public ExplainVersionType getType() {
		return type;
	}
	
	public void setType(ExplainVersionType type) {
		this.type = type;
	}

	public int getWorkloadID() {
		return workloadID;
	}

	public void setWorkloadID(int workloadID) {
		this.workloadID = workloadID;
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	/**
	 * Reads workloadStmtCount; the public name spells the property out in full.
	 */
	public int getWorkloadStatementCount() {
		return workloadStmtCount;
	}

	public void setWorkloadStatementCount(int workloadStmtCount) {
		this.workloadStmtCount = workloadStmtCount;
	}

	public String getConnectionProfileName() {
		return connProfileName;
	}

	public void setConnProfileName(String connProfileName) {
		this.connProfileName = connProfileName;
	}

	public String getConnectionURL() {
		return connURL;
	}

	public void setConnURL(String connURL) {
		this.connURL = connURL;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}
	

	/**
	 * Reports only the two timestamps and the explained SQL count. Unset timestamps print as
	 * "null" through StringBuilder.append, and the type, workload and connection fields are left
	 * out.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("begin time=").append(beginTime).append(";end time=").append(endTime);
		sb.append("explain sql no=").append(explainedSQLNo).append(";");

		return sb.toString();
	}
}
