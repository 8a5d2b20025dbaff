package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page that describes a new DB2 for Linux, UNIX and Windows connection (name, database, host, port,
 * user ID, password, version): the wizard creates its connection profile from getConnectionName,
 * getConnectionProfileID and getProperties (the data tools connection properties). Written for this build from
 * its callers (the migrate objects and migrate data wizards): the part does not hold it.
 */
public class NewDatabaseConnnectionPage extends WizardPage {

	/** The data tools' DB2 for LUW connection profile. */
	public static final String DB2_LUW_PROFILE_ID = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$
	private static final String DB = "org.eclipse.datatools.connectivity.db."; //$NON-NLS-1$
	private static final String[] VERSIONS = { "V10.5", "V10.1", "V9.7", "V9.5" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private Text nameText, databaseText, hostText, portText, userText, passwordText;
	private Combo versionCombo;
	private String name = "", database = "", host = "localhost", port = "50000", user = "", password = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	private String version = VERSIONS[0];

	public NewDatabaseConnnectionPage() {
		super("NewDatabaseConnnectionPage"); //$NON-NLS-1$
		setTitle(IAManager.NewDatabaseConnnectionWizardPage_NewConnection);
		setPageComplete(false);
	}

	public String getConnectionName() {
		return name;
	}

	public String getConnectionProfileID() {
		return DB2_LUW_PROFILE_ID;
	}

	/** The data tools properties of the connection described: vendor, version, database, URL, user, password, driver. */
	public Properties getProperties() {
		Properties props = new Properties();
		props.setProperty(DB + "vendor", "DB2 UDB"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty(DB + "version", version); //$NON-NLS-1$
		props.setProperty(DB + "databaseName", database); //$NON-NLS-1$
		props.setProperty(DB + "URL", getURL()); //$NON-NLS-1$
		props.setProperty(DB + "username", user); //$NON-NLS-1$
		props.setProperty(DB + "password", password); //$NON-NLS-1$
		props.setProperty(DB + "savePWD", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		props.setProperty(DB + "driverClass", "com.ibm.db2.jcc.DB2Driver"); //$NON-NLS-1$ //$NON-NLS-2$
		return props;
	}

	public String getURL() {
		return "jdbc:db2://" + host + ":" + port + "/" + database; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		nameText = field(composite, "Connection name:", name, SWT.BORDER); //$NON-NLS-1$
		databaseText = field(composite, "Database:", database, SWT.BORDER); //$NON-NLS-1$
		hostText = field(composite, "Host:", host, SWT.BORDER); //$NON-NLS-1$
		portText = field(composite, "Port:", port, SWT.BORDER); //$NON-NLS-1$
		userText = field(composite, "User ID:", user, SWT.BORDER); //$NON-NLS-1$
		passwordText = field(composite, "Password:", password, SWT.BORDER | SWT.PASSWORD); //$NON-NLS-1$
		new Label(composite, SWT.NONE).setText("Version:"); //$NON-NLS-1$
		versionCombo = new Combo(composite, SWT.READ_ONLY);
		versionCombo.setItems(VERSIONS);
		versionCombo.select(0);
		versionCombo.addModifyListener(e -> validate());
		setControl(composite);
		validate();
	}

	private Text field(Composite composite, String label, String value, int style) {
		new Label(composite, SWT.NONE).setText(label);
		Text text = new Text(composite, style);
		text.setText(value);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(e -> validate());
		return text;
	}

	private void validate() {
		if (versionCombo == null) {
			return;
		}
		name = nameText.getText().trim();
		database = databaseText.getText().trim();
		host = hostText.getText().trim();
		port = portText.getText().trim();
		user = userText.getText().trim();
		password = passwordText.getText();
		version = versionCombo.getText();
		String error = null;
		if (name.length() == 0) {
			error = "Type a connection name."; //$NON-NLS-1$
		} else if (ProfileManager.getInstance().getProfileByName(name) != null) {
			error = "A connection of this name exists."; //$NON-NLS-1$
		} else if (database.length() == 0 || host.length() == 0) {
			error = "Type the database and its host."; //$NON-NLS-1$
		} else if (!port.matches("\\d+")) { //$NON-NLS-1$
			error = "The port is a number."; //$NON-NLS-1$
		}
		setErrorMessage(error);
		setPageComplete(error == null);
	}
}
