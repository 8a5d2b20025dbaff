package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * The joins of one table in the two compared plans and whether they changed.
 */
public interface TableJoinComparison {

	public String getTableName();

	public boolean isJoinChanged();

	public List<JoinRecord> getJoinRecords();
}
