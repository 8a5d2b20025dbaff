package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.logical.internal.ui.explorer.decorators.LogicalModelDecoration;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Deletes a foreign key from the model.
 * 
 */
public class ForeignKeyDeletionProvider implements DeletionProvider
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
		// The cast requires obj to be a ForeignKey.
		ICommand cmd = new ForeignKeyDeleteCommand(label, (ForeignKey)obj);
		return cmd;
	}

	private class ForeignKeyDeleteCommand extends DataToolsCommand
	{
		private ForeignKey foreignKey;
		private List keyAttributes;
		private Resource resource;
		private IProgressMonitor monitor;

		/**
		 * Construct a ForeignKeyDeleteCommand.
		 *
		 * @param label the label
		 * @param foreignKey the foreign key
		 */
		public ForeignKeyDeleteCommand(String label, ForeignKey foreignKey)
		{
			super(label);
			this.foreignKey = foreignKey;
			// The attribute list is taken at construction so that execute, undo and redo all
			// refresh decorations on the same attributes.
			this.keyAttributes = foreignKey.getAttributes();
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			this.monitor = monitor;
			// We need to collect deleted associations so we can restore them on undo.
			resource = foreignKey.eResource();
			if (!validateEdit(resource))
			{
				monitor.setCanceled(true);
				return CommandResult.newCancelledCommandResult();
			}
			failure = null;
			delete(foreignKey, commands);
			if (failure != null) return CommandResult.newErrorCommandResult(failure);
			addAffectedObject(foreignKey);
			// Deleting the key changes how its attributes are decorated, so their decorations are
			// refreshed after the model change.
			for(Iterator keyAttributes = this.keyAttributes.iterator(); keyAttributes.hasNext();)
			{
				LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration((Attribute)keyAttributes.next());
			}
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			if (!validateEdit(resource)) return CommandResult.newCancelledCommandResult();
			// Restore in reverse order.
			for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) { ((ICommand)it.previous()).undo(monitor, adaptable); }
			// Runs after the commands are undone, so the decorations reflect the restored foreign
			// key.
			for(Iterator keyAttributes = this.keyAttributes.iterator(); keyAttributes.hasNext();)
			{
				LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration((Attribute)keyAttributes.next());
			}
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable adaptable) throws ExecutionException
		{
			// Redo in forward order.
			if (!validateEdit(resource)) return CommandResult.newCancelledCommandResult();

			for (Iterator it = commands.listIterator(); it.hasNext();) { ((ICommand)it.next()).redo(monitor, adaptable); }
			for(Iterator keyAttributes = this.keyAttributes.iterator(); keyAttributes.hasNext();)
			{
				LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration((Attribute)keyAttributes.next());
			}
			return CommandResult.newOKCommandResult();
		}

		/**
		 * Deletes the given foreign key together with the relationships that implement it
		 */
		private void delete(ForeignKey foreignKey, List commands)
		{
			// A single composite holds the relationship deletions and the key deletion, so they
			// execute, undo and redo as one unit and add one entry to commands.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(this.getLabel());
			// delete the relationship that implements this foreign key
			
			for (Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator(); relationshipEndIterator.hasNext();)
			{
				RelationshipEnd relationshipEnd = (RelationshipEnd)relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				// An end that has no relationship adds no command.
				if (relationship != null) cmd.compose(new DeleteCommand(getLabel(), relationship));
			}

			try {
				// delete the foreign key itself
				cmd.compose(new DeleteCommand(getLabel(), foreignKey));
				cmd.execute(monitor, null);
				// Recorded only if execute did not throw; on an exception commands stays empty,
				// undo restores nothing and execute reports the error.
				commands.add(cmd);
			} catch (ExecutionException e) {
				failure = e;
			}
		}

		private List commands = new LinkedList();
		private ExecutionException failure;
	}	
}
