// Stand-in for org.eclipse.birt.chart.model.component.impl.SeriesImpl of the BIRT chart engine (not served): a new series.
package org.eclipse.birt.chart.model.component.impl;

import org.eclipse.birt.chart.model.component.Series;

public class SeriesImpl extends Series {

	public static Series create() {
		return new SeriesImpl();
	}
}
