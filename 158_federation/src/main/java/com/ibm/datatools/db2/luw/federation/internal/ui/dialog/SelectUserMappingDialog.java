/*
 * A modal dialog for a user mapping. It shows the remote server name and local authorization name
 * in disabled fields and collects a remote user name and a remote password. The remote user name
 * is a plain text field when no option list is given, or a combo of the sorted REMOTE_AUTHID
 * option values when one is. Four flags, kept by trimming setters, record whether server,
 * authorization, user name and password are non-blank. Every modify listener updates its value and
 * enables OK only when all four flags are true. In read-only mode the password field is the only
 * one with a listener. open disables OK on a non-blocking first open before the blocking one.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.IHelpContextIds;
import com.ibm.db.models.db2.luw.LUWOption;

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

public class SelectUserMappingDialog extends Dialog implements IHelpContextIds {

    private static final String SERVER_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTESERVER_TITLE;

    private static final String AUTHORIZATION_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DIALOG_AUTHORIZATION_NAME_LABEL;

    private static final String REMOTE_USERNAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DIALOG_REMOTE_USERNAME_LABEL;

    private static final String REMOTE_PASSWORD = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DIALOG_REMOTE_PASSWORD_LABEL;

    private static final String HEADER_TITLE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DIALOG_TITLE;

    private static final String DLG_DESCRIPTION = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DIALOG_DESCRIPTION;

    private Text remoteServerName;

    private Text authorizationName;

    private Text remoteUsername;

    private Combo cRemoteUsername;

    private Text remotePassword;

    /**
     * Trimmed non-blank remote user name; "" until a setter stores one.
     */
    private String remoteUsernameText = ""; //$NON-NLS-1$

    /**
     * Null selects the Text field path; otherwise the list holds LUWOption elements and the Combo
     * path is used.
     */
    private List lRemoteUsernames = null;

    private String remotePasswordText = ""; //$NON-NLS-1$

    private String authorizationNameText;

    /**
     * Null until setRemoteServerNameText receives a non-blank value.
     */
    private String remoteServerNameText;

    /**
     * OK is enabled only when all four of these flags are true.
     */
    private boolean remoteServerName_ok = false;

    private boolean authorizationName_ok = false;

    private boolean remoteUsername_ok = false;

    private boolean remotePassword_ok = false;
    
    /**
     * When true, the user-name widget is disabled and only the password field has a listener.
     */
    private boolean isReadOnly = false;
    
    /**
     * Add all controls to dialog area
     * 
     * @param parentComposite
     */
    private void createUserNameInformation(Composite parentComposite) {
        Composite composite = new Composite(parentComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Add wrap description information
        Text desc = new Text(composite, SWT.WRAP | SWT.MULTI
                | SWT.READ_ONLY);
        desc.setText(DLG_DESCRIPTION);
        desc.setBackground(composite.getBackground()); // background
        // should be same
        // as dialog
        GridData gd = new GridData(GridData.FILL_BOTH);
        // show full text of description for SWT.WRAP | SWT.MULTI
        gd.heightHint = 50;
        gd.horizontalSpan = 2;
        desc.setLayoutData(gd);

        // Update auto wrap
        composite.getShell().layout(true);
        // The shell is laid out first so the wrapped description has its width, then the 50-pixel
        // hint is replaced with the computed height.
        gd.heightHint = CreateNicknameDialog.calculateFontHeight(desc);
        desc.setLayoutData(gd);

        // Add server name
        Label lServerName = new Label(composite, SWT.NONE);
        lServerName.setText(SERVER_NAME);
        remoteServerName = new Text(composite, SWT.SINGLE | SWT.READ_ONLY
                | SWT.BORDER);
        remoteServerName.setEnabled(false);
        remoteServerName
                .setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        remoteServerName.setText(getRemoteServerNameText());
        // The listener is added after setText, so filling the field does not run it while the OK
        // button does not yet exist.
        if (!isReadOnly) {
            remoteServerName.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    setRemoteServerNameText(remoteServerName.getText().trim());
                    if (remoteServerName_ok && authorizationName_ok && remoteUsername_ok &&
                            remotePassword_ok)
                        getButton(IDialogConstants.OK_ID).setEnabled(true);
                    else
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                }
            });
        }

        // Add authorization name
        Label lAuthorizationName = new Label(composite, SWT.NONE);
        lAuthorizationName.setText(AUTHORIZATION_NAME);
        authorizationName = new Text(composite, SWT.SINGLE | SWT.READ_ONLY
                | SWT.BORDER);
        authorizationName.setEnabled(false);
        authorizationName
                .setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        authorizationName.setText(getAuthorizationIdText());

        if (!isReadOnly) {
            authorizationName.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    setAuthorizationNameText(authorizationName.getText().trim());
                    if (remoteServerName_ok && authorizationName_ok && remoteUsername_ok &&
                            remotePassword_ok)
                        getButton(IDialogConstants.OK_ID).setEnabled(true);
                    else
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                }
            });
        }

        // Add remote user name
        Label lRemoteUsername = new Label(composite, SWT.NONE);
        lRemoteUsername.setText(REMOTE_USERNAME);

        // The list being null or not picks Text or Combo, and isReadOnly picks editable or
        // disabled. This gives four combinations, and exactly one of remoteUsername and
        // cRemoteUsername is created.
        if (isReadOnly) {
            if (getRemoteUsernames() == null) {
                remoteUsername = new Text(composite, SWT.SINGLE | SWT.READ_ONLY
                        | SWT.BORDER);
                remoteUsername.setEnabled(false);
            } else {
                cRemoteUsername = new Combo(composite, SWT.READ_ONLY
                        | SWT.BORDER);
                cRemoteUsername.setEnabled(false);
            }
        } else {
            if (getRemoteUsernames() == null)
                remoteUsername = new Text(composite, SWT.SINGLE | SWT.BORDER);
            else
                cRemoteUsername = new Combo(composite, SWT.BORDER);
        }

        // The same null test chooses which of the two widgets was just created.
        if (getRemoteUsernames() == null) {
            remoteUsername
                    .setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            // This is the trimmed value from the first constructor, or "" when it was blank.
            remoteUsername.setText(remoteUsernameText);
            if (!isReadOnly) {
                remoteUsername.addModifyListener(new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                        setRemoteUsernameText(remoteUsername.getText().trim());
                        if (remoteServerName_ok && authorizationName_ok
                                && remoteUsername_ok && remotePassword_ok) {
                            getButton(IDialogConstants.OK_ID).setEnabled(true);
                        } else {
                            getButton(IDialogConstants.OK_ID).setEnabled(false);
                        }
                    }
                });
            }
        } else {
            cRemoteUsername.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL));
            // The combo is filled before its listener is added, so the initial fill does not call
            // getButton before the button bar is created.
            setComboRemoteUsername();
            if (!isReadOnly) {
                cRemoteUsername.addModifyListener(new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                        setRemoteUsernameText(cRemoteUsername.getText().trim());
                        if (remoteServerName_ok && authorizationName_ok
                                && remoteUsername_ok && remotePassword_ok) {
                            getButton(IDialogConstants.OK_ID).setEnabled(true);
                        } else {
                            getButton(IDialogConstants.OK_ID).setEnabled(false);
                        }
                    }
                });
            }
        }

        // Add remote password
        Label lRemotePassword = new Label(composite, SWT.NONE);
        lRemotePassword.setText(REMOTE_PASSWORD);
        remotePassword = new Text(composite, SWT.SINGLE | SWT.BORDER);
        remotePassword.setEchoChar('*');
        remotePassword
                .setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Added even in read-only mode, so the password remains editable; its check still needs
        // all four flags.
        remotePassword.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setRemotePasswordText(remotePassword.getText());
                // Enable the OK button only when all fields are set.
                if (remoteServerName_ok && authorizationName_ok && remoteUsername_ok &&
                    remotePassword_ok)
                    getButton(IDialogConstants.OK_ID).setEnabled(true);
                else
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
        });

        // Clicking the read-only description moves focus to the password field.
        FocusListener focusListener = new FocusListener() {
            public void focusGained(FocusEvent e) {
                remotePassword.setFocus();
            }

            public void focusLost(FocusEvent e) {
            }
        };

        desc.addFocusListener(focusListener);
    }

    /**
     * Sets the sorted REMOTE_AUTHID option values in the combo-box.
     */
    private void setComboRemoteUsername() {
        // removeAll first keeps repeated calls from duplicating entries. Only options named
        // REMOTE_AUTHID (ignoring case) contribute values. For example, [REMOTE_AUTHID=zed,
        // REMOTE_PASSWORD=x, remote_authid=amy] gives the combo [amy, zed].
        ArrayList sortedSchemas = new ArrayList();
        cRemoteUsername.removeAll();
        int selection = -1;
        int j = 0;
        List remoreUsernameList = getRemoteUsernames();
        if (remoreUsernameList != null) {
            Iterator itRemoteUsername = remoreUsernameList.iterator();
            while (itRemoteUsername.hasNext()) {
                LUWOption option = (LUWOption) itRemoteUsername.next();
                if (option.getName().equalsIgnoreCase("REMOTE_AUTHID")) { //$NON-NLS-1$
                    sortedSchemas.add(option.getValue());
                }
            }
            
            Collections.sort(sortedSchemas);
            Iterator iterator = sortedSchemas.iterator();
            while (iterator.hasNext()) {
                String remoteUsername = (String) iterator.next();
                // When values differ only in case, the last matching index wins.
                if (remoteUsername.equalsIgnoreCase(getRemoteUsernameText()))
                    selection = j;
                cRemoteUsername.add(remoteUsername);
                j++;
            }
        }
        
        // The options constructor leaves remoteUsernameText at "", so nothing is appended there
        // and index 0, the first sorted value, is selected.
        if (selection == -1 && getRemoteUsernameText() != null && getRemoteUsernameText().trim().length() != 0) {
        cRemoteUsername.add(getRemoteUsernameText());
        }
        // With no REMOTE_AUTHID options and no stored name, the combo is empty and shows "".
        cRemoteUsername.select(selection == -1? 0: selection);
        // Syncs the stored name and remoteUsername_ok with the displayed text; an empty combo
        // leaves the flag false.
        setRemoteUsernameText(cRemoteUsername.getText());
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
     * Text-field constructor: the null option list forces the plain Text path for the remote user
     * name.
     */
    public SelectUserMappingDialog(String serverName, String authorizationId,
            String remoteUsername, boolean isReadOnly) {
        super(Display.getCurrent().getActiveShell());
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        setRemoteServerNameText(serverName);
        setAuthorizationNameText(authorizationId);
        setRemoteUsernameText(remoteUsername);
        setRemoteUsernames(null);
        this.isReadOnly = isReadOnly;
    }

    /**
     * Combo constructor: the null user name leaves remoteUsernameText at "" with its flag false
     * until setComboRemoteUsername selects a value.
     */
    public SelectUserMappingDialog(String serverName, String authorizationId,
            List options, boolean isReadOnly) {
        super(Display.getCurrent().getActiveShell());
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        setRemoteServerNameText(serverName);
        setAuthorizationNameText(authorizationId);
        setRemoteUsernameText(null);
        setRemoteUsernames(options);
        this.isReadOnly = isReadOnly;
    }

    /**
     * Opens this window, creating it first if it has not yet been created.
     */
    @Override
    public int open() {
        // The first, non-blocking open creates the shell and buttons so OK can be disabled. The
        // second, blocking open reuses that shell and runs the event loop.
        setBlockOnOpen(false);
        super.open();
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        setBlockOnOpen(true);
        return super.open();
    }

    public String getDescription() {
        return DLG_DESCRIPTION;
    }

    /**
     * @return Returns the remote Password.
     */
    public String getRemotePasswordText() {
        return remotePasswordText;
    }

    /**
     * @param remotePassword
     *            The remote Password to set.
     */
    public void setRemotePasswordText(String remotePassword) {
        // If password length == 0, then set password_ok = false;
        if (remotePassword != null && remotePassword.length() != 0) {
            remotePassword_ok = true;
            remotePasswordText = remotePassword;
        } else {
            remotePassword_ok = false;
        }
    }

    /**
     * @return Returns the authorizationId.
     */
    public String getAuthorizationIdText() {
        return authorizationNameText;
    }

    /**
     * @param authorizationId
     *            The authorizationId to set.
     */
    public void setAuthorizationNameText(String authorizationId) {
        // Trims the value; a blank value clears the flag and keeps the previous name.
        if (authorizationId != null && authorizationId.trim().length() != 0) {
            authorizationName_ok = true;
            authorizationNameText = authorizationId.trim();
        } else {
            authorizationName_ok = false;
        }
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
        // A null or blank server name clears remoteServerName_ok, which keeps OK disabled.
        if (remoteServer != null && remoteServer.trim().length() != 0) {
            remoteServerName_ok = true;
            remoteServerNameText = remoteServer.trim();
        } else {
            remoteServerName_ok = false;
        }
    }

    /**
     * @return Returns the remote User Name.
     */
    public String getRemoteUsernameText() {
        return remoteUsernameText;
    }

    /**
     * @param remoteUsername
     *            The remote User Name to set.
     */
    public void setRemoteUsernameText(String remoteUsername) {
        // Used both by the constructors and by the listeners; stores the trimmed value only when
        // it is non-blank.
        if (remoteUsername != null && remoteUsername.trim().length() != 0) {
            remoteUsername_ok = true;
            remoteUsernameText = remoteUsername.trim();
        } else {
            remoteUsername_ok = false;
        }
    }

    /**
     * @return Returns the remoteUsernames.
     */
    public List getRemoteUsernames() {
        return lRemoteUsernames;
    }

    /**
     * @param remoteUsernames
     *            The remoteUsernames to set.
     */
    public void setRemoteUsernames(List remoteUsernames) {
        // Only read while the controls are built and in setComboRemoteUsername, so it must be set
        // before open to change which widget is used.
        this.lRemoteUsernames = remoteUsernames;
    }
}
