/*
 * Read-only view of one histogram quantile: its number, value bounds, frequency, cardinality and
 * collection time.
 */
package com.ibm.datatools.dsoe.explain.zos;

import java.sql.Timestamp;

public interface Histogram {

	int getQuantileNo();

	String getLowValue();

	String getHighValue();

	double getFrequency();

	double getCardinality();

	Timestamp getStatsTime();

}
