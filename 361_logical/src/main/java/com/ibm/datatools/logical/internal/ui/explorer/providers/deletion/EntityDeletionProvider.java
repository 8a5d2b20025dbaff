package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.internal.ui.command.RemoveGeneralizationCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveRelationshipCommand;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * Deletes an entity from the model, along with its relationships, generalizations, alternate keys and attributes.
 * 
 */
public class EntityDeletionProvider implements DeletionProvider
{
	/**
	 * Creates the delete command.
	 *
	 * @param label the label
	 * @param obj the obj
	 * 
	 * @return the delete command
	 */
	public ICommand createDeleteCommand(String label, EObject obj)
	{
		// The cast requires obj to be an Entity; any other type fails here with a
		// ClassCastException.
		ICommand cmd = new EntityDeleteCommand(label, (Entity)obj);
		return cmd;
	}

	/**
	 * Runs each removal as its own sub-command and records it in commands. Undo replays that list
	 * backwards and redo replays it forwards, so the list order must match the execution order.
	 */
	private class EntityDeleteCommand extends DataToolsCommand
	{
		private Entity entity;
		private Resource resource;
		private IProgressMonitor monitor;

		/**
		 * Constructor
		 * @param label
		 * @param entity
		 */
		public EntityDeleteCommand(String label, Entity entity)
		{
			super(label);
			this.entity = entity;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			// Kept so delete() can pass the same monitor to every sub-command it runs.
			this.monitor = monitor;
			// We need to collect deleted associations so we can restore them on undo.
			resource = entity.eResource();
			// If the resource cannot be edited, the monitor is marked canceled and nothing is
			// removed, so commands stays empty.
			if (!validateEdit(resource))
			{
				monitor.setCanceled(true);
				return CommandResult.newCancelledCommandResult();
			}
			// delete() appends to the commands field, so the list holds exactly the sub-commands
			// that ran, in the order they ran.
			failure = null;
			delete(entity, commands);
			if (failure != null)
			{
				// Roll back the steps that did complete, newest first.
				for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) { ((ICommand)it.previous()).undo(monitor, adaptable); }
				commands.clear();
				throw failure;
			}
			addAffectedObject(entity);
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			// Undo runs newest first, so the entity is restored before the attributes, keys,
			// generalizations and relationships that belong to it.
			if (!validateEdit(resource)) return CommandResult.newCancelledCommandResult();
			// Restore in reverse order.
			for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) { ((ICommand)it.previous()).undo(monitor, adaptable); }
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			// Redo in forward order.
			if (!validateEdit(resource)) return CommandResult.newCancelledCommandResult();

			// Redo runs in execution order, so the contents are detached before the entity itself
			// is deleted again.
			for (Iterator it = commands.listIterator(); it.hasNext();) { ((ICommand)it.next()).redo(monitor, adaptable); }
			return CommandResult.newOKCommandResult();
		}

		/**
		 * Deletes the given entity after removing its relationships, generalizations, alternate keys and attributes
		 */
		private void delete(final Entity entity, List commands)
		{
			ICommand cmd = null;
			
			boolean promptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		
			// Check preference
			if( promptOption && ( !entity.getReferencingRelationships().isEmpty()
					  || !entity.getReferencingRelationshipsWithoutPrimaryKey().isEmpty() || !entity.getSpecializations().isEmpty())){
				
				// ask to delete
				final String entityName = entity.getName();
				// syncExec runs the dialog on the UI thread and blocks this command until the
				// dialog closes.
				Display.getDefault().syncExec(
						new Runnable()
						{
							public void run()
							{
								
								DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(entityName, "");
								dialog.launch();
							}
						});
				
			}

			// The order is referencing relationships, specializations, alternate keys, attributes,
			// then the entity. Each command is recorded only after it executes, so an
			// ExecutionException stops the sequence and leaves only the completed steps to undo.
			try
			{
				// delete relationships that reference this entity
				for (Iterator referencingRelationshipsIterator = entity.getReferencingRelationships().iterator(); referencingRelationshipsIterator.hasNext();)
				{
					Relationship referencingRelationship = (Relationship)referencingRelationshipsIterator.next();
					cmd = new RemoveRelationshipCommand("", referencingRelationship,false);
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
				for (Iterator referencingEmptyRelationshipsIterator = entity.getReferencingRelationshipsWithoutPrimaryKey().iterator(); referencingEmptyRelationshipsIterator.hasNext();)
				{
					Relationship referencingRelationship = (Relationship)referencingEmptyRelationshipsIterator.next();
					cmd = new RemoveRelationshipCommand("", referencingRelationship,false);
					cmd.execute(monitor, null);
					commands.add(cmd);   	
				}
				// The list is copied because removing a generalization can change the entity's
				// live list while it is being iterated.
				List specializations = new BasicEList(entity.getSpecializations());
				// list all associations that are bound to the selected component and that will be deleted
				for (Iterator specializationIterator = specializations.iterator(); specializationIterator.hasNext();)
				{
					Generalization currentSpecialization = (Generalization)specializationIterator.next();

					cmd = new RemoveGeneralizationCommand("", currentSpecialization,false);
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
				// The list is copied because each RemoveCommand on the keys feature changes the
				// entity's own key list during the loop.
				List alternateKeys = new BasicEList(entity.getAlternateKeys());
				// list all associations that are bound to the selected component and that will be deleted
				for (Iterator alternateKeysIterator = alternateKeys.iterator(); alternateKeysIterator.hasNext();)
				{
					AlternateKey currentAlternateKey = (AlternateKey)alternateKeysIterator.next();

					cmd = new RemoveCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), currentAlternateKey);
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
				// The list is copied because each RemoveCommand on the attributes feature shrinks
				// entity.getAttributes() while the loop runs.
				List attributes = new BasicEList(entity.getAttributes());
				// list all associations that are bound to the selected component and that will be deleted
				for (Iterator attributesIterator = attributes.iterator(); attributesIterator.hasNext();)
				{
					Attribute currentAttribute = (Attribute)attributesIterator.next();

					cmd = new RemoveCommand("",entity,LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), currentAttribute);
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
				// The entity is deleted last, once everything that depends on it has been removed.
				cmd = new DeleteCommand("", entity);
				cmd.execute(monitor, null);
				commands.add(cmd);
			}
			catch (ExecutionException eExcp)
			{
				failure = eExcp;
			}
		}

		/**
		 * Filled during execute and read in reverse by undo and in order by redo.
		 */
		private List commands = new LinkedList();

		/**
		 * Set by delete() when a sub-command fails, so execute can report the error.
		 */
		private ExecutionException failure;
	}
	

}
