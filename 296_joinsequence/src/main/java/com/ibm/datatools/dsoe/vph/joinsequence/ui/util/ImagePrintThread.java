package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

/**
 * 
 * Thread to print a image.
 */
public class ImagePrintThread implements Runnable {
	/**
	 * Print Job name.
	 */
	private String printJobname;
	/**
	 * Print data.
	 */
	private PrinterData printerData;
	/**
	 * Image for printing.
	 */
	private Image image;

	/**
	 * Create a new instance.
	 * 
	 * @param printJobname Print Job name
	 * 
	 * @param printerData the SWT printer data
	 * 
	 * @param image Image for printing
	 */	
	public ImagePrintThread(String printJobname, PrinterData printerData, Image image){
		this.printJobname = printJobname;
		this.printerData = printerData;
		this.image = image;
	}
	
	/**
	 *{@inheritdoc}
	 */
	public void run() {
		print();
	}

	/**
	 * Print the image.
	 */
	private void print() {
		// Nothing is printed and the image is not disposed when the printer data or the image is
		// null.
		if(printerData == null ) return;
		if(this.image==null) return;
		
		//get the page size from printer data
		Dimension pageSize = PrintUtility.getPrintSize(printerData);
		List<ImageGraphPrintFigure> printFigures = ImageGraphPrintFigure.spliteImageFigures(this.image,pageSize);
		// This disposes the caller's image, because the split page images already hold copies. The
		// caller must not use the image after this runs.
		image.dispose();
		int count = printFigures.size();
	    for(int i=0;i<count;i++){
	      ImageGraphPrintFigure fig = printFigures.get(i);
	      fig.setBoundsForPrint();
	      fig.validate();
	    }
		// The printer is created only after the pages are split, and disposed after the job runs.
		Printer printer = new Printer(printerData);
		MultiFigurePrintOperation op = new MultiFigurePrintOperation(
				printer, printFigures);
		op.run(printJobname + "");
		printer.dispose();
		
		//dispose resources
		if(printFigures != null){
			count = printFigures.size();
			for(int i=0;i<count;i++){
			Object obj = printFigures.get(i);
			// The list only holds ImageGraphPrintFigure, so the ImageFigure branch never runs
			// here.
			if(obj instanceof ImageFigure){
				ImageFigure fig = (ImageFigure)obj;
				fig.disposeResource();
			}else if(obj instanceof ImageGraphPrintFigure){
				ImageGraphPrintFigure fig = (ImageGraphPrintFigure)obj;
				fig.disposeImageResource();
			}
			}
		}
	}
}
