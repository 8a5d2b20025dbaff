/*
 * Recreates generalizations in the dimensional model from indexed session records, where each
 * index i supplies a dimensional subtype entity, the source supertype and the source
 * generalization. The supertype is found in the dimensional model by name. When it is found, the
 * generalization is copied, linked back to its source by URL and traceability, added to the
 * dimensional entity and pointed at the dimensional supertype and at a foreign key with the same
 * name.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The rule to merge the Generalization.
 */
public class GeneralizationRule extends AbstractRule {
	public static final String ID = "LdmToDldm.generalization.rule"; //$NON-NLS-1$
	public static final String NAME  = "Generalization Rule"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public GeneralizationRule() {
		super(ID, NAME);
	}
	
	public GeneralizationRule(String id, String name) {
		super(id, name);
	}

	/**
	 * The three session lookups share the index i, so the session lists have to stay parallel.
	 */
	protected Object createTarget(ITransformContext context) throws Exception {
		for( int i = 0; i < SessionManager.getInstance().getGeneralizationInfoNum(); i++ ) {
			// the entity in dldm model
			Entity dldmEnt = SessionManager.getInstance().getDldmEntity(i);
			// the super entity
			Entity superEnt = SessionManager.getInstance().getSuperEntity(i);
			// the generalization
			Generalization gen = SessionManager.getInstance().getGeneralization(i);
			
			// find the same entity in dldm model
			Entity dldmSuperEnt = ModelUtility.findDldmEntity( superEnt.getName() );
			// When no dimensional entity has the supertype's name, nothing is created for this
			// index, but the log line still prints.
			if( dldmSuperEnt != null ) {
				// EcoreUtil.copy keeps references to objects outside the copy pointing at the
				// source model, so the supertype and foreign key are reset below.
				Generalization dldmGen = (Generalization)EcoreUtil.copy(gen);
		    	ModelUtility.createURL(dldmGen, gen);
		    	ModelUtility.createDLDMTraceability(dldmGen, gen);

		    	dldmEnt.getGeneralizations().add(dldmGen);
		    	dldmGen.setSupertype(dldmSuperEnt);
		    	
		    	// The search looks at the dimensional subtype's foreign keys and stops at the
		    	// first name match.
		    	ForeignKey fk = gen.getForeignKey();
		    	if( fk != null ) {
		    		String fkName = fk.getName();
		    	
		    		// If no key matches the name, null is what gets set.
		    		Iterator iter = dldmEnt.getForeignKeys().iterator();
		    		ForeignKey dldmFk = null;
			    	while( iter.hasNext() ) {
			    		ForeignKey candidate = (ForeignKey)iter.next();
			    		if( candidate.getName().equals(fkName)) {
			    			dldmFk = candidate;
			    			break;
			    		}
			    	}
			    	
		    		dldmGen.setForeignKey(dldmFk);
		    	}
			}
			
			System.out.println("LdmToDldm.generalization.rule is executed on LDM Entity: " + dldmEnt.getName() ); //$NON-NLS-1$
		}
		return null;		
	}		
}
