/*
 * Picks edit part classes for views on dependency diagrams. A view whose type is registered in the
 * text-compartment map gets the dimensional name compartment. Any other view whose semantic
 * element is an SQL object gets the generic dependency object edit part.
 */
package com.ibm.datatools.dimensional.diagram.dependency;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectEditPart;
import com.ibm.datatools.diagram.er.internal.dependency.providers.DependencyEditPartProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalDependencyEditPartProvider extends DependencyEditPartProvider {
	
	public DimensionalDependencyEditPartProvider(){
		textCompartmentMap.put("dependencyName", DimensionalDependencyNameCompartmentEditPart.class);
	}
	
	/**
	 * Field initializers run after the superclass constructor and before the constructor body, so
	 * this map exists by the time the constructor registers its one entry.
	 */
	private Map textCompartmentMap = new HashMap();
	

	protected Class getNodeEditPartClass(View view) {

			if (view != null && DataDiagramNotation.DEPENDENCY_LITERAL.getName().equals(view.getDiagram().getType())) {
				if (textCompartmentMap.get(view.getType()) != null) {
					return (Class) textCompartmentMap.get(view.getType());
				} else if (ViewUtil.resolveSemanticElement(view) != null && SQLSchemaPackage.eINSTANCE.getSQLObject().isSuperTypeOf(ViewUtil.resolveSemanticElement(view).eClass())) {
					return DependencyEObjectEditPart.class;
				}
		}
		// Null for a null view, a view on another diagram type, or a view that matches neither
		// rule.
		return null;
	}
}
