/*
 * Builds a panel that lets the user pick the client scheduler or the admin scheduler, with a user
 * ID and password group for the admin choice. The constructor stores its inputs and builds every
 * widget at once, so the getters can be called as soon as it returns. Both radio buttons share one
 * listener that calls update, and update enables the credential fields only while admin is
 * selected and then revalidates through the shared ValidationManager. Callers read the outcome
 * through useAdminScheduler, getUserid and getPassword.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.util.Validator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ScheduleTaskPart
{
    private Composite parent;

    /**
     * Decides whether the admin radio can be chosen at all, which one starts selected, and whether
     * the credentials are prefilled from the subsystem.
     */
    private boolean adminEnabled;

    /**
     * Shared with the enclosing page; both text fields register their validators here and update
     * asks it to revalidate after each radio change.
     */
    private ValidationManager vm;

    private Button admin;

    private Button client;

    private Text useridText;

    private Text passwordText;

    private Group group;

    private WorkloadSubsystem subsystem;

    /**
     * Public so the owner can lay it out or hide it; setVisible resizes it rather than relying on
     * layout alone.
     */
    public Composite content;

    public ScheduleTaskPart(WorkloadSubsystem sub, Composite parent, boolean admin,
            ValidationManager vm)
    {
        this.subsystem = sub;
        this.parent = parent;
        this.adminEnabled = admin;
        this.vm = vm;
        createContents();
    }

    /**
     * A hidden control still takes its size in the layout, so hiding shrinks it to 0 by 0 and
     * showing restores its preferred size (computeSize with -1, which is SWT.DEFAULT for both
     * dimensions).
     */
    public void setVisible(boolean b)
    {
        content.setVisible(b);
        if (b)
        {
            content.setSize(content.computeSize(-1, -1));
        }
        else
        {
            content.setSize(0, 0);
        }
    }

    private void createContents()
    {
        // Grid margins are zeroed so the radios line up with the parent's other controls.
        content = new Composite(parent, SWT.NONE);
        content.setLayoutData(GUIUtil.createGrabHorizon());
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        content.setLayout(layout);
        client = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER,
            SWT.RADIO);
        client.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER_tooltip);

        admin = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER,
            SWT.RADIO);
        admin.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER_tooltip);

        // An extra composite with a 15 pixel left margin indents the credential group under the
        // admin radio.
        Composite temp = new Composite(content, SWT.NONE);
        layout = new GridLayout();
        layout.marginLeft = 15;
        temp.setLayout(layout);
        temp.setLayoutData(GUIUtil.createGrabHorizon());

        group = new Group(temp, SWT.NONE);
        group.setText(OSCUIMessages.ADMIN_SCHEDULER_AUTH_INFO);
        group.setLayoutData(GUIUtil.createGrabHorizon());
        layout = new GridLayout(2, false);
        layout.horizontalSpacing = 20;
        group.setLayout(layout);
        GridData data = new GridData();
        data.widthHint = 550;
        group.setLayoutData(data);

        Label label = new Label(group, SWT.LEFT);
        label.setText(OSCUIMessages.CONNECT_PAGE_USERID);

        useridText = new Text(group, SWT.BORDER);
        data = new GridData();
        data.widthHint = 150;
        useridText.setLayoutData(data);
        // Both fields get a non-empty validator.
        vm.addValidator(useridText, new StringNotEmptyValidator());

        label = new Label(group, SWT.LEFT);
        label.setText(OSCUIMessages.CONNECT_PAGE_PASSWORD);

        passwordText = new Text(group, SWT.BORDER | SWT.PASSWORD);
        data = new GridData();
        data.widthHint = 150;
        passwordText.setLayoutData(data);
        vm.addValidator(passwordText, new StringNotEmptyValidator());

        // When admin scheduling is not allowed the admin radio is disabled and client is forced
        // on, so the user cannot pick it.
        admin.setEnabled(adminEnabled);
        admin.setSelection(adminEnabled);
        client.setSelection(!adminEnabled);

        // Prefilling happens only in admin mode; otherwise the subsystem's credentials are never
        // read.
        if (adminEnabled)
        {
            useridText.setText(subsystem.getUserid());
            passwordText.setText(subsystem.getPassword());
        }

        // Each selection change on either radio calls update, and update reads admin's state
        // directly, so whichever button fires the event the result is the same.
        SelectionListener sl = new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                update();
            }
        };

        admin.addSelectionListener(sl);
        client.addSelectionListener(sl);
        // Called once here so the initial enabled state and validation match the starting
        // selection before any click.
        update();

        // Applied last so every widget created above gets the dialog font.
        Dialog.applyDialogFont(parent);
    }

    private void update()
    {
        boolean b = admin.getSelection();
        group.setEnabled(b);
        useridText.setEnabled(b);
        passwordText.setEnabled(b);

        vm.validate();
    }

    public boolean useAdminScheduler()
    {
        return admin.getSelection();
    }

    public String getUserid()
    {
        // Trimmed and upper-cased, so an entry of " dbuser " comes back as "DBUSER"; the password
        // below is returned exactly as typed.
        return useridText.getText().trim().toUpperCase();
    }

    public String getPassword()
    {
        return passwordText.getText();
    }

    /**
     * Rejects only the exact empty string: text of only spaces passes, and so does null, because
     * "".equalsIgnoreCase(null) is false.
     */
    class StringNotEmptyValidator implements Validator
    {

        public ValidationEvent validate(String text)
        {
            ValidationEvent ve = new ValidationEvent();
            ve.valid = !"".equalsIgnoreCase(text);
            return ve;
        }
    }
}
