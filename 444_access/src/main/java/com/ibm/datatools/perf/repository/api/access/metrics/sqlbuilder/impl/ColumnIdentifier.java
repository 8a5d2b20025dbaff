package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

/** Identifies a column of the generated statement, either a metric column or a special column. */ 
public class ColumnIdentifier {
	/**
	 * Each name is the text that toString, equals and hashCode are built on, so two constants must
	 * never share a name.
	 */
	private enum ColumnType { 
		CT_METRIC("METRIC"),
		CT_MAX_TIME("MAX_TIME"), /** Time at the end of the time interval, i.e., the right boundary. */ 
		CT_MIN_TIME("MIN_TIME"), /** Time at the beginning of the time interval, i.e., the left boundary. */
		CT_HISTOGRAM_BIN("HISTOGRAM_BIN"),
		CT_HISTOGRAM_COUNT("HISTOGRAM_COUNT"),
		CT_TIME_SERIES_INTERVAL("CT_TIME_SERIES_INTERVAL"),
		CT_TIME("TIME"), /** Time at which the point is observed, i.e., the right boundary. */
		CT_TIME_FROM("TIME_FROM"), /** Time at which the point was first observed, i.e., the left boundary. */
		CT_COUNT_TIME_FROM("COUNT_TIME_FROM"),	/** Time at which the count histogram bin was first observed, i.e., the left boundary. */
		CT_INTERNAL_TIME_SERIES("CT_INTERNAL_TIME_SERIES"); /** Time column used internally for the reduction of the aggregate point samples to series points. */

		private ColumnType(String name) {
			this.name = name;
		}
		
		private String name;

		public String getName() {
			return name;
		}
	};
	
	/** Predefined column indicating the max time in a time interval. */
	public static ColumnIdentifier MAX_TIME = new ColumnIdentifier(ColumnType.CT_MAX_TIME);
	
	/** Predefined column indicating the min time in a time interval. */
	public static ColumnIdentifier MIN_TIME = new ColumnIdentifier(ColumnType.CT_MIN_TIME);	

	/** Predefined column indicating the bin to which the metric value belongs to for a histogram. */
	public static ColumnIdentifier HISTOGRAM_BIN = new ColumnIdentifier(ColumnType.CT_HISTOGRAM_BIN);	

	/** Predefined column indicating the number of occurrences of a metric value in a certain interval of an histogram. */
	public static ColumnIdentifier HISTOGRAM_COUNT = new ColumnIdentifier(ColumnType.CT_HISTOGRAM_COUNT);
	
	/** Predefined column indicating the size of the time interval in aggregated time series. */
	public static ColumnIdentifier TIME_SERIES_INTERVAL = new ColumnIdentifier(ColumnType.CT_TIME_SERIES_INTERVAL);
	
	/** Predefined column indicating the time/time at which the point is observed, i.e., the right boundary. */
	public static ColumnIdentifier TIME = new ColumnIdentifier(ColumnType.CT_TIME);

	/** Predefined column indicating the time at which the point was first observed, i.e., the left boundary. */
	public static ColumnIdentifier TIME_FROM = new ColumnIdentifier(ColumnType.CT_TIME_FROM);

	/** Predefined column indicating the time at which the count histogram bin was first observed, i.e., the left boundary. */
	public static ColumnIdentifier COUNT_TIME_FROM = new ColumnIdentifier(ColumnType.CT_COUNT_TIME_FROM);
	
	/** Predefined column used internally for the reduction of the aggregate point samples to series points. */
	public static ColumnIdentifier INTERNAL_TIME_SERIES = new ColumnIdentifier(ColumnType.CT_INTERNAL_TIME_SERIES);
	
	private IMetricDefinitionForMonitoringType metricDefinition;
	private ColumnType columnType;
	
	/**
	 * Private so special columns come only from the predefined constants, which carry no metric
	 * definition.
	 */
	private ColumnIdentifier(ColumnType columnType) {
		this.columnType = columnType;
	}
	
	/** Creates a metric column identifier. 
	 * @param metricDefinition The metric definition. Can be <code>null</code>.
	 */
	public ColumnIdentifier(IMetricDefinitionForMonitoringType metricDefinition) {
		// Metric columns always have type CT_METRIC. Two of them are equal exactly when their
		// definitions' toString values match.
		this.columnType = ColumnType.CT_METRIC;
		this.metricDefinition = metricDefinition;
	}

	/** Gets the metric definition denoted by this special column.
	 * @return The metric definition. Can be <code>null</code>.
	 */
	public IMetricDefinitionForMonitoringType getMetricDefinition() {
		return metricDefinition;
	}
	
	/** Indicates if the special column is a regular metric column.
	 * @return <code>true</code> if the special column is a regular metric column, <code>false</code> otherwise.
	 */
	public boolean isMetricColumn() {
		if (columnType == ColumnType.CT_METRIC) {
			return true;
		}
		return false;
	}
    
	/**
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Example: a metric column whose definition prints as "D" yields "METRIC D". A metric
		// column with a null definition yields just "METRIC".
		String s = columnType.getName();		
		if (metricDefinition != null) {
			s += ' ' + metricDefinition.toString();
		}
		return s;
	}

	/**
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */	
	public int hashCode(){
		// Derived from toString so that it stays consistent with equals, letting these identifiers
		// be used as hash keys.
		return toString().hashCode();
	}
	
	/**
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		if (o instanceof ColumnIdentifier) {
			// Any two identifiers with the same type name and the same definition text are equal,
			// even when their definition objects differ.
			return o.toString().equals(toString());
		}
		return super.equals(o);
	}	
}
