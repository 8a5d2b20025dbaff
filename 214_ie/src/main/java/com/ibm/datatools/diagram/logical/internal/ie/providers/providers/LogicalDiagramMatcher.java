/*
 * Tells whether an EMF object belongs to the logical IE diagram type: entities, attributes,
 * relationships and generalizations always match, and a DataDiagram matches only when its kind is
 * the LOGICAL literal, while null fails every instanceof test.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;

public class LogicalDiagramMatcher implements IElementMatcher {

	public boolean matches(
			EObject eObject) {

		return (eObject instanceof Entity)
			|| (eObject instanceof Attribute)
			|| (eObject instanceof Relationship)
			|| (eObject instanceof Generalization)
			|| ((eObject instanceof DataDiagram)
			&& ((DataDiagram)eObject).getKind() == DataDiagramKind.LOGICAL_LITERAL) ;
	}

}
