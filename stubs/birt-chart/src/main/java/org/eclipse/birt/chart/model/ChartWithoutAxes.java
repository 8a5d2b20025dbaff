// Stand-in for org.eclipse.birt.chart.model.ChartWithoutAxes of the BIRT chart engine (not served): a chart without axes (pie, dial): its series definitions.
package org.eclipse.birt.chart.model;

import java.util.List;
import org.eclipse.birt.chart.model.data.SeriesDefinition;

public interface ChartWithoutAxes extends Chart {

	List<SeriesDefinition> getSeriesDefinitions();
}
