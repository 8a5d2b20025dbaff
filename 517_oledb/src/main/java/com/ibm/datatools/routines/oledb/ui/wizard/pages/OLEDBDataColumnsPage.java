/*
 * Lets the user choose output columns with a SloshBucketComposite. Each time the page is shown, it
 * asks the wizard's assist for the column names of the current source SQL over the connection
 * string and loads them into the composite. It also passes on the connection, query,
 * table-selected and DTS-provider settings. The page observes the composite, so each notification
 * re-copies those settings and recomputes completion from the composite's isPageComplete.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;

import java.sql.SQLException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class OLEDBDataColumnsPage extends WizardPage implements Observer{

	protected SloshBucketComposite sloshBuckets;

	public OLEDBDataColumnsPage(String pageName) {
		super(pageName);
	}

	public OLEDBDataColumnsPage(String pageName, String title) {
		super(pageName);
		this.setTitle(title);
	}

	public OLEDBDataColumnsPage(String pageName, String title,
			ImageDescriptor imageDes) {
		super(pageName, title, imageDes);
	}

	/**
	 * sloshBuckets must exist before validatePage runs because validatePage dereferences it. The
	 * observer is added last, after the initial completion state is set.
	 */
	public void createControl(Composite parent) {
    	// Create page composite
        Composite control = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		control.setLayout(layout);

		this.setDescription(OLEDBMessages.OLEDB_COLUMNS_PAGE_DESCRIPTION);

		createSloshBuckets(control);
		setControl(control);

		setPageComplete(validatePage());

		sloshBuckets.addObserver(this);

	}

	/**
	 * Wizard values are re-read on every notification, so later changes to the source SQL or
	 * connection reach the composite.
	 */
	public void update(Observable ob, Object arg) {
		OLEDBUdfCreateWizard wizard = (OLEDBUdfCreateWizard) getWizard();
		sloshBuckets.setConnectionString(wizard.getConnectionString());
		sloshBuckets.setQueryTable(wizard.getSourceDataSQL());
		sloshBuckets.setTableSelected(wizard.isTableSelected());
        sloshBuckets.setProviderIsDTS(wizard.isDTSProvider());
		setPageComplete(validatePage());
	}

	public String[] getSelectedColumns(){
		return sloshBuckets.getItemsInSelectedList();
	}

	protected void createSloshBuckets(Composite parent) {
		sloshBuckets = new SloshBucketComposite(parent, SWT.NONE, true, true, null);
	}

	/**
	 * Fetches column names from the wizard's assist and hands them to the composite as a String
	 * array, together with the assist itself.
	 */
	protected void populateBuckets (){

		OLEDBUdfCreateWizard wizard = (OLEDBUdfCreateWizard) getWizard();
        String connString = wizard.getConnectionString();
        String sql = wizard.getSourceDataSQL();
        List columnList;

		try {
			columnList = wizard.getAssist().getColumnsName(connString, sql);
			String[] columns = new String[columnList.size()];
			for(int i =0; i < columnList.size(); i++){
				// Each list element is cast to String, so a non-String entry throws
				// ClassCastException.
				columns[i] = (String)columnList.get(i);
			}
			sloshBuckets.setSloshItems(columns);
			sloshBuckets.setAssist(wizard.getAssist());
			sloshBuckets.clearAvailableItems();

		} catch (SQLException e) {
			// On a database error, the message is shown in a dialog and the composite keeps
			// whatever items it had before.
			MessageDialog.openInformation(this.getShell(), OLEDBMessages.OLEDB_COLUMNS_PAGE_TITLE, e.getMessage());
			return;
		}

	}

	public boolean validatePage(){

    	return sloshBuckets.isPageComplete();
	}
	
	public void setVisible(boolean visible) {
		// Columns are reloaded on every show so that they follow the current source SQL. This
		// happens before the settings are copied and before super.setVisible displays the page.
		if(visible){
			populateBuckets();
			OLEDBUdfCreateWizard wizard = (OLEDBUdfCreateWizard) getWizard();
			sloshBuckets.setConnectionString(wizard.getConnectionString());
			sloshBuckets.setQueryTable(wizard.getSourceDataSQL());
			sloshBuckets.setTableSelected(wizard.isTableSelected());
			sloshBuckets.setProviderIsDTS(wizard.isDTSProvider());
		}
		super.setVisible(visible);
	}
}
