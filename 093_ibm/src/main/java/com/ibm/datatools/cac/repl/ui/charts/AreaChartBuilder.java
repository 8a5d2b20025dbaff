/*
 * Builds an area chart with a dashed grey major grid and a visible minor grid on the Y axis. It
 * draws the first one to three Y data sets as translucent, curved area series with green outlines.
 * The category series and the Y series each go into their own series definition, attached to the X
 * and Y axis respectively.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.type.AreaSeries;
import org.eclipse.birt.chart.model.type.impl.AreaSeriesImpl;

public class AreaChartBuilder extends AbstractChartBuilder {

	public AreaChartBuilder(boolean hasAxis, String title, String xTitle, String yTitle)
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
 	    
 	    SeriesDefinition sdX = SeriesDefinitionImpl.create();
 	    // A shift of 0 leaves the base series palette in its default order.
 	    sdX.getSeriesPalette().shift( 0 );
 	    xAxis.getSeriesDefinitions().add( sdX );
 	    sdX.getSeries().add(xSeries);
	}
	
	protected void buildYSeries()
    {
    	SeriesDefinition sdY = SeriesDefinitionImpl.create();
    	// Shifting the Y palette by 6 entries changes which palette colors fill the areas.
    	sdY.getSeriesPalette().shift(6);
    	yAxis.getSeriesDefinitions().add(sdY);

    	// At least one Y data set is required: with empty lists, get(0) throws
    	// IndexOutOfBoundsException.
    	AreaSeries as1 = (AreaSeries) AreaSeriesImpl.create();
     	as1.setSeriesIdentifier(ySeriesIdentifier.get(0));
    	as1.setDataSet((NumberDataSet) ySeries.get(0));
    	as1.setTranslucent(true);
     	as1.getLineAttributes().setColor(ColorDefinitionImpl.GREEN());
     	as1.setCurve(true);
    	sdY.getSeries().add(as1);

    	if (ySeries.size() > 1)
    	{
     		AreaSeries as2 = (AreaSeries) AreaSeriesImpl.create();
         	as2.setSeriesIdentifier(ySeriesIdentifier.get(1));
         	as2.setDataSet((NumberDataSet) ySeries.get(1));
         	as2.setTranslucent(true);
         	as2.getLineAttributes().setColor(ColorDefinitionImpl.GREEN());
         	as2.setCurve(true);
        	sdY.getSeries().add(as2);
    	}
    	
    	// Only the first three Y data sets are drawn; any added beyond that are ignored.
    	if (ySeries.size() > 2)
    	{
     		AreaSeries as3 = (AreaSeries) AreaSeriesImpl.create();
         	as3.setSeriesIdentifier(ySeriesIdentifier.get(2));
         	as3.setDataSet((NumberDataSet) ySeries.get(2));
         	as3.setTranslucent(true);
         	as3.getLineAttributes().setColor(ColorDefinitionImpl.GREEN());
         	as3.setCurve(true);
        	sdY.getSeries().add(as3);
    	}
    }

}
