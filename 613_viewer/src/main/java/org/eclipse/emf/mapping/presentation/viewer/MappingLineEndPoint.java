package org.eclipse.emf.mapping.presentation.viewer;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Where a mapping line meets a mappable viewer: an item of the viewer that one mapping's inputs or outputs
 * show, with the state the line is drawn in (selected, discovered and not yet accepted, part of a mapping set,
 * invalid).
 */
public interface MappingLineEndPoint {

	/** The anchor of the line in the viewer's coordinates (only y is meaningful). */
	Point getPoint();

	/** Draws the line's stretch within the viewer, from the item's bounds r, shifted by offset. */
	void draw(GC gc, int offset, Rectangle r);

	/** The item's bounds with y at the vertical middle of its row, or null when it is not shown. */
	Rectangle getLineCoordinates();

	boolean isSelected();

	void setSelected(boolean selected);

	boolean isNotAccepted();

	void setNotAccepted();

	boolean isMappingSet();

	void setIsMappingSet();

	boolean isValidMapping();

	void setIsInvalidMapping();
}
