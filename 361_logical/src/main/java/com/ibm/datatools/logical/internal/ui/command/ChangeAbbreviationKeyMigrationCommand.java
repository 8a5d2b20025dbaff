/*
 * Copies an attribute's abbreviation down a chain of key relationships as one undoable command.
 * Execution validates the alternate key's resource and then runs migrate. Migrate finds the
 * matching attribute in the foreign key by position, may show a prompt dialog once, and copies the
 * abbreviation through a SetCommand. It then recurses into foreign keys that reference the child
 * entity's primary key. Each SetCommand that executes is stored in commands, which undo walks
 * backward and redo forward. processedForeignKeys stops any foreign key from being visited twice.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.dialogs.ModifyAbbreviationKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.RelationshipEnd;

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
import org.eclipse.swt.widgets.Display;

/**
 * The Class ChangeAbbreviationKeyMigrationCommand.
 */
public class ChangeAbbreviationKeyMigrationCommand extends DataToolsCommand {
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private boolean isIdentifying;
	private Resource resource;
	private IProgressMonitor monitor;
	private List commands = new LinkedList();
	private Attribute changedAbbreviationAttribute;
	/**
	 * Cleared the first time the prompt is shown, so one execution shows the dialog at most once
	 * across every recursion level.
	 */
	private boolean promptMigrationDialog = true;
	/**
	 * Each foreign key is added when migrate starts on it, and recursion skips keys already
	 * present, which ends cycles in the key graph.
	 */
	private Vector processedForeignKeys;

	/**
	 * Instantiates a new change abbreviation key migration command.
	 * 
	 * @param label
	 *            the label
	 * @param alternateKey
	 *            the alternate key
	 * @param foreignKey
	 *            the foreign key
	 * @param isIdentifying
	 *            the is identifying
	 * @param attr
	 *            the attr
	 */
	public ChangeAbbreviationKeyMigrationCommand(String label,
			AlternateKey alternateKey, ForeignKey foreignKey,
			boolean isIdentifying, Attribute attr) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		changedAbbreviationAttribute = attr;
		processedForeignKeys = new Vector();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#
	 * doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {
		this.monitor = monitor;
		// Kept for the validateEdit checks in undo and redo.
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		migrate(alternateKey, foreignKey, isIdentifying, commands,
				changedAbbreviationAttribute, processedForeignKeys);
		// Reports OK whether or not any abbreviation was copied.
		addAffectedObject(alternateKey);
		return CommandResult.newOKCommandResult();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			((ICommand) it.previous()).undo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			((ICommand) it.next()).redo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Migrate.
	 * 
	 * @param parentKey
	 *            the parent key
	 * @param foreignKey
	 *            the foreign key
	 * @param isIdentifying
	 *            the is identifying
	 * @param commands
	 *            the commands
	 * @param renamedAttribute
	 *            the renamed attribute
	 * @param processedForeignKeys
	 *            the processed foreign keys
	 */
	private void migrate(AlternateKey parentKey, ForeignKey foreignKey,
			boolean isIdentifying, List commands, Attribute renamedAttribute,
			Vector processedForeignKeys) {
		// Marked before recursing, so a cycle that leads back here finds this key already
		// processed.
		processedForeignKeys.add(foreignKey);
		boolean isSelfReference = false;
		Entity parentEntity = parentKey.getEntity();
		Entity childEntity = foreignKey.getEntity();
		// Parent and child on the same entity means a self reference. The abbreviation is still
		// copied, but recursion stops afterwards.
		if (parentEntity != null && childEntity != null
				&& parentEntity == childEntity) {
			isSelfReference = true;
		}
		String parentEntityName = (parentEntity != null ? parentEntity.getName()
				: "");
		String childEntityName = (childEntity != null ? childEntity.getName()
				: "");
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null)
			childPrimaryKey = childEntity.getPrimaryKey();
		// Attributes are matched by position. For example, if the parent key holds [id, code] and
		// code was renamed, index is 1 and the foreign key's attribute at index 1 is the target.
		// An attribute absent from the parent key gives -1, and nothing is done.
		int index = parentKey.getAttributes()
				.indexOf(renamedAttribute);
		Attribute childAttribute = null;
		if (index >= 0) {
			childAttribute = (Attribute) foreignKey.getAttributes().get(index);
		}

		if (childAttribute != null) {
			// prompt unless the user has checked the box not to prompt in dialog

			if (ICorePreferenceService.INSTANCE.getKeyMigrationAbbreviationPromptOption()
					&& promptMigrationDialog) {
				promptMigrationDialog = false;
				// syncExec runs the dialog on the UI thread and blocks this thread until it
				// finishes.
				Display.getDefault().syncExec(new Runnable() {

					public void run() {
						ModifyAbbreviationKeyMigrationDialog dialog = new ModifyAbbreviationKeyMigrationDialog(
								parentEntityName, childEntityName);
						dialog.launch();
					}
				});
			}
			// With the cascade preference off, nothing is set here, yet recursion below still
			// walks the referencing foreign keys.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationAbbreviationCascadeOption()) {
				migrateProperties(renamedAttribute, childAttribute,
						commands);
			}
			if (isSelfReference || childPrimaryKey == null) // cycle back on same
															// entity or no key
				return;
			Iterator fkIterator = childPrimaryKey
					.getReferencingForeignKeys().iterator();
			while (fkIterator.hasNext()) {
				ForeignKey fk = (ForeignKey) fkIterator.next();
				// Recursion makes the child's primary key the new parent key and the child
				// attribute the renamed attribute. The identifying flag is taken from the key's
				// first relationship end.
				if (fk != null && !processedForeignKeys.contains(fk))
					migrate(childPrimaryKey, fk,
							((RelationshipEnd) fk
									.getRelationshipEnds().get(0))
									.getRelationship().isIdentifying(),
							commands, childAttribute, processedForeignKeys);
			}
		}

	}

	/**
	 * Migrate properties.
	 * 
	 * @param parentAttribute
	 *            the parent attribute
	 * @param childAttribute
	 *            the child attribute
	 * @param commands
	 *            the commands
	 */
	private void migrateProperties(Attribute parentAttribute,
			Attribute childAttribute, List commands) {
		try {
			// The feature is looked up by the name "abbreviation" on the child attribute's EClass.
			EStructuralFeature feature = childAttribute.eClass()
					.getEStructuralFeature("abbreviation");
			ICommand cmd = new SetCommand("", childAttribute, feature,
					parentAttribute.getAbbreviation());
			// Executed at once. It is recorded only if execute returns normally, so a command that
			// throws is never undone or redone.
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

	}

}
