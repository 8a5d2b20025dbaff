/*
 * Holds the inputs for building one metric aggregation SQL statement (a metric definition or a
 * table, a database id, a schema, a time range and a time zone) and works out further values from
 * them. The constructors replace the requested time range with an optimal timeframe and
 * aggregation level read from the history table of contents, except for snapshot-API-based
 * monitoring. The grouping flags, time constraint type, nesting level and subselect flags are
 * computed on their first call and kept in nullable fields. Their results therefore depend on the
 * nesting level and filter in place at that first call, and later calls to setNestingLevel or
 * setFilter do not reset them.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.impl.Activator;
import com.ibm.datatools.perf.repository.api.access.impl.RsAccessUtils;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCTimeframe;
import com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCUtilities;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.rsapi.access.Timeframe;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

/**
 * This class is used by the MetricAggregationSqlBuilder to store data from the constructor and to 
 * store other data which can be calculated in it or after the constructor.
 */
public class MetricAggregationSqlBuilderInfo {

	//------------------------------------------------------------------------------------------
	//  Constructor data
	//------------------------------------------------------------------------------------------
	private IMetricDefinitionForMonitoringType metricDefinition = null;
    /**
     * Set at most once to a given table: setMetricTable and setMetricDefinition throw
     * IllegalArgumentException if a different table is supplied later.
     */
    private MetricTable metricTable;
    /**
     * Starts as an empty filter, so the partition, sort and maximum-count lookups can run before
     * setFilter is called.
     */
    private MetricFilter filter = new MetricFilter();
    /**
     * Filled in by setOptimalTimeAndAggregationLevel. It is the requested time itself for
     * snapshot-API-based monitoring or when no optimal timeframe is found.
     */
    private TimeDefinition optimalTime;
    /**
     * Null whenever optimalTime is just the requested time, so callers of getAggregationLevel must
     * handle null.
     */
    private AggregationLevel optimalAggregationLevel;
    private TimeZone timeZone;
    private String schema;
    private boolean addTimeAsMetric = false;
    private Integer databaseId;
	
	//------------------------------------------------------------------------------------------
	//  Additional data
	//------------------------------------------------------------------------------------------
    private Boolean databaseGrouping = null;
    private Boolean keyGrouping = null;
    private Boolean partitionGrouping = null;
    private Boolean parentKeyGrouping = null;
    /**
     * Computed by getTimeConstraintType on first call unless setTimeConstraintType was called
     * first.
     */
    private MetricAggregationSqlBuilder.TimeConstraintType timeConstraintType = null;
    
    /**
     * Both are filled by setSeriesRawBinSize. seriesFactor is only assigned for histogram series,
     * not for time series.
     */
    private Double seriesBinSize = null;
    private Double seriesFactor = null;
	
    /**
     * Set by setNestingLevel, or defaulted to SINGLE or OUTER by getNestingLevel.
     * isTimeLatestSelect reads this field directly without triggering that default.
     */
    private StatementNestingLevel statementNestingLevel;
    
    //------------------------------------------------------------------------------------------
	//  Temporarily stored data (i.e. calculated when needed, but stored for later retrieval
	//  instead of providing a method that calculates it again and again when called)
	//------------------------------------------------------------------------------------------
    private Boolean hasDeltaConversionSubselects;
    private Boolean hasNonCumulativeSubselect;
    private Boolean filterActive;
    private Boolean hasTimeColumn;
    
    //------------------------------------------------------------------------------------------
	//  Constructors
	//------------------------------------------------------------------------------------------
    public MetricAggregationSqlBuilderInfo(final IMetricDefinitionForMonitoringType metricDefinition, final Integer databaseId, final String schema, final TimeDefinition time, TimeZone timeZone) throws RSAccessException {
        super();
        // The metric definition must be set before setOptimalTimeAndAggregationLevel, because
        // getMonitoringType reads the metric table it provides. Schema and time zone must be set
        // first too, since they are passed to the history lookup.
        setMetricDefinition(metricDefinition);
        this.databaseId = databaseId;
        this.schema = schema;
        this.timeZone = timeZone;
        setOptimalTimeAndAggregationLevel( time );
    }
    
    /**
     * Replaces the requested time range with the best matching timeframe from the history table of
     * contents and records that timeframe's aggregation level.
     */
    private void setOptimalTimeAndAggregationLevel( final TimeDefinition time ) throws RSAccessException {
    	
        // Snapshot-API-based data is not looked up in the history table of contents, so the
        // requested time is used unchanged and no aggregation level is set.
        if ( getMonitoringType() == InflightMonitoringType.SNAPSHOT_API_BASED )
        {
            this.optimalTime = time;
            this.optimalAggregationLevel = null;
        }
        else
        {
    	
	    	// Converts the request to the Timeframe type expected by HistoryTOCUtilities. A null
	    	// time here would fail with a NullPointerException before the try block.
	    	Timeframe timeFrame = new Timeframe( time.getStartTime(), time.getEndTime() );
	    	Connection c = null;
	    	
	    	try
	    	{            	
	    		// The connection is used only for this lookup and is closed in the finally block,
	    		// whether or not the lookup succeeds.
	    		c = RsAccessUtils.getConnection();
	    		HistoryTOCTimeframe htTimeFrame = HistoryTOCUtilities.getOptimalHistoryTOCTimeframe( c, this.timeZone, getSchema(), timeFrame, HistoryTOCUtilities.HistoryTOCMode.INFLIGHT );
                
	            // The lookup may return a timeframe of null, meaning no optimal timeframe exists;
	            // the else branch falls back to the requested time.
	            Timeframe optimalTimeframe = htTimeFrame.getTimeframe();
	            
                if (optimalTimeframe != null) {
                    this.optimalTime = new TimeDefinition(optimalTimeframe.getStartTime(), optimalTimeframe.getEndTime());
                    this.optimalAggregationLevel = htTimeFrame.getAggLevel();
                } else {
                    // no optimal timeframe found: use the requested time without an aggregation level
                    this.optimalTime = time;
                    this.optimalAggregationLevel = null;
                }
	    	}
	    	catch ( Exception e )
	    	{
	    		// Any failure during the lookup, including getting the connection, is reported as
	    		// a single history-table-of-contents load error, with the cause attached.
	    		throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.ArgumentlessMessageId.RSACC_CANNOT_LOAD_HISTORY_TABLE_OF_CONTENTS);
	    	}
	    	finally
	    	{
	    		// Closing is done through a helper named for safe closing, so the finally block
	    		// can run even when c is still null because getConnection failed.
	    		JDBCUtilities.closeSQLObjectSafely(c);
	    	}
        }
    }
    
    /**
     * Builds the object for a whole table without a metric definition. getAggregationDefinition
     * then returns null, and the getters fall back to their defaults (SINGLE_METRIC, KEYS,
     * TIMEFRAME).
     */
    public MetricAggregationSqlBuilderInfo(final MetricTable table, final Integer databaseId, final String schema, final TimeDefinition time, TimeZone timeZone) throws RSAccessException {
        super();
        setMetricTable(table);
        this.databaseId = databaseId;
        this.schema = schema;
        this.timeZone = timeZone;
        setOptimalTimeAndAggregationLevel( time );
    }
    
    //-------------------------------------------------------------------------------------------
    // Getter and setter
    //-------------------------------------------------------------------------------------------
	
    public void setGrouping(final boolean grouping) {
        // Fixes all four grouping flags at once, so the lazy rules in the is...Grouping methods
        // are skipped for every one of them.
        this.keyGrouping = grouping;
        this.databaseGrouping = grouping;
        this.parentKeyGrouping = grouping;
        this.partitionGrouping = grouping;
    }
    
    /**
     * A SINGLE nesting level produces one result row, so no database grouping is needed. Every
     * other level groups by database.
     */
    public boolean isDatabaseGrouping() {
        if (this.databaseGrouping == null) {
            if (isSingleSelect()) {
                // we don't need a grouping for one result row
                this.databaseGrouping = false;
            } else {
                this.databaseGrouping = true;
            }
        }
        return this.databaseGrouping;
    }
    
    /**
     * The nesting level is checked first; the aggregation grouping key is consulted only for
     * OUTER, KEY_REDUCTION and TIME_LATEST statements. For example, an OUTER select with grouping
     * key PARENTKEYS gives false, and with KEYS gives true.
     */
    public boolean isKeyGrouping() {
        if (this.keyGrouping == null) {
            if (isSingleSelect()) {
                // we don't need a grouping for one result row
                this.keyGrouping = false;
            } else if (isNonCumulativeSelect() || isOuterDeltaConversionSelect()
                    || isInnerDeltaConversionSelect() || isSeriesPointReductionSelect()) {
                // non-cumulative data and the levels below are always grouped by key
                this.keyGrouping = true;
            } else if (getAggregationDefinition() != null) {
                // Only the KEYS grouping key turns on key grouping here; PARENTKEYS and NONE both
                // give false.
                this.keyGrouping = getAggregationDefinition().getAggregationGroupingKey()
                        .equals(MetricAggregationGroupingKey.KEYS);
            } else {
            	// no aggregation definition: group by key
                this.keyGrouping = true;
            }
        }
        return this.keyGrouping;
    }
    
    /**
     * Partitions are not grouped for a single-row select. They are also not grouped in the outer
     * select when the filter asks for the global partition, because that partition already
     * combines all the others.
     */
    public boolean isPartitionGrouping() {
        if (this.partitionGrouping == null) {
            if ((isSingleSelect()) || (isWithGlobalPartitionFilter() && isOuterSelect())) {
                this.partitionGrouping = false;
            } else {
                this.partitionGrouping = true;
            }
        }
        return this.partitionGrouping;
    }
    
    /**
     * True only when the filter's partition ids include the id of Partition.GLOBAL; an empty set
     * gives false.
     */
    private boolean isWithGlobalPartitionFilter() {
        Set<Integer> partitionIds = filter.getPartitionIds();
        if (partitionIds.size() > 0) {
            if (partitionIds.contains( Partition.GLOBAL.getId() )) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Unlike key grouping, both PARENTKEYS and KEYS turn on parent key grouping, so KEYS always
     * implies grouping by parent key as well.
     */
    public boolean isParentKeyGrouping() {
        if (this.parentKeyGrouping == null) {
            if (isNonCumulativeSelect() || isOuterDeltaConversionSelect()
                    || isInnerDeltaConversionSelect() || isSeriesPointReductionSelect()) {
                this.parentKeyGrouping = true;
            } else if (getAggregationDefinition() != null) {
                this.parentKeyGrouping = getAggregationDefinition().getAggregationGroupingKey()
                        .equals(MetricAggregationGroupingKey.PARENTKEYS)
                        || getAggregationDefinition().getAggregationGroupingKey()
                                .equals(MetricAggregationGroupingKey.KEYS);
            } else {
            	// no aggregation definition: group by parent key
                this.parentKeyGrouping = true;
            }
            // A table without a database group column forces parent key grouping, and this
            // overrides a false result from the aggregation definition.
            if ((getMetricTable() != null) && (getMetricTable().getDatabaseGroupColumnName() == null)) {
                this.parentKeyGrouping = true;
            }
        }
        return this.parentKeyGrouping;
    }
    
    /**
     * Takes the metric table from the definition. It throws if a different table was already set
     * and otherwise records that table, so the definition and the table always match.
     */
    private void setMetricDefinition(final IMetricDefinitionForMonitoringType metricDefinition) {
        MetricTable thisTable = metricDefinition.getMetricTable();
        if((getMetricTable() != null) && (!thisTable.equals(getMetricTable()))) {
            throw new IllegalArgumentException("The metric definition " + metricDefinition + "does not suit the current table name " +getMetricTable());
        }
        if(getMetricTable() == null) {
            setMetricTable(thisTable);
        }
        this.metricDefinition = metricDefinition;
    }
    
    /**
     * A LATEST time restriction only needs an upper time bound (RIGHT). Every other restriction,
     * or no aggregation definition at all, uses a start-and-end INTERVAL.
     */
    MetricAggregationSqlBuilder.TimeConstraintType getTimeConstraintType()  {
    	if(this.timeConstraintType == null) {
    		if(getAggregationDefinition() != null && getAggregationDefinition().getAggregationTimeRestriction() == MetricAggregationTimeRestriction.LATEST) {
    			this.timeConstraintType = MetricAggregationSqlBuilder.TimeConstraintType.RIGHT;
    		}
    		else {
    			this.timeConstraintType = MetricAggregationSqlBuilder.TimeConstraintType.INTERVAL;
    		}
    	}
        return this.timeConstraintType;
    }

   public void setTimeConstraintType(MetricAggregationSqlBuilder.TimeConstraintType timeConstraintType) {
        this.timeConstraintType = timeConstraintType;
    }

    public Double getSeriesBinSize() {
        return this.seriesBinSize;
    }
    
    /**
     * Rounds a raw bin size up to one significant digit for histograms. For example, 0.037 gives
     * log10 of about -1.43, which truncates to -1 and is corrected to a factor of 100; 3.7 then
     * rounds up to 4, and 4 / 100 = 0.04. A raw size of 250 gives a factor of 0.01, 2.5 rounds up
     * to 3, and the bin size becomes 300.
     */
    public void setSeriesRawBinSize(final Double seriesRawBinSize) {
    	if(getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.HISTOGRAM_SERIES)) {
	        // calculate a bin size with few significant digits
	        
	        // the cast truncates towards zero
	        double logValue = Math.log10(seriesRawBinSize);
	        // The cast to int truncates towards zero, so for -1.43 it yields -1 rather than -2.
	        int logIntValue = (int)logValue;
	        
	        // A negative integral log, such as -2 for a raw size of 0.01, needs no correction and
	        // takes the else branch, which gives a factor of 100.
	        if ((logValue < 0) && (logValue - logIntValue != 0.0))
	        {
	          // the log value is negative and not integral (x < 1), so the truncated
	          // exponent is one too small and is corrected here
	          this.seriesFactor = Math.pow(10, -logIntValue + 1);
	        }
	        else
	          this.seriesFactor = Math.pow(10, -logIntValue);
	        
	        // x is the raw size scaled so that its first significant digit is in the ones place.
	        double x = seriesRawBinSize * this.seriesFactor;
	          
	        // If the scaled value has no fractional part, the raw size already has a single
	        // significant digit and is kept as it is.
	        if ((x - (int)x) == 0.0)
	          // seriesRawBinSize is an integral value
	          this.seriesBinSize = seriesRawBinSize;
	        else
	          // round up
	          this.seriesBinSize = ((int)((seriesRawBinSize * this.seriesFactor) + 1)) / this.seriesFactor;
        	}
    	else if(getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.TIME_SERIES)) {
    		/* if the result is a time series, we will use a suitable time series interval size */
    		int suitableTimeSeriesIntervalSize = Math.max(1, MetricCalculationUtils.getSuitableTimeSeriesIntervalSize( seriesRawBinSize ));
    		// Time series bins use the interval size chosen by MetricCalculationUtils, clamped to
    		// at least 1 so that a bin size is never zero.
    		this.seriesBinSize = (double) suitableTimeSeriesIntervalSize;
    	}
    }
    
    public double getSeriesFactor() {
        return this.seriesFactor;
    }
    
    /**
     * Returns null when the object was built from a table only; all callers below check for null
     * before using the result, except setSeriesRawBinSize and hasPointReductionSubselect.
     */
    private MetricAggregationDefinition getAggregationDefinition() {
    	if(this.metricDefinition == null) {
    		return null;
    	}
        return this.metricDefinition.getAggregationDefinition();
    }
    
    public boolean isHistogramMetric() {
    	if(getAggregationDefinition() != null && getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.HISTOGRAM_SERIES)) {
    		return true;
    	}
    	return false;
    }
    
    public boolean isTimeSeriesMetric() {
    	if(getAggregationDefinition() != null && getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.TIME_SERIES)) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Without an aggregation definition the result is treated as a single metric value.
     */
    public MetricAggregationResultType getAggregationResultType() {
        if (getAggregationDefinition() == null) {
            return MetricAggregationResultType.SINGLE_METRIC;
        }
       	return getAggregationDefinition().getAggregationResultType();
    }
    
    /**
     * Without an aggregation definition the result is grouped by keys, which matches the fallback
     * used in isKeyGrouping.
     */
    public MetricAggregationGroupingKey getAggregationGroupingKey() {
        if (getAggregationDefinition() == null) {
            return MetricAggregationGroupingKey.KEYS;
        }
       	return getAggregationDefinition().getAggregationGroupingKey();
    }

    /**
     * Without an aggregation definition the whole timeframe is used rather than only the latest
     * data.
     */
    public MetricAggregationTimeRestriction getAggregationTimeRestriction() {
        if (getAggregationDefinition() == null) {
            return MetricAggregationTimeRestriction.TIMEFRAME;
        }
       	return getAggregationDefinition().getAggregationTimeRestriction();
    }
    
    public IMetricDefinitionForMonitoringType getMetricDefinition() {
        return this.metricDefinition;
    }
    
    /**
     * Filters are applied at every nesting level except TIME_LATEST. The value is cached on first
     * call, so it reflects the nesting level in effect at that moment.
     */
    public boolean isFilterActive() {
        if ( this.filterActive == null) {
        	this.filterActive = !isTimeLatestSelect();
        }
        return this.filterActive;
    }
    
    /**
     * FETCH FIRST is used only in an outer or single select that has a maximum count and an
     * aggregation definition whose result type is not TIME_SERIES.
     */
    public boolean isFetchFirstRows() {
        if ((!isOuterSelect() && !isSingleSelect()) || getFilter().getMaximumCount() == null
                || getAggregationDefinition() == null || getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.TIME_SERIES) ) {
            return false;
        }
        return true;
    }
    
    /**
     * The grouping key NONE means a single statement; any other key starts at the OUTER statement,
     * whose inner levels are chosen later with setNestingLevel.
     */
    public StatementNestingLevel getNestingLevel() {
        // lazily initialized from the aggregation grouping key
        if (this.statementNestingLevel == null) {
            if (getAggregationGroupingKey() == MetricAggregationGroupingKey.NONE) {
                this.statementNestingLevel = StatementNestingLevel.SINGLE;
            } else {
                this.statementNestingLevel = StatementNestingLevel.OUTER;
            }
        }
        return this.statementNestingLevel;
    }
    
    public boolean isKeyReductionSelect() {
		return getNestingLevel().equals(StatementNestingLevel.KEY_REDUCTION);
	}
    
    public boolean isSingleSelect() {
		return getNestingLevel().equals(StatementNestingLevel.SINGLE);
	}

	public boolean isOuterSelect() {
		return getNestingLevel().equals(StatementNestingLevel.OUTER);
	}

	public boolean isNonCumulativeSelect() {
		return getNestingLevel().equals(StatementNestingLevel.NON_CUMULATIVE);
	}

	public boolean isOuterDeltaConversionSelect() {
		return getNestingLevel().equals(StatementNestingLevel.DELTACONV_OUTER);
	}

	public boolean isInnerDeltaConversionSelect() {
		return getNestingLevel().equals(StatementNestingLevel.DELTACONV_INNER);
	}

	public boolean isSeriesPointReductionSelect() {
		return getNestingLevel().equals(StatementNestingLevel.SERIES_POINT_REDUCTION);
	}
	
	/**
	 * Reads the field directly, so before any nesting level is set this returns false instead of
	 * defaulting the level.
	 */
	public boolean isTimeLatestSelect() {
		return (statementNestingLevel != null) && statementNestingLevel.equals(StatementNestingLevel.TIME_LATEST);
	}
	
	/**
	 * Delta conversion subselects are needed if the metric needs them, or, when filters are
	 * active, if the sort metric or any general filter term metric needs them.
	 */
	public boolean hasDeltaConversionSubselects() {
		if(hasDeltaConversionSubselects == null) {
			if ( this.metricDefinition != null && this.metricDefinition.needsDeltaConversion() ) {
				hasDeltaConversionSubselects = true;
			} else if ( filter != null && isFilterActive()) {
				if( getSortMetric() != null && ( getSortMetric().needsDeltaConversion() ) ) {
					hasDeltaConversionSubselects = true;
				}
				// Each filter term's metric is resolved for this table's monitoring type before
				// its delta conversion need is checked.
				Iterator<FilterTerm> it = filter.getGeneralFilterTermIterator();
				while(it.hasNext()) {
					FilterTerm term = it.next(); 
					IMetricDefinitionForMonitoringType termDef = 
						MetricDefinitionFactory.createMetricDefinitionForMonitoringType(term.getMetricDefinition(), getMonitoringType());
					if(termDef.needsDeltaConversion()) {
						hasDeltaConversionSubselects = true;
					}
				}
						
			}
			// Nothing above needed delta conversion, so the cached answer becomes false.
			if(hasDeltaConversionSubselects == null) {
				hasDeltaConversionSubselects = false;
			}
		}
		return hasDeltaConversionSubselects;
	}
	
    public InflightMonitoringType getMonitoringType()
    {
        return getMetricTable().getMonitoringType();
    }
	/**
	 * Resolves the filter's sort metric for this table's monitoring type;
	 * hasNonCumulativeSubselect checks the filter's sort metric for null before calling this.
	 */
	public IMetricDefinitionForMonitoringType getSortMetric() {
		return MetricDefinitionFactory.createMetricDefinitionForMonitoringType(  getFilter().getSortMetric(), getMetricTable().getMonitoringType());
	}

	/**
	 * A non-cumulative subselect is needed when there is no delta conversion at all. Otherwise it
	 * is needed when an active filter's sort metric or a filter term, or a contained metric
	 * definition, does not need delta conversion.
	 */
	public boolean hasNonCumulativeSubselect() {
		if(hasNonCumulativeSubselect == null) {
			// With no delta conversion anywhere, every value is read non-cumulatively, so the
			// answer is true at once.
			if ( !hasDeltaConversionSubselects() ) {
				hasNonCumulativeSubselect = true;
			} else if ( filter != null && isFilterActive()) {
				// The filter terms are checked only if the sort metric did not already decide the
				// answer.
				if(filter.getSortMetric() != null && ( ! getSortMetric().needsDeltaConversion() ) ) {
					hasNonCumulativeSubselect = true;
				}
				if(hasNonCumulativeSubselect == null) {
					Iterator<FilterTerm> it = filter.getGeneralFilterTermIterator();
					while(it.hasNext()) {
						FilterTerm term = it.next(); 
						IMetricDefinitionForMonitoringType termDef = 
							MetricDefinitionFactory.createMetricDefinitionForMonitoringType(term.getMetricDefinition(), getMonitoringType());
						if(! termDef.needsDeltaConversion()) {
							hasNonCumulativeSubselect = true;
							break;
						}
					}
				}		
			}
			
			// This requires a metric definition. With only a table, this.metricDefinition is null
			// and this check is skipped.
			if(hasNonCumulativeSubselect == null && this.metricDefinition != null) {
				// a contained metric definition without delta conversion needs a non-cumulative subselect
				Iterator<IMetricDefinitionForMonitoringType> mdefIter = this.metricDefinition.getContainedMetricDefinitionIterator();
				while( mdefIter.hasNext())
				{
					IMetricDefinitionForMonitoringType def = mdefIter.next();
					if(!def.needsDeltaConversion()) {
						hasNonCumulativeSubselect = true;
						break;
					}
				}
			}
			if(hasNonCumulativeSubselect == null) {
				hasNonCumulativeSubselect = false;
			}	
		}
		return hasNonCumulativeSubselect;
	}
	
	/**
	 * Only time series results get a series point reduction subselect. This dereferences the
	 * metric definition and its aggregation definition directly, so it needs both to be present.
	 */
	public boolean hasPointReductionSubselect() {
		return getMetricDefinition().getAggregationDefinition().getAggregationResultType().equals(MetricAggregationResultType.TIME_SERIES);
	}
	
	/**
	 * Finds the innermost statement level for the current nesting level. For example, an OUTER
	 * level with delta conversion and a TIME_SERIES result gives SERIES_POINT_REDUCTION, and
	 * without TIME_SERIES gives DELTACONV_INNER.
	 */
	public StatementNestingLevel getDeepestNestingLevel() {
		if(getNestingLevel().equals(StatementNestingLevel.SINGLE)) {
			return StatementNestingLevel.SINGLE;
		}
		else if(getNestingLevel().equals(StatementNestingLevel.NON_CUMULATIVE)) {
			return StatementNestingLevel.NON_CUMULATIVE;
		}
		else if(getNestingLevel().equals(StatementNestingLevel.TIME_LATEST)) {
			return StatementNestingLevel.TIME_LATEST;
		}
		else if(hasDeltaConversionSubselects()) {
			if(hasPointReductionSubselect()) {
				return StatementNestingLevel.SERIES_POINT_REDUCTION;
			}
			else {
				return StatementNestingLevel.DELTACONV_INNER;
			}
		}
		// Without delta conversion subselects the innermost statement reads non-cumulative data.
		return StatementNestingLevel.NON_CUMULATIVE;
	}

	public boolean isDeepestNestingLevel() {
		if( getDeepestNestingLevel() == getNestingLevel() ) {
			return true;
		}
		return false;
	}
	
    public void setNestingLevel(final StatementNestingLevel statementNestingLevel) {
        this.statementNestingLevel = statementNestingLevel;
    }
    
    public MetricFilter getFilter() {
		return this.filter;
	}
    
    /**
     * Returns the filter's partition ids with the global partition removed, for use when
     * partitions are listed one by one.
     */
    public Set<Integer> getFilteredPartitionsExcludingGlobal() {
        Collection<Integer> globalPart = Arrays.asList(Partition.GLOBAL.getId());
        Set<Integer> parts = getFilter().getPartitionIds();
        parts.removeAll(globalPart);
        return parts;
    }

    public void setFilter(final MetricFilter filter) {
        this.filter = filter;
    }
    
	public MetricTable getMetricTable() {
		return this.metricTable;
	}

	/**
	 * Allows the same table to be set again but rejects a different one, which keeps the two
	 * constructors and setMetricDefinition consistent.
	 */
	private void setMetricTable(MetricTable metricTable) {
	    if((getMetricTable() != null) && (!metricTable.equals(getMetricTable()))) {
            throw new IllegalArgumentException("The table name " + metricTable + "does not suit the previously set table name " +getMetricTable());
        }
		this.metricTable = metricTable;
	}
	
	/**
	 * Returns the optimal time chosen in the constructor, not necessarily the time range the
	 * caller passed in.
	 */
	public TimeDefinition getTimeInterval() throws RSAccessException {
        return this.optimalTime;
	}
    
    public Calendar getStartTime() throws RSAccessException{
        return getTimeInterval().getStartTime();
    }

    public Calendar getEndTime() throws RSAccessException{
        return getTimeInterval().getEndTime();
    }
    
    public String getSchema() {
        return this.schema;
    }
    
    public void setAddTimeAsMetric() {
    	this.addTimeAsMetric = true;
    }
    
    public boolean isTimeAsMetricAdded() { 
    	return this.addTimeAsMetric;
    }
    
    public Integer getDatabaseId() {
    	return this.databaseId;
    }
    
    /**
     * Cached on first call; a null time column name in the table means the table has no time
     * column.
     */
    public boolean hasTimeColumn() {
        if(this.hasTimeColumn == null) {
        	this.hasTimeColumn = metricTable.getTimeColumnName() != null; 
        }
        return hasTimeColumn;
    }
    
    /**
     * Only SQL-based metric definitions are asked about; for a table-only object or another
     * monitoring type the answer is false without querying the meta info service.
     */
    public boolean isDimensionMetric() {
        if (metricDefinition != null &&
            metricDefinition.getMonitoringType() == InflightMonitoringType.SQL_BASED &&
            Activator.getMetaInfoService().isDimension(metricDefinition.getMetricId()))
        {
            return true;
        }
        return false;
    }
    
    public TimeZone getTimeZone() {
        return this.timeZone;
    }
    
    /**
     * Null for snapshot-API-based monitoring or when no optimal history timeframe was found.
     */
    public AggregationLevel getAggregationLevel() {
    	return optimalAggregationLevel;
    }
}
