package com.ibm.datatools.aqt.accelmonitor.birt;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;
import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser.CDCValues;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;

/**
 * The replication chart of a subscription in the accelerator monitor: its latency and the rows inserted,
 * updated and deleted at the source and inserted and deleted at the target over the time range chosen.
 */
public class CDCChartModel {

	public final static Chart createCDCChartModel(SystemUtilizationParser sup, String subscription) {
		int[] samples = sup.sampleCdcSubscription(subscription, sup.getSampleMinimum(), sup.getSampleMaximum());
		ChartWithAxes lineChart = AccelMonitorChartModel.lineChart(sup.getSubscriptionLabel(subscription),
				sup.getCdcTimestampsForSubscription(subscription, samples));
		Axis value = lineChart.getPrimaryOrthogonalAxis(lineChart.getPrimaryBaseAxes()[0]);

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
