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

/**
 * Dialog that shows the configuration status of a database, with separate
 * content for z/OS and LUW servers.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {
    enum advancedFunctions {
        WCC_SP
    };

    private enum advancedGroup {
        WCC_SP_RUNSQL, WCC_SP_EXEC_TASK, SCA_SP_STAT_ADVICE
    };

    enum basicFunctions {
        SA, QFMT, APG, RPT
    };

    enum qtFunctions {
        QIA, QA, APA, QF, APC, VPH, EO
    };

    // luw qt functions
    enum qtLUWFunctions {
        QIA, QA, APA, QF, VPH
    };

    enum qwtFunctions {
        WCC, WSA, WIA, WAPC, WQA, WAPA, WTAA, SCA_SP
    };

    // luw wqt functions
    enum qwtLUWFunctions {
        WCC, WSA, WIA, WDA, WAPC, WTSA
    };

    private String className = ShowConfigStatusDialog.class.getName();

    String CLASSNAME = ShowConfigStatusDialog.class.getName();
    private String helpContextID = "";

    private ScrolledComposite sc;
    private Label pkgStatusLabel;
    private Label pkgImage;
    private Label qtTableStatusLabel;
    private Label qtTableImage;
    private Subsystem database;
    private String timestamp = "";
    private Dialog page;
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
    Boolean spStatus = false;
    Boolean isCreated = false;
    boolean partialEnabled = false;
    /**
     * The LUW table status fields start at TOTAL_MISSING so the UI reads as not created until a
     * check proves otherwise.
     */
    private int LUWWCCExists = LUWTableManager.TOTAL_MISSING;
    private int LUWWAPCExists = LUWTableManager.TOTAL_MISSING;
    StoredProcedure iaSp = null;
    Button expLUWBtn;
    Button expLUWDropBtn;
    Button iaSPDropBtn;
    Button iaSpBtn;
    Boolean isSPExists;
    Boolean vphSPExists;
    int vphTableExists = 1;
    private boolean vphSupported = false;
    private boolean LUWWAPCSupported = false;
    private boolean luwWTSASupported = false;
    private IDAAEnablementStatus.AllZparmStatus ACCELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;

    private IDAAEnablementStatus.AllZparmStatus ACCELMODELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;

    private boolean idaaCatalogValid = false;

    private String dbversion = null;

    private boolean useBuiltinDB2advis = false;

    String[] uidpwd = null;
    public Label indicatorLabel;
    public ProgressBar bar;

    private static Boolean isZOS;
    private static Boolean isLUW;
    private static String userEnabled = "";
    private static Boolean iaSP_enabled = false;
    private static String autoStatsON = "";
    private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;
    public Composite parent;
    public Composite content;
    private ConnectionInfo coninfo = null;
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
    ImageHyperlink licenseImage;
    String dbLicense = "";
    Button authidDisable;
    Button authidRepair;
    TableViewer viewer;
    ToolItem enableExplainUser;
    ToolItem showAll;
    ToolItem createExplainAlias;
    ToolItem grantExplainTables;
    Label explainEnabledImage;
    Label explainEnabledLabel;
    private String[] advancedGroupDesc = {"SYSPROC.OPT_RUNSQL", "SYSPROC.OPT_EXECUTE_TASK",
            "SYSPROC.OPT_STAT_ADVICE"};
    boolean isDB2V8CM = false; // check the DB2 version and mode
    /**
     * Each function row keeps two labels, indexed by the enum ordinal, so reordering or adding
     * enum constants changes which row each label array slot belongs to.
     */
    Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
    Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
    Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];
    Label[][] qwtLUWFcnList = new Label[qwtLUWFunctions.values().length][2];
    /**
     * wlfnctSize follows the z/OS workload function count, not the LUW one.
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

    Image enabledImg = ImageEntry.createImage("connected.gif");

    Image disabledImg = ImageEntry.createImage("disconnected.gif");

    Image partialImg = ImageEntry.createImage("partial.gif");

    String packageBound = DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;
    String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;
    String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;

    String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
    String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
    String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
    String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
    String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
    String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

    Boolean iaEnabled = false;
    int explainExists = 1;
    int adviseExists = 1;
    int[] iaVersion = null;

    private Boolean isPrivilegedforQWT = true;
    private Boolean isPrivilegedforWAPC = true;
    private Boolean isExplainPrivileged = true;

    private String errorTablelist = "";
    private String errorTableNames = "";
    private String errorMessage = "";

    private String incorrectFormatmessage = "";

    /**
     * High contrast and the Linux check are captured once when the dialog is constructed; a later
     * system change is not picked up by this instance.
     */
    boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
    boolean isLinux = "Linux".equals(System.getProperty("os.name"));
    private CTabFolder zTabFolder;
    private ToolBar zosTopToolBar;
    private CTabFolder luwTabFolder;
    ICallBack callback;
    private Boolean LUWOQTNotValid = false;

    /**
     * constructor with given parameter
     * 
     * @param parentShell
     */
    public ShowConfigStatusDialog(Shell parentShell, Subsystem database) {
        super(parentShell);
        // The shell style is given as a raw SWT bit mask rather than named constants; changing it
        // alters the dialog's trim and modality.
        setShellStyle(68722);
        this.database = database;
        // page keeps a Dialog-typed reference to this instance for code that needs the dialog
        // rather than the composite.
        page = this;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new GridLayout());
        this.parent = parent;
        return createComposite(container);
    }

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

        // isZOS and isLUW are static, so the last dialog opened sets them for every instance of
        // this class.
        isZOS = DBConUtil.isDBZOS(database.getConinfo());
        isLUW = DBConUtil.isUNO(database.getConinfo());
        // The license lookup must run before the platform sections are built and before the value
        // is pushed to Subsystem, since both read dbLicense.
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
            ACCELMODELzParmStatus =
                    IDAAEnablementStatus.getStatusForZparm(database.getConnection(), "ACCELMODEL");
            idaaCatalogValid = IDAAEnablementStatus.checkCatalog(database.getConnection());

        } else if (isLUW) {
            this.setMessage(DBCResource.getText("CONFIG_DIALOG_LUW_DESC"));
            helpContextID = "cnf_adv_oqwt_db2luw";
            // The version facts are gathered before createCompositeForLUW so the LUW sections can
            // show or hide features from them: VPH needs 9.7 FP2, WAPC needs 9.5 FP1 and WTSA
            // needs 10.5.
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

            // A failure here is logged and otherwise ignored, leaving useBuiltinDB2advis false so
            // the dialog still opens.
            try {
                useBuiltinDB2advis =
                        ConnectionFactory.isWithBuildinDb2advisSp(database.getConnection());
            } catch (Exception e) {
                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
                    DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "createComposite()", e.getMessage());
                }
                DBCUIPlugin.writeLog(e);
            }

            createCompositeForLUW(content);

            // The stored procedure helper is created after the LUW content, so the UI builders
            // cannot rely on iaSp being non-null.
            iaSp = new StoredProcedure(database.getConinfo());
        }

        // Layout has to run before the top composite is handed to the scrolled composite, or the
        // computed size would reflect unlaid-out children.
        top.layout();
        sc.setContent(top);
        // The minimum size is computed only after the per-platform content has been built, so the
        // scrollbars cover every row actually created; computing it earlier would clip the
        // late-added sections.
        sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        super.applyDialogFont(parent);

        // The white background is applied after all children exist because it walks the tree once;
        // widgets added later keep their default background.
        PrefUIUtil.setWhiteBackgroundForAll(top);
        Color sysColor1 = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
        // licenseLabel is dereferenced here on every path, so it must have been created during
        // getQTLicense or one of the platform builders; if the server is neither z/OS nor LUW and
        // nothing created it, this line throws.
        licenseLabel.setForeground(sysColor1);

        // The help context id is the plugin prefix plus the platform-specific id, for example
        // "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_dlg_zos"; on a server that is neither
        // platform it is the bare prefix because helpContextID stays empty.
        PlatformUI
                .getWorkbench()
                .getHelpSystem()
                .setHelp(parent,
                        new StringBuilder("com.ibm.datatools.dsoe.dbconfig.ui.").append(
                                helpContextID).toString());
        // Registering the dialog font listener on top lets the whole content follow later dialog
        // font changes.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);
        return top;
    }
}
