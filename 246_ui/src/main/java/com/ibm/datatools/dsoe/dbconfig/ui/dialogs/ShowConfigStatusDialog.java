/*
 * Shows in a title-area dialog whether one database connection is set up for query tuning, and
 * builds either a z/OS or an LUW layout depending on the connection. Construction reads the
 * license, builds tabs of status rows with action buttons, and then starts a background refresh
 * thread. That thread queries the server and writes its results back to the widgets inside the
 * display's syncExec or asyncExec runnables. Button handlers create or drop packages, tables and
 * stored procedures, then call refreshZOS or refreshLUW to read the status again. Most state sits
 * in fields shared by the UI thread and the refresh threads, and a few of those fields are static.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.report.HTMLReport;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigDropTableThread;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.FreePackageThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.WCCExplainSPException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import java.io.IOException;
import java.util.Properties;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import org.eclipse.jface.window.Window;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import java.sql.Timestamp;
import java.util.ArrayList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWTException;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;
import java.sql.SQLException;
import java.util.Iterator;
import org.eclipse.swt.events.ModifyEvent;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.BrowseParamsThread;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.MigrateThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import java.util.List;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import java.util.Map;
import org.eclipse.swt.widgets.MessageBox;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import java.util.Date;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.HashMap;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.FileDialog;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;
import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Dialog that shows the configuration status of a database, with separate
 * content for z/OS and LUW servers.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {
    enum advancedFunctions {
        WCC_SP
    };

    /**
     * The ordinals index advisedGroupDesc, so this order must match that array: WCC_SP_RUNSQL is
     * 0, WCC_SP_EXEC_TASK is 1 and SCA_SP_STAT_ADVICE is 2. If the two orders differ, every
     * procedure row shows the wrong procedure name.
     */
    private enum advancedGroup {
        WCC_SP_RUNSQL, WCC_SP_EXEC_TASK, SCA_SP_STAT_ADVICE
    };

    /**
     * Each name builds a resource key: a row's description is the text of STATUS_COMP_ plus the
     * name, so QFMT reads STATUS_COMP_QFMT. The ordinals index basicFcnList, whose first dimension
     * is sized from this enum, and refreshEnabledComponentListZOS picks out SA and QFMT by
     * ordinal.
     */
    enum basicFunctions {
        SA, QFMT, APG, RPT
    };

    /**
     * These are the z/OS query tuning rows, and qtFcnList is first sized to these seven values. EO
     * must stay last, because servers below V11 NFM use length minus one, which drops exactly the
     * final entry.
     */
    enum qtFunctions {
        QIA, QA, APA, QF, APC, VPH, EO
    };

    // luw qt functions
    enum qtLUWFunctions {
        /**
         * VPH must stay last. On LUW, the loops skip index length minus one when VPH is not
         * supported, and qtFcnList is re-created with exactly these five entries, so VPH is index
         * 4.
         */
        QIA, QA, APA, QF, VPH
    };

    /**
     * These are the z/OS workload rows. SCA_SP must stay last, because wlfnctSize drops to length
     * minus one (seven of the eight) below V11 NFM, and the loops that create and refresh rows
     * stop at wlfnctSize.
     */
    enum qwtFunctions {
        WCC, WSA, WIA, WAPC, WQA, WAPA, WTAA, SCA_SP
    };

    // luw wqt functions
    enum qwtLUWFunctions {
        /**
         * The WAPC and WTSA rows are built only when LUWWAPCSupported or luwWTSASupported is set.
         * For unsupported versions their qwtLUWFcnList entries stay null, and the refresh must not
         * write to them.
         */
        WCC, WSA, WIA, WDA, WAPC, WTSA
    };

    /**
     * className and CLASSNAME hold the same fully qualified name, and trace and log calls
     * throughout the class use the two names interchangeably.
     */
    private String className = ShowConfigStatusDialog.class.getName();

    String CLASSNAME = ShowConfigStatusDialog.class.getName();
    /**
     * This suffix is appended to a fixed prefix to form the help context registered at the end of
     * createComposite. createComposite sets a default for each platform, but setLicenseText runs
     * during layout and can replace it before registration.
     */
    private String helpContextID = "";

    /**
     * This scrolling wrapper holds the whole dialog content. Its minimum size is computed once,
     * after the z/OS or LUW layout is built, so the scrollbars match the full size of that layout.
     */
    private ScrolledComposite sc;
    private Label pkgStatusLabel;
    private Label pkgImage;
    private Label qtTableStatusLabel;
    private Label qtTableImage;
    /**
     * current active subsystem
     */
    private Subsystem database;
    /**
     * the timestamp used in report
     */
    private String timestamp = "";
    /**
     * Set to this dialog in the constructor. Inner listeners and threads pass it on, and cast it
     * back to ShowConfigStatusDialog when they need the concrete type.
     */
    private Dialog page;
    /**
     * The z/OS header uses dbaliasText. The LUW header uses aliasText and statusCheckedTime
     * instead, so for any one dialog only one of these sets is created, and init fills the
     * matching set.
     */
    private Label dbaliasText;
    private Text statusCheckedTime;
    private Label aliasText;
    private Label expLUWStatusLabel;
    private Label expLUWImage;
    private Label iaSpStatusLabel;
    private Label iaSpImage;
    private Label autoStatStatusLabel;
    private Label autoStatImage;
    private Label qtLUWTableStatusLabel;
    private Label qtLUWTableImage;
    Button createLUWTableButton;
    Button dropLUWTableButton;
    /**
     * Holds the result of the last attempt by enableIA to enable the CALLDB2ADVIS procedure, or
     * whether one exists. The iaSpBtn handler reads it to pick which message the advisor row
     * shows, and createListenersforLUW resets it to false.
     */
    Boolean spStatus = false;
    /**
     * Set by enableExplain from the result of LUWTableManager.enable. The expLUWBtn handler shows
     * the enabled state only when it is true; after a failed call it keeps its earlier value.
     */
    Boolean isCreated = false;
    boolean partialEnabled = false;
    /**
     * Holds an LUWTableManager state code for the workload tables under the global schema. It
     * starts as TOTAL_MISSING and is rewritten by the LUW refresh thread, by its UI runnables and
     * by the workload create handler. setLUWQTTableStatus and refreshEnabledComponentListLUW read
     * it.
     */
    private int LUWWCCExists = LUWTableManager.TOTAL_MISSING;
    /**
     * Stays TOTAL_MISSING unless LUWWAPCSupported lets the refresh thread check the WAPC tables.
     * refreshEnabledComponentListLUW enables the WAPC row only when this is ENABLED.
     */
    private int LUWWAPCExists = LUWTableManager.TOTAL_MISSING;
    /**
     * Created in createComposite for LUW before the LUW layout is built, because the refresh
     * thread that the layout starts reads it. It stays null for z/OS.
     */
    StoredProcedure iaSp = null;
    Button expLUWBtn;
    Button expLUWDropBtn;
    Button iaSPDropBtn;
    Button iaSpBtn;
    /**
     * These boxed flags stay null until the LUW refresh thread or enableIA fills them. vphSPExists
     * is assigned only when vphSupported is set, which is also the only case in which the status
     * code reads it.
     */
    Boolean isSPExists;
    Boolean vphSPExists;
    /**
     * Holds the LUWTableManager check result for the VPH tables. The status code treats 0 as ready
     * and any other value as not ready, so the initial 1 counts as not ready.
     */
    int vphTableExists = 1;
    /**
     * These version gates are computed once in createComposite for LUW: VPH needs V9.7 FP2, WAPC
     * needs V9.5 FP1 and WTSA needs V10.5. They decide which rows and buttons exist, so they must
     * be set before createCompositeForLUW runs.
     */
    private boolean vphSupported = false;
    private boolean LUWWAPCSupported = false;
    private boolean luwWTSASupported = false;
    /**
     * The accelerator parameter states start as UnknownError. They are read in createComposite and
     * again in updateWidget4ZOS, and are copied onto the subsystem in showDetailReport.
     * refreshEnabledComponentListZOS uses them for the WTAA row note.
     */
    private IDAAEnablementStatus.AllZparmStatus ACCELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;

    private IDAAEnablementStatus.AllZparmStatus ACCELMODELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;

    private boolean idaaCatalogValid = false;

    private String dbversion = null;

    /**
     * True when the server provides its own design advisor procedure. In that case the refresh
     * checks DESIGN_ADVISOR instead of CALLDB2ADVIS, no advisor drop button is created, no
     * procedure version is read, and enableIA skips creating CALLDB2ADVIS.
     */
    private boolean useBuiltinDB2advis = false;

    String[] uidpwd = null;
    /**
     * represent the label which indicate the current status of taskflow
     * execution
     */
    public Label indicatorLabel;
    /**
     * the progress bar to show the progress of task
     */
    public ProgressBar bar;

    /**
     * These fields are static and therefore shared by every instance of the dialog.
     * createComposite rewrites isZOS and isLUW each time it runs, and nearly every layout and
     * refresh path branches on them.
     */
    private static Boolean isZOS;
    private static Boolean isLUW;
    /**
     * The schema whose EXPLAIN and ADVISE tables the LUW tab describes: the connecting user id
     * when that user's tables exist, otherwise the global schema. Drop prompts and status texts
     * name it, and because it is static its value persists from one dialog to the next.
     */
    private static String userEnabled = "";
    private static Boolean iaSP_enabled = false;
    /**
     * Holds the last configuration value read. Automatic statistics count as on only when
     * auto_maint, auto_tbl_maint and auto_runstats are all ON, so the field ends as the first
     * level that is not ON, or as the auto_runstats value.
     */
    private static String autoStatsON = "";
    /**
     * The schema where CALLDB2ADVIS was found. Each LUW refresh resets it to the explain procedure
     * schema, and switches it to the IA schema only when the procedure is missing from the first
     * schema and present in the second. The advisor drop handler removes the procedure from this
     * schema.
     */
    private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;
    /**
     * parent component
     */
    public Composite parent;
    /**
     * The inner column composite. It also holds the progress label and bar, so showProgressBar and
     * stopProgressBar lay it out again to make the bar row appear or disappear.
     */
    public Composite content;
    private ConnectionInfo coninfo = null;
    /**
     * Loaded from the LOCAL_DATABASE_STATUS preference whenever either layout is built. The z/OS
     * refresh tool item clears it before each refresh.
     */
    boolean enablecache = false;
    Section enabledComponentsSection;
    Section authidSection;
    private Text statusTSText;
    private Text defaultSqlidText;
    Button pkgButton;
    Button freePkgButton;
    Button createTableButton;
    Button dropTableButton;
    Button reportButton;
    /**
     * Created by showDetailReport. BrowerDialog takes the report HTML and its DDL text from this
     * object, so it must be built before that dialog opens.
     */
    HTMLReport reportGen = null;
    private ToolItem statusRefresh;
    private Button grantLUWTablePriv;

    public Button wizardLUWToolItem;
    public ToolItem serverRefresh;
    public ToolItem userToolItem;
    public ToolItem zparmToolItem;
    public ToolItem wizardToolItem;
    public ToolItem helpToolbar;

    public ToolItem createAliasToolbarIcon;

    public ToolItem manageExplainUserIcon;
    Label licenseLabel;
    /**
     * Created only for some license and platform combinations, so setLicenseText checks it for
     * null before changing its visibility.
     */
    ImageHyperlink licenseImage;
    /**
     * The license name set by getQTLicense: QT_BASIC, QT, QWT, TRIAL or EXPIRED, or a resource
     * text for any other authority. It is published through Subsystem.setDblicense, and most
     * section choices read it there.
     */
    String dbLicense = "";
    Button authidDisable;
    Button authidRepair;
    /**
     * table viewer used in the dialog
     */
    TableViewer viewer;
    ToolItem enableExplainUser;
    ToolItem showAll;
    ToolItem createExplainAlias;
    ToolItem grantExplainTables;
    Label explainEnabledImage;
    Label explainEnabledLabel;
    /**
     * Procedure names indexed by advancedGroup ordinals. They are used directly as row text, and a
     * reason in parentheses is appended when something is missing.
     */
    private String[] advancedGroupDesc = {"SYSPROC.OPT_RUNSQL", "SYSPROC.OPT_EXECUTE_TASK",
            "SYSPROC.OPT_STAT_ADVICE"};
    /**
     * Set in init. When it is true, refreshEnabledComponentListZOS hides the RUNSQL procedure row.
     */
    boolean isDB2V8CM = false; // check the DB2 version and mode
    /**
     * Each row is a pair: index 0 is the status image label and index 1 is the description label.
     * Entries for rows that were never created stay null, and the refresh methods follow the same
     * rules as the builder so they do not touch them.
     */
    Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
    Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
    Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];
    Label[][] qwtLUWFcnList = new Label[qwtLUWFunctions.values().length][2];
    /**
     * The number of z/OS workload rows actually created. It starts at the full array length,
     * createTabEnabledControl narrows it by server version, and the loops in
     * refreshEnabledComponentListZOS stop at it.
     */
    int wlfnctSize = qwtFcnList.length;
    // wcc (wkld capture) sp labels
    Label wccSpRunSQLLabel = null;
    Label wccSpRunSQLImage = null;
    Label wccSpExecTaskLabel = null;
    Label wccSpExecTaskImage = null;
    Label scaSpStatAdviseLabel = null;
    Label scaSpStatAdviseImage = null;

    private Label basicFcnLabel;
    private Label qtFcnLabel;
    private Label qwtEnableLabel;
    private Label advancedEnabledLabel;

    /**
     * These three images are shared instances. refreshEnabledComponentListZOS compares a label's
     * current image with them by reference to tell which state it has just set, so rows must
     * receive these exact objects rather than fresh copies.
     */
    Image enabledImg = ImageEntry.createImage("connected.gif");

    Image disabledImg = ImageEntry.createImage("disconnected.gif");

    Image partialImg = ImageEntry.createImage("partial.gif");

    /**
     * Status texts from the constants, reused by the setters as label text, often followed by a
     * newline and a hint.
     */
    String packageBound = DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;
    String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;
    String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;

    String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
    String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
    String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
    String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
    String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
    String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

    /**
     * Set to true in createExpIAControl only when the index advisor row is built, which needs LUW
     * and a QT, QWT or TRIAL license. It guards every access to iaSpImage, iaSpStatusLabel and
     * iaSpBtn, which stay null otherwise.
     */
    Boolean iaEnabled = false;
    /**
     * Holds the LUWTableManager state of the EXPLAIN and ADVISE tables last found, for the user's
     * schema or else the global one. The missing-tables text built in the LUW refresh tests this
     * field and adviseExists against 1.
     */
    int explainExists = 1;
    int adviseExists = 1;
    /**
     * The CALLDB2ADVIS version as [major, minor]. The code joins the two numbers with a dot and
     * accepts only 2.1: {2, 1} gives 2.1 and is accepted, {1, 2} gives 1.2 and asks for migration.
     * It is null when the built-in advisor is used.
     */
    int[] iaVersion = null;

    /**
     * These privilege flags start as true. The LUW refresh recomputes isExplainPrivileged when the
     * tables are ENABLED, and when it is false the setters disable the create and drop buttons and
     * show a privilege error in the title area.
     */
    private Boolean isPrivilegedforQWT = true;
    private Boolean isPrivilegedforWAPC = true;
    private Boolean isExplainPrivileged = true;

    /**
     * Text that the LUW refresh thread assembles and that the UI runnables it posts then read.
     * Keeping them in fields lets the anonymous runnables read them without final copies.
     */
    private String errorTablelist = "";
    private String errorTableNames = "";
    private String errorMessage = "";

    private String incorrectFormatmessage = "";

    /**
     * Both are read once, when the dialog is constructed. Either one widens the width and height
     * hints so that longer wrapped status text still fits.
     */
    boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
    boolean isLinux = "Linux".equals(System.getProperty("os.name"));
    private CTabFolder zTabFolder;
    private ToolBar zosTopToolBar;
    private CTabFolder luwTabFolder;
    ICallBack callback;
    /**
     * Set while the LUW refresh handles an error, when the failing table token names QT_WCC. The
     * UI runnable then updates the workload row rather than the explain row.
     */
    private Boolean LUWOQTNotValid = false;

    /**
     * constructor with given parameter
     * 
     * @param parentShell
     */
    public ShowConfigStatusDialog(Shell parentShell, Subsystem database) {
        super(parentShell);
        setShellStyle(68722);
        // Keeps the subsystem whose status is shown. Every refresh and action reads this one
        // object.
        this.database = database;
        page = this;
    }

    /**
     * Stores the dialog-area parent so later code can reach its shell: showSubsystemWizard opens
     * the wizard on parent.getShell(). The content is built inside the standard dialog container.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new GridLayout());
        this.parent = parent;
        return createComposite(container);
    }

    /**
     * Builds sc, then top, then content. The platform checks choose the z/OS or LUW layout, and
     * the scroll minimum is computed only after that layout exists, so it covers every widget. If
     * neither platform matches, no layout is built.
     */
    private Composite createComposite(Composite parent) {
        sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

        GridLayout gl = new GridLayout();
        sc.setLayout(gl);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        sc.setLayoutData(gridData);

        Composite top = new Composite(sc, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        top.setLayout(layout);

        Composite content = new Composite(top, SWT.NONE);
        content.setLayoutData(new GridData(GridData.FILL_BOTH));

        layout = new GridLayout();
        content.setLayout(layout);

        // isZOS and isLUW are static, so each new dialog overwrites them, and everything below
        // branches on them.
        isZOS = DBConUtil.isDBZOS(database.getConinfo());
        isLUW = DBConUtil.isUNO(database.getConinfo());
        // The license must be read before any layout is built, because the tabs decide which
        // sections to create from Subsystem.getDblicense(), which the next line sets.
        getQTLicense();
        Subsystem.setDblicense(dbLicense);
        this.content = content;
        setTitleImage(ImageEntry.createImage("query_tuner_64.png"));

        if (isZOS) {
            this.setMessage(DBCResource.getText("CONFIG_DIALOG_ZOS_DESC"));
            helpContextID = "cfg_db_dlg_zos";

            createCompositeForZOS(content);

            // check zparms ACCEL and ACCELMODEL to see if they meet the settings
            ACCELzParmStatus =
                    IDAAEnablementStatus.getStatusForZparm(database.getConnection(), "ACCEL");
            // The accelerator parameters and the catalog check are kept for showDetailReport,
            // which copies them onto the subsystem for the report, and for the note on the WTAA
            // row in refreshEnabledComponentListZOS.
            ACCELMODELzParmStatus =
                    IDAAEnablementStatus.getStatusForZparm(database.getConnection(), "ACCELMODEL");
            idaaCatalogValid = IDAAEnablementStatus.checkCatalog(database.getConnection());

        } else if (isLUW) {
            this.setMessage(DBCResource.getText("CONFIG_DIALOG_LUW_DESC"));
            helpContextID = "cnf_adv_oqwt_db2luw";
            // The version string and the version gates are computed before createCompositeForLUW,
            // because that method chooses which rows and buttons to build from vphSupported,
            // LUWWAPCSupported and luwWTSASupported.
            dbversion = DBUtil.getDBVerRelMod_String(database.getConnection());
            vphSupported =
                    DBUtil.isGreaterEqualThanDB2LUWVersion(database.getConnection(),
                            DB2LUWVersion.V9_7FP2);
            LUWWAPCSupported =
                    DBUtil.isGreaterEqualThanDB2LUWVersion(database.getConnection(),
                            DB2LUWVersion.V9_5FP1);
            luwWTSASupported =
                    DBUtil.isGreaterEqualThanDB2LUWVersion(database.getConnection(),
                            DB2LUWVersion.V10_5);

            // If the built-in advisor cannot be detected, the failure is logged and
            // useBuiltinDB2advis stays false, so the CALLDB2ADVIS path is used.
            try {
                useBuiltinDB2advis =
                        ConnectionFactory.isWithBuildinDb2advisSp(database.getConnection());
            } catch (Exception e) {
                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
                    DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "createComposite()", e.getMessage());
                }
                DBCUIPlugin.writeLog(e);
            }

            // The stored procedure helper is created before the LUW content, whose refresh
            // thread reads it.
            iaSp = new StoredProcedure(database.getConinfo());

            createCompositeForLUW(content);
        }

        // top is laid out before computeSize, so the minimum size reflects the widgets just built
        // rather than an empty composite.
        top.layout();
        sc.setContent(top);
        sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        super.applyDialogFont(parent);

        PrefUIUtil.setWhiteBackgroundForAll(top);
        Color sysColor1 = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
        licenseLabel.setForeground(sysColor1);

        // The help context is the fixed prefix plus helpContextID: the z/OS default cfg_db_dlg_zos
        // yields the prefix followed by cfg_db_dlg_zos. setLicenseText may already have replaced
        // the suffix.
        PlatformUI
                .getWorkbench()
                .getHelpSystem()
                .setHelp(parent,
                        new StringBuilder("com.ibm.datatools.dsoe.dbconfig.ui.").append(
                                helpContextID).toString());
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);
        return top;
    }

    /**
     * Builds the z/OS layout from top to bottom: toolbar, header group, three tabs and the
     * progress row, and finally starts the first refresh. The order matters. init fills
     * dbaliasText and defaultSqlidText, hookListener needs the buttons the tabs create, and the
     * refresh thread shows the progress bar, so createProgress must come before refreshZOS.
     */
    private void createCompositeForZOS(Composite content) {
        GridData gridData = new GridData();
        gridData.widthHint = 550;


        createSubsystemToolBar(content);
        Label label;

        Label sep = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 2, 1));

        Group group1 = new Group(content, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        group1.setLayoutData(gridData);

        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginLeft = 10;
        group1.setLayout(layout);

        Label licLabel = new Label(group1, SWT.LEFT);
        licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL"));

        Composite licComp = new Composite(group1, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalSpan = 3;
        licComp.setLayoutData(gridData);
        GridLayout gd = new GridLayout();
        gd.numColumns = 2;
        gd.marginLeft = 0;
        licComp.setLayout(gd);

        licenseLabel = new Label(licComp, SWT.LEFT | SWT.WRAP);

        gridData = new GridData();
        gridData.widthHint = 510;
        licenseLabel.setLayoutData(gridData);
        licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
        licenseLabel.setForeground(ColorConstants.blue);

        if (!isZOS || (dbLicense.equals(ProductType.QWT.name()) && dbLicense.equals(ProductType.TRIAL.name()))) {
            DBCUIUtil.createSpacer(licComp);
        } else {

            // link image
            licenseImage = new ImageHyperlink(licComp, SWT.NONE);
            licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png"));
            licenseImage.addHyperlinkListener(new HyperlinkAdapter() {
                public void linkActivated(HyperlinkEvent e) {
                    String url = "http://docs.example/topics/featuresbyproduct.html";
                    DialogUtil.viewHTMLWithBrowser(url);
                }
            });
        }
        // Any value other than LUW, compared without case, selects the z/OS texts and help ids in
        // setLicenseText.
        setLicenseText("ZOS");

        licComp.layout();

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));
        dbaliasText = new Label(group1, SWT.WRAP);
        gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.horizontalSpan = 3;
        dbaliasText.setLayoutData(gridData);
        dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL"));
        // A non-editable Text rather than a Label, so the timestamp can be selected and copied.
        // The refresh fills it through updateZOSView.
        statusTSText = new Text(group1, SWT.WRAP);
        statusTSText.setBackground(group1.getBackground());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = true;
        statusTSText.setLayoutData(gridData);
        statusTSText.setText("");
        statusTSText.setEditable(false);
        statusTSText.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));

        // The report button starts disabled, and updateWidget4ZOS and updateZOSView enable it only
        // once the BASIC package is bound. The handler disables it while showDetailReport runs on
        // the UI thread and enables it again afterwards.
        reportButton = DBCUIUtil.createButton(group1,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_BTN"),
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_BTN_TIP"), SWT.PUSH, 2);
        reportButton.setEnabled(false);
        reportButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                reportButton.setEnabled(false);
                showDetailReport();
                reportButton.setEnabled(true);

            }
        });

        // This invisible label takes one grid cell, so the SQLID label and field that follow move
        // one column to the right in the four-column grid.
        label = new Label(group1, SWT.LEFT);
        label.setText("space");
        label.setVisible(false);
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_DEFAULT_SQLID"));

        // Not editable. init fills it from the cached default SQLID for this alias or, failing
        // that, from the subsystem's SQLID in upper case.
        defaultSqlidText = new Text(group1, SWT.NONE);
        gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.widthHint = 150;
        gridData.horizontalSpan = 2;
        defaultSqlidText.setLayoutData(gridData);
        defaultSqlidText.setEditable(false);

        DBCUIUtil.createSpacer(content);

        // The selection color is a real operating-system resource, so it is disposed together with
        // the tab folder.
        final Color titleColor = new Color(null, 207, 227, 250);
        zTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
        zTabFolder.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                titleColor.dispose();
            }
        });
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 200;
        zTabFolder.setLayoutData(gridData);
        layout = new GridLayout();
        layout.numColumns = 1;

        zTabFolder.setLayout(layout);
        zTabFolder.setSimple(false);
        zTabFolder.setSelectionBackground(titleColor);

        // Each tab pairs a CTabItem with a ScrolledForm whose body a create method fills;
        // setControl then attaches the form to the tab.
        CTabItem statusItem = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm compForm = new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        compForm.setLayoutData(gData);
        statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL"));
        statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG"));
        statusItem.setImage(ImageEntry.createImage("showStatus.gif"));

        createPkgTableControl(compForm);
        statusItem.setControl(compForm);

        CTabItem explain = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm explainForm = new ScrolledForm(zTabFolder);
        explain.setText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_LABEL"));
        explain.setImage(ImageEntry.createImage("ExplainTab.gif"));
        explain.setToolTipText(DBCResource.getText("STATUS_EXPLAIN_TAB_TOOLTIP_IN_DIALOG"));
        createTabExplainControl(explainForm);
        explain.setControl(explainForm);

        CTabItem enabled = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm enabledComponentForm = new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        enabledComponentForm.setLayoutData(gData);
        enabled.setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
        enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
        enabled.setImage(ImageEntry.createImage("enable.gif"));
        createTabEnabledControl(enabledComponentForm);
        enabled.setControl(enabledComponentForm);

        zTabFolder.setSelection(statusItem);

        // refresh

        IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
        // enablecache mirrors the LOCAL_DATABASE_STATUS preference each time this layout is built.
        boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
        enablecache = b1;

        init();

        // Listeners for the bind, create, explain toolbar, refresh and user buttons are attached
        // here rather than where the buttons are built, so every one of those widgets must already
        // exist.
        hookListener();

        // The progress label and bar must exist before refreshZOS, because the thread it starts
        // shows the bar straight away.
        createProgress(content);

        refreshZOS(ShowConfigStatusDialog.this);

    }

    /**
     * Fills the explain tab: its toolbar, a separator, and the area from createAuthidFrame holding
     * the SQLID status line and the authid table.
     */
    public Control createTabExplainControl(ScrolledForm form) {

        Composite sub = form.getBody();
        sub.setLayout(new GridLayout());
        sub.setLayoutData(new GridData(GridData.FILL_BOTH));

        createExplainToolBar(sub);

        Label sep = new Label(sub, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 1, 1));

        createAuthidFrame(sub);
        return sub;
    }

    /**
     * Builds a five-column grid with two rows, packages and QT tables. Each row has a label, a
     * status image, status text, an action button and a free or drop button. Images start as
     * unknown until setPkgStatus and setTableStatus run after a refresh.
     */
    public Control createPkgTableControl(ScrolledForm form) {

        Composite comp = form.getBody();
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        comp.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.numColumns = 5;
        layout.marginLeft = 10;
        comp.setLayout(layout);

        DBCUIUtil.createSpacer(comp, 5);

        Label pkgLabel = new Label(comp, SWT.WRAP);
        GridData pkgLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // Under high contrast the label gets a fixed width of 150 so it wraps. Otherwise -1 lets
        // it take its natural width.
        pkgLabelData.widthHint = highContrast ? 150 : -1;
        pkgLabel.setLayoutData(pkgLabelData);
        pkgLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_LABEL"));
        pkgLabel.setBackground(comp.getBackground());

        pkgImage = new Label(comp, SWT.TOP);
        pkgImage.setLayoutData(new GridData(GridData.CENTER));
        pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
        pkgImage.setBackground(comp.getBackground());

        pkgStatusLabel = new Label(comp, SWT.WRAP);
        GridData pkgStatusDt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // The status text gets a 450 by 150 box under high contrast or on Linux, and 250 by 70
        // otherwise, so the two lines of wrapped text fit.
        pkgStatusDt.widthHint = (highContrast || isLinux) ? 450 : 250;
        pkgStatusDt.heightHint = (highContrast || isLinux) ? 150 : 70;
        pkgStatusLabel.setLayoutData(pkgStatusDt);
        pkgStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
        pkgStatusLabel.setBackground(comp.getBackground());

        // The bind listener is attached in hookListener, and it opens the configuration wizard
        // with type 1.
        pkgButton = DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON, null,
            SWT.PUSH, 2);
        pkgButton.setBackground(comp.getBackground());

        freePkgButton = DBCUIUtil.createButton(comp, DBCResource.getText("CONFIG_DIALOG_TAB_QT_FREE_BTN"),
            null, SWT.PUSH, 2);
        freePkgButton.setBackground(comp.getBackground());
        // Freeing asks for confirmation, reads the QT sub-component ids, disables the z/OS toolbar
        // and tab folder with updateWidget4ZOS(false), and then frees the packages on a separate
        // thread. The thread is given this dialog through page.
        freePkgButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (MessageDialog.openConfirm(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM,
                    DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_FREE_DIALOG_MSG"))) {
                    String[] ids = DBCFGUtil.getQTSubComponents(database);
                    updateWidget4ZOS(false);

                    FreePackageThread thread = new FreePackageThread(database, ids, page);
                    thread.start();
                }
            }
        });

        Label qtTableLabel = new Label(comp, SWT.WRAP);
        GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        qtTableLabelData.widthHint = highContrast ? 150 : -1;
        qtTableLabel.setLayoutData(qtTableLabelData);
        qtTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL"));
        qtTableLabel.setBackground(comp.getBackground());

        qtTableImage = new Label(comp, SWT.TOP);
        qtTableImage.setLayoutData(new GridData(GridData.CENTER));
        qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
        qtTableImage.setBackground(comp.getBackground());

        qtTableStatusLabel = new Label(comp, SWT.WRAP);
        GridData qtTableStatusDt = new GridData(GridData.CENTER);
        qtTableStatusDt.widthHint = (highContrast || isLinux) ? 450 : 250;
        qtTableStatusDt.heightHint = (highContrast || isLinux) ? 100 : 70;
        qtTableStatusLabel.setLayoutData(qtTableStatusDt);
        qtTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
        qtTableStatusLabel.setBackground(comp.getBackground());

        // Its listener, attached in hookListener, starts a migration when the table status is
        // INCORRECT_VERSION and otherwise opens the wizard with type 3.
        createTableButton = DBCUIUtil.createButton(comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"), null, SWT.PUSH, 2);
        createTableButton.setBackground(comp.getBackground());

        dropTableButton = DBCUIUtil.createButton(comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
        dropTableButton.setBackground(comp.getBackground());
        // Dropping asks for confirmation, reads the table groups for the current license, disables
        // the z/OS widgets and runs the drop on its own thread.
        dropTableButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (MessageDialog.openConfirm(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM,
                    DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_DIALOG_MSG"))) {
                    String[] names = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), database);
                    updateWidget4ZOS(false);
                    ConfigDropTableThread thread = new ConfigDropTableThread(database, names, page);
                    thread.start();
                }
            }
        });
        return comp;
    }

	/**
	 * Builds the enabled-components tab for both platforms. The basic section is always built; the
	 * QT section for QT, QWT or TRIAL licenses; the workload section for QWT or TRIAL; and, on
	 * z/OS with those licenses, the procedure section. Every row starts with the unknown image
	 * until a refreshEnabledComponentList method sets the real one, and rows for unsupported
	 * functions stay null.
	 */
	public Control createTabEnabledControl(ScrolledForm form) {
		Composite tab = form.getBody();
		GridLayout tablayout = new GridLayout();
		tablayout.numColumns = 1;
		tablayout.verticalSpacing = 1;
		tab.setLayout(tablayout);
		GridData gdtc = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		tab.setLayoutData(gdtc);

		GridData rowSpan2HorzData = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);

		DBCUIUtil.createSpacer(1, tab);

		// create feature status panel
		basicFcnLabel = new Label(tab, SWT.WRAP);
		basicFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_BASE"));
		basicFcnLabel.setLayoutData(rowSpan2HorzData);
		// create status panel
		Composite section2 = new Composite(tab, SWT.NULL);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 1;
		section2.setLayout(layout2);
		section2.setLayoutData(DBCUIUtil.createGrabHorizon());

		// Raw GridData style bits; the width hint is larger under high contrast so the wider text
		// still wraps inside the row. descData and imgData are templates; every row gets its own
		// copy.
		GridData descData = new GridData(65);
		descData.widthHint = highContrast ? 700 : 550;

		GridData imgData = new GridData(GridData.BEGINNING);
		imgData.horizontalIndent = 30;

		// Basic functions
		if (isLUW) {
			qtFcnList = new Label[qtLUWFunctions.values().length][2];
		}
		// Each basic row gets a right-aligned image cell and a wrapped description cell, in that
		// order, matching the two-column grid. Each cell receives its own copy of the template
		// GridData.
		for (int i = 0; i < basicFunctions.values().length; i++) {
			basicFcnList[i][0] = new Label(section2, SWT.RIGHT);
			basicFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
			basicFcnList[i][0].setBackground(section2.getBackground());
			basicFcnList[i][0].setLayoutData(copyGridData(imgData));
			basicFcnList[i][1] = new Label(section2, SWT.WRAP);
			basicFcnList[i][1].setText(DBCResource
					.getText("STATUS_COMP_"
							+ basicFunctions.values()[i].name()));
			basicFcnList[i][1].setLayoutData(copyGridData(descData));
			basicFcnList[i][1].setBackground(section2.getBackground());
		}

		// QT statuses
		if (Subsystem.getDblicense() == ProductType.QT.name()
				|| Subsystem.getDblicense() == ProductType.QWT.name()
				|| Subsystem.getDblicense() == ProductType.TRIAL.name()) {
			DBCUIUtil.createSpacer(1, tab);

			qtFcnLabel = new Label(tab, SWT.WRAP);
			qtFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_QT"));
			qtFcnLabel.setLayoutData(rowSpan2HorzData);

			// create status panel
			Composite section4 = new Composite(tab, SWT.NULL);
			GridLayout layout4 = new GridLayout();
			layout4.numColumns = 2;
			layout4.verticalSpacing = 1;
			section4.setLayout(layout4);
			section4.setLayoutData(DBCUIUtil.createGrabHorizon()); 
			// On z/OS the QT row count is all seven at V11 NFM or above and six otherwise, which
			// drops EO. On LUW it stays at qtFcnList.length, and if the version check throws, the
			// full length is kept.
			int length = qtFcnList.length;
			try {
				if (!isLUW) {
					length = ConnectionFactory
							.isV11NFMAbove(database.getConnection()) ? qtFcnList.length
							: qtFcnList.length - 1;
				}
			} catch (OSCSQLException e) {
				// keep the full length when the version cannot be checked
			}
			for (int i = 0; i < length; i++) {
				// On LUW without VPH support the last index, VPH, is skipped, so qtFcnList[4]
				// stays null. On z/OS every index below length is created.
				if (!isLUW || vphSupported
						|| i != (qtFcnList.length - 1)) {
					qtFcnList[i][0] = new Label(section4, SWT.RIGHT);
					qtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
					qtFcnList[i][0].setBackground(section4.getBackground());
					qtFcnList[i][0].setLayoutData(copyGridData(imgData));
					qtFcnList[i][1] = new Label(section4, SWT.WRAP);
					// Description keys come from the enum of the current platform, because the
					// z/OS and LUW enums differ from index 4 on.
					if (isZOS) {
						qtFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qtFunctions.values()[i].name()));
					} else {
						qtFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qtLUWFunctions.values()[i].name()));
					}
					qtFcnList[i][1].setLayoutData(copyGridData(descData));
					qtFcnList[i][1].setBackground(section4.getBackground());
				}
			}
		}

		// QWT statuses
		if (Subsystem.getDblicense() == ProductType.QWT.name()
				|| Subsystem.getDblicense() == ProductType.TRIAL.name()) {

			DBCUIUtil.createSpacer(1, tab);

			qwtEnableLabel = new Label(tab, SWT.WRAP);
			qwtEnableLabel.setText(DBCResource.getText("STATUS_LICENSE_QWT"));
			qwtEnableLabel.setLayoutData(rowSpan2HorzData);

			// create status panel
			Composite section6 = new Composite(tab, SWT.NULL);
			GridLayout layout6 = new GridLayout();
			layout6.numColumns = 2;
			layout6.verticalSpacing = 1;
			section6.setLayout(layout6);
			section6.setLayoutData(DBCUIUtil.createGrabHorizon());

			// An LUW workload row is skipped, and its entries stay null, when it is WAPC and
			// LUWWAPCSupported is false, or WTSA and luwWTSASupported is false. For example, on a
			// V9.5 FP1 server without V10.5, WAPC is built and WTSA is not.
			if (isLUW) {
				for (int i = 0; i < qwtLUWFunctions.values().length; i++) {
					if ((!qwtLUWFunctions.values()[i].name()
							.equals("WAPC") || LUWWAPCSupported)
							&& (!qwtLUWFunctions.values()[i].name().equals("WTSA") || luwWTSASupported)) {
						qwtLUWFcnList[i][0] = new Label(section6, SWT.RIGHT);
						qwtLUWFcnList[i][0].setImage(ImageEntry
								.createImage("unknown.gif"));
						qwtLUWFcnList[i][0].setBackground(section6
								.getBackground());
						qwtLUWFcnList[i][0].setLayoutData(copyGridData(imgData));
						qwtLUWFcnList[i][1] = new Label(section6, SWT.WRAP);
						qwtLUWFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qwtLUWFunctions.values()[i].name()));
						qwtLUWFcnList[i][1].setLayoutData(copyGridData(descData));
						qwtLUWFcnList[i][1].setBackground(section6
								.getBackground());
					}
				}
			} else if (isZOS) {
				// wlfnctSize starts at seven rows, without SCA_SP, and rises to all eight only at
				// V11 NFM or above. If the version check throws, the reduced count stays.
				wlfnctSize = qwtFcnList.length - 1;
				try {
					wlfnctSize = ConnectionFactory
								.isV11NFMAbove(database.getConnection()) ? qwtFcnList.length
								: qwtFcnList.length - 1;
				} catch (OSCSQLException e) {
					// keep the reduced size when the version cannot be checked
				}

				for (int i = 0; i < wlfnctSize; i++) {
					qwtFcnList[i][0] = new Label(section6, SWT.RIGHT);
					qwtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
					qwtFcnList[i][0].setBackground(section6.getBackground());
					qwtFcnList[i][0].setLayoutData(copyGridData(imgData));
					qwtFcnList[i][1] = new Label(section6, SWT.WRAP);
					qwtFcnList[i][1]
							.setText(DBCResource
									.getText("STATUS_COMP_"
											+ qwtFunctions.values()[i].name()));
					qwtFcnList[i][1].setLayoutData(copyGridData(descData));
					qwtFcnList[i][1].setBackground(section6.getBackground());
				}
			}

			DBCUIUtil.createSpacer(1, tab);
			// SYSPROC advanced statuses for z/OS
			if (isZOS) {
				advancedEnabledLabel = new Label(tab, SWT.WRAP);
				advancedEnabledLabel.setText(DBCResource
						.getText("STATUS_WCC_SP"));
				advancedEnabledLabel.setLayoutData(rowSpan2HorzData);
				// status panel
				Composite section7 = new Composite(tab, SWT.NULL);
				GridLayout layout7 = new GridLayout();
				layout7.numColumns = 2;
				layout7.verticalSpacing = 1;
				section7.setLayout(layout7);
				section7.setLayoutData(DBCUIUtil.createGrabHorizon());

				wccSpExecTaskImage = new Label(section7, SWT.RIGHT);
				wccSpExecTaskImage.setImage(ImageEntry.createImage("unknown.gif"));
				wccSpExecTaskImage.setBackground(section7.getBackground());
				wccSpExecTaskImage.setLayoutData(copyGridData(imgData));
				wccSpExecTaskLabel = new Label(section7, SWT.WRAP);
				wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK
						.ordinal()]);
				wccSpExecTaskLabel.setLayoutData(copyGridData(descData));
				wccSpExecTaskLabel.setBackground(section7.getBackground());

				wccSpRunSQLImage = new Label(section7, SWT.RIGHT);
				wccSpRunSQLImage.setImage(ImageEntry.createImage("unknown.gif"));
				wccSpRunSQLImage.setBackground(section7.getBackground());
				wccSpRunSQLImage.setLayoutData(copyGridData(imgData));
				wccSpRunSQLLabel = new Label(section7, SWT.WRAP);
				wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL
						.ordinal()]);
				wccSpRunSQLLabel.setLayoutData(copyGridData(descData));
				wccSpRunSQLLabel.setBackground(section7.getBackground());
				try {
					if (ConnectionFactory
							.isV11NFMAbove(database.getConnection())) {
						scaSpStatAdviseImage = new Label(section7, SWT.RIGHT);
						scaSpStatAdviseImage.setImage(ImageEntry
								.createImage("unknown.gif"));
						scaSpStatAdviseImage.setBackground(section7
								.getBackground());
						scaSpStatAdviseImage.setLayoutData(copyGridData(imgData));
						scaSpStatAdviseLabel = new Label(section7, SWT.WRAP);
						scaSpStatAdviseLabel
								.setText(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE
										.ordinal()]);
						scaSpStatAdviseLabel.setLayoutData(copyGridData(descData));
						scaSpStatAdviseLabel.setBackground(section7
								.getBackground());

					}
				} catch (OSCSQLException e) {
					// the statistics advice procedure is not shown when the version cannot be checked
				}
			}
		}
		

		return tab;
	}

	/**
	 * Copies alignment, grab flags, spans, size hints and indents into a new GridData. Other
	 * fields, such as minimumWidth or exclude, keep their defaults in the copy.
	 */
	private static GridData copyGridData(GridData src) {
		GridData d = new GridData(src.horizontalAlignment, src.verticalAlignment,
				src.grabExcessHorizontalSpace, src.grabExcessVerticalSpace, src.horizontalSpan, src.verticalSpan);
		d.widthHint = src.widthHint;
		d.heightHint = src.heightHint;
		d.horizontalIndent = src.horizontalIndent;
		d.verticalIndent = src.verticalIndent;
		return d;
	}

	/**
	 * Builds the explain tab toolbar. Only showAll gets its listener here; enableExplainUser,
	 * createAliasToolbarIcon and manageExplainUserIcon are wired in hookListener.
	 */
	private void createExplainToolBar(Composite section) {
		final ToolBar toolBar=new ToolBar(section,  SWT.FLAT
                | SWT.WRAP | SWT.RIGHT);
		GridData gdTool = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gdTool.grabExcessHorizontalSpace = true;
		
		
		toolBar.setLayoutData(gdTool);
		toolBar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(toolBar));

		showAll = new ToolItem(toolBar, SWT.PUSH);
		showAll.setImage(ImageEntry.createImage("showUsers.gif"));
		showAll.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_SHOW_ALL_USERS);

		showAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retrieveIds();
			}
		});

		ToolItem separator1 = new ToolItem(toolBar, SWT.SEPARATOR);
		separator1.setEnabled(true);

		enableExplainUser = new ToolItem(toolBar, SWT.PUSH);
		enableExplainUser.setImage(ImageEntry.createImage("createExpTable.gif"));
		enableExplainUser.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_CREATE_EXP_TOOLTIP"));

		createAliasToolbarIcon = new ToolItem(toolBar, SWT.PUSH);
		createAliasToolbarIcon.setImage(ImageEntry.createImage("createExplainAlias.gif"));
		createAliasToolbarIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_ALIAS_TOOLTIP"));

		ToolItem separator2 = new ToolItem(toolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		manageExplainUserIcon = new ToolItem(toolBar, SWT.PUSH);
		manageExplainUserIcon.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		manageExplainUserIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_MANAGE_TOOLTIP"));
	}

	/**
	 * Builds the z/OS top toolbar with refresh, wizard, user management and parameter browse
	 * items. The wizard and browse items get their listeners here; refresh and user management get
	 * theirs in hookListener.
	 */
	private void createSubsystemToolBar(Composite section) {

		zosTopToolBar=new ToolBar(section, SWT.FLAT
                | SWT.WRAP | SWT.RIGHT);
		GridData gdTool = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gdTool.grabExcessHorizontalSpace = true;
		
		
		zosTopToolBar.setLayoutData(gdTool);

	

		serverRefresh = new ToolItem(zosTopToolBar, SWT.PUSH);
		zosTopToolBar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(zosTopToolBar));
		serverRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
		serverRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif"));
		serverRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);
		
		ToolItem separator1 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator1.setEnabled(true);
		
		wizardToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		wizardToolItem.setToolTipText(DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_TOOLTIP"));
		wizardToolItem.setImage(ImageEntry.createImage("open_config_icon.GIF"));
		wizardToolItem.setDisabledImage(ImageEntry.createImage("open_config_icon_d.gif"));
		wizardToolItem.addSelectionListener(new SelectionAdapter() {

			// The wizard opens only after confirmation. A result of 0, which is Window.OK,
			// triggers a full z/OS refresh so the new configuration shows.
			public void widgetSelected(SelectionEvent e) {
				if (Tracer.isEnabled())
    				Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "creating db configuration wizard");

				if (
						MessageDialog.openConfirm(page.getShell(),DBCResource.getText("CONFIG_FOR_TUNING_TITLE") ,
								DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_CONF_DIALOG")
								+ DBCResource.getText("64"))) {

					ConfigWizard wizard = new ConfigWizard(ShowConfigStatusDialog.this.database, dbLicense, 0);


					DBCWizardDialog dialog = new DBCWizardDialog(page.getShell(), wizard);
					int result = dialog.open();
					if (result == 0) {
						refreshZOS(page);
					}	
					if (Tracer.isEnabled())
    					Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "wizard opened");

				}
			}
		});
		
		ToolItem separator2 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		// user management
		userToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		userToolItem.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		userToolItem.setDisabledImage(ImageEntry.createImage("manageUsersicon_d.gif"));
		userToolItem.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_TITLE);

		zparmToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		zparmToolItem.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_BROWSE_PARAM_TOOLITEM);
		zparmToolItem.setImage(ImageEntry.createImage("browse.gif"));
		zparmToolItem.setDisabledImage(ImageEntry.createImage("browse_disabled.gif"));

		zparmToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				browseParameters();

			}
		});

		

		
	}

	/**
	 * Sets both the SQLID and the explain SQLID. setExplainStatus compares the two, and when they
	 * are equal it uses the status it is passed instead of looking up the authid list.
	 */
	private void syncAllSQLIDs(String testID) {
		database.setSQLID(testID);
		database.setExplainSQLID(testID);
	}		

    /**
     * Fills the header fields after the layout exists. On z/OS the default SQLID comes from cached
     * properties under the alias plus the SQLID suffix text; a non-empty value is shown and also
     * becomes the subsystem's SQLID and explain SQLID. A cached schema under the alias plus the
     * schema suffix becomes the qualifier. An IOException is only traced, and the field stays
     * empty.
     */
    public void init() {
        Subsystem subsystem = database;
        // Computed for both platforms, but only the z/OS component list reads it, to hide the
        // RUNSQL row.
        isDB2V8CM = DBConUtil.isDBZOSV8CM(database.getConinfo());
        if (isZOS) {
            String dbrel_formatted = DBCFGUtil.getDBRelStrings(database.getConinfo())[1];
            dbaliasText.setText(DBConUtil.getDatabaseDisplayText(database.getConinfo()));
            statusTSText.setText(this.timestamp);
            try {
                // If no cached properties exist, the SQLID shown is the subsystem's SQLID in upper
                // case, and the qualifier is left unchanged.
                Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
                if (sqlidvalues != null) {
                    String sqlid = (String) sqlidvalues.get(database.getAlias()
                            + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
                    if (sqlid != null && sqlid.length() > 0) {
                        defaultSqlidText.setText(sqlid);
                        syncAllSQLIDs(sqlid);
                    } else {
                        defaultSqlidText.setText(subsystem.getSQLID().toUpperCase());
                    }
                    String schema = (String) sqlidvalues.get(database.getAlias()
                            + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
                    if (schema != null && schema.length() > 0) {
                        subsystem.setQualifier(schema);
                    }
                } else {
                    defaultSqlidText.setText(subsystem.getSQLID().toUpperCase());
                }
            } catch (IOException e1) {
                if (Tracer.isEnabled()) {
                    DBCUIUtil.exceptionLogTrace(e1, "ShowConfigStatusDialog", "DefaultSqlidBtn.widgetSelected",
                            e1.getMessage());
                }
            }
        } else if (isLUW) {
            // The LUW alias line reads as a leading space, the alias, and then the platform text
            // and formatted release in parentheses. For example, alias SAMPLE gives " SAMPLE (" +
            // platform text + " " + release + ")".
            String dbrel_formatted = DBCFGUtil.getDBRelStrings(database.getConinfo())[1];
            aliasText.setText(" " + database.getAlias() + " ("
                    + DBCResource.getText("DB2_LUW") + " " + dbrel_formatted + ")");
            
            // On the first call the timestamp is still the empty string, because init runs before
            // refreshLUW. The refresh thread writes the real time in its finally runnable.
            statusCheckedTime.setText(this.timestamp);
        }

    }

    /**
     * Builds the LUW layout: a toolbar row with refresh, a one-step setup button and, for some
     * licenses, a privileges button; the header group; a status tab and a components tab; then the
     * progress row and the first refresh. init fills aliasText, createListenersforLUW needs the
     * buttons from createExpIAControl, and refreshLUW needs the progress widgets, so the order is
     * fixed.
     */
    private void createCompositeForLUW(Composite content) {
        GridData data = new GridData();
        data.widthHint = 550;

        Composite toolbarComp = new Composite(content, SWT.NONE);
        GridLayout gd1 = new GridLayout();
        gd1.numColumns = 3;
        toolbarComp.setLayout(gd1);

        ToolBar tbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
        data.grabExcessHorizontalSpace = true;
        tbar.setLayoutData(data);
        tbar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(tbar));

        statusRefresh = new ToolItem(tbar, SWT.PUSH);
        statusRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
        statusRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif"));
        statusRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);
        statusRefresh.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
               refreshLUW(page);
            }
        });

        ToolItem separator1 = new ToolItem(tbar, SWT.SEPARATOR);
        separator1.setEnabled(true);

        // A push Button that runs the whole LUW setup on the UI thread: first the explain tables;
        // then, for QT, QWT or TRIAL, the QT objects through enableIA; then, for QWT or TRIAL, the
        // workload tables and the workload explain procedure. Each step updates the progress text
        // first.
        wizardLUWToolItem = new Button(toolbarComp, SWT.NONE);
        wizardLUWToolItem.setText(DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_LUW_LABEL"));
        wizardLUWToolItem.setToolTipText(DBCResource
                .getText("CONFIG_DIALOG_OPEN_WIZARD_TOOLTIP_LUW"));
        wizardLUWToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (Tracer.isEnabled()) {
                    Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
                            "creating db configuration wizard");
                }

                try {

                    showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
                    // Enables the EXPLAIN and ADVISE tables under the global schema without
                    // choosing a tablespace. enableExplain shows its own error dialogs and does
                    // not throw, so the steps that follow run even after it fails.
                    enableExplain(null, false);
                    if (isLUW) {
                        if (Subsystem.getDblicense().equals(ProductType.QT.name())
                                || Subsystem.getDblicense().equals(ProductType.QWT.name())
                                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {
                            showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_QT_OBJECTS"));

                            enableIA();

                        }

                        if (Subsystem.getDblicense().equals(ProductType.QWT.name())
                                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {
                            showProgressBar(DBCResource
                                    .getText("CONFIG_MONITOR_CREATING_QWT_OBJECTS"));

                            // The WAPC tables and the workload explain procedure are set up only
                            // when enabling the WCC tables returns true. WAPC additionally needs
                            // LUWWAPCSupported.
                            if (LUWTableManager.enable(database.getConnection(),
                                    DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", null,
                                    false)) {

                                if (LUWWAPCSupported) {
                                    LUWTableManager
                                            .enable(database.getConnection(),
                                                    DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                                    "QT_WAPC", null, false);
                                }

                                ConnectionInfo conInfo = ConnectionFactory
                                        .getConnectionInfo(database.getConnection());

                                StoredProcedure sp = new StoredProcedure(conInfo);
                                try {
                                    // The grant runs only when enableSP reports success. Any
                                    // failure is wrapped in WCCExplainSPException, which the
                                    // TableManagerException catch below handles separately.
                                    if (sp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                            "WCC_EXPLAIN_SP"))
                                        sp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                                "WCC_EXPLAIN_SP");

                                } catch (DSOEException e2) {
                                    if (Tracer.isEnabled())
                                        Tracer.trace(
                                                0,
                                                className,
                                                "createExpIAControl()",
                                                "Failed to create workload explain stored procedure WCC_EXPLAIN_SP under "
                                                        + DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                    throw new WCCExplainSPException(e2, null);
                                } catch (Exception e1) {
                                    if (Tracer.isEnabled())
                                        Tracer.trace(
                                                0,
                                                CLASSNAME,
                                                "createExpIAControl()",
                                                "Failed to create workload explain stored procedure WCC_EXPLAIN_SP under "
                                                        + DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                    throw new WCCExplainSPException(e1, null);
                                }
                            }

                        }
                    }
                } catch (TableManagerException e1) {
                    // For a workload explain procedure failure, an error dialog appears only when
                    // the WCC_EXPLAIN_CLIENT_SIDE preference is off. With the preference on, the
                    // failure is only traced and logged. Other table manager failures always show
                    // the mapped error dialog.
                    if (e1 instanceof WCCExplainSPException) {
                        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
                        Boolean useClient = store
                                .getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
                        if (useClient == false) {
                            if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                        e1.getMessage());
                            DBCUIPlugin.writeLog(e1);

                            String message = DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND")
                                    + "\n\n" + e1.getMessage();
                            MessageDialog.openError(DBCUIUtil.getShell(),
                                    DBCConstants.DBC_MENU_ITEM_ERROR, message);
                        } else {
                            if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                DBCUIUtil
                                        .exceptionLogTrace(
                                                e1,
                                                CLASSNAME,
                                                "refreshZOS",
                                                "The global preference is set to USE CLIENT EXPLAIN: "
                                                        + e1.getMessage());
                            DBCUIPlugin.writeLog(e1);
                        }
                    } else {
                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                    e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                    }
                } catch (XMLParserFailException e1) {
                    if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                        DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                    DBCUIPlugin.writeLog(e1);
                    DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);

                } finally {
                    refreshLUW(page);
                    stopProgressBar();
                }
                if (Tracer.isEnabled()) {
                    Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
                            "wizard opened");
                }
            }
        });

        if (isLUW && Subsystem.getDblicense().equals(ProductType.QWT.name())
                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {

            grantLUWTablePriv = new Button(toolbarComp, SWT.NONE);
            grantLUWTablePriv.setText(DBCResource.getText("CONFIG_ADV_CONFIG_DIALOG_LUW_GRANT_LABEL"));
            grantLUWTablePriv.setToolTipText(DBCResource.getText("CONFIG_ADV_CONFIG_DIALOG_LUW_GRANT"));
            grantLUWTablePriv.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    ConfigLUWTablePrivilegePage dialog = new ConfigLUWTablePrivilegePage(page
                            .getShell(), database);

                    dialog.open();
                }
            });
        }

        
        Label separator = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 2, 1));
        
       

        Group group1 = new Group(content, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        group1.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginLeft = 10;
        group1.setLayout(layout);

        Label licLabel = null;

        licLabel = new Label(group1, SWT.LEFT);
        licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL"));

        final Composite licComp = new Composite(group1, SWT.NONE);
        data = new GridData();
        data.horizontalSpan = 3;
        licComp.setLayoutData(data);
        GridLayout gd = new GridLayout();
        gd.numColumns = 2;
        gd.marginLeft = 0;
        licComp.setLayout(gd);

        licenseLabel = new Label(licComp, SWT.LEFT | SWT.WRAP);
        GridData gdLabel = new GridData();
        gdLabel.widthHint = 510;
        licenseLabel.setLayoutData(gdLabel);
        licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
        licenseLabel.setForeground(ColorConstants.blue);

        if (isLUW && (!dbLicense.equals(ProductType.QT.name()) || !dbLicense.equals(ProductType.TRIAL.name()))) {
            licenseImage = new ImageHyperlink(licComp, SWT.NONE);
            licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png"));
            licenseImage.addHyperlinkListener(new HyperlinkAdapter() {
                public void linkActivated(HyperlinkEvent e) {
                    String url = "http://www-01.ibm.com/support/knowledgecenter/SS7LB8_4.1.1/com.ibm.datatools.qrytune.relinfo.doc/topics/featuresbyproduct.html";
                    DialogUtil.viewHTMLWithBrowser(url);

                }
            });
            
        } else {
            DBCUIUtil.createSpacer(licComp);
        }

        setLicenseText("LUW");
        licComp.layout();       

        Label label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));
        aliasText = new Label(group1, SWT.WRAP);
        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        aliasText.setLayoutData(data);
        aliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);
        
        

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL"));
        // It spans three columns, because the LUW header has no report button beside the
        // timestamp.
        statusCheckedTime = new Text(group1, SWT.WRAP);
        statusCheckedTime.setBackground(group1.getBackground());
         data = new GridData(GridData.FILL_HORIZONTAL);
         data.horizontalSpan = 3;
        data.grabExcessHorizontalSpace = true;        
        statusCheckedTime.setLayoutData(data);
        statusCheckedTime.setText("");
        statusCheckedTime.setEditable(false);
        statusCheckedTime.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));
        
       DBCUIUtil.createSpacer(content);

        // tab item
        final Color tabColor = new Color(null, 207, 227, 250);
        luwTabFolder = new CTabFolder(content, SWT.BORDER | SWT.FLAT | SWT.TOP);
        luwTabFolder.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                tabColor.dispose();
            }
        });
        data = new GridData(1808);
        data.heightHint = 150;
        luwTabFolder.setLayoutData(data);
        layout = new GridLayout();
        layout.numColumns = 1;
        luwTabFolder.setLayout(layout);
        luwTabFolder.setSimple(false);
        luwTabFolder.setSelectionBackground(tabColor);

        CTabItem statusItem = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm compForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        compForm.setLayoutData(gData);
        statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL_LUW"));
        statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG_LUW"));
        statusItem.setImage(ImageEntry.createImage("showStatus.gif"));
        createExpIAControl(compForm);
        statusItem.setControl(compForm);
       
        CTabItem enabled = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm enabledComponentForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        enabledComponentForm.setLayoutData(gData);
        enabled.setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
        enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
        enabled.setImage(ImageEntry.createImage("enable.gif"));
        createTabEnabledControl(enabledComponentForm);
        enabled.setControl(enabledComponentForm);
        
        luwTabFolder.setSelection(statusItem);

        // Same sequence as on z/OS: read the preference, fill the header, attach the listeners,
        // create the progress widgets, and start the first refresh last, because its thread writes
        // to all of them.
        IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();

        boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
        enablecache = b1;

        init();

        createListenersforLUW();
        createProgress(content);
        refreshLUW(this);
        
    }

    /**
     * Fills the LUW status tab with a five-column grid of rows. The EXPLAIN and ADVISE tables row
     * is always built. The index advisor row, and with VPH the VPH tables row, depend on the
     * license. The workload tables row needs QWT or TRIAL. The automatic statistics row is always
     * built. setLUWExplainAdviseIAStatus and setLUWQTTableStatus fill the rows after each refresh.
     */
    private void createExpIAControl(ScrolledForm form)
    {

        Composite tab = form.getBody();
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 1;
        tab.setLayout(layout);

        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        tab.setLayoutData(gd);

        Composite comp = new Composite(tab, SWT.NONE);
        GridLayout l1 = new GridLayout();

        l1.numColumns = 5;
        l1.marginLeft = 10;
        comp.setLayout(l1);
        comp.setLayoutData(DBCUIUtil.createGrabHorizon());

        Label expLUWLabel = new Label(comp, SWT.WRAP);

        GridData expLUWLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        expLUWLabelData.widthHint = highContrast ? 200 : -1;
        expLUWLabel.setLayoutData(expLUWLabelData);
        expLUWLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_EXP_LABEL"));

        expLUWImage = new Label(comp, SWT.TOP);
        expLUWImage.setImage(ImageEntry.createImage("unknown.gif"));
        expLUWImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        expLUWStatusLabel = new Label(comp, SWT.WRAP);
        GridData expdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // Under high contrast or on Linux the status box is 700 by 90 instead of 250 by 60, so the
        // two lines fit.
        expdt.widthHint = highContrast || isLinux ? 700 : 250;
        expdt.heightHint = highContrast || isLinux ? 90 : 60;
        expLUWStatusLabel.setLayoutData(expdt);

        // Its listener, attached in createListenersforLUW, asks for a tablespace before it creates
        // the tables.
        expLUWBtn = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"),
            DBCConstants.STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP, SWT.PUSH, 2);
        expLUWBtn.pack();

        expLUWDropBtn = DBCUIUtil.createButton(
            comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"),
            null,
            SWT.PUSH, 2);
        expLUWDropBtn.setBackground(comp.getBackground());
        // Dropping targets the tables of userEnabled, the schema last shown as their owner: for a
        // schema S the prompt lists S.EXPLAIN* and S.ADVISE*. Default index 1 makes the second
        // choice the default, and only choice 0 drops. The finally block refreshes and hides the
        // bar even after the early return on a TableManagerException. If the button texts cannot
        // be read, nothing is dropped.
        expLUWDropBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                MessageDialog box;
                try
                {
                    String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_EXPLAIN_CONFIRM";
                    box = new MessageDialog(Display.getCurrent().getActiveShell(), DBCConstants.DBSTATUS_MENU_ITEM, null,
                        DBCResource.getMessage(MESSAGE, new String[] {
                            userEnabled + "." + "EXPLAIN" + "*, " + userEnabled + "."
                                + "ADVISE" + "*"}),
                        MessageDialog.WARNING, new String[] {new OSCMessage("07020136").getString(),
                            new OSCMessage("07020137").getString()},
                        1);
                    if (box.open() == 0)
                    {
                        try
                        {
                            showProgressBar(DBCResource.getText("DROP_QT_TABLES"));

                            LUWTableManager.disable(database.getConnection(), userEnabled, "EXPLAIN AND ADVISE");
                        }
                        catch (TableManagerException e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                            return;
                        }
                        catch (Exception e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        }
                        finally
                        {
                            refreshLUW(page);
                            stopProgressBar();
                        }
                    }
                }
                catch (ResourceReaderException e1)
                {
                }
            }
        });

        /* Section for IA/QT */
        if ((isLUW) &&  (Subsystem.getDblicense().equals(ProductType.QT.name())|| Subsystem.getDblicense().equals(ProductType.QWT.name())
                || Subsystem.getDblicense().equals(ProductType.TRIAL.name()))) {
            // Records that the advisor row is being built, so later code knows that iaSpImage,
            // iaSpStatusLabel and iaSpBtn exist.
            iaEnabled = true;
            {
                Label iaSpLabel = new Label(comp, SWT.WRAP);
                GridData iaSpLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                iaSpLabelData.widthHint = highContrast ? 200 : -1;
                iaSpLabel.setLayoutData(iaSpLabelData);
                iaSpLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_IASP_LABEL"));

                iaSpImage = new Label(comp, SWT.TOP);
                iaSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
                iaSpImage.setImage(ImageEntry.createImage("unknown.gif"));

                iaSpStatusLabel = new Label(comp, SWT.WRAP);
                GridData iadt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                iadt.widthHint = highContrast || isLinux ? 700 : 250;
                iadt.heightHint = highContrast || isLinux ? 120 : 60;
                iaSpStatusLabel.setLayoutData(iadt);

                iaSpBtn = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"),
                    DBCConstants.STATUS_PAGE_ENABLE_IASP_TOOLTIP, SWT.PUSH, 2);

                // Disabled until the first refresh decides whether the procedure can be created.
                iaSpBtn.setEnabled(false);
                iaSpBtn.pack();

               // With the built-in advisor there is nothing to drop, so a spacer takes the drop
               // cell and the create button is hidden. A hidden control still occupies its cell,
               // so the five-column grid stays aligned.
               if (!useBuiltinDB2advis)
                {
                    iaSPDropBtn = DBCUIUtil.createButton(comp,
                        DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
                    iaSPDropBtn.setBackground(comp.getBackground());

                    // Dropping removes CALLDB2ADVIS from iaSPSchema, the schema where the last
                    // refresh found it. OSCSQLException and ConnectionFailException return early
                    // after the error dialog, and the finally block still refreshes and hides the
                    // bar.
                    iaSPDropBtn.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            String MESSAGE = "";
                            MESSAGE = "DB_CHECK_LUW_FAILED_DROP_IASP_CONFIRM";
                            MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                                DBCConstants.DBSTATUS_MENU_ITEM, null,
                                DBCResource.getMessage(MESSAGE, new String[] {iaSPSchema + "."
                                    + "CALLDB2ADVIS"}),
                                MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                                    DBCResource.getText("STATUS_TYPE_NO")}, 1); // no is
                                                                                // the
                                                                                // default

                            if (box.open() == 0)
                            {
                                try
                                {
                                    showProgressBar(DBCResource.getText("DROP_QT_SP"));
                                    ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(database
                                        .getConnection());
                                    StoredProcedure sp = new StoredProcedure(conInfo);
                                    sp.disableSP(iaSPSchema, "CALLDB2ADVIS");
                                }
                                catch (OSCSQLException e2)
                                {
                                    DBCUIPlugin.writeLog(e2);
                                    DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                                    return;
                                }
                                catch (ConnectionFailException e3)
                                {
                                    DBCUIPlugin.writeLog(e3);
                                    DBCFGMessageDialog.showErrorDialog(e3, DBCConstants.DBSTATUS_MENU_ITEM);
                                    return;
                                }
                                catch (Exception e1)
                                {
                                    DBCUIPlugin.writeLog(e1);
                                    DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                }
                                finally
                                {
                                    refreshLUW(page);
                                    stopProgressBar();
                                }
                            }
                        }
                    });
                }
               else
               {
                   DBCUIUtil.createSpacer(comp);
                   iaSpBtn.setVisible(false);
               }

                // With VPH support and a QT license, a separate VPH tables row is added with its
                // own create and drop buttons. It uses the same fields as the workload row below,
                // and the license conditions of the two sections exclude each other.
                if (vphSupported && Subsystem.getDblicense().equals(ProductType.QT.name()) &&
                		(!Subsystem.getDblicense().equals(ProductType.QWT.name()) || !Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
                {
                    // Label
                    Label qtLUWTableLabel = new Label(comp, SWT.WRAP);

                    GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                    qtTableLabelData.widthHint = highContrast ? 150 : -1;
                    qtLUWTableLabel.setLayoutData(qtTableLabelData);
                    qtLUWTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL_LUW"));
                    qtLUWTableLabel.setBackground(comp.getBackground());

                    // Image
                    qtLUWTableImage = new Label(comp, SWT.TOP);
                    qtLUWTableImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
                    qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
                    qtLUWTableImage.setBackground(comp.getBackground());

                    // qtTableStatsLabel
                    qtLUWTableStatusLabel = new Label(comp, SWT.WRAP);
                    GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
                    qtTableStatusDt.widthHint = highContrast || isLinux ? 700 : 250;
                    qtTableStatusDt.heightHint = highContrast || isLinux ? 100 : 70;
                    qtLUWTableStatusLabel.setLayoutData(qtTableStatusDt);
                    qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
                    qtLUWTableStatusLabel.setBackground(comp.getBackground());

                    // Create button
                    createLUWTableButton = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"), null,
                        SWT.PUSH, 2);
                    createLUWTableButton.setBackground(comp.getBackground());
                    // Creates only the VPH tables under the global schema with the default
                    // tablespace. Errors return early after the dialog, and the finally block
                    // still refreshes.
                    createLUWTableButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            try
                            {

                                showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_SINGLE_QT_OBJECTS"));
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                		"VPH", null, false);
                            }
                            catch (TableManagerException e1)
                            {
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                return;
                            }

                            catch (XMLParserFailException e1)
                            {
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                return;
                            }
                            finally
                            {
                                refreshLUW(page);
                                stopProgressBar();
                            }
                        }
                    });

                    // Drop button
                    dropLUWTableButton = DBCUIUtil.createButton(comp,
                        DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
                    dropLUWTableButton.setBackground(comp.getBackground());
                    // Reuses the explain drop confirmation with SYSTOOLS.QT_VPH* as the listed
                    // tables, and then disables only the VPH group.
                    dropLUWTableButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_EXPLAIN_CONFIRM";
                            MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                                DBCConstants.DBSTATUS_MENU_ITEM, null,
                                DBCResource.getMessage(MESSAGE, new String[] {
                                    "SYSTOOLS.QT_VPH*"}),
                                MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                                    DBCResource.getText("STATUS_TYPE_NO")}, 1);
                            {

                                if (box.open() == 0)
                                {
                                    try
                                    {
                                        showProgressBar(DBCResource.getText("DROP_QT_TABLES"));
                                        LUWTableManager.disable(database.getConnection(),
                                            DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH");
                                    }
                                    catch (TableManagerException e2)
                                    {
                                        DBCUIPlugin.writeLog(e2);
                                        DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                                        return;
                                    }
                                    catch (Exception e1)
                                    {
                                        DBCUIPlugin.writeLog(e1);
                                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                    }
                                    finally
                                    {
                                        refreshLUW(page);
                                        stopProgressBar();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }

        /* Section for WCC */
        if ((isLUW) &&  (Subsystem.getDblicense().equals(ProductType.QWT.name())|| Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
        {

            // This workload row assigns qtLUWTableImage, qtLUWTableStatusLabel and both LUW table
            // buttons. The refresh code and setLUWQTTableStatus then write to these widgets.
            Label qtLUWTableLabel = new Label(comp, SWT.WRAP);

            GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            qtTableLabelData.widthHint = highContrast ? 150 : -1;
            qtLUWTableLabel.setLayoutData(qtTableLabelData);
            qtLUWTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QWT_TABLES_LABEL_LUW"));
            qtLUWTableLabel.setBackground(comp.getBackground());

            // Image
            qtLUWTableImage = new Label(comp, SWT.TOP);
            qtLUWTableImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
            qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
            qtLUWTableImage.setBackground(comp.getBackground());

            qtLUWTableStatusLabel = new Label(comp, SWT.WRAP);
            GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
            qtTableStatusDt.widthHint = highContrast || isLinux ? 700 : 250;
            qtTableStatusDt.heightHint = highContrast || isLinux ? 100 : 70;
            qtLUWTableStatusLabel.setLayoutData(qtTableStatusDt);
            qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
            qtLUWTableStatusLabel.setBackground(comp.getBackground());

            // Create button
            createLUWTableButton = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"), null,
                SWT.PUSH, 2);
            createLUWTableButton.setBackground(comp.getBackground());
            // Creation first asks for a tablespace; cancelling skips to the finally refresh. After
            // that it enables VPH when supported, then WCC, then WAPC when WCC succeeded and WAPC
            // is supported, all in the chosen tablespace under the global schema. Last come the
            // workload explain procedure and, when enableSP reports success, the grant on it.
            createLUWTableButton.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    try
                    {
                        SelectTableSpaceDialog tsDialog = new SelectTableSpaceDialog(DBCUIUtil.getShell(),
                            database.getConnection(), "QT_WCC");
                        TS ts = new TS();
                        tsDialog.setTS(ts);
                        if (tsDialog.open() == Window.OK)
                        {
                            showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_QWT_OBJECTS"));
                            if (vphSupported)
                            {
                                // create VPH table first
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                		"VPH", ts.tablespace, false);
                            }

                            boolean flag = LUWTableManager.enable(database.getConnection(),
                                DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", ts.tablespace, false);

                            if (flag && LUWWAPCSupported)
                            {
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                    "QT_WAPC", ts.tablespace, false);
                            }

                            ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(database.getConnection());
                            StoredProcedure sp = new StoredProcedure(conInfo);
                            try
                            {
                                if (sp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                    "WCC_EXPLAIN_SP"))
                                {
                                    sp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                        "WCC_EXPLAIN_SP");
                                }
                            } catch (DSOEException ex) {
                                if( Tracer.isEnabled() ) Tracer.trace(0, className, "createExpIAControl()", "Failed to create workload explain stored procedure " +
                                    "WCC_EXPLAIN_SP" + " under " +  DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                throw new WCCExplainSPException(ex,null);
                            } catch (Exception ex) {
                                if( Tracer.isEnabled() ) Tracer.trace(0, CLASSNAME, "createExpIAControl()", "Failed to create workload explain stored procedure " +
                                        "WCC_EXPLAIN_SP" + " under " +  DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                throw new WCCExplainSPException(ex,null);
                            }
                        }
                    }
                    catch (TableManagerException e1)
                    {
                        // A procedure failure has three outcomes. With client-side explain on, it
                        // is only logged. Without SQLCODE=-4302 or -4304 in the message, it is
                        // shown as an error, with the raw message when the cause is an
                        // OSCSQLException. With one of those codes, LUWWCCExists becomes
                        // MISSING_WCCEXPLAINSP and guided text is shown. The finally refresh then
                        // checks the tables again.
                        if ((Object) e1 instanceof WCCExplainSPException)
                        {
                            // get global prefs to see if QWT needs client side explain
                        	
                            IPreferenceStore store = PrefUIPlugin.getDefault()
                            .getPreferenceStore();

                            Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
                            if (useClient){


                                if (DBCUIUtil.isTraceEnabled()
                                        || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                            "The global preference is set to USE CLIENT EXPLAIN: "+e1.getMessage());
                                DBCUIPlugin.writeLog(e1);

                                return;
                            }

                            if(!e1.getMessage().contains("SQLCODE=-4302") && !e1.getMessage().contains("SQLCODE=-4304")){
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                if (e1.getCause() != null && e1.getCause() instanceof OSCSQLException)
                                {
                                    MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR,
                                    e1.getMessage());
                                    return;
                                }
                                String message = DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND") + "\n\n"
                                    + e1.getMessage();
                                MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR,
                                message);
                                return;
                            }
                            else{
                                //workload explain stored procedure was not created:
                                LUWWCCExists = LUWTableManager.MISSING_WCCEXPLAINSP;

                                final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
                                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                                    public void run()
                                    {
                                        MessageDialog.openError(DBCUIUtil.getShell(),
                                                DBCConstants.DBC_MENU_ITEM_ERROR, message);
                                    }
                                });
                                if (Tracer.isEnabled())
                                {
                                    Tracer.trace(0, CLASSNAME, "run()",
                                            "Table Manager exception = " + e1.getMessage() + "\n"
                                                    + message);
                                }

                               return;
                            }
                        }

                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        return;
                    }
                    catch (XMLParserFailException e1)
                    {
                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        return;
                    }
                    finally
                    {
                        refreshLUW(page);
                        stopProgressBar();
                    }
                }
            });

            // Drop button
            dropLUWTableButton = DBCUIUtil.createButton(comp,
                DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
            dropLUWTableButton.setBackground(comp.getBackground());

            // Drops the WCC, WAPC and VPH groups in that order. A failure stops at that step and
            // leaves the later groups in place, and finally still refreshes.
            dropLUWTableButton.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_QT_CONFIRM";
                    MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                        DBCConstants.DBSTATUS_MENU_ITEM, null,
                        DBCResource.getMessage(MESSAGE, new String[] {
                            "SYSTOOLS.QT_WCC*, SYSTOOLS.QT_WAPC*"}),
                        MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                            DBCResource.getText("STATUS_TYPE_NO")}, 1); // no is the default

                    if (box.open() == 0)
                    {
                        try
                        {
                            showProgressBar(DBCResource.getText("DROP_QT_TABLES"));

                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "QT_WCC");
                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "QT_WAPC");
                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "VPH");

                        }
                        catch (TableManagerException e2)
                        {
                            DBCUIPlugin.writeLog(e2);
                            DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                            return;
                        }
                        catch (Exception e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        }
                        finally
                        {
                            refreshLUW(page);
                            stopProgressBar();
                        }
                    }
                }
            });

        }

        // autoStatsLabel
        {

            // The automatic statistics row is built for every license and has no buttons. A spacer
            // spanning two cells fills the rest of the five-column row.
            Label autoStatLabel = new Label(comp, SWT.WRAP);

            GridData autoStatLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            autoStatLabelData.widthHint = highContrast ? 200 : -1;
            autoStatLabel.setLayoutData(autoStatLabelData);
            autoStatLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_AUTOSTATS_LABEL"));

            autoStatImage = new Label(comp, SWT.TOP);
            autoStatImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
            autoStatImage.setImage(ImageEntry.createImage("unknown.gif"));

            autoStatStatusLabel = new Label(comp, SWT.WRAP);
            GridData asdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            asdt.widthHint = highContrast ? 700 : 250;
            autoStatStatusLabel.setLayoutData(asdt);

            DBCUIUtil.createSpacer(comp, 2);
        }

    }

	/**
	 * Configure the shell's title and size.
	 */
	protected void configureShell(Shell shell) {
		// The shell gets a fixed 740 by 700 size. The scrolled composite handles content larger
		// than that.
		super.configureShell(shell);
		shell.setText(DBCResource.getText("CONFIG_DIALOG_TITLE"));
		shell.setSize(740, 700);
	}

	/**
	 * The background refresh for z/OS. It reads the license, packages, explain tables and QT
	 * tables from the server, then leaves it to updateZOSView to apply the results on the UI
	 * thread. Every widget access in run goes through syncExec, directly or through updateZOSView.
	 */
	private class RefreshStatusThreadZOS extends SubsystemThread {
		private Subsystem subsystem;
		private ShowConfigStatusDialog page;

		public RefreshStatusThreadZOS(Subsystem subsystem, Dialog page) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.page = (ShowConfigStatusDialog) page;
		}

		public void run() {
			// This is the thread's own showProgressBar, which returns early once the thread is
			// cancelled.
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);

			StatusType  pkgStatus = null; 
			StatusType expStatus =null, qtTableStatus =null;

			try {
				// The license and timestamp are refreshed first, so the header and the report use
				// this run's values. formatDateISO gives a long, locale-dependent date and time.
				ShowConfigStatusDialog.this.getQTLicense();
				ShowConfigStatusDialog.this.timestamp = ShowConfigStatusDialog.formatDateISO(new Timestamp(System.currentTimeMillis()));

				// Packages are checked first, because every later check needs the BASIC package.
				pkgStatus = SubsystemUtil.checkLicensedPackageStatus(subsystem, false);

				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","OSC Package status is: "+pkgStatus.toString());

				// Without the BASIC package, updateZOSView shows unknown table and explain states,
				// the configuration cache is refreshed on the UI thread, and run returns. Its
				// finally block still hides the bar and re-enables the widgets.
				if (subsystem.isPkgBound("BASIC") == false){
					// if the BASIC package is not bound, no need to check OSC table and EXPLAIN table 
					ShowConfigStatusDialog.this.updateZOSView();
					DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if(cfmgr != null){
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								cfmgr.refreshConfigInfoFromDB( sampleCheck,subsystem,progressIndicator);												
							}
						}
					});
					return;
				}		 
				// the following codes will not be executed unless 
				// BASIC package was found on the ZOS subsystem.
				expStatus = SubsystemUtil.checkExplainTableStatus(subsystem, false,new ArrayList(),new ArrayList());

				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","EXPLAIN table status: "+expStatus.toString());

				qtTableStatus = SubsystemUtil.checkLicensedTableStatus(subsystem, false,new ArrayList(),new ArrayList());

				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","OSC table status: "+qtTableStatus.toString());

				ShowConfigStatusDialog.this.synAuthidStatus(subsystem);
				ShowConfigStatusDialog.this.updateZOSView();

				if (isCanceled()) {
					cancelThread();
				}
			} catch (DSOEException e) {
				// The error is mapped with a user-action message. Messages containing -4470 are
				// traced and logged but not shown.
				DSOEException se = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
				// filter -4470 error
				if(! se.getMessage().contains("-4470")) {
					DBCFGMessageDialog.showErrorDialog(se, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionLogTrace(se, ShowConfigStatusDialog.this.CLASSNAME, "RefreshStatusThread" ,se.getMessage());

				}
				DBCUIPlugin.writeLog(se);
			} catch (Exception e) {
				// An SWTException, such as one from widgets disposed when the dialog closed during
				// the refresh, ends the thread without a dialog.
				if (e instanceof SWTException) {
					return;
				}
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, ShowConfigStatusDialog.this.CLASSNAME, "RefreshStatusThread" ,e.getMessage());
				DBCUIPlugin.writeLog(e);
			} finally {
				// The finally block re-enables the toolbar and tab folder that refreshZOS
				// disabled, whatever path run took.
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						ShowConfigStatusDialog.this.updateWidget4ZOS(true);
					}
				});

			}
		}

		/**
		 * Overrides the outer showProgressBar with a cancellation check. Unlike the outer one, it
		 * does not lay content out again.
		 */
		protected void showProgressBar(final String name) {
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.className,"showProgressBar","Show progress bar: "+name);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);

					ShowConfigStatusDialog.this.bar.setVisible(true);
					ShowConfigStatusDialog.this.indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Stop the progress bar
		 */
		protected void stopProgressBar() {

			// Does nothing once the thread is cancelled. Any exception from hiding the bar is
			// swallowed, so the refresh can still finish.
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.className,"stopProgressBar","");

			try {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						setWizardButtonEnabled(true);
						ShowConfigStatusDialog.this.indicatorLabel.setText("");
						ShowConfigStatusDialog.this.bar.setVisible(false);
					}
				});
			} catch (Exception e) {
				// failures while hiding the progress bar are ignored
				if (e instanceof SWTException) {
					return;
				}
			}

		}

		/**
		 * Set control's enabling status
		 * 
		 * @param control
		 * @param enabled
		 */
		protected void setEnabled(Control control, boolean enabled) {
			if (control == null || control.isDisposed())
				return;

			if (ShowConfigStatusDialog.this.indicatorLabel == control || ShowConfigStatusDialog.this.bar == control)
				return;

			control.setEnabled(enabled);

			if (control instanceof Composite) {
				Composite container = (Composite) control;
				Control[] children = container.getChildren();

				for (int i = 0; i < children.length; i++)
					setEnabled(children[i], enabled);
			}
		}

		/**
		 * The runnables in this thread's progress methods resolve setWizardButtonEnabled to this
		 * empty method, not to the dialog's.
		 */
		protected void setWizardButtonEnabled(boolean b) {}

	}

	/**
	 * Before the dialog closes, the configuration cache is refreshed from the database, with the
	 * sample check only for non-z/OS connections. Exceptions are traced and closing continues.
	 */
	@Override
	protected void okPressed() {
		try {
			DBConfigCacheManager cfmgr = new DBConfigCacheManager(database.getConinfo());
			if(cfmgr != null){
				boolean sampleCheck = ! isZOS;
				boolean progressIndicator = true;
				cfmgr.refreshConfigInfoFromDB( sampleCheck,database,progressIndicator);   
			}
		} catch (Exception e) {
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionLogTrace(e, CLASSNAME,  "okPressed", e.getMessage());
			}
		}
		super.okPressed();
	}

	/**
	 * Maps a status to an image file name and label text: PARTIAL gives partial.gif and the
	 * partially-enabled text. A status not listed leaves both entries as empty strings.
	 */
	public String[] getStatusImageString(StatusType status) {
		String[] gif = {"", ""};

		if (status.equals(StatusType.YES)) {
			gif[0] = "connected.gif";
			gif[1] = tableEnabled;
		} else if (status.equals(StatusType.NO)) {
			gif[0] = "disconnected.gif";
			gif[1] = tableNotEnabled;
		} else if (status.equals(StatusType.INCORRECT_VERSION)) {
			gif[0] = "incorrect_version.gif";
			gif[1] = this.tableIncorrect;
		} else if (status.equals(StatusType.UNKNOWN_FORMAT)) {
			gif[0] = "unknown_format.gif";
			gif[1] = this.tableUnknownFormat;
		} else if (status.equals(StatusType.PARTIAL)) {
			gif[0] = "partial.gif";
			gif[1] = tablePartiallyEnabled;
		} else if (status.equals(StatusType.UNKNOWN)) {
			gif[0] = "unknown.gif";
			gif[1] = unknownState;
		}

		return gif;

	}

	/**
	 * Create progress bar
	 */
	protected void createProgress(Composite parent) {
		// The label and the indeterminate bar go at the bottom of the given composite. The bar
		// stays hidden until showProgressBar.
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);

		bar.setVisible(false);
	}

	/**
	 * Only a Close button is created, using OK_ID, so closing goes through okPressed and its cache
	 * refresh.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL,
				true);

	}

	/**
	 * Reconnects first. Only when connected does it disable the z/OS widgets and start a new
	 * refresh thread, whose finally block enables them again. When not connected, nothing changes.
	 */
	protected void refreshZOS(Dialog dialog) {
		Subsystem subsystem = database;
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				try {
					updateWidget4ZOS(false);
					RefreshStatusThreadZOS thread = new RefreshStatusThreadZOS(database, dialog);
					thread.start();
				} catch (Exception e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshZOS" ,e.getMessage());
				}
			}
		}
	}

	/**
	 * The LUW counterpart of refreshZOS: disables the refresh button and tabs, then starts
	 * RefreshStatusThreadLUW. Unlike refreshZOS, an exception while starting the thread is not
	 * caught here.
	 */
	protected void refreshLUW(Dialog dialog) {
		
		Subsystem subsystem = database;
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				updateWidget4LUW(false);
				RefreshStatusThreadLUW thread = new RefreshStatusThreadLUW(database, dialog);
				thread.start();
			}
		}
	}

	/**
	 * The background refresh for LUW. It reads the automatic statistics settings, then the EXPLAIN
	 * and ADVISE tables for the user and, if those are totally missing, for the global schema. It
	 * then reads the advisor and VPH procedures and, for QWT or TRIAL, the workload tables.
	 * Results go into dialog fields; the finally runnable re-enables the widgets and redraws every
	 * LUW row.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread {
		private Subsystem subsystem = null;
		private Dialog dialog = null;
		
		public RefreshStatusThreadLUW(Subsystem subsystem, Dialog dialog2) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.dialog = dialog2;
		}

		

		public void run()
		{

			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			// The license and timestamp are refreshed for this run, and errorTableNames starts
			// empty before the checks append to it.
			getQTLicense();
			timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
			errorTableNames = "";
			try
			{
				// Each setting is read only when the one above it is ON. For example, auto_maint
				// ON with auto_tbl_maint OFF leaves autoStatsON as OFF, and the row shows not
				// enabled.
				autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_maint");
				if (autoStatsON != null && autoStatsON.trim().equals("ON"))
				{
					autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_tbl_maint");
					if (autoStatsON != null && autoStatsON.trim().equals("ON"))
					{
						autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_runstats");
					}
				}
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "call explain table manager to check if tables are ready");

				// The user's own EXPLAIN and ADVISE tables are checked first. The result decides
				// userEnabled and which error text is built.
				explainExists = LUWTableManager.fullCheckEnabled(database.getConnection(), subsystem.getUserid(), "EXPLAIN AND ADVISE");
				if (explainExists == LUWTableManager.NEED_MIGRATION || explainExists == LUWTableManager.NOT_MIGRATIBLE)
				{
					if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "Explain or Advise tables status for userid " + subsystem.getUserid()
							+ " are partially created.");
					userEnabled = subsystem.getUserid();
					errorTableNames = "";
					errorTablelist = "";
					// For tables that need migration, the old table names and the migration DDL
					// are collected and shown in a details dialog posted with asyncExec, so the
					// thread continues without waiting for the user.
					if (explainExists == LUWTableManager.NEED_MIGRATION)
					{
						Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
						while (itr.hasNext())
						{
							errorTableNames += (userEnabled + "." + itr.next() + "\n");
						}
						errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? (String) LUWTableManager.migrateDDLs.get(0) : "";
						for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
						{
							errorTablelist += (LUWTableManager.migrateDDLs.get(i));
						}
						errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP" , new String[] { userEnabled });
						Display.getDefault().asyncExec(new Runnable() {
							public void run()
							{
								ExceptionDetailsDialog dialog;
								dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
										errorMessage, errorTablelist, null);
								dialog.open();
							}
						});
					}
					else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
					{
						// For tables that cannot be migrated, the problem names and then the
						// missing names are joined one per line: problem [A, B] and missing [C]
						// give "A\nB\nC\n".
						errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
						for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
						{
							errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
						}
						errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
						for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
						{
							errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
						}
						errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP" , new String[] { userEnabled, errorTableNames });
						Display.getDefault().asyncExec(new Runnable() {
							public void run()
							{

								MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
							}
						});
					}

					if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "ADVISE tables are partial for userid " + subsystem.getUserid()
							+ " = " + (adviseExists == 6));
				}
				else if (explainExists == LUWTableManager.ENABLED)
				{
					userEnabled = subsystem.getUserid();
					// When the tables are enabled, privilege is checked with the user as both user
					// and schema, and a result of 0 counts as privileged.
					isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(), userEnabled, userEnabled) == 0 ? true : false;
				}
				// If the user has no EXPLAIN and ADVISE tables, check the ones under the global schema.
				if (explainExists == LUWTableManager.TOTAL_MISSING)
				{
					// userEnabled switches to the global schema whatever this second check
					// returns.
					explainExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
							"EXPLAIN AND ADVISE");
					userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					if (explainExists == LUWTableManager.NEED_MIGRATION || explainExists == LUWTableManager.NOT_MIGRATIBLE )
					{
						if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()"
								, "Explain or Advise tables status for userid SYSTOOLS are partially created.");
						userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
						errorTableNames = "";
						errorTablelist = "";
						if (explainExists == LUWTableManager.NEED_MIGRATION)
						{
							Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
							while (itr.hasNext())
							{
								errorTableNames += (userEnabled + "." + itr.next() + "\n");
							}
							errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? LUWTableManager.migrateDDLs.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
							{
								errorTablelist += (LUWTableManager.migrateDDLs.get(i) + "\n");
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP" , new String[] { userEnabled });
							Display.getDefault().asyncExec(new Runnable() {
								public void run()
								{
									ExceptionDetailsDialog dialog;
									dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage, errorTablelist, null);
									dialog.open();
								}
							});
						}
						else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
						{
							errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
							{
								errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
							for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
							{
								errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP"
									, new String[] { userEnabled, errorTableNames });
							Display.getDefault().asyncExec(new Runnable() {
								public void run()
								{

									MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
								}
							});
						}

						if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()"
								, "ADVISE tables are partial for userid " + subsystem.getUserid()
								+ " = " + (adviseExists == 6));
					}
					else
					{
						if (explainExists == LUWTableManager.ENABLED)
						    {
						       userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
						       // For tables in the global schema, privilege is checked for the
						       // connecting user against the global schema.
						       isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(), subsystem.getUserid()
						       , userEnabled) == 0 ? true : false;
						    }
						else
						    userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					}
				}
				// Procedure lookup: with the built-in advisor only DESIGN_ADVISOR is checked.
				// Otherwise CALLDB2ADVIS is looked for in the explain schema and then in the IA
				// schema, and iaSPSchema records which one it was found in.
				iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;
				if (useBuiltinDB2advis)
					{
						isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR");
					}
				else
				{
					isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
					if (!isSPExists)
					{
						isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS");
						if (isSPExists)
							iaSPSchema = DSOEConstants.OQT_LUW_IA_SP_SCHEMA;
					}			
				}
				// The VPH procedure and tables are checked only when VPH is supported. Otherwise
				// vphSPExists and vphTableExists keep their earlier values.
				if (vphSupported)
				{
					vphSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "SET_PLAN_HINT");
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Checking status of VPH stored procedure.  The status is "
								+ vphSPExists.toString());
					vphTableExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH");
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Checking status of VPH tables.  The status is " + vphTableExists);
					
				}
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of Index Advisor Stored Procedure is " + isSPExists);
				if (isSPExists)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version"
								+ ". The expected version of IA SP is v1.1");
					// The version is read only for CALLDB2ADVIS. With the built-in advisor,
					// iaVersion is set to null, so the status code shows the built-in text
					// instead.
					if (!useBuiltinDB2advis)
					{
						iaVersion = iaSp.getSPVersion(subsystem.getConnection(), iaSPSchema, "CALLDB2ADVIS");
						if (Tracer.isEnabled()) 
							Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", 
								"The status of Index Advisor Stored Procedure is " + iaVersion[0]+"."+iaVersion[1]);					
					}
					else
					{
						iaVersion=null; 
						if (Tracer.isEnabled()) 
							Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "There is NO version for DB2 DESIGN ADVISOR stored procedure");					
					}
				}
				// The advisor counts as enabled only when the procedure exists and the explain
				// tables are ENABLED, and for CALLDB2ADVIS only at version 2.1. For example, {2,
				// 1} qualifies and {2, 0} does not.
				if (useBuiltinDB2advis)
				   iaSP_enabled = isSPExists && (explainExists == LUWTableManager.ENABLED);
				else
				   iaSP_enabled = isSPExists && (explainExists == LUWTableManager.ENABLED)
						&& ((new Integer(iaVersion[0]).toString() + "." + new Integer(iaVersion[1]).toString()).equalsIgnoreCase("2.1"));
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of Index Advisor Stored Procedure is "
						+ iaSP_enabled);
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of AUTOSTATS is "
						+ autoStatsON);
				// Workload table failures are caught here and only traced, so the UI update and
				// cache refresh below still run.
				try
				{
					if (isLUW
							&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(
									ProductType.TRIAL.name())))
					{
						// A missing workload explain procedure counts as ENABLED when the
						// client-side explain preference is set.
						LUWWCCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
						if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP)
						{
							IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
							Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
							if (useClient)
								LUWWCCExists = LUWTableManager.ENABLED;
						}
						// With WCC enabled, the WAPC tables are checked when supported. Any
						// problem names collected turn the row into a partial state with a warning
						// dialog, and both buttons are enabled.
						if (LUWWCCExists == LUWTableManager.ENABLED)
						{
							if (LUWWAPCSupported)
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							if (LUWWAPCExists == LUWTableManager.ENABLED)
							{
								errorTableNames = null;
							}
							else if (LUWWAPCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWAPCExists == LUWTableManager.PARTIAL_MISSING)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.NEED_MIGRATION)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.TOTAL_MISSING)
							{
								// For TOTAL_MISSING the missing names are appended to the text
								// collected so far rather than replacing it.
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							if (errorTableNames != null && errorTableNames.length() > 0)
							{
								errorMessage = DBCResource.getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED");
								PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
								{
									public void run()
									{
										qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
										qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_PARTIAL
												+ ".\n" + DBCResource.getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED"));
										createLUWTableButton.setEnabled(true);
										dropLUWTableButton.setEnabled(true);
										MessageDialog.openWarning(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM, errorMessage);
									}
								});

							}
						}
						else if (LUWWCCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWCCExists == LUWTableManager.PARTIAL_MISSING)
						{
							// For WCC tables that cannot be migrated or are partly missing, names
							// from the WCC check and then from the WAPC check are listed in an
							// error. The runnable sets LUWWCCExists to NOT_MIGRATIBLE, disables
							// create and enables drop.
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "LUW WCC tables status non-migratable or partial status");
							errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
								errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
							for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
								errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							if (LUWWAPCSupported)
							{
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							}
							if (LUWWAPCExists == LUWTableManager.ENABLED)
							{
								// Nothing to add; the workload table status is displayed.
							}
							else if (LUWWAPCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWAPCExists == LUWTableManager.PARTIAL_MISSING)
							{
								errorTableNames += (LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n"
										: "");
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n")
										: "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.NEED_MIGRATION)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.TOTAL_MISSING)
							{
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n")
										: "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}

							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_QWT" , new String[] {
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, errorTableNames });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run()
								{
									LUWWCCExists = LUWTableManager.NOT_MIGRATIBLE;
									qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
									MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
								}
							});
						}
						else if (LUWWCCExists == LUWTableManager.NEED_MIGRATION)
						{
							// For WCC tables that need migration, the old names and the migration
							// DDL go into a details dialog shown with syncExec, so the thread
							// waits for it before checking WAPC.
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "LUW WCC tables status migratable");
							Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
							while (itr.hasNext())
							{
								errorTableNames += (DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "." + itr.next() + "\n");
							}
							errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? (String) LUWTableManager.migrateDDLs.get(0) : "";
							for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
							{
								errorTablelist += (LUWTableManager.migrateDDLs.get(i));
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION" , new String[] { errorTableNames });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run()
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
									ExceptionDetailsDialog dialog;
									dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage, errorTablelist, null);
									dialog.open();
								}
							});

							if (LUWWAPCSupported)
							{
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							}
						}
					}
				}
				catch (Exception e)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "Failed to find the status for LUW OQT tables" + e.getMessage());
				}

				// Applies this run's results to the widgets while the thread waits. For QWT or
				// TRIAL, the workload block at the end overwrites whatever the VPH block wrote to
				// the shared row widgets.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run()
					{
						ShowConfigStatusDialog.this.setMessage(DBCResource.getText("CONFIG_DIALOG_LUW_DESC"));
						setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
						if (iaEnabled && (!Subsystem.getDblicense().equals(ProductType.QWT.name()) || !Subsystem.getDblicense().equals(
								ProductType.TRIAL.name())))
						{
							if (vphSupported)
							{
								// The four VPH combinations: the procedure and the tables
								// (vphTableExists 0) gives enabled. A missing procedure keeps
								// create disabled when the tables exist and enables it when they
								// do not; the procedure with missing tables enables create.
								if (vphSPExists && vphTableExists == 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
									qtLUWTableStatusLabel.setText(tableEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
									createLUWTableButton.setEnabled(false);
								}
								else if (!vphSPExists && vphTableExists == 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
									createLUWTableButton.setEnabled(false);
								}
								else if (vphSPExists && vphTableExists != 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
									createLUWTableButton.setEnabled(true);
								}
								else if (!vphSPExists && vphTableExists != 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
									createLUWTableButton.setEnabled(true);
								}
							}
						}
						// The statistics row shows enabled only for an exact ON after trimming.
						if (autoStatsON.trim().equals("ON"))
						{
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}
						else
						{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}

						if (isLUW
								&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						{
							if (explainExists == LUWTableManager.ENABLED)
								setLUWQTTableStatus(LUWWCCExists);
							else
							{
								qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
								// For example, explainExists 1 and adviseExists 1 give "EXPLAIN ",
								// the AND text, "ADVISE ", and then the missing-tables text and
								// the create hint on a second line.
								qtLUWTableStatusLabel.setText((explainExists == 1 ? "EXPLAIN " : "")
										+ (adviseExists == 1 ? ((explainExists == 1 ? (DBCResource
												.getText("FULL_CHECK_AND") + " ")
												: "")
												+ "ADVISE ") : "")
										+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING") + ".\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING_CREATE"));
								createLUWTableButton.setEnabled(false);
								dropLUWTableButton.setEnabled(false);
							}
						}
					}
				});
				// Refreshes the configuration cache from the thread, with the sample check on and
				// no progress indicator.
				DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
				if (cfmgr != null)
				{
					boolean sampleCheck = true;
					boolean progressIndicator = false;
					cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
				}

				// Once cancelled, the method returns here. stopProgressBar would do nothing after
				// cancellation anyway.
				if (isCanceled())
				{
					return;
				}
				stopProgressBar();
			}
			catch (DSOEException e)
			{
				// Table manager errors carry the table group in token[0], and for id 17020116 the
				// alter statements in token[1]. A token naming QT_WCC sends the display to the
				// workload row; any other token sends it to the explain row.
				stopProgressBar();
				LUWOQTNotValid = false;
				DSOEException e1;
				if (e instanceof TableManagerException)
				{
					// For id 17020116 the incorrect-version display with the alter statements is
					// shown; for 17020115 the invalid-format display. Every other id goes to the
					// SQLCODE and client-explain checks.
					final String id = e.getOSCMessage() != null ? e.getOSCMessage().getResourceID() : "";
					String[] token = (String[]) e.getOSCMessage().getToken();

					if (token[0] != null && token[0].contains("QT_WCC"))
					{
						LUWOQTNotValid = true;
					}

					if ("17020116".equals(id))
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Incorrect version of EXPLAIN tables found. Setting the display");

						final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] { token[0] });
						final String alterStatements = token[1];
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								if (LUWOQTNotValid)
								{
									LUWWCCExists = LUWTableManager.NEED_MIGRATION;
									qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(false);
								}
								else
								{
									expLUWImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									expLUWBtn.setEnabled(false);
									expLUWDropBtn.setEnabled(false);
								}
								ExceptionDetailsDialog dialog;
								dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
										+ DBCConstants.ERROR_DIALOG_TITLE, message, alterStatements, null);
								dialog.open();
							}
						});
					}
					else if ("17020115".equals(id))
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. "
									+ "It is not migratable. Setting the display");
						if (LUWOQTNotValid)
						{
							incorrectFormatmessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_QWT" , new String[] {
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, token[0] });
						}
						else
						{
							incorrectFormatmessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP" , new String[] { userEnabled,
									token[0] });
						}
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								if (LUWOQTNotValid)
								{
									LUWWCCExists = LUWTableManager.NOT_MIGRATIBLE;
									qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
								}
								else
								{
									expLUWImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWBtn.setEnabled(false);
									expLUWDropBtn.setEnabled(true);
								}
								MessageDialog.openError(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
										incorrectFormatmessage);
							}
						});
					}
					else
					{
						IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
						Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
						// SQLCODE -4302 or -4304 on QT_WCC with client-side explain off marks the
						// workload procedure missing and shows guided text. A QT_WCC error with
						// client-side explain on is ignored. Any other error is mapped and shown.
						if (e.getMessage().contains("SQLCODE=-4302") || e.getMessage().contains("SQLCODE=-4304"))
						{
							if (token[0].equals("QT_WCC") && !useClient)
							{
								LUWWCCExists = LUWTableManager.MISSING_WCCEXPLAINSP;
								final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
								PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
									public void run()
									{
										MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, message);
									}
								});
								if (Tracer.isEnabled())
									Tracer.trace(0, CLASSNAME, "run()", "Table Manager exception = " + e.getMessage() + "\n" + message);
							}
						}
						else if (token[0].equals("QT_WCC") && useClient)
						{
							//do nothing in this case
						}
						else
						{
							e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
							DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
						}
					}

					// The rows are redrawn with what was learned before the failure. The return
					// that follows still runs the finally block, which redraws them again.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run()
						{
							setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
							if (autoStatsON.trim().equals("ON"))
							{
								autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
								autoStatStatusLabel.setText(tableEnabled);
							}
							else
							{
								autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
								autoStatStatusLabel.setText(tableNotEnabled);
							}
							if (isLUW
									&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(
											ProductType.TRIAL.name())))
							{
								if (explainExists == LUWTableManager.ENABLED)
									setLUWQTTableStatus(LUWWCCExists);
								else
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + " "
											+ DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING") + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								}
							}
						}
					});

					return;
				}
				else
				{
					// Other DSOE errors are mapped with a user-action message and shown. The rows
					// are redrawn only by the finally block.
					e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
				}
			}
			catch (Exception e)
			{
				// For SQLCODE -4302 or -4304, the assignment inside the call sets iaSP_enabled to
				// false before the rows are drawn, and a details dialog is shown. An SQLException
				// is shown through the message dialog. Anything else is only logged.
				stopProgressBar();
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
				if (e.getMessage().contains("SQLCODE=-4302") || e.getMessage().contains("SQLCODE=-4304"))
				{
					final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR");
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run()
						{
							setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled = false);
							if (autoStatsON.trim().equals("ON"))
							{
								autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
								autoStatStatusLabel.setText(tableEnabled);
							}
							else
							{
								autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
								autoStatStatusLabel.setText(tableNotEnabled);
							}
							ExceptionDetailsDialog dialog;
							dialog = new ExceptionDetailsDialog(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
									+ DBCConstants.ERROR_DIALOG_TITLE, message, message, null);
							dialog.open();
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "run()", "Table Manager exception = " + e.getMessage() + "\n" + message);
						}
					});
				}
				else
				{
					if (e instanceof SQLException)
					{
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								DBCFGMessageDialog.showErrorDialog((Exception) e, DBCConstants.DBSTATUS_MENU_ITEM);
							}
						});
					}
				}
			}
			finally
			{
				// Runs on every path, including early returns. It re-enables the refresh button
				// and tabs, redraws the explain, advisor, statistics and workload rows, updates
				// the license text and timestamp, and refreshes the components tab.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run()
					{
						updateWidget4LUW(true);
						setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
						if (autoStatsON.trim().equals("ON"))
						{
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}
						else
						{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}
						if (isLUW
								&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						{
							if (explainExists == LUWTableManager.ENABLED)
								setLUWQTTableStatus(LUWWCCExists);
							else
							{
								qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
								qtLUWTableStatusLabel.setText(tableNotEnabled + " "
										+ DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING") + ".\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								createLUWTableButton.setEnabled(false);
							}
						}
						setLicenseText("LUW");
						statusCheckedTime.setText(timestamp);
						// The flags passed are: basic when explainExists is 0 and privileged;
						// tables when explainExists is ENABLED and privileged; procedure when the
						// advisor is enabled and privileged.
						refreshEnabledComponentListLUW(explainExists == 0
								&& isExplainPrivileged, explainExists == LUWTableManager.ENABLED
								&& isExplainPrivileged, iaSP_enabled && isExplainPrivileged);
					}
				});
			}
		}

		/**
		 * This thread's progress variant checks cancellation first, then shows the bar on the UI
		 * thread with syncExec.
		 */
		protected void showProgressBar(final String name, final Dialog page)
		{
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run()
				{
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Does nothing once the thread is cancelled. Inside the runnable, each widget is checked
		 * for disposal, because the dialog may close while the refresh runs.
		 */
		protected void stopProgressBar()
		{
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run()
				{
					if (!indicatorLabel.isDisposed())
						indicatorLabel.setText("");
					if (!bar.isDisposed())
						bar.setVisible(false);
				}
			});
		}
	}

	/**
	 * Draws the explain row and, when iaEnabled, the advisor row, from an explain state and the
	 * advisor flag. Its parameters shadow the fields of the same name. Without explain privilege,
	 * every button is disabled and the title area shows the privilege error. It touches widgets,
	 * so the refresh thread calls it only inside syncExec.
	 */
	@SuppressWarnings("deprecation")
	public void setLUWExplainAdviseIAStatus(int explainExists, Boolean iaSP_enabled)
	{

		// if the user did not have create/drop table permission and the explain table is missing - We cant proceed with any further control in this case
		if (isExplainPrivileged)
		{
			// ---------------------------------------
			// explain advisor status (line 1)
			// ---------------------------------------
			if (explainExists == LUWTableManager.ENABLED)
			{
				// Only TOTAL_MISSING enables create and disables drop. ENABLED, NEED_MIGRATION,
				// NOT_MIGRATIBLE and PARTIAL_MISSING disable create and enable drop. Any other
				// state leaves the row unchanged.
				expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
				// enable drop button if exists, disable create button
				expLUWStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED", new String[]{userEnabled}) + "\n"
						+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.NEED_MIGRATION)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(DBCResource.getMessage("CONFIG_DIALOG_LUW_TABLES_MIGRATE", new String[]{userEnabled})
						+ "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));

				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(DBCResource.getMessage("CONFIG_DIALOG_LUW_TABLES_UNKNOWN", new String[]{userEnabled})
						+ "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_UNKNOWN_MSG"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);

			}
			else if (explainExists == LUWTableManager.PARTIAL_MISSING)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(
						DBCResource.getMessage("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED", new String[]{userEnabled}) + "." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_UNKNOWN_MSG"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.TOTAL_MISSING)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(
						DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING") + "." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING_CREATE"));

				// enable create button, drop button is disabled
				expLUWBtn.setEnabled(true);
				expLUWDropBtn.setEnabled(false);

			}

			// ---------------------------------------
			// IA SP status (line 2)
			// ---------------------------------------
			// status of the server side EXPLAIN_ADVICE SP
			if (iaEnabled) //if iad table is enabled, then we do this check
			{
				// For CALLDB2ADVIS with the advisor enabled: with a version and enabled tables,
				// 2.1 shows connected and any other version shows a migrate hint with create
				// enabled. Without a version, a status with no version number is shown.
				if (iaSP_enabled && !useBuiltinDB2advis)
				{
					iaSPDropBtn.setEnabled(true);
					// check the sp's form
					if (iaVersion != null)
					{
						if (explainExists == LUWTableManager.ENABLED)
						{
							// The version text is major and minor joined by a dot. For example,
							// {1, 2} gives 1.2, which is not 2.1, so the row asks for migration to
							// 2.1 and enables create.
							if (!((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1"))
							{
								// an older SP was found, asking the user to upgrade the sp

								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
											"IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
										+ DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[]{"2.1"}));
								iaSpBtn.setEnabled(true);
								iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));

							}
							else
							{
								if (((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1"))
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 2.0" + " found. Setting the display");

									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED_VERSION", new String[]{userEnabled, " (V" + iaVersion[0] + "."
											+ iaVersion[1] + ")"}) + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
									iaSpBtn.setEnabled(false);
								}
								else
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
												"IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(
											tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
													+ DBCResource.getMessage("CONFIG_DIALOG_QT_SP_INVALID_FORMAT",
															new String[]{iaSPSchema}));
									iaSpBtn.setEnabled(false);
									iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));

								}
							}
						}
						else
						{
							iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
							iaSpStatusLabel.setText(
									tableNotEnabled + " " + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")
											+ "." + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
							iaSpBtn.setEnabled(false);
						}
					}
					else
					{
						// no version information available, so show the status without a version
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"LUW IA SP version not found, so setting to enabled without version");
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "("
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_VERSION_UNKNOWN") + ")" + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
						iaSpBtn.setEnabled(false);
					}

				}
				else if (iaSP_enabled && useBuiltinDB2advis)
				{
					// the built-in server side advisor is available
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
								"IA SP server side DESIGN ADIVOR stored procedure found. Setting the display");
					iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
					iaSpStatusLabel.setText(DBCResource.getText("STATUS_ENABLED_BUILDINSP"));
					iaSpBtn.setEnabled(false);
				}
				else if (!useBuiltinDB2advis)
				{
					// Advisor not enabled on the CALLDB2ADVIS path: a procedure of another version
					// shows the migrate hint, otherwise a not-enabled hint. In both cases create
					// is enabled only when the explain tables are ENABLED.
					iaSPDropBtn.setEnabled(false);
					iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));

					if (isSPExists && iaVersion != null && !((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1")) {
						iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
								+ DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[]{"2.1"}));
						if (explainExists == LUWTableManager.ENABLED)
							iaSpBtn.setEnabled(true);
						else
							iaSpBtn.setEnabled(false);
					}
					else
					{
						iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
						if (explainExists == LUWTableManager.ENABLED)
							iaSpBtn.setEnabled(true);
						else
							iaSpBtn.setEnabled(false);
					}
				}

				// the built-in server side advisor is required but not available
				else
				{
					// The built-in advisor is not enabled: the message depends on whether the
					// explain tables are ENABLED, and create stays disabled.
					iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
					if (explainExists == LUWTableManager.ENABLED)
						iaSpStatusLabel.setText(
								tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASPv975_REQUIRED"));
					else
						iaSpStatusLabel.setText(
								tableNotEnabled + " " + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")
										+ "." + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
					iaSpBtn.setEnabled(false);
				}
			}

		}
		else
		// clients not authorized to create the explain infrastructure during tuning
		{
			expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
			//explain status
			if (explainExists == LUWTableManager.ENABLED)
			{
				expLUWStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED", new String[]{userEnabled}) + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(false);
			}
			else
			{
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(false);
			}
			expLUWBtn.setEnabled(false);
			expLUWDropBtn.setEnabled(false);

			// iasp status
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				iaSpBtn.setEnabled(false);
			}
		}
	}

    /**
     * Updates the query tuner table status image, label and the create/drop buttons
     * from the given table state and the privilege and VPH settings.
     */
    public void setLUWQTTableStatus(int LUWWCCExists) {

        // Without explain privilege the else branch disables the row outright and shows the
        // privilege error in the title area.
        if (isExplainPrivileged) {
            // ENABLED shows complete only when the QWT privilege holds and, where WAPC is
            // supported, WAPC is ENABLED too; otherwise it shows partial with create enabled. Drop
            // stays enabled in both cases.
            if (LUWWCCExists == LUWTableManager.ENABLED) {
                if (isPrivilegedforQWT) {
                    if (LUWWAPCSupported) {
                        if (LUWWAPCExists == LUWTableManager.ENABLED) {
                            qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
                            qtLUWTableStatusLabel
                                    .setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
                            createLUWTableButton.setEnabled(false);
                        } else {
                            qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                            qtLUWTableStatusLabel
                                    .setText(DBCResource
                                            .getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED"));
                            createLUWTableButton.setEnabled(true);
                        }
                    } else {
                        qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
                        qtLUWTableStatusLabel.setText(DBCResource
                                .getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
                        createLUWTableButton.setEnabled(false);
                    }
                } else {
                    qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                    qtLUWTableStatusLabel.setText(tableNotEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_QWT_PRIV_REQD"));
                    setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_QWT_PRIV_REQD_DETAILS"));
                    createLUWTableButton.setEnabled(false);
                }

                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.TOTAL_MISSING) {
                // Other states: TOTAL_MISSING enables only create, MISSING_WCCEXPLAINSP enables
                // both buttons, and PARTIAL_MISSING, NEED_MIGRATION and NOT_MIGRATIBLE enable only
                // drop. Any state not listed shows unknown with drop enabled.
                qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                qtLUWTableStatusLabel.setText(tableNotEnabled
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_LUW"));
                createLUWTableButton.setEnabled(true);
                dropLUWTableButton.setEnabled(false);
            } else if (LUWWCCExists == LUWTableManager.PARTIAL_MISSING) {
                qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                qtLUWTableStatusLabel.setText(tablePartiallyEnabled
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_PARTIAL"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.NEED_MIGRATION) {
                qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
                qtLUWTableStatusLabel.setText(tableIncorrect
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);

            } else if (LUWWCCExists == LUWTableManager.NOT_MIGRATIBLE) {
                qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
                qtLUWTableStatusLabel.setText(tableUnknownFormat
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            } else if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP) {
                qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
                qtLUWTableStatusLabel.setText(tableNotEnabled + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_SP_MISSING"));
                createLUWTableButton.setEnabled(true);
                dropLUWTableButton.setEnabled(true);

            } else {
                qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
                qtLUWTableStatusLabel.setText(unknownState
                        + "\n"
                        + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED_LUW"));
                createLUWTableButton.setEnabled(false);
                dropLUWTableButton.setEnabled(true);
            }

            // With VPH support, an ENABLED row is downgraded to partial when the VPH procedure or
            // tables are missing. Create is enabled when the tables are missing, because the
            // workload create handler builds VPH first.
            if (vphSupported) {
                if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == false
                        && vphTableExists == 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
                    createLUWTableButton.setEnabled(false);
                    dropLUWTableButton.setEnabled(true);
                } else if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == true
                        && vphTableExists != 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
                    createLUWTableButton.setEnabled(true);
                    dropLUWTableButton.setEnabled(false);
                } else if (LUWWCCExists == LUWTableManager.ENABLED && vphSPExists == false
                        && vphTableExists != 0) {
                    qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
                    qtLUWTableStatusLabel.setText(tablePartiallyEnabled + "\n"
                            + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
                    createLUWTableButton.setEnabled(true);
                    dropLUWTableButton.setEnabled(false);
                }
            }

        } else {
            // Without explain privilege neither button can be used, whatever the table state.
            qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
            qtLUWTableStatusLabel.setText(tableNotEnabled
                    + "\n"
                    + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
            setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
            createLUWTableButton.setEnabled(false);
            dropLUWTableButton.setEnabled(false);
        }

    }

    /*
     * Enables the OK button only when the text is not empty.
     */
    public void modifyText(ModifyEvent e) {
        String text = "";
        text = text.trim();
        if (this.getButton(IDialogConstants.OK_ID) == null)
            return;
        if (text.equals("")) {
            this.getButton(IDialogConstants.OK_ID).setEnabled(false);
        } else {
            this.getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }

	/**
	 * Refresh the currently enabled component list
	 * z/os
	 */
	public void refreshEnabledComponentListZOS(Subsystem subsystem)
	{
		// Recomputes every z/OS component row from the subsystem's package, table and procedure
		// status. Each description is first reset to its plain text, and a reason in parentheses
		// is appended when something is missing. The method returns early for a non-z/OS dialog or
		// a null subsystem, and its exceptions are only traced.
		if (isZOS == false)
			return;
		if (subsystem == null)
			return;
		
		try
		{
			/*
			 * Update basic functionality status
			 */

			subsystem.getAuthIDs();
			// isPkgBound results are read once and reused. BASIC gates most rows.
			Boolean isBasicPckgOK = subsystem.isPkgBound("BASIC");
			boolean isSAPkgBound = subsystem.isPkgBound("SA");
			// The SA table counts as created only when the stats profile table status is YES.
			boolean isSATableCreated = subsystem.getStatsProfileTableStatus().equals(StatusType.YES)?true:false;
			boolean isQFPkgBound = subsystem.isPkgBound("QF");

			/*
			 * description label for each basic function
			 */
			for (int j = 0; j < basicFunctions.values().length; j++)
				basicFcnList[j][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(basicFunctions.values()[j].name()).toString()));

			/*
			 * image label for each basic function
			 */
			for (int i = 0; i < basicFcnList.length; i++)
			{
				// special process for SA
				if (basicFunctions.SA.ordinal() == i)
				{
					// SA: the BASIC and SA packages both bound give enabled when the table exists,
					// and partial when it does not; anything else gives disabled. For example,
					// both packages bound without the table shows partial and the missing-table
					// note.
					basicFcnList[i][0].setImage(isBasicPckgOK && isSAPkgBound ? isSATableCreated ? enabledImg : partialImg : disabledImg);
					if (basicFcnList[i][0].getImage() == disabledImg)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(isSATableCreated ? "" : DBCResource.getText("STATUS_MISSING_TABLE")).append(isSAPkgBound ? "" : (isSATableCreated ? "" : ", ") + DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
					else if (basicFcnList[i][0].getImage() == partialImg)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_TABLE")).append(")").toString());
				}
				// special process for QFMT
				else if (basicFunctions.QFMT.ordinal() == i)
				{
					// QFMT needs both the BASIC and QF packages; otherwise the missing-package
					// note is added.
					basicFcnList[i][0].setImage(isBasicPckgOK && isQFPkgBound ? enabledImg : disabledImg);
					if (!isBasicPckgOK || !isQFPkgBound)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else
				{
					// The remaining basic rows depend on the BASIC package alone.
					basicFcnList[i][0].setImage(isBasicPckgOK ? enabledImg : disabledImg);
					if (!isBasicPckgOK)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
			}

			/*
			 * update QT functionality status
			 */
			int qtFncListSize = ConnectionFactory.isV11NFMAbove(database.getConnection()) ? qtFcnList.length : qtFcnList.length - 1;
			/*
			 * description label for each function
			 */
			if (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
			{
				// As in createTabEnabledControl, EO counts only at V11 NFM or above, so these
				// loops never reach a row that was not built. For QWT or TRIAL, every QT, workload
				// and procedure row is reset to disabled with plain text first, so the checks
				// below only set enabled images or add notes.
				for (int i = 0; i < qtFncListSize; i++)
				{
					qtFcnList[i][0].setImage(disabledImg);
					qtFcnList[i][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(qtFunctions.values()[i].name()).toString()));
				}
				/*
				 * description label for each function
				 */
				for (int i = 0; i < wlfnctSize; i++)
				{
					qwtFcnList[i][0].setImage(disabledImg);
					qwtFcnList[i][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(qwtFunctions.values()[i].name()).toString()));
				}
				wccSpExecTaskImage.setImage(disabledImg);
				wccSpRunSQLImage.setImage(disabledImg);
				try{
					if (ConnectionFactory.isV11NFMAbove(database.getConnection()))
					{
						scaSpStatAdviseImage.setImage(disabledImg);
					}
				}  catch (OSCSQLException e) {

				}
			}


			/*
			 * enable enabled functions for QT
			 */
			String[] enabledGroups = subsystem.getQTComponentsList();
			// The enabled component names are copied into a list for contains lookups.
			ArrayList<String> enabledComponents = new ArrayList<String>();
			for (int j = 0; j < enabledGroups.length; j++)
				enabledComponents.add(enabledGroups[j]);

			// Under any license other than QWT or TRIAL the method stops here, before the QT and
			// workload rows are changed.
			if (!Subsystem.getDblicense().equals(ProductType.QWT.name()) && !Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
				return;

			for (int i = 0; i < qtFncListSize; i++)
			{
				qtFunctions aQTGroup = qtFunctions.values()[i];
				// QIA is enabled only when QIA is in the list and the WIA package, the WIA table
				// and the QIA package are all present. Otherwise the note names the missing table,
				// the missing package, or both.
				if (aQTGroup == qtFunctions.QIA)
				{
					boolean qiaPkgBound = subsystem.isPkgBound("QIA");
					boolean wiaPkgBound = subsystem.isPkgBound("WIA");
					boolean wiaTblCreated = StatusType.YES.equals(subsystem.isTableCreated("WIA"));
					if (enabledComponents.contains("QIA") && wiaPkgBound && wiaTblCreated && qiaPkgBound)
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(
								new StringBuilder(qtFcnList[i][1].getText())
								.append(" (")
								.append(wiaTblCreated ? "" : DBCResource.getText("STATUS_MISSING_TABLE"))
								.append(qiaPkgBound && wiaPkgBound && isBasicPckgOK ? "" : (wiaTblCreated ? "" : ", ") + DBCResource.getText("STATUS_MISSING_PACKAGE"))
								.append(")")
								.toString());
					continue;
				}
				if (aQTGroup == qtFunctions.QA)
				{
					// QA needs both QF and QA in the enabled list.
					if (enabledComponents.contains("QF") && enabledComponents.contains("QA"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK && subsystem.isPkgBound(aQTGroup.name()) ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());

				}
				else if (aQTGroup == qtFunctions.APC)
				{
					if (enabledComponents.contains("APC"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.QF)
				{
					if (enabledComponents.contains("QF"))
						qtFcnList[i][0].setImage(enabledImg);
					else
					{
						boolean missingTable = subsystem.isTableCreated(aQTGroup.name()) != null && !subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)?true:false;
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(missingTable ? DBCResource.getText("STATUS_MISSING_TABLE") : "").append(subsystem.isPkgBound(aQTGroup.name()) && subsystem.isPkgBound(qtFunctions.QA.name()) ? "" : (missingTable ? ", " : "") + DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
					}
				}
				else if (aQTGroup == qtFunctions.APA)
				{
					// APA follows QF.
					if (enabledComponents.contains("QF"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.EO)
				{
					// EO: with BASIC, the EO package and QF present but EO not enabled, the note
					// says the procedure is missing; in every other case it says the package is
					// missing.
					boolean eoPkgBound = subsystem.isPkgBound("EO");
					if (enabledComponents.contains("EO"))
						qtFcnList[i][0].setImage(enabledImg);
					else if (isBasicPckgOK && eoPkgBound && enabledComponents.contains("QF"))
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PROCEDURE")).append(")").toString());
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.VPH)
				{
					if (enabledComponents.contains("VPH"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PROCEDURE")).append(")").toString());
				}
				else
				{
					qtFcnList[i][0].setImage(disabledImg);
					qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_TYPE_UNKNOWN")).append(")").toString());
				}
			}
			/*
			 * enable enabled functions for QWT
			 */
			for (int i = 0; i < wlfnctSize; i++)
			{
				qwtFunctions aQWTGroup = qwtFunctions.values()[i];

				// Workload rows: SCA_SP is judged on its own. Every other row is disabled with a
				// missing-package note when BASIC is missing.
				if (aQWTGroup == qwtFunctions.SCA_SP)
				{
					if (enabledComponents.contains("SCA_SP"))
						qwtFcnList[i][0].setImage(enabledImg);
					else
					{
						qwtFcnList[i][0].setImage(disabledImg);
						boolean missingTable = subsystem.isTableCreated(aQWTGroup.name()) != null && !subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)?true:false;
						boolean missingPackage = !subsystem.isPkgBound(aQWTGroup.name());
						qwtFcnList[i][1].setText(new StringBuilder(qwtFcnList[i][1].getText()).append(" (").append(missingPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "").append(missingTable ? ((missingPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "").append(")").toString());
					}
				}

				else if (!isBasicPckgOK)
				{
					qwtFcnList[i][0].setImage(disabledImg);
					qwtFcnList[i][1].setText(new StringBuilder(qwtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}

				else                // (isBasicPckgOK)
				{
					// With BASIC present, each row becomes enabled when its own name is in the
					// list. The exceptions are WAPA, which follows WCC, and WTAA, which is hidden
					// on V9 CM or V10 CM8 servers.
					if (aQWTGroup == qwtFunctions.WCC)
					{
						if (enabledComponents.contains("WCC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WIA)
					{
						if (enabledComponents.contains("WIA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WQA)
					{
						if (enabledComponents.contains("WQA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WSA)
					{
						if (enabledComponents.contains("WSA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WAPA)
					{
						if (enabledComponents.contains("WCC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WAPC)
					{
						if (enabledComponents.contains("WAPC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.SCA_SP)
					{
						if (enabledComponents.contains("SCA_SP"))
							qwtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQWTGroup == qwtFunctions.WTAA)
					{	
						if(ConnectionFactory.isV10CM8(database.getConnection()) || ConnectionFactory.isV9CM(database.getConnection())){
							qwtFcnList[i][0].setVisible(false);
							qwtFcnList[i][1].setVisible(false);
						}else{
							if (enabledComponents.contains("WTAA"))
								qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else
					{
						qwtFcnList[i][0].setImage(disabledImg);
					}
					// Only rows still showing disabledImg, compared by reference, go on to the
					// note code; enabled rows skip it.
					if ((qwtFcnList[i][0]) == null || (qwtFcnList[i][0]).getImage() == null || (qwtFcnList[i][0]).getImage() != disabledImg)
						continue;
					else
					{
						// missingTable treats a null table status as present, while
						// missingWCCTable below treats null as missing.
						boolean missingTable = subsystem.isTableCreated(aQWTGroup.name()) != null && !subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)?true:false;
						boolean missingPackage = !subsystem.isPkgBound(aQWTGroup.name());
						boolean missingWCCPackage = !subsystem.isPkgBound("WCC");
						boolean missingWCCTable = subsystem.isTableCreated("WCC") == null || subsystem.isTableCreated("WCC") != null && !subsystem.isTableCreated("WCC").equals(StatusType.YES)?true:false;
						// WAPC's note depends on the WCC package and on either the WCC table or
						// its own table.
						if (aQWTGroup == qwtFunctions.WAPC)
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append(missingWCCPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append((missingWCCTable || missingTable) ? ((missingWCCPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						else if (aQWTGroup == qwtFunctions.WTAA)
						{	if(ConnectionFactory.isV10CM8(database.getConnection()) || ConnectionFactory.isV9CM(database.getConnection())){
							qwtFcnList[i][0].setVisible(false);
							qwtFcnList[i][1].setVisible(false);
						}else{	
							// WTAA: when the ACCEL parameter is not enabled and ACCELMODEL is not
							// YES, the plain text is kept. Otherwise the note reports the missing
							// package or the missing WCC table.
							if (!IDAAEnablementStatus.isACCELEnabled(ACCELzParmStatus) && (ACCELMODELzParmStatus !=  IDAAEnablementStatus.AllZparmStatus.ACCELMODEL_YES))
								qwtFcnList[i][1].setText(qwtFcnList[i][1].getText());
							else if (!missingWCCPackage && !missingPackage)
							{
								if (missingWCCTable && missingWCCPackage)
									qwtFcnList[i][1].setText(
											new StringBuilder(qwtFcnList[i][1].getText())
											.append(" (")
											.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
											.append(", ").
											append(DBCResource.getText("STATUS_MISSING_TABLE"))
											.append(")")
											.toString());
								else if (missingWCCTable)
									qwtFcnList[i][1].setText(
											new StringBuilder(qwtFcnList[i][1].getText())
											.append(" (")
											.append(DBCResource.getText("STATUS_MISSING_TABLE"))
											.append(")")
											.toString());
							}
							else
								qwtFcnList[i][1].setText(
										new StringBuilder(qwtFcnList[i][1].getText())
										.append(" (")
										.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
										.append(")")
										.toString());  	

						}}
						else if (aQWTGroup == qwtFunctions.WAPA || aQWTGroup == qwtFunctions.WQA)
						{
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append(missingWCCPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append(missingWCCTable ? ((missingWCCPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						}
						else
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append((missingWCCPackage || missingPackage) ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append((missingTable || missingWCCTable) ? (((missingWCCPackage || missingPackage) ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						continue;
					}
				}
			}

			/*
			 * enable enabled functions for Advanced Tools
			 */
			if (subsystem.isWccSpPackageExist())
			{
				// With the procedures' package present, each procedure row shows enabled or a
				// missing-procedure note. Without the package, both notes name the package and,
				// when it is also absent, the procedure.
				wccSpExecTaskImage.setImage(subsystem.isWccSpExist() ? enabledImg : disabledImg);
				wccSpRunSQLImage.setImage(subsystem.isWccSp2Exist() ? enabledImg : disabledImg);

				/*
				 * If enabled functions list contains function group name
				 */
				if (subsystem.isWccSpExist())
				{
					wccSpExecTaskImage.setImage(enabledImg);
					wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
				}
				else
				{
					wccSpExecTaskLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
				if (subsystem.isWccSp2Exist())
				{
					wccSpRunSQLImage.setImage(enabledImg);
					wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
				}
				else
				{
					wccSpRunSQLLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
			}
			else
			{
				wccSpExecTaskLabel.setText(
						new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()])
						.append(" (")
						.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
						.append(subsystem.isWccSpExist() ? "" : (", " + DBCResource.getText("STATUS_MISSING_PROCEDURE")))
						.append(")")
						.toString());
				wccSpRunSQLLabel.setText(
						new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()])
						.append(" (")
						.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
						.append(subsystem.isWccSp2Exist() ? "" : (", " + DBCResource.getText("STATUS_MISSING_PROCEDURE")))
						.append(")")
						.toString());
			}

			// The RUNSQL row is hidden when init found the server in V8 compatibility mode.
			if(isDB2V8CM){
				wccSpRunSQLImage.setVisible(false);
				wccSpRunSQLLabel.setVisible(false);
			}

			// The statistics advice row is updated only at V11 NFM or above, matching where it was
			// built, and a failed version check is ignored.
			try{
			if (ConnectionFactory.isV11NFMAbove(subsystem.getConnection()))
			{
				if (subsystem.isSCASPExist())
				{
					scaSpStatAdviseImage.setImage(enabledImg);
					scaSpStatAdviseLabel.setText(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE.ordinal()]);
				}
				else
				{
					scaSpStatAdviseImage.setImage(disabledImg);
					scaSpStatAdviseLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
			}
			} catch (OSCSQLException e) {

			}
			return;
		}
		catch (OSCSQLException e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
	}

	/**
	 * Sets the LUW component images from three flags computed by the refresh thread: basicFlag for
	 * base readiness, statusTB for enabled explain tables and statusSP for the advisor procedure,
	 * each already combined with explain privilege. Exceptions are only traced.
	 */
	public void refreshEnabledComponentListLUW(Boolean basicFlag,
			Boolean statusTB, Boolean statusSP) {
		try {
			// The basic rows follow basicFlag alone.
			for (int i = 0; i < basicFcnList.length; i++) {
				basicFcnList[i][0].setImage(basicFlag ? enabledImg
						: disabledImg);

			}

			// With basicFlag, every QT row that was built is first set to disabled. The LUW VPH
			// row is skipped when VPH is unsupported, because it was never built.
			if (dbLicense.equals(ProductType.QT.name())
					|| dbLicense.equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {
				// all QT and QWT function statuses start as disabled when the
				// basic configuration is OK
				if (basicFlag) {
					for (int i = 0; i < qtFcnList.length; i++) {
						if (isLUW && !vphSupported
								&& i == (qtLUWFunctions.values().length - 1)) {
						} else {
							qtFcnList[i][0].setImage(disabledImg);

						}

					}
				}
			}

			// status of QT and QWT
			if (dbLicense.equals(ProductType.QT.name())
					|| dbLicense.equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {
				// QIA needs all three flags. VPH needs support, its procedure and vphTableExists
				// equal to 0. QA, QF and APA are enabled by basicFlag alone. Without basicFlag
				// every built row is disabled.
				for (int i = 0; i < qtFcnList.length; i++) {
					if ((!isLUW)
							|| (isLUW && (vphSupported || (i < (qtFcnList.length - 1))))) {
						if (basicFlag) {
							qtLUWFunctions aQTGroup = qtLUWFunctions.values()[i];
							if (aQTGroup == qtLUWFunctions.QIA)
							{
								if (basicFlag && statusTB && statusSP) {

									qtFcnList[i][0].setImage(enabledImg);
								} else {
									qtFcnList[i][0].setImage(disabledImg);

								}
							} else if (aQTGroup == qtLUWFunctions.VPH) {

								if (vphSupported && basicFlag && vphSPExists
										&& (vphTableExists == 0)) {
									qtFcnList[i][0].setImage(enabledImg);

								} else {
									qtFcnList[i][0].setImage(disabledImg);

								}
							}

							else if (aQTGroup == qtLUWFunctions.QA) {

								qtFcnList[i][0].setImage(enabledImg);

							}

							else if (aQTGroup == qtLUWFunctions.QF) {

								qtFcnList[i][0].setImage(enabledImg);

							} else if (aQTGroup == qtLUWFunctions.APA) {

								qtFcnList[i][0].setImage(enabledImg);

							} else {
								qtFcnList[i][0].setImage(disabledImg);

							}
						} else {

							qtFcnList[i][0].setImage(disabledImg);

						}
					}
				}
			}

			// status of QWT for LUW
			if (Subsystem.getDblicense().equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {

				// Workload rows are enabled only when basicFlag holds, the WCC tables are ENABLED
				// or NEED_MIGRATION, and the QWT privilege holds; otherwise every built row is
				// disabled. Within that, WIA and WDA also need statusTB and statusSP, WAPC needs
				// its tables ENABLED, and WTSA is set only when supported.
				for (int i = 0; i < qwtLUWFcnList.length; i++) {
					qwtLUWFunctions aQWTGroup = qwtLUWFunctions.values()[i];

					if (basicFlag
							&& (LUWWCCExists == LUWTableManager.ENABLED || LUWWCCExists == LUWTableManager.NEED_MIGRATION)
							&& isPrivilegedforQWT)
					{
						if (aQWTGroup == qwtLUWFunctions.WCC) {
							qwtLUWFcnList[i][0].setImage(enabledImg);
						} else if (aQWTGroup == qwtLUWFunctions.WSA) {
							qwtLUWFcnList[i][0].setImage(enabledImg);
						} else if (aQWTGroup == qwtLUWFunctions.WIA) {

							if (statusTB && statusSP) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);

							}

						} else if (aQWTGroup == qwtLUWFunctions.WDA) {

							if (statusTB && statusSP) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);

							}
						} else if (aQWTGroup == qwtLUWFunctions.WAPC) {

							if (LUWWAPCSupported
									&& LUWWAPCExists == LUWTableManager.ENABLED
									&& LUWWAPCSupported && isPrivilegedforWAPC) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);
							}

						} else if (aQWTGroup == qwtLUWFunctions.WTSA) {
							if (luwWTSASupported) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							}
						}

					} else {
						if (qwtLUWFcnList[i][0] != null) {
							qwtLUWFcnList[i][0].setImage(disabledImg);
						}
					}

				}

			}

		}
		catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className,
						"refreshEnabledComponentList()", e);
		}
	}

	/**
	 * Runs the parameter browse thread as a job. setUser(true) marks it as user-initiated, so the
	 * platform may show its progress to the user.
	 */
	protected void browseParameters() {
		DBCFGUserThread thread = new BrowseParamsThread(this.page.getShell(),
				database);
		DBCFGJobHandler job = new DBCFGJobHandler(
				DBCConstants.SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS, thread);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Attaches the z/OS listeners for buttons built elsewhere, so it must run after
	 * createPkgTableControl, createTabExplainControl and createSubsystemToolBar. The number given
	 * to showSubsystemWizard is passed on as the wizard type.
	 */
	private void hookListener() {
		final String METHOD_NAME = "hookListener()";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		pkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(1);
			}
		});

		enableExplainUser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(2);
			}
		});

		createAliasToolbarIcon
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent arg0) {
						showSubsystemWizard(6);
					}
				});

		manageExplainUserIcon.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(5);
			}
		});

		createTableButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Tables of an older version are migrated on a separate thread instead of through
				// the wizard.
				if (database.getTableStatus() == StatusType.INCORRECT_VERSION) {
					MigrateThread mt = new MigrateThread(database,
							(ShowConfigStatusDialog) page);
					mt.start();
				} else
					showSubsystemWizard(3);
			}
		});

		serverRefresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enablecache = false;
				refreshZOS(page);
			}
		});

		userToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(4);
			}
		});

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Brings the SQLID's entry in the authid list in line with the subsystem's explain status. An
	 * entry matching without regard to case is removed for NO and updated otherwise. A missing
	 * SQLID is added for YES, INCORRECT_VERSION or UNKNOWN_FORMAT: SQLID USER1 with status YES and
	 * no entry gains (USER1, YES).
	 */
	private void synAuthidStatus(Subsystem subsystem) {
		final String METHOD_NAME = "synAuthidStatus( Subsystem subsystem )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		StatusType type = subsystem.getExplainStatus();
		List result = subsystem.getAuthIDs();
		boolean found = false;
		// The loop stops right after a removal, so removing at index i does not skip an element.
		for (int i = 0; i < result.size(); i++) {
			Authid authid = (Authid) result.get(i);
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID())) {
				found = true;
				if (type == StatusType.NO)
					result.remove(i);
				else
					authid.status = type;
				break;
			}
		}

		if (!found && (type == StatusType.YES || type == StatusType.INCORRECT_VERSION || type == StatusType.UNKNOWN_FORMAT))
		{
			Authid authid = new Authid();
			authid.id = subsystem.getSQLID();
			authid.status = type;
			result.add(authid);
		}
		subsystem.setAuthIDs(result);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Applies the subsystem's current state to every z/OS widget inside syncExec, so both the
	 * refresh thread and UI code can call it; from the UI thread, syncExec runs the runnable at
	 * once. With BASIC bound it fills the tables, explain, authids and components. Without BASIC,
	 * the table and explain rows show unknown and the authid table is emptied.
	 */
	public void updateZOSView() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, "updateSubsystemView()");

		if (!PlatformUI.getWorkbench().getDisplay().isDisposed()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						showProgressBar(DBCResource
								.getText("PROGRESS_REFRESH_SUBSYSTEM_STATUS"));
						// Re-enables the z/OS toolbar and tabs before the status values are
						// applied.
						updateWidget4ZOS(true);
						statusTSText.setText(timestamp);

						setPkgStatus(database.getPkgStatus());

						// With BASIC bound, the authid list is passed to the viewer as an array,
						// because AuthidContentProvider accepts only Authid arrays.
						if (database.isPkgBound("BASIC")) {
							reportButton.setEnabled(true);
							setTableStatus(database.getQTTableStatus());
							setExplainStatus(database.getExplainStatus());
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							List authids = database.getAuthIDs();
							viewer.setInput(authids
									.toArray(new Authid[authids.size()]));
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();
						}
						else {
							reportButton.setEnabled(false);
							setTableStatus(StatusType.UNKNOWN);
							setExplainStatus(StatusType.UNKNOWN);
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							database.getAuthIDs();
							viewer.setInput(new ArrayList());
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();
						}
					}
					catch (Exception e) {
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.exceptionTraceOnly(e, CLASSNAME,
											"updateSubsystemView()",
											e.getMessage());
					}
					finally {
						stopProgressBar();
					}
				}
			});

		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil
					.simpleExit(CLASSNAME, "updateSubsystemView()");
	}

	/**
	 * When the SQLID differs from the explain SQLID, the status comes from the SQLID's entry in
	 * the authid list, not from the argument. The match is exact, the last match wins, and no
	 * match gives UNKNOWN. For example, SQLID A, explain SQLID B and an entry (A, PARTIAL) shows
	 * unknown, because PARTIAL has no branch here.
	 */
	public void setExplainStatus(StatusType type) {
		if (!database.getSQLID().equals(database.getExplainSQLID())) {
			// get the status for the db.getSQLID()
			StatusType tempStatus = StatusType.UNKNOWN;

			for (int i = 0; i < database.getAuthIDs().size(); i++) {
				Authid tempID = (Authid) database.getAuthIDs().get(i);
				if (tempID.id.equals(database.getSQLID())) {
					tempStatus = tempID.status;
				}
			}

			if (tempStatus == StatusType.YES) {

				explainEnabledImage.setImage(ImageEntry
						.createImage("connected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableEnabled);
			} else if (tempStatus == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("disconnected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableNotEnabled);
			} else if (tempStatus == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("incorrect_version.gif"));
				explainEnabledLabel.setText(tableIncorrect);
			} else if (tempStatus == StatusType.UNKNOWN_FORMAT)
			{
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}

		} else {

			if (type == StatusType.YES) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("connected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableEnabled);
			} else if (type == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("disconnected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableNotEnabled);
			} else if (type == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("incorrect_version.gif"));
				explainEnabledLabel.setText(tableIncorrect);
			} else if (type == StatusType.UNKNOWN_FORMAT)
			{
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}
		}
	}

	//Set package status
	public void setPkgStatus(StatusType status){
		// Connected: YES enables only free, NO enables only bind, and any other status enables
		// both and adds a bind tooltip. Disconnected: both are disabled.
		if(pkgButton != null){
			if(database != null && database.isConnected()){
				pkgButton.setEnabled(!database.isTutorial());
				if (status == StatusType.YES) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(false);
					freePkgButton.setEnabled(true);
				}
				else if (status == StatusType.NO){
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(false);
				}
				else{//in case of other status, both buttons enabled
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText(DBCConstants.CONFIGURETAB_Bind_tooltip);
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(true);
				}
			}
			else {
				pkgButton.setEnabled(false);
				freePkgButton.setEnabled(false);
			}
		}

		// PARTIAL shows the partial image. Any status other than YES, NO or PARTIAL, null
		// included, shows unknown.
		if (status == StatusType.YES) {
			pkgImage.setImage(ImageEntry.createImage("connected.gif"));
			pkgStatusLabel.setText(packageBound+ "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
		}
		else if (status == StatusType.NO){
			pkgImage.setImage(ImageEntry.createImage("disconnected.gif"));
			pkgStatusLabel.setText(packageNotBound+"\n"+DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
		else if (status == StatusType.PARTIAL) {
			pkgImage.setImage(ImageEntry.createImage("partial.gif"));
			pkgStatusLabel.setText(packagePartiallyBound+"\n"+ DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
		else{
			pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
			pkgStatusLabel.setText(unknownState+"\n"+DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
	}

	//Set table status
	public void setTableStatus(StatusType status){
		// The buttons can be used only when connected with a package status other than NO and
		// UNKNOWN. Then YES enables drop, NO enables create, INCORRECT_VERSION turns create into a
		// migrate button, UNKNOWN_FORMAT enables drop, UNKNOWN enables neither, and any other
		// status enables both.
		if(createTableButton != null){
			// make sure pkgStatus is not NO or UNKNOWN
			if(	database != null && database.isConnected() && database.getPkgStatus() != StatusType.NO  && database.getPkgStatus() != StatusType.UNKNOWN){
				createTableButton.setEnabled(!database.isTutorial());
				if (status == StatusType.YES) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
				else if (status == StatusType.NO){
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} 
				else if (status == StatusType.INCORRECT_VERSION){
					// The button text switches to migrate here, and every other state sets it back
					// to create, because the same button serves both actions in hookListener.
					createTableButton.setText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON);
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				}
				else if (status == StatusType.UNKNOWN_FORMAT){
					createTableButton.setEnabled(false);
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
				else if (status == StatusType.UNKNOWN){
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				}
				else {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
			}
			else{
				createTableButton.setEnabled(false);
				dropTableButton.setEnabled(false);
			}
		}

		if (status == StatusType.YES) {
			qtTableImage.setImage(ImageEntry.createImage("connected.gif"));
			qtTableStatusLabel.setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
		}
		else if (status == StatusType.NO){
			qtTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			qtTableStatusLabel.setText(tableNotEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));

		}
		else if (status == StatusType.PARTIAL){
			qtTableImage.setImage(ImageEntry.createImage("partial.gif"));
			qtTableStatusLabel.setText(tablePartiallyEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}
		else if (status == StatusType.INCORRECT_VERSION){
			qtTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			qtTableStatusLabel.setText(tableIncorrect+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_MIGRATE"));
		}
		else if (status == StatusType.UNKNOWN_FORMAT){
			qtTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			qtTableStatusLabel.setText(tableUnknownFormat+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
		}
		else{
			qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
			qtTableStatusLabel.setText(unknownState+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}
	}

	private void setUserToolItemStatus(){
		// User management needs a non-tutorial subsystem whose package status is neither NO nor
		// UNKNOWN.
		userToolItem.setEnabled(false);
		if (database != null){
			// make sure pkgStatus is not NO or UNKNOWN
			userToolItem.setEnabled(!database.isTutorial() && database.getPkgStatus() != StatusType.NO && database.getPkgStatus() != StatusType.UNKNOWN);
		}
	}

	//Display configuration wizard according to what to do
	private void showSubsystemWizard(int type)
	{
		// entry trace
		final String METHOD_NAME = "showSubsystemWizard( int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		showSubsystemWizard(database, type);

		// exit trace
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * For type 7, the selected authid's id is passed only when its status is PARTIAL, and an empty
	 * string otherwise. The wizard opens on the shell of the parent stored by createDialogArea,
	 * and OK redraws the z/OS view.
	 */
	public void showSubsystemWizard(Subsystem ssys, int type){
		// entry trace
		final String METHOD_NAME = "showSubsystemWizard( Subsystem subsystem, int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		ConfigWizard configWizard = null;
		if(type==7){
			Authid authid = null;
			if(viewer.getTable().getSelectionCount() > 0){
				authid = (Authid)(viewer.getTable().getItem(viewer.getTable().getSelectionIndex())).getData();
			}
			configWizard = new ConfigWizard(ssys,Subsystem.getDblicense(),type,true, authid != null && authid.status==StatusType.PARTIAL ? authid.id : "");
		}
		else
			configWizard = new ConfigWizard(ssys,Subsystem.getDblicense(),type,true,"");

		DBCWizardDialog configDialog = new DBCWizardDialog(parent.getShell(),configWizard);
		if(configDialog.open() == Window.OK){
			updateZOSView();
		}

		// exit trace
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Attaches the LUW create listeners and resets the state they use: userEnabled starts as the
	 * connecting user id, coninfo is kept for procedure lookups, and spStatus is cleared. It must
	 * run after createExpIAControl has built expLUWBtn and, when iaEnabled, iaSpBtn.
	 */
	private void createListenersforLUW() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "createListenersforLUW()");

		String userid = database.getUserid();

		partialEnabled = false;
		isCreated = false;
		userEnabled = userid;
		coninfo = database.getConinfo();

		expLUWBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				SelectTableSpaceDialog tsDialog = new SelectTableSpaceDialog(DBCUIUtil.getShell(), database.getConnection(), "EXPLAIN");
				TS ts = new TS();
				tsDialog.setTS(ts);
				if (tsDialog.open() == org.eclipse.jface.window.Window.OK) {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));

					// A chosen tablespace is wrapped in double quotes, so TS1 becomes "TS1", which
					// SQL treats as a delimited identifier. Null stays null and leaves the choice
					// to the table manager.
					if (ts.tablespace != null) {
						enableExplain("\"" + ts.tablespace + "\"", ts.useSP);
					} else {
						enableExplain(ts.tablespace, ts.useSP);
					}
					// Runs after the synchronous enableExplain. When isCreated is true, it shows
					// enabled and checks which advisor procedure exists. When it is false, it
					// shows partial or not enabled. refreshLUW then reads everything again.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (isCreated) {
								MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION);
								box.setMessage(DBCConstants.SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE);
								expLUWStatusLabel.setText(userEnabled + (userEnabled.length() > 0 ? " " : "") + tableEnabled + "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));					
								expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
								expLUWBtn.setEnabled(false);
								expLUWDropBtn.setEnabled(false);
								if (iaEnabled) {
									
									// Without the built-in advisor, CALLDB2ADVIS in either schema
									// marks the advisor row enabled. With the built-in advisor,
									// DESIGN_ADVISOR is checked instead.
									if(useBuiltinDB2advis == false && (StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS") || StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS"))){
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));	
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
										iaSPDropBtn.setEnabled(true);
									} 	else if(useBuiltinDB2advis == true && StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR")) {
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));	
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								}
							} else {
								expLUWBtn.setEnabled(true);
								if (explainExists == LUWTableManager.PARTIAL_MISSING) {							
									expLUWStatusLabel.setText(tablePartiallyEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
									expLUWDropBtn.setEnabled(true);
								} else {
									expLUWStatusLabel.setText(tableNotEnabled);
									expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
									expLUWDropBtn.setEnabled(true);
								}							
							}
							refreshLUW(page);
						}
					});
					stopProgressBar();
				}
			}
		});

		if (iaEnabled) {
			// The advisor create handler calls enableIA synchronously, then shows the result from
			// spStatus, useBuiltinDB2advis and iaVersion before refreshLUW reads it all again.
			// iaVersion here is the value enableIA read after creating CALLDB2ADVIS.
			iaSpBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_IASP"));
					enableIA();
					if (iaEnabled) {
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (spStatus && !useBuiltinDB2advis) {
									if (iaVersion != null){
										// installed IA stored procedure version as "major.minor"
										String version = (new Integer(iaVersion[0])).toString()+"."+(new Integer(iaVersion[1])).toString();
										if (!version.equalsIgnoreCase("2.1")){									
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n" +
													DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[] {"2.1"}));											
											iaSpBtn.setEnabled(true);
											iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));
											iaSPDropBtn.setEnabled(true);																								
										} else if (version.equalsIgnoreCase("2.1")){
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1.2 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
											iaSpStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED_VERSION", 
											new String[] {userEnabled, " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n"}) + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));	
											iaSpBtn.setEnabled(false);
											iaSPDropBtn.setEnabled(true);																				
										} else {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n" +
													DBCResource.getMessage("CONFIG_DIALOG_QT_SP_INVALID_FORMAT", new String[] {iaSPSchema}));											
											iaSpBtn.setEnabled(false);
											iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));
											iaSPDropBtn.setEnabled(true);																	
										}

									} else {
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "LUW IA SP version not found, so setting to enabled without version");
										}
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + 
												"(" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_VERSION_UNKNOWN") + ")" + "\n" +
												DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
										iaSPDropBtn.setEnabled(true);										
									}
								} else if (useBuiltinDB2advis && spStatus) {
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP server side DESIGN ADVISOR stored procedure found. Setting the display");
									}
									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCResource.getText("STATUS_ENABLED_BUILDINSP"));
									iaSpBtn.setEnabled(false);
								} else if (useBuiltinDB2advis) {
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASPv975_REQUIRED"));
									iaSpBtn.setEnabled(false);
								} else {								
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
									iaSPDropBtn.setEnabled(false);
								}
								refreshLUW(page);
							}
						});
					}
					stopProgressBar();
				}
			});
		}

		// spStatus starts as false for each new set of listeners, until enableIA runs.
		spStatus = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "createListenersforLUW()");

	}

	/**
	 * Resolves a message id with its tokens to text. If the lookup fails, it returns an empty
	 * string after tracing.
	 */
	public static String getOSCMessage(String id, String[] tokens) {
		String methodName = "getOSCMessage";
		String className = ShowConfigStatusDialog.class.getName();

		DBCFGMessage message = new DBCFGMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, methodName, "Failed to load message for " + id);
		}
		return msg;
	}

	/**
	 * Maps the connection's authority to dbLicense. For this product with a base or expired
	 * authority, the license is checked again on the server and the authority read again. Failures
	 * of that second check are only traced, and the first authority is kept.
	 */
	public void getQTLicense() {
		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(database.getConinfo());
		try {
			if (DSOEConstants.isOQTProduct && (authority == DatabaseAuthority.OE_BASE || authority == DatabaseAuthority.OE_EXPIRED)) {
				LicenseManager.forceCheckLicense(database.getConnection());
				authority = DatabaseAuthority.getAuthority(database.getConinfo());
			}
				
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
			    Tracer.trace(0, CLASSNAME, "getQTLicense()", "Failed to check the current license value" + e.getMessage());
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
			    Tracer.trace(0, CLASSNAME, "getQTLicense()", "Failed to check the current license value" + e.getMessage());
		}
		// Authorities are compared by reference with the DatabaseAuthority constants: OE_WORKLOAD
		// gives QWT and OE_TRIAL gives TRIAL, and anything unmatched takes a resource text.
		if (authority == DatabaseAuthority.OE_BASE)
			dbLicense = "QT_BASIC";
		else if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
			dbLicense = "QT";
		else if (authority == DatabaseAuthority.OE_WORKLOAD)
			dbLicense = "QWT";
		else if (authority == DatabaseAuthority.OE_TRIAL)
			dbLicense = "TRIAL";
		else if (authority == DatabaseAuthority.OE_EXPIRED)
			dbLicense = "EXPIRED";
		else
			dbLicense = DBCResource.getText("262"); //$NON-NLS-1$
	}

	/**
	 * Sets the license label, the visibility of the upsell link and the help context suffix for
	 * the current dbLicense. An osVersion of LUW in any case selects the LUW texts, and any other
	 * value selects z/OS. An empty dbLicense leaves everything unchanged, and outside this product
	 * a fixed label is shown.
	 */
	public void setLicenseText(String osVersion) {
		if(DSOEConstants.isOQTProduct){
			if(!dbLicense.equalsIgnoreCase("")){
				if(dbLicense.equals("QT_BASIC")){
					if(!osVersion.equalsIgnoreCase("LUW")){
						helpContextID="cnf_adv_nolic_db2zos";
					}else{
						helpContextID="cnf_adv_nolic_db2luw";
					}
					licenseLabel.setText(DBCResource.getText("CONFIG_NO_LICENSE_LABEL"));
					if(licenseImage!=null){
						licenseImage.setVisible(true);
					}
				} else if (dbLicense.equals(ProductType.QT.name())) {
					if (!osVersion.equalsIgnoreCase("LUW")) {
						licenseLabel.setText(DBCResource.getText("CONFIG_ZOS"));
						if(licenseImage!=null){
							licenseImage.setVisible(true);
						}
						helpContextID="cnf_adv_oqt_db2luw";
					} else {
						licenseLabel.setText(DBCResource.getText("CONFIG_LUW"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqt_db2zos";
					}
					
				} else if (dbLicense.equals(ProductType.QWT.name())) {
					if (!osVersion.equalsIgnoreCase("LUW")) {
						licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QWT_LICENSE_LABEL"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqwt_db2zos";
					} else {
						licenseLabel.setText(DBCResource.getText("CONFIG_LUW_QWT_LICENSE_LABEL"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqwt_db2luw";
					}
				} else if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
					// Trial and expired texts include the expiry date returned by the license
					// check.
					ProductLicense pl = null;
					try {
						pl = LicenseManager.checkLicense(database.getConnection());
					} catch (OSCSQLException e) {
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
						}
					} catch (ConnectionFailException e) {
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
						}
					}
					Date expireDate = (Date) pl.getInfo();					
					if (!osVersion.equalsIgnoreCase("LUW")) {
						if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
							if (dbLicense.equals(ProductType.TRIAL.name())) {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRING_LABEL", new String[]{expireDate.toString()}));
							} else {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRED_LABEL", new String[]{expireDate.toString()})); 
							}
						}
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
					} else {
						if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
							if (dbLicense.equals(ProductType.TRIAL.name())) {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_LABEL", new String[]{expireDate.toString()}));
							} else {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_LABEL", new String[]{expireDate.toString()}));
							}
						}
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
					}
				}

				licenseLabel.setForeground(ColorConstants.blue);
			}
		}else{
			licenseLabel.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));
		}
		

	}

	private void updateAuthEdit() {
		// Runs in syncExec, so it can be called from any thread. The toolbar items need a
		// connection with package status YES or PARTIAL and are disabled on tutorial connections.
		// Disable follows the table selection, and repair also needs the selected authid to be
		// INCORRECT_VERSION or PARTIAL.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// enable the buttons
				if (database != null
                    && database.isConnected()
						&& (database.getPkgStatus() == StatusType.YES || database
								.getPkgStatus() == StatusType.PARTIAL)) {

					enableExplainUser.setEnabled(!database.isTutorial());
					createAliasToolbarIcon.setEnabled(!database.isTutorial());
					manageExplainUserIcon.setEnabled(!database.isTutorial());
					showAll.setEnabled(!database.isTutorial());
					boolean b = (viewer.getTable().getSelectionCount() > 0);
					authidDisable.setEnabled(b);
					if (b) {
						// get the selected object
						Authid authid = (Authid) viewer
								.getTable()
								.getItem(viewer.getTable().getSelectionIndex())
								.getData();

						authidRepair
								.setEnabled((authid.status == StatusType.INCORRECT_VERSION) || (authid.status == StatusType.PARTIAL));
					} else {
						authidRepair.setEnabled(false);
					}

				} else {
					enableExplainUser.setEnabled(false);
					createAliasToolbarIcon.setEnabled(false);
					manageExplainUserIcon.setEnabled(false);
					showAll.setEnabled(false);
					authidDisable.setEnabled(false);
					authidRepair.setEnabled(false);
				}
			}
		});
	}

	/*
	 * Create the frame for Authid status
	 */
	private void createAuthidFrame(Composite parent) {

		// Builds the SQLID status line and, below it, the authid table with its repair and disable
		// buttons. updateZOSView sets the rows as an Authid array.
		Composite authidStatusComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		authidStatusComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;

		authidStatusComposite.setLayout(layout);

		Label label = new Label(authidStatusComposite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_LABEL);

		explainEnabledImage = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));

		explainEnabledLabel = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		explainEnabledLabel.setText(unknownState);

		// the area to show authids
		Composite authidComposite = new Composite(parent, SWT.NONE);
		GridData data1 = new GridData(GridData.FILL_BOTH);
		data1.horizontalAlignment = SWT.FILL;

		data1.verticalAlignment = SWT.FILL;
		data1.grabExcessHorizontalSpace = false;
		data1.grabExcessVerticalSpace = true;
		authidComposite.setLayoutData(data1);
		layout = new GridLayout();
		layout.numColumns = 2;
		authidComposite.setLayout(layout);

		viewer = new TableViewer(authidComposite, SWT.SINGLE
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		final Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		data = new GridData(GridData.FILL_VERTICAL);
		// The height hint fits about ten rows.
		data.heightHint = table.getItemHeight() * 10;
		data.grabExcessVerticalSpace = true;
		data.widthHint = highContrast ? 700 : 450;
		data.horizontalSpan = 1;

		table.setLayoutData(data);
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_AUTHID);
		column.setWidth(highContrast ? 450 : 300);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS);
		column.setWidth(highContrast ? 350 : 150);

		// Setup the table viewer
		viewer.setLabelProvider(new AuthidLabelProvider());
		// The content provider accepts only Authid arrays, and the sorter orders the rows by id
		// without regard to case.
		viewer.setContentProvider(new AuthidContentProvider());
		viewer.setSorter(new AuthidViewerSorter());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateAuthEdit();
			}
		});

		// create composite action buttons for auth id table
		Composite buttons = new Composite(authidComposite, SWT.NULL);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		buttons.setLayoutData(data);

		// add the repair button
		authidRepair = DBCUIUtil.createButton(buttons,
				DBCConstants.SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN,
				DBCConstants.SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN_TOOLTIP);
		authidRepair.setEnabled(false);
		// Repair opens the wizard with type 7 for PARTIAL and the migration options dialog for
		// INCORRECT_VERSION. updateAuthEdit enables the button only for those states with a row
		// selected.
		authidRepair.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Authid authid = (Authid) viewer
						.getTable()
						.getItem(viewer.getTable().getSelectionIndex())
						.getData();

				if (authid.status == StatusType.PARTIAL) {
					showSubsystemWizard(7);
				} else if (authid.status == StatusType.INCORRECT_VERSION) {
					ExplainMigrationDialog dialog = new ExplainMigrationDialog(
							(ShowConfigStatusDialog) page);
					dialog.open();
				}
			}
		});

		// authidDisable button
		authidDisable = DBCUIUtil.createButton(buttons,
				DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN,
				DBCConstants.STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP);
		authidDisable
				.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_INFO_Disable_tooltip);
		authidDisable.setEnabled(false);
		authidDisable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				disableAuthid(viewer, database, page
						.getShell());
			}
		});

		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			// use the background of the parent's parent
			children[i].setBackground(parent.getParent().getBackground());
		}

	}

	/*
	 * Authid status table label provider
	 */
	private class AuthidLabelProvider extends LabelProvider
			implements
				ITableLabelProvider {
		/**
		 * The first column shows the id with a status icon, the second the status text. NO and
		 * UNKNOWN get neither an icon nor text, because null is returned.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0) {
				if (element instanceof Authid) {
					Authid step = (Authid) element;
					if (step.status == StatusType.YES)
						return ImageEntry.createImage("Correct.gif");
					else if (step.status == StatusType.UNKNOWN_FORMAT)
						return ImageEntry.createImage("unknown_format.gif");
					else if (step.status == StatusType.INCORRECT_VERSION)
						return ImageEntry.createImage("incorrect_version.gif");
					else if (step.status == StatusType.PARTIAL)
						return ImageEntry.createImage("warning.gif");
				}
			}
			return null;
		};

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Authid) {
				Authid step = (Authid) element;
				if (columnIndex == 0)
					return step.id;
				else if (columnIndex == 1) {
					if (step.status == StatusType.YES)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT;
					else if (step.status == StatusType.UNKNOWN_FORMAT)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
					else if (step.status == StatusType.INCORRECT_VERSION)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION;
					else if (step.status == StatusType.PARTIAL)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_PARTIAL;

				}
			}
			return null;
		};
	}

	/*
	 * Authid status table content provider
	 */
	private class AuthidContentProvider implements IStructuredContentProvider {
		/**
		 * Only an Authid array produces rows. Any other input, such as the empty ArrayList that
		 * updateZOSView sets when BASIC is missing, shows no rows.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Authid[])
				return (Authid[]) element;

			return new Object[0];
		}
		public void dispose() {
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/*
	 * Authid status table viewer sorter
	 */
	private class AuthidViewerSorter extends ViewerSorter {
		/**
		 * Orders by id without regard to case, so abc comes before ABD. Pairs that are not both
		 * Authid compare as equal.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e2 instanceof Authid && e1 instanceof Authid) {
				Authid s1 = (Authid) e1;
				Authid s2 = (Authid) e2;
				return s1.id.compareToIgnoreCase(s2.id);
			}
			return 0;
		}
	}

	/**
	 * Asks for the filter used to list authids: an operator, one of =, IN, NOT IN or LIKE, and a
	 * value. okPressed copies both into public fields, because the widgets are disposed once the
	 * dialog closes.
	 */
	class AuthIDDialog extends Dialog {
		private String title;

		private Composite parent;

		private Text inputText;

		private Combo conditionCombo;
		
		public String inputTextValue;

		public String conditionComboValue;
		
		
		/**
		 * The range argument becomes the shell title.
		 */
		AuthIDDialog(Composite parent, String range){
			super(parent.getShell());
			this.parent = parent;
			this.title = range;
		}
		
		  @Override
		  protected void setShellStyle(int newShellStyle)
		    {
		      // Set the shell style to be resizable and maximizable.
		      super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
		    }
		
		@Override
		protected void configureShell(Shell shell)
		{
		    shell.setText(title);
		    super.configureShell(shell);
		    shell.setSize(400, 250);
		    DBCUIUtil.centerShell(shell, shell.getParent());
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// button to retrieve authid

			createButton(
					parent,
					IDialogConstants.OK_ID,
					DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN"),
					true);

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		

		}

		@Override
		protected void okPressed() {
			// Both values are read before super.okPressed, which closes the dialog and disposes
			// the widgets.
			inputTextValue = inputText.getText();
			conditionComboValue = conditionCombo.getText();
			super.okPressed();
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);

			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 15;
			layout.horizontalSpacing = 10;
			layout.marginWidth = 30;
			layout.marginHeight = 30;
			layout.numColumns = 3;
			composite.setLayout(layout);

			Label lb = new Label(composite,
					SWT.WRAP);
			lb.setText(DBCResource
							.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_LABLE"));

			GridData data = new GridData(
					GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 3;
			data.widthHint = 250;
			lb.setLayoutData(data);
			
			Label auID = new Label(composite,
					SWT.WRAP);
			auID.setText(DBCResource
							.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_LABLE1"));
			
			conditionCombo = new Combo(composite, SWT.READ_ONLY);
			// The equals operator is selected first.
			conditionCombo.setItems(new String[]{"=", "IN", "NOT IN", "LIKE"});
			conditionCombo.select(0);
			
			inputText = DBCUIUtil.createText(composite);
			data = new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING);
			data.horizontalAlignment = SWT.FILL;
			inputText.setLayoutData(data);
			inputText.setFocus();
			applyDialogFont(composite);

			return composite;
		}
	}

	/**
	 * retrieve IDs from the DB
	 */
	public void retrieveIds() {
		// Opens the filter dialog. An empty value asks for confirmation before listing all
		// authids. The listing then runs on RetrieveIDsThread.
		AuthIDDialog dialog = new AuthIDDialog(getShell(),
				DBCResource
						.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE"));
		// open returns Window.OK, which has the same value as IDialogConstants.OK_ID.
		if (dialog.open() == IDialogConstants.OK_ID) {
			boolean isToRetrieve = false;
			String inputTextStr = dialog.inputTextValue;
			if (inputTextStr == null || inputTextStr.trim().length() == 0) {
				isToRetrieve = MessageDialog
						.openConfirm(
								this.getShell(),
								DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE,
								DBCResource
										.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_CONFIRM"));
			} else
				isToRetrieve = true;

			if (isToRetrieve) {
				Properties filterConditions = new Properties();
				// Filter entries are added only for a non-empty value; an empty Properties means
				// no filter.
				if (inputTextStr != null && inputTextStr.length() > 0) {
					filterConditions.put("OPERATOR", dialog.conditionComboValue);
					filterConditions.put("VALUE", DSOECommonUtil
							.getProcessedValue(inputTextStr));
				}
				RetrieveIDsThread thread = new RetrieveIDsThread(
						filterConditions);
				thread.start();
			}
		}
	}

	/**
	 * Lists the authids that have explain tables and, on servers past V8 compatibility mode,
	 * statement cache tables, then merges both listings into one Authid status each.
	 */
	private class RetrieveIDsThread extends DBCFGUserThread {
		private Properties filterConditions;

		/**
		 * 
		 * @param filterConditions
		 */
		RetrieveIDsThread(Properties filterConditions) {
			this.filterConditions = filterConditions;
		}

		/** 
		 * 
		 */
		public void run() {

			try {

				showProgressBar(DBCResource
						.getText("CONFIG_DIALOG_ZOS_RETRIEVING_USERS_AUTHIDS"));

				// Caching is switched off so the listing reads current catalog state; the previous
				// setting is restored once both lists are fetched, or the listing is cancelled or
				// fails.
				boolean old = TableManager.isCacheEnabled();
				TableManager.setCacheEnabled(false);

				HashMap expMap;
				boolean b;
				HashMap cacheMap = new HashMap();
				try {
					if (isCanceled())
						return;

					expMap = ExplainTableManager.listAvailableAuthIDs(
							database.getConnection(), filterConditions);

					// b is true below version 8, or at version 8 in compatibility mode. Then the
					// statement cache listing is skipped and only the explain codes decide each
					// status.
					b = database.getVersion() < 8
							|| (database.getVersion() == 8 && database.isCmMode());

					if (!b) {
						cacheMap = StatementCacheTableManager.listAvailableAuthIDs(
								database.getConnection(), filterConditions);
					}
				} finally {
					TableManager.setCacheEnabled(old);
				}

				if (isCanceled())
					return;

				List authids = new ArrayList();

				// The loop walks the explain listing's ids, so ids found only in the cache listing
				// are not added.
				Iterator iter = expMap.keySet().iterator();
				while (iter.hasNext()) {
					String id = (String) iter.next();

					// Explain code 1 maps to YES, 2 to INCORRECT_VERSION, and any other code to
					// UNKNOWN_FORMAT.
					if (b) {
						Authid authid = new Authid();
						authid.id = id;
						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.YES;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (cacheMap != null && cacheMap.containsKey(id)) {
						// With both codes: (1, 1) gives YES; any other pair made only of 1s and 2s
						// gives INCORRECT_VERSION; a 4 together with 1, 2 or 4 gives PARTIAL;
						// everything else gives UNKNOWN_FORMAT. For example, (1, 4) is PARTIAL and
						// (2, 3) is UNKNOWN_FORMAT.
						Authid authid = new Authid();
						authid.id = id;

						int ret1 = ((Integer) expMap.get(id)).intValue();
						int ret2 = ((Integer) cacheMap.get(id)).intValue();
						if (ret1 == 1 && ret2 == 1) {
							authid.status = StatusType.YES;
						} else if (ret1 == 1 && ret2 == 2
								|| ret1 == 2 && ret2 == 1
								|| ret1 == 2 && ret2 == 2) {
							authid.status = StatusType.INCORRECT_VERSION;

						} else if (ret1 == 4 && ret2 == 4
								|| ret1 == 4 && ret2 == 1
								|| ret1 == 4 && ret2 == 2
								|| ret1 == 1 && ret2 == 4
								|| ret1 == 2 && ret2 == 4) {
							authid.status = StatusType.PARTIAL;

						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (cacheMap == null) {
						// With a null cache listing, code 4 also maps to PARTIAL.
						Authid authid = new Authid();
						authid.id = id;
						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.YES;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else if (ret == 4) {
							authid.status = StatusType.PARTIAL;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (!cacheMap.containsKey(id)) {

						// An id with explain tables but no cache tables: codes 1 and 4 give
						// PARTIAL, 2 gives INCORRECT_VERSION, and others give UNKNOWN_FORMAT.
						Authid authid = new Authid();
						authid.id = id;

						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.PARTIAL;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else if (ret == 4) {
							authid.status = StatusType.PARTIAL;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					}

					if (isCanceled()) {
						return;
					}
				}

				// The new list replaces the subsystem's, the SQLID entry is brought in line, and
				// the view is redrawn on the UI thread.
				database.setAuthIDs(authids);

				synExplainStatus();

				//update the UI view
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateZOSView();
					}
				});

				if (isCanceled())
					return;

			} catch (TableManagerException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil
							.exceptionLogTrace(
									e,
									"ShowConfigStatusDialog",
									"RetrieveIDsThread.run()",
									"Failed to Retrieve Explain IDs when Show All was clicked.");
				}
				DBCFGMessageDialog
						.showErrorDialog(
								e,
								DBCConstants.DBSTATUS_MENU_ITEM);
			} finally {
				stopProgressBar();
			}
		}
	}

	/**
	 * synchronize the explain status
	 */
	protected void synExplainStatus() {
		// Checks the explain tables again with the current cache setting. If the check fails, it
		// is traced and the status already stored is used.
		try {
			SubsystemUtil.checkExplainTableStatus(database,
					TableManager.isCacheEnabled(), new ArrayList(),
					new ArrayList());
		} catch (DSOEException e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(),
					"run", "");
		} catch (Exception e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(),
					"run", "");
		}

		// Applies the same rule to database as synAuthidStatus: remove for NO, update for any
		// other status, and add a missing SQLID for YES, INCORRECT_VERSION or UNKNOWN_FORMAT.
		StatusType type = database.getExplainStatus();

		List result = database.getAuthIDs();

		boolean found = false;
		for (int i = 0; i < result.size(); i++) {
			Authid authid = (Authid) result.get(i);
			if (authid.id.equalsIgnoreCase(database.getSQLID())) {
				found = true;
				if (type == StatusType.NO) {
					result.remove(i);
				} else
					authid.status = type;
				break;
			}
		}

		if (!found) {
			if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
					|| type == StatusType.UNKNOWN_FORMAT) {
				Authid authid = new Authid();
				authid.id = database.getSQLID();
				authid.status = type;
				result.add(authid);
			}
		}

		database.setAuthIDs(result);
	}

	/**
	 * Formats with the default locale's LONG date and LONG time styles. The result is shown in the
	 * header and used in report file names after saveHtml and saveDDLs strip dashes, colons and
	 * spaces.
	 */
	public static String formatDateISO(Date date)
	{
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		String startTime = dateFormat.format(date);
		return startTime;
	}

    /**
     * disable the selected authid
     * @param viewer table viewer used in the dialog
     * @param subsystem the selected sbsystem
     * @param shell the parent shell
     */
	public void disableAuthid(TableViewer viewer, Subsystem subsystem,
			Shell shell) {
		// Nothing happens without a selection.
		Table table = viewer.getTable();

		int index = table.getSelectionIndex();
		if (index == -1)
			return;

		Authid aid = (Authid) table.getItem(index).getData();

		String authid = aid.id;

		// If the message lookup fails, the confirmation shows an empty message.
		DBCFGMessage message = new DBCFGMessage(
				"99010126",
				new String[] { authid });
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil
						.exceptionLogTrace(
								ex,
								SubsystemInfoPart.class.getName(),
								"disableAuthid",
								"Failed to load message for 99010126");
			}
		}
		boolean b = MessageDialog
				.openConfirm(
						shell,
						DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE,
						msg);

		// The z/OS widgets are disabled before the thread starts. updateZOSView enables them again
		// on success, and the thread's catch does so on failure.
		if (b) {
			updateWidget4ZOS(false);
			DBCFGUserThread thread = new DisableExplainThread(subsystem, aid,
					this);
			thread.start();
		}

	}

	/**
	 * Disables the explain tables for one qualifier and, past V8 compatibility mode, its statement
	 * cache tables, then removes the authid from the list and redraws the view.
	 */
	private class DisableExplainThread extends DBCFGUserThread {

		private final String class_name = DisableExplainThread.class.getName();

		private Subsystem subsystem;
		private Authid authid;
		private String qualifier;
		private ShowConfigStatusDialog manageDialog;

		/** 
		 * @param sub
		 * @param authid
		 * @param dialog2
		 */
		public DisableExplainThread(Subsystem sub, Authid authid,
				ShowConfigStatusDialog dialog2) {
			this.subsystem = sub;
			this.authid = authid;
			this.qualifier = authid.id;
			this.manageDialog = dialog2;
		}

		/** 
		 * 
		 */
		public void run() {
			try {
				showProgressBar(DBCResource
						.getText("CONFIG_DIALOG_ZOS_DISABLE_EXP_IDS"));

				//update all the authid id lists
				ExplainTableManager.disable(subsystem.getConnection(), qualifier);

				// The same version rule as in RetrieveIDsThread, reversed: cache tables exist from
				// version 8 on, except in version 8 compatibility mode.
				if (subsystem.getVersion() >= 8
						&& !(subsystem.getVersion() == 8 && subsystem
								.isCmMode()))
					StatementCacheTableManager.disable(subsystem.getConnection(), qualifier);

				// The Authid object taken from the table row is removed from the subsystem's list
				// before the SQLID entry is brought in line again.
				List list = subsystem.getAuthIDs();
				list.remove(authid);
				subsystem.setAuthIDs(list);

				synExplainStatus();

				//update the UI view
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateZOSView();
					}
				});

				stopProgressBar();
			} catch (TableManagerException e) {
				// On failure the bar is stopped and the widgets disabled before the thread started
				// are enabled again before the error dialog is shown, so the dialog is not left
				// blocked.
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateWidget4ZOS(true);
					}
				});
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, class_name, "run",
							"Failed to disable EXPLAIN.");
				}
				DBCFGMessageDialog
						.showErrorDialog(
								e,
								DBCConstants.DBSTATUS_MENU_ITEM);
			}
		}
	}

	/**
	 * show the progress bar with the indicate message
	 * 
	 * @param name
	 *            the status message
	 */
	protected void showProgressBar(final String name) {
		// Shows the bar and message on the UI thread and waits with syncExec. content is laid out
		// again so the row appears. Called from the UI thread, it runs at once.
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar",
					"Show progress bar: " + name);
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {
				setWizardButtonEnabled(false);

				bar.setVisible(true);
				indicatorLabel.setText(name);
				content.layout();
			}
		});
	}

	/**
	 * stop the progress bar
	 */
	protected void stopProgressBar() {

		// Returns at once when the label or bar is already disposed, for example after the dialog
		// closed. Inside the runnable each widget is checked again, because disposal can happen
		// before the runnable runs.
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");
		}
		if (indicatorLabel.isDisposed() || bar.isDisposed())
			return;

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				setWizardButtonEnabled(true);
				if (!indicatorLabel.isDisposed())
					indicatorLabel.setText(""); //$NON-NLS-1$
				if (!bar.isDisposed())
					bar.setVisible(false);
				if (!content.isDisposed())
					content.layout();
			}
		});
	}

	/**
	 * An empty hook that the dialog's progress methods call with false and true; a subclass can
	 * override it.
	 */
	protected void setWizardButtonEnabled(boolean b) {
		// no-op by default

	}

	/**
	 * get the current table viewer used in the dialog
	 * @return the viewer
	 */
	public TableViewer getViewer() {
		return this.viewer;
	}

	/**
	 * browser used to show the configuration
	 */
	class BrowerDialog extends Dialog {

		/**
		 * BrowerDialog shows the generated report in an embedded Browser at the given URL, a file
		 * path, and offers saving the report HTML and its DDL. The first constructor sets no URL.
		 */
		private String title;

		private String html;

		private String tiemstamp;

		private String DDLs;

		/**
		 * connection alias
		 */
		private String connAlias;

		private String URL;

		/**
		 * @param dialog
		 * @param report
		 * @param timestamp
		 */
		BrowerDialog(ShowConfigStatusDialog dialog, String connAlias,
				HTMLReport report, String timestamp) {
			// Report HTML and DDL text are taken from the HTMLReport when the dialog is
			// constructed, so the report must already be built.
			super(dialog.getShell());
			setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			this.html = report.getReport();
			this.DDLs = report.getDDLs();
			this.tiemstamp = timestamp;
			this.connAlias = connAlias;
		}

		/**
		 * @param dialog
		 * @param report
		 * @param timestamp
		 */
		BrowerDialog(ShowConfigStatusDialog dialog, String connAlias, String htmlURL,
				HTMLReport report, String timestamp) {
			super(dialog.getShell());
			setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			this.html = report.getReport();
			this.URL = htmlURL;
			this.DDLs = report.getDDLs();
			this.tiemstamp = timestamp;
			this.connAlias = connAlias;
		}

		/**
		 * Configures the Shell according to the wanted title
		 * 
		 * @param shell
		 *            Shell
		 */
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(title);
			shell.setSize(1024, 768);
		}

		/**
		 * Creates the page contents
		 * 
		 * @param parent
		 *            Composite
		 * @return Control
		 */
		protected Control createDialogArea(Composite parent) {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.entryTraceOnly("BrowerDialog", "createDialogArea", "");
			}
			Composite composite = (Composite) super.createDialogArea(parent);
			GridLayout layout = new GridLayout(1, false);
			composite.setLayout(layout);

			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			data.widthHint = 1024;
			data.heightHint = 768;
			composite.setLayoutData(data);

			Browser browser = new Browser(composite, SWT.NONE);
			browser.setUrl(URL);
			browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitTraceOnly("BrowerDialog", "createDialogArea", "");
			}
			return composite;
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, DBCConstants.SAVE_DDL_BUTTON_ID,
					DBCResource.getText("CONFIG_STATUS_REPORT_SAVE_DDL_LABEL"),
					false);
			createButton(parent, DBCConstants.SAVE_BUTTON_ID,
					DBCResource
							.getText("CONFIG_STATUS_REPORT_SAVE_REPORT_LABEL"),
					false);
			createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.CLOSE_LABEL, true);
			// The save buttons do not close the dialog. Dialog.buttonPressed acts only on OK and
			// CANCEL, so these ids just run their listeners.
			final Button saveButton = getButton(DBCConstants.SAVE_BUTTON_ID);
			saveButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					saveHtml(html);
				}
			});
			final Button saveDDLButton = getButton(DBCConstants.SAVE_DDL_BUTTON_ID);
			saveDDLButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					saveDDLs(html);
				}
			});
		}

		private void saveDDLs(String html) {
			// Suggests a file name from the alias and the timestamp with dashes, colons and spaces
			// removed: alias SAMPLE and a time of 12:30:05 give configuration_report_ddl_SAMPLE_
			// followed by 123005 and the rest of the date. It adds .txt when missing and writes
			// the DDL text as UTF-8. Write errors are ignored.
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			dialog.setFileName("configuration_report_ddl_"
					+ connAlias
					+ "_"
					+ tiemstamp.replace("-", "").replace(":", "").replace(" ",
							""));
			dialog.setFilterExtensions(new String[] { "*.txt" });
			String name = dialog.open();
			if (name != null) {
				if (!name.toLowerCase().endsWith(".txt"))
					name += ".txt";
				File file = new File(name);
				if (!overwriteExistConfirm(file))
					return;
				try {
					FileOutputStream fos = new FileOutputStream(name);
					try {
						fos.write(DDLs.getBytes("UTF-8"));
					} finally {
						fos.close();
					}
				} catch (IOException e) {
					// IGNORE
				}
			}
		}

		/**
		 * Same naming as saveDDLs with the configuration_report_ prefix and an .html extension,
		 * writing the given HTML as UTF-8.
		 */
		private void saveHtml(String htmlToSave) {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			dialog.setFileName("configuration_report_"
					+ connAlias
					+ "_"
					+ tiemstamp.replace("-", "").replace(":", "").replace(" ",
							""));
			dialog.setFilterExtensions(new String[] { "*.html" });
			String name = dialog.open();
			if (name != null) {
				if (!name.toLowerCase().endsWith(".html"))
					name += ".html";
				File file = new File(name);
				if (!overwriteExistConfirm(file))
					return;
				try {
					FileOutputStream fos = new FileOutputStream(name);
					try {
						fos.write(htmlToSave.getBytes("UTF-8"));
					} finally {
						fos.close();
					}
				} catch (IOException e) {
					// IGNORE
				}
			}
		}

		/**
		 * Deletes an existing file, or creates missing parent folders for a new one, and returns
		 * true in every case, so the caller always writes.
		 */
		private boolean overwriteExistConfirm(File file) {
			if (file.exists()) {
				file.delete();
			} else if (!file.isDirectory()) {
				File parent = file.getParentFile();
				if (parent == null) {
				} else {
					file.getParentFile().mkdirs();
				}
			}
			return true;
		}
	}

	/**
	 * Dialog to choose the explain options before migrating an authid.
	 * 
	 */
	class ExplainMigrationDialog extends Dialog  
	{
		/**
		 * Lets the user set two explain log and trace preferences before migrating the selected
		 * authid. OK stores both in the preference store and starts MigrateThread.
		 */
		private String title;

		Button expContButton;

		Button expPrivButton;


		IPreferenceStore store;

		
		ExplainMigrationDialog(ShowConfigStatusDialog dialog) 
		{
			super(dialog.getShell());
			setShellStyle(3314);
			title = DBCConstants.DBSTATUS_MENU_ITEM;
			store = PrefUIPlugin.getDefault().getPreferenceStore();
			
		}

		@Override
		protected void configureShell(Shell shell)  
		{
			super.configureShell(shell);
			shell.setText(title);
		}

		protected void createButtonsForButtonBar(Composite parent) 
		{
			createButton(parent,IDialogConstants.OK_ID,IDialogConstants.OK_LABEL, true);
			createButton(parent,IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL, true);

		}

		@Override
		protected void okPressed()
		{
			// The preferences are saved first. The dialog then stays open without migrating when
			// nothing is selected or the selection is not INCORRECT_VERSION.
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			store.setValue("LOGTRACE_EXPLAIN_CONTENT",
					expContButton.getSelection());
			store.setValue("LOGTRACE_EXPLAIN_PRIVILEGE", 
					expPrivButton.getSelection());
           //trigger migrate
			Table table = ((ShowConfigStatusDialog)page).getViewer().getTable();
			int index = table.getSelectionIndex();
			if (index == -1) return;
			Authid authid = (Authid)table.getItem(index).getData();

			if (authid.status != StatusType.INCORRECT_VERSION) return ;
			MigrateThread mt = new MigrateThread(database,authid,(ShowConfigStatusDialog)page);
			mt.start();  
			super.okPressed();
		}

		@Override
		protected Control createDialogArea(Composite parent) 
		{
			Composite container = (Composite)super.createDialogArea(parent);

			FillLayout fillLayout = new FillLayout();
			container.setLayout(fillLayout);

			return createComposite(container);

		}

		protected Control createComposite(Composite parent)
		{
			//check explain content preferences
			final FormToolkit tk = new FormToolkit(parent.getDisplay());
			// The toolkit owns colors and must be disposed, so its disposal is tied to the form's.
			tk.setBackground(parent.getBackground());
			Form form= tk.createForm(parent);
			form.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					tk.dispose();
				}
			});
			FillLayout fillLayout = new FillLayout();
			form.getBody().setLayout(fillLayout);
			Composite panel = tk.createComposite(form.getBody(),
					8388640);
			panel.setBackground(form.getBackground());

			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);


			Label desc = DBCUIUtil.createLabel(panel, DBCResource
					.getText("CONFIG_DIALOG_ZOS_MIGRATE_EXP_DIALOG_MSG"));  //$NON-NLS-1$

			GridData data = new GridData();
			data.widthHint = 550;
			desc.setLayoutData(data);

			expContButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_CONTENT_LABEL, SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			expContButton.setLayoutData(gd);

			expPrivButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_PRIVILEGE_LABEL, SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			expPrivButton.setLayoutData(gd);		

			// Both check boxes start from the stored preferences.
			expContButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
			expPrivButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));

			return panel;
		}

	}

	/*****************************************************************************/
	// z/OS tab
	/*****************************************************************************/

	private void updateWidget4ZOS(boolean _status) {

		// Enables or disables the z/OS toolbar and tab folder together. The report button also
		// needs the BASIC package.
		zosTopToolBar.setEnabled(_status);

		zTabFolder.setEnabled(_status);

		if (!_status || database == null || !database.isPkgBound("BASIC"))
		{
			reportButton.setEnabled(false);
		}else {
			reportButton.setEnabled(true);
		}
		
		// On servers other than V9 CM or V10 CM8, the accelerator parameters and the catalog are
		// read again, so the report and the WTAA row use current values.
		if (!ConnectionFactory.isV9CM(database.getConnection())&& !ConnectionFactory.isV10CM8(database.getConnection()))
		{
		   ACCELzParmStatus = IDAAEnablementStatus.getStatusForZparm(database.getConnection(),"ACCEL");
		   ACCELMODELzParmStatus = IDAAEnablementStatus.getStatusForZparm(database.getConnection(),"ACCELMODEL");
			idaaCatalogValid  = IDAAEnablementStatus.checkCatalog(database.getConnection());
		}
		
	}

	/*****************************************************************************/
	//  LUW tab
	/*****************************************************************************/

	private void updateWidget4LUW(boolean _status)
	{
		// The LUW counterpart of updateWidget4ZOS: it switches the refresh tool item and the tab
		// folder, and disabling the folder disables every control inside the tabs.
		statusRefresh.setEnabled(_status);
		luwTabFolder.setEnabled(_status);
	}

	public void setCallback(ICallBack callback) {
		this.callback = callback;
	}

	/**
	 * Enables the EXPLAIN and ADVISE tables under the global schema and sets isCreated to the
	 * result. Each failure hides the bar, shows an error and logs it; isCreated then keeps its
	 * earlier value.
	 */
	private void enableExplain(String tablespace, boolean useSP)
	{
		try
		{
			// userEnabled becomes the global schema whenever enable returns without throwing, even
			// with a false result.
			isCreated = LUWTableManager.enable(database.getConnection(), 
					DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE",tablespace,useSP);
			userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
		}catch(TableManagerException exp){
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					exp, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(exp, CLASSNAME, "EnableExplainButton", exp.getMessage());
			}
			DBCUIPlugin.writeLog(exp);

		}catch(XMLParserFailException ex){
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					ex, DBCConstants.DBSTATUS_MENU_ITEM);	

			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(ex, CLASSNAME, "EnableExplainButton", ex.getMessage());
			}
			DBCUIPlugin.writeLog(ex);
		}catch(Exception e1){
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e1, DBCConstants.DBSTATUS_MENU_ITEM);				
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e1, CLASSNAME, "EnableExplainButton", e1.getMessage());
			}
			DBCUIPlugin.writeLog(e1);
		}


	}

	/**
	 * Generate the configuration detail report.
	 */
	private void showDetailReport() 
	{
		// Builds the report on the UI thread. It copies the accelerator status onto the subsystem,
		// writes the HTML as UTF-8 to a file under the configuration path, replacing any earlier
		// file, and opens it. Failures while building are only traced, and the open step still
		// runs.
		this.showProgressBar(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_PROGRESS"));
		String reportFilePath = "";
		try{
			String reportFileName = FileUtility.getFullDBConfigReportFileName(database.getConinfo());
			reportFilePath = DSOEConstants.CONFIG_PATH + reportFileName;			

			database.setACCELzParmStatus(ACCELzParmStatus);
			database.setACCELMODELzParmStatus(ACCELMODELzParmStatus);
			database.setIdaaCatalogStatus(idaaCatalogValid);
			reportGen = new HTMLReport(timestamp, 
					database, dbLicense, dbaliasText.getText());
			String htmlReport = reportGen.buildHTMLReport();

			// Any earlier report file with the same name is deleted before the new one is written.
			File htmlFile = new File(reportFilePath);
			if(htmlFile.exists())
				htmlFile.delete();

			if(htmlFile != null)
			{
				OutputStreamWriter fstream = null;
				try{
					fstream = new OutputStreamWriter(new FileOutputStream(htmlFile), "UTF-8");

					// Closing the BufferedWriter also closes the file stream it wraps.
					BufferedWriter out  = new BufferedWriter(fstream);

					out.write(htmlReport.toString());
					out.flush();
					out.close();

				}catch(IOException ex)
				{
					DBCUIPlugin.writeLog(ex);
				}

			}

		}catch(Throwable t){
			if(DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.exceptionTraceOnly(t, CLASSNAME, "showDetailReport", t.getMessage());
			}
		}
		this.stopProgressBar();

		// On Windows the report opens in BrowerDialog. Elsewhere it opens in the default browser
		// found by BrowserChecker.
		if (System.getProperty("os.name").startsWith("Windows")) 
		{
			BrowerDialog browserDialog = 
					new BrowerDialog(this, database.getAlias(), reportFilePath, reportGen, timestamp);
			browserDialog.open();			
		}
		else
		{
			BrowserChecker.Browsers browsers = BrowserChecker.getAvailableBrowsers();
			BrowserChecker.Browser defaultBrowser=browsers.getDefaultBrowser();
			BrowserChecker.openURL(defaultBrowser,reportFilePath);  
		}
	}

	/**
	 * Enables the Index Advisor stored procedure and records its status.
	 * 
	 */

	private void enableIA() 
	{
		// Two phases. First, unless the built-in advisor is used, CALLDB2ADVIS is enabled in the
		// explain schema and spStatus set to the result, and the VPH tables are enabled when
		// supported. In this phase SQLCODE -4302 or -4304 is only logged, and other failures show
		// an error.
		try{
			if (iaSp != null && !useBuiltinDB2advis)
				spStatus = iaSp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			if (vphSupported)
				LUWTableManager.enable(database.getConnection(), 
						DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH", null, false);

		}catch(IOException e)
		{
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}

			DBCUIPlugin.writeLog(e);

		}
		catch (OSCSQLException e) {
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(ConnectionFailException e)
		{
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
			}
			DBCUIPlugin.writeLog(e);

		}
		catch(TableManagerException e)
		{
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
			}
			DBCUIPlugin.writeLog(e);

		}catch (XMLParserFailException e) {
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}
		catch(Exception e) 
		{
			this.stopProgressBar();
			String message = e.getMessage();
			// SQLCODE -4302 and -4304 are only logged, not shown to the user
			if(message != null && (message.contains("SQLCODE=-4302") || message.contains("SQLCODE=-4304")))
			{
				if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			}
			else{
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);		
				if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			}
		}
		// Second phase: finds where a procedure exists. After a successful enable, it grants on
		// CALLDB2ADVIS and reads its version; otherwise spStatus becomes whether any procedure
		// exists. The result is stored with setIndexAdvisorSPStatus.
		try{
			if (useBuiltinDB2advis)
				isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR"); //$NON-NLS-1$
			else
			   isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			if ( !isSPExists && !useBuiltinDB2advis)
				isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			if (iaSp != null && spStatus &&!useBuiltinDB2advis)
			{
				iaSp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
				iaVersion = iaSp.getSPVersion(database.getConnection(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			}
			else
				spStatus = isSPExists;

			database.setIndexAdvisorSPStatus(spStatus);	
		}
		catch (OSCSQLException e) {
			// For SQL code -551, the description becomes the IA_SP_GRANT_PRIV_ERR text followed by
			// the exception; for other codes it is the exception message.
			if(e.getSqlCode().equals("-551"))
				e.setDescription(DBCResource.getText("IA_SP_GRANT_PRIV_ERR") + "\n" + e);
			else e.setDescription(e.getMessage());
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(ConnectionFailException e)
		{
			Notification no = new Notification();
			no.data = e;
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(Exception e)
		{
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}
	}

	/**
	 * Adds an empty label 10 pixels high that fills colspan columns, for vertical spacing in a
	 * grid.
	 */
	protected static void createSpacer(Composite parent, int colspan) {
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		spacer.setLayoutData(data);
	}
}
