// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService of the graphical
// modelling runtime (not served): the edit part factory of diagram viewers: the edit part of a view from
// the first edit part provider (extension point org.eclipse.gmf.runtime.editpartProviders) that has one.
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.notation.View;

public class EditPartService extends Service implements EditPartFactory {

	private static EditPartService instance;

	protected EditPartService() {
		super("org.eclipse.gmf.runtime.editpartProviders"); //$NON-NLS-1$
	}

	public static synchronized EditPartService getInstance() {
		if (instance == null) {
			instance = new EditPartService();
		}
		return instance;
	}

	public EditPart createEditPart(EditPart context, Object model) {
		return model instanceof View ? createGraphicEditPart((View) model) : null;
	}

	public EditPart createGraphicEditPart(View view) {
		return (EditPart) executeUnique(new CreateGraphicEditPartOperation(view));
	}

	/** The root edit part of a diagram's viewer, from the provider of the diagram's edit part; a diagram root edit part by default. */
	public org.eclipse.gef.RootEditPart createRootEditPart(org.eclipse.gmf.runtime.notation.Diagram diagram) {
		Object root = executeUnique(new CreateRootEditPartOperation(diagram));
		return root != null ? (org.eclipse.gef.RootEditPart) root : new org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart();
	}
}
