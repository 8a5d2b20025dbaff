/*
 * Completes the relationships that earlier rules queued on the session. Each queued entry is a set
 * of parallel values read with the same index: the relationship, the child entity, the parent
 * relationship end, the parent entity name and the foreign key. For each entry it resolves the
 * parent entity and names the relationship. It then builds the join expression from the foreign
 * key and adds the relationship to the namespace that owns both entities.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datatools.multidimensional.util.MDMModelUtil;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Rule to transform Relationship
 */
public class MdmRelationshipRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.mdmRelationship.rule"; //$NON-NLS-1$
	
	/**
	 * Rule Name
	 */
	public static final String NAME = "MDM Relationship Rule"; //$NON-NLS-1$

	public MdmRelationshipRule() {
		super(ID, NAME);
	}
	
	public MdmRelationshipRule(String id, String name) {
		super(id, name);
	}

	@Override
	protected Object createTarget(ITransformContext context) throws Exception {

		Relationship mdmRel;
		Entity childMdmEnt; 
		RelationshipEnd parentMdmEnd;
		String schName;
		String pmeName;
		ForeignKey fk;
		Entity parentMdmEnt;
		
		// All getters use the same index i, so the session must keep these per-relationship lists
		// aligned.
		for (int i = 0; i < SessionManager.getInstance().getMdmRelationshipInfoNum(); i++) {
			mdmRel = SessionManager.getInstance().getMdmRelationship(i);
			childMdmEnt = SessionManager.getInstance().getChildMdmEntity(i);
			parentMdmEnd = SessionManager.getInstance().getParentMdmRelationshipEnd(i);
			pmeName = SessionManager.getInstance().getParentMdmEntityName(i);
			fk= SessionManager.getInstance().getForeignKey(i);
			
			Table parentTab = ModelUtility.referencedTable(fk);
			// The parent is searched by name within the schema of the table the foreign key
			// references, so same-named tables in different schemas stay distinct.
			schName= ModelUtility.getSchemaName(parentTab.getSchema());
			parentMdmEnt = ModelUtility.findMdmEntity(pmeName, schName);
			
			// If no parent entity is found, the relationship stays unnamed and is never added to a
			// namespace.
			if (parentMdmEnt != null) {
				parentMdmEnd.setRefObject(parentMdmEnt);
				String refobj = MDMModelUtil.getQualifiedName(parentMdmEnt);
				parentMdmEnd.setRefobj(refobj);
				
				if ((parentMdmEnt != null) & (childMdmEnt != null)) {	// only complete relationships are added
					// A parent ORDERS and a child ORDER_LINES give the name "ORDERS <-->
					// ORDER_LINES".
					String relName = parentMdmEnt.getName() + " <--> " + childMdmEnt.getName(); //$NON-NLS-1$
					mdmRel.setName(relName);
					
					Expression exp = ModelUtility.createMdmRelationshipExpression(parentMdmEnt, childMdmEnt, fk);
					mdmRel.setExpression(exp);
					
					Namespace namespace = MDMModelUtil.getSuperOwningNamespace(parentMdmEnt, childMdmEnt);
					// The relationship is added only when a namespace owning both entities is
					// found; otherwise it stays detached.
					if (namespace != null) {
						namespace.getRelationship().add(mdmRel);
					}
				}
			}
		}

		System.out.println(ID + " is executed"); //$NON-NLS-1$
		return null;
	}
}
