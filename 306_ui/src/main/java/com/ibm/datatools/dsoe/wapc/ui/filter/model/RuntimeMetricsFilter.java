package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * The runtime metric thresholds of a post filter of one platform and their operators: kept by
 * metric (executions, total and average elapsed and CPU time, getpages, I/O) and, slot i for the
 * platform's i-th metric key, in the arrays its conditions are made from.
 */
public abstract class RuntimeMetricsFilter
{
	protected Filter.NumberOperator[] filterOperators;

	protected String[] filterMetrics;

	protected String exeCount;

	protected Filter.NumberOperator exeOperator;

	protected String elapsedTime;

	protected Filter.NumberOperator elapsedTimeOperator;

	protected String avgElapsedTime;

	protected Filter.NumberOperator avgElapsedTimeOperator;

	protected String cpuTime;

	protected Filter.NumberOperator cpuOperator;

	protected String avgCpuTime;

	protected Filter.NumberOperator avgCpuOperator;

	protected String getPage;

	protected Filter.NumberOperator getPageOperator;

	protected String avgGetPage;

	protected Filter.NumberOperator avgGetPageOperator;

	protected String ioNo;

	protected Filter.NumberOperator ioNoOperator;

	protected String avgIoNo;

	protected Filter.NumberOperator avgIoNoOperator;
}
