package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Frame for entering the information for remote user identification
 * 
 */
public class RemoteUserIdentificationDialog extends Dialog  {

	// Fields in the remote user identification dialog.
	private static final String SERVER_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_SERVER_LABEL;
	private static final String USER_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USER_LABEL;
    private static final String PASSWORD = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PASSWORD_LABEL;
    
 // The header title of remote user identification dialog
	private static final String HEADER_TITLE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_IDENTIFICATION_LABEL;
	
	// Widgets
	private Text serverName;
	private Text userName;
	private Text password;
	
	// The text info for server name, user name and user password
	private String serverNameText, userNameText, passwordText;
	
	// Indicating the input is valid
	private boolean userName_ok = true, password_ok = false;
	
	/**
	 * Creates controls for modifying the information of user name and password and add listener for each control. 
	 * @param parentComposite
	 */
	private void createUserPasswordInformation(Composite parentComposite) {
        Composite composite = new Composite(parentComposite, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);
        composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
       
        Label label = new Label(composite,SWT.NULL);
   	    label.setText(SERVER_NAME);
        serverName = new Text(composite, SWT.SINGLE|SWT.READ_ONLY|SWT.BORDER);
        serverName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        if(serverNameText != null)
           serverName.setText(serverNameText);    
   	    
        label = new Label(composite,SWT.NULL);
   	    label.setText(USER_NAME);
        userName = new Text(composite, SWT.SINGLE|SWT.BORDER);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 250;
        userName.setLayoutData(gridData);
        // This pre-fills the user name only when the constructor received a non-blank value.
        if (getUserNameInformation()!=null) {
            userName.setText(getUserNameInformation());
        }        
        
        userName.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e){
            	setUserNameInformation(userName.getText());
				// Either edit re-checks both flags, so OK becomes enabled only when there is a
				// non-blank user name and a non-empty password.
				if (userName_ok && password_ok) {
					getButton(Window.OK).setEnabled(true);
				} else {
					getButton(Window.OK).setEnabled(false);
				}
            }
        });
        
        label = new Label(composite,SWT.NULL);
   	    label.setText(PASSWORD);
        password = new Text(composite, SWT.SINGLE|SWT.BORDER);
        password.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    	password.setEchoChar('*');
        
        password.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e){
			    setPasswordInformation(password.getText());
				if (userName_ok && password_ok) {
					getButton(Window.OK).setEnabled(true);
				} else {
					getButton(Window.OK).setEnabled(false);
				}
		    }
			
		});
	}
	
	/*
	 * (non-Javadoc)
	 * Set the title of the shell.
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(HEADER_TITLE);
    }
	
	/**
	 * This method creates a dialog area and then creates the
	 * user name and password information in it. 
	 */
	protected Control createDialogArea(Composite parent) {
        Composite parentComposite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
        gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        parentComposite.setLayout(gridLayout);

        GridData data = new GridData(GridData.FILL_BOTH);
        parentComposite.setLayoutData(data);
        
        // Create the user name and password information
        createUserPasswordInformation(parentComposite);
        
        return parentComposite;
	}
	
	/**
     * Constructor to create a dialog for the input of user name and password.
     */
    public RemoteUserIdentificationDialog(String remoteServerName, String userNameText) {
        // The parent shell is the active shell of the current display, so the constructor has to
        // run on the UI thread.
        super((Display.getCurrent()).getActiveShell());
        setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL);
    	setUserNameInformation(userNameText);
    	this.serverNameText = remoteServerName;
    }

    /**
     * userNameText accessor - get the value.
     * @return String
     */
    public String getUserNameInformation() {
    	return userNameText;
    }
    
    /**
     * userNameText mutator - set value.
     * @param userName
     */
    public void setUserNameInformation(String userName) {
       if (userName == null || userName.trim().length() == 0) {
    	   userName_ok=false;
       } else {
    	   userName_ok=true;
    	   // A user name is stored trimmed. Blank input marks it invalid and keeps the previous
    	   // value.
    	   userNameText = userName.trim();
       }
    }

    /**
     * passwordText accessor - get the value.
     * @return String
     */
    public String getPasswordInformation() {
    	return passwordText;
    }

    /**
     * passwordText mutator - set value.
     * @param password
     */
    public void setPasswordInformation(String password) {
       // The password is not trimmed, and spaces count as content. Only null or an empty string
       // makes it invalid, and in that case the previous passwordText is kept.
       if (password == null || password.length() == 0) {
    	   password_ok=false;
       } else {
    	   password_ok=true;
           this.passwordText = password;
       }
    }
    
    /**
     * Disable OK button.
     */
    public void disableOKButton() {
    	   
    	   // This works only after the button bar has been created, that is, once the dialog is
    	   // open or its contents exist.
    	   getButton(Window.OK).setEnabled(false);
    }
   
}
