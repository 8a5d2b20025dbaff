package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command has the responsibility of handling all the necessary
 * key migration for handling foreign key updates resulting from modifications
 * to alternate keys when generating supertype/subtype 'factor up' relationships.
 * In particular, within a subtype cluster, we need to make
 * sure that when an alternate key gets modified, the alternate key of the subtype
 * gets the same modification applied.  The same migration semantics then hold down
 * the tree until there are no more attribute cells to modify.  The migration
 * is one way through increasing levels of generalization starting from the top.
 * 
 */
public class ModifyGeneralizationAttributePersistentKeyMigrationCommand extends DataToolsCommand
{
	/**
	 * Constructor initializing the alternate key and foreign key.
	 * 
	 * @param label The command label.
	 * @param alternateKey The alternate key whose keys must be migrated
	 * @param foreignKey The foreign key which must participate in the migration.  When the foreign key is complex, any relationships
	 * inside the foreign key must be traversed individually in order to yield proper results.
	 * @param modifiedAttribute The attribute which was modified.
	 */
	public ModifyGeneralizationAttributePersistentKeyMigrationCommand (String label, AlternateKey alternateKey, 
				ForeignKey foreignKey, Attribute modifiedAttribute)
	{
		super (label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		this.modifiedAttribute = modifiedAttribute;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info)
	{
		this.monitor = monitor;
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// A new processed list per execution ensures every reachable foreign key is considered
		// again when the command runs afresh.
		migrate(alternateKey, foreignKey, commands, modifiedAttribute, new Vector());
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
		// Undo walks the sub-commands backward so that each change is reverted against the state
		// it produced.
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
	 * reference the primary key of the subtype.
	 * 
	 * @param alternateKey The alternate key being migrated to the child.
	 * @param foreignKey The foreign key which receives the migration.
	 * @param commands The commands which must operate to enact the migration
	 * @param modifiedAttribute The modified attribute
	 * @param processedForeignKeys The List of foreign keys that have already been processed.
	 */
	private void migrate (AlternateKey alternateKey, ForeignKey foreignKey,
		List commands, Attribute modifiedAttribute, Vector processedForeignKeys)
	{
		processedForeignKeys.add(foreignKey);
		// A foreign key shorter than its parent key is extended first, so that the positional
		// attribute lookup below can succeed.
		if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
			try {
				ICommand cmd = LogicalCommandFactory.INSTANCE.createGeneralizationChangeKeyMigrationCommand("", alternateKey, foreignKey, processedForeignKeys);
				cmd.execute(monitor, null);
				commands.add (cmd);
			}
			catch (ExecutionException e) {
				// Nothing to do.
			}
		}
		// We want to generate the commands necessary for migrating the key to the child.
		Entity subtype = foreignKey.getEntity();
		PrimaryKey subtypePrimaryKey = null;
		if (subtype != null) {
			subtypePrimaryKey = subtype.getPrimaryKey();
		}
		// Positions align the key and the foreign key: the modified attribute's index selects the
		// subtype attribute. -1 means the modified attribute is not part of this key.
		int index = alternateKey.getAttributes().indexOf(modifiedAttribute);
		Attribute subtypeAttribute = null;
		if (index >= 0) {
			subtypeAttribute = (Attribute)foreignKey.getAttributes().get(index);
		}
		if (subtypeAttribute != null) { 
			// The persistent flag is skipped for an attribute shared with another foreign key, but
			// recursion down the subtypes still continues. This differs from the
			// non-generalization command, which also stops the recursion in that case.
			if (!isSharedForeignKeyAttribute(foreignKey, subtypeAttribute)) {
				migrateProperties(modifiedAttribute, subtypeAttribute, commands);
			}
			Iterator specializationIterator = subtype.getSpecializations().iterator();
			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization)specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (subtypeForeignKey != null && subtypePrimaryKey != null) {
					// Foreign keys already processed are not revisited, which ends cycles within
					// the generalization tree.
					if (!processedForeignKeys.contains(subtypeForeignKey)) {
						migrate(subtypePrimaryKey, subtypeForeignKey, commands, subtypeAttribute, processedForeignKeys);
					}
				}
			}
			if (subtypePrimaryKey != null) {
				Iterator fkIterator = subtypePrimaryKey.getReferencingForeignKeys().iterator();
				while (fkIterator.hasNext()) {
					try {
						ForeignKey fk = (ForeignKey)fkIterator.next();
						// Each referencing foreign key gets its own persistent-flag migration
						// command. Its first relationship end decides the identifying flag.
						IDataToolsCommand cmd = new ModifyAttributePersistentKeyMigrationCommand(getLabel(), subtypePrimaryKey, fk, 
								((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(), subtypeAttribute);
						cmd.execute(monitor, null);
						commands.add (cmd);							
					}
					catch (ExecutionException e) {
						// Nothing to do.
					}
				}
			}
		}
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
		// Returns true when any other foreign key of the owning entity also holds this attribute,
		// compared by identity.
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
	private Resource resource;
	private List commands = new LinkedList();
	private Attribute modifiedAttribute;
	private IProgressMonitor monitor;
}
