/*
 * Read-only view of per-object figures keyed by query block, plan and sequence numbers, along with
 * the parent block and plan numbers. Getters ending in EST return estimates, the others return row
 * counts, and a push-out timestamp is included.
 */
package com.ibm.datatools.dsoe.explain.zos;

import java.sql.Timestamp;

public interface ObjectRuntimeInfo {

	int getQueryBlockNo();

	int getPlanNo();

	int getMixOpSeq();

	int getParentQBlockNo();

	int getParentPlanNo();

	double getDMSRowEST();

	double getDMRowsEST();

	double getRDSRowEST();

	double getCOMPCD_EST();

	double getProcessedRows();

	double getLookedAtRows();

	double getDMRows();

	double getRDSRows();

	double getINDEX_FF_EST();

	double getINDEX_FFADJ_EST();

	double getIX_PROCESSED_ROWS();

	double getIX_LOOKAT_ROWS();

	double getIX_DMROWS();

	double getIX_RDSROWS();

	Timestamp getPushOutTs();

	
}
