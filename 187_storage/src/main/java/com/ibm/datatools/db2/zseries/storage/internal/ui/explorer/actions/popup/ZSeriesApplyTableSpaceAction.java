/*
 * Opens the apply-table-space wizard for zSeries on the current selection. run builds the wizard
 * from a table space selection page and a tables-and-options page, both given the same selection.
 * It then initializes the wizard with the workbench and that selection, and shows it in a
 * WizardDialog that blocks until the user closes it.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace.ZSeriesApplyTablespaceWizard;
import com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace.ZSeriesSelectTablesAndOptionsWizardPage;
import com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace.ZSeriesSelectTablespaceWizardPage;
import com.ibm.datatools.storage.ui.actions.popup.AbstractApplyTableSpaceAction;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Apply table space to tables for z Series
 */
public class ZSeriesApplyTableSpaceAction extends AbstractApplyTableSpaceAction 
{
    /**
     * These page names are passed to the two page constructors as their identifiers.
     */
    private static final String SELECT_TABLESPACE_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablespaceWizardPage";
    private static final String SELECT_TABLES_AND_OPTIONS_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablesAndOptionsWizardPage";

    /**
     * @see com.ibm.datatools.storage.ui.actions.popup.AbstractApplyTableSpaceAction#run()
     */
    public void run() 
    {
        IStructuredSelection selection = getSelection();
        ZSeriesApplyTablespaceWizard wizard = new ZSeriesApplyTablespaceWizard(
                                                       new ZSeriesSelectTablespaceWizardPage(SELECT_TABLESPACE_PAGE_NAME, selection), 
                                                       new ZSeriesSelectTablesAndOptionsWizardPage(SELECT_TABLES_AND_OPTIONS_PAGE_NAME, selection));
      // The wizard is given the workbench and selection before the dialog is built around it.
      wizard.init(PlatformUI.getWorkbench(), selection);
      // Display.getCurrent() returns null when called off the UI thread, so run must be called on
      // the UI thread.
      WizardDialog dialog = new WizardDialog (Display.getCurrent().getActiveShell(), wizard);
      // create builds the dialog's controls and the wizard's pages, which must happen before open
      // shows them.
      dialog.create();
      dialog.open();
    }
}
