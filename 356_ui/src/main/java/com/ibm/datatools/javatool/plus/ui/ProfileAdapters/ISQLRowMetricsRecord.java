package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

/**
 * A row of the outline's table view whose performance figures are shown in the metrics columns.
 */
public interface ISQLRowMetricsRecord extends IReportPerformance {
}
