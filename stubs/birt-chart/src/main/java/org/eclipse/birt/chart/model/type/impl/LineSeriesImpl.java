// Stand-in for org.eclipse.birt.chart.model.type.impl.LineSeriesImpl of the BIRT chart engine (not served): a new line series.
package org.eclipse.birt.chart.model.type.impl;

import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.type.LineSeries;

public class LineSeriesImpl extends LineSeries {

	public static Series create() {
		return new LineSeriesImpl();
	}
}
