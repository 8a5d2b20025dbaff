/*
 * Serves as the base for selection-driven accelerator actions that can also hand themselves out
 * through getAction. getAction filters the selection and feeds it to selectionChanged, so the
 * subclass's updateSelection recomputes enablement. It then returns this same instance, so each
 * call overwrites the selection stored by the previous one.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public abstract class ObjectListActionProvider  extends BaseSelectionListenerAction implements IObjectListActionProvider {

	private static final String COPYRIGHT =
		"*************************************************************\n" +//$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
		"5697-DA7\n" +//$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
		"Contract with IBM Corporation\n" +//$NON-NLS-1$
		"*************************************************************";//$NON-NLS-1$

	protected ObjectListActionProvider(String name) {
		super(name);
	}

	/**
	 * Returns this action for an empty selection or one starting with an accelerator.
	 */
	@Override
	public Action getAction(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			// Only the first element is tested: an empty selection passes, and so does a selection
			// of an accelerator followed by some other object, leaving subclasses to reject it
			// through their own size checks.
			if(!ss.isEmpty() && !(ss.getFirstElement() instanceof AbstractAccelerator))
				return null;
			
			selectionChanged(ss);

			return this;
		}
		return null;
	}

}
