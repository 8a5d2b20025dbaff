/*
 * Holds the numeric runtime-metric filter for z/OS: nine metrics, each with a text threshold and a
 * NumberOperator, in the order of the static zosRuntimeKeys. Every setter writes its value twice,
 * into a named field such as exeCount and into the matching array slot. The single getters read
 * the slot, while getFilterMetrics and getFilterOperators first recopy all nine named fields into
 * their arrays. Keeping both copies in step through the setters is what makes the bulk and single
 * getters agree.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.model.zos;

import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.IRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.RuntimeMetricsFilter;

public class ZOSRuntimeFilter extends RuntimeMetricsFilter implements
		IRuntimeFilter {

	/**
	 * Static, so one array is shared by every instance and returned as is by getFilterKeys. The
	 * order fixes the indexes below: 0 execution count, 1 and 2 total and average elapsed, 3 and 4
	 * CPU, 5 and 6 getpage, 7 and 8 I/O wait time. With no rows-returned key, elapsed starts at 1
	 * here.
	 */
	private static CompFilterKeys[] zosRuntimeKeys = {

	CompFilterKeys.RT_EXECUTION_COUNT,

	CompFilterKeys.RT_TOTAL_ELAPSED, CompFilterKeys.RT_AVERAGE_ELAPSED,

	CompFilterKeys.RT_TOTAL_CPU, CompFilterKeys.RT_AVERAGE_CPU,

	CompFilterKeys.RT_GETPAGE, CompFilterKeys.RT_AVERAGE_GETPAGE,

	CompFilterKeys.RT_IO_WAIT_TIME, CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME

	};

	public String getExecCount() {
		return filterMetrics[0];
	}

	/**
	 * Writes the named field as well as the slot because getFilterMetrics overwrites every slot
	 * from the named fields, so a value set only in the slot would be lost on the next bulk read.
	 */
	public void setExecCount(String value) {
		this.exeCount = value;
		this.filterMetrics[0] = value;
	}

	public Filter.NumberOperator getExecOperator() {
		return this.filterOperators[0];
	}

	public void setExecOperator(Filter.NumberOperator value) {
		this.exeOperator = value;
		this.filterOperators[0] = value;
	}

	public String getElapsedTime() {
		return filterMetrics[1];
	}

	public void setElapsedTime(String value) {
		this.elapsedTime = value;
		this.filterMetrics[1] = value;
	}

	public Filter.NumberOperator getElapsedTimeOperator() {
		return this.filterOperators[1];
	}

	public void setElapsedTimeOperator(Filter.NumberOperator value) {
		this.elapsedTimeOperator = value;
		this.filterOperators[1] = value;
	}

	public String getAvgElapsedTime() {
		return filterMetrics[2];
	}

	public void setAvgElapsedTime(String value) {
		this.avgElapsedTime = value;
		this.filterMetrics[2] = value;
	}

	public Filter.NumberOperator getAvgElapsedTimeOperator() {
		return this.filterOperators[2];
	}

	public void setAvgElapsedTimeOperator(Filter.NumberOperator value) {
		this.avgElapsedTimeOperator = value;
		this.filterOperators[2] = value;
	}

	public String getCPUTime() {
		return filterMetrics[3];
	}

	public void setCPUTime(String value) {
		this.cpuTime = value;
		this.filterMetrics[3] = value;
	}

	public Filter.NumberOperator getCPUOperator() {
		return this.filterOperators[3];
	}

	public void setCPUOperator(Filter.NumberOperator value) {
		this.cpuOperator = value;
		this.filterOperators[3] = value;
	}

	public String getAvgCPUTime() {
		return filterMetrics[4];
	}

	public void setAvgCPUTime(String value) {
		this.avgCpuTime = value;
		this.filterMetrics[4] = value;
	}

	public Filter.NumberOperator getAvgCPUOperator() {
		return this.filterOperators[4];
	}

	public void setAvgCPUOperator(Filter.NumberOperator value) {
		this.avgCpuOperator = value;
		this.filterOperators[4] = value;
	}

	public String getGetPageNo() {
		return filterMetrics[5];
	}

	public void setGetPageNo(String value) {
		this.getPage = value;
		this.filterMetrics[5] = value;
	}

	public Filter.NumberOperator getGetPageOperator() {
		return this.filterOperators[5];
	}

	public void setGetPageOperator(Filter.NumberOperator value) {
		this.getPageOperator = value;
		this.filterOperators[5] = value;
	}

	public String getAvgGetPageNo() {
		return filterMetrics[6];
	}

	public void setAvgGetPageNo(String value) {
		this.avgGetPage = value;
		this.filterMetrics[6] = value;
	}

	public Filter.NumberOperator getAvgGetPageOperator() {
		return this.filterOperators[6];
	}

	public void setAvgGetPageOperator(Filter.NumberOperator value) {
		this.avgGetPageOperator = value;
		this.filterOperators[6] = value;
	}

	public String getIO() {
		return filterMetrics[7];
	}

	public void setIO(String value) {
		this.ioNo = value;
		this.filterMetrics[7] = value;
	}

	public Filter.NumberOperator getIOOperator() {
		return this.filterOperators[7];
	}

	public void setIOOperator(Filter.NumberOperator value) {

		this.ioNoOperator = value;
		this.filterOperators[7] = value;
	}

	public String getAvgIO() {
		return filterMetrics[8];
	}

	public void setAvgIO(String value) {
		this.avgIoNo = value;
		this.filterMetrics[8] = value;
	}

	public Filter.NumberOperator getAvgIOOperator() {
		return this.filterOperators[8];
	}

	public void setAvgIOOperator(Filter.NumberOperator value) {
		this.avgIoNoOperator = value;
		this.filterOperators[8] = value;
	}

	/**
	 * This class's own nine-slot array. Its initializer copies the named fields' values once, when
	 * the object is built. After that, changes to those fields reach the array only through a
	 * setter or getFilterMetrics.
	 */
	private String[] filterMetrics = { this.exeCount, this.elapsedTime,

	this.avgElapsedTime, this.cpuTime,

	this.avgCpuTime, this.getPage,

	this.avgGetPage, this.ioNo,

	this.avgIoNo };

	/**
	 * Sizes the operator array from the key list, giving nine slots; filterMetrics is already
	 * built by its initializer before this body runs.
	 */
	public ZOSRuntimeFilter() {
		this.filterOperators = new Filter.NumberOperator[zosRuntimeKeys.length];
	}

	public void setValue() {
	}

	/**
	 * Refreshes all nine slots from the named fields, then returns the array itself rather than a
	 * copy. For example, after setCPUTime("50") both cpuTime and slot 3 hold "50", so this call
	 * leaves slot 3 unchanged.
	 */
	public String[] getFilterMetrics() {
		this.filterMetrics[0] = this.exeCount;
		this.filterMetrics[1] = this.elapsedTime;
		this.filterMetrics[2] = this.avgElapsedTime;
		this.filterMetrics[3] = this.cpuTime;
		this.filterMetrics[4] = this.avgCpuTime;
		this.filterMetrics[5] = this.getPage;
		this.filterMetrics[6] = this.avgGetPage;
		this.filterMetrics[7] = this.ioNo;
		this.filterMetrics[8] = this.avgIoNo;
		return this.filterMetrics;
	}

	/**
	 * Same refresh for operators: each slot is overwritten from its named operator field, so the
	 * field, not the slot, decides what the caller sees.
	 */
	public Filter.NumberOperator[] getFilterOperators() {
		this.filterOperators[0] = this.exeOperator;
		this.filterOperators[1] = this.elapsedTimeOperator;
		this.filterOperators[2] = this.avgElapsedTimeOperator;
		this.filterOperators[3] = this.cpuOperator;
		this.filterOperators[4] = this.avgCpuOperator;
		this.filterOperators[5] = this.getPageOperator;
		this.filterOperators[6] = this.avgGetPageOperator;
		this.filterOperators[7] = this.ioNoOperator;
		this.filterOperators[8] = this.avgIoNoOperator;
		return this.filterOperators;
	}

	public CompFilterKeys[] getFilterKeys() {

		return zosRuntimeKeys;
	}

}
