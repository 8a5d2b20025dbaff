package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * The end-to-end metrics that callers name: each stands for the metric definition of the same ID in the repository's
 * end-to-end metric definitions (read through IMetricDefinitionService.getE2EMetricDefinition).
 */
public enum E2EMetricType {

	TopPartitionsPartitionId,
	TopSQLStatementHashId,
	TopSQLStatementsText,
	TopSQLStatementsTextLong,
	TopSQLStatementsOccurences,
	TopSQLStatementsE2EDataServerTime,
	TopSQLStatementsAvgE2EDataServerTime,
	TopSQLStatementsAvgE2ENetworkTime,
	TopSQLStatementsE2ESrvCPUTimeAvg,
	TopSQLStatementsE2ENumberOfSorts,
	TopSQLStatementsE2ENumberOfRowsReadTotal,
	TopSQLStatementsE2ESrvNumberOfRowsReturnedOrModifiedAvg,
	TopSQLStatementsE2ESrvNumberOfRowsReadAvg,
	TopSQLStatementsE2ENumberOfIndexScans,
	TopSQLStatementsE2ENumberOfTableScans,
	TopSQLStatementsE2EPackageNameMax,
	TopSQLStatementsE2ESrvPhysicalPageIoAvg,
	TopSQLStatementsE2ESrvLogicalPageIoAvg;

	/**
	 * @return the ID of the metric definition (the constant's name)
	 */
	public String getMetricId() {
		return name();
	}
}
