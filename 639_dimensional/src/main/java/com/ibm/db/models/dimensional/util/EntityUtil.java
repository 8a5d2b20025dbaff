package com.ibm.db.models.dimensional.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * Navigation of the logical model that the dimensional model needs.
 */
public class EntityUtil {

	/**
	 * The entity a foreign key refers to: the parent end's entity of the relationship the key is the
	 * child end of; <code>null</code> when the key takes part in no relationship.
	 */
	public static Entity getReferencedEntity(ForeignKey foreignKey) {
		for (Object o : foreignKey.getRelationshipEnds()) {
			Relationship relationship = ((RelationshipEnd) o).getRelationship();
			if (relationship != null && relationship.getParentEnd() != null && relationship.getParentEnd() != o) {
				return relationship.getParentEnd().getEntity();
			}
		}
		return null;
	}
}
