/*
 * Opens the LUW apply table space wizard on the current selection. run creates the two wizard
 * pages, one to pick a table space and one to pick tables and options, both on the same selection.
 * It then initializes the wizard with the workbench and opens it in a dialog on the active shell.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace.LUWApplyTablespaceWizard;
import com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace.LUWSelectTablesAndOptionsWizardPage;
import com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace.LUWSelectTablespaceWizardPage;
import com.ibm.datatools.storage.ui.actions.popup.AbstractApplyTableSpaceAction;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Apply table space to LUW tables: the LUW apply table space wizard on the selected tables
 */
public class LUWApplyTableSpaceAction extends AbstractApplyTableSpaceAction
{
    /**
     * These fixed page names are given to the two pages when they are created.
     */
    private static final String SELECT_TABLESPACE_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablespaceWizardPage"; //$NON-NLS-1$
    private static final String SELECT_TABLES_AND_OPTIONS_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablesAndOptionsWizardPage"; //$NON-NLS-1$

    public void run()
    {
        // The same selection feeds both pages and the wizard's init.
        IStructuredSelection selection = getSelection();
        LUWApplyTablespaceWizard wizard = new LUWApplyTablespaceWizard(
                new LUWSelectTablespaceWizardPage(SELECT_TABLESPACE_PAGE_NAME, selection),
                new LUWSelectTablesAndOptionsWizardPage(SELECT_TABLES_AND_OPTIONS_PAGE_NAME, selection));
        // The wizard is initialized before the dialog is created from it.
        wizard.init(PlatformUI.getWorkbench(), selection);
        // Display.getCurrent() is null off the UI thread, so run must be called on the UI thread.
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        // The dialog's controls are created first and the dialog is then opened.
        dialog.create();
        dialog.open();
    }
}
