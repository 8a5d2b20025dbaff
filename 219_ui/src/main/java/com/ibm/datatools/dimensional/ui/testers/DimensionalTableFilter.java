package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Viewer filter used to select tables.
 *
 */
public class DimensionalTableFilter extends DimensionalObjectFilter {

	/**
	 * Test if the passed object is a dimensional-enabled table
	 *
	 * @param toTest
	 *            the passed object to test
	 * @return {@code true} if the object is a dimensional-enabled table, otherwise {@code false}.
	 */
	@Override
	public boolean select(Object toTest) {
		// On a dimensional physical diagram, the edit part is tested through its semantic element
		// rather than itself.
		if (toTest instanceof ERTableEditPart) {
			ERTableEditPart ep = (ERTableEditPart)toTest;
			View view = ep.getPrimaryView();
			if (view != null
					&& DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(view.getDiagram().eClass())) {
				if(((DataDiagram) view.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {
					EObject eObj = ep.resolveSemanticElement();
					return eObj instanceof Table && super.select(eObj);
				}

			}
		}
		// Plain model objects must be Tables and also pass the dimensional-enabled test.
		return toTest instanceof Table && super.select(toTest);
	}
}
