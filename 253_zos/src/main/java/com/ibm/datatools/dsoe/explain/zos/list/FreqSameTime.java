/*
 * Groups Frequency elements under one shared statistics timestamp, given by getStatsTime, and
 * iterates them through a FreqSameTimeIterator.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import java.sql.Timestamp;

public interface FreqSameTime {
	public int size();

	public FreqSameTimeIterator iterator();

	public Timestamp getStatsTime();
}
