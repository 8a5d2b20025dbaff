/*
 * Lets the user edit an existing operator connection. createControl builds three groups of fields,
 * fills them from the OperatorInfo, and records the original name, host and port. Every edit calls
 * dialogChanged, which sets a warning, an error or no message and marks the page complete only in
 * the last case. Leaving the host or port field with a changed value runs validateHostPort to look
 * for another connection at the same host and port. setOperatorInformation copies the fields back
 * into the same OperatorInfo, so it needs the controls from createControl to exist first.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the edit connection wizard.
 */
public class EditConnectionPage extends WizardPage 
{
    private Text nameText;
    private Text hostText;
    private Text portText;
    private Text userText;
    private Text passwordText;
    private Button savePassword;
    /**
     * True while the trimmed name matches origName ignoring case, so the connection's own name
     * never counts as a duplicate. When it is false, dialogChanged asks OperatorManager whether
     * the name is taken.
     */
    private boolean validName = true;
    private OperatorInfo operatorInfo;
    /**
     * Set in createControl; the listeners compare against these with equalsIgnoreCase, so a change
     * of case alone counts as unchanged.
     */
    private String origName;
    private String origHost;
    private String origPort;
    
	/**
	 * Constructor for EditConnectionPage.
	 */
	public EditConnectionPage(EditConnectionWizard wizard, 
                              OperatorInfo operatorInfo) 
	{
		super("NewConnectionPage");
		setTitle(Messages.ConnectionPage_0);
		setDescription(Messages.ConnectionPage_1);
        // The wizard argument is not stored; only operatorInfo is kept, and it is both read here
        // and written by setOperatorInformation.
        this.operatorInfo = operatorInfo;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 9;
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
        Group group = new Group (container, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        gl.verticalSpacing = 9;
        group.setLayout(gl);
        group.setLayoutData(gd);
        group.setText(Messages.ConnectionPage_2);
        group.setFont(parent.getFont());
        
        Label label;
        label = new Label(group, SWT.NULL);
        label.setText(Messages.ConnectionPage_3);
		nameText = new Text(group, SWT.BORDER | SWT.SINGLE);
        // Name and host are limited to 32 characters; port and user have no limit.
        nameText.setTextLimit(32);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		nameText.setLayoutData(gd);
        nameText.setText(operatorInfo.getName());
        origName = operatorInfo.getName();
		nameText.addModifyListener(new ModifyListener() 
        {
			public void modifyText(ModifyEvent e) 
            {
                // Example: changing "Prod" to " prod " trims and matches ignoring case, so
                // validName stays true and no duplicate lookup runs.
                if (nameText.getText().trim().equalsIgnoreCase(origName))
                    validName = true;
                else
                    validName = false;
				dialogChanged();
			}
		});

        group = new Group (container, SWT.NONE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gl = new GridLayout();
        gl.numColumns = 2;
        gl.verticalSpacing = 9;
        group.setLayout(gl);
        group.setLayoutData(gd);
        group.setText(Messages.ConnectionPage_4);
        group.setFont(parent.getFont());

        label = new Label(group, SWT.NULL);
        label.setText(Messages.ConnectionPage_5);
		hostText = new Text(group, SWT.BORDER | SWT.SINGLE);
        hostText.setTextLimit(32);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		hostText.setLayoutData(gd);
        hostText.setText(operatorInfo.getAddress());
        // Stored in upper case to match the upper-cased host that validateHostPort looks up; the
        // focus check ignores case anyway.
        origHost = operatorInfo.getAddress().toUpperCase();
		hostText.addModifyListener(new ModifyListener() 
        {
			public void modifyText(ModifyEvent e) 
            {
				dialogChanged();
			}
		});
        hostText.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
            }
            
            public void focusLost(FocusEvent e)
            {
                // Skipped when the host is unchanged, so the connection is not reported as
                // clashing with itself. An error set here can be replaced by the next
                // dialogChanged on any edit.
                if (!hostText.getText().trim().equalsIgnoreCase(origHost))
                    validateHostPort();
            }
        });
        
        label = new Label(group, SWT.NULL);
        label.setText(Messages.ConnectionPage_6);
		portText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		portText.setLayoutData(gd);
        portText.setText(operatorInfo.getPort());
        origPort = operatorInfo.getPort();
		portText.addModifyListener(new ModifyListener() 
        {
			public void modifyText(ModifyEvent e) 
            {
				dialogChanged();
			}
		});
        portText.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
            }
            
            public void focusLost(FocusEvent e)
            {
                if (!portText.getText().trim().equalsIgnoreCase(origPort))
                    validateHostPort();
            }
        });
        
        group = new Group (container, SWT.NONE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gl = new GridLayout();
        gl.numColumns = 2;
        gl.verticalSpacing = 9;
        group.setLayout(gl);
        group.setLayoutData(gd);
        group.setText(Messages.ConnectionPage_7);
        group.setFont(parent.getFont());
        
        label = new Label(group, SWT.NULL);
        label.setText(Messages.ConnectionPage_8);
        userText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		userText.setLayoutData(gd);
        userText.setText(operatorInfo.getUser());
        userText.addModifyListener(new ModifyListener() 
        {
			public void modifyText(ModifyEvent e) 
            {
				dialogChanged();
			}
		});

        label = new Label(group, SWT.NULL);
        label.setText(Messages.ConnectionPage_9);
        passwordText = new Text(group, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData(gd);
        // The field starts empty when the password was not saved; setOperatorInformation then
        // stores eight blanks unless one is typed.
        if (operatorInfo.isSavePassword())
             passwordText.setText(operatorInfo.getPassword());
        passwordText.addModifyListener(new ModifyListener() 
        {
			public void modifyText(ModifyEvent e) 
            {
				dialogChanged();
			}
		});
        
        savePassword = new Button(group, SWT.CHECK);
		savePassword.setText(Messages.ConnectionPage_10);
		savePassword.setSelection(operatorInfo.isSavePassword());
        
		// Focus goes to the name field after all fields are filled, so these initial setText calls
		// come before the listeners' effects matter.
		nameText.setFocus();
		setControl(container);
	}

	/**
	 * Validates the fields and updates the page message.
	 */
	private void dialogChanged() {
		// Checks run in order and stop at the first problem: empty name, duplicate name, then
		// empty host, port and user. Password is never checked.
		if (nameText.getText().trim().length() == 0) 
        {
			updateWarning(Messages.ConnectionPage_11);
			return;
		}
        if (!validName)
        {
            // Once a changed name is found free, validName is set true so later edits to other
            // fields skip the lookup; editing the name again resets it.
            if (OperatorManager.INSTANCE.isOperatorInfoExists (
                                             nameText.getText().trim()))
            {
                updateError(Messages.ConnectionPage_12);
                return;
            }
            else
                validName = true;
        }
		if (hostText.getText().trim().length() == 0) 
        {
			updateWarning(Messages.ConnectionPage_13);
        }
        else if (portText.getText().trim().length() == 0) 
        {
			updateWarning(Messages.ConnectionPage_14);
        }
        else if (userText.getText().trim().length() == 0) 
        {
			updateWarning(Messages.ConnectionPage_15);
        }
        else
        {
            updateMessage(null);
        }
	}
    
    private void validateHostPort ()
    {
        // Returns without changing the message when host or port is empty, leaving whatever
        // dialogChanged set.
        String host = hostText.getText().trim().toUpperCase();
        if (host.length() == 0)
            return;
           
        String port = portText.getText().trim();
        if (port.length() == 0)
            return;
        
        String serverName = OperatorManager.INSTANCE.getHostPortName (host, 
                                                                      port);
        // A non-null name means another connection already uses this host and port; the error also
        // marks the page incomplete.
        if (serverName != null)
            updateError(NLS.bind(Messages.NewConnectionPage_0, 
                        new Object[] { serverName }));
    }

    private void updateMessage(String message) 
    {
        setMessage(message);
        setErrorMessage(null);
        // All three update methods mark the page complete only when message is null, and only
        // dialogChanged's final branch passes null, so any warning or error blocks finishing.
        setPageComplete(message == null);
    }

    private void updateWarning(String message) 
    {
        setMessage(message, IMessageProvider.WARNING);
        setErrorMessage(null);
        setPageComplete(message == null);
    }
    
    private void updateError(String message) 
    {
        setErrorMessage(message);
        setMessage(null);
        setPageComplete(message == null);
    }
    
    public void setOperatorInformation() 
    {
        //Pad user and password to 8 characters.
        String paddedUID = userText.getText().trim() + "        ";
        // Example: user "bob" becomes "bob" plus eight blanks, then is cut to "bob" plus five
        // blanks (8 characters). Longer values are cut, so "longusername" becomes "longuser".
        paddedUID = paddedUID.substring(0, 8);
        // The password is padded and cut to 8 characters the same way as the user.
        String paddedPwd = passwordText.getText().trim() + "        ";
        paddedPwd = paddedPwd.substring(0, 8);

        // Name, address and port are stored trimmed but unpadded.
        operatorInfo.setName(nameText.getText().trim()); 
        operatorInfo.setAddress(hostText.getText().trim()); 
        operatorInfo.setPort(portText.getText().trim()); 
        operatorInfo.setUser(paddedUID); 
        operatorInfo.setPassword(paddedPwd); 
        operatorInfo.setSavePassword(savePassword.getSelection()); 
        // Only when the OperatorInfo has a server is that server handed the updated info.
        if (operatorInfo.getServer() != null)
            operatorInfo.getServer().updateOperatorInfo(operatorInfo);
    }

    public String getUserName()
    {
        // Returns the trimmed connection name field, not the user field.
        return nameText.getText().trim();
    }
    
    public String getHost()
    {
        return hostText.getText().trim();
    }
    
    public String getPort()
    {
        return portText.getText().trim();
    }
    
    public String getUser()
    {
        return userText.getText().trim();
    }
    
    public String getPassword()
    {
        // The getters return trimmed, unpadded text, unlike the padded values
        // setOperatorInformation stores.
        return passwordText.getText().trim();
    }
}
