// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider of the graphical
// modelling runtime (not served): a provider of the edit parts of notation views.
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.notation.View;

public interface IEditPartProvider extends IProvider {

	EditPart createEditPart(View view);

	org.eclipse.gef.RootEditPart createRootEditPart(org.eclipse.gmf.runtime.notation.Diagram diagram);
}
