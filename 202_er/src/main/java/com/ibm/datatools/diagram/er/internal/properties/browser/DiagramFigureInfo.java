/*
 * Pairs a draw2d figure with an optional name and a horizontal and a vertical range. The ints stay
 * zero and the name stays null until the setters run, and start and end are stored as given
 * without checking which is smaller.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import org.eclipse.draw2d.IFigure;

public class DiagramFigureInfo {
	
	private IFigure thisFigure;
	private String name;
	private int xStart;
	private int xEnd;
	private int yStart;
	private int yEnd;
	
	public DiagramFigureInfo (IFigure inFigure){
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
	
	public IFigure getFigure(){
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
	
	public void setName(String inName){
		name = inName;
	}
	
	public String getName(){
		return name;
	}

	
}
