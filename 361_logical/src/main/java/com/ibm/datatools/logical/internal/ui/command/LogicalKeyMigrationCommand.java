/*
 * Migrates the attributes of a parent entity's alternate key into a child entity's foreign key as
 * one undoable command. Execution checks that the model resource can be edited, then migrate()
 * reuses or creates child attributes, adds them to the foreign key and, for identifying
 * relationships, also adds them to the child's primary key. Every sub-command is executed at once
 * and appended to a shared command list. Undo replays that list in reverse and redo replays it
 * forward. Key-migration preferences decide how name clashes with existing child attributes are
 * handled.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.AddKeyMigrationDialog;
import com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.UpdateLogicalRelationshipDialogFactory;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

public class LogicalKeyMigrationCommand extends DataToolsCommand {

	/**
	 * Starts with an empty processed-foreign-key list, so this migration begins a new chain of
	 * processed keys.
	 */
	public LogicalKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying) {
		super(label);
		this.alternateKey =  alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.processedForeignKeys = new ArrayList();
	}

	/**
	 * The caller's processedForeignKeys list is kept by reference, not copied, so migrate() adds
	 * this foreign key to the caller's list as well.
	 */
	public LogicalKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List processedForeignKeys) {
		super(label);
		this.alternateKey =  alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.processedForeignKeys = processedForeignKeys;
	}

	/**
	 * The foreign key is created and added to childEntity during construction, before execute
	 * runs. Its AddCommand goes into the commands field, which is already initialised at this
	 * point, so undo also removes the new key.
	 */
	public LogicalKeyMigrationCommand(String label, AlternateKey alternateKey, Entity childEntity, boolean isIdentifying) {
	    super(label);
	    this.alternateKey =  alternateKey;
	    this.foreignKey = constructForeignKey(childEntity,commands,isIdentifying);
	    this.isIdentifying = isIdentifying;
	    this.processedForeignKeys = new ArrayList();
	}
	
	/**
	 * The progress monitor is stored in a field so the private helpers can pass it to each
	 * sub-command they execute.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		monitor = progressMonitor;
	    this.resource = alternateKey.eResource();
	    // Nothing is changed if the resource cannot be edited. The monitor is marked cancelled and
	    // a cancelled result is returned.
	    if (!validateEdit(resource)) {
	        progressMonitor.setCanceled(true);
	        return CommandResult.newCancelledCommandResult();
	    }
	    // Every sub-command that migrate() runs successfully is appended to the commands field,
	    // which undo and redo depend on.
	    migrate(alternateKey, foreignKey, isIdentifying, commands, processedForeignKeys);
      
	    addAffectedObject(alternateKey);
        return CommandResult.newOKCommandResult();
	}
	
	/**
	 * The resource cached during execute is checked again before anything is reverted.
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// The list iterator starts at the end so sub-commands are undone newest-first. For
		// example, an attribute is removed from the foreign key before the attribute itself is
		// removed from the entity.
		for (ListIterator iterator = commands.listIterator(commands.size()); iterator.hasPrevious(); ) {
			ICommand command = (ICommand) iterator.previous();
			command.undo(progressMonitor, info);
		}
		return CommandResult.newOKCommandResult();
	}	
	
	/**
	 * Redo replays the sub-commands in their original execution order, so an attribute exists
	 * before it is added to a key.
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		for (Iterator iterator = commands.listIterator(); iterator.hasNext();) {
			ICommand command = (ICommand) iterator.next();
			command.redo(progressMonitor, info);
		}
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Works in three phases: it places each parent key attribute in the foreign key, optionally
	 * cleans up after a manual dialog, and, when the relationship is identifying, extends the
	 * child's primary key.
	 */
	private void migrate(AlternateKey parentAlternateKey, ForeignKey childForeignKey, boolean isIdentifying, List commands, List processedForeignKeys) {
		// remember this foreign key as processed
		processedForeignKeys.add(childForeignKey);
		// This is a self-reference only when both entities are non-null and are the same object.
		// In that case no existing child attribute is reused, so each key attribute gets a new,
		// uniquely named copy.
		boolean isSelfReference = false;
		Entity parentEntity = parentAlternateKey.getEntity();
		Entity childEntity = childForeignKey.getEntity();
		if (parentEntity != null && childEntity != null) {
			if (parentEntity == childEntity) {
				isSelfReference = true;
			}			
		}
		final String parentEntityName = parentEntity != null ? parentEntity.getName():""; //$NON-NLS-1$
		final String childEntityName = childEntity != null ? childEntity.getName():""; //$NON-NLS-1$
		// Snapshot of the child's attributes before migration; in manual mode it is used to find
		// attributes added while the relationship dialog was open.
		HashSet originalAttributes = childEntity != null ? new HashSet(childEntity.getAttributes()):new HashSet();
		
		PrimaryKey childPrimaryKey = null;
		boolean manual = false;
		
		if(childEntity != null) {
		    childPrimaryKey = childEntity.getPrimaryKey();
		}

		// This dialog is opened only in manual mode. It shares the command list, so it can record
		// its own changes for undo.
		RelationshipDialog dialog = null;
		IRelationshipDialogFactory factory = UpdateLogicalRelationshipDialogFactory.INSTANCE;
		if(factory != null) {
			Relationship relationship = getRelationShip(childForeignKey);
			dialog = factory.createRelationshipDialog(relationship);
			dialog.setFKRelationship(relationship);
			dialog.setMonitor(monitor);
			dialog.setCommands(commands);
		}
		Vector childKeyAttributes = new Vector();
		Iterator parentKeyAttributesIterator = parentAlternateKey.getAttributes().iterator();
		while (parentKeyAttributesIterator.hasNext()) {
			Attribute parentAttribute = (Attribute) parentKeyAttributesIterator.next();
			Attribute childAttribute = null;
			if(!isSelfReference)
			    childAttribute = childEntity.findAttribute(parentAttribute.getName());
			boolean acceptChildColumnAsFKMember = true;
			if (childAttribute != null) {
				// The prompt is shown at most once per command instance, because the flag is
				// cleared on first use even when several parent attributes clash.
				if(ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && promptMigrationDialog) {
					promptMigrationDialog = false;					
					final String childAttributeName = childAttribute.getName();
					// need to execute the dialog in UI thread 
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							AddKeyMigrationDialog dialog = new AddKeyMigrationDialog(AddKeyMigrationDialog.AddType.ADD_ELEMENT, parentEntityName, childEntityName, childAttributeName);
							dialog.launch();						
						}
					});
				}
				// The options are tested in order: replace, create, manual. If none is set, the
				// existing attribute is still added to the foreign key but its properties are not
				// copied.
				if(ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption()) {
					migrateProperties(parentAttribute, childAttribute, commands);
				} else if(ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption()) {
					// Creates a uniquely named copy instead of touching the clashing attribute.
					// The clashing attribute stays out of the foreign key.
					childAttribute = constructAttribute(childEntity,parentAttribute, commands,isSelfReference, true);
					migrateProperties(parentAttribute, childAttribute, commands);
				} else if(ICorePreferenceService.INSTANCE.getKeyMigrationManualOption()) {
					// In manual mode the clashing attribute is not added to the foreign key, and
					// the user resolves it later in the relationship dialog.
					manual = true;
					acceptChildColumnAsFKMember = false;
				}
			} else {				
				// No matching attribute exists, or this is a self-reference, so a new attribute is
				// created and given the parent attribute's properties.
				childAttribute = constructAttribute(childEntity,parentAttribute, commands,isSelfReference, false);
				migrateProperties(parentAttribute, childAttribute, commands);
			}
			// Only the manual branch turns this off. Every other path adds the reused or new
			// attribute to the foreign key.
			if(acceptChildColumnAsFKMember) {
				addAttributeToForeignKey(childForeignKey, childAttribute, commands);
			}
		}
		// The dialog opens only if the prompt preference is also set and a dialog was built.
		// Otherwise manual conflicts are left as they are.
		if(manual) {
			if(ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && dialog != null) {
	            dialog.open();
	            // Set difference of current and original attributes. For example, if the entity
	            // had {A, B} and now has {A, B, X, Y}, with only X in the foreign key, then Y is
	            // removed.
	            HashSet currentAttributes = childEntity != null ? new HashSet(childEntity.getAttributes()):new HashSet();
	            currentAttributes.removeAll(originalAttributes);
	            if (childEntity != null && !currentAttributes.isEmpty()) {
					for (Iterator iter = currentAttributes.iterator(); iter.hasNext();) {
						Attribute attr = (Attribute) iter.next();
						if(!childForeignKey.getAttributes().contains(attr)) {
						    try {
							// Each removal is executed and recorded. If a removal throws, it is
							// skipped and not added to the undo list.
							ICommand cmd = new RemoveCommand("Remove unused attribute", childEntity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(),attr);
							cmd.execute(monitor, null);
							commands.add(cmd);
						    }catch (ExecutionException e){}
						}
	                }
	            }			
			}
		}
		// For identifying relationships the child must end up with a primary key that contains the
		// foreign key attributes.
		if(isIdentifying) {
		    childPrimaryKey = childEntity.getPrimaryKey();
		    if(childPrimaryKey == null) {
		        // A new primary key is added. Relationships that point at this child without a
		        // primary key then have their parent end's key set to it.
		        childPrimaryKey = constructPrimaryKey(childEntity,commands);
	            Iterator referencingRelationshipIter = childEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
	            while(referencingRelationshipIter.hasNext()) {
	                Relationship relationship = (Relationship)referencingRelationshipIter.next();
	                RelationshipEnd parentEnd = relationship.getParentEnd();
                    if(parentEnd != null) {
	                    try {
                            ICommand cmd = new SetCommand("",parentEnd,LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), childPrimaryKey);
                            cmd.execute(monitor, null);
                            commands.add(cmd);
                        } catch (ExecutionException e) {}
                    }
	            }
		    }
			//add unique child foreign key attributes to child primary key
			Iterator iter = childForeignKey.getAttributes().iterator();
			// Foreign key attributes already in the primary key are skipped. In a self-reference
			// none are collected, so the primary key is not extended.
			while(iter.hasNext()){
				Object attr = iter.next();
				if (!((Attribute)attr).isPartOfPrimaryKey()){
					if(!isSelfReference)
						childKeyAttributes.add(attr);
				}
			}
		}
		// Counts the leading primary key attributes that belong to a foreign key and stops at the
		// first one that does not. For example, with [A(fk), B(fk), C, D(fk)] the index is 2, so
		// migrated attributes are inserted before C.
		int index = 0;
		if(childPrimaryKey != null) {
		    Iterator childPKAttributesIterator = childPrimaryKey.getAttributes().iterator();
		    while (childPKAttributesIterator.hasNext()) {
		        Attribute childKeyAttribute = (Attribute) childPKAttributesIterator.next();
		        if(!childKeyAttribute.isPartOfForeignKey()) {
		            break;
		        }
		        index++;
		    }
		}
		// Copy taken before the insertions. Later changes to the shared list do not show up in it.
		List originalProcessedForeignKeys = new ArrayList(processedForeignKeys);
		Iterator childKeyAttributesIterator = childKeyAttributes.iterator();
		if(isIdentifying && childPrimaryKey != null) {
			while (childKeyAttributesIterator.hasNext()) {
				Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();
                try{
					ICommand cmd = null;
					// Only an insertion at position 0, the first one when no leading primary key
					// attribute is a foreign key member, gets the live shared list. Each later
					// insertion gets the snapshot, and the index advances after each call.
					if(index == 0) {
						cmd = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand("", childPrimaryKey, childKeyAttribute, index++, processedForeignKeys);  //$NON-NLS-1$
					} else {
						cmd = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand("", childPrimaryKey, childKeyAttribute, index++, originalProcessedForeignKeys);  //$NON-NLS-1$
					}
                    cmd.execute(monitor, null);
                    commands.add(cmd);
                }catch (ExecutionException e){}
			}
		}
		// show the details tab for the relationship
		Relationship relationship = getRelationShip(childForeignKey);
		if(relationship != null) {
			selectDetailsTab(relationship);
		}
	}

	/**
	 * Returns the container of the first relationship end that sits inside a Relationship, or null
	 * if the foreign key has no such end.
	 */
	private Relationship getRelationShip(ForeignKey foreignKey) {
	    Relationship relationship =  null;
        Iterator i = foreignKey.getRelationshipEnds().iterator();
        while (i.hasNext()) { 
            RelationshipEnd relationshipEnd = (RelationshipEnd)i.next();
            if(relationshipEnd.eContainer() instanceof  Relationship) {
                relationship = (Relationship)relationshipEnd.eContainer();
	            break;
            }
		}
	    return relationship;
	}

	/**
	 * If not found create new attribute
	 * @param entity entity where attribute should be constructed
	 * @param parentAttribute new attribute should have the same properties
	 *        as this attribute
	 * @param commands list of commands which will be needed for undo/redo
	 * @return newly created attribute
	 */
	private Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands, boolean isSelfReference, boolean childAttributeExists) {
		// The new attribute receives its name, data type and required flag before it is added, so
		// the AddCommand inserts it fully initialised. It is returned even if the add fails.
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		String name = ""; //$NON-NLS-1$
		// A unique name is derived from the parent's name when the clash is resolved by creation
		// in a non-empty entity, or in a self-reference. Otherwise the parent's name is used
		// unchanged.
		if(childAttributeExists && entity.getAttributes().size() > 0) {
		    name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), parentAttribute.getName());
		} else if(isSelfReference) {
			name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), parentAttribute.getName());
		} else {
			name = parentAttribute.getName();
		}
		attribute.setName(name);
		attribute.setDataType(parentAttribute.getDataType());
		attribute.setRequired(parentAttribute.isRequired());
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(),attribute);
		    cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
		return attribute;
	}

	/**
	 * If not found create new PK
	 * @param entity entity which should have PK
	 * @param commands list of commands which will be needed for undo/redo
	 * @return Newly created PK
	 */
	private PrimaryKey constructPrimaryKey(Entity entity, List commands) {
		// The key name is made unique within the entity before the key is added to the entity's
		// keys.
		PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		String name = LogicalCommandFactory.INSTANCE.createUniqueEntityPKName(entity);
		primaryKey.setName(name);
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(),primaryKey);
		    cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
		return primaryKey;
	}

	/**
	 * Create new FK
	 * @param entity entity which should have new FK
	 * @param commands list of commands which will be needed for undo/redo
	 * @return Newly created FK
	 */
	private ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		// The base name comes from the "FOREIGN_KEY" resource string and is made unique against
		// the entity's existing keys.
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY")); //$NON-NLS-1$
		foreignKey.setName(name); 
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(),foreignKey);
		    cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
		return foreignKey;
	}

	/**
	 * Add attribute to FK
	 * @param foreignKey FK to extend
	 * @param attribute attribute to add
	 * @param commands list of commands which will be needed for undo/redo
	 */
	private void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute, List commands) {
		try {
			// A failed add is not recorded, so undo never tries to reverse it.
			ICommand cmd = new AddCommand("", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),attribute);
		    cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
	}

	/**
	 * Update as more properties support is added in the model
	 * @param parentAttribute source
	 * @param childAttribute target
	 * @param commands list of commands which will be needed for undo/redo
	 */
	private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
		try {
			// All property copies run as one composite, so they are recorded as a single undo
			// entry and reverted together.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(getLabel());
			cmd.compose(new SetCommand(getLabel(), childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), parentAttribute.getDataType()));
			cmd.compose(new SetCommand(getLabel(), childAttribute, SQLSchemaPackage.eINSTANCE.getSQLObject_Label(), parentAttribute.getLabel()));
			cmd.compose(new SetCommand(getLabel(), childAttribute, SQLSchemaPackage.eINSTANCE.getSQLObject_Description(), parentAttribute.getDescription()));
			cmd.compose(new SetCommand(getLabel(), childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Abbreviation(), parentAttribute.getAbbreviation()));
			cmd.compose(new SetCommand(getLabel(), childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), parentAttribute.isPersistent()));
			cmd.compose(new SetCommand(getLabel(), childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeQualifier(), parentAttribute.getDataTypeQualifier()));
			Iterator commentsIter = parentAttribute.getComments().iterator();
			while (commentsIter.hasNext()) {
				// Comments are deep-copied with EcoreUtil.copy, so the child gets its own objects
				// instead of taking them from the parent's containment list.
				cmd.compose(new AddCommand(getLabel(), childAttribute, SQLSchemaPackage.eINSTANCE.getSQLObject_Comments(), EcoreUtil.copy((EObject) commentsIter.next())));
			}
			Iterator annotationsIter = parentAttribute.getEAnnotations().iterator();
			while (annotationsIter.hasNext()) {
				// Annotations are copied the same way. The feature is looked up by name on the
				// parent attribute's EClass.
				cmd.compose(new AddCommand(getLabel(), childAttribute, parentAttribute.eClass().getEStructuralFeature("eAnnotations"), EcoreUtil.copy((EObject) annotationsIter.next()))); //$NON-NLS-1$
			}
            cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
	}
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private boolean isIdentifying;
	private Resource resource;
    /**
     * Ordered log of the executed sub-commands. It is filled by migrate() and its helpers, by the
     * relationship dialog, and by the third constructor.
     */
    private List commands = new LinkedList();
    /**
     * Foreign keys already handled in this migration chain. It can be a list shared with the
     * caller.
     */
    private List processedForeignKeys;
    /**
     * Set to false once the clash prompt has been shown, so the prompt appears at most once per
     * command instance.
     */
    private boolean promptMigrationDialog = true;
    private IProgressMonitor monitor;
}
