// Stand-in for org.eclipse.birt.chart.model.data.NumberDataSet of the BIRT chart engine (not served): a
// series' numbers.
package org.eclipse.birt.chart.model.data;

public interface NumberDataSet extends DataSet {
}
