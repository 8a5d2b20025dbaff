/*
 * Builds a BIRT overlay line chart of parallel task counts over time from a
 * SystemUtilizationParser. Timestamps are sampled once, between the parser's sample minimum and
 * maximum. The same sampled array then feeds both the date-time x values and one y series per
 * TaskSummaryAttributes value other than TIME, so all lines share one time base and have matching
 * lengths. If every y series holds only zeros, the value axis is fixed to start at 0.
 */
package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.DateTimeDataSet;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.osgi.util.NLS;

public class TaskSummaryChartModel {

    public final static Chart createTaskSummaryChartModel(SystemUtilizationParser sup) {

        // Create a blank chart.
        ChartWithAxes lineChart = ChartWithAxesImpl.create();
        lineChart.setType( "Line Chart" ); //$NON-NLS-1$
        lineChart.setSubType( "Overlay" ); //$NON-NLS-1$
        lineChart.getBlock( )
                .setBackground( ColorDefinitionImpl.WHITE( ) );
        lineChart.getPlot( );

        // Configure the chart title.
        org.eclipse.birt.chart.model.component.Label chartTitle = lineChart.getTitle( )
                .getLabel( );
        chartTitle.getCaption( )
                .setValue( NLS.bind("Number of parallel tasks over time on accelerator - {0}",sup.getAcceleratorName()));

        // Configure the legend.
        Legend lg = lineChart.getLegend( );
        LineAttributes lia = lg.getOutline( );

        lg.getText()
        .getFont( )
        .setSize( 10 );

        lia.setStyle( LineStyle.SOLID_LITERAL );
        // BIRT Insets.set takes top, left, bottom and right, so this gives the legend 10 points
        // above and 5 to its left.
        lg.getInsets( )
        .set( 10, 5, 0, 0 );
        lg.getOutline( ).setVisible(false);
        lg.setAnchor( Anchor.NORTH_LITERAL );

        // Configure the primary base axes.
        Axis category = lineChart.getPrimaryBaseAxes( )[0];
        category.setType( AxisType.DATE_TIME_LITERAL );
        category.getMajorGrid( ).setTickStyle( TickStyle.BELOW_LITERAL );
        category.getOrigin( ).setType( IntersectionType.MIN_LITERAL );
        category.getLabel( )
        .getCaption( )
                .getFont( )
                .setName("Arial");
        category.getLabel( )
                .getCaption( )
                .getFont( )
                .setSize( 10 );
        // Turning off category mode lets BIRT place points by their actual time distance instead
        // of spacing every sample evenly.
        category.setCategoryAxis(false);

        Axis value = lineChart.getPrimaryOrthogonalAxis( category );
        value.getMajorGrid( ).setTickStyle( TickStyle.LEFT_LITERAL );
        value.getTitle( )
        .getCaption( )
        .setValue( "#" );
        value.getTitle( ).setVisible(true);
        value.getLabel( )
        .getCaption( )
        .getFont( )
        .setSize( 10 );

        // Create X series.
        int[] sampledTimestamps = sup.sampleTaskSummary( sup.getSampleMinimum(), sup.getSampleMaximum());
        DateTimeDataSet categoryValues = sup.getTaskSummaryTimestamps(sampledTimestamps);

        Series seCategory = SeriesImpl.create( );
        seCategory.setDataSet( categoryValues );

        SeriesDefinition sdX = SeriesDefinitionImpl.create( );
        category.getSeriesDefinitions( ).add( sdX );
        sdX.getSeries( ).add( seCategory );

        category.getLabel( )
        .getCaption( )
        .getFont( )
        .setRotation( 90 );

        // Starts true and is ANDed with each series' result, so a single nonzero value in any
        // series turns it false. If no attribute other than TIME exists, it stays true.
        boolean zeroMin=true;

        List<Series> lineValues= new ArrayList<Series>();
        // Create Y series.
        for (SystemUtilizationParser.TaskSummaryAttributes attribute:SystemUtilizationParser.TaskSummaryAttributes.values()) {
        	// TIME already supplies the x axis, so it is kept out of the y series.
        	if (attribute==SystemUtilizationParser.TaskSummaryAttributes.TIME) continue;

        	NumberDataSet orthoValues = sup.getTaskSummaryValues(sampledTimestamps, attribute);
        	zeroMin = zeroMin && isAlwaysNull(orthoValues);
        	LineSeries  lineSeries = ( LineSeries ) LineSeriesImpl.create( );
        	lineSeries.setDataSet( orthoValues );
        	lineSeries.getLineAttributes()
        	.setThickness( 2 );

        	lineSeries.setSeriesIdentifier( attribute.getGraphLabel());
        	// Clearing the markers draws plain lines without a symbol at each sampled point.
        	lineSeries.getMarkers( ).clear( );
        	lineValues.add(lineSeries);
        }

        SeriesDefinition sdY = SeriesDefinitionImpl.create( );
        sdY.getSeriesPalette()
        .shift( -2 );
        value.getSeriesDefinitions( ).add( sdY );
        sdY.getSeries( ).addAll(lineValues);
        // Only when every series is all zeros is the axis minimum set to 0; in all other cases
        // BIRT picks the scale itself.
        if (zeroMin) {
        	NumberDataElement nde = NumberDataElementImpl.create( 0.0 );
        	value.getScale().setMin(nde);
        }

        return lineChart;
    }

    /**
     * Returns true when every value is exactly 0 and false on the first nonzero value; for example
     * {0, 0, 3} stops at the third element. An empty data set returns true. getValues is cast to
     * double[], so a data set backed by any other array type throws ClassCastException.
     */
    private static boolean isAlwaysNull(NumberDataSet orthoValues) {
    	boolean alwaysnull = true;
    	for (double value: (double[])orthoValues.getValues()) {
			if (value!=0) {
				alwaysnull=false;
				break;
			}
		}
    	return alwaysnull;
    }

}
