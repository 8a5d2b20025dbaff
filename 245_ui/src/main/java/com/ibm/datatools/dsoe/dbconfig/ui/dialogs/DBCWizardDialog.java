/*
 * A wizard dialog that removes the standard progress monitor area once the dialog area is built
 * and makes getButton public. It sends Next and Finish through a check method that always returns
 * true, so page changes and finishing behave as in WizardDialog.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class DBCWizardDialog extends WizardDialog
{

    public DBCWizardDialog(Shell parentShell, IWizard newWizard)
    {
        super(parentShell, newWizard);
    }
    protected Control createDialogArea(Composite parent) {
    	// The wizard dialog's progress monitor part is not used here
    	Control control = super.createDialogArea(parent);
    	((ProgressMonitorPart)getProgressMonitor()).dispose();
    	return control;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#getButton(int)
     */
    public Button getButton(int id)
    {
        // Widens the protected JFace method to public so outside code can reach wizard buttons by
        // id.
        return super.getButton(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardDialog#nextPressed()
     */
    protected void nextPressed()
    {
        if (check())
            super.nextPressed();
    }

    /**
     * Validation hook for page changes; currently accepts everything.
     */
    private boolean check()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardDialog#finishPressed()
     */
    protected void finishPressed()
    {
        // Finish, like Next, proceeds only when check passes.
        if (check())
            super.finishPressed();
    }
}
