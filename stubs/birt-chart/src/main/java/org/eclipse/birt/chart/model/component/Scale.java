// Stand-in for org.eclipse.birt.chart.model.component.Scale of the BIRT chart engine (not served): the range and step of a dial.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.data.DataElement;

public class Scale {

	private DataElement min;
	private DataElement max;
	private double step;

	public DataElement getMin() {
		return min;
	}

	public void setMin(DataElement min) {
		this.min = min;
	}

	public DataElement getMax() {
		return max;
	}

	public void setMax(DataElement max) {
		this.max = max;
	}

	public void setStep(double step) {
		this.step = step;
	}
}
