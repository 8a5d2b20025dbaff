/*
 * Wizard page that collects build options for a new DB2 stored procedure. These are the jar ID,
 * specific name, current schema, the Build and Enable Debug checkboxes and, on z/OS, a collection
 * ID plus an Advanced dialog. initializeCreateOptions copies the procedure's stored build options
 * into the advOptions table and into details of the wizard assist. initializeControls then
 * rebuilds the widgets from that state. Widget listeners push each edit straight into the assist,
 * and updateOptions repeats that push when the page is hidden or left with Next. Smart text fields
 * report validity through diagnosisChanged, which keeps the page-complete state in diagnoserFlags.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.id.SpecificID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.ui.validators.JavaIdentifierValidator;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.ui.dialogs.SpDialogOptions390;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.icu.text.SimpleDateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The page is its own SelectionListener for every push and check button, and widgetSelected tells
 * them apart by event source. It is also the DiagnosisListener for every smart text field it
 * creates.
 */
public class SpCreatePageOptions extends SpCreatePage
implements DiagnosisListener, SelectionListener
{
	protected int     		context 		= 0;
	/**
	 * diagnosisChanged sets or clears each field's entry here, and isPageComplete treats zero as
	 * meaning no field is currently invalid.
	 */
	protected int			diagnoserFlags	= 0;
	/**
	 * Set to 1 by jarNameChanged when the jar text differs from the procedure ID after the jar
	 * field has had focus; otherwise it is 0.
	 */
	protected int			userDefinedJarFlag = 0;
	/**
	 * Becomes 1 once the jar field gains focus; nothing in this class sets it back to 0.
	 */
	protected int			txtJarIDFocusFlag = 0;
	/**
	 * Latest text of the jar field, refreshed on every modify, focus gain and focus loss.
	 */
	protected String userDefinedJarName = "";
	
	protected Composite 	control;     

	protected GridData		gdLJarID;
	protected GridData		gdtxtJarID;
	protected GridData		gdLCollID;
	protected GridData		gdtxtCollID;
	protected GridData		gdbtnBrowse;
	protected Button	   	btnBrowseJars;
	protected GridData		gdBtnBrowseJars;
	// Current schema and specific name widgets.
	protected Label	   		lblSchemaName;
	protected Label	   		lblSpecific;
	protected SmartText    		txtSchemaName;
	protected SmartText    		txtSpecific;

	// Add all of the needed GridData items
	protected GridData		gdlblBuild;
	protected GridData		gdBBuild;
	protected GridData		gdBEnableDebug;
	protected GridData		gdBDadx;
	protected GridData		gdlblSpacer;

	// Check boxes and labels for the build options.
	protected Button	   	btnBuild;
	protected Button		btnEnableDebug;
	protected Button		btnDadx;   
	protected Label	   		lblBuild;
	protected Label	   		lblSpacer;

	protected Label	   		lblSpacer2;
	protected GridData		gdSpacer;
	protected GridData 		gdBTest;
	protected GridData 		gdbtnAdvanced;

	protected Label 		lJarID;
	protected Label     	lCollID;
	protected Label	   		lSpacer;

	protected Text    		txtCollID;          
	protected SmartText    		txtJarID;    
	
	
	protected Button    	btnBrowse;
	protected Button    	btnAdvanced;

	/**
	 * Advanced build options keyed by ADVOPTS_* strings. initializeCreateOptions fills the table,
	 * the Advanced dialog receives it, and buildTestOpts and buildCompileOpts rewrite its compile
	 * and run time entries.
	 */
	protected Hashtable       advOptions;  
	protected Hashtable       options;

	// The Start Page panel needs to pass the build options entered by the users to Create wizard's model 
	// to be used later by the build method.

	protected SpDialogOptions390 dOpts390;

	/**
	 * First extended option of the procedure; initializeCreateOptions stops early while this is
	 * still null.
	 */
	protected DB2ExtendedOptions bldOptions;
	/**
	 * The same object as bldOptions, cast to the z/OS type. It is set only for z/OS connections
	 * and is read by the collection ID field and by updateCollid.
	 */
	protected ZSeriesRoutineExtOptions bldOptions390;

	/**
	 * Schema name from the project, or the profile default, as last read by updateFromProject.
	 */
	protected String sCurrentSchemaName = null;

	protected  boolean isImplicitSchema = true;

	protected String currenttime;    // Creation time as "yyMMddhhmmssSS" without its first digit
	protected FileDialog sqljFileDialog;
	public static String DETAIL_DADX = "bDadx";

	protected JavaIdentifierValidator jivJavaPkg;
	protected JavaIdentifierValidator jivJARID;
	
	/**
	 * True from initializeCreateOptions until initializeControls finishes; setVisible uses it to
	 * rebuild the widgets after the options were reloaded.
	 */
	private boolean bInitializeControls;

	// ************************************************************
	public SpCreatePageOptions(String name) {
		super(name);

		// The timestamp is taken once per page instance, so every package name that setJavaPackage
		// generates for this page shares the same suffix.
		Date now = new Date();		
		SimpleDateFormat formatter
		= new SimpleDateFormat ("yyMMddhhmmssSS");
		String s = formatter.format(now);
		currenttime = s.substring(1,s.length());

		advOptions = new Hashtable(29);
		options = new Hashtable(10);
		
		setTitle(RoutinesMessages.SP_CREATE_SP_OPTIONS);
		setDescription(RoutinesMessages.SP_CREATE_OPTIONS_EXPL);
	}


	// ************************************************************
	public void initializeCreateOptions(DB2Procedure sp) {

		// Seeds page state from the procedure's build options before the widgets exist or are
		// rebuilt. Raising bInitializeControls makes the next setVisible(true) recreate the
		// widgets from this state.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		
		bInitializeControls = true;

		DB2Version version = basics.getDB2Version();
		
		// Only the first extended option is used. If the list is null or empty, bldOptions keeps
		// any value from an earlier call, and the method returns only when it is still null.
		List ebo = sp.getExtendedOptions();
		if ( ebo != null && ebo.size() > 0 )
			bldOptions = (DB2ExtendedOptions)ebo.iterator().next();
		if (bldOptions==null)
			return;

		// Java routines get a generated package name unless one is already stored.
		if (basics.isJava())
			setJavaPackage();

		// Precondition: on z/OS the first extended option must be a ZSeriesRoutineExtOptions, or
		// this cast throws ClassCastException. A missing collection ID is stored as an empty
		// string, so the sCollId detail is never null after this.
		if (basics.is390()) {
			bldOptions390 = (ZSeriesRoutineExtOptions)bldOptions;
			String value = bldOptions390.getColid();
			if (value == null)
				value = "";
			basics.putDetail( "sCollId", value);
		}

		// Debug defaults to false. The stored debug flag replaces it only for the server and
		// language combinations below; otherwise the bDebug detail is not written here.
		advOptions.put( "ADVOPTS_DEBUG", Boolean.FALSE );

		// Qualifying cases are any UNO non-Java routine, z/OS passing isAtLeast(9), AS400 passing
		// isAtLeast(5,4), and UNO passing isAtLeast(9). For example, a Java routine on UNO that
		// fails isAtLeast(9) keeps debug false.
		if ( (basics.isUNO() && !basics.isJava()) ||
				(basics.is390() && version.isAtLeast(9)) ||
				(basics.isAS400() && version.isAtLeast(5,4)) ||
				(basics.isUNO() && version.isAtLeast(9))) {
			// For now, we'll just assume we can use the Options values
			// that are already set.
			basics.putDetail("bDebug", new Boolean(bldOptions.isForDebug()) );
			advOptions.put( "ADVOPTS_DEBUG", basics.getDetail("bDebug") );
		}

		String defaultCompileOpt = bldOptions.getCompileOpts();
		if (defaultCompileOpt == null)
			defaultCompileOpt = "";
		// Outside z/OS the stored compile options go under ADVOPTS_COMPENVJ. On z/OS, SQL routines
		// keep a normal set (COMPENVJ) and a test set (COMPILETEST). The stored options fill the
		// set that matches the stored debug flag and the preference store fills the other, so
		// toggling Enable Debug later always has a value to rewrite.
		if (basics.is390() == false)
			advOptions.put( "ADVOPTS_COMPENVJ", defaultCompileOpt );
		else {
			// The language detail defaults to SQL when absent, so a routine with no sLanguage
			// detail takes the SQL branch.
			if ( "SQL".equals(basics.getDetail("sLanguage", "SQL"))) {				
				if (bldOptions.isForDebug()) {
					advOptions.put( "ADVOPTS_COMPILETEST", defaultCompileOpt );
					String compileOpts = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS");
					advOptions.put( "ADVOPTS_COMPENVJ", compileOpts );
				}else {
					advOptions.put( "ADVOPTS_COMPENVJ", defaultCompileOpt );
					String compileOptsDebug = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
					advOptions.put( "ADVOPTS_COMPILETEST", compileOptsDebug );
				}				 
			} else if (basics.isJava()){
				advOptions.put( "ADVOPTS_COMPENVJU", defaultCompileOpt );
			}
		}

		// Link and precompile options are recorded for every platform, with null mapped to an
		// empty string.
		String linkOpts = bldOptions.getLinkOpts();
		if (linkOpts==null)
			linkOpts = "";
		advOptions.put( "ADVOPTS_LINK", linkOpts );

		String preCompileOpts = bldOptions.getPreCompileOpts();
		if (preCompileOpts == null)
			preCompileOpts = "";
		advOptions.put( "ADVOPTS_PRECOMPILE", preCompileOpts );

		// Everything from here on applies only to z/OS, where bldOptions390 was set above.
		if (basics.is390()) {

			// Run time options follow the same two-set scheme as the SQL compile options. The
			// stored value fills the set for the stored debug state (RUNTIMETEST when debugging,
			// RUNTIME otherwise) and the preference default fills the other.
			String runTimeOpts = bldOptions390.getRunTimeOpts();
			if (runTimeOpts == null)
				runTimeOpts = "";
			if (bldOptions.isForDebug()) {
				advOptions.put( "ADVOPTS_RUNTIMETEST", runTimeOpts );
				String runtimeOpts =  RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS");
				advOptions.put( "ADVOPTS_RUNTIME", runtimeOpts );				
			}
			else{
				advOptions.put( "ADVOPTS_RUNTIME", runTimeOpts );
				String runtimeTestOpts =  RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
				advOptions.put( "ADVOPTS_RUNTIMETEST", runtimeTestOpts );				
			}
			
			// WLM environment and bind options go under the J key for SQL and the JU key for Java.
			// A Java routine's JU entries are overwritten by preference values a few steps later.
			String wlmEnvironment = bldOptions390.getWlm();
			if (wlmEnvironment == null)
				wlmEnvironment = "";
			if ("SQL".equals(basics.getDetail( "sLanguage", "SQL"))) 
				advOptions.put( "ADVOPTS_WLMENVJ", wlmEnvironment );
			else if (basics.isJava() )
				advOptions.put( "ADVOPTS_WLMENVJU", wlmEnvironment );

			String bindOpts = bldOptions390.getBindOpts();
			if ( bindOpts == null)
				bindOpts = "";
			if ("SQL".equals(basics.getDetail( "sLanguage", "SQL")))
				advOptions.put( "ADVOPTS_BINDENVJ", bindOpts );
			else if (basics.isJava()  )
				advOptions.put( "ADVOPTS_BINDENVJU", bindOpts );

			String preLinkOpts = bldOptions390.getPrelinkOpts();
			if (preLinkOpts == null)
				preLinkOpts = "";
			advOptions.put( "ADVOPTS_ADVOPTS_PRELINK", preLinkOpts );

			// Stay-resident and external security are stored boxed as Boolean and Integer because
			// the table holds objects.
			boolean boolVal = bldOptions390.isStayResident();
			advOptions.put( "ADVOPTS_STAYRESIDENT", new Boolean(boolVal) );

			int security = bldOptions390.getExternalSecurity();
			advOptions.put( "ADVOPTS_EXTERNALSECURITY", new Integer(security) );

			int asuTimeLimit = 0; // Always 0; not read from the build options.
			advOptions.put( "ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit) );

			// The stored build name is kept only when a build schema is also stored; otherwise a
			// preference-based or fixed default replaces it below.
			String buildName = bldOptions390.getBuildName();
			String optValue = null;			
			if (basics.is390() && basics.isJava()  )
			{
				// Java routines on z/OS take their WLM environment, compile and
				// bind options from the preferences.
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT");
				advOptions.put( "ADVOPTS_WLMENVJ", optValue );
				
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_COMPILE_OPTIONS");
				advOptions.put( "ADVOPTS_COMPENVJ", optValue );
				
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS");
				advOptions.put( "ADVOPTS_BINDENVJ", optValue );				
			}
			
			// A second group of Java preferences fills the JU keys, replacing the values read from
			// the build options above. It also records the DSNTJSPP tag preference that isDSNTJSPP
			// unboxes.
			if (basics.is390() && basics.isJava() )
			{
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
				advOptions.put( "ADVOPTS_WLMENVJU", optValue );
				
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
				advOptions.put( "ADVOPTS_COMPENVJU", optValue );
				
				optValue =  RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
				advOptions.put( "ADVOPTS_BINDENVJU", optValue );
				
				boolean result =  RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
				advOptions.put( "ADVOPTS_DSNTJSPP", new Boolean(result) );
				
				// setJarID(null) reads the sSPName detail, so the procedure ID must already be
				// stored when this runs. updateNewJar then rebuilds the jar model from the new ID.
				if (basics.is390() && version.isAtLeast(9))
				{
					// Derive the default jar ID from the procedure name.
					setJarID(null);
					updateNewJar( basics);
				}
			}
			

			// For example, build schema ABC and build name XYZ give ABC.XYZ. With no schema, the
			// stored name is dropped in favour of the preference pair, and the fixed SYSPROC
			// default applies only when a preference lookup returns null.
			String buildSchema = bldOptions390.getBuildSchema();
			if (buildSchema != null && buildSchema.length() > 0){
				buildName = buildSchema + "." + buildName;
			}
			else if ( basics.isJava())
			{			
				String bname = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
				String bsname = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
				
				if (bsname != null && bname != null) 
					buildName =  bsname  + "." + bname;
				else buildName = "SYSPROC.DSNTJSPP";
			}
			else {
				String bname = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME");
				String bsname = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
				
				if (bsname != null && bname != null)
					buildName = bsname  + "." + bname;
				else buildName = "SYSPROC.DSNTPSMP";
			}			
			if (buildName == null)
				buildName = "";
			advOptions.put( "ADVOPTS_BUILDER", buildName );

			// Build owner is stored with null mapped to empty. Verbose always starts false, and
			// isVerboseBuild relies on this entry existing.
			String buildOwner = bldOptions390.getBuildOwner();
			if (buildOwner == null)
				buildOwner = "";
			advOptions.put( "ADVOPTS_BUILDOWNER", buildOwner );

			advOptions.put( "ADVOPTS_VERBOSE",  new Boolean(false) );
		}
	} // end initializeCreateOptions

	// ************************************************************
	// Creates the page composite; its widgets are created by
	// initializeControls().
	// ************************************************************
	public void createControl(Composite parent) {

		// The page composite is created only here, and later rebuilds through initializeControls
		// dispose and recreate just its children. Three grid columns are used: labels take one,
		// fields span two, and checkboxes and buttons span all three.
		control = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_options");  

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		control.setLayout(gridLayout);

		initializeControls();
		
		setControl(control);
	}

	/**
	 * Removes the wrapper composites for the jar and collection areas, which are not held in
	 * fields. It examines the first remaining child of the page composite up to the original child
	 * count and disposes it only when it is a Composite.
	 */
	private void deleteChildComposites(Composite comp)
	{
		int length = control.getChildren().length;
		for (int i=0; i < length; i++)
		{
			if (control.getChildren()[0] instanceof Composite)
				control.getChildren()[0].dispose();
		}
	}
	// ************************************************************
	// This method is called by the wizard at various times during its processing,
	// and should produce exactly the same results as were initially produced
	// by the createControl() method.
	// ************************************************************
	protected void initializeControls() {

		// Get all of the connection info: schema information, jar info, etc.
		// We'll use this information to initialize some of the items on the
		// panel.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		IConnectionProfile profile = basics.getConnectionProfile();
		// dbDef supplies the catalog length limits for the jar, specific and schema fields.
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		// Delete the controls as a first step.
		if (lJarID != null && !lJarID.isDisposed()) 		lJarID.dispose();
		if (txtJarID != null && !txtJarID.isDisposed()) 		txtJarID.dispose();
		if (lblSpecific != null && !lblSpecific.isDisposed())		lblSpecific.dispose();
		if (txtSpecific != null && !txtSpecific.isDisposed())		txtSpecific.dispose();
		if (btnBuild      != null && !btnBuild.isDisposed())		btnBuild.dispose();
		if (lblSchemaName  != null && !lblSchemaName.isDisposed()) 	    lblSchemaName.dispose();
		if (txtSchemaName  != null && !txtSchemaName.isDisposed()) 	txtSchemaName.dispose();
		if (btnEnableDebug     != null && !btnEnableDebug.isDisposed()) 	   btnEnableDebug.dispose();
		if (lCollID  != null && !lCollID.isDisposed() ) 		lCollID.dispose();
		if (txtCollID != null && !txtCollID.isDisposed()) 	txtCollID.dispose();          
		if (btnBrowse    != null && !btnBrowse.isDisposed()) 	btnBrowse.dispose();
		if (lSpacer != null && !lSpacer.isDisposed())		lSpacer.dispose();
		if (btnAdvanced  != null && !btnAdvanced.isDisposed()) 	btnAdvanced.dispose();
		if (lSpacer != null && !lSpacer.isDisposed())		lSpacer.dispose();
		if (btnBrowseJars != null && !btnBrowseJars.isDisposed()) btnBrowseJars.dispose();		
		
		// Once the named widgets are gone, the wrapper composites go too. diagnoserFlags is
		// cleared because the fields that set it are about to be recreated with new indexes.
		deleteChildComposites(control);
		diagnoserFlags = 0;

		// Widgets are placed in the grid in creation order, so the order of the blocks below is
		// the on-screen row order and must be kept when fields are added.
		if ( basics.isJava() )
		{
			// If this is a JAR routine, we need the JARID label and field...
			if (lJarID == null || lJarID.isDisposed() )
			{
				gdLJarID  = new GridData();
				lJarID = new Label( control, SWT.LEFT);
				lJarID.setText( RoutinesMessages.SP_PROP_OPTIONS_JARID);
				lJarID.setLayoutData(gdLJarID);
			}

			Composite compJarID = control;
			// Create the parent composite for JarID - the JarID text box and
			// the Browse for Jars button.
			GridData gdJarArea = new GridData();
			gdJarArea.horizontalSpan = 2;
			gdJarArea.horizontalAlignment = GridData.FILL;
			Composite compJarArea = new Composite(control, SWT.NONE);
			compJarArea.setLayoutData(gdJarArea);
		    GridLayout glJarArea = new GridLayout();
			glJarArea.numColumns = 1;
			// The jar area gets a second column only under the same condition that creates the
			// Browse for Jars button below; otherwise the text fills a one-column area.
			if (Utility.isMJSSupported(profile) || basics.isIBMCloudscape() )
				glJarArea.numColumns = 2;
			glJarArea.marginHeight = 0;
			glJarArea.marginWidth = 0;
			compJarArea.setLayout(glJarArea);

			compJarID = compJarArea;
			
			if (txtJarID == null || txtJarID.isDisposed()) 
			{
				gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);
				
				// The label must already exist here because its text, without the mnemonic,
				// becomes the field's description in diagnoses. The jar part is limited by JarID's
				// catalog length and the optional qualifier by SchemaID's.
				txtJarID = SmartFactory.createSmartText( compJarID, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
				SmartConstraints c = txtJarID.getConstraints();				
				c.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
				c.setConnectionProfile(profile);
				c.setSubtype("Jar");
				c.setMaxLength(JarID.getMaxCatalogLength(dbDef));	
				c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(dbDef));
				
				// This setText runs before any listener is attached, so it does not call
				// updateJarID.
				txtJarID.setText( basics.getJarID().getAsSQL());
				// context++ gives every diagnosed field its own bit in diagnoserFlags. The counter
				// is never reset, so a field recreated by initializeControls() gets a new index;
				// diagnoserFlags is cleared when the controls are rebuilt.
				txtJarID.addDiagnosisListener(this, new Integer( context++ ));
				
				txtJarID.setLayoutData(gdtxtJarID);						
				// Each edit writes the trimmed text to the assist and rebuilds the new jar model
				// through updateJarID.
				txtJarID.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e) 
					{						
						updateJarID();
					}
				});
				
				
				// A second listener on the same field tracks the raw text in userDefinedJarName
				// for jarNameChanged.
				txtJarID.addModifyListener(new ModifyListener(){
					
					public void modifyText(ModifyEvent event) {
						Text text = (Text)event.widget;
						userDefinedJarName = text.getText();						
						
					}
				});
				
				// Gaining focus sets txtJarIDFocusFlag, which jarNameChanged requires before it
				// can report a user-defined name.
				txtJarID.addFocusListener(new FocusListener(){
					
					public void focusGained(FocusEvent event) {
						Text textFocus = (Text)event.widget;
						userDefinedJarName = textFocus.getText();	
						if(txtJarID.isFocusControl())
							txtJarIDFocusFlag = 1;
						
				
						jarNameChanged();						
					}
					
					public void focusLost(FocusEvent event) {
						Text textFocus = (Text)event.widget;
						userDefinedJarName = textFocus.getText();
					}
					
				});
				
			}
			
			// The Browse for Jars button exists only when Utility.isMJSSupported accepts the
			// profile or the server is Cloudscape, which matches the two-column jar area.
			if ( (btnBrowseJars == null || btnBrowseJars.isDisposed()) &&  (Utility.isMJSSupported(profile) || basics.isIBMCloudscape()))
			{
				gdBtnBrowseJars  = new GridData(GridData.HORIZONTAL_ALIGN_END);
				btnBrowseJars = new Button(compJarID, SWT.PUSH);
				btnBrowseJars.setText( RoutinesMessages.SP_PROP_OPTIONS_JARID_BROWSE );
				btnBrowseJars.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNBROWSEJARS);
				btnBrowseJars.setLayoutData(gdBtnBrowseJars);
				btnBrowseJars.addSelectionListener(this);
			}
		}

		// The specific name is offered only when the server is neither Cloudscape nor z/OS.
		// Otherwise txtSpecific stays null, and validatePage and updateOptions skip it.
		if (basics.isIBMCloudscape() == false && basics.is390() == false)
		{
			// Add the Specific Name widgets
			if (lblSpecific == null || lblSpecific.isDisposed() )
			{
				GridData gdLSpecific  = new GridData();
				lblSpecific = new Label( control, SWT.LEFT );
				lblSpecific.setText( RoutinesMessages.STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME);
				lblSpecific.setLayoutData(gdLSpecific);
			}
	
			if (txtSpecific == null || txtSpecific.isDisposed())
			{
				GridData gdTSpecific = new GridData();
				gdTSpecific.horizontalSpan = 2;
				gdTSpecific.horizontalAlignment = GridData.FILL;
				gdTSpecific.grabExcessHorizontalSpace = true;
				txtSpecific = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
				SmartConstraints c = txtSpecific.getConstraints();				 
				// This field is optional and starts empty. Its Modify listener stores only valid
				// values, so an invalid entry leaves the last valid specific ID in the assist.
				c.setRequired(false);
				c.setDescription(SmartUtil.stripMnemonic(lblSpecific.getText()));
				c.setConnectionProfile(profile);
				c.setSubtype("Specific");
				c.setMaxLength(SpecificID.getMaxCatalogLength(dbDef));
				c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(dbDef));
	
				txtSpecific.setText("");
				txtSpecific.verifyImmediately(false);
				txtSpecific.addDiagnosisListener(this, new Integer( context++ ));
				
				txtSpecific.setLayoutData(gdTSpecific);
				txtSpecific.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e) {
						if (txtSpecific.isValueValid())
							updateSpecificName();
					}
				});
			}
		}

		// Build starts unchecked, as every new SWT check button does, so updateBuildCheckboxes
		// leaves the schema row below disabled at first.
		if (btnBuild == null || btnBuild.isDisposed() )
		{
			gdBBuild  = new GridData();
			gdBBuild.horizontalSpan = 3;
			btnBuild = new Button( control, SWT.CHECK | SWT.LEFT);
			btnBuild.setText( RoutinesMessages.STARTPAGE_BUILD_LBL);
			btnBuild.setLayoutData(gdBBuild);
			btnBuild.addSelectionListener(this);
		}

		// Current schema label and field; enabled only when Build is checked.
		if (lblSchemaName == null || lblSchemaName.isDisposed() )
		{
			GridData gdLSchema  = new GridData();
			lblSchemaName = new Label( control, SWT.LEFT );
			// The indent of 18 pixels sets the schema row under the Build checkbox.
			gdLSchema.horizontalIndent = 18;	
			lblSchemaName.setText( RoutinesMessages.STARTPAGE_CURRENTSCHEMA_LBL);
			lblSchemaName.setLayoutData(gdLSchema);
		}

		if (txtSchemaName == null || txtSchemaName.isDisposed() )
		{
			GridData gdTSchema = new GridData(GridData.FILL_HORIZONTAL);
			gdTSchema.horizontalSpan= 2;
			
			// Schema names are never qualified, so this field uses the QUALIFY_NEVER identifier
			// kind and sets no qualifier length.
			txtSchemaName = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
			SmartConstraints c = txtSchemaName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lblSchemaName.getText()));
			c.setConnectionProfile(profile);
			c.setSubtype("Schema");			
			c.setMaxLength(SchemaID.getMaxCatalogLength(dbDef));
			
			txtSchemaName.addDiagnosisListener(this, new Integer( context++ ));
			txtSchemaName.setLayoutData(gdTSchema);
			// updateFromProject fills the field before the Modify listener exists, which is why it
			// also calls setCurrentSchemaName itself to store the value.
			updateFromProject( wizard.getProject(), profile);
			txtSchemaName.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event e) {
					 updateCurrentSchemaName();			
				}
			});
		}

		// Add the Enable Debug checkbox.
		setBuild();
		
		// Widgets for 390 /////////////////////////////
		if (basics.is390() == true )
		{
			// Native SQL routines on z/OS skip the collection ID row; the separator and the
			// Advanced button below are added either way.
			if (basics.isNativeSQL() == false)
			{					
				if (lCollID  == null || lCollID.isDisposed() )
				{
					gdLCollID  = new GridData();
					lCollID = new Label( control, SWT.LEFT);
					lCollID.setText( RoutinesMessages.SP_OPTIONS_COLLECTIONID_MN );
					lCollID.setLayoutData(gdLCollID);
				}

				Composite compCollID = control;
				// Create the parent composite for CollID - the CollID text box and
				// the Browse button.
				GridData gdCollArea = new GridData();
				gdCollArea.horizontalSpan = 2;
				gdCollArea.horizontalAlignment = GridData.FILL;
				Composite compCollArea = new Composite(control, SWT.NONE);
				compCollArea.setLayoutData(gdCollArea);
			    GridLayout glCollArea = new GridLayout();
				glCollArea.numColumns = 2;
				glCollArea.marginHeight = 0;
				glCollArea.marginWidth = 0;
				compCollArea.setLayout(glCollArea);
				
				compCollID = compCollArea;
				
				if (txtCollID == null || txtCollID.isDisposed() )
				{
					gdtxtCollID = new GridData(GridData.FILL_HORIZONTAL);
					// The field is created with READ_ONLY style but made editable right after, and
					// every edit goes through updateCollid.
					txtCollID = new Text( compCollID, SWT.READ_ONLY | SWT.BORDER );
					txtCollID.setLayoutData(gdtxtCollID);

					// Reads bldOptions390, so initializeCreateOptions must have run for a z/OS
					// routine before the controls are built.
					String value = bldOptions390.getColid();
					if (value == null)
						value = "";
					txtCollID.setText( value );
					txtCollID.setEditable(true);
					txtCollID.addListener(SWT.Modify, new Listener() {
						public void handleEvent(Event e) 
						{						
							updateCollid();
						}
					});
				}

				if (btnBrowse == null || btnBrowse.isDisposed())
				{
					gdbtnBrowse  = new GridData( GridData.HORIZONTAL_ALIGN_END );
					btnBrowse = new Button(compCollID, SWT.PUSH);
					btnBrowse.setText( RoutinesMessages.MQ_UDF_BROWSE );
					btnBrowse.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
					btnBrowse.setLayoutData(gdbtnBrowse);
					btnBrowse.addSelectionListener(this);
				}
			}
			if (lSpacer == null || lSpacer.isDisposed())
			{
				gdSpacer = new GridData();
				gdSpacer.horizontalSpan = 3;
				gdSpacer.grabExcessHorizontalSpace = true;
				gdSpacer.horizontalAlignment = GridData.FILL;
				lSpacer = new Label((Composite)getControl(), SWT.SEPARATOR | SWT.HORIZONTAL | SWT.LEFT);   // With no label text, this gives a line.
				lSpacer.setLayoutData(gdSpacer);
			}

			if (btnAdvanced == null || btnAdvanced.isDisposed() )
			{
				gdbtnAdvanced  = new GridData();
				gdbtnAdvanced.horizontalSpan = 3;
				btnAdvanced = new Button(control, SWT.PUSH);
				btnAdvanced.setText( RoutinesMessages.SP_CREATE_OPTIONS_ADVANCED );
				btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
				btnAdvanced.setLayoutData(gdbtnAdvanced);
				btnAdvanced.addSelectionListener(this);
				// This block runs only on z/OS, so the check on the next line always passes and
				// the button ends up visible.
				btnAdvanced.setVisible(false);
				if (basics.is390())
					btnAdvanced.setVisible(true);
			}
		}
		
		// Cleared so that setVisible does not rebuild again until initializeCreateOptions runs.
		bInitializeControls = false;
		
		control.layout( true);
		
	}

	// ************************************************************
	// ************************************************************
	public void setSpecificName(String name) {
		// Re-reads the specific name field into the assist; it does nothing when that field does
		// not exist.
		updateSpecificName();
	}

	// ************************************************************
	// ************************************************************
	protected void updateCurrentSchemaName() {
		// Called on every schema text edit; it passes the raw text, which setCurrentSchemaName
		// trims.
		if (txtSchemaName != null && !txtSchemaName.isDisposed() )
			setCurrentSchemaName(txtSchemaName.getText());
	}

	public SchemaID getCurrentSchemaID(){
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		if (basics!= null){
			// The cast requires the sCurrentSchemaName detail to be a SchemaID or absent. A null
			// assist gives null.
			SchemaID schemaID = (SchemaID) basics.getDetail("sCurrentSchemaName" );
			return schemaID;
		}
		return null;
	}

	// ************************************************************
	// ************************************************************
	public void setCurrentSchemaName(String name) {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if (wizard != null && name != null) {
			SpCreateWizardAssist basics = wizard.getAssist();
			if (basics != null) {
				// The first call creates a SchemaID and stores it; later calls update that same
				// object in place with setFromSQL, so every holder of it sees the new name. For
				// example, text " MYSCHEMA " is stored trimmed as "MYSCHEMA".
				SchemaID currentID = getCurrentSchemaID();
				if (currentID==null) {
					currentID = new SchemaID(name.trim(), 0, basics.getDbConnection());
					basics.putDetail( "sCurrentSchemaName", currentID );
				}
				else
					currentID.setFromSQL(name.trim());
			}
		}
	}

	// ************************************************************
	// ************************************************************
	public void updateFromProject( IProject proj, ConnectionInfo connection) {
		// Delegates with the connection's profile; a null connection does nothing.
		if (connection!=null)
			updateFromProject(proj, connection.getConnectionProfile());
	}
	
	// ************************************************************
	// ************************************************************

	public void updateFromProject( IProject proj, IConnectionProfile profile) {
		
		if (proj != null) {
			
			// The fallback order is the project schema first, then the profile's default schema
			// when the project schema is null, or empty with a profile given. An empty project
			// schema with no profile stays empty.
			sCurrentSchemaName = ProjectHelper.getCurrentSchema(proj);
			if ( sCurrentSchemaName == null || (sCurrentSchemaName.length() == 0 && profile!=null) )
				sCurrentSchemaName = ModelUtil.getDefaultSchema(profile);

			if ( sCurrentSchemaName != null && txtSchemaName != null && !txtSchemaName.isDisposed() )
				txtSchemaName.setText( sCurrentSchemaName.trim() );
			// Stores the schema even when the text field does not exist yet, so the assist detail
			// is set independently of the UI.
			setCurrentSchemaName(sCurrentSchemaName);
		}
	}
	
	public void setName( String name) {
		if (name != null) {			
			ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
			SpCreateWizardAssist basics = wizard.getAssist();
			
			// Sets the procedure ID from the typed name. If the jar field exists, its text is
			// replaced by the default jar ID from the assist, and that setText fires updateJarID.
			// The implicit-schema flag ends up true exactly when the procedure ID has no schema,
			// or an empty one.
			ProcedureID procID = basics.setProcedureID(name); 
			if (txtJarID != null && !txtJarID.isDisposed())
			{
				basics.getConnectionProfile();
				JarID jarID = basics.setDefaultJarID();
				txtJarID.setText(jarID.getAsSQL());
			}
			Procedure sp = basics.getNewSP();
			sp.setName(procID.getAsCatalog());
			SchemaID schemaID = procID.getSchemaID();
		
			if (sp instanceof DB2Procedure)
				if ( schemaID!=null && !schemaID.isEmpty() )
					((DB2Procedure)sp).setImplicitSchema(false);
				else ((DB2Procedure)sp).setImplicitSchema(true);
		}
	}

	// ************************************************************
	// Returns the specific name as SQL, or an empty string.
	// ************************************************************
	public String getSpecificName() {
		String s = "";
		SpecificID specID = getSpecificID();
		if (specID != null)
			s = specID.getAsSQL();
		return s;
	}

	/**
	 * Returns the stored SpecificID detail, which updateSpecificName creates. It is null until
	 * then, or when there is no assist.
	 */
	public SpecificID getSpecificID() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		if (basics!= null){
			SpecificID specID = (SpecificID) basics.getDetail("sSpecificName" );
			return specID;
		}
		return null;
	}
	

	/**
	 * Reads the schema from the stored procedure ID, not from the current schema field. The result
	 * is empty when the ID or its schema is absent.
	 */
	public String getSchemaName() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		String s = "";
		if (wizard.getAssist()!=null){
			ProcedureID procID = (ProcedureID)wizard.getAssist().getDetail( "sSPName");
			if (procID != null){
				SchemaID schemaID = procID.getSchemaID();
				if ( schemaID != null)
					s = schemaID.getAsSQL();
			}
		}			
		return s;
	}
	

	// ************************************************************
	// This allows for the possibility that the user did not generate earlier
	// (e.g. in the Input parms page) an updated name for routine.specific.
	// ************************************************************
	protected void updateSpecificName() {
		// Do nothing if the control hasn't been initialized.
		if (txtSpecific == null || txtSpecific.isDisposed() )
			return;
		
		// Uses the same create-once-then-update pattern as setCurrentSchemaName, so the stored
		// SpecificID object keeps its identity across edits.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		
		if (basics!= null){
			SpecificID specID = (SpecificID)basics.getDetail("sSpecificName" );
			if ( specID == null) {
				specID = new SpecificID(txtSpecific.getText().trim(), 0, basics.getDbConnection());
				basics.putDetail( "sSpecificName",  specID);
			}
			else
				specID.setFromSQL(txtSpecific.getText().trim());
		}		
	}

	// ************************************************************
	// ************************************************************
	protected void updateJarID() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		
				
		// Reads txtJarID without a null check, so the jar field must exist whenever this is
		// called.
		String newJarID = txtJarID.getText().trim();
		
		if (basics!= null){
			basics.setJarID(newJarID);       
			// updateNewJar runs after setJarID so that it builds the jar model from the new ID.
			updateNewJar(basics);	
		}		
	}

	// ************************************************************
	// ************************************************************
	protected void updateCollid() {
		// Writes the untrimmed text into both the options object and the sCollId detail;
		// updateOptions later stores an empty string instead when the text is blank. bldOptions390
		// must be set.
		bldOptions390.setColid(txtCollID.getText());
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();		
		if (wizard.getAssist()!= null)
			wizard.getAssist().putDetail("sCollId", txtCollID.getText());
	}

	// ************************************************************
	// Adds the Enable Debug checkbox where the server supports it,
	// then calls the updateBuildCheckboxes() method.
	// ************************************************************
	private void setBuild() {

		// Enable Debug is added for any UNO server, for z/OS non-Java passing isAtLeast(8,-1,5),
		// for any z/OS language passing isAtLeast(9,-1,5), and for AS400 passing isAtLeast(5,4).
		// Because && binds tighter than ||, the last test pairs AS400 with its version.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		if (basics != null) {
			DB2Version version = basics.getDB2Version();
			if ( (basics.isUNO() ||
					(basics.is390() && version.isAtLeast(8,-1,5) && basics.isJava() == false) ||
					(basics.is390() && version.isAtLeast(9,-1,5)) ||  basics.isAS400() &&  version.isAtLeast(5,4)))	{
				if (btnEnableDebug == null || btnEnableDebug.isDisposed() ) {
					gdBEnableDebug  = new GridData();
					gdBEnableDebug.horizontalSpan = 3;
					// Parented to the page composite through getControl() and created after the
					// schema row, so it appears below that row.
					btnEnableDebug = new Button((Composite)getControl(), SWT.CHECK);
					btnEnableDebug.setText( RoutinesMessages.STARTPAGE_BUILD_LBL_ENABLE_DEBUG);
					btnEnableDebug.setLayoutData(gdBEnableDebug);
					btnEnableDebug.setSelection(false);
					btnEnableDebug.addSelectionListener(this);
				}
			}
		}

		updateBuildCheckboxes();

		control.layout( true);
	}

	// ************************************************************
	// This method causes the schema name to be enabled only if the Build
	// option has been checked. It also marks any other check boxes relative
	// to whether or not the user wanted to Enable Debug.
	// ************************************************************
	private void updateBuildCheckboxes() {

		// With Build unchecked the schema row is disabled; with it checked the row is enabled and
		// the bDebug detail is copied into Enable Debug. That detail is unboxed, so it must hold a
		// Boolean whenever Build is checked.
		if (btnBuild.getSelection() == false) {
			if ( lblSchemaName != null && !lblSchemaName.isDisposed() )
				lblSchemaName.setEnabled(false);
			if ( txtSchemaName != null && !txtSchemaName.isDisposed() )
				txtSchemaName.setEnabled(false);
		} else {
			if ( lblSchemaName != null && !lblSchemaName.isDisposed() )
				lblSchemaName.setEnabled(true);
			if ( txtSchemaName != null && !txtSchemaName.isDisposed() )
				txtSchemaName.setEnabled(true);
			ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
			boolean debug = (Boolean)wizard.getAssist().getDetail( "bDebug" );
			if (btnEnableDebug != null && !btnEnableDebug.isDisposed()  )
				btnEnableDebug.setSelection(debug);					
		}
	}

	// ************************************************************
	// ************************************************************
	public Control getControl() {
		// Returns the composite made in createControl, or null before createControl has run.
		return control;
	}

	// ************************************************************
	// The setVisible() method is for the start of the page.
	// The getNextPage() method is called when the user presses the Next
	// button. We want to do the validatePage() processing whenever the
	// page is being made visible, so coders can be alerted early on to any
	// anomalies.
	// ************************************************************
	public void setVisible(boolean visible) {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		if (visible) {
		  
			IConnectionProfile profile = basics.getConnectionProfile();
			if ( showOptionsPage() == false )
				return;

			// The widgets are rebuilt only after initializeCreateOptions has reloaded state;
			// otherwise the existing ones are reused.
			if (bInitializeControls)
				initializeControls();

			// Get the jar ID filled in. In the case of MJS routines, there is
			// a separate Jar path wizard page. Otherwise, all Jar info is in
			// this Options page.
			if (txtJarID != null && !txtJarID.isDisposed())
			{
				// Populate the jar ID into the field.
				String jarIDFromAssist = basics.getJarID().getAsSQL();
				// An empty assist jar ID leaves the field unchanged. A different one replaces the
				// text, which fires updateJarID and rebuilds the jar model.
				if (jarIDFromAssist.length() > 0) {
					String originalJarID = txtJarID.getText();
					if ( originalJarID.equals(jarIDFromAssist) == false)
						txtJarID.setText(jarIDFromAssist);
				}
			}

			// This setText fires updateCollid, which writes the detail's value back into
			// bldOptions390.
			if (txtCollID != null && !txtCollID.isDisposed()){
				txtCollID.setText((String)basics.getDetail("sCollId"));
			}


			// Without a live connection, the Build, Enable Debug and collection Browse controls
			// are disabled.
			if (ConnectionProfileUtility.isConnected(profile)==false) {
				btnBuild.setEnabled(false);
				if ( btnEnableDebug != null && !btnEnableDebug.isDisposed() )
					btnEnableDebug.setEnabled(false);
				if (btnBrowse != null && !btnBrowse.isDisposed())
					btnBrowse.setEnabled(false);
			}

		} 
		else {  // (if visible==false)
			// Leaving the page stores every live field into the assist.
			if ( showOptionsPage() )
				updateOptions();
		}

		// Completeness is recomputed both when the page is shown and when it is hidden.
		if (showOptionsPage())
			setPageComplete(validatePage());  // This will enable or disable the Finish button.

		super.setVisible(visible);
	}  //  end method setVisible()
	// ************************************************************

	// ************************************************************
	// ************************************************************
	public void updateOptions() {
		// Copies each live field into the assist. The jar text goes in untrimmed, unlike in
		// updateJarID, and a blank collection ID is stored as an empty string.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();

		if ( txtJarID != null && !txtJarID.isDisposed() )
			basics.setJarID(txtJarID.getText());  

		if (txtCollID != null && !txtCollID.isDisposed() && txtCollID.getText().trim().length()>0 )  {
			basics.putDetail("sCollId", txtCollID.getText());
		}
		else
			basics.putDetail("sCollId", "");

		if ( txtSchemaName != null && !txtSchemaName.isDisposed()  )
			setCurrentSchemaName ( txtSchemaName.getText() );

		if ( txtSpecific != null && !txtSpecific.isDisposed() )
			updateSpecificName();
	}

	// ************************************************************
	// ************************************************************
	protected boolean showOptionsPage() {
		// Always true in this class. The method is protected, so a subclass may override it to
		// skip the setup and validation steps in setVisible.
		boolean bShowOptionsPage = true;
		return bShowOptionsPage;
	}

	// ************************************************************
	// ************************************************************
	public boolean isImplicit() {
		// True only when the new procedure is a DB2Procedure whose implicit-schema flag is set, as
		// setName does.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		Procedure sp = basics.getNewSP();
		if (sp instanceof DB2Procedure)
			return ((DB2Procedure)sp).isImplicitSchema();
		else return false;
	}

	// ************************************************************
	// ************************************************************
	public boolean isCurrent() {
		return isCurrentPage();
	}

	// ************************************************************
	// Shows the diagnosis of an invalid field when the page is not complete.
	// ************************************************************
	public boolean validatePage() {

		// A complete page returns at once without touching the error message. Otherwise the jar
		// diagnosis is shown first. An invalid specific name replaces it; if the specific name is
		// valid or absent, an invalid schema replaces it instead.
		if ( isPageComplete() )
			return true;

		// If any of the controls don't have a good value, show the
		// diagnosis Error Message.

		if (txtJarID != null && !txtJarID.isValueValid() )
			showDiagnosis( txtJarID.getDiagnosis() );
		if (txtSpecific != null && !txtSpecific.isValueValid() )
			showDiagnosis( txtSpecific.getDiagnosis() );
		else if (txtSchemaName != null && !txtSchemaName.isValueValid() )
			showDiagnosis( txtSchemaName.getDiagnosis() );

		return false;
	}

	// ************************************************************
	// ************************************************************
	public boolean isPageComplete() {

		// For example, any nonzero diagnoserFlags keeps the current page incomplete, but once
		// another page is current this returns true regardless.
		if (isCurrent() == false)  // This check is made so there isn't a dependency between this boolean and the page number.
			return true;

		if (diagnoserFlags==0) {
			return true;
		}
		return false;
	}


	// ************************************************************
	// ************************************************************
	public Object getAdvOption(String key) {
		// Returns null for a key never put, so callers that unbox must ask only for keys set on
		// their platform's path.
		return advOptions.get(key);
	}

	// ************************************************************
	// ************************************************************
	public void putAdvOption(String key, Object value) {
		advOptions.put(key, value);
	}

	// ************************************************************
	// ************************************************************
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	// ************************************************************
	// ************************************************************
	public void widgetSelected(SelectionEvent e) {

		// One handler serves every button. The first if-chain runs a dialog action by source, and
		// a second, independent chain records the Build and Enable Debug states.
		Object source = e.getSource();
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		IConnectionProfile profile = basics.getConnectionProfile();

		if (source.equals( btnBrowseJars ) )
		{
			BrowseJarNamesDialog dlgBrowseJarNames = new BrowseJarNamesDialog(getShell());
			IProject project = wizard.getProject();
			// The candidates are names from the project's routines, every jar in the project's jar
			// folder as schema.name (or just name when it has no schema), and the current text.
			// The TreeSet keeps them sorted and drops duplicates.
			TreeSet jarNamesInProject = RoutineProjectHelper.getSPContainingJarNamesInProject(project);
			// Add other jar names in the jar folder
			List jarNodes = ProjectHelper.getFolder(project, JarFolder.class).getChildren();
			Iterator it = jarNodes.iterator();
			while (it.hasNext()) {
				IJar jarNode = (IJar) it.next();
				DB2Jar jar = jarNode.getJar();
				StringBuffer sb = new StringBuffer();
				if (jar.getSchema() != null)
					sb.append(jar.getSchema().getName()).append('.');
				sb.append(jar.getName());
				jarNamesInProject.add(sb.toString());
			}
			jarNamesInProject.add(txtJarID.getText());
			
			dlgBrowseJarNames.display(txtJarID.getText(), jarNamesInProject, profile);
			dlgBrowseJarNames.open();
			// A cancelled dialog or null result leaves the field alone. Otherwise setText already
			// fires updateJarID, and setJarID stores the untrimmed text once more.
			if (dlgBrowseJarNames.isCancelled() == false && (dlgBrowseJarNames.getResult() != null))
			{
				txtJarID.setText(dlgBrowseJarNames.getResult());
				basics.setJarID(txtJarID.getText());
			}
		}
		
		else if (source.equals( btnAdvanced ) )
		{
			// The dialog is built once and reused, and it receives the advOptions table itself. On
			// reuse only its package, static and debug state are refreshed; the current collection
			// ID is put into the table first in both cases.
			if (dOpts390 == null) {
				advOptions.put( "ADVOPTS_COLLECTIONID", getCollid());
				dOpts390 = new SpDialogOptions390( getControl(), advOptions, profile, (String)basics.getDetail("sLanguage"), basics.isStatic(), basics.isNativeSQL() );
			} else { 
				advOptions.put( "ADVOPTS_COLLECTIONID", getCollid());
				dOpts390.setPackage( getCollid() );
				dOpts390.setStatic(  basics.isStatic() );
				dOpts390.setForDebug( basics.isBuildForDebug() ); 
			}			
			
			// Return code 0 with an Enable Debug checkbox present lets the table's debug entry
			// drive the checkbox, the options rewrite and the bDebug detail. A non-Boolean entry
			// changes nothing.
			int advo = dOpts390.open();
			if ( advo == 0 && btnEnableDebug != null && !btnEnableDebug.isDisposed()  ) {
				Object debug = advOptions.get("ADVOPTS_DEBUG");
				if (debug instanceof Boolean) {
					boolean d = ((Boolean)debug).booleanValue();
					btnEnableDebug.setSelection(d);
					
					if(wizard.getAssist().isJava())
						buildCompileOpts();
					else buildTestOpts();
					
					basics.putDetail("bDebug", debug);
				}
			}
		}

		else if (source.equals( btnBrowse ) )
		{
			// The collection browser needs a live connection, and nothing happens if reconnecting
			// fails. The current value is passed in as the initial entry, and an accepted result
			// replaces the text, firing updateCollid.
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
				ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);		
				DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(this.getShell(),
						conInfo);
				
				Vector v = new Vector();
				v.addElement(txtCollID.getText());
				dCollID.display(v);
				dCollID.open();
				if (dCollID.isCancelled() == false && dCollID.getResult() != null)
					txtCollID.setText(dCollID.getResult());     //No smarts here. Just change the value.
			}
		}

		// A Build toggle stores bBuild and re-runs the enable logic for the schema row and Enable
		// Debug.
		if (source.equals( btnBuild ) ) {
			if (wizard.getAssist() != null ) {
				wizard.getAssist().putDetail( "bBuild", new Boolean(btnBuild.getSelection()));
				updateBuildCheckboxes();	
			}
		} else if (source.equals( btnEnableDebug) && wizard.getAssist() != null) {
			// Enable Debug stores bDebug. Only on z/OS version 9 and later is the table's debug
			// entry updated and the compile or test options rewritten to match.
			wizard.getAssist().putDetail( "bDebug", new Boolean(btnEnableDebug.getSelection()));
			DB2Version version = basics.getDB2Version();
			if (version.isDB390()&& version.isAtLeast(9))
			{
				advOptions.put( "ADVOPTS_DEBUG", wizard.getAssist().getDetail("bDebug") );
				if ( wizard.getAssist().isJava() )
					buildCompileOpts();
				else buildTestOpts();
			}
		} 
	}

	// ************************************************************
	// Switches the TEST/NOTEST items of the run time and compile
	// options to match the debug setting.
	// ************************************************************
	protected void buildTestOpts() {
		String compileOptions;
		String runOptions;
		String [] runOptionsValues;
		String [] compileOptionsValues;
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();

		// Debug mode reads and rewrites the test sets (RUNTIMETEST, COMPILETEST); otherwise the
		// normal sets (RUNTIME, COMPENVJ). From each getOptionParts result, element 0 is kept as a
		// prefix and element 1 is split into items to search. The new value is the prefix, a comma
		// and one TEST or NOTEST item; all other items from element 1 are dropped. bDebug must
		// hold a Boolean.
		boolean isForDebug = (Boolean)wizard.getAssist().getDetail("bDebug");
		if (isForDebug) {
			runOptions = (String)advOptions.get("ADVOPTS_RUNTIMETEST");
			compileOptions = (String)advOptions.get("ADVOPTS_COMPILETEST");
		}
		else {
			runOptions = (String)advOptions.get("ADVOPTS_RUNTIME");
			compileOptions = (String)advOptions.get("ADVOPTS_COMPENVJ");
		}

		runOptionsValues = com.ibm.datatools.routines.core.util.Utility.getOptionParts(runOptions);
		compileOptionsValues = com.ibm.datatools.routines.core.util.Utility.getOptionParts(compileOptions);		
		
		if (isForDebug) {
			if(runOptions != null){
				String runOptionsTest = runOptionsValues[1];
				ArrayList testItems = com.ibm.datatools.routines.core.util.Utility.getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;			
				// The search runs from the last item backwards, so the last TEST item wins. An
				// item matches when it starts with TEST, which NOTEST items do not. For example,
				// items TEST(A), NOTEST(B), TEST(C) yield TEST(C).
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("TEST") == 0) {   // Make sure that NOTEST is not used.		
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ testItem;
						else runOptions = testItem;					
						foundTestItem = true;
						break;
					}
				}
					
				// With no TEST item, a trailing NOTEST item becomes TEST by replacing its first
				// NOTEST. For example, prefix P with the single item NOTEST(ALL,*,*,*) gives
				// P,TEST(ALL,*,*,*). A NOTEST item that is not last is ignored, and the default is
				// used instead.
				if (foundTestItem == false){  // no TEST item found
					String lastNOTESTItem = testItems.isEmpty() ? null : (String)testItems.get(testItems.size()-1);
					if(lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0 ){ // the last item is a NOTEST flag
						//substitute the flag value to TEST
						lastNOTESTItem = lastNOTESTItem.replaceFirst("NOTEST", "TEST");
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ lastNOTESTItem;
						else runOptions = lastNOTESTItem;					
					}
					else { // no TEST or NOTEST flag: use the defaults
						// The default run time TEST item embeds this machine's address from
						// Utility.getIPAddress.
						String ipAddr = com.ibm.datatools.routines.core.util.Utility.getIPAddress();
						String defaultTest = "TEST(ALL,*,,VADTCPIP&"+ ipAddr +":*)";
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ defaultTest;
						else runOptions = defaultTest;		
					}
				}			
				// Only the test set is rewritten in debug mode; the normal set is left for when
				// debug is turned off.
				advOptions.put( "ADVOPTS_RUNTIMETEST", runOptions );
			}
		
			// Compile options get the same search and substitution as the run time options, with a
			// different default item.
			if (compileOptions != null) {
				String compileOptionsTest = compileOptionsValues[1]; 
				ArrayList testItems = com.ibm.datatools.routines.core.util.Utility.getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;			
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("TEST") == 0) {   // Make sure that NOTEST is not used.		
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ testItem;
						else compileOptions = testItem;					
						foundTestItem = true;
						break;
					}
				}
			
				if (foundTestItem == false){  // no TEST item found
					String lastNOTESTItem = testItems.isEmpty() ? null : (String)testItems.get(testItems.size()-1);
					if(lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0 ){ // the last item is a NOTEST flag
						//substitute the flag value to TEST
						lastNOTESTItem = lastNOTESTItem.replaceFirst("NOTEST", "TEST");
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ lastNOTESTItem;
						else compileOptions = lastNOTESTItem;					
					}
					else { // no TEST or NOTEST flag: use the defaults
						String defaultTest = "TEST(block,noline,nopath)";
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ defaultTest;
						else compileOptions = defaultTest;		
					}
				}

				advOptions.put("ADVOPTS_COMPILETEST", compileOptions);
			}
		}
		else {
			// This mirrors the debug case. The last NOTEST item wins, and a trailing TEST item
			// becomes NOTEST, so TEST(X) gives NOTEST(X). Otherwise the NOTEST default is appended
			// to the prefix, and an empty or null prefix gives the item alone.
			if(runOptions != null){
				String runOptionsTest = runOptionsValues[1];
				ArrayList testItems = com.ibm.datatools.routines.core.util.Utility.getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;			
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("NOTEST") == 0) {
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ testItem;
						else runOptions = testItem;					
						foundTestItem = true;
						break;
					}
				}
					
				if (foundTestItem == false){  // no NOTEST item found
					String lastTESTItem = testItems.isEmpty() ? null : (String)testItems.get(testItems.size()-1);
					if(lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0 ){ // the last item is a TEST flag
						//substitute the flag value to NOTEST
						lastTESTItem = lastTESTItem.replaceFirst("TEST", "NOTEST");
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ lastTESTItem;
						else runOptions = lastTESTItem;					
					}
					else { // no TEST or NOTEST flag: use the defaults
						String defaultNoTest = "NOTEST(NONE,*,*,*)";
						if (runOptionsValues[0] != null && (runOptionsValues[0].equals("") == false ))
							runOptions = runOptionsValues[0] + ","+ defaultNoTest;
						else runOptions = defaultNoTest;		
					}
				}			
				advOptions.put( "ADVOPTS_RUNTIME", runOptions );
			}
		
			// The result goes to COMPENVJ, the same key that a z/OS SQL routine's normal compile
			// options were loaded into.
			if (compileOptions != null) {
				String compileOptionsTest = compileOptionsValues[1]; 
				ArrayList testItems = com.ibm.datatools.routines.core.util.Utility.getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;			
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("NOTEST") == 0) {
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ testItem;
						else compileOptions = testItem;					
						foundTestItem = true;
						break;
					}
				}
			
				if (foundTestItem == false){  // no NOTEST item found
					String lastTESTItem = testItems.isEmpty() ? null : (String)testItems.get(testItems.size()-1);
					if(lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0 ){ // the last item is a TEST flag
						//substitute the flag value to NOTEST
						lastTESTItem = lastTESTItem.replaceFirst("TEST", "NOTEST");
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ lastTESTItem;
						else compileOptions = lastTESTItem;					
					}
					else { // no TEST or NOTEST flag: use the defaults
						String defaultNoTest = "NOTEST(block,noline,nopath)";
						if (compileOptionsValues[0] != null && (compileOptionsValues[0].equals("") == false ))
							compileOptions = compileOptionsValues[0] + ","+ defaultNoTest;
						else compileOptions = defaultNoTest;		
					}
				}

				advOptions.put("ADVOPTS_COMPENVJ", compileOptions);
			}
		}
	}
	/////////////////////////////////////////////
	
	protected void buildCompileOpts() {
		String compileOpt = null;
		String compileKey = "ADVOPTS_COMPILETEST";
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		// Java on z/OS version 9 and later uses the Java compile options; other cases use the
		// test compile options. In both cases "-g" is set or cleared to match Enable Debug, and
		// the result goes back under the same key.
		if (wizard.getAssist().is390() && wizard.getAssist().isJava() && com.ibm.datatools.routines.core.util.Utility.isDBZOSV9AndAbove(wizard.getAssist().getDbConnection()))
			compileKey = "ADVOPTS_COMPENVJU";
		compileOpt = (String)advOptions.get(compileKey);
		// The debug state comes from the Enable Debug checkbox, not the bDebug detail, so the
		// checkbox must already show the new state when this runs.
		compileOpt = com.ibm.datatools.routines.core.util.Utility.updateFlag(compileOpt,"-g",this.isBuildForDebug());
		advOptions.put(compileKey,compileOpt);	
	}
	

	// ************************************************************
	// ************************************************************
	public void setJarID(String jarId) {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();

		
		// Falls back to the profile of the new procedure's project when the assist has none.
		IConnectionProfile profile = basics.getConnectionProfile();
		if (profile == null) {
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(basics.getNewSP()));
		}
		ProcedureID procID =  (ProcedureID)basics.getDetail( "sSPName" );
		// With null, the default is SQL followed by the file-equivalent form of the procedure's
		// catalog name, so a stored sSPName is required. A given ID is only converted to its
		// file-equivalent form. Either way, the result is put into SQL format for the profile's
		// database and stored in the assist.
		if (jarId == null) {			
			jarId = "SQL" + com.ibm.datatools.routines.core.util.Utility.fileEquivalent(procID.getAsCatalog(), profile);
		} else {
			jarId = com.ibm.datatools.routines.core.util.Utility.fileEquivalent(jarId, profile);
		}
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition( profile);
		basics.setJarID(SQLIdentifier.toSQLFormat( jarId, dbdef ) );	
	}

	// ************************************************************
	// Encapsulates the processing of jar name from the Options.
	// ************************************************************
	public JarID getJarID() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		
		JarID jarID = null;
		
		// As a side effect, the trimmed field text replaces the assist's jar ID. The stored ID is
		// returned unchanged only when the field is absent or disposed.
		if ( txtJarID != null && !txtJarID.isDisposed() && txtJarID.getText() != null)
			jarID = basics.setJarID( txtJarID.getText().trim() );
		else jarID = basics.getJarID();
		return jarID;
	}
	
	// ************************************************************
	// Does common work of updating the new jar objects that
	// pertain to a changed Jar name.
	// ************************************************************
	public void updateNewJar(SpCreateWizardAssist basics)
	{
		// Builds a search jar from the catalog forms of the jar name and the optional schema, so
		// the project lookup compares catalog names.
		JarID jarID = basics.getJarID();
        SchemaID schemaID = jarID.getSchemaID();
        DB2Jar searchJar = ModelFactory.getInstance().createDB2Jar();
		searchJar.setName(jarID.getAsCatalog());
		if (schemaID != null) {
			DB2Schema schema = ModelFactory
			.getInstance().createSchema(schemaID.getAsCatalog());
			searchJar.setSchema(schema);
		}
		DB2Jar newJar = searchJar;
		// Find the matching Jar in the project. If there is none,
		// this one will be null. Use this to populate the new Jar
		// that will be part of this new routine.
		DB2Jar jarInProject = (DB2Jar) RoutineProjectHelper.findJar(basics
				.getSpCreateWizard().getProject(), searchJar)[1];
        // if there is a matching Jar in the project, then copy its attributes to our new Jar.
		if (jarInProject != null)
			newJar = ModelUtil.getCopy(jarInProject, newJar);
		// The jar is stored in the assist whether or not a project match was found; with no match,
		// the bare search jar becomes the new jar. Finally the new procedure's Java options point
		// at it, which requires the new procedure to be a DB2Procedure with Java options.
		basics.setNewJar(newJar);
		// For MJS routines, we need also to put the jar data into the jar list panel.	
		SpCreateWizard wizard = (SpCreateWizard)getWizard();
		SpCreatePageJavaPath javaPathPage = wizard.getJavaPathPage();
		if (javaPathPage != null)
		{
			if (Utility.isMJSSupported(basics.getConnectionProfile()))
				javaPathPage.copyMultipleJarDataToPanel(newJar);
		}
		((DB2Procedure)basics.getNewSP()).getJavaOptions().setJar(newJar);
	}
	
	// ************************************************************
	// ************************************************************
	public void setPackage(String packname){
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		// Stored as the sPackage detail; getPackage returns null instead for non-Java routines.
		basics.putDetail("sPackage", packname);
	}
	
	// ************************************************************
	// ************************************************************
	public String getPackage(){
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		if (basics.isJava())
			return (String)basics.getDetail("sPackage");
		else return null;
	}
	
	// ************************************************************
	// ************************************************************
	public String getCollid(){
		// Returns the trimmed collection ID text, or an empty string when the field is absent,
		// disposed or blank.
		String collid = "";
        if (txtCollID != null && !txtCollID.isDisposed() ) {
            collid = txtCollID.getText().trim();
        }
        if (collid.equals(""))
		    collid = "";
		return collid;
	}

	// ************************************************************
	// ************************************************************
	public boolean isBuildForDebug() {
		// False whenever the checkbox was not created for this server or has been disposed.
		if ( btnEnableDebug != null && !btnEnableDebug.isDisposed() )
			if (btnEnableDebug.getSelection()) return true;
		return false;
	}

	// ************************************************************
	// ************************************************************
	public boolean isVerboseBuild() {
		// Unboxes the entry, so ADVOPTS_VERBOSE must be present. In this class only the z/OS path
		// of initializeCreateOptions or a putAdvOption call puts it.
		return ((Boolean)getAdvOption("ADVOPTS_VERBOSE")).booleanValue();
	}

	// ************************************************************
	// ************************************************************
	public boolean isDSNTJSPP() {
		// Unboxes the entry. In this class ADVOPTS_DSNTJSPP is put only for Java routines on z/OS
		// in initializeCreateOptions, or through putAdvOption.
		return ((Boolean)getAdvOption("ADVOPTS_DSNTJSPP")).booleanValue();
	}

	public boolean isModelResultSets() {
		return false;
	}

	// ************************************************************
	// Create a name with format "PKG" + currenttime.
	// ************************************************************
	private void setJavaPackage() {
		// An existing package name is kept, so repeated calls never replace it. Otherwise the name
		// is PKG followed by the constructor's currenttime.
		String javaPackage = getPackage();
		if (javaPackage != null && javaPackage.length()>0 ) {
			return;
		}
		StringBuffer sname = new StringBuffer();
		sname.append("PKG");
		sname.append(currenttime);
		setPackage(sname.toString());
	}

	// **************************************************************
	// Stores the options when leaving this page.
	// **************************************************************
	public IWizardPage getNextPage() {
		// The next page is computed first; this page's fields are then stored, but only while this
		// page is current.
		IWizardPage nextPage = super.getNextPage();
		if (isCurrent()) {
			updateOptions();
		}
		return nextPage;
	}

	// ************************************************************
	// Supporting Smart Controls
	// ************************************************************
	public void diagnosisChanged(DiagnosisEvent event) {

		// The event's context is the Integer index given when the listener was added, and that
		// field's flag is set when invalid and cleared when valid. When all flags are clear the
		// page is complete and the error message is removed. Otherwise the page is incomplete and
		// shows the event's diagnosis, or, when the event has none, the message that validatePage
		// chooses.
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		int index = ((Integer)context).intValue();
        
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags,index,!valid);
	
    	if (diagnoserFlags==0) {    		
    		setPageComplete(true);
			setErrorMessage(null);
    	}
		else {	    	
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			if (diag!=null) {			
				showDiagnosis(diag);
			}
			else validatePage();
		}
	}

	protected void showDiagnosis(Diagnosis diag) {
		// A null diagnosis leaves the current error message unchanged.
		if (diag!=null)
        setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
    }
	
	public boolean jarNameChanged()
	{
		// Returns true and sets userDefinedJarFlag to 1 only when a procedure ID is stored, it is
		// not equal to the last jar text, and the jar field has gained focus at least once.
		// Otherwise the flag is reset to 0.
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist basics = wizard.getAssist();
		ProcedureID procID = (ProcedureID)basics.getDetail("sSPName");
		if(procID != null && procID.equals(userDefinedJarName)== false && txtJarIDFocusFlag == 1)//To check if user defined a new JAR name
		{
			this.userDefinedJarFlag = 1 ;
			return true;		
		}
		else this.userDefinedJarFlag = 0;
		return false;
	}
}
