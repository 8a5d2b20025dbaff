// Stand-in for org.eclipse.birt.chart.model.type.impl.PieSeriesImpl of the BIRT chart engine (not served): a new pie series.
package org.eclipse.birt.chart.model.type.impl;

import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.type.PieSeries;

public class PieSeriesImpl extends PieSeries {

	public static Series create() {
		return new PieSeriesImpl();
	}
}
