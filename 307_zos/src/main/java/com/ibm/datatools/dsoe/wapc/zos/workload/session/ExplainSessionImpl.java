/*
 * Supplies the processors that run an explain version comparison for this session, handing each
 * one the session itself, the target connection, the task-ID flag, the previous status and the
 * statement tuples. The background and foreground paths build the same processor type.
 */
package com.ibm.datatools.dsoe.wapc.zos.workload.session;

import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractExplainSessionImpl;
import com.ibm.datatools.dsoe.wapc.zos.analyze.ExplainVersionComparisonProcessor;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import java.sql.Connection;
import java.util.List;

/**
 * Explain session implementation
 */
public class ExplainSessionImpl extends AbstractExplainSessionImpl 
{
	/**
	 * This flag is read only when a processor is built, so set it before asking for one; it
	 * defaults to false.
	 */
	private boolean usingTaskID = false;
	
	public WorkloadProcessor getBackGroundProcessor(Connection targetConnection, WorkloadStatusType preStatus, List<SchemaTuple> statementTuples) 
	{
		return new ExplainVersionComparisonProcessor(this, targetConnection, usingTaskID, preStatus, statementTuples);
	}

	public WorkloadProcessor getForegroundProcessor(Notifiable notifiable, Connection targetConnection, WorkloadStatusType preStatus, List<SchemaTuple> statementTuples) 
	{
		// The notifiable is not passed on, so this builds exactly what the background path builds.
		return new ExplainVersionComparisonProcessor(this, targetConnection, usingTaskID, preStatus, statementTuples);
	}

	public void setUsingTaskID(boolean usingTaskID) {
		this.usingTaskID = usingTaskID;
	}
}
