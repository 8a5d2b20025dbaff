package com.ibm.datatools.diagram.internal.er.draw2d.locators;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.figures.LabelLocator;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities;

/**
 * A locator for the label on an edge. The location of the label is computed by
 * finding the corresponding point on the line connection according the
 * alignment.
 * 
 */
public class ERLabelLocator
		extends
			LabelLocator {

	/**
	 * Constructor for Locator.
	 * 
	 * @param parent
	 *            The parent connection
	 * @param alignment
	 *            The alignment
	 */
	public ERLabelLocator(IFigure parent, Point offSet, int alignment) {
		super(parent, offSet, alignment);
	}

	/**
	 * Constructor for Locator.
	 * 
	 * @param parent
	 *            The parent connection
	 * @param alignment
	 *            The alignment
	 */
	public ERLabelLocator(IFigure parent, Rectangle bounds, int alignment) {
		super(parent, bounds, alignment);
	}

	/**
	 * Return the reference point of the parent figure
	 * 
	 * @return Point
	 */
	protected Point getReferencePoint() {
		// For a connection, the reference point lies getLocation() percent along its polyline; any
		// other parent uses the top-left corner of its bounds.
		if (parent instanceof Connection) {
			PointList ptList = ((Connection) parent).getPoints();
			return PointListUtilities.calculatePointRelativeToLine(ptList, 0,
					getLocation(), true);
		}
		Point pt = parent.getBounds().getLocation();
		return pt;
	}

	// percentage along the connection line for the given alignment
	private int getLocation() {
		// Alignment 2 maps to 15 percent and 3 to 85 percent; 4 and every other value map to the
		// midpoint, 50.
		switch (getAlignment()) {
			case 2 :
				return 15;
			case 3 :
				return 85;
			case 4 :
				return 50;
		}
		return 50;
	}

}
