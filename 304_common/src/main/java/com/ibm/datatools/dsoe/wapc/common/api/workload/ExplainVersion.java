package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;

import java.sql.Timestamp;

/**
 * One explain of a workload that a comparison takes as a side: its task, time, kind, statement
 * counts and the connection it ran on.
 */
public interface ExplainVersion {

	public Timestamp getBeginTime();

	public Timestamp getEndTime();

	public int getExplainedSQLNo();

	public ExplainVersionType getType();

	public int getWorkloadID();

	public int getTaskID();

	public int getWorkloadStatementCount();

	public String getConnectionProfileName();

	public String getConnectionURL();

	public String getWorkloadName();
}
