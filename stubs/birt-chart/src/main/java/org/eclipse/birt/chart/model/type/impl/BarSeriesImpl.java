// Stand-in for org.eclipse.birt.chart.model.type.impl.BarSeriesImpl of the BIRT chart engine (not served): a new bar series.
package org.eclipse.birt.chart.model.type.impl;

import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.type.BarSeries;

public class BarSeriesImpl extends BarSeries {

	public static Series create() {
		return new BarSeriesImpl();
	}
}
