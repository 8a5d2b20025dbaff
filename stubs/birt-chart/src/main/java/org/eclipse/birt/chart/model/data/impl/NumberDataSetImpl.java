// Stand-in for org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl of the BIRT chart engine (not
// served): a number data set of the given values (an array of numbers).
package org.eclipse.birt.chart.model.data.impl;

import org.eclipse.birt.chart.model.data.NumberDataSet;

public class NumberDataSetImpl implements NumberDataSet {

	private final Object values;

	protected NumberDataSetImpl(Object values) {
		this.values = values;
	}

	public static NumberDataSet create(Object values) {
		return new NumberDataSetImpl(values);
	}

	public Object getValues() {
		return values;
	}
}
