package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.SortOrder;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * This class represents a sql statement. It can be manipulated easily via the its public methods.
 */
public class MetricSqlStatement implements SQLStringConstants {

	private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp.\n5724-Y94\n" + //$NON-NLS-1$
			" Copyright Example Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Example Corp."; //$NON-NLS-1$

	@SuppressWarnings("nls")
	public static final String TIME_COLUMN_PLACEHOLDER = "$TIME_COLUMN$"; 

	private Map<ColumnIdentifier, IColumnDefinition> columnDefinitions = new LinkedHashMap<ColumnIdentifier, IColumnDefinition>();

	private Map<ColumnIdentifier, IColumnDefinition> groupColumns = new LinkedHashMap<ColumnIdentifier, IColumnDefinition>();

	private Map<ColumnIdentifier, IColumnDefinition> sortColumns = new LinkedHashMap<ColumnIdentifier, IColumnDefinition>();

	private SortOrder sortOrder = SortOrder.ASCENDING;

	private Integer maxCount;

	private Collection<WhereConstraint> whereConstraints = new LinkedHashSet<WhereConstraint>();

	private MetricTable metricTable;

	private String fromTableName;

	private Integer databaseId;

	private MetricAggregationResultType aggregationResultType;

	private HashMap<StatementNestingLevel, MetricSqlStatement> fromSubSelects = new LinkedHashMap<StatementNestingLevel, MetricSqlStatement>();

	private StatementNestingLevel nestingLevel = StatementNestingLevel.OUTER;

	private StatementNestingLevel deepestNestingLevel;

	private TimeDefinition requestedTimeInterval;

	private Integer timeSeriesSamplingInterval;

	private String databaseVersion=null;

	private TimeZone timeZone = null;

	private String schema = null;

	private String cachedString = null;

	private String mergeKey;

	private MetricAggregationTimeRestriction aggregationTimeRestriction;

	private MetricFilter filter;

	private Collection<String> dimensionTableNames = new HashSet<String>();

	public MetricSqlStatement(final MetricTable metricTable, MetricAggregationResultType aggregationResultType,
			MetricAggregationTimeRestriction timeRestriction, MetricFilter filter, String databaseVersion, TimeZone timeZone, String schema) {
		super();
		this.metricTable = metricTable;
		this.aggregationResultType = aggregationResultType;
		this.aggregationTimeRestriction = timeRestriction;
		this.filter = filter;
		this.databaseVersion = databaseVersion;
		this.timeZone = timeZone;
		this.schema = schema;
	}

	/**
	 * Merge the other statement into this statement. An exception is thrown if the statements do not match according to
	 * canBeMergedWith.
	 * 
	 * @param otherStatement
	 *            the statement that should be merged into this statement
	 */
	public void mergeWith(MetricSqlStatement otherStatement) {
		// The cache is cleared before the check, so canBeMergedWith builds a fresh merge key for
		// this statement.
		invalidateCache();

		if (!canBeMergedWith(otherStatement)) {
			throw new IllegalArgumentException(new StringBuilder("statements cannot be merged:\n").append(toString()).append("\n").append(otherStatement).toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// merge column definitions
		mergeColumns(columnDefinitions, otherStatement.getColumnDefinitionMap());
		mergeColumns(groupColumns, otherStatement.groupColumns);
		mergeColumns(sortColumns, otherStatement.sortColumns);

		// merge constraints
		mergeConstraintsWith(otherStatement);

		// After merging, the deepest nesting level is the deeper of the two. Parameter collection
		// depends on it, because only the deepest statement contributes its own constraint
		// parameters.
		if (otherStatement.getDeepestNestingLevel().getNestingDepth() > getDeepestNestingLevel()
				.getNestingDepth()) {
			setDeepestNestingLevel(otherStatement.getDeepestNestingLevel());

		}
		// merge all statements that are deeper nested
		Iterator<StatementNestingLevel> it = StatementNestingLevel.getNestingLevels(
				nestingLevel.getNestingDepth() + 1).iterator();
		while (it.hasNext()) {
			StatementNestingLevel level = it.next();
			MetricSqlStatement subSelect = getFromSubSelect(level);
			MetricSqlStatement otherSubSelect = otherStatement.getFromSubSelect(level);
			if (subSelect != null && otherSubSelect != null) {
				subSelect.mergeWith(otherSubSelect);
			}
			else if (subSelect == null && otherSubSelect != null) {
				addFromSubSelect(otherSubSelect);
			}
		}

	}

	private void mergeConstraintsWith(MetricSqlStatement otherStatement) {
		whereConstraints.addAll(otherStatement.getWhereConstraints());
	}

	/**
	 * Existing entries win. A column from the other statement is only added when its identifier is
	 * absent, and the insertion order of this map is kept.
	 */
	private void mergeColumns(Map<ColumnIdentifier, IColumnDefinition> thisColumnDefinitionMap,
			Map<ColumnIdentifier, IColumnDefinition> otherColumnDefinitionMap) {
		Iterator<IColumnDefinition> it = otherColumnDefinitionMap.values().iterator();
		while (it.hasNext()) {
			IColumnDefinition otherColDef = it.next();
			ColumnIdentifier columnIdentifier = otherColDef.getColumnIdentifier();
			IColumnDefinition thisColDef = thisColumnDefinitionMap.get(columnIdentifier);
			if (thisColDef == null) {
				thisColumnDefinitionMap.put(columnIdentifier, otherColDef);
			}
		}
	}

	/**
	 * Checks whether this statement and the other can be merged. They can if one of them is empty or if the sql
	 * statements are the same (except for the selected columns and some other minor issues).
	 * 
	 * @param otherStatement
	 *            The other statement to which this one should be compared
	 * @return true if the statements can be merged
	 */
	public boolean canBeMergedWith(MetricSqlStatement otherStatement) {
		// A statement with no selected columns can merge with anything, even if its table,
		// grouping or filter differ.
		if (isEmpty() || otherStatement.isEmpty()) {
			return true;
		}
		return (otherStatement.getMergeKey().equals(getMergeKey()));
	}

	private boolean isEmpty() {
		if (columnDefinitions.values().size() == 0) {
			return true;
		}

		return false;
	}

	/**
	 * The key is cached and cleared by invalidateCache. Statements only merge when these keys
	 * match, so selected columns and sort columns may differ. Group columns may not, and only
	 * their identifiers count, in insertion order.
	 */
	private String getMergeKey() {
		if (mergeKey == null) {

			// the merge key consists of databaseId, metric table, group columns, 
			// aggregation result type, filter and the aggregation time restriction
			StringBuffer buf = new StringBuffer();
			buf.append(databaseId);
			buf.append(' ');
			buf.append(metricTable);
			buf.append(' ');
			buf.append(groupColumns.keySet());
			buf.append(' ');
			buf.append(aggregationResultType);
			buf.append(' ');
			buf.append(filter);
			buf.append(' ');
			buf.append(aggregationTimeRestriction);
			mergeKey = buf.toString();
		}
		return mergeKey;
	}

	/**
	 * Adds a column definition to this statement. These columns get shown by the select clause.
	 * 
	 * @param column
	 *            The column definition
	 */
	public void addColumn(IColumnDefinition column) {
		invalidateCache();
		this.columnDefinitions.put(column.getColumnIdentifier(), column);
	}

	public void addColumns(Collection<IColumnDefinition> cols) {
		invalidateCache();
		Iterator<IColumnDefinition> it = cols.iterator();
		while (it.hasNext()) {
			IColumnDefinition column = it.next();
			addColumn(column);
		}

	}

	/**
	 * Returns the alias for the column identified by the given column identifier, or null if there is no such column.
	 */
	public String getColumnAlias(ColumnIdentifier colIdet) {
		IColumnDefinition columnDefinition = columnDefinitions.get(colIdet);
		if (columnDefinition == null) {
			return null;
		}
		return columnDefinition.getAlias();
	}

	
	/**
	 * A group column is a column with whom the result set gets grouped via the group by clause. If group columns are
	 * configured, the select clause only shows group columns or aggregates.
	 * 
	 * @param column
	 *            The column definition
	 */
	public void addGroupColumn(IColumnDefinition column) {
		invalidateCache();
		this.groupColumns.put(column.getColumnIdentifier(), column);
	}

	public void addGroupColumns(Collection<IColumnDefinition> cols) {
		invalidateCache();
		Iterator<IColumnDefinition> it = cols.iterator();
		while (it.hasNext()) {
			IColumnDefinition column = it.next();
			addGroupColumn(column);
		}

	}

	/**
	 * A sort column is a column by which the result gets sorted via order by clause.
	 * 
	 * The sort order must be set separately.
	 * 
	 * @param column
	 *            The column definition
	 */
	public void addSortColumn(IColumnDefinition column) {
		invalidateCache();
		this.sortColumns.put(column.getColumnIdentifier(), column);
	}

	public void addSortColumns(Collection<IColumnDefinition> cols) {
		invalidateCache();
		Iterator<IColumnDefinition> it = cols.iterator();
		while (it.hasNext()) {
			IColumnDefinition column = it.next();
			addSortColumn(column);
		}

	}

	/**
	 * Sets the sort order. The sort order will be used in relation with sort columns.
	 */
	public void setSortOrder(SortOrder order) {
		invalidateCache();
		this.sortOrder = order;
	}

	/**
	 * A LinkedHashSet keeps the first occurrence of each column text in definition order. Two
	 * definitions producing the same expression are selected once.
	 */
	private void appendSelectClause(StringBuffer buf) {
		Collection<String> columnsWithAlias = new LinkedHashSet<String>();
		Iterator<IColumnDefinition> it = columnDefinitions.values().iterator();
		while (it.hasNext()) {
			IColumnDefinition colDef = it.next();
			Iterator<String> colNameIter = colDef.getColumnNamesWithAliases(nestingLevel).iterator();
			while (colNameIter.hasNext()) {
				String colName = colNameIter.next();
				columnsWithAlias.add(colName);
			}
		}
		buf.append("SELECT"); //$NON-NLS-1$
		buf.append(CR);
		buf.append(' ');
		buf.append(RsApiUtils.join(columnsWithAlias, SQL_SEPARATORS));
		buf.append(CR);
	}

	@Override
	public String toString() {
		if (cachedString == null) {
			StringBuffer buf = new StringBuffer();
			appendSelectClause(buf);

			// check for sub selects
			if (getFromSubSelects().size() > 0) {
				appendFromClauseWithSubselect(buf);
			}
			appendFromClause(buf);
			appendWhereClause(buf);

			appendGroupByClause(buf);
			appendOrderByClause(buf);
			appendFetchFirstRowsOnlyClause(buf);
			cachedString = buf.toString();

			// Placeholders are substituted only after the whole text, including every subselect,
			// has been assembled. Each subselect's own toString has already replaced its
			// placeholders with its own values.
			cachedString = cachedString.replace("$DBVERSION$", databaseVersion); //$NON-NLS-1$
			cachedString = cachedString.replace("$DBTIMEZONE$",getTimeZoneString()); //$NON-NLS-1$

			// The time column placeholder stays in the text when the metric table has no time
			// column name.
			if (metricTable.getTimeColumnName()!=null) {
				cachedString = cachedString.replace(TIME_COLUMN_PLACEHOLDER, metricTable.getTimeColumnName());
			}
			
		}
		return cachedString;
	}

	@SuppressWarnings("nls")
	private String getTimeZoneString() {

		// The offset is taken at the start of the requested interval, so a zone with daylight
		// saving yields the offset valid on that date rather than today. This throws if no
		// interval or time zone has been set.
		long requestedDate = requestedTimeInterval.getStartTime().getTimeInMillis(); 
		int offset = timeZone.getOffset(requestedDate);

		// Splits the millisecond offset into fields. Example: 7,200,000 ms gives 2 hours, 0
		// minutes and 0 seconds, which formats as "020000".
		int absOffset = Math.abs(offset);
		int hours = absOffset/(1000*60*60);
		int minutes = (absOffset % (1000*60*60))/(1000*60);
		int secs = (absOffset % (1000*60))/(1000);

		// Sample: 020000

		return (offset < 0 ? "-" : "") + String.format("%02d%02d%02d", hours, minutes, secs);
	}

	/**
	 * The table is written as schema.table followed by the bare table name as correlation name.
	 * Dimension tables follow, comma separated, aliased the same way. A null schema is written as
	 * "null".
	 */
	private void appendFromClause(StringBuffer buf) {
		if (fromTableName != null) {
			buf.append("FROM"); //$NON-NLS-1$
			buf.append(' ');
			buf.append(new StringBuilder(String.valueOf(schema)).append(".").append(fromTableName).toString()); //$NON-NLS-1$
			buf.append(new StringBuilder(String.valueOf(' ')).append(fromTableName).toString());

			Iterator<String> it = dimensionTableNames.iterator();
			while (it.hasNext()) {
				String dimTableName = (String) it.next();
				buf.append(new StringBuilder(String.valueOf(',')).append(schema).append(".").append(dimTableName).toString()); //$NON-NLS-1$
				buf.append(new StringBuilder(String.valueOf(' ')).append(dimTableName).toString());
			}

			buf.append(CR);
		}

	}

	/**
	 * Constraints are written in insertion order, joined by AND, each on its own line.
	 */
	private void appendWhereClause(StringBuffer buf) {
		if (whereConstraints.size() > 0) {
			buf.append("WHERE"); //$NON-NLS-1$
			buf.append(CR);
			buf.append(' ');

			Iterator<WhereConstraint> it = whereConstraints.iterator();

			while (it.hasNext()) {
				WhereConstraint constraint = it.next();
				constraint.getConstraintAsString(buf);
				if (it.hasNext()) {
					buf.append(CR);
					buf.append(" AND "); //$NON-NLS-1$
				}

			}
			buf.append(CR);
		}
	}

	/**
	 * Returns one "?" per parameter, for example 3 gives {"?", "?", "?"}.
	 */
	private String[] generateParameterMarkerList(int numberOfMarkers) {
		String[] buf = new String[numberOfMarkers];
		for (int i = 0; i < numberOfMarkers; i++) {
			buf[i] = Character.toString('?');
		}
		return buf;
	}

	/**
	 * GROUP BY uses the raw column names at this nesting level, not the aliases, with duplicates
	 * removed. The clause is left out when there are none.
	 */
	private void appendGroupByClause(StringBuffer buf) {
		Collection<String> cols = new LinkedHashSet<String>();
		Iterator<IColumnDefinition> it = groupColumns.values().iterator();
		while (it.hasNext()) {
			IColumnDefinition colDef = (IColumnDefinition) it.next();
			Iterator<String> columnNameIter = colDef.getColumnNames(nestingLevel).iterator();
			while (columnNameIter.hasNext()) {
				String colName = (String) columnNameIter.next();
				colName = disambiguateColumn(colName, colDef);
				cols.add(colName);
			}
		}
		if (cols.size() > 0) {
			buf.append(' ');
			buf.append("GROUP BY"); //$NON-NLS-1$
			buf.append(' ');
			buf.append(RsApiUtils.join(cols, ','));
			buf.append(CR);
		}

	}

	/**
	 * Disambiguates a column name which gets sent to the database. For key metrics, it prepends the first sub statement
	 * name if there is more than one sub statement.
	 */
	private String disambiguateColumn(String colName, IColumnDefinition colDef) {
		String subStatmentName = null;
		if (colDef instanceof MetricColumnDefinition 
				&& ((MetricColumnDefinition) colDef).getMetricDefinition().isKeyMetric()
				&& getFromSubSelects().size() > 1) { 
			Iterator<MetricSqlStatement> subStatementIter = getFromSubSelects().iterator();
			subStatmentName = subStatementIter.next().getName();
		}
		if (subStatmentName != null) {
			return new StringBuilder(subStatmentName).append(".").append(colName).toString(); //$NON-NLS-1$
		}

		return colName;
	}

	/**
	 * ORDER BY uses the aliases, so every sort column must also be selected under that alias.
	 */
	private void appendOrderByClause(StringBuffer buf) {
		List<String> orderColumns = new ArrayList<String>();
		Iterator<IColumnDefinition> it = sortColumns.values().iterator();
		while (it.hasNext()) {
			IColumnDefinition colDef = (IColumnDefinition) it.next();
			String alias = colDef.getAlias();
			alias = disambiguateColumn(alias, colDef);

			// append sort order to each column
			String orderColumn = new StringBuilder(String.valueOf(alias)).append(' ').append(sortOrder.getSQLString()).toString();

			// if column definition is a metric, determine the type and let the order column be built for that type
			if (colDef instanceof MetricColumnDefinition) {
				IMetricDefinitionForMonitoringType def = ((MetricColumnDefinition) colDef).getMetricDefinition();
				// Only the first counter type decides how the sort expression is built. When no
				// type is found, the plain "alias order" text is used.
				Set<Integer> types = def.getDataType().getCounterTypes();
				Integer type = null;
				if (types.size() > 0) {
					// use first type for sorting
					type = (Integer) types.iterator().next();
				}
				else {
					// the "unknown" type might be used for a user defined metric. Simply guess here
					// whether this is a string metric or not.  
					if (def.getDataType().equals(DataType.Unknown) 
							&& guessUserDefinedMetricDefinitionIsNumeric(def)) {
						type  = (Integer) DataType.Integer.getCounterTypes().iterator().next();
					}
				}
				if (type != null) {
					orderColumn = MetricCalculationUtils.getOrderColumn(alias, type, sortOrder.equals(SortOrder.ASCENDING));
				}
			}
			orderColumns.add(orderColumn);
		}
		if (orderColumns.size() > 0) {
			buf.append(' ');
			buf.append("ORDER BY"); //$NON-NLS-1$
			buf.append(' ');
			buf.append(RsApiUtils.join(orderColumns, ','));
			buf.append(CR);
		}
	}

	/**
	 * For a metric that is unknown and treated as user defined, check whether all metrics it contains are numeric.
	 * If one of them is not, it is assumed that the user defined metric is a string metric.
	 * 
	 * Formula checking:
	 * if there is no formula or the formula contains a ', it is assumed that the metric is of a STRING type.
	 */
	private boolean guessUserDefinedMetricDefinitionIsNumeric(IMetricDefinitionForMonitoringType def) {
		// Any doubt yields false, meaning a string metric. This covers not user defined, any
		// non-numeric contained metric, a missing formula or a formula holding a quote.
		if (!def.treatAsUserDefined()) {
			return false;
		}
		Iterator<IMetricDefinitionForMonitoringType> it = def.getContainedMetricDefinitionIterator();
		while (it.hasNext()) {
			IMetricDefinitionForMonitoringType containedDef = (IMetricDefinitionForMonitoringType) it.next();
			if (!containedDef.getDataType().isNumeric()) {
				return false;
			}
		}
		String formula = def.getFormula();
		if (formula==null || formula.contains("\'")){ //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * The row limit goes last, after ORDER BY, and is only written when a limit was set.
	 */
	private void appendFetchFirstRowsOnlyClause(StringBuffer buf) {
		if (maxCount != null) {
			buf.append(' ');
			buf.append("FETCH FIRST"); //$NON-NLS-1$
			buf.append(' ');
			buf.append(maxCount);
			buf.append(' ');
			buf.append("ROWS ONLY"); //$NON-NLS-1$
			buf.append(' ');
			buf.append(CR);
		}
	}

	/**
	 * Every mutator must call this. Both the SQL text and the merge key are cached lazily and
	 * would otherwise go stale.
	 */
	private void invalidateCache() {
		cachedString = null;
		mergeKey = null;
	}

	/**
	 * Subselects are keyed by nesting level, so adding a second one with the same level replaces
	 * the first.
	 */
	public void addFromSubSelect(MetricSqlStatement subSelect) {
		invalidateCache();
		fromSubSelects.put(subSelect.getNestingLevel(), subSelect);
	}

	public Collection<MetricSqlStatement> getFromSubSelects() {
		return fromSubSelects.values();
	}

	public MetricSqlStatement getFromSubSelect(StatementNestingLevel level) {
		return fromSubSelects.get(level);
	}

	/**
	 * Each subselect is wrapped in parentheses and named after its nesting level. Consecutive ones
	 * are inner joined.
	 */
	private void appendFromClauseWithSubselect(StringBuffer buf) {
		buf.append("FROM"); //$NON-NLS-1$
		buf.append(' ');
		buf.append(CR);
		Iterator<MetricSqlStatement> it = getFromSubSelects().iterator();
		while (it.hasNext()) {
			MetricSqlStatement subStatement = it.next();
			buf.append('(');
			buf.append(subStatement.toString());
			buf.append(')');
			buf.append(" AS "); //$NON-NLS-1$
			buf.append(subStatement.getName());
			buf.append(CR);

			if (it.hasNext()) {
				buf.append("INNER JOIN"); //$NON-NLS-1$
				buf.append(CR);
			}
		}

		addJoinOn(buf, this);
	}

	/**
	 * Adds a join on statement if there are two tables that are inner joined.
	 */
	private void addJoinOn(StringBuffer buf, MetricSqlStatement statement) {
		Collection<MetricSqlStatement> subStatements = statement.getFromSubSelects();
		if (subStatements.size() == 2) {
			Iterator<MetricSqlStatement> it = subStatements.iterator();
			MetricSqlStatement statement1 = it.next();
			Set<IColumnDefinition> keyDefs1 = statement1.getKeyMetricColumnDefinitions();
			MetricSqlStatement statement2 = it.next();
			buf.append(" ON "); //$NON-NLS-1$
			{
				Iterator<IColumnDefinition> keyDefsIt1 = keyDefs1.iterator();
				while (keyDefsIt1.hasNext()) {
					IColumnDefinition colDef = keyDefsIt1.next();
					String col = colDef.getAlias();
					buf.append(new StringBuilder(statement1.getName()).append(".").append(col).toString()); //$NON-NLS-1$
					buf.append('=');
					buf.append(new StringBuilder(statement2.getName()).append(".").append(col).toString()); //$NON-NLS-1$
					buf.append(CR);
					if (keyDefsIt1.hasNext()) {
						buf.append(" AND "); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * The name comes from the nesting level enum, so it is also used as the correlation name and
	 * column qualifier in SQL.
	 */
	public String getName() {
		return getNestingLevel().name();
	}

	/**
	 * Collects key metric columns in select order. A metric column with a null definition is
	 * skipped.
	 */
	private Set<IColumnDefinition> getKeyMetricColumnDefinitions() {
		Set<IColumnDefinition> metricColDefs = new LinkedHashSet<IColumnDefinition>();
		Iterator<IColumnDefinition> it = columnDefinitions.values().iterator();
		while (it.hasNext()) {
			IColumnDefinition colIdent = it.next();
			if (colIdent instanceof MetricColumnDefinition) {
				IMetricDefinitionForMonitoringType def = ((MetricColumnDefinition) colIdent).getMetricDefinition();
				if (def != null && def.isKeyMetric()) {
					metricColDefs.add(colIdent);
				}
			}
		}

		// add minimum time to Set
		metricColDefs.add(new MinTimeColumnDefinition(deepestNestingLevel));
		return metricColDefs;
	}

	public Integer getDatabaseId() {
		return databaseId;
	}

	public void setDatabaseId(Integer databaseId) {
		invalidateCache();
		this.databaseId = databaseId;
	}

	/**
	 * Determines the nesting level of the statement.
	 */
	public StatementNestingLevel getNestingLevel() {
		return nestingLevel;
	}

	/**
	 * Sets the nesting level for this statement.
	 */
	public void setNestingLevel(StatementNestingLevel nestingLevel) {
		invalidateCache();
		this.nestingLevel = nestingLevel;
	}

	protected Map<ColumnIdentifier, IColumnDefinition> getColumnDefinitionMap() {
		return columnDefinitions;
	}

	public Collection<IColumnDefinition> getColumnDefinitions() {
		return columnDefinitions.values();
	}

	public void setMetricTable(MetricTable metricTable) {
		invalidateCache();
		this.metricTable = metricTable;
	}

	public MetricTable getMetricTable() {
		return metricTable;
	}

	public MetricAggregationResultType getAggregationResultType() {
		return aggregationResultType;
	}

	public void addWhereConstraint(IColumnDefinition colDef, FilterOperator operator, Object parameter) {
		invalidateCache();
		WhereConstraint constraint = new WhereConstraint(colDef, operator, parameter);
		whereConstraints.add(constraint);
	}

	public void addWhereConstraint(IColumnDefinition colDef1, FilterOperator operator, IColumnDefinition colDef2) {
		invalidateCache();
		WhereConstraint constraint = new WhereConstraint(colDef1, operator, colDef2);
		whereConstraints.add(constraint);
	}

	public void addWhereConstraint(IColumnDefinition colDef, FilterOperator operator, Object[] parameters) {
		invalidateCache();
		WhereConstraint constraint = new WhereConstraint(colDef, operator, parameters);
		whereConstraints.add(constraint);
	}

	public void addWhereConstraintWithFormat(IColumnDefinition colDef, String format, Object parameter) {
		invalidateCache();
		WhereConstraint constraint = new WhereConstraint(colDef, format, parameter);
		whereConstraints.add(constraint);
	}

	public void addWhereConstraintWithSubselect(IColumnDefinition colDef, FilterOperator operator,
			MetricSqlStatement subSelect) {
		invalidateCache();
		WhereConstraint constraint = new WhereConstraint(colDef, operator, subSelect);
		whereConstraints.add(constraint);
	}

	public List<Object> getParameterList() {

		/* Returns the parameters of this statement's own constraints */
		List<Object> parameterList = new ArrayList<Object>();

		Iterator<WhereConstraint> it = whereConstraints.iterator();
		// constraints only contribute parameters if this statement is the deepest nested one
		while (it.hasNext()
				&& getDeepestNestingLevel().equals(getNestingLevel())) {
			WhereConstraint constraint = it.next();
			parameterList.addAll(constraint.getParameterList());
		}

		return parameterList;
	}

	/**
	 * Parameters are collected subselects first, in the same map order as their text is written
	 * into the FROM clause, then this statement's own. This matches the left-to-right order of the
	 * '?' markers in toString.
	 */
	public List<Object> getCompleteParameterList() {

		List<Object> fullParameterList = new ArrayList<Object>();

		// if there are sub statements/ sub selects, read the parameters from inner to outer
		if (getFromSubSelects().size() > 0) {
			Iterator<MetricSqlStatement> it = getFromSubSelects().iterator();
			while (it.hasNext()) {
				MetricSqlStatement subStatement = it.next();
				fullParameterList.addAll(subStatement.getCompleteParameterList());
			}
		}
		// add parameters for this select statement
		fullParameterList.addAll(getParameterList());

		return fullParameterList;
	}

	/**
	 * Gets the set deepest nesting level.
	 */
	public StatementNestingLevel getDeepestNestingLevel() {
		return deepestNestingLevel;
	}

	/**
	 * Sets the deepest nesting level. If this statement is the most inner statement, then the deepest nesting level is
	 * the same as the nesting level
	 */
	public void setDeepestNestingLevel(StatementNestingLevel deepestNestingLevel) {
		invalidateCache();
		this.deepestNestingLevel = deepestNestingLevel;
	}

	public TimeDefinition getRequestedTimeInterval() {
		return requestedTimeInterval;
	}

	public void setRequestedTimeInterval(TimeDefinition requestedTimeInterval) {
		invalidateCache();
		this.requestedTimeInterval = requestedTimeInterval;
	}

	public Integer getTimeSeriesSamplingInterval() {
		return timeSeriesSamplingInterval;
	}

	public void setTimeSeriesSamplingInterval(Integer timeSeriesInterval) {
		invalidateCache();
		this.timeSeriesSamplingInterval = timeSeriesInterval;
	}

	public void setFromTableName(String fromTableName) {
		invalidateCache();
		this.fromTableName = fromTableName;
	}

	public void setMaxCount(Integer maxCount) {
		invalidateCache();
		this.maxCount = maxCount;
	}

	/**
	 * Returns the live set, so merging adds to it directly.
	 */
	public Collection<WhereConstraint> getWhereConstraints() {
		return whereConstraints;
	}

	private class WhereConstraint {

		IColumnDefinition columnDefinition;

		FilterOperator operator;

		Object singleParameter;

		boolean singleParameterSetAsNull = false;

		String format;

		Object[] parameterArray;

		IColumnDefinition comparisonColumnDefinition;

		MetricSqlStatement statement;

		public WhereConstraint(IColumnDefinition colDef, String format, Object parameter) {
			super();
			this.columnDefinition = colDef;
			this.format = format;
			this.singleParameter = parameter;
		}

		public WhereConstraint(IColumnDefinition colDef, FilterOperator operator, Object parameter) {
			super();
			this.columnDefinition = colDef;
			this.operator = operator;
			this.singleParameter = parameter;

			// singleParameter is null (and singleParameterSetAsNull to true) if setting to java null is determined
			// explicitly
			this.singleParameterSetAsNull = (parameter == null);
		}

		public WhereConstraint(IColumnDefinition colDef, FilterOperator operator, Object[] parameters) {
			super();
			this.columnDefinition = colDef;
			this.operator = operator;
			this.parameterArray = parameters;

			// singleParameter is null (and singleParameterSetAsNull to true) if setting to java null is determined
			// explicitly
			this.singleParameterSetAsNull = (parameters == null);
		}

		public WhereConstraint(IColumnDefinition colDef, FilterOperator operator, MetricSqlStatement statement) {
			super();
			this.columnDefinition = colDef;
			this.operator = operator;
			this.statement = statement;
		}

		public WhereConstraint(IColumnDefinition colDef1, FilterOperator operator, IColumnDefinition colDef2) {
			super();
			this.columnDefinition = colDef1;
			this.operator = operator;
			this.comparisonColumnDefinition = colDef2;
		}

		/**
		 * The order here must follow the order of the markers written by getConstraintAsString. A
		 * single value comes first, then each array element, then the nested statement's
		 * parameters. A null single parameter adds nothing because it is rendered as IS NULL.
		 */
		public List<Object> getParameterList() {
			List<Object> paramList = new ArrayList<Object>();

			if (singleParameter != null) {
				paramList.add(singleParameter);
			}

			if (parameterArray != null) {
				paramList.addAll(Arrays.asList(parameterArray));
			}

			if (statement != null) {
				paramList.addAll(statement.getParameterList());
			}

			return paramList;
		}

		@Override
		public String toString() {
			StringBuffer buf = new StringBuffer();
			buf.append(columnDefinition.toString());
			if (operator != null) {
				buf.append(' ');
				buf.append(operator.toString());
			}
			if (format != null) {
				buf.append(' ');
				buf.append(format.toString());
			}
			if (singleParameter != null) {
				buf.append(' ');
				buf.append(singleParameter.toString());
			}
			if (singleParameter == null && singleParameterSetAsNull) {
				buf.append(" NULL"); //$NON-NLS-1$
			}
			if (parameterArray != null) {
				buf.append(' ');
				buf.append(Arrays.toString(parameterArray));
			}
			if (comparisonColumnDefinition != null) {
				buf.append(' ');
				buf.append(comparisonColumnDefinition.toString());
			}
			if (statement != null) {
				buf.append(' ');
				buf.append(statement.toString());
			}
			return buf.toString();
		}

		/**
		 * Equality and hash code come from the text form, so the LinkedHashSet of constraints
		 * drops a constraint whose column, operator and parameters print the same as one already
		 * held.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof WhereConstraint) {
				return this.toString().equals(((WhereConstraint) o).toString());
			}
			return super.equals(o);
		}

		@Override
		public int hashCode() {
			return this.toString().hashCode();
		}

		/**
		 * Writes one predicate per column name of the definition, joined by AND. Branches are
		 * tried in a fixed order, so an array parameter takes precedence over a single value, and
		 * a null value over a column comparison or subselect.
		 */
		public void getConstraintAsString(StringBuffer buf) {
			Iterator<String> colIter = columnDefinition.getColumnNames(nestingLevel).iterator();
			while (colIter.hasNext()) {
				String col = colIter.next();
				if (operator != null) {
					if (parameterArray != null) {
						buf.append(operator.createSqlWhereStatementPart(disambiguateColumn(col, columnDefinition),
								generateParameterMarkerList(parameterArray.length)));
					}
					else if (singleParameter != null) {
						buf.append(operator.createSqlWhereStatementPart(disambiguateColumn(col, columnDefinition),
								Character.toString('?')));
					}
					else if (singleParameterSetAsNull) {
						// set constraint to java null
						buf.append(disambiguateColumn(col, columnDefinition));
						// For an explicit null only EQUAL and NOTEQUAL add a predicate. Other
						// operators leave just the column name.
						if (operator == FilterOperator.EQUAL) {
							buf.append(" IS NULL"); //$NON-NLS-1$
						}
						else if (operator == FilterOperator.NOTEQUAL) {
							buf.append(" IS NOT NULL"); //$NON-NLS-1$
						}
					}
					else if (comparisonColumnDefinition != null) {
						String col1 = disambiguateColumn(col, columnDefinition);
						Iterator<String> compColIter = comparisonColumnDefinition.getColumnNames(nestingLevel)
								.iterator();
						// Only the first column name of the comparison definition is used. A
						// definition without any name cannot be compared.
						if (!compColIter.hasNext()) {
							throw new IllegalArgumentException(new StringBuilder(
									"Comparison col def does not have a column name: ").append( //$NON-NLS-1$
									comparisonColumnDefinition.toString()).toString());
						}
						String compColName = (String) compColIter.next();
						String col2 = disambiguateColumn(compColName, comparisonColumnDefinition);

						buf.append(operator.createSqlWhereStatementPart(col1, col2));
					}
					else if (statement != null) {
						StringBuffer substatementBuf = new StringBuffer();
						substatementBuf.append(' ');
						substatementBuf.append('(');
						substatementBuf.append(statement);
						substatementBuf.append(')');
						buf.append(operator.createSqlWhereStatementPart(disambiguateColumn(col, columnDefinition),
								substatementBuf.toString()));
					}
					else {
						throw new IllegalArgumentException("no suitable constraint."); //$NON-NLS-1$
					}
				}
				else if (format != null) {
					// A formatted constraint has no operator, and the format receives the column
					// name without disambiguation.
					buf.append(String.format(format, col));
				}
				else {
					throw new IllegalArgumentException("no suitable constraint."); //$NON-NLS-1$
				}
				if (colIter.hasNext()) {
					buf.append(" AND "); //$NON-NLS-1$
				}
			}

		}
	}

	/**
	 * Returns the live collection. The iteration order of this HashSet decides the order of the
	 * dimension tables in the FROM clause.
	 */
	public Collection<String> getDimensionTableNames() {
		return dimensionTableNames;
	}

	public void addDimensionTableName(String dimensionTableName) {
		invalidateCache();
		dimensionTableNames.add(dimensionTableName);
	}
}
