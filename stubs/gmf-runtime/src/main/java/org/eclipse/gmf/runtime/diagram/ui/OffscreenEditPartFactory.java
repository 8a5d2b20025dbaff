// Stands in for org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory of the graphical modelling runtime
// (not served): the edit parts of a diagram that no editor shows, made by the edit part service in a viewer of
// their own, so that their registry and views can be walked (validation, reports).
package org.eclipse.gmf.runtime.diagram.ui;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.notation.Diagram;

public class OffscreenEditPartFactory {

	private static final OffscreenEditPartFactory INSTANCE = new OffscreenEditPartFactory();

	public static OffscreenEditPartFactory getInstance() {
		return INSTANCE;
	}

	/** The diagram's edit part with those of its views below it, in a viewer without a control. */
	public DiagramEditPart createDiagramEditPart(Diagram diagram) {
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
		viewer.setEditDomain(new DiagramEditDomain(null));
		viewer.setRootEditPart(EditPartService.getInstance().createRootEditPart(diagram));
		viewer.setEditPartFactory(EditPartService.getInstance());
		viewer.setContents(diagram);
		return viewer.getContents() instanceof DiagramEditPart ? (DiagramEditPart) viewer.getContents() : null;
	}
}
