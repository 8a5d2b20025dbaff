package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.db.models.logical.Entity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Viewer filter used to select entities.
 *
 */
public class DimensionalEntityFilter extends DimensionalObjectFilter {

	/**
	 * Test if the passed object is a dimensional-enabled entity
	 *
	 * @param toTest
	 *            the passed object to test
	 * @return {@code true} if the object is a dimensional-enabled entity, otherwise {@code false}.
	 */
	@Override
	public boolean select(Object toTest) {
		// On a dimensional logical diagram, the edit part is tested through its semantic element
		// rather than itself.
		if (toTest instanceof ERTableEditPart) {
			ERTableEditPart ep = (ERTableEditPart)toTest;
			View view = ep.getPrimaryView();
			if (view != null
					&& DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(view.getDiagram().eClass())) {
				if(((DataDiagram) view.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
					EObject eObj = ep.resolveSemanticElement();
					return eObj instanceof Entity && super.select(eObj);
				}

			}
		}
		// Plain model objects must be Entities and also pass the dimensional-enabled test.
		return toTest instanceof Entity && super.select(toTest);
	}
}
