/*
 * Offers a popup menu contribution only when the selection's first element is the diagram edit
 * part of a dimensional diagram, logical or physical, with dimensional notation turned on. Each
 * failed check returns false straight away.
 */
package com.ibm.datatools.dimensional.diagram.popuppolicy;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class DimensionalDiagramPopupPolicy implements IPopupMenuContributionPolicy {


	public boolean appliesTo(ISelection selection, IConfigurationElement element) {

		if (!(selection instanceof StructuredSelection)) {
			return false;
		}

		// Only the first selected element is examined; the other elements of a multi-selection do
		// not change the result.
		Object firstElement = ((StructuredSelection) selection).getFirstElement();
		if (!(firstElement instanceof ERDiagramEditPart)) {
			return false;
		}

		ERDiagramEditPart diagramEP = (ERDiagramEditPart) firstElement;
		Diagram dataDiagram = (Diagram) diagramEP.getNotationView().getDiagram();

		if (!(dataDiagram instanceof DataDiagram)) {
			return false;
		}

		// Any diagram kind other than these two dimensional kinds is refused.
		if (!(((DataDiagram) dataDiagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL ||
				((DataDiagram) dataDiagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)) {
			return false;
		}

		// The notation check comes last, so it runs only for data diagrams of a dimensional kind.
		if (!DimensionalUtils.isDimensionalNotationEnabled(dataDiagram)) {
			return false;
		}

		return true;
	}


}
