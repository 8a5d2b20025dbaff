// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.CreateGraphicEditPartOperation of the
// graphical modelling runtime (not served): asks a provider for the edit part of a view.
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.editpart.EditPartOperation;
import org.eclipse.gmf.runtime.notation.View;

public class CreateGraphicEditPartOperation extends EditPartOperation {

	public CreateGraphicEditPartOperation(View view) {
		super(view);
	}

	public Object execute(IProvider provider) {
		return ((IEditPartProvider) provider).createEditPart(getView());
	}
}
