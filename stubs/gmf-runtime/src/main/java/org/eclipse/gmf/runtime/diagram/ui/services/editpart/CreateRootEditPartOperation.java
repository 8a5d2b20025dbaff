// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.CreateRootEditPartOperation of the
// graphical modelling runtime (not served): asks a provider for the root edit part of a diagram's viewer.
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.editpart.EditPartOperation;
import org.eclipse.gmf.runtime.notation.Diagram;

public class CreateRootEditPartOperation extends EditPartOperation {

	public CreateRootEditPartOperation(Diagram diagram) {
		super(diagram);
	}

	public Object execute(IProvider provider) {
		return ((IEditPartProvider) provider).createRootEditPart((Diagram) getView());
	}
}
