package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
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
 * Copies primary keys from supertypes and parents down generalizations and specific relationships,
 * repeating until no new candidates appear so keys spread through chains of any depth.
 */
public class KeyInheritanceMigrationRule extends AbstractRule {
    public static final String ID = "UmlToLdm.keyInheritanceMigration.rule";
    public static final String NAME = "Key Inheritance / Migration Rule";
    
    public KeyInheritanceMigrationRule() {
    	super(ID, NAME);
    }
    
    public KeyInheritanceMigrationRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		// migrationList holds the current round's work; newMigrationList collects candidates for
		// the next round; genList and spRelList keep every generalization and specific
		// relationship so the marker annotations can be removed at the end.
		List migrationList = new ArrayList();
		List newMigrationList = new ArrayList();
		List genList = new ArrayList();
		List spRelList = new ArrayList();
		List relList = new ArrayList();
		
		// get all generalizations / specific relationships
		for(int i=0; i<SessionManager.getInstance().getPackageNum(); i++) {
			com.ibm.db.models.logical.Package ldmPkg = SessionManager.getInstance().getPackage(i);
	    	for (Iterator contentIterator = ldmPkg.getContents().iterator(); contentIterator.hasNext(); ) {
				Object object = contentIterator.next();
				if (object instanceof Entity){
					Entity ent = (Entity)object;
					
					// Check generalization
					for (Iterator genIterator = ent.getGeneralizations().iterator(); genIterator.hasNext(); ) {
						Object genObj = genIterator.next();
						Generalization gen = (Generalization) genObj;
						genList.add(gen);
						if(ModelUtility.readyToInheritKeys(gen))
							migrationList.add(gen);
					}
					
					// Check specific relationship
					for (Iterator relIterator = ent.getRelationships().iterator(); relIterator.hasNext(); ) {
						Object relObj = relIterator.next();
						Relationship rel = (Relationship) relObj;
						// Non-specific relationships are never migrated nor recorded for cleanup.
						if(rel.isNonSpecific()==false) {
							spRelList.add(rel);
							if(ModelUtility.readyToMigrateKeys(rel))
								migrationList.add(rel);
						}
					}
				}				
			}
		}
		
		// Each round handles the current list; the loop ends only when a round yields no new
		// candidates, so getNewMigrationList must stop returning already-handled items for it to
		// end.
		while(true) {			
			// key inheritance / migration, need to go through relationship migration list in iterative way
			for(Iterator migIterator = migrationList.iterator(); migIterator.hasNext(); ) {
				Object obj = migIterator.next();
				if( obj instanceof Generalization ) {
					Generalization gen = (Generalization)obj;
					// The "KeyMigrated" annotation keeps an item from being processed twice when
					// it shows up in a later round.
					if(gen.getEAnnotation("KeyMigrated")!=null)
						continue;

					// inherit key
					Entity parentEnt = gen.getSupertype();	// get parent entity		
					Entity childEnt = gen.getSubtype();	// get child entity
					ModelUtility.inheritKey(parentEnt.getPrimaryKey(), childEnt, gen);
					
					// mark generalization as "key inherited"
					gen.addEAnnotation("KeyMigrated");
					
					// get entity which potentially have to perform key migration
					newMigrationList = ModelUtility.getNewMigrationList(newMigrationList, childEnt);
				}
				else {
					Relationship rel = (Relationship)obj;
					
					if(rel.getEAnnotation("KeyMigrated")!=null)
						continue;

					// perform key migration
					Entity parentEnt = rel.getParentEnd().getEntity();	// get parent entity		
					Entity childEnt = rel.getChildEnd().getEntity();	// get child entity
					ModelUtility.migrateKey(parentEnt.getPrimaryKey(), childEnt, rel, context);
					
					// mark relationship as "key migrated"
					rel.addEAnnotation("KeyMigrated");
					
					// get entity which potentially have to perform key migration
					newMigrationList = ModelUtility.getNewMigrationList(newMigrationList, childEnt);
				}
			}
			
			if( newMigrationList.size() <= 0 )
				break;
			else {
				// Swaps the next round's list into migrationList; clearing newMigrationList
				// afterwards lets it collect fresh candidates.
				migrationList.clear();
				migrationList.addAll(newMigrationList);
				newMigrationList.clear();
			}				
		}
		
		// remove all EAnnotation "KeyMigrated" for generalization, since they're no longer needed
		for(Iterator genIterator = genList.iterator(); genIterator.hasNext(); ) {
			Generalization gen = (Generalization)genIterator.next();
			EAnnotation ea = gen.getEAnnotation("KeyMigrated");
			List list = gen.getEAnnotations();
			list.remove(ea);
		}
		
		// remove all EAnnotation "KeyMigrated" for specific relationship, since they're no longer needed
		for(Iterator spRelIterator = spRelList.iterator(); spRelIterator.hasNext(); ) {
			Relationship spRel = (Relationship)spRelIterator.next();
			EAnnotation ea = spRel.getEAnnotation("KeyMigrated");
			List list = spRel.getEAnnotations();
			list.remove(ea);
		}
		
		migrationList.clear();
		genList.clear();
		spRelList.clear();
			
        System.out.println(ID + " is executed");
        return null;
    }
}
