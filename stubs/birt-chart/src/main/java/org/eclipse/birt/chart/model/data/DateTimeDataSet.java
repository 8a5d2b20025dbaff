// Stand-in for org.eclipse.birt.chart.model.data.DateTimeDataSet of the BIRT chart engine (not served): a
// series' points in time (milliseconds).
package org.eclipse.birt.chart.model.data;

public interface DateTimeDataSet extends DataSet {
}
