/*
 * When an attribute leaves a supertype key, this command takes the matching attribute out of the
 * subtype's migrated foreign key, then carries that removal down through the subtype's primary
 * key. From there it reaches deeper subtypes, foreign keys that reference the subtype, and the
 * primary key itself. Each sub-step runs as soon as it is built and is appended to the commands
 * list, so undo can replay that list backwards and redo forwards. The processedForeignKeys list is
 * shared with nested commands so that each foreign key is migrated once even when paths through
 * the model meet. Nothing happens unless the key-migration delete preference is on.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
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
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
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

public class RemoveGeneralizationAttributeKeyMigrationCommand extends DataToolsCommand {

	public RemoveGeneralizationAttributeKeyMigrationCommand(String label, AlternateKey alternateKey,
			ForeignKey foreignKey, Attribute removedAttribute) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.removedAttribute = removedAttribute;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = new ArrayList();
	}

	/**
	 * The caller passes its own processedForeignKeys list so that nested migrations share one set
	 * of visited foreign keys.
	 */
	public RemoveGeneralizationAttributeKeyMigrationCommand(String label, AlternateKey alternateKey,
			ForeignKey foreignKey, Attribute removedAttribute, boolean promptDialog, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.removedAttribute = removedAttribute;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = processedForeignKeys;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {

		this.monitor = monitor;
		// The resource is kept so that undo and redo check editability against the same resource
		// that execute used.
		resource = alternateKey.eResource();

		// If the resource cannot be edited, the monitor is cancelled and no sub-command runs, so
		// the commands list stays empty.
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		if (ICorePreferenceService.INSTANCE
				.getKeyMigrationDeleteOption()) {
			migrate(alternateKey, foreignKey, commands, removedAttribute, promptDialog, processedForeignKeys);
			addAffectedObject(alternateKey);
		}
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {

		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Undo starts at the end so that later steps, which were built on the model left by
		// earlier ones, are reversed first.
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
	 * The commands parameter receives every executed sub-command in order. Any step that throws
	 * ExecutionException is skipped and not recorded, so undo only touches steps that ran.
	 */
	private void migrate(AlternateKey alternateKey, final ForeignKey foreignKey, List commands, Attribute removedAttribute, boolean promptDialog, List processedForeignKeys) {
		// mark this foreign key as being processed
		processedForeignKeys.add(foreignKey);
		// when the key has more attributes than the foreign key, bring the foreign key in line first
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
			try {
				// This brings the foreign key in line with the larger key before any attribute is
				// removed by position.
				ICommand cmd = LogicalCommandFactory.INSTANCE.createGeneralizationChangeKeyMigrationCommand("", alternateKey, foreignKey, processedForeignKeys);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException ee) {}
		}
		
		Entity supertypeEntity = alternateKey.getEntity();
		Entity subtypeEntity = foreignKey.getEntity();
		final String supertypeEntityName = supertypeEntity != null ? supertypeEntity.getName() : "";
		final String subtypeEntityName = subtypeEntity != null ? subtypeEntity.getName() : "";
		
		PrimaryKey subtypePrimaryKey = null;
		if (subtypeEntity != null) {
			subtypePrimaryKey = subtypeEntity.getPrimaryKey();
		}
		
		// Attributes match by position. For example, if the removed attribute sits at index 2 of
		// the alternate key, then foreign key attribute 2 is the one removed. An index of -1 means
		// the attribute is no longer in the key, and nothing further is done.
		int index = alternateKey.getAttributes().indexOf(removedAttribute);
		Attribute subtypeAttribute = null;
		if (index >= 0) {
			subtypeAttribute = (Attribute) foreignKey.getAttributes().get(index);
		}
		
		if (subtypeAttribute != null) {
			boolean promptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
			if (promptOption && promptDialog) {
				// syncExec runs the dialog on the UI thread and blocks until it closes. Its
				// outcome is not read, so it only informs the user.
				Display.getDefault().syncExec(new Runnable() {
				    public void run() {
						DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(supertypeEntityName, subtypeEntityName);
						dialog.launch();
				    }
				});
			}
			
			try {			
				IDataToolsCommand cmd = new RemoveCommand(getLabel(), foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), subtypeAttribute);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {}
			
			if (subtypePrimaryKey != null) {
				// Each deeper subtype's foreign key is migrated against this subtype's primary
				// key. The call passes false so that nested levels never prompt again.
				Iterator subTypeIterator = subtypeEntity.getSpecializations().iterator();
				while (subTypeIterator.hasNext()) {
					Generalization generalization = (Generalization) subTypeIterator.next();
					ForeignKey subsubtypeForeignKey = generalization.getForeignKey();
					if (subsubtypeForeignKey != null && !processedForeignKeys.contains(subsubtypeForeignKey)) {
						migrate(subtypePrimaryKey, subsubtypeForeignKey, commands, subtypeAttribute, false, processedForeignKeys);
					}
				}

				Iterator fkIterator = subtypePrimaryKey.getReferencingForeignKeys().iterator();
				while (fkIterator.hasNext()) {
					ForeignKey fk = (ForeignKey) fkIterator.next();
					if (!processedForeignKeys.contains(fk)) {
						try {
							// The identifying flag comes from the first relationship end, so every
							// referencing foreign key here must have at least one end.
							IDataToolsCommand cmd = new RemoveAttributeKeyMigrationCommand(getLabel(), subtypePrimaryKey, fk, ((RelationshipEnd) fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(), subtypeAttribute, promptDialog, processedForeignKeys);
							cmd.execute(monitor, null);
							commands.add(cmd);
						} catch (ExecutionException e) {}
					}
				}

				try {
					// The attribute leaves the primary key only after the descendants are handled,
					// because the recursive migrate finds its index in this primary key. Removed
					// earlier, it would give -1 and stop the cascade.
					IDataToolsCommand cmd = new RemoveCommand(getLabel(), subtypePrimaryKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), subtypeAttribute);
					cmd.execute(monitor, null);
					commands.add(cmd);
				} catch (ExecutionException e) {}

				// A primary key left with no attributes is deleted rather than kept empty.
				if (subtypePrimaryKey.getAttributes().size() <= 0) {
					try {
						IDataToolsCommand cmd = new DeleteCommand(getLabel(), subtypePrimaryKey);
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (ExecutionException e) {}
				}
			}
			
			// The attribute itself is deleted last, after it is out of every key, and only with
			// the cascade preference and when no other foreign key shares it.
			boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
			if (removeOption && !isSharedForeignKeyAttribute(foreignKey, subtypeAttribute)) {
				try {
					IDataToolsCommand cmd = new DeleteCommand("", subtypeAttribute);
					cmd.execute(monitor, null);
	
					commands.add(cmd);				
				} catch (ExecutionException e) {}
			}
		}		
	}
	
	/**
	 * Reports whether any other foreign key of the same entity, compared by identity, also holds
	 * the attribute. If so, that attribute must not be deleted.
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
	
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private Attribute removedAttribute;
	private Resource resource;
	private boolean promptDialog;
	private IProgressMonitor monitor;
	/**
	 * This list holds the executed sub-commands in execution order, and it is the only state that
	 * undo and redo use.
	 */
	private List commands = new LinkedList();
	private List processedForeignKeys;
}
