// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemsAwareFreeFormLayer of the graphical
// modelling runtime (not served): the freeform layer (draw2d, served 3.2) of a diagram's shapes.
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.FreeformLayer;

public class BorderItemsAwareFreeFormLayer extends FreeformLayer {
}
