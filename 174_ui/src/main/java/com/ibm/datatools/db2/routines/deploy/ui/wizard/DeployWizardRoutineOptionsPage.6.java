package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * Wizard page holding the routine deploy options. It chooses and rebuilds the
 * platform-specific option panels, enables or disables their controls, and
 * disposes their widgets.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, DiagnosisListener {
	private DeployWizard dw;
	
	protected ArrayList lLabels;
	protected ArrayList lGdObjects;
	
	protected String language;
	protected String platform = "";
	
	protected Composite compOptions;
	protected Composite compRoutineOpts;
	protected Composite compBuildOpts;
	
	protected boolean isFolder;
	protected boolean isSP;
	protected boolean isNativeSQL;  // zSeries V9 native SQL routine
	
	private int currentOpts;
	
	//Labels
	protected Label lblBuildUtility;
	protected Label lblBuildOwner;
	protected Label lblBindOpts;
	protected Label lblCompOpts;
	protected Label lSqljLocation;
	protected Label lSqljClass;
	protected Label lJarName;  // label for the Cloudscape Jar Name field
	protected Label lblPackageSchema;
	protected Label lblPreCompileOpts;
	protected Label lblCompileOpts;
	protected Label lblPreLinkOpts;
	protected Label lblLinkOpts;
	protected Label lblRootPkg;
	
	//DB9 390 Options
	protected Label lblWLMEnvironment;
	
	protected Label lblASU;
	
	//Text
	protected Text txtCompOpts;
	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtWLM;
	protected Text txtBuildOwner;

	protected Text txtRootPkg;
	protected SmartText txtJarName;  // textbox for the Cloudscape Jar Name
	protected SmartText txtPackageSchema;
	protected SmartText txtASU;
	protected Text txtSourceLocation;
	
	//Buttons
	protected Button btnApplyToAll;
	protected Button btnApplyDefaults;
	protected Button btnApplyGlobals;
	protected Button btnEnableDebug;
	protected Button btnBrowseSqlj;
	protected Button btnBrowseJarName;  // button for the Cloudscape Jar Name
	protected Button btnDSNTJSPP;
	
	//Dialog Fields
	protected DialogTextField dtfPreCompileOpts;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfPreLinkOpts;
	protected DialogTextField dtfLinkOpts;
	protected DialogTextField dtfBindOpts;

	protected Combo cBuildName;
	
	//390 Fields
	protected TabFolder tab390;
	
	private DB2Routine selectedRoutine;
	
	protected boolean hasSQLJ;
	private ConnectionInfo conInfo;
	private DB2Version db2Version;

	/**
	 * Launches the appropriate options panel for the current platform and
	 * language, and sets up the apply buttons.
  	 */
	protected void updateOptionsPanel(DB2Routine routine) {

		// Source location and Jar name controls are removed on every call, even when the panel
		// kind is unchanged, so the Java branches can re-add them for the newly selected routine.
		disposeSourceLocation();
		disposeJarName(); // clean up Cloudscape Jar Name options (exclusive of other Location requirements)
		
		if(platform.equalsIgnoreCase("DB2 UDB")){
			
			if(language.equalsIgnoreCase("SQL")){
				// currentOpts records which panel is built (1 LUW SQL, 2 LUW Java, 3 zSeries SQL,
				// 4 zSeries Java, 5 iSeries SQL, 6 iSeries Java, 7 Cloudscape, 8 zSeries native
				// SQL); the panel is rebuilt only when the kind changes, and disposeOptions maps
				// the same numbers back to their dispose methods.
				if (currentOpts != 1){
					disposeOptions(currentOpts);
					//create SP vs. UDF options
					if(isSP) {			
						createLUWOptions(compOptions, language, true);
					} else {
						createLUWOptions(compOptions, language, false);
					}

					currentOpts = 1;
				}
				
			} else if(language.equalsIgnoreCase("Java")){
				if (currentOpts != 2){
					disposeOptions(currentOpts);
					createLUWOptions(compOptions,language, true);
					currentOpts = 2;	
				}

				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}
				
				// check our DB2Version model object to see if we support Jar name
				if (!isFolder) {
					addCloudscapeSpecificControls(compOptions);					
				}
			}
			
		} else if(platform.equalsIgnoreCase("DB2 UDB zSeries")){
			
		    if(language.equalsIgnoreCase("SQL")){
		    	  //DB9 390 has two separate locations
		    	  if (db2Version.isAtLeast(9) && db2Version.getMod() >= 5) {

		    		  if (!isNativeSQL) {
		    			  if (currentOpts != 3){
		    				  disposeOptions(currentOpts);
		    				  createZSeriesOptions(compOptions, language);//create SQL options
		    				  currentOpts = 3;
		    				  compRoutineOpts.layout(true); // fix layout - hide composites, show composite
		    			  }
		    		  } else if (isNativeSQL) {
		    			  if (currentOpts != 8) {
		    				  disposeOptions(currentOpts);
		    				  createZSeriesV9Options(compOptions, language);//create native SQL options
		    				  currentOpts = 8;
		    			  }
		    		  }
		    	  } else {
						if (currentOpts != 3){
							disposeOptions(currentOpts);
							createZSeriesOptions(compOptions, language);//create SQL options
							currentOpts = 3;
							compRoutineOpts.layout(true); // fix layout - hide composites, show composite
						}
		    	  }
			} else if(language.equalsIgnoreCase("Java")){
				if (currentOpts != 4){
					disposeOptions(currentOpts);
					createZSeriesOptions(compOptions,language);//create SQL and Java options
					currentOpts = 4;
					compRoutineOpts.layout(true); // fix layout - hide composites, show composite
				}

				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}
				if (isFolder){
					enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
				} else {
					enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine),btnDSNTJSPP.getSelection());
				}
				
				// check our DB2Version model object to see if we support Jar name
				if (!isFolder) {
					addCloudscapeSpecificControls(compRoutineOpts);					
				}				
			}
			
		} else if(platform.equalsIgnoreCase("DB2 UDB iSeries")){
			
		    if(language.equalsIgnoreCase("SQL")){
		   		if (currentOpts != 5){
		   			disposeOptions(currentOpts);
		   			createAS400Options(compOptions,language);
		   			currentOpts = 5;
		   		}
			} else if(language.equalsIgnoreCase("Java")){
			
				if (currentOpts != 6){
					disposeOptions(currentOpts);
		   			createAS400Options(compOptions,language);
		   			currentOpts = 6;
				}

				if (hasSQLJ) {
					// modify fields when necessary
					if (isFolder){
						enableSQLJFields(hasSQLJ);
					} else {
						enableSQLJFields(Utility.isSQLJ(routine));
					}
				}	
			}
			
		} else if (Utility.isIBMCloudscape(conInfo) && language.equalsIgnoreCase("Java")) {
			if (currentOpts == 7) {
				// the Cloudscape panel is rebuilt in either case
			}
			// Unlike the other platforms, the Cloudscape panel is disposed and rebuilt on every
			// call, regardless of currentOpts.
			disposeOptions(currentOpts);
			
			//Cloudscape has the Jar file option and source location only
			if (!isFolder) {
				//This will add the jar name option
				addCloudscapeSpecificControls(compOptions);
			}
			
			currentOpts = 7;
		}

		//Select option panels buttons; Cloudscape JAR file options have no Global or Defaults
		if (!Utility.isIBMCloudscape(conInfo)) {
			// A folder shows the defaults button and a single routine shows the globals button;
			// the opposite button is disposed before the new one is created so only one exists at
			// a time.
			if(isFolder) { 
				
				//if defaults button is disposed then dispose global button and create defaults
				if (btnApplyDefaults == null || btnApplyDefaults.isDisposed()){
					if (btnApplyGlobals!= null  && !btnApplyGlobals.isDisposed()){
						btnApplyGlobals.dispose();						
					}
					createApplyDefaultsButton(this.compOptions);
				}
			} else {
				
				//if global button is disposed then dispose defaults button and create global
				if (btnApplyGlobals == null || btnApplyGlobals.isDisposed()){
					if (btnApplyDefaults!= null && !btnApplyDefaults.isDisposed()){
						btnApplyDefaults.dispose();				
					}
					if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
						// The apply-to-all button sits in its own composite, so that parent is
						// disposed too, leaving no empty container behind.
						Composite parent = btnApplyToAll.getParent();
						btnApplyToAll.dispose();
						parent.dispose();
					}
					createApplyGlobalsButton(this.compOptions);
				} 
			}
		}

		
		//Layout the options panel all the way down, so it can figure out the correct size.
		//Note that compRoutineOpts is the compOptions for 390, which is in the tab folders.
		this.compOptions.layout(true);  
		
		//Don't do compBuildOpts layouts for 390 V9 native
		if (platform.equalsIgnoreCase("DB2 UDB zSeries") && (!db2Version.isDB390() || !db2Version.isAtLeast(9) || !isNativeSQL)) {
			this.compBuildOpts.layout(true);
			this.compRoutineOpts.layout(true);
		}
		
		//Run this to make size of Wizard bigger if needed
		((WizardDialog)getContainer()).updateSize();
	}
	
	/**
	 * Adds the Jar name and source location controls when the original
	 * connection is Cloudscape and the routine has source.
	 */
	private void addCloudscapeSpecificControls(Composite parent) {
		
		// The Cloudscape test uses the connection of the original project, while the target
		// connection only decides how the Jar name field is created.
		DB2Version db2Version = new DB2Version(dw.originalConInfo);	
		DB2Version db2VersionTarget = new DB2Version(conInfo);
		
		if (db2Version.isIBMCloudscape()) {
			
			if(selectedRoutine.getSource() != null) { //source deployment	
				
				//Create the jar name option
				createJarName(parent,db2VersionTarget.isIBMCloudscape());
				
				//Bring up the source file location
				String filename = "";
				if (selectedRoutine.getSource() != null) {
					DB2Source source = (DB2Source)selectedRoutine.getSource();
					filename = source.getFileName();
					if (filename != null) {
						File testAbsolute = new File(filename);
						//a relative name is resolved against the original project
						if (!filename.trim().equals("") && !(testAbsolute).isAbsolute()) {
							IProject iProjectSource  = ProjectHelper.findProject(dw.originalProjectName);

							filename = iProjectSource.getParent().getLocation().toString() + File.separator + iProjectSource.getName() + File.separator + filename;
						} 
					} else {//filename == null
						filename = "";
					}
				}
				//Create/reset name of source location
				createSourceLocation(parent);
				txtSourceLocation.setText(filename);
			}
		}
	}	
	
	/**
	 * Whatever flag is passed, the control ends up disabled; null or disposed controls are
	 * ignored.
	 */
	private void changeState(Control control, boolean bool){
		if (control != null && !control.isDisposed()){
			
			//Always disables the control; the flag is not used
			control.setEnabled(false);
		}
	}
	
	
	
	/**
	 * Turns the 390 build controls off when deploying SQL binaries to zSeries.
	 */
	protected void setup390BinaryDeployPanel() {
		if(platform.equalsIgnoreCase("DB2 UDB zSeries")){
			// Build controls are turned off only for SQL routines on zSeries when binaries are
			// deployed; the owner controls are touched only from version 8 on.
			if (dw.optionsPage.isDeployBinaries()){
			    if(language.equalsIgnoreCase("SQL")){
			    	changeState(lblBuildUtility,false);					
					changeState(cBuildName ,false);			     					
					
					if (db2Version.isAtLeast(8)) {
						changeState(lblBuildOwner,false);
						changeState(txtBuildOwner ,false);								
					}								
					
					changeState(lblPreCompileOpts,false);
					changeState(dtfPreCompileOpts  ,false);
					changeState(lblCompileOpts,false);
					changeState(dtfCompileOpts  ,false);
					changeState(lblPreLinkOpts ,false);
					changeState(dtfPreLinkOpts   ,false );         
					changeState(lblLinkOpts      ,false);
					changeState(dtfLinkOpts ,false );
			    }
			}
		} 
	}
	
	/**
	 * Invokes the appropriate dispose options panel.
	 * 
	 * @param option
	 */
	protected void disposeOptions(int option) {
		
		switch (option) {
			case 1 : disposeLUWOptions();								//DB2 UDB SQL
				break;
			case 2 : disposeLUWOptions();								//DB2 UDB Java
				break;
			case 3 : disposeZSeriesOptions();							//DB2 UDB zSeries SQL
				break;
			case 4 : disposeZSeriesOptions();							//DB2 UDB zSeries Java
				break;
			case 5 : disposeAS400Options();								//DB2 UDB iSeries SQL
				break;
			case 6 : disposeAS400Options();								//DB2 UDB iSeries Java
				break;
			case 7 : disposeCloudscapeOptions();						//Cloudscape 
				break;
			case 8 : disposeZSeriesNativeOptions();					//DB2 UDB zSeries SQL V9 Native
				break;
			default : break;
		}
	}
	
	private void disposeLUWOptions() {
		if (lSqljLocation != null && !lSqljLocation.isDisposed())
			lSqljLocation.dispose();
		if (lSqljClass != null && !lSqljClass.isDisposed())
			lSqljClass.dispose();
		if (txtSqljLocation != null && !txtSqljLocation.isDisposed())
			txtSqljLocation.dispose();
		if (txtSqljClass != null && !txtSqljClass.isDisposed())
			txtSqljClass.dispose();
		if (btnBrowseSqlj != null && !btnBrowseSqlj.isDisposed())
			btnBrowseSqlj.dispose();
		if (lblCompOpts != null && !lblCompOpts.isDisposed())
			lblCompOpts.dispose();
		if (txtCompOpts != null && !txtCompOpts.isDisposed())
			txtCompOpts.dispose();
		if (dtfBindOpts != null && !dtfBindOpts.isDisposed())
			dtfBindOpts.dispose();
		if (lblPackageSchema != null && !lblPackageSchema.isDisposed()) {
			lblPackageSchema.dispose();
		}
		if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) {
			txtPackageSchema.dispose();
		}
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();

		// The apply buttons are disposed with the panel so updateOptionsPanel finds them null or
		// disposed and creates the right one again.
		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			// The loop always reads index 0 because disposing a child shifts the rest down; the
			// length is captured first since the array shrinks. Non-Composite children at index 0
			// are skipped, so once one sits first, later iterations check that same child and stop
			// removing.
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		// The label and layout-data lists track only the current panel's widgets and are emptied
		// so the next panel starts from nothing.
		lLabels.clear();
		lGdObjects.clear();
	}
	
	private void disposeZSeriesOptions() {
		if (tab390 != null && !tab390.isDisposed())
			tab390.dispose();
		
		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		lLabels.clear();
		lGdObjects.clear();
	}
	
	//Also removes the 390 Java options (ASU)
	private void disposeZSeriesNativeOptions() {
		//Dispose zSeriesV9 options
		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		if (lblWLMEnvironment != null && !lblWLMEnvironment.isDisposed()) {
			lblWLMEnvironment.dispose(); // DB2 UDB zSeries only
		}
		if (txtWLM != null && !txtWLM.isDisposed()) {
			txtWLM.dispose(); // DB2 UDB zSeries only
		}
		if (lblBindOpts != null && !lblBindOpts.isDisposed()) {
			lblBindOpts.dispose();
		}
		if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
			dtfBindOpts.dispose();
		}
		if (lblBuildOwner != null && !lblBuildOwner.isDisposed()) {
			lblBuildOwner.dispose();
		}
		if (txtBuildOwner != null && !txtBuildOwner.isDisposed()) {
			txtBuildOwner.dispose();
		}
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();
		//Dispose 390 Java options
		if (lblASU != null && !lblASU.isDisposed()) {
			lblASU.dispose(); // DB2 UDB zSeries only
		}
		if (txtASU != null && !txtASU.isDisposed()) {
			txtASU.dispose(); // DB2 UDB zSeries only 
		}
	
		//remove/dispose compOptions children (never in a tabFolder for V9 Native)
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		lLabels.clear();
		lGdObjects.clear();
	}
		
	private void disposeAS400Options() {
		if (lSqljLocation != null && !lSqljLocation.isDisposed())
			lSqljLocation.dispose();
		if (lSqljClass != null && !lSqljClass.isDisposed())
			lSqljClass.dispose();
		if (txtSqljLocation != null && !txtSqljLocation.isDisposed())
			txtSqljLocation.dispose();
		if (txtSqljClass  != null && !txtSqljClass.isDisposed())
			txtSqljClass.dispose();
		if (btnBrowseSqlj != null && !btnBrowseSqlj.isDisposed())
			btnBrowseSqlj.dispose();
		if (lblCompOpts != null && !lblCompOpts.isDisposed())
			lblCompOpts.dispose();
		if (txtCompOpts != null && !txtCompOpts.isDisposed())
			txtCompOpts.dispose();
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.dispose();

		if (this.btnApplyGlobals != null && !this.btnApplyGlobals.isDisposed()){
			this.btnApplyGlobals.dispose();
		}
		if (this.btnApplyDefaults != null && !this.btnApplyDefaults.isDisposed()){
			this.btnApplyDefaults.dispose();
		}
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite){
				compOptions.getChildren()[0].dispose();
			}
		}
		
		// These checks repeat the ones above; by this point the buttons are already disposed, so
		// they do nothing.
		if (btnApplyGlobals != null && !btnApplyGlobals.isDisposed())
			btnApplyGlobals.dispose();
		if (btnApplyDefaults != null && !btnApplyDefaults.isDisposed())
			btnApplyDefaults.dispose();
		if (btnApplyToAll != null && !btnApplyToAll.isDisposed()) {
			btnApplyToAll.dispose();
		}		
		lLabels.clear();
		lGdObjects.clear();
	}
	
	private void disposeCloudscapeOptions() {
		if (lJarName != null && !lJarName.isDisposed())
			lJarName.dispose();
		if (txtJarName != null && !txtJarName.isDisposed())
			txtJarName.dispose();
		if (btnBrowseJarName != null && !btnBrowseJarName.isDisposed())
			btnBrowseJarName.dispose();
		//remove/dispose compOptions children
		int chLength = compOptions.getChildren().length;
		for (int i = 0; i < chLength; i++) {
			if (compOptions.getChildren()[0] instanceof Composite)
				compOptions.getChildren()[0].dispose();
		}
		lLabels.clear();
		lGdObjects.clear();
	}
	
	/*-------------Panel and Parts Creation Methods------------*/
	/*------------Composites and Layout Widgets----------------*/

	/**
	 * Creates the Compile Option field.
	 * 
	 * @param parent
	 */
	protected void createCompileOptions(Composite parent){
		
		GridData gdLblCompOpts = new GridData();
		this.lblCompOpts = new Label(parent, SWT.LEFT);
		this.lblCompOpts.setLayoutData(gdLblCompOpts);
		this.lblCompOpts .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
		lLabels.add(lblCompOpts );
		
		GridData gdCompOpts = new GridData(GridData.FILL_HORIZONTAL);
		// The text spans two columns so that, with its label, it fills one three-column row.
		gdCompOpts.horizontalSpan = 2;
		lGdObjects.add(gdCompOpts);
		
		this.txtCompOpts  = new Text(parent, SWT.BORDER);
		this.txtCompOpts .setLayoutData(gdCompOpts);
		this.txtCompOpts.addModifyListener(this);
	} 

	protected void createRootPackage(Composite parent) {
		Composite comp2;
		
		if(platform.equalsIgnoreCase("DB2 UDB")){
			GridData gdComp2 = new GridData(); 
			gdComp2.horizontalAlignment = GridData.FILL;
			gdComp2.horizontalSpan = 3;
			
			comp2 = new Composite(parent, SWT.NONE);
			comp2.setLayoutData(gdComp2);
			GridLayout glComp2 = new GridLayout();
			glComp2.numColumns = 2;
			glComp2.marginHeight = 0;
			glComp2.marginWidth = 0;
			comp2.setLayout(glComp2);
		} else {
			comp2 = parent;
		}		
		
		GridData gdLRootPkg = new GridData();
		gdLRootPkg.horizontalSpan = 1;
		
		this.lblRootPkg = new Label(comp2, SWT.NONE);
		this.lblRootPkg.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROOTPACKAGE_MN);
		this.lblRootPkg.setLayoutData(gdLRootPkg);
		lLabels.add(lblRootPkg);
		
		GridData gdRootPkg = new GridData();
		
		if (platform.equalsIgnoreCase("DB2 UDB zSeries")){
			// On zSeries the field spans three columns of the parent grid; on LUW it sits in its
			// own two-column composite beside the label.
			gdRootPkg.horizontalSpan = 3; 
		}
		//have it grab excess space
		gdRootPkg.horizontalAlignment = GridData.FILL;
		gdRootPkg.grabExcessHorizontalSpace = true;
		
		this.txtRootPkg = new Text(comp2, SWT.BORDER | SWT.SINGLE);
		// The root package name is limited to 127 characters.
		this.txtRootPkg.setTextLimit(127);
		this.txtRootPkg.setLayoutData(gdRootPkg);
		lGdObjects.add(gdRootPkg);
	}

	protected void createPackageSchema(Composite parent) {
		GridData gdComp2 = new GridData(); 
		gdComp2.horizontalAlignment = GridData.FILL;
		gdComp2.horizontalSpan = 3;
		
		Composite comp2 = new Composite(parent, SWT.NONE);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 2;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);
		
		GridData gdLblPackageSchema = new GridData();
		lblPackageSchema = new Label(comp2, SWT.LEFT);
		lblPackageSchema.setLayoutData(gdLblPackageSchema);
		lblPackageSchema.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN);
		lLabels.add(lblPackageSchema);
		
		GridData gdPackageSchema = new GridData(GridData.FILL_HORIZONTAL);
		lGdObjects.add(gdPackageSchema);
		txtPackageSchema = SmartFactory.createSmartText(comp2, SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_SCHEMA);
		SmartConstraints c = txtPackageSchema.getConstraints();
		// The package schema is optional; the connection is passed so the entry can be checked
		// against that database, and diagnosis results reach this page tagged with id 1.
		c.setRequired(false);
		c.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
		c.setConnectionInfo(conInfo);
		c.setSubtype("Schema");
		
		txtPackageSchema.addDiagnosisListener(this, new Integer(1));
		txtPackageSchema.addModifyListener(this);
		txtPackageSchema.setLayoutData(gdPackageSchema);
	}

}
