/*
 * Pairs a shape node edit part with a horizontal and a vertical range, kept as plain values. The
 * ints stay zero until setXValues or setYValues runs, and no order between start and end is
 * checked, so callers must pass them consistently.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;

public class DiagramEditPartInfo {
	
	private ShapeNodeEditPart thisFigure;
	private int xStart;
	private int xEnd;
	private int yStart;
	private int yEnd;
	
	public DiagramEditPartInfo (ShapeNodeEditPart inFigure){
		thisFigure = inFigure;
	}
	
	public void setXValues(int inXStart, int inXEnd){
		xStart = inXStart;
		xEnd = inXEnd;
	}
	
	public void setYValues(int inYStart, int inYEnd){
		yStart = inYStart;
		yEnd = inYEnd;
	}
	
	public ShapeNodeEditPart getFigure(){
		return thisFigure;
	}

	public int getXStart(){
		return xStart;
	}
	
	public int getXEnd(){
		return xEnd;
	}

	public int getYStart(){
		return yStart;
	}
	
	public int getYEnd(){
		return yEnd;
	}
	
}
