package com.ibm.datatools.adm.explorer.db2.luw.ui.wizard;

import com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager;
import com.ibm.datatools.adm.explorer.db2.luw.ui.util.InstanceHelper;
import com.ibm.datatools.adm.explorer.ui.model.InstanceException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * The instance page of DB2 LUW: besides the instance's fields, a button that lists the DB2 instances of the host (as
 * its db2ilist command gives them, kept per host and login) and a button that tests the entered instance and port.
 */
public abstract class InstanceWizardPage extends com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage {
	private static final int PORT_TIMEOUT = 10000;

	protected InstanceHelper helper = new InstanceHelper();
	protected Button instanceNameButton;
	protected Button testConnectionButton;
	/** instance names found, by host and login */
	private final Map<String, String[]> instanceNamesCache = Collections.synchronizedMap(new HashMap<String, String[]>());

	protected InstanceWizardPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		testConnectionButton = new Button(fieldsComposite, SWT.PUSH);
		testConnectionButton.setText(IAManager.InstanceWizardPage_TestConnection);
		testConnectionButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 3, 1));
		testConnectionButton.addListener(SWT.Selection, e -> {
			if (verifyInformation()) {
				MessageDialog.openInformation(getShell(), IAManager.InstanceWizardPage_TestConnection, IAManager.InstanceWizardPage_TestConnectionSucceeded);
			}
		});
		determinePageCompletion();
	}

	@Override
	protected void createInstanceNameControls(Composite parent) {
		instanceNameButton = new Button(parent, SWT.PUSH);
		instanceNameButton.setText(IAManager.InstanceWizardPage_Browse);
		instanceNameButton.addListener(SWT.Selection, e -> {
			String hostname = getInstanceProperty(hostNameText);
			String username = getInstanceProperty(userNameText);
			String password = getInstanceProperty(passwordText);
			String[] cached = instanceNamesCache.get(cacheKey(hostname, username, password));
			if (cached != null) {
				setInstanceNames(cached);
			} else {
				new RetrieveInstanceNamesJob(this, hostname, username, password).schedule();
			}
		});
	}

	private static String cacheKey(String hostname, String username, String password) {
		return hostname + '\n' + username + '\n' + password;
	}

	/**
	 * Keeps the instance names found on a host with a login, and offers them in the instance name list.
	 */
	protected void updateCache(String hostname, String username, String password, String[] items) {
		instanceNamesCache.put(cacheKey(hostname, username, password), items);
		Display display = getShell() == null ? Display.getDefault() : getShell().getDisplay();
		display.asyncExec(() -> setInstanceNames(items));
	}

	private void setInstanceNames(String[] items) {
		if (instanceNameCombo != null && !instanceNameCombo.isDisposed()) {
			String current = instanceNameCombo.getText();
			instanceNameCombo.setItems(items);
			instanceNameCombo.setText(current.length() == 0 && items.length > 0 ? items[0] : current);
		}
	}

	/**
	 * @throws InstanceException when the entered instance is not among the host's DB2 instances
	 */
	protected void verifyInstance() throws InstanceException {
		String hostname = getInstanceProperty(hostNameText);
		String username = getInstanceProperty(userNameText);
		String password = getInstanceProperty(passwordText);
		List<String> instances;
		try {
			instances = helper.retrieveInstances(hostname, username, password);
		} catch (RuntimeException e) {
			throw new InstanceException(e);
		}
		instanceNamesCache.put(cacheKey(hostname, username, password), instances.toArray(new String[instances.size()]));
		if (!instances.contains(getInstanceProperty(instanceNameCombo))) {
			throw new InstanceException(IAManager.InstanceWizardPage_VerifyInstanceError);
		}
	}

	/**
	 * @throws InstanceException when the entered instance is not on the host or nothing listens on the entered port
	 */
	protected void verifyInstancePort() throws InstanceException {
		verifyInstance();
		String hostname = getInstanceProperty(hostNameText);
		String port = getInstanceProperty(portNumberText);
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(hostname, Integer.parseInt(port)), PORT_TIMEOUT);
		} catch (IOException | RuntimeException e) {
			throw new InstanceException(InstanceHelper.formatMessage(IAManager.InstanceWizardPage_PortNotReachable, new String[] { port, hostname }));
		}
	}

	/**
	 * Checks the entered instance (and port, where it is entered); a failure is shown to the user.
	 * 
	 * @return whether the instance was found
	 */
	protected boolean verifyInformation() {
		try {
			if (portNumberText != null && portNumberText.isEnabled()) {
				verifyInstancePort();
			} else {
				verifyInstance();
			}
			return true;
		} catch (InstanceException e) {
			String message = InstanceHelper.formatMessage(IAManager.AddInstanceWizard_InformationIncorrectMessage, new String[] { e.getLocalizedMessage() });
			new MessageDialog(getShell(), IAManager.AddInstanceWizard_InformationIncorrectTitle, null, message, MessageDialog.ERROR,
					new String[] { IDialogConstants.OK_LABEL }, 0).open();
			return false;
		}
	}

	/**
	 * Looks up the DB2 instances of a host in the background and offers them on the page.
	 */
	protected static class RetrieveInstanceNamesJob extends Job {
		protected final InstanceWizardPage page;
		protected final String hostname;
		protected final String username;
		protected final String password;
		protected volatile boolean canceled;

		public RetrieveInstanceNamesJob(InstanceWizardPage page, String hostname, String username, String password) {
			super(InstanceHelper.formatMessage(IAManager.InstanceWizardPage_RetrieveInstancesJob, new String[] { hostname }));
			this.page = page;
			this.hostname = hostname;
			this.username = username;
			this.password = password;
		}

		protected void updateCache(String hostname, String username, String password, String[] items) {
			page.updateCache(hostname, username, password, items);
		}

		protected void execute() throws InstanceException {
			try {
				List<String> list = page.helper.retrieveInstances(hostname, username, password);
				if (!canceled) {
					updateCache(hostname, username, password, list.toArray(new String[list.size()]));
				}
			} catch (RuntimeException e) {
				throw new InstanceException(e);
			}
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			try {
				execute();
				return Status.OK_STATUS;
			} catch (InstanceException e) {
				return new Status(IStatus.ERROR, "com.ibm.datatools.adm.explorer.db2.luw.ui", e.getLocalizedMessage(), e); //$NON-NLS-1$
			}
		}

		@Override
		protected void canceling() {
			canceled = true;
		}
	}
}
