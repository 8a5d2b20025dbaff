// Stand-in for org.eclipse.birt.chart.model.impl.ChartWithoutAxesImpl of the BIRT chart engine (not served): a new chart without axes.
package org.eclipse.birt.chart.model.impl;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.data.SeriesDefinition;

public class ChartWithoutAxesImpl extends ChartImpl implements ChartWithoutAxes {

	private final List<SeriesDefinition> seriesDefinitions = new ArrayList<SeriesDefinition>();

	public static ChartWithoutAxes create() {
		return new ChartWithoutAxesImpl();
	}

	public List<SeriesDefinition> getSeriesDefinitions() {
		return seriesDefinitions;
	}
}
