/*
 * Builds the driver-options page for a DB2 connection that signs on with Kerberos: a scrollable,
 * tabbed panel of fields next to a tracing-options pane. The fields are server principal, optional
 * delegated credential, database, host, port and default schema, and they are joined into a
 * read-only JDBC URL. Loading runs the other way: the inner DB2JDBCURL parser splits the stored
 * URL into the fields, and updateURL rebuilds it. Parameters the page does not manage are kept
 * aside in urlOptionalParameters. Each edit goes through handleEvent, which rebuilds the URL and
 * writes database, schema and URL into the shared Properties.
 */
package com.ibm.datatools.db2.iseries.internal.ui.connection.dialogs;

import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.IBMJDBCDriverTracingOptionsPane;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.IIBMJDBCDriverProvider;
import org.eclipse.datatools.enablement.ibm.internal.ui.drivers.Messages;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as its own listener for every input field, so one handleEvent serves all edits. The dialog
 * page and the contributor information must be set before any edit or load runs, since both paths
 * use them without null checks.
 */
public class DB2ISeriesKerberosDriverUIContributor implements IDriverUIContributor, IIBMJDBCDriverProvider, Listener
{
	private static final String CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_ = ResourceLoader.CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_;
	private static final String CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_ = ResourceLoader.CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_;
	private static final String CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_ = ResourceLoader.CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_;
	private String CUI_NEWCW_DATABASE_LBL_UI_ = ResourceLoader.CUI_NEWCW_DATABASE_LBL_UI_;
	private static final String CUI_NEWCW_HOST_LBL_UI_ = ResourceLoader.CUI_NEWCW_HOST_LBL_UI_;
	private static final String CUI_NEWCW_PORT_LBL_UI_ = ResourceLoader.CUI_NEWCW_PORT_LBL_UI_;
	private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = ResourceLoader.CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	private static final String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_ = ResourceLoader.CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
	private static final String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_ = Messages.getString("CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_");
	private static final String CUI_NEWCW_TRACING_OPTIONS_TAB_UI_ = Messages.getString("CUI_NEWCW_TRACING_OPTIONS_TAB_UI_");
	/**
	 * updateURL and parseURL spell these names and the value out as literals, so changing a
	 * constant here alone changes neither the built URL nor the filtering.
	 */
	private static final String SERVER_PRINCIPAL_PROPERTY_NAME = "kerberosServerPrincipal";
	private static final String SECURITY_MECHANISM_PROPERTY_NAME = "securityMechanism";
	private static final String SECURITY_MECHANISM_PROPERTY_VALUE = "11";
	private static final String DELEGATED_CREDENTIAL_PROPERTY_NAME = "gssCredential";
	private static final String CUI_NEWCW_SERVER_PRINCIPAL_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_SERVER_PRINCIPAL_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_DELEGATED_CREDENTIAL_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_DELEGATED_CREDENTIAL_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
	private static final String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_ = ResourceLoader.CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
	private IBMJDBCDriverTracingOptionsPane tracingOptionsComposite;
	private Label serverPrincipalLabel;
	private Text serverPrincipal;
	private Button useDelegatedCredentialCheckBox;
	private Label delegatedCredentialLabel;
	private Text delegatedCredential;
	private Label databaseLabel;
	private Text databaseText;
	private Label hostLabel;
	private Text hostText;
	/**
	 * Holds the user's own URL parameters, each ending in ';', that parseURL kept. updateURL
	 * appends them after the tracing properties, and the field starts empty.
	 */
	private String urlOptionalParameters = "";
	private Label portLabel;
	private Text portText;
	private Label defaultSchemaLabel;
	private Text defaultSchemaText;
	private Label urlLabel;
	private Text urlText;
	private DialogPage parentPage;
	private ScrolledComposite parentComposite;
	private IDriverUIContributorInformation contributorInformation;
	/**
	 * The Properties object taken from the contributor information. It is changed in place and
	 * then handed back, so the same instance is shared with the caller.
	 */
	private Properties properties;
	/**
	 * Records the mode the current widgets were built in, so a request in the other mode rebuilds
	 * them. While true, handleEvent ignores all input.
	 */
	private boolean isReadOnly = false;

	public DB2ISeriesKerberosDriverUIContributor() {}

	public Composite getContributedDriverUI(Composite parent, boolean isReadOnly)
	{
		// Widgets are built once and then reused. They are rebuilt only when there is no composite
		// yet, when it was disposed, or when the read-only mode has changed.
		if ((this.parentComposite == null) || (this.parentComposite.isDisposed()) || (this.isReadOnly != isReadOnly))
		{
			this.isReadOnly = isReadOnly;
			int additionalStyles = 0;
			if (isReadOnly)
			{
				// These extra style bits are OR-ed only into the database, host, port and
				// default-schema fields below.
				additionalStyles = 8;
			}
			this.parentComposite = new ScrolledComposite(parent, 768);
			this.parentComposite.setExpandHorizontal(true);
			this.parentComposite.setExpandVertical(true);
			this.parentComposite.setLayout(new GridLayout());

			TabFolder tabComposite = new TabFolder(this.parentComposite, 128);

			TabItem driverOptionsTab = new TabItem(tabComposite, 0);
			driverOptionsTab.setText(CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_);
			TabItem tracingOptionsTab = new TabItem(tabComposite, 0);
			tracingOptionsTab.setText(CUI_NEWCW_TRACING_OPTIONS_TAB_UI_);

			Composite driverOptionsComposite = new Composite(tabComposite, 0);
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			driverOptionsComposite.setLayout(layout);
			driverOptionsTab.setControl(driverOptionsComposite);

			// The tracing pane gets this object as its provider, and updateURL and
			// determineContributorCompletion later read from it.
			this.tracingOptionsComposite = new IBMJDBCDriverTracingOptionsPane(tabComposite, 0, this, isReadOnly);
			tracingOptionsTab.setControl(this.tracingOptionsComposite);

			// The Kerberos fields sit in their own three-column grid, which spans all three
			// columns of the options grid so they line up above the connection fields.
			Composite kerberosComposite = new Composite(driverOptionsComposite, 0);
			layout = new GridLayout();
			layout.numColumns = 3;
			kerberosComposite.setLayout(layout);
			GridData gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 3;
			kerberosComposite.setLayoutData(gd);

			this.serverPrincipalLabel = new Label(kerberosComposite, 0);
			this.serverPrincipalLabel.setText(CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = 1;
			this.serverPrincipalLabel.setLayoutData(gd);
			this.serverPrincipal = new Text(kerberosComposite, 2052);
			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			this.serverPrincipal.setLayoutData(gd);

			this.useDelegatedCredentialCheckBox = new Button(kerberosComposite, 32);
			this.useDelegatedCredentialCheckBox.setText(CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_);
			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 3;
			this.useDelegatedCredentialCheckBox.setLayoutData(gd);

			this.delegatedCredentialLabel = new Label(kerberosComposite, 0);
			this.delegatedCredentialLabel.setText(CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = 1;
			gd.horizontalIndent = 20;
			this.delegatedCredentialLabel.setLayoutData(gd);
			// The delegated-credential label and field start disabled, and only the check box
			// (through handleEvent) or loadProperties enables them. determineContributorCompletion
			// checks the credential only while the field is enabled.
			this.delegatedCredentialLabel.setEnabled(false);
			this.delegatedCredential = new Text(kerberosComposite, 2052);
			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			this.delegatedCredential.setLayoutData(gd);
			this.delegatedCredential.setEnabled(false);

			this.databaseLabel = new Label(driverOptionsComposite, 0);
			this.databaseLabel.setText(CUI_NEWCW_DATABASE_LBL_UI_);

			gd = new GridData();
			gd.verticalAlignment = 1;
			this.databaseLabel.setLayoutData(gd);

			this.databaseText = new Text(driverOptionsComposite, 0x804 | additionalStyles);

			gd = new GridData();
			gd.verticalAlignment = 1;
			gd.horizontalAlignment = 4;
			gd.horizontalSpan = 2;
			this.databaseText.setLayoutData(gd);

			this.hostLabel = new Label(driverOptionsComposite, 0);
			this.hostLabel.setText(CUI_NEWCW_HOST_LBL_UI_);

			gd = new GridData();
			gd.verticalAlignment = 1;
			this.hostLabel.setLayoutData(gd);

			this.hostText = new Text(driverOptionsComposite, 0x804 | additionalStyles);

			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			this.hostText.setLayoutData(gd);

			this.portLabel = new Label(driverOptionsComposite, 0);
			this.portLabel.setText(CUI_NEWCW_PORT_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = 1;
			this.portLabel.setLayoutData(gd);

			this.portText = new Text(driverOptionsComposite, 0x804 | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			this.portText.setLayoutData(gd);

			this.defaultSchemaLabel = new Label(driverOptionsComposite, 0);
			this.defaultSchemaLabel.setText(CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = 1;
			this.defaultSchemaLabel.setLayoutData(gd);

			this.defaultSchemaText = new Text(driverOptionsComposite, 0x804 | additionalStyles);
			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			this.defaultSchemaText.setLayoutData(gd);

			this.urlLabel = new Label(driverOptionsComposite, 0);
			this.urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = 1;
			this.urlLabel.setLayoutData(gd);

			// The URL box is output only: no listener is attached to it, and updateURL overwrites
			// its text on every change. The size hints stop a long URL from widening the dialog.
			this.urlText = new Text(driverOptionsComposite, 2634);

			gd = new GridData();
			gd.horizontalAlignment = 4;
			gd.verticalAlignment = 1;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			gd.widthHint = 190;
			gd.heightHint = 90;
			this.urlText.setLayoutData(gd);

			this.parentComposite.setContent(tabComposite);
			// Setting a minimum size from the tab folder's natural size makes the scrolled
			// composite show scroll bars instead of squeezing the fields when space is short.
			this.parentComposite.setMinSize(tabComposite.computeSize(-1, -1));
			// Runs last because updateURL reads every field and the tracing pane. Listeners are
			// attached only after that first fill.
			initialize();
		}
		return this.parentComposite;
	}

	/**
	 * Only database, default schema and the full URL are stored as separate properties. Host,
	 * port, principal and credential exist only inside the URL string.
	 */
	public void setConnectionInformation()
	{
		this.properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				this.databaseText.getText().trim());
		this.properties.setProperty(
				"org.eclipse.datatools.connectivity.db.defaultSchema",
				this.defaultSchemaText.getText().trim());
		this.properties.setProperty(
				"org.eclipse.datatools.connectivity.db.URL",
				this.urlText.getText().trim());
		this.contributorInformation.setProperties(this.properties);
	}

	public void updateURL()
	{
		String url = "jdbc:db2://" + formatNode(this.hostText.getText().trim()) + ":" + this.portText.getText().trim() + "/" + this.databaseText.getText().trim() + ":" + "retrieveMessagesFromServerOnGetMessage=true;" + "securityMechanism" + "=" + "11" + ";" + "kerberosServerPrincipal" + "=" + this.serverPrincipal.getText().trim() + ";";
		if (this.useDelegatedCredentialCheckBox.getSelection()) {
			url = url + "gssCredential" + "=" + this.delegatedCredential.getText().trim() + ";";
		}
		// The tracing properties come before the user's parameters. Because parseURL drops the
		// trace keys from the optional parameters, reloading and rebuilding a URL does not repeat
		// them.
		url = url + this.tracingOptionsComposite.getTracingURLProperties();

		url = url + getURLOptionalParameters();

		this.urlText.setText(url);
	}

	// Host names containing ':' (IPv6 addresses) are wrapped in brackets
	private String formatNode(String node)
	{
		// parseURL strips these brackets again when reading, so a bracketed host makes the round
		// trip unchanged.
		if (node.indexOf(":") > -1) return "[" + node + "]";
		return node;
	}

	/**
	 * Must remove exactly the event types and widgets that addListeners registers. A widget missed
	 * here would fire handleEvent while loadProperties fills fields one at a time.
	 */
	private void removeListeners()
	{
		this.serverPrincipal.removeListener(24, this);
		this.useDelegatedCredentialCheckBox.removeListener(13, this);
		this.delegatedCredential.removeListener(24, this);
		this.databaseText.removeListener(24, this);
		this.hostText.removeListener(24, this);
		this.portText.removeListener(24, this);
		this.defaultSchemaText.removeListener(24, this);
	}

	private void addListeners()
	{
		this.serverPrincipal.addListener(24, this);
		this.useDelegatedCredentialCheckBox.addListener(13, this);
		this.delegatedCredential.addListener(24, this);
		this.databaseText.addListener(24, this);
		this.hostText.addListener(24, this);
		this.portText.addListener(24, this);
		this.defaultSchemaText.addListener(24, this);
	}

	private void initialize()
	{
		// Fills the URL before attaching listeners, so building the page triggers no handleEvent
		// and no write to Properties.
		updateURL();
		addListeners();
	}

	public void handleEvent(Event event)
	{
		if (!this.isReadOnly) {
			// Only the check box changes enablement. Every event, from any field, then rebuilds
			// the URL and pushes it into Properties.
			if (event.widget == this.useDelegatedCredentialCheckBox) {
				if (this.useDelegatedCredentialCheckBox.getSelection()) {
					this.delegatedCredentialLabel.setEnabled(true);
					this.delegatedCredential.setEnabled(true);
				} else {
					this.delegatedCredentialLabel.setEnabled(false);
					this.delegatedCredential.setEnabled(false);
				}
			}
			updateURL();
			setConnectionInformation();
		}
	}

	public boolean determineContributorCompletion()
	{
		// Checks run in a fixed order and stop at the first failure, so only that message is
		// shown. Default schema is never required.
		boolean isComplete = true;
		if ((this.serverPrincipal.getText() == null) || (this.serverPrincipal.getText().trim().equals(""))) {
			this.parentPage.setErrorMessage(ResourceLoader.CUI_NEWCW_ENTER_SERVER_PRINCIPAL_MESSAGE_UI_);
			isComplete = false;
		} else if ((this.delegatedCredential.getEnabled()) && ((this.delegatedCredential.getText() == null) || (this.delegatedCredential.getText().trim().equals(""))))
		{
			this.parentPage.setErrorMessage(ResourceLoader.CUI_NEWCW_ENTER_DELEGATED_PRINCIPAL_MESSAGE_UI_);
			isComplete = false;
		} else if (this.databaseText.getText().trim().length() < 1) {
			this.parentPage.setErrorMessage(MessageFormat.format(ResourceLoader.CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_, new Object[] { ResourceLoader.CUI_NEWCW_DEFDBNAME_VAL_UI_ }));
			isComplete = false;
		} else if (this.hostText.getText().trim().length() < 1) {
			this.parentPage.setErrorMessage(ResourceLoader.CUI_NEWCW_VALIDATE_HOST_REQ_UI_);
			isComplete = false;
		} else if (this.portText.getText().trim().length() < 1) {
			this.parentPage.setErrorMessage(ResourceLoader.CUI_NEWCW_VALIDATE_PORT_REQ_UI_);
			isComplete = false;
		} else if (!this.tracingOptionsComposite.validateControl(this.parentPage)) {
			isComplete = false;
		}
		if (isComplete) {
			// The error text is cleared only on success, so a failing check always leaves its
			// message in place.
			this.parentPage.setErrorMessage(null);
		}
		return isComplete;
	}

	public void setDialogPage(DialogPage parentPage)
	{
		this.parentPage = parentPage;
	}

	public void setDriverUIContributorInformation(IDriverUIContributorInformation contributorInformation)
	{
		this.contributorInformation = contributorInformation;
		this.properties = contributorInformation.getProperties();
	}

	public void loadProperties()
	{
		// Each setText below would otherwise fire handleEvent and rebuild the URL from half-loaded
		// fields.
		removeListeners();

		String defaultSchema = this.properties.getProperty("org.eclipse.datatools.connectivity.db.defaultSchema");
		if (defaultSchema != null) {
			this.defaultSchemaText.setText(defaultSchema);
		}
		DB2JDBCURL url = new DB2JDBCURL(this.properties.getProperty("org.eclipse.datatools.connectivity.db.URL"));

		this.serverPrincipal.setText(url.getServerPrincipal());
		if (url.isDelegatedCredentialSpecified()) {
			this.useDelegatedCredentialCheckBox.setSelection(true);
			this.delegatedCredentialLabel.setEnabled(true);
			this.delegatedCredential.setEnabled(true);
		} else {
			this.useDelegatedCredentialCheckBox.setSelection(false);
			this.delegatedCredentialLabel.setEnabled(false);
			this.delegatedCredential.setEnabled(false);
		}
		// The credential text is set even when the box is unchecked. In that case
		// getDelegatedCredential returns an empty string, which clears the field.
		this.delegatedCredential.setText(url.getDelegatedCredential());

		this.hostText.setText(url.getNode());
		this.portText.setText(url.getPort());
		this.databaseText.setText(url.getDatabaseName());

		// The tracing pane gets the raw parameter string after the database name, including keys
		// that this page filters out of the optional parameters.
		this.tracingOptionsComposite.loadProperties(url.getProperties());

		// Rebuilds the URL in this page's own form, which may reorder or drop parameters from the
		// stored URL. setConnectionInformation then writes that rebuilt URL back.
		updateURL();
		addListeners();

		setConnectionInformation();
	}

	public List getSummaryData()
	{
		// Each entry is a label/value pair. The delegated-credential row appears only while the
		// box is checked, and rows follow the page order.
		List summaryData = new ArrayList();
		summaryData.add(new String[] { CUI_NEWCW_SERVER_PRINCIPAL_SUMMARY_DATA_TEXT_, this.serverPrincipal.getText().trim() });
		if (this.useDelegatedCredentialCheckBox.getSelection()) {
			summaryData.add(new String[] { CUI_NEWCW_DELEGATED_CREDENTIAL_SUMMARY_DATA_TEXT_, this.delegatedCredential.getText().trim() });
		}
		summaryData.add(new String[] { CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_, this.databaseText.getText().trim() });
		summaryData.add(new String[] { CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_, this.hostText.getText().trim() });
		summaryData.add(new String[] { CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_, this.portText.getText().trim() });
		summaryData.add(new String[] { CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_, this.defaultSchemaText.getText().trim() });
		summaryData.add(new String[] { CUI_NEWCW_URL_SUMMARY_DATA_TEXT_, this.urlText.getText().trim() });
		return summaryData;
	}

	/**
	 * Inner, not static, so that parsing can store the kept user parameters on the enclosing
	 * contributor. Every part defaults to an empty string.
	 */
	private class DB2JDBCURL {
		private String subprotocol = "";
		private String node = "";
		private String port = "";
		private String databaseName = "";

		private String properties = "";

		public DB2JDBCURL(String url)
		{
			// A null URL skips parsing, so every part stays empty and the outer optional
			// parameters keep whatever value they had.
			if (url != null) {
				parseURL(url);
			}
		}

		public String getDatabaseName()
		{
			return this.databaseName;
		}

		public String getNode() {
			return this.node;
		}

		public String getSubprotocol() {
			return this.subprotocol;
		}

		private void parseURL(String url) {
			try {
				// Cleared first, so a URL with nothing after the database name leaves no
				// parameters from an earlier load.
				DB2ISeriesKerberosDriverUIContributor.this.setURLOptionalParameters("");

				String remainingURL = url.substring(url.indexOf(':') + 1);

				this.subprotocol = remainingURL.substring(0, remainingURL.indexOf(':'));

				// Skips the ':' after the subprotocol plus the two slashes that follow it.
				remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 3);

				this.node = remainingURL.substring(0, remainingURL.indexOf('/'));
				if ((this.node.indexOf('[') > -1) && (this.node.indexOf("]:") > -1)) {
					this.port = this.node.substring(this.node.indexOf("]:") + 2);
					this.node = this.node.substring(1, this.node.indexOf("]:"));
				} else if (this.node.indexOf('[') > -1) {
					this.node = this.node.substring(1, this.node.indexOf(']'));
				} else if (this.node.indexOf(':') > -1) {
					this.port = this.node.substring(this.node.indexOf(':') + 1);
					this.node = this.node.substring(0, this.node.indexOf(':'));
				}

				remainingURL = remainingURL.substring(remainingURL.indexOf('/') + 1);

				// Only this form, with ':' after the database name, fills properties. The ';' form
				// still filters its remainder for optional parameters, but properties stays empty,
				// so principal and credential then read as empty.
				if (remainingURL.indexOf(':') > -1) {
					this.databaseName = remainingURL.substring(0, remainingURL.indexOf(':'));
					remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 1);
					this.properties = remainingURL;
				} else if (remainingURL.indexOf(';') > -1) {
					this.databaseName = remainingURL.substring(0, remainingURL.indexOf(';'));
					remainingURL = remainingURL.substring(remainingURL.indexOf(';') + 1);
				} else {
					this.databaseName = remainingURL;
					remainingURL = "";
				}

				String userOptionalParameters = "";
				String userParameter = "";

				// Keep only the parameters this page does not manage itself
				if ((remainingURL != null) && (remainingURL.length() > 0))
				{
					StringTokenizer st = new StringTokenizer(remainingURL, ";");
					int tokenLength = st.countTokens();
					for (int i = 0; i < tokenLength; i++) {
						userParameter = st.nextToken();
						// Keys this page writes itself are dropped by prefix, so tracing and
						// principal values are never kept twice. securityMechanism is dropped only
						// as the exact pair written by updateURL; any other value is kept.
						if ((userParameter == null) || (userParameter.length() <= 0) || 
							(userParameter.startsWith("retrieveMessagesFromServerOnGetMessage")) || 
							(userParameter.equals("securityMechanism=11")) || 
							(userParameter.startsWith("kerberosServerPrincipal")) || 
							(userParameter.startsWith("gssCredential")) || 
							(userParameter.startsWith("traceFile")) || 
							(userParameter.startsWith("traceFileAppend")) || 
							(userParameter.startsWith("traceLevel")) || 
							(userParameter.startsWith("traceDirectory")))
							continue;
						userOptionalParameters = userOptionalParameters + userParameter + ";";
					}
					// The early return skips nothing, because the try block ends here. Any
					// exception during parsing stops it silently and leaves the parts parsed so
					// far.
					DB2ISeriesKerberosDriverUIContributor.this.setURLOptionalParameters(userOptionalParameters); return;
				}
			} catch (Exception e) {
			}
		}

		public String getPort() { return this.port; }

		public String getProperties()
		{
			return this.properties;
		}

		public boolean isDelegatedCredentialSpecified() {
			boolean isDelegatedCredentialSpecified = false;
			// Matches the key name anywhere in the parameter string, not only at the start of a
			// pair.
			if (this.properties.indexOf("gssCredential") >= 0) {
				isDelegatedCredentialSpecified = true;
			}
			return isDelegatedCredentialSpecified;
		}

		public String getDelegatedCredential() {
			String delegatedCredential = "";
			if (isDelegatedCredentialSpecified()) {
				// The value starts just after "gssCredential=" and runs to the next ';'. In
				// "gssCredential=c1;x=y;" that gives "c1". The first occurrence is used.
				int beginningIndex = this.properties.indexOf("gssCredential") + "gssCredential".length() + 1;
				int endingIndex = this.properties.indexOf(";", beginningIndex);
				delegatedCredential = this.properties.substring(beginningIndex, endingIndex);
			}
			return delegatedCredential;
		}

		public String getServerPrincipal() {
			String serverPrincipal = "";
			// Uses the last occurrence, so if the key appears twice, the later value wins. In
			// "kerberosServerPrincipal=svc/h;" the value is "svc/h".
			int principalIndex = this.properties.lastIndexOf("kerberosServerPrincipal");
			if (principalIndex < 0) {
				return serverPrincipal;
			}
			int beginningIndex = principalIndex + "kerberosServerPrincipal".length() + 1;
			int endingIndex = this.properties.indexOf(";", beginningIndex);
			serverPrincipal = this.properties.substring(beginningIndex, endingIndex);
			return serverPrincipal;
		}
	}

	/**
	 * Called from the parser with the user parameters it kept. updateURL reads them back through
	 * getURLOptionalParameters.
	 */
	public void setURLOptionalParameters(String connProp)
	{
		this.urlOptionalParameters = connProp;
	}

	public String getURLOptionalParameters()
	{
		return this.urlOptionalParameters;
	}
}
