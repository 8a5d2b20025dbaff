// Stand-in for org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl of the BIRT chart engine (not served): a number data element of the given value.
package org.eclipse.birt.chart.model.data.impl;

import org.eclipse.birt.chart.model.data.NumberDataElement;

public class NumberDataElementImpl extends NumberDataElement {

	protected NumberDataElementImpl(double value) {
		super(value);
	}

	public static NumberDataElement create(double value) {
		return new NumberDataElementImpl(value);
	}
}
