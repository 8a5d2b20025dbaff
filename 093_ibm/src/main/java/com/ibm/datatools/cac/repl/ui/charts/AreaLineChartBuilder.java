/*
 * Builds a chart that overlays a line with an optional area. The first Y data set becomes a blue
 * straight line without markers, and the second, if present, a translucent green area; further
 * data sets are not drawn. Both axes get dashed major grid lines, grey on Y and cream on X, and
 * the Y axis also shows its minor grid.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.type.AreaSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.impl.AreaSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;

public class AreaLineChartBuilder extends AbstractChartBuilder {

	public AreaLineChartBuilder(boolean hasAxis, String title, String xTitle, String yTitle)
	{
		super(hasAxis, title, xTitle, yTitle);
	}


	protected void buildYAxis()
    {
		super.buildYAxis();
    	yAxis.getMajorGrid().getLineAttributes().setVisible(true);
    	yAxis.getMajorGrid().getLineAttributes().setColor(ColorDefinitionImpl.GREY());
    	yAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.DASHED_LITERAL);
    	yAxis.getMinorGrid().getLineAttributes().setVisible(true);
    }

	protected void buildXSeries()
	{
		super.buildXSeries();
		// The X axis grid is styled here rather than in a buildXAxis override, using the xAxis
		// field that buildXAxis already filled.
		xAxis.getMajorGrid().getLineAttributes().setVisible(true);
		xAxis.getMajorGrid().getLineAttributes().setColor(ColorDefinitionImpl.CREAM());
		xAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.DASHED_LITERAL);
 	    
 	    SeriesDefinition sdX = SeriesDefinitionImpl.create();
 	    sdX.getSeriesPalette().shift( 0 );
 	    xAxis.getSeriesDefinitions().add( sdX );
 	    sdX.getSeries().add(xSeries);
	}
	
	protected void buildYSeries()
    {
    	SeriesDefinition sdY = SeriesDefinitionImpl.create();
    	sdY.getSeriesPalette().shift(5);
    	yAxis.getSeriesDefinitions().add(sdY);

     	// As in the other builders, the first Y data set is required; get(0) fails on empty lists.
     	LineSeries ls = (LineSeries) LineSeriesImpl.create();
     	ls.setSeriesIdentifier(ySeriesIdentifier.get(0));
    	ls.setDataSet((NumberDataSet) ySeries.get(0));
     	ls.getLineAttributes().setColor(ColorDefinitionImpl.BLUE());
     	ls.setCurve(false);
     	// Clearing the markers draws the line without a symbol at each data point.
     	ls.getMarkers().clear();
    	sdY.getSeries().add(ls);

    	if (ySeries.size() > 1)
    	{

     		AreaSeries as = (AreaSeries) AreaSeriesImpl.create();
         	as.setSeriesIdentifier(ySeriesIdentifier.get(1));
         	as.setDataSet((NumberDataSet) ySeries.get(1));
         	as.setTranslucent(true);
         	as.getLineAttributes().setColor(ColorDefinitionImpl.GREEN());
         	// Unlike the area builder, this area uses straight segments between points.
         	as.setCurve(false);
        	sdY.getSeries().add(as);
    	}
    }

}
