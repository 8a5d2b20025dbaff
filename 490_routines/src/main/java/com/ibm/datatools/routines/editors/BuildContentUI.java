/*
 * Builds the build-options tab of a stored-procedure editor and keeps it in step with the
 * procedure's model. The constructor reads version and platform flags from the editor and, on
 * z/OS, fetches build utility names over a shared connection. It then picks one control set by
 * platform and routine language and lays it out in a three-column grid. The
 * copyBuildOptionsToPanel family fills those controls from the procedure's first extended-options
 * entry and records baselines through setPreviousValues. The copyBuildOptionsToProcedure family
 * writes the controls back and resets bPanelDirty when it finishes. modifyText and widgetSelected
 * set bPanelDirty once bInitialDataSet is true, and refreshSection detaches the listeners around a
 * reload.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * One instance acts as the ModifyListener for the text-like controls and the SelectionListener for
 * the checkboxes and the build-utility combo, so modifyText and widgetSelected tell controls apart
 * by comparing the event source with the fields below.
 */
public class BuildContentUI implements ModifyListener, SelectionListener {

	/**
	 * Source of the routine, connection profile, version and platform tests, read-only flag and
	 * updateDirtyStatus, which the handlers call after setting bPanelDirty.
	 */
	private AbstractMultiPageRoutineEditor editor;
	RoutineEditWidgetFactory factory;
	

	/**
	 * The composite handed in by the caller; getContainter and setVisible act on it, while the
	 * controls live on a child composite created in the constructor.
	 */
	private Composite container;
	
	/**
	 * A control is created only if the build path chosen in the constructor calls its createX
	 * method, so any of these can stay null; the getters, setters and listener methods test for
	 * null before use.
	 */
	protected Label collectionIDLbl;
	protected Label tabDesc;
	protected Label sqlBuildDesc;
	protected Label lBuildOwner;
	protected Label sql2idLabel;
	protected Label lCompileOpts;
	protected Label lPrelinkOpts;
	protected Label lLinkOpts;
	protected Label lBindOpts;
	protected Label lPSMPrecompile;
	protected Label lPrecompileOpts;
	protected Label wlmEnvironmentLbl ;
	protected Label lBuildName ;
	protected Label lRootPackage;
	protected Label lDB2Package;
	
	protected Label lRuntimeOpts ;
	protected CCombo cBuildName;
	
	
	protected Button ckVerboseBuild ;
	protected Button ckUseDSNTJSPP;
	protected Button ckDebug;
	protected Text tBindOpts ;
	protected Text wlmEnvironment ;
	protected Text tRootPackage;
	protected Text tDB2Package;
	protected Text sql2idField ;
	protected Text tCollectionID;
	protected Text tLUWBindOpts;
	protected Text tBuildOwner;
	/**
	 * DialogTextField wraps a text widget: listeners are attached to getTextWidget(), and
	 * modifyText matches events against that inner widget rather than the wrapper.
	 */
	protected DialogTextField tCompileOpts  ; 
	protected DialogTextField tLinkOpts ;
	protected DialogTextField tPSMPrecompile ;
	protected DialogTextField tPrelinkOpts ;
	protected DialogTextField tPrecompileOpts;
	protected DialogTextField tBindOpts1 ;
	protected DialogTextField tRuntimeOpts;
	protected Group grpDSNTJSPP;
	protected Label lDSNTJSPP;
	/**
	 * Routine language read once in the constructor; setPreviousValues compares it
	 * case-insensitively with "SQL".
	 */
	protected String lang;
	protected String buildOwner;
	
	/**
	 * Baselines of the panel text, filled by setPreviousValues and by the DSNTJSPP checkbox
	 * handler; for z/OS V7+ Java routines modifyText marks the panel dirty only when a field
	 * differs from its baseline.
	 */
	protected String compileOpts ;
	protected String linkOpts ;
	protected String bindOpts   ;
	protected String runOpts   ;	
	/**
	 * Baselines kept for the mode where DSNTJSPP is not used; the plain fields compileOpts,
	 * bindOpts and prevWLM hold the DSNTJSPP-mode values, and modifyText picks the set by reading
	 * ckUseDSNTJSPP.
	 */
	protected String prevCompileOptsU ;
	protected String prevBindOptsU ;
	protected String prelinkOpts ;
	protected String precompileOpts;
	protected String buildname;
	/**
	 * Preference defaults for each DSNTJSPP mode, loaded by the z/OS Java and SQLJ load methods on
	 * V7 and above; until then they are null, and the setters that receive them leave the fields
	 * unchanged.
	 */
	protected String wlmENVJ;
	protected String wlmENVJ_notDSNTJSPP;
	protected String compileENVJ;
	protected String compileENVJ_notDSNTJSPP;
	protected String bindENVJ;
	protected String bindENVJ_notDSNTJSPP;
	protected String prevWLMU;
	protected String prevWLM;
	protected String prevRootPackage;
	protected String hpjCompileopts;
	protected String compileTest ;
	protected boolean prevBuildUsing = false;
	protected boolean verboseBuild;
	protected boolean prevDebug = false;
	protected boolean codeDirty = false;
	protected boolean runOptsChanged = false;
	protected boolean  isStatic;
	/**
	 * False while the constructor fills the controls from the model, so modifyText and
	 * widgetSelected ignore those events; it is set to true at the end of the constructor and is
	 * not reset in this class.
	 */
	protected boolean bInitialDataSet = false;
	protected boolean isV8 = false;
	protected boolean isV7 = false;	
	protected boolean  isV7andAbove  = false;
	protected boolean isZOSV7AndAbove = false ;
	protected boolean isZOSV8AndAbove = false ;
	protected boolean isZOSV9AndAbove = false;
	protected boolean isUNOV8AndAbove = false ;
	protected boolean isUNOV82AndAbove = false ;
	protected boolean isDB400V53AndAbove = false ;
	/**
	 * Set by the event handlers and read through isPanelDirty; the copy-to-procedure methods reset
	 * it after writing the panel into the model.
	 */
	protected boolean bPanelDirty = false;
	protected boolean bViewOnly = false;
	protected boolean isZV9Native = false;
	protected boolean isOracle = false; 
	protected boolean isV9_7AndAbove = false;
	
	/**
	 * The options object last written by a copy-to-procedure method; it is kept between calls and
	 * reassigned only when the target procedure has an extended-options entry.
	 */
	protected ZSeriesRoutineExtOptions targetOptions390 = null;
	protected DB2ExtendedOptions targetOptions = null;
	/**
	 * Version taken from the editor in the constructor; it drives the isV7, isV8 and 9.7 flags and
	 * the debug checkbox test for z/OS SQL routines.
	 */
	protected DB2Version  db2Version;
	
    /**
     * Build utility names read from the server on z/OS; stays null on other platforms, when the
     * connection cannot be reestablished or when the query throws, and in each of those cases the
     * combo starts with no items.
     */
    private Vector buildnms = null;

	/**
	 * Builds the panel in a fixed order. Version flags come first because the build paths read
	 * them, then the build utility names because createBuildUtility fills the combo from them,
	 * then the controls, then the model values, and last the listeners.
	 */
	public BuildContentUI(AbstractMultiPageRoutineEditor editor,
			Composite container) {
		
		this.editor = editor;
		this.container = container;
		// Widget factory taken from the plugin; it creates the labels, texts, combo and buttons
		// and paints borders once the controls exist.
		factory = RoutinesPlugin.getWidgetFactory();
		DB2Routine routine = this.editor.getRoutine();
		
		lang = this.editor.getRoutine().getLanguage();		
		isStatic = isSQLJ();
		IConnectionProfile profile = editor.getConnectionProfile();
		
		// determine version
		db2Version = editor.getVersion();
				
		// Because of the else, at most one of isV8 and isV7 is true, and both stay false for any
		// other version.
		if (db2Version.isExactly(8))
			isV8 = true;
		else
		if (db2Version.isExactly(7))
			isV7 = true;
		// isAtLeast(9, 7) reads as version 9.7 or later, which gates the PL/SQL controls on LUW.
		if (db2Version.isAtLeast(7)) // V7 or above
			isV7andAbove = true;	
		if (db2Version.isAtLeast(9, 7)) 
			isV9_7AndAbove = true;
		
		if (db2Version.isOracle())
			isOracle = true;
		
		// The platform-qualified flags come from the editor rather than from db2Version, so each
		// already combines platform and version.
		isZOSV7AndAbove = editor.isZOSV7AndAbove();
		isZOSV8AndAbove = editor.isZOSV8AndAbove();
		isZOSV9AndAbove = editor.isZOSV9AndAbove();
		isUNOV8AndAbove = editor.isUNOV8AndAbove();
		isUNOV82AndAbove = editor.isUNOV82AndAbove();
		isDB400V53AndAbove = this.editor.isDB400V53AndAbove();

		// Computed only on z/OS V9 and above, so isZV9Native stays false elsewhere;
		// buildControlsForZOS_SQL uses it to disable the options it greys out for native SQL
		// procedures.
		if (isZOSV9AndAbove){
	    		isZV9Native = Utility.isNativeSQLSP( routine,profile  );
		}

		if ( editor.isZOS() ){
			 Connection con = null;	
			
			// Names are fetched only if the profile's connection can be reestablished; Java
			// routines get the Java build utility list, other routines the list for version 7 or 6
			// depending on isZOSV7AndAbove.
			if ( ConnectionProfileUIUtility.reestablishConnection(profile,false,false) ){
				ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false) ;
				if ( conInfo != null ){
				    try{						
						con = conInfo.getSharedConnection() ;
						if ( editor.isJava() )
						    buildnms = DbUtil.getJavaBuildUtilityNames( con);
						else if ( isZOSV7AndAbove )
						    buildnms = DbUtil.getBuildUtilityNames(con, 7);
						else buildnms = DbUtil.getBuildUtilityNames(con, 6);
				    }catch(Exception e){
					    // On failure the exception is printed and handed to
					    // ConService.checkException with the connection info and connection;
					    // buildnms stays null and construction continues.
					    System.out.println("SpBuildOptionsPanel - Exception e "+e.getMessage());
					    //	cleanup
					    ConService.checkException(e, conInfo , con ) ;
					    Utility.formatMsg(e);
				    }
				}
			}
		}		
		
		// container Composite
		Composite composite = factory.createComposite(container,SWT.NULL);

		
		// Three columns: most rows are a label plus a field spanning two columns, descriptions and
		// checkboxes span all three, and the bind row uses one column each for the label, the
		// read-only part and the editable part.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
    	gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);
	    composite.setLayoutData( GridUtil.createFill() );

	    // The first matching platform wins, tested in the order LUW, Cloudscape, z/OS, iSeries,
	    // then isOracle; if none matches, the composite stays empty and every getter returns its
	    // default.
	    if ( this.editor.isUNO() ){
	    	buildControlsForLUW(composite);
	    }else if ( this.editor.isCloudscape() ){
	    	buildControlsForCloudscape(composite);
	    }else if ( this.editor.isZOS() ){
	    	buildControlsForZOS(composite);
	    }else if ( this.editor.isDB400() ){
	    	buildControlsForiSeries(composite);
	    }else if ( isOracle ){
	    	buildControlsForOracle(composite);
	    }	   

		// Only DB2Procedure routines are loaded, with bForce true so every created control is
		// filled; the flag stays false until the load is done so those writes cannot mark the
		// panel dirty.
		bInitialDataSet = false;
		if ( routine != null && routine instanceof DB2Procedure )
			copyBuildOptionsToPanel( (DB2Procedure)routine,true );
			
	    // Borders are painted after the controls exist and hold their model values.
	    factory.paintBordersFor(composite);		
		
	    bInitialDataSet = true;
	    // setViewOnly runs before addListeners, so locking the controls of a read-only editor
	    // raises no dirty events.
	    if (this.editor.getReadOnly() ) setViewOnly(); 
	    addListeners(); 
		
	}
	
	/**
	 * Below iSeries V5.3 no controls are created. SQLJ is tested before Java, so an SQLJ routine
	 * gets the package field when both tests would match.
	 */
	public void buildControlsForiSeries(Composite composite){

	    if (isDB400V53AndAbove){
		if ( isSQLJ() ) buildControlsForiSeries_SQLJ(composite);
		else if ( editor.isJava() ) buildControlsForiSeries_Java(composite);
	    }
	}

	public void buildControlsForiSeries_Java(Composite composite){
		
		createDescLabel (composite);	
		createUNOCompileOptions(composite);
		
	}

	/**
	 * SQLJ on iSeries adds the package name field, which copyBuildOptionsToiSeries_SQLJ_Procedure
	 * writes into the procedure's DB2Source.
	 */
	public void buildControlsForiSeries_SQLJ(Composite composite){
		
		createDescLabel (composite);	
		createUNOCompileOptions(composite);	
		createDB2Package(composite);
		
	}

	/**
	 * An SQL routine goes to the SQL layout only on LUW 8.2 or later; on earlier versions the
	 * later tests are tried instead. PL/SQL needs 9.7 or later.
	 */
	public void buildControlsForLUW(Composite composite){
		
		if ( editor.isSQL() && isUNOV82AndAbove ) buildControlsForLUW_SQL(composite);
		else if ( this.isSQLJ() ) buildControlsForLUW_SQLJ(composite);
		else if ( editor.isJava() ) buildControlsForLUW_Java(composite);
		else if ( isV9_7AndAbove && editor.isPLSQL() ) buildControlsForLUW_PLSQL(composite);
		
	}

	public void buildControlsForLUW_SQL(Composite composite){
		
		createDescLabel (composite);		
		createPrecompileOpts(composite);
		createDebug(composite);
		
	}

	public void buildControlsForLUW_PLSQL(Composite composite){
		
		createDescLabel (composite);		
		createPrecompileOpts(composite);
		createDebug(composite);
	}
	
	public void buildControlsForOracle(Composite composite){
		
		createDescLabel (composite);		
		createDebug(composite);
		
	}

	public void buildControlsForLUW_Java(Composite composite){
		
		createDescLabel (composite);		
		createUNOCompileOptions(composite);
		if ( this.isUNOV82AndAbove ) createDebug(composite);
		
	}

	/**
	 * On LUW V8 and above, SQLJ gets bind options and a collection ID field; before V8 a
	 * precompile field takes their place. The root package field is added only on V8 and above.
	 */
	public void buildControlsForLUW_SQLJ(Composite composite){
		
		createDescLabel (composite);	
		if ( editor.isUNOV8AndAbove() ){
			createUNOCompileOptions(composite);
			createLUWBindOptions(composite);
			createCollectionID(composite);
		}else{
			createUNOCompileOptions(composite);
			createPrecompileOpts(composite);
		}
		if ( isUNOV8AndAbove ) createRootPackage(composite);		
				
	}

	public void buildControlsForCloudscape(Composite composite){
		
		createDescLabel (composite);	
		createUNOCompileOptions(composite);
		
	}

	public void buildControlsForZOS(Composite composite){
		if ( editor.isSQL() ) buildControlsForZOS_SQL(composite);
		else if ( isSQLJ() ) buildControlsForZOS_SQLJ(composite);
		else if ( editor.isJava() ) buildControlsForZOS_Java(composite);
	}	
		
	/**
	 * For native SQL procedures on z/OS V9, the build utility, precompile, compile, prelink, link
	 * and runtime fields are disabled, while WLM, build owner, bind options and debug stay usable.
	 */
	public void buildControlsForZOS_SQL(Composite composite){
		createDescLabel(composite);			
		createWlmEnvironment (composite);
		createBuildUtility (composite);	
		if ( this.isZOSV8AndAbove ) {									
			createBuildOwner (composite);	
		}	
		createPSMPrecompileOpts(composite);	
		create390CompileOptions(composite);		
		createPrelinkOpts(composite);
		createLinkOpts(composite);
		createBindOptions(composite);
		createRuntimeOptions(composite);
		if ( db2Version.isAtLeast(8, -1, 5) ) createDebug(composite); 	
		if ( isZV9Native ) {
			if ( cBuildName != null )
				cBuildName.setEnabled(false);		
			if ( tPSMPrecompile != null )
				tPSMPrecompile.setEnabled(false) ;
			if ( tCompileOpts != null )
				tCompileOpts.setEnabled(false) ; 
			if ( tPrelinkOpts != null )
				tPrelinkOpts.setEnabled(false) ; 
			if ( tLinkOpts != null )
				tLinkOpts.setEnabled(false) ;
			if ( tRuntimeOpts != null )
				tRuntimeOpts.setEnabled(false) ;
		}
									
	}
	
	/**
	 * Between z/OS V7 and V9 (V9 excluded), Java routines get the DSNTJSPP choice and the build
	 * utility combo. From V9 the combo is replaced by the debug checkbox, and verbose appears from
	 * V7.
	 */
	public void buildControlsForZOS_Java(Composite composite){
		createDescLabel(composite);		
		if ( isZOSV7AndAbove && !isZOSV9AndAbove  ) {
			createDSNTJSPPLabel ( composite );
			createBuildUsingDSNTJSPPCheckbox( composite) ;
		}
		createWlmEnvironment(composite);	
		if ( !isZOSV9AndAbove  ) {
			createBuildUtility(composite);
		}else{
			createDebug(composite);	
		}
		create390CompileOptions(composite) ; 
		createBindOptions(composite);	
		if ( isZOSV7AndAbove )
			createVerbose(composite) ;
		
	}
	
	/**
	 * SQLJ on z/OS follows the Java layout but has no debug checkbox and adds a root package field
	 * on V7 and above; the build utility combo is shown only below V9.
	 */
	public void buildControlsForZOS_SQLJ(Composite composite){
		
		createDescLabel(composite);		
		if ( isZOSV7AndAbove && !isZOSV9AndAbove ) {
			createDSNTJSPPLabel ( composite );
			createBuildUsingDSNTJSPPCheckbox( composite) ;
		}
		createWlmEnvironment(composite) ; 
		
		if ( !isZOSV9AndAbove  ) {
			createBuildUtility(composite);
		}						
		create390CompileOptions(composite) ; 
		createBindOptions(composite) ;
		if ( isZOSV7AndAbove )		
			createRootPackage(composite);		
		if ( isZOSV7AndAbove )
			createVerbose(composite) ;
				
	}

	/**
	 * Delegates to Utility.isSQLJ on the editor's routine, so the answer follows whatever routine
	 * the editor holds at call time.
	 */
	public boolean isSQLJ(){
	    return Utility.isSQLJ(editor.getRoutine());
	}
	
	public void setVisible(boolean visible) {
		container.setVisible(visible);
	}
	
	/**
	 * Returns the caller's container, not the grid composite that holds the controls.
	 */
	public Composite getContainter() {
		return container;
	}

	/**
	 * Spans all three columns so the description takes a row of its own; setViewOnly hides it.
	 */
	protected void createDescLabel(Composite parent){
		   	
		tabDesc = factory.createLabel(parent,RoutinesMessages.SP_PROP_BUILD_DESC, SWT.NONE);
			GridData gridData = new GridData();	   
			gridData.horizontalSpan = 3;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			tabDesc.setLayoutData(gridData);			

	}

	
	protected void createDSNTJSPPLabel(Composite parent){
		GridData gridData = new GridData();	   
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		lDSNTJSPP = factory.createLabel(parent,
			RoutinesMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP_DESC,
				SWT.WRAP );
		lDSNTJSPP.setLayoutData(gridData);			
	}

	protected void createSqlDescLabel(Composite parent){
		   	
	    sqlBuildDesc = factory.createLabel(parent,
	    	RoutinesMessages.SP_PROP_BUILD_SQL, SWT.LEFT);
			GridData gridData = new GridData();	
			gridData.horizontalSpan = 3;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			sqlBuildDesc.setLayoutData(gridData);			

	}
	
	/**
	 * Shares tCompileOpts with create390CompileOptions; each build path calls at most one of them,
	 * so the field refers to a single control.
	 */
	protected void createUNOCompileOptions(Composite parent){

		lCompileOpts = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_COMPILE_MN, SWT.LEFT);
		GridData gridData = new GridData();	   
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tCompileOpts = new DialogTextField( parent
				, SWT.BORDER
			 	, RoutinesMessages.SP_CREATE_OPTIONS_COMPILE
			 	, null);
		tCompileOpts.setLayoutData(gridData);		
	}
	
	protected void createWlmEnvironment(Composite parent){
				
		wlmEnvironmentLbl = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_WLMENVIRONMENT, SWT.LEFT);		
		wlmEnvironment = factory.createText(parent, "");
		GridData gridData = new GridData ( GridData.HORIZONTAL_ALIGN_FILL );
		gridData.horizontalSpan = 2;
		wlmEnvironment.setLayoutData(gridData);		
	}
	
	protected void createRuntimeOptions(Composite parent){

		lRuntimeOpts  = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_RUNTIME, SWT.LEFT);			
		tRuntimeOpts = new DialogTextField( parent
				, SWT.BORDER
			 	, RoutinesMessages.SP_CREATE_OPTIONS_RUNTIME_MN
			 	, null);	
		GridData gridData = new GridData ( GridData.HORIZONTAL_ALIGN_FILL );
		gridData.horizontalSpan = 2;
		tRuntimeOpts.setLayoutData(gridData);		
	}
	/**
	 * Java routines get the Java compile label and all others the generic one; the field itself is
	 * the same kind of DialogTextField as on LUW.
	 */
	protected void create390CompileOptions(Composite parent){

		if ( editor.isJava() )
			lCompileOpts = factory.createLabel(parent,
					RoutinesMessages.SP_CREATE_OPTIONS_JAVACOMPILE_MN, SWT.LEFT);
		else
			lCompileOpts = factory.createLabel(parent,
					RoutinesMessages.SP_CREATE_OPTIONS_COMPILE_MN, SWT.LEFT);
		GridData gridData = new GridData();	   
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tCompileOpts = new DialogTextField( parent
				, SWT.BORDER
			 	, RoutinesMessages.SP_CREATE_OPTIONS_COMPILE
			 	, null);
		tCompileOpts.setLayoutData(gridData);		
	}
	
	
	/**
	 * Toggling this checkbox is handled in widgetSelected, which swaps the WLM, compile and bind
	 * fields between the DSNTJSPP and non-DSNTJSPP defaults.
	 */
	protected void createBuildUsingDSNTJSPPCheckbox(Composite parent) {

	    ckUseDSNTJSPP = factory
    		.createButton(
    			parent,
    			RoutinesMessages.EDITOR_BUILD_USE_DSNTJSPP_CHECKBOX,
    			SWT.CHECK);
	    GridData gridData = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
	    gridData.horizontalSpan = 3;
	    ckUseDSNTJSPP.setLayoutData(gridData);			
	}
	
	protected void createPrecompileOpts(Composite parent){
		
		
		lPrecompileOpts = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_PRECOMPILE_MN, SWT.LEFT);
		GridData gridData = new GridData();	   
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tPrecompileOpts = new DialogTextField( parent
				, SWT.BORDER
			 	, RoutinesMessages.SP_CREATE_OPTIONS_PRECOMPILE
			 	, null);
		tPrecompileOpts.setLayoutData(gridData);		

	}
	
	protected void createLinkOpts(Composite parent){

		lLinkOpts = factory.createLabel(parent,
				  RoutinesMessages.SP_CREATE_OPTIONS_LINK, SWT.LEFT);
				GridData gridData = new GridData();	   
				gridData.horizontalAlignment = SWT.FILL;
				gridData.grabExcessHorizontalSpace = true;
				gridData.horizontalSpan = 2;
				tLinkOpts = new DialogTextField( parent
						, SWT.BORDER
					 	, RoutinesMessages.SP_CREATE_OPTIONS_LINK
					 	, null);	
				tLinkOpts.setLayoutData(gridData);		
	}
	protected void createBuildOwner(Composite parent){
		lBuildOwner = factory.createLabel(parent,
				RoutinesMessages.SP_PROP_BUILDOWNER, SWT.LEFT);
		// Created with a single space; the getter trims, so an untouched field reads back as an
		// empty string.
		tBuildOwner = factory.createText(parent," ");
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		tBuildOwner.setLayoutData(gridData);
	}
	
	
	/**
	 * On LUW the label names a package schema and elsewhere a collection ID; the text field is the
	 * same either way.
	 */
	protected void createCollectionID(Composite parent){
	    
	    if (editor.isUNO() ) {
		collectionIDLbl = factory.createLabel(parent,
			RoutinesMessages.SP_OPTIONS_PACKAGE_SCHEMA_EDITOR_MN,  SWT.LEFT);				
	    } else {
		collectionIDLbl = factory.createLabel(parent,
			RoutinesMessages.SP_OPTIONS_COLLECTIONID_EDITOR_MN,
			SWT.LEFT);
	    }
	    tCollectionID = factory.createText(parent, "", SWT.NONE);

	    GridData gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalSpan = 2;
	    tCollectionID.setLayoutData(gridData);
	}
	
	protected void createLUWBindOptions(Composite parent) {

		lBindOpts = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_BIND_MN, SWT.LEFT);

	    tLUWBindOpts = factory.createText(parent,"",SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalSpan = 2;		
		tLUWBindOpts.setLayoutData(gridData); 				
	}	
	
	/**
	 * Starts as a single space like the build owner field, and reads back empty after trimming
	 * until a package name is loaded or generated.
	 */
	protected void createRootPackage(Composite parent){
		lRootPackage = factory.createLabel(parent,
				RoutinesMessages.EDITOR_BUILD_ROOT_PACKAGE, SWT.LEFT);
		tRootPackage = factory.createText(parent," ");
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		tRootPackage.setLayoutData(gridData);
	}
	
	protected void createDB2Package(Composite parent){
		lDB2Package = factory.createLabel(parent,
				RoutinesMessages.EDITOR_BUILD_DB2PACKAGE_MN, SWT.LEFT);
		tDB2Package = factory.createText(parent," ");
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		tDB2Package.setLayoutData(gridData);
	}
	
	/**
	 * The bind row splits one stored bind string in two: the read-only text holds part 0 from the
	 * Utility split, which widgetSelected may seed with a PACKAGE clause, and the DialogTextField
	 * holds part 1; the copy-to-procedure methods join them again with a single space.
	 */
	protected void createBindOptions(Composite parent) {
		
		lBindOpts = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_BIND_MN, SWT.LEFT);

		GridData gridData = new GridData();	   
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
	    tBindOpts = factory.createText(parent,"",SWT.NONE);
		// Read-only from creation, so user edits go to tBindOpts1; the z/OS SQL and SQLJ load
		// methods set it read-only again after filling it.
		tBindOpts.setEditable(false);
		tBindOpts.setLayoutData(gridData); 				
	    GridData gridData1 = new GridData();	   
		gridData1.horizontalAlignment = SWT.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		tBindOpts1 = new DialogTextField( parent
												, SWT.BORDER
												, RoutinesMessages.SP_CREATE_OPTIONS_BIND
												, null);	
		tBindOpts1.setLayoutData(gridData1);			

	}	
	
	protected void createPrelinkOpts(Composite parent) {

		lPrelinkOpts = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_PRELINK_MN, SWT.LEFT);

		GridData gridData = new GridData();	   
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		tPrelinkOpts = new DialogTextField( parent
				, SWT.BORDER
			 	, RoutinesMessages.SP_CREATE_OPTIONS_PRELINK_MN
			 	, null);	
		tPrelinkOpts.setLayoutData(gridData);			

	}

	/**
	 * Uses the same label text as createPrecompileOpts but a separate field, tPSMPrecompile, which
	 * only the z/OS SQL path creates.
	 */
	protected void createPSMPrecompileOpts(Composite parent){
		
					
				lPSMPrecompile = factory.createLabel(parent,
						RoutinesMessages.SP_CREATE_OPTIONS_PRECOMPILE_MN, SWT.LEFT);
				GridData gridData = new GridData();	   
				gridData.horizontalAlignment = SWT.FILL;
				gridData.grabExcessHorizontalSpace = true;
				gridData.horizontalSpan = 2;
				tPSMPrecompile = new DialogTextField( parent
						, SWT.BORDER
					 	, RoutinesMessages.SP_CREATE_OPTIONS_PRECOMPILE
					 	, null);
				tPSMPrecompile.setLayoutData(gridData);		

	}	
	
	/**
	 * Each fetched name goes through selectOrAddItem, which inserts unknown names at index 0 and
	 * selects them. The list therefore ends up reversed with the last name selected: ["A", "B"]
	 * becomes ["B", "A"] with "B" selected. A repeated name is only reselected.
	 */
	protected void createBuildUtility(Composite parent){		
			
			lBuildName = factory.createLabel(
				parent, RoutinesMessages.SP_CREATE_OPTIONS_BUILDER_MN,
				SWT.LEFT);
			GridData gridData = new GridData (GridData.HORIZONTAL_ALIGN_FILL );
	    	gridData.horizontalSpan = 2;
			cBuildName = factory.createCombo(parent, SWT.DROP_DOWN );
			if ( buildnms != null && buildnms.size() != 0  ){
			     for ( int ii = 0 ; ii < buildnms.size(); ii++) {
				String item = ((String)(buildnms.elementAt(ii))) ;
				selectOrAddItem(item);
			     }
			}
			cBuildName.setLayoutData(gridData);					
				
	}
	
	protected void createVerbose(Composite parent){							
		     ckVerboseBuild = factory.createButton(
				parent,  RoutinesMessages.SP_PROP_VERBOSEBUILD_MN,  SWT.CHECK);
		     GridData gridData = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		     gridData.horizontalSpan = 3;
		     ckVerboseBuild.setLayoutData(gridData);
	}
	
	
	protected void createDebug(Composite parent){							
		     ckDebug = factory.createButton(
				parent,  RoutinesMessages.SP_PROP_ENABLE_DEBUG_MN,  SWT.CHECK);
		     GridData gridData = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		     gridData.horizontalSpan = 3;
		     ckDebug.setLayoutData(gridData);
	}
	

	/**
	 * Like the other getters below, returns trimmed text, or an empty string when the control was
	 * never created for this platform or has been disposed, so callers can read any field whatever
	 * the build path.
	 */
	public String  getWlmEnvironmentText(){
		if ( wlmEnvironment != null && !wlmEnvironment.isDisposed() )
			return wlmEnvironment.getText().trim();
		return "";
	}

	public String getTRootPackage(){
		if ( tRootPackage != null && !tRootPackage.isDisposed() )
			return tRootPackage.getText().trim();
		return "";
	}

	public String getDB2Package(){
		if ( tDB2Package != null && !tDB2Package.isDisposed() )
			return tDB2Package.getText().trim();
		return "";
	}
	
	public boolean getVerboseBuild(){
		if ( ckVerboseBuild != null && !ckVerboseBuild.isDisposed() )
			return ckVerboseBuild.getSelection();
		return false;
	}

	/**
	 * Prefers the selected list item and falls back to the typed text when nothing is selected
	 * (index -1); returns "" without a combo. Callers cast the result to String.
	 */
	public Object getCBuildNameSelectedItem(){
		if ( cBuildName != null && !cBuildName.isDisposed() ){
			int index = cBuildName.getSelectionIndex();
			if ( index > -1 )
				return cBuildName.getItem(index);
			return cBuildName.getText();			
		}
		return "";
	}

	public String getBuildOwner(){
		if ( tBuildOwner != null && !tBuildOwner.isDisposed() )
			return tBuildOwner.getText().trim();
		return "";		
	}


	public String getCollectionIDText(){
		if ( tCollectionID != null && !tCollectionID.isDisposed() )
			return tCollectionID.getText().trim();
		return "";
	}
	
	public String getLUWBindOpts(){
		if ( tLUWBindOpts != null && !tLUWBindOpts.isDisposed() )
			return tLUWBindOpts.getText().trim();
		return "";		
	}

	public String getTBindOpts(){
		if ( tBindOpts != null && !tBindOpts.isDisposed() )
			return tBindOpts.getText().trim();
		return "";		
	}

	public String getTBindOpts1(){
		if ( tBindOpts1 != null && !tBindOpts1.isDisposed() )
			return tBindOpts1.getText().trim();
		return "";		
	}

	public String getTCompileOpts(){
		if ( tCompileOpts != null && !tCompileOpts.isDisposed() )
			return tCompileOpts.getText().trim();
		return "";		
	}

	public String getTPrecompileOpts(){
		if ( tPrecompileOpts != null && !tPrecompileOpts.isDisposed() )
			return tPrecompileOpts.getText().trim();
		return "";		
	}	

	public String getTPSMPrecompile(){
		if ( tPSMPrecompile != null && !tPSMPrecompile.isDisposed() )
			return tPSMPrecompile.getText().trim();
		return "";		
	}	

	public String getTLinkOpts(){
		if ( tLinkOpts != null && !tLinkOpts.isDisposed() )
			return tLinkOpts.getText().trim();
		return "";		
	}

	public String getTPrelinkOpts(){
		if (  tPrelinkOpts != null && !tPrelinkOpts.isDisposed() )
			return tPrelinkOpts.getText().trim();
		return "";		
	}
	public String getTRuntimeOpts(){
		if (   tRuntimeOpts != null && !tRuntimeOpts.isDisposed() )
			return tRuntimeOpts.getText().trim();
		return "";		
	}

	/**
	 * Returns false when the checkbox does not exist, as on z/OS V9 and later; the z/OS Java and
	 * SQLJ copy-to-procedure methods then take the non-DSNTJSPP branch and blank the build schema
	 * and name on V7 and later.
	 */
	public boolean isBuildUsingSelected(){
		if (  ckUseDSNTJSPP != null &&  !ckUseDSNTJSPP.isDisposed()  )
			return ckUseDSNTJSPP.getSelection();
		return false;
	}	
	
	public boolean isDebugSelected(){
		if (  ckDebug != null &&  !ckDebug.isDisposed()  )
			return ckDebug.getSelection();
		return false;
	}	

	public boolean isVerboseBuildSelected(){
		if (  ckVerboseBuild != null &&  !ckVerboseBuild.isDisposed()  )
			return ckVerboseBuild.getSelection();
		return false;
	}	
	
	/**
	 * Like the setters below, does nothing for a null value or a missing or disposed control, so a
	 * null model value leaves the field's current text in place.
	 */
	public void setCollectionIDText(  String text ){
		if ( tCollectionID != null && !tCollectionID.isDisposed() && text != null)
			tCollectionID.setText(text);
	}

	public void setWlmEnvironmentText(  String text ){
		if ( wlmEnvironment != null  && !wlmEnvironment.isDisposed() && text != null) 
			wlmEnvironment.setText( text);
	}

	
	public void setBuildOwner( String text ){
		if ( tBuildOwner != null &&  !tBuildOwner.isDisposed() && text != null )
			tBuildOwner.setText( text);
	}
	
	public void setTCompileOpts( String text ){
		if ( tCompileOpts != null && !tCompileOpts.isDisposed() && text != null)
			tCompileOpts.setText(text);
	}

	public void setTPrecompileOpts( String text ){
		if ( tPrecompileOpts != null && !tPrecompileOpts.isDisposed() && text != null)
			tPrecompileOpts.setText(text);
	}
	
	public void setTPSMPrecompile( String text ){
		if ( tPSMPrecompile != null && !tPSMPrecompile.isDisposed() && text != null)
			tPSMPrecompile.setText(text);
	}
	
	public void setTBindOpts( String text ){
		if ( text != null     && tBindOpts != null && !tBindOpts.isDisposed())
			tBindOpts.setText( text );
	}

	public void setTBindOpts1( String text ){
		if ( tBindOpts1 != null && !tBindOpts1.isDisposed() && text != null)
			tBindOpts1.setText( text);
	}
	public void setLUWBindOpts( String text ){
		if ( text != null     && tLUWBindOpts != null && !tLUWBindOpts.isDisposed())
			tLUWBindOpts.setText( text );
	}
	
	public void setTLinkOpts( String text ){
		if ( tLinkOpts != null && !tLinkOpts.isDisposed() && text != null)
			tLinkOpts.setText( text );
	}	
	
	public void setTPrelinkOpts( String text ){
		if ( tPrelinkOpts != null && !tPrelinkOpts.isDisposed() && text != null)
			 tPrelinkOpts.setText( text );
	}	
	
	public void setTRuntimeOpts( String text ){
		if (  tRuntimeOpts != null && !tRuntimeOpts.isDisposed()  && text != null)
			tRuntimeOpts.setText( text );
	}
	
	public void setTRootPackage( String text ){
		if (  tRootPackage != null && !tRootPackage.isDisposed()  && text != null)
			tRootPackage.setText( text );
	}

	public void setDB2Package( String text ){
		if (  tDB2Package != null && !tDB2Package.isDisposed()  && text != null)
			tDB2Package.setText( text );
	}	
	
	/**
	 * The boolean setters skip only missing or disposed controls.
	 */
	public void setVerboseBuild( boolean b ){
		if ( ckVerboseBuild != null && !ckVerboseBuild.isDisposed())
			ckVerboseBuild.setSelection(b);
	}

	public void setBuildUsingDSNTJSPP( boolean b ){
		if ( ckUseDSNTJSPP != null && !ckUseDSNTJSPP.isDisposed())
			ckUseDSNTJSPP.setSelection(b);
	}	
	
	public void setDebug( boolean b ){
		if ( ckDebug != null && !ckDebug.isDisposed())
			ckDebug.setSelection(b);	
	}
	
	/**
	 * Makes the field both disabled and non-editable; the non-forced loads test getEditable on
	 * this field, so a disabled root package is refreshed from the model on the next non-forced
	 * load.
	 */
	public void disableTRootPackage(){
		if (  tRootPackage != null && !tRootPackage.isDisposed()) {
			tRootPackage.setEnabled( false);
			tRootPackage.setEditable(false);
		}		
	}
	/**
	 * Also makes the field visible again before unlocking it.
	 */
	public void enableTRootPackage(){
		if (  tRootPackage != null && !tRootPackage.isDisposed()) {
			tRootPackage.setVisible(true);
			tRootPackage.setEnabled( true);
			tRootPackage.setEditable(true);
		}		
	}	
	/**
	 * Same pair of calls as for the root package; the iSeries SQLJ load tests getEditable, so a
	 * disabled package field is reloaded by non-forced refreshes.
	 */
	public void disableDB2Package(){
		if (  tDB2Package != null && !tDB2Package.isDisposed()) {
			tDB2Package.setEnabled( false);
			tDB2Package.setEditable(false);
		}		
	}
	public void enableDB2Package(){
		if ( tDB2Package != null && !tDB2Package.isDisposed()) {
			tDB2Package.setVisible(true);
			tDB2Package.setEnabled( true);
			tDB2Package.setEditable(true);
		}		
	}
	
	
	/**
	 * Captures the current panel values as the baselines modifyText compares against. SQL routines
	 * record every option field, and z/OS V7+ Java routines record into the DSNTJSPP or
	 * non-DSNTJSPP set depending on the checkbox. All other routines record WLM, bind and compile
	 * options, and the build utility is recorded in every case.
	 */
	public void setPreviousValues(){
		if (lang.equalsIgnoreCase("SQL") ){
			linkOpts = getTLinkOpts();
			prelinkOpts = getTPrelinkOpts();
			precompileOpts = getTPrecompileOpts();
			compileOpts = getTCompileOpts() ;
			prevWLM = getWlmEnvironmentText();
			// The two bind parts are joined with no separator here, unlike the copy-to-procedure
			// methods that insert a space: parts "A" and "B" give "AB".
			bindOpts =  getTBindOpts() + getTBindOpts1(); 
			runOpts = getTRuntimeOpts();	
			prevDebug = isDebugSelected();
		}
		else if ( isZOSV7AndAbove && editor.isJava() ){			
				prevBuildUsing = isBuildUsingSelected();
				if (isBuildUsingSelected() ){ 
				    prevWLM = getWlmEnvironmentText() ;
				    compileOpts = getTCompileOpts() ;
				    bindOpts = getTBindOpts1();	
					if ( isSQLJ() ){
					    prevRootPackage = getTRootPackage();
					}					
			   }else{
				   prevWLMU = getWlmEnvironmentText() ;
				   prevCompileOptsU =  getTCompileOpts() ;
				   prevBindOptsU = getTBindOpts1();	
					if ( isSQLJ() ){
					    prevRootPackage = getTRootPackage();
					}					
				}		
				prevDebug = isDebugSelected();
		}else{
			prevWLM = getWlmEnvironmentText() ;
			bindOpts = getTBindOpts() + getTBindOpts1();	
			compileOpts = getTCompileOpts() ;			
		}
		buildname = (String)getCBuildNameSelectedItem();
	}
	
	
	/**
	 * Looks for an exact, case-sensitive match and selects it; otherwise the item is inserted at
	 * the top and selected. Null or empty items and a missing combo are ignored.
	 */
	public void selectOrAddItem(String item) {
   	if ( item == null || item.length() == 0 ) return;
   	boolean found = false;
   	if ( cBuildName != null ){
   		int count = cBuildName.getItemCount();
   		for ( int i = 0 ; i < count; i++) {				
   			if (item.equals((String)cBuildName.getItem(i))) {
   				found = true;
   				cBuildName.select(i);
   				break;
   			}			
   		}		
   		if ( !found ) {
			cBuildName.add(item, 0);
		    cBuildName.select(0);
   		}
   	}
    
    
    }	
	
    /**
     * Dispatches by platform in the order LUW, z/OS, iSeries, Cloudscape, then PL/SQL; if none
     * matches, nothing is written and bPanelDirty keeps its value.
     */
    public void copyBuildOptionsToProcedure(DB2Procedure targetSP){
    	if ( editor.isUNO() ) copyBuildOptionsToLUWProcedure( targetSP) ;
    	else if ( editor.isZOS() ) copyBuildOptionsToZOSProcedure( targetSP) ;
    	else if ( editor.isDB400() ) copyBuildOptionsToiSeriesProcedure( targetSP) ;
    	else if ( editor.isCloudscape() ) copyBuildOptionsToCloudscapeProcedure( targetSP) ;
    	else if ( editor.isPLSQL() ) copyBuildOptionsToOracleProcedure( targetSP) ;
    	
    }
    
    public void copyBuildOptionsToOracleProcedure(DB2Procedure targetSP){
    	 Iterator it = targetSP.getExtendedOptions().iterator();  
    	 if ( it.hasNext() )
    		 targetOptions = (DB2ExtendedOptions) it.next();       
    	 
    	 if ( targetOptions != null ) {						
    		 targetOptions.setPreCompileOpts( getTPrecompileOpts() );
			 targetOptions.setForDebug( isDebugSelected() );
    	 }
    	 bPanelDirty = false;
    }
    
    /**
     * Tests SQL, SQLJ, Java and PL/SQL in that order; unlike the layout method, the SQL branch
     * here has no 8.2 version condition.
     */
    public void copyBuildOptionsToLUWProcedure(DB2Procedure targetSP){
    	if ( editor.isSQL() ) copyBuildOptionsToLUW_SQL_Procedure( targetSP) ;
    	else if ( isSQLJ() ) copyBuildOptionsToLUW_SQLJ_Procedure( targetSP) ;
    	else if ( editor.isJava() ) copyBuildOptionsToLUW_Java_Procedure( targetSP) ;
    	else if ( editor.isPLSQL() ) copyBuildOptionsToLUW_PLSQL_Procedure( targetSP) ;
    	
    }
    
    public void copyBuildOptionsToLUW_PLSQL_Procedure(DB2Procedure targetSP){
    	 Iterator it = targetSP.getExtendedOptions().iterator();  
    	 if ( it.hasNext() )
    		 targetOptions = (DB2ExtendedOptions) it.next();
   
    	 if ( targetOptions != null ) {						
    		 targetOptions.setPreCompileOpts( getTPrecompileOpts() );
			 targetOptions.setForDebug( isDebugSelected() );
    	 }
    	 bPanelDirty = false;
    }

    public void copyBuildOptionsToLUW_SQL_Procedure(DB2Procedure targetSP){
   	 Iterator it = targetSP.getExtendedOptions().iterator();  
   	 if ( it.hasNext() )
   		 targetOptions = (DB2ExtendedOptions) it.next();
  
   	 if ( targetOptions != null ) {						
   		 targetOptions.setPreCompileOpts( getTPrecompileOpts() );
			targetOptions.setForDebug( isDebugSelected() );
   	 }
   	 bPanelDirty = false;
    }

   public void copyBuildOptionsToLUW_Java_Procedure(DB2Procedure targetSP){
   	 Iterator it = targetSP.getExtendedOptions().iterator();  
   	 if ( it.hasNext() )
   		 targetOptions = (DB2ExtendedOptions) it.next();
  
   	 if ( targetOptions != null ) {						
   		 targetOptions.setCompileOpts( getTCompileOpts() );
			targetOptions.setForDebug( isDebugSelected() );
   	 }
   	 bPanelDirty = false;
   }

    /**
     * On V8 and above this writes compile and bind options, collection ID and debug; earlier
     * versions write compile and precompile options. On V8 and above the root package text also
     * becomes the DB2Source package name, and an empty field writes an empty name.
     */
    public void copyBuildOptionsToLUW_SQLJ_Procedure(DB2Procedure targetSP ){

	 Iterator it = targetSP.getExtendedOptions().iterator();  
	 if ( it.hasNext() )
		 targetOptions = (DB2ExtendedOptions) it.next();
	 
	 if ( editor.isUNOV8AndAbove() ){
		 if ( targetOptions != null ) {						
			 targetOptions.setCompileOpts( getTCompileOpts() );
			 targetOptions.setBindOpts( getLUWBindOpts() );
			 targetOptions.setColid( getCollectionIDText() );
			 targetOptions.setForDebug( isDebugSelected() );
		 }
		}else{			
			if ( targetOptions != null ) {			
					targetOptions.setCompileOpts( getTCompileOpts() );	
					targetOptions.setPreCompileOpts( getTPrecompileOpts() );
			}
		}
		if ( isUNOV8AndAbove ){
			String db2PackageOpts = getTRootPackage();
		    Source targetSource = targetSP.getSource();
		    if ( targetSource != null && targetSource instanceof DB2Source) {			
				((DB2Source)targetSource).setDb2PackageName( db2PackageOpts ) ;
			}			
		}

		 bPanelDirty = false;
    }

    public void copyBuildOptionsToZOSProcedure(DB2Procedure targetSP){
    	if ( editor.isSQL() )
    		copyBuildOptionsToZOS_SQL_Procedure( targetSP) ;
    	else if ( isSQLJ() )
    		copyBuildOptionsToZOS_SQLJ_Procedure( targetSP) ;
    	else if ( editor.isJava() )
    		copyBuildOptionsToZOS_Java_Procedure( targetSP) ;
    	
    }
    
    /**
     * The build utility text is split with SQLIdentifier.getIdentifierPart: part 0 becomes the
     * build schema (null turns into "") and part 1 the build name. The load step reverses this by
     * showing them as schema + "." + name.
     */
    public void copyBuildOptionsToZOS_SQL_Procedure(DB2Procedure targetSP){
		Iterator it = targetSP.getExtendedOptions().iterator();
	    if ( it.hasNext()){
	    	targetOptions = (DB2ExtendedOptions) it.next();
	    }     			
		IConnectionProfile profile = editor.getConnectionProfile();
    	DatabaseDefinition dbDef = editor.getDatabaseDefinition();
  	    // The cast applies only on z/OS with an options entry present, and the write block below
  	    // runs only when targetOptions390 is set.
  	    if ( editor.isZOS()  && targetOptions != null )
  	    	targetOptions390 =  (ZSeriesRoutineExtOptions)  targetOptions;
		String buildUtility = (String)getCBuildNameSelectedItem();		
		String buildSchema = SQLIdentifier.getIdentifierPart(buildUtility, 0, dbDef);	
		if ( buildSchema == null )	buildSchema = "";
		if ( targetOptions390 != null  ){		
				 targetOptions390.setWlm( getWlmEnvironmentText() );
		    targetOptions390.setBuildSchema( buildSchema );
		    targetOptions390.setBuildName( SQLIdentifier.getIdentifierPart(buildUtility, 1, dbDef) );
			if ( this.isZOSV8AndAbove ) {			
				targetOptions390.setBuildOwner( getBuildOwner() );
			}	
			targetOptions390.setPreCompileOpts( getTPSMPrecompile() );
			String compileOpts = getTCompileOpts();
			targetOptions390.setCompileOpts( compileOpts );			
			targetOptions390.setPrelinkOpts( getTPrelinkOpts() );
			targetOptions390.setRunTimeOpts( getTRuntimeOpts() );
			targetOptions390.setLinkOpts( getTLinkOpts() );
			// Bind options are stored as both parts joined by a space ("A" and "B" give "A B");
			// native SQL procedures store only the editable part.
			String bindOpts = getTBindOpts() + " " + getTBindOpts1();
			if ( Utility.isNativeSQLSP( targetSP, profile )){
				bindOpts =  getTBindOpts1();
			}
			targetOptions390.setBindOpts( bindOpts );

			// The debug flag is written only when it changed. Turning debug on for a native SQL
			// procedure also fills a blank WLM environment from the
			// BLD_SQL_390_WLM_ENVIRONMENT_NATIVE preference. The panel's WLM text is written
			// first, so the fill happens only when that field was blank.
			boolean oldDebugVal = targetOptions390.isForDebug();
			boolean currentDebugVal = isDebugSelected();
			if (oldDebugVal != currentDebugVal){
				if (Utility.isNativeSQLSP(targetSP, profile)){
					if(currentDebugVal){
						targetOptions390.setForDebug(true);
						if (targetOptions390.getWlm() == null ||
							targetOptions390.getWlm().trim().length() == 0){
							targetOptions390.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
						}					
					}
					else{
						targetOptions390.setForDebug(false);
					}
				}
				else{
					targetOptions390.setForDebug(currentDebugVal);						
				}
			}		
			// After the options are set, the routine model is updated through
			// Utility.modifyModelObjectZOS with the profile's connection info.
			Utility.modifyModelObjectZOS( editor.getRoutine(), ConnectionProfileUtility.getConnectionInfo(profile, false), false );
			
		 }
		 bPanelDirty = false;
    }
    
    
    /**
     * Returns early, leaving bPanelDirty set, when the procedure has no extended options.
     */
    public void copyBuildOptionsToZOS_Java_Procedure(DB2Procedure targetSP){
		String buildUtility = null;
		DatabaseDefinition dbDef = editor.getDatabaseDefinition();
		if ( !targetSP.getExtendedOptions().iterator().hasNext() )
			return;		
	    targetOptions390 = (ZSeriesRoutineExtOptions) targetSP.getExtendedOptions().iterator().next();
	    if ( targetOptions390 == null)
	    	return;          	
	    targetOptions390.setCompileOpts(getTCompileOpts());           
	    targetOptions390.setWlm(getWlmEnvironmentText());			
		buildUtility = (String)getCBuildNameSelectedItem();		
		String buildSchema = SQLIdentifier.getIdentifierPart(buildUtility, 0, dbDef);	
		if ( buildSchema == null )	buildSchema = "";
	    targetOptions390.setBuildSchema( buildSchema );
	    targetOptions390.setBuildName( SQLIdentifier.getIdentifierPart(buildUtility,1, dbDef) );
		// On V7 and above, not using DSNTJSPP blanks the build schema and name just written, so
		// the combo's value is stored only in DSNTJSPP mode.
		if ( this.isZOSV7AndAbove && !this.isBuildUsingSelected() ){
		     targetOptions390.setBuildSchema( "" );
		     targetOptions390.setBuildName( "" );
		}
	    targetOptions390.setCompileOpts( getTCompileOpts() );
		// Both bind parts are joined by a space as for SQL routines, with no native SQL special
		// case.
		String bindOpts = getTBindOpts() + " " + getTBindOpts1();
	    targetOptions390.setBindOpts( bindOpts ); 
	    
		if ( isZOSV7AndAbove && targetOptions390 != null  )		
		    targetOptions390.setVerbose( isVerboseBuildSelected() );              	
	    // The debug flag is written only when it differs from the stored value.
	    boolean oldDebugVal = targetOptions390.isForDebug();
	    boolean currentDebugVal = isDebugSelected();
		if (oldDebugVal != currentDebugVal)
  			targetOptions390.setForDebug(currentDebugVal);
		bPanelDirty = false;
    }
    
    /**
     * Like the Java variant, returns early without resetting bPanelDirty when there are no
     * extended options.
     */
    public void copyBuildOptionsToZOS_SQLJ_Procedure(DB2Procedure targetSP){
		String buildUtility = null;
		DatabaseDefinition dbDef = editor.getDatabaseDefinition();
		if ( !targetSP.getExtendedOptions().iterator().hasNext() )
			return;		
	    targetOptions390 = (ZSeriesRoutineExtOptions) targetSP.getExtendedOptions().iterator().next();
	    if ( targetOptions390 == null)
	    	return;          	
	    targetOptions390.setCompileOpts(getTCompileOpts());           
	    targetOptions390.setWlm(getWlmEnvironmentText());			
		buildUtility = (String)getCBuildNameSelectedItem();		
		String buildSchema = SQLIdentifier.getIdentifierPart(buildUtility, 0, dbDef);	
		if ( buildSchema == null )	buildSchema = "";
	    targetOptions390.setBuildSchema( buildSchema );	    
	    targetOptions390.setBuildName( SQLIdentifier.getIdentifierPart(buildUtility,1, dbDef) );		    		
		// Package name handling on V7 and above. Without DSNTJSPP the root package text is stored,
		// and a blank field gets a fresh name from DbUtil.getNewShortName. With DSNTJSPP the
		// package name is set to null.
		if ( this.isZOSV7AndAbove  ){
        	 Source targetSource = targetSP.getSource();        	 
		     if ( !isBuildUsingSelected() ){
			     targetOptions390.setBuildSchema( "" );
			     targetOptions390.setBuildName( "" );		     
		         String db2PackageOpts = getTRootPackage();		
		         if ( db2PackageOpts.length() == 0 )
		        	 db2PackageOpts = DbUtil.getNewShortName();
			     if ( targetSource != null && targetSource instanceof DB2Source )		 
				     ((DB2Source)targetSource).setDb2PackageName(db2PackageOpts);		
		}else{
			 if ( targetSource != null && targetSource instanceof DB2Source )
			     ((DB2Source)targetSource).setDb2PackageName( null );
		}
	}
	    targetOptions390.setCompileOpts( getTCompileOpts() );
		String bindOpts = getTBindOpts() + " " + getTBindOpts1();
	    targetOptions390.setBindOpts( bindOpts ); 
	    
		if ( isZOSV7AndAbove && targetOptions390 != null  )		
		    targetOptions390.setVerbose( isVerboseBuildSelected() );              	
	    boolean oldDebugVal = targetOptions390.isForDebug();
	    boolean currentDebugVal = isDebugSelected();
		if (oldDebugVal != currentDebugVal)
  			targetOptions390.setForDebug(currentDebugVal);
		
		bPanelDirty = false;
    }
    
    /**
     * iSeries writes happen only from V5.3, as in the layout; SQLJ is tested before Java.
     */
    public void copyBuildOptionsToiSeriesProcedure(DB2Procedure targetSP){
	 if ( isDB400V53AndAbove ){
	    if (isSQLJ())        copyBuildOptionsToiSeries_SQLJ_Procedure( targetSP) ;
	    else if ( editor.isJava() )
	    		     copyBuildOptionsToiSeries_Java_Procedure( targetSP );
	 }
    }

    public void copyBuildOptionsToiSeries_Java_Procedure(DB2Procedure targetSP){

		Iterator it = targetSP.getExtendedOptions().iterator();  
		if ( it.hasNext() )
			targetOptions = (DB2ExtendedOptions) it.next();
		 
		if ( targetOptions != null ) {						
			targetOptions.setCompileOpts( getTCompileOpts() );				
			targetOptions.setForDebug( isDebugSelected() );
		}		
		bPanelDirty = false;
    }
    /**
     * The iSeries SQLJ write also stores the package field as the DB2Source package name; an empty
     * field stores an empty string.
     */
    public void copyBuildOptionsToiSeries_SQLJ_Procedure(DB2Procedure targetSP ){

	 Iterator it = targetSP.getExtendedOptions().iterator();  
	 if ( it.hasNext() )
		 targetOptions = (DB2ExtendedOptions) it.next();		
	 if ( targetOptions != null ) {						
		 targetOptions.setCompileOpts( getTCompileOpts() );				
		 targetOptions.setForDebug( isDebugSelected() );					 
	 }
	 Source targetSource = targetSP.getSource();
	 if ( targetSource != null && targetSource instanceof DB2Source)
		 ((DB2Source)targetSource).setDb2PackageName( getDB2Package() );
	
	 bPanelDirty = false;
    }

    /**
     * Cloudscape writes only the compile options.
     */
    public void copyBuildOptionsToCloudscapeProcedure(DB2Procedure targetSP){
   
	 Iterator it = targetSP.getExtendedOptions().iterator();  
	 if ( it.hasNext() )
		 targetOptions = (DB2ExtendedOptions) it.next();
	 
	 if ( targetOptions != null ) { 			
	 	targetOptions.setCompileOpts( getTCompileOpts() );
	 }
	 bPanelDirty = false;
    }

    
    /**
     * Fills the panel from the model. With bForce true every created field is overwritten. With
     * bForce false a field is overwritten only when it exists and is locked (disabled, or not
     * editable, depending on the field), so values the user can edit are kept. The repeated test
     * "bForce || (!bForce && ...)" is equivalent to "bForce || (...)".
     */
    public void copyBuildOptionsToPanel( DB2Procedure initSP,boolean bForce) {
    	if ( editor.isUNO() ) copyBuildOptionsToPanelForLUW( initSP,bForce) ;
    	else if ( editor.isZOS() ) copyBuildOptionsToPanelForZOS( initSP ,bForce) ;
    	else if ( editor.isDB400() ) copyBuildOptionsToPanelForiSeries( initSP ,bForce) ;
    	else if ( editor.isCloudscape() ) copyBuildOptionsToPanelForCloudscape( initSP ,bForce) ;
    	else if ( editor.isPLSQL()  ) copyBuildOptionsToPanelForLUW( initSP ,bForce) ;    	
    }
    
    public void copyBuildOptionsToPanelForLUW( DB2Procedure initSP,boolean bForce) {
    	if ( editor.isSQL() ) copyBuildOptionsToPanelForLUW_SQL( initSP,bForce) ;
    	else if ( isSQLJ() ) copyBuildOptionsToPanelForLUW_SQLJ( initSP,bForce) ;
    	else if ( editor.isJava() ) copyBuildOptionsToPanelForLUW_Java( initSP,bForce) ;
    	else if ( editor.isPLSQL() ) copyBuildOptionsToPanelForPLSQL( initSP,bForce) ;
    }
    
    public void copyBuildOptionsToPanelForPLSQL( DB2Procedure initSP,boolean bForce) {
    	Iterator it = initSP.getExtendedOptions().iterator();    	

    	// Without extended options the method returns before setPreviousValues, so the baselines
    	// keep their earlier values; the LUW, iSeries and Cloudscape loads below do the same.
    	if ( !it.hasNext() )  return;

    	// LUW target settings
    	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
    	 if (theOptions != null){   
    		 if ( bForce || (!bForce && tPrecompileOpts != null && !tPrecompileOpts.getEnabled() ) )
    			 setTPrecompileOpts( theOptions.getPreCompileOpts() );			 
    		 if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
    			setDebug( theOptions.isForDebug() );
    		 }
    	 // Keep original settings
    	 setPreviousValues();
    	     	
    }    

    public void copyBuildOptionsToPanelForLUW_SQL( DB2Procedure initSP,boolean bForce) {
    	Iterator it = initSP.getExtendedOptions().iterator();    	

    	if ( !it.hasNext() )  return;

    	// LUW target settings
    	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
    	 if (theOptions != null){   
   		 	if ( bForce || (!bForce && tPrecompileOpts != null && !tPrecompileOpts.getEnabled() ) )
    			 setTPrecompileOpts( theOptions.getPreCompileOpts() );			 
   		 	if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
   		 	    setDebug( theOptions.isForDebug() );
    	 }
    	 // Keep original settings
    	 setPreviousValues();
    	     	
    }
    
    public void copyBuildOptionsToPanelForLUW_Java( DB2Procedure initSP,boolean bForce) {
    	Iterator it = initSP.getExtendedOptions().iterator();    	

    	if ( !it.hasNext() )  return;

    	// LUW target settings
    	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
    	 if (theOptions != null){  
		if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )    		
    			 setTCompileOpts( theOptions.getCompileOpts() );			 
		if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
		    setDebug( theOptions.isForDebug() );
    	}
    	 // Keep original settings
    	 setPreviousValues();
    	
    }

    public void copyBuildOptionsToPanelForLUW_SQLJ( DB2Procedure initSP,boolean bForce) {
    	Iterator it = initSP.getExtendedOptions().iterator();    	

    	if ( !it.hasNext() )  return;

    	// LUW target settings
    	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
    	 if (theOptions != null){   		
   		   // On 8.2 and later this loads compile options, bind options, collection ID and debug.
   		   // Earlier versions load compile, precompile and bind options and the collection ID, and
   		   // any field the layout did not create is skipped by its setter.
   		   if ( editor.isUNOV82AndAbove() ){   			   
	   		if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )    		    			 
	   			 setTCompileOpts(  theOptions.getCompileOpts() );	   		
	   		if ( bForce || (!bForce && tLUWBindOpts != null && !tLUWBindOpts.getEnabled() ) )    		     			
	   			 setLUWBindOpts(  theOptions.getBindOpts() );	
	   		if ( bForce || (!bForce && tCollectionID != null && !tCollectionID.getEnabled() ) )    		     			
	   			 setCollectionIDText(  theOptions.getColid() );	
			if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
			    setDebug( theOptions.isForDebug() );			
   		   }else{
	   		if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )
	   			 setTCompileOpts(  theOptions.getCompileOpts() );
	   		if ( bForce || (!bForce && tPrecompileOpts != null && !tPrecompileOpts.getEnabled() ) )
	   			 setTPrecompileOpts( theOptions.getPreCompileOpts() );			 
	   		if ( bForce || (!bForce && tLUWBindOpts != null && !tLUWBindOpts.getEnabled() ) )    		     			
	   			 setLUWBindOpts(  theOptions.getBindOpts() );	
	   		if ( bForce || (!bForce && tCollectionID != null && !tCollectionID.getEnabled() ) )    		     			
	   			 setCollectionIDText(  theOptions.getColid() );	   			
   		}
    	}
		// The root package field is filled only with a non-null DB2Source package name; a null
		// name leaves the field's text.
		if ( editor.isUNOV8AndAbove() ){
		    if ( bForce || (!bForce && tRootPackage != null && !tRootPackage.getEditable() ) )
		     	{
			     Source theSource = initSP.getSource();
			     String db2Package = null;
			     if ( theSource != null && theSource instanceof DB2Source) 			
				     db2Package = ((DB2Source)theSource).getDb2PackageName();
			     if ( db2Package != null )		  			     	
				     setTRootPackage(  db2Package );
		     }
			  
		}
    	 // Keep original settings
    	 setPreviousValues();
    }

    
    public void copyBuildOptionsToPanelForZOS( DB2Procedure initSP,boolean bForce) {
    	if ( editor.isSQL() ) copyBuildOptionsToPanelForZOS_SQL( initSP,bForce) ;
    	else if ( isSQLJ() ) copyBuildOptionsToPanelForZOS_SQLJ( initSP,bForce) ;
    	else if ( editor.isJava() ) copyBuildOptionsToPanelForZOS_Java( initSP,bForce) ;
    	
    }
    /**
     * A procedure counts as native here when the server is V9 or later and its version string is
     * non-empty. That flag decides the WLM display, the bind split and whether runtime options
     * load.
     */
    public void copyBuildOptionsToPanelForZOS_SQL( DB2Procedure initSP,boolean bForce) {
		   DB2ExtendedOptions theOptions = null;
		   ZSeriesRoutineExtOptions bldOptions390 = null;
		   boolean isNativeSQL = false;
		   if(isZOSV9AndAbove && 
				   initSP.getVersion() != null
				   && initSP.getVersion().length() > 0){
			   isNativeSQL = true;
		   }
		   if (initSP.getExtendedOptions().iterator().hasNext()) {
			   theOptions = (DB2ExtendedOptions) initSP.getExtendedOptions().iterator().next();
		   }     
		   if ( editor.isZOS() && theOptions != null )
			   bldOptions390 =  (ZSeriesRoutineExtOptions)  theOptions;    		
		   
		   // Native SQL procedures not built for debug show an empty WLM environment. After
		   // loading, the WLM field is made non-editable, so later non-forced loads keep
		   // refreshing it from the model.
		   if ( bForce || ( !bForce && wlmEnvironment != null && !wlmEnvironment.getEditable() )){ 
				if (((ZSeriesRoutineExtOptions)bldOptions390).getWlm() != null){			
					// native SQL routines show no WLM environment unless built for debug
					if(isNativeSQL && bldOptions390.isForDebug() == false){
						setWlmEnvironmentText("");
					}
					else setWlmEnvironmentText(bldOptions390.getWlm() );				
				}
				else setWlmEnvironmentText("");
				wlmEnvironment.setEditable(false);
		   }
		   // The combo is filled with "schema.name", or just the name when the schema is blank:
		   // schema "S" and name "N" show as "S.N".
		   if ( bForce || ( !bForce && cBuildName != null && !cBuildName.getEditable() )){
			   String buildSchema = bldOptions390.getBuildSchema();
			   String buildName = bldOptions390.getBuildName();		
			   if ( buildName != null ) {
			       if ( buildSchema != null && !buildSchema.trim().equals("") )
				          selectOrAddItem( buildSchema+"."+buildName );
			        else 
			         	selectOrAddItem( buildName );
			    }
		   }
		   if ( this.isZOSV8AndAbove ) {
				if ( bForce || (!bForce && tBuildOwner != null && !tBuildOwner.getEditable() ) )
					if ( bldOptions390.getBuildOwner() != null )			
			         	 setBuildOwner( bldOptions390.getBuildOwner() );			 			
			}
			   
		    // Precompile, link, prelink and runtime options are loaded only when the stored value
		    // is non-empty, so an empty model value keeps the field's text.
		    if ( bForce || (!bForce && tPSMPrecompile != null && !tPSMPrecompile.getEnabled() ) )
		    	if (  theOptions.getPreCompileOpts() != null && theOptions.getPreCompileOpts().length() > 0 )		    		
		        	setTPSMPrecompile( theOptions.getPreCompileOpts() );			
		    // Compile Options
      		if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )
      	         setTCompileOpts( theOptions.getCompileOpts() );
			// ForDebug: ON or OFF
			if ( bForce || (!bForce && ckDebug != null && !ckDebug.getEnabled() ) )
		         setDebug( theOptions.isForDebug() );
						
			if ( bForce || (!bForce && tLinkOpts != null && !tLinkOpts.getEnabled() ) )
				if (  theOptions.getLinkOpts() != null && theOptions.getLinkOpts().length() > 0 )		    		
				 	 setTLinkOpts( theOptions.getLinkOpts() );			 
			 
		    if ( bForce || (!bForce && tPrelinkOpts != null && !tPrelinkOpts.getEnabled() ) )
		    	 if (  bldOptions390.getPrelinkOpts() != null && bldOptions390.getPrelinkOpts().length() > 0 )
		    		 setTPrelinkOpts( bldOptions390.getPrelinkOpts() );			 
		    
		    String bindOptionsString = bldOptions390.getBindOpts();
		    String[] bindOpts = null ;
		    if (bldOptions390.getBindOpts() != null && 
		    		bldOptions390.getBindOpts().length() > 0 )	{		    	
		    	// Without "PACKAGE" in the stored string (case-sensitive), Utility.createBindParts
		    	// builds the two parts, adding the collection ID except for native SQL; with it,
		    	// getBindOptsParts splits the string as is. Part 0 goes to the read-only field and
		    	// part 1 to the editable one.
		    	if ( bindOptionsString.indexOf("PACKAGE") < 0 ){ // default package
		    		if (!isNativeSQL)
		    			bindOpts = Utility.createBindParts(bindOptionsString, bldOptions390.getColid() );
		    		else
		    			bindOpts = Utility.createBindParts(bindOptionsString, null );
		    	} else // has package do not add colid
		    		bindOpts = Utility.getBindOptsParts( bindOptionsString );	
		    	
		    	if ( bForce || (!bForce && tBindOpts != null && !tBindOpts.getEditable() ) )
		    		 setTBindOpts( bindOpts[0] ); 
		    	if ( bForce || (!bForce && tBindOpts1 != null && !tBindOpts1.getEnabled() ) )
		    		 setTBindOpts1( bindOpts[1] );
		    	// The read-only half stays non-editable; native SQL procedures also lock the
		    	// editable half.
		    	tBindOpts.setEditable(false);
		    	if(isNativeSQL)
		    		tBindOpts1.setEditable(false);
		    }
			
		    // Runtime options are loaded only for procedures that are not native by the
		    // version-string test above.
		    if (!isNativeSQL){		    
			    if ( bForce || (!bForce && tRuntimeOpts != null 	&& !tRuntimeOpts.getEditable() ) )
			    	 if (  bldOptions390.getRunTimeOpts() != null && bldOptions390.getRunTimeOpts().length() > 0  )			    		 
		    	         setTRuntimeOpts( bldOptions390.getRunTimeOpts() );	
		    }
			// ForDebug: ON or OFF
			if ( bForce || (!bForce && ckDebug != null && !ckDebug.getEnabled() ) )
		         setDebug( theOptions.isForDebug() );
			
			// Keep original settings
	    setPreviousValues();
    	
    }
    /**
     * On V7 and above the DSNTJSPP and non-DSNTJSPP defaults are read from the preference store
     * here, ready for widgetSelected when the checkbox is toggled.
     */
    public void copyBuildOptionsToPanelForZOS_Java( DB2Procedure initSP,boolean bForce) {
    	   DB2ExtendedOptions theOptions = null;
 		   ZSeriesRoutineExtOptions bldOptions390 = null;
 		   if (initSP.getExtendedOptions().iterator().hasNext()) {
 			   theOptions = (DB2ExtendedOptions) initSP.getExtendedOptions().iterator().next();
 		   }     
 		   if ( editor.isZOS() && theOptions != null )
 			   bldOptions390 =  (ZSeriesRoutineExtOptions)  theOptions;    		   		   
	    	if ( isZOSV7AndAbove )
	    	{
				wlmENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_WLM_ENVIRONMENT" );
				compileENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_COMPILE_OPTIONS" );
				bindENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_BIND_OPTIONS" );
				wlmENVJ_notDSNTJSPP  = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT" );
				compileENVJ_notDSNTJSPP = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS" );
				bindENVJ_notDSNTJSPP  = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS" );
	    	}
		   // Unlike the SQL load, the WLM field is left editable after filling.
		   if ( bForce || ( !bForce && wlmEnvironment != null && !wlmEnvironment.getEditable() )){ 
				if (((ZSeriesRoutineExtOptions)bldOptions390).getWlm() != null){			
					setWlmEnvironmentText(bldOptions390.getWlm() );				
				}
				else setWlmEnvironmentText("");
				
		   }
	    	String buildSchema = bldOptions390.getBuildSchema();
	    	String buildName = bldOptions390.getBuildName();		
	    	// The combo is filled only when the stored build name is non-blank; schema and name
	    	// are joined with "." as in the SQL load.
	    	if ( this.cBuildName != null && 
	    			( bForce || ( !bForce &&  !cBuildName.getEditable() ) ) 
	    			&& buildName != null && buildName.trim().length() != 0 ) {
	    		if ( buildSchema != null && buildSchema.trim().length() != 0 )
	    			selectOrAddItem( buildSchema+"."+buildName );
	    		else 
	    			selectOrAddItem( buildName );
	    	}
	    	
			       
      		// Compile options are loaded whenever the model has them, without the bForce or locked
      		// test used for the other fields.
      		if ( theOptions.getCompileOpts() != null )
      	         setTCompileOpts( theOptions.getCompileOpts() );

			// ForDebug: ON or OFF
			if ( bForce || (!bForce && ckDebug != null && !ckDebug.getEnabled() ) )
		         setDebug( theOptions.isForDebug() );

				
		   // The stored bind string is split by Utility.getBindOptsParts without adding a
		   // collection ID; part 0 fills the read-only field and part 1 the editable one.
		   if ( bldOptions390.getBindOpts() != null ) {
		    	String bindOptionsString = bldOptions390.getBindOpts();
		    	String[] bindOpts = Utility.getBindOptsParts( bindOptionsString );
		    	
		    	if ( bForce || (!bForce && tBindOpts != null && !tBindOpts.getEditable() ) )
		    		 setTBindOpts( bindOpts[0] ); 
		    	if ( bForce || (!bForce && tBindOpts != null && !tBindOpts1.getEnabled() ) )
		    		 setTBindOpts1( bindOpts[1] );
		    }
		   if ( tBindOpts != null )
			   tBindOpts.setEditable(false);
			   
		   // On V7 and above the verbose checkbox takes the stored verbose flag; the first test
		   // alone would set it only when the flag is true.
		   if ( bForce || (!bForce && this.ckVerboseBuild != null && !ckVerboseBuild.getEnabled() ) )
				{
				   if ( db2Version.getVersion()  >= 7   && bldOptions390.isVerbose() )
			    	 setVerboseBuild(bldOptions390.isVerbose()  );
				   if ( isZOSV7AndAbove )  setVerboseBuild(bldOptions390.isVerbose()  );   	
				}
		    // Between V7 and V9, a stored build name means DSNTJSPP is in use, so the checkbox is
		    // ticked and verbose enabled; an empty name unticks it and disables verbose. The combo
		    // is then enabled with the normal background while the checkbox is ticked, and
		    // disabled and greyed otherwise.
		    if ( isZOSV7AndAbove && !isZOSV9AndAbove  ) {
		    	if ( bldOptions390.getBuildName() != null && 
		    			bldOptions390.getBuildName().length() != 0 ){
		    		if( (bForce || (!bForce && ckUseDSNTJSPP != null && !ckUseDSNTJSPP.getEnabled() ) ) )
		    	    		setBuildUsingDSNTJSPP( true);
		    		if ( this.ckVerboseBuild != null  )
		    			this.ckVerboseBuild.setEnabled(true);
		    	}else{
		    		if (  (bForce || (!bForce && ckUseDSNTJSPP != null && !ckUseDSNTJSPP.getEnabled() ) ) )
			    		setBuildUsingDSNTJSPP( false);
		    		if ( this.ckVerboseBuild != null  )
		    		   this.ckVerboseBuild.setEnabled(false);
		    	}
		    		if ( this.ckVerboseBuild != null && this.cBuildName != null && isBuildUsingSelected() ){
		    				cBuildName.setEnabled(true);
		    				cBuildName.setBackground( factory.getBackgroundColor() );
		    		}else{
		    			   	this.cBuildName.setEnabled(false);
		    			   	this.cBuildName.setBackground( container.getDisplay().getSystemColor( SWT.COLOR_GRAY) );
		    		}	
			}
			// Keep original settings
		    setPreviousValues();
    	
    }    

    /**
     * Follows the Java variant and adds the collection ID and root package; here the DSNTJSPP
     * handling applies from V7 with no upper bound.
     */
    public void copyBuildOptionsToPanelForZOS_SQLJ( DB2Procedure initSP,boolean bForce) {
 		   DB2ExtendedOptions theOptions = null;
 		   ZSeriesRoutineExtOptions bldOptions390 = null;
 		   if (initSP.getExtendedOptions().iterator().hasNext()) {
 			   theOptions = (DB2ExtendedOptions) initSP.getExtendedOptions().iterator().next();
 		   }     
 		   if ( editor.isZOS() && theOptions != null )
 			   bldOptions390 =  (ZSeriesRoutineExtOptions)  theOptions;    		   		   
	    	if ( isZOSV7AndAbove )
	    	{
				wlmENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_WLM_ENVIRONMENT" );
				compileENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_COMPILE_OPTIONS" );
				bindENVJ = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_BIND_OPTIONS" );

				wlmENVJ_notDSNTJSPP  = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT" );
				compileENVJ_notDSNTJSPP = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS" );
				bindENVJ_notDSNTJSPP  = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS" );
	    	}
		   if ( bForce || ( !bForce && wlmEnvironment != null && !wlmEnvironment.getEditable() )){ 
				if (((ZSeriesRoutineExtOptions)bldOptions390).getWlm() != null){			
					setWlmEnvironmentText(bldOptions390.getWlm() );				
				}
				else setWlmEnvironmentText("");
				
		   }
		   
	    	String buildSchema = bldOptions390.getBuildSchema();
	    	String buildName = bldOptions390.getBuildName();		
	    	if ( ( bForce || ( !bForce &&  cBuildName != null && !cBuildName.getEditable() ) )
	    			&& buildName != null ) {
	    		if ( buildSchema != null && !buildSchema.trim().equals("") )
	    			selectOrAddItem( buildSchema+"."+buildName );
	    		else 
	    			selectOrAddItem( buildName );
	    	}
	    	
			       
      		if ( theOptions.getCompileOpts() != null )
      	         setTCompileOpts( theOptions.getCompileOpts() );

			// ForDebug: ON or OFF
			if ( bForce || (!bForce && ckDebug != null && !ckDebug.getEnabled() ) )
		         setDebug( theOptions.isForDebug() );

				
		   if ( bldOptions390.getBindOpts() != null ) {
		    	String bindOptionsString = bldOptions390.getBindOpts();
		    	String[] bindOpts = Utility.getBindOptsParts( bindOptionsString );
		    	
		    	if ( bForce || (!bForce && tBindOpts != null && !tBindOpts.getEditable() ) )
		    		 setTBindOpts( bindOpts[0] ); 
		    	if ( bForce || (!bForce && tBindOpts != null && !tBindOpts1.getEnabled() ) )
		    		 setTBindOpts1( bindOpts[1] );
		    	tBindOpts.setEditable(false);
		    }
		   // The collection ID is set whenever its field exists, regardless of bForce.
		   if ( tCollectionID != null )
		   		setCollectionIDText(theOptions.getColid() );			    

		   if ( bForce || (!bForce && this.ckVerboseBuild != null && !ckVerboseBuild.getEnabled() ) )
				{
				   if ( db2Version.getVersion()  >= 7   && bldOptions390.isVerbose() )
			    	 setVerboseBuild(bldOptions390.isVerbose()  );  
				   if ( isZOSV7AndAbove )  setVerboseBuild(bldOptions390.isVerbose()  );   
				}
		    // With a stored build name the root package is disabled, as DSNTJSPP is in use.
		    // Without one, the stored DB2Source package name is loaded into the root package field
		    // and the field is enabled.
		    if ( isZOSV7AndAbove ) {
		    	if ( bldOptions390.getBuildName() != null && 
		    			bldOptions390.getBuildName().length() != 0 ){
		    		if( (bForce || (!bForce && ckUseDSNTJSPP != null && !ckUseDSNTJSPP.getEnabled() ) ) )
		    	    		setBuildUsingDSNTJSPP( true);
		    		 this.ckVerboseBuild.setEnabled(true);
		    		 disableTRootPackage();
		    	}else{
		    		if (  (bForce || (!bForce && ckUseDSNTJSPP != null && !ckUseDSNTJSPP.getEnabled() ) ) )
			    		setBuildUsingDSNTJSPP( false);
		    		 this.ckVerboseBuild.setEnabled(false);
		    		 Source theSource = initSP.getSource();
				     String db2Package = null;
				     if ( theSource != null && theSource instanceof DB2Source) 			
					     db2Package = ((DB2Source)theSource).getDb2PackageName();
				     if ( db2Package != null && 
				    		 (bForce || (!bForce && tRootPackage != null && !tRootPackage.getEditable() ) )
				    		 ) {													     	
					     setTRootPackage(  db2Package );
				     }
				    enableTRootPackage();	    		
		    	}
		    		if ( this.ckVerboseBuild != null && this.cBuildName != null  ){
		    			if ( ckVerboseBuild != null && isBuildUsingSelected() ){
		    				cBuildName.setEnabled(true);
		    				cBuildName.setBackground( factory.getBackgroundColor() );
		    			}else{
		    			   	this.cBuildName.setEnabled(false);
		    			   	this.cBuildName.setBackground( container.getDisplay().getSystemColor( SWT.COLOR_GRAY) );
		    			}	
		    		}
			}
			// Keep original settings
		    setPreviousValues();
    	
    }
    public void copyBuildOptionsToPanelForiSeries( DB2Procedure initSP,boolean bForce) {
	 if (isDB400V53AndAbove){
	    if (isSQLJ())        copyBuildOptionsToPanelForiSeries_SQLJ( initSP, bForce) ;
	    else if ( editor.isJava() ) copyBuildOptionsToPanelForiSeries_Java( initSP ,bForce) ;
	 }
    }

   public void copyBuildOptionsToPanelForiSeries_Java( DB2Procedure initSP,boolean bForce) {
	 Iterator it = initSP.getExtendedOptions().iterator();    	

	 if ( !it.hasNext() )  return;

	 // LUW target settings
	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
	 if (theOptions != null){    		
	     if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )    		    			 
		 setTCompileOpts( theOptions.getCompileOpts() );
	     if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
		 setDebug( theOptions.isForDebug() );	 
	 }
	 // Keep original settings
	 setPreviousValues();
    }
    
    
    /**
     * The package field is filled from the DB2Source package name when the field is locked or
     * bForce is set; a null name leaves the field's text.
     */
    public void copyBuildOptionsToPanelForiSeries_SQLJ( DB2Procedure initSP,boolean bForce) {
	 Iterator it = initSP.getExtendedOptions().iterator();    	

	 if ( !it.hasNext() )  return;

	 // LUW target settings
	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
	 if (theOptions != null){    		
	     if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )    		    			 
		 setTCompileOpts( theOptions.getCompileOpts() );
	     if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
		 setDebug( theOptions.isForDebug() );	 
	 }
    
	 if ( bForce || (!bForce && tDB2Package != null && !tDB2Package.getEditable() ) )
	 {
	     DB2Source theSource = (DB2Source) initSP.getSource();
	     String db2Package = null;
	     if ( theSource != null ){
		 db2Package = theSource.getDb2PackageName();
	  	 if ( db2Package != null )		  			     	
			 this.setDB2Package(  db2Package );
	     }
	 }
	 // Keep original settings
	 setPreviousValues();
    }
    /**
     * Loads compile options and the debug flag; the Cloudscape layout has no debug checkbox, so
     * setDebug skips it.
     */
    public void copyBuildOptionsToPanelForCloudscape( DB2Procedure initSP,boolean bForce) {
    	Iterator it = initSP.getExtendedOptions().iterator();    	

    	if ( !it.hasNext() )  return;

    	// LUW target settings
    	 DB2ExtendedOptions theOptions = (DB2ExtendedOptions) it.next();     	
    	 if (theOptions != null){    		    
 		if ( bForce || (!bForce && tCompileOpts != null && !tCompileOpts.getEnabled() ) )    		    			 
    			 setTCompileOpts( theOptions.getCompileOpts() );			 
		if ( bForce || (!bForce && this.ckDebug != null && !ckDebug.getEnabled() ) )
		    setDebug( theOptions.isForDebug() );
    	}
    	 // Keep original settings
    	 setPreviousValues();
    }
    
	/**
	 * Returns the result of ModelUtil.isUnique for the procedure.
	 */
	public boolean isSPUnique( DB2Procedure aSP ){	
		if (ModelUtil.isUnique(aSP))
			return true;
		
		return false;	
	}

	
	public boolean isPanelDirty(){
		return bPanelDirty;
	}
	
	/**
	 * Ignored until bInitialDataSet is true. For z/OS V7+ Java routines, the WLM, bind and compile
	 * fields mark the panel dirty only when their trimmed text differs from the baseline for the
	 * current DSNTJSPP mode, and a null baseline never marks it. Typing a value back to its
	 * baseline does not clear a dirty flag already set, and other sources mark the panel on any
	 * change.
	 */
	public void modifyText(ModifyEvent e) {
		Object object = e.getSource();
		if ( bInitialDataSet ){				
			// With DSNTJSPP ticked and prevWLM "W1", typing "W2" sets the dirty flag and notifies
			// the editor, while text that trims to "W1" leaves the flag as it was.
			if ( wlmEnvironment != null  && object.equals( wlmEnvironment) ){
				if ( editor.isJava() && isZOSV7AndAbove ){
					if ( isBuildUsingSelected()  ){ // just check buildUsing WLM
						if ( prevWLM != null && 
								!prevWLM.equals(wlmEnvironment.getText().trim()) ){
							bPanelDirty = true;	
							editor.updateDirtyStatus();
						}
					}else if ( prevWLMU != null && 
						    !prevWLMU.equals(wlmEnvironment.getText().trim()) ){
						bPanelDirty = true;	
						editor.updateDirtyStatus();
					}
				}else{
				bPanelDirty = true;	
				editor.updateDirtyStatus();
				}
			}
			else if ( tBindOpts != null && object.equals( tBindOpts1.getTextWidget() ) ){
				if ( isZOSV7AndAbove && editor.isJava() ){
					if ( isBuildUsingSelected() ){ // just check buildUsing bind OPTS
					    if ( bindOpts != null && 
						    !bindOpts.equals(tBindOpts1.getText().trim() ) ){		 
							bPanelDirty = true;		
							editor.updateDirtyStatus();
					    }
					}else if (prevBindOptsU != null && 
						!prevBindOptsU.equals(tBindOpts1.getText().trim() ) ){		 
						bPanelDirty = true;		
						editor.updateDirtyStatus();	
					}				
				}else{
				    bPanelDirty = true;		
				    editor.updateDirtyStatus();}
				} 
			else if ( tCompileOpts != null && object.equals( tCompileOpts.getTextWidget() ) ){
				// For Java and SQLJ routines, keeps the debug checkbox in step with the "-g" compile flag. The selection
				// listener is detached during setSelection so that widgetSelected does not rewrite
				// the compile options while they are being edited.
				if ( ckDebug != null && ( isSQLJ() || editor.isJava() ) ) {
					ckDebug.removeSelectionListener( this );
					ckDebug.setSelection(Utility.isFlagSet(tCompileOpts.getText(), "-g"));
					ckDebug.addSelectionListener( this );
				}				
				// The baseline comparison then works as for the WLM field, using compileOpts or
				// prevCompileOptsU.
				if ( isZOSV7AndAbove && editor.isJava() )
				{
				    if ( isBuildUsingSelected() ){ // just check buildUsing Compile OPTS
					    if ( compileOpts != null && 
								!compileOpts.equals(tCompileOpts.getText().trim() ) ){		 
								bPanelDirty = true;		
								editor.updateDirtyStatus();
					    }				
				     }
					else if (prevCompileOptsU != null && 
						    !prevCompileOptsU.equals(tCompileOpts.getText().trim() ) ){		 
						bPanelDirty = true;		
						editor.updateDirtyStatus();					
					}
				}else{
					bPanelDirty = true;		
					editor.updateDirtyStatus();}
			}
			else if ( tPrecompileOpts != null && object.equals( tPrecompileOpts.getTextWidget()  ) ){
				bPanelDirty = true;		
				editor.updateDirtyStatus();

			}
			else if ( tRootPackage != null && object.equals( tRootPackage  ) ){
				if ( isZOSV7AndAbove ){				  
					if ( !isBuildUsingSelected() && prevRootPackage != null && 
						    !prevRootPackage.equals(tRootPackage.getText().trim() ) ){		 
						bPanelDirty = true;		
						editor.updateDirtyStatus();						
				    }
				}else{
					    bPanelDirty = true;		
					    editor.updateDirtyStatus();}
			}
			else{
				bPanelDirty = true;		
				editor.updateDirtyStatus(); 
			}
		}
	} 

	   public void  widgetDefaultSelected(SelectionEvent e)
	   {}

	   /**
	    * Verbose, build utility and debug selections mark the panel dirty. Toggling debug on a
	    * Java or SQLJ routine rewrites the -g flag in the compile options through
	    * Utility.updateFlag. This modify listener is detached meanwhile, so modifyText does not
	    * reset the checkbox while the text changes.
	    */
	   public void  widgetSelected(SelectionEvent e)
	   {
			Object object = e.getSource();
			if ( bInitialDataSet ){		
				if ( object.equals( ckVerboseBuild ) || 
					    object.equals( cBuildName ) || 
					    object.equals( ckDebug )
					){
					bPanelDirty = true;		
					editor.updateDirtyStatus();
					if ( object.equals( ckDebug )){
						if ( isSQLJ() || editor.isJava() ){
							String compileOpts = tCompileOpts.getText();
							compileOpts = Utility.updateFlag( compileOpts, "-g", ckDebug.getSelection() );

							tCompileOpts.getTextWidget().removeModifyListener(this);
							tCompileOpts.setText(compileOpts);
							tCompileOpts.getTextWidget().addModifyListener(this);

						}
						
					}

				}
				else if ( object.equals(ckUseDSNTJSPP)){
					// A blank read-only bind half is seeded with "PACKAGE(" + the
					// SP_JAVA_TAG_COLLID preference + ")", so a preference value "C" gives
					// "PACKAGE(C)".
					String defaultCollid = RoutinePreferences.getPreferenceStore().getString( "SP_JAVA_TAG_COLLID" );
					if ( tBindOpts != null && 
							(tBindOpts.getText() == null || tBindOpts.getText().trim().equals("") ) ){
							tBindOpts.setText( "PACKAGE(" + defaultCollid + ")");
					} 	  
					// Switching to DSNTJSPP enables the combo and fills it from the build utility
					// schema and name preferences when it is empty. The current bind, compile and
					// WLM text go into the DSNTJSPP baselines before the DSNTJSPP defaults replace
					// them, and for SQLJ the root package is locked and its text recorded.
					if ( isBuildUsingSelected() ){
  					    this.cBuildName.setEnabled(true);
						if ( cBuildName != null &&
								(cBuildName.getText() == null || cBuildName.getText().equals("") ) ){
					    	String defaultBuildSchema = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_BUILD_UTILITY_SCHEMA" );
					    	String defaultBuildName = RoutinePreferences.getPreferenceStore().getString( "BLD_JAVA_390_BUILD_UTILITY_NAME" );						
					    	selectOrAddItem( defaultBuildSchema + "." + defaultBuildName);
						}				
						cBuildName.setBackground( factory.getBackgroundColor() );
						bindOpts = tBindOpts1.getText().trim();
						compileOpts = tCompileOpts.getText().trim();
						prevWLM = this.wlmEnvironment.getText().trim();
						// These setters fire modifyText because the listeners are attached, and
						// they ignore null defaults, which is what the fields hold when the
						// preference values were never loaded.
						this.setTBindOpts1( this.bindENVJ );
						this.setTCompileOpts( this.compileENVJ );
						this.setWlmEnvironmentText( this.wlmENVJ );
						ckVerboseBuild.setEnabled(true);
						if ( this.isSQLJ() ){
							this.tRootPackage.setEditable(false);
							this.tRootPackage.setEnabled(false);
							prevRootPackage = tRootPackage.getText().trim();
						}
					}else{
					    this.cBuildName.setEnabled(false);
					    this.cBuildName.setBackground( container.getDisplay().getSystemColor( SWT.COLOR_GRAY) );
						prevBindOptsU = tBindOpts1.getText().trim();
						prevCompileOptsU = tCompileOpts.getText().trim();
						prevWLMU = wlmEnvironment.getText().trim();					
						this.setTBindOpts1( this.bindENVJ_notDSNTJSPP );
						this.setTCompileOpts( this.compileENVJ_notDSNTJSPP );
						this.setWlmEnvironmentText( this.wlmENVJ_notDSNTJSPP );					
						ckVerboseBuild.setEnabled(false);
						if ( this.isSQLJ() ){
							prevRootPackage = tRootPackage.getText().trim();
							if ( prevRootPackage.length() == 0 ) {
								String db2PackageName = DbUtil.getNewShortName(); 							
								tRootPackage.setText( db2PackageName );
							}
							tRootPackage.setEditable(true);
							tRootPackage.setEnabled(true);
						}
					}
					// Either way the toggle itself marks the panel dirty.
					bPanelDirty = true;		
					editor.updateDirtyStatus();
				}
			}
	   }


		/**
		 * Reloads the panel from the editor's routine. Listeners are detached first because
		 * bInitialDataSet is already true; otherwise the setText calls would mark the panel dirty
		 * and run the debug and compile sync. Read-only mode is reapplied after the reload.
		 */
		public void refreshSection( boolean bForce ){			

			
			removeListeners();	
			DB2Routine routine = editor.getRoutine();
			if ( routine instanceof DB2Procedure )
			{
				// With bForce false only locked fields are refreshed, and setViewOnly locks most
				// fields, so a read-only editor still gets its values reloaded from the model.
				copyBuildOptionsToPanel( (DB2Procedure)routine ,bForce );					
			}
			addListeners();
			if (editor.getReadOnly()) setViewOnly();
			
		}	
		
		/**
		 * Attaches this instance to each existing control; DialogTextFields get the listener on
		 * their inner text widget, which is what modifyText compares against. refreshSection
		 * removes the listeners before calling this again.
		 */
		public void addListeners(){
			if ( wlmEnvironment != null )
				 wlmEnvironment.addModifyListener(this);
			if ( tCompileOpts != null )
				 tCompileOpts.getTextWidget().addModifyListener(this);
			if ( tPrecompileOpts != null )
				 tPrecompileOpts.getTextWidget().addModifyListener(this);
			if ( this.tLinkOpts != null )
				tLinkOpts.getTextWidget().addModifyListener(this);
			if ( tBuildOwner != null )
			    	tBuildOwner.addModifyListener(this);
           	if ( tBindOpts != null ){
	               	tBindOpts.addModifyListener(this);
	               	tBindOpts1.getTextWidget().addModifyListener(this);
				}
			if ( this.tLUWBindOpts != null  )
				tLUWBindOpts.addModifyListener(this);
			if ( tPrelinkOpts != null )
				tPrelinkOpts.getTextWidget().addModifyListener(this);
			if ( tRuntimeOpts != null )
				tRuntimeOpts.getTextWidget().addModifyListener(this);
	       	if ( tPSMPrecompile != null )
	       		tPSMPrecompile.getTextWidget().addModifyListener(this);
			// The combo needs both listeners: selection for picking a list item in widgetSelected,
			// and modify for typed text in modifyText.
			if ( cBuildName != null ){
				 cBuildName.addSelectionListener(this);
				 cBuildName.addModifyListener(this);
			}
			if ( sql2idField != null )
				 sql2idField.addModifyListener(this);
			if ( ckVerboseBuild != null )
				ckVerboseBuild.addSelectionListener(this);
			if ( ckUseDSNTJSPP != null )
				ckUseDSNTJSPP.addSelectionListener(this);
			if (ckDebug != null)
				ckDebug.addSelectionListener(this);
			if ( tRootPackage != null ) 
				tRootPackage.addModifyListener(this);
			if ( tDB2Package != null )
				tDB2Package.addModifyListener(this);		
			if ( tCollectionID != null )
				tCollectionID.addModifyListener(this);			
		}
		
		/**
		 * Mirror of addListeners that also skips disposed controls, so those controls are not
		 * touched.
		 */
		public void removeListeners(){
		    if (tCollectionID != null && !tCollectionID.isDisposed())
			tCollectionID.removeModifyListener(this);
			if ( wlmEnvironment != null && !wlmEnvironment.isDisposed() )
				wlmEnvironment.removeModifyListener(this);
			if ( tCompileOpts != null && !tCompileOpts.isDisposed() )
				tCompileOpts.getTextWidget().removeModifyListener(this);
			if ( tPrecompileOpts != null && !tPrecompileOpts.isDisposed() )
				tPrecompileOpts.getTextWidget().removeModifyListener(this);
			if ( this.tLinkOpts != null  && !tLinkOpts.isDisposed())
				tLinkOpts.getTextWidget().removeModifyListener(this);
			if ( tBuildOwner != null && !tBuildOwner.isDisposed() )
				tBuildOwner.removeModifyListener(this);
			if ( tLUWBindOpts != null && !tLUWBindOpts.isDisposed() )
				tLUWBindOpts.removeModifyListener(this);
			if ( tBindOpts != null && !tBindOpts.isDisposed() )
				tBindOpts.removeModifyListener(this);
			if ( tBindOpts1 != null && !tBindOpts1.isDisposed() )
				tBindOpts1.getTextWidget().removeModifyListener(this);
			if ( tPrelinkOpts != null && !tPrelinkOpts.isDisposed() )
				tPrelinkOpts.getTextWidget().removeModifyListener(this);
			if ( tRuntimeOpts != null && !tRuntimeOpts.isDisposed() )
				tRuntimeOpts.getTextWidget().removeModifyListener(this);
	       	if ( tPSMPrecompile != null  && !tPSMPrecompile.isDisposed())
	       		tPSMPrecompile.getTextWidget().removeModifyListener(this);
			if ( cBuildName != null && !cBuildName.isDisposed()) {
				 cBuildName.removeSelectionListener(this);
				 cBuildName.removeModifyListener(this);
			}
			if ( sql2idField != null && !sql2idField.isDisposed() )
				 sql2idField.removeModifyListener(this);
			if ( ckVerboseBuild != null && !ckVerboseBuild.isDisposed() )
				ckVerboseBuild.removeSelectionListener(this);
			if ( ckUseDSNTJSPP != null && !ckUseDSNTJSPP.isDisposed() )
				ckUseDSNTJSPP.removeSelectionListener(this);
			if ( ckDebug != null && !ckDebug.isDisposed() )
				ckDebug.removeSelectionListener(this);
		    	if ( tRootPackage != null && !tRootPackage.isDisposed() )
		    		tRootPackage.removeModifyListener(this);
		       	if ( tDB2Package != null && !tDB2Package.isDisposed())
		       		tDB2Package.removeModifyListener(this);
		}	    
		
		public boolean isViewOnly(){
			return bViewOnly;
		}
		/**
		 * This is one-way. Nothing here clears bViewOnly or re-enables the controls. tabDesc is
		 * hidden only when a build path created it through createDescLabel.
		 */
		public void setViewOnly(){	
			bViewOnly = true;
			if ( bViewOnly && tabDesc != null ) {
				this.tabDesc.setVisible(false);				
			}
				
			// Text fields and checkboxes are disabled while the WLM and bind texts are made
			// non-editable; for most fields that state matches the locked test in the non-forced
			// load methods, so refreshSection(false) still reloads them from the model.
			if ( ckUseDSNTJSPP != null ) ckUseDSNTJSPP.setEnabled(false);
			if ( wlmEnvironment != null ) wlmEnvironment.setEditable(false);
			if ( tCompileOpts != null ) tCompileOpts.setEnabled(false);
			if ( tPrecompileOpts != null ) tPrecompileOpts.setEnabled(false);
			if ( tPSMPrecompile != null ) tPSMPrecompile.setEnabled(false);
				
					if ( tPrelinkOpts != null ) tPrelinkOpts.setEnabled(false);
					if ( tRuntimeOpts != null ) tRuntimeOpts.setEnabled(false);
					if ( tLinkOpts != null ) tLinkOpts.setEnabled(false);
					// tBindOpts1 exists whenever tBindOpts does, since createBindOptions creates
					// both.
					if ( tBindOpts != null ){
					     tBindOpts.setEditable(false);
					     tBindOpts1.setEditable(false);
					}				
				
			if ( cBuildName != null ) {
				cBuildName.setEnabled(false);
				cBuildName.setBackground( container.getDisplay().getSystemColor( SWT.COLOR_GRAY) );	
			}
			if ( tBuildOwner != null ) tBuildOwner.setEnabled(false);
			if ( sql2idField != null ) sql2idField.setEditable(false);
			if ( ckVerboseBuild != null ) ckVerboseBuild.setEnabled(false);
			if (ckDebug != null) ckDebug.setEnabled(false);
			if ( tRootPackage != null ) disableTRootPackage();
			if ( tDB2Package != null ) disableDB2Package();
		}
		

}
