/*
 * Copies a source relationship into the target model and re-points the copy's two ends at the
 * target entities. The parent end gets the target parent entity and its primary key. The child end
 * gets the target child entity, which also becomes the copy's owning entity, plus the target
 * foreign key whose name matches the source one. When SessionManager has no target entity for a
 * side, that end is passed to setDldmRelationshipInfo with both source ends instead. The
 * constructors limit the rule to relationship elements.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The transform rule to create a DLDM relationship
 */
public class RelationshipRule extends AbstractRule {
    public static final String ID= "LdmToDldm.relationship.rule"; //$NON-NLS-1$
    public static final String NAME= "Relationship Rule"; //$NON-NLS-1$
	
	public RelationshipRule() {
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getRelationship()));
	}
	
	public RelationshipRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getRelationship()));
	}

	@Override
        protected Object createTarget(ITransformContext context) {		
		Relationship rel = (Relationship) context.getSource();
		
		// EMF's copy leaves references to objects outside the copied relationship pointing into
		// the source model, which is why both ends are re-pointed below.
		Relationship dldmRel = (Relationship) EcoreUtil.copy(rel);
		
		ModelUtility.createURL(dldmRel, rel);
		ModelUtility.createDLDMTraceability(dldmRel, rel);

		RelationshipEnd parentEnd = rel.getParentEnd();
		RelationshipEnd childEnd = rel.getChildEnd();
		Entity parentEnt = parentEnd.getEntity();
		Entity childEnt = childEnd.getEntity();
		
		RelationshipEnd parentDldmEnd = dldmRel.getParentEnd();
		RelationshipEnd childDldmEnd = dldmRel.getChildEnd();
		
		// parent
		Entity parentDldmEnt = SessionManager.getInstance().getDldmEntity(parentEnt);
		if (parentDldmEnt != null) {
			parentDldmEnd.setEntity(parentDldmEnt);
			parentDldmEnd.setKey(parentDldmEnt.getPrimaryKey());
		} else {
			// The trailing true marks this as the parent end; the child-side call below passes
			// false for the same method.
			SessionManager.getInstance().setDldmRelationshipInfo(parentDldmEnd, parentEnt, parentEnd, childEnd, true);
		}
		
		// child
		Entity childDldmEnt = SessionManager.getInstance().getDldmEntity(childEnt);
		if (childDldmEnt != null) {
			dldmRel.setOwningEntity(childDldmEnt);
			childDldmEnd.setEntity(childDldmEnt);
			// The source child end's key is cast to ForeignKey, so any other kind of key there
			// fails with a ClassCastException.
			ForeignKey fk = (ForeignKey) childEnd.getKey();
			if (fk != null) {
				String fkName = fk.getName();
				Iterator iter = childDldmEnt.getForeignKeys().iterator();
				// If no copied foreign key has a matching name, this stays null and the child
				// end's key is set to null.
				ForeignKey dldmFk = null;
				// Find the copied foreign key with the same name
				while (iter.hasNext()) {
					ForeignKey candidate = (ForeignKey) iter.next();
					if (candidate.getName().equals(fkName)) {
						dldmFk = candidate;
						break;
					}
				}
				childDldmEnd.setKey(dldmFk);
			}
		} else {
			SessionManager.getInstance().setDldmRelationshipInfo(childDldmEnd, childEnt, parentEnd, childEnd, false);
		}
        
        System.out.println("LdmToDldm.relationship.rule" + " is executed on Relationship: " +rel.getName()+
        		", parentEnd: "+parentEnd.getVerbPhrase()+
        		", childEnd: "+childEnd.getVerbPhrase()+
        		", parentEnt: "+parentEnt.getName()+
        		", childEnt: "+childEnt.getName());
        
        // The context's existing target is returned, not the copy.
        return context.getTarget();
		
	}

}
