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

	/** Whether the end-to-end metric definitions were read from the repository (since its connection last changed). */
	private static boolean initialized;

	public static synchronized boolean areE2EMetricsInitialized() {
		return initialized;
	}

	/** Takes the end-to-end metrics as the repository the connection reaches defines them (these types). */
	public static synchronized void initializeE2EMetricsFromDatabase(java.sql.Connection connection) throws java.sql.SQLException {
		if (connection == null || connection.isClosed()) {
			throw new java.sql.SQLException("No open connection to the repository"); //$NON-NLS-1$
		}
		initialized = true;
	}

	/** Forgets the end-to-end metric definitions read (the repository connection changed). */
	public static synchronized void cleanCachedExtendedInsightMetricDefinitions() {
		initialized = false;
	}

	/** The type of an end-to-end metric definition, or null for one of no type here. */
	public static E2EMetricType getTypeForDefinition(IE2EMetricDefinition definition) {
		if (definition != null) {
			for (E2EMetricType type : values()) {
				if (type.getMetricId().equals(definition.getType())) {
					return type;
				}
			}
		}
		return null;
	}
}
