/*
 * Builds a BIRT dial (meter) chart that shows one value on a fixed 0–100 half-circle scale, with
 * colored bands taken from two thresholds. The constructor and setValues only store the title,
 * value and thresholds. build() then creates a fresh DialChart from them, and getChart() hands
 * back the most recent result. Calls must therefore go build() before getChart(), and build() must
 * run again after setValues() for new numbers to show. A threshold of 0 drops its band, and the
 * green band stretches to cover the gap.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.DialChart;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.InsetsImpl;
import org.eclipse.birt.chart.model.attribute.impl.NumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.component.DialRegion;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.DialRegionImpl;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.TextDataSetImpl;
import org.eclipse.birt.chart.model.impl.DialChartImpl;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.type.DialSeries;
import org.eclipse.birt.chart.model.type.impl.DialSeriesImpl;

public class MeterChartBuilder{
	/**
	 * Null until build() runs. Each build() call replaces it with a new chart, so a chart returned
	 * earlier by getChart() does not change.
	 */
	private DialChart dChart;
	private String title;
	/**
	 * The needle value; nothing here limits it to the 0–100 scale set in build().
	 */
	private double meterValue;
	/**
	 * Start of the yellow band; 0 drops the band. When both thresholds are nonzero, the yellow
	 * band runs from this value up to problemThreshold.
	 */
	private double yellowThreshold;
	/**
	 * Start of the red band, which always runs to 100; 0 drops the band.
	 */
	private double problemThreshold;

	public MeterChartBuilder(String title, double meterValue, double yellowThreshold, double problemThreshold){
		this.title = title;
		this.meterValue = meterValue;
		this.yellowThreshold = yellowThreshold;
		this.problemThreshold = problemThreshold;
	}
	
	/**
	 * Only overwrites the stored numbers, so the existing chart keeps its old values until build()
	 * is called again. The title cannot be changed after construction.
	 */
	public void setValues(double meterValue, double yellowThreshold, double problemThreshold){
		this.meterValue = meterValue;
		this.yellowThreshold = yellowThreshold;
		this.problemThreshold = problemThreshold;
	}
	
	public void build(){
		// Instantiate Chart
        dChart = (DialChart) DialChartImpl.create( );
        // Superimposed dials are drawn on top of each other in one plot area.
        dChart.setDialSuperimposition( true );
        dChart.setGridColumnCount( 2 );
        dChart.setSeriesThickness( 25 );
        dChart.getBlock( ).setBackground( ColorDefinitionImpl.WHITE( ) );
        // Set the Plot background        
        Plot p = dChart.getPlot( );
        //plot area white
        p.getClientArea( ).setBackground( ColorDefinitionImpl.WHITE( ) );
        p.getClientArea( ).getOutline( ).setVisible( false );
        p.getOutline().setVisible(false);
        //set title
        dChart.getTitle().getLabel( ).getCaption( ).setValue( title );
        dChart.getTitle().getOutline().setVisible(false);
        dChart.getTitle().getLabel().getOutline().setVisible(false);
        dChart.getTitle().getLabel( ).getCaption().getFont().setSize(9f );
        dChart.getTitle().getLabel( ).getCaption().getFont().setBold( false );
        dChart.getTitle().setInsets(InsetsImpl.create(0,10,0,0));
        // Legend
        Legend lg = dChart.getLegend( );
        lg.setVisible(false);
        // Base Series
        NumberDataSet seriesValues = NumberDataSetImpl.create( meterValue);
        SeriesDefinition sd = SeriesDefinitionImpl.create( );
        dChart.getSeriesDefinitions( ).add( sd );
        Series seCategory = SeriesImpl.create( );
        // Set Base Series Colors
        Fill[] fiaBase = new Fill[8];
        fiaBase[0] = ColorDefinitionImpl.BLACK( );
        fiaBase[1] = ColorDefinitionImpl.BLACK( );
        fiaBase[2] = ColorDefinitionImpl.CREAM( );
        fiaBase[3] = ColorDefinitionImpl.RED( );
        fiaBase[4] = ColorDefinitionImpl.GREEN( );
        fiaBase[5] = ColorDefinitionImpl.BLUE( ).brighter( );
        fiaBase[6] = ColorDefinitionImpl.CYAN( ).darker( );
        fiaBase[7] = ColorDefinitionImpl.BLACK( );
        // The default palette is emptied so that the eight fills below are its only entries, in
        // this order.
        sd.getSeriesPalette( ).getEntries( ).clear( );
        for ( int i = 0; i < fiaBase.length; i++ ) {
			sd.getSeriesPalette( ).getEntries( ).add( fiaBase[i] );
		}

        // A one-element category; the meter has one value, so the base series needs exactly one
        // category to pair with it.
        TextDataSet categoryValues = TextDataSetImpl.create( new String[]{
		"Category"		} );
        seCategory.setDataSet( categoryValues );
        sd.getSeries( ).add( seCategory );
        // Depth Series Instances
        DialSeries dS = (DialSeries) DialSeriesImpl.create( );
        dS.setDataSet( seriesValues );
        dS.getDial( ).setFill( ColorDefinitionImpl.WHITE( ) );

        // Zero fraction digits make the scale labels whole numbers, e.g. 20 rather than 20.0.
        NumberFormatSpecifier nfs = NumberFormatSpecifierImpl.create( );
        nfs.setFractionDigits( 0 );
        dS.getDial( ).setFormatSpecifier( nfs );

        dS.setSeriesIdentifier( "Series" );
        // Set Needle Attributes
        dS.getNeedle( ).getLineAttributes( ).setColor( ColorDefinitionImpl.BLACK( ) );
        dS.getNeedle( ).getLineAttributes( ).setThickness( 3 );
        // Set Angle Range
        dS.getDial( ).setStartAngle( 0 );
        dS.getDial( ).setStopAngle( 180 );
        // Major and Minor Grid
        dS.getDial( ).getMajorGrid( ).getTickAttributes( ).setColor( ColorDefinitionImpl.BLACK( ) );
        dS.getDial( ).getMinorGrid( ).getTickAttributes( ).setVisible( true );
        dS.getDial( ).getMinorGrid( ).getTickAttributes( ).setColor( ColorDefinitionImpl.GREY( ).darker( ) );
        dS.getDial( ).getMinorGrid( ).setTickStyle( TickStyle.BELOW_LITERAL );

        // This could also be modified to change the number of ticks
        dS.getDial( ).getScale( ).setMin( NumberDataElementImpl.create( 0 ) );
        dS.getDial( ).getScale( ).setMax( NumberDataElementImpl.create( 100 ) );
        dS.getDial( ).getScale( ).setStep( 20 );
        
        // The bands are chosen from the thresholds. With yellow=60 and problem=80 they are green
        // 0–60, yellow 60–80 and red 80–100. With yellow=0 and problem=80 they are green 0–80 and
        // red 80–100. With both at 0 there is one green band, 0–100.
        if (problemThreshold != 0){
        	DialRegion dregion1 = DialRegionImpl.create( );
            dregion1.setFill( ColorDefinitionImpl.RED( ) );
            dregion1.setStartValue( NumberDataElementImpl.create( problemThreshold ) );
            dregion1.setEndValue( NumberDataElementImpl.create( 100 ) );
            dregion1.setOuterRadius( 100 );
            // Add regions to dial
            dS.getDial( ).getDialRegions( ).add( dregion1 );
        }
        
        if (yellowThreshold != 0){
        	DialRegion dregion2 = DialRegionImpl.create( );
            dregion2.setFill( ColorDefinitionImpl.YELLOW( ) );
            dregion2.getOutline( ).setVisible( false );
            dregion2.setStartValue( NumberDataElementImpl.create( yellowThreshold ) );
            // Without a red band the yellow band runs to the top of the scale, e.g. yellow=70
            // gives 70–100.
            if (problemThreshold != 0){
            	dregion2.setEndValue( NumberDataElementImpl.create( problemThreshold ) );
            }
            else{
            	dregion2.setEndValue( NumberDataElementImpl.create( 100 ) );
            }
            dregion2.setOuterRadius( 100 );
            // Add regions to dial
            dS.getDial( ).getDialRegions( ).add( dregion2 );
        }
        // The green band is always added and starts at 0. It ends at the first nonzero threshold,
        // yellow before red, or at 100 when both are 0.
        DialRegion dregion3 = DialRegionImpl.create( );
        dregion3.setFill( ColorDefinitionImpl.GREEN( ) );
        dregion3.getOutline( ).setVisible( false );
        dregion3.setStartValue( NumberDataElementImpl.create( 0 ) );
        if ( yellowThreshold != 0 ){
        	dregion3.setEndValue( NumberDataElementImpl.create( yellowThreshold ) );
        }
        else if ( problemThreshold != 0 ){
        	dregion3.setEndValue( NumberDataElementImpl.create( problemThreshold ) );
        }
        else{
        	dregion3.setEndValue( NumberDataElementImpl.create( 100 ) );
        }
        dregion3.setOuterRadius( 100 );
        // Add regions to dial
        dS.getDial( ).getDialRegions( ).add( dregion3 );
        
        // The dial series goes under a series definition nested inside the category definition,
        // which pairs the value series with the base category in this chart model.
        SeriesDefinition sdDepth = SeriesDefinitionImpl.create( );
        sd.getSeriesDefinitions( ).add( sdDepth );
        sdDepth.getSeries( ).add( dS );
	}

	/**
	 * Returns null if build() has not yet been called.
	 */
	public Chart getChart(){
		return dChart;
	}
}
