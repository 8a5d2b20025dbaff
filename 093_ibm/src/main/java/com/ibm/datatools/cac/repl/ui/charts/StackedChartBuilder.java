/*
 * Turns AbstractChartBuilder into a stacked bar chart builder. After the base y-axis setup it adds
 * dashed grey major gridlines, attaches the category series to the x axis, and stacks up to three
 * bar series on the y axis. The palette offset for the bars comes from setYColor, which has to be
 * called before buildYSeries to take effect.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.RiserType;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;

public class StackedChartBuilder extends AbstractChartBuilder {

	/**
	 * Palette offset for the bar colors; 0 keeps the default starting color.
	 */
	private int color = 0;
	
	public StackedChartBuilder( boolean hasAxis, String title, String xTitle, String yTitle) {
		super(hasAxis, title, xTitle, yTitle);
	}
	
	@Override
	protected void buildPlot(){
		// Set Main Chart Block
		((ChartWithAxes)chart).setUnitSpacing(25);
		chart.getBlock( ).setBackground( ColorDefinitionImpl.WHITE( ) );
        
        // Set Plot Area Block
        Plot p = chart.getPlot( ); 
        p.getClientArea( ).setBackground( ColorDefinitionImpl.WHITE( ) );
	}
	
	@Override
	protected void buildYAxis(){
		// The base setup runs first, so the gridline settings below override whatever it set.
		super.buildYAxis();
		yAxis.getMajorGrid( ).getLineAttributes()
        .setVisible( true ); // Turn On Major Grids
        yAxis.getMajorGrid( ).getLineAttributes()
        .setColor( ColorDefinitionImpl.GREY( ) );
        yAxis.getMajorGrid( ).getLineAttributes()
        .setStyle( LineStyle.DASHED_LITERAL );
        yAxis.getMajorGrid( ).setTickStyle(
            TickStyle.LEFT_LITERAL );
	}
	
	@Override
	protected void buildXSeries(){
		super.buildXSeries();
		
		// Specify this series is a Category of Stacks
        SeriesDefinition sdX =
            SeriesDefinitionImpl.create( );
        // Shifting by 6 starts the category colors at the seventh palette entry.
        sdX.getSeriesPalette( ).shift( 6 );
        xAxis.getSeriesDefinitions( )
            .add( sdX );
		
		sdX.getSeries( ).add( xSeries );
	}
	
	/**
	 * Only affects a buildYSeries that runs after this call; e.g. setYColor(2) starts the bars at
	 * the third palette entry.
	 */
	public void setYColor(int num){
		color = num;
	}
	
	@Override
	protected void buildYSeries(){
		// Set Bar Series
		SeriesDefinition sdY1 = 
			SeriesDefinitionImpl.create( );
		sdY1.getSeriesPalette( ).shift(color);
		yAxis.getSeriesDefinitions( ).add( sdY1 );
		   		    
		BarSeries bs1 = (BarSeries) BarSeriesImpl.create( );
        // ySeriesIdentifier is read at the same index as ySeries, so the two lists must have
        // matching entries, and ySeries must hold at least one set.
        bs1.setSeriesIdentifier( ySeriesIdentifier.get(0) ); // SERIES TITLE
        bs1.setDataSet((NumberDataSet)ySeries.get(0)); // COMPARATORS (Y-VALUES)
        bs1.setRiserOutline( null ); // NO BORDER
        bs1.setRiser( RiserType.RECTANGLE_LITERAL );
        bs1.setStacked( true ); // Set to STACKED
        sdY1.getSeries( ).add( bs1 );
              
        // Up to three stacked bars are built. The second and third are added only when ySeries
        // holds that many, and entries past the third are ignored.
        if ( ySeries.size() > 1 ){
        	BarSeries bs2 = (BarSeries) BarSeriesImpl.create( );
            bs2.setSeriesIdentifier(ySeriesIdentifier.get(1));
            bs2.setDataSet((NumberDataSet)ySeries.get(1));
            bs2.setRiserOutline( null ); // NO BORDER
            bs2.setRiser( RiserType.RECTANGLE_LITERAL );
            bs2.setStacked( true );
            sdY1.getSeries( ).add( bs2 );
        }
        
        if ( ySeries.size() > 2 ){
        	BarSeries bs3 = (BarSeries) BarSeriesImpl.create( );
            bs3.setSeriesIdentifier(ySeriesIdentifier.get(2));
            bs3.setDataSet((NumberDataSet)ySeries.get(2));
            bs3.setRiserOutline( null ); // NO BORDER
            bs3.setRiser( RiserType.RECTANGLE_LITERAL );
            bs3.setStacked( true );
            sdY1.getSeries( ).add( bs3 );
        }
	}
}
