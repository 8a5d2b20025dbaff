// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.editpart.EditPartOperation of the
// graphical modelling runtime (not served): an operation of the edit part service on a view.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.editpart;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.notation.View;

public abstract class EditPartOperation implements IOperation {

	private final View view;

	protected EditPartOperation(View view) {
		this.view = view;
	}

	public final View getView() {
		return view;
	}
}
