/*
 * Adds a child cardinality label node under every top-level persisted edge whose element is a
 * logical Relationship. handleChildCardinalityMigration filters the edges, and
 * migrateCardinalityNode asks the GMF view service for the new node, bound to the relationship
 * through a DataToolsObjectAdapter.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.diagram.internal.er.editpolicies.DataToolsObjectAdapter;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;

/**
 * This handler adds the child cardinality label node to relationship edges.
 *
 */
public class ChildCardinalityHandler{

	public static final String RELATIONSHIP_CHILD_CARDINALITY_NAME = "relationship.ie.child.cardinality.name"; //$NON-NLS-1$

	public void handleChildCardinalityMigration(Diagram diagram) {
		Iterator<Edge> edgeIterator = diagram.getPersistedEdges().iterator();
		while(edgeIterator.hasNext() ){
			Edge edge = edgeIterator.next();
			
			if (edge != null && edge.getElement() instanceof Relationship) {				
				migrateCardinalityNode(edge);
			}
		}		
	}

	/*
	 * Add child cardinality label node
	 */
	private void migrateCardinalityNode(Edge edge) {
		
		DataToolsObjectAdapter adapter = new DataToolsObjectAdapter(edge.getElement());
		// Index -1 appends the node after the edge's existing children, and true makes it
		// persisted; this call is made directly, not through the data tools command manager.
		ViewService.getInstance().createNode(
			       adapter, 
			       edge,
			       RELATIONSHIP_CHILD_CARDINALITY_NAME, 
			       -1, true,
			       new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}
}
