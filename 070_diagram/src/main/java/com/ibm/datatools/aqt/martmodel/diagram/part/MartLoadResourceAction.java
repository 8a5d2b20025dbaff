/*
 * Object action that opens EMF's load-resource dialog against the editing domain of a single
 * selected MartEditPart, using the shell taken in setActivePart.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;

import org.eclipse.emf.edit.ui.action.LoadResourceAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class MartLoadResourceAction implements IObjectActionDelegate {

	private MartEditPart mySelectedElement;

	private Shell myShell;

	public void setActivePart(IAction action, IWorkbenchPart part) {
		myShell = part.getSite().getShell();
	}

	public void run(IAction action) {
		new LoadResourceAction.LoadResourceDialog(myShell,
				mySelectedElement.getEditingDomain()).open();
	}

	/**
	 * The selection is cleared on each change, so the action is enabled only when exactly one
	 * element is selected and it is a MartEditPart; any other selection disables it.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		mySelectedElement = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1
					&& structuredSelection.getFirstElement() instanceof MartEditPart) {
				mySelectedElement = ((MartEditPart) structuredSelection.getFirstElement());
			}
		}
		action.setEnabled(isEnabled());
	}

	private boolean isEnabled() {
		if (mySelectedElement != null) {
			return true;
		}
		return false;
	}

}
