// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.figures.RelativeToBorderLocator of the graphical
// modelling runtime (not served): places a figure on the border of a reference figure, at a position
// (draw2d PositionConstants) and a margin inside the border.
package org.eclipse.gmf.runtime.gef.ui.internal.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

public class RelativeToBorderLocator implements Locator {

	private final IFigure reference;

	private final int position;

	private final int margin;

	public RelativeToBorderLocator(IFigure reference, int position, int margin) {
		this.reference = reference;
		this.position = position;
		this.margin = margin;
	}

	public void relocate(IFigure target) {
		Rectangle r = reference.getBounds().getCopy();
		reference.translateToAbsolute(r);
		target.translateToRelative(r);
		Dimension size = target.getSize();
		int x = r.x + (r.width - size.width) / 2;
		int y = r.y + (r.height - size.height) / 2;
		if ((position & PositionConstants.WEST) != 0) {
			x = r.x + margin;
		} else if ((position & PositionConstants.EAST) != 0) {
			x = r.right() - size.width - margin;
		}
		if ((position & PositionConstants.NORTH) != 0) {
			y = r.y + margin;
		} else if ((position & PositionConstants.SOUTH) != 0) {
			y = r.bottom() - size.height - margin;
		}
		target.setBounds(new Rectangle(x, y, size.width, size.height));
	}
}
