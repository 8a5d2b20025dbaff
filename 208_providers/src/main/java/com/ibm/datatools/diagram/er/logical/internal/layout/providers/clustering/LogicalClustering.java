/*
 * Supplies the logical-model rules for clustering diagram elements. An entity is registered
 * together with its relationships and generalizations, which act as its connectors. Each connector
 * is then resolved to the entity it leads to: the entity on the parent end, or the supertype. Rank
 * assignment is switched off for logical diagrams, and edge orientation depends on the connector
 * type.
 */
package com.ibm.datatools.diagram.er.logical.internal.layout.providers.clustering;

import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Logical-specific implementation of AbstractClustering
 */
public class LogicalClustering extends AbstractClustering {
	
	/**
	 * Constructor
	 * @param diagramDisplay Display flag
	 */
	public LogicalClustering(boolean diagramDisplay) {
		// Hands the display flag straight to the shared clustering base; this class keeps no state
		// of its own.
		super(diagramDisplay);
	}

	/**
	 * @see com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering
	 * #storeUnderlyingObject(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	protected boolean storeUnderlyingObject(Object sourceElement) {
		boolean isNodeAdded = false;
		// Elements other than entities are skipped, so they add nothing to the clustering.
		if (sourceElement instanceof Entity) {
			final Entity entity = (Entity) sourceElement;
			List generalizations = entity.getGeneralizations();
			List relationships = entity.getRelationships();
			// The list is sized to hold both collections, with relationships first and
			// generalizations after them, so the overloaded call receives every connector of the
			// entity in one list.
			List entityRelationships = new ArrayList(relationships.size() + generalizations.size());
			entityRelationships.addAll(relationships);
			entityRelationships.addAll(generalizations);
			storeUnderlyingObject(entity, entityRelationships);
		}
		return isNodeAdded;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering
	 * #getTarget(java.lang.Object)
	 */
	protected Object getTarget(Object connector) {
		// A foreign key is resolved through its first relationship end: the target is the entity
		// on the parent end of that end's relationship. A key with no ends falls through to null.
		if (connector instanceof ForeignKey) {
		    final ForeignKey foreignKey = (ForeignKey) connector;
		    if (!foreignKey.getRelationshipEnds().isEmpty()) {
	            final RelationshipEnd relationshipEnd = (RelationshipEnd) foreignKey.getRelationshipEnds().get(0);
		        return relationshipEnd.getRelationship().getParentEnd().getEntity();
		    }
		} else if (connector instanceof Generalization) {
		    final Generalization generalization = (Generalization) connector;
		    // For a generalization the supertype is the target.
		    return generalization.getSupertype();
		} else if (connector instanceof Relationship) {
		    final Relationship relationship = (Relationship) connector;
		    // A relationship targets the entity on its parent end, the same entity the foreign-key
		    // case reaches through a relationship end.
		    return relationship.getParentEnd().getEntity();
		}
		// Null is returned for any other connector type and for foreign keys without relationship
		// ends.
		return null;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering
	 * #shouldAssignRank(org.eclipse.emf.ecore.EObject)
	 */
	protected boolean shouldAssignRank(EObject element) {
		// do not assign rank in logical diagrams
		return false;
	}
	
	/**
	 * @see com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering
	 * #assignRank(com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge, org.eclipse.emf.ecore.EObject)
	 */
	protected void assignRank(DataEdge edge, EObject element) {
		// set the direction of the edge if rank is assigned
		if (element instanceof Relationship) {
			// Relationship and generalization edges get different orientation values; any other
			// element leaves the edge orientation as it was.
			edge.setOrientation(64);
		} else if (element instanceof Generalization) {
			edge.setOrientation(128);
		}
	}
}
