/*
 * Reconnects each relationship end recorded in SessionManager to the D-LDM entities built from the
 * source entities. A parent end is pointed at the mapped parent entity and its primary key. A
 * child end makes the mapped child entity the relationship's owner and takes that entity's foreign
 * key with the matching name. When no D-LDM entity is mapped for the end's entity, the end is left
 * unchanged.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

public class DldmRelationshipRule extends AbstractRule {

	public final static String ID = "LdmToMdm.dldmRelationship.rule";

	public final static String NAME = "D-LDM Relationship Rule";

	public DldmRelationshipRule() {
		super(ID, NAME);
	}

	public DldmRelationshipRule(String id, String name) {
		super(id, name);
	}
	
	protected Object createTarget(ITransformContext context) throws Exception {
		RelationshipEnd dldmEnd;
		Entity ent;
		RelationshipEnd childEnd;
		boolean isParentEnd;
		
		// Every getter takes the same index i, so together they describe one recorded end.
		for (int i=0;i<SessionManager.getInstance().getDldmRelationshipInfoNum();i++){
			dldmEnd=SessionManager.getInstance().getDldmRelationshipEnd(i);
			ent=SessionManager.getInstance().getEndEntity(i);
			SessionManager.getInstance().getParentEnd(i);
			childEnd=SessionManager.getInstance().getChildEnd(i);
			isParentEnd=SessionManager.getInstance().getIsParentEnd(i);
			
			if (isParentEnd){
				Entity parentDldmEnt=SessionManager.getInstance().getDldmEntity(ent);
				if (parentDldmEnt!=null){
					dldmEnd.setEntity(parentDldmEnt);
					dldmEnd.setKey(parentDldmEnt.getPrimaryKey());
				}
			}

			else {
				Entity childDldmEnt=SessionManager.getInstance().getDldmEntity(ent);
				if (childDldmEnt!=null){
					dldmEnd.getRelationship().setOwningEntity(childDldmEnt);
					dldmEnd.setEntity(childDldmEnt);
					// Find the D-LDM foreign key with the same name as the child end's key
					String fkName=childEnd.getKey().getName();
					// Matching is by name only. If no name matches, fk stays null.
					Iterator iter=childDldmEnt.getForeignKeys().iterator();
					ForeignKey fk=null;
					while (iter.hasNext()){
						ForeignKey candidate=(ForeignKey)iter.next();
						if(candidate.getName().equals(fkName)){
							fk=candidate;
							break;
						}
					}
					
					dldmEnd.setKey(fk);
				}
			}
			
			System.out.println(ID+" is executed on entity: "+ent.getName()+", dldmEnd: "+dldmEnd.getName());
		}
		
		return null;
	}
}
