package com.ibm.datatools.diagram.internal.er.draw2d.decorations;

import org.eclipse.draw2d.Polyline;

/**
 * The end of a relationship line in crow's-foot notation: strokes (and, for the optional ends, an
 * oval) that the subclasses draw around a tip placed at the line's end and turned along it. Its
 * points are the outline the line's anchor sees; it takes the line's width.
 */
public abstract class AbstractERDecoration extends Polyline {
}
