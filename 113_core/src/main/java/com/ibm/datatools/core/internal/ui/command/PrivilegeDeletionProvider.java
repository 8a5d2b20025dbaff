package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is a generic privilege deletion Provider
 * for privileges on any sqlObject.
 *
 */
public class PrivilegeDeletionProvider implements DeletionProvider {

	/**
	 * Generate a delete-command for removing the privilege.
	 */
	public ICommand createDeleteCommand(String label, EObject object) {
		return new PrivilegeDeleteCommand( label, (Privilege) object );
	}
	
	/**
	 * The privilege delete command removing a privilege object from its sqlObject
	 *
	 */
	public static class PrivilegeDeleteCommand extends DeleteCommand implements ICommand {
		/**
		 * Filled only during execute. Undo and redo replay whatever it holds.
		 */
		private List<ICommand> commands = new LinkedList<ICommand>();
		private Privilege privilege;

		public PrivilegeDeleteCommand(String label, EObject obj) {
			super(label, obj);
			privilege = (Privilege)obj;

		}

		protected CommandResult doExecuteWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			//This method overrides to remove the association between privileges and objects.
			//First get the object.
			SQLObject sqlObject = privilege.getObject();
			// A privilege with no object has no association to cut. Nothing is recorded, and undo
			// and redo only replay the base delete.
			if( sqlObject != null) {
				EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges();
				// The privilege is taken out of its object's privileges list before the base
				// delete runs. The remove command is kept so undo and redo can replay it.
				ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand("", sqlObject, feature, privilege );
				cmd.execute(monitor, info);
				commands.add( cmd );
			}
			return super.doExecuteWithResult(monitor, info);
		}
		
		protected CommandResult doUndoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			//undo all the commands
			for( ICommand command : commands ) {
				command.undo(monitor, info);
			}
			return super.doUndoWithResult(monitor, info);
		}
		
		protected CommandResult doRedoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			//redo all the commands
			for( ICommand command : commands ) {
				command.redo(monitor, info );
			}
			return super.doRedoWithResult(monitor, info);
		}
	}
}
