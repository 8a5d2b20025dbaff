/*
 * Builds an SWT status page that shows the connected database, the license heading and a warning
 * when the last full configuration check found problems, all read from a DBConfigCacheManager
 * obtained through a wrapped workflow context. createControl creates the form, toolkit and
 * context, then createContent lays out widgets and calls initContent to fill them.
 * createTabStatusControl builds a separate three-column grid of numbered items with status images,
 * which init_ZOS, computeDBStatus and initforTutorial later read or overwrite. createControl must
 * run first, because every other method reads the context or mainPanel it sets, and
 * initforTutorial also needs the widgets made by createTabStatusControl.
 */
package com.ibm.datatools.dsoe.ui.wf.status;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigExplainTable;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Main panel
 */
public class StatusBasicView extends AbstractTuningFunctionView
{

    public static enum basicFunctions {SA,QFMT,APG,RPT};
	
	public static enum qtFunctions {QIA,QA,APA,QF,APC,VPH};
	
	
	public static enum qwtFunctions {WCC,WSA,WIA,WQA,WAPC,WAPA,WDA,WTSA,SCA_SP};
	
	
		
    /**
     * Used as the source name for every Tracer.exception call in this class.
     */
    final static String className = StatusBasicView.class.getName();
    private FormToolkit toolkit;
	/**
	 * Set in createControl from the runtime context and re-initialized by update; null before
	 * createControl, so isDemo and initContent depend on that call having happened.
	 */
	private IContext context = null;
	

	private Composite mainPanel;
	private Label explainQualLabel;
	private Label explainQualImage;
	private Label dbStatusLabel;
	private Label dbStatusLabel2;
	private Label dbStatusLabel3;
	private Label dbStatusImage;
	private ImageHyperlink dbStatusImage2;
	private Label qwtEnableLabel; 
	private Label licenseCfgStatusLbl;

	private Label explainLabelMain;
	private Label licenseHeading;	
	private Label fullDBCheckWarningImage;
	private Label fullDBCheckWarningLabel;
	private Label whereToConfig;
	
	private Label lastCheckedText; // from basic status
	private Label dbaliasText; // from basic status
	private Label schemaText;
	private Label sqlidText;
	
    /**
     * Assigned by initContent; createContent declares a local variable of the same name that hides
     * this field.
     */
    private DBConfigCacheManager dbcfgmgr = null;
	
    /**
     * initContent caches both objects here; init_ZOS and computeDBStatus read dbstatus without a
     * null check.
     */
    private DBConfigInfo dbstatus=null;
    private AccessConfigInfoFromDB dbinfo=null;
    
	/**
	 * Keyed by AccessConfigInfoFromDB.pkgGroup names; init_ZOS compares the values against
	 * configStatusType names.
	 */
	private Hashtable<String,String> procHashtable = null;
	private Hashtable<String,String>  pkgHashtable = null;
	private	Hashtable<String,String> qtTable = null;
	private Hashtable<String,String> explainTable = null;
	
	private boolean explainTableEnabled;
	private boolean adviseTableEnabled;
	
	private Label basicFcnLabel;
	private Label qtFcnLabel;
	
	/**
	 * Feature flags default to false and change only in createContent, according to database type
	 * and server level checks.
	 */
	private Boolean vphSupported = false;
	private Boolean luwWAPCSupported = false;
	private Boolean luwWTSASupported = false;
	private Boolean zosSCASupported = false;
	
	String explainTableSchema="";
	String explainTableStatus="";
	String explainTableName="";
	String adviseTableSchema="";
	String adviseTableStatus="";
	String adviseTableName="";
	
	/**
	 * computeDBStatus treats any nonzero value as no explain privilege, which forces disabled on
	 * LUW.
	 */
	private int isExplainPrivileged = 0;
		
	/**
	 * On LUW with a QWT or TRIAL license, false makes computeDBStatus report partial instead of
	 * the stored status.
	 */
	private Boolean isPrivilegedforQWT=true;	
	
	/**
	 * Read once when the object is constructed; createContent uses it to widen label columns (250
	 * to 750, 700 to 1050) and to add a height hint for the database value.
	 */
	boolean highContrast = PlatformUI.getWorkbench().getDisplay ().getHighContrast ();
	
	/*
	 * Method createControl.
	 */
	public Control createControl(Composite parent, int style) {
		
		// Create view form.
		Composite view = new Composite(parent, SWT.FLAT);
		
		// List colors set here are copied down to every child by the loops in createContent and
		// createTabStatusControl.
		view.setBackground(ColorConstants.listBackground);
		view.setForeground(ColorConstants.listForeground);		
				
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout (layout1);
	
		// Owned by this view and released in destroy; both the form and the panel below come from
		// it.
		toolkit = new FormToolkit(view.getDisplay());
				
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		//Sets look and feel for the main form on the page.
		form.setBackground(form.getParent().getBackground());
		form.setForeground(form.getParent().getForeground());
	
		//Create composite to host main panel and pass this into createContent
		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);

		panel.setBackground(panel.getParent().getBackground());
		panel.setForeground(panel.getParent().getForeground());

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);
		//Set page parent: used to set background color across all controls in the page.
		mainPanel = panel;
		// Must be created before createContent, because createContent and initContent fetch the DB
		// config cache manager through this wrapper.
		context=new Context(getRuntimeContext());
		createContent(mainPanel);	
		
		// Registers mainPanel for dialog font changes, so the fonts of the whole panel follow that
		// preference.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", mainPanel);
		
		return view;
		
	}	

	/*
	 * Method destroy.
	 */
	public void destroy() {
		// Nulling the toolkit after disposal makes a second destroy call a no-op.
		if (toolkit != null) {
			toolkit.dispose();
			toolkit = null;
		}
		
	}

	/**
	 * The parameter hides the context field; isDemo reads the field. In tutorial mode
	 * initforTutorial writes labels from createTabStatusControl as well, so that method must
	 * already have run.
	 */
	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		
		// Show the sample instead of the configuration in tutorial mode
		if(isDemo()){
			initforTutorial();
			return;
		}		
	}

	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext contextOld) {
		// Only refreshes the wrapper; labels keep their text until something re-runs initContent.
		context.init(contextOld);
	}
	
	/**
	 * Create client area for main panel
	 */
	private void createContent(Composite panel) {
			
		// One counter is reused by the three color loops below.
		int i=0;
		boolean basicConfigEnabled = true;
		
		// Spans the full width; initContent sets its text and the end of this method reapplies the
		// blue color.
		licenseHeading = new Label(panel, SWT.WRAP);
		licenseHeading.setForeground(PlatformUI.getWorkbench ().getDisplay ().getSystemColor (SWT.COLOR_BLUE));
		licenseHeading.setBackground(panel.getParent().getBackground());
		licenseHeading.setLayoutData (new GridData (GridData.FILL_HORIZONTAL));
	
		// add section 1 of DB and last check info
		Composite section1 = new Composite(panel, SWT.NONE);
		// Two columns: a caption label on the left and its value label on the right, repeated for
		// database, last check, schema and SQLID.
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		section1.setLayout(layout1);
		section1.setLayoutData(DBCUIUtil.createGrabHorizon());

		// add labels for this section
		GridData dbinfoLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		if (highContrast) 
			dbinfoLabelData.widthHint = 750;
		else
			dbinfoLabelData.widthHint = 250;
		Label label = new Label(section1, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_DATABASE_LABEL);

		GridData dbinfoData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		if (highContrast)
			dbinfoData.widthHint = 1050;
		else
			dbinfoData.widthHint = 700;
		// Only high-contrast mode gets a height hint, leaving room for the wrapped database text.
		if (highContrast)
			dbinfoData.heightHint = 90;
		dbaliasText = new Label(section1, SWT.WRAP);
		dbaliasText.setLayoutData(dbinfoData);
		dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);
		
		label = new Label(section1, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_LAST_CHECKED);
		
		// Shared by the last-checked, schema and SQLID value labels.
		GridData dbinfoData2 = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		if (highContrast)
		   dbinfoData2.widthHint = 1050;
		else
		   dbinfoData2.widthHint = 700;
			
		lastCheckedText = new Label(section1, SWT.WRAP);
		lastCheckedText.setLayoutData(dbinfoData2);
		lastCheckedText.setToolTipText(DBCConstants.CONFIG_DIALOG_TIMESTAMP_TOOLTIP);
		
		label = new Label(section1, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_SCHEMA_LABEL);
		schemaText = new Label(section1, SWT.WRAP);
		schemaText.setLayoutData(dbinfoData2);
		schemaText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);
		
		label = new Label(section1, SWT.LEFT);
		label.setLayoutData(dbinfoLabelData);
		label.setText(DBCConstants.CONNECT_PAGE_SQLID_LABEL);
		sqlidText = new Label(section1, SWT.WRAP);
		sqlidText.setLayoutData(dbinfoData2);
		sqlidText.setToolTipText(DBCConstants.CONNECT_PAGE_SQLID_tooltip);	

		// Copies the panel colors onto each caption and value label so they match the list
		// background set in createControl.
		for(i=0;i<section1.getChildren().length;i++){
			section1.getChildren()[i].setBackground(section1.getParent().getBackground());
			section1.getChildren()[i].setForeground(section1.getParent().getForeground());
		}	
		
		
		// add warning section between DB and last check and next section
		
		int warningIndent = 0;

        // check the basic info
		DBConfigCacheManager dbcfgmgr=null;
		if (this.context !=null)
			dbcfgmgr = this.context.getDBConfigCacheManager();
		
		// For DB2_LUW, the VPH and WAPC flags come from minimum-level checks, while WTSA is
		// checked only when the product name names one of the listed platforms.
		if ( context != null && dbcfgmgr != null 
				&& (dbcfgmgr.getDbstatus() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE().equals("DB2_LUW")))
		{
			vphSupported = DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V9_7FP2);
			luwWAPCSupported = DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V9_5FP1);
			
			try 
			{
				DatabaseMetaData md =  context.getConnection().getMetaData();
				String productName = md.getDatabaseProductName().toLowerCase();
				// The product name is lower-cased first, so the matching ignores case; for example
				// "DB2/LINUXX8664" becomes "db2/linuxx8664" and matches "linux".
				if (productName.contains("linux") || productName.contains("aix") || productName.contains("inspur")) {
					luwWTSASupported = DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V10_5);
				}
			} 
			catch (SQLException e) 
			{
				// A metadata failure is only printed, so luwWTSASupported keeps its earlier value
				// (false by default).
				e.printStackTrace();
			}
		}
		
		if (context != null && dbcfgmgr != null 
				&& (dbcfgmgr.getDbstatus() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE().equals("DB2_ZOS")))
		{
			try 
			{
				// An OSCSQLException is swallowed below, so zosSCASupported stays at its earlier
				// value when the check fails.
				zosSCASupported = ConnectionFactory.isV11NFMAbove(context.getConnection());
			} 
			catch (OSCSQLException e) 
			{
			}
		}
		
		// The warning section appears only for DB2_ZOS when fullDBCheckRC shares at least one bit
		// with basicStatusBits; for example rc 0b0101 against bits 0b0100 gives 4, which shows it.
		if (dbcfgmgr != null &&  (dbcfgmgr.fullDBCheckRC & dbcfgmgr.basicStatusBits) >= 1 && (dbcfgmgr.getDbstatus() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE() != null)
				&& (dbcfgmgr.getDbstatus().getDB_TYPE().equals("DB2_ZOS")))
		{
			
			warningIndent = 10;
			Composite section2 = new Composite(panel, SWT.NONE);
			GridLayout layout2 = new GridLayout();
			layout2.numColumns = 2;
			layout2.verticalSpacing = 1;
			section2.setLayout(layout2);
			GridData warningData = DBCUIUtil.createGrabHorizon();
			warningData.horizontalIndent = 5;
			section2.setLayoutData(warningData);
			// Each test below uses (rc & flag) == flag, so every bit of a flag must be set in rc
			// for its text to be added.
			int rc = dbcfgmgr.fullDBCheckRC;
			// Migration items and error items collect separately; each append after the first is
			// prefixed with ", ".
			StringBuffer msgbuf_mig = new StringBuffer();
			StringBuffer msgbuf_err = new StringBuffer();
			
			fullDBCheckWarningImage = new Label(section2, SWT.RIGHT | SWT.TOP);
			fullDBCheckWarningImage.setImage(ImageEntry.createImage("warning.gif"));
			fullDBCheckWarningLabel = new Label(section2, SWT.WRAP);
			fullDBCheckWarningLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			if ((rc & dbcfgmgr.dbMigrated) == dbcfgmgr.dbMigrated)
				msgbuf_mig.append((msgbuf_mig.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_DB_MIGRATED"));
			if ((rc & dbcfgmgr.qtClientMigrated) == dbcfgmgr.qtClientMigrated)
				msgbuf_mig.append((msgbuf_mig.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_MIGRATED"));
			if ((rc & dbcfgmgr.qtTableMigrationNeeded) == dbcfgmgr.qtTableMigrationNeeded)
				msgbuf_mig.append((msgbuf_mig.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_TABLE_MIGRATION_NEEDED"));
			if ((rc & dbcfgmgr.explainTableMigrationNeeded) == dbcfgmgr.explainTableMigrationNeeded)
				msgbuf_mig.append((msgbuf_mig.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_EXPLAIN_MIGRATION_NEEDED"));
			// This is always the first possible error entry, so it needs no separator prefix.
			if ((rc & dbcfgmgr.qtCompFailed) == dbcfgmgr.qtCompFailed)
				msgbuf_err.append(DBCResource.getText("FULL_CHECK_QT_TABLE_INVALID"));
			if ((rc & dbcfgmgr.qtBasicPackageIncorrect) == dbcfgmgr.qtBasicPackageIncorrect)				
				msgbuf_err.append((msgbuf_err.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_PACKAGE_NOT_BOUNDED"));
			
			if ((rc & dbcfgmgr.qtServerLicenseChanged) == dbcfgmgr.qtServerLicenseChanged)
				msgbuf_err.append((msgbuf_err.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_SERVER_LICENSE_CHANGED"));
			if ((rc & dbcfgmgr.qtExplainTableIncorrect) == dbcfgmgr.qtExplainTableIncorrect)
				msgbuf_err.append((msgbuf_err.length() > 0 ? ", " : "") + DBCResource.getText("FULL_CHECK_QT_EXPLAIN_DISABLED"));
			
			// Puts the localized "and" after the last comma of one list only: the error list if it
			// has text, otherwise the migration list. For "A, B, C" the last comma is at index 4,
			// so the insert at 6 gives "A, B, and C".
			int commaIdx=-1;
			if (msgbuf_err.length() > 0)
			{
				commaIdx = msgbuf_err.lastIndexOf(",", msgbuf_err.length() - 1);
				if (commaIdx != -1)
				{
					msgbuf_err.insert(commaIdx + 2, DBCResource.getText("FULL_CHECK_AND") + " ");
				}
			}
			else if (msgbuf_mig.length() > 0)
			{
				commaIdx = msgbuf_mig.lastIndexOf(",", msgbuf_mig.length() - 1);
				if (commaIdx != -1)
				{
					msgbuf_mig.insert(commaIdx + 2, DBCResource.getText("FULL_CHECK_AND") + " ");      
				}
				
			}
			
			// The label text takes the last full-check timestamp as its only message argument.
			fullDBCheckWarningLabel.setText(DBCResource.getMessage("FULL_CHECK_DIFFERENT_FROM_SAMPLE_CHECK", new String[] {dbcfgmgr.lastFullDBCheckTS}));
		
			for(i=0;i<section2.getChildren().length;i++){
				section2.getChildren()[i].setBackground(section2.getParent().getBackground());
				section2.getChildren()[i].setForeground(section2.getParent().getForeground());
			}
		}

		
		// Indent is 5 plus warningIndent, so it lines up with the warning text when that section
		// exists.
		whereToConfig = new Label(panel, SWT.WRAP);
		GridData wtcData = new GridData(GridData.FILL_HORIZONTAL);
		wtcData.horizontalIndent = 5 + warningIndent;
		whereToConfig.setLayoutData(wtcData);
		whereToConfig.setText(DBCResource.getText("WHERE_TO_CONFIG"));
		
		// Runs after all labels exist, because it only sets text on widgets created above.
		initContent(basicConfigEnabled);

		// Colors the top-level children, including the section composites and whereToConfig.
		for(i=0;i<panel.getChildren().length;i++){
			panel.getChildren()[i].setBackground(panel.getParent().getBackground());
			panel.getChildren()[i].setForeground(panel.getParent().getForeground());
		}
		
		// The loop above also overwrote these foregrounds, so the blue heading and dark red
		// warning colors are applied again afterwards.
		licenseHeading.setForeground(PlatformUI.getWorkbench ().getDisplay ().getSystemColor (SWT.COLOR_BLUE));
		// Null unless the z/OS warning section was built during this or an earlier call.
		if (fullDBCheckWarningLabel != null)
			fullDBCheckWarningLabel.setForeground(PlatformUI.getWorkbench ().getDisplay ().getSystemColor (SWT.COLOR_DARK_RED));

	}

	/*
	 * initialize UI content based on backend information
	 */
	private void initContent(boolean basicConfigEnabled) {


		try
		{

			// Stores the manager in the field, unlike the local copy in createContent.
			dbcfgmgr = context.getDBConfigCacheManager();

			// Either early return leaves every value label blank, including the license heading.
			if(dbcfgmgr==null){
				return;
			}
			dbstatus=dbcfgmgr.getDbstatus();
			dbinfo=dbcfgmgr.getDbinfo();		
					
			if (dbinfo == null || dbstatus == null) {
				return;
			}
			
			// When isOQTProduct is set, the heading depends on the license: QWT shows licensed,
			// TRIAL and EXPIRED show an expiry message with a date, and any other license shows
			// not licensed with the QT product description.
			if (DSOEConstants.isOQTProduct)
			{
				if (dbstatus.getDB_LICENSE().equals(ProductType.QWT.name())) {
					licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] { DBCResource.getText("PRODUCT_" + dbstatus.getDB_LICENSE() + "_DESC"), DBCResource.getText(dbstatus.getDB_TYPE()) }));
				} else if (dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name()) || dbstatus.getDB_LICENSE().equals(ProductType.EXPIRED.name())) {
					// Stays null if the lookup fails; the failure is only traced, and the message
					// is still built with a null argument.
					String expdate = null;
					try {
						expdate = LicenseManager.getExpirationDate(context.getConnection());
					} catch (DSOEException e) {
						if (Tracer.isEnabled())
							Tracer.exception(0,className, "initContent()"
																		+ "Basic Status got sql exception while getting trial license expiration date.", e);
					} catch (Exception e) {
						if (Tracer.isEnabled())
							Tracer.exception(0,className, "initContent()"
																		+ "Basic Status got general exception while getting trial license expiration date.", e);
					}
						
					// Picks one of four message keys from the pair of trial versus expired and
					// DB2_ZOS versus any other type.
					if (dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())) {
						if (dbstatus.getDB_TYPE().equals("DB2_ZOS")) {
							licenseHeading.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRING_LABEL",	new String[] { expdate }));
						} else {
							licenseHeading.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_LABEL", new String[] { expdate }));
						}
					} else {
						if (dbstatus.getDB_TYPE().equals("DB2_ZOS")) {
							licenseHeading.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRED_LABEL", new String[] { expdate }));
						} else {
							licenseHeading.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_LABEL", new String[] { expdate }));
						}
					}
				} else {
					licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_NO_LICENSED", new String[] { DBCResource.getText("PRODUCT_QT_DESC"), DBCResource.getText(dbstatus.getDB_TYPE())}));
				}
			} 
			else 
				licenseHeading.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));	
			
			// Database text is built from the connection info, not from dbstatus.
			dbaliasText.setText(DBConUtil.getDatabaseDisplayText(context.getConnectionInfo()));
			
			lastCheckedText.setText(dbstatus.getDB_LASTCHECKED());
			
			schemaText.setText(dbcfgmgr.getDefaultSchema());		
			sqlidText.setText(dbcfgmgr.getDefaultSqlid());
			
			if (dbstatus.getDB_LICENSE().equals(ProductType.BASE.name())) {
				DBCResource.getText("STATUS_MSG_UPSELL_BASE_"+ dbstatus.getDB_TYPE());
			}
			else if (dbstatus.getDB_LICENSE().equals(ProductType.QT.name())) {
				DBCResource.getText(dbstatus.getDB_TYPE().equals("DB2_ZOS") ? "STATUS_MSG_UPSELL_QT_ZOS" : "STATUS_MSG_UPSELL_QT_LUW");
			}
						
		}catch(Exception e){
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0,className, "initContent()", e);
		}
	}
		
	/**
	 * Create client area for advise information
	 * @param form
	 */
	public Control createTabStatusControl(ScrolledForm form) {
		// Uses the scrolled form's body directly as the one-column outer container.
		Composite mainsub = form.getBody();
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.horizontalSpacing = 10;
		mainsub.setLayout(layout);
		mainsub.setBackground(mainsub.getParent().getBackground());
		mainsub.setForeground(mainsub.getParent().getForeground());
		mainsub.setLayoutData(GUIUtil.createGrabHorizon());
		
		//
		//2. check column content
		//
		GUIUtil.createSpacer(mainsub, 1);
		// Three columns per row: numbered item text, status image, and detail text.
		Composite sub = new Composite(mainsub, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		GridData gd2 = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, false);
		gd2.horizontalSpan=2;
		sub.setLayout(layout);
		sub.setLayoutData(gd2);
	    explainLabelMain = new Label(sub, SWT.WRAP);

		explainLabelMain.setText("1. "+ DBCResource.getText("STATUS_ENABLED_AUTH_IDS"));
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		gd.widthHint = 200;
		explainLabelMain.setLayoutData(gd);
		
				
		//Second Column for the check and cross Image
		explainQualImage = new Label(sub, SWT.LEFT);
		explainQualImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// Starts as unknown until init_ZOS or initforTutorial sets an enabled or disabled image.
		explainQualImage.setImage(ImageEntry.createImage("unknown.gif"));
		
		// Third Column for Labels of Data Server Explain capability 
		explainQualLabel = new Label(sub, SWT.LEFT | SWT.WRAP);
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.widthHint = 600;
		gd.horizontalSpan = 1;
		explainQualLabel.setLayoutData(gd);
				
		GUIUtil.createSpacer(sub, 3, 2);
		
		// Second numbered item, about the license; its text is replaced in tutorial mode.
		licenseCfgStatusLbl = new Label(sub, SWT.WRAP);
		licenseCfgStatusLbl.setText("2. " + DBCResource.getText("STATUS_LICENSE_BASE") ); 
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		gd.widthHint = 200;
		licenseCfgStatusLbl.setLayoutData(gd);
		
		dbStatusImage = new Label(sub, SWT.LEFT);
		dbStatusImage.setImage(ImageEntry.createImage("unknown.gif"));
		dbStatusImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		
		dbStatusLabel = new Label(sub, SWT.WRAP);			
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		dbStatusLabel.setLayoutData(gd);
		
		//Second row
		DBCUIUtil.createSpacer(sub, 2);
		dbStatusLabel2 = new Label(sub, SWT.WRAP);			
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		dbStatusLabel2.setLayoutData(gd);

		//QWT image and label
		DBCUIUtil.createSpacer(3, sub);
		// The filler spans two columns so the hyperlink image and dbStatusLabel3 share the rest of
		// the row.
		Label filler = new Label(sub, SWT.LEFT);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 2;
		filler.setLayoutData(gd);
		
		// Clicking the image opens a fixed documentation page through
		// DialogUtil.viewHTMLWithBrowser.
		dbStatusImage2 = new ImageHyperlink(sub, SWT.LEFT);
		dbStatusImage2.setImage(ImageEntry.createImage("unknown.gif"));
		dbStatusImage2.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		dbStatusImage2.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				String url = "http://docs.example/support/knowledgecenter/topics/featuresbyproduct.html"; 
				DialogUtil.viewHTMLWithBrowser(url);
			}
		});
		
		dbStatusLabel3 = new Label(sub, SWT.WRAP);			
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gd.widthHint = 300;
		gd.horizontalSpan = 1;
		dbStatusLabel3.setLayoutData(gd);

        // set colors through all page
		for (int i=0;i<sub.getChildren().length;i++){
			// Colors come from mainPanel's parent, so createControl must have run before this
			// method.
			sub.getChildren()[i].setBackground(mainPanel.getParent().getBackground());
			sub.getChildren()[i].setForeground(mainPanel.getParent().getForeground());
		}
		
		for (int i=0;i<mainsub.getChildren().length;i++){
			mainsub.getChildren()[i].setBackground(mainPanel.getParent().getBackground());
			mainsub.getChildren()[i].setForeground(mainPanel.getParent().getForeground());
		}				
		// Returns the inner grid, not the form body the caller passed in.
		return sub;
	}

	
	private void init_ZOS() {
		
		String tmpString=null;		
		// Fresh image objects for this call; explainOK below compares the stored image with
		// enabledImg by reference.
		Image enabledImg = ImageEntry.createImage("connected.gif");
		Image disabledImg = ImageEntry.createImage("disconnected.gif");
		Image partialImg = ImageEntry.createImage("partial.gif");
		
		try{
			
			// get explain table status
			ArrayList<DBConfigExplainTable> explainTables=dbstatus.getExplainTables();
			// Each explain table entry overwrites the same image and label, so the last entry in
			// the list decides what is shown.
			for (int i=0;i<explainTables.size();i++) {
				DBConfigExplainTable expl=explainTables.get(i);
				explainTableStatus=expl.getCOMP_STATUS();				
				tmpString=expl.getCOMP_NAME();		
				// The qualifier is the text after the first "-"; with no "-" indexOf gives -1 and
				// the whole name is kept. For example "ABC-USER01" yields "USER01".
				int startidx = tmpString.indexOf("-");			
				explainTableName=tmpString.substring(startidx+1,tmpString.length());
				// Shown as enabled only when the entry is enabled and its qualifier equals the
				// current SQLID.
				if (explainTableStatus.equals(DBConfigCacheManager.configStatusType.enabled.name()) &&
						explainTableName.equals(dbstatus.getDB_SQLID())) {
					explainQualImage.setImage(enabledImg);
					explainQualLabel.setText(DBCResource.getMessage("STATUS_ENABLED",new String[]{explainTableName}));
				}
				else {
					explainQualImage.setImage(disabledImg);
					explainQualLabel.setText(DBCResource.getMessage("STATUS_DISABLED",new String[]{explainTableName}) + "\n" + DBCResource.getMessage("STATUS_MSG_NEED_EXPLAIN_TO_TUNE_INSTRUCTIONS",new String[]{explainTableName}));
				}
			}
						
			// get Analysis/Basic package status		
			String compStatus="";
			boolean explainOK = explainQualImage.getImage() == enabledImg;
			compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.BASIC.name());
			// True only when the BASIC package group status equals the correct status name; a
			// missing key gives false.
			boolean basicPkgOK = (compStatus != null) && compStatus.equals(DBConfigCacheManager.configStatusType.correct.name());
			
		    // SA package and SA table checks give local flags that are not used after this block.
		    if (pkgHashtable != null) {		
		  	   compStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.BASIC.name());
		       String saPkgStatus = pkgHashtable.get(AccessConfigInfoFromDB.pkgGroup.SA.name());
		       boolean isSAPkgOK = (saPkgStatus != null) && saPkgStatus.equals(DBConfigCacheManager.configStatusType.correct.name());
		 		
			   // get SA QT table status
			   String saTblStatus = qtTable.get(AccessConfigInfoFromDB.pkgGroup.SA.name());
			   boolean isSATableOK = (saTblStatus != null) && saTblStatus.equals(DBConfigCacheManager.configStatusType.enabled.name());
		    }
			

		   // init WL only if the license is QWT or TRIAL
		   if (dbstatus.getDB_LICENSE().equals(ProductType.QWT.name()) || dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())) {
			 // config DB2 for z/OS QT and WL table
			 init_ZOS_WL(basicPkgOK);
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0,className,"init_ZOS",e);
		}
		
	}
	

	private void init_ZOS_WL( boolean basicPkgOK) {
	}
	
	private String computeDBStatus() {

		// Other database types keep the default disabled status.
		String dbtype = dbstatus.getDB_TYPE();
		
		String status = DBConfigCacheManager.configStatusType.disabled.toString();
				
		if (dbtype.equals("DB2_ZOS")) {
		   status = dbstatus.getDB_STATUS();
		}
		else if (dbtype.equals("DB2_LUW")) {
			
		    // On LUW, lacking explain privilege wins over every license case; then QWT or TRIAL
		    // without QWT privilege gives partial, and everything else uses the stored status.
		    if (isExplainPrivileged != 0){	
				status = DBConfigCacheManager.configStatusType.disabled.toString();
 		      }
			  else if (dbstatus.getDB_LICENSE().equals(ProductType.QWT.name()) ||
					dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())) {
			// check QT status
			    if(isPrivilegedforQWT)
				  status = dbstatus.getDB_STATUS();
			    else{
				  status = DBConfigCacheManager.configStatusType.partial.toString();
			    }
			}
			else{
				status = dbstatus.getDB_STATUS();
			}			
		}
		
		// Both counters stay 0, so totalComponents equals enabledComponents and the result depends
		// only on the explain image.
		int enabledComponents = 0;
		int disabledComponents = 0;
		int totalComponents = 0;
		
		
		Image enabledImg = ImageEntry.createImage("connected.gif");
				
		if(dbstatus.getDB_LICENSE().equals(ProductType.QT.toString()) || dbstatus.getDB_LICENSE().equals(ProductType.QWT.toString()) ||
															(dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.toString()))){
			
		}
		if(dbstatus.getDB_LICENSE().equals(ProductType.QWT.name()) || dbstatus.getDB_LICENSE().equals(ProductType.TRIAL.name())){
		}
	  totalComponents = enabledComponents + disabledComponents;
	  // Returns enabled when every counted component is enabled and the explain image equals
	  // enabledImg; for counts 0 and 0 this is 0 == 0, so a connected explain image alone gives
	  // enabled.
	  return (totalComponents == enabledComponents && explainQualImage.getImage().equals(enabledImg) ? DBConfigCacheManager.configStatusType.enabled.name() : status);
	  
	}
				
	/*
	 * Show the sample instead of the configuration in tutorial mode
	 */
	private void initforTutorial(){
		// Fills every widget with fixed sample values so tutorial projects never query a database;
		// the hyperlink image is hidden.
		Image enabledImg = ImageEntry.createImage("connected.gif");
		lastCheckedText.setText("2010-03-07 00:58:28:525");
		schemaText.setText("USER01");		
		sqlidText.setText("USER01");
		explainQualImage.setImage(enabledImg);
		explainQualLabel.setText(DBCResource.getMessage("STATUS_ENABLED",new String[]{"USER01"}));
		dbStatusImage.setImage(ImageEntry.createImage("connected.gif"));
		dbStatusImage2.setVisible(false);
		
		String paddingBlanks = "";
		// The tutorial z/OS type gets a QWT sample; any other tutorial type gets an LUW sample
		// with the QT license and the explain-tables item text.
		if (context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			dbaliasText.setText("QT_Sample (DB2_ZOS)");
			dbStatusLabel.setText(DBCResource.getText("STATUS_MSG_HEAD_DB2_ZOS_ENABLED"));
			explainQualLabel.setText(DBCResource.getMessage("STATUS_ENABLED",new String[]{"USER01"}));
			licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] { DBCResource.getText("PRODUCT_QWT_DESC"), DBCResource.getText("DB2_ZOS") }));
			licenseCfgStatusLbl.setText(paddingBlanks + "2. " + DBCResource.getText("STATUS_LICENSE_QWT"));
		}
		else {
			dbaliasText.setText("QT_Sample (DB2_Linux,UNIX and Windows)");
			dbStatusLabel.setText(DBCResource.getText("STATUS_MSG_HEAD_DB2_LUW_ENABLED"));
			explainLabelMain.setText("1. "+ DBCResource.getText("STATUS_EXPLAIN_TABLES"));
			explainQualLabel.setText(DBCResource.getMessage("STATUS_ENABLED",new String[]{"USER01"}));
			licenseHeading.setText(DBCResource.getMessage("STATUS_EDITOR_TAB_LICENSED", new String[] { DBCResource.getText("PRODUCT_QT_DESC"), DBCResource.getText("DB2_LUW") }));
			licenseCfgStatusLbl.setText(paddingBlanks + "2. " + DBCResource.getText("STATUS_LICENSE_QT"));
		}
	}
	
	/**
	 * helper method to decide if this is a tutorial demo
	 */
	private boolean isDemo(){
		// Reads the project model through the context field, so createControl must have set it
		// before initialize calls this method.
		if(context.getProjectModel().isDemo())
			return true;
		
		return false;		
	}
	
}
