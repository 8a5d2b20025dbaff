package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * The accesses of one table in the two compared plans and whether they changed.
 */
public interface TableAccessComparison {

	public String getTableName();

	public boolean isTableAccessChanged();

	public List<TableAccessRecord> getTableAccessRecords();
}
