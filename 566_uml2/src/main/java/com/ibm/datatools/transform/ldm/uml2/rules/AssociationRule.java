/*
 * Attaches the association ends recorded in SessionManager to the classes built from entities:
 * each indexed entry gives an end property, the two relationship ends and the entity whose class
 * should own the property. When both member ends of an association have owning classes, each end
 * is typed by the opposite class, the association is placed in a package chosen from both classes,
 * and stereotypes and documentation are copied from the relationship. It produces no target
 * element and returns null.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;

public class AssociationRule extends AbstractRule
{
	
	public static final String ID = "LdmToUml.association.rule";
	public static final String NAME = "Association Rule";

	public AssociationRule()
	{
		super(ID, NAME);
	}

	public AssociationRule(String id, String name)
	{
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception
	{	
		HashSet fixedAssocSet = new HashSet();
		for (int i = 0; i < SessionManager.getInstance().getAssociationInfoNum(); i++)
		{
			Property assocEnd = SessionManager.getInstance().getAssocEnd(i);
			RelationshipEnd parentEnd = SessionManager.getInstance().getParentEnd(i);
			RelationshipEnd childEnd = SessionManager.getInstance().getChildEnd(i);
			Association assoc = assocEnd.getAssociation();
			Entity ent = SessionManager.getInstance().getEndEntity(i);
			// Classes are looked up by entity name only; when none is found the end stays
			// unattached and the association is not typed for this entry.
			org.eclipse.uml2.uml.Class cls = ModelUtility.findClass(ent.getName());
			
			if (cls != null) {
				cls.getOwnedAttributes().add(assocEnd);
				
				// each member end is typed by the class owning the opposite end
				Property parentProp = (Property)assoc.getMemberEnds().get(0);				
				org.eclipse.uml2.uml.Class parentCls = (org.eclipse.uml2.uml.Class)parentProp.getOwner();
				
				Property childProp = (Property)assoc.getMemberEnds().get(1);
				org.eclipse.uml2.uml.Class childCls = (org.eclipse.uml2.uml.Class)childProp.getOwner();
				
				// Ends are typed crosswise: with end 0 owned by class A and end 1 owned by class
				// B, end 0 gets type B and end 1 gets type A.
				if((parentCls != null) & (childCls != null)) {
					parentProp.setType(childCls);
					childProp.setType(parentCls);
				
					org.eclipse.uml2.uml.Package umlPkg = ModelUtility.getOwningPackage(parentCls, childCls);
					if (umlPkg != null) umlPkg.getPackagedElements().add(assoc);
					
					ModelUtility.setRelationshipStereotypes(parentEnd, childEnd, assoc);
					ModelUtility.createDocumentation(assoc, parentEnd.getRelationship());
				}
				// The set holds each association once even when entries for both of its ends are
				// processed.
				fixedAssocSet.add(assoc);
			}			
			System.out.println("LdmToUml.association.rule is executed on entity: " + ent.getName() + ", assocEnd: " + assocEnd.getName() + 
					", parentEnd: " + ((Property)assoc.getMemberEnds().get(0)).getName() + 
					", childEnd: " + ((Property)assoc.getMemberEnds().get(1)).getName());
		}
		
		for (Iterator relIterator = fixedAssocSet.iterator(); relIterator.hasNext();) 
		{
			Object relObj = relIterator.next();
			Association assoc = (Association)relObj;
			Property parentEnd = (Property)assoc.getMemberEnds().get(0);
			parentEnd.getOwner();
		}
						
		return null;
	}
}
