package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;

/** Printing of a join sequence diagram image over as many pages as it takes. */
public class PrintUtility {

	/** shared fonts by family, size and style */
	private static final Map<String, Font> FONTS = new HashMap<String, Font>();

	/** a font of the display, shared (not to be disposed by the caller) */
	public static Font getFont(String family, int size, int style) {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		String key = family + '|' + size + '|' + style;
		synchronized (FONTS) {
			Font font = FONTS.get(key);
			if (font == null || font.isDisposed() || font.getDevice() != display) {
				font = new Font(display, new FontData(family, size, style));
				FONTS.put(key, font);
			}
			return font;
		}
	}

	/**
	 * the printable area of a page of the printer, in screen pixels (the image is cut in pieces of
	 * this size)
	 */
	public static Dimension getPrintSize(PrinterData printerData) {
		Printer printer = new Printer(printerData);
		try {
			Rectangle client = printer.getClientArea();
			Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
			double x = (double) display.getDPI().x / printer.getDPI().x;
			double y = (double) display.getDPI().y / printer.getDPI().y;
			return new Dimension((int) (client.width * x), (int) (client.height * y));
		} finally {
			printer.dispose();
		}
	}

	/** prints the image in a job of the given name; the image is disposed once cut in pages */
	public static void print(String jobName, PrinterData printerData, Image image) {
		new ImagePrintThread(jobName, printerData, image).run();
	}
}
