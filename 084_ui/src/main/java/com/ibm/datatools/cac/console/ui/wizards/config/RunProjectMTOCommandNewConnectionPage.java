package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.wizards.connection.NewConnectionWizardPage;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

import org.eclipse.jface.wizard.IWizard;

/**
 * The page of Run MTO Commands (from a project's MTO file) that makes a new operator connection
 * to the data server the commands go to: the new connection page of the console, in this
 * wizard, which connects it, saves it and adds it to the Console Explorer once connected.
 */
public class RunProjectMTOCommandNewConnectionPage extends NewConnectionWizardPage {

	/** The connection values last saved (those of the connection kept). */
	private String savedName, savedHost, savedPort, savedUser;

	public RunProjectMTOCommandNewConnectionPage(IWizard wizard) {
		super(wizard);
	}

	/** The commands page follows; the wizard checks the fields on finish. */
	public boolean canFlipToNextPage() {
		return true;
	}

	/** The connection this page made, or null before it made one. */
	public OperatorInfo getOperatorInfo() {
		return getConnectionInfo();
	}

	/**
	 * Whether the fields differ from the connection made (its name, host, port or user), so that
	 * a connection that failed is made anew; always before one is made.
	 */
	public boolean isPropertiesChanged() {
		OperatorInfo info = getConnectionInfo();
		if (info == null) {
			return true;
		}
		String name = savedName != null ? savedName : info.getName();
		String host = savedHost != null ? savedHost : info.getAddress();
		String port = savedPort != null ? savedPort : info.getPort();
		String user = savedUser != null ? savedUser : info.getUser();
		return !nameText.getText().trim().equals(name) || !hostText.getText().trim().equals(host)
				|| !portText.getText().trim().equals(port) || !userText.getText().trim().equalsIgnoreCase(user == null ? "" : user.trim()); //$NON-NLS-1$
	}

	public void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
	}

	/** The connection kept as connected: its values are those of the fields now. */
	public void saveConnection() {
		savedName = nameText.getText().trim();
		savedHost = hostText.getText().trim();
		savedPort = portText.getText().trim();
		savedUser = userText.getText().trim().toUpperCase();
	}

	/** The fields written into the connection (its server told of them). */
	public void setOperatorInformation() {
		OperatorInfo info = getConnectionInfo();
		if (info == null) {
			return;
		}
		info.setName(nameText.getText().trim());
		info.setAddress(hostText.getText().trim());
		info.setPort(portText.getText().trim());
		info.setUser(userText.getText().trim().toUpperCase());
		info.setPassword(passwordText.getText().trim());
		info.setSavePassword(savePassword.getSelection());
		if (info.getServer() != null) {
			info.getServer().updateOperatorInfo(info);
		}
	}
}
