/*
 * Builds and runs the options page of a routine-import wizard, where the user sets the jar,
 * package and collection fields, the build and debug checkboxes and the build schema. All values
 * live in a shared ImportWizardAssist, and the page writes each edit back to it. createControl
 * makes only an empty three-column container. Each time the page is shown, setVisible rebuilds
 * every control with initializeControls, fills the schema combo and then validates. Selection,
 * modify and diagnosis callbacks write into that shared state and call validatePage, which
 * combines the smart-text diagnosis flags with the rule that building needs a schema. initialize
 * must be called before the page is shown, because nearly every method reads the shared state
 * through it.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.validators.JavaIdentifierValidator;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.ui.dialogs.SpDialogOptions390;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The page listens to its own widgets for selection, text edits and smart-text diagnosis, so each
 * callback tells controls apart by comparing the event source with these fields.
 */
public class IRWOptionsPage extends WizardPage implements 
SelectionListener, ModifyListener, DiagnosisListener {
		
	////////////////
	//Controls
	////////////////

	//Over-all controls
	protected Composite control;
	/**
	 * Group composites are rebuilt on every show; after a rebuild, fields for groups that were not
	 * recreated still hold disposed widgets.
	 */
	protected Composite compJarID;
	protected Composite compCollID;
	protected Composite compPackageSchema;
	
	/**
	 * Shared import state: every control takes its first value from here and writes edits back. It
	 * is null until initialize runs.
	 */
	private ImportWizardAssist iwa;
	private ImportRoutineWizard iw;
	
	//grid layouts
	protected GridData gdLTargetSchema;
	protected GridData gdTargetSchema;
	protected GridData gdLJarID;
	protected GridData gdtxtJarID;
	protected GridData gdLCollID;
	protected GridData gdtxtCollID;
	protected GridData gdbtnBrowse;
	protected GridData gdSpacer;
	protected GridData gdbtnAdvanced;
	protected GridLayout glControl;

	//labels
	protected Label lblTarget;
	protected Label lJarID;
	protected Label lCollID;
	protected Label lPackage;
	protected Label lFill;
	protected Label lblPackageSchema;
	protected Label lblRootpackage;
	protected Label lblDB2Package;

	//text fields
	protected SmartText txtJarID;
	protected SmartText txtPackageSchema; 
	protected Text txtCollID;
	protected Text txtRootpackage;
	protected Text txtDB2Package;
	
	
	
	//buttons
	protected Button btnBrowse;
	protected Button btnAdvanced;

	//combos
	protected Combo cbTargetSchema;
	
	/**
	 * Created on the first Advanced click and reused after that; later clicks push the page's
	 * current values into it instead.
	 */
	protected SpDialogOptions390 dOpts390;

	protected GridData gdBBuild;
	protected GridData gdBEnableDebug;
	protected GridData gdBOverwrite;
	
	protected Button btnDeploy;
	protected Button btnEnableDebug;
	protected Button btnOverwrite;
	
	////////////////////////////
	// dialog field data
	////////////////////////////
	
	//zSeries create options
    protected DB2ExtendedOptions theExtOptions = null;
    /**
     * Assigned only by initializeCreateOptions, when getOS() returns 1.
     */
    protected ZSeriesRoutineExtOptions bldOptions390 = null;

    private JavaIdentifierValidator jivJARID = null;
    
    private int routineType;
    /**
     * Holds the invalid-input flags set by diagnosisChanged; isPageComplete rejects the page while
     * it is nonzero.
     */
    protected int diagnoserFlags = 0;

	
	/**
	 * The description is the page description and the preserve-case note, joined by a single
	 * space.
	 */
	public IRWOptionsPage(String name) {
		super(name);
		setTitle(RoutinesMessages.OPTIONSPAGE_TITLE);
		setDescription(new StringBuffer(String.valueOf(RoutinesMessages.OPTIONSPAGE_DESC))
				.append(" ").append(RoutinesMessages.WIZARD_PRESERVE_CASE)
				.toString());
	}
	
	/**
	 * Must run before the page is shown. It also seeds the saved schema choice from the assist, so
	 * the combo can preselect it on the first show.
	 */
	public void initialize(ImportWizardAssist iwa) {
		this.iwa = iwa;
		iw = (ImportRoutineWizard)getWizard();
		currentSchemaOptionsPage = iwa.getCurrentSchema();
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	/**
	 * Only the empty three-column container is made here. Its children are added on each show by
	 * initializeControls, because which fields appear depends on the source language, OS and DB2
	 * version read at that moment.
	 */
	public void createControl(Composite parent) {
		////////////////
		// OVER-ALL
		////////////////
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		control.setLayout(gridLayout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, 
				"com.ibm.datatools.routines.infopop.importwiz_options");

		setControl(control);
	}

	/**
	 * Disposes the widgets from any earlier pass and then recreates the page body. Children that
	 * are not in the cleanup list are removed by the loop over the container's children.
	 */
	protected void initializeControls(){
		java.util.Vector tabList = new java.util.Vector();
		
		//CleanUp
		if(lJarID!=null) 
			lJarID.dispose();
		if(txtJarID!=null)
			txtJarID.dispose();
		if(lCollID!=null)
			lCollID.dispose();
		if(txtCollID!=null)
			txtCollID.dispose();
		if(btnBrowse!=null)
			btnBrowse.dispose();
		if(lPackage!=null)
			lPackage.dispose();
		if(lFill!=null)
			lFill.dispose();
		if(btnAdvanced!=null)
			btnAdvanced.dispose();
		if(btnDeploy!=null)
			btnDeploy.dispose();
		if (btnEnableDebug != null)
			btnEnableDebug.dispose();
		if(btnOverwrite!=null)
			btnOverwrite.dispose();
		if(lblTarget!=null)
			lblTarget.dispose();
		if(cbTargetSchema!=null)
			cbTargetSchema.dispose();
		if(compJarID!=null)
			compJarID.dispose();
		if(compCollID!=null)
			compCollID.dispose();
		if(lblPackageSchema!=null)
			lblPackageSchema.dispose();
		if(txtPackageSchema!=null)
			txtPackageSchema.dispose();

		if(lblRootpackage!=null)
			lblRootpackage.dispose();
		if(txtRootpackage!=null)
			txtRootpackage.dispose();
		if(lblDB2Package!=null)
			lblDB2Package.dispose();
		if(txtDB2Package!=null)
			txtDB2Package.dispose();
		
		// The count is taken once. Each pass looks at index 0, because disposing a child shifts
		// the rest down; with three composites left, each pass removes the current first one.
		int wChildren = control.getChildren().length;
		
		for(int idx=0;idx<wChildren;idx++){
			if(control.getChildren()[0] instanceof Composite){
				control.getChildren()[0].dispose();
			}
		}
				
		// These two lists are paired by index: the i-th GridData is indented to line up with the
		// i-th label. Every label added must be matched by exactly one GridData added in the same
		// order.
		labels = new ArrayList();
		gdObjects = new ArrayList();
		// The jar group is built for any source language other than SQL.
		if (!iwa.getSrcLanguage().equalsIgnoreCase("SQL")) {
			///////////////
			// JAR IDENTIFIER (JAVA OPTIONS) 
			///////////////

			
			//// Group box
			GridData gdCompJarID = new GridData(GridData.FILL_HORIZONTAL);
			// Spanning all three parent columns, with an inner two-column grid and zero margins,
			// keeps this label and field pair lined up with the other groups.
			gdCompJarID.horizontalSpan = 3;
			compJarID = new Composite(control, SWT.NONE);
			compJarID.setLayoutData(gdCompJarID);
			GridLayout glCompJarID = new GridLayout();
			glCompJarID.numColumns = 2;
			glCompJarID.marginHeight = 0;
			glCompJarID.marginWidth = 0;
			compJarID.setLayout(glCompJarID);


					
			gdLJarID = new GridData();
			lJarID = new Label(compJarID, SWT.LEFT);
			lJarID.setText(RoutinesMessages.OPTIONSPAGE_JARID);
			lJarID.setLayoutData(gdLJarID);
			labels.add(lJarID);
			gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);
			gdObjects.add(gdtxtJarID);
			txtJarID = SmartFactory.createSmartText(compJarID,
					SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
			// The constraints give the diagnoser a readable field name (the label with its
			// mnemonic stripped), the connection and the subtype used to check the identifier.
			SmartConstraints c = txtJarID.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
			c.setConnectionInfo(iwa.getConnectionInfo());
			c.setSubtype("Jar");
			// The Integer 1 comes back as the event context in diagnosisChanged and picks this
			// field's flag; the package schema field uses 2.
			txtJarID.addDiagnosisListener(this, new Integer(1));
			txtJarID.addModifyListener(this);
			txtJarID.setLayoutData(gdtxtJarID);
			tabList.add(txtJarID);
			txtJarID.setText(iwa.getJarID());
			
			// The package schema field requires a static routine on UNO at level 8.2 or higher.
			// The root package row needs only a static routine on UNO.
			if (iwa.isStatic() && iwa.getDB2Version().isUNO()){
				if (iwa.getDB2Version().isAtLeast(8, 2)){
					GridData gdCompPackageSchema = new GridData(GridData.FILL_HORIZONTAL);
					gdCompPackageSchema.horizontalSpan = 3;
					compPackageSchema = new Composite(control, SWT.NONE);
					compPackageSchema.setLayoutData(gdCompPackageSchema);
					GridLayout glCompPackageSchema = new GridLayout();
					glCompPackageSchema.numColumns = 2;
					glCompPackageSchema.marginHeight = 0;
					glCompPackageSchema.marginWidth = 0;
					compPackageSchema.setLayout(glCompPackageSchema);
					
					GridData gdLblPackageSchema = new GridData(); 
					lblPackageSchema = new Label(compPackageSchema, SWT.LEFT);
					lblPackageSchema.setLayoutData(gdLblPackageSchema);
					lblPackageSchema.setText(RoutinesMessages.SP_OPTIONS_PACKAGE_SCHEMA_IMPORT_MN);
					labels.add(lblPackageSchema);
					
					GridData gdPackageSchema = new GridData(GridData.FILL_HORIZONTAL);
					txtPackageSchema = SmartFactory.createSmartText(compPackageSchema,
							SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
					SmartConstraints cPackageSchema = txtPackageSchema.getConstraints();
					// The field is optional, so an empty value does not set its diagnosis flag.
					cPackageSchema.setRequired(false);
					cPackageSchema.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
					txtPackageSchema.addDiagnosisListener(this, new Integer(2));
					txtPackageSchema.addModifyListener(this);
					txtPackageSchema.setLayoutData(gdPackageSchema);	
					gdObjects.add(gdPackageSchema);
				}
				createRootPackage(control);
				
			}
		}


		
		// The collection ID row appears only when getOS() returns 1. Its three columns hold the
		// label, the text field and the Browse button.
		if (iwa.getOS() == 1){
			///////////////
			// COLLECTION ID (ZOS SPECIFIC INFORMATION)
			///////////////
			//// Group box
			GridData gdCompCollID = new GridData(GridData.FILL_HORIZONTAL);
			gdCompCollID.horizontalSpan = 3;
			compCollID = new Composite(control, SWT.NONE);
			compCollID.setLayoutData(gdCompCollID);
			GridLayout glCompCollID = new GridLayout();
			glCompCollID.numColumns = 3;
			glCompCollID.marginHeight = 0;
			glCompCollID.marginWidth = 0;
			compCollID.setLayout(glCompCollID);
			
			//// Collection ID label
			gdLCollID = new GridData();
			lCollID = new Label(compCollID, SWT.LEFT);
			lCollID.setText(RoutinesMessages.OPTIONSPAGE_COLLECTIONID);
			lCollID.setLayoutData(gdLCollID);
			labels.add(lCollID);
			
			//// Collection ID text field
			gdtxtCollID = new GridData();
			gdtxtCollID.horizontalAlignment = GridData.FILL;
			gdtxtCollID.grabExcessHorizontalSpace= true;
			gdObjects.add(gdtxtCollID);
			txtCollID = new Text(compCollID, SWT.FILL | SWT.BORDER);
			txtCollID.setLayoutData(gdtxtCollID);
			
			// For Java, getCollid can return null when the extended options have no colid, so it
			// is normalized to empty before setText.
			String value = getCollid();
			if (value == null) value = "";
			txtCollID.setText(value);
			txtCollID.addModifyListener(this);
			
			//////	BUTTON: Browse
			gdbtnBrowse = new GridData();
			gdbtnBrowse.horizontalAlignment = GridData.END;
			btnBrowse = new Button(compCollID, SWT.PUSH);
			btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
			btnBrowse.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
			btnBrowse.setLayoutData(gdbtnBrowse);
			btnBrowse.addSelectionListener(this);

			tabList.add(txtCollID);
			tabList.add(btnBrowse);
			
		}
		// This row is added to compJarID. That composite was created earlier in this same pass,
		// because the Java check here implies the non-SQL branch above ran. The row is not added
		// to labels, so it takes no part in indent alignment.
		if (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtLeast(5, 3) 
				&& iwa.getSrcLanguage().equalsIgnoreCase("Java")){
			GridData gdLDB2Package = new GridData();
			lblDB2Package = new Label(compJarID, SWT.NONE);
			lblDB2Package.setText(RoutinesMessages.OPTIONSPAGE_DB2PACKAGE);
			lblDB2Package.setLayoutData(gdLDB2Package);
			GridData gdDB2Package = new GridData();
			gdDB2Package.horizontalAlignment = GridData.FILL;
			gdDB2Package.grabExcessHorizontalSpace= true;
			txtDB2Package = new Text(compJarID, SWT.FILL | SWT.BORDER);
			txtDB2Package.setTextLimit(127);
			txtDB2Package.setLayoutData(gdDB2Package);
			txtDB2Package.setText(iwa.getDB2Package());
			txtDB2Package.addModifyListener(this);
		}
		
		// Lines up every paired field with the widest label. For labels 80 and 120 pixels wide,
		// the fields get indents of 40 and 0, so both start at the same x.
		int iHorizontalIdent = determineMaxStringLength(labels);
		setHorizontalIndentValues(iHorizontalIdent, labels, gdObjects);
	
		///////////////
		// OVERWRITE AND BUILD CHECKBOXES
		///////////////
		
		GridData gdBtnOverwrite = new GridData();
		gdBtnOverwrite.horizontalSpan = 3;
		btnOverwrite = new Button(control,SWT.CHECK);
		btnOverwrite.setText(RoutinesMessages.OPTIONSPAGE_OVERWRITE);
		btnOverwrite.setLayoutData(gdBtnOverwrite);
		btnOverwrite.addSelectionListener(this);
		
		// Both checkboxes start from the assist's current values, so choices survive the rebuild
		// on each show.
		btnOverwrite.setSelection(iwa.isReplaceExisting());

		GridData gdBtnDeploy = new GridData();
		gdBtnDeploy.horizontalSpan = 3;
		btnDeploy = new Button(control, SWT.CHECK);
		btnDeploy.setText(RoutinesMessages.OPTIONSPAGE_DEPLOY);
		btnDeploy.setLayoutData(gdBtnDeploy);
		btnDeploy.addSelectionListener(this);
		
		btnDeploy.setSelection(iwa.isBuild());
		
		///////////////
		// "CURRENT SCHEMA" FOR BUILD
		///////////////
		
		gdLTargetSchema = new GridData();
		gdLTargetSchema.horizontalIndent = 18;
		
		lblTarget = new Label(control, SWT.LEFT);
		lblTarget.setLayoutData(gdLTargetSchema);
		lblTarget.setText(RoutinesMessages.OPTIONSPAGE_CURRENT_SCHEMA);
		
		// SWT.NONE makes the combo editable, so a schema that is not in the list can be typed;
		// modifyText records the typed text.
		cbTargetSchema = new Combo(control, SWT.NONE);
		gdTargetSchema = new GridData(GridData.FILL_HORIZONTAL);
		gdTargetSchema.horizontalSpan = 2;
		cbTargetSchema.setLayoutData(gdTargetSchema);
		cbTargetSchema.addSelectionListener(this);
		cbTargetSchema.addModifyListener(this);

		// && binds tighter than ||, so there are four alternatives: getOS() 3 with a non-Java
		// language; getOS() 1 with the z/OS check; getOS() 2 with the DB400 check; or the UNO
		// check alone, whatever the OS. If none holds, btnEnableDebug stays null or keeps a
		// disposed widget, which is why other methods test both.
		if (iwa.getOS() == 3 && !iwa.getSrcLanguage().equalsIgnoreCase("Java")
				||
				iwa.getOS() == 1 &&  Utility.isDBZOSV9AndAbove(iwa.getConnectionInfo()) ||
				iwa.getOS() == 2 && Utility.isDB400V54AndAbove(iwa.getConnectionInfo()) ||
				Utility.isUNOV9AndAbove(iwa.getConnectionInfo()))
		{
			///Enable for debug
			gdBEnableDebug = new GridData();
			gdBEnableDebug.horizontalSpan = 2;
			btnEnableDebug = new Button(control, SWT.CHECK);
			btnEnableDebug.setText(RoutinesMessages.OPTIONSPAGE_DEPLOYFORDEBUG);//Deploy for Debugging
			btnEnableDebug.setLayoutData(gdBEnableDebug);
			// This false is replaced at once by updateBuildCheckboxes below, which copies the
			// assist's debug flag.
			btnEnableDebug.setSelection(false);	
			btnEnableDebug.addSelectionListener(this);
		}		
		
		///////////////
		// ADVANCED BUTTON (zSeries Only)
		///////////////

		
		/////////////
		// SPACER
		/////////////
		lFill = new Label(control, SWT.NONE);
		GridData gdFill = new GridData();
		lFill.setLayoutData(gdFill);
		
		/////	BUTTON: Advanced
		gdbtnAdvanced = new GridData();
		gdbtnAdvanced.horizontalSpan = 3;
		// Advanced is always created but hidden unless getOS() returns 1, so widgetSelected can
		// always compare against it.
		btnAdvanced = new Button(control, SWT.PUSH);
		btnAdvanced.setText(RoutinesMessages.OPTIONSPAGE_ADVANCED);
		btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
		btnAdvanced.setLayoutData(gdbtnAdvanced);
		btnAdvanced.addSelectionListener(this);
		btnAdvanced.setVisible(false);
		tabList.add(btnAdvanced);
		
		if(iwa.getOS()==1){
			btnAdvanced.setVisible(true);
			
		}

		

		// Must come after btnDeploy, lblTarget and cbTargetSchema exist, because it reads and
		// enables them.
		updateBuildCheckboxes();
		// The container was already laid out before its children were replaced, so it has to be
		// laid out again for the new controls to show.
		control.layout(true);

	}
	
	/**
	 * Adds a label and field pair to labels and gdObjects, so it may only be called after
	 * initializeControls has reset both lists.
	 */
	private void createRootPackage(Composite parent) {
			///////////////
			// ROOT PACKAGE
			///////////////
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
			
			
			GridData gdLRootPkg = new GridData();
			lblRootpackage = new Label(comp2, SWT.NONE);
			lblRootpackage.setText(RoutinesMessages.OPTIONSPAGE_ROOTPACKAGE);
			lblRootpackage.setLayoutData(gdLRootPkg);
			labels.add(lblRootpackage);
			GridData gdRootPkg = new GridData();
			gdRootPkg.horizontalAlignment = GridData.FILL;
			gdRootPkg.grabExcessHorizontalSpace= true;
			txtRootpackage = new Text(comp2, SWT.FILL | SWT.BORDER);
			txtRootpackage.setTextLimit(127);
			txtRootpackage.setLayoutData(gdRootPkg);
			txtRootpackage.setText(iwa.getRootPackage());
			txtRootpackage.addModifyListener(this);
			gdObjects.add(gdRootPkg);
		
	}

	
	/**
	 * A single handler for every button and for the combo; the event source decides the branch.
	 */
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if(source.equals(btnDeploy)){
			// The schema becomes required only when building, so toggling build enables or
			// disables the combo and then revalidates.
			iwa.setBuild(new Boolean(btnDeploy.getSelection()));
			updateBuildCheckboxes();
			validatePage();
		} else if (source.equals(btnEnableDebug)) {
			boolean debug = btnEnableDebug.getSelection();
			iwa.setEnableDebug(debug);
			// When getOS() returns 1, the advanced-options map is kept in step so the Advanced
			// dialog opens with the same debug state.
			if( iwa.getOS() == 1) {
				iwa.getAdvOptions().put("ADVOPTS_DEBUG", debug ? Boolean.TRUE : Boolean.FALSE);
			}
			
			// For Java the -g compile flag is toggled. For other languages the TEST and NOTEST
			// items in the runtime and compile option strings are rewritten.
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
				addDebugToCompileOpts(debug);// Java Debugging
			else
				buildTestOpts();//C/C++, COBOL, PL/I
			
		}
		else if(source.equals(btnOverwrite)){
			iwa.setReplaceExisting(new Boolean(btnOverwrite.getSelection()));
		}
		else if(source.equals(btnAdvanced)) {

			if (dOpts390 == null) {
				// On the first click the collection ID is copied into the map before the dialog is
				// built from it. On later clicks the existing dialog is refreshed from the page
				// instead.
				iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID", iwa.getCollectionID());
				dOpts390  = new SpDialogOptions390(getControl(),
						iwa.getAdvOptions(), iwa.getConnectionInfo(), iwa.getSrcLanguage(), iwa.isStatic(), false);
			}
			else {
				dOpts390.setPackage(txtCollID.getText());
				dOpts390.setStatic(iwa.isStatic());
				dOpts390.updateLanguage(iwa.getSrcLanguage());
				dOpts390.setForDebug(iwa.isEnableDebug());
			}

			// The builder is stored unqualified. For the dialog it is joined with the build schema
			// as "S.B", then split again on OK. On cancel the old unqualified name is restored,
			// because otherwise the joined form would stay and the next click would qualify it a
			// second time.
			String oldBuilderName = (String)iwa.getAdvOptions().get("ADVOPTS_BUILDER");
			iwa.getAdvOptions().put("ADVOPTS_BUILDER", 
					iwa.getAdvOptions().get("ADVOPTS_BUILDSCHEMA")+"."+iwa.getAdvOptions().get("ADVOPTS_BUILDER"));

			if (dOpts390.open() == Dialog.OK) {
				String builder = (String)iwa.getAdvOptions().get("ADVOPTS_BUILDER");
				String buildSchema = Utility.getIdentifierPart(builder, 0);
				String buildName = Utility.getIdentifierPart(builder, 1);
				if (buildSchema == null) buildSchema = "";
				if (buildName == null) buildName = "";
				iwa.getAdvOptions().put("ADVOPTS_BUILDSCHEMA", buildSchema);
				iwa.getAdvOptions().put("ADVOPTS_BUILDER", buildName);
				iwa.setRootPackage((String)
						iwa.getAdvOptions().get("ADVOPTS_ROOTPKG"));
				
				// After OK the debug checkbox follows whatever debug value the dialog left in the
				// map, if it is a Boolean.
				if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {					
					Object debug = iwa.getAdvOptions().get("ADVOPTS_DEBUG");
					if (debug instanceof Boolean) {
						boolean d = ((Boolean)debug).booleanValue();
						btnEnableDebug.setSelection(d);
					}
				}
			}
			else {
				iwa.getAdvOptions().put("ADVOPTS_BUILDER", oldBuilderName);
			}
			
				
		}
		else if(source.equals(btnBrowse)){
			// Browse needs a live connection, and the dialog opens only if reestablishing it
			// succeeds. The current text seeds the dialog. A result that is not cancelled and not
			// null replaces the text, and the resulting modify event stores it in the assist.
			if (Utility.reestablishConnection(iwa.getConnectionInfo(),
					iwa.isStatic(), true)) {
				DialogDCBrowserCollectionId dCollID = 
					new DialogDCBrowserCollectionId(getShell(),
							iwa.getConnectionInfo());
				
				java.util.Vector v = new java.util.Vector();
				v.addElement(txtCollID.getText());
				dCollID.display(v);
				dCollID.open();
				if (!dCollID.isCancelled() && dCollID.getResult() != null)
				{	
					txtCollID.setText(dCollID.getResult());
				}
			}
		} else if (e.getSource().equals(cbTargetSchema)) {
			validatePage();			
		}	
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Rebuilds the page body on every show, before super.setVisible, so the new controls appear at
	 * once. Hiding the page disposes nothing.
	 */
	public void setVisible(boolean visible) {
		if (visible) { 
			initializeControls();
			initializeSchemaList();
			if(iwa.getSrcLanguage().equalsIgnoreCase("Java")){
				setFileOptionPage();
			}
			validatePage();	
		}		
		super.setVisible(visible);
	}

	
	/**
	 * The schema label and combo are usable only while build is checked. The debug checkbox is
	 * synced only if it was created in this pass.
	 */
	private void updateBuildCheckboxes(){
		lblTarget.setEnabled(btnDeploy.getSelection());
		if(btnDeploy.getSelection()){
			cbTargetSchema.setEnabled(true);
		}
		else{
			cbTargetSchema.setEnabled(false);
		}
		
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
			btnEnableDebug.setSelection(iwa.isEnableDebug());

	}
	
	/**
	 * For Java, the colid comes from the new procedure's first extended options, which are also
	 * cached in theExtOptions (addDebugToCompileOpts depends on this); the result can be null. For
	 * other languages the assist's collection ID is returned, with null turned into "".
	 */
	public String getCollid(){
		String collid = "";
				
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")){//Java
			if(!iwa.getNewSP().getExtendedOptions().isEmpty()){
				theExtOptions = 
					(DB2ExtendedOptions)iwa.getNewSP().getExtendedOptions().iterator().next();
			}	
			if(theExtOptions != null){
				collid = theExtOptions.getColid();
			}
		}
		else {//All Other
			collid = iwa.getCollectionID();
			if (collid == null || collid.equals("")){
				collid = "";
			}
		}

		return collid;
	}
	

	
	/**
	 * Refills the jar field and, under the same static UNO 8.2 condition used at creation, the
	 * package schema field, which shows the collection ID. Only folder type 4 with Java does
	 * anything.
	 */
	public void setFileOptionPage(){
		if(iwa.getFolderType() == 4){
			String language = iwa.getSrcLanguage();
			if(language != null && language.equalsIgnoreCase("Java")){
				txtJarID.setText(iwa.getJarID());
				if (iwa.isStatic() && iwa.getDB2Version().isUNO() 
						&& iwa.getDB2Version().isAtLeast(8,2)){
					txtPackageSchema.setText(iwa.getCollectionID());
				}
			}
		}
		else {
			iwa.getFolderType();
		}		
	}
	
	
	/**
	 * For getOS() 1, makes sure the routine's first extended option is the zSeries type, replacing
	 * the list with a newly created option if it is not. Then it copies the colid, or "" if none,
	 * into the assist. The extended-options list must not be empty, because its first element is
	 * read before any check.
	 */
	public void initializeCreateOptions(){
		DB2ExtendedOptions bldOptions = (DB2ExtendedOptions)iwa.getRoutine().getExtendedOptions().iterator().next();
		if(iwa.getOS() == 1){
			if(!(bldOptions instanceof ZSeriesRoutineExtOptions)){
				if(!iwa.getRoutine().getExtendedOptions().isEmpty()){
					iwa.getRoutine().getExtendedOptions().clear();					
				}
					bldOptions = ModelFactory.getInstance().createExtendedOption(iwa.getRoutine(), iwa.getConnectionInfo());
				iwa.set390Options(iwa.getRoutine());
			}
			bldOptions390 = (ZSeriesRoutineExtOptions)bldOptions;
			String collID = bldOptions390.getColid ();
			if(bldOptions390.getColid()!=null){
				collID = bldOptions390.getColid();
			}
			if(collID==null){
				collID = "";
			}
			iwa.setCollectionID(collID);
		}
	}
	/**
	 * Debug on reads the test keys (RUNTIMETEST, COMPILETEST); debug off reads RUNTIME and
	 * COMPENVJ. getOptionParts splits each string into a prefix at [0], which is kept, and a tail
	 * at [1], which is searched item by item.
	 */
	protected void buildTestOpts() {
		String runOptions;
		String compileOptions;
		boolean isForDebug = false;
		
		if(btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
			isForDebug = btnEnableDebug.getSelection();
		}
		if(isForDebug){
			runOptions = (String)iwa.getAdvOptions().get("ADVOPTS_RUNTIMETEST");
			compileOptions = (String)iwa.getAdvOptions().get("ADVOPTS_COMPILETEST");
		}
		else{
			runOptions = (String)iwa.getAdvOptions().get("ADVOPTS_RUNTIME");
			compileOptions = (String)iwa.getAdvOptions().get("ADVOPTS_COMPENVJ");
		}
		String[] runOptionsValues = Utility.getOptionParts(runOptions);
		String[] compileOptionsValues = Utility.getOptionParts(compileOptions);
	
		// Items are scanned from last to first, and the first one starting with TEST wins; NOTEST
		// never matches, since it does not begin with TEST. The result is the prefix, a comma and
		// that single item, so every other item is dropped. For prefix "A" and items
		// ["B","TEST(X)"], the result is "A,TEST(X)".
		if (isForDebug) //Enable debugging
		{
			if (runOptions != null) {
				String runOptionsTest= runOptionsValues[1];
		
				//find the first TEST item (start from the last options)
				ArrayList testItems = Utility.getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;	
				for (int i = testItems.size()-1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("TEST") == 0) { //$NON-NLS-1$
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						else
							runOptions = testItem;
						foundTestItem = true;
						break;
						
					}
				}	
		
				//no TEST item found, look for a NOTEST (and replace it with TEST)
				if (!foundTestItem) {
					String lastNOTESTItem = (String)testItems.get(testItems.size()-1);
					if (lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0) { //$NON-NLS-1$
						lastNOTESTItem = lastNOTESTItem.replaceFirst("NOTEST", "TEST"); //$NON-NLS-1$ //$NON-NLS-2$
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + lastNOTESTItem; //$NON-NLS-1$
						else
							runOptions = lastNOTESTItem;
					}
					else {
						String ipAddr = Utility.getIPAddress();
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + "TEST(ALL,*,,VADTCPIP&" + ipAddr + ":*)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						else
							runOptions = "TEST(ALL,*,,VADTCPIP&" + ipAddr + ":*)"; //$NON-NLS-1$ //$NON-NLS-2$
					}	
				}
				// The edited runtime string is stored back under the same test key it was read
				// from.
				iwa.getAdvOptions().put("ADVOPTS_RUNTIMETEST",runOptions);
			}
			
			// Follows the same steps as the runtime string, but with a fixed default compile TEST
			// item when neither TEST nor NOTEST is present.
			if (compileOptions != null) {
				String compileOptionsTest= compileOptionsValues[1];
		
				//find the first TEST item (start from the last options)
				ArrayList testItems = Utility.getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;	
				for (int i = testItems.size()-1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("TEST") == 0) { //$NON-NLS-1$
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						else
							compileOptions = testItem;	
						foundTestItem = true;
						break;
						
					}
				}	
		
				//no TEST item found, look for a NOTEST (and replace it with TEST)
				if (!foundTestItem) {
					String lastNOTESTItem = (String)testItems.get(testItems.size()-1);
					if (lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0) { //$NON-NLS-1$
						lastNOTESTItem = lastNOTESTItem.replaceFirst("NOTEST", "TEST"); //$NON-NLS-1$ //$NON-NLS-2$
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + lastNOTESTItem; //$NON-NLS-1$
						else
							compileOptions = lastNOTESTItem;
					}
					else {
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) 					 //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + "TEST(block,noline,nopath)"; //$NON-NLS-1$ //$NON-NLS-2$
						else
							compileOptions = "TEST(block,noline,nopath)"; //$NON-NLS-1$
					}	
				}
				iwa.getAdvOptions().put("ADVOPTS_COMPILETEST",compileOptions);
			}	
		}	
		else//Disable debugging
		{
				if (runOptions != null) {
				String runOptionsTest= runOptionsValues[1];
		
				//find the first NOTEST item (start from the last options)
				ArrayList testItems = Utility.getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;	
				for (int i = testItems.size()-1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("NOTEST") == 0) { //$NON-NLS-1$
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						else
							runOptions = testItem;
						foundTestItem = true;
						break;
						
					}
				}	
		
				//no NOTEST item found, look for a TEST (and replace it with NOTEST)
				if (!foundTestItem) {
					String lastTESTItem = (String)testItems.get(testItems.size()-1);
					if (lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0) { //$NON-NLS-1$
						lastTESTItem = lastTESTItem.replaceFirst("TEST", "NOTEST"); //$NON-NLS-1$ //$NON-NLS-2$
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + lastTESTItem; //$NON-NLS-1$
						else
							runOptions = lastTESTItem;
					}
					else {	
						if (runOptionsValues[0] != null && !runOptionsValues[0].equals("")) //$NON-NLS-1$
							runOptions = runOptionsValues[0] + "," + "NOTEST(NONE,*,*,*)"; //$NON-NLS-1$ //$NON-NLS-2$
						else
							runOptions = "NOTEST(NONE,*,*,*)"; //$NON-NLS-1$
					}	
				}
				iwa.getAdvOptions().put("ADVOPTS_RUNTIME",runOptions);
			}
			
			if (compileOptions != null) {
				String compileOptionsTest= compileOptionsValues[1];
		
				//find the first NOTEST item (start from the last options)
				ArrayList testItems = Utility.getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;	
				for (int i = testItems.size()-1; i >= 0; i--) {
					String testItem = ((String)testItems.get(i)).trim();
					if (testItem.indexOf("NOTEST") == 0) { //$NON-NLS-1$
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						else
							compileOptions = testItem;	
						foundTestItem = true;
						break;
						
					}
				}	
		
				//no NOTEST item found, look for a TEST (and replace it with NOTEST)
				if (!foundTestItem) {
					String lastTESTItem = (String)testItems.get(testItems.size()-1);
					if (lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0) { //$NON-NLS-1$
						lastTESTItem = lastTESTItem.replaceFirst("TEST", "NOTEST"); //$NON-NLS-1$ //$NON-NLS-2$
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + lastTESTItem; //$NON-NLS-1$
						else
							compileOptions = lastTESTItem;
					}
					else {
						if (compileOptionsValues[0] != null && !compileOptionsValues[0].equals("")) 					 //$NON-NLS-1$
							compileOptions = compileOptionsValues[0] + "," + "NOTEST(block,noline,nopath)"; //$NON-NLS-1$ //$NON-NLS-2$
						else
							compileOptions = "NOTEST(block,noline,nopath)"; //$NON-NLS-1$
					}	
				}
				iwa.getAdvOptions().put("ADVOPTS_COMPENVJ",compileOptions);
			}

		}
	}
	/**
	 * Copies the page's values into the routine model; it is meant for callers outside this page.
	 * The routine's extended-options list must not be empty, because its first element is read at
	 * once.
	 */
	protected void updateRoutineOptions(){
		DB2ExtendedOptions bldOptions = (DB2ExtendedOptions)iwa.getRoutine().getExtendedOptions().iterator().next();

	

		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")){
			// For a static Java routine, the package name comes from the root package (DB390 at
			// level 7 or higher, without build-using), from the DB2 package field (a DB400 V5R3
			// target), or, on UNO 8 or higher, from the root package with precompile options
			// "PACKAGE USING <root>". A root of "PKG" gives "PACKAGE USING PKG".
			if(iwa.isStatic()){
				if(iwa.getDB2Version().isDB390() && iwa.getDB2Version().isAtLeast(7) && !iwa.isBuildUsing()){
					((DB2Source)iwa.getRoutine().getSource()).setDb2PackageName(iwa.getRootPackage());
				}
			    else if(iw.isTargetDB400V53()){
			    	((DB2Source)iwa.getRoutine().getSource()).setDb2PackageName(iwa.getDB2Package());
			    }
				else if(iwa.getDB2Version().isUNO() && iwa.getDB2Version().isAtLeast(8)){
					String preCompileOpts = "PACKAGE USING " + iwa.getRootPackage();
					bldOptions.setPreCompileOpts(preCompileOpts);
					((DB2Source)iwa.getRoutine().getSource()).setDb2PackageName(iwa.getRootPackage());
					
				}

				// On UNO 8.2 or higher, the collection ID, which the package schema field writes,
				// becomes the colid of the new procedure's first extended options.
				if (iwa.getDB2Version().isUNO() && iwa.getDB2Version().isAtLeast(8, 2)){
					((DB2ExtendedOptions)iwa.getNewSP().getExtendedOptions().get(0)).setColid(iwa.getCollectionID());
				}

			}
			iwa.getRoutine().setParameterStyle("JAVA");
			iwa.getRoutine().setFenced("FENCED");

			// The jar ID is split into schema and name. A name with no double quote goes through
			// Utility.toUpperCase; a quoted name keeps its case.
			String jarSchema = Utility.getIdentifierPart(iwa.getJarID(), 0);
			String jarName = Utility.getIdentifierPart(iwa.getJarID(), 1);
			if (jarName.indexOf("\"") < 0) {
				jarName = Utility.toUpperCase(jarName);
			}
			DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar();

			//set the schema
			DB2Schema s = jar.getSchema();
			// The jar's schema is replaced only when the parsed schema is present and either no
			// schema is set or the existing name differs exactly. A null parsed schema leaves the
			// existing one in place.
			if ((s != null && jarSchema != null && !(jarSchema.equals(s.getName())))
					|| (s == null && jarSchema != null)) {
				String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, iwa.getConnectionInfo());
				jar.setSchema(ModelFactory.getInstance().createSchema(jarSchemaName));
			}		

			//set the jar name
			jar.setName(jarName);


		}
		if(iwa.getDB2Version().isDB390()){
			iwa.set390Options(iwa.getRoutine());
		}


		iwa.getRoutine().setChangeState(3);

		// These two settings apply to every language, not only Java.
		bldOptions.setForDebug(iwa.isEnableDebug());
		bldOptions.setClasspathCompileJars("");
	}
	/**
	 * Validity comes from isPageComplete; the wizard buttons are refreshed so Next and Finish
	 * match the new state.
	 */
	public boolean validatePage(){
		boolean result = true;
		
		
		result = isPageComplete();
		
		getWizard().getContainer().updateButtons();

		return result;
			
	}
	
	/**
	 * Stores each edited value in the assist. Smart texts raise events from their inner child,
	 * hence getChild(); those fields are checked for null or disposal because they may be missing
	 * or left over from an earlier pass. Both the collection ID and the package schema fields
	 * write the collection ID, so the last one edited wins.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(txtCollID)) {
			iwa.setCollectionID(txtCollID.getText());
			iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID", iwa.getCollectionID());
		}
		else if (e.getSource().equals(cbTargetSchema)) { 
			// While initializeSchemaList refills the combo, its modify events must not overwrite
			// the saved choice it is about to reselect.
			if (!isInitializingSchemaList) 
				currentSchemaOptionsPage = cbTargetSchema.getText();
			validatePage();
		}
		else if (txtJarID != null &&!txtJarID.isDisposed() && e.getSource().equals(txtJarID.getChild())) {
			iwa.setJarID(txtJarID.getText());
			validatePage();
		}
		else if (txtPackageSchema != null && !txtPackageSchema.isDisposed() && e.getSource().equals(txtPackageSchema.getChild())){
			iwa.setCollectionID(txtPackageSchema.getText());
			validatePage();
		}
		else if (e.getSource().equals(txtRootpackage)) {
			iwa.setRootPackage(txtRootpackage.getText());
			validatePage();
		}
		else if (e.getSource().equals(txtDB2Package)) {
			iwa.setDB2Package(txtDB2Package.getText());
			validatePage();
		}
	
	}

	/**
	 * Next stays enabled whatever isPageComplete returns.
	 */
	public boolean canFlipToNextPage(){
		return true;
	}

	
	/**
	 * Any diagnosis flag makes the page incomplete and leaves the diagnosis message showing.
	 * Otherwise the message is cleared. If build is on, a blank schema fails: a combo holding "  "
	 * trims to empty and sets the schema error.
	 */
	public boolean isPageComplete() {
		boolean result = true;
		

		if(diagnoserFlags == 0){
			setErrorMessage(null);
		}
		else{
			result = false;
		}			

		
		if (result) {
			if (iwa.isBuild())
			{
				if (!iwa.isBuild() || currentSchemaOptionsPage.trim().equalsIgnoreCase(""))
				{
					result = false;
					setErrorMessage(RoutinesMessages.IMPORT_DEPLOY_SCHEMAERROR);
				}
				else
				{
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * True only while initializeSchemaList is refilling the combo.
	 */
	private boolean isInitializingSchemaList = false;
	/**
	 * The user's schema choice. It is seeded in initialize, updated by combo edits, and read by
	 * isPageComplete and getSelectedSchemaName. Because it survives rebuilds, the combo can be
	 * reselected on each show.
	 */
	private String currentSchemaOptionsPage = "";

	/**
	 * Collects the trimmed database schemas, the assist's current schema, the routine's explicit
	 * schema and the name page's schema, skipping names already present (a case-sensitive check).
	 * It then sorts them into the combo and reselects the saved choice.
	 */
	private void initializeSchemaList() 
	{
		ArrayList names = new ArrayList();
		isInitializingSchemaList = true;
		cbTargetSchema.removeAll();
		if (iwa.getConnectionInfo() != null && iwa.getConnectionInfo().getSharedDatabase() != null)
		{
			Database db = iwa.getConnectionInfo().getSharedDatabase();
			Iterator it = db.getSchemas().iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if (o instanceof Schema)
				{
					Schema schema = (Schema)o;
					names.add(schema.getName().trim());
				}
			}
		}
		String currentSchema = iwa.getCurrentSchema();
		// The pending names list is checked, so duplicates of database schemas are filtered
		// here.
		if (currentSchema != null && !names.contains(currentSchema.trim()) && !currentSchema.trim().equals(""))
		{
			ModelFactory.getInstance().createSchema(currentSchema);
			names.add(currentSchema);
		}
		Schema schema = iwa.getRoutine().getSchema();
		if (schema != null && !iwa.getRoutine().isImplicitSchema() && !names.contains(schema.getName().trim()))
			names.add(schema.getName());
		String qualifiedNameSchema = iw.namePage.schemaName;
		if (qualifiedNameSchema != null && !qualifiedNameSchema.equals("") && !names.contains(qualifiedNameSchema.trim()))
			names.add(qualifiedNameSchema);
		String[] nameList = new String[names.size()];
		Iterator it = names.iterator();
		int i = 0;
		while (it.hasNext())
		{
			nameList[i] = ((String)it.next()).trim();
			i++;
		}
		Arrays.sort(nameList);
		cbTargetSchema.setItems(nameList);
		String[] items = cbTargetSchema.getItems();
		isInitializingSchemaList = false;
		int selectedIndex = 0;
		// The saved name is matched ignoring case. If nothing matches, index 0 is selected: with
		// saved "abc" and items ["ABC","XYZ"], "ABC" is selected. An empty saved name clears the
		// combo text instead.
		if (!currentSchemaOptionsPage.equals("")) 
		{
			for (int j = 0; j < items.length; j++) 	
			{
				if (currentSchemaOptionsPage != null && !currentSchemaOptionsPage.equalsIgnoreCase("") && items[j].equalsIgnoreCase(currentSchemaOptionsPage.trim()))
				{
					selectedIndex = j;
					break;
				}
			}
			cbTargetSchema.select(selectedIndex);
		}
		else
		{	
			cbTargetSchema.setText("");
		}
	}

	/**
	 * Converts the saved choice to catalog form using the connection's identifier rules.
	 */
	public String getSelectedSchemaName()
	{
		return SQLIdentifier.toCatalogFormat(currentSchemaOptionsPage, iwa.getConnectionInfo());
	}
	
	
	

	/**
	 * Always passes true for -g and, unlike the boolean variant, does not update the
	 * advanced-options map.
	 */
	protected void addDebugToCompileOpts(){
		String compileOpt = theExtOptions.getCompileOpts();
		if (compileOpt == null) compileOpt = "";

		compileOpt = Utility.updateFlag(compileOpt, "-g", true); //$NON-NLS-1$
		theExtOptions.setCompileOpts(compileOpt);
	}

	/**
	 * Calls getCollid first if needed, so that theExtOptions is filled from the new procedure. The
	 * result of updating -g with the debug value is written both to the extended options and to
	 * the map under COMPILETEST.
	 */
	protected void addDebugToCompileOpts(boolean debug) {
		if (theExtOptions == null) getCollid();
		String compileOpt = theExtOptions.getCompileOpts();
		if (compileOpt == null) compileOpt = ""; //$NON-NLS-1$

		compileOpt = Utility.updateFlag(compileOpt, "-g", debug); //$NON-NLS-1$
		theExtOptions.setCompileOpts(compileOpt);
		iwa.getAdvOptions().put("ADVOPTS_COMPILETEST", compileOpt);
	}
    
	
	/**
	 * These lists are rebuilt by initializeControls and passed to the static alignment helpers
	 * below.
	 */
	ArrayList labels;
	ArrayList gdObjects;
	
    /**
     * Returns the widest preferred width among the Label elements. Other objects are ignored, and
     * an empty list gives 0.
     */
    public static int determineMaxStringLength(ArrayList elements){
    	int result = 0;
    	java.util.Iterator i = elements.iterator();
    	while(i.hasNext()){
    		Object o = i.next();
    		if (o instanceof Label){
	    		int value = ((Label)o).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	    		if (value > result){
	    			result = value;
	    		}
    		}
    	}
    	return result;
    }
    
    /**
     * Each GridData's indent is the widest width minus the preferred width of the label at the
     * same index. labels must have at least as many entries as gdObjects.
     */
    public static void setHorizontalIndentValues(int horizontalIndent, ArrayList labels, ArrayList gdObjects){
    	java.util.Iterator it = gdObjects.iterator();
    	int i = 0;
    	while(it.hasNext()){
    		GridData gd = (GridData) it.next();
    		gd.horizontalIndent = horizontalIndent - ((Label)labels.get(i)).computeSize(SWT.DEFAULT, SWT.DEFAULT).x; 
    		i++;
    	}
    }

	/**
	 * Updates the flag for this field from the event's validity, shows the diagnosis when any flag
	 * is set, then revalidates. Once every flag is clear, isPageComplete clears the message.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		// The context is the Integer passed to addDiagnosisListener. Each smart text registers
		// with its own value, so each has its own flag bit.
		int index = ((Integer)context).intValue();
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		
		if(diagnoserFlags != 0){
			Diagnosis diag = event.getDiagnosis();
			if(diag!=null){
				showDiagnosis(diag);
			}
		}
		validatePage();
	}
	
	/**
	 * Shows the description with the first diagnosis as the page's error message.
	 */
	protected void showDiagnosis(Diagnosis diag){
		if(diag!=null){
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
		}
	}
}
