/*
 * Builds the nested SQL statement object for one metric aggregation query from a
 * MetricAggregationSqlBuilderInfo that names the metric table, metric, grouping flags, time
 * interval and filter. createSqlStatement is the entry point. It creates a MetricSqlStatement,
 * fills its select list, and recursively builds sub-selects by handing a derived info at a deeper
 * nesting level to a new builder. It then adds the FROM, WHERE, GROUP BY, ORDER BY and fetch-first
 * parts in that order. Each builder reads only its own info plus the shared config cache, which
 * every nested builder receives unchanged. Table access, time and filter constraints belong only
 * to the deepest and time-latest levels, while outer levels read from their sub-selects.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.impl.Activator;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.services.misc.PerformancePrinter;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * The {@link MetricAggregationSqlBuilder} builds a {@link MetricSqlStatement},
 * including its nested sub-selects, from a
 * {@link MetricAggregationSqlBuilderInfo}.
 * 
 */
public class MetricAggregationSqlBuilder implements SQLStringConstants {

  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5724-Y94\n Copyright Example Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
      "Example Corp."; //$NON-NLS-1$
  
  /**
   * INTERVAL makes createTimeConstraint keep rows whose time span overlaps start..end. Any other
   * value, which here means RIGHT, instead matches the latest timestamp found by a TIME_LATEST
   * sub-select.
   */
  public static enum TimeConstraintType { RIGHT, INTERVAL }

  /**
   * Shared by all builders. Each start point is closed by the end point with the same id to time
   * one step.
   */
  private static final PerformancePrinter PERF_PRINT = new PerformancePrinter(
      2, MetricAggregationSqlBuilder.class);
  
  private static final boolean DO_PRITTY_PRINT = true;

  /**
   * The first format argument fills both %1$s slots and the ? is bound to the global partition id.
   * For a column P this reads " ( P IS NULL OR P <> ? ) ", so rows with no partition value still
   * pass while global-partition rows are dropped.
   */
  private final static String PARTITION_FILTER_FORMAT = " ( %1$s IS NULL OR %1$s <> ? ) "; //$NON-NLS-1$

  public static final char CR = '\n';


  /**
   * The information about the SQL statement which needs to be constructed
   */
  private MetricAggregationSqlBuilderInfo info;

  /**
   * Supplies database names, managed databases and time zones by database id. The same instance is
   * passed to every nested builder, so all levels of one query resolve these values alike.
   */
  private RSConfigCache rsConfigObjectCache = null;

  /**
   * Only stores the two references; no SQL is built until createSqlStatement is called.
   */
  public MetricAggregationSqlBuilder(MetricAggregationSqlBuilderInfo info, RSConfigCache rsConfigObjectCache) {
    super();
    this.info = info;
    this.rsConfigObjectCache = rsConfigObjectCache;
  }

  
  
  /**
   * Creates the time column selects for statements
   * 
   * @return the time column selects
   * @throws RSAccessException 
   */
  private Collection<IColumnDefinition> createTimeSelect()
    throws RSAccessException {

    // A LinkedHashSet keeps the columns in the order added and drops any column equal to one
    // already present.
    Collection<IColumnDefinition> cols = new LinkedHashSet<IColumnDefinition>();
    
    // A builder whose info has time-as-metric set, such as the TIME_LATEST sub-select from
    // createTimeConstraint, selects only the max time column. The outer statement compares that
    // single value with EQUAL.
    if(info.hasTimeColumn() && info.isTimeAsMetricAdded()) {
      IColumnDefinition colDef = new MaxTimeColumnDefinition(
          info.getStartTime(), info.getSeriesBinSize(),
          info.getDeepestNestingLevel(), getTimeZone(info.getDatabaseId()), info.getMetricTable());

      cols.add(colDef);
    } else if(info.hasTimeColumn()) {
      // For TIME_SERIES results both time columns get the series start, bin size, database time
      // zone and table. Other result types use the variants built from the nesting level alone.
      if (info.getAggregationResultType().equals(
          MetricAggregationResultType.TIME_SERIES)) {
        IColumnDefinition colDef = new MinTimeColumnDefinition(
            info.getStartTime(), info.getSeriesBinSize(),
            info.getDeepestNestingLevel(), getTimeZone(info.getDatabaseId()), info.getMetricTable());

        cols.add(colDef);

        colDef = new MaxTimeColumnDefinition(info.getStartTime(),
            info.getSeriesBinSize(), info.getDeepestNestingLevel(), getTimeZone(info.getDatabaseId()), info.getMetricTable());

        cols.add(colDef);
      } else {
        IColumnDefinition colDef = new MinTimeColumnDefinition(
            info.getDeepestNestingLevel());

        cols.add(colDef);

        colDef = new MaxTimeColumnDefinition(info.getDeepestNestingLevel());

        cols.add(colDef);
      }
    }
    
    return cols;
  }

  /**
   * Adds select columns in a fixed order: partition key, database key, parent keys, group keys,
   * time columns, sort metric, histogram columns, time-series columns, and the requested metric
   * last. A single select adds every available key column whatever the grouping flags are.
   */
  private void createSelectColumns(MetricSqlStatement metricSqlStatement)
    throws RSAccessException {

    // Appending the current milliseconds gives this call its own id, so its start and end points
    // pair up even while nested builders time the same step.
    String perfId = new StringBuilder("createSelectColumns").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    // The finally block closes the timing point even when a column definition throws
    // RSAccessException.
    try {
      
      if (info.isPartitionGrouping() || info.isSingleSelect()) {
  
        IMetricDefinitionForMonitoringType keyDef = info
            .getMetricTable()
            .getPartitionGroupKeyMetricDefinition();
  
        // A null key definition means the table offers no partition key, so no column is added and
        // grouping by partition selects nothing extra.
        if (keyDef != null) {
          metricSqlStatement.addColumn(new MetricColumnDefinition(keyDef, info
              .getDeepestNestingLevel(), info.getStartTime()));
        }
  
      }
  
      if (info.isDatabaseGrouping() || info.isSingleSelect()) {
  
        IMetricDefinitionForMonitoringType keyDef = info
            .getMetricTable()
            .getDatabaseGroupKeyMetricDefinition();
  
        if (keyDef != null) {
          metricSqlStatement.addColumn(new MetricColumnDefinition(keyDef, info
              .getDeepestNestingLevel(), info.getStartTime()));
        }
  
      }
  
      if (info.isParentKeyGrouping() || info.isSingleSelect()) {
  
        Collection<IMetricDefinitionForMonitoringType> keyDefs = info
            .getMetricTable()
            .getParentGroupKeyMetricDefinitions();
  
        // Each parent key becomes one column, in the order the metric table returns them; an empty
        // collection adds none.
        Iterator<IMetricDefinitionForMonitoringType> it = keyDefs.iterator();
        while (it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
  
          metricSqlStatement.addColumn(new MetricColumnDefinition(def, info
              .getDeepestNestingLevel(), info.getStartTime()));
  
        }
  
      }
  
      if (info.isKeyGrouping() || info.isSingleSelect()) {
  
        Collection<IMetricDefinitionForMonitoringType> keyDefs = info
            .getMetricTable()
            .getGroupKeyMetricDefinitions();
  
        Iterator<IMetricDefinitionForMonitoringType> it = keyDefs.iterator();
        while (it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
  
          metricSqlStatement.addColumn(new MetricColumnDefinition(def, info
              .getDeepestNestingLevel(), info.getStartTime()));
  
        }
  
      }
  
      metricSqlStatement.addColumns(createTimeSelect());

      // The filter's sort metric is converted to this table's monitoring type. It is then given
      // the time restriction and grouping key of the requested metric before being selected.
      if(info.isFilterActive() && info.getFilter().getSortMetric() != null) {
        
        // add sort metric for filters
        IMetricDefinition sortMetric = info.getFilter().getSortMetric();
        
        IMetricDefinitionForMonitoringType sortMetricForMonitoringType = MetricDefinitionFactory
            .createMetricDefinitionForMonitoringType(sortMetric, info
                .getMetricTable().getMonitoringType());
     
        IMetricDefinitionForMonitoringType adaptedSortMetric = this
            .adaptAggregationDefinitionTo(sortMetricForMonitoringType, info
                .getMetricDefinition());
        
        // The sort column is selected only when the adapted sort metric lives in this statement's
        // table; a sort metric from another table is left out here. createOrderByClause applies
        // the same table check.
        if(adaptedSortMetric.getMetricTable().equals(info.getMetricTable())) {
          metricSqlStatement.addColumn(new MetricColumnDefinition(adaptedSortMetric, info.getDeepestNestingLevel(), info.getStartTime()));
        }
      }
      
      // A histogram needs a bin column computed from bin size and factor, plus a count column.
      // createGroupByClause groups by the same bin definition unless this is a single select.
      if (info.isHistogramMetric()) {

        double binSize = info.getSeriesBinSize();
        double factor = info.getSeriesFactor();

        metricSqlStatement.addColumn(new HistogramBinColumnDefinition(info
            .getMetricDefinition(), binSize, factor, info
            .getDeepestNestingLevel(), info.getStartTime()));

        metricSqlStatement.addColumn(new HistogramCountColumnDefinition(info
            .getMetricDefinition(), info.getDeepestNestingLevel(), info
            .getStartTime()));

      }

      // The time-series bin column uses the series start, bin size and database time zone. A point
      // reduction level also selects TIME_FROM, which createGroupByClause adds to its grouping
      // too.
      if (info.isTimeSeriesMetric()) {

        metricSqlStatement.addColumn(new InternalTimeSeriesColumnDefinition(info
            .getStartTime(), info.getSeriesBinSize(), info
            .getDeepestNestingLevel(), getTimeZone(info.getDatabaseId())));

        if (info.isSeriesPointReductionSelect()) {

          IColumnDefinition colDef = new SpecialColumnDefinition(
              ColumnIdentifier.TIME_FROM, info.getDeepestNestingLevel());

          metricSqlStatement.addColumn(colDef);

        }

      }

      // The metric is null when the info was built from a metric table alone, as the TIME_LATEST
      // sub-select is; such statements select only keys and time columns.
      if (info.getMetricDefinition() != null) {
        metricSqlStatement.addColumn(new MetricColumnDefinition(info
            .getMetricDefinition(), info.getDeepestNestingLevel(), info
            .getStartTime()));
      }
    } finally {
      PERF_PRINT.setEndPoint(perfId);
    }
  }
  /**
   * Only the levels that read stored rows get a fact table, named by the info's aggregation level,
   * plus dimension tables. These are the deepest, non-cumulative and time-latest levels; the other
   * levels read only from sub-selects attached in createSqlStatement. The matching join conditions
   * come from createDimensionJoinConstraint.
   */
  private void createFromClause(MetricSqlStatement metricStatement) throws RSAccessException {

    String perfId = new StringBuilder("createFromClause").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    if (info.isDeepestNestingLevel() || info.isNonCumulativeSelect() || info.isTimeLatestSelect()) {
      
      // add fact table
      metricStatement.setFromTableName(
          info.getMetricTable().getTableName(
              info.getAggregationLevel()));

      // add dimension table for single metric select
      IMetricDefinitionForMonitoringType metricDef = info
          .getMetricDefinition();

      // A dimension metric lives in a separate dimension table, which must be listed next to the
      // fact table.
      if (metricDef != null && metricDef.isDimension()) {
        metricStatement.addDimensionTableName(metricDef
            .getDimensionTableName());
      }

      // add dimension table for parent groups
      if (info.isParentKeyGrouping()) {
        
        Iterator<IMetricDefinitionForMonitoringType> it = 
            info.getMetricTable().getParentGroupKeyMetricDefinitions().iterator();
        
        while(it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
          // Only parent keys marked as dimensions add a table; plain keys are columns of the fact
          // table.
          if(def.isDimension()) {
            metricStatement.addDimensionTableName(def.getDimensionTableName());
          }
        }
      }

      if (info.isKeyGrouping()) {
        
        Iterator<IMetricDefinitionForMonitoringType> it = 
            info.getMetricTable().getGroupKeyMetricDefinitions().iterator();
        
        while(it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
          if(def.isDimension()) {
            metricStatement.addDimensionTableName(def.getDimensionTableName());
          }
        }
      }
    }
    
    PERF_PRINT.setEndPoint(perfId);
  }

  /**
   * Builds the statement for one FROM sub-select at the given nesting level. A metric-based info
   * also carries this level's series bin size down as the raw bin size. Only the database id,
   * schema, interval, time zone, filter and nesting level are passed on; other settings come from
   * the new info itself.
   */
  private MetricSqlStatement createFromClauseSubSelect(
      StatementNestingLevel statementNestingLevel) throws RSAccessException {

    IMetricDefinitionForMonitoringType def = info.getMetricDefinition();
    
    MetricAggregationSqlBuilderInfo fromClauseSubQueryInfo = null;
    if (def != null) {
      fromClauseSubQueryInfo = new MetricAggregationSqlBuilderInfo(def, info.getDatabaseId(), info.getSchema(), info.getTimeInterval(), info.getTimeZone());
      fromClauseSubQueryInfo.setSeriesRawBinSize(info.getSeriesBinSize());
    } else {
      fromClauseSubQueryInfo = new MetricAggregationSqlBuilderInfo(info.getMetricTable(), info.getDatabaseId(), info.getSchema(), info.getTimeInterval(), info.getTimeZone());
    }
    
    
    fromClauseSubQueryInfo.setFilter(info.getFilter());
    
    fromClauseSubQueryInfo.setNestingLevel(statementNestingLevel);
    
    // The nested builder runs the full createSqlStatement and may nest further. The recursion ends
    // at a level for which createSqlStatement adds no sub-select.
    MetricAggregationSqlBuilder fromClauseSubQuery = new MetricAggregationSqlBuilder(fromClauseSubQueryInfo, this.rsConfigObjectCache);
    
    return fromClauseSubQuery.createSqlStatement();
  }

  /**
   * Join conditions are added only at the deepest level. They cover the requested metric if it is
   * a dimension metric, then every dimension key among the parent keys and the group keys, in that
   * order.
   */
  private void createDimensionJoinConstraint(MetricSqlStatement statement) throws RSAccessException {
    
    if(info.isDeepestNestingLevel()) {
          
      if (info.isDimensionMetric()) {
        
        String metricId = info.getMetricDefinition().getMetricId();
                        
        addJoinWhereConstraint(statement, metricId);
      }
      
      if(info.isParentKeyGrouping()) {
        
        Iterator<IMetricDefinitionForMonitoringType> it = 
            info.getMetricTable().getParentGroupKeyMetricDefinitions().iterator();
        
        while(it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
          
          if(def.isDimension()) {
            String metricId = def.getMetricId();
            
            addJoinWhereConstraint(statement, metricId);
          }
        }
      }
      
      if(info.isKeyGrouping()) {
        
        Iterator<IMetricDefinitionForMonitoringType> it = 
            info.getMetricTable().getGroupKeyMetricDefinitions().iterator();
        
        while(it.hasNext()) {
          IMetricDefinitionForMonitoringType def = it.next();
          
          if(def.isDimension()) {
            String metricId = def.getMetricId();
            
            addJoinWhereConstraint(statement, metricId);
          }
        }
      }
    }
  }
  
  /**
   * Resolves the fact-table key for the metric through the meta-info service, then the
   * dimension-table key for that fact key. It then adds an equality between the two columns, so
   * each fact row joins its dimension row.
   */
  private void addJoinWhereConstraint(MetricSqlStatement statement, String metricId) throws RSAccessException {
 
    String factKeyMetricId = Activator.getMetaInfoService().getDimensionKey(metricId);
    String dimKeyMetricId = Activator.getMetaInfoService().getDimension(factKeyMetricId);
    
    // Both lookups have already run when this check is made; a missing mapping ends the build with
    // IllegalArgumentException instead of RSAccessException.
    if (factKeyMetricId == null || dimKeyMetricId == null) {
      throw new IllegalArgumentException("Unable to find dimension key and dimension table metric for metric " + metricId);
    }
    // use the definition of the fact key from the definition list
    IMetricDefinition factKeyDef =
      MetricDefinitionFactory.createMetricDefinition(factKeyMetricId);
    // Both key definitions are converted to the statement's monitoring type so the column
    // definitions resolve against the statement's own table.
    IMetricDefinitionForMonitoringType factKeyDef2 =
      MetricDefinitionFactory.createMetricDefinitionForMonitoringType(factKeyDef, statement.getMetricTable().getMonitoringType());
    MetricColumnDefinition factKeyColDef = new MetricColumnDefinition(factKeyDef2, info.getDeepestNestingLevel(), info.getStartTime());
    
    // use the definition of the dim key from the definition list
    IMetricDefinition dimKeyDef = 
      MetricDefinitionFactory.createMetricDefinition(dimKeyMetricId);
    IMetricDefinitionForMonitoringType dimKeyDef2 = 
      MetricDefinitionFactory.createMetricDefinitionForMonitoringType(dimKeyDef, statement.getMetricTable().getMonitoringType());
    MetricColumnDefinition dimKeyColDef = new MetricColumnDefinition(
        dimKeyDef2, info.getDeepestNestingLevel(), info.getStartTime());

    statement.addWhereConstraint(factKeyColDef, FilterOperator.EQUAL, dimKeyColDef);
  }

  /**
   * A missing constraint type is rejected before the time-column check, so it fails even for
   * tables with no time column. Constraints are added only at the deepest and time-latest levels.
   */
  private void createTimeConstraint(MetricSqlStatement statement) throws RSAccessException {

    if(info.getTimeConstraintType() == null) {
      throw new IllegalArgumentException("No time constraint defined");
    }
    
    if(info.hasTimeColumn()) {
      
      if (info.isDeepestNestingLevel() || info.isTimeLatestSelect()) {

        IColumnDefinition minColDef =
            new MinTimeColumnDefinition(info.getStartTime(), 
                info.getSeriesBinSize(),
                info.getDeepestNestingLevel(), getTimeZone(info.getDatabaseId()),
                info.getMetricTable());

        IColumnDefinition maxColDef =
            new MaxTimeColumnDefinition(info.getDeepestNestingLevel());

        // Interval overlap test on max time >= start and min time <= end. With start 10:00 and end
        // 11:00, a row from 09:55 to 10:05 passes (10:05 >= 10:00, 09:55 <= 11:00), while one from
        // 09:40 to 09:50 fails.
        if (info.getTimeConstraintType() == TimeConstraintType.INTERVAL) {
          
          Timestamp fromTimestamp = new Timestamp(info.getStartTime().getTimeInMillis());        
          Timestamp toTimestamp = new Timestamp(info.getEndTime().getTimeInMillis());
          
          statement.addWhereConstraint(maxColDef, FilterOperator.GREATEROREQUAL, fromTimestamp);
          statement.addWhereConstraint(minColDef, FilterOperator.LESSOREQUAL, toTimestamp);

        } else {

          // Add a time constraint which accesses the latest time stamp
          MetricAggregationSqlBuilderInfo subQueryInfo = 
              new MetricAggregationSqlBuilderInfo(info.getMetricTable(), info.getDatabaseId(), info.getSchema(), info.getTimeInterval(), info.getTimeZone());
          
          // The sub-select is a TIME_LATEST level using INTERVAL without grouping. Its own
          // createTimeConstraint therefore takes the interval branch above and nests no further.
          subQueryInfo.setNestingLevel(StatementNestingLevel.TIME_LATEST);
          subQueryInfo.setTimeConstraintType(TimeConstraintType.INTERVAL);
          subQueryInfo.setGrouping(false);
          
          subQueryInfo.setFilter(info.getFilter());
          
          // the sub-select returns the latest time as its metric
          if(info.getTimeConstraintType().equals(TimeConstraintType.RIGHT)) {
            // With time-as-metric set, createTimeSelect gives the sub-select one max time column,
            // the value the EQUAL constraint below compares against.
            subQueryInfo.setAddTimeAsMetric();
          }
          
          MetricAggregationSqlBuilder subQuery = new MetricAggregationSqlBuilder(subQueryInfo, this.rsConfigObjectCache);
          MetricSqlStatement subStatement = subQuery.createSqlStatement();
          // Keeps only the rows whose max time equals the latest time found within the interval
          // under the same filter.
          statement.addWhereConstraintWithSubselect(maxColDef, FilterOperator.EQUAL, subStatement);
        }
      }
    }
  }

  /**
   * Adds the filter's general terms, then a database constraint, then partition constraints. Each
   * part applies only at the deepest or time-latest level.
   */
  private void createFilterConstraint(MetricSqlStatement metricStatement)
    throws RSAccessException {

    if (info.isDeepestNestingLevel()
        || info.isTimeLatestSelect()) {

      Iterator<FilterTerm> defIter = info.getFilter().getGeneralFilterTermIterator();

      while(defIter.hasNext()) {
        FilterTerm term = defIter.next();

        IMetricDefinitionForMonitoringType termDef =
            MetricDefinitionFactory.createMetricDefinitionForMonitoringType(
            term.getMetricDefinition(), info.getMetricTable().getMonitoringType());

        // only filters with a definition available in this table statement
        // should be converted to WHERE clause
        if(info.getMetricTable().containsMetricDefinition(termDef)) {
          // A term whose comparison metrics are invalid stops the build with
          // IllegalArgumentException.
          if (term.hasInvalidComparisonMetrics()) {
            throw new IllegalArgumentException("Cannot construct a WHERE clause with an invalid comparison metric.");
          }
          
          createWhereConstraint(term, metricStatement);
        }
      }
    }

    // Applies only when the table has a database group column.
    if (info.getMetricTable().getDatabaseGroupColumnName() != null
        && (info.isDeepestNestingLevel() || info.isTimeLatestSelect())) {

      Set<Integer> dbs = info.getFilter().getDatabaseFilterTerms();

      // only add a database constraint if the current database id is part of
      // the filter
      Integer requestedDatabaseId = info.getDatabaseId();

      // An empty database set, or one without the requested id, adds no database constraint.
      if (dbs.contains(requestedDatabaseId)) {

        // The constraint compares against the database name from the config cache; an unmanaged id
        // throws RSAccessException.
        String dbName = getDatabaseName(requestedDatabaseId);

        IMetricDefinitionForMonitoringType databaseGroupDef = info
            .getMetricTable()
            .getDatabaseGroupKeyMetricDefinition();

        if (databaseGroupDef != null) {
          MetricColumnDefinition colDef =
              new MetricColumnDefinition(databaseGroupDef, info
                  .getDeepestNestingLevel(), info.getStartTime());

          metricStatement.addWhereConstraint(colDef, FilterOperator.EQUAL,
              dbName);

        }

      }

    }

    if (info.getMetricTable().getPartitionGroupColumnName() != null
        && (info.isDeepestNestingLevel() || info.isTimeLatestSelect())) {

      Set<Integer> partitionIds = info.getFilteredPartitionsExcludingGlobal();

      IMetricDefinitionForMonitoringType partGroupDef = info
          .getMetricTable()
          .getPartitionGroupKeyMetricDefinition();

      // Without a partition key definition no partition constraint is added at all, not even the
      // global exclusion.
      if (partGroupDef != null) {

        MetricColumnDefinition colDef = new MetricColumnDefinition(
            partGroupDef, info.getDeepestNestingLevel(), info.getStartTime());

        // always exclude global partition for these SQL statements
        metricStatement.addWhereConstraintWithFormat(colDef,
            PARTITION_FILTER_FORMAT, Partition.GLOBAL.getId());

        // The global exclusion is always added first. One id adds an equality, for example {3}
        // gives P = 3. Several ids without the global one give IN, for example {1,2} gives P IN
        // (1,2). An empty set, or several ids including the global one, adds nothing more.
        if (partitionIds.size() == 1) {

          // optimization for single partition filter
          metricStatement.addWhereConstraint(colDef, FilterOperator.EQUAL,
              partitionIds.iterator().next());

        } else if (partitionIds.size() > 0
            && !partitionIds.contains(Partition.GLOBAL.getId())) {

          metricStatement.addWhereConstraint(colDef, FilterOperator.IN,
              partitionIds.toArray(new Integer[partitionIds.size()]));

        }

      }

    }

  }

  /**
   * Looks up the name in the config cache. A null name raises RSAccessException with the
   * not-managed message id and the database id; the finally block still closes the timing point.
   */
  private String getDatabaseName(Integer databaseId)
    throws RSAccessException {

    String perfId = new StringBuilder("getDatabaseNames").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    try {


      String name = rsConfigObjectCache.getDatabaseName(databaseId);

      if (name == null) {
        throw new RSAccessException(Activator.bundleId,
                RSApiMessageId.RSACC_FILTERED_DATABASE_NOT_MANAGED,
            databaseId);
      }

      return name;

    } finally {

      PERF_PRINT.setEndPoint(perfId);

    }

  }

  /**
   * Turns one filter term into a WHERE constraint on the term's metric. The metric is converted to
   * the statement's monitoring type and adapted to the requested metric's aggregation.
   */
  private void createWhereConstraint(FilterTerm term, MetricSqlStatement statement)
      throws RSAccessException {

    IMetricDefinitionForMonitoringType termMetricDef =
        MetricDefinitionFactory.createMetricDefinitionForMonitoringType(term.getMetricDefinition(),
            statement.getMetricTable().getMonitoringType());

    IMetricDefinitionForMonitoringType adaptedFilterMetricDefinition =
        this.adaptAggregationDefinitionTo(termMetricDef,
            info.getMetricDefinition());

    MetricColumnDefinition columnDef =
        new MetricColumnDefinition(adaptedFilterMetricDefinition,
            info.getDeepestNestingLevel(), info.getStartTime());
    
    // With more than one comparison metric, their SQL values are passed as an array in the term's
    // order. Otherwise the single comparison metric's SQL value is passed.
    if(term.getComparisonMetrics().length > 1) {
      
      Object[] filterParameters =
        new Object[term.getComparisonMetrics().length];

      for(int i=0; i < term.getComparisonMetrics().length; i++) {
        SingleMetric metric = term.getComparisonMetrics()[i];
        filterParameters[i] = metric.getSqlTypeValue();
      }

      statement.addWhereConstraint(columnDef, term
          .getFilterOperator(), filterParameters);

    } else {

      statement.addWhereConstraint(columnDef, term.getFilterOperator(), term.getComparisonMetric().getSqlTypeValue());
    }
  }

  /**
   * WHERE constraints are added in this order: time, then filter, then dimension joins. These
   * timing points use fixed ids, unlike the other steps.
   */
  private void createWhereClause(MetricSqlStatement metricStatement)
    throws RSAccessException {

    PERF_PRINT.setStartPoint("createTimeConstraint");//$NON-NLS-1$
    
    createTimeConstraint(metricStatement);
    
    PERF_PRINT.setEndPoint("createTimeConstraint");//$NON-NLS-1$
    
    PERF_PRINT.setStartPoint("createFilterConstraint");//$NON-NLS-1$

    createFilterConstraint(metricStatement);

    PERF_PRINT.setEndPoint("createFilterConstraint");//$NON-NLS-1$
    
    PERF_PRINT.setStartPoint("createDimensionJoinConstraint");//$NON-NLS-1$
    
    createDimensionJoinConstraint(metricStatement);
    
    PERF_PRINT.setEndPoint("createDimensionJoinConstraint");//$NON-NLS-1$
  }

  /**
   * Group columns depend on the flags. Partition grouping adds the partition key, and database
   * grouping adds the database key. Parent-key grouping adds parent keys plus the database key.
   * Key grouping adds group keys, parent keys and the database key. Histogram or series bins
   * follow, then TIME_FROM for the delta-conversion and point-reduction levels.
   */
  private void createGroupByClause(MetricSqlStatement metricStatement) throws RSAccessException {

    String perfId = new StringBuilder("createGroupByClause").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    if (info.isPartitionGrouping()) {

      IMetricDefinitionForMonitoringType partitionGroupDef = info
          .getMetricTable()
          .getPartitionGroupKeyMetricDefinition();

      // Tables without a partition key add no partition group column.
      if (partitionGroupDef != null) {
        metricStatement.addGroupColumn(new MetricColumnDefinition(
            partitionGroupDef, info.getDeepestNestingLevel(), info.getStartTime()));
      }

    }

    if (info.isDatabaseGrouping()) {

      IMetricDefinitionForMonitoringType databaseGroupDef = info
          .getMetricTable()
          .getDatabaseGroupKeyMetricDefinition();

      if (databaseGroupDef != null) {
        metricStatement.addGroupColumn(new MetricColumnDefinition(
            databaseGroupDef, info.getDeepestNestingLevel(), info.getStartTime()));
      }

    }

    if (info.isParentKeyGrouping()) {
      metricStatement.addGroupColumns(this.createMetricColumnDefs(info
          .getMetricTable()
          .getParentGroupKeyMetricDefinitions(), info
          .getDeepestNestingLevel()));

      IMetricDefinitionForMonitoringType databaseGroupDef = info
          .getMetricTable()
          .getDatabaseGroupKeyMetricDefinition();

      if (databaseGroupDef != null) {
        metricStatement.addGroupColumn(new MetricColumnDefinition(
            databaseGroupDef, info.getDeepestNestingLevel(), info.getStartTime()));
      }
    }

    if (info.isKeyGrouping()) {
      
      metricStatement.addGroupColumns(
          this.createMetricColumnDefs(info.getMetricTable().getGroupKeyMetricDefinitions(), info.getDeepestNestingLevel()));

      // add groups
      metricStatement.addGroupColumns(
          this.createMetricColumnDefs(info.getMetricTable().getParentGroupKeyMetricDefinitions(), info.getDeepestNestingLevel()));

      // add database
      IMetricDefinitionForMonitoringType databaseGroupDef = info.getMetricTable()
              .getDatabaseGroupKeyMetricDefinition();

      if (databaseGroupDef != null) {
        metricStatement.addGroupColumn(
                new MetricColumnDefinition(databaseGroupDef, info.getDeepestNestingLevel(), info.getStartTime()));
      }
    }

    // A single select groups by neither histogram nor series bins, although createSelectColumns
    // still selects them.
    if (info.isHistogramMetric() && !info.isSingleSelect()) {

      IColumnDefinition colDef =
          new HistogramBinColumnDefinition(info.getMetricDefinition(),
              info.getSeriesBinSize(),
              info.getSeriesFactor(),
              info.getDeepestNestingLevel(),
              info.getStartTime());

      metricStatement.addGroupColumn(colDef);

    }

    if (info.isTimeSeriesMetric() && !info.isSingleSelect()) {

      IColumnDefinition colDef =
          new InternalTimeSeriesColumnDefinition(info.getStartTime(),
              info.getSeriesBinSize(),
              info.getDeepestNestingLevel(), getTimeZone(info.getDatabaseId()));

      metricStatement.addGroupColumn(colDef);

    }

    // Inner delta conversion and point reduction levels also group by TIME_FROM, keeping each
    // start time as its own group.
    if (info.isInnerDeltaConversionSelect()
        || info.isSeriesPointReductionSelect()) {

      IColumnDefinition colDef =
          new SpecialColumnDefinition(ColumnIdentifier.TIME_FROM,
              info.getDeepestNestingLevel());

      metricStatement.addGroupColumn(colDef);

    }

    PERF_PRINT.setEndPoint(perfId);
  }

  /**
   * ORDER BY is built only for the outer select or a single select; intermediate levels return
   * unordered rows.
   */
  private void createOrderByClause(MetricSqlStatement metricSqlStatement)
    throws RSAccessException {

    String perfId = new StringBuilder("createOrderByClause").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    if (info.isOuterSelect() || info.isSingleSelect()) {

      if (info.isTimeSeriesMetric()) {

        // For time series the key columns are sorted first, from group keys through partition key,
        // so the max time column added last orders the points within each key combination.
        if (info.isKeyGrouping() || info.isSingleSelect()) {
          
          metricSqlStatement.addSortColumns(
              this.createMetricColumnDefs(
                  info.getMetricTable().getGroupKeyMetricDefinitions(), info.getDeepestNestingLevel()));
        }

        if (info.isParentKeyGrouping() || info.isSingleSelect()) {
          
          metricSqlStatement.addSortColumns(
              this.createMetricColumnDefs(
                  info.getMetricTable().getParentGroupKeyMetricDefinitions(), info.getDeepestNestingLevel()));
        }

        if (info.isDatabaseGrouping() || info.isSingleSelect()) {
          
          IMetricDefinitionForMonitoringType def = 
              info.getMetricTable().getDatabaseGroupKeyMetricDefinition();
          
          if(def != null) {
            metricSqlStatement.addSortColumn(
                new MetricColumnDefinition(def, 
                    info.getDeepestNestingLevel(), info.getStartTime()));
          }
        }

        if (info.isPartitionGrouping() || info.isSingleSelect()) {
          
          IMetricDefinitionForMonitoringType def =
              info.getMetricTable().getPartitionGroupKeyMetricDefinition();
          
          if(def != null) {
            metricSqlStatement.addSortColumn(
                new MetricColumnDefinition(def, 
                    info.getDeepestNestingLevel(), info.getStartTime()));
          }
        }

        // !! Keep this order of calls !! It is important to add the time
        // column after the
        // 'non time columns'
        IColumnDefinition maxTimeColumnDefinition =
            new MaxTimeColumnDefinition(info
                .getDeepestNestingLevel());
        
        metricSqlStatement.addSortColumn(maxTimeColumnDefinition);
      }
      
      // add sort column for filters
      if (info.isFilterActive() && info.getFilter().getSortMetric() != null) {
        // Unlike createSelectColumns, this uses the info's sort metric rather than the filter's.
        // It is adapted the same way and applied only when it resolves to this statement's table.
        IMetricDefinitionForMonitoringType sortMetric = this
            .adaptAggregationDefinitionTo(info.getSortMetric(), info
                .getMetricDefinition());
        
        if(sortMetric.getMetricTable().equals(info.getMetricTable())) {
          metricSqlStatement.addSortColumn(new MetricColumnDefinition(
              sortMetric, 
              info.getDeepestNestingLevel(), info.getStartTime()));
          // The sort order is set only together with the sort column, so no order is set when the
          // sort metric belongs to another table.
          metricSqlStatement.setSortOrder(info.getFilter().getSortOrder());
        }
      }
    }

    PERF_PRINT.setEndPoint(perfId);
  }

  /**
   * Gets the metric definition object which is adapted to a given aggregation
   * definition.
   * 
   * @param metricDefinitionToAdapt
   *          The metric definition which should be wrapped.
   * @param metricDefinitionToAdaptTo
   *          The metric definition whose aggregation time restriction and
   *          grouping key are taken for the outgoing metric definition. If
   *          this value is null, they are taken from the default aggregation
   *          definition
   * @return See above.
   */
  public IMetricDefinitionForMonitoringType adaptAggregationDefinitionTo(
      IMetricDefinitionForMonitoringType metricDefinitionToAdapt,
      IMetricDefinitionForMonitoringType metricDefinitionToAdaptTo) {

    // The time, database-hierarchy and partition aggregation functions and the result type come
    // from the metric being adapted. Only the time restriction and grouping key are taken from the
    // target.
    MetricAggregationDefinition aggDef = metricDefinitionToAdapt.getAggregationDefinition();

    MetricAggregationDefinition targetAggrDef;
    // A null target takes its restriction and grouping key from the default aggregation
    // definition.
    if (metricDefinitionToAdaptTo == null) {
      targetAggrDef = MetricAggregationDefinition.getDefaultAggregationDefinition();
    } else {
      targetAggrDef = metricDefinitionToAdaptTo.getAggregationDefinition();
    }

    
    
    MetricAggregationDefinition adaptedAggrDef =
      new MetricAggregationDefinition(
          aggDef.getTimeAggregationFunction(),
          aggDef.getDatabaseHierarchyAggregationFunction(),
          aggDef.getDBPartitionAggregationFunction(),
          targetAggrDef.getAggregationTimeRestriction(),
          targetAggrDef.getAggregationGroupingKey(),
          aggDef.getAggregationResultType());

    IMetricDefinitionForMonitoringType adaptedMetricDefinition;

    // A user-defined metric is rebuilt with its formula and formula position; any other metric is
    // rebuilt from its id alone. This method only reads the input definition and returns a new
    // one.
    if (metricDefinitionToAdapt.isUserDefined()) {

      adaptedMetricDefinition =
        MetricDefinitionFactory.createMetricDefinition(
            metricDefinitionToAdapt.getMetricId(),
            metricDefinitionToAdapt.getFormula(),
            adaptedAggrDef,
            metricDefinitionToAdapt.getFormulaPosition(),
            metricDefinitionToAdapt.getMonitoringType());

    } else {

      adaptedMetricDefinition =
        MetricDefinitionFactory.createMetricDefinition(
            metricDefinitionToAdapt.getMetricId(),
            adaptedAggrDef,
            metricDefinitionToAdapt.getMonitoringType());
    }

    // The delta-conversion flag is copied onto the new definition because the factory call does
    // not receive it.
    adaptedMetricDefinition.setNeedsDeltaConversion(metricDefinitionToAdapt.needsDeltaConversion());
    
    return adaptedMetricDefinition;
  }

  /**
   * Builds one column per definition, in iteration order, at the given nesting level with the
   * info's start time. An empty collection yields an empty set.
   */
  private Collection<IColumnDefinition> createMetricColumnDefs(
      Collection<IMetricDefinitionForMonitoringType> defs, StatementNestingLevel deepestNestingLevel) throws RSAccessException {

    Collection<IColumnDefinition> colDefs = new LinkedHashSet<IColumnDefinition>();

    Iterator<IMetricDefinitionForMonitoringType> it = defs.iterator();
    while (it.hasNext()) {
      IMetricDefinitionForMonitoringType def = it.next();

      MetricColumnDefinition colDef = new MetricColumnDefinition(def, deepestNestingLevel, info.getStartTime());

      colDefs.add(colDef);
    }

    return colDefs;
  }

  /**
   * Sets the statement's maximum row count from the filter's maximum count only when the info asks
   * for a fetch-first clause.
   */
  private void createFetchFirstRowsOnlyClause(MetricSqlStatement metricStatement) {

    if (info.isFetchFirstRows()) {
      metricStatement.setMaxCount(info.getFilter().getMaximumCount());
    }
  }

  private String getDatabaseVersion(int managedDatabaseId) throws RSAccessException {

    IManagedDatabase db = rsConfigObjectCache.getManagedDatabase(managedDatabaseId);

    String dbVersion = db.getDatabaseVersion();

    if (dbVersion == null) {
      // A database with no recorded version gets this default string.
      dbVersion = "09.01.0000";
    }

    if (db.getDatabaseType() == DatabaseType.DB2_LUW) {
      // Each dot becomes '0', so "09.01.0000" turns into "0900100000".
      dbVersion = dbVersion.replace('.', '0');
    } else {
      // Only the DB2_LUW type is accepted; any other type stops the build with
      // IllegalArgumentException.
      throw new IllegalArgumentException("The database type <"
          + db.getDatabaseType() + "> is not supported!");
    }

    return dbVersion;
  }
  
  /**
   * Reads the time zone of the managed database from the config cache; time-series and time column
   * definitions use it.
   */
  private TimeZone getTimeZone(int managedDatabaseId) throws RSAccessException {

    return rsConfigObjectCache.getTimeZone(managedDatabaseId);
  }

  public MetricSqlStatement createSqlStatement() throws RSAccessException {

    String perfId = new StringBuilder("createSqlStatement").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
    PERF_PRINT.setStartPoint(perfId);

    try {

      // The version lookup runs here, so an unsupported database type fails before any column is
      // added.
      MetricSqlStatement metricSqlStatement =
          new MetricSqlStatement(info.getMetricTable(), 
              info.getAggregationResultType(),
              info.getAggregationTimeRestriction(),
              info.getFilter(),
              getDatabaseVersion(info.getDatabaseId()),
              getTimeZone(info.getDatabaseId()),
              info.getSchema());

      createSelectColumns(metricSqlStatement);

      String perfId2 = new StringBuilder("createSqlStatementSubSelects").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
      PERF_PRINT.setStartPoint(perfId2);

      // The outer select reads from a KEY_REDUCTION level. A key reduction level reads from a
      // DELTACONV_OUTER level and/or a NON_CUMULATIVE level. An outer delta conversion level reads
      // from DELTACONV_INNER. An inner delta conversion level reads from SERIES_POINT_REDUCTION
      // when it has one. Any other level adds no sub-select, which ends the recursion.
      if (info.isOuterSelect()) {

        metricSqlStatement.addFromSubSelect(createFromClauseSubSelect(StatementNestingLevel.KEY_REDUCTION));

      } else if (info.isKeyReductionSelect()) {

        // The two checks are independent, so a key reduction level can hold zero, one or two
        // sub-selects.
        if (info.hasDeltaConversionSubselects()) {
          metricSqlStatement.addFromSubSelect(createFromClauseSubSelect(StatementNestingLevel.DELTACONV_OUTER));
        }

        if (info.hasNonCumulativeSubselect()) {
          metricSqlStatement.addFromSubSelect(createFromClauseSubSelect(StatementNestingLevel.NON_CUMULATIVE));
        }

      } else if (info.isOuterDeltaConversionSelect()) {

        metricSqlStatement.addFromSubSelect(createFromClauseSubSelect(StatementNestingLevel.DELTACONV_INNER));

      } else if (info.isInnerDeltaConversionSelect()
          && info.hasPointReductionSubselect()) {

        MetricSqlStatement pointReductionStatement =
            createFromClauseSubSelect(StatementNestingLevel.SERIES_POINT_REDUCTION);

        metricSqlStatement.addFromSubSelect(pointReductionStatement);

      }

      PERF_PRINT.setEndPoint(perfId2);

      // The database id and both nesting levels are set on the statement before its FROM, WHERE,
      // GROUP BY and ORDER BY parts are built.
      metricSqlStatement.setDatabaseId(info.getDatabaseId());
      metricSqlStatement.setNestingLevel(info.getNestingLevel());
      metricSqlStatement.setDeepestNestingLevel(info.getDeepestNestingLevel());
      
      // The clause builders run after the sub-selects exist and always in this order: FROM, WHERE,
      // GROUP BY, ORDER BY, then fetch-first.
      createFromClause(metricSqlStatement);
      createWhereClause(metricSqlStatement);
      createGroupByClause(metricSqlStatement);
      createOrderByClause(metricSqlStatement);
      createFetchFirstRowsOnlyClause(metricSqlStatement);

      // intValue drops any fractional part of the bin size, so 90.5 becomes 90; with no bin size
      // the sampling interval is not set.
      if(info.getSeriesBinSize() != null) {
        metricSqlStatement.setTimeSeriesSamplingInterval(info.getSeriesBinSize().intValue());
      }
      
      metricSqlStatement.setRequestedTimeInterval(info.getTimeInterval());
      
      return metricSqlStatement;

    } finally {

      PERF_PRINT.setEndPoint(perfId);

    }

  }
}
