package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * SetCommand that marks the compare item's resource as modified on undo and
 * redo.
 */
public class SetCommandExt extends SetCommand {

	private CompareItem item;

	/**
	 * Constructor
	 * 
	 * @param item
	 * @param label
	 * @param owner
	 * @param feature
	 * @param newValue
	 * @param oldValue
	 */
	public SetCommandExt(CompareItem item, String label, EObject owner, EStructuralFeature feature, Object newValue, Object oldValue) {
		// The old value is handed to SetCommand explicitly, so undo restores it rather than a
		// value read later.
		super(label, owner, feature, newValue, oldValue);		
		this.item = item;
	}
	
	/**
	 * Constructor
	 * 
	 * @param item
	 * @param label
	 * @param owner
	 * @param feature
	 * @param value
	 */
	public SetCommandExt(CompareItem item, String label, EObject owner, EStructuralFeature feature, Object value) {
		// This overload passes no old value, leaving it to SetCommand.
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
			IAdaptable info) throws ExecutionException {
		CommandResult result = super.doRedoWithResult(monitor, info);	
		// Marks the compare item's resource as modified after a successful redo, so the compare
		// view treats it as changed.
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
			IAdaptable info) throws ExecutionException {
		CommandResult result = super.doUndoWithResult(monitor, info);	
		// Undo also counts as a modification of the item's resource.
		item.setResourceModified();
		return result;
	}

}
