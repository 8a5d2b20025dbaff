/*
 * Opens a modal wizard for creating an SQL script in a development project from a workbench window
 * action. A wait cursor is set on the window's shell while the dialog is created and shown. The
 * stored window comes from init, so init must run before run.
 */
package com.ibm.datatools.project.internal.dev.project.wizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class NewSQLStatementWizardDelegate implements IWorkbenchWindowActionDelegate {

    /**
     * Dereferenced in run, so run before init throws a NullPointerException.
     */
    IWorkbenchWindow fWorkbenchWindow = null;
    public void dispose(){        
    }
    
    public void init(IWorkbenchWindow window) {
        fWorkbenchWindow = window; 
    }

    public void run(IAction action) {        
        // Open the Wizard...
        Shell activeShell = this.fWorkbenchWindow.getShell();
        final Cursor cursor = new Cursor(activeShell.getDisplay(), SWT.CURSOR_WAIT);
        activeShell.setCursor(cursor);
        NewSQLScriptWizardForDevProject theWizard = new NewSQLScriptWizardForDevProject();
        WizardDialog theWizardDialog = new WizardDialog(activeShell, theWizard);
        theWizardDialog.create();
        // open blocks until the dialog closes, so the parent shell shows the wait cursor the whole
        // time.
        theWizardDialog.open();
        // The cursor is cleared before it is disposed, so the shell never holds a disposed cursor.
        activeShell.setCursor(null);
        cursor.dispose();
    }

    public void selectionChanged(IAction action, ISelection selection) {        
    }
}
