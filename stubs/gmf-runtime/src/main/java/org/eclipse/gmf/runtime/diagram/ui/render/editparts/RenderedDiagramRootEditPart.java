// Stand-in for org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart of the
// graphical modelling runtime (not served): the root edit part of a diagram drawn in a measurement unit.
package org.eclipse.gmf.runtime.diagram.ui.render.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;

public class RenderedDiagramRootEditPart extends DiagramRootEditPart {

	private final MeasurementUnit measurementUnit;

	public RenderedDiagramRootEditPart() {
		this(MeasurementUnit.PIXEL_LITERAL);
	}

	public RenderedDiagramRootEditPart(MeasurementUnit measurementUnit) {
		this.measurementUnit = measurementUnit;
	}

	public MeasurementUnit getMeasurementUnit() {
		return measurementUnit;
	}
}
