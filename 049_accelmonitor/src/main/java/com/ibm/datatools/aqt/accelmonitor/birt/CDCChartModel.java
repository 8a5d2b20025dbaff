package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;
import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser.CDCValues;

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
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;

/**
 * The replication chart of a subscription in the accelerator monitor: its latency and the rows inserted,
 * updated and deleted at the source and inserted and deleted at the target over the time range chosen.
 */
public class CDCChartModel {

	public final static Chart createCDCChartModel(SystemUtilizationParser sup, String subscription) {
		ChartWithAxes lineChart = ChartWithAxesImpl.create();
		lineChart.setType("Line Chart"); //$NON-NLS-1$
		lineChart.setSubType("Overlay"); //$NON-NLS-1$
		lineChart.getBlock().setBackground(ColorDefinitionImpl.WHITE());
		lineChart.getTitle().getLabel().getCaption().setValue(sup.getSubscriptionLabel(subscription));
		lineChart.getLegend().getText().getFont().setSize(10);
		lineChart.getLegend().getOutline().setVisible(false);
		lineChart.getLegend().setAnchor(Anchor.NORTH_LITERAL);

		Axis category = lineChart.getPrimaryBaseAxes()[0];
		category.setType(AxisType.TEXT_LITERAL);
		category.getMajorGrid().setTickStyle(TickStyle.BELOW_LITERAL);
		category.getOrigin().setType(IntersectionType.MIN_LITERAL);
		category.getLabel().getCaption().getFont().setSize(10);
		category.getLabel().getCaption().getFont().setRotation(90);
		category.setCategoryAxis(false);

		Axis value = lineChart.getPrimaryOrthogonalAxis(category);
		value.getMajorGrid().setTickStyle(TickStyle.LEFT_LITERAL);
		value.getLabel().getCaption().getFont().setSize(10);
		value.getScale().setMin(NumberDataElementImpl.create(0.0));

		int[] samples = sup.sampleCdcSubscription(subscription, sup.getSampleMinimum(), sup.getSampleMaximum());
		Series seCategory = SeriesImpl.create();
		seCategory.setDataSet(sup.getCdcTimestampsForSubscription(subscription, samples));
		SeriesDefinition sdX = SeriesDefinitionImpl.create();
		category.getSeriesDefinitions().add(sdX);
		sdX.getSeries().add(seCategory);

		SeriesDefinition sdY = SeriesDefinitionImpl.create();
		value.getSeriesDefinitions().add(sdY);
		for (CDCValues attribute : CDCValues.values()) {
			if (attribute != CDCValues.TIME_LONG) {
				sdY.getSeries().add(AccelMonitorChartModel.line(attribute.label,
						sup.getCdcValuesForSubscription(subscription, samples, attribute)));
			}
		}
		return lineChart;
	}
}
