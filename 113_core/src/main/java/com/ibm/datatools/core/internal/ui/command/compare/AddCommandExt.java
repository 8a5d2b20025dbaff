/*
 * AddCommand that marks its compare item as modified after each undo and redo. Execution is
 * inherited unchanged.
 */
package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.AddCommand;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * AddCommand extension to notify the compare item that something changed
 * on undo and redo.
 */
public class AddCommandExt extends AddCommand {
	private CompareItem item = null;
	
	/**
	 * Creates a new AddCommandExt Object
	 */
	public AddCommandExt(CompareItem item,String description, EObject owner, EStructuralFeature feature,
			Object value) {
		super(description, owner, feature, value);
		this.item = item;
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor pm,IAdaptable adaptable){
		// The parent redo runs first. The item is then marked modified whatever result that
		// returns.
		CommandResult res = super.doRedoWithResult(pm, adaptable);
		item.setResourceModified();
		return res;
	}
	
	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor pm,IAdaptable adaptable){
		// The order matches redo: the parent undo runs first, and then the item is marked
		// modified.
		CommandResult res = super.doUndoWithResult(pm, adaptable);
		item.setResourceModified();
		return res;
	}	
	
}
