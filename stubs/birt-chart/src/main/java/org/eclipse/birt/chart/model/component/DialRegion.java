// Stand-in for org.eclipse.birt.chart.model.component.DialRegion of the BIRT chart engine (not served): a range of a dial (from a start to an end value) and its fill.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.data.DataElement;

public class DialRegion {

	private Fill fill;
	private DataElement startValue;
	private DataElement endValue;
	private double outerRadius;
	private final LineAttributes outline = new LineAttributes();

	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
	}

	public DataElement getStartValue() {
		return startValue;
	}

	public void setStartValue(DataElement startValue) {
		this.startValue = startValue;
	}

	public DataElement getEndValue() {
		return endValue;
	}

	public void setEndValue(DataElement endValue) {
		this.endValue = endValue;
	}

	public void setOuterRadius(double outerRadius) {
		this.outerRadius = outerRadius;
	}

	public LineAttributes getOutline() {
		return outline;
	}
}
