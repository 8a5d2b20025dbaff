package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A command to change the container of an element to some location within the
 * same container. The location is established by setting an index location
 * within the container. The indexes correspond to the order of elements within
 * the container.
 * 
 *  
 */
public class MoveCommand extends DataToolsCommand {

	/**
	 * The owner of the object. This element can be the same object as the
	 * element or a different object. This element is the parent of the
	 * child element.
	 */
	private EObject owner;

	/**
	 * The EStructural feature pointing to the child collection. This
	 * structural feature list will have its items reordered to their new
	 * indexes. Must point to an EList
	 */
	private EStructuralFeature feature;

	/**
	 * The index location for the element prior to the move command
	 */
	private int oldIndex;

	/**
	 * The index location of the element after a move command executes. <br>
	 * The index should be set according to the <b>order</b> of the container
	 * prior to executing the command. The container order is maintained
	 * <b>within</b> this command.
	 */
	private int newIndex;

	/**
	 * Indexes are not checked here. Both must be valid positions in the list when the command
	 * runs, or EList.move throws.
	 */
	public MoveCommand(String label, EObject owner, EStructuralFeature feature,
			int oldIndex, int newIndex) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// When the owner's resource fails the edit check, the list is left untouched and the
		// monitor is marked cancelled. Undo and redo only return a cancelled result.
		if( !validateEdit(owner.eResource()) ){
			progressMonitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		//reordering the list
		EList list = (EList) owner.eGet(feature);
		// EList.move takes the target position first, so the element at oldIndex lands at
		// newIndex. With oldIndex 0 and newIndex 2, [a,b,c] becomes [b,c,a].
		list.move(newIndex, oldIndex);
		
		addAffectedObject(owner);
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()) )
			return CommandResult.newCancelledCommandResult();
		//undo command
		EList list = (EList) owner.eGet(feature);
		// Arguments are swapped, so the element at newIndex goes back to oldIndex: [b,c,a] returns
		// to [a,b,c].
		list.move(oldIndex, newIndex);
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if( !validateEdit(owner.eResource()))
			return CommandResult.newCancelledCommandResult();
		//redo command
		EList list = (EList) owner.eGet(feature);
		list.move(newIndex, oldIndex);
		return CommandResult.newOKCommandResult();
	}

}
