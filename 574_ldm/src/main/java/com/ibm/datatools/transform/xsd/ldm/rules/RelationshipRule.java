/*
 * Binds the relationship ends recorded in the session to the entities built from their XSD complex
 * type or element declaration. For each record index the session supplies an end, whether it is
 * the parent end, and the source type, with the complex type taking precedence. A found entity is
 * set on the end. A parent end also gets that entity's primary key, while a child end makes the
 * entity the relationship's owner. A missing entity empties the whole relationship. A second pass
 * over the relationships that bound at least one end detaches any whose first end still has no
 * entity.
 */
package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

public class RelationshipRule extends AbstractRule {
    public static final String ID = "XsdToLdm.relationship.rule";
    public static final String NAME = "Relationship Rule";
    
    public RelationshipRule() {
    	super(ID, NAME);        
    }
    
    public RelationshipRule(String id, String name) {
		super(id, name);        
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		// The set holds each relationship once even when both of its ends resolve, so the second
		// pass checks it a single time.
		Set fixedRelSet = new HashSet();
		
		for(int i=0; i<SessionManager.getInstance().getRelationshipInfoNum(); i++) {
			RelationshipEnd relEnd = SessionManager.getInstance().getRelationshipEnd(i);
			Relationship rel = relEnd.getRelationship();
			boolean isParentEnd = SessionManager.getInstance().getIsParentEnd(i);
			XSDComplexTypeDefinition ct = SessionManager.getInstance().getEndComplexType(i);
			XSDElementDeclaration ed = SessionManager.getInstance().getEndElementDeclaration(i);
			XSDSchema xsd;
			// When ct is null the element declaration is used, so each record must supply at least
			// one of the two.
			if(ct!=null)
				xsd = ct.getSchema();
			else
				xsd = ed.getSchema();
			
			String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
			String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);
			
			Entity ent = null;
			if(ct!=null)
				ent = ModelUtility.findEntity(ct.getName(), xsdQname);
			else
				ent = ModelUtility.findEntity(ed.getName(), xsdQname);
			
			if(ent!=null){
		        // set entity for data relationship end
			    relEnd.setEntity(ent);
			    if(isParentEnd)			    	// for parent end, need to set key
			    	relEnd.setKey(ent.getPrimaryKey());
			    else					    	// for child end, need to set owning entity
			        rel.setOwningEntity(ent);
			    
			    // add data relationship to fixed relationship set
				fixedRelSet.add(rel);
			}
			else {
				// A single unresolved end clears the owner, the parent key and the entities on
				// both ends. A record for the other end that comes later in the loop can still
				// re-bind that end.
				rel.setOwningEntity(null);
				rel.getParentEnd().setEntity(null);
				rel.getParentEnd().setKey(null);
				rel.getChildEnd().setEntity(null);
			}
				
			// The message is printed only for ends that were bound, because it reads the entity's
			// source name.
			if(ent!=null) {
				String name;
				if(ct!=null)
					name = ct.getName();
				else
					name = ed.getName();
				// Assumes end 0 is the parent and end 1 the child; the child end may not have an
				// entity yet.
				System.out.println(ID + " is executed on ComplexType / Element: " + name + 
							", relEnd: " + relEnd.getVerbPhrase() + 
							", parentEnd: " + ((RelationshipEnd)rel.getRelationshipEnds().get(0)).getVerbPhrase() + 
							", childEnd: " + ((RelationshipEnd)rel.getRelationshipEnds().get(1)).getVerbPhrase() +
							", childEnt: " + (((RelationshipEnd)rel.getRelationshipEnds().get(1)).getEntity() == null ? null :
								((RelationshipEnd)rel.getRelationshipEnds().get(1)).getEntity().getName()));
			}
		}		

		// Example: if the child record resolves but no record ever binds the parent, the child
		// still holds an entity and owns the relationship. This loop then removes both.
		for(Iterator relIterator = fixedRelSet.iterator(); relIterator.hasNext(); ) {
			Object relObj = relIterator.next();
			Relationship rel = (Relationship)relObj;
			
			// detach the relationship when its parent end has no entity
			RelationshipEnd parentEnd = (RelationshipEnd)rel.getRelationshipEnds().get(0);
			
			if(parentEnd.getEntity()==null) {
				rel.setOwningEntity(null);
				rel.getChildEnd().setEntity(null);
			}
		}
		
        return null;
    }
}
