/*
 * Deletes a generalization between a supertype and a subtype, together with the foreign key
 * migrated into the subtype and, depending on preferences, the attributes it brought. First the
 * key attributes that also sit in subtype alternate keys are cleared through key-attribute
 * commands. Next, the attributes that no other foreign key shares are removed from the foreign key
 * and may be deleted. Then the foreign key and the generalization are deleted. If the
 * generalization set becomes empty, the set is deleted too, after the supertype's default set has
 * been moved elsewhere when needed. Every executed step is kept in commands for reverse undo and
 * forward redo.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;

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

public class RemoveGeneralizationCommand extends DataToolsCommand {

	public RemoveGeneralizationCommand(String label, Generalization generalization, boolean promptDialog) {
		super(label);
		this.generalization = generalization;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = new ArrayList();
	}
	
	/**
	 * This constructor lets a caller share its processedForeignKeys list with this deletion.
	 */
	public RemoveGeneralizationCommand(String label, Generalization generalization, boolean promptDialog, List processedForeignKeys) {
		super(label);
		this.generalization = generalization;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = processedForeignKeys;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {

		this.monitor = monitor;
		// The resource is captured here so that undo and redo validate the same resource even
		// after the generalization has been deleted from it.
		resource = generalization.eResource();

		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		delete(generalization, commands, promptDialog, processedForeignKeys);
		addAffectedObject(generalization);

		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {

		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Steps are undone last-first: the generalization set, then the generalization, then the
		// foreign key, then the attributes.
		for (ListIterator it = commands.listIterator(commands.size()); it
				.hasPrevious();) {
			((ICommand) it.previous()).undo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {

		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		for (Iterator it = commands.listIterator(); it.hasNext();) {
			((ICommand) it.next()).redo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Work is done only when there is a subtype. The generalization and any emptied set are
	 * deleted whether or not there is one.
	 */
	private void delete(Generalization generalization, List commands, boolean promptDialog, List processedForeignKeys) {
		IDataToolsCommand cmd = null;
		
		// keep track of all attributes that need to be removed
		List keyAttributesForDeletion = new ArrayList();
		
		Entity supertypeEntity = generalization.getSupertype();
		Entity subtypeEntity = generalization.getSubtype();
		Key foreignKey = generalization.getForeignKey();
		
		final String supertypeEntityName = supertypeEntity != null ? supertypeEntity.getName() : "";
		final String subtypeEntityName = subtypeEntity != null ? subtypeEntity.getName() : "";
		
		if (subtypeEntity != null) {
			boolean migrationOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteOption();			
			boolean promptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
			// The dialog appears only when migration deletion is enabled, a foreign key with
			// attributes exists, the prompt preference is on and this command was asked to prompt.
			if (migrationOption && foreignKey != null && !foreignKey.getAttributes().isEmpty() && promptOption && promptDialog) {
				Display.getDefault().syncExec(new Runnable() {
				    public void run() {
						DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(DeleteKeyMigrationDialog.DeleteType.DELETE_RELATIONSHIP, supertypeEntityName, subtypeEntityName, "");
						dialog.launch();
				    }
				});
			}
			
			if (foreignKey != null) {			
				Iterator keyAttributeIterator = foreignKey.getAttributes().iterator();
				while (keyAttributeIterator.hasNext()) {
					Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
					boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
					if (migrationOption && removeOption && keyAttribute.isPartOfAlternateKey()) {
						Entity subtype = generalization.getSubtype();
						if (subtype != null) {
							Iterator keyIterator = subtype.getAlternateKeys().iterator();
							while (keyIterator.hasNext()) {
								AlternateKey currentKey = (AlternateKey) keyIterator.next();
								if (currentKey.getAttributes().contains(keyAttribute)) {
									// The foreign key is marked processed so that the nested
									// key-attribute command does not migrate back into it. The
									// list is cleared after each use, which also empties any
									// entries a caller passed in.
									processedForeignKeys.add(foreignKey);
									
									cmd = LogicalCommandFactory.INSTANCE
																	.createRemoveEntityKeyAttributeCommand("", currentKey,
																			keyAttribute, true, false, processedForeignKeys);
									if (cmd != null) {
										try {
											cmd.execute(monitor, null);
											commands.add(cmd);
										} catch (ExecutionException e1) {
										}
									}
									
									processedForeignKeys.clear();
								}
							}
						}
					}

					// Attributes are only collected during this loop. Removing them from
					// foreignKey while iterating its attribute list would disturb the iteration.
					// Attributes shared with another foreign key of the subtype are left in place.
					if (!isSharedForeignKeyAttribute((ForeignKey) foreignKey, keyAttribute)) {
						keyAttributesForDeletion.add(keyAttribute);
					}
				}
				
				Iterator keyAttributesForDeletionIterator = keyAttributesForDeletion.iterator();
				while (keyAttributesForDeletionIterator.hasNext()) {
					Attribute keyAttributeForDeletion = (Attribute) keyAttributesForDeletionIterator.next();
					try {
						// The contains check is needed because a nested key-attribute command
						// above may already have taken the attribute out of the foreign key.
						if (foreignKey.getAttributes().contains(keyAttributeForDeletion)) {
							cmd = new RemoveCommand("", foreignKey,
									LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
									keyAttributeForDeletion);
							cmd.execute(monitor, null);
							commands.add(cmd);
						}

						boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
						if (migrationOption && removeOption) {							
							// The attribute is deleted outright only when both the migration
							// preference and the cascade preference are on. Otherwise it stays on
							// the subtype, outside the key.
							cmd = new DeleteCommand(getLabel(), keyAttributeForDeletion);
							cmd.execute(monitor, null);
							commands.add(cmd);
						}
					} catch (ExecutionException e) {
					}
				}
				
				try {
					// The foreign key is deleted after its attributes are handled, so each
					// attribute removal above acts on a key that still exists.
					cmd = new DeleteCommand(getLabel(), foreignKey);
					cmd.execute(monitor, null);
					commands.add(cmd);
				} catch (ExecutionException e) {									
				}
			}
		}
		
		try {
			// The set is read before the generalization is deleted. That way it can be checked for
			// emptiness afterwards.
			GeneralizationSet generalizationSet = generalization.getGeneralizationSet();

			// Delete the generalization
			cmd = new DeleteCommand(getLabel(), generalization);
			cmd.execute(monitor, null);
			commands.add(cmd);

			// Delete any now empty generalization sets
			DataToolsCompositeCommand ccmd = new DataToolsCompositeCommand("");
			// Emptiness is tested after the delete, so a set that held only this generalization
			// now counts as empty.
			if (generalizationSet != null && generalizationSet.getGeneralizations().isEmpty()) {
				// If the empty set is the default set, pick another one as the default
				if (generalizationSet.equals(supertypeEntity.getDefaultSet())) {
					GeneralizationSet candidateDefaultSet = null;
					// Find a different generalization set to become the new default
					for (Iterator gsetIterator = supertypeEntity.getGeneralizationSets().iterator(); gsetIterator.hasNext();) {
						Object gset = gsetIterator.next();
						if (!supertypeEntity.getDefaultSet().equals(gset)) {
							candidateDefaultSet = (GeneralizationSet) gset;
							break;
						}
					}
					// Compose a command to set the default
					ccmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand("", supertypeEntity, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), candidateDefaultSet));
				}
				
				// Delete the empty generalization set
				ccmd.compose(new DeleteCommand("", generalizationSet));
				
				// Execute the composite command
				ccmd.execute(monitor, null);
				// The default change and the set deletion are recorded as one composite entry, so
				// undo and redo treat them as a unit.
				commands.add(ccmd);
			}
		} catch (ExecutionException e) {}
	}
	
	/**
	 * Reports whether another foreign key of the same entity, compared by identity, holds the
	 * attribute. A shared attribute stays, because that other key still needs it.
	 */
	private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
		boolean isShared = false;
		Iterator it = foreignKey.getEntity().getForeignKeys().iterator();
		while (it.hasNext()) {
			ForeignKey fk = (ForeignKey) it.next();
			if (fk != foreignKey && fk.getAttributes().contains(attribute)) {
				isShared = true;
				break;
			}
		}
		
		return isShared;
	}

	private Generalization generalization;
	private Resource resource;
	private boolean promptDialog;
	private IProgressMonitor monitor;
	/**
	 * This list holds the executed sub-commands in the order they ran. Undo and redo use only this
	 * list.
	 */
	private List commands = new LinkedList();
	private List processedForeignKeys;
}
