/*
 * Builds an import wizard page of deployment options and writes each edit straight into the shared
 * ImportWizardAssist held in iwa. initialize() must run first, because setVisible(true) calls
 * initializeControls() and initializeSchemaList(), and both read language, version and stored
 * values from the assist. Edits and button presses reach modifyText() and widgetSelected(), which
 * copy values into the assist and its advanced-options map and then call validatePage(). Diagnosis
 * events from the jar ID and package schema fields are recorded in diagnoserFlags, and
 * isPageComplete() combines them with a check that a target schema is named while build is on.
 * updateRoutineOptions() copies the collected values onto the routine model.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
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
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The page registers itself as the selection, modify and diagnosis listener for its own widgets,
 * so each handler works out which widget fired by comparing the event source.
 */
public class IRWOptionsPage extends WizardPage implements SelectionListener, ModifyListener, DiagnosisListener {

	/**
	 * Root composite with three grid columns; createControl() creates it once and it is kept
	 * across showings while its children are rebuilt.
	 */
	protected Composite control;

	/**
	 * Row holding the jar ID field, created only for languages other than SQL, PL/SQL and SPL; the
	 * package field for Java is also placed in it.
	 */
	protected Composite compJarID;

	/**
	 * Row holding the collection ID field and its browse button, created only when iwa.getOS()
	 * returns 1.
	 */
	protected Composite compCollID;

	protected Composite compPackageSchema;

	/**
	 * Shared wizard state that every handler reads and writes; it is set by initialize(), which
	 * must run before the page is shown.
	 */
	private ImportWizardAssist iwa;

	/**
	 * Owning wizard, cast from getWizard() in initialize(); initializeSchemaList() reads the
	 * schema typed on its name page.
	 */
	private ImportRoutineWizard iw;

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

	protected Label lblTarget;

	protected Label lJarID;

	protected Label lCollID;

	protected Label lPackage;

	protected Label lFill;

	protected Label lblPackageSchema;

	protected Label lblRootpackage;

	protected Label lblDB2Package;

	/**
	 * Checked as an SQL identifier; its diagnosis events carry context 1.
	 */
	protected SmartText txtJarID;

	/**
	 * Optional package schema field, checked as an unqualified SQL identifier; its diagnosis
	 * events carry context 2.
	 */
	protected SmartText txtPackageSchema;

	protected Text txtCollID;

	protected Text txtRootpackage;

	protected Text txtDB2Package;

	protected Button btnBrowse;

	protected Button btnAdvanced;

	/**
	 * Editable combo, so its text may name a schema that is not among its items.
	 */
	protected Combo cbTargetSchema;

	/**
	 * Advanced options dialog, created on the first Advanced press and reused on later presses.
	 */
	protected SpDialogOptions390 dOpts390;

	protected GridData gdBBuild;

	protected GridData gdBEnableDebug;

	protected GridData gdBOverwrite;

	protected Button btnDeploy;

	protected Button btnEnableDebug;

	protected Button btnOverwrite;

	/**
	 * Cached first extended-options entry of the new routine, filled by getCollid() for Java; the
	 * addDebugToCompileOpts methods edit its compile options.
	 */
	protected DB2ExtendedOptions theExtOptions = null;

	protected ZSeriesRoutineExtOptions bldOptions390 = null;

	/**
	 * Invalid-state flags indexed by the diagnosis context numbers; zero means no field currently
	 * reports an error.
	 */
	protected int diagnoserFlags = 0;
	
	//The schema selected or typed into the target schema combo. It may not actually exist in the
	//database, since the user can enter any name into the combo.
	private String currentSchemaOptionsPage = ""; //$NON-NLS-1$
	
	//Set while the schema combo is being populated, so that modifyText() does not overwrite
	//currentSchemaOptionsPage with the items placed into the combo.
	private boolean isInitializingSchemaList = false;

	/**
	 * Paired by index with gdObjects: each label is added just before the layout data of the field
	 * beside it, and setHorizontalIndentValues() depends on that pairing.
	 */
	protected ArrayList<Label> labels;

	protected ArrayList<GridData> gdObjects;

	/**
	 * The description shown under the title joins the options message and the case-preservation
	 * note with a single space.
	 */
	public IRWOptionsPage(String name) {
		super(name);

		setTitle(RoutinesMessages.OPTIONSPAGE_TITLE);

		setDescription(RoutinesMessages.OPTIONSPAGE_DESC
				+ " " + RoutinesMessages.WIZARD_PRESERVE_CASE); //$NON-NLS-1$
	}

	/**
	 * Stores the assist, caches the owning wizard, and seeds currentSchemaOptionsPage with the
	 * assist's current schema in catalog form, so the combo selects that schema on the first
	 * showing.
	 */
	public void initialize(ImportWizardAssist iwa) {
		this.iwa = iwa;
		iw = (ImportRoutineWizard) getWizard();
		IConnectionProfile profile = iwa.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		this.currentSchemaOptionsPage = SQLIdentifier.toCatalogFormat(iwa
				.getCurrentSchema(), dbDef);
	}

	/**
	 * Makes the protected isCurrentPage() available to callers outside the page class hierarchy.
	 */
	public boolean isCurrent() {
		return isCurrentPage();
	}

	/**
	 * Creates only the empty root and its help context. The option widgets are built on each
	 * showing by initializeControls(), because which widgets appear depends on assist values read
	 * at that time.
	 */
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		control.setLayout(gridLayout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.ibm.datatools.routines.infopop.importwiz_options");

		setControl(control);
	}

	/**
	 * Rebuilds every option widget from the assist's current values. Old widgets are disposed
	 * first so repeated showings do not stack duplicates, and labels and gdObjects are recreated
	 * for the same reason. Widgets are added in grid order, so the order of creation is the order
	 * on screen.
	 */
	protected void initializeControls() {

		IConnectionProfile profile = iwa.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		Vector<Control> tabList = new Vector<Control>();

		if (lJarID != null) {lJarID.dispose();}

		if (txtJarID != null) {txtJarID.dispose();}

		if (lCollID != null) {lCollID.dispose();}

		if (txtCollID != null) {txtCollID.dispose();}

		if (btnBrowse != null) {btnBrowse.dispose();}

		if (lPackage != null) {lPackage.dispose();}

		if (lFill != null) {lFill.dispose();}

		if (btnAdvanced != null) {btnAdvanced.dispose();}

		if (btnDeploy != null) {btnDeploy.dispose();}

		if (btnEnableDebug != null) {btnEnableDebug.dispose();}

		if (btnOverwrite != null) {btnOverwrite.dispose();}

		if (lblTarget != null) {lblTarget.dispose();}

		if (cbTargetSchema != null) {cbTargetSchema.dispose();}

		if (compJarID != null) {compJarID.dispose();}

		if (compCollID != null) {compCollID.dispose();}

		if (lblPackageSchema != null) {lblPackageSchema.dispose();}

		if (txtPackageSchema != null) {txtPackageSchema.dispose();}

		if (lblRootpackage != null) {lblRootpackage.dispose();}

		if (txtRootpackage != null) {txtRootpackage.dispose();}

		if (lblDB2Package != null) {lblDB2Package.dispose();}

		if (txtDB2Package != null) {txtDB2Package.dispose();}

		// Removes the child composites still left on the root, which include the package schema
		// row and the unnamed root package row. Disposing index 0 on each pass works because a
		// disposed child drops out of the children array.
		int length = control.getChildren().length;

		for (int i = 0; i < length; i++) {
			if (control.getChildren()[0] instanceof Composite) {
				control.getChildren()[0].dispose();
			}
		}

		labels = new ArrayList<Label>();
		gdObjects = new ArrayList<GridData>();

		// The jar ID, package schema and root package rows appear only for languages other than
		// SQL, PL/SQL and SPL; the comparison ignores case.
		if (!iwa.getSrcLanguage().equalsIgnoreCase("SQL") //$NON-NLS-1$
				&& !iwa.getSrcLanguage().equalsIgnoreCase("PL/SQL") //$NON-NLS-1$
				&& !iwa.getSrcLanguage().equalsIgnoreCase("SPL")) { //$NON-NLS-1$

			GridData gdCompJarID = new GridData(GridData.FILL_HORIZONTAL);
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
			this.labels.add(lJarID);

			gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);
			gdObjects.add(gdtxtJarID);

			// The validating text's constraints take the connection profile, the "Jar" subtype,
			// and length limits from the database definition, with a separate limit for the
			// qualifier part of the name.
			txtJarID = SmartFactory.createSmartText(compJarID, SWT.SINGLE | SWT.BORDER,	SmartConstants.SQL_IDENTIFIER);

			SmartConstraints c = txtJarID.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
			c.setConnectionProfile(profile);
			c.setSubtype("Jar"); //$NON-NLS-1$
			c.setMaxLength(JarID.getMaxCatalogLength(dbDef));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(dbDef));

			// Context 1 is returned in diagnosis events and becomes the flag index in
			// diagnosisChanged().
			this.txtJarID.addDiagnosisListener(this, new Integer(1));
			txtJarID.addModifyListener(this);
			txtJarID.setLayoutData(gdtxtJarID);
			tabList.add(this.txtJarID);
			this.txtJarID.setText(iwa.getJarID());

			// The package schema row needs the static, isUNO and version 8.2 or later checks
			// together; the root package row needs only static and isUNO.
			if (iwa.isStatic() && iwa.getDB2Version().isUNO()) {
				if (iwa.getDB2Version().isAtLeast(8, 2)) {
					GridData gdCompPackageSchema = new GridData(
							GridData.FILL_HORIZONTAL);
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
					this.labels.add(lblPackageSchema);

					GridData gdPackageSchema = new GridData(GridData.FILL_HORIZONTAL);
					this.txtPackageSchema = SmartFactory.createSmartText(compPackageSchema, SWT.SINGLE	| SWT.BORDER, SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);

					SmartConstraints cPackageSchema = this.txtPackageSchema.getConstraints();
					cPackageSchema.setRequired(false);
					cPackageSchema.setDescription(SmartUtil
							.stripMnemonic(lblPackageSchema.getText()));
					// This sets the max length on the package schema constraints.
					cPackageSchema.setMaxLength(SchemaID.getMaxCatalogLength(dbDef));

					// Context 2 keeps this field's invalid state separate from the jar ID's state
					// in diagnoserFlags.
					this.txtPackageSchema.addDiagnosisListener(this, new Integer(2));
					txtPackageSchema.addModifyListener(this);
					txtPackageSchema.setLayoutData(gdPackageSchema);
					this.gdObjects.add(gdPackageSchema);
				}
				// CREATE PACKAGE USING ROOT PACKAGE
				createRootPackage(control);
			}// if (iwa.isStatic() && iwa.getDB2Version().isUNO()) {
		}

		// The collection ID row and its browse button are built only when getOS() returns 1; the
		// same test later makes the Advanced button visible.
		if (iwa.getOS() == 1) {
			GridData gdCompCollID = new GridData(GridData.FILL_HORIZONTAL);
			gdCompCollID.horizontalSpan = 3;

			compCollID = new Composite(control, SWT.NONE);
			compCollID.setLayoutData(gdCompCollID);

			GridLayout glCompCollID = new GridLayout();
			glCompCollID.numColumns = 3;
			glCompCollID.marginHeight = 0;
			glCompCollID.marginWidth = 0;
			compCollID.setLayout(glCompCollID);

			gdLCollID = new GridData();

			lCollID = new Label(compCollID, SWT.LEFT);
			lCollID.setText(RoutinesMessages.OPTIONSPAGE_COLLECTIONID);
			lCollID.setLayoutData(gdLCollID);
			this.labels.add(lCollID);

			gdtxtCollID = new GridData();
			gdtxtCollID.horizontalAlignment = SWT.FILL;
			gdtxtCollID.grabExcessHorizontalSpace = true;
			this.gdObjects.add(gdtxtCollID);
			txtCollID = new Text(compCollID, SWT.BORDER);
			txtCollID.setLayoutData(gdtxtCollID);
			// For Java, getCollid() reads the collection ID from the routine's extended options,
			// which may hold null; the guard turns that into an empty field.
			String value = getCollid();
			if (value == null) {
				value = ""; //$NON-NLS-1$
			}

			txtCollID.setText(value);
			txtCollID.addModifyListener(this);

			gdbtnBrowse = new GridData();
			gdbtnBrowse.horizontalAlignment = GridData.END;

			btnBrowse = new Button(compCollID, SWT.PUSH);
			btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
			btnBrowse
					.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
			btnBrowse.setLayoutData(gdbtnBrowse);
			btnBrowse.addSelectionListener(this);

			tabList.add(txtCollID);
			tabList.add(btnBrowse);
		}

		// The Java package field appears only for isDB400 at version 5.3 or later. It goes into
		// compJarID, which always exists here because Java is not one of the languages that skip
		// the jar row.
		if (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtLeast(5, 3)) {

			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$

				GridData gdLDB2Package = new GridData();

				this.lblDB2Package = new Label(compJarID, SWT.NONE);
				lblDB2Package.setText(RoutinesMessages.OPTIONSPAGE_DB2PACKAGE);
				lblDB2Package.setLayoutData(gdLDB2Package);

				GridData gdDB2Package = new GridData();
				gdDB2Package.horizontalAlignment = SWT.FILL;
				gdDB2Package.grabExcessHorizontalSpace = true;

				txtDB2Package = new Text(compJarID, SWT.SINGLE | SWT.BORDER);
				txtDB2Package.setTextLimit(127);
				txtDB2Package.setLayoutData(gdDB2Package);

				txtDB2Package.setText(iwa.getDB2Package());
				txtDB2Package.addModifyListener(this);
			}
		}

		// Aligns the text fields across rows. Each field's indent is the widest label width minus
		// its own label's width, so all fields start at the same x. For example, labels 60 and 90
		// pixels wide give indents of 30 and 0.
		int iHorizontalIdent = determineMaxStringLength(labels);

		setHorizontalIndentValues(iHorizontalIdent,
				labels, gdObjects);

		GridData gdBtnOverwrite = new GridData();
		gdBtnOverwrite.horizontalSpan = 3;
		btnOverwrite = new Button(control, SWT.CHECK);
		btnOverwrite.setText(RoutinesMessages.OPTIONSPAGE_OVERWRITE);
		btnOverwrite.setLayoutData(gdBtnOverwrite);
		btnOverwrite.addSelectionListener(this);
		btnOverwrite.setSelection(iwa.isReplaceExisting());

		GridData gdBtnDeploy = new GridData();
		gdBtnDeploy.horizontalSpan = 3;
		btnDeploy = new Button(control, SWT.CHECK);
		btnDeploy.setText(RoutinesMessages.OPTIONSPAGE_DEPLOY);
		btnDeploy.setLayoutData(gdBtnDeploy);
		btnDeploy.addSelectionListener(this);
		btnDeploy.setSelection(iwa.isBuild());

		gdLTargetSchema = new GridData();
		gdLTargetSchema.horizontalIndent = 18;

		lblTarget = new Label(control, SWT.LEFT);
		lblTarget.setLayoutData(gdLTargetSchema);
		lblTarget.setText(RoutinesMessages.OPTIONSPAGE_CURRENT_SCHEMA);

		cbTargetSchema = new Combo(control, SWT.NONE);

		gdTargetSchema = new GridData(GridData.FILL_HORIZONTAL);
		gdTargetSchema.horizontalSpan = 2;
		cbTargetSchema.setLayoutData(gdTargetSchema);
		cbTargetSchema.addSelectionListener(this);
		cbTargetSchema.addModifyListener(this);

		// The debug checkbox is offered for isUNO with a non-Java language, for isDB390 at version
		// 9 or later, and for isDB400 at 5.4 or later. In other cases btnEnableDebug keeps its
		// disposed instance from an earlier showing or stays null, which is why handlers test both
		// null and isDisposed().
		DB2Version version = iwa.getDB2Version();
		if ((version.isUNO() && !iwa.getSrcLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
				|| (version.isDB390() && version.isAtLeast(9))
				|| (version.isDB400() && version.isAtLeast(5, 4))) {

			gdBEnableDebug = new GridData();
			gdBEnableDebug.horizontalSpan = 2;
			btnEnableDebug = new Button(control, SWT.CHECK);
			btnEnableDebug
					.setText(RoutinesMessages.OPTIONSPAGE_DEPLOYFORDEBUG);
			btnEnableDebug.setLayoutData(gdBEnableDebug);
			btnEnableDebug.setSelection(false);
			btnEnableDebug.addSelectionListener(this);
		}

		// Fills the third column beside the two-column debug checkbox, so the Advanced button,
		// which spans three columns, starts on a new row.
		lFill = new Label(control, SWT.NONE);
		GridData gdFill = new GridData();

		lFill.setLayoutData(gdFill);

		gdbtnAdvanced = new GridData();
		gdbtnAdvanced.horizontalSpan = 3;

		btnAdvanced = new Button(control, SWT.PUSH);
		btnAdvanced.setText(RoutinesMessages.OPTIONSPAGE_ADVANCED);
		btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
		btnAdvanced.setLayoutData(gdbtnAdvanced);
		btnAdvanced.addSelectionListener(this);
		// The Advanced button is always created so that it has a grid cell, but it is shown only
		// when getOS() returns 1.
		btnAdvanced.setVisible(false);
		tabList.add(btnAdvanced);

		if (iwa.getOS() == 1) {
			btnAdvanced.setVisible(true);
		}

		// Syncs the target schema enable state with the deploy checkbox value just loaded from the
		// assist.
		updateBuildCheckboxes();
		
		control.layout(true);
	}

	/**
	 * Adds a two-column row with the root package label and text field. The label and the field's
	 * layout data are appended to labels and gdObjects in the same call, so their indices stay
	 * paired. No field holds the row, so initializeControls() removes it only through its
	 * child-composite loop.
	 */
	private void createRootPackage(Composite parent) {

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
		this.lblRootpackage = new Label(comp2, SWT.NONE);
		lblRootpackage.setText(RoutinesMessages.OPTIONSPAGE_ROOTPACKAGE);
		lblRootpackage.setLayoutData(gdLRootPkg);
		this.labels.add(lblRootpackage);

		GridData gdRootPkg = new GridData();
		gdRootPkg.horizontalAlignment = GridData.FILL;
		gdRootPkg.grabExcessHorizontalSpace = true;
		this.txtRootpackage = new Text(comp2, SWT.SINGLE | SWT.BORDER);
		txtRootpackage.setTextLimit(127);
		txtRootpackage.setLayoutData(gdRootPkg);

		txtRootpackage.setText(iwa.getRootPackage());
		txtRootpackage.addModifyListener(this);

		this.gdObjects.add(gdRootPkg);
	}

	/**
	 * Each branch writes the changed choice into the assist; branches that affect completeness
	 * then call validatePage().
	 */
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();

		if (source.equals(btnDeploy)) {
			// Turning build off disables the target schema combo, and isPageComplete() demands a
			// schema only while build is on, so both the controls and the buttons are refreshed.
			iwa.setBuild(new Boolean(btnDeploy.getSelection()));
			updateBuildCheckboxes();
			validatePage();
		} else if (source.equals(btnEnableDebug)) {
			// When getOS() returns 1, the flag is also mirrored under ADVOPTS_DEBUG, the key read
			// back after the Advanced dialog closes.
			boolean debug = btnEnableDebug.getSelection();
			iwa.setEnableDebug(debug);
			if (iwa.getOS() == 1) {
				iwa.getAdvOptions().put("ADVOPTS_DEBUG", //$NON-NLS-1$
						debug ? Boolean.TRUE
								: Boolean.FALSE);
			}

			// Java toggles the -g flag in the compile options; other languages rewrite their TEST
			// and NOTEST entries through buildTestOpts().
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				addDebugToCompileOpts(debug);
			} else {

				buildTestOpts();
			}
		} else if (source.equals(btnOverwrite)) {
			iwa.setReplaceExisting(new Boolean(btnOverwrite.getSelection()));
		} else if (source.equals(btnAdvanced)) {
			// The first press seeds ADVOPTS_COLLECTIONID and builds the dialog on the shared map.
			// Later presses reuse the dialog and push the current collection ID text, static flag,
			// language and debug state into it.
			if (dOpts390 == null) // first time
			{
				iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID", iwa.getCollectionID()); //$NON-NLS-1$
				dOpts390 = new SpDialogOptions390(	getControl(), iwa
						.getAdvOptions(), iwa.getConnectionProfile(), iwa.getSrcLanguage(), iwa.isStatic(), false);
			} else {
				dOpts390.setPackage(txtCollID.getText());
				dOpts390.setStatic(iwa.isStatic());
				dOpts390.updateLanguage(iwa.getSrcLanguage());
				dOpts390.setForDebug(iwa.isEnableDebug());
			}

			// The dialog edits the builder as one qualified name, so the schema and builder
			// entries are joined before it opens; for example, schema S and builder B become S.B.
			// The unqualified value is kept so it can be restored on cancel.
			String oldBuilderName = (String) iwa.getAdvOptions().get("ADVOPTS_BUILDER"); //$NON-NLS-1$
			iwa.getAdvOptions().put("ADVOPTS_BUILDER", //$NON-NLS-1$
					iwa.getAdvOptions().get("ADVOPTS_BUILDSCHEMA") //$NON-NLS-1$
							+ "." + iwa.getAdvOptions().get("ADVOPTS_BUILDER")); //$NON-NLS-1$ //$NON-NLS-2$

			// On OK, the qualified builder is split back into its schema and name parts using the
			// database definition's identifier rules, so S.B gives S and B; a missing part is
			// stored as an empty string.
			if (dOpts390.open() == Dialog.OK) {

				String builder = (String) iwa.getAdvOptions().get("ADVOPTS_BUILDER"); //$NON-NLS-1$

				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
				String buildSchema = SQLIdentifier.getIdentifierPart(builder, 0, dbDef);
				String buildName = SQLIdentifier.getIdentifierPart(builder, 1, dbDef);

				if (buildSchema == null) {
					buildSchema = ""; //$NON-NLS-1$
				}
				if (buildName == null) {
					buildName = ""; //$NON-NLS-1$
				}

				iwa.getAdvOptions().put("ADVOPTS_BUILDSCHEMA", buildSchema); //$NON-NLS-1$
				iwa.getAdvOptions().put("ADVOPTS_BUILDER", buildName); //$NON-NLS-1$
				// The root package and debug state may have been edited in the dialog, so both are
				// pulled back from the map; the checkbox is updated only if it is live and the
				// stored value is a Boolean.
				iwa.setRootPackage((String) iwa.getAdvOptions().get("ADVOPTS_ROOTPKG")); //$NON-NLS-1$
				if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
					Object debug = iwa.getAdvOptions().get("ADVOPTS_DEBUG"); //$NON-NLS-1$
					if (debug instanceof Boolean) {
						boolean d = ((Boolean) debug).booleanValue();
						btnEnableDebug.setSelection(d);
					}
				}
			} else {
				// On cancel, the unqualified builder name is restored so the map keeps its usual
				// split form.
				iwa.getAdvOptions().put("ADVOPTS_BUILDER", oldBuilderName); //$NON-NLS-1$
			}
		} else if (source.equals(btnBrowse)) {
			// Browsing needs a live connection. If reestablishConnection() succeeds, the fresh
			// connection info is stored in the assist before the dialog opens with the current
			// field text. A result is written back only if the dialog was not cancelled and the
			// result is non-null, and setText then triggers modifyText(), which copies it into the
			// assist.
			IConnectionProfile profile = iwa.getConnectionProfile();

			if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
				ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profile);
				iwa.setConnectionInfo(info);

				DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(
						getShell(), iwa.getConnectionInfo());
				Vector<String> v = new Vector<String>();
				v.addElement(txtCollID.getText());

				dCollID.display(v);
				dCollID.open();

				if (dCollID.isCancelled() == false
						&& dCollID.getResult() != null) {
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
	 * The order matters because initializeSchemaList() fills the cbTargetSchema that
	 * initializeControls() has just recreated. For Java, setFileOptionPage() reloads field values,
	 * and validatePage() refreshes the buttons before the page is drawn.
	 */
	public void setVisible(boolean visible) {
		if (visible) {// SHOW
			initializeControls(); // must be set before target schema
			initializeSchemaList();
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				setFileOptionPage();
			}

			validatePage();
		}

		super.setVisible(visible);

	}
	/**
	 * Enables the target schema label and combo only while deploy is checked, and resets a live
	 * debug checkbox from the assist's debug flag.
	 */
	private void updateBuildCheckboxes() {
		// build group checkboxes enable/disable
		lblTarget.setEnabled(btnDeploy.getSelection());

		if (btnDeploy.getSelection()) {
			cbTargetSchema.setEnabled(true);
		} else {
			cbTargetSchema.setEnabled(false);
		}

		if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
			btnEnableDebug.setSelection(iwa.isEnableDebug());
		}

	}

	/**
	 * For Java, caches the new routine's first extended-options entry in theExtOptions and returns
	 * its colid. An empty options list leaves any earlier cached entry in use, and with no entry
	 * at all the result stays empty. Other languages return the assist's collection ID, with null
	 * turned into an empty string.
	 */
	public String getCollid() {
		String collid = ""; //$NON-NLS-1$
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
			if (!iwa.getNewSP().getExtendedOptions().isEmpty()) {
				theExtOptions = (DB2ExtendedOptions) iwa.getNewSP()
						.getExtendedOptions().iterator().next();
			}

			if (theExtOptions != null) {
				collid = theExtOptions.getColid();

			}
		}
		// Non-Java routines use the collection ID held by the wizard assist.
		else {
			collid = iwa.getCollectionID();

//			 If collectionID has been set to null or blank.
			if (collid == null || collid.equals("")) { //$NON-NLS-1$
				collid = ""; //$NON-NLS-1$
			}
		}
		return collid;
	}

	/**
	 * When getFolderType() returns 4 and the language is Java, reloads the jar ID. It also reloads
	 * the package schema from the assist's collection ID, under the same static, isUNO and 8.2
	 * checks that created that field, so txtPackageSchema is non-null there.
	 */
	public void setFileOptionPage() {
		if (iwa.getFolderType() == 4) {
			String language = iwa.getSrcLanguage();

			if (language != null) {
				if (language.equalsIgnoreCase("Java")) { //$NON-NLS-1$

					this.txtJarID.setText(iwa.getJarID());

					if (iwa.isStatic() && iwa.getDB2Version().isUNO()
							&& iwa.getDB2Version().isAtLeast(8, 2)) {
						// Show package schema
						this.txtPackageSchema.setText(iwa.getCollectionID());
					}
				}
			}
		} else {
			iwa.getFolderType();
		}
	}

	/**
	 * When getOS() returns 1, makes sure the routine's options are of the zSeries kind. If they
	 * are not, the list is cleared, a new entry is created through ModelFactory and
	 * set390Options() applies it. The resulting colid, or an empty string, is then stored in the
	 * assist. The routine must already hold at least one extended-options entry, because the first
	 * entry is read unconditionally.
	 */
	public void initializeCreateOptions() {
		DB2ExtendedOptions bldOptions = (DB2ExtendedOptions) (iwa.getRoutine()
				.getExtendedOptions().iterator().next());

		if (iwa.getOS() == 1) {
			if (!(bldOptions instanceof ZSeriesRoutineExtOptions)) { // not yet set to 390 options

				if (!iwa.getRoutine().getExtendedOptions().isEmpty()) {
					iwa.getRoutine().getExtendedOptions().clear();
				}

				bldOptions = ModelFactory.getInstance()
						.createExtendedOption(iwa.getRoutine(),
								iwa.getConnectionInfo(), iwa.getIProject());
				iwa.set390Options(iwa.getRoutine());
			}

			bldOptions390 = (ZSeriesRoutineExtOptions) bldOptions;

			String collID = bldOptions390.getColid();
			if (bldOptions390.getColid() != null) {
				collID = bldOptions390.getColid();
			}
			if (collID == null) {
				collID = ""; //$NON-NLS-1$
			}

			iwa.setCollectionID(collID);
		}

	}

	/**
	 * Rewrites option strings for non-Java routines so they carry TEST entries while debug is
	 * checked and NOTEST entries otherwise. Debug uses the ADVOPTS_RUNTIMETEST and
	 * ADVOPTS_COMPILETEST keys; non-debug uses ADVOPTS_RUNTIME and ADVOPTS_COMPENVJ. The rewritten
	 * string is the leading part, a comma, and one chosen entry, or the entry alone when the
	 * leading part is null or empty; other items in the option list are not kept.
	 */
	protected void buildTestOpts() {
		boolean isForDebug = false;
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
			isForDebug = btnEnableDebug.getSelection();
		}

		String runOptions;
		String compileOptions;

		if (isForDebug) {
			runOptions = (String) iwa.getAdvOptions().get(
					"ADVOPTS_RUNTIMETEST"); //$NON-NLS-1$
			compileOptions = (String) iwa.getAdvOptions().get(
					"ADVOPTS_COMPILETEST"); //$NON-NLS-1$
		} else {
			runOptions = (String) iwa.getAdvOptions().get(
					"ADVOPTS_RUNTIME"); //$NON-NLS-1$
			compileOptions = (String) iwa.getAdvOptions().get(
					"ADVOPTS_COMPENVJ"); //$NON-NLS-1$
		}

		// Element 0 of each split is the leading part kept in front of the result, and element 1
		// is the option list scanned for TEST or NOTEST items.
		String[] runOptionsValues = Utility.getOptionParts(runOptions);
		String[] compileOptionsValues = Utility.getOptionParts(compileOptions);

		if (isForDebug) {
			// Picks the last item that starts with TEST. Failing that, a trailing NOTEST item is
			// turned into TEST. Failing that, a default TEST entry is built with the address from
			// Utility.getIPAddress(). For example, leading part P with items X and NOTEST(A) gives
			// P,TEST(A).
			if (runOptions != null) {
				String runOptionsTest = runOptionsValues[1];
				ArrayList testItems = getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String) testItems.get(i));
					testItem = testItem.trim();
					if (testItem.indexOf("TEST") == 0) {
						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals("")) { //$NON-NLS-1$
							runOptions = testItem;
						} else {
							runOptions = runOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						}

						foundTestItem = true;
						break;
					}

				}

				if (foundTestItem == false) {

					// getOptionsArray may return an empty list here, in which case the default
					// item is appended.
					String lastNOTESTItem = testItems.isEmpty() ? null : (String) testItems
							.get(testItems.size() - 1);

					if (lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0) {

						lastNOTESTItem = lastNOTESTItem.replaceFirst(
								"NOTEST", "TEST");

						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals(""))
						{ //$NON-NLS-1$
							runOptions = lastNOTESTItem;
						} else {
							runOptions = runOptionsValues[0] + ","
									+ lastNOTESTItem; //$NON-NLS-1$
						}

					} else {

						String ipAddr = Utility.getIPAddress();

						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals("")) { //$NON-NLS-1$
							runOptions = "TEST(ALL,*,,VADTCPIP&" + ipAddr + ":*)";
						} else {
							runOptions = runOptionsValues[0]
									+ ","
									+ "TEST(ALL,*,,VADTCPIP&" + ipAddr + ":*)";
						}

					}

				}

				iwa.getAdvOptions().put("ADVOPTS_RUNTIMETEST", //$NON-NLS-1$
						runOptions);
			}

			// Compile options follow the same three-step choice, with TEST(block,noline,nopath) as
			// the default when no TEST or NOTEST item exists.
			if (compileOptions != null) {
				String compileOptionsTest = compileOptionsValues[1];
				ArrayList testItems = getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String) testItems.get(i));
					testItem = testItem.trim();
					if (testItem.indexOf("TEST") == 0) {
						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals("")) { //$NON-NLS-1$
							compileOptions = testItem;
						} else {
							compileOptions = compileOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						}

						foundTestItem = true;
						break;
					}

				}

				if (foundTestItem == false) {

					String lastNOTESTItem = testItems.isEmpty() ? null : (String) testItems
							.get(testItems.size() - 1);

					if (lastNOTESTItem != null && lastNOTESTItem.indexOf("NOTEST") == 0) {

						lastNOTESTItem = lastNOTESTItem.replaceFirst(
								"NOTEST", "TEST");

						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals(""))
						{ //$NON-NLS-1$
							compileOptions = lastNOTESTItem;
						} else {
							compileOptions = compileOptionsValues[0] + ","
									+ lastNOTESTItem; //$NON-NLS-1$
						}

					} else {
						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals("")) { //$NON-NLS-1$
							compileOptions = "TEST(block,noline,nopath)";
						} else {
							compileOptions = compileOptionsValues[0] + ","
									+ "TEST(block,noline,nopath)";
						}
					}

				}

				iwa.getAdvOptions().put("ADVOPTS_COMPILETEST", //$NON-NLS-1$
						compileOptions);

			}

		}

		else {

			// Mirror of the debug case: the last NOTEST item wins, otherwise a trailing TEST item
			// becomes NOTEST, otherwise NOTEST(NONE,*,*,*) is used. For example, an empty leading
			// part with the item TEST(ALL) gives NOTEST(ALL).
			if (runOptions != null) {
				String runOptionsTest = runOptionsValues[1];
				ArrayList testItems = getOptionsArray(runOptionsTest);
				boolean foundTestItem = false;
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String) testItems.get(i));
					testItem = testItem.trim();
					if (testItem.indexOf("NOTEST") == 0) {
						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals("")) { //$NON-NLS-1$
							runOptions = testItem;
						} else {
							runOptions = runOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						}

						foundTestItem = true;
						break;
					}

				}

				if (foundTestItem == false) {

					String lastTESTItem = testItems.isEmpty() ? null : (String) testItems
							.get(testItems.size() - 1);

					if (lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0) {

						lastTESTItem = lastTESTItem.replaceFirst("TEST",
								"NOTEST");

						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals(""))
						{ //$NON-NLS-1$
							runOptions = lastTESTItem;
						} else {
							runOptions = runOptionsValues[0] + ","
									+ lastTESTItem; //$NON-NLS-1$
						}

					} else {
						if (runOptionsValues[0] == null
								|| runOptionsValues[0].equals("")) { //$NON-NLS-1$
							runOptions = "NOTEST(NONE,*,*,*)";
						} else {
							runOptions = runOptionsValues[0] + ","
									+ "NOTEST(NONE,*,*,*)";
						}
					}

				}

				iwa.getAdvOptions().put("ADVOPTS_RUNTIME", //$NON-NLS-1$
						runOptions);
			}

			// Same rule for compile options, with NOTEST(block,noline,nopath) as the default; the
			// result is stored back under ADVOPTS_COMPENVJ.
			if (compileOptions != null) {
				String compileOptionsTest = compileOptionsValues[1];
				ArrayList testItems = getOptionsArray(compileOptionsTest);
				boolean foundTestItem = false;
				for (int i = testItems.size() - 1; i >= 0; i--) {
					String testItem = ((String) testItems.get(i));
					testItem = testItem.trim();
					if (testItem.indexOf("NOTEST") == 0) {
						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals("")) { //$NON-NLS-1$
							compileOptions = testItem;
						} else {
							compileOptions = compileOptionsValues[0] + "," + testItem; //$NON-NLS-1$
						}

						foundTestItem = true;
						break;
					}

				}

				if (foundTestItem == false) {

					String lastTESTItem = testItems.isEmpty() ? null : (String) testItems
							.get(testItems.size() - 1);

					if (lastTESTItem != null && lastTESTItem.indexOf("TEST") == 0) {

						lastTESTItem = lastTESTItem.replaceFirst("TEST",
								"NOTEST");

						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals(""))
						{ //$NON-NLS-1$
							compileOptions = lastTESTItem;
						} else {
							compileOptions = compileOptionsValues[0] + ","
									+ lastTESTItem; //$NON-NLS-1$
						}

					} else {
						if (compileOptionsValues[0] == null
								|| compileOptionsValues[0].equals("")) { //$NON-NLS-1$
							compileOptions = "NOTEST(block,noline,nopath)";
						} else {
							compileOptions = compileOptionsValues[0] + ","
									+ "NOTEST(block,noline,nopath)";
						}
					}

				}

				iwa.getAdvOptions().put("ADVOPTS_COMPENVJ", //$NON-NLS-1$
						compileOptions);

			}

		}

	}

	/**
	 * Collects element 0 of each parsed option, up to Utility.getOptionCount() entries, in their
	 * original order; buildTestOpts() scans the list from the end so the last match wins.
	 */
	private ArrayList getOptionsArray(String optionsString)

	{

		ArrayList arrayList = new ArrayList();

		int optionsCount = Utility.getOptionCount(optionsString);

		for (int i = 0; i < optionsCount; i++) {

			arrayList.add(Utility.getOption(optionsString, i).get(0));

		}

		return arrayList;

	}

	/**
	 * Copies the page's choices onto the routine model. For static Java routines, the first
	 * matching package rule applies: isDB390 at version 7 or later without build-using sets the
	 * package name to the root package; iw.isTargetDB400V53() uses the Java package field; isUNO
	 * at version 8 or later also sets a precompile option. The routine must hold an
	 * extended-options entry, because the first one is read unconditionally.
	 */
	public void updateRoutineOptions() {
		DB2ExtendedOptions bldOptions = (DB2ExtendedOptions) (iwa.getRoutine()
				.getExtendedOptions().iterator().next());
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
			if (iwa.isStatic()) {
				if (iwa.getDB2Version().isDB390()
						&& iwa.getDB2Version().isAtLeast(7)
						&& !iwa.isBuildUsing()) {
					((DB2Source) iwa.getRoutine().getSource())
							.setDb2PackageName(iwa.getRootPackage());
				} else if (iw.isTargetDB400V53()){
					((DB2Source) iwa.getRoutine().getSource())
						.setDb2PackageName(iwa.getDB2Package());
				}
				else if (iwa.getDB2Version().isUNO() && iwa.getDB2Version().isAtLeast(8)) {
					// CREATE PACKAGE USING ROOT PACKAGE
					String preCompileOpts = "PACKAGE USING " //$NON-NLS-1$
							+ iwa.getRootPackage();
					// For example, root package RP gives the precompile option "PACKAGE USING RP".
					bldOptions.setPreCompileOpts(preCompileOpts);
					((DB2Source) iwa.getRoutine().getSource())
							.setDb2PackageName(iwa.getRootPackage());
				}

				// For isUNO at version 8.2 or later, the collection ID, which the package schema
				// field edits, is stored as the colid of the new routine's first extended options.
				if (iwa.getDB2Version().isUNO() && iwa.getDB2Version().isAtLeast(8, 2)) {
					// COLLECTION ID
					((DB2ExtendedOptions) iwa.getNewSP()
							.getExtendedOptions().get(0))
							.setColid(iwa.getCollectionID());
				}
			}
			// Java routines get parameter style JAVA and FENCED, whether or not they are static.
			iwa.getRoutine().setParameterStyle("JAVA"); //$NON-NLS-1$
			iwa.getRoutine().setFenced("FENCED"); //$NON-NLS-1$

			// JAR ID
			String jarID = iwa.getJarID();

			IConnectionProfile profile = iwa.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

			// The jar ID is split into a schema part and a name part, so S.J gives S and J. The
			// name is stored in catalog form. The jar's schema is replaced when a schema part is
			// present and differs from the current schema name, or when the jar has no schema yet.
			String jarSchema = SQLIdentifier.getIdentifierPart(jarID, 0, dbDef);
			String jarName = SQLIdentifier.getIdentifierPart(jarID, 1, dbDef);
			String catJarName = SQLIdentifier.toCatalogFormat(jarName, dbDef);

			DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar();
			DB2Schema s = jar.getSchema();

			if (s != null) {
				if (jarSchema != null && !jarSchema.equals(s.getName())) {

					String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, dbDef);
					jar.setSchema(ModelFactory.getInstance().createSchema(jarSchemaName));
				}
			} else if (jarSchema != null) {

				String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, dbDef);
				jar.setSchema(ModelFactory.getInstance().createSchema(jarSchemaName));
			}
			jar.setName(catJarName);

		}

		// Version-specific options are applied for isDB390 regardless of language.
		if (iwa.getDB2Version().isDB390()) {
			iwa.set390Options(iwa.getRoutine());
		}

		iwa.getRoutine().setChangeState(3);

		bldOptions.setForDebug(iwa.isEnableDebug());

		bldOptions.setClasspathCompileJars(""); //$NON-NLS-1$

	}

	/**
	 * Works out completeness and asks the container to refresh its buttons, so every handler that
	 * changes a checked value calls this method.
	 */
	public boolean validatePage() {

		boolean result = true;

		result = isPageComplete();

		getWizard().getContainer().updateButtons();

		return result;
	}

	/**
	 * Sends text edits into the assist according to the source widget. SmartText fires events from
	 * its inner child control, so the jar ID and package schema fields are matched through
	 * getChild(). The disposal checks are needed because those fields may still hold instances
	 * disposed in an earlier showing.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(txtCollID)) {

			// Also mirrored under ADVOPTS_COLLECTIONID so the Advanced dialog starts from the
			// typed value.
			iwa.setCollectionID(txtCollID.getText());
			iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID", iwa.getCollectionID()); //$NON-NLS-1$

		} else if (e.getSource().equals(cbTargetSchema)) {
			
			//Only take the combo text as the current schema when the user changes it,
			//not while initializeSchemaList() is filling the combo.
			if (! isInitializingSchemaList) {
				// Stored in catalog form and trimmed; getSelectedSchemaName() returns this value
				// and isPageComplete() checks it.
				currentSchemaOptionsPage = SQLIdentifier.toCatalogFormat(
						cbTargetSchema.getText().trim(), iwa
								.getConnectionInfo());
			}

			validatePage();

		} else if (this.txtJarID != null && ! txtJarID.isDisposed() && e.getSource().equals(this.txtJarID.getChild())) {
			iwa.setJarID(txtJarID.getText());
			validatePage();
		} else if (this.txtPackageSchema != null && ! txtPackageSchema.isDisposed() && e.getSource().equals(this.txtPackageSchema.getChild())) {
			// Package schema edits are stored as the collection ID, the same value that
			// setFileOptionPage() loads back and updateRoutineOptions() writes as the colid.
			iwa.setCollectionID(txtPackageSchema.getText());
			validatePage();
		} else if (e.getSource().equals(this.txtRootpackage)) {
			iwa.setRootPackage(txtRootpackage.getText());
			validatePage();
		} else if (e.getSource().equals(this.txtDB2Package)) {
			iwa.setDB2Package(txtDB2Package.getText());
			validatePage();

		}
	}

	/**
	 * Next stays enabled whatever isPageComplete() returns.
	 */
	public boolean canFlipToNextPage() {
		return true;
	}

	/**
	 * Fails while any diagnoser flag is set, leaving the message from showDiagnosis() in place.
	 * Otherwise it clears the message and, if build is on, fails with the deploy schema message
	 * when no schema is named. For example, flags 0 with build on and an empty schema give false;
	 * flags 0 with build off give true.
	 */
	public boolean isPageComplete() {
		boolean result = true;

		// diagnoser checks
		if (diagnoserFlags == 0) {
			this.setErrorMessage(null);
		} else {
			result = false;
		}

		// schema checks
		if (result) {
			if (iwa.isBuild()) {
				if (iwa.isBuild()
						&& currentSchemaOptionsPage.length() <= 0) {
					result = false;
					this
							.setErrorMessage(RoutinesMessages.IMPORT_DEPLOY_SCHEMAERROR);
				} else {
					result = true;
				}
			} else {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Fills the target schema combo with a sorted list drawn from four sources: the shared
	 * database's schemas in SQL form, the assist's current schema, the imported routine's explicit
	 * schema, and the schema typed on the name page. Each name is added only if it is not already
	 * in the list. The flag stays set while setItems() runs.
	 */
	private void initializeSchemaList() {
		
		ArrayList<String> names = new ArrayList<String>();
		
		isInitializingSchemaList = true;

		cbTargetSchema.removeAll();
		ConnectionInfo conInfo = iwa.getConnectionInfo();

		if (conInfo != null && conInfo.getSharedDatabase() != null) {
			Database db = conInfo.getSharedDatabase();

			Iterator it = db.getSchemas().iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof Schema) {
					Schema schema = (Schema) o;
					names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
				}
			}
		}

		// add current schema
		String currentSchema = iwa.getCurrentSchema();

		if (currentSchema != null)
		{
			// These checks look at the names already collected, since the combo items are empty
			// after removeAll until setItems.
			if (!names.contains(currentSchema) && currentSchema.trim().length() > 0) {
				
				String catSchema = SQLIdentifier.toCatalogFormat(currentSchema, conInfo);
				ModelFactory.getInstance().createSchema(catSchema);
				
				names.add(currentSchema);
			}
		}

		// add imported schema
		Schema schema = iwa.getRoutine().getSchema();

		if (schema != null && !iwa.getRoutine().isImplicitSchema()) {
			
			String sqlName = SQLIdentifier.toSQLFormat(schema.getName(), conInfo);
			
			// The imported routine's schema is added only when explicit and not already among the
			// collected names.
			if (! names.contains(sqlName)) {
				names.add(sqlName);
			}
		}

		// add original routine schema, regardless of whether it is in DB2
		String qualifiedNameSchema = iw.namePage.schemaName;

		// The name page's schema is added as typed, without conversion to SQL form, and only when
		// it is non-empty.
		if (qualifiedNameSchema != null && qualifiedNameSchema.length() > 0 && !names.contains(qualifiedNameSchema)) {

			names.add(qualifiedNameSchema);
		}
		
		String[] nameList = new String[names.size()];
		Iterator<String> it = names.iterator();
		int i = 0;
		while (it.hasNext()) {
			nameList[i] = it.next().trim();
			++i;
		}

		// Names are sorted in case-sensitive String order, so "ADMIN" comes before "app".
		Arrays.sort(nameList);

		cbTargetSchema.setItems(nameList);
		String[] items = cbTargetSchema.getItems();
		
		isInitializingSchemaList = false;

		int selectedIndex = 0;

		// An empty saved schema leaves the combo text blank. Otherwise the saved catalog name is
		// converted to SQL form and matched exactly against the items; if nothing matches, index 0
		// is selected, which is the first sorted name.
		if (currentSchemaOptionsPage == null
				|| currentSchemaOptionsPage.length() == 0) {
			cbTargetSchema.setText(""); //$NON-NLS-1$
		} else {
			
			String sqlSchema = SQLIdentifier.toSQLFormat(currentSchemaOptionsPage, iwa.getConnectionInfo());

			for (int j = 0; j < items.length; j++) {
				if (items[j].equals(sqlSchema)) {
					selectedIndex = j;
					break;
				}
			}

			cbTargetSchema.select(selectedIndex);
		}

	}

	/**
	 * Returns the catalog form set by initialize() or modifyText(), not the SQL form shown in the
	 * combo.
	 */
	public String getSelectedSchemaName() {
		//This is the schema the options page was left on.
		return currentSchemaOptionsPage;
	}

	/**
	 * Always turns -g on; unlike the boolean overload, it does not load theExtOptions first, so
	 * getCollid() must already have cached it.
	 */
	protected void addDebugToCompileOpts() {
		String compileOpt = theExtOptions.getCompileOpts();
		if (compileOpt == null) {
			compileOpt = ""; //$NON-NLS-1$
		}

		compileOpt = Utility.updateFlag(compileOpt, "-g", true); //$NON-NLS-1$

		theExtOptions.setCompileOpts(compileOpt);

	}

	/**
	 * Loads theExtOptions through getCollid() when it is unset, toggles -g through
	 * Utility.updateFlag(), and mirrors the result under ADVOPTS_COMPENVJ so the advanced-options
	 * map holds the same string.
	 */
	protected void addDebugToCompileOpts(boolean debug) {
		if (theExtOptions == null) {
			getCollid();
		}
		String compileOpt = theExtOptions.getCompileOpts();
		if (compileOpt == null) {
			compileOpt = ""; //$NON-NLS-1$
		}

		compileOpt = Utility.updateFlag(compileOpt, "-g", debug); //$NON-NLS-1$

		theExtOptions.setCompileOpts(compileOpt);
		iwa.getAdvOptions()
				.put("ADVOPTS_COMPENVJ", compileOpt); //$NON-NLS-1$
	}

	/**
	 * @param elements
	 *            cannot be null
	 * @return a max string length
	 */
	public static int determineMaxStringLength(ArrayList<Label> elements) {

		// Returns the widest preferred label width in pixels, or 0 for an empty list;
		// computeSize(-1, -1) asks for the natural size, since -1 is SWT.DEFAULT.
		int result = 0;

		Iterator<Label> i = elements.iterator();

		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof Label) {
				int value = ((Label) o).computeSize(-1, -1).x;
				if (value > result) {
					result = value;
				}
			}
		}
		return result;
	}

	/**
	 * @param horizontalIndent
	 *            a single value to use for horizontal indents on GridDatas
	 * @param labels
	 *            are labels that must be horizontally adjacent to Grid data
	 *            layouts stored by the horizontal indent parameter
	 * @param gdObjects
	 *            cannot be null
	 */
	public static void setHorizontalIndentValues(int horizontalIndent,
			ArrayList<Label> labels, ArrayList<GridData> gdObjects) {
		
		// Walks gdObjects while indexing into labels, so labels must have at least as many
		// entries, in the same order; the field beside the widest label gets an indent of 0.
		Iterator<GridData> it = gdObjects.iterator();
		int i = 0;
		while (it.hasNext()) {
			GridData gd = it.next();
			gd.horizontalIndent = horizontalIndent - labels.get(i).computeSize(-1, -1).x;
			++i;
		}
	}

	/**
	 * @see com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener#diagnosisChanged(com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent)
	 */
	public void diagnosisChanged(DiagnosisEvent event) {

		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		// The context is the Integer registered with addDiagnosisListener; the jar ID registers 1
		// and the package schema 2, so each field has its own flag bit.
		int index = (Integer)context;

		// Records this field's invalid state under its own index, so one field becoming valid
		// leaves the other field's error in force.
		this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, index, !valid);

		// A message is shown only while some flag is set; it is cleared by isPageComplete()
		// through validatePage() once all flags are clear.
		if (diagnoserFlags != 0) {
			Diagnosis diag = event.getDiagnosis();

			if (diag != null) {
				showDiagnosis(diag);
			}
		}
		validatePage();

	}

	/**
	 * @param diag can be null
	 */
	protected void showDiagnosis(Diagnosis diag) {
		if (diag != null) {
			this.setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
		}
	}

}
