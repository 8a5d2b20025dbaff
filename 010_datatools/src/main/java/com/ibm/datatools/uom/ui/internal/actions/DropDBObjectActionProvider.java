/*
 * Creates a new DropDBObjectAction for any structured selection and returns null otherwise; the
 * action reads its selection from the shared admin explorer utilities rather than from this
 * argument.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DropDBObjectActionProvider implements ObjectListActionProvider {

	public Action getAction(ISelection selection) {
		DropDBObjectAction action = null;
		if (selection != null && selection instanceof IStructuredSelection) {
			action = new DropDBObjectAction();
		}
		return action;
	}
}
