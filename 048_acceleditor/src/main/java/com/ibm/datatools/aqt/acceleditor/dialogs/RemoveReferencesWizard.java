/*
 * A one-page wizard for selecting table references to remove from an accelerator, starting from
 * preselected schemas and tables. The constructor builds the page and keeps it in a static field,
 * so all instances share whichever page the latest constructor created. When the user finishes,
 * the page's okPressed is queued on the UI thread with the accelerator and the page's checked
 * tables.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

public class RemoveReferencesWizard extends Wizard {

	protected static RemoveReferencesWizardPageSelectTables selectTablesPage;

	final AbstractAccelerator mAccelerator;

	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	public RemoveReferencesWizard(AbstractAccelerator accelerator,
			Set<AcceleratedSchema> selectedSchemas, Set<AcceleratedTable> selectedTables) {
		super();
		this.mAccelerator = accelerator;
		// Tells the wizard dialog to show a progress monitor area.
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle(Messages.REMOVE_REFERENCES);

		// wizard image(s)
		this.setDefaultPageImageDescriptor(ImageProvider
				.getImageDescriptor("wizard/remove_table_references")); //$NON-NLS-1$

		// Add table page
		selectTablesPage = new RemoveReferencesWizardPageSelectTables(
				Messages.FederationSelectTables_DB2Tables,
				accelerator, selectedSchemas, selectedTables);
	}

	@Override
	public void addPages() {
		this.addPage(selectTablesPage);
	}

	/**
	 * Called when user clicks "Finish"
	 */
	@Override
	public boolean performFinish() {
		// Display.getCurrent returns a display only on the UI thread, where finish is handled;
		// asyncExec queues the work, so it starts only after this method has returned.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				// Delegate action to selectTablesPage
				selectTablesPage.okPressed(mAccelerator, selectTablesPage.mCheckedTables);
			}
		});
		// Returning true at once closes the wizard without waiting for the queued work or knowing
		// whether it succeeds.
		return true;
	}

}
