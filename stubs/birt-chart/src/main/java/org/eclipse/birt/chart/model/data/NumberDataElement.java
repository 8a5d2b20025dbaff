// Stand-in for org.eclipse.birt.chart.model.data.NumberDataElement of the BIRT chart engine (not served): a single number.
package org.eclipse.birt.chart.model.data;

public class NumberDataElement extends DataElement {

	private final double value;

	protected NumberDataElement(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
