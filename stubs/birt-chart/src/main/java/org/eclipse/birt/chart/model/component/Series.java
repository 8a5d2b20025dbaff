// Stand-in for org.eclipse.birt.chart.model.component.Series of the BIRT chart engine (not served): a series of a chart: its values and the name it is shown under.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.data.DataSet;

public class Series {

	private DataSet dataSet;
	private Object seriesIdentifier;

	public DataSet getDataSet() {
		return dataSet;
	}

	public void setDataSet(DataSet dataSet) {
		this.dataSet = dataSet;
	}

	public Object getSeriesIdentifier() {
		return seriesIdentifier;
	}

	public void setSeriesIdentifier(Object seriesIdentifier) {
		this.seriesIdentifier = seriesIdentifier;
	}
}
