package com.ibm.datatools.cac.repl.ui.charts;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The cache meters of the Cache view: the dial drawn with its green, yellow and red ranges from left to right. */
class MeterChartTest {

	@Test
	void theMeterShowsItsRangesFromLowToHigh() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		Image image = new Image(display, 240, 160);
		GC gc = new GC(image);
		try {
			MeterChartBuilder builder = new MeterChartBuilder("Capture", 75, 50, 90);
			builder.build();
			ChartCanvas canvas = new ChartCanvas(shell);
			canvas.setSize(240, 160);
			canvas.setChart(builder.getChart());
			Event paint = new Event();
			paint.gc = gc;
			paint.width = 240;
			paint.height = 160;
			canvas.notifyListeners(SWT.Paint, paint);

			ImageData data = image.getImageData();
			double[] sumX = new double[3];
			int[] count = new int[3];
			RGB[] ranges = { new RGB(0, 255, 0), new RGB(255, 255, 0), new RGB(255, 0, 0) };
			for (int y = 0; y < data.height; y++)
				for (int x = 0; x < data.width; x++) {
					RGB rgb = data.palette.getRGB(data.getPixel(x, y));
					for (int k = 0; k < 3; k++)
						if (rgb.equals(ranges[k])) {
							sumX[k] += x;
							count[k]++;
						}
				}
			for (int k = 0; k < 3; k++)
				assertTrue(count[k] > 0, "range " + k + " drawn");
			// 0-50 green on the left, 50-90 yellow, 90-100 red on the right
			assertTrue(sumX[0] / count[0] < sumX[1] / count[1]);
			assertTrue(sumX[1] / count[1] < sumX[2] / count[2]);
			// the green range is half the dial, the red one a tenth
			assertTrue(count[0] > 3 * count[2]);
		} finally {
			gc.dispose();
			image.dispose();
			shell.dispose();
		}
	}
}
