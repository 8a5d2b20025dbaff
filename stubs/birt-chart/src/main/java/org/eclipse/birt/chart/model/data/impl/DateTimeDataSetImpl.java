// Stand-in for org.eclipse.birt.chart.model.data.impl.DateTimeDataSetImpl of the BIRT chart engine (not
// served): a date and time data set of the given values (an array of times in milliseconds).
package org.eclipse.birt.chart.model.data.impl;

import org.eclipse.birt.chart.model.data.DateTimeDataSet;

public class DateTimeDataSetImpl implements DateTimeDataSet {

	private final Object values;

	protected DateTimeDataSetImpl(Object values) {
		this.values = values;
	}

	public static DateTimeDataSet create(Object values) {
		return new DateTimeDataSetImpl(values);
	}

	public Object getValues() {
		return values;
	}
}
