/*
 * A modal, resizable dialog for editing FTP proxy settings kept in a Properties object that the
 * caller supplies. createComposite fills the address, port, user and password fields and the
 * enable checkbox from the five FTP_PROXY_* keys. Each control's listener re-checks the input and
 * enables or disables OK. okPressed writes the trimmed field values, plus YES or NO for the
 * checkbox, back into the same Properties object before closing, so the caller reads the result
 * from the object it passed in.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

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
	 * Shared with the caller: read when the dialog opens and written on OK. It must already hold
	 * all five FTP_PROXY_* keys, since a missing key passes null to setText or equals.
	 */
	private Properties ftpProperties;

	public ProxyDialog(Shell parentShell, Properties ftpProperties) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE) ;
		this.ftpProperties = ftpProperties;		
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY);
		// Fixed starting size; the RESIZE style still lets the user change it.
		shell.setSize(420, 180);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());

		Composite composite = createComposite(container);

		applyDialogFont(container);

		return composite;
	}

	/**
	 * Values are written only on OK; Cancel leaves ftpProperties untouched. Every value is
	 * trimmed, so a password with leading or trailing spaces is stored without them.
	 */
	protected void okPressed() {
		if (usingProxy.getSelection()) {
			ftpProperties.put("FTP_PROXY_ENABLE", "YES");
		} else {
			ftpProperties.put("FTP_PROXY_ENABLE", "NO");
		}
		ftpProperties.put("FTP_PROXY_ADDRESS", ip.getText().trim());
		ftpProperties.put("FTP_PROXY_PORT", port.getText().trim());
		ftpProperties.put("FTP_PROXY_USER", user.getText().trim());
		ftpProperties.put("FTP_PROXY_PWD", password.getText().trim());

		super.okPressed();
	}

	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns= 4;
		top.setLayout(layout);	

		Label label = new Label(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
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
				// The OK button is created after the dialog area, so getButton can return null
				// during setup; the check avoids touching it then.
				if (ProxyDialog.this.getButton(IDialogConstants.OK_ID) != null)
					ProxyDialog.this.getButton(IDialogConstants.OK_ID)
					.setEnabled(checkInputValidate());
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
				if (ProxyDialog.this.getButton(IDialogConstants.OK_ID) != null)
					ProxyDialog.this.getButton(IDialogConstants.OK_ID)
					.setEnabled(checkInputValidate());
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
				if (ProxyDialog.this.getButton(IDialogConstants.OK_ID) != null)
					ProxyDialog.this.getButton(IDialogConstants.OK_ID)
					.setEnabled(checkInputValidate());
			}
		});
		
		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_PASSWORD);

		password = new Text(top, SWT.BORDER | SWT.PASSWORD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		password.setLayoutData(data);
		password.setText(ftpProperties.getProperty("FTP_PROXY_PWD"));
		password.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (ProxyDialog.this.getButton(IDialogConstants.OK_ID) != null)
					ProxyDialog.this.getButton(IDialogConstants.OK_ID)
					.setEnabled(checkInputValidate());
			}
		});
	
		usingProxy = new Button(top, SWT.CHECK);
		data = new GridData();
		data.horizontalSpan = 4;
		usingProxy.setLayoutData(data);
		usingProxy.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_ENABLE);
		// Any value other than exactly YES leaves the box unchecked.
		if (ftpProperties.getProperty("FTP_PROXY_ENABLE").equals("YES")) {
			usingProxy.setSelection(true);
		}
		usingProxy.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (ProxyDialog.this.getButton(IDialogConstants.OK_ID) != null)
					ProxyDialog.this.getButton(IDialogConstants.OK_ID)
					.setEnabled(checkInputValidate());
			}
		});

		return top;
	}

	/**
	 * With the proxy disabled, any input is accepted. When it is enabled, address and port must be
	 * non-blank, and user and password must be both filled or both blank; e.g. a filled user with
	 * a blank password gives false.
	 */
	private boolean checkInputValidate(){
		if (usingProxy.getSelection()) {
			if (usingProxy.getSelection() 
					&& !ip.getText().trim().equals("")
					&& !ip.getText().trim().equals("")
					&& !port.getText().trim().equals("")
					&& (!user.getText().trim().equals("") 
							&& !password.getText().trim().equals("")
							|| user.getText().trim().equals("") 
							&& password.getText().trim().equals(""))
			) 
				return true;
			else
				return false;
		}
		return true;

	}
}
