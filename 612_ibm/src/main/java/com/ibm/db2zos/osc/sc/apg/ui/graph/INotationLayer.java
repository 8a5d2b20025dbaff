package com.ibm.db2zos.osc.sc.apg.ui.graph;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;

/**
 * INotationLayer.java
 * 
 *
 * Represents the interface of the layer which contains the notations.
 *
 */
public interface INotationLayer {

	/**
	 * Add a notation figure to the layer
	 * @param notationFigure The notation figure to add
	 * @param notationTranslation The translation point reference for local coordinates
	 */
	public void addNotationFigure(final Figure notationFigure, final Point notationTranslation);

	/**
	 * Remove the notation figure
	 * @param notationFigure the notation figure to remove
	 */
	public void deleteNotationFigure(final Figure notationFigure);

	/**
	 * Clear all notation figures
	 */
	public void clearAllNotationFigures();
}
