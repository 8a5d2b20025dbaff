/*
 * Assembles a BIRT chart model from one series of category labels and one or more numeric data
 * sets supplied beforehand. Callers set the labels with setXAxisValues and add data sets with
 * setYAxisValues, then call build and read the result with getChart. build runs fixed steps over
 * the shared chart and axis fields: it creates the chart, runs the title and hook steps, fetches
 * the axes only when hasAxis is true, and attaches the series last. Subclasses override the hooks
 * to style axes and must supply buildYSeries.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import java.util.ArrayList;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.TextDataSet;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.TextDataSetImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.impl.ChartWithoutAxesImpl;

public abstract class AbstractChartBuilder 
{
    Chart chart = null;
    String title = null;
    boolean hasAxis = true;
    
    String xTitle = null;
    String yTitle = null;
    Axis xAxis = null;
	Axis yAxis = null;
	TextDataSet xAxisValues = null;
	/**
	 * Replaced by a fresh series in buildXSeries, so this first instance never ends up in a built
	 * chart.
	 */
	Series xSeries = SeriesImpl.create();
		
	/**
	 * These lists run in parallel: the data set at index i belongs to the identifier at the same
	 * index, so both are appended and cleared together.
	 */
	ArrayList ySeries = new ArrayList();
	ArrayList ySeriesIdentifier = new ArrayList();

	static final String FONT_NAME = "Arial";
	
	public AbstractChartBuilder(boolean hasAxis, String title, String xTitle, String yTitle)
	{
		this.hasAxis = hasAxis;
        this.title = title;
        this.xTitle = xTitle;
        this.yTitle = yTitle;
	}
	
	public void setXAxisValues(String[] xValues)
	{
		xAxisValues = TextDataSetImpl.create(xValues);
	}
	
	public void clearYAxisValues()
	{
		ySeries.clear();
		ySeriesIdentifier.clear();
	}
	
	/**
	 * Each call appends one more series rather than replacing earlier ones; call clearYAxisValues
	 * first to start over.
	 */
	public void setYAxisValues(double[] yValues, String yIdentifier)
	{
		NumberDataSet yDataSet = NumberDataSetImpl.create(yValues);
		ySeries.add(yDataSet);
		ySeriesIdentifier.add(yIdentifier);
	}
	
	/**
	 * The order matters: every later step dereferences chart, and buildYAxis looks up the axis
	 * orthogonal to the xAxis set by buildXAxis.
	 */
	public void build()
	{
		createChart();
		buildPlot();
		buildLegend();
		buildTitle();
		if (hasAxis)
		{
			buildXAxis();
			buildYAxis();
		}
		buildXSeries();
		buildYSeries();
	}
		
	protected void createChart() 
    { 
        if (hasAxis)
        	chart = ChartWithAxesImpl.create();
        else
        	chart = ChartWithoutAxesImpl.create();
    }


    protected void buildPlot()
    {
    }

    protected void buildTitle()
    {
        if (title != null)
        {
            chart.getTitle().getLabel().getCaption().setValue(title);
            chart.getTitle().getLabel().getCaption().getFont().setSize(14);
        	chart.getTitle().getLabel().getCaption().getFont().setBold(false);
        	chart.getTitle().getLabel().getCaption().getFont().setName(FONT_NAME);
        }
        else
        {
            // With no title, the title block is hidden and its height hint set to 0, so no space
            // is reserved for it.
            chart.getTitle().setVisible(false);
            chart.getTitle().setHeightHint(0);
        }
    }

    protected void buildLegend()
    {
    }
        
    protected void buildXAxis()
    {
    	// The cast holds only for a chart created with axes; the first primary base axis serves as
    	// the category axis.
    	xAxis = ((ChartWithAxes) chart).getPrimaryBaseAxes()[0];
    	if (xTitle != null)
    	{
    		xAxis.getTitle().setVisible(true);
    		xAxis.getTitle().getCaption().setValue(xTitle);
    		xAxis.getTitle().getCaption().getFont().setBold(false);
    		xAxis.getTitle().getCaption().getFont().setName(FONT_NAME);
    	}
    	// A text axis matches the TextDataSet of category labels, while the Y axis below is linear
    	// for the numeric data sets.
    	xAxis.setType(AxisType.TEXT_LITERAL);
    	xAxis.getOrigin().setType(IntersectionType.VALUE_LITERAL);
    }

    protected void buildYAxis()
    {
    	yAxis = ((ChartWithAxes) chart).getPrimaryOrthogonalAxis(xAxis);
    	if (yTitle != null)
    	{
    		yAxis.getTitle().setVisible(true);
    		yAxis.getTitle().getCaption().setValue(yTitle);
    		yAxis.getTitle().getCaption().getFont().setBold(false);
    		yAxis.getTitle().getCaption().getFont().setName(FONT_NAME);
    	}
    	yAxis.setType(AxisType.LINEAR_LITERAL);
    }
    
    protected void buildXSeries()
    {
    	xSeries = SeriesImpl.create();
    	// If setXAxisValues was never called, this data set is null.
    	xSeries.setDataSet(xAxisValues);
   	
    }

    abstract void buildYSeries();
    
    
    public Chart getChart()
    {
       return  chart;       
    }
}
