package com.ibm.datatools.diagram.internal.er.draw2d;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * The shape of an element shown only by its name (a table that is no base table, view or derived
 * table; an element of a dependency diagram): a box, filled when opaque, holding the name's text;
 * the edit part gives its outline as a border.
 */
public class NameNodeFigure extends NodeFigure {

	public NameNodeFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		setOpaque(true);
	}

	protected void paintFigure(Graphics graphics) {
		if (isOpaque()) {
			graphics.fillRectangle(getBounds());
		}
	}
}
