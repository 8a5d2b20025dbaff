/*
 * Contributes no revert action to the object list, because `getAction` returns null for every
 * selection.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

public class RevertChangePlanActionProvider implements ObjectListActionProvider {

	public RevertChangePlanActionProvider() {
		// Nothing to do
	}

	public Action getAction(ISelection selection) {
		return null;
	}

}
