/*
 * Checks the system utilization chart from start to finish. It writes a trace archive with a
 * single utilization entry, parses it, and opens the sample range over every sample. It then
 * checks that the chart holds nine lines with the expected host CPU and SPU CPU values. Last, it
 * renders the chart at a fixed pixel size.
 */
package com.ibm.datatools.aqt.accelmonitor.birt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The system utilization tab of the accelerator monitor: the samples of the accelerator's trace as lines of
 * the host's and the SPUs' utilization over time, drawn by the chart engine at the canvas's size.
 */
class AccelMonitorChartTest {

	/**
	 * Three samples. HostCPU feeds the "Host CPU" line and MaxSPUCPU feeds the "SPU CPU" line, for
	 * example 12.5 and 40 in the first sample.
	 */
	private static final String UTILIZATION = "<Trace>" //$NON-NLS-1$
			+ "<SystemUtilization timestamp=\"2026-12-15T10:00:00Z\"><HostCPU>12.5</HostCPU><MaxSPUCPU>40</MaxSPUCPU></SystemUtilization>" //$NON-NLS-1$
			+ "<SystemUtilization timestamp=\"2026-12-15T10:00:10Z\"><HostCPU>20</HostCPU><MaxSPUCPU>55</MaxSPUCPU></SystemUtilization>" //$NON-NLS-1$
			+ "<SystemUtilization timestamp=\"2026-12-15T10:00:20Z\"><HostCPU>30</HostCPU><MaxSPUCPU>35</MaxSPUCPU></SystemUtilization>" //$NON-NLS-1$
			+ "</Trace>"; //$NON-NLS-1$

	@Test
	void theUtilizationOfATraceIsDrawnAsLinesOverTime(@TempDir Path dir) throws Exception {
		File zip = dir.resolve("trace.zip").toFile(); //$NON-NLS-1$
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// The parser reads the utilization samples from an archive entry at this path.
			out.putNextEntry(new ZipEntry("var/log/MonitoringDaemon.SystemUtilization")); //$NON-NLS-1$
			out.write(UTILIZATION.getBytes(StandardCharsets.UTF_8));
		}
		SystemUtilizationParser parser = new SystemUtilizationParser("ACCEL1"); //$NON-NLS-1$
		parser.parse(zip, false, false);
		parser.setSampleMinimum(0);
		// getLength is the index of the last sample, which is 2 for three samples. The maximum of
		// length + 1 = 3 is therefore needed so that sample returns all three indices.
		parser.setSampleMaximum(parser.getLength() + 1);

		ChartWithAxes chart = (ChartWithAxes) AccelMonitorChartModel.createAccelMonitorChartModel(parser);

		Axis time = chart.getPrimaryBaseAxes()[0];
		SeriesDefinition lines = (SeriesDefinition) chart.getPrimaryOrthogonalAxis(time).getSeriesDefinitions().get(0);
		// One line each for the four host measures and the five SPU measures.
		assertEquals(9, lines.getSeries().size());
		Series hostCpu = (Series) lines.getSeries().get(0);
		assertEquals("Host CPU", hostCpu.getSeriesIdentifier()); //$NON-NLS-1$
		assertArrayEquals(new double[] { 12.5, 20, 30 }, (double[]) hostCpu.getDataSet().getValues());
		// SPU CPU is the fifth series added, so it sits at index 4. Its values come from
		// MaxSPUCPU.
		Series spuCpu = (Series) lines.getSeries().get(4);
		assertArrayEquals(new double[] { 40, 55, 35 }, (double[]) spuCpu.getDataSet().getValues());

		// Display.getDefault creates the SWT display if none exists yet, before the chart is drawn
		// to an image.
		Display.getDefault();
		// The rendered image must have exactly the requested width and height.
		ImageData image = AccelMonitorChart.render(chart, 400, 300);
		assertEquals(400, image.width);
		assertEquals(300, image.height);
	}
}
