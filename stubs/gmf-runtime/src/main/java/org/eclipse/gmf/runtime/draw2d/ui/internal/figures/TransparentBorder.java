// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.figures.TransparentBorder of the graphical
// modelling runtime (not served): a border part of which is transparent (a drop shadow's), so that lines
// meet the figure inside those insets.
package org.eclipse.gmf.runtime.draw2d.ui.internal.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Insets;

public interface TransparentBorder {

	Insets getTransparentInsets(IFigure figure);
}
