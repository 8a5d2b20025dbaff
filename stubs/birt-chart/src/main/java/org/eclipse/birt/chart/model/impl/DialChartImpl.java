// Stand-in for org.eclipse.birt.chart.model.impl.DialChartImpl of the BIRT chart engine (not served): a new dial chart.
package org.eclipse.birt.chart.model.impl;

import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.DialChart;

public class DialChartImpl extends ChartWithoutAxesImpl implements DialChart {

	private boolean dialSuperimposition;
	private int gridColumnCount = 1;

	public static ChartWithoutAxes create() {
		return new DialChartImpl();
	}

	public void setDialSuperimposition(boolean dialSuperimposition) {
		this.dialSuperimposition = dialSuperimposition;
	}

	public void setGridColumnCount(int gridColumnCount) {
		this.gridColumnCount = gridColumnCount;
	}
}
