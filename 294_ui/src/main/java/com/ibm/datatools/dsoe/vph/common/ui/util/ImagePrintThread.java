/*
 * Prints an image across as many pages as it needs. It splits the image into page-sized tiles,
 * disposes the source image, lays out each tile and hands the list to a multi-figure print
 * operation. The printer and every tile image are released in the finally block, whether or not
 * printing succeeds. A null printer data or image makes run do nothing.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.MultiFigurePrintOperation;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/**
 * Thread used for print image. The ImageGraphPrintFigure will be used to print
 * image. The image will be disposed after print.
 * 
 * 
 */
public class ImagePrintThread implements Runnable {
	private String printJobname;

	private PrinterData printerData;

	private Image image;

	public ImagePrintThread(String printJobname, PrinterData printerData,
			Image image) {
		this.printJobname = printJobname;
		this.printerData = printerData;
		this.image = image;
	}
	public void run() {
		print();
	}

	private void print() {
		if (printerData == null)
			return;
		if (image == null)
			return;
		Dimension pageSize = PrintUtility.getPrintSize(printerData);

		List<ImageGraphPrintFigure> printFigures = ImageGraphPrintFigure
				.spliteImageFigures(image, pageSize);
		// The tiles hold their own copies, so the source is released here; callers must not use
		// the image after starting this runnable.
		image.dispose();
		int count = printFigures.size();
		for (int i = 0; i < count; i++) {
			ImageGraphPrintFigure fig = printFigures.get(i);
			fig.setBoundsForPrint();
			fig.validate();
		}

		Printer printer = new Printer(printerData);
		try {
		MultiFigurePrintOperation op = new MultiFigurePrintOperation(printer,
				printFigures);

		op.run(new StringBuilder().append(printJobname).toString());
		} finally {
		printer.dispose();
		if (printFigures != null) {
			count = printFigures.size();

			for (int i = 0; i < count; i++) {
				Object obj = printFigures.get(i);

				if (obj instanceof ImageFigure) {
					ImageFigure fig = (ImageFigure) obj;

					fig.disposeResource();
				} else if (obj instanceof ImageGraphPrintFigure) {
					ImageGraphPrintFigure fig = (ImageGraphPrintFigure) obj;

					fig.disposeImageResource();
				}

			}

		}
		}

	}

}
