package com.ibm.datatools.storage.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Command clones the part of the data model.
 * <p>
 * Undo and redo for this command is working at the level of underlying command, 
 * such commands as set reference or reverse delete, which are executed as the part
 * of this command. If cloning command is undone, operations from command array
 * are undone (they are recorded when this command is executed) and if cloning command
 * is redone, operations from command array are redone.
 * </p>
 *
 */
public class CloneCommand extends DataToolsCommand {
	
	private EObject source;
	private EObject target;
	private String newName;
	private EObject table;
	private EReference feature;
	
	// Map between source objects and duplicates
	private Map elementMap;
	private boolean cloneCrossModelReference;
	
	// Array of commands, which should be undone/redone in this case, when this command
	// is undone/redone
	private List nestedCommands = new LinkedList();

	/**
	 * Constructor. 
	 * @param label the command label.
	 * @param source source object.
	 * @param target target object.
	 * @param newName new name.
	 * @param table reference and attribute from this object will be set to the new 
	 * cloned object.
	 * @param feature feature of the object which should be set to the cloned object.
	 */
	public CloneCommand(String label, EObject source, EObject target, String newName, EObject table, EReference feature, Map elementMap, boolean cloneCrossModelReference) {
		super(label);
		this.source = source;
		this.target = target;
		this.newName = newName;
		this.table = table;
		this.feature = feature;
		this.elementMap = elementMap;
		this.cloneCrossModelReference = cloneCrossModelReference;
	}
	
	/**
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		
		// Index 0 of the returned array is treated as the clone of the root; the name and the set
		// command both apply to it.
		EObject[] cloned = CloneUtil.cloneWithElementMap(target, source, elementMap, cloneCrossModelReference);
		
		// set name on cloned root element
		EAttribute attribute = getAttribute(cloned[0].eClass(), "name"); //$NON-NLS-1$
		// If the root class has no attribute named "name", getAttribute returns null and eSet
		// receives a null feature.
		cloned[0].eSet(attribute, newName);
		
		// Reverse deletes run before the set command so the cloned objects are in the model before
		// the table references the root clone.
		addReverseDeleteCommands(cloned, monitor);
		addSetCommands(cloned, monitor);
		
		// Only commands that executed without an exception are recorded, so undo and redo touch
		// just those.
		return CommandResult.newOKCommandResult(nestedCommands);
	}
	
	/**
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		// Starts past the last element so nested commands are undone in reverse order of
		// execution, the set command before the reverse deletes.
		final ListIterator it = nestedCommands.listIterator(nestedCommands.size());
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					// An ExecutionException stops the loop, so later commands stay applied while
					// the result still reports OK.
					while (it.hasPrevious()) {
						((ICommand)it.previous()).undo(monitor, info);
					}
				} catch (ExecutionException e) {
				}
			}
		});
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		// Redo replays the nested commands in their original execution order.
		final Iterator it = nestedCommands.iterator();
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					while (it.hasNext()) {
						((ICommand)it.next()).redo(monitor, info);
					}
				} catch (ExecutionException e) {
				}
			}
		});
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Adds command to the command array to set the specified reference.
	 * @param objs array of objects from which references should be set.
	 * @param monitor progress monitor.
	 */
	private void addSetCommands(EObject[] objs, IProgressMonitor monitor){
		// With no table, no reference is set and feature is never read.
		if (table != null) {
			String setTableSpaceCommand = new StringBuilder("Set ").append(feature.getName()).toString(); //$NON-NLS-1$
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
					setTableSpaceCommand, table, feature, objs[0]);
			try {
				cmd.execute(monitor, null);
				// Added only after a successful execute; a failed set leaves nothing to undo.
				nestedCommands.add(cmd);
			} catch (ExecutionException e) {
			}	
		}
	}
	
	/**
	 * Adds commands to the command array to delete the specified elements.
	 * @param objs array of the elements which should be deleted.
	 * @param monitor progress monitor.
	 */
	private void addReverseDeleteCommands(EObject[] objs, IProgressMonitor monitor) {
		// The set drops duplicate entries so no object gets two reverse delete commands.
		Set set = new HashSet();
		for (int i = 0; i < objs.length; i++) {
			set.add(objs[i]);
		}
		
		// drop objects whose container is also in the set, they are handled
		// through their containers
		Iterator it = set.iterator();
		while (it.hasNext()) {
			EObject o = (EObject) it.next();
			// Null entries in the cloned array are skipped in both passes.
			if (o != null) {
				Iterator c = ContainmentServiceImpl.INSTANCE.getAllContainers(o).iterator();
				while (c.hasNext()) {
					// One container of the object in the set is enough to drop it, so only the
					// topmost cloned objects get their own command.
					if (set.contains(c.next())) {
						// Removing through the iterator is required here; removing through the set
						// would break the iteration.
						it.remove();
						break;
					}
				}				
			}
		}
		
		it = set.iterator();
		while (it.hasNext()) {
			EObject o = (EObject) it.next();
			if (o != null) {
				// Each nested command reuses this command's label.
				ICommand cmd = new ReverseDeleteCommand(getLabel(), o);
				try {
					cmd.execute(monitor, null);
					nestedCommands.add(cmd);
				} catch (ExecutionException e) {
				}			
			}
		}
	}
	
	/**
	 * Returns attribute with the given name from the specified class.
	 * @param c class
	 * @param name attribute name
	 * @return the attribute, or null if there is none
	 */
	private EAttribute getAttribute(EClass c, String name) {
		for (Iterator it = c.getEAllAttributes().iterator(); it.hasNext();) {
			EAttribute a = (EAttribute) it.next();
			if (a.getName().equals(name)) {
				return a;
			}
		}
		return null;
	}
}
