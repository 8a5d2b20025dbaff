/*
 * Carries a change to one attribute of an alternate key over to the matching attribute of a
 * foreign key, and from there down through the foreign keys that reference the child entity's
 * primary key. Each model change is made by a sub-command that is executed at once and appended to
 * the commands list. Undo replays that list backwards and redo replays it forwards, so the list is
 * the only record of what this command changed. The resource checked by undo and redo is assigned
 * only during execution.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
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

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class ModifyAttributeKeyMigrationCommand extends DataToolsCommand {
	
	public ModifyAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute modifiedAttribute) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.modifiedAttribute = modifiedAttribute;
	}
	
	/**
	 * The new foreign key is created and added to the child entity here in the constructor. The
	 * monitor field is not yet assigned, so that AddCommand runs with a null monitor. The field
	 * initializer for commands has already run, so the add is recorded and is later undone along
	 * with everything else.
	 */
	public ModifyAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Entity childEntity, boolean isIdentifying, Attribute modifiedAttribute) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = constructForeignKey(childEntity, commands, isIdentifying);
		this.isIdentifying = isIdentifying;
		this.modifiedAttribute = modifiedAttribute;
	}
	
	public ModifyAttributeKeyMigrationCommand(String label, Entity parentEntity, Entity childEntity, boolean isIdentifying) {
		super(label);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		this.monitor = monitor;
		// The alternate key's resource is kept so that undo and redo check edit rights against the
		// same resource.
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		// A fresh vector per execution means the visited set of foreign keys always starts empty.
		migrate(alternateKey, foreignKey, isIdentifying, commands, modifiedAttribute, new Vector());
		addAffectedObject(alternateKey);
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Starting the iterator at the end undoes the newest sub-command first. For example, a
		// data type set on an attribute of an added foreign key is reverted before that key is
		// removed.
		ListIterator commandIterator = commands.listIterator(commands.size());
		while (commandIterator.hasPrevious()) {
			((ICommand)commandIterator.previous()).undo(monitor, info);			
		}
		return CommandResult.newOKCommandResult();		
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}		
		ListIterator commandIterator = commands.listIterator();
		while (commandIterator.hasNext()) {
			((ICommand)commandIterator.next()).redo(monitor, info);			
		}
		return CommandResult.newOKCommandResult();		
	}
	
	/**
	 * Updates one foreign key from its parent key, then recurses into the keys that reference the
	 * child's primary key. The vector collects every foreign key visited, and the recursion skips
	 * any key already in it.
	 */
	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List commands, Attribute modifiedAttribute, Vector processedForeignKeys) {
		
		// First take care of any additional attributes in the primary key
		processedForeignKeys.add(foreignKey);
		// If the parent key has more attributes than the foreign key (say 3 against 2), a
		// change-key-migration command runs for each relationship end of the foreign key. Each
		// command uses that relationship's own identifying flag rather than the parameter.
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd)relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					try {
						ICommand cmd = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("", alternateKey, foreignKey, relationship.isIdentifying(), processedForeignKeys); //$NON-NLS-1$
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (org.eclipse.core.commands.ExecutionException e){
						// Do nothing
					}					
				}
			}
		}
		boolean isSelfReference = false;
		Entity parentEntity = alternateKey.getEntity();
		Entity childEntity = foreignKey.getEntity();
	    // When the parent and child are the same entity, properties are still copied, but the
	    // downstream recursion below is skipped.
	    if (parentEntity != null && childEntity != null && parentEntity == childEntity) 
	    { 
	     // This is a self referential relationship 
	     isSelfReference = true; 
	    }
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
			childPrimaryKey = childEntity.getPrimaryKey();
		}
		// Now migrate the modified attribute to the matching attribute of the foreign key.
		int index = alternateKey.getAttributes().indexOf(modifiedAttribute);
		Attribute childAttribute = null;
		if (index >= 0) {
			// Get the child attribute
			childAttribute = (Attribute)foreignKey.getAttributes().get(index);
		}
		if(childAttribute != null){
			// Migrate properties here only when the attribute already exists.
			migrateProperties(modifiedAttribute, childAttribute, commands);
			// only perform these operations if it is not a self reference
			if (!isSelfReference) {
				if(childPrimaryKey != null) {				
					Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
					while (fkIterator.hasNext()) {// recursively migrate to downstream entities.
						ForeignKey fk = (ForeignKey)fkIterator.next();
						if (!processedForeignKeys.contains(fk)) {
							// isIdentifying is taken from each referencing relationship
							RelationshipEnd relationshipEnd = (RelationshipEnd)fk.getRelationshipEnds().get(0);
							// On the next level the child's primary key acts as the parent key and
							// the child attribute as the modified attribute. The identifying flag
							// is read from the first relationship end of the referencing key.
							migrate(childPrimaryKey, fk, relationshipEnd.getRelationship().isIdentifying(), commands, childAttribute, processedForeignKeys);
						}
					}
				} 
			}			
		}
	}
	
	private ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		// The name is derived from the localized FOREIGN_KEY string and made unique against the
		// entity's existing keys.
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));  //$NON-NLS-1$
		foreignKey.setName(name);
		
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey); //$NON-NLS-1$
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (org.eclipse.core.commands.ExecutionException e){
			// Do nothing
		}
		return foreignKey;
	}
	
	private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
		// Only the data type of the source attribute is copied to the target
		try {
			// Only the data type is propagated. Sharing the parent's value keeps the two
			// attributes in step.
			ICommand cmd = new SetCommand("", childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), parentAttribute.getDataType()); //$NON-NLS-1$
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (org.eclipse.core.commands.ExecutionException e){
			// Do nothing
		}			
	}

	private AlternateKey alternateKey;	
	private ForeignKey foreignKey;
	private boolean isIdentifying;
	private Resource resource;
	/**
	 * Sub-commands are stored in the order they were executed, which is the order undo and redo
	 * depend on.
	 */
	private List commands = new LinkedList();	
	private Attribute modifiedAttribute;
	/**
	 * The monitor is kept from doExecuteWithResult so that sub-commands run inside migrate report
	 * to it.
	 */
	private IProgressMonitor monitor;
}
