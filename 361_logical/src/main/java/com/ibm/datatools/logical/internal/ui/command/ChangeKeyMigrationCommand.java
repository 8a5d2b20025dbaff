package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Moves the attributes of an alternate key into a foreign key of the child entity. Each change
 * runs at once as a sub-command and is recorded in commands, so undo and redo replay that record
 * and do not recompute the migration.
 */
public class ChangeKeyMigrationCommand extends DataToolsCommand {
    private AlternateKey alternateKey;
    private ForeignKey foreignKey;
    private boolean isIdentifying;
    private Resource resource;
    protected IProgressMonitor monitor;
    
    /**
     * @param label the label.
     * @param alternateKey an alternateKey
     * @param foreignKey the foreignKey to change to
     * @param isIdentifying whether the referencing relationship is identifying
     */
    public ChangeKeyMigrationCommand(String label, AlternateKey alternateKey,
            ForeignKey foreignKey, boolean isIdentifying) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.isIdentifying = isIdentifying;
        // A command built here starts with no processed foreign keys, so every reachable foreign
        // key may be migrated once.
        this.processedForeignKeys = new ArrayList();       
    }
    
    /**
     * @param label the label.
     * @param alternateKey an alternateKey
     * @param foreignKey the foreignKey to change to
     * @param isIdentifying whether the referencing relationship is identifying
     * @param processedForeignKeys the list of processed ForeignKeys so far
     */
    public ChangeKeyMigrationCommand(String label, AlternateKey alternateKey,
            ForeignKey foreignKey, boolean isIdentifying, List processedForeignKeys) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.isIdentifying = isIdentifying;
        // The caller's list is shared, not copied. Foreign keys already in it are skipped, and
        // migrate adds to it.
        this.processedForeignKeys = processedForeignKeys;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
     */
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
            IAdaptable info) {
        this.monitor = monitor;
        // The resource is kept so that undo and redo check the same resource that execute checked.
        resource = alternateKey.eResource();
        if (!validateEdit(resource)) {
            // When the edit is refused, nothing has run and commands stays empty.
            monitor.setCanceled(true);
            return CommandResult.newCancelledCommandResult();
        }
        // Sub-commands have already run by the time this returns, so the command result only
        // reports success.
        migrate(alternateKey, foreignKey, isIdentifying, commands, processedForeignKeys);
        
        addAffectedObject(alternateKey);
        return CommandResult.newOKCommandResult();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
     */
    protected CommandResult doUndoWithResult(IProgressMonitor monitor,
            IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }
        // Undo goes newest first because later steps depend on earlier ones. For example, an
        // attribute is added to the entity before it is added to a key, so it must leave the key
        // first.
        for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
            ICommand command = (ICommand) it.previous();
            command.undo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
     */
    protected CommandResult doRedoWithResult(IProgressMonitor monitor,
            IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }
        // Redo keeps the original order so each step finds the state it was first executed
        // against.
        for (Iterator it = commands.listIterator(); it.hasNext();) {
            ICommand command = (ICommand) it.next();
            command.redo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }

    /**
     * Clean the relationship associated with the specified
     * foreign key except relationship ends.
     * 
     * @param foreignKey the foreign key associated with the relationship to clean
     * @param commands the command list to hold commands to be executed
     */
    protected void cleanRelationship(ForeignKey foreignKey, List commands) {
        // Removals are collected here and executed after the loop. Running them inside it would
        // shrink the foreign key attribute list while it is being iterated.
        Vector cmds = new Vector();
        
        // Remove attributes from the FK.
        // In case a FK attribute is also part of an alternate key of the
        // child entity, remove it from those keys as well.
        if (foreignKey != null) {
            for (Iterator it = foreignKey.getAttributes().iterator();
                    it.hasNext(); ) {
                Attribute attribute = (Attribute) it.next();
                EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getKey_Attributes();
                
                // remove the attribute from the key members of the FK
                ICommand cmd = new RemoveCommand("", foreignKey,
                        feature, attribute);
                cmds.add(cmd);
                
                // remove the attribute from the alternate keys unless another FK shares it
                if (!isSharedForeignKeyAttribute(foreignKey, attribute)) {
            		Entity childEntity = foreignKey.getEntity();
            		for (Iterator alternateKeyIterator = childEntity.getAlternateKeys().iterator();
	                     alternateKeyIterator.hasNext();) {
            			
	                	AlternateKey currentKey = (AlternateKey) alternateKeyIterator.next();
	                	if (currentKey != null) {
	                		if (currentKey.getAttributes().contains(attribute)) {
	                    		cmd = new RemoveCommand("", currentKey,
	                    				feature, attribute);
	                    		cmds.add(cmd);
	                    	}
	                	}
                    }
            	}
            }
        }
        // A command that throws is dropped and not recorded, so undo and redo never replay it.
        for (int i = 0; i < cmds.size(); i ++) {
            try {
                ICommand cmd = (ICommand) cmds.get(i);
                cmd.execute(monitor, null);
                commands.add(cmd);
            } catch (ExecutionException e) {}
        }
    }
    
    /**
     * Migrate the specified alternate key to the specified FK.
     * 
     * @param alternateKey the alternate key to migrate FROM
     * @param foreignKey the foreign key to migrate TO
     * @param isIdentifying whether the referencing relationship is identifying
     * @param commands the command list to hold commands to be executed
     * @param processedForeignKeys the list of processed ForeignKeys so far
     */
    protected void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, 
            List commands, List processedForeignKeys) {
    	    	
    	// add the current foreignKey to the list of those already processed (to prevent infinite recursion)
        processedForeignKeys.add(foreignKey);
        
        // When parent and child are the same entity, a name lookup would find the parent attribute
        // itself. Self-references therefore always get new, uniquely named attributes.
        boolean isSelfReference = false;
        Entity parentEntity = alternateKey.getEntity();
        Entity childEntity = foreignKey.getEntity();        
        if (parentEntity != null && childEntity != null && parentEntity == childEntity) {
        	isSelfReference = true;
        }
        
        PrimaryKey childPrimaryKey = null;
        
        // The foreign key is emptied before attributes are re-added, so rerunning the migration
        // does not leave stale or duplicate members.
        cleanRelationship(foreignKey, commands);
        if (childEntity!=null){
	        childPrimaryKey = childEntity.getPrimaryKey();
	    }
        
        Vector childKeyAttributes = new Vector();
        for (Iterator it = alternateKey.getAttributes().iterator();
                it.hasNext();) {
            Attribute attribute = (Attribute) it.next();
            Attribute childAttribute = null;
            // Avoid attempting to get an attribute with the same name as itself if the key
            // is a pro alt key. This happens when the PROPK has been converted to an 
        	// ALTERNATE KEY but the changes have not been committed.
            if (!isSelfReference) {
            	// A child attribute with the same name is reused and gets the parent's properties,
            	// instead of a second attribute being created.
            	childAttribute = childEntity.findAttribute(attribute.getName());
            }
            if (childAttribute != null) {
                // migrate properties from the parent attribute to the child attribute
                migrateProperties(attribute, childAttribute, commands);
            } else {
                // construct new attribute in the child entity
                childAttribute = constructAttribute(childEntity, attribute, commands, isSelfReference);
            }
            
            // add the child attribute to the FK
            addAttributeToForeignKey(foreignKey, childAttribute, commands);
            
            // For identifying relationships the migrated attributes also become members of the
            // child primary key.
            if (isIdentifying) {
                // construct primary key if needed
                if (childPrimaryKey == null) {
                    // The primary key is created at most once, on the first attribute that needs
                    // it. Later iterations see a non-null key.
                    childPrimaryKey = constructPrimaryKey(childEntity, commands);
                                       
                    // Relationships that referenced the child entity while it had no primary key
                    // get their parent end pointed at the new key.
                    Iterator referencingRelationshipIter = childEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
                    while(referencingRelationshipIter.hasNext()) {
                    	Relationship relationship = (Relationship) referencingRelationshipIter.next();
                    	RelationshipEnd parentEnd = relationship.getParentEnd();
                    	if (parentEnd != null) {
                    		try {
                    			ICommand cmd = new SetCommand("", parentEnd,
                    					LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), childPrimaryKey);
                    			cmd.execute(monitor, null);
                    			commands.add(cmd);
                    		} catch (ExecutionException e) {}
                    	}
                    }
                }
                
                childKeyAttributes.add(childAttribute);
            }
        }
        
        // The index advances for every key attribute, including ones already in the primary key,
        // so positions follow the alternate key order. With A, B, C where B is already a member, A
        // goes in at 0 and C at 2.
        int index = 0;
        for (Iterator childKeyAttributesIterator = childKeyAttributes.iterator(); 
        childKeyAttributesIterator.hasNext();) {
            Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();
            if (isIdentifying && childPrimaryKey != null) {
            	// don't add the attribute to the primary key if it is already part of the
            	// primary key. This may occur if a table had a self-referencing 
            	// primary key added prior (without commit) to a primary key-foreign key
            	// relationship created to the primary key.
            	if (!childKeyAttribute.isPartOfPrimaryKey() && !isSelfReference) {
                    // add the attribute to the child primary key
                    addAttributeToPrimaryKey(childPrimaryKey, childKeyAttribute, commands, index);
                }
                index++;
            }
        }
        
        // Continue migration of child primary keys to their foreign keys.
        if (isIdentifying && childPrimaryKey != null) {
            // The child primary key may itself be referenced by further foreign keys, so the
            // migration cascades down. Each level uses its own relationship's identifying flag.
            for (Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
                    fkIterator.hasNext();) {
                ForeignKey fk = (ForeignKey)fkIterator.next();
                
                // only migrate highest level of foreign keys (for identifying relationships)
                if (!processedForeignKeys.contains(fk)) {
                    // Each foreign key reached here must have at least one relationship end. The
                    // first end supplies the identifying flag.
                    migrate(childPrimaryKey, fk,
                        ((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(),
                        commands, processedForeignKeys);
                }
            }
        }
    }
    
    /**
     * Construct an attribute with the specified attribute's property 
     * set in the specified entity.
     * 
     * @param entity the specified entity where the attribute to be constructed
     * @param parentAttribute the specified attribute to copy properties from
     * @param commands the command list to hold commands to be executed
     * @param isSelfReference whether this was called as part of a self refence 
     * @return the constructed attribute
     */
    protected Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands, boolean isSelfReference) {
        // Only the data type, required and persistent flags are copied from the parent attribute.
        Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
        if (isSelfReference) {
            // A self-referencing copy cannot reuse the parent name in the same entity, so a unique
            // name is generated from the attribute resource string.
            attribute.setName(LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), ResourceLoader.getResourceLoader().queryString("ATTRIBUTE")));
        } else {
        	attribute.setName(parentAttribute.getName());
        }
        attribute.setDataType(parentAttribute.getDataType());
        attribute.setRequired(parentAttribute.isRequired());
        attribute.setPersistent(parentAttribute.isPersistent());
        
        try {
            // If the add fails, the attribute is still returned but is not recorded for undo.
            ICommand cmd = new AddCommand("", entity,
                    LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
        return attribute;
    }
    
    /**
     * Construct a primary key for the specied entity.
     * 
     * @param entity the specified entity to construct a primary key
     * @param commands the list of commands to hold the commands
     * @return the constructed primary key
     */
    protected PrimaryKey constructPrimaryKey(Entity entity, List commands) {
        PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
        // The name is made unique for this entity so it does not clash with existing keys.
        String name = LogicalCommandFactory.INSTANCE.createUniqueEntityPKName(entity);
        primaryKey.setName(name);
        try {
            ICommand cmd = new AddCommand("",
                    entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), primaryKey);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
        return primaryKey;
    }
    
    /**
     * Construct a foreign key for the specified entity.
     * 
     * @param entity the specified entity to construct a foreign key
     * @param commands the list of commands to hold the commands
     * @param isIdentifying whether the referencing relationship is identifying
     * @return the constructed foreign key
     */
    protected ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
        ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
        // The name is made unique among the entity's existing keys.
        String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));
        foreignKey.setName(name);
        try {
            ICommand cmd = new AddCommand("",
                    entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
        return foreignKey;
    }
    
    /**
     * Add the specified attribute to the key members of the foreign key.
     * 
     * @param foreignKey the foreignKey to add the attribute to
     * @param attribute the attribute to add to the foreignKey
     * @param commands the list of commands to hold the commands
     */
    protected void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute, List commands) {
        try {
            ICommand cmd = new AddCommand("",
                    foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
    }

    /**
     * Add the specified attribute to the key members of the primary key
     * at the given index.
     * 
     * @param primaryKey the primaryKey to add the attribute to
     * @param attribute the attribute to add to the primaryKey
     * @param commands the list of commands to hold the commands
     * @param index the index of the attribute in the primaryKey
     */
    protected void addAttributeToPrimaryKey(PrimaryKey primaryKey, Attribute attribute, List commands, int index) {
        try {
            // The attribute is inserted at index rather than appended, so primary key order
            // follows the alternate key order.
            ICommand cmd = new AddCommand("",
                    primaryKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute, index);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
    }

    /**
     * Determines whether an attribute is part of more than one foreign key in an 
     * entity and returns true or false accordingly.
     * 
     * @param foreignKey the current foreign key
     * @param attribute the current attribute
     * 
     */
    private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
        boolean isShared = false;
        for (Iterator it = foreignKey.getEntity().getForeignKeys().iterator();
                it.hasNext();) {
            ForeignKey fk = (ForeignKey) it.next();
            if (fk != foreignKey) {
                if (fk.getAttributes().contains(attribute)) {
                    // this attribute is shared with another foreign key
                    isShared = true;
                    break;
                }
            }
        }
        return isShared;
    }

    /**
     * Migrate the properties of asource attribute to the target attribute.
     * 
     * @param sourceAttribute the source attribute
     * @param targetAttribute the target attribute
     * @param commands the list to hold commands
     */
    protected void migrateProperties(Attribute sourceAttribute, Attribute targetAttribute, List commands) {
        try {
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(getLabel());
            cmd.compose(new SetCommand(getLabel(),
                    targetAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(),
                    sourceAttribute.getDataType()));
            cmd.compose(new SetCommand(getLabel(),
                    targetAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(),
                    sourceAttribute.isPersistent()));
            
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {}
    } 
    
    /**
     * The ordered record of executed sub-commands that undo and redo walk.
     */
    private List commands = new LinkedList();
    private List processedForeignKeys;    
}
