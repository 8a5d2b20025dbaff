// Stand-in for org.eclipse.birt.chart.model.data.DataSet of the BIRT chart engine (not served): the values
// of a chart series, as an array.
package org.eclipse.birt.chart.model.data;

public interface DataSet {

	Object getValues();
}
