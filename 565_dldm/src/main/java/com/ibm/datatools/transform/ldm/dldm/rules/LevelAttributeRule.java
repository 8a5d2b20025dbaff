/*
 * Completes the level structure of the dimensional model in two passes over session lists. First,
 * level attributes are added to each entity in DldmEntityList that ModelUtility treats as a
 * dimension. Then each LevelAttribute in LevelAttributeList is repointed from its source attribute
 * to the attribute with the same name on the dimensional entity with the same name.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

/**
 * The rule to merge the level attributes
 * The same rule will be executed for all the dimensions, so, no need to return one model to the executed rule
 */
public class LevelAttributeRule extends AbstractRule {
	public static final String ID = "LdmToDldm.levelAttribute.rule"; //$NON-NLS-1$
	public static final String NAME  = "LevelAttribute Rule"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public LevelAttributeRule() {
		super(ID, NAME);
	}
	
	public LevelAttributeRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {

		// Every element is cast to Entity, so the list must hold only entities.
		for( Iterator iter = SessionManager.getInstance().DldmEntityList.iterator(); iter.hasNext(); ) {
			Entity dldmEnt = (Entity)iter.next();
			
			if( ModelUtility.isDimensionEntity(dldmEnt)) {
				ModelUtility.addLevelAttributes(dldmEnt);
			}
		}
		
		// For example, a level attribute on source Customer.Region is repointed to attribute
		// "Region" of the dimensional entity named "Customer".
		for( Iterator lvlAttIter = SessionManager.getInstance().LevelAttributeList.iterator(); lvlAttIter.hasNext(); ) {
			LevelAttribute lvlAtt = (LevelAttribute)lvlAttIter.next();
			Attribute att = (Attribute)lvlAtt.getSQLObject();
			String attName = att.getName();
			String entName = att.getEntity().getName();
			Entity dldmEnt = ModelUtility.findDldmEntity( entName );
			Attribute dldmAtt = ModelUtility.findAttribute( dldmEnt, attName );
			lvlAtt.setSQLObject(dldmAtt);
		}
		
		System.out.println("LdmToDldm.levelAttribute.rule is executed"); //$NON-NLS-1$
		return null;
	}

}
