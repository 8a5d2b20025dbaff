/*
 * Lists the OLE DB providers that the wizard's assist object reports, one row per provider with
 * its description and CLSID, and lets the user pick one. Choosing a row stores that CLSID as the
 * wizard's provider type and tells the wizard which set of connection controls to show. The wizard
 * reference is taken in createControl before the table is built, because building the table fills
 * it at once and both filling and selection go through that reference.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCSCreateWizard;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class OLEDBCSProvidersPage extends WizardPage {
	// table of the available providers
	private Table myTable;
	/**
	 * Owning wizard, set in createControl; it must be set before populateProviders or
	 * handleOLEProviders runs.
	 */
	private OLEDBCSCreateWizard myWizard;

	/**
	 * @param name
	 */
	public OLEDBCSProvidersPage(String name) {
		super(name);
	}

	/**
	 * @param name
	 * @param title
	 */
	public OLEDBCSProvidersPage(String name, String title) {
		super(name);
		setTitle(title);
	}

	/**
	 * @param name
	 * @param title
	 * @param imageDes
	 */
	public OLEDBCSProvidersPage(String name, String title, ImageDescriptor imageDes) {
		super(name, title, imageDes);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// create a composite for this page
		Composite control = new Composite(parent, SWT.NONE);

		// layout the items on the page in only 1 columns
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		control.setLayout(layout);
		
		// set the description of the page
		setDescription(OLEDBMessages.OLEDB_CSPROVIDER_PAGE_DESCRIPTION);
		// This has to come before createProvidersTable, which calls populateProviders and so needs
		// the wizard already set.
		myWizard = (OLEDBCSCreateWizard)getWizard();

		// create the controls in the page
		createProvidersTable(control);		
		
		// call setControl at the end, otherwise addListeners on items in the page
		// will not work
		setControl(control);		
	}
	
	/**
	 * 
	 * @param parent
	 */
	protected void createProvidersTable(Composite parent) {
		myTable = new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
		GridData gridData = new GridData();
    	gridData.verticalAlignment = GridData.BEGINNING;	
    	myTable.setLayoutData(gridData);
		myTable.setLinesVisible(true);
		myTable.setHeaderVisible(true);
		myTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Each selection re-runs the routing, so picking another row replaces the earlier
				// provider type and control set.
				handleOLEProviders();
			}
		});		
		
		TableColumn col = new TableColumn(myTable, SWT.NONE, 0);
		col.setText(OLEDBMessages.OLEDB_CSPROVIDER_PAGE_PROVDESC);		
		col.setWidth(300);
		col.setResizable(true);

		col = new TableColumn(myTable, SWT.NONE, 1);
		col.setText(OLEDBMessages.OLEDB_CSPROVIDER_PAGE_PROVID);
		col.setResizable(true);
		col.setWidth(300);	
		// Rows are loaded only here, once, when the page's controls are built.
		populateProviders();
	}	
	
	protected void handleOLEProviders() {
 		int index = myTable.getSelectionIndex();
		TableItem item = myTable.getItem(index);		
		// based on the CLSID of the provider select the connection controls
		String clsid = item.getText(1);
		myWizard.setProviderType(clsid);
		// The wizard maps the CLSID to a number that picks the controls. For example, 2 gives the
		// ODBC controls, while 4 or any unlisted number gives the default ones.
		int type = myWizard.getProviderNumber(clsid);
		switch (type) {
			case 1 :
				myWizard.useJETControl();
				break;
			case 2 : 
				myWizard.useODBCControl();
				break;
			case 3 :
				myWizard.useOLAPControl();
				break;
			case 5 :
				myWizard.useOracleControl();
				break;
			case 6 :
				myWizard.useSQLServerControl();
				break;
			case 7 :
				myWizard.useSimpleControl();
				break;
			default :
					myWizard.useDefaultControl();
		}		
	}
	
	protected void populateProviders() {
		try {
			// Two parallel lists come back: index 0 holds descriptions and index 1 holds CLSIDs,
			// and row i pairs element i of each. The loop counts descriptions, so the CLSID list
			// must be at least as long.
			List[] providers = myWizard.getAssist().getProvidersList();
			List provDescriptions = providers[0];
			List provCLSIDs = providers[1];
			TableItem item ;
			for(int i=0; i < provDescriptions.size(); i++) {
				item = new TableItem (myTable, SWT.NONE);
				item.setText(0, (String)provDescriptions.get(i));
				item.setText(1, (String)provCLSIDs.get(i));
			}
		} 
		catch(SQLException ex) {
			// The error text is shown in a dialog, and the table keeps whatever rows were added
			// before the failure.
			MessageDialog.openInformation(getShell(),OLEDBMessages.OLEDB_CSPROVIDER_PAGE_TITLE, ex.getMessage());
		}
	}	
}
