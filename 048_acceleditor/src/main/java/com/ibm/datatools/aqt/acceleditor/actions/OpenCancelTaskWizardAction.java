/*
 * Menu action that opens a cancel-task wizard dialog for the accelerator given at construction,
 * parented to the active workbench window's shell.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.taskviewer.wizard.CancelTaskWizard;
import com.ibm.datatools.aqt.taskviewer.wizard.CancelTaskWizardDlg;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * Opens the cancel task wizard for an accelerator.
 */
public class OpenCancelTaskWizardAction extends BaseSelectionListenerAction
    {
    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5697-DA7\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with IBM Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    /**
     * Accelerator handed unchanged to every wizard this action opens; it is fixed at construction.
     */
    private final AbstractAccelerator mAccel;

    public OpenCancelTaskWizardAction(String text, AbstractAccelerator accelerator)
        {
        super(text);
        mAccel = accelerator;
        }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
        {
        // A new wizard is built on each run, so no page state carries over between openings; the
        // second constructor argument is passed as null.
        CancelTaskWizard cancelTaskWizard = new CancelTaskWizard(mAccel, null);
        // Relies on an active workbench window being present, which holds when the action fires
        // from the workbench UI thread.
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        new CancelTaskWizardDlg(shell, cancelTaskWizard).open();
        }
    }
