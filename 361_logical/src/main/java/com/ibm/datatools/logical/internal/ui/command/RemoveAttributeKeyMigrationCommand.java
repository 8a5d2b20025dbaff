package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * This is a command that removes, from the passed foreign key, the attribute that
 * corresponds to the attribute removed from the alternate key argument, and propagates
 * the removal to the subtypes and the foreign keys referencing the child primary key.
 */
public class RemoveAttributeKeyMigrationCommand extends DataToolsCommand {

	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private boolean isIdentifying;
	/**
	 * Each executed sub-command is appended here in execution order, so undo walks the list
	 * backwards and redo walks it forwards.
	 */
	private List commands = new LinkedList();
	/**
	 * This list is shared with every nested command and recursive call, so a foreign key reached
	 * along two paths is migrated only once, and a cycle of references cannot recurse forever.
	 */
	private List processedForeignKeys;
	private Resource resource;
	private IProgressMonitor monitor;
	private Attribute removedAttribute;
	private boolean promptDialog;
	
	/**
	 * Constructs a new <code>RemoveAttributeKeyMigrationCommand</code>.
	 * 
	 * @param label Label to accompany the action in the Command Stack.
	 * @param alternateKey Parent alternate key.
	 * @param foreignKey Child key to remove the attribute from.
	 * @param isIdentifying Does the relationship, corresponding to the child foreign key, identifying.
	 */
	public RemoveAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute removedAttribute, boolean promptDialog) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.removedAttribute = removedAttribute;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = new ArrayList();
	}
	
	/**
	 * Constructs a new <code>RemoveAttributeKeyMigrationCommand</code>.
	 * 
	 * @param label Label to accompany the action in the Command Stack.
	 * @param alternateKey Parent alternate key.
	 * @param foreignKey Child key to remove the attribute from.
	 * @param isIdentifying Does the relationship, corresponding to the child foreign key, identifying.
	 */
	public RemoveAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute removedAttribute, boolean promptDialog, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.removedAttribute = removedAttribute;
		this.promptDialog = promptDialog;
		// The caller's list is kept, not copied, so keys processed here stay visible to the caller
		// that started the migration.
		this.processedForeignKeys = processedForeignKeys;
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doExecuteWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		this.monitor = monitor;
		resource = alternateKey.eResource();
		// If the resource cannot be edited, nothing has run yet, so cancelling leaves the model
		// untouched.
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
				
		// Every step runs immediately inside this call; undo and redo only replay what was
		// recorded in commands.
		migrate(alternateKey, foreignKey, isIdentifying, commands, removedAttribute, promptDialog, processedForeignKeys);
		
		addAffectedObject(alternateKey);
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Undo runs in reverse so that later steps, such as deleting an emptied primary key, are
		// reversed before the removals they depended on.
		for(ListIterator i = commands.listIterator(commands.size()); i.hasPrevious();) {
			((ICommand)i.previous()).undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		for(Iterator i = commands.listIterator(); i.hasNext();) {
			((ICommand)i.next()).redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}
	
	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List commands, Attribute removedAttribute, boolean promptDialog, List processedForeignKeys) {
		// The key is marked before any recursion, so a reference chain that leads back here skips
		// it.
		processedForeignKeys.add(foreignKey);
		// Resynchronize the foreign key with the alternate key when the foreign key
		// has fewer attributes than the alternate key.
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd)relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					try {
						// The resynchronisation gets the same processed list, so keys it reaches
						// are not migrated again later in this call.
						ICommand cmd = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("", alternateKey, foreignKey, relationship.isIdentifying(), processedForeignKeys);
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (ExecutionException e) {}
				}
			}
		}
		
		boolean isSelfReference = false;
		Entity parentEntity = alternateKey.getEntity();
		Entity childEntity = foreignKey.getEntity();
		// In a self reference the child primary key belongs to the parent entity itself, so the
		// primary key cascade below is skipped.
		if (parentEntity != null && childEntity != null && parentEntity == childEntity) {
			isSelfReference = true;
		}
		
		final String parentEntityName = parentEntity != null ? parentEntity.getName() : "";
		final String childEntityName = childEntity != null ? childEntity.getName() : "";
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
			childPrimaryKey = childEntity.getPrimaryKey();
		}		
		
		Attribute childAttribute = null;
		// The attribute is found by position: index 2 in the alternate key selects index 2 in the
		// foreign key. An attribute that is not in the alternate key gives -1, and then nothing is
		// removed.
		int index = alternateKey.getAttributes().indexOf(removedAttribute);
		if (index >= 0) {
			childAttribute = (Attribute)foreignKey.getAttributes().get(index);
		}
		if (childAttribute != null) {
			// Prompt the message dialog for grouped deletions.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption() && promptDialog) {
				// The dialog is built and shown on the UI thread, and syncExec blocks until it
				// returns. Recursive calls pass false, so the prompt shows at most once per chain.
				Display.getDefault().syncExec(new Runnable () {
					public void run() {
						DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(parentEntityName, childEntityName);
						dialog.launch();				
					}
				});
			}
			
			// Remove the attribute from the child key.
			try {
				IDataToolsCommand cmd = new RemoveCommand("", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), childAttribute);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {}
			
			if (!isSelfReference && childPrimaryKey != null) {
				// Remove the attribute from the child primary key.
				
				// First apply to subtype primary keys.
				Iterator subTypeIterator = childEntity.getSpecializations().iterator();
				while (subTypeIterator.hasNext()) {
					Generalization generalization = (Generalization)subTypeIterator.next();
					ForeignKey subsubtypeForeignKey = generalization.getForeignKey();
					// A subtype key that is already in the processed list is skipped, so shared
					// hierarchies are migrated once.
					if (subsubtypeForeignKey != null && !processedForeignKeys.contains(subsubtypeForeignKey)) {
						try {
							IDataToolsCommand cmd = new RemoveGeneralizationAttributeKeyMigrationCommand(getLabel(), childPrimaryKey, subsubtypeForeignKey, childAttribute, promptDialog, processedForeignKeys);
							cmd.execute(monitor, null);
							commands.add(cmd);
						} catch (ExecutionException e) {}
					}
				}
				
				// Then apply to the foreign keys referencing the child primary key.
				Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
				while (fkIterator.hasNext()) {
					ForeignKey fk = (ForeignKey)fkIterator.next();
					if (!processedForeignKeys.contains(fk)) {
						// The relationship type is read from the first relationship end only. The
						// migrated attribute becomes the removed attribute for the next level.
						migrate(childPrimaryKey, fk, ((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(), commands, childAttribute, false, processedForeignKeys);	
					}
				}
				
				// Then apply to the primary key.
				if (isIdentifying) {
					try {
						IDataToolsCommand cmd = new RemoveCommand("", childPrimaryKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), childAttribute);
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (ExecutionException e) {}
					
					// Delete the primary key once it has no attributes left.
					if (childPrimaryKey.getAttributes().size() <= 0) {
						try {
							IDataToolsCommand cmd = new DeleteCommand("", childPrimaryKey);
							cmd.execute(monitor, null);
							commands.add(cmd);
						} catch (ExecutionException e) {}
					}
				}
			}
			
			// Delete the child attribute if cascading deletes are enabled.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption() && !isSharedForeignKeyAttribute(foreignKey, childAttribute)) {
				try {
					IDataToolsCommand cmd = new DeleteCommand("", childAttribute);
					cmd.execute(monitor, null);
					commands.add(cmd);
				} catch (ExecutionException e) {}
			}
		}
	}
	
	/**
	 * The generated name is made unique among the entity's existing keys. The new key is added
	 * through a command so that undo removes it.
	 */
	private ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));
		foreignKey.setName(name);
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {}
		return foreignKey;
	}
	
	private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
		boolean isShared = false;
		// Another foreign key on the same entity counts as sharing only when it holds this exact
		// attribute instance; the key being checked is left out.
		Iterator it = foreignKey.getEntity().getForeignKeys().iterator();
		while (it.hasNext()) {
			ForeignKey fk = (ForeignKey)it.next();
			if (fk != foreignKey) {
				if (fk.getAttributes().contains(attribute)) {
					isShared = true;
					break;
				}
			}
		}
		return isShared;
	}
}
