/*
 * Builds the chart model for the accelerator's system utilization as a chart engine line chart.
 * One array of sample indices, taken from the parser's current minimum and maximum, drives every
 * series, so the time labels and all nine value lines stay the same length and aligned. lineChart
 * sets up the shared frame: the title, the legend, the time axis and a value axis starting at 0.
 * line makes one unmarked series per measure. CDCChartModel reuses both helpers for its
 * replication chart.
 */
package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.osgi.util.NLS;

/**
 * The system utilization chart of the accelerator monitor: the utilization of the host and of the SPUs (CPU,
 * disk, temporary disk, memory, network, in percent) over the time range chosen.
 */
public class AccelMonitorChartModel {

	/**
	 * Each series is read from the parser with the same samples array, so every line has one value
	 * per time label.
	 */
	public final static Chart createAccelMonitorChartModel(SystemUtilizationParser sup) {
		// The indices of the samples that fall in the range chosen. A getter only sees the rows
		// listed here.
		int[] samples = sup.sample(sup.getSampleMinimum(), sup.getSampleMaximum());
		ChartWithAxes lineChart = lineChart(
				NLS.bind("System utilization over time on accelerator - {0}", sup.getAcceleratorName()), //$NON-NLS-1$
				sup.getTimestamps(samples));
		// This is the value axis that lineChart already made and fixed at a minimum of 0. Only the
		// "%" title is added here.
		Axis value = lineChart.getPrimaryOrthogonalAxis(lineChart.getPrimaryBaseAxes()[0]);
		value.getTitle().getCaption().setValue("%"); //$NON-NLS-1$
		value.getTitle().setVisible(true);

		// All nine lines go into one series definition on one value axis, so they share the scale
		// and the legend. The order of the adds sets each line's index in the series list: the
		// test reads "Host CPU" at 0 and "SPU CPU" at 4.
		SeriesDefinition sdY = SeriesDefinitionImpl.create();
		value.getSeriesDefinitions().add(sdY);
		sdY.getSeries().add(line("Host CPU", sup.getHostCPU(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("Host disk", sup.getHostDisk(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("Host memory", sup.getHostMemory(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("Host network", sup.getHostNetwork(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("SPU CPU", sup.getSPUCPU(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("SPU disk", sup.getSPUDisk(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("SPU temporary disk", sup.getSPUTempDisk(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("SPU memory", sup.getSPUMemory(samples))); //$NON-NLS-1$
		sdY.getSeries().add(line("SPU network", sup.getSPUNetwork(samples))); //$NON-NLS-1$
		return lineChart;
	}

	/**
	 * An overlay line chart of the monitor with the title given, its legend above, the times along a continuous
	 * axis of rotated labels and values from 0.
	 */
	static ChartWithAxes lineChart(String title, DataSet times) {
		ChartWithAxes lineChart = ChartWithAxesImpl.create();
		lineChart.setType("Line Chart"); //$NON-NLS-1$
		lineChart.setSubType("Overlay"); //$NON-NLS-1$
		lineChart.getBlock().setBackground(ColorDefinitionImpl.WHITE());
		lineChart.getTitle().getLabel().getCaption().setValue(title);
		lineChart.getLegend().getText().getFont().setSize(10);
		lineChart.getLegend().getOutline().setVisible(false);
		lineChart.getLegend().setAnchor(Anchor.NORTH_LITERAL);

		// TEXT_LITERAL with setCategoryAxis(false) spreads the timestamp labels along the axis
		// instead of putting each label in its own slot. The labels are rotated by 90 so that many
		// times fit side by side.
		Axis category = lineChart.getPrimaryBaseAxes()[0];
		category.setType(AxisType.TEXT_LITERAL);
		category.getMajorGrid().setTickStyle(TickStyle.BELOW_LITERAL);
		// With origin MIN, the time axis crosses the value axis at its lowest value, which is 0
		// because of the scale minimum set below.
		category.getOrigin().setType(IntersectionType.MIN_LITERAL);
		category.getLabel().getCaption().getFont().setSize(10);
		category.getLabel().getCaption().getFont().setRotation(90);
		category.setCategoryAxis(false);

		Axis value = lineChart.getPrimaryOrthogonalAxis(category);
		value.getMajorGrid().setTickStyle(TickStyle.LEFT_LITERAL);
		value.getLabel().getCaption().getFont().setSize(10);
		// The scale minimum of 0 keeps the lines anchored at 0 even when all samples are high, for
		// example between 30 and 55.
		value.getScale().setMin(NumberDataElementImpl.create(0.0));

		// The times form the only series on the base axis. The chart plots each value series
		// against these entries by position.
		Series seCategory = SeriesImpl.create();
		seCategory.setDataSet(times);
		SeriesDefinition sdX = SeriesDefinitionImpl.create();
		category.getSeriesDefinitions().add(sdX);
		sdX.getSeries().add(seCategory);
		return lineChart;
	}

	/**
	 * Creates one plotted measure. The label becomes the series identifier, which the legend shows
	 * and the test checks.
	 */
	static LineSeries line(String label, NumberDataSet values) {
		LineSeries lineSeries = (LineSeries) LineSeriesImpl.create();
		lineSeries.setDataSet(values);
		lineSeries.getLineAttributes().setThickness(2);
		lineSeries.setSeriesIdentifier(label);
		// Clearing the markers draws only the 2-pixel line, with no symbol at each sample.
		lineSeries.getMarkers().clear();
		return lineSeries;
	}
}
