/*
 * Offers a popup menu contribution when the first selected element is an IE entity edit part on a
 * dimensional logical data diagram that has dimensional notation enabled. Anything else, including
 * a selection that is not structured, gives false.
 */
package com.ibm.datatools.dimensional.diagram.popuppolicy;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class DimensionalIEPopupPolicy implements IPopupMenuContributionPolicy {


	public boolean appliesTo(ISelection selection, IConfigurationElement element) {

		if (!(selection instanceof StructuredSelection)) {
			return false;
		}

		// Later selected elements are ignored; only the first one decides.
		Object firstElement = ((StructuredSelection) selection).getFirstElement();
		if (!(firstElement instanceof IEEntityEditPart)) {
			return false;
		}

		IEEntityEditPart diagramEP = (IEEntityEditPart) firstElement;
		Diagram dataDiagram = (Diagram) diagramEP.getNotationView().getDiagram();

		// All three nested checks must pass, and the physical dimensional kind is not accepted for
		// entities.
		if (dataDiagram instanceof DataDiagram) {
			if (((DataDiagram) dataDiagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
				if (DimensionalUtils.isDimensionalNotationEnabled(dataDiagram)) {
					return true;
				}
			}
		}
		return false;
	}


}
