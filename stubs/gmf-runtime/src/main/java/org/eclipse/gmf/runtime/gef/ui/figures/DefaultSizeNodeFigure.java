// Stand-in for org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure of the graphical modelling
// runtime (not served): a node figure whose preferred size (its layout's) is at least a given default.
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.geometry.Dimension;

public class DefaultSizeNodeFigure extends NodeFigure {

	private final Dimension defaultSize;

	public DefaultSizeNodeFigure(int width, int height) {
		this.defaultSize = new Dimension(width, height);
	}

	public DefaultSizeNodeFigure(Dimension defaultSize) {
		this.defaultSize = defaultSize.getCopy();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		return prefSize != null ? prefSize : super.getPreferredSize(wHint, hHint).getUnioned(defaultSize);
	}
}
