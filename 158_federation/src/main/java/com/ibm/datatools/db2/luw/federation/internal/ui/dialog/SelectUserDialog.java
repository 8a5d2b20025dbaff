/*
 * A modal dialog that shows a remote server name and collects a local user name and a password for
 * it. The constructors store the server name, an optional list of LUWGenericUserMapping objects
 * and a starting user name through trimming setters, which also keep the userName_ok and
 * password_ok flags. createDialogArea builds the controls, and setUserList fills the user-name
 * combo from the mappings' local authorization IDs. Modify listeners copy typed values back
 * through the same setters and enable OK only while both flags are true. After the dialog closes,
 * getRemoteUserNameInformation looks up the mapping whose local authorization ID matches the
 * chosen name.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.IHelpContextIds;
import com.ibm.db.models.db2.luw.LUWGenericUserMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SelectUserDialog extends Dialog implements IHelpContextIds {

    private static final String SERVER_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTESERVER_TITLE;

    private static final String USER_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_AUTHORIZATION_ID_LABEL;

    private static final String PASSWORD = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_AUTHORIZATION_PASSWORD_LABEL;

    private static final String HEADER_TITLE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_AUTHORIZATION_ID_TITLE;

    private static final String DLG_DESCRIPTION = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_AUTHORIZATION_ID_DESCRIPTION;

    private Text remoteServerName;

    private Text password;

    /**
     * setPasswordText only overwrites this with a non-empty value, so clearing the field keeps the
     * last non-empty text here while password_ok turns false.
     */
    private String passwordText = ""; //$NON-NLS-1$

    private Combo comboUserName;

    private Text desc;

    private String remoteServerNameText = ""; //$NON-NLS-1$

    /**
     * Stays null until setUserNameText receives a non-blank value, which is stored trimmed.
     */
    private String userNameText;

    /**
     * Elements are cast to LUWGenericUserMapping; the second constructor leaves this null, so the
     * combo then holds only the given user name.
     */
    private List userList;

    /**
     * OK is enabled only while this and password_ok are both true.
     */
    private boolean userName_ok = false;

    private boolean password_ok = false;
    
    /**
     * When true, the combo is read-only and disabled, and userName_ok is forced true because the
     * name cannot change.
     */
    private boolean isUserNameReadOnly = false;

    /**
     * Add all controls to dialog area
     * 
     * @param parentComposite
     */
    private void createUserNameInformation(Composite parentComposite) {
        // Two columns: a label on the left and its field on the right, with the description
        // spanning both.
        Composite composite = new Composite(parentComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Add wrap description information
        desc = new Text(composite, SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);
        desc.setText(DLG_DESCRIPTION);
        desc.setBackground(composite.getBackground()); // background should
        // be same as dialog
        GridData gd = new GridData(GridData.FILL_BOTH);
        // show full text of description for SWT.WRAP | SWT.MULTI
        gd.heightHint = 50;
        gd.horizontalSpan = 2;
        desc.setLayoutData(gd);

        // Update auto wrap
        composite.getShell().layout(true);
        // The shell is laid out first so the wrapped description has its real width, then the
        // provisional 50-pixel hint is replaced with the height computed for the wrapped text.
        gd.heightHint = CreateNicknameDialog.calculateFontHeight(desc);
        desc.setLayoutData(gd);

        // Add server name
        Label lServerName = new Label(composite, SWT.NONE);
        lServerName.setText(SERVER_NAME);
        remoteServerName = new Text(composite, SWT.SINGLE | SWT.READ_ONLY
                | SWT.BORDER);

        // Disabled as well as read-only, so the server name is display-only.
        remoteServerName.setEnabled(false);

        GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
        remoteServerName.setLayoutData(gdata);
        remoteServerName.setText(getRemoteServerNameText());
        // Add user name
        Label lAuthorization = new Label(composite, SWT.NONE);
        lAuthorization.setText(USER_NAME);
        if(isUserNameReadOnly) {
            comboUserName = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
            comboUserName.setEnabled(false);
        } else {
            comboUserName = new Combo(composite, SWT.BORDER);
        }
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        comboUserName.setLayoutData(gdata);
        // Must run after comboUserName is created, because it adds items to the combo and selects
        // one.
        setUserList();

        // Add password
        Label lPassword = new Label(composite, SWT.NONE);
        lPassword.setText(PASSWORD);
        password = new Text(composite, SWT.SINGLE | SWT.BORDER);
        password.setEchoChar('*');

        gdata = new GridData(GridData.FILL_HORIZONTAL);
        password.setLayoutData(gdata);
        // Enable the OK button only when user name and password are set.
        password.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setPasswordText(password.getText());
                if (userName_ok && password_ok) {
                    getButton(IDialogConstants.OK_ID).setEnabled(true);
                } else {
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
                }
            }
        });
        // A read-only name gets no listener, so its flag is set here; otherwise the combo listener
        // keeps userName_ok in step with the text.
        if(isUserNameReadOnly) {
            userName_ok = true;
        } else {
        comboUserName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setUserNameText(comboUserName.getText());
                // Enable the OK button only when user name and password are set.
                if (userName_ok && password_ok) {
                    getButton(IDialogConstants.OK_ID).setEnabled(true);
                } else {
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
                }

            }
        });
        }
        // Clicking the read-only description moves focus to the user-name combo instead.
        FocusListener focusListener = new FocusListener() {
            public void focusGained(FocusEvent e) {
                comboUserName.setFocus();
            }

            public void focusLost(FocusEvent e) {
            }
        };

        desc.addFocusListener(focusListener);
    }

    /* 
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets
     * .Shell)
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // Dialog Header Title
        shell.setText(HEADER_TITLE);
    }

    /*
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // Create composite which is used to hold all controls
        Composite parentComposite = new Composite(parent, SWT.NONE);
        // Specify layout
        GridLayout gridLayout = new GridLayout();
        // Margins and spacing are in dialog units, so they scale with the dialog font.
        gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
        gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        parentComposite.setLayout(gridLayout);
        // Specify layout data
        GridData data = new GridData(GridData.FILL_VERTICAL);
        data.widthHint = 400;
        parentComposite.setLayoutData(data);
        // Add all controls
        createUserNameInformation(parentComposite);
        return parentComposite;
    }

    /**
     * Constructor of a Select User Dialog with a list of user mappings to choose from.
     * 
     * @param serverName
     * @param userList
     * @param defaultName
     */
    public SelectUserDialog(String serverName, List userList, String defaultName) {
        // Display.getCurrent() is null off the UI thread, so the dialog must be constructed on the
        // UI thread.
        super(Display.getCurrent().getActiveShell());
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        setRemoteServerNameText(serverName);
        this.userList = userList;
        // Also sets userName_ok, which the combo contents later confirm or change in setUserList.
        setUserNameText(defaultName);
    }

    /**
     * Constructor of a Select User Dialog for a given user.
     * 
     * @param serverName
     * @param userId
     * @param isReadOnly Whether the user name is read-only.
     */
    public SelectUserDialog(String serverName, String userId, boolean isReadOnly) {
        super(Display.getCurrent().getActiveShell());
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        setRemoteServerNameText(serverName);
        setUserNameText(userId);
        // Read during createDialogArea, which runs inside open, so setting it after the setters is
        // early enough.
        isUserNameReadOnly = isReadOnly;
    }

    /**
     * Opens this window, creating it first if it has not yet been created.
     */
    @Override
    public int open() {
        // The first, non-blocking open creates the shell and button bar so OK can be disabled. The
        // second, blocking open reuses the existing shell and runs the event loop, returning the
        // button code.
        setBlockOnOpen(false);
        super.open();
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        setBlockOnOpen(true);
        return super.open();
    }
    
    // Get the user mapping whose local authorization ID matches the user name
    public LUWGenericUserMapping getRemoteUserNameInformation() {
        // Returns the first mapping whose local authorization ID equals the user name ignoring
        // case, for example "ADMIN" matches "admin". It returns null when there is no list or no
        // match.
        if (userList != null) {
            Iterator itUser = userList.iterator();
            while (itUser.hasNext()) {
                LUWGenericUserMapping userMapping = (LUWGenericUserMapping) itUser
                        .next();
                if(getUserNameText().equalsIgnoreCase(userMapping.getLocalAuthId()))
                    return userMapping;
            }
        }
        return null;
    }

    public String getDescription() {
        return DLG_DESCRIPTION;
    }

    /**
     * Sets the sorted local authorization IDs in the combo-box.
     */
    public void setUserList() {
        // The IDs are sorted in natural String order, where uppercase sorts before lowercase. For
        // example, IDs "bob" and "Alice" with the name "alice" become ["Alice","bob"], giving
        // selection 0.
        ArrayList sortedSchemas = new ArrayList();
        int selection = -1;
        int j = 0;
        if (userList != null) {
            Iterator itUser = userList.iterator();
            while (itUser.hasNext()) {
                LUWGenericUserMapping userMapping = (LUWGenericUserMapping) itUser
                        .next();
                sortedSchemas.add(userMapping.getLocalAuthId());
            }
            
            Collections.sort(sortedSchemas);
            Iterator iterator = sortedSchemas.iterator();
            while (iterator.hasNext()) {
                String userName = (String) iterator.next();
                // When IDs differ only in case, the last matching index wins.
                if (userName.equalsIgnoreCase(getUserNameText()))
                    selection = j;
                comboUserName.add(userName);
                j++;
            }
        }
        
        // A non-blank name not found among the IDs is appended after them. With no list, for
        // example with the name "bob", the combo holds just "bob".
        if (selection == -1 && getUserNameText() != null &&
        		getUserNameText().length() != 0) {
        comboUserName.add(getUserNameText());
        }
        // With no match, index 0 is selected. That is the first sorted ID when there is one, or
        // the appended name when the list is null or empty.
        comboUserName.select(selection == -1? 0: selection);
        if (comboUserName.getText().length() > 0)
            userName_ok = true;
        // Syncs userNameText with what the combo shows; an empty combo text sets userName_ok back
        // to false.
        setUserNameText(comboUserName.getText());
    }

    /**
     * @return Returns the remote Server Name.
     */
    public String getRemoteServerNameText() {
        return remoteServerNameText;
    }

    /**
     * @param remoteServer
     *            The remote Server Name to set.
     */
    public void setRemoteServerNameText(String remoteServer) {
        // A null or blank value leaves the previous name (initially ""); no flag is tracked for
        // the server name.
        if (remoteServer != null && remoteServer.trim().length() != 0)
            remoteServerNameText = remoteServer.trim();
    }

    /**
     * @return Returns the passwordText.
     */
    public String getPasswordText() {
        return passwordText;
    }

    /**
     * @param passwordText
     *            The passwordText to set.
     */
    public void setPasswordText(String passwordText) {
        // If password length == 0, then set password_ok = false;
        if (passwordText != null && passwordText.length() != 0) {
            password_ok = true;
            this.passwordText = passwordText;
        } else {
            password_ok = false;
        }
    }

    /**
     * @return Returns the user Name.
     */
    public String getUserNameText() {
        return userNameText;
    }

    /**
     * @param userNameText
     *            The userNameText to set.
     */
    public void setUserNameText(String userNameText) {
        // A blank value clears the flag but keeps the previous stored name.
        if (userNameText != null && userNameText.trim().length() != 0) {
            userName_ok = true;
            this.userNameText = userNameText.trim();
        } else {
            userName_ok = false;
        }
    }
}
