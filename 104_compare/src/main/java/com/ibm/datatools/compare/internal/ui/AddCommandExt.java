package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.AddCommand;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * This class extends AddCommand to give the specified CompareItem an indicator
 * that its resource has been modified.
 * 
 */
public class AddCommandExt extends AddCommand {

	// Compare item to be notified of command that changes resource
	private CompareItem item;

	/**
	 * Constructor to create an AddCommandExt with the passed parameters.
	 *            
	 * @param cmp the compare item to be notified of execution
	 * @param command
	 *            the label of the command
	 * @param owner
	 *            the object to which we are adding the eobject
	 * @param containmentReference
	 *            the reference that we are adding it to
	 * @param objects
	 *            the objects that we are adding.
	 */
	public AddCommandExt(CompareItem cmp, String command, EObject owner,
			EStructuralFeature containmentReference, Object objects) {
		super(command, owner, containmentReference, objects);
		// The item is kept for the undo and redo overrides, which dereference it without a check,
		// so it must be non-null.
		item = cmp;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.AddCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		// Redo and undo both change the compared resource, so the compare item is flagged after
		// the superclass has applied the change, whatever result it returned.
		CommandResult result = super.doRedoWithResult(monitor, info);
		item.setResourceModified();
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.AddCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		// Undoing an add also alters the resource, so the item is flagged here just as on redo;
		// the flag never records which direction ran.
		CommandResult result = super.doUndoWithResult(monitor, info);
		item.setResourceModified();
		return result;
	}
}
