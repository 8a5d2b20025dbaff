/*
 * Completes the element declarations recorded in the session for relationship ends. The first pass
 * attaches each end element to its entity's element, sets its inverse verb phrase and inverse
 * link, and stores the entity element back at the same index. The second pass reads those stored
 * entity elements to type the inverse end elements, and types any end element that still lacks a
 * real type from the entity at the opposite end. Whenever a referenced element sits in another
 * schema, a directive is added to the referring schema. Every session list is read with the same
 * index i.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

/**
 * 
 * This rule maps RelationshipEnd to Element.
 * 
 *
 */
public class RelationshipEndElementRule extends AbstractRule {

	public static final String ID = "LdmToUml.relationshipEndElement.rule";

	public static final String NAME = "RelationshipEnd Element Rule";
	
	public RelationshipEndElementRule() {
		super(ID, NAME);
	}

	public RelationshipEndElementRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		for (int i=0; i<SessionManager.getInstance().getRelEndElementInfoNum(); i++) {
			XSDElementDeclaration endElm = SessionManager.getInstance().getEndElement(i);
			Relationship rel = SessionManager.getInstance().getRelationship(i);
			XSDElementDeclaration invEndElm = SessionManager.getInstance().getInvEndElement(i);
			boolean isParentEnd = SessionManager.getInstance().isParentEnd(i);
			Entity ent = SessionManager.getInstance().getEndEntity(i);
			String entName = ModelUtility.getXmlName(ent.getName());
			XSDElementDeclaration entityElm = ModelUtility.findElement(entName);
			// If the entity has no element, the linking is skipped, but the log line below still
			// runs for this entry.
			if (entityElm != null) {
				ModelUtility.addRelationshipEndElement(endElm, entityElm, rel, isParentEnd);
				SessionManager.getInstance().setEndEntityElement(i, entityElm);
				// The inverse verb phrase comes from the opposite end of the relationship.
				ModelUtility.setInverseVP(endElm, isParentEnd ? rel.getChildEnd().getVerbPhrase() : rel.getParentEnd().getVerbPhrase());
				// The parent end's element always goes first in setInverseOf: endElm for a parent
				// end, the inverse element for a child end.
				if (isParentEnd) {
					ModelUtility.setInverseOf(endElm, invEndElm);
				} else {
					ModelUtility.setInverseOf(invEndElm, endElm);
				}
			}
			System.out.println(ID + " is executed on entity: "+ ent.getName() + ", endElm: " + endElm.getName());
		}
		
		for (int i=0; i<SessionManager.getInstance().getRelEndElementInfoNum(); i++) {
			XSDElementDeclaration invEndElm = SessionManager.getInstance().getInvEndElement(i);
			XSDElementDeclaration entityElm = SessionManager.getInstance().getEndEntityElement(i);
			// The inverse end is typed only when both it and the entity element stored by the
			// first pass are non-null.
			if (invEndElm != null & entityElm != null) {
				XSDSchema sch = invEndElm.getSchema();
				XSDSchema refSch = entityElm.getSchema();
				if (refSch != sch) {
					ModelUtility.addSchemaDirective(sch, refSch);
				}
				// The inverse end takes the type of this end's entity element.
				invEndElm.setTypeDefinition(entityElm.getType());
			}
			XSDElementDeclaration endElm = SessionManager.getInstance().getEndElement(i);
			// An end that is still untyped or anyType takes the type of the entity at the other
			// end: the child end's entity for a parent end, and the parent end's entity otherwise.
			if (endElm.getType() == null || endElm.getType().getName().equals("anyType")) {
				Relationship rel = SessionManager.getInstance().getRelationship(i);
				Entity invEntity;
				boolean isParentEnd = SessionManager.getInstance().isParentEnd(i);
				if (isParentEnd) {
					invEntity = rel.getChildEnd().getEntity();
				}
				else {
					invEntity = rel.getParentEnd().getEntity();
				}
				String invEntName = ModelUtility.getXmlName(invEntity.getName());
				XSDElementDeclaration invEntityElm = ModelUtility.findElement(invEntName);
				// If the opposite entity has no element, the end keeps its current type.
				if (invEntityElm != null) {
					XSDSchema sch = endElm.getSchema();
					XSDSchema refSch = invEntityElm.getSchema();
					if (refSch != sch) {
						ModelUtility.addSchemaDirective(sch, refSch);
					}
					endElm.setTypeDefinition(invEntityElm.getType());
				}
			}			
		}
		return null;
	}
}
