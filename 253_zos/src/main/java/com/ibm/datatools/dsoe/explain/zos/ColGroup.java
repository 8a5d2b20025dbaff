/*
 * Read-only view of statistics for a group of columns: its cardinality, frequency and histogram
 * lists, member columns, and the times each kind of statistic was collected.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;

import java.sql.Timestamp;

public interface ColGroup {

	double getCardinality();

	Timestamp getStatsTime();

	Frequencies getFrequencies();

	Histograms getHistograms();

	Columns getColumns();

	java.lang.String getColgroupcolno();

	java.sql.Timestamp getFrequencyStatsTime();

	java.sql.Timestamp getHistogramStatsTime();

}
