package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;

/**
 * The rule to merge the Key Inheritance and Migration.
 */
public class KeyInheritanceMigrationRule extends AbstractRule {
	public static final String ID = "LdmToDldm.keyInheritanceMigration.rule"; //$NON-NLS-1$
	public static final String NAME  = "Key Inheritance / Migration Rule"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public KeyInheritanceMigrationRule() {
		super(ID, NAME);
	}
	
	public KeyInheritanceMigrationRule(String id, String name) {
		super(id, name);
	}

	
    /**
     * Propagates keys down generalizations and specific relationships until nothing new is
     * produced, then removes the temporary marker annotations.
     */
    protected Object createTarget(ITransformContext context) throws Exception {
    	// The list of Generalization / Relationship for the Key migration / inheritance
		List migrationList = new ArrayList();
		List newMigrationList = new ArrayList();

		List genList = new ArrayList();
		List spRelList = new ArrayList();

		List srcEntList = new ArrayList();

        
        for( Iterator contentIterator = SessionManager.getInstance().DldmEntityList.iterator(); contentIterator.hasNext(); ) {
        	Object object = contentIterator.next();
        	if( object instanceof Entity ) {
        		Entity ent = (Entity)object;
        		for( Iterator genIterator = ent.getGeneralizations().iterator(); genIterator.hasNext(); ) {
        			Object genObj = genIterator.next();
        			Generalization gen = (Generalization)genObj;
        			
        			// add the Generalization to a list. This list will be used to clear the Temporary EAnnotation
        			genList.add(gen);
        			
        			// In the LDM model, The super entity and the Key inheritance / key migration has finished
        			// Needs to verify if the Key in the relationship is non-unique Key
        			if( ModelUtility.readyToInheritKeys(gen) ) {
        				// Add the Generalization that can migrate keys into the migrationList
        				migrationList.add(gen);
        			}
        		}
        		
        		for( Iterator relIterator = ent.getRelationships().iterator(); relIterator.hasNext(); ) {
        			Object relObj = relIterator.next();
        			Relationship rel = (Relationship)relObj;

        			// add the specific relationships into the list
        			if( !rel.isNonSpecific() ) {
        				spRelList.add(rel);
        				
        				// In the LDM model, The super entity and the Key inheritance / key migration has finished
        				// Needs to verify if the Key in the relationship is non-unique Key
        				if( ModelUtility.readyToMigrateKeys(rel) ) {
        					// Add the relationship that can migrate keys into the migrationList
        					migrationList.add(rel);
        				}
        			}
        		}
        	}
        }
        
    	// Each pass handles the current list; elements produced by a pass become the next list.
    	// The loop ends on a pass that produces nothing new.
    	while(true) {
    		for (Iterator iter = migrationList.iterator(); iter.hasNext(); ) {
    			Object obj = iter.next();
    			if( obj instanceof Generalization ) {
    				Generalization gen = (Generalization)obj;
        			// check if the Key inheritance operation is performed
        			if(gen.getEAnnotation("KeyMigrated") != null ) { //$NON-NLS-1$
        				continue;
        			}

        			Entity parentEnt = gen.getSupertype();
        			Entity childEnt = gen.getSubtype();
        			
	        		ModelUtility.inheritKey( parentEnt.getPrimaryKey(), childEnt, gen);

	    			// flag the Generalization that the Key inheritance operation has been performed
        			gen.addEAnnotation("KeyMigrated"); //$NON-NLS-1$
	    			
	    			// Keys that now reach the child entity can make its own outgoing links ready,
	    			// so they are collected for the next pass.
	    			newMigrationList = ModelUtility.getNewMigrationList(newMigrationList, childEnt);
    			}
    			else {
    				Relationship rel = (Relationship)obj;
        			// check if the Key migration operation is performed
        			if(rel.getEAnnotation("KeyMigrated") != null ) { //$NON-NLS-1$
        				continue;
        			}
        			
        			Entity parentEnt = rel.getParentEnd().getEntity();
        			Entity childEnt = rel.getChildEnd().getEntity();
        			
	        		ModelUtility.migrateKey( parentEnt.getPrimaryKey(), childEnt, rel, context);

	    			// flag the relationship that the Key migration operation has been performed
        			rel.addEAnnotation("KeyMigrated"); //$NON-NLS-1$

	    			newMigrationList = ModelUtility.getNewMigrationList(newMigrationList, childEnt);
    			}
    		}
    		
    		// if no new Generalization / Relationship is generated due to the inheritance / migration, key inheritance / migration job is completed
    		if( newMigrationList.size() <= 0 ) {
	    		break;
    		}
    		
    		// clear all items in the migrationList
    		// copy the new migration list into the migration list for the further processing.
    		migrationList.clear();
    		migrationList.addAll(newMigrationList);
    		newMigrationList.clear();
    	}

    	// The markers are removed only from elements recorded before the loop, so elements seen
    	// for the first time inside the loop keep their annotation.
    	for( Iterator iter = genList.iterator(); iter.hasNext(); ) {
    		Generalization gen = (Generalization)iter.next();
    		EAnnotation ea = gen.getEAnnotation("KeyMigrated"); //$NON-NLS-1$
			List eas = gen.getEAnnotations();
			eas.remove(ea);
    	}

    	for( Iterator iter = spRelList.iterator(); iter.hasNext(); ) {
    		Relationship spRel = (Relationship)iter.next();
    		EAnnotation ea = spRel.getEAnnotation("KeyMigrated"); //$NON-NLS-1$
			List eas = spRel.getEAnnotations();
			eas.remove(ea);
    	}

    	migrationList.clear();
    	genList.clear();
    	spRelList.clear();

		System.out.println("LdmToDldm.keyInheritanceMigration.rule is executed"); //$NON-NLS-1$
		return null;		
	}		
}
