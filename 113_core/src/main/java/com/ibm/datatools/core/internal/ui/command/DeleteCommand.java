/*
 * Deletes one EMF object as an undoable sequence of sub-commands: it deletes each contained child
 * through DeletionService, tears down references with a DestroyReferenceCommand, removes or unsets
 * the remaining EMF references, detaches the object from its container and finally takes it out of
 * its resource's root contents. Each sub-command is kept in the commands list in execution order.
 * Undo re-inserts the object into the resource, if it was removed, and undoes the list backwards.
 * Redo replays the list forwards and removes the object again.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.DeletionService;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class DeleteCommand extends DataToolsCommand {
	private final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	
	private EObject object;
	
	public DeleteCommand(String label, EObject object) {
		super(label);
		this.object = object;
	}

	/**
	 * Returns the deleted object plus the affected objects reported by every recorded sub-command;
	 * the set drops duplicates, so an object touched by several steps appears once. Before
	 * execution the list is empty and only the object is returned.
	 */
	public Collection getAffectedObjects() {
		// The affected objects of the sub-commands are included as well.
		Set<Object> affected = new HashSet<Object>();
		affected.add(object);
		for (Iterator commandIter = commands.iterator(); commandIter.hasNext();) {
			IDataToolsCommand command = (IDataToolsCommand)commandIter.next();
			for (Iterator iterator = command.getAffectedObjects().iterator(); iterator.hasNext();) {
				affected.add(iterator.next());
			}
		}
		return affected;
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// This resource is the one checked by validateEdit; if the check fails, nothing has been
		// changed yet and the command reports cancellation.
		resource = object.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		// 1) Destroy ownerships
		List temp = new LinkedList();
		// The object's children are destroyed first, before the object's own references are unset
		temp.addAll(containment.getContainedElements(object));
		// The loop walks a copy of the contained elements, so it does not depend on the
		// containment lists that each child deletion modifies.
		Iterator children = temp.iterator();
		while (children.hasNext()) {
			EObject child = (EObject)children.next();
			// Each child gets the full deletion built by DeletionService, including any registered
			// provider, so deletion recurses down the containment tree.
			ICommand command = DeletionService.INSTANCE.createDeleteCommand("", child); //$NON-NLS-1$
			command.execute(monitor, info);
			commands.add(command);
		}
		
		// 2) Remove references from GMF
		DestroyElementRequest destroy = new DestroyElementRequest(DOMAIN, object, false);
		ICommand command = new DestroyReferenceCommand(destroy);
		command.execute(monitor, info);
		commands.add(command);

		// 3) Remove references from EMF
		for (Iterator iterator = object.eClass().getEAllReferences().iterator(); iterator.hasNext(); ) {
			EReference reference = (EReference)iterator.next();
			EReference opposite = reference.getEOpposite();			
			// Unidirectional refs are only handled on the containment list
			if(opposite == null && !reference.isContainment())
				continue;
			
			if(reference.isMany()) {
				List l = (List)object.eGet(reference);
				assert l != null;
				if(!l.isEmpty()) {
					// The values are copied first because removing them changes the live list
					// returned by eGet.
					List list = new LinkedList(l);
					command = new RemoveCommand("", object, reference, list); //$NON-NLS-1$
					command.execute(monitor, info);
					commands.add(command);
				}
			}
			else if (opposite != null && opposite.isMany()) {
				// A single-valued reference whose opposite is many-valued is cleared from the
				// other end, by removing this object from the referenced object's list.
				EObject o = (EObject)object.eGet(reference);
				if(o != null) {
					command = new RemoveCommand("", o, opposite, object); //$NON-NLS-1$
					command.execute(monitor, info);
					commands.add(command);
				}
			}
			else {
				// Remaining single-valued references are set to null only when currently set, so
				// no command is recorded for an empty reference.
				if(object.eGet(reference) != null) {
					command = new SetCommand("", object, reference, null); //$NON-NLS-1$
					command.execute(monitor, info);
					commands.add(command);
				}
			}
		}
		
		// 4) Unset container
		EObject container = object.eContainer();
		if (container != null) {
			EReference reference = object.eContainmentFeature();
			if (reference != null) {
				if (reference.isMany()) {
					command = new RemoveCommand("", container, reference, object); //$NON-NLS-1$
					command.execute(monitor, info);
					commands.add(command);
				}
				else {
					command = new SetCommand("", container, reference, null); //$NON-NLS-1$
					command.execute(monitor, info);
					commands.add(command);
				}
			}
		}
		
		// 5) Delete from containing resource
		resource = object.eResource();
		// The resource is read again because detaching the object from its container in step 4 can
		// change what eResource returns. Position stays -1 when the object is not among the root
		// contents, which makes undo and redo skip the resource step.
		if (resource != null) {
			position = resource.getContents().indexOf(object);
			if (position >= 0) {
				resource.getContents().remove(position);
			}
		}

		return CommandResult.newOKCommandResult();
	}
	
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!this.validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		
		// 1) Add the object back to the resource
		if (position >= 0) {
			resource.getContents().add(position, object);
		}
		
		// 2) Undo the commands in the reverse order in which they were done
		for (ListIterator iterator = commands.listIterator(commands.size()); iterator.hasPrevious(); ) {
			ICommand command = (ICommand)iterator.previous();
			command.undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!this.validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		
		// 1) Redo the commands in forward order in which they were originally done
		for (ListIterator iterator = commands.listIterator(); iterator.hasNext(); ) {
			ICommand command = (ICommand)iterator.next();
			command.redo(monitor, info);
		}

		// 2) Remove any resource containment
		if (position >= 0) {
			// On redo the resource step runs after the sub-commands, the reverse of undo, where it
			// runs first.
			resource.getContents().remove(object);
		}
		
		return CommandResult.newOKCommandResult();
	}
	
	private List commands = new LinkedList();
	private Resource resource;
	/**
	 * -1 means the object was not removed from a resource's root contents; execute sets it to the
	 * removed index.
	 */
	private int position = -1;
}
