// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.figures.NestedResizableCompartmentFigure of the
// graphical modelling runtime (not served): the figure of a compartment nested below the top of a shape: no
// title, its contents kept a device pixel (in the map mode's units) from its edges.
package org.eclipse.gmf.runtime.diagram.ui.internal.figures;

import org.eclipse.draw2d.MarginBorder;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;

public class NestedResizableCompartmentFigure extends ResizableCompartmentFigure {

	public NestedResizableCompartmentFigure(IMapMode mapMode) {
		super(null);
		setBorder(new MarginBorder(mapMode.DPtoLP(1)));
	}
}
