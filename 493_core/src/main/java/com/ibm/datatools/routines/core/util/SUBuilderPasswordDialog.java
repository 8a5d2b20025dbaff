/*
 * Prompts for a user ID and password for a database connection, or lets the user pick the
 * connection's default user, and writes that choice back into the connection when OK is pressed.
 * The constructor records the connection and its current default-user flag. JFace then builds the
 * dialog area and after it the button bar. The checkbox and key listeners drive setDefaultCheck
 * and checkFields, which enable or disable the inputs and the OK button. Setters called before the
 * widgets exist only store state, which widget creation applies later. Callers read getCancelled,
 * getDefaultCheck, getUserName and getPassword after the dialog closes.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SUBuilderPasswordDialog extends Dialog {

	protected Button btnDefault;
	protected Button btnOK;
	protected Button btnCancel;
	    
	protected Label lblUser;
	protected Label lblPassword;
	
	protected Text txtUser;
	protected Text txtPassword;
	
	/**
	 * Mirrors the checkbox; when true the typed credentials are ignored on OK and never block it.
	 */
	protected boolean isUseDefault;
	/**
	 * Set to true by Cancel or by closing the window, and to false by OK.
	 */
	protected boolean cancelled;
	protected ConnectionInfo theConnection;
	
	protected String password;
	protected String userName;
	
	/**
	 * Holds the setEnableDefaultCheck value until btnDefault exists; createDialogArea then applies
	 * it to the checkbox.
	 */
	protected boolean allowDefaultUser;



    public SUBuilderPasswordDialog(ConnectionInfo connection) {
	    super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
	    allowDefaultUser = true;
	    theConnection    = connection;
	    isUseDefault     = com.ibm.datatools.routines.core.model.ModelUtil.isDefaultUser(connection);
	}

    /**
     * Every field is set before open() because configureShell and createDialogArea read
     * theConnection, isUseDefault and allowDefaultUser while the dialog is being built.
     */
    public SUBuilderPasswordDialog(Shell parent, ConnectionInfo connection) {
	    super(parent);
	    allowDefaultUser = true;
	    theConnection    = connection;
	    isUseDefault     = com.ibm.datatools.routines.core.model.ModelUtil.isDefaultUser(connection);
		this.open();
	}


	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setSize(320,160);
		newShell.setText(NLS.bind(RoutinesCoreMessages.UIDPWD_TITLE, new String[]{theConnection.getName()}));	
	}
	
        /** Creates the OK and Cancel buttons.
         */           
	protected void createButtonsForButtonBar(Composite parent) {
		btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	    btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	    // Called here rather than in createDialogArea because the button bar is built after the
	    // dialog area. At this point both the labels and btnOK exist, so checkFields can set the
	    // OK state.
	    setDefaultCheck(isUseDefault);	
	}

	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
				
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		
		GridData gdBtnDefault = new GridData();
		gdBtnDefault.horizontalSpan = 2;
		gdBtnDefault.grabExcessHorizontalSpace = true;
		gdBtnDefault.horizontalAlignment = SWT.FILL;
		
		btnDefault = new Button(composite, SWT.CHECK);
        btnDefault.setText(RoutinesCoreMessages.UIDPWD_DEFAULT);
        // Updates isUseDefault before calling setDefaultCheck, since that method only changes
        // widget state once the widgets exist.
        btnDefault.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                isUseDefault = btnDefault.getSelection();
                setDefaultCheck(isUseDefault);
            }
        });
        btnDefault.setLayoutData(gdBtnDefault);
        btnDefault.setEnabled(allowDefaultUser);
				
		GridData gdLblUser = new GridData();
		
        lblUser = new Label(composite,SWT.NONE);
        lblUser.setText(RoutinesCoreMessages.UIDPWD_USERID);
        lblUser.setLayoutData(gdLblUser);
		
        GridData gdTxtUser = new GridData(GridData.FILL_HORIZONTAL);    
        txtUser = new Text(composite,SWT.SINGLE | SWT.BORDER);
        txtUser.setLayoutData(gdTxtUser);
        // Rechecks after every key release so OK follows the field contents as the user types.
        txtUser.addKeyListener(new KeyAdapter() {
        	public void keyReleased(KeyEvent e) {
        	    checkFields();
        	}
        });
        
        GridData gdLblPassword = new GridData();
        
        lblPassword = new Label(composite,SWT.NONE);
        lblPassword.setText(RoutinesCoreMessages.UIDPWD_PASSWORD);
        lblPassword.setLayoutData(gdLblPassword);
		
        GridData gdTxtPassword = new GridData(GridData.FILL_HORIZONTAL);
        txtPassword = new Text(composite,SWT.SINGLE | SWT.BORDER);
        txtPassword.setLayoutData(gdTxtPassword);
        txtPassword.setEchoChar('*');
        txtPassword.addKeyListener(new KeyAdapter() {
        	public void keyReleased(KeyEvent e) {
        	    checkFields();
        	}
        });
        
        if (theConnection!=null) {
            ConnectionInfo ci = theConnection;
            // Setting the selection in code does not fire widgetSelected, so the field enablement
            // is left to setDefaultCheck from the button bar.
            btnDefault.setSelection(isUseDefault);
            IConnectionProfile profile = ci.getConnectionProfile();            
            String[] uidpwd = com.ibm.datatools.common.util.ConnectionProfileUtility.getUidPwd(profile);
            if (uidpwd[0]!=null) txtUser.setText(uidpwd[0]); 
            // The stored password is shown only when the connection does not use the default user;
            // otherwise the field is cleared.
            if((uidpwd[1]!=null)&&(!com.ibm.datatools.routines.core.model.ModelUtil.isDefaultUser(ci))) txtPassword.setText(uidpwd[1]); 
            else txtPassword.setText(""); //$NON-NLS-1$    
        }
        return composite;
	}
	
	public void okPressed() {
	    cancelled = false;
	    if (theConnection!=null) {
	    	// In default-user mode userName and password are not assigned, so getUserName and
	    	// getPassword stay null unless an earlier OK set them.
	    	if (isUseDefault) {
	    	    com.ibm.datatools.routines.core.model.ModelUtil.setDefaultUser(theConnection, true);
	    	} else {
	    		userName = txtUser.getText().trim();
			    password = txtPassword.getText().trim();
	        	com.ibm.datatools.routines.core.model.ModelUtil.setDefaultUser(theConnection, false);
	            theConnection.setUserName(getUserName());
	            theConnection.setPassword(getPassword());
	    	}
	    }
	    super.okPressed();
	}

	public void cancelPressed() {
	    cancelled = true;
	    super.cancelPressed();
	}

	protected void handleShellCloseEvent() {
	    cancelled = true;
	    super.handleShellCloseEvent();
	}
	

	protected void checkFields() {
	    // Example: with the default unchecked, a user of "db2" and an empty password disable OK
	    // and make Cancel the Enter-key button.
	    if (!isUseDefault && ((txtUser.getText().length() == 0) || (txtPassword.getText().length() == 0))) {
	    	btnOK.setEnabled(false);
			getShell().setDefaultButton(btnCancel);
	    } else {
	    	btnOK.setEnabled(true);
			getShell().setDefaultButton(btnOK);
	    }
	}
	
	/**
	 * Before the widgets exist this only records the state. Afterwards it updates enablement and
	 * the OK button but leaves isUseDefault unchanged.
	 */
	public void setDefaultCheck(boolean state) {
	    if (lblUser != null) {
	        lblUser.setEnabled(!state);
	        lblPassword.setEnabled(!state);
	        txtUser.setEnabled(!state);
	        txtPassword.setEnabled(!state);
	        checkFields();
	    } else {
	        isUseDefault = state;
	    }    
	}

	/**
	 * Applies the setting directly when the checkbox exists; otherwise it stores it for
	 * createDialogArea.
	 */
	public void setEnableDefaultCheck(boolean state) {
	    if (btnDefault != null) {
	        btnDefault.setEnabled(state);
	    } else {
	    	allowDefaultUser = state;
	    }    
	}

	public String getUserName() {
	    return userName;
	}
	
	public String getPassword() {
	    return password;
	}

	public boolean getCancelled() {
	    return cancelled;
	}

	public boolean getDefaultCheck() {
	    return isUseDefault;
	}
	
	public void setVisible(boolean b) {			
		// A false argument does nothing.
		if (b) open(); // hiding is not supported
	}
	
}
