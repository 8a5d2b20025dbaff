package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * The table accesses of a compared statement, as shown.
 */
public interface TableAccessAnalysisResult {

	public List<TableAccessInfo> getDisplayTables();
}
