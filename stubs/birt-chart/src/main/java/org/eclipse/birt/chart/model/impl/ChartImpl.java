// Stand-in for org.eclipse.birt.chart.model.impl.ChartImpl of the BIRT chart engine (not served): the parts every chart has.
package org.eclipse.birt.chart.model.impl;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.attribute.ChartDimension;
import org.eclipse.birt.chart.model.layout.Block;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.layout.TitleBlock;

public abstract class ChartImpl implements Chart {

	private final TitleBlock title = new TitleBlock();
	private final Legend legend = new Legend();
	private final Block block = new Block();
	private final Plot plot = new Plot();
	private ChartDimension dimension = ChartDimension.TWO_DIMENSIONAL_LITERAL;
	private double seriesThickness = 10;

	public TitleBlock getTitle() {
		return title;
	}

	public Legend getLegend() {
		return legend;
	}

	public Block getBlock() {
		return block;
	}

	public Plot getPlot() {
		return plot;
	}

	public ChartDimension getDimension() {
		return dimension;
	}

	public void setDimension(ChartDimension dimension) {
		this.dimension = dimension;
	}

	public void setSeriesThickness(double seriesThickness) {
		this.seriesThickness = seriesThickness;
	}
}
