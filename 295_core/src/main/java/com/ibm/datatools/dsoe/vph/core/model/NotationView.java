package com.ibm.datatools.dsoe.vph.core.model;

/**
 * This class represents a notation view of an object (e.g. table reference node, join node).
 * 
 *
 */
public class NotationView
{
	/**
	 * Stays null until a bounds rectangle is set; callers must check before reading coordinates.
	 */
	private BoundingRectangle bounding = null;
	
	public NotationView() {
		
	}
	
	public BoundingRectangle getBounding() {
		return bounding; 
	}
	
	public void setBounding(BoundingRectangle bounding) {
		this.bounding = bounding;
	}
	
}
