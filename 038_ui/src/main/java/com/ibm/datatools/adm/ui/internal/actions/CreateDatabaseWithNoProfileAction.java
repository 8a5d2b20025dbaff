/*
 * Acts as a view action delegate that ignores the selection and, when run, opens the
 * first-database wizard in a dialog. It does not use the stored view to find its parent shell.
 */
package com.ibm.datatools.adm.ui.internal.actions;

import com.ibm.datatools.adm.ui.wizard.CreateFirstDbWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

public class CreateDatabaseWithNoProfileAction implements IViewActionDelegate {

    /**
     * The currently targeted workbench part
     */
    private IWorkbenchPart m_targetPart;

    /**
     * @see IViewActionDelegate#init(IViewPart)
     */
    public void init(IViewPart p_view) {
        m_targetPart = p_view;
    }

    /**
     * @see IActionDelegate#run(IAction)
     */
    public void run(IAction p_action) {
		CreateFirstDbWizard wizard = new CreateFirstDbWizard();
		// With this set to false, the wizard dialog does not reserve a progress-monitor area.
		wizard.setNeedsProgressMonitor(false);
		// Display.getCurrent() is null off the UI thread, so run must execute on the UI thread or
		// this line throws.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// The dialog's shell exists only after create(), so getShell() on the next line depends on
		// this call coming first.
		dialog.create();
		dialog.getShell().setText("New Database");
		// Opens the dialog, which is modal by default, so run returns only after the wizard
		// closes.
		dialog.open();
	}

    /**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction p_action, ISelection p_selection) {
    }
    
	public static String copyright(){
	        return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
		}

}
