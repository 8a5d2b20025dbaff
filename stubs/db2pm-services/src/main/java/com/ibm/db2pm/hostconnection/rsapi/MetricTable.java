// Stand-in for com.ibm.db2pm.hostconnection.rsapi.MetricTable of the product maker's performance monitor libraries:
// a table of metric values in the performance repository, its columns, its key metrics and the names of its database
// and partition group columns; the root table (no columns) stands above all of them.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MetricTable {

	private static final MetricTable ROOT = new MetricTable("ROOT", Collections.<String>emptySet(), //$NON-NLS-1$
			Collections.<IMetricDefinitionForMonitoringType>emptyList());

	private final String tableName;
	private final Set<String> columns;
	private final List<IMetricDefinitionForMonitoringType> keyMetrics;

	/** A table of the given name with its (upper case) column names and its key metric definitions. */
	public MetricTable(String tableName, Set<String> columns, List<IMetricDefinitionForMonitoringType> keyMetrics) {
		this.tableName = tableName;
		this.columns = new LinkedHashSet<String>();
		for (String column : columns) {
			this.columns.add(column.toUpperCase());
		}
		this.keyMetrics = new ArrayList<IMetricDefinitionForMonitoringType>(keyMetrics);
	}

	/** The root of all metric tables. */
	public static MetricTable getRootTable() {
		return ROOT;
	}

	public String getTableName() {
		return tableName;
	}

	/** Whether the table has a column of that name (any case). */
	public boolean hasColumn(String columnName) {
		return columnName != null && columns.contains(columnName.toUpperCase());
	}

	/** The column naming the monitored database of a row. */
	public String getDatabaseGroupColumnName() {
		return "DB_ID"; //$NON-NLS-1$
	}

	/** The column naming the database partition of a row. */
	public String getPartitionGroupColumnName() {
		return "MEMBER_ID"; //$NON-NLS-1$
	}

	/** The key metrics of the table's rows. */
	public List<IMetricDefinitionForMonitoringType> getAllKeyMetricDefinitions() {
		return Collections.unmodifiableList(keyMetrics);
	}

	public String toString() {
		return tableName;
	}
}
