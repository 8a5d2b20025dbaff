// Stand-in for org.eclipse.birt.chart.model.impl.ChartWithAxesImpl of the BIRT chart engine (not served): a new chart with a text base axis and a linear value axis.
package org.eclipse.birt.chart.model.impl;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.component.Axis;

public class ChartWithAxesImpl extends ChartImpl implements ChartWithAxes {

	private final Axis baseAxis = new Axis();
	private final Axis orthogonalAxis = new Axis();
	private double unitSpacing = 50;

	protected ChartWithAxesImpl() {
		baseAxis.setType(AxisType.TEXT_LITERAL);
	}

	public static ChartWithAxes create() {
		return new ChartWithAxesImpl();
	}

	public Axis[] getPrimaryBaseAxes() {
		return new Axis[] { baseAxis };
	}

	/** The value axis of the chart's base axis (null for an axis of another chart). */
	public Axis getPrimaryOrthogonalAxis(Axis axis) {
		return axis == baseAxis ? orthogonalAxis : null;
	}

	public void setUnitSpacing(double unitSpacing) {
		this.unitSpacing = unitSpacing;
	}
}
