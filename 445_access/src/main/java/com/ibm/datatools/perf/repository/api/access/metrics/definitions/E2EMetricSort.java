package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Simple value class for sorts/types of e2e metrics.<br>
 */
public enum E2EMetricSort {
	
	/** TimeSeries - Simple series of metric elements with the same key (e.g. a time series taggend with a CLIENT) */
	TimeSeries,
	
	/** Histogram - Simple histogram of metric elements with the same parent key (histogram over e.g. TOPSTMT) */
	Histogram,
	
	/** SimpleHistogramBased - Simple metric element with a histogram-based from (e.g. timeframe avg. AVG_WAIT_TIME) */
	SimpleHistogramBased,
	
	/** TimeSeriesHistoram - TimeSeries with each element formed by a histogram-based from */
	TimeSeriesHistogramBased,
	
	/** DynSQL - Same as Simple, but statement metric. */
	DynSQL,
	
	/** E2ESQL - Same as Simple, but statement metric. */
	E2ESQL,
	
	/** A simple metric which refers to an information source of type E2EMetricSort.Client instead of E2EMetricSort.TStmt */
	SimpleMetricClient,
	
	/** Like Partition: A client information metric */
	ClientInformation, 
	
	/** Client information time series */
	ClientInformationSeries,
	
	/** A metric which is a histogram based on clientinformation elements */
	ClientHistogramBased,
	
	/** A metric which is a time series based on client information elements */
	TimeSeriesClient,
	
	/** Top metric based on client elements */
	TopMetricClient, //an aggregated top-metric
	
	/** Top metric based on statement elements */
	TopMetricStatement, //an aggregated top-metric
	
	/** Simple metric fraction/percentage where each statement is related 
	 * to some DB parent metric (e.g. direct reads per size db partition or statement)
	 */
	SimpleParentPercentage,
	
	/**
	 * Simple Metric
	 */
	Simple,
	
	/**
	 * Top metrics based on partition elements
	 */
	TopMetricPartition,
	
	/**
	 * partition border metrics used for further Tableize Processing
	 */
	PartitionBorderMetric
	;
	
	/**
	 * @return true if a this E2EMetricSort is a simple parent percentage
	 */
	public final boolean isDbPercentage() {
		// Each of these predicates is an identity check on enum constants, so a newly added
		// constant belongs to no group until it is listed in the matching method.
		if(this == SimpleParentPercentage) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if a this E2EMetricSort is a histogram
	 */
	public final boolean isHistogram() {
		if(this == Histogram) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if a this E2EMetricSort is a TimeSeries
	 */
	public final boolean isTimeSeries() {
		// Four sorts count as time series here, including the histogram-based and client variants.
		if(this == E2EMetricSort.TimeSeries 
				|| this == E2EMetricSort.TimeSeriesHistogramBased 
				|| this == E2EMetricSort.TimeSeriesClient
				|| this == E2EMetricSort.ClientInformationSeries) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if a this E2EMetricSort is a timeseries or histogram.
	 */
	public final boolean isSeries() {
		// Only plain Histogram is added, so ClientHistogramBased and SimpleHistogramBased are not
		// series.
		if(this.isTimeSeries() || this == E2EMetricSort.Histogram) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if a this E2EMetricSort is histogram based
	 */
	public final boolean isHistogramBased() {
		if(this == E2EMetricSort.SimpleHistogramBased || this == E2EMetricSort.TimeSeriesHistogramBased) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if this MetricSort is a topmetric
	 */
	public final boolean isTopMetric() {
		// Covers exactly the client, statement and partition top sorts; the column definition
		// checks this after the histogram and time-series tests.
		if(this.isTopClientMetric() || this.isTopStmtMetric() || this.isTopPartitionMetric()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if this MetricSort is a top client metric
	 */
	public final boolean isTopClientMetric() {
		if(this == E2EMetricSort.TopMetricClient) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if this MetricSort is a top statement metric
	 */
	public final boolean isTopStmtMetric() {
		if(this == E2EMetricSort.TopMetricStatement) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return true if this MetricSort is a top partition metric
	 */
	public final boolean isTopPartitionMetric() {
		if(this == E2EMetricSort.TopMetricPartition) {
			return true;
		} else {
			return false;
		}
	}
}
