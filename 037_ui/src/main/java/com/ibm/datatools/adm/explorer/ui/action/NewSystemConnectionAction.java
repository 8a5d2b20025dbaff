/*
 * Popup action that opens the new data server connection wizard in a modal wizard dialog. The
 * wizard is built fresh each time the action runs.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.wizard.NewSystemConnectionWizard;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Action invoked when a new data server connection needs to be created. This
 * action launches the new data server wizard.
 */
public class NewSystemConnectionAction extends AbstractAction {


    public NewSystemConnectionAction() {
        super();
    }

    /**
     * The label is set here rather than in the constructor.
     */
    protected void initialize() {
        setText(IAManager.NewSystemConnectionAction_newSystemConnectionActionLabel); 
    }

    public void run() {

        NewSystemConnectionWizard wizard = new NewSystemConnectionWizard();
        // The wizard shows no progress monitor area.
        wizard.setNeedsProgressMonitor(false);
        WizardDialog dialog = new WizardDialog(Display.getCurrent()
                .getActiveShell(), wizard);
        String wizardTitle = IAManager.NewSystemConnectionAction_newSystemConnectionWizardTitleLabel; 
        // create must come before getShell, because the dialog's shell does not exist until the
        // dialog is created. This order lets the size and title be set before the dialog opens.
        dialog.create();
        dialog.getShell().setSize(800, 600);
        dialog.getShell().setText(wizardTitle);
        wizard.setWindowTitle(wizardTitle);
        dialog.open();
	}
}
