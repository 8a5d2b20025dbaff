package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides the user a list of database manager that are applicable
 * to this wizard.
 *
 */
public class DatabaseManagerListWizardPage extends WizardPage {

	private Text databaseManagerNameFilterText = null;
	private List databaseManagersList = null;

	protected DatabaseManagerListWizardPage() {
		// This page name is also looked up by DatabaseManagerWizard.canFinish through getPage, so
		// both strings must stay identical.
		super("Database Manager List");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// Need to set up the grid layout system so that the composite can be
		// seen
		Composite parentComposite = new Composite(parent, SWT.NONE);

		// Ensure that the layout for this container is set to only be 1 column
		GridLayout parentCompositeLayout = new GridLayout();
		parentCompositeLayout.numColumns = 1;
		parentCompositeLayout.makeColumnsEqualWidth = true;
		parentComposite.setLayout(parentCompositeLayout);
		parentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		setMessage(IAManager.DATABASE_MANAGER_WIZARD_LIST_PAGE_DESCRIPTION);
		setControl(parentComposite);
		setTitle(IAManager.DATABASE_MANAGER_WIZARD_LIST_PAGE_TITLE);

		Label databaseManagersLabel = new Label(parentComposite, SWT.NONE);
		GridData databaseManagerLabelData = new GridData();
		databaseManagersLabel.setLayoutData(databaseManagerLabelData);
        databaseManagersLabel.setText(IAManager.DATABASE_MANAGER_WIZARD_LIST_PAGE_DATABASE_MANAGERS);
		
		databaseManagerNameFilterText = new Text(parentComposite, SWT.BORDER);
		GridData databaseManagerNameData = new GridData(GridData.FILL_HORIZONTAL);
		databaseManagerNameFilterText.setLayoutData(databaseManagerNameData);
		
		String filterText = IAManager.DATABASE_MANAGER_WIZARD_LIST_PAGE_FILTER;
		databaseManagerNameFilterText.setText(filterText);
		// The whole default filter text is selected so the user's first keystroke replaces it
		// rather than appending to it.
		databaseManagerNameFilterText.setSelection(0, filterText.length() + 1);
		// The listener is added after setText, so the default text never filters the list; only
		// user edits do.
		databaseManagerNameFilterText.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event event) {
				filterDatabaseManagerNames();
				determinePageCompletion();
			}

		});
		
		// SWT.SINGLE allows at most one selection, which is why the selection handler reads only
		// index 0.
		databaseManagersList = new List(parentComposite, SWT.SINGLE | SWT.BORDER);
		
		ArrayList<String> vendorList = DatabaseManagerService.getDatabaseManagersList();
		Iterator<String> iter = vendorList.iterator();
		while (iter.hasNext()) {
			databaseManagersList.add(iter.next());
		}
		
        databaseManagersList.setLayoutData(new GridData(GridData.FILL_BOTH));
   
        databaseManagersList.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				// The manager is only set when an item is selected. The list holds
				// display strings, and getDatabaseManager accepts either the product name or the
				// display string.
				String[] selection = databaseManagersList.getSelection();
				if (selection.length > 0) {
					String productName = selection[0];
					AbstractDatabaseManager instance = DatabaseManagerService.getDatabaseManager(productName);
					((DatabaseManagerWizard)getWizard()).setDatabaseManager(instance);
				}
				determinePageCompletion();
			}

		});
  
		// Preselect the first database manager
		databaseManagersList.select(0);
		
		// Force validation of the page
		databaseManagersList.notifyListeners(SWT.Selection, null);
		
		// Determine if the page has been completed
		determinePageCompletion();
		
		// Set help for the page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,
				"com.ibm.datatools.connection.ui.rdbconn_wiz_connparam");
	}

	/**
	 * This method will filter the list of database managers based on
	 * the specified filter text. 
	 */
	private void filterDatabaseManagerNames() {
		// The list is rebuilt from the full service list on every edit. removeAll drops the
		// selection, so the page reports incomplete until an item is chosen again.
		databaseManagersList.removeAll();
		
		// Now iterate through the database managers and add the matching ones
		ArrayList<String> submitterList = (ArrayList<String>) DatabaseManagerService.getDatabaseManagersList();
		Iterator<String> submitterIterator = submitterList.iterator();
		while (submitterIterator.hasNext()) {
			String manager = submitterIterator.next();
			// An empty filter shows every manager. Otherwise matching is a case-insensitive
			// substring test, so "db" matches "DB2".
			if (!databaseManagerNameFilterText.getText().equals("")) {
				// We have filter criteria so let's now match it
				if (manager.toLowerCase().contains(
						databaseManagerNameFilterText.getText().toLowerCase())) {
					databaseManagersList.add(manager);
				}
			} else {
				// No filter criteria set, we should just add the manager in
				databaseManagersList.add(manager);
			}
		}
	}

	private boolean determinePageCompletion() {
		boolean complete = true;
		
		// The page is complete only while exactly one manager is selected.
		if (databaseManagersList.getSelectionCount() < 1) {
			complete = false;
			setErrorMessage(IAManager.DATABASE_MANAGER_WIZARD_LIST_PAGE_DATABASE_MANAGERS_ERROR);
		}
		
		// No errors so turn off message
		if (complete) {
			setErrorMessage(null);
		}
		
		setPageComplete(complete);
		
		return complete;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		DatabaseManagerWizard locationWizard = (DatabaseManagerWizard) getWizard();
		// Pages are created lazily. The wizard's addPage records the new page under the current
		// manager, so a later call for that same manager returns it instead of creating another.
		InstanceWizardPage page = locationWizard.getDatabaseManagerWizardPage();
		if (page == null) {
			InstanceInformation instance = locationWizard.getDatabaseManager();
			page = DatabaseManagerService.getWizardPage(instance);
			locationWizard.addPage(page);
		}
		return page;
	}
}
