/*
 * Shows a modal dialog that asks for a user name and password for a named connection profile, with
 * a check box for saving the password. Every edit or check-box change runs verify, which copies
 * the trimmed field text into the fields the getters return and enables OK only when both are
 * non-empty. Cancel and closing the window reset those values to null and false, so a caller reads
 * the getters after open returns to learn what was entered.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConnInputDialog extends Dialog {
	
	/**
	 * Start as the constructor's values; from the first verify on, they hold the latest trimmed
	 * input.
	 */
	String profileName;
	String username;
	String password;
	boolean save;  
	
	private Text txtUsername;
	private Text txtPassword;
	private Button btnSavePassword;
	
	private Button ok;
	private Button cancle;
	
	public ConnInputDialog(String profileName, String username,
			String password, boolean save) {
		super(GUIUtil.getShell());
		this.profileName = profileName;
		this.username = username;
		this.password = password;
		this.save = save;
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(GUIUtil.createGrabBoth());
		
		Label label = GUIUtil.createLabel(composite, OSCUIMessages.CONNECTION_INPUT_CONNECT_TO_TEXT + profileName, SWT.LEFT);
		GridData data = new GridData(GridData.FILL_BOTH);
		label.setLayoutData(data);
		
		Group panel; 
		GridLayout layout;
		
		panel = new Group(composite, SWT.NONE);
		panel.setText(OSCUIMessages.CONNECTION_INPUT_CONNECTION_PROPERTIES_TEXT);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		panel.setLayout(layout);
		panel.setLayoutData(GUIUtil.createGrabBoth());
		
		GUIUtil.createLabel(panel, OSCUIMessages.CONNECTION_INPUT_USERNAME_TEXT, 1);
		txtUsername = new Text(panel, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = 4;
		data.minimumWidth = 200;
 
		txtUsername.setLayoutData(data);
		// The text is set before the listener is added, so verify does not run here; the OK and
		// Cancel buttons are only created later in createButtonsForButtonBar, and verify would
		// find them null.
		txtUsername.setText(username);
		txtUsername.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				verify();
			}});
		
		GUIUtil.createLabel(panel, OSCUIMessages.CONNECTION_INPUT_PASSWORD_TEXT, 1);
		txtPassword = new Text(panel, SWT.PASSWORD | SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = 4;
		data.minimumWidth = 200;
		txtPassword.setLayoutData(data);
		txtPassword.setText(password);
		txtPassword.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				verify();
			}});
		
		btnSavePassword = GUIUtil.createButton(panel,OSCUIMessages.CONNECTION_INPUT_SAVE_PASSWORD_TEXT, null, SWT.CHECK);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = 1;
		btnSavePassword.setLayoutData(data);
		btnSavePassword.setSelection(save);
		btnSavePassword.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				verify();
			}});
		GUIUtil.createSpacer(composite, 1);
		
		//set the help document to this dialog
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),"com.ibm.datatools.dsoe.ui.connect_database");
		return composite;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		ok = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		cancle = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// The first check runs once both buttons exist, so a profile with an empty user name or
		// password opens with OK disabled.
		verify();
	}
	
	public void verify() {
		this.username = txtUsername.getText().trim();
		this.password = txtPassword.getText().trim();
		this.save = btnSavePassword.getSelection();
		// Compares the trimmed values, so a password of three spaces becomes "" and keeps OK
		// disabled; Cancel stays enabled either way.
		if (username.equals("") || password.equals(""))
		{
			ok.setEnabled(false);
			cancle.setEnabled(true);
		}
		else
		{
			ok.setEnabled(true);
			cancle.setEnabled(true);
		}
	}
	
	protected void okPressed() {
		// The values kept are those left by the last verify, which ran on every edit.
		super.okPressed();
	}
	
	protected void cancelPressed() {
		// Cleared so getUsername and getPassword return null and isSave false after a cancel.
		username = null;
		password = null;
		save = false;
		super.cancelPressed();
	}
	
	protected void handleShellCloseEvent() {
		// Closing with Escape or the close box clears the values the same way as Cancel.
		username = null;
		password = null;
		save = false;
		super.handleShellCloseEvent();
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CONNECTION_INPUT_DIALOG_TITLE_TEXT);
		// Half the screen size minus the shell's current bounds origin; a 1920 by 1080 screen with
		// bounds at 0,0 gives 960,540.
		int[] pixel = GUIUtil.getSystemResolution();
		shell.setLocation(pixel[0]/2-shell.getBounds().x, pixel[1]/2-shell.getBounds().y);
	}
	
	
	/**
	 * Meaningful after open returns; null after a cancel or close.
	 */
	public String getUsername() {
		return username;
	}
	public String getPassword() {
		return password;
	}
	public boolean isSave() {
		return save;
	}
}
