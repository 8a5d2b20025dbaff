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
import com.ibm.db.models.logical.Generalization;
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

/**
 * This command has the responsibility of handling all the necessary
 * key migration for handling foreign key updates resulting from modifications
 * to alternate keys.  In particular, within a subtype cluster, we need to make
 * sure that when an alternate key gets modified, the primary key of the supertype
 * gets the same modification applied.  The same migration semantics then hold down
 * the tree until all relationship, subtype relationship and table modifications
 * have completed.
 * 
 */
public class ModifyAttributePersistentKeyMigrationCommand extends DataToolsCommand
{
	/**
	 * Constructor initializing the alternate key and foreign key.
	 * 
	 * @param label The command label.
	 * @param alternateKey The alternate key whose keys must be migrated
	 * @param foreignKey The foreign key which must participate in the migration
	 * @param isIdentifying True when the relationship is identifying, false otherwise.
	 * @param modifiedAttribute The Attribute that was modified.
	 */
	public ModifyAttributePersistentKeyMigrationCommand (String label, AlternateKey alternateKey, 
				ForeignKey foreignKey, boolean isIdentifying, Attribute modifiedAttribute)
	{
		super (label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.isIdentifying = isIdentifying;
		this.modifiedAttribute = modifiedAttribute;
	}
	
	/**
	 * Constructor initializing the alternate key and foreign key.
	 * 
	 * @param label The command label.
	 * @param alternateKey The alternate key whose keys must be migrated
	 * @param childEntity The entity which must participate in the migration
	 * @param isIdentifying True when the relationship is identifying, false otherwise.
	 * @param modifiedAttribute The modified attribute
	 */
	public ModifyAttributePersistentKeyMigrationCommand (String label, AlternateKey alternateKey, 
					Entity childEntity, boolean isIdentifying, Attribute modifiedAttribute)
	{
		super (label);
		this.alternateKey = alternateKey;
		// constructForeignKey runs here, during construction, so the add command it creates
		// becomes the first entry of commands and is undone last. This depends on the field
		// initializer of commands having already run, which Java guarantees before the constructor
		// body executes.
		this.foreignKey = constructForeignKey(childEntity, commands, isIdentifying);
		this.isIdentifying = isIdentifying;
		this.modifiedAttribute = modifiedAttribute;
	}

	/**
	 * Constructor that only sets the label; the entities and the identifying
	 * flag are not stored.
	 * 
	 * @param label The command label.
	 * @param parentEntity The parent entity
	 * @param childEntity The child entity
	 * @param isIdentifying True when the relationship is identifying.
	 */
	public ModifyAttributePersistentKeyMigrationCommand (String label, Entity parentEntity, Entity childEntity, boolean isIdentifying)
	{
		super (label);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info)
	{
		this.monitor = monitor;
		// The resource is captured at execute time and reused by undo and redo, so those checks
		// apply to the resource the alternate key belonged to when the command first ran.
		resource = alternateKey.eResource();
		// If the resource cannot be edited, the monitor is cancelled and nothing is migrated, so
		// commands stays empty and a later undo or redo has nothing to replay.
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// A fresh processed list per execution keeps a previous run's visited foreign keys from
		// cutting this traversal short.
		migrate(alternateKey, foreignKey, isIdentifying, commands, modifiedAttribute, new Vector());
		addAffectedObject(alternateKey);		
		return CommandResult.newOKCommandResult();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException
	{
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Sub-commands are undone in reverse order of execution, so later changes, such as
		// properties set on attributes that an earlier sub-command added, are reverted before the
		// earlier ones.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			((ICommand)it.previous()).undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException
	{
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
	    // Redo replays sub-commands in their original execution order so that each one sees the
	    // model state it was built against.
	    ListIterator it = commands.listIterator();
	    while (it.hasNext()) {
	    	((ICommand)it.next()).redo(monitor, info);
	    }
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * This method handles migration of keys down a supertype/subtype cluster.
	 * The assumption of this method is that a new foreign key exists because there was
	 * a modification to a primary or alternate key.  The job of this method is to migrate
	 * the changes to the heirarchy of subtypes beneath the foreign key to maintain
	 * proper integrity.  Changes are also migrated downward to the foreign keys that
	 * reference the primary key of the child.
	 * 
	 * @param alternateKey The alternate key being migrated to the child.
	 * @param foreignKey The foreign key which receives the migration.
	 * @param isIdentifying True when the relationship is identifying, false otherwise.
	 * @param commands The commands which must operate to enact the migration
	 * @param modifiedAttribute The modified attribute
	 * @param processedForeignKeys The List of foreign keys that have already been processed.
	 */
	private void migrate (AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying,
		List commands, Attribute modifiedAttribute, Vector processedForeignKeys)
	{
		// The foreign key is recorded before any recursion so that a cycle of referencing foreign
		// keys back to this one ends the walk instead of recursing forever.
		processedForeignKeys.add(foreignKey);
		// A foreign key with fewer attributes than the key it mirrors first gets a key-migration
		// command for each relationship end, so that the index lookup below can find a matching
		// child attribute.
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd)relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					try {
						// A failed sub-command is neither recorded nor rethrown, so undo only
						// reverts the steps that actually ran.
						ICommand cmd = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("", alternateKey, foreignKey, relationship.isIdentifying(), processedForeignKeys);
						cmd.execute(monitor, null);
						commands.add (cmd);
					}
					catch (ExecutionException e) {
						// Nothing to do.
					}
				}
			}
		}
		// We want to generate the commands necessary for migrating the key to the child.
		boolean isSelfReference = false;
		Entity parentEntity = alternateKey.getEntity();
		Entity childEntity = foreignKey.getEntity();
		// A self-referencing relationship is noted so that the walk into the child's referencing
		// foreign keys is skipped, because that would lead straight back to this same entity.
		if (parentEntity != null && childEntity != null && parentEntity == childEntity) {
			isSelfReference = true;
		}
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
			childPrimaryKey = childEntity.getPrimaryKey();
		}
		// Attributes are matched by position: the n-th key attribute corresponds to the n-th
		// foreign key attribute. An index of -1 means the modified attribute is not in this key,
		// and nothing further is done.
		int index = alternateKey.getAttributes().indexOf(modifiedAttribute);
		Attribute childAttribute = null;
		if (index >= 0 && index < foreignKey.getAttributes().size()) {
			childAttribute = (Attribute)foreignKey.getAttributes().get(index);
		}
		if (childAttribute != null) { 
			// A shared child attribute is still updated when this foreign key is the entity's
			// first one, so exactly one of the foreign keys sharing it carries the change.
			// childEntity is non-null here because childAttribute came from a key owned by it.
			if ((!isSharedForeignKeyAttribute(foreignKey, childAttribute)) || childEntity.getForeignKeys().indexOf(foreignKey) == 0) {
				migrateProperties(modifiedAttribute, childAttribute, commands);
				Iterator specializationIterator = childEntity.getSpecializations().iterator();
				while (specializationIterator.hasNext()) {
					Generalization currentSpecialization = (Generalization)specializationIterator.next();
					ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
					if (subtypeForeignKey != null) {
						try {
							ICommand cmd = new ModifyGeneralizationAttributePersistentKeyMigrationCommand("", childPrimaryKey, subtypeForeignKey, childAttribute);
							cmd.execute(monitor, null);
							commands.add (cmd);							
						}
						catch (ExecutionException e) {
							// Nothing to do.
						}
					}
				}
				// Only foreign keys not yet in processedForeignKeys are followed, so each foreign
				// key is migrated at most once per execution. The isIdentifying value is taken
				// from the first relationship end only.
				if (!isSelfReference && childPrimaryKey != null) {
					Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
					while (fkIterator.hasNext()) {
						ForeignKey fk = (ForeignKey)fkIterator.next();
						if (!processedForeignKeys.contains(fk)) {
							migrate(childPrimaryKey,
									fk,
									((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(),
									commands, childAttribute, processedForeignKeys);
						}
					}
				}
			}
		}
	}

	/**
	 * Creates a foreign key with a name that is unique among the entity's keys and adds it to the
	 * entity. The add command is recorded in the given list only if it executes successfully.
	 */
	private ForeignKey constructForeignKey(Entity entity, List commands,
			boolean isIdentifying) {
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));
		foreignKey.setName(name);
		try {
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey);
			cmd.execute(monitor, null);
			commands.add(cmd);
		}
		catch (ExecutionException e) {
			// Nothing to do.
		}
		return foreignKey;
	}

	/**
	 * This method transfers the persistent flag from a modified attribute to the
	 * child of that attribute in a foreign key.
	 * 
	 * @param parentAttribute The parent attribute
	 * @param childAttribute The corresponding child attribute
	 * @param commands A List of commands to add the operations to.
	 */
	private void migrateProperties (Attribute parentAttribute, Attribute childAttribute, List commands)
	{
		try {
			ICommand cmd = new SetCommand("",childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), parentAttribute.isPersistent());
			cmd.execute(monitor, null);
			commands.add(cmd);			
		}
		catch (ExecutionException e) {
			// Nothing to do.
		}		
	}
	
	/**
	 * When foreign keys share attributes, then we simply do not do property migration down
	 * the graph.  This is okay because it is only through relationships that the two entities
	 * are connected, and the relationships will appropriately manage the property migration for us.
	 * 
	 * @param foreignKey The foreign key
	 * @param attribute The attribute in question
	 * @return A boolean indicating whether or not the attribute is shared among several foreign keys.
	 */
	private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
		// Returns true as soon as any other foreign key on the same entity also contains the
		// attribute. Comparison uses identity, so the foreign key itself never counts as sharing.
		boolean isShared = false;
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
	
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private boolean isIdentifying;
	private Resource resource;
	private List commands = new LinkedList();
	private Attribute modifiedAttribute;
	private IProgressMonitor monitor;
}
