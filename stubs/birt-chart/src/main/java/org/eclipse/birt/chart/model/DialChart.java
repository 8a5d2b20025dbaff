// Stand-in for org.eclipse.birt.chart.model.DialChart of the BIRT chart engine (not served): a chart of dials (meters).
package org.eclipse.birt.chart.model;

public interface DialChart extends ChartWithoutAxes {

	void setDialSuperimposition(boolean superimposition);

	void setGridColumnCount(int count);
}
