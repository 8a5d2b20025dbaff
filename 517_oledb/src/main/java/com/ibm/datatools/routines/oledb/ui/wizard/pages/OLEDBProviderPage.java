/*
 * Wizard page where the user enters, builds or tests an OLE DB connection string for the enclosing
 * OLEDBUdfCreateWizard. Each time the page is shown, setVisible reconnects the wizard's connection
 * profile if needed and records the outcome in liveConnection. validatePage then marks the page
 * complete, and enables the Test button, only when that connection is live and the text is not
 * blank. The Build button copies the result of the wizard's connection-string builder into the
 * text field. The Test button quotes the text, asks the wizard's assist object to test it, and on
 * success stores it back on the wizard.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class OLEDBProviderPage extends WizardPage {

	protected Button bTestConnect, bBuidString;
	protected Label lConnectString;
	protected Text tConnectString;

	/**
	 * Set only in setVisible, from the result of reestablishing the profile's connection; while it
	 * is false the page can never be complete.
	 */
	private boolean liveConnection;

	/*
	 * Constructor
	 */
	public OLEDBProviderPage(String pageName) {

		super(pageName);

	}

	/*
	 * Constructor
	 */
	public OLEDBProviderPage(String pageName, String title) {

		super(pageName);

		this.setTitle(title);
		

	}

	/*
	 * Constructor
	 */
	public OLEDBProviderPage(String pageName, String title,
			ImageDescriptor titleImage) {

		super(pageName, title, titleImage);
	}

	/*
	 * (non-Javadoc) Method declared on IDialogPage. Created the composite that
	 * has the page specific work filled in the composite
	 */
	public void createControl(Composite parent) {
		GridLayout gridLayout;
		Composite control = new Composite(parent, SWT.NONE);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
        this.setDescription(OLEDBMessages.OLEDB_PROVIDER_PAGE_DESCRIPTION);
		createConnectionLabel(control);
		createConnectionStringText(control);
		createButtons(control);

		setControl(control);

        // Runs only after all widgets exist, because validatePage reads the text field and toggles
        // the Test button.
        setPageComplete(validatePage());

	}

	/*
	 * Checks to make sure that the page if correctly filled out.
	 */
	public boolean validatePage() {
		String text = tConnectString.getText();
		// A blank or whitespace-only string fails here, so the Test button is never clickable
		// while the text is empty.
		if ((text==null) || (text.trim().equals("")) || (!liveConnection)){
			bTestConnect.setEnabled(false);
			return false;
		}
		bTestConnect.setEnabled(true);
		return true;
	}

	protected void createConnectionLabel(Composite parent) {
		lConnectString = new Label(parent, SWT.LEFT);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		lConnectString.setLayoutData(gridData);
		lConnectString.setText(OLEDBMessages.OLEDB_PROVIDER_PAGE_STRING);

	}

	protected void createConnectionStringText(Composite parent) {
		tConnectString = new Text(parent, SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL);

		GridData gridData = new GridData();
		// Spanning both columns pushes the text onto its own row below the label, leaving the
		// label's second grid cell empty.
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 170;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.BEGINNING;
		tConnectString.setLayoutData(gridData);
		tConnectString.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent evt) {
				setPageComplete(validatePage());
			}
		});

	}

	protected void createButtons(Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		
		// empty compoiste
		Composite blankComposite = new Composite(parent, SWT.NONE);
		// The empty composite fills the first grid column so that the button composite lands in
		// the second.
		blankComposite.setLayoutData(gridData);
		
		// button composite
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		buttonComposite.setLayout(gridLayout);

bBuidString = new Button(buttonComposite,SWT.PUSH);
		bBuidString.setText(OLEDBMessages.OLEDB_PROVIDER_PAGE_BUILD);
		bBuidString.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				launchCSWizard();
				setPageComplete(validatePage());
			}
		});
        // test button
		bTestConnect = new Button(buttonComposite, SWT.PUSH);
		bTestConnect.setText(OLEDBMessages.OLEDB_PROVIDER_PAGE_TEST);
		bTestConnect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleTestConnect();
			}
		});

		

	}

	protected void launchCSWizard() {
		OLEDBUdfCreateWizard wizard = (OLEDBUdfCreateWizard) getWizard();
		wizard.launchCSWizard();
		String connString = wizard.getConnectionString();
		// A null or empty result leaves the current text as it was.
		if (connString != null && (!connString.equals(""))) {
			tConnectString.setText(connString);
		}

	}

	protected void handleTestConnect() {
		String connectString = tConnectString.getText().trim();
		boolean success = false;
		// charAt(0) relies on the trimmed text being non-blank, which holds because validatePage
		// disables this button otherwise; the string is then wrapped in single quotes, so abc
		// becomes 'abc', 'abc becomes 'abc', and an already quoted value is unchanged.
		if (connectString.charAt(0) != '\'')
			connectString = "'" + connectString;
		if (!connectString.endsWith("'"))
			connectString += "'";

		try {
			success = ((OLEDBUdfCreateWizard) getWizard()).getAssist()
					.testOLEConnection(connectString);

			// Only a successful test stores the quoted string on the wizard and flags it as new; a
			// failed test or an SQLException just shows a message.
			if (success) {
				MessageDialog.openInformation(getShell(),
						OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE,
						OLEDBMessages.OLEDB_MSG2);
				((OLEDBUdfCreateWizard) getWizard())
						.setConnectionString(connectString);
				((OLEDBUdfCreateWizard) getWizard()).setNewString(true);
			} else {
				MessageDialog.openInformation(getShell(),
						OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE,
						OLEDBMessages.OLEDB_ERRMSG2);
			}

		} catch (SQLException ex) {

			MessageDialog.openInformation(getShell(),
					OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE, ex
							.getMessage());
		}

	}



public void setVisible(boolean visible) {
		if (visible){
			// Reconnection is tried on every showing of the page until it succeeds once; after
			// that the flag stays true.
			if (!liveConnection){
				ConnectionInfo coninfo = ((OLEDBUdfCreateWizard) getWizard())
						.getAssist().getConnectionInfo();
				IConnectionProfile profile = coninfo
						.getConnectionProfile();
				liveConnection = ConnectionProfileUIUtility
					.reestablishConnection(profile, true, false, getShell());
				// After the reconnect attempt, the connection info is read again from the profile
				// and handed to the assist object.
				coninfo = ConnectionProfileUtility
						.getConnectionInfo(profile);
				((OLEDBUdfCreateWizard) getWizard()).getAssist()
						.setConnectionInfo(coninfo);
			}
		    setPageComplete(validatePage());
		}
		super.setVisible(visible);
	}

	
}
