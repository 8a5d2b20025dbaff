package com.ibm.datatools.adm.db2.luw.ui.internal.createdbNoProfile;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.wizard.AbstractCreateFirstDbWizardPage;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The DB2 LUW page of the new database wizard when no connection profile is at hand: the
 * instance to work on (its name, host, port, and the user and password to reach it). Each
 * change asks the subclass whether the page is complete; Validate checks that the instance's
 * host answers on its port.
 */
public abstract class AbstractCreateFirstDbDB2LUWWizardPage extends AbstractCreateFirstDbWizardPage {

	/** How long Validate waits for the instance's host, in milliseconds. */
	private static final int CONNECT_TIMEOUT = 5000;

	protected Text instanceNameText;
	protected Text hostNameText;
	protected Text portNumberText;
	protected Text userNameText;
	protected Text passwordText;
	protected Button validateCredentialsButton;

	protected AbstractCreateFirstDbDB2LUWWizardPage(String pageName) {
		super(pageName);
		setTitle(IAManager.FirstDatabaseWizardPage_Instance_ParametersGroup_Header);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		Group group = new Group(composite, SWT.NONE);
		group.setText(IAManager.FirstDatabaseWizardPage_Instance_ParametersGroup_Header);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		ModifyListener completion = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				determinePageCompletion();
			}
		};
		instanceNameText = field(group, IAManager.FirstDatabaseWizardPage_InstanceName, SWT.BORDER, completion);
		hostNameText = field(group, IAManager.FirstDatabaseWizardPage_HostName, SWT.BORDER, completion);
		portNumberText = field(group, IAManager.FirstDatabaseWizardPage_PortNumber, SWT.BORDER, completion);
		userNameText = field(group, IAManager.FirstDatabaseWizardPage_Username, SWT.BORDER, completion);
		passwordText = field(group, IAManager.FirstDatabaseWizardPage_Password, SWT.BORDER | SWT.PASSWORD, completion);

		validateCredentialsButton = new Button(composite, SWT.PUSH);
		validateCredentialsButton.setText(IAManager.FirstDatabaseWizardPage_ValidateCredentials);
		validateCredentialsButton.setEnabled(false);
		validateCredentialsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				validateCredentials();
			}
		});
		setControl(composite);
		setPageComplete(false);
	}

	private static Text field(Composite parent, String label, int style, ModifyListener listener) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, style);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(listener);
		return text;
	}

	/** Whether the text is a whole number (a port). */
	protected boolean isNumeric(String text) {
		if (text.length() == 0) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** Whether the instance's host answers on the port given; the answer is shown. */
	public boolean validateCredentials() {
		String host = hostNameText.getText().trim();
		boolean reached;
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, Integer.parseInt(portNumberText.getText().trim())), CONNECT_TIMEOUT);
			reached = true;
		} catch (IOException | IllegalArgumentException e) {
			reached = false;
		}
		if (reached) {
			MessageDialog.openInformation(getShell(), getTitle(), IAManager.FirstDatabaseWizardPage_ValidateCredentials_Success);
		} else {
			MessageDialog.openError(getShell(), getTitle(), IAManager.FirstDatabaseWizardPage_ValidateCredentials_Failure);
		}
		return reached;
	}
}
