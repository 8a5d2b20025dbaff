/*
 * Applies an attribute move to the foreign key of a generalization, then passes the move on down
 * the hierarchy. Execution checks that the resource can be edited and calls migrate, which records
 * each sub-command for reverse-order undo and forward-order redo. Unlike
 * MoveAttributeKeyMigrationCommand, it reorders the subtype's primary key whenever one exists,
 * with no identifying or self-reference check. Deeper subtype foreign keys are handled by
 * recursion here, and foreign keys that reference the subtype's primary key go to
 * MoveAttributeKeyMigrationCommand. Both commands share one processedForeignKeys list, and a
 * foreign key already in it is skipped.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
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
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

/**
 * A command to handle automatic attrirbute migration for alternate keys when an
 * attribute in the alternate key is moved.
 * 
 */
public class MoveGeneralizationAttributeKeyMigrationCommand extends DataToolsCommand {
	private ForeignKey foreignKey;
	private AlternateKey alternateKey;
	private Resource resource;
	private IProgressMonitor monitor;
	/**
	 * Sub-commands in execution order; undo and redo use only this list.
	 */
	private List commands = new LinkedList();
	/**
	 * Foreign keys already migrated in this chain, shared with the caller when the first
	 * constructor is used.
	 */
	private List processedForeignKeys;
	private int oldIndex;
	private int newIndex;

	/**
	 * 
	 * @param label
	 * @param alternateKey
	 * @param foreignKey
	 * @param oldIndex
	 * @param newIndex
	 * @param processedForeignKeys
	 */
	public MoveGeneralizationAttributeKeyMigrationCommand(String label,
			AlternateKey alternateKey, ForeignKey foreignKey, int oldIndex,
			int newIndex, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
		// The caller's list is kept, not copied, so foreign keys added here are seen by the caller
		// too.
		this.processedForeignKeys = processedForeignKeys;
	}

	/**
	 * Constructor
	 * 
	 * @param label
	 * @param alternateKey
	 * @param foreignKey
	 * @param oldIndex
	 * @param newIndex
	 */
	public MoveGeneralizationAttributeKeyMigrationCommand(String label,
			AlternateKey alternateKey, ForeignKey foreignKey, int oldIndex,
			int newIndex) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
		// A fresh list means no foreign key counts as already processed.
		this.processedForeignKeys = new ArrayList();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {
		this.monitor = monitor;
		// The resource is captured for undo and redo, so execution has to happen first.
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		migrate(alternateKey, foreignKey, commands, oldIndex, newIndex,
				processedForeignKeys);

		addAffectedObject(alternateKey);

		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.gmf.runtime.common.core.command.AbstractCommand#
	 * doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();
		// Recorded commands are undone last-first, reversing the execution order.
		for (ListIterator iterator = commands.listIterator(commands.size()); iterator
				.hasPrevious();) {
			ICommand command = (ICommand) iterator.previous();
			command.undo(monitor, adaptable);
		}
		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.gmf.runtime.common.core.command.AbstractCommand#
	 * doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();
		for (ListIterator iterator = commands.listIterator(); iterator
				.hasNext();) {
			// Redo replays the recorded commands in execution order.
			ICommand command = (ICommand) iterator.next();
			command.redo(monitor, adaptable);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * 
	 * @param alternateKey
	 * @param foreignKey
	 * @param commands
	 * @param oldIndex
	 * @param newIndex
	 * @param processedForeignKeys
	 */

	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey,
			List commands, int oldIndex, int newIndex, List processedForeignKeys) {
		ICommand cmd;
		// Marked processed before any step, so the recursion below and the nested
		// MoveAttributeKeyMigrationCommand skip this foreign key.
		processedForeignKeys.add(foreignKey);
		// When the referenced key has more attributes than the foreign key, a generalization
		// change-key-migration command runs first; it is recorded only if it executes without
		// throwing.
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes()
				.size()) {
			try {
				cmd = LogicalCommandFactory.INSTANCE
						.createGeneralizationChangeKeyMigrationCommand("",
								alternateKey, foreignKey, processedForeignKeys);
				cmd.execute(monitor, null);
				commands.add(cmd);

			} catch (ExecutionException e) {

			}
		}

		// Get the child Primary key for moving its individual attributes.
		Entity subtypeEntity = (Entity) foreignKey.getEntity();
		PrimaryKey subtypePrimaryKey = null;
		if (subtypeEntity != null)
			subtypePrimaryKey = subtypeEntity.getPrimaryKey();

		// Moving Attributes
		try {
			// Moves the attribute at oldIndex to newIndex; any exception is caught, so the primary
			// key steps still run.
			cmd = new com.ibm.datatools.core.internal.ui.command.MoveCommand(
					"", foreignKey, LogicalDataModelPackage.eINSTANCE
							.getKey_Attributes(), oldIndex, newIndex);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		} catch (Exception e) {

		}

		// Propagation depends only on the subtype entity having a primary key.
		if (subtypePrimaryKey != null) {
			int childOldIndex;
			int childNewIndex;
			try {
				// Record the moved attribute's position in the primary key
				// before and after reordering it.
				Attribute childAttribute = (Attribute) foreignKey
						.getAttributes().get(newIndex);
				// The moved attribute is read back at newIndex and located in the primary key
				// before and after the rebuild. Keys further down receive these two positions, not
				// oldIndex and newIndex.
				childOldIndex = subtypePrimaryKey.getAttributes().indexOf(
						childAttribute);
				adjustPrimaryKey(subtypePrimaryKey, commands);
				childNewIndex = subtypePrimaryKey.getAttributes().indexOf(
						childAttribute);
			} catch (Exception e) {
				// A failure such as newIndex outside the foreign key's attributes ends the
				// migration; the commands already recorded stay for undo.
				return;
			}

			// Migrate to the foreign keys of the subtype's own subtypes.
			for (Iterator subTypeIterator = subtypeEntity.getSpecializations()
					.iterator(); subTypeIterator.hasNext();) {
				Generalization generalization = (Generalization) subTypeIterator
						.next();
				ForeignKey subsubtypeForeignKey = generalization.getForeignKey();
				if (subsubtypeForeignKey != null)
					if (!processedForeignKeys.contains(subsubtypeForeignKey)) {
						// The recursion uses the subtype's primary key as the referenced key, with
						// the child positions as the move.
						migrate(subtypePrimaryKey, subsubtypeForeignKey,
								commands, childOldIndex, childNewIndex,
								processedForeignKeys);

					}

			}

			// Now call out side for common processing.
			for (Iterator fkIterator = subtypePrimaryKey
					.getReferencingForeignKeys().iterator(); fkIterator
					.hasNext();) {
				ForeignKey fk = (ForeignKey) fkIterator.next();
				if (!processedForeignKeys.contains(fk)) {
					try {
						// Receives the shared list. The identifying flag comes from the
						// relationship of the foreign key's first relationship end.
						cmd = new MoveAttributeKeyMigrationCommand(
								this.getLabel(), subtypePrimaryKey, fk,
								((RelationshipEnd) fk.getRelationshipEnds()
										.get(0)).getRelationship()
										.isIdentifying(), childOldIndex,
								childNewIndex, processedForeignKeys);
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (ExecutionException e) {

					}

				}
			}
		}
	}

	/**
	 * 
	 * @param pk
	 * @param commands
	 */
	private void adjustPrimaryKey(PrimaryKey pk, List commands) {
		// Reorders the primary key the same way as in MoveAttributeKeyMigrationCommand: flagged
		// foreign key attributes first, in foreign key order, then the key's remaining attributes.
		List keyAttributes = new ArrayList();

		int index = 0;
		// Collect all the attributes migrated to PF
		for (Iterator iter = pk.getEntity().getForeignKeys().iterator(); iter
				.hasNext();) {
			ForeignKey fk = (ForeignKey) iter.next();
			for (Iterator fkAttributeIterator = fk.getAttributes().iterator(); fkAttributeIterator
					.hasNext();) {
				Attribute attribute = (Attribute) fkAttributeIterator.next();
				if (attribute.isPartOfPrimaryKey()) {
					keyAttributes.add(attribute);
					index++;
				}
			}
		}

		// Add Missed out PK Attributes
		if (pk.getAttributes().size() > index) {
			// Runs only when fewer foreign key attributes were gathered than the key holds.
			// Example: foreign key [y, z, x] and primary key [x, y, z, a] give [y, z, x, a].
			for (Iterator pkAttributeIterator = pk.getAttributes().iterator(); pkAttributeIterator
					.hasNext();) {
				Attribute att = (Attribute) pkAttributeIterator.next();
				if (keyAttributes.contains(att) == false) {
					keyAttributes.add(att);
				}
			}
		}

		// Remove all the part of primary key ones.
		List partOfPrimaryKeyList = new ArrayList();
		// Only attributes flagged part of the primary key are collected for removal.
		for (Iterator pkPartIterator = pk.getAttributes().iterator(); pkPartIterator
				.hasNext();) {
			Attribute attr = (Attribute) pkPartIterator.next();
			if (attr.isPartOfPrimaryKey())
				partOfPrimaryKeyList.add(attr);
		}

		ICommand cmd = null;
		try {
			// The remove and add are wrapped in one composite that is recorded before it executes,
			// so undo reverts the reorder as a unit.
			ICompositeCommand ic = new CompositeCommand("");

			cmd = new RemoveCommand("", pk, LogicalDataModelPackage.eINSTANCE
					.getKey_Attributes(), partOfPrimaryKeyList);
			ic.add(cmd);

			ICommand addCommand = new AddCommand("", pk,
					LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
					keyAttributes);
			ic.add(addCommand);

			commands.add(ic);
			ic.execute(monitor, null);
		} catch (ExecutionException e) {
		}

	}

}
