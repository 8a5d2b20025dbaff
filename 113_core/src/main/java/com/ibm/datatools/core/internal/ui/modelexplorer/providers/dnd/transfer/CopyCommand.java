/*
 * Records a copy as two lists of ReverseDeleteCommands, one for the new objects and one for the
 * sources, each executed in the constructor. Execute undoes the source commands. Undo undoes the
 * new-object commands and redoes the source ones. Redo redoes the new-object commands and undoes
 * the source ones again.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class CopyCommand extends DataToolsCommand 
{
	private List reverseDelete = new LinkedList();
	private List delete = new LinkedList();
	
	/**
	 * Both lists are filled here, so their commands have already run once before this command is
	 * executed.
	 */
	public CopyCommand(String label, EObject[] newObjects, EObject[] sources, IProgressMonitor monitor, boolean resourceCreated) {
		super(label);
		
		addReverseDeleteCommands(reverseDelete, newObjects, monitor);
		addReverseDeleteCommands(delete, sources, monitor);
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) 
		throws ExecutionException {
		
		ListIterator it = delete.listIterator(delete.size());
		while(it.hasPrevious()) {
			((ICommand)it.previous()).undo(monitor, info);
		}
		
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) 
		throws ExecutionException {
		
		ListIterator it = reverseDelete.listIterator(reverseDelete.size());
		while(it.hasPrevious()) {
			((ICommand)it.previous()).undo(monitor, info);
		}
		it = delete.listIterator(delete.size());
		// Source commands are redone last-to-first, whereas the new-object commands are redone in
		// forward order.
		while(it.hasPrevious()) {
			((ICommand)it.previous()).redo(monitor, info);
		}
		
		return CommandResult.newOKCommandResult();
	}
	
	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) 
		throws ExecutionException {
		
		Iterator it = reverseDelete.iterator();
		while(it.hasNext()) {
			((ICommand)it.next()).redo(monitor, info);
		}
		ListIterator it1 = delete.listIterator(delete.size());
		while(it1.hasPrevious()) {
			((ICommand)it1.previous()).undo(monitor, info);
		}
		
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Reduces objs to a set of top-level objects, then executes one ReverseDeleteCommand for each
	 * and appends it to list. The HashSet removes duplicates, and its iteration order, not the
	 * array order, decides the order of the commands.
	 */
	private void addReverseDeleteCommands(List list, EObject[] objs, IProgressMonitor monitor) {
		Set set = new HashSet();

		for (int i=0; i<objs.length; ++i) {
			set.add(objs[i]);
		}
		
		// Keep only the top-level objects: drop any object that has one of its
		// containers in the set as well.
		Iterator it = set.iterator();
		nextEObject:
		while(it.hasNext()) {
			EObject o = (EObject)it.next();
			
			// If a table T and one of its columns C are both given, C has T among its containers
			// and is dropped, leaving only T.
			Iterator c = ContainmentServiceImpl.INSTANCE.getAllContainers(o).iterator();
			while (c.hasNext()) {
				if (set.contains(c.next())) {
					it.remove();
					
					continue nextEObject;
				}
			}
		}

		it = set.iterator();
		while (it.hasNext()) {
			EObject o = (EObject)it.next();
			ICommand cmd = new ReverseDeleteCommand(getLabel(), o);
			// A command whose execution throws is left out of the list, so later undo and redo
			// never touch it.
			try {
				cmd.execute(monitor, null);
				list.add(cmd);
			} catch (ExecutionException e) {
				// Ignored
			}
		}
	}
}
