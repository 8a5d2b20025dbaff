/*
 * Lets a dependency edit part through only when it sits on a diagram of the dependency kind and
 * stands for a SQL column that the inherited dimensional object filter also accepts.
 */
package com.ibm.datatools.dimensional.diagram.properties;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.DependencyDiagram;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectEditPart;
import com.ibm.datatools.dimensional.ui.testers.DimensionalObjectFilter;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalColumnDependencyFilter extends DimensionalObjectFilter {

	@Override
	public boolean select(Object toTest) {
		if (toTest instanceof DependencyEObjectEditPart) {
			DependencyEObjectEditPart ep = (DependencyEObjectEditPart) toTest;
			// With no primary view there is no diagram to check, so the part is rejected.
			View view = ep.getPrimaryView();

			if (view != null) {
				//  check the view is on a dependency diagram
				if (DatanotationPackage.eINSTANCE.getDependencyDiagram().isSuperTypeOf(view.getDiagram().eClass())
						&& (((DependencyDiagram) view.getDiagram()).getKind() == DataDiagramKind.DEPENDENCY_LITERAL)) {
					// The column test applies to the resolved semantic element, and only that
					// element is passed on to the parent filter.
					EObject eObj = ep.resolveSemanticElement();
					if (eObj instanceof Column) {
						if (super.select(eObj)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

}
