/*
 * Propagates an attribute newly added to a supertype's alternate key down a generalization
 * hierarchy. migrate finds or builds a matching attribute in the subtype entity and inserts it
 * into the generalization foreign key. addAttributePostProcess adds it to the subtype primary key,
 * marks it required and recurses into deeper specializations and other foreign keys that reference
 * that primary key. Each executed sub-command is appended to one shared list, which undo replays
 * backward and redo forward. Key migration preferences choose whether an existing same-named child
 * attribute is overwritten, duplicated under a unique name, or left for the user to map in a
 * relationship dialog.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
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
 * Undoable command whose own effect is the ordered list of sub-commands that migrate executes and
 * records.
 */
public class AddAttributeGeneralizationKeyMigrationCommand extends DataToolsCommand {

	/**
	 * Parent key that received the new attribute; its entity is the supertype and its resource is
	 * checked before every execute, undo and redo.
	 */
	private AlternateKey alternateKey;
	/**
	 * Generalization foreign key on the subtype side that the new attribute is migrated into.
	 */
	private ForeignKey foreignKey;

	private Resource resource;

	/**
	 * Kept from doExecuteWithResult so the private helpers can pass it to every sub-command they
	 * execute.
	 */
	private IProgressMonitor monitor;

	/**
	 * Constructor.
	 * 
	 * @param label
	 *            command label
	 * @param alternateKey
	 *            parent alternate key
	 * @param foreignKey
	 *            child key
	 * @param newAttribute
	 *            new attribute
	 */
	public AddAttributeGeneralizationKeyMigrationCommand(String label, AlternateKey alternateKey,
			ForeignKey foreignKey, Attribute newAttribute) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.newAttribute = newAttribute;
		// Starts a fresh visited-key list for a top-level migration.
		processedForeignKeys = new ArrayList();
	}

	/**
	 * Constructor in case of having already processed foreign keys.
	 * @param label
	 *            command label
	 * @param alternateKey
	 *            parent alternate key
	 * @param foreignKey
	 *            child key
	 * @param newAttribute
	 *            new attribute
	 * @param processedForeignKeys
	 *            foreign keys already processed
	 */
	
	public AddAttributeGeneralizationKeyMigrationCommand(String label, AlternateKey alternateKey,
			ForeignKey foreignKey, Attribute newAttribute, List processedForeignKeys) {
		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.newAttribute = newAttribute;
		// Reuses the caller's list so a nested migration shares one visited set and does not
		// revisit keys already handled.
		this.processedForeignKeys = processedForeignKeys;
	}
	

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable adaptable) {
		this.monitor = monitor;
		// Stored so undo and redo can validate the same resource after the model has changed.
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			// Flags the monitor as cancelled as well as returning a cancelled result, so nothing
			// is migrated when the resource cannot be edited.
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		migrate(alternateKey, foreignKey, commands, newAttribute, processedForeignKeys);
		// Only the alternate key is reported as affected, even though subtype entities and keys
		// may change.
		addAffectedObject(alternateKey);

		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Walks from the end so the latest sub-command is undone first; for example, an attribute
		// added to a primary key is removed before the attribute itself is removed from its
		// entity.
		for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();)
			((ICommand) it.previous()).undo(monitor, adaptable);

		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Redo replays the sub-commands in their original execution order.
		for (Iterator it = commands.listIterator(); it.hasNext();)
			((ICommand) it.next()).redo(monitor, adaptable);

		return CommandResult.newOKCommandResult();
	}

	private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, List commands, Attribute newAttribute,
			List processedForeignKeys) {
		// Marked before any recursion, so a cycle of generalizations or references leads back here
		// only to a key already in the list, which is then skipped.
		processedForeignKeys.add(foreignKey);

		// Becomes true only when an existing child attribute is found and the manual preference is
		// the one chosen.
		boolean isManual = false; // determines whether attribute needs to be
									// migrated manually
		HashSet<Attribute> beforeFKAttributes = new HashSet<Attribute>(foreignKey.getAttributes());

		Entity supertypeEntity = alternateKey.getEntity();
		Entity subtypeEntity = foreignKey.getEntity();
		// Names serve only the prompt dialog; a missing entity yields an empty name.
		String supertypeEntityName = supertypeEntity != null ? supertypeEntity.getName() : ""; //$NON-NLS-1$
		String subtypeEntityName = subtypeEntity != null ? subtypeEntity.getName() : ""; //$NON-NLS-1$
		PrimaryKey subtypePrimaryKey = null;
		if (subtypeEntity != null) {
			subtypePrimaryKey = subtypeEntity.getPrimaryKey();
		}
		
		// Position of the new attribute in the parent key, or -1 when it is not a member.
		int index = alternateKey.getAttributes().indexOf(newAttribute);
		// Position check: with 2 foreign key attributes, index 3 leaves a gap, so the whole key is
		// remapped by the change key migration command; index 2 falls through and the attribute is
		// appended at the end.
		if (index > foreignKey.getAttributes().size()) {
			// we will handle this with change key migration
			IDataToolsCommand cmd;
			try {
				cmd = LogicalCommandFactory.INSTANCE.createGeneralizationChangeKeyMigrationCommand("", alternateKey, foreignKey, processedForeignKeys);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {

			}
			
			// Returns even when the change command fails, because the attribute must not also be
			// inserted at an unreachable index.
			return;
		}
		
		// look for child attribute that already exists
		Attribute subtypeAttribute = null;
		// Matches by name only, and only when the attribute is actually in the parent key.
		if (index >= 0) {
			subtypeAttribute = subtypeEntity.findAttribute(newAttribute.getName());
		}

		
		// child attribute exists?
		if (subtypeAttribute != null) {
			// Clearing the flag limits the informational dialog to one showing per command
			// instance, even across recursive calls; syncExec blocks until the UI thread has run
			// it.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption() && promptMigrationDialog) {
				promptMigrationDialog = false;
				final String subtypeAttributeName = subtypeAttribute.getName();
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						AddKeyMigrationDialog dialog = new AddKeyMigrationDialog(AddKeyMigrationDialog.AddType.ADD_ELEMENT, supertypeEntityName, subtypeEntityName, subtypeAttributeName);
						dialog.launch();
					}
				});
			}

			// properties are overwritten
			if (ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption()) {
				// Only the data type is copied onto the existing child attribute.
				migrateProperties(newAttribute, subtypeAttribute, commands);

			// new attribute is created
			} else if (ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption()) {
				// True makes constructAttribute pick a unique name, so the new attribute does not
				// clash with the existing one.
				subtypeAttribute = constructAttribute(subtypeEntity, newAttribute, commands, true);

			} else if (ICorePreferenceService.INSTANCE.getKeyMigrationManualOption()) {
				isManual = true;
			}
			// no child attribute
		} else {
			// No clash is possible here, so the parent's name is reused.
			subtypeAttribute = constructAttribute(subtypeEntity, newAttribute, commands, false);
		}

		// show relationship dialog if needed
		if (isManual) {
			// The dialog, given the command list, may itself edit the foreign key and record
			// commands there.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption()) {
				IRelationshipDialogFactory factory = UpdateLogicalRelationshipDialogFactory.INSTANCE;
				if (factory != null) {
					Generalization generalization = (Generalization) foreignKey.getGeneralization();
					RelationshipDialog dialog = factory.createRelationshipDialog(generalization);
					dialog.setFKRelationship(generalization);
					dialog.setMonitor(monitor); 
					dialog.setCommands(commands);
					dialog.open();
				}
			}

			// Diffing the foreign key before and after the dialog yields the attributes the user
			// added; each is then put in the primary key and propagated.
			EList<Attribute> fkAttributes = foreignKey.getAttributes();
			HashSet<Attribute> afterFKAttributes = new HashSet<Attribute>(fkAttributes);
			afterFKAttributes.removeAll(beforeFKAttributes);
			for (Iterator it = afterFKAttributes.iterator(); it.hasNext();) {
				subtypeAttribute = (Attribute) it.next();
				addAttributePostProcess(commands, processedForeignKeys, subtypeEntity, subtypePrimaryKey, index,
						subtypeAttribute);
			}
			// The dialog has already edited the foreign key, so the automatic insertion below is
			// skipped.
			return;
		}

		// Inserts at the same position the attribute holds in the parent key, keeping the two key
		// orders aligned.
		try {
			IDataToolsCommand cmd = new AddCommand("", foreignKey, //$NON-NLS-1$
					LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), subtypeAttribute, index);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		addAttributePostProcess(commands, processedForeignKeys, subtypeEntity, subtypePrimaryKey, index,
				subtypeAttribute);
	}

	private void addAttributePostProcess(List commands, List processedForeignKeys, Entity subtypeEntity,
			PrimaryKey subtypePrimaryKey, int index, Attribute subtypeAttribute) {
	
		// A subtype without a primary key gets one created first, then it is read back from the
		// entity.
		if (subtypePrimaryKey == null) {
			try {
				IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.createAddEntityPrimaryKeyCommand(
						"", subtypeEntity); //$NON-NLS-1$
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}
			subtypePrimaryKey = subtypeEntity.getPrimaryKey();
		}

		// In a generalization the subtype primary key mirrors the foreign key, so the attribute
		// goes in at the same index.
		try {
			IDataToolsCommand cmd = new AddCommand("", subtypePrimaryKey, //$NON-NLS-1$
					LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), subtypeAttribute, index);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		// Primary key members must be required; the set is recorded only when the flag actually
		// changes.
		if (!subtypeAttribute.isRequired()) {
			try {
				IDataToolsCommand cmd = new SetCommand("", //$NON-NLS-1$
						subtypeAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(),
						Boolean.TRUE);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}
		}

		// Still null only if primary key creation failed, in which case nothing further is
		// propagated.
		if (subtypePrimaryKey != null) {
			// Each deeper specialization is migrated with this subtype's primary key as the new
			// parent key and the child attribute as the new attribute.
			for (Iterator subTypeIterator = subtypeEntity.getSpecializations().iterator(); subTypeIterator
					.hasNext();) {
				Generalization generalization = (Generalization) subTypeIterator.next();
				ForeignKey subsubtypeForeignKey = (ForeignKey) generalization.getForeignKey();
				if (subsubtypeForeignKey != null && !processedForeignKeys.contains(subsubtypeForeignKey)) {
					migrate(subtypePrimaryKey, subsubtypeForeignKey, commands, subtypeAttribute,
							processedForeignKeys);
				}
			}

			// Ordinary relationships referencing the subtype key are handed to
			// AddAttributeKeyMigrationCommand, with the identifying flag read from the first
			// relationship end and the shared visited list.
			for (Iterator fkIterator = subtypePrimaryKey.getReferencingForeignKeys().iterator(); fkIterator
					.hasNext();) {
				ForeignKey fk = (ForeignKey) fkIterator.next();
				if (!processedForeignKeys.contains(fk)) {
					try {
						IDataToolsCommand cmd = new AddAttributeKeyMigrationCommand(getLabel(),
								subtypePrimaryKey, fk,
								((RelationshipEnd) fk.getRelationshipEnds().get(0)).getRelationship()
										.isIdentifying(),
								subtypeAttribute, processedForeignKeys);
						cmd.execute(monitor, null);
						commands.add(cmd);
					} catch (ExecutionException e) {
					}
				}
			}
		}

	}

	/**
	 * Builds a new attribute copying name, data type, required flag, label and description from
	 * the parent attribute, then adds it to the entity via a recorded command.
	 */
	private Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands,
			boolean childAttributeExists) {

		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();

		String name = "";
		// A unique name is needed only when a same-named child already exists; an empty attribute
		// list cannot clash.
		if (childAttributeExists && entity.getAttributes().size() > 0) {
			name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getAttributes(),
					parentAttribute.getName());
		} else {
			name = parentAttribute.getName();
		}

		attribute.setName(name);
		attribute.setDataType(parentAttribute.getDataType());
		attribute.setRequired(parentAttribute.isRequired());
		attribute.setLabel(parentAttribute.getLabel());
		attribute.setDescription(parentAttribute.getDescription());
		try {
			// Returned even if adding it failed, so callers still get the attribute object.
			ICommand cmd = new AddCommand("", entity, //$NON-NLS-1$
					LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
		return attribute;
	}

	/**
	 * Overwrites only the child's data type, recorded so it can be undone.
	 */
	private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
		try {
			IDataToolsCommand cmd = new SetCommand("", childAttribute, //$NON-NLS-1$
					LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(),
					parentAttribute.getDataType());
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Sub-commands in execution order; undo and redo depend on this ordering.
	 */
	private List commands = new LinkedList();
	private List processedForeignKeys;
	private Attribute newAttribute;
	/**
	 * Starts true so the first conflict in this command can show the prompt dialog.
	 */
	private boolean promptMigrationDialog = true;
}
