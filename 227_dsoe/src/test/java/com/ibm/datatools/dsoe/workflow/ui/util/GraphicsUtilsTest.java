/*
 * Tests the rotation helpers used for vertical tab labels. One test draws a 4x2 white image with a
 * single red pixel and checks where that pixel lands after turning up and down. The other checks
 * the height of a rotated text image against the measured width of the text.
 */
package com.ibm.datatools.dsoe.workflow.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** The vertical folder tabs of the workflow editor draw their labels turned a quarter. */
class GraphicsUtilsTest {

	/**
	 * Maps a pixel value through the image's palette to its RGB, so the checks hold whether the
	 * palette is direct or indexed.
	 */
	private static RGB rgb(ImageData data, int x, int y) {
		return data.palette.getRGB(data.getPixel(x, y));
	}

	@Test
	void aTabImageTurnedUpHasItsTopLeftCornerAtTheBottomLeft() {
		Display display = Display.getDefault();
		Image image = new Image(display, 4, 2);
		GC gc = new GC(image);
		gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		gc.fillRectangle(0, 0, 4, 2);
		gc.setForeground(display.getSystemColor(SWT.COLOR_RED));
		gc.drawPoint(0, 0);
		gc.dispose();

		// Worked example: turning the 4x2 image up gives a 2x4 image, and the red pixel moves from
		// (0,0) to (0,3), the bottom left. Turning it down puts the pixel at (1,0), the top right.
		Image up = GraphicsUtils.createRotatedImage(image, SWT.UP);
		Image down = GraphicsUtils.createRotatedImage(image, SWT.DOWN);
		try {
			assertEquals(2, up.getBounds().width);
			assertEquals(4, up.getBounds().height);
			assertEquals(new RGB(255, 0, 0), rgb(up.getImageData(), 0, 3));
			assertEquals(new RGB(255, 255, 255), rgb(up.getImageData(), 0, 0));
			assertEquals(new RGB(255, 0, 0), rgb(down.getImageData(), 1, 0));
		} finally {
			image.dispose();
			up.dispose();
			down.dispose();
		}
	}

	@Test
	void aTabTextImageIsAsTallAsTheTextIsWide() {
		Display display = Display.getDefault();
		Color black = display.getSystemColor(SWT.COLOR_BLACK);
		Color white = display.getSystemColor(SWT.COLOR_WHITE);
		GC gc = new GC(display);
		// The width is measured with a GC on the display, and the GC is disposed before the image
		// is made.
		int width = gc.textExtent("Capture").x;
		gc.dispose();
		Image text = GraphicsUtils.createRotatedText("Capture", display.getSystemFont(), black, white, SWT.UP, true);
		try {
			// The rotated image is one pixel taller than the measured text width.
			assertEquals(width + 1, text.getBounds().height);
		} finally {
			text.dispose();
		}
	}
}
