/*
 * Builds the SQL select-column text for one metric definition at each nesting level of a layered
 * aggregation statement. A caller asks for columns at a StatementNestingLevel, and
 * getColumnNamesWithAggregationFunction hands the request to a builder for that level. That
 * builder walks the metric's contained definitions, picks an aggregation function through
 * determineAggreationFunctionFor and composes the text through createDefaultColumnName,
 * createSqlFormula and the format templates. Cumulative metrics get delta-conversion expressions
 * that use window functions and the requested start time, and AVGPERMINUTE results are divided by
 * elapsed minutes. Aliases from createColumnAlias encode each metric's aggregation settings, so
 * that a level can refer to the columns the level beneath it produced.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.end2end.util.E2EMetaInfoContainerUtilities;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One instance wraps a single metric definition together with the deepest nesting level and the
 * requested start time, and answers column-name requests for every level of the statement.
 */
public class MetricColumnDefinition
  extends AbstractColumnDefinition
{
  
  private static final String COPYRIGHT       = "Licensed Materials - Property of Example Corp\n" +
                                                "5724-Y94\n Copyright Example Corp. 2011 All Rights Reserved.\n" +
                                                "US Government Users Restricted Rights - Use, duplication or\n" +
                                                "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                                "Example Corp.";
 
  /**
   * Plain subtraction of the max time (%1) and the min time (%2). It is used only inside the zero
   * check, where an empty interval must be detected.
   */
  private static final String SIMPLE_TIMEDIFF = "%1$s - %2$s";
  /**
   * Elapsed minutes between the max time (%1) and the min time (%2): the day difference times
   * 86400, plus the difference in seconds past midnight, taken as DOUBLE and divided by 60. For
   * example, 23:59:00 to 00:01:00 the next day gives 1*86400 + (60 - 86340) = 120 seconds, which
   * is 2.0 minutes.
   */
  private static final String TIMEDIFF_IN_MIN = "DOUBLE((DAYS(%1$s) - DAYS(%2$s)) * 86400 + (MIDNIGHT_SECONDS(%1$s) - MIDNIGHT_SECONDS(%2$s)))/60";
  /**
   * Divides the summed value (%1) by the elapsed minutes (%2). Any interval of 1 minute or less
   * divides by 1, so 0.5 minutes never inflates the rate and 0 never divides by zero.
   */
  private static final String CUMULATIVE_AVGPERMINUTE = "DOUBLE (%1$s)/ DOUBLE (CASE WHEN ( %2$S > 1 ) THEN %2$S ELSE 1 END )";
  /**
   * Yields NULL when the denominator column (%1) is 0, and otherwise the expression (%2). It is
   * applied around AVGPERMINUTE results.
   */
  private static final String CUMULATIVE_CATCH_NC     = "CASE WHEN %1$s = 0 THEN NULL ELSE %2$s END";
  private static final char   CR                      = MetricAggregationSqlBuilder.CR;
  
  /**
   * Format arguments shared by the delta templates are %1 the key concatenation, %2 the ORDER BY
   * list, %3 the MAX alias, %4 the MIN alias and %5 the start timestamp. This template is the MIN
   * of the next row in key/time order minus this row's MIN.
   */
  private static final String DELTA_CONVERSION_STANDARD =
        "((MAX(MIN(%4$s)) OVER (ORDER BY %2$s    ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING )) - MIN(%4$s))";
  /**
   * Delta inside a single group: its maximum minus its minimum.
   */
  private static final String DELTA_CONVERSION_LAST     = "(MAX(%3$s) - MIN(%4$s))";
  /**
   * Counter assumed to have restarted: the maximum alone is taken as the delta.
   */
  private static final String DELTA_CONVERSION_RESTART  = "MAX(%3$s)";
  /**
   * %1 is the start timestamp, %2 the MAX column and %3 the MIN column. An interval beginning at
   * or after the requested start keeps the maximum alone, and an earlier one subtracts the
   * minimum.
   */
  private static final String DELTA_CONVERSION_SINGLE   =
      "CASE WHEN MAX(INTERVAL_FROM) >= '%1$s' THEN %2$s ELSE %2$s - %3$s END";
  
  /**
   * When the next row has the same key, the result is next MIN minus this MIN, with negatives
   * clamped to 0. For the last row of a key whose group spans time, it is MAX minus MIN, also
   * clamped. For a single-sample group it is 0 if the previous row has the same key, otherwise MAX
   * when TIME_FROM is at or after the start, otherwise NULL.
   */
  private static final String SERIES_DELTA_CALC = 
    "CASE " + CR +
    " WHEN MIN(%1$s) " + CR +
    "   OVER (ORDER BY %2$s ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) " + CR +
    "      = (%1$s) " + CR +
    " THEN  " + CR +
    "    CASE  WHEN " + DELTA_CONVERSION_STANDARD + " < 0 " + CR +
    "    THEN 0 " + CR +
    "    ELSE " + DELTA_CONVERSION_STANDARD + CR +
    "    END" + CR +
    " ELSE " + CR +
    "    CASE  WHEN  MAX(MAX_TIME) <> MIN(MIN_TIME)" + CR +
    "    THEN" + CR +
    "      CASE WHEN " + DELTA_CONVERSION_LAST + " < 0" + CR +
    "      THEN  0" + CR +
    "      ELSE " + DELTA_CONVERSION_LAST + CR +
    "      END" + CR +
    "    ELSE " + CR +
    "      CASE WHEN MIN(%1$s) " + CR +
    "         OVER (ORDER BY %2$s ROWS BETWEEN 1 PRECEDING AND 1 PRECEDING) " + CR +
    "            = (%1$s)" + CR +
    "      THEN 0" + CR +
    "      ELSE" + CR +
    "        CASE WHEN MAX(TIME_FROM) >= '%5$s' " + CR +
    "          THEN " + DELTA_CONVERSION_RESTART + CR +
    "        ELSE NULL" + CR +
    "        END" + CR +
    "      END" + CR +
    "    END" + CR +
    " END";
  
  /**
   * Prefix for aliases of user-defined metrics, which are built from the metric id instead of a
   * column name.
   */
  private static final String USERDEFINED_COL_PREFIX = "UD_";
  
  /**
   * Metric whose columns this instance builds; for formulas, its contained definitions supply the
   * operands.
   */
  private IMetricDefinitionForMonitoringType metricDefinition;
  /**
   * Cached result of getAlias; it stays null until the first call.
   */
  private String                               columnAlias       = null;
  /**
   * Start of the requested time range. The delta-conversion paths call getTimeInMillis on it, so
   * it must not be null when a cumulative metric reaches them.
   */
  private Calendar                             requestedStartTime; 


  public IMetricDefinitionForMonitoringType getMetricDefinition() {
    return metricDefinition;
  }


  /**
   * Stores the definition and start time, and records the deepest nesting level through the
   * inherited setter that later comparisons read.
   */
  public MetricColumnDefinition(IMetricDefinitionForMonitoringType metricDefinition, StatementNestingLevel deepestNestingLevel, Calendar requestedStartTime) {
    this.metricDefinition = metricDefinition;
    setDeepestNestingLevel(deepestNestingLevel);
    this.requestedStartTime = requestedStartTime;
  }


  /**
   * Aggregated column expressions without AS aliases.
   */
  public Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel nestingLevel) {
    return getColumnNamesWithAggregationFunction(nestingLevel, false);
  }


  /**
   * The same expressions with " AS alias" appended, for use in a select list.
   */
  public Collection<String> getColumnNamesWithAliases(StatementNestingLevel nestingLevel) {
    return getColumnNamesWithAggregationFunction(nestingLevel, true);
  }


  /**
   * Each level has its own builder, and a level matched by none of the branches returns an empty
   * set. LinkedHashSet keeps insertion order, which select lists need, and drops identical
   * strings.
   */
  public Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel nestingLevel,
                                                                             boolean withAlias) {
    Collection<String> colNames = new LinkedHashSet<String>();
    if (nestingLevel == StatementNestingLevel.SERIES_POINT_REDUCTION) {
      colNames.addAll(createSeriesPointReductionColumns(nestingLevel, withAlias));
    } else if (nestingLevel == StatementNestingLevel.DELTACONV_OUTER) {
      // Both delta-conversion levels use the same cumulative builder; the level itself decides
      // inside createCumulativeSumColumnName which expression is produced.
      colNames.addAll(createCumulativeColumnNames(nestingLevel,
                                                  true,
                                                  withAlias,
                                                  false));
    } else if (nestingLevel == StatementNestingLevel.DELTACONV_INNER) {
      colNames.addAll(createCumulativeColumnNames(nestingLevel,
                                                  true,
                                                  withAlias,
                                                  false));
    } else if (nestingLevel == StatementNestingLevel.NON_CUMULATIVE) {
      // The formula is produced here only for FORMULA_FIRST; for the other positions the raw
      // operand columns are listed and the formula is applied at a higher level.
      colNames.addAll(createNonCumulativeColumnNames(nestingLevel,
                                                     true,
                                                     withAlias,
                                                     metricDefinition.getFormulaPosition()
                                                         .equals(MetricAggregationFormulaPosition.FORMULA_FIRST)));
    } else if (nestingLevel == StatementNestingLevel.KEY_REDUCTION) {
      colNames.addAll(createKeyReductionColumnNames(withAlias));
    } else if (nestingLevel == StatementNestingLevel.OUTER) {
      colNames.add(createOuterColumnName(withAlias));
    } else if (nestingLevel == StatementNestingLevel.SINGLE) {
      colNames.addAll(createSingleColumnNames(withAlias));
    }
    return colNames;
  }


  /**
   * Each contained cumulative metric yields two columns, MAX and MIN of the raw column, aliased
   * with those function names so that SERIES_DELTA_CALC can find them through the same aliases.
   * Each non-cumulative metric yields one column with its database-hierarchy function.
   */
  private Collection<String> createSeriesPointReductionColumns(StatementNestingLevel nestingLevel,
                                                                          boolean withAlias) {
    Collection<String> colNames = new LinkedHashSet<String>();
    Iterator<IMetricDefinitionForMonitoringType> it = metricDefinition.getContainedMetricDefinitionIterator();
    while (it.hasNext()) {
      IMetricDefinitionForMonitoringType containedMetricDef = it.next();
      String defColName = containedMetricDef.getColumnName();
      if (containedMetricDef.needsDeltaConversion()) {
        // Cumulative metric: deliver both MAX and MIN for the delta conversion.
        String maxColName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.MAX, defColName);
        String minColName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.MIN, defColName);
        if (withAlias) {
          maxColName += " AS " + createColumnAlias(containedMetricDef, MetricAggregationFunction.MAX);
          minColName += " AS " + createColumnAlias(containedMetricDef, MetricAggregationFunction.MIN);
        }
        colNames.add(maxColName);
        colNames.add(minColName);
      } else {
        // Not a cumulative metric: only the DB hierarchy aggregation is applied at series point reduction level.
        MetricAggregationFunction aggregationFunction = containedMetricDef.getEffectiveDatabaseHierarchyAggregationFunction();
        // The aggregation function is always applied here, and the raw column is used because the
        // deepest-level test in createDefaultColumnName decides between raw name and alias.
        String colName = createDefaultColumnName(nestingLevel, getColumnDisambiguationAlias(nestingLevel), defColName, createColumnAlias(containedMetricDef), aggregationFunction, true);
        if (withAlias) {
          colName += " AS " + createColumnAlias(containedMetricDef);
        }
        colNames.add(colName);
      }
    }
    return colNames;
  }


  /**
   * Returns an empty list for a cumulative metric. Otherwise it returns either one column per
   * contained metric, in iterator order, or a single formula column when createFormula is set.
   */
  private List<String> createNonCumulativeColumnNames(StatementNestingLevel nestingLevel,
                                                      boolean withAggregationFunction,
                                                      boolean withAlias,
                                                      boolean createFormula) {
    List<String> cols = new ArrayList<String>();
    if (!metricDefinition.needsDeltaConversion()) {
      if (!createFormula) {
        Iterator<IMetricDefinitionForMonitoringType> it = metricDefinition.getContainedMetricDefinitionIterator();
        while (it.hasNext()) {
          IMetricDefinitionForMonitoringType containedMetricDef = it.next();
          if (containedMetricDef.needsDeltaConversion()) {
            // A non-cumulative formula must not mix in counter-style operands, because no delta
            // conversion is generated for it.
            throw new IllegalArgumentException("Non-cumulative formula (" + metricDefinition +
                                               ") cannot contain a cumulative metric definition: " +
                                               containedMetricDef);
          }
          String defColName = containedMetricDef.getColumnName();
          if (containedMetricDef.isDimension()) {
            // Dimension values come from a joined dimension table, so the column is qualified with
            // that table's name.
            defColName = containedMetricDef.getDimensionTableName() + '.' + defColName;
          }
          MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(nestingLevel,
                                                                                         containedMetricDef);
          // USER_DEFINED has no SQL function to wrap, so the column is emitted bare even when
          // aggregation was requested.
          boolean withAggrFunc = withAggregationFunction &&
                                 aggregationFunction != MetricAggregationFunction.USER_DEFINED;
          String colName = createDefaultColumnName(nestingLevel,
                                                   getColumnDisambiguationAlias(nestingLevel),
                                                   defColName,
                                                   createColumnAlias(containedMetricDef, metricDefinition),
                                                   aggregationFunction,
                                                   withAggrFunc,
                                                   containedMetricDef);
          if (withAlias) {
            // The alias includes the enclosing metric's id, so the same contained column used by
            // two formulas gets two distinct aliases.
            colName += " AS " + createColumnAlias(containedMetricDef, metricDefinition);
          }
          cols.add(colName);
        }
      } else {
        // FORMULA_FIRST: the formula is built from the unaggregated operands (aggregationBefore
        // false), then wrapped with this level's function (aggregationAfter true).
        String colName = createSqlFormula(StatementNestingLevel.NON_CUMULATIVE, false, true);
        if (withAlias) {
          colName += " AS " + createColumnAlias(metricDefinition);
        }
        cols.add(colName);
      }
    }
    return cols;
  }


  /**
   * Picks the function for one definition at one level. OUTER uses the partition function,
   * cumulative metrics use the hierarchy function, and non-cumulative ones follow the rules below.
   * For example, a default of MAX with a hierarchy function of AVG returns MAX, while a default of
   * SUM with AVG returns AVG.
   */
  private MetricAggregationFunction determineAggreationFunctionFor(StatementNestingLevel nestingLevel,
                                                                   IMetricDefinitionForMonitoringType containedMetricDef) {
    if (nestingLevel.equals(StatementNestingLevel.OUTER)) {
      return containedMetricDef.getEffectiveDbPartitionAggregationFunction();
    } else if (containedMetricDef.needsDeltaConversion()) {
      return containedMetricDef.getEffectiveDatabaseHierarchyAggregationFunction();
    } else {
      boolean isFormulaFirst = metricDefinition.getFormulaPosition()
          .equals(MetricAggregationFormulaPosition.FORMULA_FIRST);
      MetricAggregationFunction dbHierFunction = containedMetricDef.getEffectiveDatabaseHierarchyAggregationFunction();
      if (nestingLevel.equals(StatementNestingLevel.KEY_REDUCTION)) {
        // COUNT_DISTINCT results from the lower level are counts per group, so they are added up
        // here rather than counted again.
        if (dbHierFunction.equals(MetricAggregationFunction.COUNT_DISTINCT)) {
          return MetricAggregationFunction.SUM;
        } else if (isFormulaFirst && dbHierFunction.equals(MetricAggregationFunction.USER_DEFINED)) {
          // USER_DEFINED has no SQL function of its own, so the partition function is used in its
          // place at this level.
          return containedMetricDef.getEffectiveDbPartitionAggregationFunction(); // Aggregate over partitions BEFORE
                                                                                  // applying the formula
        } else {
          return dbHierFunction; // Use the DB hierarchy aggregation.
        }
      } else {
        MetricAggregationFunction timeAggrFunc = containedMetricDef.getAggregationDefinition()
            .getTimeAggregationFunction();
        // An explicit time aggregation on the metric wins over every derived choice below.
        if (timeAggrFunc != MetricAggregationFunction.DEFAULT) {
          return timeAggrFunc; // Use the time aggregation function defined for *this* metric.
        } else if (metricDefinition.treatAsUserDefined()) {
          if (isFormulaFirst) {
            // Formula is applied first; aggregate using the DB hierarchy aggregation function.
            return dbHierFunction;
          } else {
            // Formula is applied last / before global aggregation; aggregate using the default function.
            return containedMetricDef.getDefaultAggregationFunction();
          }
        } else {
          // The per-minute division needs a plain sum underneath it. It is applied later by
          // realizeAvgPerMinute.
          if (dbHierFunction.equals(MetricAggregationFunction.AVGPERMINUTE)) {
            // Aggregate using SUM; the per-minute formula is applied later.
            return MetricAggregationFunction.SUM;
          } else {
            MetricAggregationFunction defaultFunction = containedMetricDef.getDefaultAggregationFunction();
            if (defaultFunction.equals(MetricAggregationFunction.SUM) ||
                defaultFunction.equals(MetricAggregationFunction.AVG)) {
              return dbHierFunction;
            } else if (defaultFunction.equals(MetricAggregationFunction.MIN) ||
                       defaultFunction.equals(MetricAggregationFunction.MAX) ||
                       defaultFunction.equals(MetricAggregationFunction.LAST) ||
                       defaultFunction.equals(MetricAggregationFunction.COUNT) ||
                       defaultFunction.equals(MetricAggregationFunction.COUNT_DISTINCT)) {
              // MIN, MAX and the counts are compatible with extreme-value or count defaults. Any
              // other hierarchy function, such as AVG or SUM, falls back to the default, so a MAX
              // default is never averaged.
              if (dbHierFunction.equals(MetricAggregationFunction.MIN) ||
                           dbHierFunction.equals(MetricAggregationFunction.MAX) ||
                           dbHierFunction.equals(MetricAggregationFunction.COUNT) ||
                           dbHierFunction.equals(MetricAggregationFunction.COUNT_DISTINCT)) {
                return dbHierFunction;
              } else {
                return defaultFunction;
              }
            } else {
              // Any default outside SUM, AVG, MIN, MAX, LAST, COUNT and COUNT_DISTINCT is
              // rejected.
              throw new IllegalArgumentException("Default aggregation function '" + defaultFunction +
                                                 "' is not allowed for non-cumulative metrics.");
            }
          }
        }
      }
    }
  }


  /**
   * Builds one column per contained cumulative or key metric, in iterator order. Contained metrics
   * that are neither contribute nothing. The order matters because createSqlFormula passes this
   * list positionally into the formula format.
   */
  private List<String> createCumulativeColumnNames(StatementNestingLevel nestingLevel,
                                                   boolean withAggregationFunction,
                                                   boolean withAlias,
                                                   boolean addCheckAgainstZero) {
    List<String> allCols = new ArrayList<String>();
    Iterator<IMetricDefinitionForMonitoringType> it = metricDefinition.getContainedMetricDefinitionIterator();
    while (it.hasNext()) {
      IMetricDefinitionForMonitoringType containedMetricDef = it.next();
      List<String> cols = new ArrayList<String>();
      if (containedMetricDef.needsDeltaConversion()) {
        String colName;
        MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(nestingLevel,
                                                                                       containedMetricDef);
        // Both delta-conversion levels defer to createCumulativeSumColumnName; the function chosen
        // above is not used for them.
        if (nestingLevel.equals(StatementNestingLevel.DELTACONV_OUTER) ||
            nestingLevel.equals(StatementNestingLevel.DELTACONV_INNER)) {
          // Delta conversion levels use the cumulative sum column.
          colName = createCumulativeSumColumnName(containedMetricDef, nestingLevel);
          cols.add(colName);
        } else if (aggregationFunction == MetricAggregationFunction.AVGPERMINUTE) {
          // AVG_PER_MIN: the sum is divided by the elapsed minutes.
          String sumColName = createDefaultColumnName(nestingLevel,
                                                      getColumnDisambiguationAlias(nestingLevel),
                                                      null,
                                                      MetricAggregationFunction.SUM,
                                                      withAggregationFunction,
                                                      containedMetricDef);
          if (withAggregationFunction) {
            colName = realizeAvgPerMinute(createColumnAlias(containedMetricDef), nestingLevel, containedMetricDef);
            cols.add(colName);
          } else {
            cols.add(sumColName);
          }
        } else {
          // Other cumulative metrics get the chosen function around either the raw column or the
          // alias.
          colName = createDefaultColumnName(nestingLevel,
                                            getColumnDisambiguationAlias(nestingLevel),
                                            containedMetricDef.getColumnName(),
                                            aggregationFunction,
                                            withAggregationFunction,
                                            containedMetricDef);
          cols.add(colName);
        }
      } else if (containedMetricDef.isKeyMetric()) {
        // Key metric: no delta conversion, aggregated with its default function.
        String colName = createDefaultColumnName(nestingLevel,
                                                 getColumnDisambiguationAlias(nestingLevel),
                                                 containedMetricDef.getColumnName(),
                                                 containedMetricDef.getDefaultAggregationFunction(),
                                                 withAggregationFunction,
                                                 containedMetricDef);
        cols.add(colName);
      }
      // The zero check and the alias are applied to each column separately, in that order, so the
      // alias ends up outside the CASE expression.
      if (withAlias || addCheckAgainstZero) {
        Iterator<String> colIter = cols.iterator();
        while (colIter.hasNext()) {
          String col = colIter.next();
          if (addCheckAgainstZero) {
            // The denominator depends only on the enclosing metric and the level, so every
            // contained column gets the same check.
            String colToBeChecked = getDenominatorColumnNameToCheckAgainstZero(nestingLevel);
            if (colToBeChecked != null) {
              col = String.format(CUMULATIVE_CATCH_NC, colToBeChecked, col);
            }
          }
          if (withAlias) {
            col += " AS " + createColumnAlias(containedMetricDef);
          }
          allCols.add(col);
        }
      } else {
        allCols.addAll(cols);
      }
    }
    return allCols;
  }


  /**
   * Wraps an already built formula in the enclosing metric's function for the level; AVGPERMINUTE
   * becomes a division by elapsed minutes instead of a plain function.
   */
  private String realizeAggregationFunctionAfterFormula(String formulaColumnName, StatementNestingLevel nestingLevel) {
    MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(nestingLevel, metricDefinition);
    if (aggregationFunction == MetricAggregationFunction.AVGPERMINUTE) {
      return realizeAvgPerMinute(formulaColumnName, nestingLevel, metricDefinition);
    } else {
      return MetricDefinitionFactory.createColumnNameWithAggregationFunction(aggregationFunction, formulaColumnName);
    }
  }


  /**
   * Only OUTER and KEY_REDUCTION are supported; any other level throws. At KEY_REDUCTION, column X
   * becomes X wrapped in SUM, cast to DOUBLE and divided by TIMEDIFF_IN_MIN of the aggregated max
   * and min times.
   */
  private String realizeAvgPerMinute(String columnName,
                                     StatementNestingLevel nestingLevel,
                                     IMetricDefinitionForMonitoringType def) {
    MetricAggregationFunction innerAggregationFunction;
    switch (nestingLevel) {
      case OUTER:
        innerAggregationFunction = def.getEffectiveDatabaseHierarchyAggregationFunction();
        break;
      case KEY_REDUCTION:
        innerAggregationFunction = MetricAggregationFunction.SUM;
        break;
      default:
        throw new IllegalStateException("Cannot determine aggregation function for nesting level " + nestingLevel);
    }
    // The time difference uses aggregated time columns and is expressed in minutes.
    String timediffCol = createTimeDiffColumnName(nestingLevel, false, true);
    String sumColName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(innerAggregationFunction,
                                                                                        columnName);
    String colName = String.format(CUMULATIVE_AVGPERMINUTE, sumColName, timediffCol);
    return colName;
  }


  /**
   * Unaggregated names for referencing this metric. The TIME_LATEST, deepest and SINGLE levels see
   * the raw column or raw formula, and the other levels see the alias produced beneath them.
   */
  public Collection<String> getColumnNames(StatementNestingLevel nestingLevel) {
    String colName;
    if ((nestingLevel == StatementNestingLevel.TIME_LATEST) ||
        (nestingLevel == this.getDeepestNestingLevel()) ||
        (nestingLevel == StatementNestingLevel.SINGLE)) {
      if (metricDefinition.treatAsUserDefined()) {
        colName = createSqlFormula(nestingLevel, false, false);
      } else {
        colName = metricDefinition.getColumnName();
        if (metricDefinition.isDimension() && nestingLevel == deepestNestingLevel) {
          // Only at the deepest level is the dimension table in scope, so the table prefix is
          // added just there.
          colName = metricDefinition.getTableName() + '.' + colName;
        }
      }
    } else {
      if (metricDefinition.treatAsUserDefined() && nestingLevel == StatementNestingLevel.OUTER &&
          metricDefinition.getFormulaPosition() == MetricAggregationFormulaPosition.FORMULA_LAST) {
        // FORMULA_LAST metrics have no precomputed alias at OUTER, so the formula is spelled out
        // over the lower-level operand aliases.
        colName = createSqlFormula(nestingLevel, false, false);
      } else {
        colName = getAlias();
      }
    }
    Collection<String> colNames = new LinkedHashSet<String>();
    colNames.add(colName);
    return colNames;
  }


  /**
   * SINGLE emits the whole formula in one unaggregated expression under the metric's alias.
   */
  private Collection<String> createSingleColumnNames(boolean withAlias) {
    List<String> cols = new ArrayList<String>();
    String colName = createSqlFormula(StatementNestingLevel.SINGLE, false, false);
    if (withAlias) {
      colName += " AS " + createColumnAlias(metricDefinition);
    }
    cols.add(colName);
    return cols;
  }


  /**
   * FORMULA_LAST applies the aggregation before the formula. Other positions aggregate the
   * lower-level alias with the partition function and protect a zero time span with the CASE
   * check.
   */
  private String createOuterColumnName(boolean withAlias) {
    String columnName;
    if (metricDefinition.getFormulaPosition().equals(MetricAggregationFormulaPosition.FORMULA_LAST)) {
      columnName = createSqlFormula(StatementNestingLevel.OUTER, true, false);
    } else {
      // Simple aggregation using the DB partition aggregation function.
      columnName = createDefaultColumnName(StatementNestingLevel.OUTER,
                                           getColumnDisambiguationAlias(StatementNestingLevel.OUTER),
                                           null,
                                           metricDefinition.getEffectiveDbPartitionAggregationFunction(),
                                           true,
                                           metricDefinition);
      String colToBeChecked = getDenominatorColumnNameToCheckAgainstZero(StatementNestingLevel.OUTER);
      if (colToBeChecked != null) {
        columnName = String.format(CUMULATIVE_CATCH_NC, colToBeChecked, columnName);
      }
    }
    if (withAlias) {
      columnName += " AS " + getAlias();
    }
    return columnName;
  }


  /**
   * FORMULA_LAST lists the aggregated operands separately. FORMULA_FIRST on a non-cumulative
   * metric aggregates the alias of the formula already computed beneath this level. Every other
   * case builds the formula here.
   */
  private Collection<String> createKeyReductionColumnNames(boolean withAlias) {
    Collection<String> colNames = new LinkedHashSet<String>();
    if (metricDefinition.getFormulaPosition().equals(MetricAggregationFormulaPosition.FORMULA_LAST)) {
      if (metricDefinition.needsDeltaConversion()) {
        // The final flag wraps each cumulative operand in the zero check for AVGPERMINUTE
        // denominators.
        colNames.addAll(createCumulativeColumnNames(StatementNestingLevel.KEY_REDUCTION,
                                                    true,
                                                    withAlias,
                                                    true)); // Add a check against zero
      } else {
        colNames.addAll(createNonCumulativeColumnNames(StatementNestingLevel.KEY_REDUCTION, true, withAlias, false));
      }
    } else if (metricDefinition.getFormulaPosition().equals(MetricAggregationFormulaPosition.FORMULA_FIRST)
        && !metricDefinition.needsDeltaConversion()) {
      MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(StatementNestingLevel.KEY_REDUCTION,
                                                                                     metricDefinition);
      String columnName = createDefaultColumnName(StatementNestingLevel.KEY_REDUCTION,
                                                  getColumnDisambiguationAlias(StatementNestingLevel.KEY_REDUCTION),
                                                  null,
                                                  aggregationFunction,
                                                  true,
                                                  metricDefinition);
      if (withAlias) {
        columnName += " AS " + getAlias();
      }
      colNames.add(columnName);
    } else {
      // Formula first (delta conversion) or formula before global aggregation: apply the formula here,
      // aggregating before it for FORMULA_BEFORE_GLOBAL and after it otherwise.
      boolean aggregationBefore = metricDefinition.getFormulaPosition()
          .equals(MetricAggregationFormulaPosition.FORMULA_BEFORE_GLOBAL);
      String sqlFormula = createSqlFormula(StatementNestingLevel.KEY_REDUCTION,
                                           aggregationBefore,
                                           !aggregationBefore);
      if (withAlias) {
        sqlFormula += " AS " + getAlias();
      }
      colNames.add(sqlFormula);
    }
    return colNames;
  }


  /**
   * Fills the metric's formula format with the operand columns. For example, a format "%s / %s"
   * with operands SUM(A) and SUM(B) gives "SUM(A) / SUM(B)". String.format throws if the operand
   * list is shorter than the placeholders the format needs.
   */
  private String createSqlFormula(StatementNestingLevel nestingLevel, boolean aggregationBefore, boolean aggregationAfter) {
    List<String> colNames;
    if (metricDefinition.needsDeltaConversion()) {
      colNames = createCumulativeColumnNames(nestingLevel, aggregationBefore, false, false);
    } else {
      colNames = createNonCumulativeColumnNames(nestingLevel, aggregationBefore, false, false);
    }
    String formulaAsFormat = metricDefinition.getFormulaAsFormat();
    String sqlFormula = String.format(formulaAsFormat, colNames.toArray(new String[colNames.size()]));
    if (aggregationAfter) {
      if (metricDefinition.needsDeltaConversion()) {
        sqlFormula = realizeAggregationFunctionAfterFormula(sqlFormula, nestingLevel);
      } else {
        MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(nestingLevel,
                                                                                       metricDefinition);
        // A null function leaves the formula unwrapped.
        if (aggregationFunction != null) {
          sqlFormula = MetricDefinitionFactory.createColumnNameWithAggregationFunction(aggregationFunction,
                                                                                       sqlFormula);
        }
      }
    }
    // The zero check is added only when some aggregation was applied, because only then can a
    // time-span denominator be present.
    if (aggregationBefore || aggregationAfter) {
      String colToBeChecked = getDenominatorColumnNameToCheckAgainstZero(nestingLevel);
      if (colToBeChecked != null) {
        sqlFormula = String.format(CUMULATIVE_CATCH_NC, colToBeChecked, sqlFormula);
      }
    }
    return sqlFormula;
  }


  /**
   * Returns the MIN of the raw time difference for AVGPERMINUTE metrics, or null otherwise. A null
   * result tells callers to skip the CASE wrapping.
   */
  private String getDenominatorColumnNameToCheckAgainstZero(StatementNestingLevel nestingLevel) {
    MetricAggregationFunction aggregationFunction = determineAggreationFunctionFor(nestingLevel, metricDefinition);
    String colName = null;
    if (aggregationFunction == MetricAggregationFunction.AVGPERMINUTE) {
      colName = createTimeDiffColumnName(nestingLevel, true, false);
      colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.MIN, colName);
    }
    return colName;
  }


  /**
   * Asks the special max-time and min-time column definitions for their names at this level,
   * optionally aggregated. It then combines them with either the plain-subtraction template or the
   * minutes template.
   */
  private String createTimeDiffColumnName(StatementNestingLevel nestingLevel,
                                          boolean isSimpleDiff,
                                          boolean withAggregationFunction) {
    SpecialColumnDefinition maxColumnDef = new MaxTimeColumnDefinition(getDeepestNestingLevel());
    SpecialColumnDefinition mincolumnDef = new MinTimeColumnDefinition(getDeepestNestingLevel());
    String maxTime, minTime;
    if (withAggregationFunction) {
      maxTime = maxColumnDef.getColumnNamesWithAggregationFunction(nestingLevel).iterator().next();
      minTime = mincolumnDef.getColumnNamesWithAggregationFunction(nestingLevel).iterator().next();
    } else {
      maxTime = maxColumnDef.getColumnNames(nestingLevel).iterator().next();
      minTime = mincolumnDef.getColumnNames(nestingLevel).iterator().next();
    }
    if (isSimpleDiff) {
      return String.format(SIMPLE_TIMEDIFF, maxTime, minTime);
    } else {
      return String.format(TIMEDIFF_IN_MIN, maxTime, minTime);
    }
  }


  private String createCumulativeSumColumnName(IMetricDefinitionForMonitoringType def,
                                               StatementNestingLevel nestingLevel) {
    // When the deepest level is SERIES_POINT_REDUCTION, the inner delta level receives the
    // window-based series calculation. That calculation is fed by the MAX and MIN aliases produced
    // at the series level and by the table's key columns.
    if (deepestNestingLevel == StatementNestingLevel.SERIES_POINT_REDUCTION &&
        nestingLevel.equals(StatementNestingLevel.DELTACONV_INNER)) {
      List<String> keyColumns = createKeyColumnAliases(metricDefinition.getMetricTable());
      String orCombination = createOrCombination(keyColumns);
      String orderBy = createOrderByColumns(keyColumns);
      // The start timestamp is rendered in the start calendar's own time zone before it is
      // embedded in the SQL literal.
      Timestamp tsFrom = new Timestamp(requestedStartTime.getTimeInMillis());
      return String.format(SERIES_DELTA_CALC, orCombination, orderBy,
          createColumnAlias(def, MetricAggregationFunction.MAX), createColumnAlias(def, MetricAggregationFunction.MIN),
          MetricCalculationUtils.getSQLTimestamp(tsFrom, requestedStartTime.getTimeZone()));
    }
    // When the delta level is itself the deepest level, MIN and MAX are taken over the raw column
    // and combined by DELTA_CONVERSION_SINGLE against the requested start.
    if (nestingLevel.equals(deepestNestingLevel)) {
      String columnName = def.getColumnName();
      String minColName = createDefaultColumnName(StatementNestingLevel.DELTACONV_INNER,
                                                  getColumnDisambiguationAlias(StatementNestingLevel.DELTACONV_INNER),
                                                  columnName,
                                                  getAlias(),
                                                  MetricAggregationFunction.MIN,
                                                  true);
      String maxColName = createDefaultColumnName(StatementNestingLevel.DELTACONV_INNER,
                                                  getColumnDisambiguationAlias(StatementNestingLevel.DELTACONV_INNER),
                                                  columnName,
                                                  getAlias(),
                                                  MetricAggregationFunction.MAX,
                                                  true);
      Timestamp tsStartTime = new Timestamp(requestedStartTime.getTimeInMillis());
          
      return String.format(DELTA_CONVERSION_SINGLE,
          MetricCalculationUtils.getSQLTimestamp(tsStartTime, requestedStartTime.getTimeZone()),
                           maxColName, minColName);
    } else {
      // Higher levels only sum the deltas computed below, reading them through the alias,
      // qualified when a disambiguation alias exists.
      String colName = createColumnAlias(def);
      String disambiguationAlias = getColumnDisambiguationAlias(nestingLevel);
      if (disambiguationAlias != null) {
        colName = disambiguationAlias + "." + colName;
      }
      return MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.SUM, colName);
    }
  }
  
  /**
   * ORDER BY list for the delta windows: the key columns followed by the aggregated min time, so
   * rows of one key lie next to each other in time order.
   */
  public static String createOrderByColumns(List<String> keyColumns) {
    List<String> keysWithTime = new ArrayList<String>(keyColumns);
    SpecialColumnDefinition minTimeColumnDefinition = new MinTimeColumnDefinition(StatementNestingLevel.KEY_REDUCTION);
    keysWithTime.addAll(minTimeColumnDefinition.getColumnNamesWithAggregationFunction(StatementNestingLevel.DELTACONV_INNER));
    String sql = RsApiUtils.join(keysWithTime, ",");
    return sql;
  }

  /**
   * Concatenates CHAR() of each key column with ||, for example [A, B] gives "CHAR(A) || CHAR(B)".
   * This yields one value that the windows compare against neighbouring rows. An empty list yields
   * an empty string.
   */
  public static String createOrCombination(List<String> keyColumns) {
    StringBuffer sql = new StringBuffer();
    Iterator<String> it = keyColumns.iterator();
    while (it.hasNext()) {
      String col = it.next();
      sql.append("CHAR(");
      sql.append(col);
      sql.append(")");
      if (it.hasNext()) {
        sql.append(" || ");
      }
    }
    return sql.toString();
  }
  
  /**
   * Key aliases in this order: the TIME_FROM columns, then the partition, database, parent and
   * group key aliases. The LinkedHashSet drops a definition that appears in more than one of these
   * sources.
   */
  public static List<String> createKeyColumnAliases(MetricTable table) {
    List<String> cols = new ArrayList<String>();
    // Add key columns of table.
    SpecialColumnDefinition intervalFromCol = new SpecialColumnDefinition(ColumnIdentifier.TIME_FROM, StatementNestingLevel.KEY_REDUCTION);
    Iterator<String> it = intervalFromCol.getColumnNames(StatementNestingLevel.DELTACONV_INNER).iterator();
    while (it.hasNext()) {
      String col = it.next();
      cols.add(col);
    }
    Collection<IMetricDefinitionForMonitoringType> defs = new LinkedHashSet<IMetricDefinitionForMonitoringType>();
    IMetricDefinitionForMonitoringType partitionGroupKeyMetricDefinition = table.getPartitionGroupKeyMetricDefinition();
    if (partitionGroupKeyMetricDefinition != null) {
      defs.add(partitionGroupKeyMetricDefinition);
    }
    IMetricDefinitionForMonitoringType databaseGroupKeyMetricDefinition = table.getDatabaseGroupKeyMetricDefinition();
    if (databaseGroupKeyMetricDefinition != null) {
      // Partition key comes before the database key.
      defs.add(databaseGroupKeyMetricDefinition);
    }
    defs.addAll(table.getParentGroupKeyMetricDefinitions());
    defs.addAll(table.getGroupKeyMetricDefinitions());
    Iterator<IMetricDefinitionForMonitoringType> iter = defs.iterator();
    while (iter.hasNext()) {
      IMetricDefinitionForMonitoringType def = iter.next();
      cols.add(createColumnAlias(def));
    }
    return cols;
  }


  public ColumnIdentifier getColumnIdentifier() {
    // A new identifier is built from the metric definition on each call.
    ColumnIdentifier colIdent = new ColumnIdentifier(metricDefinition);    
    return colIdent;
  }


  public String toString() {
    return getColumnIdentifier().toString();
  }


  /**
   * Convenience form that builds a temporary instance for one definition and returns its
   * unaggregated names at the level.
   */
  public static Collection<String> getColumnNames(IMetricDefinitionForMonitoringType def,
                                                  StatementNestingLevel nestingLevel,
                                                  StatementNestingLevel deepestNestingLevel,
                                                  boolean withGlobalParititionFilter,
                                                  Calendar requestedStartTime) {
    Collection<String> cols = new LinkedHashSet<String>();
    IColumnDefinition colDef = new MetricColumnDefinition(def, deepestNestingLevel, requestedStartTime);
    cols.addAll(colDef.getColumnNames(nestingLevel));
    return cols;
  }


  /**
   * Same as the single-definition form, for each definition in iteration order, merged into one
   * ordered set that drops repeated names.
   */
  public static Collection<String> getColumnNames(Collection<IMetricDefinitionForMonitoringType> defs,
                                                  StatementNestingLevel nestingLevel,
                                                  StatementNestingLevel deepestNestingLevel,
                                                  boolean withGlobalParititionFilter,
                                                  Calendar requestedStartTime) {
    Collection<String> cols = new LinkedHashSet<String>();
    Iterator<IMetricDefinitionForMonitoringType> it = defs.iterator();
    while (it.hasNext()) {
      IMetricDefinitionForMonitoringType def = it.next();
      IColumnDefinition colDef = new MetricColumnDefinition(def, deepestNestingLevel, requestedStartTime);
      cols.addAll(colDef.getColumnNames(nestingLevel));
    }
    return cols;
  }


  /**
   * Built on first use from the metric's own hierarchy function and reused afterwards.
   */
  public String getAlias() {
    if (columnAlias == null) {
      columnAlias = createColumnAlias(metricDefinition);
    }
    return columnAlias;
  }


  /**
   * The alias that uses the definition's own database-hierarchy function.
   */
  private static String createColumnAlias(IMetricDefinitionForMonitoringType def) {
    return createColumnAlias(def, def.getEffectiveDatabaseHierarchyAggregationFunction());
  }


  /**
   * Like the one-argument form, but adds the enclosing metric's id when it differs from the
   * definition.
   */
  private static String createColumnAlias(IMetricDefinitionForMonitoringType def,
                                          IMetricDefinitionForMonitoringType userDefMetricDef) {
    return createColumnAlias(def, def.getEffectiveDatabaseHierarchyAggregationFunction(), userDefMetricDef);
  }


  /**
   * Substitutes the given function's short name for the hierarchy function. Passing MAX and then
   * MIN gives the two distinct aliases used at series point reduction.
   */
  private static String createColumnAlias(IMetricDefinitionForMonitoringType def,
                                          MetricAggregationFunction firstAggregationFunction) {
    return createColumnAlias(def, firstAggregationFunction, null);
  }

  
  /**
   * Joins the base name (UD_ plus metric id, or the column name) with the short names of the time,
   * hierarchy and partition functions, then the result type, time restriction and grouping key.
   * User-defined metrics also append the F/B/L position and the formula text. Spaces become
   * underscores before the final mapping.
   */
  private static String createColumnAlias(IMetricDefinitionForMonitoringType def,
                                          MetricAggregationFunction databaseHierarchyAggregationFunction,
                                          IMetricDefinitionForMonitoringType userDefinedDef) {
    StringBuffer buf = new StringBuffer();
    if (def.isUserDefined()) {
      buf.append(USERDEFINED_COL_PREFIX);
      buf.append(def.getMetricId());
    } else {
      buf.append(def.getColumnName());
    }
    buf.append('_');
    buf.append(def.getAggregationDefinition().getTimeAggregationFunction().getShortName());
    buf.append(databaseHierarchyAggregationFunction.getShortName());
    buf.append(def.getEffectiveDbPartitionAggregationFunction().getShortName());
    buf.append('_');
    buf.append(def.getAggregationDefinition().getAggregationResultType());
    buf.append('_');
    buf.append(def.getAggregationDefinition().getAggregationTimeRestriction());
    buf.append('_');
    buf.append(def.getAggregationDefinition().getAggregationGroupingKey());
    if (def.isUserDefined()) {
      buf.append('_');
      switch (def.getFormulaPosition()) {
        case FORMULA_FIRST:
          buf.append('F');
          break;
        case FORMULA_BEFORE_GLOBAL:
          buf.append('B');
          break;
        case FORMULA_LAST:
          buf.append('L');
          break;
        default:
          break;
      }
      buf.append('_');
      buf.append(def.getFormula());
    }
    // A contained operand gets the enclosing metric's id appended, so its alias differs from the
    // same column used by another formula.
    if (userDefinedDef != null && !userDefinedDef.equals(def)) {
      // Contained metric of another definition: append that definition's metric id to keep the alias distinct.
      buf.append('_');
      buf.append(userDefinedDef.getMetricId());
    }
    // Formula text may contain spaces, which an SQL identifier cannot.
    String alias = buf.toString().replace(' ', '_');
    return E2EMetaInfoContainerUtilities.getColumnAlias(alias);
  }


  /**
   * Only KEY_REDUCTION qualifies column names. Key metrics use the inherited choice, cumulative
   * metrics the DELTACONV_OUTER level name, and the rest the NON_CUMULATIVE level name; all other
   * levels return null.
   */
  protected String getColumnDisambiguationAlias(StatementNestingLevel nestingLevel) {
    if (nestingLevel.equals(StatementNestingLevel.KEY_REDUCTION)) {
      if (metricDefinition.isKeyMetric()) {
        return super.getColumnDisambiguationAlias(nestingLevel);
      } else if (metricDefinition.needsDeltaConversion()) {
        return StatementNestingLevel.DELTACONV_OUTER.name();
      } else {
        return StatementNestingLevel.NON_CUMULATIVE.name();
      }
    } else {
      return null;
    }
  }


  /**
   * Same as the seven-argument form, with the definition's own alias as the name to use above the
   * deepest level.
   */
  protected String createDefaultColumnName(StatementNestingLevel nestingLevel,
                                           String disambiguationAlias,
                                           String deepestLevelColName,
                                           MetricAggregationFunction aggrFunc,
                                           boolean withAggregationFunction,
                                           IMetricDefinitionForMonitoringType def) {
    return createDefaultColumnName(nestingLevel,
                                   disambiguationAlias,
                                   deepestLevelColName,
                                   createColumnAlias(def), // not the final alias (!) if subselect, but the select column alias in
                                                         // the deepest-level select.
                                   aggrFunc,
                                   withAggregationFunction,
                                   def);
  }


  /**
   * Uses the raw column name at the deepest level, and also for non-key metrics at DELTACONV_INNER
   * under a series reduction; otherwise it uses the alias. It then qualifies the name and applies
   * the function. For example, a non-cumulative SUM at KEY_REDUCTION gives SUM around
   * "NON_CUMULATIVE.<alias>".
   */
  protected String createDefaultColumnName(StatementNestingLevel nestingLevel,
                                           String disambiguationAlias,
                                           String deepestLevelColName,
                                           String alias,
                                           MetricAggregationFunction aggrFunc,
                                           boolean withAggregationFunction,
                                           IMetricDefinitionForMonitoringType def) {
    String colName;
    if (nestingLevel.equals(deepestNestingLevel) ||
        !def.isKeyMetric() && deepestNestingLevel.equals(StatementNestingLevel.SERIES_POINT_REDUCTION) &&
        nestingLevel.equals(StatementNestingLevel.DELTACONV_INNER)) {
      colName = deepestLevelColName;
    } else {
      colName = alias;
    }
    if (disambiguationAlias != null) {
      colName = disambiguationAlias + "." + colName;
    }
    if (withAggregationFunction) {
      // AVGPERMINUTE is not an SQL function, so it is expanded into the sum divided by elapsed
      // minutes.
      if (aggrFunc == MetricAggregationFunction.AVGPERMINUTE) {
        colName = realizeAvgPerMinute(colName, nestingLevel, def);
      } else {
        colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(aggrFunc, colName);
      }
    }
    return colName;
  }
}
