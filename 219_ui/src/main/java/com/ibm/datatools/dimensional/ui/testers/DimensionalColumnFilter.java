package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Viewer filter used to select columns.
 *
 */
public class DimensionalColumnFilter extends DimensionalObjectFilter {

	/**
	 * Test if the passed object is a dimensional-enabled column
	 *
	 * @param toTest
	 *            the passed object to test
	 * @return {@code true} if the object is a dimensional-enabled column, otherwise {@code false}.
	 */
	@Override
	public boolean select(Object toTest) {
		// On a dimensional physical diagram, the edit part is tested through its semantic element
		// rather than itself.
		if (toTest instanceof ERColumnListItemEditPart) {
			ERColumnListItemEditPart ep = (ERColumnListItemEditPart)toTest;
			View view = ep.getPrimaryView();
			if (view != null
					&& DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(view.getDiagram().eClass())) {
				// On other diagram kinds, control falls through to the final check, which fails
				// for an edit part because it is not a Column.
				if(((DataDiagram) view.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {
					EObject eObj = ep.resolveSemanticElement();
					return eObj instanceof Column && super.select(eObj);
				}

			}
		}
		// Plain model objects must be Columns and also pass the dimensional-enabled test.
		return toTest instanceof Column && super.select(toTest);
	}
}
