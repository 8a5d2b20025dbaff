// Stand-in for org.eclipse.birt.chart.model.type.impl.DialSeriesImpl of the BIRT chart engine (not served): a new dial series.
package org.eclipse.birt.chart.model.type.impl;

import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.type.DialSeries;

public class DialSeriesImpl extends DialSeries {

	public static Series create() {
		return new DialSeriesImpl();
	}
}
