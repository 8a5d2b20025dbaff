/*
 * Prints a list of draw2d figures as one job on a printer created from the given PrinterData, with
 * zero margins. The finally block runs even if printing fails. It disposes the printer, then the
 * image held by each ImageFigure, ImageGraphPrintFigure or MultiImageGraphPrintFigure in the list.
 * Those figures therefore cannot be painted again after run, and entries of any other type are
 * left alone.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.MultiFigurePrintOperation;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

public class APGPrintThread implements Runnable {

  private ArrayList figures = null;

  private PrinterData printerData = null;

  private String printJobname = null;

  public APGPrintThread(ArrayList figures, PrinterData printerData, String printJobname) {
    this.figures = figures;
    this.printerData = printerData;
    this.printJobname = printJobname;
  }

  public void run() {
    Printer printer = new Printer(printerData);
    try {
    MultiFigurePrintOperation op = new MultiFigurePrintOperation(printer, figures);
    op.setPrintMargin(new Insets(0, 0, 0, 0));
    // Concatenating with "" turns a null job name into the text "null" rather than passing null.
    op.run(printJobname + "");
    } finally {
    printer.dispose();
    if (figures != null) {
      int count = figures.size();
      for (int i = 0; i < count; i++) {
        Object obj = figures.get(i);
        if (obj instanceof ImageFigure) {
          ImageFigure fig = (ImageFigure) obj;
          fig.disposeResource();
        } else if (obj instanceof ImageGraphPrintFigure) {
          ImageGraphPrintFigure fig = (ImageGraphPrintFigure) obj;
          fig.disposeImageResource();
        } else if (obj instanceof MultiImageGraphPrintFigure) {
          MultiImageGraphPrintFigure fig = (MultiImageGraphPrintFigure) obj;
          fig.disposeResource();
        }
      }
    }
    }
  }

}
