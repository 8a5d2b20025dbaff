/*
 * Builds a stacked chart of three times with Delete, Update and Insert series and paints it on a
 * ChartCanvas into a 400 by 300 image. It then counts the Delete colour's pixels column by column.
 * Runs of adjacent columns form bars, and the test expects three bars plus a legend swatch. The
 * bar areas must keep the ratio of the Delete values 1, 2 and 4.
 */
package com.ibm.datatools.cac.repl.ui.charts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The throughput and latency charts: the values of each time stacked in one bar, each series in its colour. */
class StackedChartTest {

	@Test
	void eachTimesBarHoldsItsValuesInProportion() {
		StackedChartBuilder builder = new StackedChartBuilder(true, null, null, "Rows");
		builder.setYColor(29);
		builder.setXAxisValues(new String[] { "10:00", "10:01", "10:02" });
		// Delete's values are 1, 2 and 4 at the three times, so its bars should cover one, two and
		// four units of area.
		builder.setYAxisValues(new double[] { 1, 2, 4 }, "Delete");
		builder.setYAxisValues(new double[] { 3, 2, 0 }, "Update");
		builder.setYAxisValues(new double[] { 4, 0, 2 }, "Insert");
		builder.build();
		ChartWithAxes chart = (ChartWithAxes) builder.getChart();
		Axis yAxis = chart.getPrimaryOrthogonalAxis(chart.getPrimaryBaseAxes()[0]);
		// Takes the first palette entry of the first series definition on the y axis as the Delete
		// colour.
		ColorDefinition c = (ColorDefinition) yAxis.getSeriesDefinitions().get(0).getSeriesPalette().getEntries().get(0);
		RGB delete = new RGB(c.getRed(), c.getGreen(), c.getBlue());

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		Image image = new Image(display, 400, 300);
		GC gc = new GC(image);
		try {
			ChartCanvas canvas = new ChartCanvas(shell);
			canvas.setSize(400, 300);
			canvas.setChart(chart);
			Event paint = new Event();
			// The event carries only the GC. ChartCanvas sizes the chart from its client area of
			// 400 by 300.
			paint.gc = gc;
			canvas.notifyListeners(SWT.Paint, paint);

			// the delete colour's pixels, bar by bar (runs of columns holding it) from left to right
			ImageData data = image.getImageData();
			List<Integer> bars = new ArrayList<Integer>();
			int run = 0;
			// Each column's count of Delete pixels adds to the current run. A column without any
			// closes the run as one bar.
			for (int x = 0; x < data.width; x++) {
				int column = 0;
				for (int y = 0; y < data.height; y++)
					if (data.palette.getRGB(data.getPixel(x, y)).equals(delete))
						column++;
				if (column > 0)
					run += column;
				else if (run > 0) {
					bars.add(run);
					run = 0;
				}
			}
			// the legend's swatch is the last run
			assertEquals(4, bars.size() + (run > 0 ? 1 : 0), "three bars and the legend");
			// The first bar is value 1, so its pixel count is one unit. The value 2 bar should be
			// about twice that, within 0.25.
			double unit = bars.get(0);
			assertTrue(Math.abs(bars.get(1) / unit - 2) < 0.25);
			// The value 4 bar should be about four units, with a tolerance of 0.4, that is 10
			// percent.
			assertTrue(Math.abs(bars.get(2) / unit - 4) < 0.4);
		} finally {
			gc.dispose();
			image.dispose();
			shell.dispose();
		}
	}
}
