/*
 * Title-area dialog that lets the user pick a connection profile from an embedded
 * SubsystemListDialogPage. The dialog listens to the page, so each page event calls updateButtons,
 * which enables OK only while the page has a selected connection. okPressed copies that selection
 * into connectionProfile. After Cancel, getConnectionProfile returns the profile passed to the
 * constructor, or null.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.connection.SubsystemListDialogPage;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog to select a connection profile
 *
 */
public class SelectConnectionDialog extends TitleAreaDialog implements Listener {

    private Composite top;

    private Button btnOK;

    private SubsystemListDialogPage page;


    /**
     * Holds the constructor's profile until OK replaces it with the page's selection.
     */
    private IConnectionProfile connectionProfile;

    private String titleMessage;

    public SelectConnectionDialog(Composite parent, IConnectionProfile profile, String titleMessage) {
        super(parent.getShell());
        // The listener is attached here, before createDialogArea builds the page's controls.
        this.page = new SubsystemListDialogPage(false, false);
        this.page.addListener(this);
        if (profile != null)
            this.connectionProfile = profile;
        this.titleMessage = titleMessage;
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        this.setTitle(titleMessage);

        top = new Composite(parent, SWT.NONE);
        top.setLayoutData(GUIUtil.createGrabBoth());
        top.setLayout(new GridLayout());

        Composite pagecompo = new Composite(top, SWT.NONE);
        pagecompo.setLayoutData(GUIUtil.createGrabBoth());
        pagecompo.setLayout(new GridLayout());
        page.createControl(pagecompo);

        Composite textcompo = new Composite(top, SWT.NONE);
        textcompo.setLayoutData(GUIUtil.createGrabHorizon());
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        textcompo.setLayout(layout);

        return top;
    }

    /**
     * update buttons based on user's actions
     * 
     * 
     */
    public void updateButtons() {

        // handleEvent calls this on each page event, so it relies on createButtonsForButtonBar
        // having already set btnOK.
        if (page.getSelectedConnection() != null) {
            btnOK.setEnabled(true);
        } else {
            btnOK.setEnabled(false);
        }
    }

    protected void createButtonsForButtonBar(Composite parent) {
        this.btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // Runs after both buttons exist, so OK starts disabled unless the page already has a
        // selection.
        updateButtons();
    }

    protected void okPressed() {
        this.connectionProfile = page.getSelectedConnection();
        super.okPressed();
    }

    protected void configureShell(Shell shell) {

        super.configureShell(shell);
        // title
        shell.setText(OSCUIMessages.CAPTURE_SQL_LABEL_SELECT_CONNECTION_PROFILE);
        int[] pixel = GUIUtil.getSystemResolution();
        // Moves the shell to half the screen size minus its current position; e.g. a 1920 by 1080
        // screen with bounds at 100, 50 gives a location of 860, 490.
        shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
    }

    public IConnectionProfile getConnectionProfile() {
        return this.connectionProfile;
    }

    public void handleEvent(Event event) {
        this.updateButtons();
    }
}
