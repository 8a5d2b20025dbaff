/*
 * Builds a UML Association for a single logical Relationship, which the accept condition set in
 * both constructors enforces. Each relationship end becomes a navigable owned end named by its
 * verb phrase. That end is moved into its entity's class when the class is found by name;
 * otherwise it is queued in SessionManager as association info. The ends are typed, the
 * association is placed in a package, and stereotypes and documentation are added only when both
 * classes are found. The context's existing target is returned, not the new association.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * The rule creates an UML Association from a Relationship.
 */
public class RelationshipRule extends AbstractRule {

    // Unique Identifier of the transformation rule
    public static final String ID = "LdmToUml.relationship.rule"; //$NON-NLS-1$

    // Name of the transformation rule
    public static final String NAME = "Relationship Rule"; //$NON-NLS-1$

    /**
     * Basic rule constructor.
     */
    public RelationshipRule() {
	super(ID, NAME);
	// The condition limits the rule to Relationship sources, and the cast in createTarget relies
	// on it.
	this.setAcceptCondition(new IsElementKindCondition(
		LogicalDataModelPackage.eINSTANCE.getRelationship()));
    }

    /**
     * Basic rule constructor.
     */
    public RelationshipRule(String id, String name) {
	super(id, name);
	this.setAcceptCondition(new IsElementKindCondition(
		LogicalDataModelPackage.eINSTANCE.getRelationship()));
    }

    /**
     * Definition of the rule behavior.
     */
    @SuppressWarnings("nls")
    protected Object createTarget(ITransformContext context) {

	Relationship rel = (Relationship) context.getSource();
	RelationshipEnd parentEnd = rel.getParentEnd();
	RelationshipEnd childEnd = rel.getChildEnd();
	Entity parentEnt = parentEnd.getEntity();
	// The child entity is the child end's entity.
	Entity childEnt = childEnd.getEntity();

	Association assoc = UMLFactory.eINSTANCE.createAssociation();
	assoc.setName(rel.getName());

	// Both ends are created with no name and no type; the name is set right after, and the type is
	// set only when both classes are found.
	Property parentProp = assoc.createNavigableOwnedEnd(null, null);
	parentProp.setName(parentEnd.getVerbPhrase());

	Property childProp = assoc.createNavigableOwnedEnd(null, null);
	childProp.setName(childEnd.getVerbPhrase());

	assoc.getMemberEnds().add(parentProp);
	assoc.getMemberEnds().add(childProp);
	org.eclipse.uml2.uml.Class parentCls = ModelUtility
		.findClass(parentEnt.getName());
	if (parentCls != null) {

	    // In EMF a contained object has only one container, so adding the property to the class's
	    // attributes takes it out of the association's owned ends; it stays a member end, so the
	    // end becomes owned by the class.
	    parentCls.getOwnedAttributes().add(parentProp);
	} else {
	    // When the class is not found, the end is queued with both RelationshipEnds, so the code
	    // that resolves it later has the same end data that setAssociationType gets here.
	    SessionManager.getInstance().setAssociationInfo(parentProp,
		    parentEnt, parentEnd, childEnd);
	}

	org.eclipse.uml2.uml.Class childCls = ModelUtility
		.findClass(childEnt.getName());
	if (childCls != null) {

	    childCls.getOwnedAttributes().add(childProp);
	} else {
	    SessionManager.getInstance().setAssociationInfo(childProp, childEnt,
		    parentEnd, childEnd);
	}

	// This runs for every relationship, including those whose ends were queued because a class was
	// missing.
	ModelUtility.setAssociationType(assoc, parentProp, childProp, rel,
		parentEnd, childEnd);

	// The non-short-circuit & gives the same result as && here, since both sides are plain null
	// checks. Each end is typed by the opposite class: the end held by the parent class points to
	// the child class, and the reverse.
	if (parentCls != null & childCls != null) {
	    parentProp.setType(childCls);
	    childProp.setType(parentCls);
	    org.eclipse.uml2.uml.Package umlPkg = 					ModelUtility.getOwningPackage(parentCls, childCls);
	    // If no owning package is found, the association is not added to any package.
	    if (umlPkg != null) {
		umlPkg.getPackagedElements().add(assoc);
	    }
	    ModelUtility.setRelationshipStereotypes(parentEnd, childEnd, assoc);
	    
	    ModelUtility.createDocumentation(assoc, rel);
	}

	System.out.println("LdmToUml.relationship.rule is executed on Relationship: "
			+ rel.getName()
			+ ", parentEnd: "
			+ parentEnd.getVerbPhrase()
			+ ", childEnd: "
			+ childEnd.getVerbPhrase()
			+ ", parentEnt: "
			+ parentEnt.getName()
			+ ", childEnt: " + childEnt.getName());
	// The rule returns the context's target unchanged; the association reaches the model only
	// through the package or class additions above.
	return context.getTarget();
    }

}
