// Stand-in for org.eclipse.birt.chart.model.type.impl.AreaSeriesImpl of the BIRT chart engine (not served): a new area series.
package org.eclipse.birt.chart.model.type.impl;

import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.type.AreaSeries;

public class AreaSeriesImpl extends AreaSeries {

	public static Series create() {
		return new AreaSeriesImpl();
	}
}
