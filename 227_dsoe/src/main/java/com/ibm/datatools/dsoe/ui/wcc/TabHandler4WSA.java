/*
 * Builds a scrollable editor tab that shows up to two statistics recommendations for the current
 * workload and lets the user view, copy, save to a file, run, save to the server, retrieve the
 * saved version of, and validate their RUNSTATS commands. createPartControl lays out a list, a
 * detail, a result and a validation section, then update loads data through GetWSAInfoAction
 * whenever the current subsystem, connection or workload differs from the cached ones. Table
 * selection drives the detail text and which buttons are enabled, and the buttons schedule
 * background jobs that reach the database and then update widgets on the display thread. The
 * shared state is the partial and complete recommendations, their command texts, wsaInfo, and the
 * cached subsystem, connection and workload that update compares against.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Timestamp;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;

/**
 * 
 * Tab handler class for WSA
 * 
 *
 */

public class TabHandler4WSA extends WorkloadViewTabHandler
{
    /* Default UI rate */
    private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;

    /**
     * Class name passed to the trace logger by saveToServer's error handlers.
     */
    private static String CLASS_NAME = TabHandler4WSA.class.getName();

    /**
     * Grid container inside the scrolled composite that holds all four sections; its paint
     * listener calls update, and RUNSTATSThread re-lays it out after showing results.
     */
    private Composite top;

    private Section listSection;

    private Composite listFrame;

    protected Section selectedSection;

    private Composite selectedFrame;

    protected Table recommendationTable;

    /**
     * Repair recommendation; when it is non-null and has at least one command, selecting table row
     * index 1 makes the run and save-to-server actions use it instead of complete.
     */
    protected Recommendation partial;

    /**
     * Text put into recommendedDetail when the partial row is selected; it starts empty, so the
     * detail box stays blank until something assigns it.
     */
    protected String partialCommandText = "";

    /**
     * Reassigned by runstats each time it reads the partial commands into an array.
     */
    protected RunstatsCommandsIterator prcit;

    /**
     * Recommendation used by runstats whenever isPartial returns false, so it must be non-null by
     * the time a run is requested on the complete row.
     */
    protected Recommendation complete;

    protected String completeCommandText = "";

    protected RunstatsCommandsIterator crcit;

    protected Text recommendedDetail;

    protected Text previousDetail;

    protected Button detailsButton;

    protected Button runButton;

    protected Button retrieveButton;

    protected Button runAndSaveButton;

    protected Button copyButton;

    protected Button saveButton;

    protected Button saveToServerButton;

    /**
     * Outer scrolling container returned by createPartControl; refresh sets its minimum size,
     * which decides when the scroll bars appear.
     */
    private ScrolledComposite sc;

    protected Section resultSection;

    private Text resultText;

    /**
     * Analysis result that retrieve and saveToServer call into; update sets it to null before each
     * reload.
     */
    protected WLStatisticsAnalysisInfo wsaInfo;

    /**
     * Together with connection and workload, the values update last loaded for; any difference
     * from the parent view's current values triggers a reload.
     */
    private Subsystem subsystem;

    private Connection connection;

    protected Workload workload;

    /**
     * Timestamp handed to the next GetWSAInfoAction that update creates and then cleared, so it
     * affects only one reload.
     */
    Timestamp wsaTimeStamp;

    private Composite statusComp;

    protected Label lbStatusDesc;

    protected Label lbStatusIcon;

    protected Label lbStatus;

    /**
     * Hidden until showValidationReport runs; it is not registered with the expansion listener, so
     * expanding or collapsing it does not call refresh.
     */
    private Section validationSection;

    private Text validationReportText;

    /**
     * Builds the tab's widgets, wires listeners, loads data and sizes the scroll area, returning
     * the scrolled composite as the tab's control.
     */
    @Override
    public Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pModel)
    {
        // These references must be set before update runs, because update reads projectModel and
        // parentTabView.
        this.parentTabView = parentpart;
        this.projectModel = pModel;

        // Expanding in both directions makes the content fill the viewport, while the minimum size
        // set in refresh determines when scrolling starts.
        sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        top = new Composite(sc, SWT.NONE);
        top.setLayout(new GridLayout());

        sc.setContent(top);

        //recommendation list section
        listSection = new Section(top, 262);
        listFrame = new Composite(listSection, SWT.NONE);
        createListFrame(listFrame);
        GUIUtil.createSection(
            listSection,
            OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_TITLE,
            listFrame);
        // Each gap between two sections gets two spacers, one after the earlier section and one
        // before the next.
        GUIUtil.createSpacer(top);

        //recommendation detail section
        GUIUtil.createSpacer(top);
        selectedSection = new Section(top, 262);
        selectedFrame = new Composite(selectedSection, SWT.NONE);
        // Filling both directions lets the detail section take the leftover space in the top grid.
        GridData data = new GridData(GridData.FILL_BOTH);
        selectedSection.setLayoutData(data);
        selectedSection.setLayout(new GridLayout());

        createSelectedFrame(selectedFrame);
        GUIUtil.createSection(
            selectedSection,
            OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_TITLE,
            selectedFrame);

        GUIUtil.createSpacer(top);

        //recommendation result section
        GUIUtil.createSpacer(top);
        resultSection = new Section(top, 262);
        Composite resultFrame = new Composite(resultSection, SWT.NONE);
        createResultFrame(resultFrame);
        GUIUtil.createSection(
            resultSection,
            OSCUIMessages.WORKLOAD_SATAB_RESULT_TITLE,
            resultFrame);
        GUIUtil.createSpacer(top);

        // validation result section
        GUIUtil.createSpacer(top);
        validationSection = new Section(top, 262);
        Composite validationFrame = new Composite(validationSection, SWT.NONE);
        data = new GridData(GridData.FILL_BOTH);
        validationSection.setLayoutData(data);
        validationSection.setLayout(new GridLayout());
        createValidationFrame(validationFrame);
        GUIUtil.createSection(
            validationSection,
            OSCUIMessages.WORKLOAD_SATAB_VALIDATED_TITLE,
            validationFrame);
        // The validation section stays hidden until showValidationReport makes it visible.
        validationSection.setVisible(false);

        // The result section stays collapsed and hidden until a RUNSTATS run succeeds and
        // RUNSTATSThread reveals it.
        resultSection.setExpanded(false);
        resultSection.setVisible(false);

        // With the table still empty this takes the no-selection branch and disables the action
        // buttons; it needs the buttons that createSelectedFrame made.
        selectionChanged();

        // Must come after all sections and detailsButton exist, because it registers listeners on
        // them.
        this.createListener();

        // update fills the table first, then refresh measures the sections to set the scroll
        // area's minimum size.
        this.update();

        this.refresh();

        parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
            .setHelp(sc, "com.ibm.datatools.dsoe.ui.wsa");
        return sc;
    }

    /**
     * Read-only wrapped text area that RUNSTATSThread fills with the concatenated command results.
     */
    private void createResultFrame(Composite parent)
    {
        GUIUtil.createCommonContent(parent, "");
        resultText = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
            | SWT.H_SCROLL | SWT.READ_ONLY);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        // Height scales with rate, the first value of GUIUtil.getSystemResolution divided by 1024;
        // for 1280 the rate is 1.25 and the hint is 250 pixels, and for 1366 the cast truncates
        // 266.67 to 266.
        data.heightHint = (int) (200 * rate);
        resultText.setLayoutData(data);
        resultText.setBackground(ImageEntry.getWhiteBackground());
    }

    /**
     * Lays out a three-column grid with a header label over each column, then the recommended
     * commands, the previously saved commands, and a column of action buttons.
     */
    private void createSelectedFrame(Composite parent)
    {
        GridData data;
        GUIUtil.createCommonContent(parent, "");
        Composite selectedComposite = new Composite(parent, SWT.NONE);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        selectedComposite.setLayoutData(data);
        GridLayout layout = new GridLayout();
        // Three columns: each label, text box and the button column take one cell in turn, so the
        // creation order below decides the placement.
        layout.numColumns = 3;
        layout.horizontalSpacing = 20;
        layout.verticalSpacing = 5;
        layout.marginHeight = 5;
        layout.marginWidth = 5;
        selectedComposite.setLayout(layout);
        Label label1 = new Label(selectedComposite, SWT.LEFT);

        label1.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_RUNDETAIL);
        data = new GridData();
        data.horizontalAlignment = GridData.CENTER;

        label1.setLayoutData(data);
        label1 = new Label(selectedComposite, SWT.LEFT);

        label1.setText(OSCUIMessages.SATAB_RECOMMEND_REASONDETAIL);
        data = new GridData();
        data.horizontalAlignment = GridData.CENTER;
        label1.setLayoutData(data);
        label1 = new Label(selectedComposite, SWT.LEFT);

        label1.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION);
        data = new GridData();
        data.horizontalAlignment = GridData.CENTER;
        label1.setLayoutData(data);

        // A spacer spanning all three columns separates the header labels from the text boxes.
        GUIUtil.createSpacer(selectedComposite, 3);

        // Holds the commands of the selected row; copy and save both read their text from here.
        recommendedDetail = new Text(selectedComposite, SWT.BORDER | SWT.MULTI | SWT.WRAP
            | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_BOTH);
        data.heightHint = (int) (200 * rate);
        data.widthHint = (int) (250 * rate);
        recommendedDetail.setLayoutData(data);
        recommendedDetail.setBackground(ImageEntry.getWhiteBackground());

        // Filled only by retrieve with the commands of the recommendation saved on the server.
        previousDetail = new Text(selectedComposite, SWT.BORDER | SWT.MULTI | SWT.WRAP
            | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);

        data = new GridData(GridData.FILL_BOTH);
        data.heightHint = (int) (200 * rate);
        data.widthHint = (int) (250 * rate);
        previousDetail.setLayoutData(data);
        previousDetail.setBackground(ImageEntry.getWhiteBackground());
        Composite buttons = new Composite(selectedComposite, SWT.NONE);
        GridLayout buttonsLayout = new GridLayout();
        buttons.setLayout(buttonsLayout);
        data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.horizontalAlignment = SWT.FILL;
        buttons.setLayoutData(data);

        // Its selection listener is added later in createListener, not here.
        detailsButton = new Button(buttons, SWT.PUSH);
        detailsButton.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_DETAILS);
        this.detailsButton.setToolTipText(OSCUIMessages.STATISTICSADVISORTAB_Details_tooltip);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        // Each button is as wide as the larger of 61 dialog units, measured against the top
        // composite's font, and its own preferred width, so the column lines up unless one label
        // is longer.
        int widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(widthHint, detailsButton.computeSize(
            SWT.DEFAULT,
            SWT.DEFAULT,
            true).x);
        detailsButton.setLayoutData(data);

        runButton = new Button(buttons, SWT.PUSH);
        runButton.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_RUN);
        runButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // runstats schedules the command job and returns it, and the catalog cache refresh
                // is given that job so it can follow the run.
                OSCJobHandler runstatsJob = runstats();
                RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(parentTabView.getCurrentSubsystem()
                    .getConnection(), runstatsJob, DatabaseType.DB2ZOS);
            }
        });

        this.runButton.setToolTipText(OSCUIMessages.STATISTICSADVISORTAB_Run_tooltip);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(widthHint, runButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        runButton.setLayoutData(data);

        runAndSaveButton = new Button(buttons, SWT.PUSH);
        runAndSaveButton.setText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
        runAndSaveButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Chains three jobs: the RUNSTATS run, a catalog cache refresh given the run job,
                // and a save to the server with the refresh job passed as its previous job.
                OSCJobHandler runstatsJob = runstats();
                OSCJobHandler refreshJob = RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(parentTabView.getCurrentSubsystem()
                    .getConnection(), runstatsJob, DatabaseType.DB2ZOS);
                saveToServer(refreshJob);
            }
        });

        this.runAndSaveButton.setToolTipText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(
            widthHint,
            runAndSaveButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        runAndSaveButton.setLayoutData(data);

        copyButton = new Button(buttons, SWT.PUSH);
        copyButton.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_COPY);
        copyButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                copy();
            }
        });

        this.copyButton.setToolTipText(OSCUIMessages.STATISTICSADVISORTAB_Copy);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(widthHint, copyButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        copyButton.setLayoutData(data);
        saveButton = new Button(buttons, SWT.PUSH);
        saveButton.setText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
        saveButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                save();
            }
        });

        this.saveButton.setToolTipText(OSCUIMessages.STATISTICSADVISORTAB_Save_tooltip);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(widthHint, saveButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        saveButton.setLayoutData(data);

        // Saves the selected recommendation without waiting on any other job, since the
        // no-argument saveToServer passes null as the previous job.
        saveToServerButton = new Button(buttons, SWT.PUSH);
        saveToServerButton.setText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
        saveToServerButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                saveToServer();
            }
        });

        this.saveToServerButton.setToolTipText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(
            widthHint,
            saveToServerButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        saveToServerButton.setLayoutData(data);

        retrieveButton = new Button(buttons, SWT.PUSH);
        retrieveButton.setText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
        retrieveButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                retrieve();
            }
        });

        this.retrieveButton.setToolTipText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
        data.widthHint = Math.max(
            widthHint,
            retrieveButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        retrieveButton.setLayoutData(data);
    }

    /**
     * Loads the recommendation saved on the server in a background job and shows its commands in
     * previousDetail, or clears it when nothing is saved.
     */
    protected void retrieve()
    {
        OSCUserThread thread = new OSCUserThread()
        {
            public void run()
            {
                // The database read runs on the job's thread, not on the display thread.
                final Recommendation previousRecommdation = wsaInfo.getSavedRecommendation(parentTabView
                    .getCurrentSubsystem()
                    .getConnection());
                // SWT widgets may only be touched on the display thread, so the text update is run
                // there synchronously before the job reports completion.
                Display.getDefault().syncExec(new Runnable()
                {
                    public void run()
                    {

                        if (previousRecommdation != null)
                        {
                            previousDetail
                                .setText(getRUNSTATSCmd(previousRecommdation.getRunstatsCommands())
                                    .toString());
                        }
                        else
                        {
                            previousDetail.setText("");
                        }
                    }
                });
                // An empty notification tells the job handler the work finished without an error.
                this.getCaller().notify(new Notification());
            }

        };

        OSCJobHandler job = new OSCJobHandler(
            parentTabView,
            OSCUIMessages.SATAB_JOB_RETRIEVE_PERVIOUS_CMD,
            thread);

        // The job cannot be cancelled and is marked as user-initiated, which Eclipse shows with
        // progress feedback.
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();

    }

    /**
     * Joins each command's text followed by a blank line; two commands A and B give
     * "A\r\n\r\nB\r\n\r\n", and a null command set gives an empty builder.
     */
    private StringBuilder getRUNSTATSCmd(RunstatsCommands commands)
    {
        StringBuilder cmdBuilder = new StringBuilder("");
        if (commands == null)
        {
            return cmdBuilder;
        }
        RunstatsCommandsIterator iter = commands.iterator();

        while (iter.hasNext())
        {
            cmdBuilder.append(iter.next().getText()).append("\r\n\r\n");
        }
        return cmdBuilder;

    }

    /**
     * Saves with no predecessor job, so the save starts as soon as it is scheduled.
     */
    private void saveToServer()
    {
        saveToServer(null);
    }

    /**
     * Saves either the repair or the consolidated recommendation to the server in a background
     * job, optionally ordered after another job.
     */
    private void saveToServer(OSCJobHandler runstatsJob)
    {
        // Evaluated on the display thread at click time, since isPartial reads the table
        // selection; the job then uses this fixed value.
        final boolean isPartial = isPartial();
        OSCUserThread thread = new OSCUserThread()
        {
            public void run()
            {
                System.out.println("#saveToServer");
                try
                {
                    // The partial row saves through the repair call and every other case through
                    // the consolidate call, both on the current subsystem's connection.
                    if (isPartial)
                        wsaInfo.saveRepairRecommendation(parentTabView.getCurrentSubsystem()
                            .getConnection());
                    else
                        wsaInfo.saveConsolidateRecommendation(parentTabView.getCurrentSubsystem()
                            .getConnection());

                    // On success, shows a confirmation and sends an empty notification; each of
                    // the three caught exception types instead shows an error, traces it, and
                    // sends a notification that carries the exception.
                    OSCMessageDialog.showInformationDialog(
                        OSCUIMessages.DIALOG_COMFIRM,
                        OSCUIMessages.SATAB_SAVE_RUNSTATS_SUCCESS);
                    this.getCaller().notify(new Notification());

                }
                catch (OSCSQLException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.exceptionLogTrace(
                            e,
                            CLASS_NAME,
                            "saveToServer",
                            "save sa recommendation failed");
                    }

                    Notification notification = new Notification();
                    notification.data = e;
                    this.getCaller().notify(notification);
                }
                catch (StaticSQLExecutorException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.exceptionLogTrace(
                            e,
                            CLASS_NAME,
                            "saveToServer",
                            "save sa recommendation failed");
                    }

                    Notification notification = new Notification();
                    notification.data = e;
                    this.getCaller().notify(notification);
                }
                catch (ConnectionFailException e)
                {
                    OSCMessageDialog.showErrorDialog(e);
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.exceptionLogTrace(
                            e,
                            CLASS_NAME,
                            "saveToServer",
                            "save sa recommendation failed");
                    }

                    Notification notification = new Notification();
                    notification.data = e;
                    this.getCaller().notify(notification);
                }

            }

        };
        OSCJobHandler job = new OSCJobHandler(
            parentTabView,
            OSCUIMessages.SATAB_SAVE_ACTION_JOB_TITLE,
            thread);
        job.setCancelable(false);
        job.setUser(true);
        // A null job here means no predecessor.
        job.setPreviousJob(runstatsJob);
        job.schedule();
    }

    /**
     * Writes the text in recommendedDetail to a user-chosen file as UTF-8.
     */
    private void save()
    {
        FileDialog dialog = new FileDialog(saveButton.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
        dialog.setFilterExtensions(new String[] { "*.txt" });
        String name = dialog.open();
        // A null name means the dialog was cancelled, so nothing is written.
        if (name != null)
        {
            // The check ignores case: "stats" becomes "stats.txt", while "STATS.TXT" is kept as
            // is.
            if (!name.toLowerCase().endsWith(".txt"))
                name = name + ".txt";
            // The inner finally closes the stream even if the write fails; FileNotFoundException
            // must be caught before IOException because it is a subclass, and both paths log when
            // enabled and show an error dialog.
            try
            {
                FileOutputStream fos = new FileOutputStream(name);
                try
                {
                    fos.write(recommendedDetail.getText().getBytes("UTF-8"));
                }
                finally
                {
                    fos.close();
                }
            }
            catch (FileNotFoundException ex)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionLogTrace(
                        ex,
                        TabHandler4WSA.class.getName(),
                        "save",
                        "");
                OSCMessageDialog.showErrorDialog(ex);
            }
            catch (IOException ex)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionLogTrace(
                        ex,
                        TabHandler4WSA.class.getName(),
                        "save",
                        "");
                OSCMessageDialog.showErrorDialog(ex);
            }
        }
    }

    /**
     * Puts the text in recommendedDetail on the clipboard as plain text.
     */
    private void copy()
    {
        Clipboard clipboard = GUIUtil.getClipboard();
        TextTransfer text_transfer = TextTransfer.getInstance();
        StringBuffer string_buffer = new StringBuffer();

        string_buffer.append(recommendedDetail.getText());
        clipboard.setContents(
            new Object[] { string_buffer.toString() },
            new Transfer[] { text_transfer });
    }

    /**
     * Drops every carriage return and line feed and keeps a space only when the previous character
     * was not a space; because prev starts as a space, leading spaces vanish. For "  a  b\n c" the
     * result is "a b c", and for "a\n\nb" it is "ab" with no space added.
     */
    private static String removeNewLineAndMultiSpaceChars(String input)
    {
        int len = input.length();
        int size = 0;

        char[] buffer = new char[len];
        char prev = ' ';

        for (int i = 0; i < len; i++)
        {
            char curr = input.charAt(i);
            if (curr != '\n' && curr != '\r' && (prev != ' ' || curr != ' '))
                buffer[size++] = input.charAt(i);

            prev = curr;
        }

        return new String(buffer, 0, size);
    }

    /**
     * Job body that runs an ordered list of RUNSTATS commands on one connection, then shows the
     * combined output and may start validation.
     */
    class RUNSTATSThread extends OSCUserThread
    {

        private Connection conn;

        private String[] cmds;

        /**
         * Constructor
         * 
         * @param conn
         * @param cmds
         */
        public RUNSTATSThread(Connection conn, String[] cmds)
        {
            this.setName("Run RUNSTATS Thread");
            this.conn = conn;
            this.cmds = cmds;
        }

        public void run()
        {
            try
            {
                String result = "";
                // The array arrives reversed from runstats, so walking it from the last index to
                // the first runs the commands in their original iterator order.
                int i = cmds.length;
                while (i-- > 0)
                {
                    // Each command's output is appended to the running result; if any command
                    // throws, the remaining commands are skipped and no result is shown.
                    result = result + JRunStats.execute(
                        conn,
                        cmds[i]);
                    // The trace records the whole accumulated result after each command, not just
                    // the latest output.
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.traceOnly(
                            RUNSTATSThread.class.getName(),
                            "run",
                            "Succeeded to execute the RUNSTATS command, here is the returned result:\r\n"
                                + result);
                }
                // Completion is signalled before the UI is updated, and the result display below
                // runs on the display thread.
                getCaller().notify(new Notification());
                final String result1 = result;
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                {
                    public void run()
                    {
                        resultText.setText(result1);

                        // Collapsing the list and detail sections and expanding the now visible
                        // result section puts the output in view; top.layout applies the change.
                        listSection.setExpanded(false);
                        selectedSection.setExpanded(false);
                        resultSection.setVisible(true);
                        resultSection.setExpanded(true);
                        top.layout();

                        IPreferenceStore store = GUIUtil.getPrefStore();
                        // While the prompt preference is true, the user is asked; pressing button
                        // 0 stores the checkbox state in the always-validate preference and runs
                        // validation right away.
                        if (store.getBoolean("WSA.SA_PAGE_PROMPT_DIALOG"))
                        {
                            DoNotShowMessageDialog dlg = new DoNotShowMessageDialog(
                                top.getShell(),
                                OSCUIMessages.DIALOG_COMFIRM,
                                OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_VERIFY,
                                1);
                            dlg.setDoNotShowMessage(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ALWAYS_VERIFY);
                            dlg.setNotShowPreferenceKey("WSA.SA_PAGE_PROMPT_DIALOG");
                            dlg.setReverseValue(true);

                            if (dlg.open() == 0)
                            {
                                store.setValue(
                                    "WSA.SA_PAGE_ALWAYS_VALIDDATION",
                                    dlg.isClick());

                                RunWSAValidateAction runWSAValidateAction = new RunWSAValidateAction(
                                    TabHandler4WSA.this,
                                    projectModel,
                                    wsaInfo);
                                runWSAValidateAction.run();
                            }
                        }
                        else if (store.getBoolean("WSA.SA_PAGE_ALWAYS_VALIDDATION"))
                        {
                            // When the prompt is turned off, validation runs only if the
                            // always-validate preference is true.
                            RunWSAValidateAction runWSAValidateAction = new RunWSAValidateAction(
                                TabHandler4WSA.this,
                                projectModel,
                                wsaInfo);
                            runWSAValidateAction.run();
                        }
                    }
                });

            }
            catch (DSOEException e)
            {
                // Both catch blocks log when enabled and pass the exception to the job handler in
                // the notification's data.
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionLogTrace(
                        e,
                        RUNSTATSThread.class.getName(),
                        "run",
                        "Failed to execute the RUNSTATS command.");
                Notification notification = new Notification();
                notification.data = e;
                getCaller().notify(notification);
            }
            catch (Exception e)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionLogTrace(
                        e,
                        RUNSTATSThread.class.getName(),
                        "run",
                        "Failed to execute the RUNSTATS command.");
                Notification notification = new Notification();
                notification.data = e;
                getCaller().notify(notification);
            }
        }
    }

    /**
     * Copies the commands of the chosen recommendation into an array and schedules a
     * RUNSTATSThread job on the current connection, returning the job so other jobs can follow it.
     */
    protected OSCJobHandler runstats()
    {
        String[] commendlist = new String[0];
        // The partial recommendation is used only when isPartial holds; otherwise complete is
        // read.
        if (isPartial())
        {
            prcit = partial.getRunstatsCommands().iterator();
            int i = partial.getRunstatsCommands().size();
            commendlist = new String[i];
            // Fills the array from the end: commands A, B, C give [C, B, A], which RUNSTATSThread
            // reverses back to A, B, C when it runs them.
            while (i-- > 0)
            {
                commendlist[i] = prcit.next().getText();
            }

        }
        else
        {
            crcit = complete.getRunstatsCommands().iterator();
            int i = complete.getRunstatsCommands().size();
            commendlist = new String[i];
            while (i-- > 0)
            {
                commendlist[i] = crcit.next().getText();
            }
        }

        OSCUserThread thread = new RUNSTATSThread(
            parentTabView.getCurrentSubsystem().getConnection(),
            commendlist);
        OSCJobHandler job = new OSCJobHandler(
            parentTabView,
            OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE,
            thread);
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();

        // Returned after scheduling, so callers can chain the cache refresh and the save to this
        // job.
        return job;
    }

    /**
     * True only when partial exists, has at least one command, and row index 1 is selected.
     */
    private boolean isPartial()
    {
        if (partial == null)
            return false;

        if (!partial.getRunstatsCommands().iterator().hasNext())
            return false;

        // Index 1 is the partial row that initTable adds second, after the complete row.
        if (recommendationTable.getSelectionIndex() == 1)
            return true;

        return false;
    }

    /**
     * Builds the status line and a single-selection, four-column recommendation table whose
     * selection drives selectionChanged.
     */
    private void createListFrame(Composite parent)
    {
        GridData data;
        parent.setLayout(new GridLayout());
        Composite listComposite = new Composite(parent, SWT.NONE);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        listComposite.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 5;
        layout.marginWidth = 5;
        listComposite.setLayout(layout);

        statusComp = GUIUtil.createLineComposite(listComposite, 6);
        ((GridLayout) statusComp.getLayout()).horizontalSpacing = 10;
        lbStatusDesc = new Label(statusComp, SWT.LEFT);
        lbStatusDesc.setText(OSCUIMessages.STATUS_DESC);
        lbStatusIcon = new Label(statusComp, SWT.LEFT);
        // Status starts as "not run" with the no-status icon.
        lbStatusIcon.setImage(ImageEntry.createImage("no_status.gif"));
        lbStatus = new Label(statusComp, SWT.LEFT);
        lbStatus.setText(OSCUIMessages.STATUS_NOT_RUN);
        data = new GridData();
        data.widthHint = 450;
        lbStatus.setLayoutData(data);

        recommendationTable = new Table(listComposite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
        recommendationTable.setToolTipText("");
        recommendationTable.setHeaderVisible(true);
        data = new GridData(GridData.FILL_BOTH);
        // The table's height hint is four rows.
        data.heightHint = recommendationTable.getItemHeight() * 4;
        recommendationTable.setLayoutData(data);
        recommendationTable.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                selectionChanged();
            }
        });

        String column1Text = OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_NUMBER;
        String column2Text = OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY;
        String column3Text = OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND;
        String column4Text = OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_DESC;

        // Pixel widths 80, 100, 200 and 300 apply in order to the four columns created below, so
        // the two counts must match.
        ColumnLayoutData[] columnLayouts = new ColumnLayoutData[4];
        columnLayouts[0] = new ColumnPixelData(80);
        columnLayouts[1] = new ColumnPixelData(100);
        columnLayouts[2] = new ColumnPixelData(200);
        columnLayouts[3] = new ColumnPixelData(300);

        TableLayout tablelayout = new TableLayout();
        recommendationTable.setLayout(tablelayout);

        for (int i = 0; i < columnLayouts.length; i++)
        {
            tablelayout.addColumnData(columnLayouts[i]);
        }
        TableColumn column = new TableColumn(recommendationTable, SWT.NONE);
        column.setText(column1Text);
        column = new TableColumn(recommendationTable, SWT.NONE);
        column.setText(column2Text);
        column = new TableColumn(recommendationTable, SWT.NONE);
        column.setText(column3Text);
        column = new TableColumn(recommendationTable, SWT.NONE);
        column.setText(column4Text);
    }

    /**
     * Adds the complete recommendation as row 1 with high priority and, when withPartial is true,
     * the partial recommendation as row 2 with low priority.
     */
    protected void initTable(Table table, boolean withPartial)
    {
        int i = 1;
        recommendationTable.clearAll();
        TableItem item = new TableItem(recommendationTable, SWT.NONE);
        item.setText(0, String.valueOf(i));
        item.setText(1, OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY_VALUE_HIGH);
        item.setText(2, OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETERUN);
        item.setText(3, OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETEDESC);

        // This order fixes the complete row at index 0 and the partial row at index 1, which
        // isPartial relies on.
        if (withPartial)
        {
            item = new TableItem(recommendationTable, SWT.NONE);
            i++;
            item.setText(0, String.valueOf(i));
            item.setText(1, OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY_VALUE_LOW);
            item.setText(
                2,
                OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALRUN);
            item.setText(
                3,
                OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALDESC);
        }
    }

    /**
     * Updates the detail section title, the detail text and the button states for the selected
     * row.
     */
    protected void selectionChanged()
    {
        TableItem[] items = recommendationTable.getSelection();
        if (items.length > 0)
        {
            TableItem item = items[0];
            // The title joins the description, the row number and the recommendation label, for
            // example the description followed by "1: " and the complete label.
            selectedSection.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_DESC
                + item.getText(0)
                + ": "
                + item.getText(2));
            // Rows are told apart by their recommendation label in column 2, not by index; a label
            // matching neither leaves text and buttons unchanged.
            if (item.getText(2)
                .equals(OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALRUN))
            {
                recommendedDetail.setText(partialCommandText);
                // Actions that reach the server are disabled for demo projects, while copy and
                // save to file stay enabled.
                runButton.setEnabled(!this.projectModel.isDemoProject());
                runAndSaveButton.setEnabled(!this.projectModel.isDemoProject());
                retrieveButton.setEnabled(!this.projectModel.isDemoProject());
                copyButton.setEnabled(true);
                saveButton.setEnabled(true);
                // On both the partial and the complete row, Save to Server follows the demo flag.
                saveToServerButton.setEnabled(!this.projectModel.isDemoProject());
                
            }
            else if (item.getText(2)
                .equals(OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETERUN))
            {
                recommendedDetail.setText(completeCommandText);
                runButton.setEnabled(!this.projectModel.isDemoProject());
                runAndSaveButton.setEnabled(!this.projectModel.isDemoProject());
                retrieveButton.setEnabled(!this.projectModel.isDemoProject());
                copyButton.setEnabled(true);
                saveButton.setEnabled(true);
                saveToServerButton.setEnabled(!this.projectModel.isDemoProject());
            }
        }
        else
        {
            // With no selection every action except Details is disabled and the detail text is
            // cleared.
            selectedSection.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_DESC2);
            recommendedDetail.setText("");
            runButton.setEnabled(false);
            retrieveButton.setEnabled(false);
            runAndSaveButton.setEnabled(false);
            copyButton.setEnabled(false);
            saveButton.setEnabled(false);
            saveToServerButton.setEnabled(false);
        }
        selectedSection.layout();
    }

    /**
     * Wires the Details button, the paint-driven update check, and scroll-size recalculation on
     * section expansion.
     */
    private void createListener()
    {
        detailsButton.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

            public void widgetSelected(SelectionEvent e)
            {
                // Switches the parent editor to the statistics detail tab.
                parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_SADETAIL);
            }
        });

        // update runs on every paint of the top composite; it reloads only when the subsystem,
        // connection or workload changed, and otherwise just redraws the status line.
        this.top.addPaintListener(new PaintListener()
        {
            public void paintControl(PaintEvent e)
            {
                update();
            }
        });

        // Expanding or collapsing a section changes its height, so refresh recomputes the scroll
        // area's minimum size.
        IExpansionListener listener = new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                refresh();
            }
        };

        listSection.addExpansionListener(listener);
        selectedSection.addExpansionListener(listener);
        resultSection.addExpansionListener(listener);
    }

    /**
     * Drops the cached context and analysis result; with subsystem null, the next update sees a
     * change and reloads.
     */
    public void dispose()
    {
        subsystem = null;
        connection = null;
        workload = null;
        wsaInfo = null;
    }

    /**
     * A full dispose also drops the parent view reference before clearing the cached context.
     */
    public void dispose(boolean entireDispose)
    {
        if (entireDispose)
        {
            this.parentTabView = null;
        }
        dispose();
    }

    /**
     * Reloads the tab only when its cached context differs from the parent view's current one.
     */
    public void update()
    {
        // Falls back to the parent view's model, and stops when none is available.
        if (projectModel == null)
            projectModel = parentTabView.pModel;

        if (projectModel == null)
        {
            return;
        }

        // A reload is triggered by a different subsystem object, a different connection from the
        // same subsystem, a leftover connection with no subsystem, or a different workload.
        if (subsystem != parentTabView.getCurrentSubsystem()
            || (subsystem != null && connection != subsystem.getConnection())
            || (subsystem == null && connection != null)
            || workload != parentTabView.getCurrentWorkload())
        {
            // The new context is cached first and the widgets are reset, so a failed or skipped
            // load leaves an empty table with actions disabled.
            subsystem = parentTabView.getCurrentSubsystem();
            workload = parentTabView.getCurrentWorkload();
            connection = null;

            recommendationTable.removeAll();
            recommendedDetail.setText("");
            previousDetail.setText("");
            selectedSection.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_DESC2);
            runButton.setEnabled(false);
            runAndSaveButton.setEnabled(false);
            retrieveButton.setEnabled(false);
            copyButton.setEnabled(false);
            saveButton.setEnabled(false);
            saveToServerButton.setEnabled(false);
            detailsButton.setEnabled(true);

            // Without a workload, a subsystem, or a subsystem enabled for WCC, nothing is loaded;
            // Details is disabled as well and the cached connection stays null.
            if (parentTabView.getCurrentWorkload() == null
                || parentTabView.getCurrentSubsystem() == null
                || !parentTabView.getCurrentSubsystem().isEnabled()
                || !parentTabView.getCurrentSubsystem().isEnabled("WCC"))
            {
                recommendationTable.removeAll();
                recommendedDetail.setText("");
                previousDetail.setText("");
                selectedSection.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_DESC2);
                detailsButton.setEnabled(false);
                runButton.setEnabled(false);
                runAndSaveButton.setEnabled(false);
                retrieveButton.setEnabled(false);
                copyButton.setEnabled(false);
                saveButton.setEnabled(false);
                saveToServerButton.setEnabled(false);
                return;
            }
            // The connection is cached only once the subsystem is usable, so later calls can
            // detect a connection change.
            connection = parentTabView.getCurrentSubsystem().getConnection();

            // wsaInfo is cleared before the action is built, and the timestamp is passed once and
            // then cleared, so later reloads run without it.
            wsaInfo = null;
            GetWSAInfoAction action = new GetWSAInfoAction(
                parentTabView,
                this,
                wsaTimeStamp,
                wsaInfo);
            wsaTimeStamp = null;
            action.run();
        }
        // Redraws the status line on every call, whether or not a reload happened.
        statusComp.redraw();

    }

    /**
     * Shows the validation section with the report text and recomputes the scroll area so its
     * height plus 80 is counted.
     */
    public void showValidationReport(String reportContext)
    {
        validationSection.setVisible(true);
        validationReportText.setText(reportContext);
        refresh();
    }

    /**
     * Read-only wrapped text area sized like the result area that holds the validation report.
     */
    private void createValidationFrame(Composite parent)
    {
        GUIUtil.createCommonContent(parent, "");
        validationReportText = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP
            | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        data.heightHint = (int) (200 * rate);
        validationReportText.setLayoutData(data);
        validationReportText.setBackground(ImageEntry.getWhiteBackground());

    }

    /**
     * Sets the minimum scroll height to 50 plus the list section capped at 140, the detail section
     * capped at 374, and each visible result or validation section's height plus 80. For example,
     * a 200-pixel list, a 300-pixel detail and hidden other sections give 50+140+300=490. The
     * minimum width is the list section's width.
     */
    public void refresh()
    {
        int height = 50;
        height += listSection.getBounds().height > 140 ? 140 : listSection.getBounds().height;
        height += selectedSection.getBounds().height > 374 ? 374 : selectedSection.getBounds().height;
        height += resultSection.isVisible() ? resultSection.getBounds().height + 80 : 0;
        height += validationSection.isVisible() ? validationSection.getBounds().height + 80 : 0;
        sc.setMinSize(listSection.getBounds().width, height);
    }

}
