/*
 * Opens the new-mart wizard without blocking, initialised with a selection that selectionChanged
 * has narrowed to the owning project. A DataMartsFolder or a mart is replaced by its parent
 * project, and other selections pass through unchanged. run relies on selectionChanged having
 * stored a selection first.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorMartWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class OpenNewMartWizardAction implements IObjectActionDelegate {
	
	private StructuredSelection selection;
	
	public void setActivePart(IAction action, IWorkbenchPart part) {
	}

	public void run(IAction action) {
		NewAcceleratorMartWizard wizard = new NewAcceleratorMartWizard();

		wizard.init(PlatformUI.getWorkbench(), selection);
		WizardDialog wd = new WizardDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), wizard);

		// Because the dialog does not block, open returns immediately and run ends while the
		// wizard is still showing.
		wd.setBlockOnOpen(false);
		wd.open();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection=(StructuredSelection)selection;
		if(this.selection.getFirstElement() instanceof DataMartsFolder){
			//if selected folder is the DataMartsFolder use his parent
			this.selection=new StructuredSelection(((DataMartsFolder)this.selection.getFirstElement()).getParentProject());
		}
		// This test runs on the selection as possibly rewritten by the folder check above.
		if (this.selection.getFirstElement() instanceof IMart) {
			//if selected is Mart set the new Mart into his project
			this.selection=new StructuredSelection(((IMart)this.selection.getFirstElement()).getParentProject());
		}
	}
}
