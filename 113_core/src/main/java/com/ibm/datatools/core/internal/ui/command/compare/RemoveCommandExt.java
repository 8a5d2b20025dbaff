package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * RemoveCommand that marks the compare item's resource as modified on undo
 * and redo.
 */
public class RemoveCommandExt extends RemoveCommand {

	/**
	 * The compare item whose resource is flagged as modified after every undo and redo.
	 */
	private CompareItem item;

	/**
	 * Constructor
	 * 
	 * @param item
	 * @param label
	 * @param owner
	 * @param feature
	 * @param value
	 */
	public RemoveCommandExt(CompareItem item, String label, EObject owner,
			EStructuralFeature feature, List value) {
		super(label, owner, feature, value);
		this.item = item;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		CommandResult result = super.doRedoWithResult(monitor, adaptable);
		// The flag is set after the superclass call, so it is set only if the removal reversal did
		// not throw.
		item.setResourceModified();
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		CommandResult result = super.doUndoWithResult(monitor, adaptable);		
		// As with redo, the item is marked modified only once the superclass undo has returned.
		item.setResourceModified();
		return result;
	}	

}
