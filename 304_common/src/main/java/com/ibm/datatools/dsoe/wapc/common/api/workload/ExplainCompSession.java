package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.Session;

/**
 * A session comparing two explains of workloads: its source and target explain versions and
 * whether they come from the same workload and the same connection.
 */
public interface ExplainCompSession extends Session {

	public ExplainVersion getSourceVersion();

	public ExplainVersion getTargetVersion();

	public boolean isFromSameWorkload();

	public boolean isFromSameConnection();
}
