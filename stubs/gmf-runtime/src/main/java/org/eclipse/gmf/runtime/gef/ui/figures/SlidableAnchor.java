// Stand-in for org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor of the graphical modelling runtime (not
// served): the slidable anchor of diagram nodes (see BaseSlidableAnchor).
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor;

public class SlidableAnchor extends BaseSlidableAnchor {

	public SlidableAnchor(IFigure owner) {
		super(owner);
	}

	public SlidableAnchor(IFigure owner, PrecisionPoint relativeReference) {
		super(owner, relativeReference);
	}
}
