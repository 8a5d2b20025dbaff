/*
 * Groups Histogram elements under one shared statistics timestamp, given by getStatsTime, and
 * iterates them through a HistogramSameTimeIterator.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import java.sql.Timestamp;

public interface HistogramSameTime {
	public int size();

	public HistogramSameTimeIterator iterator();

	public Timestamp getStatsTime();

}
