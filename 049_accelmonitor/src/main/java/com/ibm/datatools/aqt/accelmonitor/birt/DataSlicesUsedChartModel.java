/*
 * Builds a BIRT percent-stacked bar chart of space used per data partition from the values held in
 * a SystemUtilizationParser. The parser's slice numbers become text categories on the base axis.
 * Each entry of its location-to-values map becomes one stacked bar series, paired by index with
 * those categories. The title binds the parser's top-n count and its total number of data slices.
 * The method only assembles and returns the Chart model; drawing it is left to the caller.
 */
package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;

import java.util.List;
import java.util.Map;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.LegendItemType;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.TextDataSetImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.osgi.util.NLS;

public class DataSlicesUsedChartModel {

    /**
     * Reads four values from the parser: getTOP_n and getNumDataSlices for the title,
     * getmSliceNumbers for the category labels, and getmLocationToValuesMap for the bars. BIRT
     * matches each map array to the categories by position, so every array should be as long as
     * the slice-number data.
     */
    public final static Chart createPercentStackedBar(SystemUtilizationParser sup) {

        // Create a blank chart.
        ChartWithAxes stackedChart = ChartWithAxesImpl.create();
        stackedChart.setType( "Bar Chart" ); //$NON-NLS-1$
        // With this subtype the stacked bars in each category are scaled to shares of that
        // category's total, so the value axis reads as percent rather than raw space.
        stackedChart.setSubType( "Percent Stacked" ); //$NON-NLS-1$
        stackedChart.getBlock( )
                .setBackground( ColorDefinitionImpl.WHITE( ) );
        stackedChart.getBlock().getOutline().setVisible (true);
        stackedChart.getPlot( )
                .getClientArea( )
                .setBackground( ColorDefinitionImpl.create( 255,255,225 ) );

        // Configure the chart title.
        org.eclipse.birt.chart.model.component.Label chartTitle = stackedChart.getTitle( )
                .getLabel( );
        chartTitle.getCaption( )
                .setValue( NLS.bind("Percent space used by subsystem\non top {0} fullest and emptiest database partitions (out of {1})",   //$NON-NLS-1$
                		sup.getTOP_n(), sup.getNumDataSlices()));

        // Configure the legend.
        Legend legend = stackedChart.getLegend( );
        legend.setItemType( LegendItemType.SERIES_LITERAL );
        legend.getText()
        .getFont( )
        .setSize( 10 );

        // Configure the primary base axes.
        Axis category = stackedChart.getPrimaryBaseAxes( )[0];
        category.setType( AxisType.TEXT_LITERAL );
        category.getMajorGrid( ).setTickStyle( TickStyle.BELOW_LITERAL );
        // A MIN origin makes the category axis cross the value axis at its minimum, which places
        // the partition labels along the bottom.
        category.getOrigin( ).setType( IntersectionType.MIN_LITERAL );
        category.getLabel( )
                .getCaption( )
                .getFont( )
                .setSize( 6 );
        category.getTitle( )
        .getCaption( )
        .setValue( "Data partition #" );
        category.getTitle( ).setVisible(true);

        // Configure the primary-orthogonal axes.
        Axis value = stackedChart.getPrimaryOrthogonalAxis( category );
        value.getMajorGrid( ).setTickStyle( TickStyle.LEFT_LITERAL );
        value.setType( AxisType.LINEAR_LITERAL );
        value.getTitle( )
        .getCaption( )
        .setValue( "% of space used" );
        value.getTitle( ).setVisible(true);
        
        value.getLabel( )
                .getCaption( )
                .getFont( )
                .setSize( 10 );

        // Create base series.
        TextDataSet categoryValues = TextDataSetImpl.create(sup.getmSliceNumbers());

        Series seCategory = SeriesImpl.create( );
        seCategory.setDataSet( categoryValues );

        SeriesDefinition sdX = SeriesDefinitionImpl.create( );
        category.getSeriesDefinitions( ).add( sdX );
        sdX.getSeries( ).add( seCategory );

        // Create orthogonal series.
        SeriesDefinition sdY = SeriesDefinitionImpl.create( );
        // A shift of 0 keeps the palette's default starting colour, so the first map entry gets
        // the first palette colour.
        sdY.getSeriesPalette()
        .shift( 0 );

        value.getSeriesDefinitions( ).add( sdY );
        
        // Bars are added in the map's iteration order, so the legend and stacking order follow
        // whatever Map implementation the parser returns.
        for (Map.Entry<String,double[]> e: sup.getmLocationToValuesMap().entrySet()) {
            NumberDataSet barValues = NumberDataSetImpl.create( e.getValue());
        	BarSeries bar = ( BarSeries ) BarSeriesImpl.create( );
        	// The key "GLOBAL" is relabelled "ZONE MAPS" in the legend; every other key keeps its
        	// own name with a prefix removed.
        	if (e.getKey().equals("GLOBAL")) {
        		bar.setSeriesIdentifier( "ZONE MAPS" );
        	} else {
        		// replaceFirst removes only the first "DWA_" wherever it occurs, not just at the
        		// start; for example "DWA_TEMP" becomes "TEMP".
        		bar.setSeriesIdentifier( e.getKey().replaceFirst("DWA_","") );
        	}
            bar.setDataSet( barValues );
            // Each bar series must be marked stacked, or BIRT draws the locations side by side
            // instead of on top of each other.
            bar.setStacked(true);
            sdY.getSeries()
            .add( bar );
        }
        
        return stackedChart;
    }

}
