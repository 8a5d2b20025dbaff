/*
 * Flattens the D-LDM entities held by the shared SessionManager in two passes inside createTarget.
 * The first pass strips each foreign key from each entity in DldmEntityList, pulling its
 * attributes out of the primary and alternate keys and detaching them from the entity. Unless the
 * generate-schema setting is DegeneralizeOnly, the second pass starts at root outrigger entities
 * (not for snowflake schemas) and root fact entities. From each one it recursively merges parents
 * into child entities along identifying or non-identifying relationships. Merged parents are
 * queued on EntityToRemoveList rather than deleted, leaving their removal to the entity removal
 * rule.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A de-normalization rule for D-LDM entities.
 * Removes the foreign keys and rolls outrigger and fact parent entities down into their child entities.
 *
 */
public class DeNormalizationRule extends AbstractRule{
    
    public final static String ID="LdmToDldm.deNormalization.rule";
    public final static String NAME="DeNormalization Rule";
    
    /**
     * Relationships already merged during the current roll-down pass, shared by both recursive
     * methods so a relationship is merged at most once and recursion does not revisit it;
     * recreated on each createTarget run once the DegeneralizeOnly check has passed.
     */
    private List<Relationship> processedRelationships;

    /**
     * Default constructor, creates a new instance of this class.
     */
    public DeNormalizationRule() {
        super(ID, NAME);
    }
    
    /**
     * Creates a new instance of this class.<br>
     * Use when sub type rule need to override the ID and the Name.
     * @param id
     * @param name
     */
    public DeNormalizationRule(String id, String name) {
        super(id, name);
    }
    
    /**
     * 
     * @param context the transform context.
     * @return Object always null
     */
    protected Object createTarget(ITransformContext context) throws Exception{
        
        /*
         * Cleaning up the FKs and their attributes from the PK and AKs
         * */
        for (Iterator<Entity> iter=SessionManager.getInstance().DldmEntityList.iterator();iter.hasNext();){
            Entity dldmEnt = iter.next();
            
            // Each foreign key's attributes are unlinked from the entity's keys first and the key
            // itself is removed afterwards, so no primary or alternate key keeps an attribute that
            // is being detached.
            for (Iterator fkIter=dldmEnt.getForeignKeys().iterator();fkIter.hasNext();){
                ForeignKey fk = (ForeignKey)fkIter.next();
                
                for (Iterator fkAttIter=fk.getAttributes().iterator();fkAttIter.hasNext();){
                    Attribute att = (Attribute)fkAttIter.next();
                    if (att.isPartOfPrimaryKey()){
                        PrimaryKey pk = (PrimaryKey)dldmEnt.getPrimaryKey();
                        pk.getAttributes().remove(att);
                        // A primary key whose last attribute came from a foreign key is dropped
                        // instead of being left empty; e.g. a key made of two migrated attributes
                        // loses both and is then removed from getKeys.
                        if (pk.getAttributes().isEmpty()){
                            dldmEnt.getKeys().remove(pk);
                        }
                    }
                    
                    if (att.isPartOfAlternateKey()){
                        // All alternate keys are scanned because the flag only says the attribute
                        // is in some alternate key; any that end up empty are removed.
                        for (Iterator akIter=dldmEnt.getAlternateKeys().iterator();akIter.hasNext();){
                            AlternateKey ak=(AlternateKey)akIter.next();
                            ak.getAttributes().remove(att);
                            
                            if (ak.getAttributes().isEmpty()){
                                dldmEnt.getKeys().remove(ak);
                            }
                        }
                    }
                    
                    // Setting the entity to null detaches the attribute from dldmEnt once it has
                    // been taken out of the keys.
                    att.setEntity(null);
                }

                // The foreign key is emptied and then dropped from the entity's key list.
                fk.getAttributes().clear();
                dldmEnt.getKeys().remove(fk);
            }
        }
        
        /*
         * Check if only "Degeneralization only" needs to be performed
         * */
        int genSchema=SessionManager.getInstance().getGenerateSchema();
        // DegeneralizeOnly stops right after the foreign-key cleanup, so no roll-down runs.
        if (genSchema==ModelUtility.DegeneralizeOnly){
            return null;
        }
        
        System.out.println(ID+" is executed");
            
        processedRelationships=new ArrayList<Relationship>();

        for (Iterator<Entity> iter=SessionManager.getInstance().DldmEntityList.iterator();iter.hasNext();){

            Entity dldmEnt=iter.next();
            
            // Outrigger roll-down is skipped for snowflake schemas, where outrigger parents are
            // not merged by this rule.
            if ( (genSchema != ModelUtility.SnowflakeSchema)
                    && (ModelUtility.isRootOutriggerEntity(dldmEnt)) ){
                List<Relationship> relList=new ArrayList<Relationship>();
                
                // Referencing relationships are copied into relList first so the loop walks a
                // fixed list, not the live collection, while the merges it triggers change the
                // model.
                for (Iterator refRelIter=ModelUtility.getReferencingRelationships(dldmEnt).iterator();refRelIter.hasNext();){
                    Relationship refRel=(Relationship)refRelIter.next();
                    relList.add(refRel);
                }  
                
                for(Iterator<Relationship> relIter=relList.iterator();relIter.hasNext();){
                    Relationship currentRel=(Relationship)relIter.next();

                    // Self-references and already merged relationships are skipped; only
                    // identifying or non-identifying relationships start a roll-down, and both
                    // type tests always run because | does not short-circuit.
                    if (ModelUtility.isSelfReference(currentRel)){
                        continue;
                    }else if (processedRelationships.contains(currentRel)){
                        continue;
                    }else if ( currentRel.getRelationshipType()==RelationshipType.IDENTIFYING_LITERAL
                            | currentRel.getRelationshipType()==RelationshipType.NON_IDENTIFYING_LITERAL){ 
                        processOutriggerRollDown(dldmEnt, currentRel);
                    }
                }
            }
            
            // An entity that is both a root outrigger and a root fact entity starts both passes;
            // processedRelationships keeps a relationship merged in the first pass from being
            // merged again here.
            if (ModelUtility.isRootFactEntity(dldmEnt)){
                List<Relationship> relList=new ArrayList<Relationship>();
                
                for (Iterator refRelIter=ModelUtility.getReferencingRelationships(dldmEnt).iterator();refRelIter.hasNext();){
                    Relationship refRel=(Relationship)refRelIter.next();
                    relList.add(refRel);
                } 
                
                for (Iterator<Relationship> relIter=relList.iterator();relIter.hasNext();){
                    Relationship currentRel=(Relationship)relIter.next();

                    if (ModelUtility.isSelfReference(currentRel)){
                        continue;
                    }else if (processedRelationships.contains(currentRel)){
                        continue;
                    }else if (currentRel.getRelationshipType()==RelationshipType.IDENTIFYING_LITERAL
                            | currentRel.getRelationshipType()==RelationshipType.NON_IDENTIFYING_LITERAL){ 
                        processFactRollDown(dldmEnt, currentRel);
                    }
                }
            }            
        }
        return null;
    }
    
    /**
     * Merges outrigger parentEnt into rel's owning child entity, then recurses with that child as
     * the new parent. Nothing happens when the parent is not an outrigger, or is a branch entity
     * under a starflake schema. Each recursive call repeats the outrigger test, so the chain
     * continues only through outrigger children. E.g. outrigger A referenced by outrigger B, which
     * is referenced by dimension C: A is merged into B, then B into C, and both A and B are queued
     * for removal.
     */
    protected void processOutriggerRollDown(Entity parentEnt, Relationship rel){
        
        if (!ModelUtility.isOutriggerEntity(parentEnt)){
            return;
        }
        
        int genSchema=SessionManager.getInstance().getGenerateSchema();
        if (genSchema==ModelUtility.StarflakeSchema && ModelUtility.isBranchEntity(parentEnt)){
            return;
        }
        
        Entity childEnt=rel.getOwningEntity();
        
        // Only dimension or outrigger children receive the merge; for any other child, or a
        // relationship with no owning entity, nothing changes and rel is not marked.
        if ( (childEnt != null)
            && ( ModelUtility.isDimensionEntity(childEnt)
                | ModelUtility.isOutriggerEntity(childEnt)) ){
            System.out.println("  Outrigger rolldown: "+parentEnt.getName()+" -> "+childEnt.getName());            
            ModelUtility.mergeOutriggerParentEntityWithChildEntity(parentEnt, childEnt, rel);
            // The contains check keeps a parent with several children from being queued more than
            // once.
            if (!SessionManager.getInstance().EntityToRemoveList.contains(parentEnt)){
                SessionManager.getInstance().EntityToRemoveList.add(parentEnt);
            }
            // rel is marked before recursing, so a path that leads back to it is skipped.
            processedRelationships.add(rel);
            
            List<Relationship> relList=new ArrayList<Relationship>();
            
            for (Iterator refRelIter=ModelUtility.getReferencingRelationships(childEnt).iterator();refRelIter.hasNext();){
                Relationship refRel=(Relationship)refRelIter.next();
                relList.add(refRel);
            }
            
            for(Iterator<Relationship> relIter=relList.iterator();relIter.hasNext();){
                Relationship currentRel=(Relationship)relIter.next();

                if (ModelUtility.isSelfReference(currentRel)){
                    continue;
                }else if (processedRelationships.contains(currentRel)){
                    continue;
                }else if (  (currentRel.getRelationshipType()==RelationshipType.IDENTIFYING_LITERAL)
                          | (currentRel.getRelationshipType()==RelationshipType.NON_IDENTIFYING_LITERAL)){
                    processOutriggerRollDown(childEnt, currentRel);
                }
            }           
        }
    }
    
    /**
     * Fact counterpart of processOutriggerRollDown. It merges parentEnt into rel's owning entity
     * only when that child is a fact entity, queues the parent once, marks rel and recurses from
     * the child. It does not test the parent's kind, so the chain follows fact children as far as
     * they go.
     */
    protected void processFactRollDown(Entity parentEnt, Relationship rel){
        
        Entity childEnt=rel.getOwningEntity();
        if ( (childEnt != null)
            && ( ModelUtility.isFactEntity(childEnt)) ){
            
            System.out.println("  Fact rolldown: "+parentEnt.getName()+" -> "+childEnt.getName());
            
            ModelUtility.mergeFactParentEntityWithChildEntity(parentEnt, childEnt, rel);
            if (!SessionManager.getInstance().EntityToRemoveList.contains(parentEnt)){
                SessionManager.getInstance().EntityToRemoveList.add(parentEnt);
            }
            processedRelationships.add(rel);
            
            List<Relationship> relList=new ArrayList<Relationship>();
            for (Iterator refRelIter=ModelUtility.getReferencingRelationships(childEnt).iterator();refRelIter.hasNext();){
                Relationship refRel=(Relationship)refRelIter.next();
                relList.add(refRel);
            }
            
            for(Iterator<Relationship> relIter=relList.iterator();relIter.hasNext();){
                Relationship currentRel=(Relationship)relIter.next();

                if (ModelUtility.isSelfReference(currentRel)){
                    continue;
                }else if (processedRelationships.contains(currentRel)){
                    continue;
                }else if (  (currentRel.getRelationshipType()==RelationshipType.IDENTIFYING_LITERAL)
                          | (currentRel.getRelationshipType()==RelationshipType.NON_IDENTIFYING_LITERAL)){
                    processFactRollDown(childEnt, currentRel);
                }
            }           
        }
    }
}
