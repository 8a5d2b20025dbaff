package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  This rules transforms Generalization to DLDM
 * 
 */
public class DeGeneralizationRule extends AbstractRule {
	/**
	 * Rule id used to identify this rule and printed when it runs.
	 */
	public static final String ID = "LdmToDldm.deGeneralization.rule";    //$NON-NLS-1$
	public static final String NAME = "DeGeneralization Rule";    //$NON-NLS-1$

	/**
	 * Shared by all three processing methods, and reset on each run so generalizations from a
	 * previous run are not skipped.
	 */
	private List<Generalization> processedGeneralizations;
	
	public DeGeneralizationRule() {
		super(ID, NAME);
	}

	public DeGeneralizationRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		// Printed before any work starts, so the message also appears if processing later fails.
		System.out.println(ID + " is executed");

        // remove foreign keys from every entity first, together with their attributes

    	Iterator<Entity> iter = SessionManager.getInstance().DldmEntityList.iterator();
		// Foreign keys are stripped before hierarchies are processed, so merging entities does not
		// carry over stale key attributes.
		while(iter.hasNext()) {
			Entity dldmEnt = iter.next();
			
			// detach each foreign key attribute from primary and alternate keys and from the entity
			Iterator fkIter = dldmEnt.getForeignKeys().iterator();
			while (fkIter.hasNext()){
				ForeignKey fk = (ForeignKey)fkIter.next();
				
				Iterator fkAttIter = fk.getAttributes().iterator();
				while(fkAttIter.hasNext()){
					Attribute att = (Attribute)fkAttIter.next();
					
					// A primary key emptied by the removal is dropped as well, so no empty keys
					// remain.
					if (att.isPartOfPrimaryKey()){
						PrimaryKey pk = dldmEnt.getPrimaryKey();
						pk.getAttributes().remove(att);
						if (pk.getAttributes().isEmpty()){
							dldmEnt.getKeys().remove(pk);
						}
					}

					// Every alternate key holding the attribute loses it, and any that end up
					// empty are dropped.
					if (att.isPartOfAlternateKey()){
						Iterator akIter = dldmEnt.getAlternateKeys().iterator();
						while(akIter.hasNext()){
							AlternateKey ak = (AlternateKey)akIter.next();
							
							ak.getAttributes().remove(att);
							if (ak.getAttributes().isEmpty()){
								dldmEnt.getKeys().remove(ak);
							}
						}
					}
					// Detaches the attribute from its entity so it leaves the model along with its
					// key.
					att.setEntity(null);
				}

				// Emptied before removal so the foreign key holds no references to detached
				// attributes.
				fk.getAttributes().clear();
				dldmEnt.getKeys().remove(fk);
			}
		}
		
   	
    	// create a list that tracks generalizations that have been processed
    	// once a generalization has been processed, do not process it again
    	processedGeneralizations = new ArrayList<Generalization>();
    	
    	
		// process heirarchy according to each root entity's physical option
    	iter = SessionManager.getInstance().DldmEntityList.iterator();
		// Only roots start processing; subtypes are reached by recursing from their root.
		while(iter.hasNext()) {
			Entity dldmEnt = iter.next();
			
			if (!dldmEnt.isRoot()){
				continue;
			}
			
			// 0 keeps separate tables, 1 rolls subtypes up and 2 rolls the supertype down. Any
			// other value leaves the hierarchy untouched.
			switch (dldmEnt.getPhysicalOption().getValue()){
				case 0: // separate table
					// create EERelationship
					processAsSeparateTable(dldmEnt);
					break;
				case 1: // roll up
					// dissolve subclass into super class
					processAsRollUp(dldmEnt);
					break;
				case 2: // roll down
					// dissolve super class into subclass
					processAsRollDown(dldmEnt);
					break;
			}
			
		}

		return null;
    }
	
    // merge all subclasses into superclass
    // if subclass has subclass of its own & so on
    protected void processAsRollUp(Entity superEnt){
    	// Compared with the size at the end to tell whether this call processed anything.
    	int initialProcessedGeneralizationCount = processedGeneralizations.size();
    	
		// get the list of specializations first and iterate through it, merging the
		// attributes and entities of subclasses to the super class
		// make sure to skip those generalizations that have been processed before
		List<Generalization> genList = new ArrayList<Generalization>();
		
    	// Specializations are copied first because merging and removing relationships below can
    	// alter the live list.
    	Iterator genIter = superEnt.getSpecializations().iterator();
		while(genIter.hasNext()) {
			Generalization gen = (Generalization)genIter.next();
			genList.add(gen);
		}
		
		Iterator specIter = genList.iterator();
		while(specIter.hasNext()) {
			Generalization currentGen = (Generalization)specIter.next();
			Entity subEnt = currentGen.getSubtype();

			// if subclass hasn't been processed before 
			if(!processedGeneralizations.contains(currentGen)){
				
				// if subclass doesn't have a subclass of its own
	           	if (subEnt.isLeaf()){
	        		// merge subclass' attributes & relationships with super class
	        		ModelUtility.mergeSubEntityWithSuperEntity(subEnt, superEnt, currentGen);
	        	}else{ // if subclass itself, in turn, has one or more entities, apply the same method
					
	        		// define how each subclass should be physicalized
	        		switch (subEnt.getPhysicalOption().getValue()){
	        			case 0: // separate table
	        				// create EERelationship
	        				processAsSeparateTable(subEnt);
	        				break;
	        			case 1: // roll up
	        				// dissolve subclass into super class
	        				processAsRollUp(subEnt);
	        				break;
	        			case 2: // roll down
	        				// dissolve super class into subclass
	        				processAsRollDown(subEnt);
	        				break;
	        		}
	        		
	        		// Deeper levels are handled first, so by the time a subtype is merged into its
	        		// supertype its own subtypes are already folded in.
	        		ModelUtility.mergeSubEntityWithSuperEntity(subEnt, superEnt, currentGen);    
	        	}

	        	System.out.println("  Rollup: " + superEnt.getName() + " <- " + subEnt.getName());
	        	
	           	// mark subclass to be removed later
	           	// only mark subclass if it doesn't exist in the list already
				if (!SessionManager.getInstance().EntityToRemoveList.contains(subEnt)) {
					// An entity reached through more than one path is listed once; removal happens
					// after the traversal, not here.
					SessionManager.getInstance().EntityToRemoveList.add(subEnt);
				}

				// remove relationships
				ModelUtility.removeRelationships(subEnt);
				
				// after processing one subtype, mark Generalization as processed
				processedGeneralizations.add(currentGen);
			}
		}
		
		// If the count is unchanged, every generalization was already processed and no type
		// attribute is needed.
		int finalProcessedGeneralizationCount = processedGeneralizations.size();
		
		// if no generalization has been processed, stop.
		if(finalProcessedGeneralizationCount == initialProcessedGeneralizationCount){
			return;
		}
		
    	
    	// create type attribute (if doesn't exist yet)
    	if(superEnt.getDefiningAttribute() == null) {
    		// Creates a type element from which the merged subtypes can be told apart, but only if
    		// the supertype has no defining attribute yet.
    		ModelUtility.createTypeEntity(superEnt);
    	}
    }
    
    // merge super class to all subclasses
    // if subclass has subclass of its own & so on
    protected void processAsRollDown(Entity superEnt){
    	// don't process self as non-root
    	if (!superEnt.isRoot()){
    		// Only a root is rolled down; a non-root subtype asking to roll down does nothing.
    		return;
    	}
    	
    	int initialProcessedGeneralizationCount = processedGeneralizations.size();
    	
		// get the list of specializations first and iterate through it, merging the
		// attributes and entities of the super class to the subclass
		// make sure to skip those generalizations that have been processed before
		List<Generalization> genList = new ArrayList<Generalization>();
		
    	// Copied first because merging can change the live specialization list.
    	Iterator genIter = superEnt.getSpecializations().iterator();
		while(genIter.hasNext()) {
			Generalization gen = (Generalization)genIter.next();
			genList.add(gen);
		}
		
		Iterator specIter = genList.iterator();
		while(specIter.hasNext()) {
			Generalization currentGen = (Generalization)specIter.next();
			Entity subEnt = currentGen.getSubtype();
			
			//only merge specific Generalization connection between superEnt & subEnt that hasn't been processed
			if(!processedGeneralizations.contains(currentGen)){
		        
				// dissolve super class into all of its subclasses, one at a time
				// pass current generalization (currentGen) as guidance to make sure the right attributes are used
	    		ModelUtility.mergeSuperEntityWithSubEntity(superEnt, subEnt, currentGen);    
	    		
	    		// The supertype is merged in before the subtype is handled, so its attributes take
	    		// part in that deeper processing.
	    		System.out.println("  Rolldown: " + superEnt.getName() + " -> " + subEnt.getName());

	    		// define how each subclass should be physicalized
	    		switch (subEnt.getPhysicalOption().getValue()){
	    			case 0: // separate table
	    				// create EERelationship
	    				processAsSeparateTable(subEnt);
	    				break;
	    			case 1: // roll up
	    				// dissolve subclass into super class
	    				processAsRollUp(subEnt);
	    				break;
	    			case 2: // roll down
	    				// dissolve super class into subclass
	    				processAsRollDown(subEnt);
	    				break;
	    		}
			
	        	// mark superclass to be removed later
				if (!SessionManager.getInstance().EntityToRemoveList.contains(superEnt)) {
					// The supertype is removed once it has been merged into all its subtypes; it
					// is listed only once.
					SessionManager.getInstance().EntityToRemoveList.add(superEnt);
				}

				// after processing one subtype, mark Generalization as processed
				processedGeneralizations.add(currentGen);
			}
		}

		
		// If nothing new was processed, the relationship removal below is skipped.
		int finalProcessedGeneralizationCount = processedGeneralizations.size();
		
		// if no generalization has been processed, stop.
		if(finalProcessedGeneralizationCount == initialProcessedGeneralizationCount){
			return;
		}
		
		// remove relationships
		ModelUtility.removeRelationships(superEnt);
    }
    
    
    // for separate tables, create an IsA relationship between subclass & superclass
    // and then process each subclass according to its own physical option
    protected void processAsSeparateTable(Entity superEnt){
		// Copied first because adding IsA relationships and recursing can change the live
		// specialization list.
		List<Generalization> genList = new ArrayList<Generalization>();
		
    	Iterator genIter = superEnt.getSpecializations().iterator();
		while(genIter.hasNext()) {
			Generalization gen = (Generalization)genIter.next();
			genList.add(gen);
		}
		
		Iterator specIter = genList.iterator();
		while(specIter.hasNext()) {
			Generalization currentGen = (Generalization)specIter.next();
			Entity subEnt = currentGen.getSubtype();
			
			//only process specific Generalization connection between superEnt & subEnt that hasn't been processed
			if(!processedGeneralizations.contains(currentGen)){
	        
		    	// The supertype survives here, linked to each subtype by an IsA relationship
		    	// instead of being merged.
		    	ModelUtility.createIsaRelationship(superEnt, subEnt, currentGen);
		    	
		    	System.out.println("  IsA Relationship created: " + superEnt.getName() + " <-> " + subEnt.getName());

	    		// define how each subclass should be physicalized
	    		switch (subEnt.getPhysicalOption().getValue()){
	    			case 0: // separate table
	    				// create EERelationship
	    				processAsSeparateTable(subEnt);
	    				break;
	    			case 1: // roll up
	    				// dissolve subclass into super class
	    				processAsRollUp(subEnt);
	    				break;
	    			case 2: // roll down
	    				// dissolve super class into subclass
	    				processAsRollDown(subEnt);
	    				break;
	    		}
	    		
				// after processing one subtype, mark Generalization as processed
				processedGeneralizations.add(currentGen);
			}
		}
		
    }
}
