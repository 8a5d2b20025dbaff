/*
 * Builds a bar chart rendered in two dimensions with depth, drawing the first one to three Y data
 * sets as bar series. The legend is made visible and lists categories. The Y axis gets a dashed
 * grey major grid but, unlike the area builders, no minor grid. The category series uses a base
 * palette shifted by one entry, while the Y series definition keeps its default palette.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.attribute.ChartDimension;
import org.eclipse.birt.chart.model.attribute.LegendItemType;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;

public class BarChartBuilder extends AbstractChartBuilder {

	public BarChartBuilder(boolean hasAxis, String title, String xTitle, String yTitle)
	{
		super(hasAxis, title, xTitle, yTitle);
	}


	/**
	 * The dimension is set right after the chart exists, before any other build step touches it.
	 */
	protected void createChart()
    {
        super.createChart();
        chart.setDimension(ChartDimension.TWO_DIMENSIONAL_WITH_DEPTH_LITERAL);       
    }

    protected void buildLegend()
    {
        // Legend entries are the X categories rather than the series identifiers.
        chart.getLegend().setItemType(LegendItemType.CATEGORIES_LITERAL);
        chart.getLegend().setVisible(true);
    }
	
	protected void buildYAxis()
    {
		super.buildYAxis();
    	yAxis.getMajorGrid().getLineAttributes().setVisible(true);
    	yAxis.getMajorGrid().getLineAttributes().setColor(ColorDefinitionImpl.GREY());
    	yAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.DASHED_LITERAL);
    }

	protected void buildXSeries()
	{
		super.buildXSeries();
 	    
 	    SeriesDefinition sdX = SeriesDefinitionImpl.create();
 	    sdX.getSeriesPalette().shift( 1 );
 	    xAxis.getSeriesDefinitions().add( sdX );
 	    sdX.getSeries().add(xSeries);
	}
	
    protected void buildYSeries()
    {
    	SeriesDefinition sdY = SeriesDefinitionImpl.create();
 	    yAxis.getSeriesDefinitions().add( sdY );

 	    // The first Y data set is required; get(0) throws IndexOutOfBoundsException on empty
 	    // lists.
 	    BarSeries bs1 = (BarSeries) BarSeriesImpl.create();
     	bs1.setSeriesIdentifier(ySeriesIdentifier.get(0));
    	bs1.setDataSet((NumberDataSet) ySeries.get(0));
    	bs1.setRiserOutline(null);
    	sdY.getSeries().add(bs1);

    	if (ySeries.size() > 1)
    	{	
     		BarSeries bs2 = (BarSeries) BarSeriesImpl.create();
         	bs2.setSeriesIdentifier(ySeriesIdentifier.get(1));
         	bs2.setDataSet((NumberDataSet)ySeries.get(1));
         	bs2.setRiserOutline(null);
         	sdY.getSeries().add(bs2);
    	}

    	// Only three Y data sets are used; any added later are ignored.
    	if (ySeries.size() > 2)
    	{	
     		BarSeries bs3 = (BarSeries) BarSeriesImpl.create();
         	bs3.setSeriesIdentifier(ySeriesIdentifier.get(2));
         	bs3.setDataSet((NumberDataSet)ySeries.get(2));
         	bs3.setRiserOutline(null);
         	sdY.getSeries().add(bs3);
    	}

    	
    }
   
}
