package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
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
import com.ibm.db.models.logical.Generalization;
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

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * Command that migrates an attribute newly added to an alternate key into the
 * referencing foreign key of the child entity, and further down to the keys
 * that reference the child's primary key.
 * 
 */
public class AddAttributeKeyMigrationCommand extends DataToolsCommand {

	/*
	 * Used to perform the add attribute.
	 */
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private boolean isIdentifying;

	/**
	 * Captured on execute so undo and redo check edit access on the same resource without
	 * re-reading it from the key.
	 */
	private Resource resource;
	/**
	 * Kept so the helpers can run their sub-commands with the caller's monitor.
	 */
	private IProgressMonitor monitor;
	
	/**
	 * Creates an instance of <code>AddAttributeKeyMigrationCommand</code>.
	 * 
	 * @param label -
	 *            Localized Label for this command
	 * @param alternateKey -
	 *            the model instance on which the add elements method operates
	 *            and against which undo/redo will work.
	 */
	public AddAttributeKeyMigrationCommand(String label,
			AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute newAttribute) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.newAttribute = newAttribute;
		
		// A top-level command starts with an empty list. Nested commands share their caller's list
		// through the other constructor.
		processedForeignKeys = new ArrayList();
	}
	
	/**
	 * Creates an instance of <code>AddAttributeKeyMigrationCommand</code>.
	 * 
	 * @param label -
	 *            Localized Label for this command
	 * @param alternateKey -
	 *            the model instance on which the add elements method operates
	 *            and against which undo/redo will work.
	 */
	public AddAttributeKeyMigrationCommand(String label,
			AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute newAttribute, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.newAttribute = newAttribute;
		
		// The caller's list is used as is, not copied, so foreign keys visited here are also
		// skipped by the caller and by its other nested commands.
		this.processedForeignKeys = processedForeignKeys;
	}

	
	/**
	 * Use the foreign key to complete the command
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		
		this.monitor = monitor;
		
		resource = alternateKey.eResource();
		// If edit access is refused, the command cancels before recording anything, so undo has
		// nothing to reverse.
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		/*
 	     * Checks the Standard Preferences on whether auto-migration is set to true (default) or false
 		 */
		if (PreferenceUtil.getAutoMigrate()) {
			// With auto-migration off, the command still returns OK. The list of commands stays
			// empty, so undo and redo do nothing.
			migrate(alternateKey, foreignKey, isIdentifying, commands, newAttribute, processedForeignKeys);
		}

		addAffectedObject(alternateKey);
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Undo the attribute addition
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// Undo runs in reverse order because later steps use objects created by earlier ones, such
		// as a new attribute added to the entity before it is added to a key.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			ICommand cmd = (ICommand) it.previous();
			cmd.undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Redo the attribute addition
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// Redo replays the recorded steps in their original order.
		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			ICommand cmd = (ICommand) it.next();
			cmd.redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List commands, Attribute newAttribute, List processedForeignKeys) {
		
		// The key is marked before any recursion, so a cycle of foreign keys that leads back here
		// stops at the processed check.
		processedForeignKeys.add(foreignKey);
		
		// Added for Manual Migration Radio Button option
        //
		boolean isManual = false;
		
		// Get the before state of the attributes collection
        // on the foreign key.
		//
        HashSet<Attribute> beforeFKAttributes = new HashSet<Attribute>( foreignKey.getAttributes() );

		// Determine if table is self-referencing 
		boolean isSelfReference = false;
		Entity parentEntity = alternateKey.getEntity();
		Entity childEntity = foreignKey.getEntity();
		if(parentEntity != null && childEntity != null){
			if(parentEntity == childEntity) isSelfReference = true;
		}
		
		// Get Relationship (the last relationship end wins)
		//
		Relationship relationship = null;
		// Stays null if the key has no relationship ends. That skips the required-state update and
		// the delete branch below.
		EList relationshipEnds = foreignKey.getRelationshipEnds();
		for (Iterator relationshipEndIterator = relationshipEnds.iterator(); relationshipEndIterator
				.hasNext();) {
			RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
			relationship = relationshipEnd.getRelationship();
		}
		
		// Get entity names
		//
		final String parentEntityName = parentEntity != null ? parentEntity.getName() : "";
		
		// Empty names are only used as the text of the prompt dialog.
		final String childEntityName = childEntity != null ? childEntity.getName() : "";
		
		// Get Primary Key
		//
		PrimaryKey childPrimaryKey = null;
		if(childEntity != null) childPrimaryKey = childEntity.getPrimaryKey();
				
		// Get index (included backwards migration for attribute addition/deletion
        // 
		int index = alternateKey.getAttributes().indexOf(newAttribute);
		// The attribute's position in the alternate key must be a valid insert position in the
		// foreign key. For example, with 3 key attributes and 2 foreign key attributes, index 2
		// appends, while index 3 goes to the delete branch. An index of -1 (attribute not found)
		// also passes this test.
		if (index <= foreignKey.getAttributes().size()) {
		
			Attribute childAttribute = null;
	
			// Change existing attribute
			//
			boolean createNewOrReplaceExisting = false;
			// A self-referencing entity always already holds the parent attribute under its own
			// name. The name lookup is therefore skipped there, and a uniquely named copy is built
			// instead.
			if(!isSelfReference && index >= 0){
				childAttribute = childEntity.findAttribute(newAttribute.getName());
			}
	        //
			if(childAttribute != null) {
				 
				// The flag is per instance, so the recursion through referencing keys of this
				// command prompts at most once.
				if (ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && promptMigrationDialog) {
					 // Prompt dialog (is triggered only once at most per migration)
				     //
					 promptMigrationDialog = false;
					 final String childAttributeName = childAttribute.getName();
					 // syncExec blocks until the dialog has run on the UI thread, so the options
					 // below are read after it returns.
					 Display.getDefault().syncExec(new Runnable() {
				     public void run() { 
				     AddKeyMigrationDialog dialog = new AddKeyMigrationDialog(AddKeyMigrationDialog.AddType.ADD_ELEMENT,parentEntityName,childEntityName,childAttributeName);
				     dialog.launch();
				     }}); 
				}
				 
			    // Replace
			    //
			    if (ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption()) {
			    	// Replace reuses the existing child attribute and copies only the data type
			    	// into it.
			    	migrateProperties(newAttribute, childAttribute, commands);
			    	createNewOrReplaceExisting = true;
			    }
			    	
			    // Create
			    //
			    else if (ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption()) {
			    	// Create adds a second attribute with a unique name, because the child already
			    	// has one with this name.
			    	childAttribute = constructAttribute(childEntity,newAttribute,commands, isSelfReference, true);
			    	createNewOrReplaceExisting = true;
			    }
			     
			    // Manual
			    //
			    else if (ICorePreferenceService.INSTANCE.getKeyMigrationManualOption()) {
			    	// If no option is set, the existing attribute is added to the foreign key
			    	// unchanged and is not marked as created.
			    	isManual = true;
			    }
			}

			// Create new attribute
			//
			else {
				childAttribute = constructAttribute(childEntity,newAttribute,commands, isSelfReference, false);
				createNewOrReplaceExisting = true;
			}

			//
			// Bring up relationship dialog box
			//
			if (isManual) {
				
				// Prompt dialog
				//
				if (ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption()) {
					 // The relationship dialog records its edits in the shared list of commands,
					 // so undo also reverts them.
					 IRelationshipDialogFactory factory = UpdateLogicalRelationshipDialogFactory.INSTANCE;
					 if (factory != null) {
						 RelationshipDialog dialog = factory.createRelationshipDialog(relationship );
						 dialog.setFKRelationship( relationship );
						 dialog.setMonitor(monitor);
						 dialog.setCommands(commands);
						 dialog.open();
					}
				}
				  
				// Loop through after collection of attributes on
				// the Foreign Key and pick out the newly added
				// attribute(s).
			    // 
			    EList<Attribute> fkAttributes = foreignKey.getAttributes();
			    // will (possibly) include newly added foreign key attribute
			    HashSet<Attribute> afterFKAttributes = new HashSet<Attribute> ( fkAttributes );
			    // remove all attributes that already existed before.
			    afterFKAttributes.removeAll(beforeFKAttributes);
			    // This should just consist of one entry, but for the
			    // sake of safety we will allow more (just in case)
			    //   
			    for (Iterator faIterator = afterFKAttributes.iterator(); faIterator
			    			.hasNext();) {
			    	    // Only attributes the dialog added to the foreign key are post-processed.
			    	    // If the dialog added none, nothing is migrated further.
			    	    childAttribute = (Attribute) faIterator.next();
			            addAttributePostProcess( isIdentifying, commands, processedForeignKeys, isSelfReference,
						childEntity, relationship,childPrimaryKey, 
						index, childAttribute,createNewOrReplaceExisting );
			        }
				 // The manual path never inserts into the foreign key itself; the dialog is the
				 // only source of new attributes.
				 return;
			}
			
			// Add new foreign key attribute
			//
			try {
				// Inserted at the same position as in the parent key, so parent and child key
				// attributes stay aligned. A failed step is not recorded and processing continues.
				IDataToolsCommand cmd = new AddCommand("",foreignKey,LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), childAttribute,index);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}
			
			addAttributePostProcess( isIdentifying, commands, processedForeignKeys, isSelfReference,
					childEntity, relationship ,childPrimaryKey, index, childAttribute, createNewOrReplaceExisting);
					
        } else {
        	// Delete Attribute(Documents EMF behavior on Foreign Key attribute deletion from Alternate Key)
        	if (relationship != null) {
				try {
			    // Delegates to the key migration change command and passes the processed list on.
			    // Nothing happens when no relationship is found.
			    IDataToolsCommand removeAttributeFromForeignKeyCommand = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("", alternateKey, foreignKey, relationship.isIdentifying(), processedForeignKeys);
				removeAttributeFromForeignKeyCommand.execute(monitor, null);
				commands.add(removeAttributeFromForeignKeyCommand);
				} catch (ExecutionException e) {
				}
			}
			return;
		}
		
	}
	
	/*
	 * Performs post processing on attribute addition
	 */
	protected void addAttributePostProcess(boolean isIdentifying, List commands, List processedForeignKeys, boolean isSelfReference, 
			Entity childEntity, Relationship relationship, PrimaryKey childPrimaryKey, int index, Attribute childAttribute, boolean createNewOrReplaceExisting){
		
	    // Change attribute "required" cardinality state in order
		// to match the relationship cardinality
		// (required if relationship is non-optional)
		//
		if(relationship != null){
			// Required is set to the inverse of existence-optional, but only for new or replaced
			// attributes or for identifying relationships. A reused attribute under a
			// non-identifying relationship keeps its setting.
			boolean isOptional = relationship.isExistenceOptional();
			if((createNewOrReplaceExisting) || (relationship.isIdentifying())){
				try {
					IDataToolsCommand changeRequiredCommand = new SetCommand(
							"", childAttribute,
							LogicalDataModelPackage.eINSTANCE
									.getAttribute_Required(),
							!isOptional);
					changeRequiredCommand.execute(monitor, null);
					commands.add(changeRequiredCommand);
				} catch (ExecutionException e) {
				}
			}
		}
		
		// Add to primary key if not self-referencing and identifying
		//
		if (!isSelfReference
				&& isIdentifying){

			// If primary key does not exist (non self-referencing) create one
			//
			if (childPrimaryKey == null) {
				// The key is fetched again after creation. If creation failed, it may still be
				// null, which the check below guards against.
				try {
					IDataToolsCommand createPrimaryKeyCommand = LogicalCommandFactory.INSTANCE
							.createAddEntityPrimaryKeyCommand("",
									childEntity);
					createPrimaryKeyCommand.execute(monitor, null);
					commands.add(createPrimaryKeyCommand);
					childPrimaryKey = childEntity.getPrimaryKey();
				} catch (ExecutionException e) {
				}
			}

			
			// Add attribute to primary key
			//
			try {
				// Uses the same index as the foreign key insert, so the position is taken from the
				// parent key.
				IDataToolsCommand cmd = new AddCommand(
						"",
						childPrimaryKey,
						LogicalDataModelPackage.eINSTANCE
								.getKey_Attributes(), childAttribute,
						index);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}

			// Set required = true since attribute added to primary key
			//
			if (childAttribute.isRequired() == false){
				try {
					IDataToolsCommand setRequiredCommand = new SetCommand(
							"", childAttribute,
							LogicalDataModelPackage.eINSTANCE
									.getAttribute_Required(), true);
					setRequiredCommand.execute(monitor, null);
					commands.add(setRequiredCommand);
				} catch (ExecutionException e) {
				}
			}
			
			if (childPrimaryKey != null) {

				// If child entity is a subtype, need to iterate over sub-subtypes,
				// and migrate the primary key specialization foreign key 
				//
				for (Iterator generlizations = childEntity
						.getSpecializations().iterator(); generlizations
						.hasNext();) {
					Generalization generalization = (Generalization) generlizations
							.next();
					ForeignKey subsubtypeForeignKey = generalization
							.getForeignKey();
					// Generalization keys go through their own command but share the processed
					// list, so a key reached both ways is migrated once.
					if ((subsubtypeForeignKey != null) && (processedForeignKeys.contains(subsubtypeForeignKey) == false)) {
						try {
							IDataToolsCommand cmd = new AddAttributeGeneralizationKeyMigrationCommand(
									getLabel(), childPrimaryKey, subsubtypeForeignKey,
									childAttribute, processedForeignKeys);
							cmd.execute(monitor, null);
							commands.add(cmd);
						} catch (ExecutionException e) {
						}
					}
				}
		        
				// Loop through foreign keys referencing primary key
				//
				for (Iterator childForeignKeyIterator = childPrimaryKey
						.getReferencingForeignKeys().iterator(); childForeignKeyIterator
						.hasNext();) {
					ForeignKey childForeignKey = (ForeignKey) childForeignKeyIterator
							.next();
					//Avoid repeating fk migration
					if(!processedForeignKeys.contains(childForeignKey)){
						// Expects at least one relationship end; get(0) throws on an empty list.
						RelationshipEnd obj = (RelationshipEnd) childForeignKey.getRelationshipEnds().get(0);
						boolean isChildIdentifying = obj.getRelationship().isIdentifying();
						// The child's primary key becomes the parent key for the next level.
						// Recursion ends because every foreign key enters the processed list on
						// entry to migrate.
						migrate(childPrimaryKey, childForeignKey, isChildIdentifying, commands, childAttribute, processedForeignKeys);
					}
				}
			}
		}
		
	}
	/*
	 * Construct attribute and add it to table under the FK Migration Constraint.
	 * If table contains self reference, must provide unique attribute name.
	 * 
	 */	 
	private Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands, boolean isSelfReference, boolean childAttributeExists) {
		
		// Create attribute (from parent attribute > including data type, required, label & description)
		//
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();

		// Set attribute name
		//
		String name = "";
		
		// If attribute with same exists, create unique attribute for child.
		// If table references itself, create unique attribute.
		//
		if(childAttributeExists && (entity.getAttributes().size() > 0)){
			// When an attribute with the same name already exists, a unique name is needed so the
			// entity does not hold two attributes with one name.
			name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), parentAttribute.getName());
		} else if(isSelfReference){
			name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), parentAttribute.getName());
		} else {
			name = parentAttribute.getName();
		}
		
		// Construct attribute (use parent attribute as template)
		//
		attribute.setName(name);
		// Copies data type, required, label and description only. Key membership is added by the
		// caller.
		attribute.setDataType(parentAttribute.getDataType());
		attribute.setRequired(parentAttribute.isRequired());
		attribute.setLabel(parentAttribute.getLabel());
		attribute.setDescription(parentAttribute.getDescription());

		// Execute the command
		// 
		try {
			// The attribute is returned even if adding it fails, and that failed step is not
			// recorded for undo.
			ICommand cmd = new AddCommand("",
					entity, LogicalDataModelPackage.eINSTANCE
							.getEntity_Attributes(), attribute);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		return attribute;
	}
	
	/*
	 * Construct foreign key and add to table. 
	 * 
	 */	 
	private ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
		// Create foreign key
		//
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE
				.createForeignKey();

		// Set foreign key name
		//
		String name = CommandFactory.INSTANCE.createUniqueConstraintName( entity.getKeys(), ResourceLoader.getResourceLoader()
																		.queryString( "FOREIGN_KEY" ) );
		foreignKey.setName(name);

		
		// Execute the command
		// 
		try {
			ICommand cmd = new AddCommand("",
					entity, LogicalDataModelPackage.eINSTANCE
							.getEntity_Keys(), foreignKey);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		return foreignKey;
	}

	/*
	 * Helper function used to migrate properties over to a replacement attribute
	 * (it is local only to this command)
	 */
	private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
		
		try {
			// Only the data type is copied. Name, required state, label and description of the
			// existing attribute stay as they were.
			ICommand cmdSetDataType = new SetCommand("",
					childAttribute, LogicalDataModelPackage.eINSTANCE
							.getAttribute_DataType(), parentAttribute
							.getDataType());
			cmdSetDataType.execute(monitor, null);
			commands.add(cmdSetDataType);
		} catch (ExecutionException e) {
		}
	}

	/*
	 * Data members	
	 */
	private List commands = new LinkedList();
	/**
	 * Shared with nested commands to stop repeated migration of the same foreign key.
	 */
	private List processedForeignKeys;
	private Attribute newAttribute;
	private boolean promptMigrationDialog = true;
}
