/*
 * Holds one figure together with a name and the horizontal and vertical extent recorded for it.
 * The figure is fixed at construction. The name and coordinates are set afterwards and start as
 * null and zero.
 */
package com.ibm.datatools.diagram.internal.er.util;

import org.eclipse.draw2d.IFigure;

/**
 * A shape checked against the virtual page breaks: its name and its horizontal and vertical
 * extent.
 */
public class PageBreakFigureInfo {

	private final IFigure figure;

	private String name;

	private int x1;

	private int x2;

	private int y1;

	private int y2;

	public PageBreakFigureInfo(IFigure figure) {
		this.figure = figure;
	}

	public IFigure getFigure() {
		return figure;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Both ends are stored exactly as passed, in the order passed.
	 */
	public void setXValues(int x1, int x2) {
		this.x1 = x1;
		this.x2 = x2;
	}

	public void setYValues(int y1, int y2) {
		this.y1 = y1;
		this.y2 = y2;
	}

	public int getX1() {
		return x1;
	}

	public int getX2() {
		return x2;
	}

	public int getY1() {
		return y1;
	}

	public int getY2() {
		return y2;
	}
}
