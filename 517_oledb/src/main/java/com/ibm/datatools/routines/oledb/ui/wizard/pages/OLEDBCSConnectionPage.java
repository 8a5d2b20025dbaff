/*
 * Collects the data-source, user ID and password inputs for one OLE DB provider and turns them
 * into a connection string wrapped in single quotes. The owning wizard calls one of the
 * use*Control methods to choose which of three shared data-source rows are enabled and how they
 * are labelled. validatePage then checks only the enabled inputs and switches the test button
 * together with the page-complete flag. getConnectionString reads the same widgets again, keyed by
 * provider name. It, the test action and the ODBC refresh all reach the wizard by casting
 * getWizard() to OLEDBCSCreateWizard, so the page must be hosted by that wizard.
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for building an OLE DB connection string for the selected
 * provider (Jet, ODBC, Oracle, SQL Server, OLAP and simple providers).
 * 
 */
public class OLEDBCSConnectionPage extends WizardPage {

	// store off the main composite for this panel
	private Composite myControl;

	/**
	 * Holds the user ID typed before the default check box was last turned on, so it can be put
	 * back when the box is turned off again.
	 */
	private String previousUserID;

	// Create the label objects
	protected Label userIDLabel;
	protected Label passwordLabel;
	protected Label firstDatasourceLabel;
	protected Label secondDatasourceLabel;
	protected Label thirdDatasourceLabel;

	// Create the text objects
	protected Text userIDText;
	protected Text passwordText;
	protected Text firstDatasourceText;
	protected Text thirdDatasourceText;

	// Create dropdown for ODBC sources
	protected Combo secondDatasourceCombo;

	protected Button testConnectButton;

	// Create the check box and buttons
	protected Button useDefaultButton;
	protected Button secondDatasourceButton;
	protected Button thirdDatasourceButton;

	/**
	 * Label of the third row's browse button; the use*Control methods that enable browsing set it
	 * again.
	 */
	private static String BUTTON_TEXT = "..."; //$NON-NLS-1$

	/**
	 * Constructor for OLEDBCSConnectionPage
	 * 
	 * @param pageName
	 */
	public OLEDBCSConnectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor for OLEDBCSConnectionPage
	 * 
	 * @param pageName
	 * @param title
	 */
	public OLEDBCSConnectionPage(String pageName, String title) {
		super(pageName);
		setTitle(title);
	}

	/**
	 * Constructor for OLEDBCSConnectionPage
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public OLEDBCSConnectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Every row fills exactly three cells: a label plus a two-column text, a label with a
		// combo and a button, or a full-width check box. A widget added without a matching span
		// shifts every later row.
		myControl = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		myControl.setLayout(layout);

		createDatasourceComposite(myControl);

		createCommonComposite(myControl);

		// The test button must exist before validatePage runs, because validatePage enables or
		// disables it; calling validatePage before this line would throw a NullPointerException.
		createTestConnectButton(myControl);

		setControl(myControl);

		// Right after creation all three data-source inputs are enabled and the ODBC combo is
		// empty, so the page starts incomplete until a use*Control call disables the unused rows.
		setPageComplete(validatePage());
	}
	
	public void setVisible(boolean visible) {
		// The use*Control methods change which fields are enabled without revalidating, so
		// completeness is recomputed each time the page is shown.
		if (visible) {
			this.setPageComplete(validatePage());
		}
		
		super.setVisible(visible);
	}
	
	/**
	 * Creates the fields on the Wizard Page used to capture the important
	 * information for the creation the connection string.
	 * 
	 * @param parent
	 */
	protected void createDatasourceComposite(Composite parent) {
		// Create the first row of widgets
		// sql server
		firstDatasourceLabel = new Label(parent, SWT.NONE);
		firstDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SQL_SERVER);
		// First row, one text spanning two columns; it holds the SQL Server, Oracle or OLAP data
		// source name depending on the provider.
		firstDatasourceText = new Text(parent, SWT.SINGLE | SWT.BORDER);

		firstDatasourceText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});

		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		firstDatasourceText.setLayoutData(gd);

		// odbc
		secondDatasourceLabel = new Label(parent, SWT.NONE);
		secondDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE);
		// Read-only, so its text stays empty until the user picks an entry, which validatePage
		// treats as incomplete while the combo is enabled.
		secondDatasourceCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);

		secondDatasourceCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				setPageComplete(validatePage());
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		secondDatasourceCombo.setLayoutData(gd);

		// Refresh reloads the combo's entries from the wizard's assist object.
		secondDatasourceButton = new Button(parent, SWT.PUSH);
		secondDatasourceButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				populateODBCProviders();
			}
		});
		secondDatasourceButton.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH);
		gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		secondDatasourceButton.setLayoutData(gd);

		// jet
		thirdDatasourceLabel = new Label(parent, SWT.NONE);
		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_JET_DATABASE);

		// Third row text holds a file path for Jet and simple providers, the catalog for SQL
		// Server or the location for OLAP, so several getters read it.
		thirdDatasourceText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		thirdDatasourceText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		thirdDatasourceText.setLayoutData(gd);

		// Opens a file chooser whose chosen path replaces the third row's text.
		thirdDatasourceButton = new Button(parent, SWT.PUSH);
		thirdDatasourceButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleEllipsisButton();
			}
		});
		thirdDatasourceButton.setText(BUTTON_TEXT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		thirdDatasourceButton.setLayoutData(gd);
	}

	/**
	 * Create the user ID/Password/Use Default fields for the panel.
	 * 
	 * @param parent
	 */
	protected void createCommonComposite(Composite parent) {
		// Create the Use Default field
		useDefaultButton = new Button(parent, SWT.CHECK);
		useDefaultButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleUseDefaultCheckBox();
			}
		});

		useDefaultButton.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_DEFAULT);
		// The default starts on, so the user ID and password widgets below are created disabled to
		// match.
		useDefaultButton.setSelection(true);

		GridData gdb = new GridData();
		gdb.horizontalSpan = 3;
		gdb.horizontalAlignment = GridData.FILL;
		gdb.grabExcessHorizontalSpace = true;

		useDefaultButton.setLayoutData(gdb);

		// create the userid fields
		userIDLabel = new Label(parent, SWT.NONE);
		userIDLabel.setEnabled(false);
		userIDLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_USER);

		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		userIDLabel.setLayoutData(gd);

		userIDText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// Filled from the JVM's user.name property before the modify listener is attached;
		// attaching the listener first would run validatePage before testConnectButton exists.
		userIDText.setText(System.getProperty("user.name")); //$NON-NLS-1$
		userIDText.setEnabled(false);
		userIDText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});

		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		userIDText.setLayoutData(gd);

		// create the password fields
		passwordLabel = new Label(parent, SWT.NONE);
		passwordLabel.setEnabled(false);
		passwordLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_PASSWORD);

		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		passwordLabel.setLayoutData(gd);

		passwordText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		passwordText.setEnabled(false);
		// Masks only the display; getPassword still returns the plain trimmed text.
		passwordText.setEchoChar('*');
		passwordText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});

		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		passwordText.setLayoutData(gd);
	}

	public void useJETControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_JET_DESCRIPTION);
		firstDatasourceLabel.setEnabled(false);
		firstDatasourceText.setEnabled(false);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);

		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_JET_DATABASE);
		thirdDatasourceLabel.setEnabled(true);
		thirdDatasourceText.setEnabled(true);
		thirdDatasourceButton.setText(BUTTON_TEXT);
		thirdDatasourceButton.setEnabled(true);
		// enableCommonFields also disables the default check box when passed false, so the box is
		// re-enabled right after while the credential fields stay off whenever the default is
		// selected.
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);
	}

	public void useODBCControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ODBC_DESCRIPTION);
		firstDatasourceLabel.setEnabled(false);
		firstDatasourceText.setEnabled(false);
		thirdDatasourceLabel.setEnabled(false);
		thirdDatasourceText.setEnabled(false);
		thirdDatasourceButton.setEnabled(false);

		secondDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE);
		secondDatasourceLabel.setEnabled(true);
		secondDatasourceCombo.setEnabled(true);
		secondDatasourceButton.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH);
		secondDatasourceButton.setEnabled(true);
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);

		// Switching to ODBC reloads the combo every time, which clears any earlier selection.
		populateODBCProviders();
	}

	public void useOracleControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ORACLE_DESCRIPTION);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);
		thirdDatasourceLabel.setEnabled(false);
		thirdDatasourceText.setEnabled(false);
		thirdDatasourceButton.setEnabled(false);

		firstDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_ORACLE_DATABASE);
		firstDatasourceLabel.setEnabled(true);
		firstDatasourceText.setEnabled(true);
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);
	}

	public void useSQLServerControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SQL_DESCRIPTION);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);

		firstDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SQL_SERVER);
		firstDatasourceLabel.setEnabled(true);
		firstDatasourceText.setEnabled(true);
		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SQL_DATABASE);
		thirdDatasourceLabel.setEnabled(true);
		thirdDatasourceText.setEnabled(true);
		// SQL Server's third row takes a database name, not a file, so browsing is turned off.
		thirdDatasourceButton.setEnabled(false);
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);
	}

	public void useOLAPControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_OLAP_DESCRIPTION);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);

		firstDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE);
		firstDatasourceLabel.setEnabled(true);
		firstDatasourceText.setEnabled(true);
		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_OLAP_LOCATION);
		thirdDatasourceLabel.setEnabled(true);
		thirdDatasourceText.setEnabled(true);
		// The OLAP location is typed, not browsed, so the file button stays disabled.
		thirdDatasourceButton.setEnabled(false);
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);
	}

	public void useSimpleControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SIMPLE_DESCRIPTION);
		firstDatasourceLabel.setEnabled(false);
		firstDatasourceText.setEnabled(false);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);
		// Credential fields and the default check box are all disabled here, and unlike the other
		// modes the check box is not re-enabled afterwards, so its current state is kept.
		enableCommonFields(false);

		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_SIMPLE_DATABASE);
		thirdDatasourceLabel.setEnabled(true);
		thirdDatasourceText.setEnabled(true);
		thirdDatasourceButton.setText(BUTTON_TEXT);
		thirdDatasourceButton.setEnabled(true);
	}

	public void useDefaultControl() {
		setDescription(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_JET_DESCRIPTION);
		// Same enablement as the Jet layout: only the third row and its browse button are active.
		firstDatasourceLabel.setEnabled(false);
		firstDatasourceText.setEnabled(false);
		secondDatasourceLabel.setEnabled(false);
		secondDatasourceCombo.setEnabled(false);
		secondDatasourceButton.setEnabled(false);

		thirdDatasourceLabel.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE);
		thirdDatasourceLabel.setEnabled(true);
		thirdDatasourceText.setEnabled(true);
		thirdDatasourceButton.setText(BUTTON_TEXT);
		thirdDatasourceButton.setEnabled(true);
		enableCommonFields(!useDefaultButton.getSelection());
		useDefaultButton.setEnabled(true);
	}

	/**
	 * Switches the user ID and password widgets and the default check box together; callers that
	 * need the check box usable re-enable it afterwards.
	 */
	protected void enableCommonFields(boolean enable) {
		userIDLabel.setEnabled(enable);
		userIDText.setEnabled(enable);
		passwordLabel.setEnabled(enable);
		passwordText.setEnabled(enable);
		useDefaultButton.setEnabled(enable);
	}

	// have an area where the test connection button can go
	protected void createTestConnectButton(Composite parent) {
		// No layout data is set, so the button takes one grid cell at its default size.
		testConnectButton = new Button(parent, SWT.PUSH);
		testConnectButton.setText(OLEDBMessages.OLEDB_CSCONNECTION_PAGE_TEST);
		testConnectButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleTestConnect();
			}
		});
	}

	// toggle userid and password info
	protected void handleUseDefaultCheckBox() {

		if (useDefaultButton.getSelection()) {
			// Saves the typed ID before it is overwritten with the system user name, so clearing
			// the box can restore it.
			previousUserID = userIDText.getText().trim();
			userIDText.setText(System.getProperty("user.name")); //$NON-NLS-1$
			userIDLabel.setEnabled(false);
			userIDText.setEnabled(false);
			passwordLabel.setEnabled(false);
			passwordText.setEnabled(false);
		} else {
			userIDLabel.setEnabled(true);
			userIDText.setEnabled(true);
			passwordLabel.setEnabled(true);
			passwordText.setEnabled(true);
			// An empty or never-saved previous ID leaves the current text, the system user name,
			// in place.
			if (previousUserID != null && !previousUserID.equals("")) //$NON-NLS-1$
				userIDText.setText(previousUserID);
		}
		// Credential checks in validatePage depend on this box, so every toggle must revalidate.
		setPageComplete(validatePage());
	}

	/**
	 * Handler for when the Test Connect Button is pressed.
	 */
	protected void handleTestConnect() {
		// The provider type comes from the wizard; a null type gives an empty connection string,
		// and that empty string is still passed to the test.
		String provider = ((OLEDBCSCreateWizard) getWizard()).getProviderType();
		String conString = getConnectionString(provider);
		boolean success = false;
		try {
			success = ((OLEDBCSCreateWizard) getWizard()).getAssist().testOLEConnection(
					conString);
			if (success) {
				MessageDialog.openInformation(this.getShell(),
						OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE,
						OLEDBMessages.OLEDB_MSG2);
			} else {
				MessageDialog.openInformation(this.getShell(),
						OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE,
						OLEDBMessages.OLEDB_ERRMSG2);
			}
		} catch (SQLException se) {
			// A SQLException from the test is shown with its message in the same information
			// dialog rather than being rethrown.
			MessageDialog.openInformation(this.getShell(),
					OLEDBMessages.OLEDB_TESTCONNECT_DIALOG_TITLE, se.getMessage());
		}
	}

	/**
	 * Get the connection string for the selected information.
	 * 
	 * @return String containing the connection String.
	 */
	public String getConnectionString(String aProvider) {
		String conString;
		// A null provider yields an empty string instead of an exception.
		if (aProvider == null) return ""; //$NON-NLS-1$
		// Names match ignoring case, but the fixed spelling is written; e.g.
		// "microsoft.jet.oledb.4.0" with third row "C:\a.mdb" and default on gives
		// 'Provider=Microsoft.Jet.OLEDB.4.0;Data Source=C:\a.mdb'.
		if (aProvider.equalsIgnoreCase("Microsoft.Jet.OLEDB.4.0")) { //$NON-NLS-1$
			conString = getJETConString("Microsoft.Jet.OLEDB.4.0", thirdDatasourceText //$NON-NLS-1$
					.getText().trim());
		} else if (aProvider.equalsIgnoreCase("Microsoft.Jet.OLEDB.3.51")) { //$NON-NLS-1$
			conString = getJETConString("Microsoft.Jet.OLEDB.3.51", thirdDatasourceText //$NON-NLS-1$
					.getText().trim());
		} else if (aProvider.equalsIgnoreCase("MSDASQL")) { //$NON-NLS-1$
			// ODBC uses the combo's selected name as Data Source and goes through the same builder
			// as Jet, so credentials follow the default box.
			conString = getJETConString("MSDASQL", secondDatasourceCombo.getText() //$NON-NLS-1$
					.trim());
		} else if (aProvider.equalsIgnoreCase("MSOLAP")) { //$NON-NLS-1$
			StringBuffer sb = new StringBuffer(100);
			sb.append("'Provider=") //$NON-NLS-1$
					.append("MSOLAP") //$NON-NLS-1$
					.append(";Data Source=") //$NON-NLS-1$
					.append(firstDatasourceText.getText().trim()).append(";Location=") //$NON-NLS-1$
					.append(thirdDatasourceText.getText().trim());
			// OLAP adds a Location part before the user info; e.g. source "s", location "l",
			// default on gives 'Provider=MSOLAP;Data Source=s;Location=l'.
			conString = addUserInfo(sb.toString());
		} else if (aProvider.equalsIgnoreCase("MSDAORA")) { //$NON-NLS-1$
			conString = getJETConString("MSDAORA", firstDatasourceText.getText().trim()); //$NON-NLS-1$
		} else if (aProvider.equalsIgnoreCase("SQLOLEDB")) { //$NON-NLS-1$
			StringBuffer sb = new StringBuffer(100);
			sb.append("'Provider=") //$NON-NLS-1$
					.append("SQLOLEDB") //$NON-NLS-1$
					.append(";Data Source=") //$NON-NLS-1$
					.append(firstDatasourceText.getText().trim()).append(
							";Initial Catalog=") //$NON-NLS-1$
					.append(thirdDatasourceText.getText().trim());
			// SQL Server builds its own credential part instead of using addUserInfo: Integrated
			// Security=SSPI when the default box is checked, otherwise explicit User ID and
			// Password.
			if (isUseDefault()) {
				sb.append(";Integrated Security=SSPI").append("'"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				sb.append(";User ID=").append(getUserID()).append(";Password=") //$NON-NLS-1$ //$NON-NLS-2$
						.append(getPassword()).append("'"); //$NON-NLS-1$
			}
			conString = sb.toString();
		}
		// MSDAOSP
		else if (aProvider.equalsIgnoreCase("MSDAOSP")) { //$NON-NLS-1$
			StringBuffer sb = new StringBuffer(100);
			sb.append("'Provider=") //$NON-NLS-1$
					.append("MSDAOSP") //$NON-NLS-1$
					.append(";Data Source=") //$NON-NLS-1$
					.append(thirdDatasourceText.getText().trim()).append("'"); //$NON-NLS-1$
			// The MSDAOSP string carries only the data source; no user info is appended whatever
			// the default setting.
			conString = sb.toString();
		}
		else {
			// Any other provider name is written as given, with the third row as data source and
			// user info added.
			conString = getJETConString(aProvider, thirdDatasourceText.getText().trim());
		}
		return conString;
	}

	/**
	 * Handler for when the first Ellipsis button is pushed.
	 */
	protected void handleEllipsisButton() {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.SINGLE);
		String path = dialog.open();
		// dialog.open returns null when the dialog is cancelled, and the field then keeps its old
		// value.
		if (path != null && !path.equals("")) { //$NON-NLS-1$
			thirdDatasourceText.setText(path);
		}
	}

	private String getJETConString(String providerType, String dataSource) {
		// Opens with a single quote and leaves it unclosed; addUserInfo appends the closing quote.
		String conString = new StringBuilder("'Provider=").append(providerType) //$NON-NLS-1$
				.append(";Data Source=").append(dataSource).toString(); //$NON-NLS-1$
		return addUserInfo(conString);

	}

	private String addUserInfo(String con) {
		StringBuffer sb = new StringBuffer(con);
		// Example: default off, user "u", password "p" turns 'Provider=X;Data Source=d into
		// 'Provider=X;Data Source=d;User ID=u;Password=p'.
		if (isUseDefault()) {
			sb.append("'"); //$NON-NLS-1$
		} else {
			sb.append(";User ID=").append(this.getUserID()).append(";Password=").append( //$NON-NLS-1$ //$NON-NLS-2$
					this.getPassword()).append("'"); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/**
	 * Fill in the ODBC combo box with the list of installed ODBC data providers.
	 */
	private void populateODBCProviders() {
		try {
			// Clears first so a refresh does not duplicate entries; if the lookup throws, the
			// combo stays empty, which keeps the page incomplete while ODBC is selected.
			secondDatasourceCombo.removeAll();
			List odbcProviders = ((OLEDBCSCreateWizard) getWizard()).getAssist().getODBCProviders();
			for (int i = 0; i < odbcProviders.size(); ++i) {
				// Each list element is cast to String, so the assist must return a list of strings
				// or this line throws ClassCastException.
				secondDatasourceCombo.add((String) odbcProviders.get(i));
			}
		} catch (SQLException e) {
			// leave the list empty
		}
	}

	/**
	 * Trimmed, as is getPassword, so leading or trailing spaces in either value never reach the
	 * connection string.
	 */
	public String getUserID() {
		return userIDText.getText().trim();
	}

	public String getPassword() {
		return passwordText.getText().trim();
	}

	public boolean isUseDefault() {
		return useDefaultButton.getSelection();
	}

	/**
	 * The Jet, OLAP location, SQL database, simple and default getters all read the third row;
	 * which meaning applies depends on the last use*Control call.
	 */
	public String getJetDataSource() {
		return thirdDatasourceText.getText().trim();
	}

	public String getODBCDataSource() {
		return secondDatasourceCombo.getText().trim();
	}

	/**
	 * The OLAP source, Oracle source and SQL server getters all read the same first-row field.
	 */
	public String getOLAPDataSource() {
		return firstDatasourceText.getText().trim();
	}

	public String getOLAPLocation() {
		return thirdDatasourceText.getText().trim();
	}

	public String getOracleDataSource() {
		return firstDatasourceText.getText().trim();
	}

	public String getSQLServer() {
		return firstDatasourceText.getText().trim();
	}

	public String getSQLDatabase() {
		return thirdDatasourceText.getText().trim();
	}

	public String getSimpleDataSource() {
		return thirdDatasourceText.getText().trim();
	}

	public String getDefaultDataSource() {
		return thirdDatasourceText.getText().trim();
	}

	/**
	 * Validates that all of the input fields are good.
	 */
	public boolean validatePage() {

		// Disabled first so that every early return below leaves the test button off; it is
		// enabled only when all checks pass.
		testConnectButton.setEnabled(false);

		if (firstDatasourceText.isEnabled() && "".equals(firstDatasourceText.getText().trim())) { //$NON-NLS-1$
			return false;
		}

		// Unlike the text fields the combo text is not trimmed; its entries come from the provider
		// list.
		if (secondDatasourceCombo.isEnabled() && "".equals(secondDatasourceCombo.getText())) { //$NON-NLS-1$
			return false;
		}

		// Disabled rows are skipped, so a row left blank for the current provider does not block
		// completion.
		if (thirdDatasourceText.isEnabled() && "".equals(thirdDatasourceText.getText().trim())) { //$NON-NLS-1$
			return false;
		}

		// Credentials are required only when the default box is cleared; e.g. user "u" with an
		// empty password returns false.
		if (!useDefaultButton.getSelection()) {
			if ("".equals(userIDText.getText().trim())) { //$NON-NLS-1$
				return false;
			}
			if ("".equals(passwordText.getText().trim())) { //$NON-NLS-1$
				return false;
			}
		}

		testConnectButton.setEnabled(true);
		return true;
	}
}
