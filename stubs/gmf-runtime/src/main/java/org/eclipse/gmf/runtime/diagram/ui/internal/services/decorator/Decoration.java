// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.Decoration of the graphical
// modelling runtime (not served): the figure of a decoration, placed by its locator next to its owner's
// figure, following the owner as it moves.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;

public class Decoration extends Figure implements IDecoration {

	private IFigure ownerFigure;

	private Locator locator;

	private final FigureListener ownerListener = new FigureListener() {
		public void figureMoved(IFigure source) {
			relocate();
		}
	};

	public Decoration() {
		setLayoutManager(new StackLayout());
	}

	public void setOwnerFigure(IFigure ownerFigure) {
		if (this.ownerFigure != null) {
			this.ownerFigure.removeFigureListener(ownerListener);
		}
		this.ownerFigure = ownerFigure;
		if (ownerFigure != null) {
			ownerFigure.addFigureListener(ownerListener);
		}
	}

	public void setLocator(Locator locator) {
		this.locator = locator;
		relocate();
	}

	protected void relocate() {
		if (locator != null) {
			locator.relocate(this);
		}
	}

	public void addNotify() {
		super.addNotify();
		relocate();
	}
}
