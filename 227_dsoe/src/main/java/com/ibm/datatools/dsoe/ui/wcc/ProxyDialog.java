/*
 * Modal dialog that edits FTP proxy settings held in a Properties object supplied by the caller.
 * The fields are filled from the FTP_PROXY_* keys when the dialog area is built. Every text edit
 * or checkbox toggle re-runs checkInputValidate to enable or disable OK. Only okPressed writes the
 * values back into the same Properties instance, so Cancel leaves it untouched.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProxyDialog extends Dialog {

	Button usingProxy;
	Text ip;
	Text port;
	Text user;
	Text password;
	/**
	 * Shared with the caller and changed in place by okPressed. All five FTP_PROXY_* keys must
	 * already be present, because their values are passed straight to setText and equals.
	 */
	private Properties ftpProperties;

	public ProxyDialog(Shell parentShell, Properties ftpProperties) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.ftpProperties = ftpProperties;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY);
		// Fixed initial size of 420 by 180 pixels; the RESIZE style set in the constructor still
		// lets the user enlarge it.
		shell.setSize(420, 180);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// FillLayout makes the inner grid fill the whole dialog area.
		composite.setLayout(new FillLayout());
		Composite inner = createComposite(composite);
		applyDialogFont(composite);
		return inner;
	}

	protected void okPressed() {
		// The checkbox state is stored as the string YES or NO, the same form that createComposite
		// compares against when the dialog is reopened.
		if (usingProxy.getSelection()) {
			ftpProperties.put("FTP_PROXY_ENABLE", "YES");
		}
		else {
			ftpProperties.put("FTP_PROXY_ENABLE", "NO");
		}
		// Values are trimmed before they are stored, matching the trimmed comparisons in
		// checkInputValidate.
		ftpProperties.put("FTP_PROXY_ADDRESS", ip.getText().trim());
		ftpProperties.put("FTP_PROXY_PORT", port.getText().trim());
		ftpProperties.put("FTP_PROXY_USER", user.getText().trim());
		ftpProperties.put("FTP_PROXY_PWD", password.getText().trim());
		super.okPressed();
	}

	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Four columns hold two label and field pairs per row: address and port on one row, user
		// and password on the next. The description and the checkbox span all four columns.
		layout.numColumns = 4;
		top.setLayout(layout);
		GridData data;

		Label label = new Label(top, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 4;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_DESC);

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_ADDRESS);
		data = new GridData(GridData.FILL_HORIZONTAL);
		ip = new Text(top, SWT.BORDER);
		ip.setLayoutData(data);
		ip.setText(ftpProperties.getProperty("FTP_PROXY_ADDRESS"));
		ip.setToolTipText(OSCUIMessages.SERVICESQL_PROXY_ADDRESS_TOOLTIP);
		ip.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The OK button is created after the dialog area, so the null check covers any
				// modification that happens before the button bar exists.
				if (getButton(IDialogConstants.OK_ID) != null) {
					getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_PORT);
		port = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		port.setLayoutData(data);
		port.setText(ftpProperties.getProperty("FTP_PROXY_PORT"));
		port.setToolTipText(OSCUIMessages.SERVICESQL_PROXY_PORT_TOOLTIP);
		port.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (getButton(IDialogConstants.OK_ID) != null) {
					getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_USER);
		user = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		user.setLayoutData(data);
		user.setText(ftpProperties.getProperty("FTP_PROXY_USER"));
		user.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (getButton(IDialogConstants.OK_ID) != null) {
					getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_PASSWORD);
		// The PASSWORD style masks the typed characters.
		password = new Text(top, SWT.PASSWORD | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		password.setLayoutData(data);
		password.setText(ftpProperties.getProperty("FTP_PROXY_PWD"));
		password.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (getButton(IDialogConstants.OK_ID) != null) {
					getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			}
		});
		usingProxy = new Button(top, SWT.CHECK);
		data = new GridData();
		data.horizontalSpan = 4;
		usingProxy.setLayoutData(data);
		usingProxy.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_ENABLE);
		// Only the exact string YES selects the checkbox; any other value leaves it cleared.
		if (ftpProperties.getProperty("FTP_PROXY_ENABLE").equals("YES")) {
			usingProxy.setSelection(true);
		}
		usingProxy.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (getButton(IDialogConstants.OK_ID) != null) {
					getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			}
		});
		return top;
	}

	/**
	 * Returns true whenever the checkbox is cleared, whatever the fields hold. Example: checkbox
	 * set, address filled, port 21, user filled and password empty gives false; filling the
	 * password too gives true, and clearing both user and password also gives true.
	 */
	private boolean checkInputValidate() {
		// with the proxy enabled, address and port are required; user and password must be given together
		if ((usingProxy.getSelection()) && (!usingProxy.getSelection() || ip.getText().trim().equals("")
				|| ip.getText().trim().equals("") || port.getText().trim().equals("")
				|| ((!user.getText().trim().equals("") || !password.getText().trim().equals(""))
						&& ((user.getText().trim().equals("")) || (password.getText().trim()
								.equals(""))))))
			return false;
		else
			return true;
	}

}
