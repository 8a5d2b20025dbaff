package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import java.sql.Connection;
import java.util.List;

/**
 * A session comparing two explains of workloads: its source and target explain versions and
 * whether they come from the same workload and the same connection.
 */
public interface ExplainCompSession extends Session {

	public ExplainVersion getSourceVersion();

	public ExplainVersion getTargetVersion();

	public boolean isFromSameWorkload();

	public boolean isFromSameConnection();

	/**
	 * The processor that runs the comparison in the background, reading the target version over the
	 * target connection; preStatus is the workload's status before the comparison, statementTuples
	 * the schema pairs by which statements are matched.
	 */
	public WorkloadProcessor getBackGroundProcessor(Connection targetConnection, WorkloadStatusType preStatus,
			List<SchemaTuple> statementTuples);
}
