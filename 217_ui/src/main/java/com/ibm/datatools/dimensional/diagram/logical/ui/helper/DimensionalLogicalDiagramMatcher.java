package com.ibm.datatools.dimensional.diagram.logical.ui.helper;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.logical.Entity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;

/**
 * The Logical Diagram Matcher for Dimensional entities. This matcher helps to intercept creation
 * of dimensional entities in Logical Diagram as well as Dimensional Logical notation.
 */
public class DimensionalLogicalDiagramMatcher implements IElementMatcher {

	/**
	 * && binds tighter than ||, so there are three separate cases. A dimensional extension matches
	 * when its container is an Entity. A Hierarchy matches when it sits in a Dimension that is
	 * inside an Entity. A DataDiagram matches when it is of the dimensional logical kind.
	 */
	public boolean matches(EObject eObject) {
        return (eObject instanceof Dimension || eObject instanceof Fact || eObject instanceof Outrigger|| eObject instanceof Bridge )&& eObject.eContainer() instanceof Entity
                        || (eObject instanceof Hierarchy && ((Hierarchy)eObject).eContainer() instanceof Dimension && ((Hierarchy)eObject).eContainer().eContainer() instanceof Entity) 
                        || (eObject instanceof DataDiagram && ((DataDiagram) eObject).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL); 
	}
}
