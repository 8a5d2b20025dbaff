/*
 * Propagates a supertype's key attributes into a subtype's generalization foreign key and then,
 * recursively, into every deeper specialization. Each model change is made by building a
 * sub-command, executing it at once and appending it to the shared commands list, so undo can
 * replay that list backwards and redo forwards. The migrate step matches or creates subtype
 * attributes by the preference options, adds them to the foreign key, makes sure the subtype has a
 * primary key, and appends the foreign key's non-primary attributes to that key. A list of
 * processed foreign keys, either owned or supplied by the caller, stops the recursion from
 * visiting a foreign key twice.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.dialogs.AddKeyMigrationDialog;
import com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.UpdateLogicalRelationshipDialogFactory;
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

/**
 * This class is used to handle the keymigration for inheritance.
 */
public class GeneralizationKeyMigrationCommand extends DataToolsCommand {

	/**
	 * Constructor
	 * @param label
	 * @param alternateKey
	 * @param foreignKey
	 */
	public GeneralizationKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		// The command owns a fresh list here, so foreign keys processed by this run are not seen
		// outside it.
		processedForeignKeys = new ArrayList();
	}
	
	/**
	 * Constructor
	 * @param label
	 * @param alternateKey
	 * @param foreignKey
	 * @param processedForeignKeys
	 */
	public GeneralizationKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		// The caller's list is kept as is, not copied, so foreign keys this run marks as processed
		// are visible to the caller, and ones already in it are skipped by the recursion.
		this.processedForeignKeys = processedForeignKeys;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		this.monitor = monitor;
		// The resource is captured at execute time and checked again by undo and redo before any
		// sub-command is replayed.
		resource = alternateKey.eResource();
		
		if (!validateEdit(resource)) {
			// Nothing has been changed yet at this point, so cancelling leaves the model
			// untouched.
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		// All sub-commands, including those of the recursive calls, are appended to the one
		// commands field.
		migrate(alternateKey, foreignKey, commands, processedForeignKeys);
		
		addAffectedObject(alternateKey);
		
		return CommandResult.newOKCommandResult();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();
		
		// Replays in reverse so that later changes, such as adding an attribute to a key, are
		// undone before the earlier ones they depend on, such as adding that attribute to the
		// entity.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			((ICommand)it.previous()).undo(progressMonitor, info);
		}

		return CommandResult.newOKCommandResult();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// Redo walks the same list forwards, repeating the original execution order.
		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			((ICommand)it.next()).redo(progressMonitor, info);
		}
		
		return CommandResult.newOKCommandResult();
	}
	
	
	/**
	 * @param alternateKey
	 * @param foreignKey
	 * @param commands
	 * @param processedForeignKeys
	 * 
	 * Migrates the key of the specified ancestor generalization-relationship's alternate key
	 * into the current generalization "foreignkey"
	 */
	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, List commands, List processedForeignKeys) {
		// The foreign key is recorded before any work so that the recursive check at the end never
		// enters it again, even when specializations lead back to it.
		processedForeignKeys.add(foreignKey);
		
		Entity supertypeEntity = alternateKey.getEntity();
		Entity subtypeEntity = foreignKey.getEntity();
		final String supertypeEntityName = (supertypeEntity != null) ? supertypeEntity.getName() : "";
		final String subtypeEntityName = (subtypeEntity != null) ? subtypeEntity.getName() : "";
		// Snapshot of the subtype's attributes before migration; after the manual dialog closes,
		// it is subtracted from the current set to find the attributes the user added.
		HashSet<Attribute> originalAttributes = 
			(subtypeEntity != null) ? new HashSet(subtypeEntity.getAttributes()) : new HashSet(); 
		PrimaryKey subtypePrimaryKey = null;
		boolean manual = false;
		
		if (subtypeEntity != null) 
			subtypePrimaryKey = subtypeEntity.getPrimaryKey();
		
		RelationshipDialog dialog = null;
		// The dialog is given the commands list and monitor, so whatever the user does in it is
		// recorded with this command's other sub-commands.
		final IRelationshipDialogFactory factory = UpdateLogicalRelationshipDialogFactory.INSTANCE;
		if( factory != null )
		{
		    Generalization generalization = foreignKey.getGeneralization();
		    dialog = factory.createRelationshipDialog(generalization);
		    dialog.setFKRelationship(generalization);
		    dialog.setMonitor(monitor);
		    dialog.setCommands(commands);
		}
		Vector childKeyAttributes = new Vector();
		for (Iterator iter = alternateKey.getAttributes().iterator(); iter.hasNext();) {
			Attribute attribute = (Attribute) iter.next();
			// Supertype attributes are matched to subtype attributes by name only.
			Attribute subtypeAttribute = subtypeEntity.findAttribute(attribute.getName());
			boolean acceptChildColumnAsFKMember = true;
			
			if (subtypeAttribute != null) {
				// The promptMigrationDialog field is an instance field shared by the recursive
				// calls, so the notice is shown at most once per command run. syncExec runs the
				// dialog on the UI thread and blocks until it returns.
				if (ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && promptMigrationDialog) {
					promptMigrationDialog = false;
					final String subtypeAttributeName = subtypeAttribute.getName();
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								AddKeyMigrationDialog dialog = 
									new AddKeyMigrationDialog( AddKeyMigrationDialog.AddType.ADD_ELEMENT, supertypeEntityName, subtypeEntityName, subtypeAttributeName);
								dialog.launch();
							} });
				}
				
				// On a name clash the options are checked in order: replace copies the parent's
				// properties onto the existing attribute, create adds a new attribute with a
				// unique name, and manual leaves the attribute out of the key. If none of the
				// three is set, the existing attribute joins the key with its properties
				// unchanged.
				if (ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption()) 
					migrateProperties(attribute, subtypeAttribute, commands);
				else if (ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption()) {
					subtypeAttribute = constructAttribute(subtypeEntity, attribute, commands, true);
					migrateProperties(attribute, subtypeAttribute, commands);
				}
				else if (ICorePreferenceService.INSTANCE.getKeyMigrationManualOption()) {
					manual = true;
					acceptChildColumnAsFKMember = false;
				}
			}
			else {
				// With no clash, the new attribute keeps the parent attribute's name.
				subtypeAttribute = constructAttribute(subtypeEntity, attribute, commands, false);
				migrateProperties(attribute, subtypeAttribute, commands);
			}
			
			if (acceptChildColumnAsFKMember) {
				// add the child attribute to the FK
				addAttributeToForeignKey(foreignKey, subtypeAttribute, commands);
			}
			
			// A missing primary key is created at most once, during the first attribute. If the
			// alternate key has no attributes the loop never runs, no key is created, and no key
			// attributes are added and no recursion happens later.
			if (subtypePrimaryKey == null) {
				subtypePrimaryKey = constructPrimaryKey(subtypeEntity, commands);
				
				// check the entity referencing relationship and set the moved primary key to the parent end
				for (Iterator referencingRelationshipIter = subtypeEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator(); referencingRelationshipIter.hasNext();) {
				    Relationship relationship = (Relationship) referencingRelationshipIter.next();
				    RelationshipEnd parentEnd = relationship.getParentEnd();
				    if (parentEnd != null) {
				        try {
            				ICommand cmd = new SetCommand(
            					"", 
            					parentEnd, 
            					LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), 
            					subtypePrimaryKey
            				);
            				cmd.execute(monitor, null);
            				commands.add(cmd);
        				} catch (ExecutionException e) {
        					// ignore command
        				}
        			}
        		}
			}
		}
		
		// The relationship dialog opens only when a clash was left for manual handling and
		// prompting is on.
		if (manual && ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && dialog != null){
    		dialog.open();
    		HashSet<Attribute> currentAttributes =
    			(subtypeEntity != null) ? new HashSet(subtypeEntity.getAttributes()) : new HashSet();
    		// Example: the attributes were {A, B} before and are {A, B, C, D} after the dialog,
    		// and the foreign key holds C. The difference is {C, D}, so only D is removed.
    		currentAttributes.removeAll(originalAttributes);
    		if(subtypeEntity != null && !currentAttributes.isEmpty()){
	    		for (Attribute currentAttribute : currentAttributes) {
					if( !foreignKey.getAttributes().contains(currentAttribute) ){
						try {
		    				ICommand cmd = new RemoveCommand(
		    						"Remove unused attribute", 
		    						subtypeEntity, 
		    						LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(),
		    						currentAttribute
		    						);
		    				cmd.execute(monitor, null);
		    				commands.add(cmd);
		    			} catch (ExecutionException e) {
		    				// ignore command
		    			}
					}
				}
    		}
		}
		
			    
        // collect non primary attributes of generalization foreignkey for key migrate
		for (Iterator iter = foreignKey.getAttributes().iterator(); iter.hasNext();) {
		    // Only foreign key attributes that are not yet in a primary key are queued, each once,
		    // to be appended to the subtype's primary key.
		    Object attr = iter.next();
		    if (!((Attribute)attr).isPartOfPrimaryKey()) {
		        if (!childKeyAttributes.contains(attr))
		            childKeyAttributes.add(attr);
		    }
		}
		
        // find the spot where the new key needs to be added based on the orginal parent key order (attributes part of parent foreignkey)
        int index = 0;
        // The new attributes go straight after the leading run of primary key attributes that
        // belong to a foreign key. Example: for a key [X(fk), Y(fk), Z], index becomes 2, so the
        // queued attributes are inserted at positions 2, 3 and so on.
        if(subtypePrimaryKey != null){
    		for (Iterator iter = subtypePrimaryKey.getAttributes().iterator(); iter.hasNext();) {
    			Attribute subtypeKeyAttribute = (Attribute) iter.next();
    			if (subtypeKeyAttribute.isPartOfForeignKey())
    				index++;
    			else
    				break;
    		}
        }
        
        // snapshot of the processed foreign keys taken before any key attribute is migrated
        List originalProcessedForeignKeys = new ArrayList(processedForeignKeys);
		// Only the command at the first position gets the live list, so whatever it adds is seen
		// by the recursion check below. The later commands get the copy, so each still reaches the
		// keys the first one migrated; their additions are recorded after the loop.
		for (Iterator iter = childKeyAttributes.iterator(); iter.hasNext();) {
		    Attribute childKeyAttribute = (Attribute) iter.next();
		    if (subtypePrimaryKey != null) {
		        try {
    		        // at the first position the live list is passed, otherwise the snapshot
		            ICommand cmd = null;
		            // index is incremented after each call, so only the first command can ever see
		            // index 0. When the key already starts with foreign key attributes, no command
		            // gets the live list.
		            if (index == 0)
		                cmd = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand("", subtypePrimaryKey, childKeyAttribute, index++, processedForeignKeys);
		            else
		                cmd = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand("", subtypePrimaryKey, childKeyAttribute, index++, originalProcessedForeignKeys);
    				// A failed execution is skipped, but index has already moved on, so the next
    				// attribute still takes the following position.
    				cmd.execute(monitor, null);
    				commands.add(cmd);
    			} catch (ExecutionException e) {
        				// ignore command
                }
		    }
        }
		// The snapshot, including whatever the later commands added to it, is merged back into the
		// live list before the recursion check reads it.
		processedForeignKeys.addAll(originalProcessedForeignKeys);
		
		// recurse migrate key on specializaiton and specialization's specialization of generalization
		if (subtypePrimaryKey != null) {
			// recurse key migration
			for (Iterator subTypeIterator = subtypeEntity.getSpecializations().iterator(); subTypeIterator.hasNext();) {
				Generalization generalization = (Generalization) subTypeIterator.next();
				ForeignKey subsubtypeForeignKey = generalization.getForeignKey();
				// Generalizations without a foreign key, and foreign keys already in the list, are
				// skipped.
				if (subsubtypeForeignKey != null && !processedForeignKeys.contains(subsubtypeForeignKey)) {
					migrate(subtypePrimaryKey, subsubtypeForeignKey, commands, processedForeignKeys);
				}
			}
		}
	}
	
	/**
	 * @param entity
	 * @param parentAttribute
	 * @param commands
	 * @param childAttributeExists
	 * @return constructed Attribute
	 * 
	 * Constructs a Attribute under the specified Entity based on the parent Attribute
	 */
	private Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands, boolean childAttributeExists) {
		// The attribute is created outside the model and only joins the entity through the
		// AddCommand below, which keeps the change undoable.
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		
		String name = "";
		// A unique name is generated only when the caller reports a clash and the entity has
		// attributes. Otherwise the parent's name is reused.
		if(childAttributeExists && entity.getAttributes().size() > 0) {
			name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(), parentAttribute.getName());
		}else{
			name = parentAttribute.getName();
		}
		
		attribute.setName(name);
		// Only data type and required are set here. The other properties come from
		// migrateProperties, which callers run next.
		attribute.setDataType(parentAttribute.getDataType());
		attribute.setRequired(parentAttribute.isRequired());

		try {
			ICommand cmd = new AddCommand(
				"", 
				entity, 
				LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), 
				attribute
			);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
			// ignore command
		}
		
		// The attribute is returned even when the add command throws, and callers go on to use it.
		return attribute;
	}
	
	/**
	 * @param entity
	 * @param commands
	 * @return new PrimaryKey
	 * 
	 * Constructs a new PrimaryKey for the specified Entity
	 */
	private PrimaryKey constructPrimaryKey(Entity entity, List commands) {
		PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		// The name comes from the factory's unique primary key naming for this entity.
		String name = LogicalCommandFactory.INSTANCE.createUniqueEntityPKName(entity);
		primaryKey.setName(name);
		
		try {
			// The key is added through the entity's keys feature, so undo removes it again.
			IDataToolsCommand cmd = new AddCommand(
				"", 
				entity, 
				LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), 
				primaryKey
			);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
			// ignore command
		}

		return primaryKey;
	}
	
	/**
	 * @param foreignKey
	 * @param attribute
	 * @param commands
	 * 
	 * Adds the Attribute to the specified ForeignKey
	 */
	private void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute, List commands) {
		try {
			IDataToolsCommand cmd = new AddCommand(
				"", 
				foreignKey, 
				LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), 
				attribute
			);
			// The attribute is appended at the end of the foreign key's attribute list.
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
			// ignore command
		}
	}
	
	/**
	 * @param parentAttribute
	 * @param childAttribute
	 * @param commands
	 * 
	 * Migrates the parentAttribute's properties to the childAttribute 
	 */
	private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
		try {
		    // All property copies are grouped in one composite, so they appear as a single entry
		    // in the commands list and are undone together.
		    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(getLabel());
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), 
				parentAttribute.getDataType()
			));
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				SQLSchemaPackage.eINSTANCE.getSQLObject_Label(), 
				parentAttribute.getLabel()
			));
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				SQLSchemaPackage.eINSTANCE.getSQLObject_Description(), 
				parentAttribute.getDescription()
			));
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				LogicalDataModelPackage.eINSTANCE.getAttribute_Abbreviation(), 
				parentAttribute.getAbbreviation()
			));
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), 
				parentAttribute.isPersistent()
			));
		    cmd.compose(new SetCommand(
				getLabel(), 
				childAttribute, 
				LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeQualifier(), 
				parentAttribute.getDataTypeQualifier()
			));
		    
		    // Comments are deep-copied with EcoreUtil.copy, so the child gets its own objects and
		    // the parent keeps its originals.
		    for (Iterator commentsIter = parentAttribute.getComments().iterator(); commentsIter.hasNext();) {
		        cmd.compose(new AddCommand(
					getLabel(), 
					childAttribute, 
					SQLSchemaPackage.eINSTANCE.getSQLObject_Comments(), 
					EcoreUtil.copy((EObject)commentsIter.next())
				));
		    }
		    
		    // The annotations feature is looked up by name on the parent's EClass and applied to
		    // the child. Each annotation is copied, not moved.
		    for (Iterator annotationsIter = parentAttribute.getEAnnotations().iterator(); annotationsIter.hasNext();) {
		        cmd.compose(new AddCommand(
					getLabel(), 
					childAttribute, 
					parentAttribute.eClass().getEStructuralFeature("eAnnotations"), 
					EcoreUtil.copy((EObject)annotationsIter.next())
				));
		    }
		    
			// If execution throws, the composite is not recorded, so none of its property changes
			// can be undone.
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
			// ignore command
		}
	}
	
	
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private IProgressMonitor monitor;
	private Resource resource;
	/**
	 * Every executed sub-command, in execution order, across all recursion levels. Undo and redo
	 * rely on this order.
	 */
	private List commands = new LinkedList();
	/**
	 * Foreign keys already migrated. It may be shared with the caller.
	 */
	private List processedForeignKeys;
	/**
	 * Cleared after the first key-migration notice, so repeated name clashes do not prompt again.
	 */
	private boolean promptMigrationDialog = true;
}
