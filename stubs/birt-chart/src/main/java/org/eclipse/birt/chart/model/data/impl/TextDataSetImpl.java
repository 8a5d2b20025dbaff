// Stand-in for org.eclipse.birt.chart.model.data.impl.TextDataSetImpl of the BIRT chart engine (not served): a text data set of the given texts.
package org.eclipse.birt.chart.model.data.impl;

import org.eclipse.birt.chart.model.data.TextDataSet;

public class TextDataSetImpl implements TextDataSet {

	private final Object values;

	protected TextDataSetImpl(Object values) {
		this.values = values;
	}

	public static TextDataSet create(Object values) {
		return new TextDataSetImpl(values);
	}

	public Object getValues() {
		return values;
	}
}
