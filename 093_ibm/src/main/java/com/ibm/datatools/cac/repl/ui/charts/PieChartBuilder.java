/*
 * Turns AbstractChartBuilder into a pie chart builder: it styles the plot, puts the category
 * series under a top-level series definition, and nests one pie series inside it. buildYSeries
 * reads the sdX field that buildXSeries sets, so buildXSeries must run first.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.ChartWithoutAxes;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.type.PieSeries;
import org.eclipse.birt.chart.model.type.impl.PieSeriesImpl;

public class PieChartBuilder extends AbstractChartBuilder {

	/**
	 * Set by buildXSeries and null until then; buildYSeries nests the pie's definition under it.
	 */
	SeriesDefinition sdX = null;
	
	public PieChartBuilder( boolean hasAxis, String title, String xTitle, String yTitle) {
		super(hasAxis, title, xTitle, yTitle);
	}
	
	@Override
	protected void buildPlot(){
		// Set Main Chart Block
		chart.setSeriesThickness( 25 );
		chart.getBlock( ).setBackground( ColorDefinitionImpl.WHITE( ) );
        
        // Set Plot Area Block
        Plot p = chart.getPlot( ); 
        p.getClientArea( ).setBackground( null );
        
	}
	
	@Override
	protected void buildXSeries(){
		super.buildXSeries();
		
		// Create Series Definition
        sdX =
            SeriesDefinitionImpl.create( );
        // Shifting the palette by 1 starts the slice colors at the second palette entry.
        sdX.getSeriesPalette( ).shift( 1 );
        ((ChartWithoutAxes)chart).getSeriesDefinitions( )
            .add( sdX );
        sdX.getSeries( ).add( xSeries );
	}
	
	@Override
	protected void buildYSeries(){
		// Set Pie Series
		SeriesDefinition sdY1 = 
			SeriesDefinitionImpl.create( );
		sdX.getSeriesDefinitions( ).add( sdY1);
		
		// Pie
		PieSeries sePie = (PieSeries)PieSeriesImpl.create();
        sePie.setExplosion(0);
        // Only the first y data set and its identifier are used; any further entries in ySeries
        // are ignored.
        sePie.setDataSet((NumberDataSet)ySeries.get(0));
        sePie.setSeriesIdentifier(ySeriesIdentifier.get(0));        
        sdY1.getSeries().add(sePie);
	}
}
