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

public class ShowConfigStatusDialog extends TitleAreaDialog {
	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = "ShowDBStatusDialog";
	
	// fields for first tab item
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
	
    String[] uidpwd = null;
    
    //for progress
    public Label indicatorLabel;
    public ProgressBar bar;
    
	/**
	 * These flags are static, so every open instance of this dialog shares them; the last dialog
	 * built overwrites the platform choice for all others.
	 */
	private static Boolean isZOS;
	private static Boolean isLUW;
	private static Boolean partial = false;
	private static String userEnabled = "";
	private static Boolean iaSP_enabled = false;
	private static String autoStatsON= "";


	public Composite parent;

	public Composite content;
	public StatusPartInView sv;
	
	private ConnectionInfo coninfo = null;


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
	Boolean isCreated = false;
	LUWExplainTableManager.packageStatus isEnabled;
	boolean partialEnabled = false;	
	IndexAdvisorSP iaSp = null;

	enum qtFunctions {
		QIA, QA, APA, QF, APC
	};

	enum qwtFunctions {
		WCC, WSA, WIA, WQA
	};

	private enum advancedGroup {
		WCC_SP_RUNSQL, WCC_SP_EXEC_TASK
	};

	enum advancedFunctions {
		WCC_SP
	};

	enum basicFunctions {
		SA, QFMT, APG, RPT
	};
	
	Button expLUWBtn;
	Button iaSpBtn;
	
	// toolbar
	ToolItem statusRefresh;
	public ToolItem serverRefresh;
	public ToolItem userToolItem;
	public ToolItem zparmToolItem;
	public ToolItem wizardToolItem;
	public ToolItem helpToolbar;
	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;

	
	// license
	Label licenseLabel;
	ImageHyperlink licenseImage;
	String dbLicense= "";
	
	Button authidDisable;
	Button authidMigrate;

	// display Explain Alias
	TableViewer viewer;
	// toolbar
	ToolItem enableExplainUser ;
	ToolItem showAll ;
	ToolItem createExplainAlias;
	ToolItem grantExplainTables ;
	
	Label explainEnabledImage;
	Label explainEnabledLabel;
	private String[] advancedGroupDesc = { "SYSPROC.OPT_RUN_SQL", "SYSPROC.OPT_EXECUTE_TASK" };
	boolean isDB2V8CM = false;

	// 2 columns: 1/ function name; 2/ functionality image
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];

	//Advanced Group Label List (WCC SP_RUNSQL, SP_EXEC_TASK)
	Label wccSpRunSQLLabel = null;
	Label wccSpRunSQLImage = null;
	Label wccSpExecTaskLabel = null;
	Label wccSpExecTaskImage = null;
	
	private Label basicFcnLabel;
	private Label qtFcnLabel;
	private Label qwtEnableLabel;
	private Label advancedEnabledLabel;

	Image enabledImg = ImageEntry.createImage("connected.gif");
	Image disabledImg = ImageEntry.createImage("disconnected.gif");
	Image partialImg = ImageEntry.createImage("partial.gif");
	
	//for internationalization
	String packageBound =	DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;			
	String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;			
	String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	Boolean iaEnabled = false;
	LUWExplainTableManager.packageStatus expEnabledStatus = LUWExplainTableManager.packageStatus.EMPTY;
	Boolean isTablesCreated =  false;
	int explainExists = 0;
	int adviseExists = 0;
	int[] iaVersion = null;
	Boolean explainDisabled =  false;

	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
	boolean isLinux = "Linux".equals(System.getProperty("os.name"));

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
		// Fixed SWT style bit mask for the dialog shell; changing it changes which trim and
		// modality flags the shell gets, so build it from SWT constants if it must change.
		setShellStyle(68722);
		this.database = database;
		// Holds the dialog itself as a Dialog reference so inner listeners can reach it without
		// qualifying this.
		page = this;
		
	}
	
	/**
	 * Creates the main window's contents
	 * @param parent the main window
	 * @return Control
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		container.setLayout(new GridLayout());
		this.parent = parent;

		return createComposite(container);
	}

	/**
	 * Builds the scrolled shell of the dialog, detects the platform and fills it with either the
	 * z/OS or the LUW layout. If the connection is neither, the content stays empty.
	 */
	private Composite createComposite(Composite parent) {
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
		
		// Platform must be known before getQTLicense and the branch below, since the license text
		// and the layout both depend on it.
		isZOS = DBConUtil.isDBZOS(database.getConinfo());
		isLUW = DBConUtil.isUNO(database.getConinfo());
		
        // Must run before Subsystem.setDblicense, which publishes the dbLicense this call fills
        // in.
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
			createCompositeForLUW(content);
			helpContextID = "cfg_db_dlg_luw";
			// The index advisor helper is created only for LUW; on z/OS iaSp stays null, so code
			// reaching it must check the platform first.
			iaSp = new IndexAdvisorSP(database);
		} 
		
        // Lay out the body before computing its size, otherwise setMinSize gets the size of an
        // unlaid tree and the scroll bars come out wrong.
        top.layout();

		sc.setContent(top);
		// Minimum size is the natural size of the full content, so the scrolled composite shows
		// scroll bars instead of squeezing controls when the dialog is smaller.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	
		applyDialogFont(parent);
		// white background for all children
		PrefUIUtil.setWhiteBackgroundForAll(top);
		
		
		 // Set label foreground colors
	    //which we would like to fix to a particular color and not rely on
	    //windows color settings
	    Color sysColor1 = Display.getCurrent().getSystemColor (SWT.COLOR_BLUE);
	    // licenseLabel is created only in createCompositeForZOS as shown, so this line expects
	    // that branch, or an LUW branch that also sets it, to have run first.
	    licenseLabel.setForeground(sysColor1);
		

		// The help context is the plugin prefix plus the platform id chosen above; if neither
		// platform matched it ends in a bare dot.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.dbconfig.ui." + helpContextID);

		
		//Regist the font property change if using default font. so whenever
        //font is modified by user will apply change to the panel.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);

		return top;
	}
	
	/**
	 * Builds the z/OS layout: toolbar, a four-column info group (license, alias, timestamp,
	 * default SQLID), then a tab folder with status, explain and enabled-components tabs, and
	 * finally loads the data.
	 */
	private void createCompositeForZOS(final Composite content)
	{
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
		// A Text is used instead of a Label so the timestamp can be selected and copied; matching
		// the group background and making it read-only lets it look like a label.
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
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.widthHint = 150;
		data.horizontalSpan =2;
		defaultSqlidText.setLayoutData(data);
		defaultSqlidText.setEditable(false);		
	

		// create blank row
		DBCUIUtil.createSpacer(content);
		
		// This color is made with a null device and is never disposed in the shown code, so each
		// dialog opened holds one system color handle.
		Color tabColor = new Color(null, 207,227,250);
		
		// tab folder
		zTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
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
		
		// Each tab hosts a ScrolledForm so long content scrolls inside the tab rather than growing
		// the dialog.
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
		
		createTabEnabledControl(enabledComponentForm);
		enabled.setControl(enabledComponentForm);
		
		
		// The status tab is selected by default because its content is filled by init and
		// refreshZOS right below.
		zTabFolder.setSelection(statusItem); // Default selection
		
		//check preferencestore to see if user wants to cache.
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		// The cache preference is read before init so init and refreshZOS see the current setting.
		boolean b1= store.getBoolean("LOCAL_DATABASE_STATUS");
		enablecache = b1;
		
		//directly init the content
		init();
		hookListener();
		createProgress(content);

		refreshZOS(this);
		
	}
	
	/**
	 * Builds the explain tab body: a toolbar, a separator and the authid frame, stacked in one
	 * column.
	 */
	public Control createTabExplainControl(ScrolledForm explainPanel)
	{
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
	

	

}
