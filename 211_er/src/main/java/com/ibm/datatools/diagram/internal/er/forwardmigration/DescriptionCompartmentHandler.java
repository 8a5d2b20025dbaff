/*
 * Adds an entity description compartment to every top-level persisted node bound to a logical
 * Entity. The compartment is created through the GMF view service, with the entity wrapped in a
 * DataToolsObjectAdapter as its semantic element.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.diagram.internal.er.editpolicies.DataToolsObjectAdapter;
import com.ibm.db.models.logical.Entity;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;

public class DescriptionCompartmentHandler {

	public static final String ENTITY_DESCRIPTION_COMPARTMENT = "entity.ie.description.compartment"; //$NON-NLS-1$

	public void handleDescriptionCompartmentMigration(Diagram diagram) {
		Iterator<Node> nodeIterator = diagram.getPersistedChildren().iterator();
		while(nodeIterator.hasNext() ){
			Node node = nodeIterator.next();
			
			if (node.getElement() instanceof Entity) {		
				DataToolsObjectAdapter adapter = new DataToolsObjectAdapter(node.getElement());
				// Index -1 appends the compartment after the node's current children, and true
				// persists it; the call is made directly rather than through the command manager.
				ViewService.getInstance().createNode(
					       adapter, 
					       node,
					       ENTITY_DESCRIPTION_COMPARTMENT, 
					       -1, true,
					       new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			}
		}		
	}
}
