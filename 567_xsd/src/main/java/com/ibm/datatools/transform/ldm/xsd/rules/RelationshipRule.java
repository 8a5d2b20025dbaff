/*
 * Turns one logical-model relationship into XSD element declarations for its ends, which are
 * nested inside the elements of the two entities. It first decides which ends get an element. An
 * identifying relationship gives only the parent end one; otherwise the "generateNestedElement"
 * property decides. Each end element is named from its verb phrase or from a generated name, and
 * is attached to its entity's element if that element is found now, or stored in SessionManager if
 * not. When both entity elements are found, each end element takes the other entity's type and a
 * schema directive links the two schemas where they differ.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;

public class RelationshipRule extends AbstractRule {

	public static final String ID = "LdmToXsd.relationship.rule"; //$NON-NLS-1$

	public static final String NAME = "Relationship Rule"; //$NON-NLS-1$

	public RelationshipRule() {
		super(ID, NAME);
		// The accept condition restricts the rule to Relationship sources, which is what the cast
		// in createTarget expects.
		this.setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getRelationship()));
	}

	public RelationshipRule(String id, String name) {
		super(id, name);
		this.setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getRelationship()));
	}

	@Override
  	protected Object createTarget(ITransformContext context) {
		Relationship rel = (Relationship)context.getSource();
		boolean isIdentifying = rel.isIdentifying();
		XSDElementDeclaration parentEndElm = null;
		XSDElementDeclaration childEndElm = null;
		RelationshipEnd parentEnd = rel.getParentEnd();
		RelationshipEnd childEnd = rel.getChildEnd();
		Entity parentEntity = parentEnd.getEntity();
		Entity childEntity = childEnd.getEntity();
		
		//if necessary, create a relationship end element, 
		//otherwise set up the relationship end element info. 
		boolean genParentEndElm = false;
		boolean genChildEndElm = false;
		// Identifying relationships ignore the property: the checks below give them a parent end
		// element and never a child end element.
		if (! isIdentifying) {
			String pvp = parentEnd.getVerbPhrase();
			String cvp = childEnd.getVerbPhrase();
			// The property must be present and hold an Integer. 0 gives both ends an element, 1
			// gives one to each end with a non-empty verb phrase, 2 gives one to the parent end
			// only and 3 to the child end only; any other value gives none.
			int gne = ((Integer)context.getPropertyValue("generateNestedElement")).intValue();
			if (gne == 0) {
				genParentEndElm = true;
				genChildEndElm = true;
			} else if (gne == 1) {	 
				if ((pvp != null) && ! pvp.equals("")) 
					genParentEndElm = true;
				if ((cvp != null) && ! cvp.equals(""))
					genChildEndElm = true;
			} else if (gne == 2) {
				genParentEndElm = true;
			} else if (gne == 3) {
				genChildEndElm = true;
			} 
		} 
		if (isIdentifying || genParentEndElm) {
			parentEndElm = XSDFactory.eINSTANCE.createXSDElementDeclaration();
			String endElmName;
			String vp = parentEnd.getVerbPhrase();
			// With no verb phrase, the name is "_" plus the child entity's name, with "_1", "_2"
			// and so on appended while checkEndElementName reports it taken on the parent entity;
			// for example, if "_Order" is taken the name becomes "_Order_1". The chosen name is
			// recorded in SessionManager against the parent entity.
			if ((vp == null) || vp.equals("")) {
				String eln = "_" + childEntity.getName();
				endElmName = eln;
				int i = 1;
				while (ModelUtility.checkEndElementName(parentEntity, endElmName)) {
					endElmName = eln + "_" + i;
					i++;	
				}
				SessionManager.getInstance().setEndElementName(parentEntity, endElmName);
			} else {
				endElmName = vp;	
			}
			// Both verb phrases and generated names go through getXmlName before being set.
			endElmName = ModelUtility.getXmlName(endElmName);
			parentEndElm.setName(endElmName);
		}
		if (! isIdentifying && genChildEndElm) {
			childEndElm = XSDFactory.eINSTANCE.createXSDElementDeclaration();
			String endElmName;
			String vp = childEnd.getVerbPhrase();
			// Mirrors the parent case, with the parent entity's name as the stem and uniqueness
			// checked on the child entity.
			if ((vp == null) || vp.equals("")) {
				String eln = "_" + parentEntity.getName();
				endElmName = eln;
				int i = 1;
				while (ModelUtility.checkEndElementName(childEntity, endElmName)) {
					endElmName = eln + "_" + i;
					i++;	
				}
				SessionManager.getInstance().setEndElementName(childEntity, endElmName);
			} else {
				endElmName = vp;
			}
			endElmName = ModelUtility.getXmlName(endElmName);
			childEndElm.setName(endElmName);
		}
		
		boolean isParentEnd = true;
		String parentEntName = ModelUtility.getXmlName(parentEntity.getName());
		// Entity elements are looked up by the XML form of the entity name. If one is not found,
		// the end element, its entity, the relationship and the opposite end element are handed to
		// SessionManager instead of being attached now.
		XSDElementDeclaration parentEntityElm = ModelUtility.findElement(parentEntName);
		if (isIdentifying || genParentEndElm) {
			if (parentEntityElm != null) {
				ModelUtility.addRelationshipEndElement(parentEndElm, parentEntityElm, rel, isParentEnd);  
			} else {
				SessionManager.getInstance().setRelEndElementInfo(parentEndElm, parentEntity, rel, childEndElm, isParentEnd);  
			}
		}	
		isParentEnd = false;
		String childEntName = ModelUtility.getXmlName(childEntity.getName());
		XSDElementDeclaration childEntityElm = ModelUtility.findElement(childEntName);
		if (! isIdentifying && genChildEndElm) {
			if (childEntityElm != null) {
				ModelUtility.addRelationshipEndElement(childEndElm, childEntityElm, rel, isParentEnd);  
			} else {
				SessionManager.getInstance().setRelEndElementInfo(childEndElm, childEntity, rel, parentEndElm, isParentEnd);  
			}
		}
		
		// These calls run for every relationship, so parentEndElm and childEndElm may each be null
		// here, depending on which ends were generated.
		ModelUtility.setInverseVP(parentEndElm, childEnd.getVerbPhrase());
		ModelUtility.setInverseOf(parentEndElm, childEndElm);
		// Types are only set when both entity elements were found; otherwise no type is set on
		// either end element.
		if (childEntityElm != null & parentEntityElm != null) {
			if (isIdentifying || genParentEndElm) {
				// The parent end element is typed with the child entity's type. A directive is
				// added when that type's schema is not the end element's own schema.
				XSDSchema sch = parentEndElm.getSchema();
				XSDSchema refSch = childEntityElm.getSchema();
				if (refSch != sch)
					ModelUtility.addSchemaDirective(sch, refSch);
				parentEndElm.setTypeDefinition(childEntityElm.getType());
			}
			if (! isIdentifying && genChildEndElm) {
				XSDSchema sch = childEndElm.getSchema();
				XSDSchema refSch = parentEntityElm.getSchema();
				if (refSch != sch)
					ModelUtility.addSchemaDirective(sch, refSch);
				childEndElm.setTypeDefinition(parentEntityElm.getType());
			}
		}	
		
		System.out.println("LdmToXsd.relationship.rule is executed " + "on Relationship: " + rel.getName()
				+ ", parentEnd: " + parentEnd.getVerbPhrase()
				+ ", childEnd: " + childEnd.getVerbPhrase()
				+ ", parentEntity: " + parentEntity.getName()
				+ ", childEntity: " + childEntity.getName());
		// The generated elements are reached through the entity elements or SessionManager, so the
		// context's existing target is returned unchanged.
		return context.getTarget();
	}
}
