/*
 * Deletes an attribute group through one command that asks for confirmation while executing rather
 * than while being built. On execute it checks the group's resource is editable, shows the
 * inherited Proceed/Cancel warning and, if confirmed, builds and runs a composite that deletes the
 * group-derived attributes in every referencing entity and then removes the group. The executed
 * composite is kept in a list so undo replays it backwards and redo forwards. An
 * ExecutionException raised while running it is stored and reported as an error result.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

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
 * Attribute Group delete provider.
 * 
 */
public class AttributeGroupDeletionProvider extends AttributeDeletionProvider {

	private static final String DELETE_ATTRIBUTE_GROUP_WARNING_TITLE = ResourceLoader.getResourceLoader().queryString("DELETE_ATTRIBUTE_GROUP_WARNING_TITLE"); //$NON-NLS-1$
	private static final String DELETE_ATTRIBUTE_GROUP_WARNING_MESSAGE = ResourceLoader.getResourceLoader().queryString("DELETE_ATTRIBUTE_GROUP_WARNING_MESSAGE"); //$NON-NLS-1$
	
	
	public AttributeGroupDeletionProvider() {
		// default constructor
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject eObj) {
		// No prompt is shown here; the warning appears only when the returned command is executed.
		ICommand cmd = new AttributeGroupDeleteCommand(label, (AttributeGroup) eObj);
		return cmd;
	}
	
	private class AttributeGroupDeleteCommand extends DataToolsCommand {

		private AttributeGroup attributeGroup;
		/**
		 * The resource and monitor are captured during execution, so undo and redo validate
		 * against the resource recorded by the last execute.
		 */
		private Resource			resource;
		private IProgressMonitor	monitor;
		private List 				commands;
		private ExecutionException	failure;
		
		public AttributeGroupDeleteCommand( String label, AttributeGroup attributeGroup ) {
			super(label);
			this.commands = new LinkedList();
			this.attributeGroup = attributeGroup;
		}
		
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable adaptable) throws ExecutionException {
			
			this.monitor = monitor;
			resource = attributeGroup.eResource();
			// If the resource cannot be edited, the monitor is cancelled and nothing is deleted.
			if (!validateEdit(resource)) {
				monitor.setCanceled(true);
				return CommandResult.newCancelledCommandResult();
			}
			
			failure = null;
			delete( attributeGroup, commands );
			// failure is set by delete when the composite throws, turning that exception into an
			// error result.
			if (failure != null) {
				return CommandResult.newErrorCommandResult(failure);
			}
			addAffectedObject(attributeGroup);

			return CommandResult.newOKCommandResult();
		}
		
		protected CommandResult doUndoWithResult(IProgressMonitor monitor,
				IAdaptable adaptable) throws ExecutionException {
			if (!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			// Commands are undone from last to first so later changes are reverted before the ones
			// they depended on.
			for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
				ICommand cmd = (ICommand) it.previous();
				cmd.undo(monitor, adaptable);
			}
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor,
				IAdaptable adaptable) throws ExecutionException {
			if (!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			// Redo replays the stored commands in their original order.
			for (Iterator it = commands.listIterator(); it.hasNext();) {
				ICommand cmd = (ICommand) it.next();
				cmd.redo(monitor, adaptable);
			}
			return CommandResult.newOKCommandResult();
		}
		
		private void delete( AttributeGroup attributeGroup, List commands ) {
			try {
				DataToolsCompositeCommand cmd = null;
				// warning dialog
				if (showWarningDialog (DELETE_ATTRIBUTE_GROUP_WARNING_TITLE, DELETE_ATTRIBUTE_GROUP_WARNING_MESSAGE) == 0) {											
					cmd = new DataToolsCompositeCommand(""); //$NON-NLS-1$
					// Each referencing entity gets its group-derived attributes deleted before the
					// group itself is removed by the command added after the loop.
					List<Entity> entities = LogicalUIPlugin.getDefault().getReferencingEntities( attributeGroup );
					for (Iterator<Entity> iter = entities.iterator(); iter.hasNext();) {
						Entity entity = iter.next();
						cmd.add( createDeleteEntityReferenceAttributeCommand( entity, attributeGroup, "" )); //$NON-NLS-1$
					}
					cmd.add(LogicalCommandFactory.INSTANCE.createRemoveAttributeGroupCommand("", attributeGroup, false)); //$NON-NLS-1$
				}
				// cmd is null when the user cancels, so nothing is run or recorded and the command
				// still reports OK.
				if (cmd != null) {
					// The composite runs immediately with the monitor saved by
					// doExecuteWithResult; it is recorded for undo only if execute does not throw.
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
			} catch (ExecutionException ex) {
				failure = ex;
			}
		}
	}
}
