package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Simple value class for column definitions.<br>
 * Column definitions consist of formulas or simple column names, an optional counter type
 * and the sort name of the main metric derived from an optional {@link E2EMetricSort}.
 */
public class E2EAggregatedColumnDefinition {
	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
		"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
		"5724-Y94\n" + //$NON-NLS-1$
		" Copyright ExampleCo Inc. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
		"ExampleCo Inc."; //$NON-NLS-1$
	
	/**
	 * Contains the fieldname respectively formula to be aggregated/brought to result set
	 * (project version) or grouped by (detailed analysis version).
	 */
	private final String fieldNameOrFormula;
	
	/**
	 * Contains the sort name string of the main e2e metric belonging to the column,
	 * or <code>null</code> if no metric sort was given.
	 */
	private final String mainMetricSortName;
	
	/**
	 * Counter type of the column. This is conceptually the type of the result set element
	 * containing the aggregated result. It is NOT to be mixed with any source metric types!
	 */
	private final Integer counterType;
	
	/**
	 * Cached string representation used for hashCode() and equals().
	 */
	private String toStringCache;
	
	/**
	 * Cached hashCode().
	 */
	private Integer hashCache = null;
	
	/**
	 * @param metricSort the given E2EMetricSort
	 * @return the main metric name of the container metric the column belongs to
	 */
	private static String getMainMetricSortName(E2EMetricSort metricSort) {
		// Checks run in this order, so a sort that is both a time series and a histogram is never
		// labelled a time series; only Histogram itself yields the histogram label, and every sort
		// not matched falls through to the simple label.
		if (metricSort != null) {
			if (metricSort.isHistogram()) {
				return "HISTOGRAM METRIC"; //$NON-NLS-1$
			} else if (metricSort.isTimeSeries()) {
				return "TIME SERIES METRIC"; //$NON-NLS-1$
			} else if(metricSort.isTopMetric()) {
				return "TOP METRIC"; //$NON-NLS-1$
			} else {
				return "SIMPLE METRIC"; //$NON-NLS-1$
			}
		} else {
			// A missing sort gives a null name, which toString renders as the text "null" and so
			// still takes part in equality.
			return null;
		}
	}
	
	/**
	 * Constructor taking the formula, the counter type and the metric sort.
	 * @param formulaOrFieldName A <code>String</code> containing the fieldname or
	 * arbitrary formula to be aggregated.
	 * @param counterType Counter type of the column. This is conceptually the type of the result set element
	 * containing the aggregated result. It is NOT to be mixed with any source metric types!
	 * @param metricSort the given E2EMetricSort
	 */
	public E2EAggregatedColumnDefinition(String formulaOrFieldName, Integer counterType, E2EMetricSort metricSort) {
		// Asserts are off by default, so a null formula is normally accepted here and only shows
		// up later as "null" in toString.
		assert(formulaOrFieldName != null);
		this.fieldNameOrFormula = formulaOrFieldName;
		this.mainMetricSortName = getMainMetricSortName(metricSort);
		this.counterType = counterType;
	}
	
	/**
	 * Constructor taking the formula and the counter type, setting the metric sort
	 * to <code>null</code>.
	 * @param formulaOrFieldName A <code>String</code> containing the fieldname or
	 * arbitrary formula to be aggregated.
	 * @param counterType Counter type of the column.
	 */
	public E2EAggregatedColumnDefinition(String formulaOrFieldName, Integer counterType) {
		this(formulaOrFieldName, counterType, null);
	}
	
	/**
	 * Constructor taking the formula setting counter type to <code>null</code>
	 * meaning that the default is used.
	 * @param formulaOrFieldName A <code>String</code> containing the fieldname or
	 * arbitrary formula to be aggregated.
	 */
	public E2EAggregatedColumnDefinition(String formulaOrFieldName) {
		this(formulaOrFieldName, null);
	}
	
	/**
	 * @return the field name or formula of the column.
	 */
	public final String getFieldNameOrFormula() {
		return this.fieldNameOrFormula;
	}
	
	/**
	 * @return the counter type of the column. This is conceptually the type of the
	 * result set element which contains the aggregated result. It is NOT to be
	 * mixed with the source metric types of aggregated values.<br>
	 * If there is no counter type specified, <code>null</code> is returned.
	 */
	public final Integer getCounterType() {
		return this.counterType;
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The fields are final and the string is cached, so the hash never changes once computed;
		// caching is not synchronized, but racing threads compute the same value.
		if (hashCache == null) {
			hashCache = toString().hashCode();
		}
		return hashCache;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		if (toStringCache == null) {
			// Equality and hashing depend on this exact text: class name, formula, counter type
			// and sort label separated by spaces. Changing the format changes which definitions
			// are treated as equal.
			StringBuffer buf = new StringBuffer(getClass().getCanonicalName());
			buf.append(' ');
			buf.append(this.getFieldNameOrFormula());
			buf.append(' ');
			buf.append(this.getCounterType());
			buf.append(' ');
			buf.append(mainMetricSortName);
			toStringCache = buf.toString();
		}
		return toStringCache;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if(obj != null) {
			// Compares string forms only, so any object whose toString happens to match counts as
			// equal, even one of a different class; a null argument is never equal.
			result = toString().equals(obj.toString());
		}
		return result;
	}
}
