/*
 * Shows a modal dialog that asks for a user name and password for a connection profile, optionally
 * with a database name shown above it, plus a save-password choice. Dialog builds the fields in
 * createDialogArea and then the OK and Cancel buttons in createButtonsForButtonBar. After that,
 * every edit or checkbox toggle runs verify, which copies the widget values into the fields and
 * enables OK only when both texts are non-blank. Callers open the dialog and then read
 * getUsername, getPassword and isSave. These return the last verified values, or null, null and
 * false if the user cancelled or closed the window.
 */
package com.ibm.datatools.dsoe.ui.project.connection;

import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;

import java.awt.Dimension;
import java.awt.Toolkit;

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
	 * These fields start as the constructor arguments, are overwritten by verify on every change,
	 * and are reset by cancel or close; the getters expose them.
	 */
	String databaseName;
	String profileName;
	String username;
	String password;
	boolean save;
	private Text txtUsername;
	private Text txtPassword;
	protected Button btnSavePassword;
	protected Button ok;
	protected Button cancle;

	
	/**
	 * Leaves databaseName null, so createDialogArea skips the database label.
	 */
	public ConnInputDialog(Shell shell,String profileName,String username,String password,boolean save){

		super(shell);
		
		this.profileName = profileName;
		this.username = username;			
		this.password = password;
		
		this.save = save;
	}
	
	public ConnInputDialog(Shell shell,String databaseName,String profileName,String username,String password,boolean save){

		super(shell);
		this.databaseName=databaseName;
		this.profileName = profileName;
		this.username = username;			
		this.password = password;
		
		this.save = save;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(ProjectUtil
				.createGrabBoth());
        
		//label for database name
		if(databaseName!=null){
		   Label dblabel= ProjectUtil.createLabel(composite,
		   ProjectMessages.CONNECTION_INPUT_DATABASE_LABEL+databaseName, SWT.LEFT);
		   GridData dbdata = new GridData(GridData.FILL_BOTH);
		   dblabel.setLayoutData(dbdata);
	   }
		
		
		// label for connection profile name
		Label label = ProjectUtil.createLabel(composite,
				ProjectMessages.CONNECTION_INPUT_CONN_PROFILE_LABEL + profileName, SWT.LEFT);
		GridData data = new GridData(GridData.FILL_BOTH);
		label.setLayoutData(data);
		
		// create a group for the connection properties in the class.
		Group panel = new Group(composite, SWT.NONE);
		panel.setText(ProjectMessages.CONNECTION_INPUT_CONNECTION_PROPERTIES_TEXT);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		panel.setLayout(layout);
		panel
				.setLayoutData(ProjectUtil.createGrabBoth());

		// label for username
		ProjectUtil.createLabel(panel, ProjectMessages.CONNECTION_INPUT_USERNAME_TEXT, 65);

		// text box for user name
		txtUsername = new Text(panel, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.minimumWidth = 200;
		txtUsername.setLayoutData(data);
		// The initial text is set before the listener is attached, so verify does not run yet; the
		// OK button does not exist until createButtonsForButtonBar runs after this method.
		txtUsername.setText(username); // put the user name back to the pane
		txtUsername.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verify();
			}
		});

		// label for password
		ProjectUtil.createLabel(panel, ProjectMessages.CONNECTION_INPUT_PASSWORD_TEXT, 1);

		// text box for password
		txtPassword = new Text(panel, SWT.BORDER | SWT.PASSWORD);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.minimumWidth = 200;
		txtPassword.setLayoutData(data);
		txtPassword.setText(password); // password
		txtPassword.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verify();
			}
		});

		// check box for to save password
		btnSavePassword = ProjectUtil
				.createButton(panel, ProjectMessages.CONNECTION_INPUT_SAVE_PASSWORD_TEXT, SWT.CHECK);
		data = new GridData();
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.BEGINNING;
		btnSavePassword.setLayoutData(data);
		btnSavePassword.setSelection(save);
		btnSavePassword.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				verify();
			}
		});
		

		// spacer
		ProjectUtil.createSpacer(composite, 1, 1);

		// Ties the dialog shell to a help context ID, so the workbench help key opens the matching
		// help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),
				"com.ibm.datatools.dsoe.ui.connect_database");
		
		return composite;
	}

	/*
	 * (non-JavaDoc) Method declared on Dialog.
	 */
	protected void createButtonsForButtonBar(Composite parent) {

	
		// OK is the default button, so Enter triggers it, but only while verify has it enabled.
		ok = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		cancle= createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// Sets the initial OK state from the prefilled values; for example, an empty preset
		// password leaves OK disabled from the start.
		verify();
	}

	/**
	 * Values are trimmed before the check and stored trimmed, so a user name of "  bob " is
	 * returned as "bob", and a password of only spaces counts as empty. Cancel stays enabled in
	 * both branches.
	 */
	public void verify() {
		username = txtUsername.getText().trim();
		password = txtPassword.getText().trim();
		save = btnSavePassword.getSelection();
		if (username.equals("") || password.equals("")) {
			ok.setEnabled(false);
			cancle.setEnabled(true);
		}
		else{
			ok.setEnabled(true);
			cancle.setEnabled(true);
		}
	}
	@Override
	protected void okPressed() {

		// The fields keep whatever verify last captured, which is what the getters return after
		// OK.
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {

		// Null values tell the caller that no credentials were given; getUsername and getPassword
		// return null after this.
		username = null;
		password = null;
		save = false;
		super.cancelPressed();
	}	
	
	@Override
	protected void handleShellCloseEvent() {

		// Closing with Escape or the close box clears the values the same way as Cancel.
		username = null;
		password = null;
		save = false;
		super.handleShellCloseEvent();
	}

	@Override
	protected void configureShell(Shell shell) {

		super.configureShell(shell);

		shell.setText(ProjectMessages.CONNECTION_INPUT_DIALOG_TITLE_TEXT);
		int[] pixel = getSystemResolution();
		//location the Dialog window in the center the of the screen
		shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
	}
	
	//get system resolution
	public int[] getSystemResolution() {
		// Reads the screen size in pixels through AWT, not SWT, and returns it as {width, height}.
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		int[] res = new int[2];
		res[0] = dimension.width;
		res[1] = dimension.height;

		return res;
	}
	
	public String getUsername() {
		return this.username;
	}
	
	public String getPassword() {
		return this.password;
	}
	
	public boolean isSave() {
		return this.save;
	}


}
