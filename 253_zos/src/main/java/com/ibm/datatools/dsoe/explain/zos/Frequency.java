/*
 * Read-only view of one value's frequency statistic and its collection time.
 */
package com.ibm.datatools.dsoe.explain.zos;

import java.sql.Timestamp;

public interface Frequency {

	String getValue();

	double getFrequency();

	Timestamp getStatsTime();

	boolean isValueValid();

}
