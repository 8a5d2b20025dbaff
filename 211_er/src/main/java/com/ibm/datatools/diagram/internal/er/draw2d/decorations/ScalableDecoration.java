/*
 * Lets a decoration take separate horizontal and vertical scale factors.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.decorations;

public interface ScalableDecoration {
	
	void setScale(double x, double y);
	
}
