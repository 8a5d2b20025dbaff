package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The transform rule to merge entities along their relationships (roll-up / roll-down).
 */
public class RelationshipMergeRule extends AbstractRule {
	
    public static final String ID= "LdmToDldm.relationshipMerge.rule";
    public static final String NAME= "RelationshipMerge Rule";
	
	// relationships already processed
	private List<Relationship> processedRelationships;
	
	public RelationshipMergeRule() {
		super(ID, NAME);
	}
	
	public RelationshipMergeRule(String id, String name) {
		super(id, name);
	}

	
	@Override
	protected Object createTarget(ITransformContext context) throws Exception {

		System.out.println("LdmToDldm.relationshipMerge.rule is executed");
	
		// Remove foreign keys and their attributes
		Iterator<Entity> iter = SessionManager.getInstance().DldmEntityList.iterator();
		// Foreign keys are stripped from every entity before any merge, so the merges below never
		// see foreign keys or their attributes.
		while ( iter.hasNext() ) {
			Entity dldmEnt = iter.next();
			
			// FK cleanup
			Iterator fkIter = dldmEnt.getForeignKeys().iterator();
			while (fkIter.hasNext()) {
				ForeignKey fk = (ForeignKey) fkIter.next();
				
				Iterator fkAttIter = fk.getAttributes().iterator();
				while (fkAttIter.hasNext()) {
					Attribute att = (Attribute) fkAttIter.next();
					
					// If the attribute is part of the prim key, remove it...
					if (att.isPartOfPrimaryKey()) {
						// The attribute is marked as part of the primary key, so this code assumes
						// getPrimaryKey() is non-null here.
						PrimaryKey pk = dldmEnt.getPrimaryKey();
						pk.getAttributes().remove(att);
						// A key left with no attributes is removed from the entity instead of
						// being kept empty.
						if (pk.getAttributes().isEmpty()) {
							dldmEnt.getKeys().remove(pk);
						}
					}
					
					// If the attribute is part of the alt keys, remove it...
					if (att.isPartOfAlternateKey()) {
						// One attribute can sit in several alternate keys, so every alternate key
						// is checked, not only the first match.
						Iterator akIter = dldmEnt.getAlternateKeys().iterator();
						while (akIter.hasNext()) {
							AlternateKey ak = (AlternateKey) akIter.next();
							ak.getAttributes().remove(att);
							if (ak.getAttributes().isEmpty()) {
								dldmEnt.getKeys().remove(ak);
							}
						}
					}
					
					// Detaching the attribute from its entity deletes it from the entity's
					// attribute list, not only from the keys.
					att.setEntity(null);
				}
				// The attribute list is cleared only after the loop over it ends, because clearing
				// it while iterating would break the iterator.
				fk.getAttributes().clear();
				// This removes the key through getKeys() while fkIter walks the getForeignKeys()
				// view, so the two lists have to stay in step for the loop to go on.
				dldmEnt.getKeys().remove(fk);
			}
		}
	
		// Merge entities along their relationships
		processedRelationships = new ArrayList<Relationship>();
		// The same iterator variable is reused here, so merging always starts again from the first
		// entity.
		iter = SessionManager.getInstance().DldmEntityList.iterator();
		while ( iter.hasNext() ) {
			Entity dldmEnt = iter.next();
			
			// Merging starts from root entities only
			if (!ModelUtility.isRootEntity(dldmEnt))
				continue;
			
			// The relationships are copied into a separate list, so merging can change the model
			// without disturbing this loop.
			List<Relationship> relList = new ArrayList<Relationship>();
			Relationship refRel;
			Iterator refRelIter;
			
			// Get all referencing relationships for the root entity
			refRelIter = ModelUtility.getReferencingRelationships(dldmEnt).iterator();
			while (refRelIter.hasNext()) {
				refRel = (Relationship) refRelIter.next();
				relList.add(refRel);
			}
			
			Relationship currentRel;
			Iterator relIter = relList.iterator();
			while ( relIter.hasNext() ) {
				currentRel = (Relationship) relIter.next();
				
				// Cannot merge self-reference relationship
				if (ModelUtility.isSelfReference(currentRel))
					continue;
				
				// A relationship may already have been merged by a recursive call from an earlier
				// root, and merging it twice would duplicate the result.
				if( processedRelationships.contains(currentRel) )
					continue;
				
				// Physical option 1 means roll-up and 2 means roll-down; any other value leaves
				// the relationship as it is. Both relationship types, 0 and 1, are handled the
				// same way.
				switch ( currentRel.getPhysicalOption().getValue() ) {
					case 1: // roll-up
						switch ( currentRel.getRelationshipType().getValue() ) {
							case 0:
								// - Merge child into parent
								processRelationshipAsRollUp(dldmEnt, currentRel);
								break;
							case 1:
								// - Merge child into parent
								processRelationshipAsRollUp(dldmEnt, currentRel);
								break;
						}
						break;
						
					case 2: // roll-down
						switch ( currentRel.getRelationshipType().getValue() ) {
							case 0:
								// - Merge parent into child
								processRelationshipAsRollDown(dldmEnt, currentRel);
								break;
							case 1:
								// - Merge parent into child
								processRelationshipAsRollDown(dldmEnt, currentRel);
								break;
						}						
						break;
				}			
			}
		}		
		
		return null;
	}
	
	
	// Roll-down (recursive)
	//  - merge the parent entity into the child entity and mark the parent for removal
	//  - then continue rolling down along the child's roll-down relationships
	protected void processRelationshipAsRollDown(Entity parentEnt, Relationship rel) {

		// The owning entity of a relationship is its child end.
		Entity childEnt = rel.getOwningEntity();
		
		System.out.println("  Rolldown: "+parentEnt.getName()+" -> "+childEnt.getName());
		
		// Perform the merge...
		ModelUtility.mergeParentEntityWithChildEntity(parentEnt, childEnt, rel);
		
		// A parent can roll down into several children, so it is added to the removal list only
		// once.
		if (!SessionManager.getInstance().EntityToRemoveList.contains(parentEnt))
			SessionManager.getInstance().EntityToRemoveList.add(parentEnt);
		
		// The relationship is marked as processed before recursing, so a cycle reached through the
		// child ends at the processedRelationships check.
		processedRelationships.add(rel);
		
		List<Relationship> relList = new ArrayList<Relationship>();
		Relationship refRel;
		Iterator refRelIter;
		
		// Get all referencing relationships for the child entity
		refRelIter = ModelUtility.getReferencingRelationships(childEnt).iterator();
		while (refRelIter.hasNext()) {
			refRel = (Relationship) refRelIter.next();
			relList.add(refRel);
		}
		
		Relationship currentRel;
		Iterator relIter = relList.iterator();
		while ( relIter.hasNext() ) {
			currentRel = (Relationship) relIter.next();
			
			// Cannot merge self-reference relationship
			if (ModelUtility.isSelfReference(currentRel))
				continue;
			
			if( processedRelationships.contains(currentRel) )
				continue;
			
			// Only roll-down relationships keep going from here, while roll-up ones wait for their
			// own root to reach them.
			switch ( currentRel.getPhysicalOption().getValue() ) {
				case 2: // roll-down
					switch ( currentRel.getRelationshipType().getValue() ) {
						case 0:
							processRelationshipAsRollDown(childEnt, currentRel); // recursive call
							break;
						case 1:
							processRelationshipAsRollDown(childEnt, currentRel); // recursive call
							break;
					}						
					break;
			}
		}
		
	} // method
	
	
	// Roll-up (recursive)
	//  - first roll up the child's own roll-up relationships into the child
	//  - then merge the child entity into the parent entity and mark the child for removal
	protected void processRelationshipAsRollUp(Entity parentEnt, Relationship rel) {
		
		// Merge the child/parent
		Entity childEnt = rel.getOwningEntity();
		
		// Any processing needed for the children of children of this entity...
		List<Relationship> relList = new ArrayList<Relationship>();
		Relationship refRel;
		Iterator refRelIter;
		
		// Get all referencing relationships for the child entity
		refRelIter = ModelUtility.getReferencingRelationships(childEnt).iterator();
		while (refRelIter.hasNext()) {
			refRel = (Relationship) refRelIter.next();
			relList.add(refRel);
		}
		
		Relationship currentRel;
		Iterator relIter = relList.iterator();
		while ( relIter.hasNext() ) {
			currentRel = (Relationship) relIter.next();
			
			// Cannot merge self-reference relationship
			if (ModelUtility.isSelfReference(currentRel))
				continue;
			
			if( processedRelationships.contains(currentRel) )
				continue;
			
			// The child's own children are rolled up first (depth first), so their content is
			// already in the child when the child is merged into the parent.
			switch ( currentRel.getPhysicalOption().getValue() ) {
				case 1: // roll-up					
					switch ( currentRel.getRelationshipType().getValue() ) {
						case 0:
							processRelationshipAsRollUp(childEnt, currentRel); // recursive call
							break;
						case 1:
							processRelationshipAsRollUp(childEnt, currentRel); // recursive call
							break;
					}
					break;					
			}
		}	
		
		
		System.out.println("  Rollup: "+parentEnt.getName()+" <- "+childEnt.getName());

		// Perform the merge...
		ModelUtility.mergeChildEntityWithParentEntity(childEnt, parentEnt, rel);
		
		// Remove the child table...
		if (!SessionManager.getInstance().EntityToRemoveList.contains(childEnt))
			SessionManager.getInstance().EntityToRemoveList.add(childEnt);
		
		// A roll-up is marked processed only after its subtree is done, so a cycle in roll-up
		// relationships is not stopped by processedRelationships.
		processedRelationships.add(rel);

	} // method     

}
