package com.ibm.datatools.aqt.dse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

/**
 * An interface for classes which provide an {@link Action} for a list of accelerators.
 *
 */
public interface IObjectListActionProvider {
	/**
	 * Method which returns an {@link Action} instance according to the input data selection, if the provider
	 * supports a particular action for it.
	 * 
	 * @param selection Input data selection.
	 * @return The special action for the input, or <code>null</code> if the selection is not supported.
	 */
	public Action getAction(ISelection selection);
}
