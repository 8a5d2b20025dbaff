/*
 * Builds and runs the first page of a stored procedure creation wizard. It lays out the name,
 * version, language and Java/SQLJ database access controls, checks them through diagnosers, and
 * hands the entered values to the launcher as a map. createControl builds the sections in a fixed
 * order: name, then version, then language, then the Java block. Later sections and the visibility
 * choices read the connection profile and the DB2Version that earlier steps cached. Each
 * diagnosable field owns one flag in diagnoserFlags, indexed by the context counter, and the page
 * is complete only when a project is known and no flag is set. handleEvent reacts to changes of
 * language, access mode and SQLJ browse, and the last used values go to and come from one dialog
 * settings section.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.UniquenessDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.UICustomizer;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.newlauncher.wizards.NewLauncherPage;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.CreateWizardServiceExtensionManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Start page of the new stored procedure wizard. Lets the user enter the
 * procedure name, version and language, and the Java database access options.
 */
public class SpCreatePageStart extends NewLauncherPage implements CreatePageStart,
Listener, DiagnosisListener, ModifyListener {
	
	// Dialog Settings
	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.routines.ui.wizard.SpCreatePageStart"; //$NON-NLS-1$
	
	// Return values
	public static final String CONNECTION_INFO = "CONNECTION_INFO"; //$NON-NLS-1$
	/**
	 * Keys of the map built by addInitializationData; ROUTINE_NAME, VERSION_NAME, PACKAGE_NAME,
	 * LANGUAGE_NAME and DB_ACCESS_STATIC are also the keys used in the dialog settings section.
	 */
	public static final String CONNECTION_PROFILE = "CONNECTION_PROFILE";  //$NON-NLS-1$
	public static final String ROUTINE_NAME = "ROUTINE_NAME"; //$NON-NLS-1$
	public static final String PROJECT_NAME = "PROJECT_NAME"; //$NON-NLS-1$
	public static final String DB_ACCESS_STATIC = "DB_ACCESS_STATIC"; //$NON-NLS-1$
	public static final String PACKAGE_NAME = "PACKAGE_NAME"; //$NON-NLS-1$
	public static final String ROOT_PACKAGE_NAME = "ROOT_PACKAGE_NAME"; //$NON-NLS-1$
	public static final String SQLJ_TRANS_LOC = "SQLJ_TRANS_LOC"; //$NON-NLS-1$
	public static final String SQLJ_TRANS_CLASS_NAME = "SQLJ_TRANS_CLASS_NAME"; //$NON-NLS-1$
	public static final String LANGUAGE_NAME = "LANGUAGE_NAME"; //$NON-NLS-1$
	public static final String VERSION_NAME = "VERSION_NAME"; //$NON-NLS-1$
	public static final String USER_SQLSTMT = "USER_SQLSTMT"; //$NON-NLS-1$
	
	// Boilerplates
	protected IConnectionProfile profile;
	/**
	 * Project the procedure is created in. It is null until setSelectedProject runs or the
	 * uniqueness diagnoser resolves one, and while it is null isPageComplete returns false.
	 */
	protected IProject selectedProject = null;
	protected Composite control;
	protected Composite javaParent;
	protected SmartText txtName;
	protected SmartText txtVer;
	protected Combo cbLanguage;
	protected String spName;
	protected String schemaName;
	protected Button btnBuild;
	protected Button btnEnableDebug;
	protected Group daGroup;
	protected Label lbl3;
	protected Label lblNameDescr;
	protected Label lblName;
	protected Label lPackage;
	protected Label lSpacer;
	protected Label lSpacer2;
	protected Button btnDynamic;
	protected Button btnStatic;
	protected SmartText txtPackage;
	protected SmartText tRootPkg;
	protected Button btnTemplate;
	protected Button btnWizard;
	protected Label lRootPkg;
	protected Label lblVer;
	protected Label lSqljLocation;
	protected Label lSqljClass;
	protected SmartText txtSqljLocation;
	protected SmartText txtSqljClass;
	protected Button btnBrowseSqlj;
	protected DB2Procedure localSP;
	protected DB2Version db2Version;
	/**
	 * Bit flags from the constructor: bit 1 picks the page title, bit 4 lets
	 * findConfigurationElement return a contribution, and only the exact value 12 adds the
	 * editor/wizard radio group.
	 */
	protected int mode = 0;
	protected String[] infoPops = null;
	protected String[] tooltips = null;
	protected FileDialog sqljFileDialog;
	/**
	 * Query passed in by the caller; it is put into the data map unchanged under USER_SQLSTMT and
	 * may be null.
	 */
	protected IQuery initialQuery;
	
	// Text Strings
	public static String STR_WIZARD_TITLE = ""; //$NON-NLS-1$
	/**
	 * Static label texts that every constructor call overwrites, so all instances of the page
	 * share the last loaded set.
	 */
	public static String STR_PAGE_TITLE = ""; //$NON-NLS-1$
	public static String STR_PAGE_DESCRIPTION = ""; //$NON-NLS-1$
	public static String STR_SCHEMA_DESCR = ""; //$NON-NLS-1$
	public static String STR_SCHEMA_LBL_DATABASE = ""; //$NON-NLS-1$
	public static String STR_SCHEMA_LBL_SCHEMA = ""; //$NON-NLS-1$
	public static String STR_SCHEMA_BTN_BROWSE = ""; //$NON-NLS-1$
	public static String STR_NAME_DESCR = ""; //$NON-NLS-1$
	public static String STR_NAME_LBL_NAME = ""; //$NON-NLS-1$
	public static String STR_LBL_VERSION = ""; //$NON-NLS-1$
	public static String STR_NAME_LBL_SPECIFICNAME = ""; //$NON-NLS-1$
	public static String STR_SCHEMADIALOG_DESCR = ""; //$NON-NLS-1$
	public static String STR_SCHEMADIALOG_TITLE = ""; //$NON-NLS-1$
	
	// Diagnosers
	protected int context = 0;
	/**
	 * Flags of the fields that are currently invalid, kept by diagnosisChanged through
	 * SmartUtil.setFlag with the field's context number; zero means no registered field is
	 * invalid.
	 */
	protected int diagnoserFlags = 0;
	/**
	 * Smallest shell width that setVisible applies; it is raised to the shell's own width when the
	 * shell is wider.
	 */
	protected int pageWidth = 666;
	protected UniqueProcedureDiagnoser uniqueProcedureDiagnoser;
	
	// UICustomizer
	protected UICustomizer uicustomizer;
	
	/**
	 * Creates the page and loads its label strings. Bit 1 of the mode selects
	 * the full start page title.
	 */
	public SpCreatePageStart(String name, int modes, IQuery userQuery) {
		super(name);
		this.initialQuery = userQuery;
		this.infoPops = new String[5];
		this.tooltips = new String[1];
		mode = modes;
		
		// Runs before any control exists and before a project is known, so isPageComplete is
		// false, every field check is skipped, and the page starts incomplete.
		setPageComplete(validatePage());
		
		// Bit 1 changes only the title; both branches load the same description.
		if ((mode & 1) == 1) {
			STR_PAGE_TITLE = RoutinesMessages.STARTPAGE_TITLE;
			STR_PAGE_DESCRIPTION = RoutinesMessages.SP_WIZ_STARTPAGE_DESCR;
		}
		else {
			STR_PAGE_TITLE = RoutinesMessages.STARTPAGE_TITLE_NAME_LANG;
			STR_PAGE_DESCRIPTION = RoutinesMessages.SP_WIZ_STARTPAGE_DESCR;
		}
		STR_SCHEMA_DESCR = RoutinesMessages.STARTPAGE_SCHEMA_DESCR;
		STR_SCHEMA_LBL_DATABASE = RoutinesMessages.STARTPAGE_SCHEMA_LBL_DATABASE;
		STR_SCHEMA_LBL_SCHEMA = RoutinesMessages.STARTPAGE_SCHEMA_LBL_SCHEMA;
		STR_SCHEMA_BTN_BROWSE = RoutinesMessages.STARTPAGE_SCHEMA_BTN_BROWSE;
		// A null description makes createNameSection skip the description label above the name
		// field.
		STR_NAME_DESCR = null;
		STR_NAME_LBL_NAME = RoutinesMessages.STARTPAGE_NAME_LBL_NAME;
		STR_LBL_VERSION = RoutinesMessages.STARTPAGE_LBL_VERSION;
		STR_NAME_LBL_SPECIFICNAME = RoutinesMessages.STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME;
		STR_SCHEMADIALOG_DESCR = RoutinesMessages.SP_WIZ_STARTPAGE_SCHEMADIALOG_DESCR;
		STR_SCHEMADIALOG_TITLE = RoutinesMessages.STARTPAGE_SCHEMADIALOG_TITLE;

		// The customizer can preset control values under the keys passed to customize; the create
		// methods check afterwards whether a value is still empty before they fill in defaults.
		uicustomizer = new UICustomizer("CreateSPWizard"); //$NON-NLS-1$
	}
	
	/**
	 * Same as the full constructor, with no initial query.
	 */
	public SpCreatePageStart(String name, int modes) {
		this(name, modes,null);
	}

	public Control getControl() {
		return this.control;
	}
	
	/**
	 * Maps the combo's display text to the plugin's language key, which callers compare with keys
	 * such as "Java", "SQL" and "SQLnative"; before the combo exists the result is empty.
	 */
	public String getLanguage() {
		return ((this.cbLanguage == null) ? "" : RoutinesPlugin.getLanguageKey(this.cbLanguage.getText())); //$NON-NLS-1$
	}
	
	public void setNameText(String s) {
		if (this.txtName != null) {
			this.txtName.setText(s);
		}
	}
	
	/**
	 * Falls back in order from the trimmed field text to the name saved in the dialog settings and
	 * then to the selection-based default. txtName must already exist.
	 */
	public String getNameText() {
		String s = this.txtName.getText().trim();
		if (s.length() == 0) {
			s = getSetting(this.txtName);
		}
		if (s == null ||s.length() == 0) {
			s = getDefaultNameText();
		}
		return s;
	}
	
	/**
	 * Tolerates a missing or disposed field. createVersionSection calls this while the new field
	 * is still empty, so the field starts with the saved version or the message default.
	 */
	public String getVersionText() {
		String s = null;
		if (this.txtVer != null && !this.txtVer.isDisposed()) {
			s = this.txtVer.getText().trim();
		}
		if (s == null || s.length() == 0) {
			s = getSetting(this.txtVer);
		}
		if (s == null || s.length() == 0) {
			s = getDefaultVersionName();
		}
		return s;
	}
	
	/**
	 * Returns the trimmed text of the name field, or the selection-based default when it is empty,
	 * without consulting the saved setting. addInitializationData sends this value under
	 * ROUTINE_NAME.
	 */
	public String getSchemaNameText() {
		String s = this.txtName.getText().trim();
		if (s == null || s.length() <= 0) {
			s = getDefaultNameText();
		}		
		return s;
	}
	
	/**
	 * schemaName is set only by setName when the given name carries a qualifier, so the result is
	 * empty otherwise.
	 */
	public String getSchemaName() {
		String s = ""; //$NON-NLS-1$
		if (this.schemaName != null) {
			s = this.schemaName;
		}
		return s;
	}
	
	/**
	 * Uses "PROCEDURE" unless the workbench selection is a stored procedure folder; in that case
	 * the project helper supplies a name that is unique within that folder.
	 */
	public String getDefaultNameText() {
		String defaultSpName = "PROCEDURE"; //$NON-NLS-1$
		Object obj = Utility.getSelectedObject();
		if (obj != null && obj instanceof IVirtual) {
			if (obj instanceof SPFolder) {
				defaultSpName = RoutineProjectHelper.getUniqueSPName((SPFolder)obj);	
			}
		}
		return defaultSpName;
	}
	
	/**
	 * The result is the version text from the message bundle.
	 */
	public String getDefaultVersionName() {
		String defaultVerName = RoutinesMessages.STARTPAGE_VERSION;
		Object obj = Utility.getSelectedObject();
		if (obj != null) {
			boolean b = obj instanceof IVirtual;
		}
		return defaultVerName;
	}
		
	protected void createTitleDescSection() {
		setTitle(STR_PAGE_TITLE);
		setDescription(STR_PAGE_DESCRIPTION);
	}

	/**
	 * Caches the wizard's connection profile and, when there is one, the shared DB2Version for it.
	 * That version drives the language filtering, the SQLJ constraints and which controls are
	 * enabled.
	 */
	public void updateConnection() {
		this.profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		if (this.profile != null) this.db2Version = DB2Version.getSharedInstance(this.profile);
	}

	/**
	 * The page follows the wizard's connection (its project changed): the connection's database
	 * version is read again and the page laid out anew.
	 */
	protected void updateLayout() {
		updateConnection();
		// The layout pass runs only while the page is showing; setVisible lays the page out again
		// when it is shown.
		if (this.control != null && this.control.isVisible()) this.control.layout(true);
	}

	/**
	 * The connection is refreshed first so that later sections see the current profile. The three
	 * columns hold a label, then a field spanning the other two.
	 */
	protected Composite createParentComposite(Composite parent) {
		updateConnection();
		Composite control = new Composite(parent, SWT.NONE);
		CompositeLayout gl = new CompositeLayout(3, 7);
		control.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		control.setLayoutData(gd);
		return control;
	}
	/**
	 * A full-width nested three-column composite with no spacing holds every Java option, so they
	 * lie in one block beneath the language row.
	 */
	protected Composite createJavaComposite(Composite parent) {
		this.javaParent = new Composite(parent, SWT.NONE);
		this.javaParent.setLayout(new CompositeLayout(3, 0));
		CompositeLayout.setHorizontalSpan(this.javaParent, 3);
		
		return this.javaParent;
	}

	/**
	 * This group holds the dynamic/static radio buttons and the SQLJ fields. It is indented 15
	 * pixels inside the Java block, and showJavaControls hides it when no Java domain
	 * configuration exists.
	 */
	protected Group createDatabaseAccessGroup(Composite parent){
		
		final int JAVA_MARGIN = 15;
		this.daGroup = new Group(parent, SWT.NONE);
		this.daGroup.setText(RoutinesMessages.SP_CREATE_OPTIONS_DBACCESS);
		this.daGroup.setLayout(new CompositeLayout(3, 5));
		CompositeLayout.setHorizontalSpan(this.daGroup, 3);
		CompositeLayout.setLeftIndent(this.daGroup, JAVA_MARGIN);
		CompositeLayout.setTopGap(this.daGroup, 5);
		
		return daGroup;
	}

	protected void createWizardTemplateSection(Composite parent) {
		// Only the exact mode 12 builds the choice. Wizard starts selected, and
		// findConfigurationElement reads that selection.
		if (mode == 12) {
			Group grpTempWiz = new Group(parent, SWT.NONE);
			grpTempWiz.setText(RoutinesMessages.STARTPAGE_CREATE_USING_LBL);
			grpTempWiz.setLayout(new CompositeLayout(1, 7));
			CompositeLayout.setHorizontalSpan(grpTempWiz, 3);
			this.btnTemplate = new Button(grpTempWiz, SWT.RADIO);
			this.btnTemplate.setText(RoutinesMessages.STARTPAGE_CREATE_USING_EDITOR);
			this.btnTemplate.addListener(SWT.Selection, this);
			
			this.btnWizard = new Button(grpTempWiz, SWT.RADIO);
			this.btnWizard.setText(RoutinesMessages.STARTPAGE_CREATE_USING_WIZARD);
			this.btnWizard.setSelection(true);
			this.btnWizard.addListener(SWT.Selection, this);
		}
	}
	
	/**
	 * The diagnoser is created before the field gets its text so that the first value can be made
	 * unique against the project's existing procedure names. Afterwards the field's constraints
	 * get the label text, the profile and the subtype.
	 */
	protected void createNameSection(Composite parent) {
    	this.profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		if (STR_NAME_DESCR != null) {
			this.lblNameDescr = new Label(parent, SWT.NONE);
			this.lblNameDescr.setText(STR_NAME_DESCR);
			CompositeLayout.setHorizontalSpan(this.lblNameDescr, 3);		
		}
		this.lblName = new Label(parent, SWT.NONE);
		this.lblName.setText(STR_NAME_LBL_NAME);
		uicustomizer.customize(lblName, "lblName"); //$NON-NLS-1$
		this.txtName = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
		uicustomizer.customize(txtName, "txtName"); //$NON-NLS-1$
		this.uniqueProcedureDiagnoser = new UniqueProcedureDiagnoser(profile);
		// The field is still empty here, so getNameText returns the saved name or the default.
		// makeUnique then changes it if it clashes, and returns empty for empty input.
		this.txtName.setText(uniqueProcedureDiagnoser.makeUnique(txtName.getConstraints(), getNameText()));
		SmartConstraints c = this.txtName.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(this.lblName.getText()));
		c.setConnectionProfile(this.profile);
		c.setSubtype("StoredProcedure"); //$NON-NLS-1$
		this.txtName.addSmartDiagnoser(this.uniqueProcedureDiagnoser);
		// The field receives the next context number, which becomes its flag in diagnoserFlags.
		this.txtName.addDiagnosisListener(this, new Integer(this.context++));
		this.txtName.addModifyListener(this);
		CompositeLayout.setHorizontalSpan(this.txtName, 2);		
	}	
	/**
	 * The new project's connection profile becomes the wizard's profile and the profile behind the
	 * name and version checks. Resetting the diagnoser's profile drops its cached names, so they
	 * are loaded again from the new project. This needs createNameSection to have run, because
	 * txtName and the diagnoser are used without null checks.
	 */
	protected void setSelectedProject(IProject selectedProject){
		this.selectedProject = selectedProject;
		this.profile = ProjectHelper.getConnectionProfile(this.selectedProject);
		((NewSPLauncherWizard)getWizard()).setConnectionProfile(this.profile);
		SmartConstraints c = this.txtName.getConstraints();
		c.setConnectionProfile(this.profile);
		this.uniqueProcedureDiagnoser.setConnectionProfile(profile);
		if (this.txtVer != null){
			c = this.txtVer.getConstraints();
			c.setConnectionProfile(this.profile);
		}
	}	
	/**
	 * Checks the procedure name against the procedures that already exist in the project. The
	 * names list is loaded lazily and cached until a new profile or connection is set.
	 */
	protected class UniqueProcedureDiagnoser extends UniquenessDiagnoser {

        protected IConnectionProfile profile;
        protected ArrayList names = null;

        public UniqueProcedureDiagnoser(IConnectionProfile profile) {
            setConnectionProfile(profile);
        }
        public UniqueProcedureDiagnoser(ConnectionInfo conInfo) {
            setConnectionInfo(conInfo);
        }
        /**
         * A null connection keeps the current profile, but the cached names are still cleared.
         */
        public void setConnectionInfo(ConnectionInfo conInfo) {
            if (conInfo != null) {
                this.profile = conInfo.getConnectionProfile();
            }
            this.names = null;
        }
        public void setConnectionProfile(IConnectionProfile profile) {
            this.profile = profile;
            this.names = null;
        }
        /**
         * Finds the project from the page field, then from the workbench selection, then from the
         * wizard's project name, and writes it back to selectedProject, which isPageComplete
         * depends on. If none is found the result is null, and the next call tries again.
         */
        protected Collection getExistingObjects(SmartConstraints constraints) {
        	// Resolve the project from the selection, else from the wizard's project name
    		if(names==null){
    			if(selectedProject==null){
    				selectedProject = Utility.getSelectedDataDevelopmentProject();
    			}			
    			if(selectedProject==null){
    				String projName = ((NewSPLauncherWizard)getWizard()).getProjectName();
    				if (projName!=null){
    					selectedProject = ProjectHelper.findProject(projName);
    				}
    			} 
    			if (selectedProject != null){
    				names = RoutineProjectHelper.getExistingRoutineNames(selectedProject, 
    						DB2Procedure.class);
    			}
    		}
            return names;
        }

        public String makeUnique(SmartConstraints constraints, String value) {
            // The default delimiter is the double quote; the first character of a "Delimiter"
            // constraint replaces it, and the field's platforms are passed on to the base check.
            if (value == null || (value.length() == 0)) return ""; //$NON-NLS-1$
            char delim = '"';
            String delimiter = (String)constraints.getConstraint("Delimiter"); //$NON-NLS-1$
            if (delimiter != null && delimiter.length() > 0) {
                delim = delimiter.charAt(0);
            }
            return super.makeUnique(constraints, getExistingObjects(constraints),
                    value, delim, constraints.getPlatforms());
        }
    }	
	/**
	 * The version field is an SQL identifier with subtype "Version". It takes the next context
	 * number after the name field, and handleEvent enables it only for SQLnative on a qualifying
	 * DB390 server.
	 */
	protected void createVersionSection(Composite parent) {
		// create UI objects
		this.lblVer = new Label(parent, SWT.NONE);
		this.lblVer.setText(STR_LBL_VERSION);
		this.txtVer = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
		// The field is still empty, so this picks the saved version or the message default.
		this.txtVer.setText(getVersionText());
		
		// SmartConstraints 
		SmartConstraints c = this.txtVer.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(this.lblVer.getText()));
		this.profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		c.setConnectionProfile(this.profile);
		c.setSubtype("Version"); //$NON-NLS-1$

		// UI stuff
		this.txtVer.addDiagnosisListener(this, new Integer(this.context++));
		// Each edit reaches modifyText as well as the diagnoser.
		this.txtVer.addModifyListener(this);		
		CompositeLayout.setHorizontalSpan(this.txtVer, 2);
	}
		
	/**
	 * Languages are filtered by server: Derby offers only Java, DB400 at release 2 or earlier only
	 * SQL, and a DB390 passing isAtLeast(9, -1, 5) every contributed language except SQL. Any
	 * other server offers only the SQL and Java contributions.
	 */
	protected void createLanguageSection(Composite parent) {
		this.lbl3 = new Label(parent, SWT.LEFT);
		this.lbl3.setText(RoutinesMessages.STARTPAGE_LANGUAGE_LBL_NAME);
		this.cbLanguage = new Combo(parent, SWT.READ_ONLY | SWT.SINGLE);
		CompositeLayout.setHorizontalSpan(this.cbLanguage, 2);

		// Add languages
		NewLauncherWizard wiz = (NewLauncherWizard)getWizard();
		//get the version
		this.profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		db2Version = DB2Version.getSharedInstance(profile);	
		
		IConfigurationElement[] configs = wiz.getContributions();
		//filter supported languages
		if(db2Version.isDerby())
			{
				cbLanguage.add("Java"); //$NON-NLS-1$
				
			}
			else if(db2Version.isDB400()&&db2Version.isAtMost(2))
				{
					cbLanguage.add("SQL"); //$NON-NLS-1$
				}
				else if(db2Version.isDB390()&&db2Version.isAtLeast(9, -1, 5)){
					for ( int c = 0; c < configs.length; ++c){
						// The contribution's "language" attribute serves both as the filter value
						// and as the entry shown in the combo.
						if(!configs[c].getAttribute("language").equals("SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
							cbLanguage.add(configs[c].getAttribute("language")); //$NON-NLS-1$
						}
					}
				}
					else{
						for ( int c = 0; c < configs.length; ++c){
							if((configs[c].getAttribute("language").equals("SQL")) //$NON-NLS-1$ //$NON-NLS-2$
								||  (configs[c].getAttribute("language").equals("Java"))){ //$NON-NLS-1$ //$NON-NLS-2$
								cbLanguage.add(configs[c].getAttribute("language")); //$NON-NLS-1$
							}		
						}	
					}		
		cbLanguage.addListener(SWT.Selection, this);
		// Select the initial language
		this.cbLanguage.select(-1);
		uicustomizer.customize(this.lbl3, "lbl3"); //$NON-NLS-1$
		uicustomizer.customize(this.cbLanguage, "cbLanguage", false); //$NON-NLS-1$
		if (this.cbLanguage.getSelectionIndex() < 0 ) {
			loadSettings(this.cbLanguage);
		}

	}
	
	/**
	 * The Java package field is optional. When neither the customizer nor anything else filled it,
	 * setJavaPackage puts in the saved package or a default built from the project or user name.
	 */
	protected void createJavaSection(Composite parent) {
		final int JAVA_MARGIN = 0;
		
		this.lPackage = new Label(parent, SWT.LEFT);
		this.lPackage.setText(RoutinesMessages.SP_CREATE_OPTIONS_JAVAPACKAGE);
		CompositeLayout.setLeftIndent(this.lPackage, JAVA_MARGIN);
		this.txtPackage = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.JAVA_PACKAGE);
		SmartConstraints c = this.txtPackage.getConstraints();
		c.setRequired(false);
		c.setDescription(SmartUtil.stripMnemonic(this.lPackage.getText()));
		this.txtPackage.addDiagnosisListener(this, new Integer(this.context++));
		this.txtPackage.addModifyListener(this);
		CompositeLayout.setHorizontalSpan(this.txtPackage, 2);
		uicustomizer.customize(this.lPackage, "lPackage"); //$NON-NLS-1$
		uicustomizer.customize(this.txtPackage, "txtPackage"); //$NON-NLS-1$
		
		if (this.txtPackage.getText().trim().length() == 0) {
			setJavaPackage();
		}
		
	}
	
	protected void createSQLJSection(Composite parent) {
		final int STATIC_MARGIN = 18;
    	// Reads the version from this.profile, which createNameSection and createLanguageSection
    	// have just refreshed.
    	DB2Version version = DB2Version.getSharedInstance(profile);

    	this.lRootPkg = new Label(parent, SWT.LEFT);
    	// DB390 at release 8 or later gets the 390 root package label; every other server gets the
    	// DB2 label.
    	if((version.isDB390())&&(version.isAtLeast(8))){
    		this.lRootPkg.setText(RoutinesMessages.SP_CREATE_OPTIONS_390_ROOTPACKAGE);
    	}else{
    		this.lRootPkg.setText(RoutinesMessages.SP_CREATE_OPTIONS_DB2_ROOTPACKAGE);
    	}
		CompositeLayout.setLeftIndent(this.lRootPkg, STATIC_MARGIN);
				
		this.tRootPkg = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.DB2_PACKAGE);
		SmartConstraints c = this.tRootPkg.getConstraints();
		// Constraints on the root package depend on the server. UNO allows 8 characters, and DB400
		// uses system naming with 10. Other servers allow 128 at release 8 or later and 8 before
		// that; for example, a DB390 release 7 server gets System 2, ReserveLength 1 and a maximum
		// length of 8.
		if (version.isUNO()){
			c.setConstraint("ReserveLength", new Integer(1)); //$NON-NLS-1$
			c.setConstraint("System", new Integer(1)); //$NON-NLS-1$
			c.setMaxLength(8);
		}
		else if(version.isDB400()){
			c.setConstraint("System", new Integer(4)); //$NON-NLS-1$
			c.setConstraint("NamingOption", "System"); //$NON-NLS-1$ //$NON-NLS-2$
			c.setMaxLength(10);
		}
		else {
			c.setConstraint("System", new Integer(2)); //$NON-NLS-1$
			c.setConstraint("ReserveLength", new Integer(1)); //$NON-NLS-1$
		    if (version.isAtLeast(8)){
		    	c.setMaxLength(128);
		    }else
		    	c.setMaxLength(8);
		}
		c.setDescription(SmartUtil.stripMnemonic(this.lRootPkg.getText()));
		this.tRootPkg.addDiagnosisListener(this, new Integer(this.context++));
		uicustomizer.customize(this.tRootPkg, "tRootPkg"); //$NON-NLS-1$
		// An empty field gets a generated short name, or on DB400 release 3 or later a default
		// SQLJ package, both through getRootPackage.
		if (this.tRootPkg.getText().trim().length() == 0) {
			this.tRootPkg.setText(getRootPackage());
		}
		CompositeLayout.setHorizontalSpan(this.tRootPkg, 2);

		// The location and class rows use the same indent as the root package row.
		createSQLJLocationSection(parent, STATIC_MARGIN);

	}

	protected void createSQLJLocationSection(Composite parent, final int STATIC_MARGIN) {

		this.lSqljLocation = new Label(parent, SWT.LEFT);
		this.lSqljLocation.setText(RoutinesMessages.SP_PROP_OPTIONS_SQLJ_LOCATION);
		CompositeLayout.setLeftIndent(this.lSqljLocation, STATIC_MARGIN);
		// Two-column row holding the location text and its Browse button, spanning the two field
		// columns.
		Composite sqljParent = CompositeLayout.createComposite(parent, SWT.NONE, 1);
		sqljParent.setLayout(new CompositeLayout(2, 0));
		CompositeLayout.setHorizontalSpan(sqljParent, 2);
		this.txtSqljLocation = SmartFactory.createSmartText(sqljParent, SWT.SINGLE | SWT.BORDER, SmartConstants.OS_FILENAME_EXISTS);
		SmartConstraints c = this.txtSqljLocation.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(this.lSqljLocation.getText()));
		this.txtSqljLocation.addDiagnosisListener(this, new Integer(this.context++));
		IPreferenceStore ps = RoutinePreferences.getPreferenceStore();
		String key="BUILD_GEN_SQLJ_PATH"; //$NON-NLS-1$
		String sqljPath = ps.getString(key);
		// The location and class fields start from the build preferences stored under
		// "BUILD_GEN_SQLJ_PATH" and "BUILD_GEN_SQLJ_CLASS".
		this.txtSqljLocation.setText(sqljPath);
		this.btnBrowseSqlj = new Button(sqljParent, SWT.PUSH);
		this.btnBrowseSqlj.setText(RoutinesMessages.SP_PROP_OPTIONS_BROWSE);
		this.btnBrowseSqlj.addListener(SWT.Selection, this);
		this.btnBrowseSqlj.setToolTipText(RoutinesMessages.TT_BUILD_OPTIONSPAGE_BTNBROWSESQLJ);
		
		this.lSqljClass = new Label(parent, SWT.LEFT);
		this.lSqljClass.setText(RoutinesMessages.SP_PROP_OPTIONS_CLASS_NAME);
		CompositeLayout.setLeftIndent(this.lSqljClass, STATIC_MARGIN);
		this.txtSqljClass = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.JAVA_PACKAGE);
		c = this.txtSqljClass.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(this.lSqljClass.getText()));
		this.txtSqljClass.addDiagnosisListener(this, new Integer(this.context++));
		this.txtSqljClass.setText(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS")); //$NON-NLS-1$
		// This must run after createSQLJSection has made the root package controls, because
		// setEnableSqljControls disables those too. The SQLJ fields start disabled and are enabled
		// when static access is chosen.
		setEnableSqljControls(false);
		CompositeLayout.setHorizontalSpan(this.txtSqljClass, 2);
	}
	
	/**
	 * Radio pair for dynamic or static SQL. If the customizer selects neither button, loadSettings
	 * restores the saved choice, or Dynamic when no settings exist.
	 */
	protected void createDynamicStaticSection(Composite parent) {
		this.btnDynamic = new Button(parent, SWT.RADIO);
		this.btnDynamic.setText(RoutinesMessages.SP_CREATE_OPTIONS_DYNAMIC_MN);
		this.btnDynamic.addListener(SWT.Selection, this);
		CompositeLayout.setHorizontalSpan(this.btnDynamic, 3);
		
		this.btnStatic = new Button(parent, SWT.RADIO);
		this.btnStatic.setText(RoutinesMessages.SP_CREATE_OPTIONS_STATIC_MN);
		this.btnStatic.addListener(SWT.Selection, this);
		CompositeLayout.setHorizontalSpan(this.btnStatic, 3);

		uicustomizer.customize(this.btnDynamic, "btnDynamic", false);//$NON-NLS-1$
		uicustomizer.customize(this.btnStatic, "btnStatic", false); //$NON-NLS-1$
		if ((!this.btnDynamic.getSelection()) && (!this.btnStatic.getSelection())) {
			loadSettings(this.btnDynamic);
		}
		

	}

	/**
	 * The sections must be built in this order: the name section sets up the diagnoser and
	 * profile, the language section needs the DB2 version, and the SQLJ section must follow the
	 * access group it lives in.
	 */
	public void createControl(Composite parent) {
		createTitleDescSection();

		this.control = createParentComposite(parent);

		createWizardTemplateSection(control);

		createNameSection(control);

		this.profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		// Read again here for the version, language and SQLJ sections and for the visibility
		// choice below.
		this.db2Version = DB2Version.getSharedInstance(profile);	

		createVersionSection(control);

		createLanguageSection(control);
		
		this.javaParent = createJavaComposite(control);

		createJavaSection(this.javaParent);

		uicustomizer.customize(this.javaParent, "javaParent"); //$NON-NLS-1$
		this.daGroup = createDatabaseAccessGroup(this.javaParent);
		
		createDynamicStaticSection(this.daGroup);

		createSQLJSection(this.daGroup);
		
		setControl(control);
		
		// The Java package and access controls start enabled only for Derby or when no version is
		// known; the language handler in handleEvent changes this later.
		if( (db2Version!=null) && (!db2Version.isDerby())){
			showJavaControls(false);
		}
		else{
			showJavaControls(true);
		}
    	// With a null event handleEvent runs only the superclass handling and then
    	// updateInitializationData, so the launcher gets the initial values.
    	handleEvent(null);	// Force update to visibility
    	
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.ibm.datatools.routines.infopop.spcreatewiz_name"); //$NON-NLS-1$
		}

	/*
	 * Enable the sqlj and root package controls.  They should only be enabled for static.
	 */
	protected void setEnableSqljControls(boolean value){
		// Does nothing when the Java create service has no domain configuration; in that case
		// showJavaControls has hidden the whole access group.
		if (hasDomainConfiguration()) {
			this.lSqljLocation.setEnabled(value);
			this.txtSqljLocation.setEnabled(value);
			this.btnBrowseSqlj.setEnabled(value);
			this.lSqljClass.setEnabled(value);
			this.txtSqljClass.setEnabled(value);
			this.lRootPkg.setEnabled(value);
			this.tRootPkg.setEnabled(value);	
		}	
	}
	
	/**
	 * Without a domain configuration the access group is hidden and nothing else changes.
	 * Otherwise the package row is enabled as asked, and on non-Derby servers the radio buttons
	 * and group follow too. The method returns early on controls that are not yet built or are
	 * disposed.
	 */
	public void showJavaControls(boolean value) {
		if (!hasDomainConfiguration()) {
			this.daGroup.setVisible(false);
			return;
		}
		else if ((this.lPackage == null) || (this.lPackage.isDisposed()))
			return;
		this.lPackage.setEnabled(value);
		this.txtPackage.setEnabled(value);

		if(this.db2Version!=null){
			if(!this.db2Version.isDerby()){
				if ((this.btnStatic == null) || (this.btnStatic.isDisposed()))
					return;
				if ((this.btnDynamic == null) || (this.btnDynamic.isDisposed()))
					return;
				if ((this.daGroup ==null) || (this.daGroup.isDisposed()))
					return;

				this.btnStatic.setEnabled(value);
				this.btnDynamic.setEnabled(value); 
				this.daGroup.setEnabled(value);
			}
		}
	}
	
	/**
	 * True only while the language key is "Java" and the Static button exists and is selected; any
	 * other language counts as dynamic.
	 */
	public boolean isStatic() {
		if (this.getLanguage().equals("Java")) { //$NON-NLS-1$
			if ((this.btnStatic == null) || (this.btnStatic.isDisposed()))
				return false;
			return this.btnStatic.getSelection();
		}
		return false;
	}
	
	public void setLanguageName(String language) {
		
	}
	
	/**
	 * Returns true at once when the page is complete. Otherwise it shows the diagnosis of the
	 * first invalid field in the order name, version, package, root package, SQLJ location, SQLJ
	 * class, and returns false even when every field is valid, for example while no project is
	 * known.
	 */
	public boolean validatePage() {
		if (isPageComplete()) return true;
        if (this.txtName != null && !this.txtName.isValueValid()) {
            showDiagnosis(this.txtName.getDiagnosis());
        }
        else if (this.txtVer != null && !this.txtVer.isValueValid()) {
            showDiagnosis(this.txtVer.getDiagnosis());
        }
        else if (this.txtPackage != null && !this.txtPackage.isValueValid()) {
            showDiagnosis(this.txtPackage.getDiagnosis());
        }
        else if (this.tRootPkg != null && !this.tRootPkg.isValueValid()) {
            showDiagnosis(this.tRootPkg.getDiagnosis());
        }
        else if (this.txtSqljLocation != null && !this.txtSqljLocation.isValueValid()) {
            showDiagnosis(this.txtSqljLocation.getDiagnosis());
        }
        else if (this.txtSqljClass != null && !this.txtSqljClass.isValueValid()) {
            showDiagnosis(this.txtSqljClass.getDiagnosis());
        }
		return false;
	}
	
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	/**
	 * Needs both a project and no invalid field flags.
	 */
	public boolean isPageComplete() {
		if (this.selectedProject != null && this.diagnoserFlags == 0) return true;
		else return false;
	}
	
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Completeness is checked again each time the page is shown or hidden.
		setPageComplete(validatePage());
		if (visible) {
			if (this.control.isVisible()) this.control.layout(true);
			int shellWidth = this.control.getShell().getSize().x;
			// The shell is set to pageWidth by 546 after pageWidth has been raised to the current
			// width. A 700-wide shell therefore stays 700 wide, while a 600-wide one grows to 666.
			if (shellWidth > this.pageWidth) this.pageWidth = shellWidth;
			try {
				Shell shell = this.control.getShell();
				if (shell != null) {
					shell.setSize(this.pageWidth, 546);
				}
			}
			catch (Exception e) {}
		}	
	}
	
	public void pageSelected() {
	}
	
	/**
	 * The event's context is the number the field registered with, and its flag in diagnoserFlags
	 * is updated from the result.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		int index = ((Integer)context).intValue();
		Diagnosis diag = event.getDiagnosis();
		ArrayList codes = null;
		if (diag != null) 	codes = diag.getCodes();
		
		// Code -721 as the first diagnosis code, on a server that is not DB390, counts as a
		// warning rather than an error. The field's flag is cleared, so it does not block the
		// page, and a uniqueness warning is shown instead.
		if ((codes != null) && (codes.size() > 0) && (((Integer)codes.get(0)).intValue() == -721) && ((db2Version != null) && (!db2Version.isDB390()))) {
			this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, index, false);
			setPageComplete(this.diagnoserFlags == 0);
			showDiagnosis(diag, -721);
		}
		else {
			this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, index, (!valid));
			if (this.diagnoserFlags == 0) {
				setPageComplete(true);
				setMessage(null);
				setErrorMessage(null);
			}
			else {
				setPageComplete(false);
				// Without a diagnosis in the event, validatePage shows the message of the first
				// invalid field.
				if (diag != null) 	showDiagnosis(diag);
				else 				validatePage();			
			}
		}
	}
	
	protected void showDiagnosis(Diagnosis diag) {
		showDiagnosis(diag, 0);
	}
	
	/**
	 * For -721 the warning names the procedure as "name", or as "name:version" when the version
	 * field is enabled and not blank, for example "PROC1:V1". Any other code shows the first
	 * diagnosis's description as an error, if it has one.
	 */
	protected void showDiagnosis(Diagnosis diag, int code) {
		if (diag != null) {
			String msg = null;
			if (code == -721) {
				ReuseStringBuffer id = ReuseStringBuffer.getBuffer();
				id.append(this.txtName.getText());
				if (this.txtVer != null && !this.txtVer.isDisposed() && this.txtVer.isEnabled() &&	this.txtVer.getText().trim().length() > 0) {
					id.append(':').append(this.txtVer.getText().trim());
				}
				msg = NLS.bind(RoutinesMessages.MSG_WARNING_SP_UNIQUENESS, new Object[] { ReuseStringBuffer.toString(id) });
				setMessage(msg, DialogPage.WARNING);
			}
			else {
				msg = diag.getDescriptionWithFirstDiagnosis();
				if (msg != null) setErrorMessage(msg);
			}
		}	
	}

	public void handleEvent(Event e) {
		if (e == null) {
			super.handleEvent(e);
			updateInitializationData();
		}
		else {
			super.handleEvent(e);
			if ( (this.cbLanguage != null) && (e.widget == this.cbLanguage)) {
				String language = getLanguage();

				// SQL languages disable the Java options. The SQLJ fields are enabled only when
				// Java options show and static access is chosen.
				boolean hide = shouldHideJavaControls(language);
				showJavaControls(!hide);

				if (hide) 
					setEnableSqljControls(!hide);
				else 
					setEnableSqljControls(isStatic());
				
				// Version entry is enabled only for SQLnative on a DB390 that passes isAtLeast(9,
				// -1, 5); addInitializationData sends the version only for that kind of server.
				if((this.getLanguage().equals("SQLnative")) && ((db2Version != null) && (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)))) //$NON-NLS-1$
					showVersionControls(true);
				else{
					showVersionControls(false);
				}
				updateInitializationData();
			}
			else if (e.widget == this.btnBrowseSqlj) {
				// The dialog opens on the current location. If it is cancelled or returns a blank
				// name, the field keeps its text.
				this.sqljFileDialog = new FileDialog(getShell(),SWT.OPEN);
				String sqljLocation = this.txtSqljLocation.getText();
				if (sqljLocation!=null&&sqljLocation.length()>0) {
					this.sqljFileDialog.setFileName(sqljLocation);
					this.sqljFileDialog.setFilterPath(sqljLocation);
				}
				String fname= this.sqljFileDialog.open();
				if(fname!=null && !fname.trim().equals("")){ //$NON-NLS-1$
					sqljLocation = fname;
					this.txtSqljLocation.setText(sqljLocation); 
				}
				updateInitializationData();
			}
			else if ((e.widget == this.btnDynamic) || (e.widget == this.btnStatic)){
				// Only the button that became selected acts here; the event the other radio button
				// gets when it is deselected changes nothing.
				if ((e.widget == this.btnDynamic) && (this.btnDynamic.getSelection())) {
					setEnableSqljControls(false);
				}else if ((e.widget == this.btnStatic) && (this.btnStatic.getSelection())) {
					setEnableSqljControls(true);
					validatePage();
				}
				// On UNO, or DB400 release 3 or later, switching to static with an empty root
				// package fills in a generated short name. DB400 release 3 or later tries a
				// default SQLJ package first and keeps the short name if that throws an
				// IOException.
				if ((db2Version != null) && ((db2Version.isUNO()) || (db2Version.isDB400() && db2Version.isAtLeast(3))) && (this.tRootPkg != null) && (isStatic())&&
						(this.tRootPkg.getText().trim().equals(""))) { //$NON-NLS-1$
					String value = DbUtil.getNewShortName();

					try {
						if (db2Version.isDB400() && db2Version.isAtLeast(3)) value = BuildUtilities.createDefaultSQLJPackage();
					}
					catch ( IOException e1 ) {}
					this.tRootPkg.setText(value); 
				}
				updateInitializationData();
			}
		}	
	}

	/** Whether the Java options are hidden for the language (SQL ones; a PL/SQL package procedure's page: always). */
	protected boolean shouldHideJavaControls(String language) {
		// Exact, case-sensitive match on the keys that getLanguage returns; the same check drives
		// showJavaControls and setEnableSqljControls in handleEvent.
		return language.equals("SQL") || language.equals("SQLnative")|| language.equals("SQLgeneratedC"); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
	}

	/**
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Passes a null event straight to the superclass handler, skipping this class's widget
		// branches in handleEvent.
		super.handleEvent(null);
	}

	/**
	 * Splits at the position SQLIdentifier.getDot returns for the profile's database definition.
	 * "S1.P1" gives schema S1 and name P1, ".P1" gives P1 and leaves the schema as it was, and a
	 * name without a separator is used whole; the name part is then put in the field.
	 */
	public void setName(String name) {		
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(this.profile);
		int i = SQLIdentifier.getDot(name, dbdef);
		if ((i != -1) && (i != 0)) {
			this.schemaName = name.substring(0, i);
			this.spName = name.substring(i + 1);
		}
		else if (i == 0) {
			this.spName = name.substring(1);
		}
		else this.spName = name;
		
		setNameText(this.spName);
	}
	
	/**
	 * Empty until setName has stored a name.
	 */
	public String getSpName() {
		String s = ""; //$NON-NLS-1$
		if (this.spName != null) {
			s = this.spName;
		}
		return s;
	}
	
	/**
	 * Each control is changed only if it exists and is not disposed, so this is safe before
	 * createControl.
	 */
	public void showVersionControls(boolean value) {
		if ((this.lblVer != null) && (!this.lblVer.isDisposed())) this.lblVer.setEnabled(value);
		if ((this.txtVer != null) && (!this.txtVer.isDisposed())) this.txtVer.setEnabled(value);
	}
	
	/**
	 * The field's trimmed text is used even when it is empty. Only a missing or disposed field
	 * falls back to a default built from the project name, or from the user.name system property
	 * when no project is known.
	 */
	public String getJavaPackage() {
		String s = null;
		if (this.txtPackage != null && !this.txtPackage.isDisposed()) {
			s = this.txtPackage.getText().trim();
		}
		if (s == null) {
			String pack = null;
			if (this.selectedProject != null) pack = this.selectedProject.getName();
			else                                    pack = System.getProperty("user.name"); //$NON-NLS-1$
			s = SpCreateWizardAssist.getDefaultJavaPackage(pack);
		}
		return s;
	}
	
	/**
	 * For the package field getSetting returns the saved package or a derived default, and that
	 * value replaces the field text.
	 */
	public void setJavaPackage() {
		String s = null;
		if (this.txtPackage != null && !this.txtPackage.isDisposed()) {
			s = getSetting(this.txtPackage);
		}
		if (s != null) this.txtPackage.setText(s);
	}
	
	/**
	 * When the field is empty or missing, each call makes a new name, with the same DB400 release
	 * 3 or later rule as the static switch in handleEvent.
	 */
	public String getRootPackage() {
		String s = null;
		if (this.tRootPkg != null && !this.tRootPkg.isDisposed()) s = this.tRootPkg.getText().trim();
        if (s == null || s.length() <= 0) {
			s = DbUtil.getNewShortName();
			if ((db2Version != null) && (db2Version.isDB400() && db2Version.isAtLeast(3))) {
				try {
					s = BuildUtilities.createDefaultSQLJPackage();
				}
				catch ( IOException e ) {}
			}
		}
		return s;
	}
	
	/**
	 * A null argument leaves the field alone; tRootPkg must already exist.
	 */
	public void setRootPackage(String s) {
		if (s != null) this.tRootPkg.setText(s);
	}
	
	/**
	 * There is no specific-name entry on this page, so the result is always empty.
	 */
	public String getSpecificName() {
		String s = ""; //$NON-NLS-1$
		return s;
	}	
	
	/**
	 * Gets the SQLJLocation
	 * 
	 */
	public String getSqljLocation() {
		// Empty when the location field is missing or disposed.
		String sqljloc = ""; //$NON-NLS-1$
		if (this.txtSqljLocation != null && !this.txtSqljLocation.isDisposed()) {
			sqljloc = this.txtSqljLocation.getText().trim();
		}
       return sqljloc;
	   
	}
	
	/**
	 * Gets the SQLJClassName
	 */
	
	public String getSqljClassName() {
		// Empty when the class field is missing or disposed.
		String classname = ""; //$NON-NLS-1$
		if (this.txtSqljClass != null && !this.txtSqljClass.isDisposed()) {
			classname = this.txtSqljClass.getText().trim();
		}
       return classname;
	   
	}
	
	public Object addInitializationData(HashMap data) {
		// A null argument gets a new map; otherwise the given map is filled and returned.
		if (data == null || !(data instanceof HashMap)) {
			data = new HashMap();
		}
		data.put(CONNECTION_PROFILE, ((NewSPLauncherWizard)getWizard()).getConnectionProfile());
		data.put(ROUTINE_NAME, getSchemaNameText());
		data.put(PROJECT_NAME, ((NewSPLauncherWizard)getWizard()).getProjectName());
		// LANGUAGE_NAME carries the combo's display text, not the key that getLanguage returns.
		data.put(LANGUAGE_NAME, this.cbLanguage.getText());
		if (isStatic()) data.put(DB_ACCESS_STATIC, Boolean.TRUE);	
		else            data.put(DB_ACCESS_STATIC, Boolean.FALSE);
		data.put(PACKAGE_NAME, getJavaPackage());
		data.put(ROOT_PACKAGE_NAME, getRootPackage());
		data.put(SQLJ_TRANS_LOC, getSqljLocation());
		data.put(SQLJ_TRANS_CLASS_NAME, getSqljClassName());

		// Other servers get an empty VERSION_NAME, so a version typed earlier is not sent.
		if ((db2Version != null) && ((db2Version.isDB390()) && (db2Version.isAtLeast(9, -1, 5)))) {
			data.put(VERSION_NAME, getVersionText());
		}
		else data.put(VERSION_NAME, ""); //$NON-NLS-1$
		data.put(USER_SQLSTMT, initialQuery);
		return data;
	}
		
	public IConfigurationElement findConfigurationElement() {
		// Needs bit 4 of the mode. When the editor/wizard group exists (mode 12), Wizard must also
		// be selected; in mode 4 the group is absent and bit 4 alone is enough.
		boolean wizardSelected = ((this.mode & 4) > 0);
		if (wizardSelected && this.btnWizard != null) wizardSelected = this.btnWizard.getSelection();
		if ((this.cbLanguage != null) && (wizardSelected)) {
			String lang = this.cbLanguage.getText();
			NewLauncherWizard wiz = (NewLauncherWizard)getWizard();
            IConfigurationElement[] configs = wiz.getContributions();
            for ( int c = 0; c < configs.length; ++c) {
				String language = configs[c].getAttribute("language");
				// Matched against the combo's display text. The result is null when no
				// contribution has that language, and no language attribute may be null, because
				// equals is called on it.
				if (language.equals(lang)) {
					return configs[c];
				}
			}
            return null;
		}
		else return null;
	}
		
	public String getDefaultDescription() {
		// The two message texts are joined with one space.
		String desc = RoutinesMessages.SP_WIZ_STARTPAGE_DESCR + " " + RoutinesMessages.SPUDF_WIZ_PRESERVE_CASE;
		return desc;
	}
	
	/**
	 * Returns the value saved in the dialog settings for the given control.
	 * For the Java package field a default package is derived when nothing
	 * was saved.
	 *
	 * @param control The control the value belongs to.
	 *
	 * @return The saved value, or null if there is none.
	 */
	protected String getSetting(Control control) {
		String value = null;
		if (control != null && !control.isDisposed()) {
			if (control == this.txtName) {
				IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
				if (settings != null) {
					value = settings.get(ROUTINE_NAME);
				}
			}
			else if (control == this.txtVer) {
				IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
				if (settings != null) {
					value = settings.get(VERSION_NAME);
				}
			}
			else if (control == this.txtPackage) {
				IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
				if (settings != null) {
					value = settings.get(PACKAGE_NAME);
				}
				// Without a saved package a default is derived from the project name, or from the
				// user.name system property when no project is known, so a live package field
				// never yields null here.
				if (value == null) {
					String pack = null;
					if (this.selectedProject != null) pack = this.selectedProject.getName();
					else                              pack = System.getProperty("user.name");
					value = SpCreateWizardAssist.getDefaultJavaPackage(pack);
				}
			}
		}
		return value;
	}
	
	protected void loadSettings(Control control) {
		if (control != null && !control.isDisposed()) {
			// The saved language is selected if the combo still offers it; otherwise, or without a
			// settings section, the first entry is used.
			if (control == this.cbLanguage) {
				IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
				if (settings != null) {
					int i = -1;
					String comboText = settings.get(LANGUAGE_NAME);
					if (comboText != null) i = this.cbLanguage.indexOf(comboText);
					if (i < 0) i = 0;	// Set default to be the first one.
					this.cbLanguage.select(i);
				}
				else this.cbLanguage.select(0);
			}
			else if (control == this.btnDynamic) {
				IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
				if (settings != null) {
					// saveSettings stores the Dynamic button's selection under DB_ACCESS_STATIC,
					// so true restores Dynamic and false or a missing value restores Static.
					boolean selected = settings.getBoolean(DB_ACCESS_STATIC);
					if (selected) this.btnDynamic.setSelection(true);
					else          this.btnStatic.setSelection(true);
				}
				else this.btnDynamic.setSelection(true);
			}

		}
	}
	
	/**
	 * Save the settings as values associated with specific controls
	 */
	public void saveSettings() {
		// Creates the section when it is missing. Only controls that exist and are not disposed
		// are written, so a value from an earlier run stays when its control was never built.
		IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings();
		if (settings.getSection(SETTINGS_SECTION_NAME) != null) {
			settings = settings.getSection(SETTINGS_SECTION_NAME);
		}
		else {
			settings = settings.addNewSection(SETTINGS_SECTION_NAME);
		}
		if (this.txtName != null && !this.txtName.isDisposed()) {
			String value = this.txtName.getText();
			settings.put(ROUTINE_NAME, value);
		}
		if (this.txtVer != null && !this.txtVer.isDisposed()) {
			String value = this.txtVer.getText();
			settings.put(VERSION_NAME, value);
		}
		if (this.txtPackage != null && !this.txtPackage.isDisposed()) {
			String value = this.txtPackage.getText();
			settings.put(PACKAGE_NAME, value);
		}
		if (this.cbLanguage != null && !this.cbLanguage.isDisposed()) {
			String value = this.cbLanguage.getText();
			settings.put(LANGUAGE_NAME, value);
		}
		if (this.btnDynamic != null && !this.btnDynamic.isDisposed()) {
			boolean value = this.btnDynamic.getSelection();
			settings.put(DB_ACCESS_STATIC, value);
		}
	}

    
	protected boolean hasDomainConfiguration() {
	    // Asks the create wizard service registered for "Java"; without such a service the Java
	    // options count as unavailable.
	    ICreateWizardService service = CreateWizardServiceExtensionManager.getInstance().getService("Java"); //$NON-NLS-1$
	    if (service != null) {
	    	return service.hasDomainConfiguration();
	    }
	    return false;
	}

	
}
