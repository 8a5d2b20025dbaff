package com.ibm.dbtools.cme.core.ui.internal.wizards;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page that asks for the user ID and password of a connection that is not connected, and connects it
 * when the wizard leaves the page (getConnectionInfo). The connection is given as a connection profile or as
 * its connection info. Written for this build from its callers (the object migration wizards): the change
 * management UI plug-in that held it is in no part.
 */
public class DatabaseAuthenticationWizardPage extends WizardPage {

	private static final String USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	private static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$

	private IConnectionProfile profile;
	private ConnectionInfo connectionInfo;
	private Text userText;
	private Text passwordText;
	private Label profileLabel;

	public DatabaseAuthenticationWizardPage(String pageName) {
		super(pageName);
		setTitle("Connect to the Database"); //$NON-NLS-1$
		setDescription("Type the user ID and password of the connection."); //$NON-NLS-1$
	}

	public void setConnectionProfile(IConnectionProfile profile) {
		this.profile = profile;
		this.connectionInfo = null;
		refresh();
	}

	public void setConnectionInfo(ConnectionInfo info) {
		this.connectionInfo = info;
		this.profile = info == null ? null : info.getConnectionProfile();
		refresh();
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	public String getUserName() {
		return userText == null ? null : userText.getText();
	}

	public String getPassword() {
		return passwordText == null ? null : passwordText.getText();
	}

	/**
	 * Connects the profile with the user ID and password typed (stored in its base properties) if it is not
	 * connected, and gives its connection info; null when there is no profile or it does not connect.
	 */
	public ConnectionInfo getConnectionInfo() {
		if (profile == null) {
			return connectionInfo;
		}
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			Properties props = profile.getBaseProperties();
			if (userText != null) {
				props.setProperty(USER, userText.getText());
				props.setProperty(PASSWORD, passwordText.getText());
				profile.setBaseProperties(props);
			}
			IStatus status = profile.connectWithoutJob();
			if (status != null && !status.isOK()) {
				setErrorMessage(status.getMessage());
				return null;
			}
		}
		IManagedConnection managed = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managed != null && managed.getConnection() != null && managed.getConnection().getRawConnection() instanceof ConnectionInfo) {
			connectionInfo = (ConnectionInfo) managed.getConnection().getRawConnection();
		}
		return connectionInfo;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		profileLabel = new Label(composite, SWT.NONE);
		profileLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		new Label(composite, SWT.NONE).setText("User ID:"); //$NON-NLS-1$
		userText = new Text(composite, SWT.BORDER);
		userText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(composite, SWT.NONE).setText("Password:"); //$NON-NLS-1$
		passwordText = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		userText.addModifyListener(e -> setPageComplete(userText.getText().trim().length() > 0));
		setControl(composite);
		refresh();
	}

	private void refresh() {
		if (userText == null || userText.isDisposed()) {
			return;
		}
		profileLabel.setText(profile == null ? "" : "Connection: " + profile.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		String user = profile == null ? null : profile.getBaseProperties().getProperty(USER);
		userText.setText(user == null ? "" : user); //$NON-NLS-1$
		setPageComplete(userText.getText().trim().length() > 0);
	}
}
