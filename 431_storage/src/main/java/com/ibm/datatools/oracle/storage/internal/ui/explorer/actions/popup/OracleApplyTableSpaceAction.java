/*
 * Opens a two-page wizard for applying a tablespace to tables, built from the current explorer
 * selection. Both pages and the wizard receive the same selection. The dialog is parented on the
 * active shell of the current display, so run must be called on the UI thread.
 */
package com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.oracle.storage.ui.wizards.applytablespace.OracleApplyTablespaceWizard;
import com.ibm.datatools.oracle.storage.ui.wizards.applytablespace.OracleSelectTablesAndOptionsWizardPage;
import com.ibm.datatools.oracle.storage.ui.wizards.applytablespace.OracleSelectTablespaceWizardPage;
import com.ibm.datatools.storage.ui.actions.popup.AbstractApplyTableSpaceAction;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class OracleApplyTableSpaceAction extends AbstractApplyTableSpaceAction {
	
	/**
	 * Fixed names that identify the two wizard pages; each is passed to its page's constructor.
	 */
	private static final String SELECT_TABLESPACE_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablespaceWizardPage"; //$NON-NLS-1$
	private static final String SELECT_TABLES_AND_OPTIONS_PAGE_NAME = "com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.SelectTablesAndOptionsWizardPage"; //$NON-NLS-1$


	public void run() {
		try {
			IStructuredSelection selection = getSelection();
			// The tablespace page comes first, and the tables-and-options page comes second.
			OracleApplyTablespaceWizard wizard = new OracleApplyTablespaceWizard(
					new OracleSelectTablespaceWizardPage(SELECT_TABLESPACE_PAGE_NAME, selection), 
					new OracleSelectTablesAndOptionsWizardPage(SELECT_TABLES_AND_OPTIONS_PAGE_NAME, selection));
			// The wizard is initialised with the workbench and selection before the dialog is
			// built, so the pages can read it when their controls are created.
			wizard.init(PlatformUI.getWorkbench(), selection);
			// Display.getCurrent() returns null off the UI thread, which would fail here and fall
			// into the catch block.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			// create builds the dialog's controls before open shows it.
			dialog.create();
			dialog.open();
		
		}catch(Exception e) {
			// Failures are printed to the error stream rather than reported to the user.
			e.printStackTrace();
		}
	}
	
	
}
