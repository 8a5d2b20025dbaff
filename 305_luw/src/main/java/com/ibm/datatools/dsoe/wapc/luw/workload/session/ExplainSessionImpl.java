/*
 * Gives the LUW explain comparison session its processors: both methods return a new
 * ExplainVersionComparisonProcessor built from this session, the target connection, the earlier
 * status and the statement tuples.
 */
package com.ibm.datatools.dsoe.wapc.luw.workload.session;

import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractExplainSessionImpl;
import com.ibm.datatools.dsoe.wapc.luw.analyze.ExplainVersionComparisonProcessor;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import java.sql.Connection;
import java.util.List;

/**
 * The session of an explain version comparison of an LUW workload; its processors run the
 * comparison of its source and target versions.
 */
public class ExplainSessionImpl extends AbstractExplainSessionImpl {

	public WorkloadProcessor getBackGroundProcessor(Connection targetConnection, WorkloadStatusType preStatus,
			List<SchemaTuple> statementTuples) {
		return new ExplainVersionComparisonProcessor(this, targetConnection, preStatus, statementTuples);
	}

	/**
	 * The notifiable is not handed on, so the foreground processor is built exactly like the
	 * background one.
	 */
	public WorkloadProcessor getForegroundProcessor(Notifiable notifiable, Connection targetConnection,
			WorkloadStatusType preStatus, List<SchemaTuple> statementTuples) {
		return new ExplainVersionComparisonProcessor(this, targetConnection, preStatus, statementTuples);
	}
}
