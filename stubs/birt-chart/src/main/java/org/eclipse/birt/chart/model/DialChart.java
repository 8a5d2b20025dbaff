// Stand-in for org.eclipse.birt.chart.model.DialChart of the BIRT chart engine (not served): a chart of dials (meters).
package org.eclipse.birt.chart.model;

public interface DialChart extends ChartWithoutAxes {

	boolean isDialSuperimposition();

	void setDialSuperimposition(boolean superimposition);

	int getGridColumnCount();

	void setGridColumnCount(int count);
}
