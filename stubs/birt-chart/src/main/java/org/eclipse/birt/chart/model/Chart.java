// Stand-in for org.eclipse.birt.chart.model.Chart of the BIRT chart engine (not served): a chart: its title, legend, block, plot, dimension and series thickness.
package org.eclipse.birt.chart.model;

import org.eclipse.birt.chart.model.attribute.ChartDimension;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;

public interface Chart {

	TitleBlock getTitle();

	Legend getLegend();

	Block getBlock();

	Plot getPlot();

	ChartDimension getDimension();

	void setDimension(ChartDimension dimension);

	void setSeriesThickness(double thickness);
}
