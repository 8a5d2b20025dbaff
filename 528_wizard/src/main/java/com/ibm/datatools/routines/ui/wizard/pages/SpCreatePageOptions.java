/*
 * Runs the options page of a stored-procedure creation wizard, keeping the user's choices in the
 * wizard's shared SpCreateWizardAssist details and in a local table of advanced build options.
 * initializeCreateOptions reads the procedure's first extended-options object into that table and
 * the assist, and marks the widgets for rebuild. initializeControls then disposes and recreates
 * the widgets that fit the connection and routine kind, and setVisible calls it when that mark is
 * set. Text fields write to the assist as they change, and updateOptions copies them again when
 * the page is hidden or left. Each validating field reports through diagnosisChanged, which keeps
 * one flag per field and drives page completion and the error message, while the enable-debug
 * checkbox rewrites the stored compile or runtime options to carry or drop their debug settings.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.validators.JavaIdentifierValidator;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.ui.dialogs.SpDialogOptions390;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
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
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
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
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * The page is its own SelectionListener for every button it creates and the DiagnosisListener for
 * each SmartText, so widgetSelected and diagnosisChanged tell the sources apart by event source or
 * diagnosis context instead of using separate listener objects.
 */
public class SpCreatePageOptions extends SpCreatePage implements DiagnosisListener, SelectionListener {
	
	/**
	 * Root composite with a three-column grid: a label takes one column and its field spans the
	 * other two, while checkboxes and the separator span all three. getControl returns this same
	 * object, so the (Composite)getControl() parents used below are this composite too.
	 */
	protected  Composite control;
	
	protected	GridData 	gdLJarID;
	protected	GridData 	gdtxtJarID;
	protected	GridData 	gdLCollID;
	protected	GridData 	gdtxtCollID;
	protected	GridData 	gdbtnBrowse;
	
	protected 	Button 		btnBrowseJars;
	protected	GridData 	gdBtnBrowseJars;
	
	protected   Label       lblSchemaName;        
	protected   Label       lblSpecific;      
	protected   SmartText   txtSchemaName;       
	protected   SmartText   txtSpecific;   
	
	protected 	GridData 	gdlblBuild;
	protected 	GridData 	gdBBuild;
    protected   GridData    gdBEnableDebug;		
    protected   GridData    gdBDadx;
  	protected 	GridData 	gdlblSpacer;
    protected   Button      btnBuild;
    protected   Button      btnEnableDebug;
    protected   Button      btnDadx;
    protected   Label lblBuild;
     
    protected   Label lblSpacer;
    protected   Label lblSpacer2;
    
    protected   GridData    gdSpacer;
    protected   GridData    gdBTest;
    protected   GridData    gdbtnAdvanced;
    
	protected 	Label		lJarID;
	protected 	Label		lCollID;
	protected 	Label		lSpacer;
	
	protected 	Text		txtCollID;

	protected 	SmartText		txtJarID;

	protected 	Button		btnBrowse;
	protected 	Button		btnAdvanced;

    /**
     * Advanced build options keyed by ADVOPTS_ strings. The same table object is handed to
     * SpDialogOptions390, so edits made in that dialog and by buildTestOpts or buildCompileOpts
     * are seen on both sides without copying.
     */
    protected	Hashtable advOptions;

	protected	Hashtable	options;
	protected	SpDialogOptions390	dOpts390;

	/**
	 * First entry of the procedure's extended options; on z/OS the same object is also held, cast,
	 * in bldOptions390, which initializeControls reads and updateCollid writes.
	 */
	protected   DB2ExtendedOptions 	bldOptions;
	protected	ZSeriesRoutineExtOptions	bldOptions390;

	protected	String 		sCurrentSchemaName = null;
	/**
	 * Set by setName: false when the name given there carried a schema part, true otherwise; read
	 * back through isImplicit.
	 */
	protected	boolean		isImplicitSchema = true;

	/**
	 * Thirteen-character timestamp fixed at construction, used as the suffix of generated jar IDs
	 * in setJarID and package names in setJavaPackage, so both share one suffix per page.
	 */
	protected String currenttime;


    protected FileDialog     sqljFileDialog;
    
    public static String DETAIL_DADX = "bDadx";
    protected JavaIdentifierValidator jivJavaPkg;
    protected JavaIdentifierValidator jivJARID;
    
    /**
     * Next diagnosis context ID. Each SmartText created takes the current value and increments it,
     * and nothing resets it, so IDs keep growing across rebuilds.
     */
    protected int context = 0;
    /**
     * One flag per SmartText context, set while that field's value is invalid; zero means every
     * tracked field is valid, which is what isPageComplete tests.
     */
    protected int diagnoserFlags = 0;
    /**
     * True from initializeCreateOptions until initializeControls finishes; setVisible rebuilds the
     * widgets when it finds it still set.
     */
    private boolean bInitializeControls;
    
	public SpCreatePageOptions(String pageName) {
		
		super(pageName);
  		Date now = new Date();
		// The pattern's year field comes first, so dropping the first character of the formatted
		// date removes the leading year digit.
		SimpleDateFormat sdate = new SimpleDateFormat ("yyMMddhhmmssSS");
		String date = sdate.format(now);
		currenttime = date.substring(1, date.length());


		advOptions = new Hashtable(29);
		
		options	=	new Hashtable(10);
		
		setTitle(RoutinesMessages.SP_CREATE_SP_OPTIONS);
		setDescription(RoutinesMessages.SP_CREATE_OPTIONS_EXPL);
	}
	
	/**
	 * Loads the procedure's build options into the assist details and advOptions, and marks the
	 * controls for rebuild before anything else. Non-z/OS connections stop after the debug,
	 * compile, link and precompile entries; z/OS continues with runtime, WLM, bind, prelink,
	 * residency, security, builder and owner entries. The wizard's connection is used, with
	 * DatabaseResolver as fallback when the assist has none.
	 */
	public void initializeCreateOptions(DB2Procedure procedure){
		
		ISpCreateWizard wiz =(ISpCreateWizard)this.getWizard();
		SpCreateWizardAssist assist = wiz.getAssist();

		bInitializeControls = true;
		ConnectionInfo conInfo = assist.getDbConnection();
		if(conInfo == null){
			conInfo = DatabaseResolver.determineConnectionInfo(procedure);
		}
		
		List optList = procedure.getExtendedOptions();
		// Only the first extended-options entry is used. With a null or empty list an earlier
		// bldOptions stays in place, and the method returns early only when none has ever been
		// set.
		if( optList!= null && optList.size() > 0){
			bldOptions = (DB2ExtendedOptions)optList.iterator().next();
		}
		if(bldOptions == null){
			return;
		}
		
		if(assist.isJava()){
			setJavaPackage();
		}
		// A null collection ID is stored as an empty string so later readers such as setVisible
		// can put it straight into the text field.
		if(assist.is390()){
			bldOptions390 = (ZSeriesRoutineExtOptions)bldOptions;
			String coll = bldOptions390.getColid();
			if(coll==null){
				coll = "";
			}
			assist.putDetail("sCollId", coll);
		}
		
		// Debug defaults to off. The condition below is the same one setBuild uses to create the
		// enable-debug checkbox, so bDebug is filled from the procedure for the connections that
		// show that checkbox.
		advOptions.put("ADVOPTS_DEBUG",  Boolean.FALSE);
		if(( assist.isUNO() && !assist.isJava()) ||
			( assist.is390() && Utility.isDBZOSV9AndAbove(conInfo)) ||
			 	(assist.isAS400() && Utility.isDB400V54AndAbove(conInfo)) ||
			 	(Utility.isUNOV9AndAbove(conInfo))){
			assist.putDetail("bDebug", new Boolean(bldOptions.isForDebug()));
		    advOptions.put("ADVOPTS_DEBUG",  assist.getDetail("bDebug"));
		}

		
		String copts = bldOptions.getCompileOpts();
		if(copts==null){
			copts="";
		}
		// Compile options go to one of several keys: non-z/OS uses ADVOPTS_COMPENVJ, z/OS SQL
		// splits between the normal and test slots, and z/OS Java uses ADVOPTS_COMPENVJU, which
		// the Java preference block further down replaces.
		if(!assist.is390()){
			advOptions.put("ADVOPTS_COMPENVJ",  copts);
		} else if(assist.getDetail("sLanguage","SQL")== "SQL"){
			// The stored options fill the slot that matches the procedure's debug state and the
			// other slot gets the preference default. For example a debug procedure puts its
			// options under ADVOPTS_COMPILETEST and the non-debug default under ADVOPTS_COMPENVJ,
			// so buildTestOpts can switch between two filled slots.
			if(bldOptions.isForDebug()){
				advOptions.put("ADVOPTS_COMPILETEST",  copts);
				//if debug use default non-debug compile opts
				String dfltCopts =RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS");
				advOptions.put("ADVOPTS_COMPENVJ",dfltCopts);
			} else {
				advOptions.put("ADVOPTS_COMPENVJ",  copts);
				//if non-debug use default debug compile opts
				String dfltCopts =RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
				advOptions.put("ADVOPTS_COMPILETEST",dfltCopts);				
			}
		} else if( assist.isJava()){ //Java
  			advOptions.put("ADVOPTS_COMPENVJU",  copts);
		}
		String lopts = bldOptions.getLinkOpts();
		if(lopts==null){
			lopts="";
		}
		advOptions.put("ADVOPTS_LINK",  lopts);
		
		String popts= bldOptions.getPreCompileOpts();
		if(popts==null){
			popts="";
		}
		advOptions.put("ADVOPTS_PRECOMPILE",  popts);
		
		// Everything after this point, including ADVOPTS_BUILDER and ADVOPTS_VERBOSE, is stored
		// only for z/OS connections; isVerboseBuild casts ADVOPTS_VERBOSE and needs it present.
		if(!assist.is390()){
  			return;
		}
		//for 390
		String ropts = bldOptions390.getRunTimeOpts();
		if(ropts==null){
			ropts="";
		}
		// Same split as the compile options: a debug procedure's runtime options land in
		// ADVOPTS_RUNTIMETEST while ADVOPTS_RUNTIME takes the non-debug preference, and the
		// reverse when debug is off.
		if(bldOptions.isForDebug()){
			advOptions.put("ADVOPTS_RUNTIMETEST",  ropts);
			//if debug use default non-debug runtime opts
			String dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS");
			advOptions.put("ADVOPTS_RUNTIME",dfltOpts);
		} else {
			advOptions.put("ADVOPTS_RUNTIME",  ropts);
			//if non-debug use default debug runtime opts
			String dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
			advOptions.put("ADVOPTS_RUNTIMETEST",dfltOpts);				
		}
        String wlmE = bldOptions390.getWlm();
		if(wlmE == null) wlmE = "";
		if(assist.getDetail("sLanguage","SQL")== "SQL"){
			advOptions.put("ADVOPTS_WLMENVJ",  wlmE);
		} else if( assist.isJava()){ //Java
  			advOptions.put("ADVOPTS_WLMENVJU",  wlmE);
		}
		String bopt = bldOptions390.getBindOpts();
		if(bopt==null){
			bopt="";
		}
		if(assist.getDetail("sLanguage","SQL")== "SQL"){
			advOptions.put("ADVOPTS_BINDENVJ",  bopt);
		} else if( assist.isJava()){ //Java
  			advOptions.put("ADVOPTS_BINDENVJU",  bopt);
		}
					
		String preLinkOpt = bldOptions390.getPrelinkOpts();
		if(preLinkOpt==null){
			preLinkOpt="";
		}
		advOptions.put("ADVOPTS_ADVOPTS_PRELINK",  preLinkOpt);
		
		boolean staysRes = bldOptions390.isStayResident();
		advOptions.put("ADVOPTS_STAYRESIDENT",  new Boolean(staysRes));
        
		int extSec = bldOptions390.getExternalSecurity();
		advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(extSec));

		advOptions.put("ADVOPTS_ASUTIMELIMIT",  new Integer(0));
		String bu = bldOptions390.getBuildName();
		String schema = null;
        //# JAVA
		if(assist.is390() && assist.isJava()){
			//Get the values from Java preferences
			String dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT");
			// For z/OS Java the ADVOPTS_WLMENVJ, ADVOPTS_COMPENVJ and ADVOPTS_BINDENVJ entries
			// come from the Java preferences, not from the procedure.
			advOptions.put("ADVOPTS_WLMENVJ",dfltOpts);
			dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_COMPILE_OPTIONS");
			advOptions.put("ADVOPTS_COMPENVJ",dfltOpts);
			dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS");
			advOptions.put("ADVOPTS_BINDENVJ",dfltOpts);
		}			
		// This second block replaces the ADVOPTS_WLMENVJU, ADVOPTS_COMPENVJU and ADVOPTS_BINDENVJU
		// values stored from the procedure above, so for z/OS Java only the preference values
		// remain in those keys.
		if(assist.is390() && assist.isJava()){
			//Get the values from Java preferences
			String dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
			advOptions.put("ADVOPTS_WLMENVJU",dfltOpts);
			dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
			advOptions.put("ADVOPTS_COMPENVJU",dfltOpts);
			dfltOpts =RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
			advOptions.put("ADVOPTS_BINDENVJU",dfltOpts);
			boolean bDfltOpt =RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
			advOptions.put("ADVOPTS_DSNTJSPP",new Boolean(bDfltOpt));

			// When Utility.isDBZOSV9AndAbove holds, the jar ID is reset to the generated
			// SQL-plus-timestamp value and updateNewJar rebuilds the jar model from it, replacing
			// any jar ID already in the assist.
			if( Utility.isDBZOSV9AndAbove(conInfo)){
				//reset Jar name and/or new jar:
				setJarID(null);
				updateNewJar(assist);
			}
		}			
 			
		// The builder becomes schema.name when a build schema is set, e.g. schema S1 and build
		// name B1 give S1.B1. Otherwise Java routines take schema and name from the preferences,
		// and other routines keep the bare build name, or an empty string if that is null.
		schema = bldOptions390.getBuildSchema();
		if(schema != null && schema.length() > 0)
			bu = schema + "." + bu;
		else if(assist.isJava()){
			String bld_util_name = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
			String bld_util_schema = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
			if (bld_util_schema != null && bld_util_name != null)
				bu = bld_util_schema + "." + bld_util_name;
			else
				bu = "SYSPROC.DSNTJSPP";//Default
		}
		if(bu == null)bu="";
		advOptions.put("ADVOPTS_BUILDER",  bu);
		// The build owner comes from the project settings, not from the options object; null
		// becomes an empty string.
		String bowner = RoutineProjectHelper.getBuildOwner(ProjectHelper.getProject(procedure));
		if(bowner == null)bowner="";
		advOptions.put("ADVOPTS_BUILDOWNER",  bowner);
		advOptions.put("ADVOPTS_VERBOSE",  new Boolean(false));
    }

	
	/**
	 * Builds the root composite and its widgets once; later rebuilds go through initializeControls
	 * from setVisible.
	 */
	public void createControl(Composite parent) {
		control	= new Composite(parent, SWT.NULL);
		WorkbenchHelp.setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_options");
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		control.setLayout(layout);		
		initializeControls();

		setControl(control);
	}

	/**
	 * Works on the control field. Each pass looks only at the current first child and disposes it
	 * only when it is a Composite; initializeControls disposes every other direct child first, so
	 * only the wrapper composites remain by the time this runs.
	 */
	private void deleteChildComposites(Composite comp){
		
		int cLength  = control.getChildren().length;
		for (int i = 0; i < cLength; i++) {
			
			if((control.getChildren()[0]) instanceof Composite){
				control.getChildren()[0].dispose();
			}
		}
	}
	/**
	 * Disposes every widget this page may have made, then recreates the set that fits the current
	 * connection and routine kind, in page order: Java jar ID row, specific name, build checkbox,
	 * schema row, debug checkbox, then for z/OS the collection ID row, separator and Advanced
	 * button. The null-or-disposed guards below are what trigger recreation after the dispose
	 * calls.
	 */
	protected 	void	initializeControls(){
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist assist = wizard.getAssist();
		ConnectionInfo connInfo= assist.getDbConnection();
		if(lJarID != null && !lJarID.isDisposed())
			lJarID.dispose();
		if(txtJarID != null && !txtJarID.isDisposed())
			txtJarID.dispose();
		if(lblSpecific != null && !lblSpecific.isDisposed())
			lblSpecific.dispose();	
		if(txtSpecific != null && !txtSpecific.isDisposed())
			txtSpecific.dispose();
		if(btnBuild != null && !btnBuild.isDisposed())
			btnBuild.dispose();
		if(lblSchemaName != null && !lblSchemaName.isDisposed())
			lblSchemaName.dispose();
		if(txtSchemaName != null && !txtSchemaName.isDisposed())
			txtSchemaName.dispose();
		if(btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();
		if(lCollID != null && !lCollID.isDisposed())
			lCollID.dispose();
		if(txtCollID != null && !txtCollID.isDisposed())
			txtCollID.dispose();
		if(btnBrowse != null && !btnBrowse.isDisposed())
			btnBrowse.dispose();
		if(lSpacer != null && !lSpacer.isDisposed())
			lSpacer.dispose();
		if(btnAdvanced != null && !btnAdvanced.isDisposed())
			btnAdvanced.dispose();
		if(lSpacer != null && !lSpacer.isDisposed())
			lSpacer.dispose();
		if(btnBrowseJars != null && !btnBrowseJars.isDisposed())
			btnBrowseJars.dispose();            

		deleteChildComposites(control);
		// The flags belonged to the disposed SmartTexts; clearing them keeps stale invalid states
		// from blocking the page, and the new fields get fresh context IDs.
		diagnoserFlags = 0;
		
		if (assist.isJava()){ //JAVA ONLY

			if (  lJarID==null || lJarID.isDisposed()){
				gdLJarID = new GridData();
				lJarID= new Label(control, SWT.LEFT);
				lJarID.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID);
				lJarID.setLayoutData(gdLJarID);
			}

			// The jar ID text and its optional Browse button share a nested two-column composite
			// spanning the outer grid's last two columns; zero margins keep the text aligned with
			// the single-field rows below.
			Composite tc = control;
			GridData gdc = new GridData();
			gdc.horizontalSpan = 2;
			gdc.horizontalAlignment = GridData.FILL;
			tc  = new Composite(control, SWT.NONE);
			tc.setLayoutData(gdc);
			GridLayout layout = new GridLayout();
		layout.numColumns = 2;
			layout.marginHeight=0;
		layout.marginWidth=0;
			tc.setLayout(layout);
					
            if( txtJarID==null || txtJarID.isDisposed()){
				gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);				
				txtJarID = SmartFactory.createSmartText(tc, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
				// The validator description reuses the label text without its mnemonic, so lJarID
				// must be created before this field.
				SmartConstraints constraints = txtJarID.getConstraints();
				constraints.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
				constraints.setConnectionInfo(connInfo);
				constraints.setSubtype("Jar");
				txtJarID.setText((String)assist.getDetail("sJarId"));
				
				// The context counter grows each time a control is recreated, so bits from
				// disposed controls are never reused; diagnoserFlags is cleared when the
				// controls are rebuilt.
				txtJarID.addDiagnosisListener(this, new Integer(context++));
				txtJarID.setLayoutData(gdtxtJarID);
				txtJarID.addListener(SWT.Modify, new Listener() { 
					public void handleEvent(Event e) { updateJarID(); }
				});
			}
            
            // The jar Browse button is built only when isMJSSupported or isIBMCloudscape holds for
            // the connection; otherwise the jar text fills the nested composite alone.
            if ( (btnBrowseJars==null || btnBrowseJars.isDisposed()) &&
        		   ( com.ibm.datatools.common.util.Utility.isMJSSupported(connInfo) || Utility.isIBMCloudscape(connInfo) )) {
                gdBtnBrowseJars = new GridData(GridData.HORIZONTAL_ALIGN_END);                
                btnBrowseJars = new Button(tc, SWT.PUSH);
                btnBrowseJars.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID_BROWSE);
                btnBrowseJars.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNBROWSEJARS);
                btnBrowseJars.setLayoutData(gdBtnBrowseJars);
                btnBrowseJars.addSelectionListener(this);
            }
			
		}//END JARID ONLY
		
		ConnectionInfo conInfo = assist.getDbConnection();
        // No specific-name row is built for Cloudscape or z/OS connections, so txtSpecific stays
        // null or disposed there and updateOptions leaves sSpecificName as it is.
        if(Utility.isIBMCloudscape(conInfo) || Utility.isDBZOS(conInfo)){ //SPECIFIC NAME ONLY FOR SP
            
        }else{
            
            if (lblSpecific==null || lblSpecific.isDisposed()){
                GridData gdSpecific = new GridData() ;
                lblSpecific = new Label(control, SWT.LEFT);
                lblSpecific.setText(RoutinesMessages.STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME);
                lblSpecific.setLayoutData(gdSpecific);
            }
            
            if ( txtSpecific==null || txtSpecific.isDisposed()){
                GridData data = new GridData() ;
                data.horizontalSpan = 2;
                data.horizontalAlignment = GridData.FILL;
                data.grabExcessHorizontalSpace = true;
                txtSpecific = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
                SmartConstraints constraints = txtSpecific.getConstraints();               
                // Optional field: an empty specific name passes validation, and the text starts
                // empty.
                constraints.setRequired(false);
                constraints.setDescription(SmartUtil.stripMnemonic(lblSpecific.getText()));
                constraints.setConnectionInfo(connInfo);
                constraints.setSubtype("Specific");
                txtSpecific.setText(""); //default to empty value
                txtSpecific.verifyImmediately(false);
                
                txtSpecific.addDiagnosisListener(this, new Integer(context++));
                
                txtSpecific.setLayoutData(data);
                txtSpecific.addListener(SWT.Modify, new Listener() { public void handleEvent(Event e) { updateSpecificName(); } });
            }
        }
			
        
		// Check box spanning all three columns; its state enables or disables the schema row
		// through updateBuildCheckboxes.
		if ( btnBuild==null || btnBuild.isDisposed() ){
			gdBBuild = new GridData();
		gdBBuild.horizontalSpan = 3;
			btnBuild = new Button((Composite)getControl(),SWT.LEFT | SWT.CHECK );
			btnBuild.setText(RoutinesMessages.STARTPAGE_BUILD_LBL);
			btnBuild.setLayoutData(gdBBuild);
		btnBuild.addSelectionListener(this);
		}
		
		if (lblSchemaName==null || lblSchemaName.isDisposed()){
			GridData gd = new GridData() ;
			lblSchemaName = new Label(control, SWT.LEFT);
			// An 18-pixel indent shows the schema row as dependent on the build check box above
			// it.
			gd.horizontalIndent = 18;
			lblSchemaName.setText(RoutinesMessages.STARTPAGE_CURRENTSCHEMA_LBL);
			lblSchemaName.setLayoutData(gd);
		}

		if (txtSchemaName==null || txtSchemaName.isDisposed()){	
			GridData gdSchemaName = new GridData(GridData.FILL_HORIZONTAL);
			gdSchemaName.horizontalSpan = 2;
			txtSchemaName = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
			SmartConstraints constraints = txtSchemaName.getConstraints();
			constraints.setDescription(SmartUtil.stripMnemonic(lblSchemaName.getText()));
			constraints.setConnectionInfo(connInfo);
			constraints.setSubtype("Schema");

			txtSchemaName.addDiagnosisListener(this, new Integer(context++));

			txtSchemaName.setLayoutData(gdSchemaName);

			IProject project = wizard.getProject();

			// The schema defaults to the project's current schema, falling back to the
			// connection's default schema when that is null or empty, and is pushed to the assist
			// at once; without a project the field starts empty.
			if (project != null) {
				sCurrentSchemaName= ProjectHelper.getCurrentSchema(project);				
				if (sCurrentSchemaName==null || sCurrentSchemaName.length()==0){
				    //default to Current schema of database connection
				    sCurrentSchemaName = ModelUtil.getDefaultSchema( conInfo );
				}
				txtSchemaName.setText(sCurrentSchemaName.trim());
				//set it in the assist
				setCurrentSchemaName(txtSchemaName.getText().trim());
			}

			txtSchemaName.addListener(SWT.Modify, new Listener() { public void handleEvent(Event e) { updateCurrentSchemaName(); } });
		}
	
	// Must run after the schema widgets exist, because it reads btnBuild and its call to
	// updateBuildCheckboxes enables or disables the schema label and text.
	setBuild();
	if(assist.is390()){		
		// Native SQL routines on z/OS get no collection ID row; txtCollID then stays unset and
		// getCollid returns an empty string.
		if ( !assist.isNativeSQL(  )){ //If is not Native SQL - the 'Collection ID for Bind Package:' option
			if ( lCollID==null || lCollID.isDisposed()){
				gdLCollID = new GridData();
				lCollID = new Label(control, SWT.LEFT);
				lCollID.setText(RoutinesMessages.SP_OPTIONS_COLLECTIONID_MN);
				lCollID.setLayoutData(gdLCollID);
			}

			Composite tc = control;
			GridData gdc = new GridData();
			gdc.horizontalSpan = 2;
			gdc.horizontalAlignment = GridData.FILL;
			tc  = new Composite(control, SWT.NONE);
			tc.setLayoutData(gdc);
			GridLayout layout = new GridLayout();
		layout.numColumns = 2;
			layout.marginHeight=0;
			layout.marginWidth=0;
		tc.setLayout(layout);
			
			if(txtCollID==null || txtCollID.isDisposed()){
				gdtxtCollID = new GridData(GridData.FILL_HORIZONTAL );				
				txtCollID = new Text(tc, SWT.READ_ONLY |SWT.BORDER);
				
				txtCollID.setLayoutData(gdtxtCollID);
				// Reads bldOptions390, so initializeCreateOptions must have run for this z/OS
				// procedure before the controls are built.
				String collid  = bldOptions390.getColid();
				if(collid == null){
					collid="";
				}
				txtCollID.setText(collid);
				txtCollID.setEditable(true);
				
				txtCollID.addListener(SWT.Modify, new Listener() { 
					public void handleEvent(Event e) { updateCollid(); }
				});
			}
			
			if ( btnBrowse==null || btnBrowse.isDisposed() ){
				gdbtnBrowse = new GridData(GridData.HORIZONTAL_ALIGN_END);
				btnBrowse = new Button(tc,SWT.PUSH );
				btnBrowse.setText(RoutinesMessages.MQ_UDF_BROWSE);
				btnBrowse.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
				btnBrowse.setLayoutData(gdbtnBrowse);
				btnBrowse.addSelectionListener(this);
			}

		}// end IF NOT Native SQL
		
		// The separator and Advanced button are built only for z/OS connections; the button opens
		// SpDialogOptions390 over the shared advOptions table.
		if ( lSpacer==null || lSpacer.isDisposed() ){
			gdSpacer = new GridData();
	        gdSpacer.horizontalSpan = 3;
			gdSpacer.grabExcessHorizontalSpace = true;
			gdSpacer.horizontalAlignment = GridData.FILL;
			lSpacer = new Label((Composite)getControl(), SWT.LEFT | SWT.HORIZONTAL | SWT.SEPARATOR);
			lSpacer.setLayoutData(gdSpacer);
		}
	
		if ( btnAdvanced==null || btnAdvanced.isDisposed() ){
			gdbtnAdvanced = new GridData();
	        gdbtnAdvanced.horizontalSpan = 3;
			btnAdvanced = new Button(control, SWT.PUSH );
			btnAdvanced.setText(RoutinesMessages.SP_CREATE_OPTIONS_ADVANCED);
			btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
			btnAdvanced.setLayoutData(gdbtnAdvanced);
			btnAdvanced.addSelectionListener(this);
			btnAdvanced.setVisible(false);
			if(assist.is390()){
				btnAdvanced.setVisible(true);
			}
		}

	}
	// Clearing the flag stops setVisible from rebuilding again until initializeCreateOptions runs
	// once more.
	bInitializeControls = false;
	control.layout(true);
}


	/**
	 * Stores the trimmed text of the specific-name field as sSpecificName; nothing is stored when
	 * that field was never built.
	 */
	public void setSpecificName(String psSpecific){
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if (txtSpecific!=null && wizard.getAssist() != null)
			wizard.getAssist().putDetail("sSpecificName", txtSpecific.getText().trim());
	}
	
	/**
	 * Same pattern for the schema field, stored as sCurrentSchemaName.
	 */
	public void setCurrentSchemaName(String psCurrentSchemaName){
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if (txtSchemaName!=null && wizard.getAssist() != null)
			wizard.getAssist().putDetail("sCurrentSchemaName", txtSchemaName.getText().trim());
	}	
	
	/**
	 * Splits a possibly qualified routine name with SmartUtil.divideIdentifier, passing the
	 * double-quote character, and treats element 0 as schema and element 1 as routine name. A
	 * non-empty schema is stored as sSchemaName and makes the schema explicit; otherwise
	 * sSchemaName is cleared and the schema is implicit. A null name stores nothing.
	 */
	public void setName(String psName){
		
		String [] tokens=null;
		String sSchema="";
		
		tokens=new String[2];
		tokens[0]=psName;
		tokens[1]="";
		
		
		if(tokens[0]!=null ){
			String [] qtokens = SmartUtil.divideIdentifier(tokens[0],'"');
			// When the name part comes back empty, the whole input is kept as the routine name.
			if(qtokens[1] != null && qtokens[1].length() > 0){
				psName = qtokens[1];
	    	}
			sSchema = qtokens[0];
		}
		
		
		if(psName != null){
			ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
			SpCreateWizardAssist assist = wizard.getAssist();
			assist.putDetail("sSPName", psName);
			assist.getNewSP().setName(psName);
			
			if( sSchema != null && sSchema.length() > 0 ){
				assist.putDetail("sSchemaName", sSchema);
				isImplicitSchema = false;				
			}else{
			    assist.putDetail("sSchemaName", "");
				isImplicitSchema = true;
			}
		}

	}	

	/**
	 * Returns an empty string only when there is no assist; a missing detail yields null.
	 */
	public String getSpecificName(){
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		String str = "";
		if(wizard.getAssist() != null){
			str = (String)wizard.getAssist().getDetail("sSpecificName");
		}
		return str;
	}
	
	public String getSchemaName(){
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		String str = "";
		if(wizard.getAssist() != null){
			str = (String)wizard.getAssist().getDetail("sSchemaName");
		}
		return str;
	}
	/**
	 * Runs on each modification of txtSpecific and stores the trimmed text as sSpecificName.
	 */
	protected void updateSpecificName() {
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if(wizard.getAssist() != null){
			wizard.getAssist().putDetail("sSpecificName", txtSpecific.getText().trim());
		}
	}
	
	/**
	 * Runs on each modification of txtSchemaName and stores the trimmed text as
	 * sCurrentSchemaName.
	 */
	protected void updateCurrentSchemaName() {
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if(wizard.getAssist() != null){
			wizard.getAssist().putDetail("sCurrentSchemaName", txtSchemaName.getText().trim());
		}
	}
	
	/**
	 * Runs on each jar ID edit: stores the trimmed text and rebuilds the assist's new jar model
	 * through updateNewJar, so the model follows the field keystroke by keystroke.
	 */
	protected void updateJarID() {
		SpCreateWizardAssist assist = ((ISpCreateWizard)getWizard()).getAssist();
		String jarId = txtJarID.getText().trim();
		if(assist != null){
			assist.putDetail("sJarId", jarId);
			
			updateNewJar(assist);
		}
	}
 	
	/**
	 * Writes the collection ID untrimmed into bldOptions390 and into the assist. bldOptions390 is
	 * set whenever txtCollID exists, because initializeControls reads it before creating that
	 * field.
	 */
	protected void updateCollid() {
		bldOptions390.setColid(txtCollID.getText());
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if(wizard.getAssist() != null){
			wizard.getAssist().putDetail("sCollId", txtCollID.getText());
		}
	}

	/**
	 * Creates the enable-debug checkbox when the connection meets the same condition
	 * initializeCreateOptions uses for the bDebug detail, then refreshes the dependent enable
	 * states and re-lays out the page.
	 */
	private void setBuild() {
		SpCreateWizardAssist assist = ((ISpCreateWizard)getWizard()).getAssist();
		if(assist != null){
			ConnectionInfo conInfo= assist.getDbConnection();
		if(( assist.isUNO() && !assist.isJava()) ||
		   ( assist.is390() && Utility.isDBZOSV9AndAbove(conInfo)) ||
		 		(assist.isAS400() && Utility.isDB400V54AndAbove(conInfo)) ||
		 		(Utility.isUNOV9AndAbove(conInfo))  ){
			
			if ( btnEnableDebug==null || btnEnableDebug.isDisposed() ){
			gdBEnableDebug = new GridData();
			gdBEnableDebug.horizontalSpan = 3;
			btnEnableDebug = new Button((Composite)getControl(), SWT.CHECK  );
			btnEnableDebug.setText(RoutinesMessages.STARTPAGE_BUILD_LBL_ENABLE_DEBUG);
			btnEnableDebug.setLayoutData(gdBEnableDebug);
			btnEnableDebug.setSelection(false);
			btnEnableDebug.addSelectionListener(this);
		}
		}
		}
		
		updateBuildCheckboxes();
		control.layout(true);
	}
	
	/**
	 * An unchecked build box disables the schema label and text; a checked one enables them and
	 * sets the debug checkbox from the bDebug detail. btnBuild must already exist.
	 */
	private void updateBuildCheckboxes() {
		if (!btnBuild.getSelection()){
			if ( lblSchemaName!=null && !lblSchemaName.isDisposed() ){		
				lblSchemaName.setEnabled(false);
			}
			if ( txtSchemaName!=null && !txtSchemaName.isDisposed() ){		
				txtSchemaName.setEnabled(false);
			}
		}
		else {
			if ( lblSchemaName!=null && !lblSchemaName.isDisposed() ){		
				lblSchemaName.setEnabled(true);
			}
			if ( txtSchemaName!=null && !txtSchemaName.isDisposed() ){		
				txtSchemaName.setEnabled(true);
			}

			// Casts bDebug to Boolean, so that detail must be present whenever the build box is
			// checked.
			boolean enableState=((Boolean)(((ISpCreateWizard)getWizard()).getAssist().getDetail("bDebug"))).booleanValue();	
			if ( btnEnableDebug!=null && !btnEnableDebug.isDisposed() ){		
				btnEnableDebug.setSelection(enableState);
			}
		}
	}


	public org.eclipse.swt.widgets.Control getControl() {
		return control;
	}

	/**
	 * Showing the page rebuilds the widgets if initializeCreateOptions ran since the last build,
	 * refreshes jar and collection IDs from the assist, and without a shared live connection
	 * disables the build, debug and collection Browse controls. Hiding the page copies field
	 * values back into the assist. Page completion is recomputed before the superclass changes
	 * visibility.
	 */
	public void setVisible(boolean visible){

		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist assist = wizard.getAssist();

		
		if (visible){
			if(! showOptionsPage()){
				return;
			}
			//If DBConnection changed via Previous button - need to refresh
			if(bInitializeControls)
				initializeControls();
			
			//update controls with assist values in case they changed 
			//on previous page:
			if(txtJarID != null && !txtJarID.isDisposed()){
				// The jar text is replaced only when the assist value differs, since setText fires
				// the modify listener, which calls updateNewJar.
				String newJarId = (String)assist.getDetail("sJarId");
				if(newJarId != null){
					if(!txtJarID.getText().equals(newJarId))
						txtJarID.setText(newJarId);
				}
					
			}
			if(txtCollID != null && !txtCollID.isDisposed()){
				txtCollID.setText((String)assist.getDetail("sCollId"));
			}
			if (assist.getDbConnection().getSharedConnection() == null){
					//no live connection - disable build and browse controls
					btnBuild.setEnabled(false);
					if ( btnEnableDebug!=null && !btnEnableDebug.isDisposed() ){		
						btnEnableDebug.setEnabled(false);
					}
						if ( btnBrowse!=null && !btnBrowse.isDisposed() )
						btnBrowse.setEnabled(false);
			}
							
		}
		else{
			if (showOptionsPage())
				updateOptions();
		}
		
		if(showOptionsPage()){
			setPageComplete(validatePage());
		}

		super.setVisible(visible);
	}
    
	/**
	 * Copies the current field texts into the assist without trimming, except that a blank or
	 * missing collection ID is stored as an empty string; absent or disposed jar, schema and
	 * specific fields leave their details unchanged.
	 */
	public void updateOptions(){
		SpCreateWizardAssist assist = ((ISpCreateWizard)getWizard()).getAssist();
		if(txtJarID != null && !txtJarID.isDisposed()){
			assist.putDetail("sJarId", txtJarID.getText());
		}
		if(txtCollID != null && !txtCollID.isDisposed() && txtCollID.getText().trim().length() > 0){
			assist.putDetail("sCollId", txtCollID.getText());
		} else {
			assist.putDetail("sCollId", "");
		}
		if(txtSchemaName != null && !txtSchemaName.isDisposed()){
			assist.putDetail("sCurrentSchemaName", txtSchemaName.getText());
		}
		if(txtSpecific != null && !txtSpecific.isDisposed()){
			assist.putDetail("sSpecificName", txtSpecific.getText());
		}
	}
	
	/**
	 * Returns true here, so every branch that setVisible guards with it runs.
	 */
	protected boolean showOptionsPage(){
		return true;
	}
	
	public boolean isImplicit(){
		return isImplicitSchema;
	}

	public boolean isCurrent()
	{
		return(this.isCurrentPage());
	}

	/**
	 * Returns true when isPageComplete does; otherwise shows diagnoses in order. A specific-name
	 * message overwrites a jar ID message, and the schema is reported only when the specific-name
	 * field is valid or absent.
	 */
	public boolean validatePage(){
		if(isPageComplete()){
			return true;
		}
		
		if(txtJarID != null && !txtJarID.isValueValid()){
			showDiagnosis(txtJarID.getDiagnosis());
		}
		if(txtSpecific != null && !txtSpecific.isValueValid()){
			showDiagnosis(txtSpecific.getDiagnosis());			
		}else if(txtSchemaName != null && !txtSchemaName.isValueValid()){
			showDiagnosis(txtSchemaName.getDiagnosis());
		}

		return false;
	}
	
	/**
	 * Reports complete whenever this is not the current page, so its flags do not block the wizard
	 * while another page is shown; on the current page it is complete only when no field flag is
	 * set.
	 */
	public boolean isPageComplete(){
		if (!isCurrent()){
			return true;
		}
		if(diagnoserFlags == 0 ){
			return true;
		}
		return false;
	}
	
	/**
	 * Direct access to the shared advanced-options table; callers cast the value by key, e.g.
	 * Boolean for ADVOPTS_VERBOSE and Integer for ADVOPTS_EXTERNALSECURITY.
	 */
	public Object getAdvOption(String sKey){
		return advOptions.get(sKey);
	}
	public void putAdvOption(String sKey,Object sValue){
		advOptions.put(sKey,sValue);
	}
	public void widgetDefaultSelected(SelectionEvent e){}
	
	/**
	 * Dispatches by event source over the jar Browse, Advanced, collection Browse, build and
	 * enable-debug buttons. The jar test stands alone, Advanced and collection Browse form one
	 * chain, and build and enable-debug another, so each event is tested against all three groups.
	 */
	public void widgetSelected(SelectionEvent e){
		Object source = e.getSource();
		ISpCreateWizard wizard =(ISpCreateWizard)this.getWizard();
		SpCreateWizardAssist assist = wizard.getAssist();
		ConnectionInfo conInfo = assist.getDbConnection();
		
		if (source.equals(btnBrowseJars)) {
		    BrowseJarNamesDialog dialog = new BrowseJarNamesDialog(getShell());
		    IProject project = ProjectHelper.getProject(wizard.getAssist().getNewSP());
		    
		    // Candidates start with the project's jar names that routines use, then add every jar
		    // in the project's Jar folder as schema.name, or the bare name without a schema, plus
		    // the current text; the TreeSet sorts them and drops duplicates.
		    TreeSet jarNames = RoutineProjectHelper.getSPContainingJarNamesInProject(project);
		    
		    // The JarFolder class is looked up by name once and cached in the static
		    // jarFolderClass; if it cannot be found, the ClassNotFoundException is rethrown as a
		    // NoClassDefFoundError.
		    Class type = jarFolderClass;
		    if(type == null)
		    {
		    	try {
		    		type = Class.forName("com.ibm.datatools.project.dev.routines.folders.JarFolder"); //$NON-NLS-1$
		    	} catch (ClassNotFoundException e2) {
		    		throw new NoClassDefFoundError(e2.getMessage());
		    	}
		    	jarFolderClass = type;
		    }
		    
			for(Iterator iter = ProjectHelper.getFolder(project, type).getChildren().iterator(); iter.hasNext() ; ){
				IJar jar = (IJar)iter.next();
				
				DB2Jar mJar = jar.getJar();
				
				StringBuffer sb = new StringBuffer();
				if (mJar.getSchema()!=null){
				    sb.append(mJar.getSchema().getName() ).append('.');
				}
				sb.append(mJar.getName());
				jarNames.add(sb.toString());
			}
			jarNames.add( txtJarID.getText() );
		    
			dialog.display(txtJarID.getText(), jarNames, conInfo);
			dialog.open();

			// A cancelled dialog or null result leaves the text untouched. Setting the text fires
			// updateJarID, and the putDetail after it then stores the untrimmed text over the
			// trimmed value updateJarID wrote.
			if (!dialog.isCancelled()) {
				if (dialog.getResult() != null){
					txtJarID.setText(dialog.getResult());
					assist.putDetail("sJarId", txtJarID.getText());
				}
			}
		    
		}		

		if (source.equals(btnAdvanced)) {
			//references the BEE dialog
				if (dOpts390==null ) {
				
					// The dialog is created once and reused. Each opening puts the current
					// collection ID into advOptions, and later openings also refresh the dialog's
					// package, static and debug settings from the page and assist.
					advOptions.put("ADVOPTS_COLLECTIONID",  getCollid());
	
					dOpts390 = new SpDialogOptions390(getControl(),
											  advOptions, conInfo, (String)(assist.getDetail("sLanguage")), 
											  assist.isStatic(), assist.isNativeSQL());
				}				
				
				else {
					advOptions.put("ADVOPTS_COLLECTIONID",  getCollid());
					dOpts390.setPackage(getCollid());
					dOpts390.setStatic(assist.isStatic());
					dOpts390.setForDebug(assist.isBuildForDebug());
				}		
				dOpts390.open();			
		} 
		else if (source.equals(btnBrowse)) {
			//Restrict Collection id input to Package DB2 objects
			if (Utility.reestablishConnection(conInfo, false, true)) {
				
				// Reached only when Utility.reestablishConnection succeeds. The current collection
				// ID is preselected, and a chosen value set into the text reaches bldOptions390
				// and the assist through updateCollid.
				DialogDCBrowserCollectionId browser_CollID = new DialogDCBrowserCollectionId(getShell(),assist.getDbConnection());
				Vector selectedCollections =new Vector();
				selectedCollections.addElement(txtCollID.getText() );
				
				browser_CollID.display(selectedCollections);
				browser_CollID.open();
				
				if (!browser_CollID.isCancelled()) {
					if (browser_CollID.getResult() != null){
						txtCollID.setText(browser_CollID.getResult()); 					
						}
				}
			}								  
		}	
			
		// Stores the build state as bBuild and enables or disables the schema row to match.
		if (source.equals(btnBuild)) {
			if(wizard.getAssist() != null){
				wizard.getAssist().putDetail("bBuild", new Boolean(btnBuild.getSelection()));
				
				updateBuildCheckboxes();
			}
		}	
		else if (source.equals(btnEnableDebug)) {
			// Stores the debug state as bDebug. On z/OS with Utility.isDBZOSV9AndAbove it is also
			// mirrored into ADVOPTS_DEBUG, and Java compile options get -g through
			// buildCompileOpts while other languages switch TEST and NOTEST options through
			// buildTestOpts.
			if(wizard.getAssist() != null){
				wizard.getAssist().putDetail("bDebug", new Boolean(btnEnableDebug.getSelection()));

				if(wizard.getAssist().is390() && Utility.isDBZOSV9AndAbove(conInfo)){	
					advOptions.put("ADVOPTS_DEBUG",  wizard.getAssist().getDetail("bDebug"));
					
					if(wizard.getAssist().isJava()){
						buildCompileOpts();
					} else {
						buildTestOpts();
					}
				}
			}
		}			
	}
    /**
     * Rewrites the test slots, ADVOPTS_RUNTIMETEST and ADVOPTS_COMPILETEST, when bDebug is set, or
     * the normal slots, ADVOPTS_RUNTIME and ADVOPTS_COMPENVJ, when it is not. Each value is split
     * by Utility.getOptionParts; part 0 is kept as a prefix and joined with a comma to the single
     * chosen option, and the other options from part 1 are not carried over.
     */
    protected void buildTestOpts(){
		//First change Test opts in runtime and compile
		boolean debug = ((Boolean)(((ISpCreateWizard)getWizard()).getAssist().getDetail("bDebug")) ).booleanValue();
		String opts = null;
		String cbopts = null;
		if(debug){
			opts = (String)(advOptions.get("ADVOPTS_RUNTIMETEST"));
			cbopts = (String)(advOptions.get("ADVOPTS_COMPILETEST"));
		} else {
			opts = (String)(advOptions.get("ADVOPTS_RUNTIME"));
			// Non-debug compile options are kept under ADVOPTS_COMPENVJ.
			cbopts = (String)(advOptions.get("ADVOPTS_COMPENVJ"));
		}
		String[] tokens = Utility.getOptionParts(opts);
		String[] cbtokens = Utility.getOptionParts(cbopts);
		
		if(debug){
			//look for TEST() if present change test parts, else add test part
			if(opts!=null){
				ArrayList aOpts = getOptionsArray(tokens[1]);
				
				boolean bTestSet = false;
				// Scans from the last option backwards, and the first option starting with TEST
				// wins; NOTEST options never match here because they do not begin with TEST.
				for(int i = aOpts.size()-1; i>= 0; i--){
					String opt = (((String)(aOpts.get(i))).trim());
					if(opt.indexOf("TEST") == 0){
						bTestSet = true;
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + opt;
						} else {
							opts = opt;
						}
						break;
					}
				}
				if(!bTestSet){
					// An empty option list leaves opt null, so the default is added.
					String opt = aOpts.isEmpty() ? null : (String)(aOpts.get(aOpts.size()-1));
					// With no TEST option, a trailing NOTEST option is flipped, e.g. prefix P and
					// last option NOTEST(NONE,*,*,*) give P,TEST(NONE,*,*,*); otherwise a default
					// TEST option naming the address from Utility.getIPAddress is added.
					if(opt!=null && opt.indexOf("NOTEST") == 0){
						opt = opt.replaceFirst("NOTEST", "TEST");
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + opt;
						} else {
							opts = opt;
						}
					} else {
						String ip = Utility.getIPAddress();
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + "TEST(ALL,*,,VADTCPIP&"+ ip+":*)";
						} else {
							opts = "TEST(ALL,*,,VADTCPIP&"+ ip+":*)";
						}

					}
				} 
				advOptions.put("ADVOPTS_RUNTIMETEST",  opts);
			}
			// Compile options follow the same rules, with TEST(block,noline,nopath) as the added
			// default.
			if(cbopts!=null){
				ArrayList aOpts = getOptionsArray(cbtokens[1]);
				
				boolean bTestSet = false;
				for(int i = aOpts.size()-1; i>= 0; i--){
					String opt = (((String)(aOpts.get(i))).trim());
					if(opt.indexOf("TEST") == 0){
						bTestSet = true;
						if(cbtokens[0]!=null&& !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + opt;
						} else {
							cbopts = opt;
						}
						break;
					}
				}
				if(!bTestSet){
					String opt = aOpts.isEmpty() ? null : (String)(aOpts.get(aOpts.size()-1));
					if(opt!=null && opt.indexOf("NOTEST") == 0){
						opt = opt.replaceFirst("NOTEST", "TEST");
						if(cbtokens[0]!=null&& !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + opt;
						} else {
							cbopts = opt;
						}
					} else {
						if(cbtokens[0]!=null&& !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + "TEST(block,noline,nopath)";
						} else {
							cbopts = "TEST(block,noline,nopath)";
						}

					}
				} 
				advOptions.put("ADVOPTS_COMPILETEST",  cbopts);
			}

		} else {
			//look for NOTEST() if present change test parts, else add test part
			if(opts!=null){
				// Non-debug mirror of the above: the last NOTEST option wins; otherwise a trailing
				// TEST option is flipped, e.g. TEST(ALL) becomes NOTEST(ALL), and failing both
				// NOTEST(NONE,*,*,*) is added.
				ArrayList aOpts = getOptionsArray(tokens[1]);
				
				boolean bTestSet = false;
				for(int i = aOpts.size()-1; i>= 0; i--){
					String opt = (((String)(aOpts.get(i))).trim());
					if(opt.indexOf("NOTEST") == 0){
						bTestSet = true;
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + opt;
						} else {
							opts = opt;
						}
						break;
					}
				}
				if(!bTestSet){
					String opt = aOpts.isEmpty() ? null : (String)(aOpts.get(aOpts.size()-1));
					if(opt!=null && opt.indexOf("TEST") == 0){
						opt = opt.replaceFirst("TEST", "NOTEST");
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + opt;
						} else {
							opts = opt;
						}
					} else {
						if(tokens[0]!=null&& !tokens[0].equals("")){
							opts = tokens[0] + "," + "NOTEST(NONE,*,*,*)";
						} else {
							opts = "NOTEST(NONE,*,*,*)";
						}

					}
				} 
				advOptions.put("ADVOPTS_RUNTIME",  opts);
			}
			// Compile counterpart, written back under ADVOPTS_COMPENVJ with
			// NOTEST(block,noline,nopath) as the default.
			if(cbopts!=null){
				ArrayList aOpts = getOptionsArray(cbtokens[1]);
				
				boolean bTestSet = false;
				for(int i = aOpts.size()-1; i>= 0; i--){
					String opt = (((String)(aOpts.get(i))).trim());
					if(opt.indexOf("NOTEST") == 0){
						bTestSet = true;
						if(cbtokens[0]!=null && !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + opt;
						} else {
							cbopts = opt;
						}
						break;
					}
				}
				if(!bTestSet){
					String opt = aOpts.isEmpty() ? null : (String)(aOpts.get(aOpts.size()-1));
					if(opt!=null && opt.indexOf("TEST") == 0){
						opt = opt.replaceFirst("TEST", "NOTEST");
						if(cbtokens[0]!=null && !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + opt;
						} else {
							cbopts = opt;
						}
					} else {
						if(cbtokens[0]!=null && !cbtokens[0].equals("")){
							cbopts = cbtokens[0] + "," + "NOTEST(block,noline,nopath)";
						} else {
							cbopts = "NOTEST(block,noline,nopath)";
						}

					}
				} 
				advOptions.put("ADVOPTS_COMPENVJ",  cbopts);
			}
		}		
    }
    
    /**
     * Collects the first element Utility.getOption returns for each option index from 0 to
     * Utility.getOptionCount minus one; a zero count gives an empty list, which the callers treat
     * as having no last option.
     */
    private ArrayList getOptionsArray(String s){
		ArrayList result = new ArrayList();
		int options = Utility.getOptionCount(s);
		for(int n = 0; n < options; n++){
			result.add(Utility.getOption(s, n).get(0));
		}
		return result;
    	
    }
    
    /**
     * Appends "-g" to the Java compile options when debug is on, unless they already contain it,
     * and stores the result back under the key it was read from. On z/OS V9 Java that is
     * ADVOPTS_COMPENVJU, otherwise ADVOPTS_COMPILETEST.
     */
    protected void buildCompileOpts(){
		String cbopts = null;
		String cbkey = "ADVOPTS_COMPILETEST";
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		if(wizard.getAssist().is390() && wizard.getAssist().isJava()
						&& Utility.isDBZOSV9AndAbove(wizard.getAssist().getDbConnection())){
			cbkey = "ADVOPTS_COMPENVJU";
			cbopts = (String)(advOptions.get(cbkey));
		} else {
			cbopts = (String)(advOptions.get(cbkey));
		}
		
		boolean debug = isBuildForDebug();
		if(debug){
			// The test is a plain substring search, so any text containing -g, such as -g:none,
			// counts as present and nothing is appended; with debug off nothing is removed.
			if(cbopts.indexOf("-g")<0){
				// Appended after a space separator, so "-O" becomes "-O -g".
				cbopts = cbopts.length() > 0 ? cbopts + " -g" : "-g";
				advOptions.put(cbkey,  cbopts);
			}
		}		
    }
	/**
	 * A null argument stores a generated ID, SQL followed by the 13-character currenttime, so
	 * repeated calls on one page give the same ID.
	 */
	public void setJarID(String jsJarID){
			((ISpCreateWizard)getWizard()).getAssist().putDetail("sJarId", 
					jsJarID == null ? "SQL"+currenttime : jsJarID );
	}
	/**
	 * Prefers the trimmed text of the jar field and uses the assist's sJarId only when that field
	 * is missing or disposed.
	 */
	public String getJarID(){
		SpCreateWizardAssist assist = ((ISpCreateWizard)getWizard()).getAssist();
		String jarId = "";
		if ( txtJarID!= null && !txtJarID.isDisposed() && txtJarID.getText()!=null ) 
			jarId = txtJarID.getText().trim();
		else
			//no usable UI control - fall back to the value stored in the assist
			jarId = (String)(assist.getDetail("sJarId"));

		return jarId;
	}
	
	/**
	 * Builds a fresh DB2Jar from the assist's sJarId, taking identifier part 0 as schema and part
	 * 1 as name, and looks it up in the new procedure's project with RoutineProjectHelper.findJar.
	 * When element 1 of the result holds a jar, the copy from ModelUtil.getCopy is used instead;
	 * the chosen jar becomes the assist's new jar and the new procedure's Java-options jar.
	 */
	public void updateNewJar(SpCreateWizardAssist assist){
		String jarId = ((String)(assist.getDetail("sJarId")));
		DB2Jar jar = null;

		String sSchemaName = Utility.getIdentifierPart(jarId, 0);
		String sJarName = Utility.getIdentifierPart(jarId, 1);
		
		DB2Jar aJar = ModelFactory.getInstance().createDB2Jar();
		aJar.setName(sJarName);
		// A null schema part leaves the jar without a schema.
		if (sSchemaName != null) {
			aJar.setSchema(ModelFactory.getInstance().createSchema(sSchemaName));
		}
		DB2Jar copiedFromJar=aJar;

		Object[] sJarIdInfo = RoutineProjectHelper.findJar(ProjectHelper.getProject(assist.getNewSP()), aJar);
		DB2Jar foundJar = (DB2Jar) sJarIdInfo[1];
		if (foundJar != null) {
			copiedFromJar = (DB2Jar) ModelUtil.getCopy(foundJar, aJar);
		} 						
		jar = copiedFromJar;

		assist.setNewJar(jar);
        
		// When isMJSSupported holds, the Java path page also receives the jar's data; this cast
		// needs the wizard to be an SpCreateWizard.
		if (com.ibm.datatools.common.util.Utility.isMJSSupported(assist.getDbConnection())){
			//copy from BJP
			((SpCreateWizard)getWizard()).getJavaPathPage().copyMultipleJarDataToPanel(jar);
		}
		
		assist.getNewSP().getJavaOptions().setJar(jar);

	}
	public String getSpecific(){
		return ((String)(((ISpCreateWizard)getWizard()).getAssist().getDetail("sSpecificName")));
	}
	public void setPackage(String jsPkg){
		((ISpCreateWizard)getWizard()).getAssist().putDetail("sPackage", jsPkg);
	}
	/**
	 * Only Java routines report a package; for others the result is null even if sPackage is set.
	 */
	public String getPackage(){
		String sPkg = null;
		SpCreateWizardAssist assist = ((ISpCreateWizard)getWizard()).getAssist();
			if(assist.isJava()){
				sPkg = (String)assist.getDetail("sPackage");
			}
		return sPkg;
	}
	/**
	 * Trimmed collection ID from the field, or an empty string when the field was never built or
	 * is disposed.
	 */
	public String getCollid(){
		String sCollid = "";
		if(txtCollID!= null && !txtCollID.isDisposed()){
				sCollid = txtCollID.getText().trim();
			}
		if(sCollid.equals("")){
			sCollid = "";
		}
		return sCollid;
	}
	/**
	 * Reads the checkbox only, not the bDebug detail; without the checkbox the answer is false.
	 */
	public boolean isBuildForDebug(){
		if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() && btnEnableDebug.getSelection()){
			return(true);
		}
		else
			return(false);
	}
	/**
	 * Casts the ADVOPTS_VERBOSE entry, which this class puts only on the z/OS path of
	 * initializeCreateOptions, so it needs that entry present.
	 */
	public boolean isVerboseBuild(){
		return  ((Boolean)this.getAdvOption("ADVOPTS_VERBOSE")).booleanValue();
	}
	
	/**
	 * Likewise for ADVOPTS_DSNTJSPP, which this class stores only for z/OS Java procedures.
	 */
	public boolean isDSNTJSPP(){
		return  ((Boolean)this.getAdvOption("ADVOPTS_DSNTJSPP")).booleanValue();
	}
	
	public boolean isModelResultSets() {
		return false;
	}
	
    /**
     * Shared by all instances: the JarFolder class resolved on the first jar browse.
     */
    static Class jarFolderClass;
    
	/**
	 * Leaves a non-empty existing package alone; otherwise stores PKG followed by currenttime, so
	 * the package and a generated jar ID share one timestamp suffix.
	 */
	private void setJavaPackage() {
		String pgkId=getPackage();
		if( pgkId != null && pgkId.length() > 0){
			return;//dont change package name if it exists..
		}
		StringBuffer sbPkg = new StringBuffer();
		sbPkg.append("PKG");
		sbPkg.append(currenttime);
		setPackage(sbPkg.toString());
	}
	
	/**
	 * Flushes the fields into the assist when moving on from this page so the next page sees
	 * current values; the next page itself is chosen before the flush.
	 */
	public IWizardPage getNextPage() {
		IWizardPage page = super.getNextPage();
		if( isCurrent()){
			updateOptions();
		}
		return page;
	}

	/**
	 * Sets the flag for the event's context when the value is invalid and clears it when valid.
	 * When controls are first built for a Java routine on a connection that is neither Cloudscape
	 * nor z/OS, the jar, specific-name and schema fields get contexts 0, 1 and 2 in that order.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
        boolean valid = event.isValueValid();
        // identify which control, and which label
        Integer cid = (Integer)event.getContext(this);
        // +/- the state of the flag word with respect to the tag
        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, cid.intValue(), (valid ? false : true));
        // With all flags clear the page completes and any earlier error message is removed.
        if (diagnoserFlags == 0)
        {
            // if all controls are valid, set the message text ...
            // this is normally null, but may have been set to an error
            setPageComplete(true);
            setErrorMessage(null);
        }
        else { 
            // Some field is still invalid: the event's own diagnosis is shown, or validatePage
            // finds one when the event carries none.
            setPageComplete(false);
             // otherwise, set the message text that accompanies the failure
            Diagnosis dia = event.getDiagnosis();
            if(dia != null){
            	showDiagnosis(dia);
            	}
            else{
                validatePage();
            }
        }
	}
	
	/**
	 * A null diagnosis leaves the current message unchanged.
	 */
	protected void showDiagnosis(Diagnosis dia){
        if(dia != null){
            setErrorMessage(dia.getDescriptionWithFirstDiagnosis());
        }

	}

}
