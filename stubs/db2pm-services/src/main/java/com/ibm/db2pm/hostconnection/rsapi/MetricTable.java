// Stand-in for com.ibm.db2pm.hostconnection.rsapi.MetricTable of the product maker's performance monitor libraries:
// a table of metric values in the performance repository, its columns, its key metrics and the names of its database
// and partition group columns; the root table (no columns) stands above all of them. Tables are known by their names
// once made; a table has a table per aggregation level (its name with the level's postfix) and its rows' time in
// INTERVAL_TO, where it has that column.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

public class MetricTable {

	private static final Map<String, MetricTable> TABLES = new HashMap<String, MetricTable>();

	/** The column of a row's time. */
	private static final String TIME_COLUMN = "INTERVAL_TO"; //$NON-NLS-1$

	private static final MetricTable ROOT = new MetricTable("ROOT", Collections.<String>emptySet(), //$NON-NLS-1$
			Collections.<IMetricDefinitionForMonitoringType>emptyList());

	private final String tableName;
	private final Set<String> columns;
	private final List<IMetricDefinitionForMonitoringType> keyMetrics;
	private final InflightMonitoringType monitoringType;

	/** A table of the given name with its (upper case) column names and its key metric definitions. */
	public MetricTable(String tableName, Set<String> columns, List<IMetricDefinitionForMonitoringType> keyMetrics) {
		this(tableName, columns, keyMetrics, InflightMonitoringType.SNAPSHOT_API_BASED);
	}

	/** A table of the monitoring type; known by its name from now on. */
	public MetricTable(String tableName, Set<String> columns, List<IMetricDefinitionForMonitoringType> keyMetrics,
			InflightMonitoringType monitoringType) {
		this.monitoringType = monitoringType;
		this.tableName = tableName;
		this.columns = new LinkedHashSet<String>();
		for (String column : columns) {
			this.columns.add(column.toUpperCase());
		}
		this.keyMetrics = new ArrayList<IMetricDefinitionForMonitoringType>(keyMetrics);
		synchronized (TABLES) {
			TABLES.put(tableName, this);
		}
	}

	/** The table of that name (the root table for none known). */
	public static MetricTable retrieveMetricTable(String tableName) {
		synchronized (TABLES) {
			MetricTable table = TABLES.get(tableName);
			return table == null ? ROOT : table;
		}
	}

	/** The known table of the monitoring type having all the columns (any case), the first by name; or null. */
	static MetricTable findTableWithColumns(List<String> columnNames, InflightMonitoringType monitoringType) {
		synchronized (TABLES) {
			for (String name : new java.util.TreeSet<String>(TABLES.keySet())) {
				MetricTable table = TABLES.get(name);
				boolean all = table != ROOT && table.monitoringType == monitoringType;
				for (int i = 0; all && i < columnNames.size(); i++) {
					all = table.hasColumn(columnNames.get(i));
				}
				if (all) {
					return table;
				}
			}
		}
		return null;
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

	public InflightMonitoringType getMonitoringType() {
		return monitoringType;
	}

	/** The table holding the rows of the aggregation level (the table itself for none). */
	public String getTableName(AggregationLevel aggregationLevel) {
		return aggregationLevel == null ? tableName : tableName + aggregationLevel.getTablePostFix();
	}

	/** The column of a row's time, or null where the table has none. */
	public String getTimeColumnName() {
		return hasColumn(TIME_COLUMN) ? TIME_COLUMN : null;
	}

	/** The metric of the table's database column, or null where it has none. */
	public IMetricDefinitionForMonitoringType getDatabaseGroupKeyMetricDefinition() {
		return columnMetric(getDatabaseGroupColumnName());
	}

	/** The metric of the table's partition column, or null where it has none. */
	public IMetricDefinitionForMonitoringType getPartitionGroupKeyMetricDefinition() {
		return columnMetric(getPartitionGroupColumnName());
	}

	private IMetricDefinitionForMonitoringType columnMetric(String column) {
		return hasColumn(column) ? MetricDefinitionFactory.createColumnMetricDefinition(column, this) : null;
	}

	/** The key metrics grouping the table's rows. */
	public Collection<IMetricDefinitionForMonitoringType> getGroupKeyMetricDefinitions() {
		return Collections.unmodifiableList(keyMetrics);
	}

	/** The key metrics of the tables above this one (no table is above another here). */
	public Collection<IMetricDefinitionForMonitoringType> getParentGroupKeyMetricDefinitions() {
		return Collections.<IMetricDefinitionForMonitoringType>emptyList();
	}

	public Collection<String> getParentGroupKeyMetricColumnNames() {
		return Collections.<String>emptyList();
	}

	/** Whether the metric's values are in this table: its table, or every column it contains is one of this table's. */
	public boolean containsMetricDefinition(IMetricDefinitionForMonitoringType definition) {
		if (this.equals(definition.getMetricTable())) {
			return true;
		}
		java.util.Iterator<IMetricDefinitionForMonitoringType> it = definition.getContainedMetricDefinitionIterator();
		boolean any = false;
		while (it.hasNext()) {
			if (!hasColumn(it.next().getColumnName())) {
				return false;
			}
			any = true;
		}
		return any;
	}

	public String toString() {
		return tableName;
	}
}
