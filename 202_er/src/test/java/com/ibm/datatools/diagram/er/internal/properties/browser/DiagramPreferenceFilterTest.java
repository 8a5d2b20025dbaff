/*
 * Compares the on-screen pixels of a ticked check box made by DiagramPreferenceFilter with those
 * of a plain SWT check box that has the same text and selection in the same parent. The shell is
 * opened at a fixed size and the event loop pumped for a second so both boxes get painted. The
 * first 20 pixel columns of each are then copied from the display and compared.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * A ticked box of the Filters tab is drawn ticked, as a ticked box of the platform is.
 */
class DiagramPreferenceFilterTest {

	/**
	 * Returns the first selected check button found depth first, or null. When a nested composite
	 * holds one, the recursive call runs twice, once to test and once to return.
	 */
	private static Button firstTicked(Composite parent) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0 && ((Button) control).getSelection()) {
				return (Button) control;
			} else if (control instanceof Composite && firstTicked((Composite) control) != null) {
				return firstTicked((Composite) control);
			}
		}
		return null;
	}

	/** The box of a check button (its first 20 pixels) as drawn on the screen. */
	private static int[] box(Display display, Button button) {
		Point at = button.toDisplay(0, 0);
		int height = button.getSize().y;
		// The image is 20 pixels wide and as tall as the button, so the pixel array below holds 20
		// times height values.
		Image image = new Image(display, 20, height);
		GC gc = new GC(display);
		// Copies the screen area at the button's display position, so what is compared is what was
		// painted there.
		gc.copyArea(image, at.x, at.y);
		gc.dispose();
		ImageData data = image.getImageData();
		int[] pixels = new int[20 * height];
		// Reads pixels.length values starting at the top-left corner of the copied image.
		data.getPixels(0, 0, pixels.length, pixels, 0);
		image.dispose();
		return pixels;
	}

	@Test
	void aTickedBoxIsDrawnTicked() throws Exception {
		Shell shell = PropertySectionFixture.shell();
		shell.setLayout(new FillLayout());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		Composite parent = factory.createComposite(shell);
		new DiagramPreferenceFilter().createControls(parent, PropertySectionFixture.page(factory));
		Button ticked = firstTicked(parent);
		// The reference box shares the ticked button's parent and text, so layout and label match
		// and only the drawing of the box can differ.
		Button platform = new Button(ticked.getParent(), SWT.CHECK);
		platform.setText(ticked.getText());
		platform.setSelection(true);
		shell.setSize(1200, 1000);
		shell.open();
		shell.layout(true, true);
		Display display = shell.getDisplay();
		// Pumps events for about one second, sleeping 20 ms whenever the queue is empty, so the
		// opened shell is painted before the screen is read.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
		}
		try {
			// The shell is disposed even when the pixels differ.
			assertArrayEquals(box(display, platform), box(display, ticked));
		} finally {
			shell.dispose();
		}
	}
}
