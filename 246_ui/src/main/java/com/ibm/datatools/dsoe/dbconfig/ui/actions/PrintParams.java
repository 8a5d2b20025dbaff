package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

/**
 * Prints the parameters shown by the parameter browser (one parameter or all of them, as text):
 * start asks for the printer on the calling (UI) thread, then prints the lines in the background,
 * one inch in from each edge of the page, starting a new page when one is full.
 */
public class PrintParams {

	private Shell shell;

	private String text;

	/** The font the text is printed in; the printer's own when none is given. */
	private FontData[] fontData;

	public PrintParams(Shell shell, String text) {
		this.shell = shell;
		this.text = text;
	}

	public void start() {
		PrintDialog dialog = new PrintDialog(shell, SWT.NONE);
		PrinterData data = dialog.open();
		if (data == null)
			return;
		final Printer printer = new Printer(data);
		new Thread("Print parameters") { //$NON-NLS-1$
			public void run() {
				try {
					print(printer);
				} finally {
					printer.dispose();
				}
			}
		}.start();
	}

	/**
	 * As start, the text printed in the given font (a monospace font keeps the annotation columns
	 * of a formatted query in line); the font may be disposed once this returns.
	 */
	public void startAdvanced(Font font) {
		this.fontData = font == null ? null : font.getFontData();
		start();
	}

	private void print(Printer printer) {
		if (!printer.startJob("Parameters")) //$NON-NLS-1$
			return;
		Rectangle area = printer.getClientArea();
		Rectangle trim = printer.computeTrim(0, 0, 0, 0);
		int left = printer.getDPI().x + trim.x;
		int top = printer.getDPI().y + trim.y;
		int bottom = area.height - printer.getDPI().y + trim.y + trim.height;
		GC gc = new GC(printer);
		Font printerFont = fontData == null ? null : new Font(printer, fontData);
		try {
			if (printerFont != null)
				gc.setFont(printerFont);
			int lineHeight = gc.getFontMetrics().getHeight();
			int y = top;
			printer.startPage();
			String[] lines = text.split("\r\n|\n|\r", -1); //$NON-NLS-1$
			for (int i = 0; i < lines.length; i++) {
				if (y + lineHeight > bottom) {
					printer.endPage();
					printer.startPage();
					y = top;
				}
				gc.drawString(lines[i].replace('\t', ' '), left, y, true);
				y += lineHeight;
			}
			printer.endPage();
			printer.endJob();
		} finally {
			gc.dispose();
			if (printerFont != null)
				printerFont.dispose();
		}
	}
}
