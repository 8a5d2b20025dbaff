/*
 * Opens the MTO command generation wizard in a help-enabled wizard dialog for the explorer's
 * current selection. The selection is read from the invoking ViewPluginAction instead of the
 * stored field, which the empty selectionChanged callback never fills.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.wizards.config.GenerateMTOcommandsWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.ViewPluginAction;

public class GenerateMTOcommandsAction implements IViewActionDelegate {

	private ISelection selection;
	
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return this.selection;
	}

	public void run(IAction action) {
		// Nothing happens unless the action is a ViewPluginAction whose selection is an
		// IStructuredSelection.
		if ( action instanceof ViewPluginAction ) {
		    Object obj = ((ViewPluginAction) action).getSelection();
		    if (obj instanceof IStructuredSelection) {
				IStructuredSelection selection = (IStructuredSelection) obj;
				final GenerateMTOcommandsWizard wizard = new GenerateMTOcommandsWizard( selection );
				// The wizard's help id is handed to the dialog, and the dialog is built as an
				// anonymous subclass.
				final ExtendedWizardDialog dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId() ) {};
				dialog.create();
				dialog.open();
			}
		}
	}

	public void init(IViewPart view) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
