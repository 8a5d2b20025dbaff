package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PrintOperation;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * A multiple figure print operation.
 */
public class MultiFigurePrintOperation extends PrintOperation{
	/**
	 * Indicate all the figures will be painted in original size on paper.
	 */
	public static final int TILE = 1;
	/**
	 * Indicate all the figures will be fixed on page. 
	 * It will be shrunk or enlarged if needed.
	 */
	public static final int FIT_PAGE = 2;
	/**
	 * Indicate all the figures will be resized to fill the width of the page.
	 */
	public static final int FIT_WIDTH = 3;
	/**
	 * Indicate all the figures will be resized to fill the height of the page.
	 */
	public static final int FIT_HEIGHT = 4;
	/**
	 * The current figure for print.
	 */
	private IFigure printSource;
	/**
	 * All the figures for print.
	 */
	private List printSources;
	/**
	 * The color for the figure.
	 */
	private Color oldBGColor;
	/**
	 * The Print mode.
	 * 
	 * @see TILE,FIT_PAGE,FIT_WIDTH,FIT_HEIGHT
	 */
	private int printMode = TILE;
	
	/**
	 * Create a print operation for multiple figures.
	 * 
	 * @param printer
	 *            The printer.
	 * @param figures
	 *            The figures to be printed at the printer.
	 */
	public MultiFigurePrintOperation(Printer printer, List figures) {
		super(printer);
		this.printSources = figures;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.PrintOperation#getGraphicsOrientation()
	 */
	int getGraphicsOrientation() {
		// Each figure is asked for its own mirroring while it is the current print source.
		return getPrintSource().isMirrored() ? SWT.RIGHT_TO_LEFT
				: SWT.LEFT_TO_RIGHT;
	}
	
	/**
	 * Returns the print source that will be printed.
	 * 
	 * @return The print source.
	 */
	protected IFigure getPrintSource() {
		return printSource;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.PrintOperation#preparePrintSource()
	 */
	protected void preparePrintSource() {
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.PrintOperation#printCurrentPages()
	 */
	protected void printCurrentPages() {

		Graphics graphics = getFreshPrinterGraphics();
		IFigure figure = getPrintSource();

		// Configure the scaling of the 'printerGraphics'
		setupPrinterGraphicsFor(graphics, figure);

		Rectangle bounds = figure.getBounds();

		int x, y;

		x = bounds.x;
		y = bounds.y;

		final Rectangle clipRect = new Rectangle();

		// Tiles the figure across pages. Each step moves by the clip size, so a figure larger than
		// the printable area spreads over several sheets.
		while (y < bounds.y + bounds.height) {
			while (x < bounds.x + bounds.width) {
				// Print the next page. Before entering the loop,
				// the 'printerGraphics' must be in a fresh state.
				graphics.pushState();

				getPrinter().startPage();

				graphics.translate(-x, -y);
				graphics.getClip(clipRect);
				clipRect.setLocation(x, y);
				graphics.clipRect(clipRect);
				figure.paint(graphics);

				getPrinter().endPage();

				// Restore the state saved before this page
				graphics.popState();

				x += clipRect.width;
			}
			x = bounds.x;
			y += clipRect.height;
		}

	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.PrintOperation#printPages()
	 */
	protected void printPages() {
		// The figures are printed one after another in list order, and each one starts on a new
		// page.
		for (int i = 0; printSources != null && i < printSources.size(); i++) {
			IFigure fig = (IFigure) printSources.get(i);
			setPrintSource(fig);
			this.printCurrentPages();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.PrintOperation#restorePrintSource()
	 */
	protected void restorePrintSource() {
		// oldBGColor is never set in this class, so the background is only restored when a
		// color was saved and a figure was printed.
		if (getPrintSource() != null && oldBGColor != null) {
			getPrintSource().setBackgroundColor(oldBGColor);
		}
		oldBGColor = null;
	}
	
	/**
	 * Configure how the figure will be fit onto the page.
	 * 
	 * @param printMode
	 *            The way figure will be fit. Can be TILE(figures will be
	 *            painted in original size), FIT_PAGE(figure will be shrunk or
	 *            enlarged to fit the page), FIT_WIDTH(figure will be resized to
	 *            the width of the page), FIT_HEIGHT(figure will be resized to
	 *            the height of the page).
	 */
	public void setPrintMode(int printMode) {
		this.printMode = printMode;
	}
	
	/**
	 * Returns the print mode which will influence the way figure should be fit
	 * onto page.
	 * 
	 * @return The print mode which will influence the way figure should be fit
	 *         onto page
	 */
	protected int getPrintMode() {
		return printMode;
	}
	
	/**
	 * Sets the print source.
	 * @param printSource
	 *            The print source.
	 */
	protected void setPrintSource(IFigure printSource) {
		this.printSource = printSource;
	}
	
	/**
	 * Sets the scaling for the print graphics based on the
	 * PrintMode and its print region.
	 * 
	 * @param graphics
	 *            The graphics for drawing the trim area.
	 * @param figure
	 *            The figure to be printed.
	 */
	protected void setupPrinterGraphicsFor(Graphics graphics, IFigure figure) {
		//get the dpi between display and printer
		double dpiScale = (double)getPrinter().getDPI().x /Display.getCurrent().getDPI().x;

		Rectangle printRegion = getPrintRegion();
		//convert the print region to display units
		printRegion.width = (int)(printRegion.width/dpiScale);
		printRegion.height = (int)(printRegion.height /dpiScale);
		Rectangle bounds = figure.getBounds();
		// A zero-width or zero-height figure makes these infinite or NaN; TILE, the default, never
		// uses them.
		double xScale = printRegion.width	/ (double) bounds.width;
		double yScale = printRegion.height / (double) bounds.height;
		
		switch (getPrintMode()) {
		case FIT_PAGE:
			graphics.scale(Math.min(xScale, yScale)*dpiScale);
			break;
		case FIT_WIDTH:
			graphics.scale(xScale*dpiScale);
			break;
		case FIT_HEIGHT:
			graphics.scale(yScale*dpiScale);
			break;
		default:
			// TILE keeps the figure's display size and only converts display pixels to printer
			// pixels.
			graphics.scale(dpiScale);
			break;
		}
	}
}
