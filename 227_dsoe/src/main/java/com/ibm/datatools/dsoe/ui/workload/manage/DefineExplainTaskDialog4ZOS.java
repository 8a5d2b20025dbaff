/*
 * Collects explain-time settings for a z/OS workload from a dialog and then follows one of two
 * routes. The start button runs okPressed, which turns every chosen value into a Properties map in
 * props and closes. The caller then reads props and prompt. The schedule button instead closes the
 * dialog with code 5, posts a SHOW_WORKLOAD_TASK event, and opens DefineExplainTaskDialog with the
 * same selection indexes. If that dialog returns OK, it queues a DefineExplainTaskThread as a job.
 * createDialogArea sets isV11NFM once, and only then builds the three temporal combos; every later
 * read of those combos checks the same flag first.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DefineExplainTaskDialog4ZOS extends TitleAreaDialog {
    
    /**
     * Offered as one of the two preset choices in both the system-time and the business-time
     * combo.
     */
    private static final String CURRENT_TIMESTAMP = "CURRENT TIMESTAMP";
    
    /**
     * Supplies the connection for the capability checks in createDialogArea and the tutorial flag,
     * and is handed on to the schedule dialog and the task thread.
     */
    private WorkloadSubsystem subsystem;

    // Current explain Schedule Environment value.(1)
    private Text path;

    /**
     * Read-only combo with the items ANY and 1; when nothing is selected, okPressed adds no DEGREE
     * property.
     */
    private Combo degree;

    private Combo refreshAge;

    private Combo tableType;
    
    private Combo acceleration;
    
    private Combo getAccelArchive;

    /**
     * Stays false until createDialogArea runs its version checks; while false, the three temporal
     * combos below remain null and are never read.
     */
    private boolean isV11NFM = false; 
	// Current explain Temporal Environment value.(2)
    private Combo systemTimeCombo;

    private Combo businessTimeCombo = null;

    private Combo getArchiveCombo = null;
    
    /**
     * Items for the editable temporal combos; the user may also type a value instead of picking
     * one.
     */
    private final String[] systemTimeList = new String[] {"NULL", CURRENT_TIMESTAMP};
    private final String[] businessTimeList = new String[] {"NULL", CURRENT_TIMESTAMP};
    /**
     * Choices for the read-only archive combo, stored as SYSIBMADM.GET_ARCHIVE when selected.
     */
    private final String[] getArchiveList = new String[] {"Y", "N"};


    protected static final String HELP_ID = "db2zos_collect_exp_info";

    private IContext context;

    private Workload currentWorkload;

    /**
     * The public final fields are fixed values exposed to callers alongside props; nothing in this
     * class changes them.
     */
    public final ExplainType explainType = ExplainType.EXPLAIN_ALL;

    public Timestamp timestamp;

    public Timestamp startTime;

    public final ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan.NONE;

    /**
     * Rebuilt by every okPressed that passes the tutorial check; cancelling or using the schedule
     * route leaves it as it was.
     */
    public Properties props;

    /**
     * Optional; forwarded to the task thread only when it is non-null at the time the schedule
     * button is pressed.
     */
    private IListTaskListener listTaskListener;

    private LazyWorkloadInfoGetter lazyInfoGetter;

    public final boolean useAdminScheduler = false;

    public final String userid = null;

    public final String password = null;

    private Button runAdvisorsCheckBox;

    /**
     * Read in createDialogArea, so it and the message must be set before the dialog is opened.
     */
    private boolean isShowRunAdvisorsCheckBox = true;

    private String runAdvisorsCheckBoxMessage = null;

    /**
     * Copied from the run-advisors checkbox on OK; when the checkbox is hidden it keeps its
     * previous value, false at first.
     */
    public boolean prompt = false;

    // Above this system font size the dialog area is placed in a scrolled composite
    private static final int NORMAL_FONT = 8;


    /**
     * Adds MAX and RESIZE to the inherited shell style so the dialog can be maximized and resized,
     * and remembers the collaborators used by both routes.
     */
    public DefineExplainTaskDialog4ZOS(Shell shell, WorkloadSubsystem subsystem,
            Workload currentWorkload, IContext context) {

        super(shell);

        super.setShellStyle(super.getShellStyle() | SWT.MAX | SWT.RESIZE);

        shell.setLayoutData(new GridData(GridData.FILL_BOTH));
        this.subsystem = subsystem;
        this.currentWorkload = currentWorkload;
        this.context = context;

    }

    /**
     * Builds a three-column grid of label/control rows, wrapping it in a scrolled composite when
     * the system font is large. The version flag it sets here decides whether the temporal rows
     * exist.
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        setMessage(OSCUIMessages.EXPLAIN_DIALOG_TEXT_LABEL_TITLE);

        Composite environmentCompsite = null;

        ScrolledComposite scrolledComposite = null;

        // For example, a system font height of 10 exceeds 8, so the content goes into a scrolled
        // composite whose minimum size is set at the end of this method.
        if (getSystemFontSize() > NORMAL_FONT) {
            scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

            scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

            environmentCompsite = new Composite(scrolledComposite, SWT.NONE);

            scrolledComposite.setContent(environmentCompsite);
        } else {
            environmentCompsite = new Composite(parent, SWT.NONE);
        }

        GridLayout layout = new GridLayout();

        layout.numColumns = 3;

        layout.verticalSpacing = 10;

        environmentCompsite.setLayout(layout);

        environmentCompsite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // create Path( schedule env)
        Label label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENT_PATH);

        // Spacer with verticalSpan 10 that fills column 2 of the first ten rows, so each following
        // label and control land in columns 1 and 3; for example, the Degree label goes in column
        // 1 and its combo in column 3.
        label = new Label(environmentCompsite, SWT.LEFT);

        GridData data = new GridData();

        data.verticalSpan = 10;

        label.setText("    ");

        label.setLayoutData(data);

        path = new Text(environmentCompsite, SWT.BORDER);

        data = new GridData();

        data.widthHint = 200;

        path.setLayoutData(data);

        path.setToolTipText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENT_PATH_TOOLTIPS);

        // create Degree(schedule env)
        label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTDEGREE);

        degree = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

        data = new GridData();

        data.widthHint = 184;

        degree.setLayoutData(data);

        degree.setItems(new String[] {"ANY", "1"});

        degree.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentdegree_tooltip);

        // create Refresh age(schedule env)
        label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTREFRESHAGE);

        refreshAge = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

        data = new GridData();

        data.widthHint = 184;

        refreshAge.setLayoutData(data);

        refreshAge.setItems(new String[] {"0", "ANY"});

        refreshAge.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentrefreshage_tooltip);

        // create Table Type (scheduleenv)
        label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTBLETYPE);

        tableType = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

        data = new GridData();

        data.widthHint = 184;

        tableType.setLayoutData(data);

        // Item lists are shared with DefineExplainTaskDialog, so the selection indexes passed
        // across on the schedule route point at the same entries.
        tableType.setItems(DefineExplainTaskDialog.TABLE_TYPE);

        tableType.setToolTipText(OSCUIMessages.CONTEXTTAB_CurrentMaintainedTableTypes);
        
        // create Acceleration (schedule env)
        label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION);

        acceleration = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

        data = new GridData();

        data.widthHint = 184;

        acceleration.setLayoutData(data);

        acceleration.setItems(DefineExplainTaskDialog.ACCELERATION_TYPE);

        acceleration.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION_TOOLTIPS);
        // Disabled when the connection lacks query acceleration; a disabled combo keeps index -1,
        // so okPressed stores no QUERY ACCELERATION entry.
        acceleration.setEnabled(ConnectionFactory.isQueryAccelerationSupported(subsystem.getConnection()));
        
        // create GetAccelArchive (schedule env)
        label = new Label(environmentCompsite, SWT.LEFT);

        label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE);

        getAccelArchive = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

        data = new GridData();

        data.widthHint = 184;

        getAccelArchive.setLayoutData(data);

        getAccelArchive.setItems(DefineExplainTaskDialog.GET_ACCEL_ARCHIVE_TYPE);

        getAccelArchive.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE_TOOLTIPS);
        getAccelArchive.setEnabled(ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(subsystem.getConnection()));
        
        // The flag ends true only when the first check passes and the compatibility check fails.
        // If the first call throws, the flag stays false; if the second throws, the flag keeps the
        // first call's result.
        try{
            isV11NFM = ConnectionFactory.isV11NFMAbove(subsystem.getConnection());
        	boolean isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(subsystem.getConnection());
        	isV11NFM = isV11NFM && !isV11NFMCompWithV10R1;
        }catch(OSCSQLException e){}

        // create system time (scheduleenv)
        if (isV11NFM) {
            label = new Label(environmentCompsite, SWT.LEFT);

            label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME);

            // Editable rather than read-only, so okPressed must handle both a picked index and
            // typed text.
            systemTimeCombo = new Combo(environmentCompsite, SWT.BORDER);

            data = new GridData();

            data.widthHint = 184;

            systemTimeCombo.setLayoutData(data);

            systemTimeCombo.setItems(systemTimeList);

            systemTimeCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME_TOOLTIPS);

            // create business time (scheduleenv)
            label = new Label(environmentCompsite, SWT.LEFT);

            label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME);

            businessTimeCombo = new Combo(environmentCompsite, SWT.BORDER);

            data = new GridData();

            data.widthHint = 184;

            businessTimeCombo.setLayoutData(data);

            businessTimeCombo.setItems(businessTimeList);

            businessTimeCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME_TOOLTIPS);

            // create archive (scheduleenv)
            label = new Label(environmentCompsite, SWT.LEFT);

            label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE);

            getArchiveCombo = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);

            data = new GridData();

            data.widthHint = 184;

            getArchiveCombo.setItems(getArchiveList);

            getArchiveCombo.setLayoutData(data);

            getArchiveCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE_TOOLTIPS);
        }



        GridData data2 = new GridData();
        data2.horizontalSpan = 3;
        data2.horizontalIndent = 10;
        data2.verticalIndent = 10;
        // The checkbox is checked by default and spans all three columns; its label falls back to
        // the standard message when no custom one was set.
        if (isShowRunAdvisorsCheckBox) {
        	if (runAdvisorsCheckBoxMessage == null) {
        		runAdvisorsCheckBoxMessage = OSCUIMessages.EXPLAIN_DIALOG_CB_LABEL_RUNADVISORS;
        	}
        	runAdvisorsCheckBox = GUIUtil.createButton(environmentCompsite, runAdvisorsCheckBoxMessage, SWT.CHECK);
        	runAdvisorsCheckBox.setLayoutData(data2);
        	runAdvisorsCheckBox.setSelection(true);
        }

        setDialogHelpAvailable(true);

        // Ties context help to the parent composite so the help button opens the
        // explain-collection topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.db2zos_collect_exp_info");

        applyDialogFont(parent);

        // -1 for both hints means the preferred size, which both sizes the composite and becomes
        // the scrolled minimum, so scrollbars appear once the viewport is smaller.
        Point size = environmentCompsite.computeSize(-1, -1);

        environmentCompsite.setSize(size);

        environmentCompsite.layout();

        if (scrolledComposite != null) {
            scrolledComposite.setMinSize(size);
            // With expandVertical on, the content stretches to the viewport height but does not
            // shrink below the minimum set above.
            scrolledComposite.setExpandVertical(true);
        }
        return environmentCompsite;
    }

    /** Get System Font Size */
    private int getSystemFontSize() {
        Display display = PlatformUI.getWorkbench().getDisplay();
        Font osFont = display.getSystemFont();
        FontData[] fds = osFont.getFontData();
        int fontSize = fds[0].getHeight();
        return fontSize;
    }


    /**
     * Takes effect only if called before open, because createDialogArea reads the message once;
     * null falls back to the default text.
     */
    public void setRunAdvisorCheckBoxMessage(String newMessage) {
        runAdvisorsCheckBoxMessage = newMessage;
    }
    public void setIsShowRunAdvisorCheckBox(boolean isShowRunAdvisorCheckBox) {
    	isShowRunAdvisorsCheckBox = isShowRunAdvisorCheckBox;
    }
    /*
     * (non-Javadoc)
     * 
     * @seeorg.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets. Shell)
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.EXPLAIN_DIALOG_TITLE_COLLECTION);
        shell.setLayoutData(new GridData(GridData.FILL_BOTH));
        shell.setSize(530, 430);
        shell.setLocation(Display.getCurrent().getClientArea().width / 2 - shell.getShell().getSize().x / 2, 
                Display.getCurrent().getClientArea().height / 2 - shell.getSize().y / 2);
    }
    

    /**
     * Replaces the default button bar with help and the schedule button on the left, a horizontal
     * filler label, and then OK and Cancel on the right. numColumns starts at 0 and is raised by 3
     * for help, schedule and filler, while Dialog.createButton adds one column per button it
     * creates.
     */
    protected Control createButtonBar(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 0;
        layout.makeColumnsEqualWidth = false;
        layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        composite.setLayout(layout);
        composite.setFont(parent.getFont());
        composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        layout.numColumns += 3;
        if (isHelpAvailable()) {
            createHelpControl(composite);
        }
        Button button = new Button(composite, SWT.PUSH);
        button.setText(OSCUIMessages.MANAGE_SCHEDULE_EXPLAIN);
        button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER));
        button.addSelectionListener(new SelectionAdapter() {

            // Reads every selection index before close(), because the widgets are disposed once
            // the dialog closes; an index of -1 means nothing was chosen.
            public void widgetSelected(SelectionEvent e) {

                String pathValue = path.getText();

                int degreeValue = degree.getSelectionIndex();

                int refreshAgeValue = refreshAge.getSelectionIndex();

                int tableTypeValue = tableType.getSelectionIndex();
                
                int accelerationValue = acceleration.getSelectionIndex();
                
                int getAccelArchiveValue = getAccelArchive.getSelectionIndex();

                // The temporal values stay -1 and are not passed on when the combos were never
                // created.
                int systemTimeValue = -1;

                int businessTimeValue = -1;

                int getArchiveValue = -1;

                if (isV11NFM) {
                    systemTimeValue = systemTimeCombo.getSelectionIndex();

                    businessTimeValue = businessTimeCombo.getSelectionIndex();

                    getArchiveValue = getArchiveCombo.getSelectionIndex();
                }


                // Code 5 lets the caller of open() tell this route apart from OK (0) and Cancel
                // (1); okPressed is skipped, so props is not rebuilt.
                setReturnCode(5);

                close();

                // Asks the workflow service to show the task view for the current workload before
                // the follow-on dialog appears.
                Event event = new Event("SHOW_WORKLOAD_TASK");

                event.getData().put("WORKLOAD_TO_SHOW_TASK", currentWorkload);

                event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "NO");

                context.getService().sendEvent(event);

                DefineExplainTaskDialog dialog =
                        new DefineExplainTaskDialog(GUIUtil.getShell(), subsystem);

                dialog.setPathValue(pathValue);

                dialog.setDegreeVaue(degreeValue);

                dialog.setRefreshAgeValue(refreshAgeValue);

                dialog.setTableTypeValue(tableTypeValue);

                dialog.setAccelerationValue(accelerationValue);

                dialog.setGetAccelArchiveValue(getAccelArchiveValue);
                if (isV11NFM) {
                    dialog.setSystemTimeValue(systemTimeValue);

                    dialog.setBussinesTimeValue(businessTimeValue);

                    dialog.setArchiveValue(getArchiveValue);
                }


                // 0 is the OK code; in tutorial mode the follow-on dialog may still open, but no
                // task is scheduled.
                if (dialog.open() == 0) {
                    if (subsystem != null && subsystem.isTutorial()) {
                        return;
                    }

                    // Copies the follow-on dialog's public results, not this dialog's fields, into
                    // the task parameter.
                    ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
                    expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
                    expTaskPara.setExplainType(dialog.explainType);
                    expTaskPara.setNotify(dialog.notify);
                    expTaskPara.setPassword(dialog.password);
                    expTaskPara.setProps(dialog.props);
                    expTaskPara.setStartTime(dialog.startTime);
                    expTaskPara.setTimestamp(dialog.timestamp);
                    expTaskPara.setUseAdminScheduler(dialog.useAdminScheduler);
                    expTaskPara.setUserid(dialog.userid);

                    DefineExplainTaskThread thread =
                            new DefineExplainTaskThread(subsystem, currentWorkload, expTaskPara,
                                    context);

                    if (listTaskListener != null) {
                        thread.setListTaskListener(listTaskListener);
                    }

                    if (lazyInfoGetter != null)
                        thread.setLazyInfoGetter(lazyInfoGetter);

                    // Runs the thread as a user-visible job that cannot be cancelled once it is
                    // scheduled.
                    OSCJobHandler job =
                            new OSCJobHandler(context.getService(),
                                    OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);

                    job.setCancelable(false);

                    job.setUser(true);

                    job.schedule();
                }

            }
        });

        // Label to separate task buttons from help/cancel/ok
        Label space = new Label(composite, SWT.NONE);
        space.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Start and cancel buttons on the right side
        createButtonsForButtonBar(composite);
        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @seeorg.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt
     * .widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {

        createButton(parent, IDialogConstants.OK_ID,
                OSCUIMessages.EXPLAIN_DIALOG_BUTTON_LABEL_STARTEXPLAIN, true);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * @see IListTaskListener
     * @param listTaskListener
     */
    public void setListTaskListener(IListTaskListener listTaskListener) {
        this.listTaskListener = listTaskListener;
    }

    public void setLazyInfoGetter(LazyWorkloadInfoGetter lazyInfoGetter) {
        this.lazyInfoGetter = lazyInfoGetter;
    }



    /**
     * In tutorial mode, shows a restriction message and closes with OK without building props.
     * Otherwise it fills props with only the settings the user actually supplied.
     */
    @Override
    protected void okPressed() {

        if (subsystem != null && subsystem.isTutorial()) {
            MessageBox box =
                    new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
            box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
            box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
            box.open();

            super.okPressed();
            return;
        }

        if (runAdvisorsCheckBox != null) {
            prompt = runAdvisorsCheckBox.getSelection();
        }

        props = new Properties();

        String value = path.getText().trim();

        // A blank or whitespace-only path adds no PATH entry.
        if (!"".equals(value))
            props.put("PATH", value);

        // Stores the item text, not the index, for example "ANY" rather than 0.
        if (degree.getSelectionIndex() >= 0)
            props.put("DEGREE", degree.getItem(degree.getSelectionIndex()));

        if (refreshAge.getSelectionIndex() >= 0)
            props.put("REFRESH AGE", refreshAge.getItem(refreshAge.getSelectionIndex()));

        if (tableType.getSelectionIndex() >= 0)
            props.put("MAINTAINED TABLE TYPES",
                    tableType.getItem(tableType.getSelectionIndex()));
        
        if (acceleration.getSelectionIndex() >= 0)
            props.put("QUERY ACCELERATION",
                    acceleration.getItem(acceleration.getSelectionIndex()));
        
        if (getAccelArchive.getSelectionIndex() >= 0)
            props.put("GET_ACCEL_ARCHIVE",
                    getAccelArchive.getItem(getAccelArchive.getSelectionIndex()));

        if (isV11NFM) {
            int index = systemTimeCombo.getSelectionIndex();

            String text = systemTimeCombo.getText();

            // When both an index and text exist, the text is put second and wins. Picking CURRENT
            // TIMESTAMP gives the same text anyway, while a typed value gives index -1 and is
            // stored trimmed. Whitespace-only text is stored as an empty string.
            if (index >= 0 || !"".equals(text)) {

                if (index >= 0) props.put("TEMPORAL SYSTEM_TIME", systemTimeCombo.getItem(index));

                if (!"".equals(text)) props.put("TEMPORAL SYSTEM_TIME", text.trim());
            }

            index = businessTimeCombo.getSelectionIndex();

            text = businessTimeCombo.getText();

            // Same index-then-text rule as the system-time combo, written under the business-time
            // key.
            if (index >= 0 || !"".equals(text)) {

                if (index >= 0)
                    props.put("TEMPORAL BUSINESS_TIME", businessTimeCombo.getItem(index));

                if (!"".equals(text)) props.put("TEMPORAL BUSINESS_TIME", text.trim());
            }

            if (getArchiveCombo.getSelectionIndex() >= 0) {
                props.put("SYSIBMADM.GET_ARCHIVE", getArchiveCombo.getItem(getArchiveCombo.getSelectionIndex()));
            }
        }

        // Closes with the OK return code only after props and prompt are ready for the caller.
        super.okPressed();
    }
}
