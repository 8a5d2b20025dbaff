package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Viewer filter used to select attributes.
 *
 */
public class DimensionalAttributeFilter extends DimensionalObjectFilter {

	/**
	 * Test if the passed object is a dimensional-enabled attribute
	 * 
	 * @param toTest
	 *            the passed object to test
	 * @return {@code true} if the object is a dimensional-enabled attribute, otherwise {@code false}.
	 */
	@Override
	public boolean select(Object toTest) {
		// On a dimensional logical diagram, the edit part is tested through its semantic element
		// rather than itself.
		if (toTest instanceof ERColumnListItemEditPart) {
			ERColumnListItemEditPart ep = (ERColumnListItemEditPart)toTest;
			View view = ep.getPrimaryView();
			if (view != null
					&& DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(view.getDiagram().eClass())) {
				// On other diagram kinds, control falls through to the final check, which fails
				// for an edit part because it is not an Attribute.
				if(((DataDiagram) view.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
					EObject eObj = ep.resolveSemanticElement();
					return eObj instanceof Attribute && super.select(eObj);
				}
					
			}
		}
		// Plain model objects must be Attributes and also pass the dimensional-enabled test.
		return toTest instanceof Attribute && super.select(toTest);
	}
}
