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
public class ModifyGeneralizationAttributeKeyMigrationCommand extends DataToolsCommand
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
	public ModifyGeneralizationAttributeKeyMigrationCommand (String label, AlternateKey alternateKey, 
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
		// The monitor is kept in a field because migrate and migrateProperties execute their
		// sub-commands with it.
		this.monitor = monitor;
		resource = alternateKey.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		// A fresh processed list per execution bounds the recursion to the foreign keys reachable
		// from this one.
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
		// Sub-commands are undone last to first, reversing the order in which execute applied
		// them.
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
		// If the subtype's foreign key is shorter than the key it mirrors, it is extended first so
		// that the positional lookup below finds an attribute.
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
		// The subtype attribute is the one at the same position in the foreign key as the modified
		// attribute has in the key. An index of -1 stops the migration at this level.
		int index = alternateKey.getAttributes().indexOf(modifiedAttribute);
		Attribute subtypeAttribute = null;
		if (index >= 0) {
			subtypeAttribute = (Attribute)foreignKey.getAttributes().get(index);
		}
		if (subtypeAttribute != null) { 
			migrateProperties(modifiedAttribute, subtypeAttribute, commands);
			// subtype is non-null here because subtypeAttribute was found in a foreign key that it
			// owns.
			Iterator specializationIterator = subtype.getSpecializations().iterator();
			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization)specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (subtypeForeignKey != null && subtypePrimaryKey != null) {
					// Each subtype foreign key is visited once per execution, so revisiting the
					// same generalization does not repeat the data type change.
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
						// Foreign keys that reference the subtype's primary key are handed to a
						// separate command instead of recursing here. Their isIdentifying value
						// comes from the first relationship end only.
						IDataToolsCommand cmd = new ModifyAttributeKeyMigrationCommand(getLabel(), subtypePrimaryKey, fk, 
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
	 * This method transfers the data type from a modified attribute to the
	 * child of that attribute in a foreign key.
	 * 
	 * @param parentAttribute The parent attribute
	 * @param childAttribute The corresponding child attribute
	 * @param commands A List of commands to add the operations to.
	 */
	private void migrateProperties (Attribute parentAttribute, Attribute childAttribute, List commands)
	{
		try {
			IDataToolsCommand cmd = new SetCommand("",childAttribute, LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), parentAttribute.getDataType());
			cmd.execute(monitor, null);
			commands.add(cmd);			
		}
		catch (ExecutionException e) {
			// Nothing to do.
		}		
	}
	
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;
	private Resource resource;
	private List commands = new LinkedList();
	private Attribute modifiedAttribute;
	private IProgressMonitor monitor;
}
