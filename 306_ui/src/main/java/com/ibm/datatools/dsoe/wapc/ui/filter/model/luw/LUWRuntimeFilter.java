/*
 * Holds the numeric runtime-metric filter for LUW as two parallel arrays, each with one slot per
 * key in luwRuntimeKeys: a text threshold in filterMetrics and a NumberOperator in
 * filterOperators. Each getter and setter pair reads or writes one fixed slot. The three array
 * getters give the whole set to a caller, which can pair keys[i] with operators[i] and metrics[i].
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.model.luw;

import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.IRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.RuntimeMetricsFilter;

public class LUWRuntimeFilter extends RuntimeMetricsFilter implements
		IRuntimeFilter {

	/**
	 * Slot order is the contract: index 0 is execution count, 1 rows returned, 2 total elapsed, 3
	 * average elapsed, 4 total CPU and 5 average CPU. Every accessor below hard-codes these
	 * indexes, so reordering or inserting a key means renumbering them.
	 */
	private CompFilterKeys[] luwRuntimeKeys = {

	CompFilterKeys.RT_EXECUTION_COUNT, CompFilterKeys.RT_ROWS_RETURNED,

	CompFilterKeys.RT_TOTAL_ELAPSED, CompFilterKeys.RT_AVERAGE_ELAPSED,

	CompFilterKeys.RT_TOTAL_CPU, CompFilterKeys.RT_AVERAGE_CPU

	};

	/**
	 * Both arrays are sized from the key list, six slots each, and start as all null, so a metric
	 * that was never set reads back as null.
	 */
	public LUWRuntimeFilter() {
		this.filterOperators = new Filter.NumberOperator[luwRuntimeKeys.length];
		this.filterMetrics = new String[luwRuntimeKeys.length];
	}

	public String getExecCount() {
		return filterMetrics[0];
	}

	public void setExecCount(String value) {

		this.filterMetrics[0] = value;
	}

	public Filter.NumberOperator getExecOperator() {
		return this.filterOperators[0];
	}

	public void setExecOperator(Filter.NumberOperator value) {
		this.filterOperators[0] = value;
	}

	public String getReturnedRows() {
		return filterMetrics[1];
	}

	public void setReturnedRows(String value) {

		this.filterMetrics[1] = value;
	}

	public Filter.NumberOperator getReRowsOperator() {
		return this.filterOperators[1];
	}

	public void setReRowsOperator(Filter.NumberOperator value) {
		this.filterOperators[1] = value;
	}

	public String getElapsedTime() {
		return filterMetrics[2];
	}

	public void setElapsedTime(String value) {

		this.filterMetrics[2] = value;
	}

	public Filter.NumberOperator getElapsedTimeOperator() {
		return this.filterOperators[2];
	}

	public void setElapsedTimeOperator(Filter.NumberOperator value) {
		this.filterOperators[2] = value;
	}

	public String getAvgElapsedTime() {
		return filterMetrics[3];
	}

	public void setAvgElapsedTime(String value) {

		this.filterMetrics[3] = value;
	}

	public Filter.NumberOperator getAvgElapsedTimeOperator() {
		return this.filterOperators[3];
	}

	public void setAvgElapsedTimeOperator(Filter.NumberOperator value) {
		this.filterOperators[3] = value;
	}

	public String getCPUTime() {
		return filterMetrics[4];
	}

	public void setCPUTime(String value) {

		this.filterMetrics[4] = value;
	}

	public Filter.NumberOperator getCPUOperator() {
		return this.filterOperators[4];
	}

	public void setCPUOperator(Filter.NumberOperator value) {
		this.filterOperators[4] = value;
	}

	public String getAvgCPUTime() {
		return filterMetrics[5];
	}

	public void setAvgCPUTime(String value) {

		this.filterMetrics[5] = value;
	}

	public Filter.NumberOperator getAvgCPUOperator() {
		return this.filterOperators[5];
	}

	public void setAvgCPUOperator(Filter.NumberOperator value) {
		this.filterOperators[5] = value;
	}

	/**
	 * Returns the array itself rather than a copy, so a caller's writes into it change this
	 * filter.
	 */
	public String[] getFilterMetrics() {

		return this.filterMetrics;
	}

	public Filter.NumberOperator[] getFilterOperators() {

		return this.filterOperators;
	}

	/**
	 * The key array belongs to this instance, and its length always matches the two arrays built
	 * in the constructor.
	 */
	public CompFilterKeys[] getFilterKeys() {

		return this.luwRuntimeKeys;
	}

}
