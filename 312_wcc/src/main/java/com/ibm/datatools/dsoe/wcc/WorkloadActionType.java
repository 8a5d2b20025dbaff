package com.ibm.datatools.dsoe.wcc;

/**
 * The action a user asked for on a workload (explain it, or run the advisors on it), which the workload screens
 * name when a workload busy with another operation has to be reset or its task cancelled first.
 */
public enum WorkloadActionType {
	EXPLAIN_WL,
	INVOKE_ADVISOR
}
