/*
 * For every entity in every session package, collects the entity's identifying relationships and
 * passes each of them to ModelUtility.mergeRelationships. Collection is done per entity, and the
 * list is emptied afterwards.
 */
package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RelationshipsMergeRule extends AbstractRule {
    public static final String ID = "XsdToLdm.relationshipsMerge.rule";
    public static final String NAME = "Relationships Merge Rule";
    
    public RelationshipsMergeRule() {
    	super(ID, NAME);
    }
    
    public RelationshipsMergeRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		List irList = new ArrayList();
		
		for(int i=0; i<SessionManager.getInstance().getPackageNum(); i++) {
			com.ibm.db.models.logical.Package ldmPkg = SessionManager.getInstance().getPackage(i);
	    	for (Iterator contentIterator = ldmPkg.getContents().iterator(); contentIterator.hasNext(); ) {
				Object object = contentIterator.next();
				if (object instanceof Entity){
					Entity ent = (Entity)object;
					// get all identifying relationship from current entity and store them in list
					for (Iterator relIterator = ent.getRelationships().iterator(); relIterator.hasNext(); ) {
						Object relObj = relIterator.next();
						Relationship rel = (Relationship) relObj;						
						// Non-identifying relationships are never passed to the merge.
						if(rel.isIdentifying())
							irList.add(rel);
					}
					
					// The merge calls run only after the iteration over ent.getRelationships() has
					// ended, so none of them happens while that iterator is open.
					for(Iterator irIterator = irList.iterator(); irIterator.hasNext(); ) {
						Object relObj = irIterator.next();
						Relationship rel = (Relationship)relObj;
						
						ModelUtility.mergeRelationships(rel);			
					}
					
					// Clearing the list here keeps one entity's relationships from being merged
					// again while the next entity is processed.
					irList.clear();
				}
			}
		}
		
        System.out.println(ID + " is executed");
        // Like the other rules, this one returns no target and acts only on the shared model.
        return null;
    }
}
