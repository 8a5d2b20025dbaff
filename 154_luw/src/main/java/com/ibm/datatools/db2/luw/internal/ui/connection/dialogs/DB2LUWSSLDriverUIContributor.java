/*
 * Builds the SWT connection page for a DB2 LUW database reached over SSL, and keeps the widgets, a
 * generated JDBC URL and a shared Properties object in step. getContributedDriverUI creates the
 * widgets (driver, tracing and optional-property tabs), shows an initial URL and registers this
 * object as the listener for every editable control. Each edit goes through handleEvent, which
 * rebuilds the URL and writes all values back into the properties. loadProperties goes the other
 * way: it parses the stored URL with the inner DB2JDBCURL class and fills the widgets, with
 * listeners detached meanwhile. setDriverUIContributorInformation must be called after the UI
 * exists and before loading or saving, because it sets the properties object and the optional
 * pane's information.
 */
package com.ibm.datatools.db2.luw.internal.ui.connection.dialogs;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.datatools.connectivity.ui.wizards.OptionalPropertiesPane;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.IBMJDBCDriverTracingOptionsPane;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.IIBMJDBCDriverProvider;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.Messages;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Serves as the connection UI contributor, as the JDBC driver provider passed to the tracing pane,
 * and as the single SWT Listener for its own widgets, so handleEvent tells events apart by
 * comparing event.widget.
 */
public class DB2LUWSSLDriverUIContributor implements IDriverUIContributor, IIBMJDBCDriverProvider, Listener {

	private String CUI_NEWCW_DATABASE_LBL_UI_ = ResourceLoader.CUI_NEWCW_DATABASE_LBL_UI_;

	private static final String CUI_NEWCW_HOST_LBL_UI_ = ResourceLoader.CUI_NEWCW_HOST_LBL_UI_;

	private static final String CUI_NEWCW_PORT_LBL_UI_ = ResourceLoader.CUI_NEWCW_PORT_LBL_UI_;

	private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = ResourceLoader.CUI_NEWCW_CONNECTIONURL_LBL_UI_;

	private static final String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_ = ResourceLoader.CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;

	private static final String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;

	private static final String CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_ = Messages.getString("CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_");//$NON-NLS-1$

	private static final String CUI_NEWCW_TRACING_OPTIONS_TAB_UI_ = Messages.getString("CUI_NEWCW_TRACING_OPTIONS_TAB_UI_");//$NON-NLS-1$

	private static final String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;

	private static final String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;

	private static final String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;

	private static final String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
	
	private static final String CUI_NEWCW_USERNAME_LBL_UI_ = ResourceLoader.CUI_NEWCW_USERNAME_LBL_UI_;
	
	private static final String CUI_NEWCW_PASSWORD_LBL_UI_ = ResourceLoader.CUI_NEWCW_PASSWORD_LBL_UI_;
	
	private static final String CUI_NEWCW_VALIDATE_USERID_REQ_UI_ = ResourceLoader.CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
	
	private static final String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_ = ResourceLoader.CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
	
	/* Labels for the trust store options */
	private static final String SSL_TRUST_STORE_LOCATION = ResourceLoader.CUI_NEWCW_LABEL_TRUSTSTORE_LOCATION;
	private static final String SSL_TRUST_STORE_PASSWORD = ResourceLoader.CUI_NEWCW_LABEL_TRUSTSTORE_PASSWORD;
	private static final String TRUST_STORE_CONFIG = ResourceLoader.CUI_NEWCW_BUTTON_TRUSTSTORE_CONFIG;
	private static final String TRUST_OPTION_GROUP = ResourceLoader.CUI_NEWCW_TRUSTSTORE_GROUP;
	/* Constant for trust store browse button label*/
	private static final String BROWSE_BUTTON  = ResourceLoader.CUI_NEWCW_BUTTON_BROWSE;
	/* Constant for file open dialog title */
	private static final String DIALOG_TITLE = ResourceLoader.CUI_NEWCW_DIALOG_TITLE;
	
	/**
	 * Starts with a colon because a DB2 URL separates the database name from its property list
	 * with a colon. DB2JDBCURL.parseURL splits on that colon and drops these two keys again, so
	 * reloading a saved URL does not repeat them.
	 */
	private static final String ADDITIONAL_URL_PROPERTY = ":retrieveMessagesFromServerOnGetMessage=true;sslConnection=true;";
	
	/* Property keys for the trust store options */
	public static final String USE_TRUST_STORE_OPTIONS = "org.eclipse.datatools.connectivity.db.usetruststore";
	/**
	 * Keys under which the checkbox state and the trust store location and password are stored in
	 * the connection properties.
	 */
	public static final String TRUST_STORE_LOCATION = "org.eclipse.datatools.connectivity.db.trustStoreLocation";
	public static final String TRUST_STORE_PASSWORD = "org.eclipse.datatools.connectivity.db.trustStorePassword";

	
	/**
	 * Pieces used both to assemble the URL in updateURL and to take it apart in
	 * DB2JDBCURL.parseURL; the brackets wrap IPv6 hosts.
	 */
	private static final String URL_START = "jdbc:db2://";
	private static final String COLON = ":";
	private static final String SLASH = "/";
	private static final String SEMICOLON = ";";
	private static final String BLOCK_LEFT = "[";
	private static final String BLOCK_RIGHT = "]";
	
	/**
	 * Supplies the trace properties appended to the URL and checks its own fields during
	 * validation; it receives the trace part of a loaded URL.
	 */
	private IBMJDBCDriverTracingOptionsPane tracingOptionsComposite;

	/* Widgets for SSL and trust store */
	private Label tsLocationLabel;
	private Label tsPasswordLabel;
	private Text tsLocationText;
	private Button tsLocationBrowseButton;
	private Text tsPasswordText;	

	/**
	 * Cached root of the page; getContributedDriverUI returns it as long as it is alive and the
	 * read-only mode has not changed.
	 */
	private ScrolledComposite parentComposite;
	private Button cfgtsButton;
	private DialogPage parentPage;
	private IDriverUIContributorInformation contributorInformation;

	private Label databaseLabel;
	private Text databaseText;
	private Label hostLabel;
	private Text hostText;
	private Label portLabel;
	/**
	 * Extra user URL properties kept by parseURL, appended at the end of every generated URL;
	 * empty until a URL with such properties is loaded.
	 */
	private String urlOptionalParameters = "";

	/**
	 * Same object as the contributor information's properties, set in
	 * setDriverUIContributorInformation; it stays null until then, and setConnectionInformation
	 * and loadProperties dereference it.
	 */
	private Properties properties;
	// Check if this piece of UI is used in the property page
	private boolean isReadOnly = false;
	private Button savePasswordButton;

	private Label userNameLabel;
	private Label passwordLabel;
	private Text userNameText;
	private Text passwordText;
	private Text portText;
	private Label defaultSchemaLabel;
	private Text defaultSchemaText;
	private Label urlLabel;
	private Text urlText;
	
	// Optional connection property pane
	protected OptionalPropertiesPane optionalPropsComposite;


	/**
	 * Creates the driver UI
	 */
	public Composite getContributedDriverUI(Composite parent, boolean readOnlyControls) {
		// Builds a new widget tree when none exists, the old one was disposed, or the caller asks
		// for a different read-only mode, because the READ_ONLY style can only be given when a
		// control is created.
		if ((parentComposite == null) || (parentComposite.isDisposed()) || (isReadOnly != readOnlyControls)) {
			isReadOnly = readOnlyControls;
			// Zero in editable mode, so OR-ing it into each widget style adds nothing.
			int additionalStyles = 0;
			if (isReadOnly)
				additionalStyles = SWT.READ_ONLY;

			parentComposite = new ScrolledComposite(parent,
					SWT.H_SCROLL | SWT.V_SCROLL);
			parentComposite.setExpandHorizontal(true);
			parentComposite.setExpandVertical(true);				
			GridLayout layout;
			GridData gd;
			parentComposite.setLayout(new GridLayout());
			
			// Define tabs for driver and tracing options UI
			TabFolder tabComposite = new TabFolder(parentComposite, SWT.TOP);

			TabItem driverOptionsTab = new TabItem(tabComposite, SWT.NONE);
			driverOptionsTab.setText(CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_);
			
			TabItem tracingOptionsTab = new TabItem(tabComposite, SWT.NONE);
			tracingOptionsTab.setText(CUI_NEWCW_TRACING_OPTIONS_TAB_UI_);

			// Three grid columns: each label takes one column and its field spans the other two,
			// while full-width rows such as the checkbox span all three.
			Composite driverOptionsComposite = new Composite(tabComposite, SWT.NONE);
			layout = new GridLayout();
			layout.numColumns = 3;
			driverOptionsComposite.setLayout(layout);
			driverOptionsTab.setControl(driverOptionsComposite);
			
			// Passes this object as the driver provider and the current read-only flag, so the
			// tracing pane follows the same mode as the driver tab.
			tracingOptionsComposite = new IBMJDBCDriverTracingOptionsPane(tabComposite, SWT.NONE,this,isReadOnly);
			tracingOptionsTab.setControl(tracingOptionsComposite);

			
			
			databaseLabel = new Label(driverOptionsComposite, SWT.NONE);
			databaseLabel.setText(CUI_NEWCW_DATABASE_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			databaseLabel.setLayoutData(gd);
			databaseText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalAlignment = SWT.FILL;
			gd.horizontalSpan = 2;
			databaseText.setLayoutData(gd);

			hostLabel = new Label(driverOptionsComposite, SWT.NONE);
			hostLabel.setText(CUI_NEWCW_HOST_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			hostLabel.setLayoutData(gd);
			hostText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			hostText.setLayoutData(gd);

			portLabel = new Label(driverOptionsComposite, SWT.NONE);
			portLabel.setText(CUI_NEWCW_PORT_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			portLabel.setLayoutData(gd);
			portText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			portText.setLayoutData(gd);

			userNameLabel = new Label(driverOptionsComposite, SWT.NONE);
			userNameLabel.setText(CUI_NEWCW_USERNAME_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			userNameLabel.setLayoutData(gd);
			userNameText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			userNameText.setLayoutData(gd);

			passwordLabel = new Label(driverOptionsComposite, SWT.NONE);
			passwordLabel.setText(CUI_NEWCW_PASSWORD_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			passwordLabel.setLayoutData(gd);
			passwordText = new Text(driverOptionsComposite, SWT.SINGLE
							| SWT.BORDER | additionalStyles | SWT.PASSWORD);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			passwordText.setLayoutData(gd);

			// Created without additionalStyles, so in read-only mode handleEvent undoes each click
			// instead.
			savePasswordButton = new Button(driverOptionsComposite, SWT.CHECK);
			savePasswordButton.setText(ResourceLoader.CUI_NEWCW_SAVE_PASSWORD_LBL_UI_);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 3;
			gd.grabExcessHorizontalSpace = true;
			savePasswordButton.setLayoutData(gd);

			// The trust store group has its own three-column grid: label, field, then the browse
			// button next to the location field.
			Group tsGroup = new Group(driverOptionsComposite, SWT.NONE);

			tsGroup.setText(TRUST_OPTION_GROUP);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.verticalIndent = 10;
			gd.horizontalSpan = 3;
			gd.grabExcessHorizontalSpace = true;
			tsGroup.setLayoutData(gd);
			layout = new GridLayout();
			layout.numColumns = 3;
			tsGroup.setLayout(layout);

			// Add check box to let the user configure a truststore
			cfgtsButton = new Button(tsGroup, SWT.CHECK | additionalStyles);
			cfgtsButton.setText(TRUST_STORE_CONFIG);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 3;
			gd.grabExcessHorizontalSpace = true;
			cfgtsButton.setLayoutData(gd);

			// Selected by default, which matches the controls below being enabled when created;
			// loadProperties changes both only when the stored properties contain the
			// use-trust-store key.
			cfgtsButton.setSelection(true);

			tsLocationLabel = new Label(tsGroup, SWT.NONE);
			tsLocationLabel.setText(SSL_TRUST_STORE_LOCATION);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			tsLocationLabel.setLayoutData(gd);
			tsLocationText = new Text (tsGroup, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			// Width hint keeps the location field wide enough for a path while the browse button
			// takes the third column.
			gd.widthHint = 200;
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 1;
			tsLocationText.setLayoutData(gd);
			
			// Add browse button
			tsLocationBrowseButton = new Button (tsGroup, SWT.PUSH | additionalStyles);
			tsLocationBrowseButton.setText(BROWSE_BUTTON);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 1;
			tsLocationBrowseButton.setLayoutData(gd);

			tsPasswordLabel = new Label(tsGroup, SWT.NONE);
			tsPasswordLabel.setText(SSL_TRUST_STORE_PASSWORD);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			tsPasswordLabel.setLayoutData(gd);
			tsPasswordText = new Text (tsGroup, SWT.SINGLE | SWT.BORDER | additionalStyles | SWT.PASSWORD);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 1;
			tsPasswordText.setLayoutData(gd);

			defaultSchemaLabel = new Label(driverOptionsComposite, SWT.NONE);
			defaultSchemaLabel.setText(CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_);
			gd = new GridData();
			gd.verticalIndent = 10;
			gd.verticalAlignment = SWT.BEGINNING;
			defaultSchemaLabel.setLayoutData(gd);
			defaultSchemaText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			gd.verticalIndent = 10;
			defaultSchemaText.setLayoutData(gd);

			urlLabel = new Label(driverOptionsComposite, SWT.NONE);
			urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			urlLabel.setLayoutData(gd);
			// Always read-only, whatever the mode, because its text is only ever produced by
			// updateURL.
			urlText = new Text(driverOptionsComposite, SWT.BORDER | SWT.READ_ONLY
							| SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			gd.widthHint = 190;
			gd.heightHint = 90;
			urlText.setLayoutData(gd);

			parentComposite.setContent(tabComposite);

			parentComposite.setMinSize(tabComposite.computeSize(
					SWT.DEFAULT, SWT.DEFAULT));
			
			// The optional-properties tab is added after the first size calculation, so content
			// and minimum size are set again below to include it.
			TabItem optionalPropsTab = new TabItem(tabComposite, SWT.NONE);
			optionalPropsTab.setText(ConnectivityUIPlugin.getDefault().getResourceString("CommonDriverUIContributor.optionaltab"));
			optionalPropsComposite = createOptionalPropertiesPane(tabComposite,SWT.NONE, isReadOnly);
			optionalPropsTab.setControl(optionalPropsComposite);
			
			

			// Recomputes the minimum size with all three tabs present; the scrolled composite
			// shows scrollbars once the visible area is smaller than this.
			parentComposite.setContent(tabComposite);

			parentComposite.setMinSize(tabComposite.computeSize(
					SWT.DEFAULT, SWT.DEFAULT));
			// Runs only for a newly built tree; it fills the URL before adding listeners so that
			// setting the URL text does not fire handleEvent.
			initialize();

		}
		return parentComposite;
	}
	
	/**
	 * Protected factory so a subclass can supply a different optional-properties pane; the pane
	 * receives the same read-only flag as the rest of the page.
	 */
	protected OptionalPropertiesPane createOptionalPropertiesPane(Composite parent,int style, boolean useReadOnlyControls) {
		return  new OptionalPropertiesPane(parent, style, useReadOnlyControls);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor#setConnectionInformation()
	 */
	public void setConnectionInformation() {
		// Copies every widget value into the shared properties. Database, schema and URL are
		// trimmed while user name and password are stored exactly as typed. Needs properties to be
		// set beforehand.
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", databaseText.getText().trim());
		properties.setProperty("org.eclipse.datatools.connectivity.db.defaultSchema", defaultSchemaText.getText().trim());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", urlText.getText().trim());
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", userNameText.getText());
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", passwordText.getText());
		// Set property to save password or not
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", String.valueOf(savePasswordButton.getSelection()));
		
		/* Set SSL and Trust store properties */
		properties.setProperty(USE_TRUST_STORE_OPTIONS, String.valueOf(cfgtsButton.getSelection()));
		
		// When the trust store is unchecked, both keys are removed so that a location or password
		// from earlier does not stay in the profile.
		if ( cfgtsButton.getSelection() )
		{
			properties.setProperty(TRUST_STORE_LOCATION, tsLocationText.getText());
			properties.setProperty(TRUST_STORE_PASSWORD, tsPasswordText.getText());
		}
		else
		{
			properties.remove(TRUST_STORE_LOCATION);
			properties.remove(TRUST_STORE_PASSWORD);
		}
		
		// Add all non-standard connection properties for dialog and copy them to properties
		optionalPropsComposite.setConnectionInformation();
		
		// Hands the updated properties back to the contributor information, after the optional
		// pane has added its own entries.
		contributorInformation.setProperties(properties);
	}

	/**
	 * Helper method to update connection url
	 */
	public void updateURL() {

		StringBuffer buffer = new StringBuffer();
		buffer.append(URL_START);
		
		buffer.append(formatNode(hostText.getText().trim()));
		buffer.append(COLON);
		buffer.append(portText.getText().trim());
		buffer.append(SLASH);
		buffer.append(databaseText.getText().trim());
		
		// Append the fixed message retrieval and SSL properties
		buffer.append(ADDITIONAL_URL_PROPERTY);
		
		// Append additional URL properties based on tracing option
		buffer.append(tracingOptionsComposite.getTracingURLProperties());
		
		// Appended last, so properties kept from a loaded URL follow the fixed and trace ones.
		buffer.append(getURLOptionalParameters());
		// Update URL in text field
		
		urlText.setText(buffer.toString());
		
		
	}

	/**
	 * format node value between '[', ']' if it is an ipv6 address
	 * 
	 * @param node
	 * @return formatted node value
	 */
	private String formatNode(String node)
	{
		// Any colon marks the host as IPv6, e.g. "::1" becomes "[::1]", so the port colon that
		// follows cannot be mistaken for part of the address. A host name without colons is
		// returned unchanged.
		if (node.indexOf(":") > -1)
			return BLOCK_LEFT + node + BLOCK_RIGHT;
		return node;

	}

	/**
	 * Removes widget listeners
	 */
	private void removeListeners() {
		// Detaches exactly the listeners addListeners attaches. loadProperties calls it so that
		// its own setText calls do not trigger handleEvent, which would save half-loaded values
		// into the properties.
		savePasswordButton.removeListener(SWT.Selection, this);
		databaseText.removeListener(SWT.Modify, this);
		hostText.removeListener(SWT.Modify, this);
		portText.removeListener(SWT.Modify, this);
		userNameText.removeListener(SWT.Modify, this);
		passwordText.removeListener(SWT.Modify, this);
		defaultSchemaText.removeListener(SWT.Modify, this);
		cfgtsButton.removeListener(SWT.Selection, this);
		tsLocationText.removeListener(SWT.Modify, this);
		tsPasswordText.removeListener(SWT.Modify, this);
		tsLocationBrowseButton.removeListener(SWT.Selection, this);
		
	}

	/**
	 * Adds widget listeners
	 */
	private void addListeners() {
		// Selection events for the checkboxes and browse button, Modify events for the text
		// fields; the read-only URL field is not included because only code changes it.
		savePasswordButton.addListener(SWT.Selection, this);
		databaseText.addListener(SWT.Modify, this);
		hostText.addListener(SWT.Modify, this);
		portText.addListener(SWT.Modify, this);
		userNameText.addListener(SWT.Modify, this);
		passwordText.addListener(SWT.Modify, this);
		defaultSchemaText.addListener(SWT.Modify, this);
		cfgtsButton.addListener(SWT.Selection, this);
		tsLocationText.addListener(SWT.Modify, this);
		tsPasswordText.addListener(SWT.Modify, this);
		tsLocationBrowseButton.addListener(SWT.Selection, this);
	}

	/**
	 * Initialize page
	 */
	private void initialize() {
		// Show correct contents at pane initial state
		updateURL();
		addListeners();
	}

	/**
	 * Handles selection and modify events of the registered widgets
	 */
	public void handleEvent(Event event) {

		// In read-only mode, clicking the save-password checkbox is undone by flipping the
		// selection back, since that checkbox was created without the READ_ONLY style; no URL or
		// property update happens in this mode.
		if (isReadOnly) {
			if (event.widget == savePasswordButton) {
				savePasswordButton.setSelection(!savePasswordButton.getSelection());
			}
		} else {
			/* Enable or disable the trust store configuration based on user selection */
			if ( event.widget == cfgtsButton)
			{
				// Labels, fields and the browse button follow the checkbox so an unchecked trust
				// store cannot be edited; setConnectionInformation below then drops its keys.
				tsLocationLabel.setEnabled(cfgtsButton.getSelection());
				tsLocationBrowseButton.setEnabled(cfgtsButton.getSelection());
				tsLocationText.setEnabled(cfgtsButton.getSelection());
				tsPasswordLabel.setEnabled(cfgtsButton.getSelection());
				tsPasswordText.setEnabled(cfgtsButton.getSelection());
			}

			/* Bring up a file selection dialog box for trust store location */
			if ( event.widget == tsLocationBrowseButton)
			{
				// Opens a file chooser over this shell; the filter list offers "*.jks" first, with
				// all files as the second choice.
				FileDialog dialog = new FileDialog(tsLocationBrowseButton.getShell(), SWT.OPEN);
				dialog.setText(DIALOG_TITLE);

				// Offer *.jks files first, then all files
				dialog.setFilterExtensions(new String[] { "*.jks" , "*.*"});
				dialog.setFilterIndex(0);
				String filePath = dialog.open();
				// open returns null when the user cancels, leaving the current location as it is.
				// Setting the text fires a Modify event, so the URL and properties are refreshed
				// once inside that call and again below.
				if (filePath != null) {
					tsLocationText.setText(filePath);
				}

			}
		
			// code for url updation 
			updateURL();
			// Every edit is written straight into the properties, so the stored profile follows
			// the page without a separate save step.
			setConnectionInformation();
		}
	}

	/**
	 * Validates the entries and sets the error message of the dialog page
	 */
	public boolean determineContributorCompletion() {
		// Checks fields in page order and stops at the first failure, so only one error message is
		// shown at a time. Whitespace-only values count as empty, including the password; the
		// trust store location is needed only when the checkbox is selected, and its password is
		// never required.
		boolean isComplete = true;
		if (databaseText.getText().trim().length() < 1) {
			parentPage.setErrorMessage(MessageFormat
				.format(ResourceLoader.CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_,
								new Object[] { ResourceLoader.CUI_NEWCW_DEFDBNAME_VAL_UI_ }));
			isComplete = false;
		}
		else if (hostText.getText().trim().length() < 1) {
			parentPage
				.setErrorMessage(ResourceLoader.CUI_NEWCW_VALIDATE_HOST_REQ_UI_);
			isComplete = false;
		}
		else if (portText.getText().trim().length() < 1) {
			parentPage
				.setErrorMessage(ResourceLoader.CUI_NEWCW_VALIDATE_PORT_REQ_UI_);
			isComplete = false;
		}
		else if (userNameText.getText().trim().length() < 1) {
			parentPage
				.setErrorMessage(CUI_NEWCW_VALIDATE_USERID_REQ_UI_);
			isComplete = false;
		}
		else if (passwordText.getText().trim().length() < 1) {
			parentPage
				.setErrorMessage(CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_);
			isComplete = false;
		}
		else if ( cfgtsButton.getSelection() && tsLocationText.getText().trim().length() < 1)
		{
			parentPage
				.setErrorMessage(ResourceLoader.CUI_NEWCW_VALIDATE_TRUSTSTORE_LOC_UI_);
			isComplete = false;
		}	else if (!tracingOptionsComposite.validateControl(parentPage)) {
			isComplete= false;
	} else if (!optionalPropsComposite.validateControl(parentPage)) {
		isComplete= false;
}
		
		if (isComplete) {
			// The message is cleared only when every check passed, so an earlier error does not
			// stay visible once fixed.
			parentPage.setErrorMessage(null);
		}		
		
		return isComplete;
	}

	/**
	 * Sets the dialog page used to show error messages.
	 */
	public void setDialogPage(DialogPage dialogPage) {
		this.parentPage = dialogPage;
	}


	/**
	 * Must come after getContributedDriverUI, because it passes the information on to the optional
	 * pane created there, and before loadProperties or setConnectionInformation, which use the
	 * properties it stores.
	 */
	public void setDriverUIContributorInformation(
			IDriverUIContributorInformation iDriverUIContributorInformation) {
		this.contributorInformation = iDriverUIContributorInformation;
		
		properties = iDriverUIContributorInformation.getProperties();
		optionalPropsComposite.setDriverUIContributorInformation(iDriverUIContributorInformation);

	}

	/**
	 * @see org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor#loadProperties()
	 */
	public void loadProperties() {
		// Detaches listeners while widgets are filled from properties, then reattaches them near
		// the end.
		removeListeners();
		String defaultSchema = properties.getProperty("org.eclipse.datatools.connectivity.db.defaultSchema");
		if (defaultSchema != null) {
			defaultSchemaText.setText(defaultSchema);
		}
		// A missing URL property yields a parser with all parts empty, so host, port and database
		// are cleared.
		DB2JDBCURL url = new DB2JDBCURL(properties
				.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		hostText.setText(url.getNode());
		portText.setText(url.getPort());
		databaseText.setText(url.getDatabaseName());
		
		// Passes the property string that follows the database name's colon; if the URL used a
		// semicolon there, this string is empty.
		tracingOptionsComposite.loadProperties(url.getProperties());
		
		/* Load and initialize trust store properties */
		String useTrustStore = properties.getProperty(USE_TRUST_STORE_OPTIONS);
		// If the key is absent, the checkbox and the trust store fields keep their current state
		// and text.
		if ( useTrustStore != null )
		{
			// Boolean.valueOf returns the shared Boolean.TRUE constant for "true" in any letter
			// case, so the identity comparison works; any other text counts as false and leaves
			// the location and password fields untouched.
			if ( Boolean.valueOf(useTrustStore) == Boolean.TRUE)
			{
				String tsLocation = properties.getProperty(TRUST_STORE_LOCATION);
				if ( tsLocation != null) tsLocationText.setText(tsLocation);
				String tsPassword = properties.getProperty(TRUST_STORE_PASSWORD);
				if ( tsPassword != null) tsPasswordText.setText(tsPassword);
			}
			// Auto-unboxing turns the Boolean into the checkbox state and the enabled state of the
			// location field, password field and browse button.
			cfgtsButton.setSelection(Boolean.valueOf(useTrustStore));
			tsLocationText.setEnabled(Boolean.valueOf(useTrustStore));
			tsPasswordText.setEnabled(Boolean.valueOf(useTrustStore));
			tsLocationBrowseButton.setEnabled(Boolean.valueOf(useTrustStore));
		}
		
		String username = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
		if (username != null) {
			userNameText.setText(username);
		}
		String password = properties.getProperty("org.eclipse.datatools.connectivity.db.password");
		if (password != null) {
			passwordText.setText(password);
			// The save-password flag is read only when a password is stored; otherwise the
			// checkbox keeps its current state.
			String savePassword = properties.getProperty("org.eclipse.datatools.connectivity.db.savePWD");
			if (savePassword != null &&  Boolean.valueOf(savePassword) == Boolean.TRUE) {
				savePasswordButton.setSelection(true);
			}
		}
		// Comes after the URL parse, which may have set the kept user parameters, so the updateURL
		// that follows includes them.
		optionalPropsComposite.loadProperties();
		updateURL();
		addListeners();
		// Store the loaded values back into the properties
		setConnectionInformation();
	}

	
	/**
	 * internal class used in parse database connection string
	 */
	private class DB2JDBCURL {
		/**
		 * Parts of a DB2 URL, each empty until parsing sets it; a parse that fails partway keeps
		 * whatever was already assigned.
		 */
		private String node = "";
		private String port = "";
		private String databaseName = "";
		/**
		 * Raw text after the colon that follows the database name, given to the tracing pane.
		 */
		private String properties = "";

		/**
		 * A null URL skips parsing and leaves all parts as empty strings.
		 */
		public DB2JDBCURL(String url) {
			if (url != null) {
				parseURL(url);
			}
		}

		public String getDatabaseName() {
			return databaseName;
		}

		public String getNode() {
			return node;
		}

		private void parseURL(String url) {
			try {
				String remainingURL = url.substring(url.indexOf(COLON) + 1);
				// Skip "db2://"
				remainingURL = remainingURL.substring(remainingURL.indexOf(COLON) + 3);
				node = remainingURL.substring(0, remainingURL.indexOf(SLASH));
				// Split off the port, taking a bracketed IPv6 node into account
				if (node.indexOf(BLOCK_LEFT) > -1 && node.indexOf( BLOCK_RIGHT + COLON) > -1) {
					port = node.substring(node.indexOf( BLOCK_RIGHT + COLON) + 2);
					node = node.substring(1, node.indexOf(BLOCK_RIGHT + COLON));
				}else if (node.indexOf(COLON) > -1 ) { 
					port = node.substring(node.indexOf(COLON) + 1);
					node = node.substring(0, node.indexOf(COLON));
				}
				remainingURL = remainingURL.substring(remainingURL.indexOf(SLASH) + 1);
				// In the example the rest is "SAMPLE:sslConnection=true;...", so the database is
				// "SAMPLE" and everything after the colon becomes the properties string.
				if (remainingURL.indexOf(COLON) > -1) {
					databaseName = remainingURL.substring(0, remainingURL.indexOf(COLON));
					remainingURL = remainingURL.substring(remainingURL.indexOf(COLON) + 1);
					properties = remainingURL;
				} else if (remainingURL.indexOf(SEMICOLON) > -1 ) {
					databaseName = remainingURL.substring(0, remainingURL.indexOf(SEMICOLON));
					remainingURL = remainingURL.substring(remainingURL.indexOf(SEMICOLON) + 1);
				} else {
					databaseName = remainingURL;
					remainingURL = "";
				}				
				
				/****************************************************************************
				 * Parse all optional properties, excluding the URL
				 * properties substituting for stand alone properties
				 ***************************************************************************/
				String userOptionalParameters = ""; //$NON-NLS-1$
				String userParameter = ""; //$NON-NLS-1$

				// When nothing follows the database name, setURLOptionalParameters is not called
				// and the earlier kept value stays.
				if ((remainingURL!= null) && (remainingURL.length() > 0)) {

					StringTokenizer st = new StringTokenizer(remainingURL,
																SEMICOLON);

					int tokenLength = st.countTokens();

					for (int i = 0; i < tokenLength; i++) {
						userParameter = st.nextToken();
						// Drops keys that the page produces itself: the two fixed keys added by
						// updateURL and the trace keys, which reach the tracing pane through the
						// properties string. In the example only "currentSchema=X;" is kept; the
						// "traceFile" prefix already covers "traceFileAppend".
						if ((userParameter != null)
								&& (userParameter.length() > 0)
								&& (!userParameter.startsWith("retrieveMessagesFromServerOnGetMessage")) //$NON-NLS-1$
								&& (!userParameter.startsWith("traceFile")) //$NON-NLS-1$
								&& (!userParameter.startsWith("traceFileAppend")) //$NON-NLS-1$
								&& (!userParameter.startsWith("traceLevel")) //$NON-NLS-1$
								&& (!userParameter.startsWith("traceDirectory")) //$NON-NLS-1$
								&& (!userParameter.startsWith("sslConnection"))) { //$NON-NLS-1$
							userOptionalParameters = userOptionalParameters
									+ userParameter + SEMICOLON;
						}
					}
					
					// save the optional parameters.
					setURLOptionalParameters(userOptionalParameters);
					
				}
			} catch (Exception e) {
			}
		}
		
		public String getPort() {
			return port;
		}		
		public String getProperties() {
			return properties;
		}
		

	}

	/**
	 * Summary information for the wizard summary page
	 * 
	 * @return the String[] array of data where the 0 element contains a label
	 *         and 1 element contains a value appropriate for the label
	 */
	public List getSummaryData() {
		// Each entry is a two-element array of label and value, in the order shown on the summary
		// page. The password itself is left out and only the save choice appears, shown as the
		// true or false text.
		List summaryData = new ArrayList();

		summaryData.add(new String[] {CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_,
								databaseText.getText().trim() });

		summaryData.add(new String[] {CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_,
								hostText.getText().trim() });

		summaryData.add(new String[] {CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_,
								portText.getText().trim() });
		
		summaryData.add(new String[] {ResourceLoader.CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_,
								userNameText.getText().trim() });

		summaryData.add(new String[] {ResourceLoader.CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_,
			savePasswordButton.getSelection() ? ResourceLoader.CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_:ResourceLoader.CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_ });

		summaryData.add(new String[] {CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_,
			defaultSchemaText.getText().trim() });
		
		summaryData.add(new String[] {CUI_NEWCW_URL_SUMMARY_DATA_TEXT_,
								urlText.getText().trim() });
		return summaryData;
	}
	
	/**
	 * Sets the urlOptionalParameters.
	 * 
	 * @param connProp
	 *            The urlOptionalParameters to set.
	 */
	public void setURLOptionalParameters(String connProp) {
		// Set by parseURL when a loaded URL has extra properties; the value is expected to end
		// with a semicolon, as parseURL produces, so it can be appended to the URL as is.
		this.urlOptionalParameters = connProp;
	}

	/**
	 * Gets the urlOptionalParameters.
	 * 
	 * @return Returns the urlOptionalParameters.
	 */
	public String getURLOptionalParameters() {
		return urlOptionalParameters;
	}
	
}
