// Stand-in for org.eclipse.birt.chart.model.ChartWithAxes of the BIRT chart engine (not served): a chart of series plotted against a base (category) axis and an orthogonal (value) axis.
package org.eclipse.birt.chart.model;

import org.eclipse.birt.chart.model.component.Axis;

public interface ChartWithAxes extends Chart {

	Axis[] getPrimaryBaseAxes();

	Axis getPrimaryOrthogonalAxis(Axis baseAxis);

	void setUnitSpacing(double unitSpacing);
}
