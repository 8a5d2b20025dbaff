/*
 * Narrows the inherited show-related-elements command to an IE logical model. When the diagram
 * asks for an Entity's incoming or outgoing elements, the single requested IELogicalType decides
 * which generalizations and relationships get connectors. Outgoing requests add generalizations up
 * to supertypes, and relationships to entities that the DependencyImpactAnalyst reports as
 * directly impacted. Incoming requests add generalizations from impacted subtypes, and
 * relationships where the entity is the foreign key's child or the owning end. Relationship kinds
 * are told apart by RelationshipType and, for non-identifying ones, by the child and parent
 * cardinalities.
 */
package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.diagram.internal.er.commands.ERShowRelatedElementsCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;

public class IEShowRelatedLogicalElementsCommand extends
		ERShowRelatedElementsCommand {

	public IEShowRelatedLogicalElementsCommand(
			DiagramEditPart diagramEP,
			List selectedObjects,
			List typesToAdd,
			ExpansionType expansionType,
			boolean dialog,
			ShowRelatedElementsRequest request) {
		super(diagramEP, selectedObjects, typesToAdd, expansionType, dialog, request);
	}
	
	
	/**
	 * Returns the child entity of the relationship reached through the key's first relationship
	 * end, or null when the key has no ends; the incoming path compares it with the expanded
	 * entity.
	 */
	private Entity getChildEnd(ForeignKey fk){
		
		Iterator iterator = fk.getRelationshipEnds().iterator();
		
		if (iterator.hasNext()){
			RelationshipEnd relationshipEnd = (RelationshipEnd)iterator.next();
			return relationshipEnd.getRelationship().getChildEnd().getEntity();
		}
		
		return null;
	}
	
	/**
	 * Mirror of getChildEnd for the parent side; its result becomes the far end of an incoming
	 * connector.
	 */
	private Entity getParentEnd(ForeignKey fk){
		
		Iterator iterator = fk.getRelationshipEnds().iterator();
		
		if (iterator.hasNext()){
			RelationshipEnd relationshipEnd = (RelationshipEnd)iterator.next();
			return relationshipEnd.getRelationship().getParentEnd().getEntity();
		}
		
		return null;
	}
	
	/**
	 * Same first-end lookup as the two methods above, but returns the relationship itself;
	 * matchType(ForeignKey, ...) treats a null result as no match.
	 */
	private Relationship getRelationship(ForeignKey fk){
		
		List list = fk.getRelationshipEnds();
		if (!list.isEmpty()){
			RelationshipEnd relationshipEnd = (RelationshipEnd)list.get(0);
			return relationshipEnd.getRelationship();
		}
		
		return null;
	}
	
	/**
	 * Only a request for exactly one type is honoured. With zero or several types this yields
	 * null, null matches no branch in the add methods, and so nothing is shown.
	 */
	private IELogicalType getElementType(){
		return typesToAdd.size()!=1 ? null : (IELogicalType)typesToAdd.get(0);
	}
	
	/**
	 * True only when both cardinalities equal the given pair, child first; for example, a
	 * non-identifying relationship with child ZERO_TO_MANY and parent ONE fits NON_IDEN_MANDATORY.
	 */
	private boolean matchType(Relationship relationship, CardinalityType child, CardinalityType parent){
		
		CardinalityType childEnd = relationship.getChildEnd().getCardinality();
		CardinalityType parentEnd = relationship.getParentEnd().getCardinality();
		if (childEnd.equals(child) && parentEnd.equals(parent))
			return true;
		
		return false;
	}
	
	/**
	 * IDENTIFYING and NON_SPECIFIC compare the RelationshipType alone, the three NON_IDEN types
	 * also need their cardinality pair, and ALL accepts any of those five shapes; GENERALIZATION
	 * and null end in false.
	 */
	private boolean matchType(Relationship relationship, IELogicalType type) {

		RelationshipType relationshipType = relationship.getRelationshipType();
		
		if (type == IELogicalType.IDENTIFYING) {
			if (relationshipType == RelationshipType.IDENTIFYING_LITERAL) {
				return true;
			}
			return false;
		}

		if (type == IELogicalType.NON_SPECIFIC) {
			if (relationshipType == RelationshipType.NON_SPECIFIC_LITERAL) {
				return true;
			}
			return false;
		}

		if (type == IELogicalType.NON_IDEN_MANDATORY) {
			if (relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) {
				if (matchType(relationship, CardinalityType.ZERO_TO_MANY_LITERAL, CardinalityType.ONE_LITERAL)) {
					return true;
				}
			}
			return false;
		}
		
		if (type == IELogicalType.NON_IDEN_ONE2ONE) {
			if (relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) {
				
				if (matchType(relationship, CardinalityType.ZERO_TO_ONE_LITERAL, CardinalityType.ONE_LITERAL)) {
					return true;
				}
			}
			return false;
		}
		
		if (type == IELogicalType.NON_IDEN_OPTIONAL) {
			if (relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) {
				if (matchType(relationship, CardinalityType.ZERO_TO_MANY_LITERAL, CardinalityType.ZERO_TO_ONE_LITERAL)) {
					return true;
				}
			}
			return false;
		}
		
		if (type == IELogicalType.ALL) {
			if (relationshipType == RelationshipType.IDENTIFYING_LITERAL) {
				return true;
			}
			
			if (relationshipType == RelationshipType.NON_SPECIFIC_LITERAL) {
				return true;
			}
			
			if ((relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) &&
					matchType(relationship, CardinalityType.ZERO_TO_MANY_LITERAL, CardinalityType.ONE_LITERAL)) {
				return true;
			}
			
			if ((relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) &&
					matchType(relationship, CardinalityType.ZERO_TO_ONE_LITERAL, CardinalityType.ONE_LITERAL)) {
				return true;
			}
			
			if ((relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) &&
					matchType(relationship, CardinalityType.ZERO_TO_MANY_LITERAL, CardinalityType.ZERO_TO_ONE_LITERAL)) {
				return true;
			}
			
			return false;
		}
		return false;
	}
	
	private boolean matchType(ForeignKey fk, IELogicalType type){
		
		Relationship relationship = getRelationship(fk);
		return relationship != null ? matchType(relationship, type) : false;
	}
	
	/**
	 * Adds each relationship of entity that matches type and whose two ends join entity and
	 * sourceEntity, in either order.
	 */
	private void addOutgoingConnector(IAdaptable shape, Entity sourceEntity, Entity entity, IELogicalType type, boolean doAddInBack){
		// The caller passes the expanded entity as sourceEntity and the impacted entity as entity,
		// so this scans the impacted entity's relationships.
		Iterator iterator = entity.getRelationships().iterator();
		while (iterator.hasNext()){
			Relationship relationship = (Relationship)iterator.next();

			// Reading ends 0 and 1 relies on each relationship of entity having at least two ends.
			RelationshipEnd csRE = (RelationshipEnd)relationship.getRelationshipEnds().get(0);
			RelationshipEnd ceRE = (RelationshipEnd)relationship.getRelationshipEnds().get(1);
			
			if (matchType(relationship, type) && ((csRE.getEntity().equals(sourceEntity) && ceRE.getEntity().equals(entity)) ||
					csRE.getEntity().equals(entity) && ceRE.getEntity().equals(sourceEntity)))
				
			addConnector(shape, entity, relationship, doAddInBack);
		}
	}
	
	/**
	 * A description whose target is another Entity names the partner entity; otherwise a
	 * description with exactly one source that is another Entity does. Self references are
	 * skipped.
	 */
	private void addOutgoingFKRelationship(IAdaptable shape, Entity entity, IELogicalType type, boolean doAddInBack){
		
		DependencyImpactAnalyst analyst = DependencyImpactAnalyst.getInstance();
		DependencyImpactDescription[] descriptions = analyst.getDirectImpacted(entity);
		for (DependencyImpactDescription description : descriptions) {
			EObject referenceObj = description.getTarget();
			if (referenceObj instanceof Entity && referenceObj.equals(entity) == false) {
				Entity sourceEntity = ((Entity)referenceObj);
				addOutgoingConnector(shape, entity, sourceEntity, type, doAddInBack);
			}else if(description.getSource().length == 1){
				EObject source = description.getSource()[0];
				if(source instanceof Entity && source.equals(entity) == false){
					addOutgoingConnector(shape, entity, (Entity)source, type, doAddInBack);
				}
			}
		}
		
	}
	
	/*
	 * type : the relationship type to be added
	 */
	private void addOutgoingRelationship(IAdaptable shape, Entity entity, IELogicalType type, boolean doAddInBack) {
		
		// ALL combines the generalization loop with the analyst-based relationship lookup.
		if (type == IELogicalType.ALL) {
			
			Iterator iterator = entity.getGeneralizations().iterator();
			while (iterator.hasNext()) {
				Generalization generalization = (Generalization) iterator.next();
				
				// The shape goes first and the supertype second, the reverse of the argument order
				// the incoming methods use.
				addConnector(shape, generalization.getSupertype(), generalization, doAddInBack);
			}

			addOutgoingFKRelationship(shape, entity, type, doAddInBack);
			return;
		}
		
		if (type == IELogicalType.GENERALIZATION) {
			
			Iterator iterator = entity.getGeneralizations().iterator();
			while (iterator.hasNext()) {
				Generalization generalization = (Generalization) iterator.next();
				
				addConnector(shape, generalization.getSupertype(), generalization, doAddInBack);
			}
		}
		
		// A null type, from a request with zero or several types, matches none of these checks and
		// adds nothing.
		if (type == IELogicalType.NON_SPECIFIC ||
				type == IELogicalType.IDENTIFYING ||
				type == IELogicalType.NON_IDEN_MANDATORY ||
				type == IELogicalType.NON_IDEN_ONE2ONE ||
				type == IELogicalType.NON_IDEN_OPTIONAL) {
				
			addOutgoingFKRelationship(shape, entity, type, doAddInBack);
		}
		
		return;
	}

	/**
	 * Incoming generalization helper: sourceEntity is a candidate subtype, and a connector is
	 * added for each of its generalizations whose supertype is entity. Other types add nothing.
	 */
	private void addOutgoingRelationship(IAdaptable shape, Entity sourceEntity, Entity entity, IELogicalType type, boolean doAddInBack) {
		
		if (type == IELogicalType.GENERALIZATION || type == IELogicalType.ALL) {
			
			Iterator iterator = sourceEntity.getGeneralizations().iterator();
			while (iterator.hasNext()) {
				Generalization generalization = (Generalization) iterator.next();
				
				if (entity.equals(generalization.getSupertype()))
					addConnector(sourceEntity, shape, generalization, doAddInBack);
			}

			return;
		}
		
		return;
	}
	private void addIncomingRelationship(IAdaptable shape, Entity entity, IELogicalType type, boolean doAddInBack) {
		
		// Candidate subtypes are the directly impacted Entities, each checked by the five-argument
		// addOutgoingRelationship.
		if (type == IELogicalType.GENERALIZATION || type == IELogicalType.ALL) {
			
			DependencyImpactAnalyst analyst = DependencyImpactAnalyst.getInstance();
			DependencyImpactDescription[] descriptions = analyst.getDirectImpacted(entity);
			
			for (DependencyImpactDescription description : descriptions) {
				EObject referenceObj = description.getTarget();
				
				if (referenceObj instanceof Entity) {
					Entity sourceEntity = ((Entity)referenceObj);

					addOutgoingRelationship(shape, sourceEntity, entity, type, doAddInBack);
				}				
			}
			
		}
		
		// ALL runs this block as well as the generalization block above.
		if (type == IELogicalType.NON_SPECIFIC || type == IELogicalType.IDENTIFYING
				|| type == IELogicalType.NON_IDEN_MANDATORY
				|| type == IELogicalType.NON_IDEN_ONE2ONE
				|| type == IELogicalType.NON_IDEN_OPTIONAL
				|| type == IELogicalType.ALL) {
			
			for (Iterator itor = entity.getRelationships().iterator(); itor.hasNext(); ) {
				Relationship relationship = (Relationship)itor.next();
				
				// A non-specific relationship is read from its own ends rather than through a key.
				// The end that is not the owning entity counts as the parent, and a connector is
				// added only when the expanded entity is the owner.
				if (relationship.getRelationshipType() == RelationshipType.NON_SPECIFIC_LITERAL) {
					
					if (relationship.getRelationshipEnds().size() > 1) {
						RelationshipEnd csRE = (RelationshipEnd) relationship
								.getRelationshipEnds().get(0);
						RelationshipEnd ceRE = (RelationshipEnd) relationship
								.getRelationshipEnds().get(1);

						Entity owning = (Entity) relationship.getOwningEntity();

						if (owning != null && csRE != null && ceRE != null) {
							RelationshipEnd parent = owning.equals(csRE.getEntity()) ? ceRE
									: csRE;
							if (entity.equals(owning)
									&& matchType(relationship, type))
								addConnector(parent.getEntity(), shape,
										relationship, doAddInBack);
						}

					}
				} else {
					// Other kinds are reached through the child end's key, and they connect from
					// the key's parent entity to shape only when the expanded entity is that key's
					// child.
					ForeignKey fk = (ForeignKey) relationship.getChildEnd()
							.getKey();
					if (entity.equals(getChildEnd(fk))
							&& matchType(relationship, type)) {
						addConnector(getParentEnd(fk), shape, getRelationship(fk),
								doAddInBack);
					}
				}
			}
		}
	}
	
	/**
	 * The cast requires the model element behind the shape to be an Entity.
	 */
	protected void addIncomingElements(IAdaptable shape, EObject target, boolean doAddInBack) {
		addIncomingRelationship(shape, (Entity)target, getElementType(), doAddInBack);
	}

	protected void addOutgoingElements(IAdaptable shape, EObject source, boolean doAddInBack) {
		addOutgoingRelationship(shape, (Entity)source, getElementType(), doAddInBack);
	}
}
