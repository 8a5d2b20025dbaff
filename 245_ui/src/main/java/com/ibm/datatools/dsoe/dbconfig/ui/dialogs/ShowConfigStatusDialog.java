/*
 * Builds a modal status dialog for one database connection and fills it with package, table,
 * EXPLAIN, index advisor, automatic statistics and licensed-component status. It picks a ZOS or an
 * LUW layout from the connection. createDialogArea calls createComposite, which reads the license,
 * builds that layout's toolbar, summary group and tab folder, then runs init, attaches listeners,
 * adds the progress bar and starts a refresh. Refresh work runs on background threads that query
 * the database and write to widgets only through syncExec. They disable the toolbar and tab folder
 * first and enable them again when done. Several status flags are static, so every instance of the
 * dialog shares them, and action buttons either start threads or open ConfigWizard with a numeric
 * page type.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.IndexAdvisorSP;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusPartInView;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigDropTableThread;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.FreePackageThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import java.io.IOException;
import java.util.Properties;
import org.eclipse.jface.dialogs.IDialogConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.ModifyEvent;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.BrowseParamsThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import org.eclipse.jface.wizard.WizardDialog;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;
import org.eclipse.swt.widgets.MessageBox;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import java.text.SimpleDateFormat;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;

/**
 * As a TitleAreaDialog, it shows the title image and branch message set in createComposite in the
 * banner above the content built by createDialogArea.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {
	/**
	 * className is the full class name and is used by some trace calls. CLASSNAME is a fixed short
	 * tag used by most log and trace calls, so trace output from this class carries either form
	 * depending on the method.
	 */
	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = "ShowDBStatusDialog";
	
	// fields for first tab item
	private ScrolledComposite sc;
	/**
	 * Status text and image of the package row on the ZOS status tab; setPkgStatus rewrites both
	 * after each refresh.
	 */
	private Label pkgStatusLabel;
	private Label pkgImage;
	
	/**
	 * Status text and image of the QT table row on the ZOS status tab; setTableStatus rewrites
	 * both after each refresh.
	 */
	private Label qtTableStatusLabel;
	private Label qtTableImage;
	
	/**
	 * The connection this dialog reports on. Every check, wizard, thread and cache refresh reads
	 * and updates this same Subsystem object, so values such as its authid list and SQLIDs persist
	 * across refreshes.
	 */
	private Subsystem database;
	/**
	 * Time of the last status check, written by the refresh threads through formatDateISO. It is
	 * empty until the first refresh, so init puts an empty string into the timestamp field.
	 */
	private String timestamp = "";
	/**
	 * Holds this dialog so anonymous listeners and inner threads can pass it as a Dialog or cast
	 * it back to ShowConfigStatusDialog.
	 */
	private Dialog page;
	/**
	 * Alias and release label of the ZOS summary group; init fills it. aliasText below plays the
	 * same part in the LUW layout.
	 */
	private Label dbaliasText;
	
	/**
	 * Read-only timestamp field of the LUW summary group; the LUW refresh thread's finally block
	 * sets it from timestamp.
	 */
	private Text statusCheckedTime;
	private Label aliasText;

	/**
	 * Explain-table row of the LUW status tab; the LUW refresh thread, setLUWExplainAdviseIAStatus
	 * and the enable button's handler repaint it.
	 */
	private Label expLUWStatusLabel;
	private Label expLUWImage;

	/**
	 * Index advisor row of the LUW status tab. These widgets exist only when createExpIAControl
	 * built the row, which is what iaEnabled records, so every use is guarded by iaEnabled.
	 */
	private Label iaSpStatusLabel;
	private Label iaSpImage;
	
	/**
	 * Automatic statistics row of the LUW status tab, painted from autoStatsON after each refresh.
	 */
	private Label autoStatStatusLabel;
	private Label autoStatImage;
	
    String[] uidpwd = null;
    
    //for progress
    public Label indicatorLabel;
    /**
     * Progress label and indeterminate bar built by createProgress. Both must exist before any
     * refresh thread starts, because each thread shows the bar as its first step.
     */
    public ProgressBar bar;
    
	/**
	 * Set in createComposite from the connection. Because the field is static, the dialog built
	 * last decides the value that every open instance reads.
	 */
	private static Boolean isZOS;
	private static Boolean isLUW;
	/**
	 * LUW refresh result, true when the explain objects for userEnabled are only partly there. It
	 * is static and shared, and the enable-explain handler also reads it.
	 */
	private static Boolean partial = false;
	/**
	 * Schema whose explain objects the LUW refresh settled on: the connection user id or SYSTOOLS.
	 * It prefixes the LUW status texts, and the IA button checks it before creating the procedure.
	 */
	private static String userEnabled = "";
	/**
	 * True after an LUW refresh only when the index advisor procedure exists and adviseExists is
	 * 1.
	 */
	private static Boolean iaSP_enabled = false;
	/**
	 * Last maintenance parameter value read by the LUW refresh. It equals ON only when auto_maint,
	 * auto_tbl_maint and auto_runstats were all ON.
	 */
	private static String autoStatsON= "";


	/**
	 * Parent passed to createDialogArea. Its shell owns the wizards and message boxes opened from
	 * listeners, and SubsystemInfoPart receives it.
	 */
	public Composite parent;

	/**
	 * Composite holding every branch widget. The outer progress methods lay it out again so the
	 * label and bar appear or vanish without a resize.
	 */
	public Composite content;
	public StatusPartInView sv;
	
	/**
	 * Connection info cached by createListenersforLUW. The LUW button handlers take their shared
	 * connection from it.
	 */
	private ConnectionInfo coninfo = null;


	/**
	 * Copied from the LOCAL_DATABASE_STATUS preference when the layout is built, and set to false
	 * by the ZOS refresh toolbar item before it refreshes.
	 */
	boolean enablecache = false;
	
	
	Section enabledComponentsSection ;
	Section authidSection ;
	private Text statusTSText;
	private Text defaultSqlidText;

	// for explain tab 	
	Button pkgButton;
	Button freePkgButton;
	Button createTableButton;
	Button dropTableButton;

	// WCE DATA
	Boolean spStatus = false;
	/**
	 * Outcome of the LUW enable-explain handler. isCreated and partialEnabled are derived from
	 * isEnabled, the package status last read by that handler.
	 */
	Boolean isCreated = false;
	LUWExplainTableManager.packageStatus isEnabled;
	boolean partialEnabled = false;	
	/**
	 * Index advisor helper, created in createComposite only for LUW connections, so it is null in
	 * the ZOS layout. The refresh thread reads the procedure version through it, and the IA button
	 * creates the procedure through it.
	 */
	IndexAdvisorSP iaSp = null;

	/**
	 * Ordinals index the rows of qtFcnList, and names build resource keys, so QIA reads
	 * STATUS_COMP_QIA. Reordering the constants reorders the rows and the checks keyed on ordinal.
	 */
	enum qtFunctions {
		QIA, QA, APA, QF, APC
	};

	/**
	 * Ordinals index qwtFcnList rows and names build STATUS_COMP_ keys; the ZOS refresh also
	 * passes the names to isPkgBound and isTableCreated.
	 */
	enum qwtFunctions {
		WCC, WSA, WIA, WQA
	};

	/**
	 * Ordinals index advancedGroupDesc: WCC_SP_RUNSQL is 0 and selects the first procedure name,
	 * WCC_SP_EXEC_TASK is 1 and selects the second.
	 */
	private enum advancedGroup {
		WCC_SP_RUNSQL, WCC_SP_EXEC_TASK
	};

	enum advancedFunctions {
		WCC_SP
	};

	/**
	 * Base component rows of the enabled-components tab, in this order; SA is the only one with
	 * its own package and table checks in the ZOS refresh.
	 */
	enum basicFunctions {
		SA, QFMT, APG, RPT
	};
	
	/**
	 * Action buttons of the LUW status tab. iaSpBtn exists only when iaEnabled is true.
	 */
	Button expLUWBtn;
	Button iaSpBtn;
	
	// toolbar
	ToolItem statusRefresh;
	/**
	 * ZOS toolbar items. createSubsystemToolBar creates them, and hookListener attaches the
	 * refresh and user-management handlers after the tabs exist.
	 */
	public ToolItem serverRefresh;
	public ToolItem userToolItem;
	public ToolItem zparmToolItem;
	public ToolItem wizardToolItem;
	public ToolItem helpToolbar;
	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;

	
	// license
	Label licenseLabel;
	/**
	 * Created only when an upsell link is shown, so setLicenseText checks it for null before
	 * changing its visibility.
	 */
	ImageHyperlink licenseImage;
	/**
	 * License name set by getQTLicense and stored into Subsystem.setDblicense. The LUW paths
	 * compare it with ProductType names, and the ZOS paths mostly read Subsystem.getDblicense.
	 */
	String dbLicense= "";
	
	/**
	 * Buttons beside the authid table. updateAuthEdit enables disable whenever a row is selected,
	 * and migrate only when the selected row has INCORRECT_VERSION.
	 */
	Button authidDisable;
	Button authidMigrate;

	// display Explain Alias
	TableViewer viewer;
	// toolbar
	ToolItem enableExplainUser ;
	/**
	 * Explain-tab toolbar items. showAll gets its listener in createExplainToolBar and the others
	 * in hookListener; updateAuthEdit decides which are enabled.
	 */
	ToolItem showAll ;
	ToolItem createExplainAlias;
	ToolItem grantExplainTables ;
	
	/**
	 * First row of the explain tab, painted by setExplainStatus.
	 */
	Label explainEnabledImage;
	Label explainEnabledLabel;
	/**
	 * Procedure names shown as row labels in the WCC section, indexed by advancedGroup ordinal.
	 */
	private String[] advancedGroupDesc = { "SYSPROC.OPT_RUN_SQL", "SYSPROC.OPT_EXECUTE_TASK" };
	/**
	 * Set in init from the connection. When true, the ZOS refresh hides the RUNSQL procedure row.
	 */
	boolean isDB2V8CM = false;

	// 2 columns: 1/ function name; 2/ functionality image
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	
	/**
	 * As in basicFcnList, index 0 of each row holds the status image label and index 1 the
	 * component name label, and rows follow the enum's ordinal order.
	 */
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];

	//Advanced Group Label List (WCC SP_RUNSQL, SP_EXEC_TASK)
	Label wccSpRunSQLLabel = null;
	/**
	 * Image and name labels of the two WCC procedure rows. They are created only when the QWT
	 * section is built, so they stay null otherwise.
	 */
	Label wccSpRunSQLImage = null;
	Label wccSpExecTaskLabel = null;
	Label wccSpExecTaskImage = null;
	
	/**
	 * Section header labels of the enabled-components tab; the QT, QWT and advanced ones exist
	 * only when their sections are built.
	 */
	private Label basicFcnLabel;
	private Label qtFcnLabel;
	private Label qwtEnableLabel;
	private Label advancedEnabledLabel;

	/**
	 * One image per state, created with the dialog. refreshEnabledComponentListZOS compares a
	 * label's getImage() with these fields using ==, so the missing-item notes are only added for
	 * rows whose image came from these fields.
	 */
	Image enabledImg = ImageEntry.createImage("connected.gif");
	Image disabledImg = ImageEntry.createImage("disconnected.gif");
	Image partialImg = ImageEntry.createImage("partial.gif");
	
	//for internationalization
	String packageBound =	DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;			
	/**
	 * Status wording taken from DBCConstants. getStatusImageString, setPkgStatus, setTableStatus
	 * and the LUW displays build their texts from these fields.
	 */
	String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;			
	String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	/**
	 * Becomes true only when createExpIAControl builds the index advisor row. Every LUW path that
	 * touches iaSpImage, iaSpStatusLabel or iaSpBtn checks it first.
	 */
	Boolean iaEnabled = false;
	/**
	 * Package status last read by the LUW refresh; it starts as EMPTY before the first refresh.
	 */
	LUWExplainTableManager.packageStatus expEnabledStatus = LUWExplainTableManager.packageStatus.EMPTY;
	Boolean isTablesCreated =  false;
	/**
	 * Results of LUWExplainTableManager.checkEnabled for the EXPLAIN and ADVISE groups. The code
	 * treats 1 as present, and tests adviseExists == 0 to report a missing ADVISE table.
	 */
	int explainExists = 0;
	int adviseExists = 0;
	/**
	 * Index advisor procedure version as [major, minor], or null when it has not been read. The
	 * LUW refresh only reads it when the procedure is enabled, so a later refresh without the
	 * procedure keeps the earlier value.
	 */
	int[] iaVersion = null;
	/**
	 * Set from LUWExplainTableManager.getIsExplainPartial when the packages are partial; true
	 * switches the partial display to the disconnected image.
	 */
	Boolean explainDisabled =  false;

	/**
	 * Read once when the dialog is created. In high contrast, and in some places on Linux, labels
	 * and columns get wider hints so the wrapped text still fits.
	 */
	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
	boolean isLinux = "Linux".equals(System.getProperty("os.name"));

	/**
	 * Folders and toolbar of the two layouts. Only the ones for the built branch exist, so
	 * updateWidget4ZOS and updateWidget4LUW must only be called for their own branch.
	 */
	private CTabFolder zTabFolder;
	private ToolBar zosTopToolBar;
	private CTabFolder luwTabFolder;

	/**
	 * Creates the dialog
	 * 
	 * @param parentShell
	 */
	public ShowConfigStatusDialog(Shell parentShell, Subsystem database) {

		super(parentShell);
		setShellStyle(68722);
		this.database = database;
		// page aliases this, so anonymous classes created later can pass the dialog to wizards and
		// threads without qualifying this.
		page = this;
		
	}
	
	/**
	 * Creates the main window's contents
	 * @param parent the main window
	 * @return Control
	 */
	protected Control createDialogArea(Composite parent) {
		// Lets TitleAreaDialog build its standard container first, then gives it a GridLayout
		// before the branch content is added.
		Composite container = (Composite) super.createDialogArea(parent);

		container.setLayout(new GridLayout());
		// Kept so listeners can reach a shell for wizards and message boxes, and so
		// SubsystemInfoPart can be given a parent.
		this.parent = parent;

		return createComposite(container);
	}

	private Composite createComposite(Composite parent) {
		// The content sits in a scrolled composite because configureShell fixes the shell at
		// 700x700; the scroll bars appear when the rows need more room.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		GridLayout gl = new GridLayout();
		sc.setLayout(gl);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		sc.setLayoutData(gridData);

		final Composite top = new Composite(sc, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		final Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		content.setLayout(layout);
		
		// Both flags are computed before anything is built, because license text, tab contents and
		// listeners branch on them. A connection that is neither builds no branch content at all.
		isZOS = DBConUtil.isDBZOS(database.getConinfo());
		isLUW = DBConUtil.isUNO(database.getConinfo());
		
        // The license is read first, because setLicenseText and createTabEnabledControl read
        // dbLicense or Subsystem.getDblicense. The line below stores the value globally before
        // either runs.
        getQTLicense();
        
        Subsystem.setDblicense(dbLicense);
		String helpContextID = "";
		this.content = content;
		setTitleImage(ImageEntry.createImage("query_tuner_64.png"));
		if (isZOS) {
			setMessage(DBCResource.getText("CONFIG_DIALOG_ZOS_DESC"));
			createCompositeForZOS(content);
			helpContextID = "cfg_db_dlg_zos";
		}else if (isLUW) {
			setMessage(DBCResource.getText("CONFIG_DIALOG_LUW_DESC"));
			// The index advisor helper is created before the LUW layout because the refresh thread
			// that layout starts calls iaSp.getIASPVersion.
			iaSp = new IndexAdvisorSP(database);
			createCompositeForLUW(content);
			helpContextID = "cfg_db_dlg_luw";
		} 
		
        top.layout();

		sc.setContent(top);
		// The minimum size is taken only after the whole tree is built, so the scrolled area
		// covers all rows, including the progress widgets added at the end.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	
		applyDialogFont(parent);
		// white background for all children
		PrefUIUtil.setWhiteBackgroundForAll(top);
		
		
		 // Set label foreground colors
	    //which we would like to fix to a particular color and not rely on
	    //windows color settings
	    Color sysColor1 = Display.getCurrent().getSystemColor (SWT.COLOR_BLUE);
	    licenseLabel.setForeground(sysColor1);
		

		// The help context id is the plug-in prefix plus cfg_db_dlg_zos or cfg_db_dlg_luw. When
		// neither branch ran, the suffix stays empty.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.dbconfig.ui." + helpContextID);

		
		//Regist the font property change if using default font. so whenever
        //font is modified by user will apply change to the panel.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);

		// Returns the inner composite, not the ScrolledComposite. The help and font hooks above
		// are attached to parent and top respectively.
		return top;
	}
	
	private void createCompositeForZOS(final Composite content)
	{
		// Builds the ZOS layout top to bottom: toolbar, separator, summary group, then a tab
		// folder with status, explain and enabled-components tabs, and finally fills and refreshes
		// it. The closing calls depend on order. init needs dbaliasText, statusTSText and
		// defaultSqlidText. hookListener needs the buttons and toolbar items the tabs created.
		// createProgress must precede refreshZOS because that thread shows the bar at once.
		GridData data = new GridData();
		data.widthHint = 550;
		
		createSubsystemToolBar(content);

		Label sep = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
		sep.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false, 2, 1));
		
		// group 1 for license, database alias, timestamp and default SQLID
		Group group1 = new Group(content, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);

		GridLayout layout = new GridLayout();
		// Four columns: each caption takes the first cell and its value spans the remaining three.
		// The default SQLID field spans only two.
		layout.numColumns = 4;
		layout.marginLeft = 10;
		group1.setLayout(layout);
		
		// license
		Label label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL"));  
		
		Composite licComp = new Composite(group1, SWT.NONE);
		data = new GridData();
		data.horizontalSpan =3;
		licComp.setLayoutData(data);
		GridLayout gd = new GridLayout();
		gd.numColumns=2;
		gd.marginLeft=0;
		licComp.setLayout(gd);
		
		licenseLabel = new Label(licComp, SWT.LEFT | SWT.WRAP);
		licenseLabel.setText( DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));//default
		licenseLabel.setForeground(ColorConstants.blue);  
		
		//if it is zOS, show such image
		if (isZOS && (!dbLicense.equals(ProductType.QWT.name()) && !dbLicense.equals(ProductType.TRIAL.name()) ))
		{
			licenseImage= new ImageHyperlink (licComp, SWT.NONE);
			licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png"));
			licenseImage.addHyperlinkListener(new HyperlinkAdapter() {
				
				public void linkActivated(HyperlinkEvent e) {
					String url="http://products.example/tuner/";
					DialogUtil.viewHTMLWithBrowser(url);
				}
			});
		}
		else {
			DBCUIUtil.createSpacer(licComp);
		}
		// end of adding license info
		
		setLicenseText("ZOS");
		licComp.layout();

		// Adds DBAlias and its name label
		label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));

		//dbalias text
		dbaliasText = new Label(group1, SWT.WRAP);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.horizontalSpan =3;
		dbaliasText.setLayoutData(data);
		dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);
			
		
		//Adds timestamp label
		label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL")); 
			
		// time of the last status check
		statusTSText = new Text(group1, SWT.WRAP);
		// A read-only Text with the group's background looks like a label, but its value can still
		// be selected and copied.
		statusTSText.setBackground(group1.getBackground());	
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan =3;
		data.grabExcessHorizontalSpace = true;
		statusTSText.setLayoutData(data);
		statusTSText.setText("");
		statusTSText.setEditable(false);		
		statusTSText.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));  


		// default SQLID label
		label = new Label(group1, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_DIALOG_DEFAULT_SQLID")); 
		
		// default SQLID
		defaultSqlidText = new Text(group1, SWT.NONE);
		// Read-only; init puts the saved default SQLID here, or the subsystem's upper-cased SQLID.
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.widthHint = 150;
		data.horizontalSpan =2;
		defaultSqlidText.setLayoutData(data);
		defaultSqlidText.setEditable(false);		
	

		// create blank row
		DBCUIUtil.createSpacer(content);
		
		// This color is made with a null device and is disposed together with the tab folder.
		final Color tabColor = new Color(null, 207,227,250);
		
		// tab folder
		zTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
		zTabFolder.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;		
		zTabFolder.setLayoutData(data);
		
		layout = new GridLayout();
		layout.numColumns = 1;
		zTabFolder.setLayout(layout);
				
		zTabFolder.setSimple(false);
		zTabFolder.setSelectionBackground(tabColor);

		//tab - status for ZOS 
		CTabItem statusItem = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		
		ScrolledForm compForm	= new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gData = new GridData();
		gData.grabExcessHorizontalSpace =true;
		gData.grabExcessVerticalSpace =true;
		gData.horizontalAlignment = SWT.FILL;
		gData.verticalAlignment = SWT.FILL;
		compForm.setLayoutData(gData);
		statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL")); 
		statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG")); 
		statusItem.setImage(ImageEntry.createImage("showStatus.gif"));
		
		//create the status content
		createPkgTableControl(compForm);
		statusItem.setControl(compForm);
		
		CTabItem explain = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		final ScrolledForm explainForm = new ScrolledForm(zTabFolder);		
		explain .setText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_LABEL"));
		explain.setImage(ImageEntry.createImage("ExplainTab.gif"));
		explain.setToolTipText(DBCResource.getText("STATUS_EXPLAIN_TAB_TOOLTIP_IN_DIALOG")); 
		
		// The explain tab holds the authid table and its toolbar; RefreshStatusThreadZOS and
		// updateZOSView fill the viewer.
		createTabExplainControl(explainForm);
		explain.setControl(explainForm);
		
		CTabItem enabled = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		final ScrolledForm enabledComponentForm = new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gData2 = new GridData();
		gData2.grabExcessHorizontalSpace =true;
		gData2.grabExcessVerticalSpace =true;
		gData2.horizontalAlignment = SWT.FILL;
		gData2.verticalAlignment = SWT.FILL;
		enabledComponentForm.setLayoutData(gData2);
		enabled .setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
		enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
		enabled.setImage(ImageEntry.createImage("enable.gif"));
		
		// The enabled-components tab is built from the license stored a few steps earlier;
		// refreshEnabledComponentListZOS later fills it.
		createTabEnabledControl(enabledComponentForm);
		enabled.setControl(enabledComponentForm);
		
		
		zTabFolder.setSelection(statusItem); // Default selection
		
		//check preferencestore to see if user wants to cache.
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		// The LOCAL_DATABASE_STATUS preference is copied into enablecache before the first refresh
		// starts.
		boolean b1= store.getBoolean("LOCAL_DATABASE_STATUS");
		enablecache = b1;
		
		//directly init the content
		init();
		hookListener();
		createProgress(content);

		refreshZOS(this);
		
	}
	
	public Control createTabExplainControl(ScrolledForm explainPanel)
	{
		// Explain tab: a toolbar of explain-user actions, a separator, then the status row and
		// authid table from createAuthidFrame. Only showAll is wired here; hookListener wires the
		// other toolbar items.
		Composite sub = explainPanel.getBody();
		sub.setLayout(new GridLayout());
		sub.setLayoutData(new GridData(GridData.FILL_BOTH));
		
	
		createExplainToolBar(sub);

		// add a separator line
		Label sep = new Label(sub, SWT.SEPARATOR | SWT.HORIZONTAL);
		sep.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false, 1, 1));

		createAuthidFrame(sub);
		
		return sub;
	} // end of createTabExplainControl
	

	


	
	public Control createPkgTableControl(ScrolledForm form) {

		// Two rows in a five-column grid, each with a label, a status image, status text, an
		// action button and a free or drop button. Images and texts start as unknown and are
		// replaced after each refresh by setPkgStatus and setTableStatus.
		Composite comp = form.getBody();

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 5; // 5 columns
		layout.marginLeft = 10;
		comp.setLayout(layout);

		// ---------------------------------- packages --------------------------------------------//
		DBCUIUtil.createSpacer(comp, 5);

		Label pkgLabel = new Label(comp, SWT.WRAP);
		GridData pkgLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		// In high contrast, a fixed 150-pixel hint keeps the wrapped caption from pushing the
		// other columns; -1 lets the layout size it.
		pkgLabelData.widthHint = highContrast ? 150 : -1;
		pkgLabel.setLayoutData(pkgLabelData);
		pkgLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_LABEL"));
		pkgLabel.setBackground(comp.getBackground());

		pkgImage = new Label(comp, SWT.TOP);
		GridData pkgcanvasData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		pkgImage.setLayoutData(pkgcanvasData);
		pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
		pkgImage.setBackground(comp.getBackground());

		pkgStatusLabel = new Label(comp, SWT.WRAP);
		GridData pkgStatusDt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		// Status text gets 250x70 normally and 450x150 in high contrast or on Linux; the table row
		// below uses 100 for the larger height.
		pkgStatusDt.widthHint = !highContrast && !isLinux ? 250 : 450;
		pkgStatusDt.heightHint = !highContrast && !isLinux ? 70 : 150;
		pkgStatusLabel.setLayoutData(pkgStatusDt);
		pkgStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		pkgStatusLabel.setBackground(comp.getBackground());

		pkgButton = DBCUIUtil.createButton(comp,
				DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON, null, SWT.PUSH, 2);
		pkgButton.setBackground(comp.getBackground());

		freePkgButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_FREE_BTN"), null, SWT.PUSH, 2);
		freePkgButton.setBackground(comp.getBackground());

		// After confirmation, the QT sub-component ids are collected and the toolbar and tab
		// folder are disabled before FreePackageThread starts, so no second action can begin while
		// it runs.
		freePkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openConfirm(page.getShell(),
						DBCConstants.DBSTATUS_MENU_ITEM,
						DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_FREE_DIALOG_MSG"))) {
					String[] ids = DBCFGUtil.getQTSubComponents(database);
					updateWidget4ZOS(false);
					FreePackageThread thread = new FreePackageThread(database, ids, page);
					thread.start();
				}
			}
		});

		// ------------------------------------ tables --------------------------------------------//
		Label qtTableLabel = new Label(comp, SWT.WRAP);
		GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableLabelData.widthHint = highContrast ? 150 : -1;
		qtTableLabel.setLayoutData(qtTableLabelData);
		qtTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL"));
		qtTableLabel.setBackground(comp.getBackground());

		qtTableImage = new Label(comp, SWT.TOP);
		GridData qtTablecanvasData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableImage.setLayoutData(qtTablecanvasData);
		qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
		qtTableImage.setBackground(comp.getBackground());

		qtTableStatusLabel = new Label(comp, SWT.WRAP);
		GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableStatusDt.widthHint = !highContrast && !isLinux ? 250 : 450;
		qtTableStatusDt.heightHint = !highContrast && !isLinux ? 70 : 100;
		qtTableStatusLabel.setLayoutData(qtTableStatusDt);
		qtTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		qtTableStatusLabel.setBackground(comp.getBackground());

		
		createTableButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"), null, SWT.PUSH, 2);
		createTableButton.setBackground(comp.getBackground());

		dropTableButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
		dropTableButton.setBackground(comp.getBackground());
		// After confirmation, drops the table groups for the current license. Widgets are disabled
		// first, as for freeing packages, and the thread receives the dialog so it can report
		// back.
		dropTableButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openConfirm(page.getShell(),
						DBCConstants.DBSTATUS_MENU_ITEM,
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

	public Control createTabEnabledControl(ScrolledForm form) {

		// Enabled-components tab. A base section has one row per basicFunctions constant, then,
		// depending on the license, come the QT rows. ZOS connections with a QWT or TRIAL license
		// also get the QWT rows and the two WCC procedure rows. Every row starts with the unknown
		// image, and a branch refresh method later sets the images and appends notes for missing
		// tables, packages or procedures.
		Composite tab = form.getBody();

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;

		tab.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		tab.setLayoutData(gd);

		GridData data = new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING);

		// Base offering
		DBCUIUtil.createSpacer(1, tab);

		basicFcnLabel = new Label(tab, SWT.WRAP);
		basicFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_BASE"));
		basicFcnLabel.setLayoutData(data);

		Composite section2 = new Composite(tab, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 1;
		section2.setLayout(layout2);
		section2.setLayoutData(DBCUIUtil.createGrabHorizon());

		// featureStatusData and featureImageData are templates; every row gets its own copy.
		GridData featureStatusData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER | SWT.BEGINNING);
		featureStatusData.widthHint = highContrast ? 700 : 450;
		GridData featureImageData = new GridData(SWT.BEGINNING);
		featureImageData.horizontalIndent = 30;

		for (int i = 0; i < basicFunctions.values().length; i++) {
			basicFcnList[i][0] = new Label(section2, SWT.RIGHT);
			basicFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
			basicFcnList[i][0].setBackground(section2.getBackground());
			basicFcnList[i][0].setLayoutData(copyGridData(featureImageData));

			basicFcnList[i][1] = new Label(section2, SWT.WRAP);
			// The component name comes from a key built from the enum name; for SA the key is
			// STATUS_COMP_SA.
			basicFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
					+ basicFunctions.values()[i].name()));
			basicFcnList[i][1].setLayoutData(copyGridData(featureStatusData));
			basicFcnList[i][1].setBackground(section2.getBackground());
		}

		if ((Subsystem.getDblicense() == ProductType.QT.name())
				|| (Subsystem.getDblicense() == ProductType.QWT.name())
				|| (Subsystem.getDblicense() == ProductType.TRIAL.name())) {
			DBCUIUtil.createSpacer(1, tab);

			qtFcnLabel = new Label(tab, SWT.WRAP);
			qtFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_QT"));
			qtFcnLabel.setLayoutData(data);

			Composite section4 = new Composite(tab, SWT.NONE);
			GridLayout layout4 = new GridLayout();
			layout4.numColumns = 2;
			layout4.verticalSpacing = 1;
			section4.setLayout(layout4);
			section4.setLayoutData(DBCUIUtil.createGrabHorizon());

			for (int i = 0; i < qtFunctions.values().length; i++) {
				qtFcnList[i][0] = new Label(section4, SWT.RIGHT);
				qtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
				qtFcnList[i][0].setBackground(section4.getBackground());
				qtFcnList[i][0].setLayoutData(copyGridData(featureImageData));

				qtFcnList[i][1] = new Label(section4, SWT.WRAP);
				qtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
						+ qtFunctions.values()[i].name()));
				qtFcnList[i][1].setLayoutData(copyGridData(featureStatusData));
				qtFcnList[i][1].setBackground(section4.getBackground());
			}
		}

		if (isZOS
				&& ((Subsystem.getDblicense() == ProductType.QWT.name()) || (Subsystem.getDblicense() == ProductType.TRIAL
						.name()))) {
			DBCUIUtil.createSpacer(1, tab);

			qwtEnableLabel = new Label(tab, SWT.WRAP);
			qwtEnableLabel.setText(DBCResource.getText("STATUS_LICENSE_QWT"));
			qwtEnableLabel.setLayoutData(data);

			Composite section6 = new Composite(tab, SWT.NONE);
			GridLayout layout6 = new GridLayout();
			layout6.numColumns = 2;
			layout6.verticalSpacing = 1;
			section6.setLayout(layout6);
			section6.setLayoutData(DBCUIUtil.createGrabHorizon());

			for (int i = 0; i < qwtFunctions.values().length; i++) {
				qwtFcnList[i][0] = new Label(section6, SWT.RIGHT);
				qwtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
				qwtFcnList[i][0].setBackground(section6.getBackground());
				qwtFcnList[i][0].setLayoutData(copyGridData(featureImageData));

				qwtFcnList[i][1] = new Label(section6, SWT.WRAP);
				qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
						+ qwtFunctions.values()[i].name()));
				qwtFcnList[i][1].setLayoutData(copyGridData(featureStatusData));
				qwtFcnList[i][1].setBackground(section6.getBackground());
			}

			// More Advanced QWT Functions
			DBCUIUtil.createSpacer(1, tab);
			advancedEnabledLabel = new Label(tab, SWT.WRAP);
			advancedEnabledLabel.setText(DBCResource.getText("STATUS_WCC_SP"));
			advancedEnabledLabel.setLayoutData(data);

			Composite section7 = new Composite(tab, SWT.NONE);
			GridLayout layout7 = new GridLayout();
			layout7.numColumns = 2;
			layout7.verticalSpacing = 1;
			section7.setLayout(layout7);
			section7.setLayoutData(DBCUIUtil.createGrabHorizon());

			// The EXEC_TASK row is added before the RUNSQL row, so it is shown first even though
			// its ordinal is 1.
			wccSpExecTaskImage = new Label(section7, SWT.RIGHT);
			wccSpExecTaskImage.setImage(ImageEntry.createImage("unknown.gif"));
			wccSpExecTaskImage.setBackground(section7.getBackground());
			wccSpExecTaskImage.setLayoutData(copyGridData(featureImageData));

			wccSpExecTaskLabel = new Label(section7, SWT.WRAP);
			wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
			wccSpExecTaskLabel.setLayoutData(copyGridData(featureStatusData));
			wccSpExecTaskLabel.setBackground(section7.getBackground());

			wccSpRunSQLImage = new Label(section7, SWT.RIGHT);
			wccSpRunSQLImage.setImage(ImageEntry.createImage("unknown.gif"));
			wccSpRunSQLImage.setBackground(section7.getBackground());
			wccSpRunSQLImage.setLayoutData(copyGridData(featureImageData));

			wccSpRunSQLLabel = new Label(section7, SWT.WRAP);
			wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
			wccSpRunSQLLabel.setLayoutData(copyGridData(featureStatusData));
			wccSpRunSQLLabel.setBackground(section7.getBackground());

		}

		return tab;

	}

	private static GridData copyGridData(GridData src) {
		// Copies the six constructor fields, both hints and both indents. Other GridData fields,
		// such as minimumWidth or exclude, keep their defaults, so templates passed here must not
		// rely on them.
		GridData d = new GridData(src.horizontalAlignment, src.verticalAlignment,
				src.grabExcessHorizontalSpace, src.grabExcessVerticalSpace, src.horizontalSpan, src.verticalSpan);
		d.widthHint = src.widthHint;
		d.heightHint = src.heightHint;
		d.horizontalIndent = src.horizontalIndent;
		d.verticalIndent = src.verticalIndent;
		return d;
	}

	private void createExplainToolBar(Composite parent) {

		// Explain-tab toolbar. Only showAll gets a listener here; hookListener attaches the
		// others, and updateAuthEdit enables them only while the packages are bound.
		ToolBar bar = new ToolBar(parent, SWT.FLAT | SWT.WRAP | SWT.RIGHT);

		GridData toolbarData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		toolbarData.grabExcessHorizontalSpace = true;
		bar.setLayoutData(toolbarData);

		bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));

		showAll = new ToolItem(bar, SWT.PUSH);
		showAll.setImage(ImageEntry.createImage("showUsers.gif"));
		showAll.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_SHOW_ALL_USERS);
		// Show all asks for confirmation in retrieveIds before listing every authid that owns
		// explain tables.
		showAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				retrieveIds();
			}
		});

		ToolItem separator1 = new ToolItem(bar, SWT.SEPARATOR);
		separator1.setEnabled(true);

		enableExplainUser = new ToolItem(bar, SWT.PUSH);
		enableExplainUser.setImage(ImageEntry.createImage("createExpTable.gif"));
		enableExplainUser.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_CREATE_EXP_TOOLTIP")); //$NON-NLS-1$

		createAliasToolbarIcon = new ToolItem(bar, SWT.PUSH);
		createAliasToolbarIcon.setImage(ImageEntry.createImage("createExplainAlias.gif"));
		createAliasToolbarIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_ALIAS_TOOLTIP"));

		ToolItem separator2 = new ToolItem(bar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		manageExplainUserIcon = new ToolItem(bar, SWT.PUSH);
		manageExplainUserIcon.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		manageExplainUserIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_MANAGE_TOOLTIP"));

	}
	
	private void createSubsystemToolBar(Composite parent) {

		// ZOS toolbar with refresh, wizard, user management and parameter browsing. The refresh
		// and user items get their listeners in hookListener, and updateWidget4ZOS disables the
		// whole toolbar during background work.
		zosTopToolBar = new ToolBar(parent, SWT.FLAT | SWT.WRAP | SWT.RIGHT);

		GridData toolbarData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		toolbarData.grabExcessHorizontalSpace = true;
		zosTopToolBar.setLayoutData(toolbarData);

		serverRefresh = new ToolItem(zosTopToolBar, SWT.PUSH);
		zosTopToolBar.getAccessible().addAccessibleListener(
				DBCUIUtil.getAccessibleListener(zosTopToolBar));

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

			// Opens the full ConfigWizard with page type 0 after confirmation. Only an OK close
			// triggers refreshZOS, so a cancelled wizard leaves the shown status unchanged.
			public void widgetSelected(SelectionEvent e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
							"creating db configuration wizard");

				if (MessageDialog.openConfirm(page.getShell(), DBCResource
						.getText("CONFIG_FOR_TUNING_TITLE"), DBCResource
						.getText("CONFIG_DIALOG_OPEN_WIZARD_CONF_DIALOG") + DBCResource.getText("64"))) {

					ConfigWizard wizard = new ConfigWizard(database, dbLicense, 0);
					DBCWizardDialog dialog = new DBCWizardDialog(page.getShell(),
							wizard);
					if (dialog.open() == Window.OK) {
						refreshZOS(page);
					}
					
					if (Tracer.isEnabled())
						Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "wizard opened");
				}
			}
		});

		ToolItem separator2 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		userToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		userToolItem.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		userToolItem.setDisabledImage(ImageEntry.createImage("manageUsersicon_d.gif"));
		userToolItem.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_TITLE);

		zparmToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		zparmToolItem.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_BROWSE_PARAM_TOOLITEM);
		zparmToolItem.setImage(ImageEntry.createImage("browse.gif"));
		zparmToolItem.setDisabledImage(ImageEntry.createImage("browse_disabled.gif"));
		// Parameter browsing runs as a background job through browseParameters and does not
		// disable the dialog.
		zparmToolItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				browseParameters();
			}
		});
	}
	
	private void syncAllSQLIDs(String testID) {
		// Sets both SQLID fields of the subsystem to the same value, so setExplainStatus, which
		// compares them, takes its direct path and uses the status it is given.
		database.setSQLID(testID);
		database.setExplainSQLID(testID);
	}

	public void init()
	{   		
		// Fills the summary fields from the Subsystem. For ZOS it also loads a saved default SQLID
		// and schema from DefaultSqlidCacheManager's properties, keyed by alias plus a suffix
		// resource. A saved non-empty SQLID is shown and copied into both SQLID fields; otherwise
		// the subsystem's own SQLID is shown upper-cased. An IOException is logged and leaves the
		// SQLID field empty.
		Subsystem selectedSubsystem = database;
		// Computed on every init call; refreshEnabledComponentListZOS reads it to hide the RUNSQL
		// row.
		isDB2V8CM = DBConUtil.isDBZOSV8CM(selectedSubsystem.getConinfo());
		String dbrel_formatted;

		if (isZOS)
		{
			dbrel_formatted = DBCFGUtil.getDBRelStrings(selectedSubsystem.getConinfo())[1];
			// Element 1 of getDBRelStrings is the formatted release, so the label reads " <alias>
			// (<DB2_ZOS text> <release>)".
			dbaliasText.setText(" " + selectedSubsystem.getAlias() + " (" + DBCResource.getText("DB2_ZOS") + " " 
						+ dbrel_formatted + ")"); 
			statusTSText.setText(timestamp);

			try
			{
				Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
				if (sqlidvalues != null)
				{
					// The key is the alias followed by the CONFIG_WIZARD_SQLID_SUFFIX text, so
					// each alias keeps its own saved SQLID in the one file.
					String sqlid = (String) sqlidvalues.get(selectedSubsystem.getAlias() + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX")); //$NON-NLS-1$

					if (sqlid != null && sqlid.length() > 0)
					{
						defaultSqlidText.setText(sqlid);
						syncAllSQLIDs(sqlid);
					}
					else
						defaultSqlidText.setText(selectedSubsystem.getSQLID().toUpperCase());

					String schema = (String) sqlidvalues.get(selectedSubsystem.getAlias() + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX")); //$NON-NLS-1$

					// A saved schema is applied to the subsystem as its qualifier only when it is
					// non-empty; otherwise the existing qualifier stays.
					if (schema != null && schema.length() > 0)// set to subsystem
						selectedSubsystem.setQualifier(schema);

				}
				else
					defaultSqlidText.setText(selectedSubsystem.getSQLID().toUpperCase());

			}
			catch (IOException e1)
			{
				DBCUIUtil.exceptionLogTrace(e1, "ShowConfigStatusDialog", "DefaultSqlidBtn.widgetSelected", e1.getMessage());
			}
		}
		else if (isLUW)
		{
			dbrel_formatted = DBCFGUtil.getDBRelStrings(selectedSubsystem.getConinfo())[1];
			aliasText.setText(" " +selectedSubsystem.getAlias() + " (" + DBCResource.getText("DB2_LUW") + " " 
					+ dbrel_formatted + ")");
			statusCheckedTime.setText(timestamp);
		}
	}

	// create all the control for LUW dialog
	private void createCompositeForLUW(Composite content)
	{
		// Data for LUW dialog

		GridData data = new GridData();
		data.widthHint = 550;

		// The LUW layout mirrors the ZOS one, with a single refresh item, a summary group without
		// default SQLID, and two tabs: status and enabled components. As in the ZOS layout, init,
		// createListenersforLUW and createProgress run before refreshLUW, because the thread needs
		// the widgets and the progress bar.
		ToolBar bar = new ToolBar(content, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;
		bar.setLayoutData(data);

		bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));
		statusRefresh = new ToolItem(bar, SWT.PUSH); 
		statusRefresh.setImage(ImageEntry.createImage("refreshDB.gif")); //$NON-NLS-1$
		statusRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif")); //$NON-NLS-1$
		statusRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE); 

		Label separator = new Label(content,SWT.HORIZONTAL |SWT.SEPARATOR );
		separator.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true,
				false, 2, 1));

		Group group1 = new Group(content, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 10;
		group1.setLayout(layout);

		Label licLabel = new Label(group1, SWT.LEFT);
		licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL")); 

		Composite licComp = new Composite(group1, SWT.NONE);
		data = new GridData();
		data.horizontalSpan = 3;
		licComp.setLayoutData(data);
		GridLayout gd = new GridLayout();
		gd.numColumns = 2;
		gd.marginLeft = 0;
		licComp.setLayout(gd);

		licenseLabel = new Label(licComp, SWT.LEFT |SWT.WRAP);
		licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
		licenseLabel.setForeground(ColorConstants.blue);
		
		// A spacer goes in the second cell when the connection is not LUW or the license is QT or
		// TRIAL; any other LUW license gets the upsell link.
		if (!isLUW || dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name()))
		{
			DBCUIUtil.createSpacer(licComp);
		}
		else
		{
			licenseImage = new ImageHyperlink(licComp, SWT.NONE);
			licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png")); //$NON-NLS-1$
			licenseImage.addHyperlinkListener(new HyperlinkAdapter(){
				@Override
				public void linkActivated(HyperlinkEvent e)
				{
				//  Goto upsell target page
				String url = "http://www.software-vendor.example/software/data/optim/query-tuner-luw/";
				DialogUtil.viewHTMLWithBrowser(url);
				}
			});

		}
		// Passing "LUW" makes setLicenseText choose the LUW wording for QT, QWT and trial
		// licenses.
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

		statusCheckedTime = new Text(group1, SWT.WRAP);
		statusCheckedTime.setBackground(group1.getBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		data.grabExcessHorizontalSpace = true;
		statusCheckedTime.setLayoutData(data);
		statusCheckedTime.setText(""); //$NON-NLS-1$
		statusCheckedTime.setEditable(false);
		statusCheckedTime.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));

		DBCUIUtil.createSpacer(content);

		// This Color is built with a null device and is disposed together with the tab folder.
		final Color tabColor = new Color(null, 207, 227, 250);

		luwTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
		luwTabFolder.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
		data = new GridData(GridData.FILL_BOTH);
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
		gData.horizontalAlignment = SWT.FILL;
		gData.verticalAlignment = SWT.FILL;
		compForm.setLayoutData(gData);
		statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL"));
		statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG_LUW"));
		statusItem.setImage(ImageEntry.createImage("showStatus.gif")); //$NON-NLS-1$
		// The LUW status tab holds the explain, index advisor and automatic statistics rows from
		// createExpIAControl.
		createExpIAControl(compForm);
		statusItem.setControl(compForm);

		CTabItem enabled = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		ScrolledForm enabledComponentForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		gData = new GridData();
		gData.grabExcessHorizontalSpace = true;
		gData.grabExcessVerticalSpace = true;
		gData.horizontalAlignment = SWT.FILL;
		gData.verticalAlignment = SWT.FILL;
		enabledComponentForm.setLayoutData(gData);
		enabled.setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
		enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
		enabled.setImage( ImageEntry.createImage("enable.gif") );	 //$NON-NLS-1$
		createTabEnabledControl(enabledComponentForm);
		enabled.setControl(enabledComponentForm);
		luwTabFolder.setSelection(statusItem);
		
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
		enablecache = b1;

		// The listeners must be created after init and before refreshLUW; createListenersforLUW
		// also sets userEnabled and coninfo, which the refresh overwrites or uses.
		init();
		createListenersforLUW();
		createProgress(content);
		refreshLUW(this);
	}

	private void createExpIAControl(ScrolledForm form)
	{
		// Four-column grid with label, image, status text and button per row. The index advisor
		// row is added only for QT or TRIAL licenses, which also sets iaEnabled, so later code
		// touches the IA widgets only when they exist. The automatic statistics row has no button,
		// so it fills three cells.
		Composite comp = form.getBody();
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 10;
		comp.setLayout(layout);
		comp.setLayoutData(DBCUIUtil.createGrabHorizon());
		Label expLUWLabel = new Label(comp, SWT.WRAP);
		GridData expLUWLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		expLUWLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
		expLUWLabel.setLayoutData(expLUWLabelData);
		expLUWLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_EXP_LABEL") ); 
		
		expLUWImage = new Label(comp, SWT.TOP );
		expLUWImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$
		expLUWImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		
		expLUWStatusLabel = new Label(comp,SWT.WRAP);
		GridData expdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		expdt.widthHint = (highContrast || isLinux)? 700 : 300;
		expdt.heightHint = (highContrast || isLinux)? 90 : 60;
		expLUWStatusLabel.setLayoutData(expdt);
		
		expLUWBtn = DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON,
				DBCConstants.STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP, 8,
				2);
		// pack sizes the button to its label before the grid lays it out.
		expLUWBtn.pack();
		
		//Only enable it for QT version
		if (isLUW && (Subsystem.getDblicense().equals(ProductType.QT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
		{
			// From here on, every LUW path that paints the IA row or handles its button depends on
			// this flag.
			iaEnabled = true;

			Label iaSpLabel = new Label(comp, SWT.WRAP);
			GridData iaSpLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			iaSpLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
			iaSpLabel.setLayoutData(iaSpLabelData);
			iaSpLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_IASP_LABEL") ); 

			iaSpImage = new Label(comp, SWT.TOP);
			iaSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

			iaSpImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$

			iaSpStatusLabel = new Label(comp,SWT.WRAP );

			GridData iadt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			iadt.widthHint = (highContrast || isLinux)? 700 : 300;
			iadt.heightHint = (highContrast || isLinux)? 120 : 60;
			iaSpStatusLabel.setLayoutData(iadt);
			iaSpBtn =  DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_CREATE_EXPLAIN_BUTTON,
					DBCConstants.STATUS_PAGE_ENABLE_IASP_TOOLTIP, 8,
					2);
			iaSpBtn.pack();
		}


		Label autoStatLabel = new Label(comp, SWT.WRAP);
		GridData autoStatLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		autoStatLabelData.widthHint = highContrast ? 200 : SWT.DEFAULT;
		autoStatLabel.setLayoutData(autoStatLabelData);
		autoStatLabel.setText( DBCResource.getText("CONFIG_DIALOG_LUW_AUTOSTATS_LABEL") ); 

		autoStatImage = new Label(comp, SWT.TOP);
		autoStatImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		autoStatImage.setImage( ImageEntry.createImage("unknown.gif") ); //$NON-NLS-1$

		autoStatStatusLabel = new Label(comp,SWT.WRAP);
		GridData asdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		// The status text is wider in high contrast; no height hint is set because this row holds
		// only a short enabled or disabled word.
		asdt.widthHint = highContrast ? 700 : 250;
		autoStatStatusLabel.setLayoutData(asdt);

	}



	// Customizes the contents of a shell 
	protected void configureShell(Shell shell)
	{
		// Fixed 700x700 size; the scrolled composite in createComposite handles content that does
		// not fit.
		super.configureShell(shell);
		shell.setText(DBCResource.getText("CONFIG_DIALOG_TITLE")); //$NON-NLS-1$
		shell.setSize(700,700);
	}

	// Creates buttons for this dialogUI
	protected void createButtonsForButtonBar(Composite parent)
	{		
		// a single close button carrying the OK id, so pressing it runs okPressed
		createButton(parent,IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	// ok pressed 
	protected void okPressed() 
	{ 
		try
		{
			// Before closing, refreshes the cached configuration from the database, sampling only
			// for LUW (sampleCheck is !isZOS), with a progress indicator. Any exception is only
			// logged, so the dialog still closes through super.okPressed.
			DBConfigCacheManager cfmgr = new DBConfigCacheManager(database.getConinfo());

			// if cfmgr is null, the config info will not be saved
			if (cfmgr != null)
			{
				// do sampling check for LUW
				boolean sampleCheck = !isZOS;
				boolean progressIndicator = true;
				cfmgr.refreshConfigInfoFromDB(sampleCheck, database, progressIndicator);
			}

		}
		catch(Exception e)
		{
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "okPressed", e.getMessage());
		}

		super.okPressed(); 

	} 

	protected void refreshZOS( Dialog dialog ) 
	{ 
		// Reconnects the subsystem, and only when it is connected disables the toolbar and tab
		// folder and starts RefreshStatusThreadZOS, whose finally block enables them again. A null
		// or disconnected subsystem leaves the view as it is, with no message.
		Subsystem selectedSubsystem = database;
		if( selectedSubsystem != null) {
			selectedSubsystem.refreshConnection();
			if( selectedSubsystem.isConnected() ) {
				try{
					updateWidget4ZOS( false );
					RefreshStatusThreadZOS newThread = new RefreshStatusThreadZOS(database, dialog);
					newThread.start();
				}catch(Exception e){
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshZOS", e.getMessage());
				}
			}
		}
	} 

	/**
	 * Background refresh for ZOS. It reads the package status, and when the BASIC package is
	 * bound, the explain and QT table status plus the authid list, then applies them in one
	 * syncExec. Without BASIC it hands over to updateZOSView, which shows UNKNOWN for tables and
	 * explain. Both paths end by refreshing the configuration cache without sampling.
	 */
	private class RefreshStatusThreadZOS extends SubsystemThread {
		private Subsystem subsystem;
		private ShowConfigStatusDialog page;

		public RefreshStatusThreadZOS(Subsystem subsystem, Dialog page) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			// The cast requires the dialog passed in to be a ShowConfigStatusDialog; refreshZOS
			// always passes this dialog or page.
			this.page = (ShowConfigStatusDialog) page;
		}

		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);

			try {
				// The timestamp is taken before the checks, so the shown time is when the check
				// started, not when it ended.
				timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
				StatusType pkgStatus = SubsystemUtil.checkLicensedPackageStatus(subsystem, false);
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC Package status is: "
							+ pkgStatus.toString());
				}

				if (subsystem.isPkgBound("BASIC")) {
					final StatusType expStatus = SubsystemUtil.checkExplainTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread",
								"EXPLAIN table status: " + expStatus.toString());
					}
					final StatusType qtTableStatus = SubsystemUtil.checkLicensedTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread",
								"OSC table status: " + qtTableStatus.toString());
					}
					// retrieveExplainIDs replaces the authid list and synAuthidStatus then
					// reconciles the entry for the current SQLID; both must finish before the UI
					// runnable reads getAuthIDs.
					retrieveExplainIDs();
					synAuthidStatus(subsystem);
					// syncExec blocks this thread until the widgets are painted, so the cancel
					// check below sees a finished update.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							statusTSText.setText(timestamp);
							setPkgStatus(pkgStatus);
							setExplainStatus(expStatus);
							setTableStatus(qtTableStatus);
							refreshEnabledComponentListZOS(subsystem);
							List authids = subsystem.getAuthIDs();
							viewer.setInput(authids.toArray(new Authid[authids.size()]));
							viewer.refresh();
						}
					});
					// A cancel skips the cache refresh; the return still runs the finally block,
					// which stops the progress bar and enables the widgets again.
					if (isCanceled()) {
						cancelThread();
						return;
					}

					final DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					// The cache refresh runs through syncExec, on the UI thread, because it is
					// asked to show a progress indicator.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (cfmgr != null) {
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
							}
						}
					});
				} else {
					updateZOSView();
					final DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (cfmgr != null) {
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
							}
						}
					});
				}
			} catch (com.ibm.datatools.dsoe.common.exception.DSOEException e) {
				// The exception is mapped with the user action message 17020151. The error dialog
				// is skipped when the mapped message contains "-4470", but the error is still
				// logged.
				DSOEException e1 = DBCFGExceptionMapper.mapException(e,
						DBCFGExceptionMapper.addUserActionMessage("17020151"));
				if (!e1.getMessage().contains("-4470")) {
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "RefreshStatusThread", e1.getMessage());
				}
				DBCUIPlugin.writeLog(e1);
			} catch (Exception e) {
				// An SWTException returns without a dialog; the finally block still runs.
				if (e instanceof SWTException) {
					// SWTException is ignored.
					return;
				} else {
					DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			} finally {
				// Runs on success and on failure, so the toolbar and tab folder are always enabled
				// again after a refresh attempt.
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateWidget4ZOS(true);
					}
				});
			}
		}

		protected void showProgressBar(final String label) {
			// Once cancelled the thread leaves the display alone; otherwise it shows the bar and
			// label and waits for the UI thread to do so.
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + label);
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(label);
				}
			});
		}

		protected void stopProgressBar() {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "stopProgressBar", "");
			}
			// Any exception from syncExec is swallowed, so a closed display at the end of a
			// refresh does not reach the thread's caller.
			try {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						setWizardButtonEnabled(true);
						indicatorLabel.setText("");
						bar.setVisible(false);
					}
				});
			} catch (Exception swte) {
				if (swte instanceof SWTException) {
					// SWTException is ignored.
				}
			}
		}

		protected void setEnabled(Control control, boolean enabled) {
			// Walks the control tree recursively, but skips indicatorLabel and bar, so the
			// progress display stays usable while everything else is disabled. Null or disposed
			// controls are ignored.
			if (control == null || control.isDisposed())
				return;

			if (control != indicatorLabel && control != bar) {
				control.setEnabled(enabled);
				if (control instanceof Composite) {
					Composite composite = (Composite) control;
					Control[] children = composite.getChildren();
					for (int i = 0; i < children.length; i++) {
						setEnabled((Control) children[i], enabled);
					}
				}
			}
		}

		/**
		 * Has an empty body, so the calls in the progress methods change nothing unless a subclass
		 * overrides it.
		 */
		protected void setWizardButtonEnabled(boolean b) {
		}
	}

	public String[] getStatusImageString(StatusType status) {
		// Returns the image name and status description for a given type
		String gif[] = new String[] { "", "" };
		if (status.equals(StatusType.YES)) {
			gif[0] = "connected.gif";
			gif[1] = tableEnabled;
		} else if (status.equals(StatusType.NO)) {
			gif[0] = "disconnected.gif";
			gif[1] = tableNotEnabled;
		} else if (status.equals(StatusType.INCORRECT_VERSION)) {
			gif[0] = "incorrect_version.gif";
			gif[1] = tableIncorrect;
		} else if (status.equals(StatusType.UNKNOWN_FORMAT)) {
			gif[0] = "unknown_format.gif";
			gif[1] = tableUnknownFormat;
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
	 * Create the progress message and bar
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createProgress(Composite parent) {

		// Adds the label and an indeterminate bar below the tabs. The bar starts hidden and the
		// label empty, and only the progress methods change them.
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		// Add a progress bar
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);

		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);
	}

	protected void refreshLUW(Dialog dialog) {
		// Reconnects first and only proceeds when connected. Widgets are disabled before the
		// thread starts, and the thread's finally block enables them again.
		if (database != null) {
			database.refreshConnection();
			if (database.isConnected()) {
				updateWidget4LUW(false);
				RefreshStatusThreadLUW thread = new RefreshStatusThreadLUW(database, dialog);
				thread.start();
			}
		}
	}

	/**
	 * Background refresh for LUW. It reads the three automatic maintenance parameters and finds
	 * where the EXPLAIN and ADVISE objects live, trying the user's schema first and SYSTOOLS
	 * second. It then checks the index advisor procedure and its version and paints the status tab
	 * in one syncExec. Results go into dialog fields, some static, which the finally block and
	 * later button handlers reuse.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread {
		private Subsystem subsystem;
		@SuppressWarnings("unused")
		private Dialog dialog;

		public RefreshStatusThreadLUW(Subsystem subsystem, Dialog dialog2) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.dialog = dialog2;
		}

		protected void showProgressBar(final String name, Dialog page)
		{
			// A cancelled thread shows nothing; otherwise the label and bar are updated on the UI
			// thread.
			if (isCanceled())
			{
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
			{
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);
			}

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{

				public void run()
				{
					setWizardButtonEnabled(false);

					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		protected void stopProgressBar()
		{
			if (isCanceled())
			{
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
			{
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");
			}

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{

				public void run()
				{
					// The dialog can be closed while this thread runs, so each widget is checked
					// for disposal before it is touched.
					if (indicatorLabel.isDisposed() == false)
					{
						indicatorLabel.setText("");
					}
					if (bar.isDisposed() == false)
					{
						bar.setVisible(false);
					}
				}
			});
		}

		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
			try {
				// Each parameter is read only if the previous one was ON. If auto_maint is ON and
				// auto_tbl_maint is OFF, autoStatsON stays "OFF", auto_runstats is never read, and
				// the row shows disabled.
				autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_maint");
				//automatic statistics count as enabled only if maintenance, table maintenance and runstats are all ON
				if(autoStatsON != null && autoStatsON.trim().equals("ON")){
					autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_tbl_maint");
					if(autoStatsON != null && autoStatsON.trim().equals("ON")){
						autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_runstats");
					}
				}
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","call explain table manager to check if tables are ready");
				// Looks first in the connection user's schema; a result of 1 for both groups
				// counts as fully created, with no package check.
				explainExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), subsystem.getUserid(), "EXPLAIN");
				adviseExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), subsystem.getUserid(), "ADVISE");
				if(explainExists ==1 && adviseExists == 1){
					partial = false;
					isTablesCreated = true;
					userEnabled = subsystem.getUserid();
				}else{
				// Otherwise the package status decides: PARTIAL marks a partial user setup and
				// warns, FULL counts as created, and anything else leaves both flags false.
				expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(), subsystem.getUserid());
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain and Advise tables status for userid "+subsystem.getUserid()+" = "+ isTablesCreated);
				if(expEnabledStatus == LUWExplainTableManager.packageStatus.PARTIAL){
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain or Advise tables status for userid "+subsystem.getUserid()+" are partially created.");
					userEnabled = subsystem.getUserid();
					partial = true;
					isTablesCreated = false;
					explainDisabled = LUWExplainTableManager.getIsExplainPartial().booleanValue();
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain tables are partial for userid "+subsystem.getUserid()+" = "+ explainDisabled);
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","ADVISE tables are partial for userid "+subsystem.getUserid()+" = "+ LUWExplainTableManager.getIsAdvisePartial().booleanValue());
					// asyncExec queues the warning without blocking the thread; message 99030114
					// is filled with the upper-cased schema name.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							MessageBox messageBox = new MessageBox(page.getShell(), SWT.ICON_ERROR | SWT.OK);
							messageBox.setText(DBCConstants.DBSTATUS_MENU_ITEM);
							messageBox.setMessage(getOSCMessage("99030114", new String[]{userEnabled.toUpperCase()}));
							messageBox.open();
						}
					});
				}else if(expEnabledStatus == LUWExplainTableManager.packageStatus.FULL){
					isTablesCreated = true;
					partial = false;
					userEnabled = subsystem.getUserid();
				}else{
					isTablesCreated = false;
					partial = false;
				}
				}
				// Only when nothing was found for the user — no EXPLAIN table, no full setup and
				// no partial setup — does the check move to SYSTOOLS, and userEnabled then becomes
				// SYSTOOLS.
				if(explainExists != 1 && !isTablesCreated && !partial){//no tables, partial tables or partial packages for user id, so try SYSTOOLS
					explainExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), "SYSTOOLS", "EXPLAIN");
					adviseExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), "SYSTOOLS", "ADVISE");
					// For SYSTOOLS, an EXPLAIN result of 1 counts as created on its own. Otherwise
					// the package status picks FULL, PARTIAL or EMPTY, and any other value leaves
					// the earlier flags in place.
					if(explainExists !=1 ){
						expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(), "SYSTOOLS");
						if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.FULL)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = true;
						}else if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.PARTIAL)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = false;
							partial = true;
							explainDisabled = LUWExplainTableManager.getIsExplainPartial().booleanValue();
						}else if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.EMPTY)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = false;
							partial = false;//no packages
						}
					}else{
						userEnabled = "SYSTOOLS";
						isTablesCreated = true;
					}
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain and Advise tables status for SYSTOOLS = "+ isTablesCreated);

				}
				// adviseExists here is from the last check made, in the user's schema or in
				// SYSTOOLS, so the procedure only counts when the ADVISE tables of that same
				// schema were found.
				iaSP_enabled = IndexAdvisorUtil.indexSPExists(subsystem.getConinfo()) && adviseExists == 1;

				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of Index Advisor Stored Procedure is "+ iaSP_enabled);
				if (iaSP_enabled){
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version. The expected version of IA SP is v1.1");
					}
					// The version is read only while the procedure is enabled; when it is not,
					// iaVersion keeps its earlier value.
					iaVersion = iaSp.getIASPVersion(subsystem.getConnection());

					if(Tracer.isEnabled() && iaVersion != null) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of Index Advisor Stored Procedure is "+ iaVersion[0] + "."+iaVersion[1]);
				}
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of AUTOSTATS is "+ autoStatsON);

				// Paints by the three flags. Created and complete with IA gives explain enabled
				// and an IA row decided by version. Partial, with or without IA, gives explain
				// partial, or disconnected when explainDisabled is set. Created without IA gives
				// explain enabled, with the IA row naming what is missing. Any other combination
				// shows explain disabled.
				Runnable runnable = new Runnable() {

					public void run() {
						if(isTablesCreated && !partial && iaSP_enabled){
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")+ ".\n"+DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWBtn.setEnabled(false);
							if(iaEnabled){
								if(iaVersion!=null){
									// Minor version 0 is shown as incorrect and the button turns
									// into migrate; minor 1 is shown enabled with the button off.
									// Other minor values leave the IA row unchanged, and a null
									// version is shown enabled without a number.
									if(iaVersion[1]==0){//v1.0
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "IA SP version 1.0 found. Setting the display");
										}
										iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
										iaSpStatusLabel.setText(tableIncorrect+" ("+"V"+iaVersion[0]+"."+iaVersion[1]+")\n" +DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
										iaSpBtn.setEnabled(true);
										iaSpBtn.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);
									} else if(iaVersion[1]==1){//v1.1
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "IA SP version 1.1 found. Setting the display");
										}
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
										iaSpStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED") +" (V"+iaVersion[0]+"."+iaVersion[1]+")."+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								} else if(iaVersion==null){
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "LUW IA SP version not found, so setting to enabled without version");
									}
									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED+"\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
									iaSpBtn.setEnabled(false);
								}
							}

						}else if(!isTablesCreated && partial && iaSP_enabled){
							if(explainDisabled==true){
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
								expLUWStatusLabel.setText(userEnabled+" "+DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}else{
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
								expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								// adviseExists of 0 means the ADVISE tables are missing, and the
								// text asks for them. Any other value reports the EXPLAIN tables
								// as missing.
								if(adviseExists==0){//if advise table is missing
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE_MISSING")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE"));
								} else{
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
								}
								iaSpBtn.setEnabled(false);
							}
						}else if(!isTablesCreated && partial && !iaSP_enabled){
							if(explainDisabled==true){
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
								expLUWStatusLabel.setText(userEnabled+" "+DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}else{
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
								expLUWStatusLabel.setText(userEnabled +" "+ tablePartiallyEnabled+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableNotEnabled+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								iaSpBtn.setEnabled(true);
							}
						}else if(isTablesCreated && !partial && !iaSP_enabled){
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWStatusLabel.setText(userEnabled +" "+ DBCResource.getText("STATUS_SP_ENABLED")+ ".\n"+DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWBtn.setEnabled(false);
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								if(adviseExists==0){//if advise table is missing
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE_MISSING")+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE"));
								} else{//if iasp is missing
									iaSpStatusLabel.setText(tableNotEnabled + "\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
								}
								iaSpBtn.setEnabled(true);
							}
						}else{//any other combination: report the explain tables as not enabled for the user
							expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
							expLUWStatusLabel.setText(userEnabled +" "+ DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
							expLUWBtn.setEnabled(true);
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
								iaSpBtn.setEnabled(false);
							}
						}
						// The automatic statistics row depends only on the final autoStatsON
						// value, trimmed, so " ON" still counts as enabled.
						if(autoStatsON != null && autoStatsON.trim().equals("ON")){
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}else{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}
					}};
					PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
					// The cache refresh runs on this background thread with sampling and no
					// progress indicator, unlike the ZOS thread, which runs it through syncExec.
					DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					if (cfmgr != null)
					{
						boolean sampleCheck = true;
						boolean progressIndicator = false;
						cfmgr.refreshConfigInfoFromDB(sampleCheck,subsystem,progressIndicator);
					}
					// A cancel returns before stopProgressBar; the finally block still enables the
					// widgets and sets the timestamp.
					if(isCanceled()) return;
					stopProgressBar();
				}catch(DSOEException e){
					stopProgressBar();
					// For table manager errors the resource ID picks the display. For 17020116,
					// the table name in token[0] goes into the message and token[1] is shown as
					// details in ExceptionDetailsDialog. For 17020115 only the message is shown.
					// Other IDs go through the mapped error dialog.
					if(e instanceof TableManagerException){
						String id= e.getOSCMessage().getResourceID();
						final String[] token = (String[]) e.getOSCMessage().getToken();
						if("17020116".equals(id)){
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "Incorrect version of EXPLAIN tables found. Setting the display");
							}
							final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] { token[0] });
							final String alterStatements = token[1];
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									expLUWImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									expLUWBtn.setEnabled(false);
									ExceptionDetailsDialog d = new ExceptionDetailsDialog(DBCUIUtil.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message, alterStatements,null);
									d.open();
								}
							});
						} else if("17020115".equals(id)){
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display");
							}
							final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT", new String[] { token[0] });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									expLUWImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWBtn.setEnabled(false);
									MessageDialog.openError(page.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message);
								}
							});
						}else{
							e= (DSOEException) DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
							DBCFGMessageDialog.showErrorDialog(e,DBCConstants.DBSTATUS_MENU_ITEM);
						}
						// After any table manager error, the IA row is set to require the
						// procedure and the automatic statistics row is painted from the value
						// read before the error.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if(iaEnabled){
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
								}
								if(autoStatsON != null && autoStatsON.trim().equals("ON")){
									autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
									autoStatStatusLabel.setText(tableEnabled);
								}else{
									autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
									autoStatStatusLabel.setText(tableNotEnabled);
								}
							}
						});
					}else{
						// DSOEExceptions that are not table manager errors only get the mapped
						// error dialog and leave the status widgets as they were.
						e= (DSOEException) DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
						DBCFGMessageDialog.showErrorDialog(e,DBCConstants.DBSTATUS_MENU_ITEM);
					}
				} catch (Exception e) {
					stopProgressBar();
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e,CLASSNAME,"RefreshStatusThread",e.getMessage());}
						DBCUIPlugin.writeLog(e);
						// Only when the version string contains SQL0901 and the message contains
						// SQLCODE=-4302 are the status rows repainted and a details dialog opened.
						// Every other exception is only logged.
						if (database.getVersionStr().contains("SQL0901") && e.getMessage() != null && e.getMessage().contains("SQLCODE=-4302")){//there was an SQL error executing, so can't assume anything about what we can do
							final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR");
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									// The assignment inside the argument list clears the static
									// iaSP_enabled field, so the finally block's component refresh
									// also sees the procedure as unavailable.
									setLUWExplainAdviseIAStatus(isTablesCreated, partial, iaSP_enabled=false);

									if(autoStatsON != null && autoStatsON.trim().equals("ON")){
										autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
										autoStatStatusLabel.setText(tableEnabled);
									}else{
										autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
										autoStatStatusLabel.setText(tableNotEnabled);
									}
								ExceptionDetailsDialog d = new ExceptionDetailsDialog(page.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message, message,null);
								d.open();
								if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"run()","Table Manager exception = "+e.getMessage()+  "\n" +message);

								}
							});
						}
				}finally{
					// The finally block always enables the widgets again, shows the timestamp and
					// refreshes the enabled-components rows from the raw existence results, even
					// after errors.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							updateWidget4LUW(true);
							statusCheckedTime.setText(timestamp);
							refreshEnabledComponentListLUW(explainExists==1, adviseExists==1, iaSP_enabled);
						}});
				}

			}
	}

	/**
	 * Repeats the five-way explain and index advisor display from explicit flags; the LUW error
	 * path calls it. The parameters share names with the static fields and hide them here, while
	 * explainDisabled, userEnabled, iaVersion, explainExists and adviseExists still come from the
	 * fields. For IA versions, minor 0 or 1 shows incorrect with a migrate button, minor 2 shows
	 * enabled, any other minor shows unknown format, and null shows enabled without a number.
	 */
	public void setLUWExplainAdviseIAStatus(Boolean isTablesCreated, Boolean partial, Boolean iaSP_enabled)
	{
		/*
		 * if Explain Server (Optimization Service Center Server) tables are
		 * created completely, then do the following.
		 */
		if (isTablesCreated && !partial && iaSP_enabled)
		{
			/*
			 * OSC server table status section.
			 */
			expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
			expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED") + ".\n"
					+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
			expLUWBtn.setEnabled(false);

			/*
			 * IA advisor table status section.
			 */
			if (iaEnabled)
			{
				if (iaVersion != null)
				{
					if (iaVersion[1] == 1 || iaVersion[1] == 0)

					{
						// Version 1 is currently in place
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.0 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")"
								+ "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
						iaSpBtn.setEnabled(true);
						iaSpBtn.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);

					}
					else if (iaVersion[1] == 2)
					{
						// Version matches with current
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.1 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
						iaSpStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")
								+ " (V" + iaVersion[0] + "." + iaVersion[1] + ")." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
						iaSpBtn.setEnabled(false);
					}
					else
					{
						// Version not in expected range
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.0 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						iaSpStatusLabel.setText(tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")"
								+ "\n" + DBCResource.getText("CONFIG_DIALOG_QT_SP_INVALID_FORMAT"));
						iaSpBtn.setEnabled(false);
						iaSpBtn.setText(DBCConstants.SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON);

					}

				}
				else
				// version is null
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
								"LUW IA SP version not found, so setting to enabled without version");
					}

					iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
					iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n"

					+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
					iaSpBtn.setEnabled(false);
				}

			}
		}
		/*
		 * if Explain server (Optimization Service Center Server) tables are
		 * partially created, then do the following.
		 */
		else if (!isTablesCreated && partial && iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			// change status based on SP enabled status.
			if (explainDisabled)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}
			else
			{
				expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
				expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED")
						+ ".\n" + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				/*
				 * the partially created tables are displayed in the status text
				 * area.
				 */
				String explainText = "";
				String adviseText = "";
				String andText = "";

				// The text names the groups that do exist. With explainExists 1 and adviseExists 0
				// it starts with "EXPLAIN "; with both at 1 it starts with "EXPLAIN " plus the
				// FULL_CHECK_AND text plus " ADVISE ".
				if (explainExists == 1)
				{
					explainText = "EXPLAIN ";
				}
				if (adviseExists == 1)
				{
					if (explainExists == 1)
					{
						andText = DBCResource.getText("FULL_CHECK_AND") + " ";
					}
					adviseText = andText + "ADVISE ";
				}

				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(explainText + adviseText
						+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLE_DISABLE") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(false);
			}
		}
		/*
		 * if server (Optimization Service Center Server) tables are partially
		 * created and the IA SP is not enabled, then do the following.
		 */
		else if (!isTablesCreated && partial && !iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			// change status based on SP enabled status.
			if (explainDisabled)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}
			else
			{
				expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
				expLUWStatusLabel.setText(userEnabled + " " + tablePartiallyEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}
		else if (isTablesCreated && !partial && !iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
			expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_ENABLED") + ".\n"
					+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
			expLUWBtn.setEnabled(false);

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}
		else
		{
			/*
			 * for Explain server tables.
			 */
			expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
			expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
					+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
			expLUWBtn.setEnabled(true);

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}

	}

	public void modifyText(ModifyEvent e)
	{
		String text = "";
		text = text.trim();
		// getButton returns null before the button bar is created, so the method returns then.
		if (getButton(IDialogConstants.OK_ID) == null)
		{
			return;
		}
		if (text.equals(""))
		{
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else
		{
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}

	public void refreshEnabledComponentListZOS(Subsystem subsystem)
	{
		// Only the ZOS branch does work; for LUW, refreshEnabledComponentListLUW is used instead.
		// Any exception is traced and leaves the rows as far as they were updated.
		if (isZOS)
		{ //if select z/OS objects
			if (subsystem != null)
			{	
				try
				{
					subsystem.getAuthIDs();
					Boolean isBasicOK = subsystem.isPkgBound("BASIC"); //$NON-NLS-1$
					boolean isSAPkgBound = subsystem.isPkgBound("SA") && isBasicOK; //$NON-NLS-1$
					boolean isSATableCreated = subsystem.getStatsProfileTableStatus().equals(StatusType.YES);

					//refresh the component names
					for (int j = 0; j < basicFunctions.values().length; j++)
					{	//make text can be translated
						basicFcnList[j][1].setText(DBCResource.getText("STATUS_COMP_"+basicFunctions.values()[j].name()));
					}

					int i = 0;
					for (i = 0; i < basicFcnList.length; i++)
					{
						if (basicFunctions.SA.ordinal() == i)
						{
							// SA needs BASIC and its own package for a coloured image: with the
							// table present it is enabled, without it partial. Example: SA package
							// unbound and table missing give disabled with "(STATUS_MISSING_TABLE
							// text, STATUS_MISSING_PACKAGE text)". A bound package with a missing
							// table gives partial with only the table note.
							basicFcnList[i][0].setImage(isBasicOK && isSAPkgBound ? (isSATableCreated ? enabledImg : partialImg)
									: disabledImg);
							if (basicFcnList[i][0].getImage() == disabledImg)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText()
										+ " ("
										+ (!isSATableCreated?DBCResource.getText("STATUS_MISSING_TABLE") : "")+ (!isSAPkgBound?((!isSATableCreated?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
										+ ")");
							else if (basicFcnList[i][0].getImage() == partialImg)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText()
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_TABLE")
										+ ")");
						}
						else
						{
							// Other base rows follow the BASIC package alone, and a missing BASIC
							// package adds the missing-package note.
							basicFcnList[i][0].setImage(isBasicOK ? enabledImg : disabledImg);
							if (!isBasicOK)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText() + " ("
										+ DBCResource.getText("STATUS_MISSING_PACKAGE") + ")");
						}
					}

					if (Subsystem.getDblicense().equals(ProductType.QT.name())
							|| Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QT license
						// All QT rows start disabled with plain names; the loop further down
						// switches single rows to enabled when their conditions hold.
						for (i = 0; i < qtFcnList.length; i++)
						{
							qtFcnList[i][0].setImage(disabledImg);
						}
						//refresh the component names
						for (i = 0; i < qtFunctions.values().length; i++)
						{	//make text can be translated
							qtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qtFunctions.values()[i].name()));
						}
					}

					if (Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QWT license
						for (i = 0; i < qwtFcnList.length; i++)
						{
							qwtFcnList[i][0].setImage(disabledImg);
							//refresh the component name
							qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qwtFunctions.values()[i].name()));
						}

						for (i = 0; i < qwtFunctions.values().length; i++)
						{	//make text can be translated
							qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qwtFunctions.values()[i].name()));
						}
						
						wccSpExecTaskImage.setImage(disabledImg);
						wccSpRunSQLImage.setImage(disabledImg);
					}

					// The enabled groups are copied into a list so the checks below can use
					// contains.
					String[] enabledGroups = subsystem.getEnabledComponentsList();
					ArrayList<String> enabledComponents = new ArrayList<String>();
					for (i = 0; i < enabledGroups.length; i++)
					{
						enabledComponents.add(enabledGroups[i]);
					}

					//enable QT components symbols
					if (Subsystem.getDblicense().equals(ProductType.QT.name())
							|| Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QT license
						for (i = 0; i < qtFcnList.length; i++)
						{
							qtFunctions aQTGroup = qtFunctions.values()[i];
							if (isBasicOK)
							{

								// QIA is enabled only when QIA is in the enabled list and the WIA
								// package and table are both present. Otherwise its note lists a
								// missing WIA table and, unless both QIA and WIA packages are
								// bound, a missing package.
								if (aQTGroup == qtFunctions.QIA)
								{
									boolean qiaPkgBound = subsystem.isPkgBound("QIA"); //$NON-NLS-1$
									boolean wiaPkgBound = subsystem.isPkgBound("WIA"); //$NON-NLS-1$
									boolean wiaTblCreated = subsystem.isTableCreated("WIA").equals(StatusType.YES); //$NON-NLS-1$
									if (enabledComponents.contains("QIA") && wiaPkgBound && wiaTblCreated) //$NON-NLS-1$
										qtFcnList[i][0].setImage(enabledImg);
									else
										qtFcnList[i][1].setText(qtFcnList[i][1].getText()
												+ " ("
												+ (!wiaTblCreated?DBCResource.getText("STATUS_MISSING_TABLE") : "")
												+ (qiaPkgBound && wiaPkgBound ?"":((!wiaTblCreated?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")))
												+ ")");
								}
								else if (aQTGroup == qtFunctions.QA) //if current group is QA
								{
									// QA is enabled only when both QF and QA are in the enabled
									// list; APA below needs only QF.
									if (enabledComponents.contains("QF") && enabledComponents.contains("QA")) //$NON-NLS-1$
										qtFcnList[i][0].setImage(enabledImg);
								}
								else if (aQTGroup == qtFunctions.APC) //if current group is APC
								{
									if (enabledComponents.contains("APC"))
										qtFcnList[i][0].setImage(enabledImg);
								}

								else if (aQTGroup == qtFunctions.QF)
								{
									if (enabledComponents.contains("QF"))
										qtFcnList[i][0].setImage(enabledImg);
									else
									{
										boolean missingTable = false;
										// A table counts as missing only when isTableCreated
										// returns a non-null value other than YES. The package
										// note is left out only when both the QF and QA packages
										// are bound.
										if(subsystem.isTableCreated(aQTGroup.name()) != null && (!subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)))
											missingTable = true;
										qtFcnList[i][1].setText(qtFcnList[i][1].getText()
												+ " ("
												+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
												+ (subsystem.isPkgBound(aQTGroup.name()) && subsystem.isPkgBound(qtFunctions.QA.name()) ?"":((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")))
												+ ")");
									}
								}
								else if (aQTGroup == qtFunctions.APA)
								{
									if (enabledComponents.contains("QF"))
										qtFcnList[i][0].setImage(enabledImg);
								}
								else
								{
									qtFcnList[i][0].setImage(disabledImg);
								}
							}
							else
								qtFcnList[i][0].setImage(disabledImg);
							// Disabled rows other than QIA and QF, which set their notes above,
							// get notes here. APC judges its table by the plan comparison table
							// status, and the others by isTableCreated with their own name.
							if (qtFcnList[i][0].getImage() == disabledImg && aQTGroup != qtFunctions.QIA
									&& aQTGroup != qtFunctions.QF)
							{
								boolean missingTable = false;
								if(aQTGroup == qtFunctions.APC ){
									if(subsystem.getPlanComparisonTableStatus() != null && (!subsystem.getPlanComparisonTableStatus().equals(StatusType.YES)))
										missingTable = true;
								}
								else{
									if(subsystem.isTableCreated(aQTGroup.name()) != null && (!subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)))
										missingTable = true;
								}
								qtFcnList[i][1].setText(qtFcnList[i][1].getText()
										+ " ("
										+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
										+ (!subsystem.isPkgBound(aQTGroup.name())?((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
										+ ")");
							}
						}
					}
					//enable QWT components symbols
					if (!(Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						return;

					// Only QWT or TRIAL licenses reach this loop, since the check above returns
					// otherwise. That return also skips the isDB2V8CM hiding below, and the WCC
					// rows it would hide are only built for those licenses anyway.
					for (i = 0; i < qwtFcnList.length; i++)
					{//check if QWT components are enabled
						qwtFunctions aQWTGroup = qwtFunctions.values()[i];
						// QWT rows are enabled only when BASIC is bound and their group name is in
						// the enabled list; every disabled row then gets its missing-table and
						// missing-package notes.
						if (isBasicOK)
						{
							if (aQWTGroup == qwtFunctions.WCC)
							{
								if (enabledComponents.contains("WCC")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WIA)
							{
								if (enabledComponents.contains("WIA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WQA)
							{
								if (enabledComponents.contains("WQA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WSA)
							{
								if (enabledComponents.contains("WSA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else
							{
								qwtFcnList[i][0].setImage(disabledImg);
							}
						}
						else
							qwtFcnList[i][0].setImage(disabledImg);

						if (qwtFcnList[i][0].getImage() == disabledImg)
						{
							boolean missingTable = false;
							if(subsystem.isTableCreated(aQWTGroup.name()) != null && (!subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)))
								missingTable = true;
							qwtFcnList[i][1].setText(qwtFcnList[i][1].getText()
									+ " ("
									+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
									+ (!subsystem.isPkgBound(aQWTGroup.name())?((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
									+ ")");
						}

						// The WCC procedure rows are recomputed on every pass of this loop. Each
						// pass sets their images and labels from scratch, so repeated passes give
						// the same result.
						if (subsystem.isWccSpPackageExist())
						{ 
							//show the status of the WCC stored procedures
							wccSpExecTaskImage.setImage( subsystem.isWccSpExist() ? enabledImg : disabledImg);
							wccSpRunSQLImage.setImage(subsystem.isWccSp2Exist() ? enabledImg : disabledImg);
							if (subsystem.isWccSpExist())
							{
								wccSpExecTaskImage.setImage(enabledImg);
								wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
							}
							else
								wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_PROCEDURE")
										+ ")");
						
							if (subsystem.isWccSp2Exist())
							{
								wccSpRunSQLImage.setImage(enabledImg);
								wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
							}
							else
								wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_PROCEDURE")
										+ ")");
							
						}
						else
						{
							// Without the WCC procedure package both rows report the missing
							// package, plus a missing procedure when that procedure is also
							// absent.
							wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]
									+ " ("
									+ DBCResource.getText("STATUS_MISSING_PACKAGE")
									+ (subsystem.isWccSpExist() ? "" : (", "+DBCResource.getText("STATUS_MISSING_PROCEDURE")) )
									+ ")");
							wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]
									+ " ("
									+ DBCResource.getText("STATUS_MISSING_PACKAGE")
									+ (subsystem.isWccSp2Exist() ? "" : (", "+DBCResource.getText("STATUS_MISSING_PROCEDURE")) )
									+ ")");
						}
					}
					
					// With isDB2V8CM set, the RUNSQL row is hidden rather than removed, so the
					// grid keeps its shape.
					if(isDB2V8CM){
						wccSpRunSQLImage.setVisible(false);
						wccSpRunSQLLabel.setVisible(false);
					}
				}
				catch (Exception e)
				{
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "refreshEnabledComponentList()", e);
				}
			}
		}		
		else if (isLUW)
		{ //if select LUW objects
			
		}
	}

	public void refreshEnabledComponentListLUW(Boolean expStatus, Boolean adviseStatus, Boolean iaSPStatus)
	{
		// Base rows follow expStatus alone. For QT or TRIAL licenses with explain tables present,
		// QA, QF and APA are enabled, and QIA only when the advise tables and the IA procedure are
		// also present. APC is hidden only when expStatus is true. Without explain tables, every
		// QT row is shown disabled.
		try
		{
			
				//refresh LUW explain components status
			for (int i = 0; i < basicFcnList.length; i++)
			{
				basicFcnList[i][0].setImage((expStatus) ? enabledImg : disabledImg);
			}
   			//enable QT components symbols
			if ((dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name())) && expStatus )
			{ //if is QT license
				for (int i = 0; i < qtFcnList.length; i++)
				{
					qtFcnList[i][0].setImage(disabledImg);
					if(i == qtFunctions.APC.ordinal()){
						qtFcnList[i][0].setVisible(false);
						qtFcnList[i][1].setVisible(false);
					}
				}
			}
			// Other licenses stop here after the base rows.
			if (!(dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name())))
				return;

			for (int i = 0; i < qtFcnList.length; i++)
			{
				if (expStatus)
				{
					qtFunctions aQTGroup = qtFunctions.values()[i];
					if (aQTGroup == qtFunctions.QIA)
					{
						if (expStatus && adviseStatus && iaSPStatus)
							qtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQTGroup == qtFunctions.QA) //if current group is QA
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else if(i == qtFunctions.APC.ordinal()){ //if current group is APC
						qtFcnList[i][0].setVisible(false);
						qtFcnList[i][1].setVisible(false);
					}
					else if (aQTGroup == qtFunctions.QF)
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQTGroup == qtFunctions.APA)
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else
					{
						qtFcnList[i][0].setImage(disabledImg);
					}
				}
				else
					qtFcnList[i][0].setImage(disabledImg);
			}
			
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
	}
	
	protected void browseParameters()
	{
		// Runs parameter browsing as a job; setUser(true) marks it as started by the user, so the
		// workbench may show its progress.
		DBCFGUserThread thread = new BrowseParamsThread(page.getShell(), database);
		DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS, thread);
		job.setUser(true);
		job.schedule();
	}



	private void hookListener()
	{
		// Wires ZOS controls to ConfigWizard page types: pkgButton 1, enableExplainUser 2,
		// createTableButton 3, userToolItem 4, manageExplainUserIcon 5 and createAliasToolbarIcon
		// 6. It must run after the status and explain tabs and the toolbar exist, since it
		// dereferences their buttons.
		String METHOD_NAME = "hookListener()";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}
		
		//bind package
		pkgButton.addSelectionListener(new SelectionAdapter()
		{		
			public void widgetSelected(SelectionEvent e)
			{					
				showSubsystemWizard(1);
			}
		});
		
				
		//enable explain user
		enableExplainUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{				
				showSubsystemWizard(2);
			}
		});
				
		createAliasToolbarIcon.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(6);
			}
		});	
		
		manageExplainUserIcon.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(5);
			}
		});	
				
		//create wcc queries tables, or migrate them when their version is incorrect
		createTableButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// When the table status is INCORRECT_VERSION, the same button migrates the tables
				// through SubsystemInfoPart instead of opening the wizard.
				if(database.getTableStatus() == StatusType.INCORRECT_VERSION){
					SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database, parent);	
					subsystemInfoPart.migrateWCC((ShowConfigStatusDialog)page, database);
				}
				else
					showSubsystemWizard(3);
			}
		});
				
		//refresh the status without cache
		serverRefresh.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Clears the cache flag before refreshing; enablecache is not read again anywhere
				// in this class.
				enablecache = false;
				refreshZOS(page);
			}
		});
		// manage authIds
		userToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(4);
			}
		});
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}

	}

	private void synAuthidStatus(Subsystem subsystem) {
		// Reconciles the authid list with the subsystem's explain status for the current SQLID. A
		// matching entry, ignoring case, is removed when the status is NO and otherwise takes the
		// status. With no match, an entry is added only for YES, INCORRECT_VERSION or
		// UNKNOWN_FORMAT. Example: SQLID "abc", list has "ABC" with YES, status NO: the entry is
		// removed.
		final String METHOD_NAME = "synAuthidStatus( Subsystem subsystem )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}
		// Sync the explain status and explain auth
		final StatusType type = subsystem.getExplainStatus();
		List result = subsystem.getAuthIDs();
		boolean found = false;

		for (int i = 0; i < result.size(); i++) {
			final Authid authid = (Authid) result.get(i);
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID())) {
				found = true;
				if (type == StatusType.NO) {
					result.remove(i);
				} else {
					authid.status = type;
				}
				// The loop stops at the first match, so removing index i never skips an element.
				break;
			}
		}
		if (!found) {
			if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
					|| type == StatusType.UNKNOWN_FORMAT) {
				final Authid authid = new Authid();
				authid.id = subsystem.getSQLID();
				authid.status = type;
				result.add(authid);
			}
		}
		subsystem.setAuthIDs(result);

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

	// update the zOS view with UI components
	public void updateZOSView() {
		// Repaints the ZOS view from values the Subsystem already holds, with no new table checks.
		// All work runs in one syncExec, so it can be called from a background thread or from the
		// UI thread. It enables the toolbar and tabs again, and when BASIC is unbound it shows
		// UNKNOWN for tables and explain and empties the authid table.
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, "updateSubsystemView()");
		}

		// Skips the repaint when the workbench display is already disposed, for example when a
		// thread finishes after the workbench shut down.
		if (!PlatformUI.getWorkbench().getDisplay().isDisposed()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						showProgressBar(DBCResource.getText("PROGRESS_REFRESH_SUBSYSTEM_STATUS"));
						updateWidget4ZOS(true);
						statusTSText.setText(timestamp);
						setPkgStatus(database.getPkgStatus());
						if (database.isPkgBound("BASIC")) {

							setTableStatus(database.getQTTableStatus());
							setExplainStatus(database.getExplainStatus());
							synAuthidStatus(database);

							refreshEnabledComponentListZOS(database);
							List authids = database.getAuthIDs();
							viewer.setInput(authids.toArray(new Authid[authids.size()]));
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();

						} else {

							setTableStatus(StatusType.UNKNOWN);
							setExplainStatus(StatusType.UNKNOWN);
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							database.getAuthIDs();

							// An ArrayList is not an Authid array, so AuthidContentProvider
							// returns no elements and the table shows empty.
							viewer.setInput(new ArrayList());
							viewer.refresh();

							updateAuthEdit();
							setUserToolItemStatus();

						}
					} catch (Exception e) {
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "updateSubsystemView()", e.getMessage());
					} finally {
						stopProgressBar();
					}
				}
			});
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, "updateSubsystemView()");
		}
	}

	private void updateToolBarItem4ZOSView(boolean enable) {
		// Toggles only the refresh and wizard items; updateWidget4ZOS disables the whole toolbar
		// and tab folder instead.
		serverRefresh.setEnabled(enable);
		wizardToolItem.setEnabled(enable);

	}

	/**
	 * Set explain statement status
	 * 
	 * @param type
	 */
	public void setExplainStatus(StatusType type) {

		// When the SQLID differs from the explain SQLID, the type argument is ignored and the
		// status comes from the authid entry whose id equals the SQLID, matched with case. Without
		// a match it shows unknown. Example: SQLID A, explain SQLID B, list holds A with
		// INCORRECT_VERSION: incorrect-version image and text.
		if (!database.getSQLID().equals(database.getExplainSQLID())) {
			StatusType tempStatus = StatusType.UNKNOWN;
			// The loop does not stop at a match, so with duplicate ids the last matching entry
			// decides.
			for (int i = 0; i < database.getAuthIDs().size(); i++) {
				Authid tempID = (Authid) database.getAuthIDs().get(i);
				if (tempID.id.equals(database.getSQLID())) {
					tempStatus = tempID.status;
				}
			}

			if (tempStatus == StatusType.YES) {
				explainEnabledImage.setImage(ImageEntry.createImage("connected.gif"));
				explainEnabledLabel.setText((database.getSQLID()) + " " + tableEnabled);
			} else if (tempStatus == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry.createImage("disconnected.gif"));
				explainEnabledLabel.setText((database.getSQLID()) + " " + tableNotEnabled);
			} else if (tempStatus == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
				explainEnabledLabel.setText(tableIncorrect);
			} else if (tempStatus == StatusType.UNKNOWN_FORMAT) {
				explainEnabledImage.setImage(ImageEntry.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}
			return;

		}
		// YES and NO prefix the SQLID to the text; the other states show the status text alone.
		if (type == StatusType.YES) {
			explainEnabledImage.setImage(ImageEntry.createImage("connected.gif"));
			explainEnabledLabel.setText((database.getSQLID()) + " " + tableEnabled);
		} else if (type == StatusType.NO) {
			explainEnabledImage.setImage(ImageEntry.createImage("disconnected.gif"));
			explainEnabledLabel.setText((database.getSQLID()) + " " + tableNotEnabled);
		} else if (type == StatusType.INCORRECT_VERSION) {
			explainEnabledImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			explainEnabledLabel.setText(tableIncorrect);
		} else if (type == StatusType.UNKNOWN_FORMAT) {
			explainEnabledImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			explainEnabledLabel.setText(tableUnknownFormat);
		} else {
			explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));
			explainEnabledLabel.setText(unknownState);
		}

	}

	/**
	 * Set package status
	 * 
	 * @param type
	 */
	public void setPkgStatus(StatusType type) {
		// Bind and free buttons exist only in the ZOS status tab. YES disables bind and enables
		// free, NO does the opposite, and any other state enables both with the bind tooltip. A
		// null or disconnected subsystem disables both.
		if (pkgButton != null) {
			if (database != null && database.isConnected()) {
				pkgButton.setEnabled(!database.isTutorial());// package status
				// button is enable
				// now
				if (type == StatusType.YES) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(false);
					freePkgButton.setEnabled(true);
				} else if (type == StatusType.NO) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(false);
				} else {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText(DBCConstants.CONFIGURETAB_Bind_tooltip);
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(true);
				}
			} else {
				pkgButton.setEnabled(false);// package status button is
				// disable
				freePkgButton.setEnabled(false);
			}
		}

		// The image and text are set even without buttons. Only YES, NO and PARTIAL have their own
		// wording; every other state shows unknown with the not-found action text.
		if (type == StatusType.YES) {
			pkgImage.setImage(ImageEntry.createImage("connected.gif"));
			pkgStatusLabel.setText(packageBound + "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
		} else if (type == StatusType.NO) {
			pkgImage.setImage(ImageEntry.createImage("disconnected.gif"));
			pkgStatusLabel.setText(packageNotBound + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		} else if (type == StatusType.PARTIAL) {
			pkgImage.setImage(ImageEntry.createImage("partial.gif"));
			pkgStatusLabel
					.setText(packagePartiallyBound + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		} else {
			pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
			pkgStatusLabel.setText(unknownState + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}

	}

	/**
	 * Set qt table status
	 * 
	 * @param type
	 */
	public void setTableStatus(StatusType type) {

		// Table buttons are usable only while connected and with a package status other than NO or
		// UNKNOWN. Then YES allows only drop, NO allows only create, INCORRECT_VERSION turns
		// create into migrate, UNKNOWN_FORMAT allows only drop, UNKNOWN allows neither, and any
		// other state allows both.
		if (createTableButton != null) {
			if (database != null && database.isConnected()
					&& database.getPkgStatus() != StatusType.NO
					&& database.getPkgStatus() != StatusType.UNKNOWN) {
				createTableButton.setEnabled(!database.isTutorial());// QT
				// status
				// button
				// is
				// enable
				// now
				if (type == StatusType.YES) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				} else if (type == StatusType.NO) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else if (type == StatusType.INCORRECT_VERSION) {
					createTableButton.setText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON);
					createTableButton
							.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else if (type == StatusType.UNKNOWN_FORMAT) {
					createTableButton.setEnabled(false);
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				} else if (type == StatusType.UNKNOWN) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
			} else {
				createTableButton.setEnabled(false);// QT status button is disable
				// now
				dropTableButton.setEnabled(false);
			}
		}

		// INCORRECT_VERSION shows the migrate advice and UNKNOWN_FORMAT the invalid-format advice;
		// states other than the five named fall back to unknown.
		if (type == StatusType.YES) {
			qtTableImage.setImage(ImageEntry.createImage("connected.gif"));
			qtTableStatusLabel.setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
		} else if (type == StatusType.NO) {
			qtTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			qtTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		} else if (type == StatusType.PARTIAL) {
			qtTableImage.setImage(ImageEntry.createImage("partial.gif"));
			qtTableStatusLabel.setText(tablePartiallyEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		} else if (type == StatusType.INCORRECT_VERSION) {
			qtTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			qtTableStatusLabel.setText(tableIncorrect + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_MIGRATE"));
		} else if (type == StatusType.UNKNOWN_FORMAT) {
			qtTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			qtTableStatusLabel.setText(tableUnknownFormat + "\n"
					+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
		} else {
			qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
			qtTableStatusLabel.setText(unknownState + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}

	}

	private void setUserToolItemStatus() {
		// User management is disabled first and enabled only for a non-tutorial subsystem whose
		// package status is neither NO nor UNKNOWN.
		userToolItem.setEnabled(false);
		if (database != null) {
			userToolItem.setEnabled(!database.isTutorial()
					&& database.getPkgStatus() != StatusType.NO
					&& database.getPkgStatus() != StatusType.UNKNOWN);
		}

	}

	/**
	 * Show subsystem wizard
	 * 
	 * @param type
	 */
	private void showSubsystemWizard(int type) {
		final String METHOD_NAME = "showSubsystemWizard( int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}

		// Always opens the wizard for this dialog's own subsystem; the public overload below takes
		// any subsystem.
		showSubsystemWizard(this.database, type);

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

	public void showSubsystemWizard(Subsystem subsystem, int type) {
		final String METHOD_NAME = "showSubsystemWizard( Subsystem subsystem, int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}

		// Opens ConfigWizard at the given page type. An OK close only repaints through
		// updateZOSView from the values the wizard left in the Subsystem, without a new database
		// check.
		ConfigWizard configWizard = new ConfigWizard(subsystem, Subsystem.getDblicense(), type, true);
		DBCWizardDialog dialog = new DBCWizardDialog(parent.getShell(), configWizard);
		if (dialog.open() == WizardDialog.OK) {
			this.updateZOSView();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

	//********************* LISTENERS FOR THE LAYOUT DEFINED INTO THIS DIALOG ****************************
	private void createListenersforLUW() {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "createListenersforLUW()");
		}
		// Resets the enable-button state and sets userEnabled to the connection user; the first
		// refresh overwrites it. coninfo is cached for the handlers, which use its shared
		// connection.
		final String userid = database.getUserid();
		partialEnabled = false;
		isCreated = false;
		userEnabled = userid;
		coninfo = database.getConinfo();

		// The LUW refresh item runs refreshLUW again, which disables the widgets until its thread
		// ends.
		statusRefresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				refreshLUW(page);
			}
		});

		expLUWBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				// This handler runs on the UI thread. It checks the user's packages; when they are
				// not set up it enables explain for SYSTOOLS and checks again, then paints the
				// result and starts a full refresh.
				try {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
					isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(), userid);
					if (isEnabled.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.OK);
								box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
								// SYSTOOLS gets message 99030115 and any other schema gets
								// 99030114, each filled with the upper-cased schema name.
								if (!ShowConfigStatusDialog.userEnabled.equalsIgnoreCase("SYSTOOLS")) {
									box.setMessage(getOSCMessage("99030114", new String[] { ShowConfigStatusDialog.userEnabled
											.toUpperCase() }));
								} else {
									box.setMessage(getOSCMessage("99030115", new String[] { ShowConfigStatusDialog.userEnabled
											.toUpperCase() }));
								}
								box.open();
							}
						});
						isCreated = false;
						partialEnabled = true;
					} else if (isEnabled.equals(LUWExplainTableManager.packageStatus.FULL)) {
						isCreated = true;
						userEnabled = userid;
						partialEnabled = false;
					} else {
						isCreated = false;
						partialEnabled = false;
					}
					// Neither partial nor complete for the user means nothing exists there, so the
					// explain objects are created in SYSTOOLS and its package status read again.
					if (!partialEnabled && !isCreated) {
						isCreated = LUWExplainTableManager.enable(coninfo.getSharedConnection(), "SYSTOOLS");
						isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(), "SYSTOOLS");
						if (isEnabled.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.OK);
									box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
									if (!ShowConfigStatusDialog.userEnabled.equalsIgnoreCase("SYSTOOLS")) {
										box.setMessage(getOSCMessage("99030114", new String[] { ShowConfigStatusDialog.userEnabled
												.toUpperCase() }));
									} else {
										box.setMessage(getOSCMessage("99030115", new String[] { ShowConfigStatusDialog.userEnabled
												.toUpperCase() }));
									}
									box.open();
								}
							});
							partialEnabled = true;
							isCreated = false;
						} else if (isEnabled.equals(LUWExplainTableManager.packageStatus.FULL)) {
							partialEnabled = false;
							isCreated = true;
							userEnabled = "SYSTOOLS";
						} else {
							partialEnabled = false;
							isCreated = false;
						}
					}

				} catch (TableManagerException exp) {
					stopProgressBar();
					DBCFGMessageDialog.showErrorDialog(exp, DBCConstants.DBSTATUS_MENU_ITEM);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionTraceOnly(exp, CLASSNAME, "EnableExplainButton", exp.getMessage());
					}
					DBCUIPlugin.writeLog(exp);
				} catch (Exception e1) {
					stopProgressBar();
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionTraceOnly(e1, CLASSNAME, "EnableExplainButton", e1.getMessage());
					}
					DBCUIPlugin.writeLog(e1);
				}
				// Called from the UI thread, so syncExec runs the runnable at once. It paints the
				// explain row and then refreshLUW starts a full background check.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (isCreated == true) {
							MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION);
							box
									.setMessage(DBCConstants.SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE);
							expLUWStatusLabel.setText(userEnabled
									+ (userEnabled.length() > 0 ? " " : "")
									+ tableEnabled + "\n"
									+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWImage.setImage(ImageEntry
									.createImage("connected.gif"));
							expLUWBtn.setEnabled(false);

							// When explain was just enabled, the IA row is shown enabled if the
							// procedure already exists, without reading its version.
							if (iaEnabled
									&& IndexAdvisorUtil.indexSPExists(coninfo)) {

								iaSpImage.setImage(ImageEntry
										.createImage("connected.gif"));
								iaSpStatusLabel
										.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED
												+ "\n"
												+ DBCResource
														.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
								iaSpBtn.setEnabled(false);
							}
						} else {

							expLUWBtn.setEnabled(true);
							// On failure the display uses the static partial flag from the last
							// refresh, not partialEnabled from this handler.
							if (partial) {
								expLUWStatusLabel.setText(tablePartiallyEnabled + "\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
							} else {
								expLUWStatusLabel.setText(tableNotEnabled);
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
							}
						}
						refreshLUW(page);
					}
				});

				stopProgressBar();
			}
		});

		// The IA button exists only when the IA row was built, so its listener is attached only
		// then.
		if (iaEnabled) {
			iaSpBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_IASP"));

					try {

						// When the explain objects live in SYSTOOLS, they are enabled there first;
						// a TableManagerException at this step is only logged and the procedure
						// creation still runs.
						if (userEnabled.equals("SYSTOOLS")) {
							try {
								LUWExplainTableManager.enable(
										coninfo.getSharedConnection(), "SYSTOOLS");
							} catch (TableManagerException te) {
								if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
									DBCUIUtil.exceptionLogTrace(te, CLASSNAME,
											"isSpBtn.addSelectionListener()", te.getMessage());
								}
							}
						}
						if (iaSp != null) {
							spStatus = iaSp.enableIA();
						}
						// spStatus is taken again from whether the procedure exists, so the
						// display reflects the database after the attempt, not enableIA's return
						// value.
						spStatus = IndexAdvisorUtil.indexSPExists(coninfo);
						// Privileges are granted and the version read only when the procedure
						// exists; the subsystem then records spStatus.
						if (iaSp != null && spStatus) {
							iaSp.grantPrivOnIASP();
							iaVersion = iaSp.getIASPVersion(database
									.getConnection());
						}
						database.setIndexAdvisorSPStatus(spStatus);

					} catch (IOException e) {
						stopProgressBar();
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					} catch (OSCSQLException e) {
						stopProgressBar();
						// For SQL code -551 the description becomes the IA_SP_GRANT_PRIV_ERR text
						// followed by the exception; otherwise the exception message.
						if (e.getSqlCode().equals("-551")) 
							e.setDescription(DBCResource.getText("IA_SP_GRANT_PRIV_ERR") + "\n"+ e);
						else
							e.setDescription(e.getMessage());
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					} catch (ConnectionFailException e) {
						stopProgressBar();
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);

					} catch (Exception e) {
						stopProgressBar();
						// SQLCODE -4302 is not shown to the user
						if (e.getMessage() == null || !e.getMessage().contains("SQLCODE=-4302")) {
							DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						}
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					}
					// Always true inside this listener; the runnable paints the IA row from
					// spStatus and iaVersion, then starts refreshLUW.
					if (iaEnabled) {
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (spStatus) {
									if (iaVersion != null) {
										//0 indicates major version and 1 indicates minor version
										if (iaVersion[1] == 0) {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className,
														"RefreshLUWStatus()",
														"IA SP version 1.0 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry
													.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableIncorrect + " (V"
													+ iaVersion[0] + "." + iaVersion[1] + ")\n"
													+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
											iaSpBtn.setEnabled(true);
											iaSpBtn
													.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);
										} else if (iaVersion[1] == 1) {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className,
														"RefreshLUWStatus()",
														"IA SP version 1.1 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry
													.createImage("connected.gif"));
											iaSpStatusLabel
													.setText(userEnabled
															+ DBCResource
																	.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")
															+ " (V"
															+ iaVersion[0]
															+ "."
															+ iaVersion[1]
															+ ").\n"
															+ DBCResource
																	.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
											iaSpBtn.setEnabled(false);
										}
									} else {
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil
													.infoLogTrace(className,
															"RefreshLUWStatus()",
															"LUW IA SP version not found, so setting to enabled without version");
										}
										iaSpImage.setImage(ImageEntry
												.createImage("connected.gif"));
										iaSpStatusLabel
												.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED
														+ "\n"
														+ DBCResource
																.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								} else {
									iaSpImage.setImage(ImageEntry
											.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled
											+ "\n"
											+ DBCResource
													.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
								}
								refreshLUW(page);
							}
						});
					}
					stopProgressBar();
				}
			});
		}
		// Cleared at setup so the IA handler starts from false until a click sets it.
		spStatus = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "createListenersforLUW()");
		}
	}

	public static String getOSCMessage(String id, String[] tokens) {

		// Builds a DBCFGMessage from the id and tokens and resolves it through ResourceReader;
		// when loading fails, the error is logged and an empty string is returned.
		final String methodName = "getOSCMessage"; //$NON-NLS-1$
		final String className = ShowConfigStatusDialog.class.getName();

		DBCFGMessage message = new DBCFGMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, className, methodName,
						"Failed to load message for " + id);
			}
		}

		return msg;
	}

	public void getQTLicense() {
		// Compares the returned map by reference with the DatabaseAuthority constants; for example
		// OE_WORKLOAD gives "QWT" and OE_EXPIRED gives "EXPIRED". Any other result stores the text
		// of resource 262.
		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(database.getConinfo());
		if (authority == DatabaseAuthority.OE_BASE) {
			dbLicense = "QT_BASIC";
		} else if (authority == DatabaseAuthority.OE_SINGLE_QUERY) {
			dbLicense = "QT";
		} else if (authority == DatabaseAuthority.OE_WORKLOAD) {
			dbLicense = "QWT";
		} else if (authority == DatabaseAuthority.OE_TRIAL) {
			dbLicense = "TRIAL";
		} else if (authority == DatabaseAuthority.OE_EXPIRED) {
			dbLicense = "EXPIRED";
		} else {
			dbLicense = DBCResource.getText("262");
		}
	}

	public void setLicenseText(String text) {
		// Outside the OQT product a fixed label is shown. Otherwise a non-empty license picks the
		// text, and QT and QWT wording differs between the ZOS and LUW layouts. Trial and expired
		// licenses append their expiry date, read through LicenseManager.checkLicense. The upsell
		// link, when it exists, is shown only for QT_BASIC and for QT in the ZOS layout.
		if (!DSOEConstants.isOQTProduct) {
			licenseLabel.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));
		} else if (dbLicense.equalsIgnoreCase("") == false) {
			if (dbLicense.equals("QT_BASIC")) {
				licenseLabel.setText(DBCResource.getText("CONFIG_NO_LICENSE_LABEL"));
				if (licenseImage != null) {
					licenseImage.setVisible(true);
				}
			} else if (dbLicense.equals(ProductType.QT.name())) {
				if (text.equalsIgnoreCase("LUW") == false) {
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS"));
					if (licenseImage != null) {
						licenseImage.setVisible(true);
					}
				} else {
					licenseLabel.setText(DBCResource.getText("CONFIG_LUW"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			} else if (dbLicense.equals(ProductType.QWT.name())) {
				if (text.equalsIgnoreCase("LUW") == false) {
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QWT_LICENSE_LABEL"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				} else {
					licenseLabel.setText(DBCResource.getText("CONFIG_LUW_QT_LICENSE_LABEL"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			} else if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
				// pl stays null when checkLicense throws, since both exceptions are only logged.
				ProductLicense pl = null;
				try {
					pl = LicenseManager.checkLicense(database.getConnection());
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
					}
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
					}
				}

				Date expireDate = (Date) pl.getInfo();

				if (text.equalsIgnoreCase("LUW") == false) {
					if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
						if (dbLicense.equals(ProductType.TRIAL.name())) {
							licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_DATE_LABEL")
									+ " " + expireDate.toString());
						} else {
							licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_DATE_LABEL")
									+ " " + expireDate.toString());
						}
					}
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
				else {
					if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
						if (dbLicense.equals(ProductType.TRIAL.name())) {
							licenseLabel.setText(DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_DATE_LABEL")
									+ " " + expireDate.toString());
						} else {
							licenseLabel.setText(DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_DATE_LABEL")
									+ " " + expireDate.toString());
						}
					}
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			}
			// The blue colour is set again because the label text changed; an empty license leaves
			// both label and colour untouched.
			licenseLabel.setForeground(ColorConstants.blue);
		}
	}

	private void updateAuthEdit() {
		// Explain-user actions need a connected, non-tutorial subsystem whose packages are YES or
		// PARTIAL. Disable then follows whether a row is selected, and migrate whether the
		// selected row has INCORRECT_VERSION. The syncExec lets background threads call this too.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (null != database && database.isConnected()
						&& ((database.getPkgStatus() == StatusType.YES)
								|| (database.getPkgStatus() == StatusType.PARTIAL))) {
					enableExplainUser.setEnabled(!database.isTutorial());
					createAliasToolbarIcon.setEnabled(!database.isTutorial());
					manageExplainUserIcon.setEnabled(!database.isTutorial());
					showAll.setEnabled(!database.isTutorial());
					boolean b = (viewer.getTable().getSelectionCount() > 0);
					authidDisable.setEnabled(b);
					if (b)
					{
						Authid authid = ((Authid) viewer.getTable()
								.getItem(viewer.getTable().getSelectionIndex()).getData());
						authidMigrate.setEnabled((authid.status == StatusType.INCORRECT_VERSION));
					} else {
						authidMigrate.setEnabled(false);
					}
				} else {
					enableExplainUser.setEnabled(false);
					createAliasToolbarIcon.setEnabled(false);
					manageExplainUserIcon.setEnabled(false);
					showAll.setEnabled(false);

					authidDisable.setEnabled(false);
					authidMigrate.setEnabled(false);
				}
			}
		});

	}

	private void createAuthidFrame(final Composite parent) {
		// first row: explain enabled status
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

		Composite authidComposite = new Composite(parent, SWT.NONE);
		GridData data1 = new GridData(GridData.FILL_BOTH);
		data1.horizontalAlignment = GridData.FILL;
		data1.verticalAlignment = GridData.FILL;
		data1.grabExcessHorizontalSpace = false;
		data1.grabExcessVerticalSpace = true;
		authidComposite.setLayoutData(data1);
		layout = new GridLayout();
		layout.numColumns = 2;
		authidComposite.setLayout(layout);

		// Single selection, so updateAuthEdit and disableAuthid act on exactly one row through
		// getSelectionIndex.
		viewer = new TableViewer(authidComposite,
				SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);

		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		data = new GridData(GridData.FILL_VERTICAL);
		data.grabExcessVerticalSpace = true;
		data.widthHint = (highContrast) ? 700 : 450;
		data.horizontalSpan = 1;
		table.setLayoutData(data);

		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_AUTHID);
		column.setWidth((highContrast) ? 450 : 300);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS);
		column.setWidth((highContrast) ? 350 : 150);

		viewer.setLabelProvider(new AuthidLabelProvider());
		viewer.setContentProvider(new AuthidContentProvider());
		// Rows are sorted by authid ignoring case, whatever order retrieveExplainIDs produced.
		viewer.setSorter(new AuthidViewerSorter());

		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateAuthEdit();
			}
		});

		Composite buttons = new Composite(authidComposite, SWT.NONE);

		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);

		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		buttons.setLayoutData(data);

		authidMigrate = DBCUIUtil.createButton(buttons, DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN,
				DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN_TOOLTIP);
		authidMigrate.setEnabled(false);
		// Opens ExplainMigrationDialog, whose okPressed stores the two log and trace choices and
		// starts the migration.
		authidMigrate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ExplainMigrationDialog dialog = new ExplainMigrationDialog((ShowConfigStatusDialog) page);
				if (dialog.open() == SWT.OK) {
					// disable all the other buttons
					updateWidget4ZOS(false);

					SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database, parent);
					subsystemInfoPart.migrate((ShowConfigStatusDialog) page, database);
				}
			}
		});

		authidDisable = DBCUIUtil.createButton(buttons, DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN,
				DBCConstants.STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP);
		authidDisable.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_INFO_Disable_tooltip);
		authidDisable.setEnabled(false);
		// Disable works on the selected row; disableAuthid asks for confirmation before starting
		// the thread.
		authidDisable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				disableAuthid(viewer, database, page.getShell());
			}
		});

		// Gives every child of the explain tab body the background of the body's parent, so the
		// rows match the form.
		for (int i = 0; i < parent.getChildren().length; i++) {
			parent.getChildren()[i].setBackground(parent.getParent().getBackground());
		}
	}

	private class AuthidLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * Only the first column gets an image, and only for YES, UNKNOWN_FORMAT and
		 * INCORRECT_VERSION; any other status shows no image.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0 && element instanceof Authid) {
				Authid step = (Authid) element;
				if (step.status == StatusType.YES) {
					return ImageEntry.createImage("Correct.gif");
				} else if (step.status == StatusType.UNKNOWN_FORMAT) {
					return ImageEntry.createImage("unknown_format.gif");
				} else if (step.status == StatusType.INCORRECT_VERSION) {
					return ImageEntry.createImage("incorrect_version.gif");
				}
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Column 0 shows the authid and column 1 the status text; statuses other than the
			// three handled, and other elements, give null.
			if (element instanceof Authid) {
				Authid step = (Authid) element;
				if (columnIndex == 0) {
					return step.id;
				} else if (columnIndex == 1) {
					if (step.status == StatusType.YES) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT;
					} else if (step.status == StatusType.UNKNOWN_FORMAT) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
					} else if (step.status == StatusType.INCORRECT_VERSION) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION;
					}
				}
			}
			return null;
		}
	}

	private class AuthidContentProvider implements IStructuredContentProvider {
		/**
		 * Only an Authid array yields rows; any other input, such as the ArrayList from
		 * updateZOSView, gives an empty table.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Authid[]) {
				return (Authid[]) element;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private class AuthidViewerSorter extends ViewerSorter {
		/**
		 * Compares ids ignoring case, so "abc" and "ABC" are equal for sorting; non-Authid
		 * elements compare as equal.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof Authid && e2 instanceof Authid) {
				Authid s1 = (Authid) e1;
				Authid s2 = (Authid) e2;

				// sort by authid
				return s1.id.compareToIgnoreCase(s2.id);
			} else {
				return 0;
			}

		}
	}

	public void retrieveExplainIDs() throws TableManagerException
	{
		// The global table-manager cache is switched off only for these lookups so both lists
		// reflect the current catalog; the previous setting is restored afterwards, even if a
		// lookup throws.
		boolean old = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(false);
		HashMap expMap;
		// below version 8, or version 8 in compatibility mode, only the explain tables are checked
		boolean b = ((database.getVersion() < 8) || ((database.getVersion() == 8) && database.isCmMode()));
		HashMap cacheMap = new HashMap();

		try {
			expMap = ExplainTableManager.listAvailableAuthIDs(database.getConnection());
			if (!b) {
				cacheMap = StatementCacheTableManager.listAvailableAuthIDs(database.getConnection());
			}
		} finally {
			TableManager.setCacheEnabled(old);
		}

		List authids = new ArrayList();
		Iterator iter = expMap.keySet().iterator();

		while (iter.hasNext()) {
			String id = (String) iter.next();

			if (b)
			{
				Authid authid = new Authid();
				authid.id = id;

				// Explain-only mode: 1 gives YES, 2 INCORRECT_VERSION, anything else
				// UNKNOWN_FORMAT.
				int ret = (Integer) expMap.get(id);

				if (ret == 1) {
					authid.status = StatusType.YES;
				} else if (ret == 2) {
					authid.status = StatusType.INCORRECT_VERSION;
				} else {
					authid.status = StatusType.UNKNOWN_FORMAT;
				}
				authids.add(authid);
			}

			else {
				// With both maps in use, an id is listed only when the statement cache map also
				// has it; ids present only in the explain map are left out.
				if ((cacheMap != null) && (cacheMap.containsKey(id) == true)) {
					Authid authid = new Authid();
					authid.id = id;

					int ret1 = (Integer) expMap.get(id);
					int ret2 = (Integer) cacheMap.get(id);

					// Both 1 gives YES; any mix of 1 and 2 gives INCORRECT_VERSION; any other
					// pair, such as 1 and 3, gives UNKNOWN_FORMAT.
					if ((ret1 == 1) && (ret2 == 1)) {
						authid.status = StatusType.YES;
					} else if (((ret1 == 1) && (ret2 == 2)) || ((ret1 == 2) && (ret2 == 1))
							|| ((ret1 == 2) && (ret2 == 2))) {
						authid.status = StatusType.INCORRECT_VERSION;
					} else {
						authid.status = StatusType.UNKNOWN_FORMAT;
					}
					authids.add(authid);
				} else if (cacheMap == null) {
					Authid authid = new Authid();
					authid.id = id;

					int ret = (Integer) expMap.get(id);

					if (ret == 1) {
						authid.status = StatusType.YES;
					} else if (ret == 2) {
						authid.status = StatusType.INCORRECT_VERSION;
					} else {
						authid.status = StatusType.UNKNOWN_FORMAT;
					}
					authids.add(authid);
				}
			}
		}

		// Replaces the subsystem's list; callers such as the ZOS refresh thread then run
		// synAuthidStatus on it.
		database.setAuthIDs(authids);
	}

	public void retrieveIds() {
		// Only after confirmation does it start RetrieveIDsThread, which reads the whole catalog
		// again.
		if (MessageDialog.openConfirm(page.getShell(), DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE,
				DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_MESSAGE)) {
			RetrieveIDsThread thread = new RetrieveIDsThread();
			thread.start();
		}
	}

	/**
	 * Same listing rules as retrieveExplainIDs, run in the background with cancel checks between
	 * steps. Afterwards it stores the list, reconciles the current SQLID with synExplainStatus and
	 * repaints through updateZOSView. The progress bar is stopped in the finally block whatever
	 * happens.
	 */
	private class RetrieveIDsThread  extends DBCFGUserThread {
		public void run() {
			try {
				showProgressBar(DBCResource.getText("CONFIG_DIALOG_ZOS_RETRIEVING_USERS_AUTHIDS"));
				
				boolean old = TableManager.isCacheEnabled();
				TableManager.setCacheEnabled(false);
				HashMap<String, Integer> expMap;
				boolean b;
				HashMap<String, Integer> cacheMap = new HashMap<String, Integer>();
				try {
					// Returning here still runs both finally blocks, which restore the cache
					// setting and stop the progress bar.
					if (isCanceled())
						return;
					expMap = ExplainTableManager
							.listAvailableAuthIDs(database.getConnection());

					// Statement cache tables are only checked from version 8 onwards, outside compatibility mode
					b = (database.getVersion()<8 || (database.getVersion()==8 && database.isCmMode()));
					if (!b)
						cacheMap = StatementCacheTableManager.listAvailableAuthIDs(database.getConnection());
				} finally {
					// Restored in finally, so a cancel or an exception thrown by either listing
					// call does not leave caching disabled.
					TableManager.setCacheEnabled(old);
				}

				if (isCanceled())
					return;
				List authids = new ArrayList();

				for (Iterator iter = expMap.keySet().iterator(); iter
				.hasNext();) {
					String id = (String) iter.next();

					if(b){

						Authid authid = new Authid();
						authid.id = id;
						int ret = expMap.get(id);
						if (ret == 1) {
							authid.status = StatusType.YES;
						} 
						else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						}
						else{
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);

					}
					else{
						if (cacheMap != null && cacheMap.containsKey(id)) {
							Authid authid = new Authid();
							authid.id = id;
							int ret1 = expMap.get(id);
							int ret2 = cacheMap.get(id);

							if (ret1 == 1
									&& ret2 == 1) {
								authid.status = StatusType.YES;
							} 
							else if ((ret1 == 1 && ret2 == 2)
									|| (ret1 == 2 && ret2 == 1)
									|| (ret1 == 2 && ret2 == 2)) {
								authid.status = StatusType.INCORRECT_VERSION;
							} 
							else{
								authid.status = StatusType.UNKNOWN_FORMAT;
							}
							authids.add(authid);
						} else if (cacheMap == null) {
							Authid authid = new Authid();
							authid.id = id;
							int ret = expMap.get(id);
							if (ret == 1) {
								authid.status = StatusType.YES;
							} 
							else if (ret == 2) {
								authid.status = StatusType.INCORRECT_VERSION;
							}
							else{
								authid.status = StatusType.UNKNOWN_FORMAT;
							}
							authids.add(authid);
						}

					}
					if (isCanceled())
						return;
				}
				
				database.setAuthIDs(authids);
				// Reconciles the current SQLID's entry after the new list is stored, so the
				// repaint below shows it.
				synExplainStatus();
				
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { public void run() {
					updateZOSView();
				}});
				
				if (isCanceled())
					return;
							
			} catch (TableManagerException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, "ShowConfigStatusDialog", "RetrieveIDsThread.run()", "Failed to Retrieve Explain IDs when Show All was clicked.");
				}
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
			}finally{
				stopProgressBar();
			}
		}
	}
	
	protected void synExplainStatus(){
		try {
			// Asks for the explain table status again, then reconciles the current SQLID's entry
			// with the subsystem's explain status the same way synAuthidStatus does. Any exception
			// from the check is only traced, and the reconciliation still runs with the status
			// already held.
			SubsystemUtil.checkExplainTableStatus(this.database, TableManager.isCacheEnabled(), new ArrayList(), new ArrayList());
		} catch (DSOEException e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(), "run", "");
		} catch (Exception e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(), "run", "");
		}
		StatusType type = database.getExplainStatus();
		List result = database.getAuthIDs();
		boolean found = false;
		// The index advances only on a mismatch, and the loop stops at the first match, so a
		// removal never skips an element.
		for(int i=0;i<result.size();){
			Authid authid = (Authid)result.get(i);
			if(authid.id.equalsIgnoreCase(database.getSQLID())){
				found = true;
				if(type==StatusType.NO)
					result.remove(i);
				else
					authid.status = type;
				break;
			}
			else
				i++;
		}
		if((!found)&& (type==StatusType.YES || type==StatusType.INCORRECT_VERSION || type==StatusType.UNKNOWN_FORMAT)){
			Authid authid = new Authid();
			authid.id = database.getSQLID();
			authid.status = type;
			result.add(authid);
		}
		database.setAuthIDs(result);
	}

	
	public static String formatDateISO(Date date) {
		// A new formatter per call means no SimpleDateFormat, which is not synchronized, is shared
		// between the refresh threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
		"yyyy-MM-dd:HH:mm:ss:SSS");

		String dateString = dateFormat.format(date);

		// The pattern yields "yyyy-MM-dd:HH:mm:ss:SSS", and replacing the first colon, the one
		// after the day, gives "yyyy-MM-dd HH:mm:ss:SSS".
		return dateString.replaceFirst(":", " ");

	}
	

	public void disableAuthid(TableViewer viewer, Subsystem subsystem, Shell shell) {

		Table table = viewer.getTable();
		TableItem selectedItem = null;
		int index = table.getSelectionIndex();
		// No selection returns at once; otherwise the selected Authid is confirmed with message
		// 99010126 and disabled in the background.
		if (index == -1) {
			return;
		}
		selectedItem = table.getItem(index);
		Authid aid = (Authid) selectedItem.getData();

		String authid = aid.id;
		DBCFGMessage message = new DBCFGMessage("99010126",
				new String[] { authid });
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, SubsystemInfoPart.class
						.getName(), "disableAuthid",
						"Failed to load message for 99010126");
			}
		}
		boolean b = MessageDialog
		.openConfirm(
				shell,
				DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE,
				msg);

		if (b) {
			// The widgets are disabled before the thread starts; the thread's repaint or its error
			// path enables them again.
			updateWidget4ZOS(false);
			DBCFGUserThread thread = new DisableExplainThread(subsystem, aid,
					this);
			thread.start();
		}

	}	

	
	/**
	 * Disables explain tables for one qualifier, and statement cache tables too from version 8
	 * outside compatibility mode. It then removes the Authid from the subsystem's list, reconciles
	 * the current SQLID and repaints. On a TableManagerException it enables the widgets again and
	 * shows the error.
	 */
	private class DisableExplainThread extends DBCFGUserThread {
		private final String class_name = DisableExplainThread.class.getName();

		private Subsystem subsystem;
		private Authid authid;

		private String qualifier;
		private ShowConfigStatusDialog manageDialog;

		public DisableExplainThread(Subsystem sub, Authid authid,
				ShowConfigStatusDialog dialog) {
			this.subsystem = sub;
			this.authid = authid;
			this.qualifier = authid.id;
			this.manageDialog = dialog;

		}

		public void run() {
			try {
				showProgressBar(DBCResource.getText("CONFIG_DIALOG_ZOS_DISABLE_EXP_IDS"));
				ExplainTableManager
				.disable(subsystem.getConnection(), qualifier);
				if(!(subsystem.getVersion()<8 || (subsystem.getVersion()==8 && subsystem.isCmMode())))
					StatementCacheTableManager.disable(subsystem.getConnection(),
							qualifier);
				List list = subsystem.getAuthIDs();

				// Removes the same Authid object that was selected in the table.
				list.remove(authid);
				subsystem.setAuthIDs(list);
				synExplainStatus();
				
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { public void run() {
					// updateZOSView enables the toolbar and tabs again on the success path.
					updateZOSView();
				}});
				stopProgressBar();

			} catch (TableManagerException e) {
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { public void run() {
					updateWidget4ZOS(true);
				}});
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, class_name, "run",
							"Failed to disable EXPLAIN.");
				}
				DBCFGMessageDialog.showErrorDialog(e,
	                    DBCConstants.DBSTATUS_MENU_ITEM);
			}
		}
	}
	/**
	 * show progress bar.
	 */
	protected void showProgressBar(final String name) {
		// Runs on the UI thread and waits for it; content is laid out again so the newly visible
		// label and bar take their space.
		if(DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: "+name);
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
	 * stop progress bar.
	 */
	protected void stopProgressBar() {
		if(DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

		// The dialog may be closed while a thread still runs, so disposal is checked before and
		// again inside the runnable, which runs later on the UI thread.
		if (!indicatorLabel.isDisposed() && !bar.isDisposed()){
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(true);
					if(!indicatorLabel.isDisposed())
						indicatorLabel.setText("");
					if(!bar.isDisposed())
						bar.setVisible(false);
					if(!content.isDisposed())
						content.layout();
				}
			});
		}
	}
	
	/**
	 * Has an empty body, so the calls in the progress methods change nothing unless a subclass
	 * overrides it.
	 */
	protected void setWizardButtonEnabled(boolean b) {
	}
	
	/**
	 * Gives other classes the authid table viewer, for example to read the selection or set new
	 * input.
	 */
	public TableViewer getViewer(){
		return this.viewer;
	}

	/**
	 * Asks which log and trace options to use before migrating explain tables. The two check boxes
	 * start from, and are saved back to, the LOGTRACE_EXPLAIN_CONTENT and
	 * LOGTRACE_EXPLAIN_PRIVILEGE preferences.
	 */
	class ExplainMigrationDialog extends Dialog{	

		private String title;	
		
		Button expContButton;
		Button expPrivButton;
		IPreferenceStore store;

		ExplainMigrationDialog(ShowConfigStatusDialog dialog){
			super(dialog.getShell());
			this.setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			// The preference store is read when the dialog area is built, to set the check boxes'
			// initial state.
			store = PrefUIPlugin.getDefault().getPreferenceStore(); 
		}

		protected void configureShell(Shell shell){
			super.configureShell(shell);
			shell.setText(title);
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
		}

		protected void okPressed(){

			// Saves both choices before starting the migration, so the migration runs with the
			// settings just chosen, then closes the dialog.
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			store.setValue("LOGTRACE_EXPLAIN_CONTENT", expContButton.getSelection());
			store.setValue("LOGTRACE_EXPLAIN_PRIVILEGE", expPrivButton.getSelection());
			SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database,parent);
				subsystemInfoPart.migrate((ShowConfigStatusDialog)page, database);
			
			super.okPressed();
		}

		protected Control createDialogArea(Composite parent) {

			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {

			// The toolkit is disposed together with the form, which releases the resources it
			// created for this dialog.
			final FormToolkit tk = new FormToolkit(parent.getDisplay());
			tk.setBackground(parent.getBackground());
			Form form = tk.createForm(parent);
			form.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					tk.dispose();
				}
			});
			form.getBody().setLayout(new FillLayout());
			
			Composite panel = tk.createComposite(form.getBody(), 8388640);
			
			panel.setBackground(form.getBackground());
	        GridLayout layout = new GridLayout();
	        layout.marginTop = 5;
	        layout.marginBottom = 5;
	        layout.marginLeft = 5;
	        layout.numColumns = 1;
	        panel.setLayout(layout);
	        
	        
	        Label desc = DBCUIUtil.createLabel(panel, DBCResource.getText("CONFIG_DIALOG_ZOS_MIGRATE_EXP_DIALOG_MSG"));//$NON-NLS-1$
	        GridData data = new GridData();
	        data.widthHint = 550;
	        desc.setLayoutData(data);

	        expContButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_CONTENT_LABEL, SWT.CHECK);
	        expContButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	        expPrivButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_PRIVILEGE_LABEL, SWT.CHECK);
	        expPrivButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	        // The check boxes show the stored preferences, so the last choice is offered again
	        // next time.
	        expContButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
	        expPrivButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));

			return panel;
		}

	}
	
    private void updateWidget4ZOS(boolean enable){
    	// Disabling the toolbar and the tab folder blocks input to every item and tab page inside
    	// them; this is only valid in the ZOS layout, where both exist.
    	zosTopToolBar.setEnabled(enable);
    	zTabFolder.setEnabled(enable);
    }
    
    private void updateWidget4LUW(boolean enable){
    	// LUW counterpart: the refresh item and the tab folder are toggled together around
    	// background work.
    	statusRefresh.setEnabled(enable);
    	luwTabFolder.setEnabled(enable);
    }
}
