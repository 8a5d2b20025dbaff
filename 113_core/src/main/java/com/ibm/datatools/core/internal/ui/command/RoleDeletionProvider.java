package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This deletion Provider is introduce to handle the deletion of a role
 * A role can have many roles authorizations.   When we remove a role, we need to remove
 * all these roles authorizations and also remove the relationship with this role.
 * 
 *
 */
public class RoleDeletionProvider implements DeletionProvider {
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	
	public ICommand createDeleteCommand(String label, EObject object) {
		//get the object which need to be deleted and the specific role delete command is created here.
		return new RoleDeleteCommand(label, (Role)object);
	}
	
	
	/**
	 * The role delete command is an implementation which will receive the role object and delete it
	 * together with its role authorizations
	 *
	 */
	private static class RoleDeleteCommand extends DeleteCommand {
		private Role role;
		//create a command list to store all the command which will be executed
		private List commands = new LinkedList();
			
			/**
			 * Contructor of the command
			 * @param label The label of the command
			 * @param role The role need to be deleted
			 */
			protected RoleDeleteCommand(String label, Role role) {
				super(label, role); 
				this.role = role;
			}
		
			
			/**
			 * A role with no authorizations records nothing here, and only the base delete runs.
			 */
			protected CommandResult doExecuteWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				//get all the role authorization of a specific role
				Iterator iter = getRoleAuthorizations().iterator();
				while( iter.hasNext() ) {
					//remove the relationship between the role authorization and role and delete the role authorization
					EObject child = (EObject)iter.next();
					//create a composite command which can treat several command as a single command
					DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
					
					// One composite per authorization. The link from the role is removed before
					// the authorization itself is deleted, and the two undo and redo as a unit.
					EStructuralFeature feature = SQLAccessControlPackage.eINSTANCE.getRole_RoleAuthorization();
					//add command first remove the relationship between the role authorization and the role
					cmd.compose( CommandFactory.INSTANCE.createRemoveCommand("", role, feature, child) );
					//then delete the role authorization itself
					cmd.compose( CommandFactory.INSTANCE.createDeleteCommand("", child) );
					
					//execute the composite command
					cmd.execute(monitor, info);
					
					// Kept in execute order, so undo can walk the list backwards and redo
					// forwards.
					commands.add( cmd );
				}
				
				// The role itself is deleted only after each of its authorizations has been
				// unlinked and deleted.
				return super.doExecuteWithResult (monitor, info);
			}
			
			//Redo the delete command
			protected CommandResult doRedoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Iterator it = commands.listIterator();
				while( it.hasNext() ) {
					( (ICommand)it.next() ).redo(monitor, info);
				}
				return super.doRedoWithResult(monitor, info);
			}
			
			protected CommandResult doUndoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				//undo all the commands in reverse order
				ListIterator it = commands.listIterator(commands.size());
				while( it.hasPrevious() ) 
					( (ICommand)it.previous() ).undo(monitor, info);
				return super.doUndoWithResult(monitor, info);
		    }
		
			//Get all the role authorization by iterate the role object
			private Collection<RoleAuthorization> getRoleAuthorizations() {
				// This is a copy because each composite removes entries from the role's own
				// authorization list. Walking that list directly would change it mid-iteration.
				List<RoleAuthorization> auths = new LinkedList<RoleAuthorization>();
				Iterator it = role.getRoleAuthorization().iterator();
				while( it.hasNext() ) 
					auths.add( (RoleAuthorization)it.next() );
				return auths;
			}
		}
}
