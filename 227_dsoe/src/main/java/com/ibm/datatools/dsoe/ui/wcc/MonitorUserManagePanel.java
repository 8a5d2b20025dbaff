/*
 * Manages the users of the monitored workload in two tables. The left table lists registered users
 * who hold the WCC package authorization but are not users of the current workload. The right
 * table lists the workload's users with a privilege code each. Every button or privilege radio
 * builds a ListWorkloadusUserAction, which runs one operation in a background Eclipse Job, reloads
 * both lists and then sets the new arrays as viewer input on the UI thread. The view must call
 * update() when its subsystem, connection or workload may have changed. The three boolean flags
 * record which radio has already been applied, so that a repeated radio event does not start a
 * second change job.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.SecurityManager;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The panel keeps its own cached subsystem, connection and workload. Each action reads the two
 * user lists from the panel and writes them back from its job thread.
 */
public class MonitorUserManagePanel
{
    protected MonitorView monitorView;          //parent 
    protected TableViewer wccUserViewr;         //TableViewer to show available user in WCC 
    private Table wccUserTable;                 //Table for wccUserViewr               
    /**
     * update() and each background reload replace this list. The reload fills it from the
     * registered and authorized users and then removes every workload user's name. After a reload,
     * no name appears in both tables.
     */
    protected ArrayList wccUser;                //Content: String userName
    protected TableViewer workloadUserViewr;    //TableViewer to show workload's user
    private Table workloadUserTable;            //Table for workloadUserViewr
    /**
     * Each row is {name, code}, and the code is one of READONLY, UPDATE or OWNER. The reload
     * writes the update users first and the read-only users after them. The update user who is
     * also the owner gets OWNER in place of UPDATE.
     */
    protected String[][] workloadUser;          //UserName,priviledge

    /**
     * These privilege codes are compared as strings. WorkloadUserViewerSorter orders rows by them
     * in descending order, so "2" (owner) comes before "1" (update), and "1" comes before "0"
     * (read-only).
     */
    static final String READONLY = "0";
    static final String OWNER = "2";
    static final String UPDATE = "1";

    private Button addButton; //add selected WCC users to the workload
    private Button addWCCButton;
    private Button removeWCCButton;
    private Button removeButton;
    private Button readonlyPrivilegeButton; //readonly privilege
    /**
     * This is true once the read-only privilege has been applied from its radio for the current
     * selection. A later event on the same radio then only refreshes the buttons. SWT also sends a
     * selection event to the radio that loses its check, so the handlers test getSelection() as
     * well.
     */
    private boolean rpbSelected;
    private Button updatePrivilegeButton; //update privilege
    private Button ownerPrivilegeButton; //owner privilege
    /**
     * This is true once a set-owner action has been started from the owner radio. It is cleared
     * when either table's selection changes.
     */
    private boolean opbSelected;
    /**
     * This is the update radio's counterpart of rpbSelected. The read-only handler clears it, so
     * switching back and forth between the two radios runs a change each time.
     */
    private boolean upbSelected;

    /**
     * update() compares this cached subsystem and its connection with the view's current ones to
     * decide whether a reload is needed.
     */
    private Subsystem subsystem;
    private Connection connection;

    private Workload workload;

    /**
     * There are three columns: the user name, then a read-only mark and an update mark.
     * WorkloadUserLabelProvider draws the two marks as images.
     */
    private final String[] WORKLOADCOLUMN_NAMES = { OSCUIMessages.MONITORVIEW_UM_USER, OSCUIMessages.WORKLOADUSERTAB_WLUSER_READONLY,
        OSCUIMessages.WORKLOADUSERTAB_WLUSER_UPDATE };

    /**
     * The constructor builds every widget. No data is loaded until update() is called, so both
     * tables start empty and the buttons start disabled.
     */
    public MonitorUserManagePanel(MonitorView monitorView, Composite parentComp)
    {
        this.monitorView = monitorView;
        createUserFrame(parentComp);
    }

    /**
     * The widgets go into a three-column grid, and their creation order decides their cells. The
     * left table spans rows 0-4 of column 0, and the right table spans rows 0-3 of column 2. Add,
     * remove and a padding label fill column 1 of rows 1-3. The read-only radio sits in row 4. The
     * WCC add button, update radio, WCC remove button and owner radio then fill rows 5 and 6.
     * Moving any create call shifts every control that comes after it.
     */
    private void createUserFrame(Composite composite)
    {
        GridLayout gridLayout = new GridLayout();
        composite.setLayout(gridLayout);
        GUIUtil.createLabel(composite, OSCUIMessages.MONITORVIEW_UM_DESC);

        Composite userComp = new Composite(composite, SWT.NONE);
        gridLayout = new GridLayout();
        gridLayout.numColumns = 3;
        userComp.setLayout(gridLayout);
        GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
        userComp.setLayoutData(gridData);

        //Table for available users in WCC
        wccUserViewr = new TableViewer(userComp, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
        wccUserViewr.setLabelProvider(new WCCUserLabelProvider());
        wccUserViewr.setContentProvider(new WCCUserContentProvider());

        wccUserTable = wccUserViewr.getTable();
        wccUserTable.setToolTipText(""); //$NON-NLS-1$
        wccUserTable.setHeaderVisible(true);
        wccUserTable.setLinesVisible(true);

        // The five-row span lets the middle-column buttons and the read-only row sit beside the
        // left table. The height hint asks for eight item heights.
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.verticalSpan = 5;
        gridData.heightHint = wccUserTable.getItemHeight() * 8;
        wccUserTable.setLayoutData(gridData);

        // Selecting users on the left clears the right table's selection, so only one side holds a
        // selection. When users are selected, all radios are unchecked and all flags cleared. The
        // privilege for a later add must therefore be chosen again.
        wccUserTable.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                workloadUserTable.deselectAll();

                if (wccUserTable.getSelectionCount() > 0)
                {
                    readonlyPrivilegeButton.setSelection(false);
                    updatePrivilegeButton.setSelection(false);
                    ownerPrivilegeButton.setSelection(false);
                    rpbSelected = false;
                    upbSelected = false;
                    opbSelected = false;
                }

                refreshButtonStatus();
            }
        });

        TableColumn tableColumn = new TableColumn(wccUserTable, SWT.NONE);
        tableColumn.setText(OSCUIMessages.WORKLOADUSERTAB_WCCUSER);
        tableColumn.setWidth(280);

        //Separate table
        Label tempLabel = new Label(userComp, SWT.NONE);
        tempLabel.setText(""); //$NON-NLS-1$

        //Table for workload user
        workloadUserViewr = new TableViewer(userComp, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
        workloadUserViewr.setLabelProvider(new WorkloadUserLabelProvider());
        workloadUserViewr.setContentProvider(new WorkloadUserContentProvider());
        workloadUserViewr.setSorter(new WorkloadUserViewerSorter());

        workloadUserTable = workloadUserViewr.getTable();
        workloadUserTable.setToolTipText(""); //$NON-NLS-1$
        workloadUserTable.setHeaderVisible(true);
        workloadUserTable.setLinesVisible(true);
        gridData = new GridData(GridData.FILL_BOTH);
        // The four-row span ends the right table one row above the left table's end. Row 4 then
        // has a free right-hand cell for the read-only radio.
        gridData.verticalSpan = 4;
        gridData.heightHint = workloadUserTable.getItemHeight() * 8;
        workloadUserTable.setLayoutData(gridData);
        for (int i = 0; i < WORKLOADCOLUMN_NAMES.length; i++) {
            TableColumn workloadColumn = new TableColumn(workloadUserTable, SWT.NONE);
            workloadColumn.setText(WORKLOADCOLUMN_NAMES[i]);
            if (i == 0) {
                workloadColumn.setWidth(200);
            } else {
                workloadColumn.setAlignment(SWT.CENTER);
                workloadColumn.setWidth(80);
            }
        }

        //event
        workloadUserTable.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                wccUserTable.deselectAll();

                if (workloadUserTable.getSelectionCount() > 0)
                {
                    TableItem[] items = workloadUserTable.getSelection();

                    //Check whether all selected users share the same privilege
                    int i = items.length;
                    String dest = ((String[]) items[0].getData())[1];
                    while (i-- > 1) {
                        String[] name = (String[]) items[i].getData();
                        if (!name[1].equals(dest)) {
                            dest = "";
                            break;
                        }
                    }
                    //Check finished 

                    if (dest.equals(OWNER)) {
                        updatePrivilegeButton.setSelection(false);
                        updatePrivilegeButton.setEnabled(false);
                        readonlyPrivilegeButton.setEnabled(false);
                        readonlyPrivilegeButton.setSelection(false);
                        ownerPrivilegeButton.setSelection(true);
                        rpbSelected = false;
                        upbSelected = false;
                        opbSelected = true;
                    } else if (dest.equals(UPDATE)) {
                        updatePrivilegeButton.setSelection(true);
                        updatePrivilegeButton.setEnabled(true);
                        readonlyPrivilegeButton.setEnabled(true);
                        readonlyPrivilegeButton.setSelection(false);
                        ownerPrivilegeButton.setSelection(false);
                        opbSelected = false;
                        rpbSelected = false;
                        upbSelected = true;
                    } else if (dest.equals(READONLY)) {
                        updatePrivilegeButton.setSelection(false);
                        readonlyPrivilegeButton.setSelection(true);
                        updatePrivilegeButton.setEnabled(true);
                        readonlyPrivilegeButton.setEnabled(true);
                        ownerPrivilegeButton.setSelection(false);
                        opbSelected = false;
                        rpbSelected = true;
                        upbSelected = false;
                    } else {
                        updatePrivilegeButton.setSelection(false);
                        readonlyPrivilegeButton.setSelection(false);
                        ownerPrivilegeButton.setSelection(false);
                        opbSelected = false;
                        rpbSelected = false;
                        upbSelected = false;
                    }
                } else {
                    readonlyPrivilegeButton.setSelection(false);
                    updatePrivilegeButton.setSelection(false);
                    ownerPrivilegeButton.setSelection(false);
                    updatePrivilegeButton.setEnabled(true);
                    readonlyPrivilegeButton.setEnabled(true);
                    opbSelected = false;
                    rpbSelected = false;
                    upbSelected = false;
                }

                refreshButtonStatus();
            }
        });

        //Add button
        addButton = new Button(userComp, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.verticalAlignment = SWT.END;
        gridData.verticalSpan = 1;
        addButton.setLayoutData(gridData);
        addButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADD);
        addButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADD_TOOLTIP);
        addButton.setEnabled(false);
        addButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                // The selected items' data are the plain name strings the left content provider
                // supplied.
                TableItem[] items = wccUserViewr.getTable().getSelection();

                // Nothing happens without a selection or a current workload.
                int i = items.length;

                if (i >= 1 && workload != null) {
                    //Collect names of the selected WCC users
                    ArrayList names = new ArrayList(i);
                    while (i-- > 0) {
                        names.add((String) items[i].getData());
                    }

                    ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                            ListWorkloadusUserAction.ADD_WORKLOADUSER);
                    action.setnameList(names);

                    //The selected privilege button decides the privilege to grant
                    if (readonlyPrivilegeButton.getSelection()) {
                        action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
                    } else if (updatePrivilegeButton.getSelection()) {
                        action.setPrivilegeType(UserPrivilegeType.UPDATE);
                    } else {
                        return;
                    }

                    //Execute the method inside class
                    action.run();
                }
            }
        });

        //Remove button
        removeButton = new Button(userComp, SWT.NONE);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.verticalAlignment = SWT.BEGINNING;
        gridData.verticalSpan = 1;
        removeButton.setLayoutData(gridData);
        removeButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVE);
        removeButton.setEnabled(false);
        removeButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVE_TOOLTIP);
        removeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                // Each item's data is a {name, code} row from workloadUser.
                TableItem[] items = workloadUserTable.getSelection();
                int nameIndex;

                int i = items.length;
                if (i >= 1 && workload != null) {
                    //Collect names of the selected workload users
                    ArrayList names = new ArrayList(i);
                    while (i-- > 0) {
                        nameIndex = 0;
                        // Column 0 of the row holds the bare name. The owner's displayed text has
                        // a suffix added, so the row data is used rather than the item text.
                        names.add(((String[]) items[i].getData())[nameIndex]);
                    }

                    ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                            ListWorkloadusUserAction.REMOVE_WORKLOADUSER);
                    action.setnameList(names);

                    //Execute the method inside class
                    action.run();
                }
            }
        });

        // This label fills the middle cell of row 3, which completes that row so the read-only
        // pair starts row 4.
        Label padding = new Label(userComp, SWT.NONE);

        //Readonly button
        Label readonlyLabel = new Label(userComp, SWT.NONE);
        readonlyPrivilegeButton = new Button(userComp, SWT.RADIO);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        readonlyPrivilegeButton.setLayoutData(gridData);
        readonlyPrivilegeButton.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_READONLY);
        readonlyPrivilegeButton.setEnabled(false);
        rpbSelected = false;
        // A privilege change runs only when this radio has just become checked, has not already
        // been applied, and at least one workload user is selected. In every other case only the
        // button states refresh. With a left-table selection, the radio only picks the privilege
        // that the add button will grant.
        readonlyPrivilegeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                if (rpbSelected || !readonlyPrivilegeButton.getSelection()
                        || workloadUserTable.getSelectionCount() <= 0) {
                    refreshButtonStatus();
                } else {
                    // The flag is set before the action runs; it is cleared again when the
                    // selection in either table changes or the update privilege is chosen.
                    rpbSelected = true;
                    upbSelected = false;

                    // The same selection that enabled the change is read again here. Every
                    // selected user gets READ_ONLY, whatever the user's current code.
                    TableItem[] items = workloadUserViewr.getTable().getSelection();
                    int i = items.length;
                    if (i >= 1 && workload != null) {
                        ArrayList names = new ArrayList(i);
                        int nameIndex = 0;
                        while (i-- > 0) {
                            names.add(((String[]) items[i].getData())[nameIndex]);
                        }

                        ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                                ListWorkloadusUserAction.CHANGE_WORKLOADUSER);
                        action.setnameList(names);
                        action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
                        action.run();
                    }
                }
            }
        });

        // This button is placed in column 0 of row 5, under the left table. refreshButtonStatus
        // enables it only for a non-tutorial subsystem with MONITOR enabled.
        addWCCButton = new Button(userComp, SWT.NONE);
        addWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER);
        addWCCButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER_TOOLTIP);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        addWCCButton.setLayoutData(gridData);
        addWCCButton.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
                // The validator rejects blank names and names already shown in either table, so OK
                // stays disabled until the name is new.
                IInputValidator validate = new WCCUserNameValidator();
                InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER,
                        OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_DESC, "", validate);
                if (dlg.open() == Window.OK) {
                    String newName = dlg.getValue();
                    // The name is stored trimmed and upper-cased, which is the same form that
                    // checkExisting tested. Example: " smith " is registered as "SMITH".
                    newName = newName.trim().toUpperCase();
                    // The action is built with the current workload, which may be null.
                    // Registering a user does not use the workload, and with a null workload the
                    // reload shows an empty workload list.
                    ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                            ListWorkloadusUserAction.ADD_WCCUSER);

                    action.setNewUser(newName);
                    action.run();
                }
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });

        //Update button
        Label updateLabel = new Label(userComp, SWT.NONE);
        updatePrivilegeButton = new Button(userComp, SWT.RADIO);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        updatePrivilegeButton.setLayoutData(gridData);
        updatePrivilegeButton.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_UPDATE);
        updatePrivilegeButton.setEnabled(false);
        // This handler mirrors the read-only handler. It applies UPDATE to the selected workload
        // users once per newly checked state, and clears rpbSelected so that going back to
        // read-only runs again.
        updatePrivilegeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                if (upbSelected || !updatePrivilegeButton.getSelection()
                        || workloadUserTable.getSelectionCount() <= 0) {
                    refreshButtonStatus();
                } else {
                    upbSelected = true;
                    rpbSelected = false;

                    TableItem[] items = workloadUserViewr.getTable().getSelection();
                    int i = items.length;
                    if (i >= 1 && workload != null) {
                        ArrayList names = new ArrayList(i);
                        int nameIndex = 0;
                        while (i-- > 0) {
                            names.add(((String[]) items[i].getData())[nameIndex]);
                        }

                        ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                                ListWorkloadusUserAction.CHANGE_WORKLOADUSER);
                        action.setnameList(names);
                        action.setPrivilegeType(UserPrivilegeType.UPDATE);
                        action.run();
                    }
                }

            }
        });
        upbSelected = false;

        // This button is placed in column 0 of row 6. It is enabled only when MONITOR is enabled
        // and users are selected in the left table.
        removeWCCButton = new Button(userComp, SWT.NONE);
        removeWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER);
        removeWCCButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER_TOOLTIP);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        removeWCCButton.setLayoutData(gridData);
        removeWCCButton.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
                // The selected left-table names go to REMOVE_WCCUSER. That operation unregisters
                // each user and revokes the WCC package authorization.
                TableItem[] items = wccUserViewr.getTable().getSelection();
                int i = items.length;
                if (i >= 1 && workload != null) {
                    ArrayList names = new ArrayList(i);

                    while (i-- > 0) {
                        names.add((String) items[i].getData());
                    }

                    ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                            ListWorkloadusUserAction.REMOVE_WCCUSER);
                    action.setnameList(names);

                    //execute the method inside class
                    action.run();
                }
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });

        //OwnerButton
        Label ownerLabel = new Label(userComp, SWT.NONE);
        ownerPrivilegeButton = new Button(userComp, SWT.RADIO);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        ownerPrivilegeButton.setLayoutData(gridData);
        ownerPrivilegeButton.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_OWNER);
        ownerPrivilegeButton.setEnabled(false);
        ownerPrivilegeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                //Only one selected user can become the new owner
                if (opbSelected || ((workloadUserTable.getSelectionCount() != 1) && (wccUserTable.getSelectionCount() != 1))) {
                    refreshButtonStatus();
                } else {
                    opbSelected = true;
                    String owner = "";

                    //Get only selection
                    if (workloadUserTable.getSelectionCount() == 1) {
                        owner = ((String[]) workloadUserTable.getSelection()[0].getData())[0];
                    } else {
                        owner = (String) wccUserTable.getSelection()[0].getData();
                    }

                    ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                            ListWorkloadusUserAction.SET_OWNER);
                    // SET_OWNER looks the name up among all registered users and does nothing if
                    // it does not match one exactly.
                    action.setNewOwner(owner);
                    action.run();
                }
            }
        });
        upbSelected = false;

    }

    public void update()
    {
        // && binds tighter than ||, so there are four separate triggers. They are a different
        // subsystem object, a changed connection on the same subsystem, a leftover connection
        // after the subsystem went away, and a different workload. With no change, only the
        // buttons are refreshed.
        if (subsystem != monitorView.getSubsystem() || subsystem != null && connection != subsystem.getConnection() || subsystem == null
                && connection != null || workload != monitorView.getCurrentWorkload()) {
            subsystem = monitorView.getSubsystem();
            workload = monitorView.getCurrentWorkload();
            // The lists are emptied and shown before any reload, so users of the previous workload
            // never stay visible while the job runs. Clearing the connection also makes the next
            // call see a change when no reload starts here. Example: a disabled subsystem leaves
            // connection null, which differs from its real connection on the next call.
            connection = null;
            wccUser = new ArrayList();
            workloadUser = new String[0][2];
            wccUserViewr.setInput(wccUser);
            workloadUserViewr.setInput(workloadUser);
            // The reload starts only for an enabled subsystem with the WCC function enabled and a
            // current workload. Otherwise the tables stay empty.
            if (subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC") && workload != null) { //$NON-NLS-1$
                connection = subsystem.getConnection();
                //Trigger action
                ListWorkloadusUserAction action = new ListWorkloadusUserAction(MonitorUserManagePanel.this, workload,
                        ListWorkloadusUserAction.UPDATE_ONLY);
                action.run();
            }
        }
        refreshButtonStatus();
    }

    private boolean tag1, tag2;

    /**
     * This method sets only enabled states. It never changes which radio is checked. A table
     * counts as active only when it has both focus and a selection. Clicking a radio moves focus
     * off the table, so the privilege radios stay enabled through addButton.isEnabled(). Example:
     * a left selection with the update radio checked keeps add, read-only and update enabled.
     */
    private void refreshButtonStatus()
    {
        tag1 = wccUserTable.isFocusControl() && wccUserTable.getSelectionCount() > 0;
        tag2 = workloadUserTable.isFocusControl() && workloadUserTable.getSelectionCount() > 0;
        addButton.setEnabled(wccUserTable.getSelectionCount() > 0 && (readonlyPrivilegeButton.getSelection() || updatePrivilegeButton.getSelection()));
        addWCCButton.setEnabled(subsystem != null && !subsystem.isTutorial() && subsystem.isEnabled("MONITOR")); //$NON-NLS-1$
        removeWCCButton.setEnabled(subsystem != null && subsystem.isEnabled("MONITOR") && wccUserTable.getSelectionCount() > 0); //$NON-NLS-1$
        // Remove needs the workload table to have focus and a selection. After focus moves to
        // another control, the next refresh disables it.
        removeButton.setEnabled(tag2);

        // A checked owner radio disables both privilege radios, which matches the owner branch of
        // the workload selection listener.
        readonlyPrivilegeButton.setEnabled((tag1 || tag2 || addButton.isEnabled()) && !ownerPrivilegeButton.getSelection());
        updatePrivilegeButton.setEnabled((tag1 || tag2 || addButton.isEnabled()) && !ownerPrivilegeButton.getSelection());

        // The owner radio is enabled only while exactly one workload user is selected and the
        // workload table has focus.
        ownerPrivilegeButton.setEnabled(workloadUserTable.getSelectionCount() == 1 && workloadUserTable.isFocusControl());
    }

    /**
     * This method does nothing. The panel reloads only through update().
     */
    public void refresh()
    {
        //do nothing
    }

    /**
     * The cached references are dropped, so the next update() sees a change whenever the view has
     * a subsystem or a workload, and reloads.
     */
    public void dispose()
    {
        subsystem = null;
        connection = null;
        workload = null;
    }

    /**
     * InputDialog treats null as valid and any non-null string as invalid. The empty string
     * therefore disables OK for blank input without showing a message. Duplicates get the
     * existing-name message.
     */
    private class WCCUserNameValidator implements IInputValidator
    {

        public String isValid(String newText)
        {
            String error = null;
            if ((newText == null) || (newText.trim().equals(""))) //$NON-NLS-1$
            {
                error = ""; //$NON-NLS-1$
            } else if (checkExisting(newText.trim().toUpperCase())) {
                error = OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_EXISTING;
            }
            return error;
        }

        /**
         * The check is on the trimmed, upper-cased text, as the name is stored, and matches names
         * exactly.
         */
        private boolean checkExisting(String newText)
        {
            // The left list is searched first, then column 0 of every workload row, so a name
            // shown in either table is reported as existing.
            if (wccUser != null && wccUser.indexOf(newText) > -1) {
                return true;
            } else {
                int i = workloadUser == null ? 0 : workloadUser.length;
                while (i-- > 0) {
                    if (workloadUser[i][0].equals(newText)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Elements are plain name strings. Only column 0 has text, and no column has an image.
     */
    static class WCCUserLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object obj, int index)
        {
            return null;
        }

        public String getColumnText(Object obj, int index)
        {
            switch (index) {
                case 0:
                    return (String) obj;
                default:
                    return null;
            }
        }
    }

    class WCCUserContentProvider implements IStructuredContentProvider
    {
        public void dispose()
        {

        }

        public void inputChanged(Viewer arg0, Object arg1, Object arg2)
        {
        }

        /**
         * The ArrayList is copied into a String array in the same order. Input of any other type
         * gives null.
         */
        public Object[] getElements(Object obj)
        {
            if (obj instanceof ArrayList) {
                if (obj == null) {
                    return null;
                }
                ArrayList list = (ArrayList) obj;
                int size = list.size();
                String[] result = new String[size];
                while (size-- > 0) {
                    result[size] = (String) list.get(size);
                }
                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Column 1 shows the enabled image only for read-only rows. Column 2 shows it for update and
     * owner rows, so an owner appears with update rights. Column 0 adds the owner suffix to the
     * name.
     */
    class WorkloadUserLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object obj, int index)
        {
            if (obj instanceof String[]) {
                String[] instance = (String[]) obj;
                switch (index) {
                    case 0:
                        return null;
                    case 1:
                        if (instance[1].equals(UPDATE) || instance[1].equals(OWNER)) {
                            return ImageEntry.createImage("disabled.gif"); //$NON-NLS-1$

                        } else {
                            return ImageEntry.createImage("enabled.gif"); //$NON-NLS-1$

                        }
                    case 2:
                        if (instance[1].equals(UPDATE) || instance[1].equals(OWNER)) {
                            return ImageEntry.createImage("enabled.gif"); //$NON-NLS-1$

                        } else {
                            return ImageEntry.createImage("disabled.gif"); //$NON-NLS-1$

                        }
                    default:
                        break;
                }
            }
            return null;
        }

        public String getColumnText(Object obj, int index)
        {
            if (obj instanceof String[]) {
                String[] instance = (String[]) obj;
                switch (index) {
                    case 0:
                        if (instance[1].equals(OWNER)) {
                            return instance[0] + "  " + OSCUIMessages.WORKLOADUSERTAB_WLUSER_OWNER;
                        } else {
                            return instance[0];
                        }
                    default:
                        break;
                }
            }
            return null;
        }

    }

    /**
     * The String[][] input is returned as it is. Each element that the label provider and sorter
     * receive is therefore one {name, code} row.
     */
    static class WorkloadUserContentProvider implements IStructuredContentProvider
    {
        public void dispose()
        {

        }

        public void inputChanged(Viewer arg0, Object arg1, Object arg2)
        {
        }

        public Object[] getElements(Object obj)
        {
            if (obj instanceof String[][]) {
                return (String[][]) obj;
            } else {
                return null;
            }
        }
    }

    /**
     * Rows are ordered by descending code, which puts the owner first, then update users, then
     * read-only users. Rows with the same code compare as equal. Non-row elements fall back to the
     * default comparison.
     */
    static class WorkloadUserViewerSorter extends ViewerSorter
    {
        public int compare(Viewer viewer, Object a, Object b)
        {
            if (a instanceof String[] && b instanceof String[]) {
                String[] instance1 = (String[]) a;
                String[] instance2 = (String[]) b;
                return -(instance1[1].compareTo(instance2[1]));

            } else {
                return super.compare(viewer, a, b);
            }
        }
    }

    //Runs the user management operations in a background job
    class ListWorkloadusUserAction extends Action
    {

        private final String CLASSNAME = ListWorkloadusUserAction.class.getName();

        /**
         * These are the operation codes passed to the constructor. UPDATE_ONLY matches no case in
         * the job's switch, so that action only reloads.
         */
        static final int UPDATE_ONLY = 0;
        static final int ADD_WORKLOADUSER = 1;
        static final int REMOVE_WORKLOADUSER = 2;
        static final int CHANGE_WORKLOADUSER = 3;
        static final int ADD_WCCUSER = 4;
        static final int REMOVE_WCCUSER = 5;
        static final int SET_OWNER = 6;

        private MonitorUserManagePanel panel;
        private Workload workload;
        private Connection connection;

        private int type;
        private String newUser;
        private String newOwner;
        private ArrayList nameList;
        private UserPrivilegeType privilege;

        /**
         * The connection is read from the view's subsystem at construction, so the view must have
         * a subsystem whenever an action is built.
         */
        public ListWorkloadusUserAction(MonitorUserManagePanel userpanel, Workload wl, int type)
        {
            this.panel = userpanel;
            this.connection = panel.monitorView.getSubsystem().getConnection();
            this.workload = wl;
            this.type = type;
        }

        /**
         * The list is kept by reference. The add, remove and change operations read it in the job
         * thread, and so does the WCC user removal.
         */
        public void setnameList(ArrayList arrayList)
        {
            this.nameList = arrayList;
        }

        public void setNewUser(String name)
        {
            this.newUser = name;
        }

        public void setNewOwner(String name)
        {
            this.newOwner = name;
        }

        public void setPrivilegeType(UserPrivilegeType type)
        {
            this.privilege = type;
        }

        /**
         * Nothing happens for a null or empty list or a missing workload. The privilege is
         * whatever setPrivilegeType stored. The add handler always sets it before running.
         */
        private void addWorkloadUser() throws DataAccessException, InSufficientPrivilegeException
        {
            if (nameList == null || nameList.size() < 1) {
                return;
            }
            if (workload == null) {
                return;
            }

            workload.addUsers(nameList, privilege);
        }

        /**
         * The loop searches every registered user for an exact name match with newOwner. It resets
         * owner to null on each miss, so with no match owner ends as null and the workload's owner
         * is left unchanged.
         */
        private void setWorkloadOwner() throws DataAccessException, InSufficientPrivilegeException
        {

            if (newOwner == null) {
                return;
            }
            if (workload == null) {
                return;
            }

            UserCollection uc = SecurityManager.getUsers(connection);
            UserIterator it = uc.iterator();
            User owner = null;
            while (it.hasNext()) {
                owner = it.next();
                if (owner.getName().equals(newOwner)) {
                    break;
                } else {
                    owner = null;
                }
            }
            if (owner == null) {
                return;
            }

            workload.setOwner(owner);
        }

        /**
         * Nothing happens for a null or empty list or a missing workload. Otherwise all listed
         * names are removed from the workload in one call.
         */
        private void removewloadUser() throws DataAccessException, InSufficientPrivilegeException
        {
            if (nameList == null || nameList.size() < 1) {
                return;
            }
            if (workload == null) {
                return;
            }

            workload.removeUsers(nameList);
        }

        /**
         * The name is first registered with the security manager, and then the WCC package
         * authorization is granted to it. A privilege exception with the resource ID tested below
         * is ignored, and the grant still runs. Every other exception goes to the job's run(),
         * which shows it in a dialog.
         */
        private void addWCCUser() throws DataAccessException, InSufficientPrivilegeException, OSCSQLException, ConnectionFailException,
                com.ibm.datatools.dsoe.common.admin.TableManagerException
        {
            try {
                SecurityManager.registerUser(connection, newUser);
            } catch (InSufficientPrivilegeException ispe) {
                if (ispe.getOSCMessage() != null
                        && "14010503".equalsIgnoreCase(ispe.getOSCMessage().getResourceID())) { //$NON-NLS-1$
                    // this error is ignored and the grant still runs

                } else {
                    throw ispe; //throw all other errors
                }

            }
            PackageManager.grant(connection, "WCC", newUser); //$NON-NLS-1$
        }

        private void removeWCCUser() throws DataAccessException, InSufficientPrivilegeException, OSCSQLException, ConnectionFailException
        {
            // The list is walked from its end. For each name the user is unregistered before the
            // revoke. An exception stops the loop, and the names already handled stay removed.
            int i = nameList.size();
            while (i-- > 0) {
                SecurityManager.removeUser(connection, (String) nameList.get(i));

                PackageManager.revoke(connection, "WCC", (String) nameList.get(i)); //$NON-NLS-1$
            }
        }

        private void changeUserPrivilege() throws DataAccessException, InSufficientPrivilegeException
        {

            if (nameList == null || nameList.size() < 1) {
                return;
            }
            if (workload == null) {
                return;
            }

            // A privilege change is done as remove then add, so the same name list is re-added
            // with the new privilege; if the add fails, the users are added back with the
            // privileges they had.
            ArrayList updateNames = new ArrayList();
            ArrayList readOnlyNames = new ArrayList();
            for (int i = 0; i < panel.workloadUser.length; i++) {
                if (nameList.contains(panel.workloadUser[i][0]))
                    (READONLY.equals(panel.workloadUser[i][1]) ? readOnlyNames : updateNames).add(panel.workloadUser[i][0]);
            }
            // If this removal throws, nothing has been re-added yet, and the exception reaches
            // run() without any restore.
            workload.removeUsers(nameList);
            boolean added = false;
            try {
                workload.addUsers(nameList, privilege);
                // added becomes true only after addUsers returns. The finally block therefore
                // restores only when the add threw, and that original exception still propagates
                // to run().
                added = true;
            } finally {
                if (!added) {
                    try {
                        if (updateNames.size() > 0)
                            workload.addUsers(updateNames, UserPrivilegeType.UPDATE);
                        if (readOnlyNames.size() > 0)
                            workload.addUsers(readOnlyNames, UserPrivilegeType.READ_ONLY);
                    } catch (DSOEException restoreError) {
                        // the original error is the one reported
                    }
                }
            }
        }

        /**
         * In tutorial mode the call returns at once. Otherwise it schedules a user job that starts
         * a time thread and shows the view as busy. The job then runs the operation and reloads
         * the left list followed by the workload list. The new arrays reach the viewers through
         * asyncExec, because SWT widgets may only be touched on the UI thread.
         */
        public void run()
        {
            if (panel.monitorView.getSubsystem().isTutorial()) {
                return;
            }

            Job job = new Job(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_TITLE) {
                protected IStatus run(IProgressMonitor monitor)
                {
                    // The total of -1 equals IProgressMonitor.UNKNOWN, which gives an
                    // indeterminate progress task.
                    monitor.beginTask(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC, -1);
                    // The time thread gets the job and the monitor. Each return path below calls
                    // setStop(true) on it.
                    TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC);
                    timeThread.start();
                    showBusy(true);
                    try {
                        switch (type) {
                            case ListWorkloadusUserAction.ADD_WORKLOADUSER:
                                addWorkloadUser();
                                break;
                            case ListWorkloadusUserAction.REMOVE_WORKLOADUSER:
                                removewloadUser();
                                break;
                            case ListWorkloadusUserAction.CHANGE_WORKLOADUSER:
                                changeUserPrivilege();
                                break;
                            case ListWorkloadusUserAction.ADD_WCCUSER:
                                addWCCUser();
                                break;
                            case ListWorkloadusUserAction.REMOVE_WCCUSER:
                                removeWCCUser();
                                break;
                            case ListWorkloadusUserAction.SET_OWNER:
                                setWorkloadOwner();
                                break;
                            default:
                                break;
                        }
                    } catch (DSOEException e) {
                        OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                        dialogThread.start();
                        showBusy(false);
                        panel = null;
                        workload = null;
                        connection = null;
                        timeThread.setStop(true);
                        if (GUIUtil.isTraceEnabled()) {
                            GUIUtil.exitTraceOnly(ListWorkloadusUserAction.class.getName(), "run", "exit with user cancelling");

                        }
                        return Status.CANCEL_STATUS;
                    }

                    // The left list has to load first. retriveWorkloadUser removes workload
                    // members from the panel.wccUser that retriveWCCUser has just built.
                    if (retriveWCCUser() == Status.CANCEL_STATUS) {
                        showBusy(false);
                        panel = null;
                        workload = null;
                        connection = null;
                        timeThread.setStop(true);
                        return Status.CANCEL_STATUS;
                    }
                    if (retriveWorkloadUser() == Status.CANCEL_STATUS) {
                        showBusy(false);
                        panel = null;
                        workload = null;
                        connection = null;
                        timeThread.setStop(true);
                        return Status.CANCEL_STATUS;
                    }
                    // The panel is copied into a final local for the runnable. The viewers then
                    // read the arrays that this job has just rebuilt.
                    final MonitorUserManagePanel finalPanel = panel;
                    Display.getDefault().asyncExec(new Runnable()
                    {
                        public void run()
                        {
                            finalPanel.wccUserViewr.setInput(finalPanel.wccUser);
                            finalPanel.workloadUserViewr.setInput(finalPanel.workloadUser);

                        }
                    });

                    // If a cancel is noticed here, the viewer update already queued above still
                    // runs.
                    if (monitor.isCanceled()) {
                        showBusy(false);
                        panel = null;
                        workload = null;
                        connection = null;
                        timeThread.setStop(true);
                        if (GUIUtil.isTraceEnabled()) {
                            GUIUtil.exitTraceOnly(ListWorkloadusUserAction.class.getName(), "run", "exit with user cancelling");

                        }
                        return Status.CANCEL_STATUS;
                    }

                    showBusy(false);
                    timeThread.setStop(true);
                    return Status.OK_STATUS;
                }

                // The array is sized as the update users plus the read-only users, with no
                // separate slot for the owner. The update user whose name equals the owner's is
                // marked OWNER. Every name placed in the array is also removed from panel.wccUser.
                // Example: update users {A,B} with owner A and read-only user {C} give the rows
                // {A,2}, {B,1}, {C,0}.
                private IStatus retriveWorkloadUser()
                {
                    // With no workload, the panel gets an empty row array and the reload still
                    // counts as successful.
                    if (workload == null) {
                        panel.workloadUser = new String[0][2];
                        return Status.OK_STATUS;
                    }

                    try {
                        UserCollection updateUser = workload.getUsers(UserPrivilegeType.UPDATE);
                        User owner = workload.getOwner();
                        UserCollection readOnlyUser = workload.getUsers(UserPrivilegeType.READ_ONLY);
                        int size1 = updateUser.size();
                        int size2 = readOnlyUser.size();
                        panel.workloadUser = new String[size1 + size2][2];
                        int pointer = 0;
                        UserIterator it = updateUser.iterator();
                        while (it.hasNext()) {
                            User u = it.next();
                            panel.workloadUser[pointer][0] = u.getName();
                            if (u.getName().equals(owner.getName())) {
                                panel.workloadUser[pointer][1] = OWNER;
                            } else {
                                panel.workloadUser[pointer][1] = UPDATE;
                            }
                            panel.wccUser.remove(panel.workloadUser[pointer][0]);
                            pointer++;
                        }
                        it = readOnlyUser.iterator();
                        while (it.hasNext()) {
                            User u = it.next();
                            panel.workloadUser[pointer][0] = u.getName();
                            panel.workloadUser[pointer][1] = READONLY;
                            panel.wccUser.remove(panel.workloadUser[pointer][0]);
                            pointer++;
                        }
                    } catch (DataAccessException e) {
                        OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                        dialogThread.start();
                        panel = null;
                        workload = null;
                        connection = null;
                        if (GUIUtil.isTraceEnabled()) {
                            GUIUtil.exceptionTraceOnly(e, CLASSNAME, "retriveWCCUser", "error occured");

                        }
                        return Status.CANCEL_STATUS;
                    }
                    return Status.OK_STATUS;
                }

                // Only registered users whose upper-cased name appears among the authorization IDs
                // listed for the WCC package are kept. The loop counts down uc.size() and calls
                // next() that many times, without calling hasNext(). An error is shown in a dialog
                // and reported as cancelled.
                private IStatus retriveWCCUser()
                {
                    try {
                        Collection c1 = PackageManager.listAvailableAuthIDs(connection, "WCC"); //$NON-NLS-1$
                        UserCollection uc = SecurityManager.getUsers(connection);
                        panel.wccUser = new ArrayList(uc.size());
                        int i = uc.size();
                        UserIterator it = uc.iterator();
                        while (i-- > 0) {
                            String name = it.next().getName().toUpperCase();
                            if (c1.contains(name)) {
                                panel.wccUser.add(name);
                            }
                        }
                    } catch (DSOEException e) {
                        OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                        dialogThread.start();
                        if (GUIUtil.isTraceEnabled()) {
                            GUIUtil.exceptionTraceOnly(e, CLASSNAME, "retriveWCCUser", "error occured");

                        }
                        return Status.CANCEL_STATUS;
                    }

                    return Status.OK_STATUS;
                }

                // The method uses the enclosing panel's view once panel has been nulled. It posts
                // both the busy state and a menu refresh to the UI thread, so it can be called
                // from the job thread.
                private void showBusy(boolean bool)
                {
                    MonitorView wtv = panel != null ? panel.monitorView : MonitorUserManagePanel.this.monitorView;
                    final boolean busy = bool;
                    Display.getDefault().asyncExec(new Runnable()
                    {
                        public void run()
                        {
                            wtv.showBusy(busy);
                            MenuControler.getMCInstance().updateMenu();
                        }
                    });
                }
            };
            job.setUser(true);
            job.schedule();
        }
    }

}
