/*
 * Builds and drives the statements tab of a workload editor: a workload information section above
 * a drop-down toolbar, a view panel, a page part and a tab folder of SQL statement tables.
 * update() notices a changed subsystem, connection or workload, clears the tabs and has the view
 * panel list statements. The page part's refresh then calls distribute(), which splits the
 * All-statements input into one tab per source, or per monitor scope. updateStatus() recomputes
 * toolbar and menu enablement, and most actions open a dialog and then schedule their work as an
 * OSCJobHandler job.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.workload.manage.ServiceWorkloadDialog;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfo;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wcc.wizard.DefineCaptureTaskThread;
import com.ibm.datatools.dsoe.ui.wcc.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.Columns;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterTemplate;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.CacheSource;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Handle view the statement tab view.
 */
public class TabHandler4Statement extends WorkloadViewTabHandler4Query
{
    public static final Color WHITE = ImageEntry.getWhiteBackground();
    /**
     * Maps the column keys to their display messages.
     */
    public static HashMap<String, String> messages;
    /**
     * Each key is an SQL attribute name that also serves as a column key, and several keys share
     * one label, such as OWNER and OBJOWNER or PLNAME and PLAN. Every key used in a column array
     * needs an entry here, because createTable passes the looked-up label to TableColumn.setText,
     * which rejects null.
     */
    static
    {
        messages = new HashMap<String, String>();
        messages.put("STAT_EXEC", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC);
        messages.put("STAT_CPU", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CPU);
        messages.put("STAT_ELAP", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_ELAPSED);
        messages.put("SOURCE", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCE);
        messages.put("STMT_TEXT", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STMT);
        messages.put("AVG_STAT_ELAP", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED);
        messages.put("AVG_STAT_CPU", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_CPU);
        messages.put("EXCEPTION_COUNT", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EXCEPTION_COUNT);
        messages.put("PLNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
        messages.put("COLLID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
        messages.put("PKGNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);
        messages.put("VERSION", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_VERSION);
        messages.put("SECTNOI", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SECTION);
        messages.put("OWNER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
        messages.put("NAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);
        messages.put("OBJOWNER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
        messages.put("OBJNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);
        messages.put("AUTHID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AUTHID);
        messages.put("IP_ADDRESS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_IP_ADDR);
        messages.put("PLAN", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
        messages.put("COLLECTION", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
        messages.put("PACKAGE", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);
        messages.put("INSTID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_INSTID);
        messages.put("SOURCENAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCENAME);
        messages.put("QUALIFIER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUALIFIER);
        messages.put("CACHED_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CACHED_TS);
        messages.put("LAST_UPDATE_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_UPDATE_TS);
        messages.put("LAST_EXPLAIN_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS);
        messages.put("STAT_SUS_SYNIO", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_SUS_SYNIO);
        messages.put("AVG_STAT_SUS_SYNIO",
            OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_SUS_SYNIO);
        messages.put("EXPLAINED", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EXPLAINED);
        messages.put("PROGRAM_NAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PROGRAM_NAME);
        messages.put("STAT_GPAG", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_GPAG);
        messages.put("AVG_STAT_GPAG", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_GPAG);
    }

    /**
     * Columns of the statement table for normal mode, define the available fields and order.
     */
    public static final String[] COLUMNS =
        new String[] {"STAT_EXEC", "SOURCE", "STAT_ELAP", "AVG_STAT_ELAP",
            "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
            "STMT_TEXT"};
    /**
     * Column set that createTab chooses for statement-cache source tabs. It starts with
     * PROGRAM_NAME and has no SOURCE column, because all rows of such a tab come from one source.
     */
    protected static final String[] COLUMNS_CACHE =
        new String[] {"PROGRAM_NAME", "STAT_EXEC", "STAT_ELAP", "AVG_STAT_ELAP",
            "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
            "STMT_TEXT"};
    /**
     * Columns of the statement table in monitor mode.
     */
    public static final String[] COLUMNS_MONITOR =
        new String[] {"STAT_EXEC", "IP_ADDRESS", "AUTHID", "PLAN", "COLLECTION", "PACKAGE",
            "STAT_CPU", "AVG_STAT_CPU", "EXCEPTION_COUNT", "STMT_TEXT"};
    /**
     * Columns of the statement table for catalog.
     */
    public static final String[] COLUMNS_CATALOG =
        new String[] {"STAT_EXEC", "PLNAME", "COLLID", "PKGNAME",
            "VERSION", "SECTNOI", "STMT_TEXT"};
    /**
     * Columns of the statement table for QMF.
     */
    public static final String[] COLUMNS_QMF =
        new String[] {"STAT_EXEC", "OWNER", "NAME", "STMT_TEXT"};
    /**
     * Columns of the statement table for QMFHPO
     */
    public static final String[] COLUMNS_QMFHPO =
        new String[] {"STAT_EXEC", "OBJOWNER", "OBJNAME", "STAT_CPU",
            "AVG_STAT_CPU", "STMT_TEXT"};
    /**
     * Columns of the statement table for FILE and category source.
     */
    public static final String[] COLUMNS_FILE_CATEGORY =
        new String[] {"STAT_EXEC", "STMT_TEXT"};
    /**
     * Columns of the statement table for Text.
     */
    public static final String[] COLUMNS_TEXT =
        new String[] {"STAT_EXEC", "STAT_ELAP", "AVG_STAT_ELAP",
            "STAT_CPU", "AVG_STAT_CPU", "STMT_TEXT"};
    /**
     * Columns for All statements table.
     */
    public static final String[] ALL_COLUMNS =
        new String[] {"STAT_EXEC", "SOURCE", "STAT_ELAP", "AVG_STAT_ELAP",
            "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
            "STMT_TEXT", "IP_ADDRESS", "AUTHID", "PLAN", "COLLECTION", "PACKAGE", "EXCEPTION_COUNT",
            "PLNAME", "COLLID", "PKGNAME", "VERSION", "SECTNOI",
            "OWNER", "NAME", "OBJOWNER", "OBJNAME", "INSTID", "SOURCENAME",
            "QUALIFIER", "CACHED_TS", "LAST_UPDATE_TS", "LAST_EXPLAIN_TS", "STAT_SUS_SYNIO",
            "AVG_STAT_SUS_SYNIO", "EXPLAINED"};

    private static final String CLASS_NAME = TabHandler4Statement.class.getName();
    private Composite top;
    private Section viewSTMTSection;
    private Composite viewSTMTFrame;
    /**
     * Viewer of the All-statements tab. distribute() reads its input back as the full statement
     * array, and its table is the one hooked to the view panel and the page part.
     */
    private TableViewer stmtTableViewer;
    // Table of the statements tab for all source.
    Table stmtTable;
    // SQL statements table tool bar.
    private ToolBar stmtToolbar;
    // Menu item on the tool bar.
    private ToolItem captureToolItem;
    private ToolItem advisorToolItem;
    private ToolItem toolToolItem;
    private ToolItem removeToolItem;
    private ToolItem scheduleToolItem;
    private ToolItem historyToolItem;
    private Menu scheduleMenu;
    private MenuItem scheduleMenuItem;
    private MenuItem captureMenuItem;
    private MenuItem consolidateMenuItem;
    private Menu toolMenu;
    // Advisor menu item and menus.
    private Menu advisorMenu;
    private MenuItem runAllMenuItem;
    private MenuItem runWSAMenuItem;
    private MenuItem runWIAMenuItem;
    private MenuItem runWQAMenuItem;
    private MenuItem runWAQTMenuItem;
    // Capture menu item and menus.
    private Menu captureMenu;
    private MenuItem wizardMenuItem;
    private MenuItem manualInputMenuItem;
    // Remove menu item and menus.
    private Menu removeMenu;
    private MenuItem manualRemoveMenuItem;
    private MenuItem manualRemoveAllMenuItem;
    // Current connection.
    private Connection connection;
    /**
     * Connection on which the last successful db2oscadm lookup ran. updateStatus compares it by
     * identity, and it stays null until a lookup succeeds.
     */
    private Connection oldConn = null;
    private MenuItem explainMenuItem;
    private MenuItem advisorMenuItem;
    /**
     * Set on the UI thread inside syncExec when the user confirms cancelling a task that holds the
     * cache lock. The background thread in defineCapture reads it and clears it right after
     * syncExec returns.
     */
    private boolean doCancelTask = false;
    /**
     * It contains one all statements tab and at least one statement group tabs. It contains only
     * the all statements tab for monitor source.
     */
    private TabFolder tf;
    /**
     * Indicates if the source is monitor source.
     */
    private boolean isNormal = true;
    /**
     * Indicates if the current user is db2oscadm
     */
    private boolean bIsDB2OSCA = true;
    // ViewPanel of the workload view.
    ViewPanel4Workload vp;
    /**
     * Paging part.
     */
    private PagePart pp;
    /**
     * Current user.
     */
    private UserImpl currentUser = null;
    /**
     * SQL comparator
     */
    private SQLViewerComparator comparator;
    private MenuItem generateWorkloadMenuItem;
    private MenuItem workloadReport;
    private MenuItem serviceWorkload;
    public List conditions = null;
    /**
     * Status Text.
     */
    private Text statusText;
    /**
     * Workload owner.
     */
    private Text wlOwnerText;
    /**
     * Statement number.
     */
    private Text stmtNoText;
    /**
     * Description Text.
     */
    private Text despText;
    /**
     * Workload name text.
     */
    private Text wlNameText;
    /**
     * Loads workload details in the background. Both places that start it pass a refresh listener
     * that only calls updateStmtNo.
     */
    private LazyWorkloadInfoGetter lazyInfoGetter;
    /**
     * Constructor
     */
    public TabHandler4Statement()
    {
        lazyInfoGetter = new LazyWorkloadInfoGetter();
    }

    /**
     * Builds the tab inside a ScrolledComposite and returns the scroller, not the inner composite,
     * as the control for the parent tab. projectModel and parentTabView are stored first because
     * the listeners created below read parentTabView. The statements section has to be built
     * before the tab folder listener is added, since createSTMTFrame is what creates tf. A second
     * call would replace every widget field.
     */
    public Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pModel)
    {
        projectModel = pModel;
        parentTabView = parentpart;
        ScrolledComposite sc =
            new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        top = new Composite(sc, SWT.NONE);
        top.setLayout(new GridLayout());
        sc.setContent(top);
        // Below 400 pixels of height the scrolled composite shows a vertical scroll bar instead of
        // shrinking the content any further.
        sc.setMinHeight(400);

        // Workload information section.
        Section wlInfoSection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
        Composite wlInfoComp = new Composite(wlInfoSection, SWT.NONE);
        createWLInfoComp(wlInfoComp);
        GUIUtil.createSection(wlInfoSection, OSCUIMessages.WORKLOAD_STMTTAB_TITLE, wlInfoComp);
        GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
        data1.grabExcessHorizontalSpace = true;
        wlInfoSection.setLayoutData(data1);

        // Statements section.
        viewSTMTSection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
        viewSTMTFrame = new Composite(viewSTMTSection, SWT.NONE);
        createSTMTFrame(viewSTMTFrame);
        GUIUtil.createSection(viewSTMTSection, OSCUIMessages.WORKLOAD_STMTTAB_TITLE,
            viewSTMTFrame);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        viewSTMTSection.setLayoutData(data);

        // listen the base tab changed.
        tf.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                updateStatus();
            }
        });

        // The context-help id is attached to the inner composite, so a help request from anywhere
        // in the tab resolves to the statements help topic.
        parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
            .setHelp(top, "com.ibm.datatools.dsoe.ui.statements");//$NON-NLS-1$

        return sc;
    }

    /**
     * Uses a seven-column grid with two rows. The first row holds three label/read-only text pairs
     * plus a filler cell. The second row holds the statement count, a description spanning three
     * cells and the change button. refresh() and updateStmtNo() fill the texts.
     */
    private void createWLInfoComp(Composite parent)
    {
        GridLayout layout = new GridLayout(7, false);
        parent.setLayout(layout);
        Label label = new Label(parent, SWT.NONE);
        label.setText(OSCUIMessages.WORKLOADTAB_NAME);

        wlNameText = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridDataFactory.fillDefaults().grab(true, false).hint(40, -1).applyTo(wlNameText);
        GUIUtil.addAccessibleListener(wlNameText, OSCUIMessages.WORKLOADTAB_NAME);

        new Label(parent, SWT.NONE).setText(OSCUIMessages.WORKLOADTAB_OWNER);
        wlOwnerText = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridDataFactory.fillDefaults().grab(true, false).applyTo(wlOwnerText);
        GUIUtil.addAccessibleListener(wlOwnerText, OSCUIMessages.WORKLOADTAB_OWNER);

        new Label(parent, SWT.NONE).setText(OSCUIMessages.WORKLOADTAB_STATUS);

        statusText = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridDataFactory.fillDefaults().grab(true, false).applyTo(statusText);
        GUIUtil.addAccessibleListener(statusText, OSCUIMessages.WORKLOADTAB_STATUS);

        // Filler cell that completes the first row of seven cells, so the statement-count label
        // starts the second row.
        new Label(parent, SWT.NONE);// empty label

        Label labelStmtNo = new Label(parent, SWT.NONE);
        labelStmtNo.setText(OSCUIMessages.WORKLOADTAB_STMT_NO);

        stmtNoText =
            new Text(parent, SWT.RIGHT | SWT.BORDER | SWT.READ_ONLY);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalAlignment = GridData.CENTER;
        stmtNoText.setLayoutData(data);

        new Label(parent, SWT.NONE).setText(OSCUIMessages.WORKLOADTAB_DESC);

        despText =
            new Text(parent, SWT.WRAP | SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
        GUIUtil.addAccessibleListener(despText, OSCUIMessages.WORKLOADTAB_DESC);
        GridDataFactory.fillDefaults().span(3, 1).align(SWT.FILL, SWT.END).hint(-1, 30)
            .grab(true, false).applyTo(despText);

        Composite comp = new Composite(parent, SWT.NONE);
        comp.setLayout(new GridLayout());

        Button changeBtn = new Button(comp, SWT.NONE);
        changeBtn.setText(OSCUIMessages.WORKLOADTAB_CHANGE);
        changeBtn.setToolTipText(OSCUIMessages.WORKLOADTAB_CHANGE_TOOLTIP);
        GridDataFactory.fillDefaults().align(SWT.LEFT, SWT.END).hint(100, -1)
            .applyTo(changeBtn);

        // Opens the workload configuration dialog seeded with the name and description currently
        // shown. The dialog also receives this handler as an argument.
        changeBtn.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                {
                    WorkloadConfigDialog dialog =
                        new WorkloadConfigDialog(Display.getCurrent().getActiveShell(),
                            OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD, TabHandler4Statement.this,
                            wlNameText.getText(), despText.getText());
                    dialog.open();
                }
            }
        });

    }

    /**
     * Builds, from top to bottom, the description label, the drop-down toolbar, the view panel,
     * the page part and the tab folder with its All-statements tab. The view panel and page part
     * exist before the All table and are hooked to it only at the end. The page part's refresh
     * listener calls distribute(), which needs tf and stmtTableViewer to be in place.
     */
    private void createSTMTFrame(Composite parent)
    {

        {
            GridLayout layout = new GridLayout();
            parent.setLayout(layout);
        }
        {
            GUIUtil.createLabel(parent, OSCUIMessages.WORKLOAD_STMTTAB_DESC);
        }
        {
            stmtToolbar = new ToolBar(parent, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);// 8519936
            stmtToolbar.getAccessible().addAccessibleListener(
                GUIUtil.getAccessibleListener(stmtToolbar));

            // Each DROP_DOWN item sends both arrow clicks and body clicks through
            // doDropDownOperation, which does not look at the event detail and always pops up the
            // item's menu.
            captureToolItem = new ToolItem(stmtToolbar, SWT.DROP_DOWN);
            captureToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE);
            captureToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_TOOLTIP);
            captureToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doDropDownOperation(e);
                }
            });
            captureToolItem.setImage(ImageEntry.createImage("capture.gif"));//$NON-NLS-1$
            createCaptureMenu();

            advisorToolItem = new ToolItem(stmtToolbar, SWT.DROP_DOWN);
            advisorToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_WORKLOAD_TOOLS);
            advisorToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_WORKLOAD_TOOLS_TOOLTIP);
            advisorToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doDropDownOperation(e);
                }
            });
            createAdvisorMenu();
            advisorToolItem.setImage(ImageEntry.createImage("advisor.gif"));//$NON-NLS-1$

            new ToolItem(stmtToolbar, SWT.SEPARATOR);

            toolToolItem = new ToolItem(stmtToolbar, SWT.DROP_DOWN);
            toolToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_QUERY_TOOLS);
            toolToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_QUERY_TOOLS_TOOLTIP);
            toolToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doDropDownOperation(e);
                }
            });

            // The toolbar's tools popup is built by createToolsMenu, the same builder used for
            // each table's right-click menu. Both therefore show the edit-runtime item followed by
            // the inherited query tools.
            toolMenu = new Menu(stmtToolbar.getShell(), SWT.POP_UP);
            createToolsMenu(toolMenu);
            toolToolItem.setImage(ImageEntry.createImage("tools.gif"));//$NON-NLS-1$

            new ToolItem(stmtToolbar, SWT.SEPARATOR);

            scheduleToolItem = new ToolItem(stmtToolbar, SWT.DROP_DOWN);
            scheduleToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE);
            scheduleToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_TOOLTIP);
            scheduleToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doDropDownOperation(e);
                }
            });
            scheduleToolItem.setImage(ImageEntry.createImage("schedule.gif"));//$NON-NLS-1$
            createScheduleMenu();

            new ToolItem(stmtToolbar, SWT.SEPARATOR);

            // History is a plain push item. Instead of opening a menu, it switches the editor to
            // its history tab.
            historyToolItem = new ToolItem(stmtToolbar, SWT.NONE);
            historyToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_HISTORY);
            historyToolItem.setToolTipText(OSCUIMessages.WORKLOADTAB_HISTORY_DESC);
            historyToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_HISTORY);

                }
            });
            historyToolItem.setImage(ImageEntry.createImage("wlHistory.gif"));//$NON-NLS-1$
            new ToolItem(stmtToolbar, SWT.SEPARATOR);

            removeToolItem = new ToolItem(stmtToolbar, SWT.DROP_DOWN);
            removeToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_REMOVE);
            removeToolItem.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_REMOVE_TOOLTIP);
            removeToolItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doDropDownOperation(e);

                }
            });
            createRemoveMenu();
            removeToolItem.setImage(ImageEntry.createImage("delete_view.gif"));//$NON-NLS-1$
        }
        {
            // The panel is created, told the query type and set to the default view before any
            // table exists. hookTable later gives it the All-statements table whose columns it
            // customizes.
            vp = new ViewPanel4Workload(this);
            vp.createViewFrame(parent);
            vp.queryTypeChanged();
            vp.selectDefault();
        }
        {
            // Create pagepart
            pp = new PagePart(parent, new IRefreshListener()
            {

                public void refresh()
                {
                    distribute();
                }
            });
        }

        {

            tf = new TabFolder(parent, SWT.NONE);
            tf.setLayoutData(new GridData(GridData.FILL_BOTH));

            // The All tab is always item 0. distribute() and update() dispose every later item and
            // keep this one.
            TabItem allTab = new TabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
            allTab.setText(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB);
            comparator = new SQLViewerComparator();
            // The All table gets ALL_COLUMNS and a null source name, so its filter accepts every
            // SQL row. It uses the shared comparator field rather than a comparator of its own.
            stmtTableViewer = createTable(tf, ALL_COLUMNS, null, null, comparator);
            stmtTable = stmtTableViewer.getTable();
            allTab.setControl(stmtTable);

            // hook the table
            vp.hookTable(stmtTable);
            // The page part gets this viewer. distribute() later reads the statements back from
            // the same viewer's input.
            pp.hookTable(stmtTableViewer);

        }
    }

    /**
     * Filter the all statements by source name.
     */
    public class WorkloadStatementsFilter extends ViewerFilter
    {
        /**
         * source name
         */
        private String sourceName;
        /**
         * scope to be filtered
         */
        private Scope scope;

        /**
         * Constructor.
         * 
         * @param sourcename source name to be filtered.
         */
        public WorkloadStatementsFilter(String sourcename)
        {
            sourceName = sourcename;
        }

        /**
         * Constructor.
         * 
         * @param scope scope to be filtered.
         */
        public WorkloadStatementsFilter(Scope scope)
        {
            this.scope = scope;
        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
         *      java.lang.Object, java.lang.Object)
         */
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            // Only SQL elements can pass. With a scope, the statement's SOURCENAME is looked up in
            // the workload and the row is kept when a Scope built from that source equals this
            // filter's scope; a source the workload does not know hides the row. Without a scope,
            // a null source name keeps every statement (the All tab), and otherwise the names must
            // match exactly.
            if (element instanceof SQL)
            {
                SQL sql = (SQL) element;
                if (scope != null)
                {
                    // In tutorial mode a scoped tab shows every statement. This matches
                    // distribute(), which in tutorial mode stamps each statement with the first
                    // scope instead of looking up its source.
                    if (subsystem != null && subsystem.isTutorial())
                    {
                        return true;
                    }
                    String value = SQLUtil.getAttrInString(sql, "SOURCENAME");
                    try
                    {
                        Source source = workload.getSource(value);
                        if (!scope.equals(new Scope(source)))
                        {
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }
                    catch (ResourceNotFoundException e1)
                    {
                        return false;
                    }
                }
                else
                {
                    if (sourceName == null)
                    {
                        return true;
                    }
                    String value = SQLUtil.getAttrInString(sql, "SOURCENAME");
                    if (sourceName.equals(value))
                    {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    /**
     * Resolves the table of the selected tab and goes one level into the nested folder that the
     * monitor tab holds. It returns null when neither control is a table. Both tf and any nested
     * folder must have a selected item, because getItem(-1) throws.
     */
    Table getCurrentTable()
    {
        Control c = tf.getItem(tf.getSelectionIndex()).getControl();// current tab
        // a source tab holds the table directly.
        if (c instanceof Table)
        {
            return (Table) c;
        }
        // the monitor tab holds a nested tab folder.
        if (c instanceof TabFolder)
        {
            TabFolder tf2 = (TabFolder) c;
            Control c2 = tf2.getItem(tf2.getSelectionIndex()).getControl();
            if (c2 instanceof Table)
            {
                return (Table) c2;
            }

        }
        return null;
    }

    /**
     * Create a TableViewer for the specified columns.
     * 
     * @param parent The parent tab folder
     * @param columns statement columns
     * @param sourcename If null, means that this table is used in the all statements tab.
     * @param scope if not null, means that this table is used in the scoped statements tab.
     */
    private TableViewer createTable(Composite parent, final String[] columns, String sourcename,
        Scope scope, final SQLViewerComparator comparator)
    {
        // SWT.MULTI allows the multi-row selection from which removeStatement collects ids.
        // FULL_SELECTION highlights whole rows.
        TableViewer viewer =
            new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
                | SWT.BORDER);
        // The label provider indexes into the same columns array used to create the table columns
        // below, so column i shows attribute columns[i]. Dragging a column changes only its
        // display order, not its index, so the mapping holds.
        viewer.setLabelProvider(new WorkloadLabelProvider(columns));
        viewer.setContentProvider(new WorkloadContentProvider2());
        // Exactly one filter is added: a scope filter for monitor sub-tabs, or otherwise a
        // source-name filter whose null name accepts every row.
        if (scope == null)
        {
            viewer.addFilter(new WorkloadStatementsFilter(sourcename));
        }
        else
        {
            viewer.addFilter(new WorkloadStatementsFilter(scope));
        }

        final Table table = viewer.getTable();
        table.setToolTipText("");
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        GridData data = new GridData(GridData.FILL_BOTH);
        // Preferred height of eight rows; FILL_BOTH lets the table grow past that.
        data.heightHint = table.getItemHeight() * 8;
        table.setLayoutData(data);

        // Listen to the table event to update the workbench status.
        table.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                updateStatus();
            }
        });

        // create columns
        for (int i = 0; i < columns.length; i++)
        {
            TableColumn column = new TableColumn(table, SWT.NONE);
            column.setText(messages.get(columns[i]));
            column.setMoveable(true);
            column.setData(columns[i]);
        }

        // Create the right click menu
        Menu menu = new Menu(table.getShell());
        // Every table gets its own popup menu from createToolsMenu. Each call therefore also
        // appends one more edit item to the inherited menuItems list.
        createToolsMenu(menu);
        table.setMenu(menu);

        // Show the SQL dialog that shows the SQL statement
        table.addMouseListener(new MouseAdapter()
        {

            // A double-click opens the SQL dialog for the first selected row only. A row whose
            // statement text is null or empty opens nothing.
            public void mouseDoubleClick(MouseEvent e)
            {
                if (table.getSelectionCount() > 0)
                {
                    TableItem item = table.getSelection()[0];
                    if (item.getData() instanceof SQL)
                    {
                        SQL sql = (SQL) item.getData();
                        if (sql == null || sql.getText() == null || sql.getText().equals(""))
                        {
                            return;
                        }
                        SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), sql);
                        dialog.open();
                    }
                }
            }
        });
        // Show the SQL dialog that shows the SQL statement
        table.addKeyListener(new KeyListener()
        {

            // Pressing Enter gives the same result as a double-click, with the same checks on the
            // first selected row.
            public void keyPressed(KeyEvent e)
            {
                if (e.character == SWT.CR)
                {
                    if (table.getSelectionCount() > 0)
                    {
                        TableItem item = table.getSelection()[0];
                        if (item.getData() instanceof SQL)
                        {
                            SQL sql = (SQL) item.getData();
                            if (sql == null || sql.getText() == null || sql.getText().equals(""))
                            {
                                return;
                            }
                            SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), sql);
                            dialog.open();
                        }
                    }
                }
            }

            public void keyReleased(KeyEvent e)
            {

            }

        });

        TableColumn[] cs = table.getColumns();
        for (int i = 0; i < cs.length; i++)
        {
            final TableColumn column = cs[i];
            // The loop index is copied into a final local for each column, so each listener sorts
            // by its own key. columns[index] is the right key because the columns were created in
            // array order above.
            final int index = i;
            column.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    comparator.setColumn(columns[index]);
                    table.setSortColumn(column);
                    // The comparator's ascending flag, read after setColumn, decides the direction
                    // of the header arrow.
                    if (comparator.ascending)
                    {
                        table.setSortDirection(SWT.UP);
                    }
                    else
                    {
                        table.setSortDirection(SWT.DOWN);
                    }
                    // A List input is sorted in place and set again. An array input is sorted
                    // through Arrays.asList, which writes through to that array, and a copy made
                    // by toArray is then set as the input.
                    if (viewer.getInput() instanceof List)
                    {
                        List rs = (List) viewer.getInput();
                        Collections.sort(rs, comparator);
                        viewer.setInput(rs);
                    }
                    else if (viewer.getInput() instanceof Object[])
                    {
                        List rs = Arrays.asList((Object[]) viewer.getInput());
                        Collections.sort(rs, comparator);
                        viewer.setInput(rs.toArray());
                    }
                    viewer.refresh();
                }
            });

        }

        return viewer;
    }

    /**
     * Recomputes enablement in layers. enabled needs a current workload and a subsystem enabled
     * both overall and for WCC. b also excludes tutorial mode. Items are then narrowed by source
     * mode, V8 CM, db2oscadm membership and the rows of the tables. Some items are set twice and
     * the last assignment wins; for example, generateWorkloadMenuItem ends up depending on whether
     * the All table has rows. Because it calls getCurrentTable, it needs tf to exist.
     */
    private void updateStatus()
    {
        Subsystem sub = parentTabView.getCurrentSubsystem();
        boolean enabled =
            parentTabView.getCurrentWorkload() != null && sub != null && sub.isEnabled()
                && sub.isEnabled("WCC");
        // b starts as enabled without the tutorial subsystem. The same variable is reused below
        // with other meanings.
        boolean b = enabled && !sub.isTutorial();

        if (sub != null && sub.getConnection() != null)
        {
            Connection newConn = sub.getConnection();
            // The group membership lookup goes to the database, so it is repeated only when the
            // subsystem hands out a different connection object or the last lookup failed.
            if (oldConn == null || oldConn != newConn)
            {// only check for the db2oscadm id when the connection changes.
                try
                {
                    // The group check casts the current user from the SecurityManager to UserImpl,
                    // so the security layer must return that implementation here.
                    bIsDB2OSCA =
                        ((UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(newConn))
                            .isInDB2OSCA();
                    oldConn = newConn;
                }
                catch (DataAccessException e1)
                {
                    // A failed lookup counts as not being a member, which keeps the scheduled
                    // capture item disabled.
                    bIsDB2OSCA = false;
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                        GUIUtil.exceptionLogTrace(e1, CLASS_NAME, "updateStatus",
                            "failed to get current user");
                }
            }
        }
        else
        {
            // Without a subsystem or a connection, the user is treated as not a member.
            bIsDB2OSCA = false;
        }

        // Capture is offered only for normal workloads, meaning those with no monitor type or
        // NONE.
        captureToolItem.setEnabled(enabled && isNormal);
        advisorToolItem.setEnabled(enabled);
        toolToolItem.setEnabled(enabled);
        scheduleToolItem.setEnabled(enabled);
        historyToolItem.setEnabled(enabled);
        generateWorkloadMenuItem.setEnabled(b && vp.isSelected());
        serviceWorkload.setEnabled(enabled);
        workloadReport.setEnabled(enabled);
        // schedule menu item.
        boolean v8cm = sub != null && sub.isV8CM();
        // Scheduling a capture also requires a subsystem that is not V8 CM and membership in
        // db2oscadm.
        captureMenuItem.setEnabled(b && isNormal && !v8cm && bIsDB2OSCA);
        // Consolidation needs rows in the selected tab, which may be a per-source or monitor tab
        // rather than the All tab.
        consolidateMenuItem.setEnabled(b && isNormal && getCurrentTable().getItemCount() > 0);
        removeToolItem.setEnabled(b);

        // From here on, b means the All table has rows. Each advisor item also needs the subsystem
        // enabled for that advisor. Run-all is enabled when at least one advisor item is.
        b = stmtTable.getItemCount() > 0;
        boolean wsaEnabled = b && parentTabView.getCurrentSubsystem().isEnabled("WSA");
        runWSAMenuItem.setEnabled(wsaEnabled);
        boolean wiaEnabled = false;
        // The index and query advisor items exist only when OSCUtil.isOSC() was false while the
        // menu was built, so they are checked for null and disposal first.
        if (runWIAMenuItem != null && !runWIAMenuItem.isDisposed())
        {
            wiaEnabled = b && parentTabView.getCurrentSubsystem().isEnabled("WIA");
            runWIAMenuItem.setEnabled(wiaEnabled);
        }

        boolean wqaEnabled = false;
        if (runWQAMenuItem != null && !runWQAMenuItem.isDisposed())
        {
            wqaEnabled = b && parentTabView.getCurrentSubsystem().isEnabled("WQA");
            runWQAMenuItem.setEnabled(wqaEnabled);
        }
        runAllMenuItem.setEnabled(wsaEnabled || wiaEnabled || wqaEnabled);

        generateWorkloadMenuItem.setEnabled(b);
        workloadReport.setEnabled(b);
        serviceWorkload.setEnabled(b);
        // Removal, explain and advisor scheduling look at the table of the selected tab, not the
        // All table. The query tools need exactly one selected row.
        Table tt = getCurrentTable();

        manualRemoveAllMenuItem.setEnabled(tt.getItemCount() > 0);
        manualRemoveMenuItem.setEnabled(tt.getSelectionCount() > 0);
        explainMenuItem.setEnabled(tt.getItemCount() > 0);
        advisorMenuItem.setEnabled(tt.getItemCount() > 0);
        b = tt.getSelectionCount() == 1;
        updateQueryToolStatus(b, sub);

        // Tutorial mode overrides the checks above: the wizard, scheduled capture and
        // consolidation are enabled, while manual input and workload generation are disabled.
        if (sub != null && sub.isTutorial())
        {
            wizardMenuItem.setEnabled(true);
            manualInputMenuItem.setEnabled(false);

            captureMenuItem.setEnabled(true);
            consolidateMenuItem.setEnabled(true);

            generateWorkloadMenuItem.setEnabled(false);
        }
    }

    /* Distribute the input statements into tabs */
    private void distribute()
    {
        // Rebuilds the tabs from the All viewer's input, which must be an Object[] of SQL objects
        // for the casts to hold. A null input leaves the existing tabs alone. Every tab except All
        // is disposed first. Normal mode then adds one tab per distinct SOURCENAME. Monitor mode
        // adds one Monitor tab that holds a sub-tab per scope. Each new viewer gets the whole
        // list, and its filter picks out its own rows.
        Object[] input = (Object[]) stmtTableViewer.getInput();
        if (input == null)
        {
            return;
        }
        // Arrays.asList wraps the input array without copying, so every tab viewer shares the same
        // SQL objects.
        List result = Arrays.asList(input);

        // Remove all tabs but keep the ALL tab
        while (tf.getItemCount() > 1)
        {
            tf.getItem(tf.getItemCount() - 1).dispose();
        }
        tf.layout();

        if (isNormal)
        {
            // Normal mode
            HashSet sourceNames = new HashSet();
            // use set rather than list to avoid duplicate name but duplicate
            // source name is possible
            for (int i = 0; i < result.size(); i++)
            {
                SQL sql = (SQL) result.get(i);
                String sourcename = SQLUtil.getAttrInString(sql, "SOURCENAME");
                // add returns false for a name already seen. For example, sources A, B, A give two
                // tabs, A then B. Each tab is created from the statement that first named its
                // source, and that statement's SOURCE attribute picks the column set.
                boolean b = sourceNames.add(sourcename);
                // only add new tab when the name is unique
                if (b)
                {
                    String type = SQLUtil.getAttrInString(sql, "SOURCE");
                    createTab(sourcename, type, result);
                }
            }
        }
        else
        {
            // Monitor mode
            // Create root-monitor tab
            TabItem allTab = new TabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
            allTab.setText(OSCUIMessages.WORKLOAD_STMTTAB_MONITOR_TAB);
            // The Monitor tab's control is a nested TabFolder, which is why getCurrentTable looks
            // one level deeper.
            TabFolder tfMonitor = new TabFolder(tf, SWT.NONE);
            tfMonitor.setLayoutData(new GridData(GridData.FILL_BOTH));
            allTab.setControl(tfMonitor);
            tfMonitor.setFont(tf.getFont());
            // The scope list comes from a MonitorSettings object built fresh from the workload on
            // each call.
            MonitorSettings ms = new MonitorSettings(workload);
            List scopes = ms.scopes;

            // Add scope to each statement
            for (int i = 0; i < result.size(); i++)
            {
                SQL sql = (SQL) result.get(i);
                // Each statement is stamped with the AUTHID, IP_ADDRESS, PLAN, COLLECTION and
                // PACKAGE of its scope, so the monitor columns have values. These writes change
                // the shared SQL objects, whose attributes the All tab's columns also show.
                if (subsystem != null && subsystem.isTutorial())
                {
                    // In tutorial mode every statement takes the first scope instead of its own
                    // source's scope. With an empty scope list, nothing is stamped.
                    if (scopes.size() > 0)
                    {
                        Scope scope = (Scope) scopes.get(0);
                        sql.setAttr("AUTHID", scope.authid);
                        sql.setAttr("IP_ADDRESS", scope.ip);
                        sql.setAttr("PLAN", scope.plan);
                        sql.setAttr("COLLECTION", scope.collid);
                        sql.setAttr("PACKAGE", scope.pkg);
                    }
                }
                else
                {
                    String sourcename = SQLUtil.getAttrInString(sql, "SOURCENAME");
                    try
                    {
                        // Add all sources to the tab as different scopes.
                        Source src = workload.getSource(sourcename);
                        Scope scope = new Scope(src);
                        sql.setAttr("AUTHID", scope.authid);
                        sql.setAttr("IP_ADDRESS", scope.ip);
                        sql.setAttr("PLAN", scope.plan);
                        sql.setAttr("COLLECTION", scope.collid);
                        sql.setAttr("PACKAGE", scope.pkg);
                    }
                    catch (ResourceNotFoundException e1)
                    {
                        // do nothing
                    }
                }
            }

            // Create moniting sub-tabs
            for (int i = 0; i < scopes.size(); i++)
            {
                Scope scope = (Scope) scopes.get(i);

                // The sub-tab title lists the non-empty scope parts, each with its label,
                // separated by single spaces. For example, authid U1 and plan P1 with the other
                // parts empty give the authid label, U1, the plan label, then P1. None of the
                // parts may be null, because equals is called on each.
                StringBuffer buffer = new StringBuffer();
                if (!scope.authid.equals(""))
                {
                    buffer.append(OSCUIMessages.MONITOR_SOURCE_PAGE_AUTHID_LABEL + " ");
                    buffer.append(scope.authid);
                }
                if (!scope.ip.equals(""))
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(OSCUIMessages.MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL + " ");
                    buffer.append(scope.ip);
                }
                if (!scope.plan.equals(""))
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(OSCUIMessages.MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL + " ");
                    buffer.append(scope.plan);
                }
                if (!scope.collid.equals(""))
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(OSCUIMessages.MONITOR_SOURCE_PAGE_COLLID_LABEL + " ");
                    buffer.append(scope.collid);
                }
                if (!scope.pkg.equals(""))
                {
                    if (buffer.length() > 0)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(OSCUIMessages.MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL + " ");
                    buffer.append(scope.pkg);
                }

                TabItem tab = new TabItem(tfMonitor, SWT.H_SCROLL | SWT.V_SCROLL);
                tab.setText(buffer.toString().trim());
                String[] columns = COLUMNS_MONITOR;
                // Each sub-tab gets its own comparator, so sorting one tab leaves the order of the
                // others alone. Passing the scope makes the table's filter keep only that scope's
                // statements.
                TableViewer viewer =
                    createTable(tfMonitor, columns, null, scope, new SQLViewerComparator());
                Table table = viewer.getTable();
                table.setToolTipText("");
                table.setFont(tf.getFont());
                tab.setControl(table);
                viewer.setInput(result);
                // pack sizes each column to its header and the rows now present, so it has to come
                // after setInput.
                for (int k = 0; k < table.getColumnCount(); k++)
                {
                    ArraysUtil.find(ALL_COLUMNS, columns[k]);
                    table.getColumn(k).pack();
                }
                table.layout();
                viewer.refresh();
                tfMonitor.layout();
            }

            // update tool status.
            tfMonitor.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    updateStatus();
                }
            });
        }
    }

    /**
     * Set the input collection and result for all tables.
     * 
     * @param sqlCol Original SQLColletion
     * @param result Resutlt.
     */
    protected void setInput(SQLCollection sqlCol, List result)
    {
        // Resets the page part and gives it the collection and the result. The column listener is
        // detached while the view's column layout is applied and attached again afterwards, so
        // those programmatic moves and resizes do not mark the view dirty. The folder is then laid
        // out and enablement recomputed.
        pp.reset();
        pp.initData(sqlCol, result);

        vp.removeListener();
        vp.customizeTableColumns(vp.getView());
        vp.hookListener();

        tf.layout();
        updateStatus();
    }

    /**
     * Create a statement tab for the statements associated with the source
     * 
     * @param sourcename
     * @param result
     */
    private void createTab(String sourcename, String type, List result)
    {
        // the tab item
        TabItem allTab = new TabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
        // The tab is titled with the source name. sourcename must not be null, because trim is
        // called on it just below.
        allTab.setText(sourcename);
        // Statements without a source name are shown under the text tab title.
        if ("NULL".equalsIgnoreCase(sourcename.trim()))
        {
            allTab.setText(ViewType.TEXT.toDisplayedString());
        }
        // the table contained in the tab item
        String[] columns = COLUMNS_TEXT;
        if (ViewType.CACHE.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_CACHE;
        }
        else if (ViewType.CATALOG.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_CATALOG;
        }
        else if (ViewType.QMF.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_QMF;
        }
        else if (ViewType.QMFHPO.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_QMFHPO;
        }
        else if (ViewType.CATEGORY.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_FILE_CATEGORY;
        }
        else if (ViewType.FILE.toString().equalsIgnoreCase(type))
        {
            columns = COLUMNS_FILE_CATEGORY;
        }

        // the TableViewer to fill the table with input data
        TableViewer viewer =
            createTable(tf, columns, sourcename, null, new SQLViewerComparator());
        Table table = viewer.getTable();
        table.setToolTipText("");
        table.setFont(tf.getFont());
        allTab.setControl(table);
        viewer.setInput(result);
        for (int i = 0; i < table.getColumnCount(); i++)
        {
            ArraysUtil.find(ALL_COLUMNS, columns[i]);
            table.getColumn(i).pack();
        }

        table.layout();
        viewer.refresh();
        tf.layout();
    }

    /**
     * Create the manually remove menu items.
     */
    private void createRemoveMenu()
    {
        // The single-remove item works on the selected rows and the remove-all item on every row
        // of the selected tab. Both ask for confirmation before a job is scheduled.
        removeMenu = new Menu(stmtToolbar.getShell(), SWT.POP_UP);
        manualRemoveMenuItem = new MenuItem(removeMenu, SWT.PUSH);
        manualRemoveMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVE);
        manualRemoveMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                removeStatement();
            }
        });
        manualRemoveMenuItem.setImage(ImageEntry.createImage("remove_stmt.gif"));//$NON-NLS-1$
        manualRemoveAllMenuItem = new MenuItem(removeMenu, SWT.PUSH);
        manualRemoveAllMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVEALL);
        manualRemoveAllMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                removeAllStatement();
            }
        });
        manualRemoveAllMenuItem.setImage(ImageEntry.createImage("remove_stmt_all.gif"));//$NON-NLS-1$
    }

    /**
     * Create the schedule menu items.
     */
    private void createScheduleMenu()
    {
        // The first item switches the editor to its schedule tab. The other four open task
        // dialogs, and updateStatus enables each of them separately.
        scheduleMenu = new Menu(stmtToolbar.getShell(), SWT.POP_UP);
        scheduleMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
        scheduleMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_MENU);
        scheduleMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_SCHEDULE);
            }
        });
        scheduleMenuItem.setImage(ImageEntry.createImage("schedule.gif"));
        new MenuItem(scheduleMenu, SWT.SEPARATOR);

        // capture
        captureMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
        captureMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_CAPTURE);
        captureMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                // A scheduled capture starts the wizard with the statement cache as query type and
                // schedule mode turned on.
                defineCapture(ViewType.CACHE, true);
            }
        });
        captureMenuItem.setImage(ImageEntry.createImage("capture.gif"));

        consolidateMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
        consolidateMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_CONSOLIDATE);
        consolidateMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                consolidate();
            }
        });
        consolidateMenuItem.setImage(ImageEntry.createImage("consolidate.gif"));

        explainMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
        explainMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_EXPLAIN);
        explainMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                explain();
            }
        });
        explainMenuItem.setImage(ImageEntry.createImage("explain.gif"));

        advisorMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
        advisorMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_SCHEDULE_ADVISORS);
        advisorMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                analyze();
            }
        });
        advisorMenuItem.setImage(ImageEntry.createImage("advisor.gif"));

    }

    /**
     * run the query advisor for the current selected statements.
     */
    protected void analyze()
    {
        // Defines an analysis task from the dialog's choices. Nothing is scheduled when the dialog
        // is cancelled, in tutorial mode, or when none of the sa, ia and qa flags is set.
        // Otherwise a user job that cannot be cancelled runs the define thread and reports to both
        // the editor and the workload list view.
        DefineAnalyzeTaskDialog dialog = new DefineAnalyzeTaskDialog(top, subsystem);
        if (dialog.open() == Window.OK)
        {
            if (subsystem == null || !subsystem.isTutorial())
            {
                if (dialog.sa || dialog.ia || dialog.qa)
                {
                    OSCUserThread thread =
                        new DefineAnalyzeTaskThread(subsystem, parentTabView, workload, dialog);
                    List views = new ArrayList();
                    views.add(parentTabView);
                    views.add(WorkloadListView.getDefault());
                    OSCJobHandler job =
                        new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_ANALYZE_TASK,
                            thread);
                    job.setCancelable(false);
                    job.setUser(true);
                    job.schedule();
                }
            }
        }
        else
        {
            return;
        }

    }

    /**
     * explain the current selected statements.
     */
    protected void explain()
    {
        // Same pattern as analyze but without the flag check. An OK in tutorial mode returns
        // without scheduling anything.
        DefineExplainTaskDialog dialog = new DefineExplainTaskDialog(top, subsystem);
        if (dialog.open() == Window.OK)
        {
            if (subsystem != null && subsystem.isTutorial())
            {
                return;
            }
            else
            {
                OSCUserThread thread =
                    new DefineExplainTaskThread(subsystem, workload, dialog, parentTabView);
                List views = new ArrayList();
                views.add(parentTabView);
                views.add(WorkloadListView.getDefault());
                OSCJobHandler job =
                    new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
                job.setCancelable(false);
                job.setUser(true);
                job.schedule();

            }
        }
        else
        {
            return;
        }

    }

    /**
     * Show the consolidate dialog.
     */
    protected void consolidate()
    {
        // When the sources cannot be read, the empty map is kept, so the dialog still opens, with
        // an empty name list.
        Map sources = new HashMap();
        try
        {
            sources = workload.getSources();
        }
        catch (ResourceNotFoundException e)
        {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionLogTrace(e, TabHandler4Statement.class.getName(), "consolidate",
                    "Failed to retrieve workload sources.");
            }
        }
        // CatalogUtil combines the source names into the list the dialog offers. After OK, the
        // chosen name is mapped back to Source objects, and only their names are passed to the
        // task thread.
        List names = CatalogUtil.getCombinedNameSet(sources);

        DefineConsolidateTaskDialog dialog =
            new DefineConsolidateTaskDialog(top, (String[]) names.toArray(new String[names.size()]),
                DateTimeUtil.getCurrentTimestamp(subsystem), subsystem);
        if (dialog.open() == Window.OK)
        {
            if (subsystem != null && subsystem.isTutorial())
            {
                return;
            }
            else
            {
                List list = CatalogUtil.getSources(sources, dialog.sourceName);
                List input = new ArrayList();
                for (int i = 0; i < list.size(); i++)
                {
                    input.add(((Source) list.get(i)).getName());
                }
                OSCUserThread thread =
                    new DefineConsolidateTaskThread(subsystem, workload, dialog, input,
                        parentTabView);
                List views = new ArrayList();
                views.add(parentTabView);
                views.add(WorkloadListView.getDefault());
                OSCJobHandler job =
                    new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_CONSOLIDATE_TASK,
                        thread);
                job.setCancelable(false);
                job.setUser(true);
                job.schedule();

            }
        }
        else
        {
            return;
        }

    }

    /**
     * Overrides the inherited builder to put the edit-runtime item first, then a separator, then
     * the inherited tools. The item is tagged EDIT_RUNTIME and recorded in the inherited menuItems
     * list.
     */
    void createToolsMenu(Menu toolMenu)
    {
        MenuItem editMenuItem = new MenuItem(toolMenu, SWT.PUSH);
        editMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME);
        editMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                editQueryRuntime();
            }
        });
        editMenuItem.setImage(ImageEntry.createImage("advisor.gif"));
        editMenuItem.setData("EDIT_RUNTIME");
        menuItems.add(editMenuItem);

        new MenuItem(toolMenu, SWT.SEPARATOR);
        super.createToolsMenu(toolMenu);
    }

    /**
     * Edit query runtime dialog
     */
    public class EditQueryRuntimeDialog extends Dialog
    {
        /**
         * Execution count text
         */
        private Text executionCountText;
        /**
         * Elapsed time text
         */
        private Text elapsedTimeText;
        /**
         * CPU time text
         */
        private Text cpuTimeText;
        /**
         * Opened execution count
         */
        int executionCount;
        /**
         * Opened Elapsed time
         */
        float elapsedTime;
        /**
         * Opened CPU time
         */
        float cpuTime;
        /**
         * Manually edit button
         */
        private Button manuallyEdit;
        /**
         * Restore button
         */
        private Button restoreButton;
        /**
         * reference execution count
         */
        private int refCount;
        /**
         * reference elapsed time
         */
        private float refElapsedTime;
        /**
         * reference CPU time
         */
        private float refCPUTime;

        /**
         * Values read from the statement when the dialog is constructed; a missing attribute
         * starts at zero. reset() restores them, and doSync falls back to them when a field holds
         * an invalid value.
         */
        private int originalExecutionCount;

        private float originalElapsedTime;

        private float originalCPUTime;

        /**
         * Constructor
         * 
         * @param sql
         */
        public EditQueryRuntimeDialog(SQL sql)
        {
            // Parented to the tab folder's shell. When present, STAT_EXEC must be an Integer and
            // STAT_ELAP and STAT_CPU must be Floats, because they are cast directly.
            super(tf.getShell());

            if (sql.getAttr("STAT_EXEC") != null)
            {
                originalExecutionCount = (Integer) sql.getAttr("STAT_EXEC");
            }
            else
            {
                originalExecutionCount = 0;
            }
            if (sql.getAttr("STAT_ELAP") != null)
            {
                originalElapsedTime = (Float) sql.getAttr("STAT_ELAP");
            }
            else
            {
                originalElapsedTime = 0;
            }
            if (sql.getAttr("STAT_CPU") != null)
            {
                originalCPUTime = (Float) sql.getAttr("STAT_CPU");
            }
            else
            {
                originalCPUTime = 0;
            }
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.window.Window#createDialogArea(org.eclipse.swt.widgets.Composite)
         */
        protected Control createDialogArea(Composite parent)
        {
            // top level composite
            Composite composite = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.marginWidth = 10;
            layout.marginHeight = 10;
            composite.setLayout(layout);
            composite.setLayoutData(GUIUtil.createGrabBoth());

            // description
            Label label = new Label(composite, SWT.LEFT);
            label.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_DESC);

            Composite top = new Composite(composite, SWT.NONE);
            layout = new GridLayout();
            layout.verticalSpacing = 10;
            layout.horizontalSpacing = 20;
            layout.marginWidth = 30;
            layout.marginHeight = 30;
            layout.numColumns = 2;
            top.setLayout(layout);
            top.setLayoutData(GUIUtil.createGrabBoth());

            // content
            label = new Label(top, SWT.LEFT);
            label.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT);
            executionCountText = new Text(top, SWT.BORDER);
            executionCountText.setLayoutData(GUIUtil.createGrabHorizon());
            // While the box is unchecked, the time fields follow the execution count. While it is
            // checked, the user types them freely. The box spans both grid columns.
            manuallyEdit =
                GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_MANUALLY_EDIT,
                    SWT.CHECK);
            GridData data = (GridData) manuallyEdit.getLayoutData();
            data.horizontalSpan = 2;
            label = new Label(top, SWT.LEFT);
            label.setText("    "
                + OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_ELAPSED_TIME);
            elapsedTimeText = new Text(top, SWT.BORDER);
            elapsedTimeText.setLayoutData(GUIUtil.createGrabHorizon());
            label = new Label(top, SWT.LEFT);
            label.setText("    "
                + OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_CPU_TIME);
            cpuTimeText = new Text(top, SWT.BORDER);
            cpuTimeText.setLayoutData(GUIUtil.createGrabHorizon());
            // hook listener
            executionCountText.addModifyListener(new ModifyListener()
            {

                // Automatic scaling multiplies the reference times by the new count divided by the
                // reference count. For example, a reference of 10 executions, 5.0 elapsed and 2.0
                // CPU with 20 typed gives a ratio of 2.0, so 10.0 and 4.0. A reference count of 0
                // leaves the ratio at 0. A count that is not positive or not a number leaves the
                // times unchanged.
                public void modifyText(ModifyEvent event)
                {
                    if (!manuallyEdit.getSelection())
                    {
                        try
                        {
                            int current = Integer.parseInt(executionCountText.getText().trim());
                            if (current > 0)
                            {
                                double ratio = 0;
                                if (refCount != 0)
                                    ratio = current * 1.0 / (refCount * 1.0);
                                elapsedTimeText.setText(String.valueOf(refElapsedTime * ratio));
                                cpuTimeText.setText(String.valueOf(refCPUTime * ratio));
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // not a valid number
                        }
                    }
                    // The OK button is revalidated after every edit, whether or not scaling
                    // happened.
                    updateButton();
                }
            });
            elapsedTimeText.addModifyListener(new ModifyListener()
            {

                public void modifyText(ModifyEvent event)
                {
                    updateButton();
                }
            });
            cpuTimeText.addModifyListener(new ModifyListener()
            {

                public void modifyText(ModifyEvent event)
                {
                    updateButton();
                }
            });
            manuallyEdit.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    doSync();
                }

            });

            // reset runs before JFace builds the button bar, so its updateButton finds no OK
            // button yet. createButtonsForButtonBar validates again at the end.
            reset();

            applyDialogFont(composite);
            return composite;
        }

        /**
         * Synchronize the text.
         */
        protected void doSync()
        {
            // Enables the time fields only in manual mode. Leaving manual mode takes the current
            // texts as the new scaling reference. A count that is not a positive integer, or a
            // time that is negative or unparsable, is replaced by its original value and written
            // back. Writing the count back fires the count listener, which rescales the time
            // fields from the previous reference before they are read here.
            boolean b = manuallyEdit.getSelection();
            elapsedTimeText.setEnabled(b);
            cpuTimeText.setEnabled(b);
            if (!b)
            {
                try
                {
                    refCount = Integer.parseInt(executionCountText.getText().trim());
                    if (refCount <= 0)
                    {
                        refCount = originalExecutionCount;
                        executionCountText.setText(String.valueOf(refCount));
                    }
                }
                catch (NumberFormatException e)
                {
                    refCount = originalExecutionCount;
                    executionCountText.setText(String.valueOf(refCount));
                }
                try
                {
                    refElapsedTime = Float.parseFloat(elapsedTimeText.getText().trim());
                    if (refElapsedTime < 0)
                    {
                        refElapsedTime = originalElapsedTime;
                        elapsedTimeText.setText(String.valueOf(refElapsedTime));
                    }
                }
                catch (NumberFormatException e)
                {
                    refElapsedTime = originalElapsedTime;
                    elapsedTimeText.setText(String.valueOf(refElapsedTime));
                }
                try
                {
                    refCPUTime = Float.parseFloat(cpuTimeText.getText().trim());
                    if (refCPUTime < 0)
                    {
                        refCPUTime = originalCPUTime;
                        cpuTimeText.setText(String.valueOf(refCPUTime));
                    }
                }
                catch (NumberFormatException e)
                {
                    refCPUTime = originalCPUTime;
                    cpuTimeText.setText(String.valueOf(refCPUTime));
                }
            }
            updateButton();
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
         */
        protected void createButtonsForButtonBar(Composite parent)
        {
            ((GridLayout) parent.getLayout()).numColumns++;
            restoreButton =
                GUIUtil.createButton(parent, OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_RESET);
            restoreButton.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    reset();
                }
            });
            createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
            createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

            updateButton();
        }

        /**
         * Restore value
         */
        protected void reset()
        {
            // The texts are written while the box may still be checked. The box is then cleared,
            // and doSync makes the originals the new reference.
            executionCountText.setText(String.valueOf(originalExecutionCount));
            elapsedTimeText.setText(String.valueOf(originalElapsedTime));
            cpuTimeText.setText(String.valueOf(originalCPUTime));
            manuallyEdit.setSelection(false);
            doSync();
        }

        /**
         * Update button
         */
        private void updateButton()
        {
            // OK is enabled only when the count is a positive integer and both times are
            // non-negative numbers; any parse failure disables it. The null checks let this run at
            // any stage of dialog construction.
            Button button = getButton(IDialogConstants.OK_ID);
            if (button != null)
            {
                boolean b = true;
                try
                {
                    if (executionCountText != null)
                    {
                        int value = Integer.parseInt(executionCountText.getText().trim());
                        if (value <= 0)
                        {
                            b = false;
                        }
                    }
                    if (b && (elapsedTimeText != null))
                    {
                        float value = Float.parseFloat(elapsedTimeText.getText().trim());
                        if (value < 0)
                        {
                            b = false;
                        }
                    }
                    if (b && (cpuTimeText != null))
                    {
                        float value = Float.parseFloat(cpuTimeText.getText().trim());
                        if (value < 0)
                        {
                            b = false;
                        }
                    }
                }
                catch (NumberFormatException e)
                {
                    b = false;
                }
                button.setEnabled(b);
            }
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.dialogs.Dialog#okPressed()
         */
        protected void okPressed()
        {
            try
            {
                // If a field fails to parse, the fields read before it keep their new values and
                // the rest keep their previous ones.
                executionCount = Integer.parseInt(executionCountText.getText().trim());
                elapsedTime = Float.parseFloat(elapsedTimeText.getText().trim());
                cpuTime = Float.parseFloat(cpuTimeText.getText().trim());
            }
            catch (NumberFormatException e)
            {
                // not a valid number
            }
            super.okPressed();
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
         */
        protected void configureShell(Shell shell)
        {
            super.configureShell(shell);
            shell.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TITLE);
            GUIUtil.positionShell(shell, tf);
        }
    }

    /**
     * edit the query runtime info
     */
    protected void editQueryRuntime()
    {
        // Works on the selected row of the current tab, whose data must be an SQL object. Nothing
        // happens when no row is selected or the dialog is cancelled.
        Table tt = getCurrentTable();
        int index = tt.getSelectionIndex();
        if (index != -1)
        {
            SQL sql = (SQL) (tt.getItem(index).getData());
            EditQueryRuntimeDialog dialog = new EditQueryRuntimeDialog(sql);
            if (dialog.open() == Window.OK)
            {
                // INSTID identifies the statement instance to update. A value that is not an
                // integer ends the edit silently after the dialog, without scheduling any job.
                String value = SQLUtil.getAttrInString(sql, "INSTID");
                int id = -1;
                try
                {
                    id = Integer.parseInt(value);
                }
                catch (NumberFormatException e)
                {
                    return;
                }

                EditQueryRuntimeThread thread =
                    new EditQueryRuntimeThread(subsystem, parentTabView, workload, id,
                        dialog.executionCount, dialog.elapsedTime, dialog.cpuTime);
                List views = new ArrayList();
                views.add(parentTabView);
                OSCJobHandler job =
                    new OSCJobHandler(views, OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, thread);
                job.setCancelable(false);
                job.setUser(true);
                job.schedule();
            }
        }
    }

    /**
     * Background thread that stores the edited execution count and the accumulated elapsed and CPU
     * times of one statement instance, then relists the statements through the inherited
     * listStatement. In tutorial mode nothing is written, but the list is still refreshed. The
     * caller gets a Notification that is empty on success and carries the exception as data when
     * an Exception is thrown.
     */
    public class EditQueryRuntimeThread extends ListStatementThread
    {
        private int id;

        private int count;

        float elpasedTime;

        float cpuTime;

        /**
         * Constructor
         * 
         * @param sub
         * @param wtv
         * @param wl
         */
        public EditQueryRuntimeThread(Subsystem sub, WCCEditor wtv, Workload wl, int id, int count,
            float elapsedTime, float cpuTime)
        {
            super(sub, wtv, wl);
            this.id = id;
            this.count = count;
            this.elpasedTime = elapsedTime;
            this.cpuTime = cpuTime;
        }

        public void run()
        {
            try
            {
                if (!subsystem.isTutorial())
                {
                    workload.setExecutionCount(id, count);
                    workload.setAccumulatedElapseTime(id, elpasedTime);
                    workload.setAccumulatedCPUTime(id, cpuTime);
                }

                listStatement();
                getCaller().notify(new Notification());
            }
            catch (DSOEException e)
            {
                Notification notification = new Notification();
                notification.data = e;
                getCaller().notify(notification);
            }
            catch (Exception e)
            {
                Notification notification = new Notification();
                notification.data = e;
                getCaller().notify(notification);
            }

        }
    }

    /**
     * Create the analyze tool item.
     */
    private void createAdvisorMenu()
    {
        // Run-all switches the editor to the advisors tab. Each single-advisor item runs
        // WorkloadStatusChecker first and stops when checkStatus returns false; otherwise it runs
        // its action with the editor and project model.
        advisorMenu = new Menu(stmtToolbar.getShell(), SWT.POP_UP);

        runAllMenuItem = new MenuItem(advisorMenu, SWT.PUSH);
        runAllMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNALL);
        runAllMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_ADVISORS);
            }
        });
        runAllMenuItem.setImage(ImageEntry.createImage("advisor.gif"));
        new MenuItem(advisorMenu, SWT.SEPARATOR);

        runWSAMenuItem = new MenuItem(advisorMenu, SWT.PUSH);
        runWSAMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNSA);
        runWSAMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                WorkloadStatusChecker checker =
                    new WorkloadStatusChecker(parentTabView.getCurrentWorkload(), parentTabView);
                if (!checker.checkStatus())
                {
                    return;
                }
                RunWSAAction action =
                    new RunWSAAction(parentTabView, projectModel);
                action.run();
            }
        });
        runWSAMenuItem.setImage(ImageEntry.createImage("stats_advisor.gif"));

        // These two items are created only when OSCUtil.isOSC() returns false, so their fields can
        // stay null.
        if (!OSCUtil.isOSC())
        {
            runWIAMenuItem = new MenuItem(advisorMenu, SWT.PUSH);
            runWIAMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA);
            runWIAMenuItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    WorkloadStatusChecker checker =
                        new WorkloadStatusChecker(parentTabView.getCurrentWorkload(), parentTabView);
                    if (!checker.checkStatus())
                    {
                        return;
                    }
                    RunWIAAction action =
                        new RunWIAAction(parentTabView, projectModel);
                    action.run();
                }
            });
            runWIAMenuItem.setImage(ImageEntry.createImage("index_advisor.gif"));
        }
        if (!OSCUtil.isOSC())
        {
            runWQAMenuItem = new MenuItem(advisorMenu, SWT.PUSH);
            runWQAMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNQA);
            runWQAMenuItem.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {

                    WorkloadStatusChecker checker =
                        new WorkloadStatusChecker(parentTabView.getCurrentWorkload(), parentTabView);
                    if (!checker.checkStatus())
                    {
                        return;
                    }
                    RunWQAAction action =
                        new RunWQAAction(parentTabView, projectModel);
                    action.run();

                }
            });
            runWQAMenuItem.setImage(ImageEntry.createImage("query_advisor.gif"));
        }
        new MenuItem(advisorMenu, SWT.SEPARATOR);

        generateWorkloadMenuItem = new MenuItem(advisorMenu, SWT.PUSH);
        generateWorkloadMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_GENERATE_WORKLOAD);
        generateWorkloadMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                generateWorkload();
            }
        });
        generateWorkloadMenuItem.setImage(ImageEntry.createImage("gen_workload.gif"));

        workloadReport = new MenuItem(advisorMenu, SWT.PUSH);
        workloadReport.setText(OSCUIMessages.WORKLOADTAB_REPORT);
        workloadReport.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                WorkloadStatusChecker checker =
                    new WorkloadStatusChecker(parentTabView.getCurrentWorkload(), parentTabView);
                if (!checker.checkStatus())
                {
                    return;
                }
                workloadReport();
            }
        });
        workloadReport.setImage(ImageEntry.createImage("wlReport.gif"));

        serviceWorkload = new MenuItem(advisorMenu, SWT.PUSH);
        serviceWorkload.setText(OSCUIMessages.WORKLOADTAB_SERVICE_WORKLOAD);
        serviceWorkload.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                serviceWorkload();
            }
        });
        serviceWorkload.setImage(ImageEntry.createImage("wlEnviro.gif"));
    }

    /**
     * Show workload report dialog.
     */
    protected void workloadReport()
    {
        // Copies four workload report settings from the preferences into a fresh Properties
        // object, lets the report dialog edit them, and runs the report action only when the
        // dialog returns true. Every one of these preferences must be present, because Properties
        // is a Hashtable and rejects null values.
        String CLASSNAME = getClass().getName();
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
             GUIUtil.entryLogTrace(CLASSNAME, "process", "Begin to generate query report.");

        Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();

        Properties props = new Properties();

        props
            .setProperty("WORKLOAD_SHOW_TABLE_REPORT",
                prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));//$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
        props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
        props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));

        projectModel.getResource().getFullPath();

        if (!QueryReportUtils.showWorkloadReportDialog(props))
        {
            return;
        }

        RunWorkloadReportAction runWorkloadReportAction =
            new RunWorkloadReportAction(this, projectModel, workload, props);

        runWorkloadReportAction.run();
    }

    /**
     * Show service servlet dialog.
     */
    protected void serviceWorkload()
    {
        // Only one service dialog is kept, in ServiceWorkloadDialog's static field. The first call
        // creates it, registers it and opens it; later calls restore the existing shell from
        // minimized. The workload status check runs first in both cases.
        WorkloadStatusChecker checker =
            new WorkloadStatusChecker(parentTabView.getCurrentWorkload(), parentTabView);
        if (!checker.checkStatus())
        {
            return;
        }
        if (ServiceWorkloadDialog.serviceWorkloadDialog == null)
        {
            ServiceWorkloadDialog dlg = new ServiceWorkloadDialog(GUIUtil.getShell(), parentTabView);
            ServiceWorkloadDialog.serviceWorkloadDialog = dlg;
            dlg.open();
        }
        else
        {
            ServiceWorkloadDialog dlg = ServiceWorkloadDialog.serviceWorkloadDialog;
            dlg.getShell().setMinimized(false);
        }
    }

    /**
     * Open the generate workload dialog and execute define workload action.
     */
    protected void generateWorkload()
    {
        // Defines a new workload from the statements of this one that match the current view. The
        // view's filter conditions, plus NAME equal to the current workload name, become one
        // WORKLOAD-type source filter named Source_0.
        GenerateWorkloadDialog dialog = new GenerateWorkloadDialog();
        if (dialog.open() == Window.OK)
        {
            List views = new ArrayList();
            views.add(parentTabView);
            views.add(WorkloadListView.getDefault());
            // getFilters returns a new list on every call, so adding the name condition does not
            // change the view.
            List conds = vp.getFilters();
            conds.add(new Condition("NAME", "=", projectModel.getWorkloadName()));
            List result = new ArrayList();
            try
            {
                // If the filter cannot be created, the user is told and no workload is defined.
                result.add(WCCFilterManager.createFilter("Source_0", "", SourceType.WORKLOAD, conds));
            }
            catch (FilterCreateFailException e)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, CLASS_NAME, "generateWorkload",
                        "Failed to create the source filter.");
                }
                MessageDialog.openError(top.getShell(),
                    OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_GENERATE_WORKLOAD, e.getMessage());
                return;
            }

            // The list view's define thread creates the workload with the name and description
            // from the dialog, the one filter above as its source list, and an empty Capture.
            OSCUserThread thread =
                new DefineWorkloadThread(WorkloadListView.getDefault(), subsystem,
                    dialog.workloadName, dialog.desc, result, new Capture());
            OSCJobHandler job =
                new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_WORKLOAD, thread);
            job.setCancelable(false);
            job.setUser(true);
            job.schedule();
        }
    }

    /**
     * Wizard capture without schedule mode. The capture menu passes a null type.
     */
    private void defineCapture(ViewType type)
    {
        defineCapture(type, false);
    }

    /**
     * Show the capture wizard.
     * 
     * @param type query type
     */
    private void defineCapture(ViewType type, boolean schedule)
    {
        // Opens the capture wizard and, outside tutorial mode, defines the capture task in a job.
        // A one-time cache capture with no start time first checks for a task holding the
        // statement cache table lock. If there is one, the user can cancel it, and after a
        // successful cancel the capture is defined again; if the user declines, nothing is
        // defined.
        WorkloadWizard ss =
            new WorkloadWizard(subsystem, workload, OSCUIMessages.WORKLOAD_WIZARD_CAPTUREWIZARD,
                3, type, null, schedule);
        WizardDialog dlg = new OSCWizardDialog(top.getShell(), ss);
        if (dlg.open() == Window.OK)
        {
            if (subsystem == null || !subsystem.isTutorial())
            {
                // For example, a CacheCapture of type ONE_TIME with a null startTime goes through
                // the check, while the same capture with a start time is defined directly.
                boolean check = false;
                Capture capture = ss.capture;
                if (capture instanceof CacheCapture)
                {
                    CacheCapture cc = (CacheCapture) capture;
                    if (cc.type == CaptureType.ONE_TIME && cc.startTime == null)
                    {
                        check = true;
                    }
                }
                final List views = new ArrayList();
                views.add(parentTabView);
                views.add(WorkloadListView.getDefault());
                if (check)
                {
                    final CheckCacheCaptureThread thread =
                        new CheckCacheCaptureThread(subsystem, workload, ss, parentTabView);
                    final OSCJobHandler job =
                        new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK,
                            thread);
                    job.setCancelable(false);
                    job.setUser(true);
                    // A plain thread waits for the check job with join, so the UI thread never
                    // blocks. Only the confirmation dialog runs on the UI thread, through
                    // syncExec.
                    Thread t = new Thread()
                    {

                        public void run()
                        {
                            job.schedule();
                            try
                            {
                                job.join();
                                // task stays null when the check found no lock, and in that case
                                // the check thread has already defined the capture itself.
                                if (thread.task != null)
                                {
                                    // The workload name for the message is taken from the locking
                                    // task's object when that object is a CacheSource; otherwise
                                    // it stays empty. The text is looked up by message id with
                                    // that name as its argument.
                                    String wl = "";
                                    Object obj = thread.task.getObject();
                                    if (obj instanceof CacheSource)
                                    {
                                        wl = ((CacheSource) obj).getWorkload().getName();
                                    }
                                    final String message =
                                        GUIUtil.getOSCMessage("99010313", new String[] {wl});
                                    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                                    {

                                        public void run()
                                        {
                                            if (MessageDialog.openConfirm(top.getShell(),
                                                OSCUIMessages.CANCEL_TASK_CONFIRMATION, message))
                                            {
                                                doCancelTask = true;
                                            }
                                        }
                                    });
                                    // Read after syncExec returns, and cleared at once, so the
                                    // next capture starts from false.
                                    if (doCancelTask)
                                    {
                                        doCancelTask = false;
                                        CancelTaskThread ctt = new CancelTaskThread(thread.task);
                                        OSCJobHandler jh =
                                            new OSCJobHandler(views,
                                                OSCUIMessages.PROGRESS_CANCEL_TASK, ctt);
                                        jh.setUser(true);
                                        jh.setCancelable(false);
                                        jh.schedule();
                                        jh.join();
                                        // The capture is defined again only after the cancel job
                                        // has finished and reported success. A failed cancel ends
                                        // the sequence.
                                        if (ctt.success)
                                        {
                                            OSCUserThread defineThread =
                                                new DefineCaptureTaskThread(subsystem, workload, ss,
                                                    parentTabView);
                                            OSCJobHandler defineJob =
                                                new OSCJobHandler(views,
                                                    OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK,
                                                    defineThread);
                                            defineJob.setCancelable(false);
                                            defineJob.setUser(true);
                                            defineJob.schedule();
                                        }
                                    }
                                }
                            }
                            catch (InterruptedException e1)
                            {
                            }
                        }
                    };
                    t.start();
                }
                else
                {
                    OSCUserThread thread =
                        new DefineCaptureTaskThread(subsystem, workload, ss, parentTabView);
                    OSCJobHandler job =
                        new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK,
                            thread);
                    job.setCancelable(false);
                    job.setUser(true);
                    job.schedule();
                }
            }
        }
    }

    /**
     * Capture definition thread that first asks the facade for a task locking the statement cache
     * table, treating null as no lock. With no lock it defines the capture through doCapture and
     * sends that result. With a lock it keeps the task in task, for defineCapture to inspect after
     * joining the job, and sends an empty notification. The connection is released in the finally
     * block.
     */
    private class CheckCacheCaptureThread extends DefineCaptureTaskThread
    {
        Task task;

        public CheckCacheCaptureThread(Subsystem subsystem, Workload workload,
            WorkloadWizard wizard, WCCEditor wtv)
        {
            super(subsystem, workload, wizard, wtv);
            setName("Check Task Lock Cache Thread");
        }

        public void run()
        {
            // The caller is cast to OSCJobHandler, so this thread must run under such a job, as
            // defineCapture arranges.
            OSCJobHandler caller = (OSCJobHandler) getCaller();
            try
            {
                task = WorkloadControlCenterFacade.getTaskLockStatementCacheTable(getConnection());
                if (task == null)
                {
                    caller.notify(doCapture());
                }
                else
                {
                    caller.notify(new Notification());
                }
            }
            catch (DSOEException e)
            {
                Notification notification = new Notification();
                notification.data = e;
                caller.notify(notification);
            }
            catch (Exception e)
            {
                Notification notification = new Notification();
                notification.data = e;
                caller.notify(notification);
            }
            finally
            {
                releaseConnection();
            }
        };
    }

    /**
     * Cancels one task and records the outcome in success, which defineCapture reads after joining
     * the job. A DSOEException leaves success false and is passed to the caller as notification
     * data.
     */
    private static class CancelTaskThread extends OSCUserThread
    {
        private Task task;
        boolean success = false;

        public CancelTaskThread(Task task)
        {
            this.setName("Cancel Task Thread");
            this.task = task;
        }

        public void run()
        {
            try
            {
                task.cancel();
                success = true;
                getCaller().notify(new Notification());
            }
            catch (DSOEException e)
            {
                success = false;
                Notification notification = new Notification();
                notification.data = e;
                getCaller().notify(notification);
            }
        }

    }

    /**
     * Create the capture tool item.
     */
    private void createCaptureMenu()
    {
        // The wizard item opens the capture wizard with no preset query type. The manual item adds
        // one typed statement.
        captureMenu = new Menu(stmtToolbar.getShell(), SWT.POP_UP);
        wizardMenuItem = new MenuItem(captureMenu, SWT.PUSH);
        wizardMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_WIZARD);
        wizardMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                defineCapture(null);
            }
        });
        wizardMenuItem.setImage(ImageEntry.createImage("wizard.gif"));//$NON-NLS-1$

        manualInputMenuItem = new MenuItem(captureMenu, SWT.PUSH);
        manualInputMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALINPUT);
        manualInputMenuItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                addStatement();
            }
        });
        manualInputMenuItem.setImage(ImageEntry.createImage("text_edit.gif"));
    }

    /**
     * Do the drop down operation for table viewer.
     * 
     * @param e
     */
    protected void doDropDownOperation(SelectionEvent e)
    {
        // Finds which drop-down item fired and shows its popup menu at the item's lower-left
        // corner in display coordinates. For example, an item at x 40, y 5 with height 22 in a
        // toolbar whose origin is at display point (100, 200) puts the menu at (140, 227). Events
        // from any other item are ignored.
        if (e.getSource() == captureToolItem)
        {
            ToolItem item = (ToolItem) e.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            captureMenu.setLocation(pt.x, pt.y + rect.height);
            captureMenu.setVisible(true);
        }
        else if (e.getSource() == advisorToolItem)
        {
            ToolItem item = (ToolItem) e.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            advisorMenu.setLocation(pt.x, pt.y + rect.height);
            advisorMenu.setVisible(true);
        }
        else if (e.getSource() == toolToolItem)
        {
            ToolItem item = (ToolItem) e.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            toolMenu.setLocation(pt.x, pt.y + rect.height);
            toolMenu.setVisible(true);
        }
        else if (e.getSource() == scheduleToolItem)
        {
            ToolItem item = (ToolItem) e.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            scheduleMenu.setLocation(pt.x, pt.y + rect.height);
            scheduleMenu.setVisible(true);
        }
        else if (e.getSource() == removeToolItem)
        {
            ToolItem item = (ToolItem) e.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            removeMenu.setLocation(pt.x, pt.y + rect.height);
            removeMenu.setVisible(true);
        }

    }

    /**
     * Brings the tab in line with the editor's current subsystem, connection and workload. If any
     * of them changed, the source mode is re-read, the workload info reloaded, every tab but All
     * disposed and the All table and page part cleared. Statements are listed again only for a
     * subsystem enabled for WCC with a workload. Enablement and the info fields are refreshed on
     * every call. A null project model returns first.
     */
    public void update()
    {
        if (GUIUtil.isTraceEnabled())
            GUIUtil.traceOnly(CLASS_NAME, "update", "Update statement tab.");
        top.setFocus();

        projectModel = parentTabView.pModel;
        if (projectModel == null)
        {
            return;
        }
        // Connections are compared by identity. connection is null while nothing is listed, so a
        // subsystem that now hands out a connection also counts as a change.
        if (subsystem != parentTabView.getCurrentSubsystem()
            || (subsystem != null && connection != subsystem.getConnection())
            || (subsystem == null && connection != null)
            || workload != parentTabView.getCurrentWorkload())
        {
            subsystem = parentTabView.getCurrentSubsystem();
            workload = parentTabView.getCurrentWorkload();
            if (workload != null)
            {
                try
                {
                    MonitorType type = workload.getMonitorType();
                    // A workload with no monitor type, or with NONE, is normal. When the lookup
                    // throws, the previous mode is kept.
                    isNormal = type == null || type == MonitorType.NONE;
                }
                catch (DataAccessException e)
                {
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.exceptionLogTrace(e, CLASS_NAME, "update",
                            "Failed to get the monitor type of the workload.");
                    }

                }
                catch (ResourceNotFoundException e)
                {
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    {

                        GUIUtil.exceptionLogTrace(e, CLASS_NAME, "update",
                            "Failed to get the monitor type of the workload.");
                    }
                }
                reloadWorkloadInfo();
            }

            // connection is set again only when statements are actually listed below.
            connection = null;
            // the subsystem changed, repaint the frame.
            while (tf.getItemCount() > 1)
            {
                tf.getItem(tf.getItemCount() - 1).dispose();
            }
            stmtTable.removeAll();
            pp.reset();
            // Statements are listed only when a subsystem is current and enabled for WCC and a
            // workload is open.
            if (subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC") && workload != null)
            {
                connection = subsystem.getConnection();
                listStatement();
            }
        }
        updateStatus();
        refresh();

    }

    /**
     * Starts a background load of the current workload's details. When the load reports back,
     * updateStmtNo shows the statement count.
     */
    public void reloadWorkloadInfo()
    {
        lazyInfoGetter.start(workload, new WorkloadInfoLazyLoader(), new IRefreshListener()
        {
            public void refresh()
            {
                updateStmtNo();
            }
        });
    }

    /**
     * asyncExec queues the text update on the UI thread, whichever thread calls the listener. The
     * info is fetched when the runnable runs, for the workload current at that moment, and the
     * count is shown only when the info marks it as updated.
     */
    private void updateStmtNo()
    {
        Display.getDefault().asyncExec(new Runnable()
        {
            public void run()
            {
                LazyWorkloadInfo lazyInfo = lazyInfoGetter.getLazyWorkloadInfo(workload);
                if (lazyInfo != null && lazyInfo.isSTMTNoUpdated())
                {
                    stmtNoText.setText("" + lazyInfo.getStmtNo());
                }
            }
        });
    }

    /**
     * Drops the subsystem, connection and workload references, so a later update compares against
     * null. No widgets are disposed here.
     */
    public void dispose()
    {
        subsystem = null;
        connection = null;
        workload = null;
    }

    /**
     * dispose the flag is set or not.
     * 
     * @param flag
     */
    public void dispose(boolean flag)
    {
        if (flag)
            parentTabView = null;
        dispose();
    }

    /**
     * Get current SQL set according to the filter. and refresh the SQL set table.
     */
    public void listStatement()
    {
        vp.viewListChanged();
    }

    /**
     * Add statement manually.
     */
    private void addStatement()
    {
        // Input the SQL statment to create the SQL
        InputWLSQLDialog dialog =
            new InputWLSQLDialog(parentTabView.getSite().getShell(), "", subsystem.getQualifier());
        String qualifier;
        String sql;

        if (dialog.open() != Window.OK)
            return;
        qualifier = dialog.getQualifier().toUpperCase();
        sql = dialog.getSQL();

        ListStatementThread thread = new ListStatementThread(subsystem, parentTabView, workload, 1); // addsql = 1
        thread.inputPara(sql, qualifier);
        List views = new ArrayList();
        views.add(parentTabView);

        OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_ADD_STATEMENT, thread);
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();
    }

    /**
     * Remove the SQL statements from the user defined view.
     */
    public void removeStatement()
    {

        // Collects the INSTID of each selected row of the current tab after a confirmation and
        // passes the ids to a list thread in mode 2. Every INSTID must parse as an integer, or
        // parseInt throws before any job is scheduled.
        Table tt = getCurrentTable();
        int count = tt.getSelectionCount();
        if (count < 1)
        {
            return;
        }
        // prompt confirmation from the user
        if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
            OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL, OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL_DESC))
        {
            return;
        }
        int ids[] = new int[count];

        for (int i = 0; i < count; i++)
        {
            SQL sql = (SQL) (tt.getSelection()[i].getData());
            ids[i] = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID"));
        }

        ListStatementThread thread = new ListStatementThread(subsystem, parentTabView, workload, 2); // removesql = 2
        thread.inputPara(ids);

        List views = new ArrayList();
        views.add(parentTabView);

        OSCJobHandler job =
            new OSCJobHandler(views, OSCUIMessages.PROGRESS_REMOVE_STATEMENT, thread);
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();
    }

    /**
     * Remove all statements from user defined view.
     */
    public void removeAllStatement()
    {
        // Same as removeStatement but covering every row of the current tab. When that tab is a
        // per-source or scope tab, only its rows are removed.
        Table tt = getCurrentTable();
        int count = tt.getItemCount();
        if (count < 1)
        {
            return;
        }
        // prompt confirmation from the user
        if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
            OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL, OSCUIMessages.DIALOG_WORKLOAD_REMOVE_ALLSQL_DESC))
        {
            return;
        }

        int ids[] = new int[count];

        for (int i = 0; i < count; i++)
        {
            SQL sql = (SQL) (tt.getItem(i).getData());
            ids[i] = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID"));
        }

        ListStatementThread thread = new ListStatementThread(subsystem, parentTabView, workload, 2); // removesql = 2
        thread.inputPara(ids);

        List views = new ArrayList();
        views.add(parentTabView);

        OSCJobHandler job =
            new OSCJobHandler(views, OSCUIMessages.PROGRESS_REMOVE_STATEMENT, thread);
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();
    }

    /**
     * Fills the information fields from the workload, or clears them when there is none. The owner
     * and its name and the description must be non-null, because SWT Text.setText rejects null.
     */
    public void refresh()
    {

        if (workload == null)
        {
            wlNameText.setText("");
            wlOwnerText.setText("");
            statusText.setText("");
            despText.setText("");
        }
        else
        {
            wlNameText.setText(workload.getName());
            wlOwnerText.setText(workload.getOwner().getName());
            statusText.setText(WorkloadListView.getDefault().getWorkloadProperties(workload));
            despText.setText(workload.getDescription());
        }

    }

    /**
     * Statement label provider.
     */
    public class WorkloadLabelProvider implements ITableLabelProvider
    {
        /**
         * The same array as the table's columns, so columnIndex selects the attribute key.
         */
        private String[] columns;

        public WorkloadLabelProvider(String[] columns)
        {
            this.columns = columns;
        }

        public void removeListener(ILabelProviderListener listener)
        {
        }

        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        public void dispose()
        {
        }

        public void addListener(ILabelProviderListener listener)
        {
        }

        /**
         * PKGNAME shows the statement's NAME attribute. EXPLAINED shows Yes only when
         * EXPLAIN_STATUS equals the string form of ExplainStatusType.FULL. Other keys show the
         * attribute of the same name through SQLUtil, and non-SQL elements show an empty string.
         */
        public String getColumnText(Object element, int columnIndex)
        {
            if (element instanceof SQL)
            {
                SQL sql = (SQL) element;
                if ("PKGNAME".equals(columns[columnIndex]))
                {
                    return SQLUtil.getAttrInString(sql, "NAME");
                }
                else if ("EXPLAINED".equals(columns[columnIndex]))
                {
                    Object type = sql.getAttr("EXPLAIN_STATUS");
                    if (ExplainStatusType.FULL.toString().equals(type))
                    {
                        return "Yes";
                    }
                    else
                    {
                        return "No";
                    }
                }
                else
                {
                    return SQLUtil.getAttrInString(sql, columns[columnIndex]);
                }
            }
            return "";
        }

        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }
    }

    /**
     * Content provider for the statement tables.
     */
    public class WorkloadContentProvider2 implements IStructuredContentProvider
    {

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
         */
        public Object[] getElements(Object inputElement)
        {
            // A List input becomes an SQL array, so every element must be an SQL object or toArray
            // throws ArrayStoreException. Any other input yields null.
            if (inputElement instanceof List)
            {
                List input = (List) inputElement;
                return input.toArray(new SQL[input.size()]);
            }
            return null;
        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose()
        {

        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
         *      java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {

        }
    }

    /**
     * Lazy content provider for the statement table.
     */
    class WorkloadContentProvider implements ILazyContentProvider
    {

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
         *      java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {

        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose()
        {

        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
         */
        public void updateElement(int index)
        {
            // Reads the statement list stored as the All table's data and replaces the viewer
            // element at the requested index. Indexes outside the list are ignored.
            List result = (List) stmtTable.getData();
            if (index >= 0 && index < result.size())
            {
                stmtTableViewer.replace(result.get(index), index);
            }
            else
            {

            }
        }
    }

    /**
     * Generate workload dialog
     */
    class GenerateWorkloadDialog extends Dialog
    {
        /**
         * Text of the workload name
         */
        private Text workloadNameText;

        /**
         * Text of the owner
         */
        private Text ownerText;

        /**
         * Text of the workload description
         */
        private Text commentText;

        /**
         * The workload name
         */
        String workloadName;

        /**
         * The description
         */
        String desc;

        /**
         * workloads
         */
        List workloads = new ArrayList();

        /**
         * constructor
         */
        protected GenerateWorkloadDialog()
        {
            // Collects the names of the subsystem's existing workloads from the workload list
            // view. initValue and updateButton check new names against this list.
            super(top.getShell());
            // get the workload list of the currently selected subsystem.
            List wc =
                (List) WorkloadListView.getDefault().subsystem2workload.get(subsystem);
            if (wc != null)
            {
                for (int i = 0; i < wc.size(); i++)
                {
                    workloads.add(((Workload) wc.get(i)).getName());
                }
            }
        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
         */
        protected Control createDialogArea(Composite parent)
        {
            // create top level composite
            Composite top = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.verticalSpacing = 10;
            layout.horizontalSpacing = 10;
            layout.marginWidth = 30;
            top.setLayout(layout);
            top.setLayoutData(GUIUtil.createGrabBoth());
            // create description
            Label label = new Label(top, SWT.LEFT);

            // create composite for workload, owner and purpose input
            Composite composite = new Composite(top, SWT.NONE);
            layout = new GridLayout();
            layout.verticalSpacing = 10;
            layout.numColumns = 2;
            composite.setLayout(layout);

            // workload name
            label = new Label(composite, SWT.LEFT);
            label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);
            workloadNameText = new Text(composite, SWT.BORDER);
            GridData data = new GridData();
            data.widthHint = 200;
            data.horizontalAlignment = SWT.FILL;
            workloadNameText.setLayoutData(data);
            workloadNameText.addModifyListener(new ModifyListener()
            {

                public void modifyText(ModifyEvent event)
                {
                    updateButton();
                }
            });

            // owner
            label = new Label(composite, SWT.LEFT);
            label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_OWNER);
            ownerText = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
            data = new GridData();
            data.horizontalAlignment = SWT.FILL;
            ownerText.setLayoutData(data);

            // description
            label = new Label(top, SWT.LEFT);
            data = new GridData();
            data.horizontalAlignment = SWT.FILL;
            data.verticalSpan = 2;
            data.verticalAlignment = SWT.FILL;
            label.setLayoutData(data);
            label = new Label(top, SWT.LEFT);
            label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
            data.horizontalAlignment = SWT.FILL;
            label.setLayoutData(data);

            commentText = new Text(top, SWT.BORDER | SWT.MULTI);
            data = new GridData(GridData.FILL_HORIZONTAL);
            data.heightHint = 100;
            commentText.setLayoutData(data);

            // initial value
            initValue();

            // set dialog font
            applyDialogFont(top);
            return top;
        }

        /**
         * Initialize value.
         */
        private void initValue()
        {
            // The owner field shows the subsystem's SQL ID. The proposed name is Workload_N with
            // the smallest N not taken; for example, with Workload_0 and Workload_1 present it
            // proposes Workload_2.
            ownerText.setText(subsystem.getSQLID());
            int index = 0;
            while (workloads.contains("Workload_" + index))
            {
                index++;
            }
            workloadNameText.setText("Workload_" + index);
        }

        /**
         * Check invalidate character. When the char is one of the following char: '/':0x2f '\':0x5c
         * ':':0x3a '*':0x2a '?':0x3f '"':0x22 '<':0x3c '>':0x3E '|':0x7c
         * 
         * @param text
         * @return
         */
        private boolean checkInvalidateCharacter(String text)
        {
            // The check runs on the characters of the text and returns true when any of the
            // listed characters is found.
            char[] b = text.toCharArray();
            // Scans from the last character backwards. An empty text returns false.
            int size = b.length;
            while (size-- > 0)
            {
                if (b[size] == 0x2f || b[size] == 0x5c || b[size] == 0x3a || b[size] == 0x2a
                    || b[size] == 0x3f || b[size] == 0x22 || b[size] == 0x3c || b[size] == 0x3e
                    || b[size] == 0x7c)
                    return true;

            }
            return false;
        }

        /**
         * Update button
         */
        private void updateButton()
        {
            // OK is enabled only for a trimmed name that is non-empty, free of the listed
            // characters and not already a workload name. The comparison with existing names is
            // case-sensitive.
            Button button = getButton(IDialogConstants.OK_ID);
            if (button != null)
            {
                if (workloadNameText != null)
                {
                    String name = workloadNameText.getText().trim();
                    if ("".equals(name))
                    {
                        button.setEnabled(false);
                    }
                    else
                    {
                        if (checkInvalidateCharacter(name))
                        {
                            button.setEnabled(false);
                        }
                        else
                        {
                            if (workloads.contains(name))
                            {
                                button.setEnabled(false);
                            }
                            else
                            {
                                button.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.dialogs.Dialog#okPressed()
         */
        protected void okPressed()
        {
            // The name is stored trimmed, as updateButton validated it. The description is kept
            // exactly as typed.
            workloadName = workloadNameText.getText().trim();
            desc = commentText.getText();
            super.okPressed();
        }

        /**
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
         */
        protected void configureShell(Shell shell)
        {
            // set title of dialog
            super.configureShell(shell);
            shell.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE);
        }
    }

    /**
     * ViewPanel4Workload
     */
    class ViewPanel4Workload extends ViewPanel
    {

        /**
         * TabHandler4Statement
         */
        private TabHandler4Statement tab;

        /**
         * ControlListener for column width/position changed
         */
        private ControlListener cl;

        /**
         * Current view object
         */
        private View view;

        /**
         * Constructor
         * 
         * @param tab
         */
        public ViewPanel4Workload(TabHandler4Statement tab)
        {
            this.tab = tab;
        }

        /**
         * Update VIEW menu item
         */
        protected void updateViewMenuItem()
        {
            // Disables the view commands when nothing or the last entry of the view list is
            // selected, when there is no subsystem, or when a non-tutorial subsystem fails its
            // connection test. Otherwise save follows the view's dirty flag, shown as an asterisk,
            // and delete is allowed only for views that are not predefined. Refresh is off for
            // tutorial views other than cache, catalog and workload statements, and for cache
            // views on a V8 CM subsystem.
            int index = viewList.getSelectionIndex();
            Subsystem sub = getSubsystem();
            boolean isDemo = sub != null && sub.isTutorial();
            boolean notConnect =
                sub == null
                    || (sub != null && !sub.getConnectionProvider().testConnection() && !isDemo);
            if (index == -1 || index == viewList.getItemCount() - 1 || notConnect)
            {
                newViewMenuItem.setEnabled(false);
                viewToolItem.setEnabled(false);
                dirtyLabel.setEnabled(false);
                dirtyLabel.setText("");
                saveViewMenuItem.setEnabled(false);
                saveAsViewMenuItem.setEnabled(false);
                deleteViewMenuItem.setEnabled(false);
                filterMenuItem.setEnabled(false);
                sortMenuItem.setEnabled(false);
                customizeColumnsMenuItem.setEnabled(false);
                customizeToolItem.setEnabled(false);
                refreshToolItem.setEnabled(false);
            }
            else
            {
                newViewMenuItem.setEnabled(true);
                viewToolItem.setEnabled(true);
                dirtyLabel.setEnabled(true);
                ViewType type = getViewType();
                View view = getView();
                String name = view.name;
                String key = type.toString() + VIEWTYPE_PREFIX + name;
                // dirtyMap must hold an entry under the view type, VIEWTYPE_PREFIX and the view
                // name, because a missing entry makes this unboxing throw.
                boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
                saveViewMenuItem.setEnabled(dirty);
                if (dirty)
                {
                    dirtyLabel.setText("*");
                }
                else
                {
                    dirtyLabel.setText("");
                }
                saveAsViewMenuItem.setEnabled(true);
                deleteViewMenuItem.setEnabled(!view.predefined);
                filterMenuItem.setEnabled(true);
                sortMenuItem.setEnabled(true);
                customizeColumnsMenuItem.setEnabled(true);
                customizeToolItem.setEnabled(true);

                if (isDemo
                    && !(type == ViewType.CACHE || type == ViewType.CATALOG || type == ViewType.WORKLOAD_STMT))
                {
                    refreshToolItem.setEnabled(false);
                }
                else if (type == ViewType.CACHE && sub != null && sub.isV8CM())
                {
                    refreshToolItem.setEnabled(false);
                }
                else
                {
                    refreshToolItem.setEnabled(true);
                }
            }

        }

        /**
         * Select default view.
         */
        public void selectDefault()
        {
            // select default view
            int pos = viewList.indexOf("DEFAULT_VIEW");
            // When no entry named DEFAULT_VIEW exists, the list keeps its current selection.
            if (pos != -1)
            {
                viewList.select(pos);
            }
        }

        /**
         * Reads the current view on the UI thread through syncExec, so this can be called from a
         * job thread, and stores it in the shared view field. Sort columns become ASC or DESC
         * report conditions, and columns with no report type are skipped. With no view it returns
         * an empty list.
         */
        public List getSorts()
        {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
            {

                public void run()
                {
                    view = getView();
                }
            });

            if (view == null)
            {
                return new ArrayList();
            }
            ArrayList sort = new ArrayList();

            for (int i = 0; i < view.sortColumns.length; i++)
            {
                SortColumn sc = view.sortColumns[i];
                ReportType rt = getSortReportType(sc.name);
                if (rt != null)
                {
                    if (sc.asc)
                    {
                        sort.add(new ReportCondition(rt, " ", "ASC"));
                    }
                    else
                    {
                        sort.add(new ReportCondition(rt, " ", "DESC"));
                    }
                }

            }

            return sort;
        }

        /**
         * Turns the view's filter conditions into report conditions, upper-casing the right-hand
         * value, and drops conditions whose column has no report type. Like getSorts, it reads the
         * view through syncExec into the shared field and returns a new list on every call.
         */
        public List getFilters()
        {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
            {

                public void run()
                {
                    view = getView();
                }
            });

            if (view == null)
            {
                return new ArrayList();
            }
            ArrayList conds = new ArrayList();
            for (int i = 0; i < view.conditions.length; i++)
            {
                Condition condition = view.conditions[i];
                ReportType rt = getReportType(condition.getLhs());
                if (rt != null)
                {
                    ReportCondition rc =
                        new ReportCondition(rt, condition.getOp(), condition.getRhs().toUpperCase());
                    conds.add(rc);
                }

            }
            return conds;
        }

        /**
         * Get the sort report type according to the sort column name.
         * 
         * @param lhs column name
         * @return ReportType
         */
        private ReportType getSortReportType(String lhs)
        {
            // Maps the first nine sort column names, compared case-insensitively, by position: 0
            // to 4 to the STMT_ACCUM types and 5 to 8 to the STMT_AVG types. Any other name yields
            // null, and getSorts skips that column.
            if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[0].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_ACCUM_EXEC;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[1].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_ACCUM_CPU;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[2].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_ACCUM_ELAPSE;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[3].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_ACCUM_GETPAGE;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[4].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_ACCUM_SYNIO;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[5].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_AVG_CPU;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[6].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_AVG_ELAPSE;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[7].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_AVG_GETPAGE;
            }
            else if (Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS[8].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_AVG_SYNIO;
            }

            return null;
        }

        /**
         * Get report type according to the filter column name.
         * 
         * @param lhs column name
         * @return ReportType
         */
        private ReportType getReportType(String lhs)
        {
            // The first five filter columns map to the object report types. Any other left side is
            // read as a numeric report type code, and text that is not a number yields null.
            if (FilterTemplate.WORKLOAD_STMT_COLUMNS[0].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_OBJECT_TBC;
            }
            else if (FilterTemplate.WORKLOAD_STMT_COLUMNS[1].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_OBJECT_TB;
            }
            else if (FilterTemplate.WORKLOAD_STMT_COLUMNS[2].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_OBJECT_IX;
            }
            else if (FilterTemplate.WORKLOAD_STMT_COLUMNS[3].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_OBJECT_DB;
            }
            else if (FilterTemplate.WORKLOAD_STMT_COLUMNS[4].equalsIgnoreCase(lhs))
            {
                return ReportType.STMT_OBJECT_TS;
            }
            try
            {
                return ReportType.getType(Integer.parseInt(lhs));
            }
            catch (NumberFormatException e)
            {
                return null;
            }

        }

        /**
         * Whether a view is selected in the view list.
         */
        public boolean isSelected()
        {
            if (viewList.getSelectionIndex() != -1)
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        /**
         * Hook the table
         * 
         * @param table
         */
        public void hookTable(Table table)
        {
            // Stores the table and builds the column listener without attaching it. setInput
            // attaches it with hookListener and detaches it with removeListener, so this must run
            // before either. A moved column syncs the view's columns when doSyncViewColumn is set,
            // and a resized column records its width under its header text. Both mark the view
            // dirty and refresh the view menu.
            this.table = table;
            cl = new ControlListener()
            {

                public void controlMoved(ControlEvent e)
                {
                    if (doSyncViewColumn)
                    {
                        syncViewColumns();
                    }
                    // set dirty
                    ViewType type = getViewType();
                    String key = type.toString() + VIEWTYPE_PREFIX + getView().name;
                    dirtyMap.put(key, Boolean.TRUE);
                    updateViewMenuItem();
                }

                public void controlResized(ControlEvent e)
                {
                    TableColumn tc = (TableColumn) e.widget;
                    getView().setColumnWidth(tc.getText(), tc.getWidth());
                    // set dirty
                    ViewType type = getViewType();
                    String key = type.toString() + VIEWTYPE_PREFIX + getView().name;
                    dirtyMap.put(key, Boolean.TRUE);
                    updateViewMenuItem();
                }
            };
        }

        /**
         * Remove control listener
         */
        public void removeListener()
        {

            TableColumn[] cs = table.getColumns();
            for (int i = 0; i < cs.length; i++)
            {
                TableColumn column = cs[i];
                column.removeControlListener(cl);
            }
        }

        /**
         * Hook control listener
         */
        public void hookListener()
        {

            // SWT keeps a second registration of the same listener, so calls must alternate with
            // removeListener, as they do in setInput.
            TableColumn[] cs = table.getColumns();
            for (int i = 0; i < cs.length; i++)
            {
                TableColumn column = cs[i];
                column.addControlListener(cl);
            }
        }

        /*
         * Get subsystem connected to database
         */
        protected Subsystem getSubsystem()
        {
            return tab.parentTabView.getCurrentSubsystem();
        }

        /**
         * Gets the view type
         * 
         * @return Returns the view type.
         */
        protected ViewType getViewType()
        {
            return ViewType.WORKLOAD_STMT;
        }

        protected void retrieve()
        {

            // Schedules a list job for the handler's current subsystem and workload. It then
            // updates enablement right away, before the job has finished, and restarts the lazy
            // load of the statement count.
            OSCUserThread thread =
                new ListStatementThread(TabHandler4Statement.this.subsystem, tab.parentTabView,
                    TabHandler4Statement.this.workload);
            List views = new ArrayList();
            views.add(tab.parentTabView);
            OSCJobHandler job =
                new OSCJobHandler(views, OSCUIMessages.PROGRESS_LIST_STATEMENT, thread);
            job.setUser(true);
            job.schedule();

            TabHandler4Statement.this.updateStatus();

            lazyInfoGetter.start(TabHandler4Statement.this.workload, new WorkloadInfoLazyLoader(),
                new IRefreshListener()
            {
                public void refresh()
                {
                    updateStmtNo();
                }
            });

        }

        @Override
        public void createViewFrame(Composite parent)
        {

            super.createViewFrame(parent);
            viewList.setBackground(ImageEntry.getWhiteBackground());
        }

    }

    public boolean isWorkloadEmpty()
    {
        // Empty means the selected tab's table has no rows, or no table was found for the selected
        // tab.
        Table table = getCurrentTable();
        if (table != null)
        {
            return table.getItemCount() <= 0;
        }
        return true;
    }

    public Workload getCurrentWorkload()
    {
        // Looks up the editor's workload by name among the workloads the list view holds for the
        // current subsystem, and stores the result in the workload field. The field is set to null
        // when the subsystem has no list or no name matches. When the list view or its map is
        // missing, it returns null and leaves the field unchanged. Only an exact, case-sensitive
        // name match survives the loop.
        String workloadName = parentTabView.pModel.getWorkloadName();
        if (WorkloadListView.getDefault() == null
            || WorkloadListView.getDefault().subsystem2workload == null)
            return null;
        List wcs =
            (List) WorkloadListView.getDefault().subsystem2workload.get(parentTabView.getCurrentSubsystem());
        if (wcs == null)
        {
            workload = null;
            return workload;
        }
        Iterator it = wcs.iterator();
        while (it.hasNext())
        {
            workload = (Workload) it.next();
            if (workload.getName().equals(workloadName))
                break;
            workload = null;
        }
        return workload;
    }
}
