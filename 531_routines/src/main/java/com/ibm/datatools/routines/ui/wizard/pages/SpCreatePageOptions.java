/*
 * Builds and backs the options page of the stored-procedure creation wizard. It shows a jar id,
 * specific name, build, current schema, debug and collection id controls, choosing which ones by
 * the assist's language and platform tests. initializeCreateOptions must run before
 * initializeControls on 390 paths, because it sets bldOptions390, which the collection-id field
 * reads. It also fills advOptions from the procedure's stored build options. Field edits go into
 * the assist's detail map under keys such as sJarId, sCollId, sCurrentSchemaName and
 * sSpecificName, and updateOptions copies them again when the page hides. Each SmartText reports
 * validity to diagnosisChanged, whose flags decide page completion; widgetSelected opens the
 * browse and advanced dialogs and rewrites the TEST/NOTEST options when debug is toggled.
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
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.node.IVirtual;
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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SpCreatePageOptions extends SpCreatePage implements DiagnosisListener, SelectionListener {
	// Main panel
	protected Composite control;

	// Java
	protected GridData gdLJarID;
	protected GridData gdtxtJarID;
	protected GridData gdLCollID;
	protected GridData gdtxtCollID;
	protected GridData gdbtnBrowse;

	protected Button btnBrowseJars;
	protected GridData gdBtnBrowseJars;
	protected Label lblSchemaName;
	protected Label lblSpecific;
	protected SmartText txtSchemaName;
	protected SmartText txtSpecific;

	// GridData
	protected GridData gdlblBuild;
	protected GridData gdBBuild;
	protected GridData gdBEnableDebug;
	protected GridData gdBDadx;
	protected GridData gdlblSpacer;

	// Buttons and labels
	protected Button btnBuild;
	protected Button btnEnableDebug;
	protected Button btnDadx;
	protected Label lblBuild;
	protected Label lblSpacer;
	protected Label lblSpacer2;

	// GridData
	protected GridData gdSpacer;

	protected GridData gdBTest;
	protected GridData gdbtnAdvanced;

	protected Label lJarID;

	protected Label lCollID;

	protected Label lSpacer;

	protected Text txtCollID;

	protected SmartText txtJarID;

	protected Button btnBrowse;

	protected Button btnAdvanced;

	/**
	 * Maps ADVOPTS_* keys to Strings, Booleans or Integers; initializeCreateOptions fills it, the
	 * debug-toggle helpers rewrite entries, and the same map object is passed to the 390 advanced
	 * dialog.
	 */
	protected Hashtable advOptions;
	protected Hashtable options;

	protected SpDialogOptions390 dOpts390;

	/**
	 * Set from the first extended-options entry of the procedure; bldOptions390 is the same object
	 * cast to the z/OS type, through which the collection id is read and written.
	 */
	protected DB2ExtendedOptions bldOptions;
	protected ZSeriesRoutineExtOptions bldOptions390;

	/**
	 * Set by updateFromProject from the project or connection default; later edits of the schema
	 * field go only to the assist detail.
	 */
	protected String sCurrentSchemaName = null;
	protected boolean isImplicitSchema = true;
	/**
	 * Thirteen-character timestamp taken once in the constructor and reused as the suffix of the
	 * generated Java package name.
	 */
	protected String currenttime;
	/**
	 * Next diagnosis index handed to each SmartText when it is created; it keeps counting across
	 * rebuilds, so a recreated field gets a new index.
	 */
	protected int context = 0;
	/**
	 * Combined per-index invalid state kept through SmartUtil.setFlag; isPageComplete and
	 * diagnosisChanged treat zero as every registered field being valid.
	 */
	protected int diagnoserFlags = 0;
	/**
	 * Holds 0 or 1 and is written only by jarNameChanged.
	 */
	protected int userDefinedJarFlag = 0;
	/**
	 * Set to 1 the first time the jar field gains focus; no shown code sets it back to 0.
	 */
	protected int txtJarIDFocusFlag = 0;
	protected String userDefinedJarName = "";
	/**
	 * Routine name read from the assist when the jar field is created; jarNameChanged compares the
	 * jar text against it ignoring case.
	 */
	protected String SpName = "";
	protected FileDialog sqljFileDialog;
	public static String DETAIL_DADX = "bDadx";
	/**
	 * True from initializeCreateOptions until initializeControls finishes, so the next
	 * setVisible(true) rebuilds the controls from the newly read options.
	 */
	private boolean bInitializeControls;

	public SpCreatePageOptions(String s) {
		super(s);

		// some initialization
		Date df = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSS"); //$NON-NLS-1$
		String stime = sdf.format(df); //$NON-NLS-1$
		// "yyMMddHHmmssSS" gives 14 characters, and dropping the first year digit leaves 13. HH is
		// a 24-hour field, so morning and evening stamps differ.
		currenttime = stime.substring(1, stime.length());

		advOptions = new Hashtable(29);

		options = new Hashtable(10);

		setTitle(RoutinesMessages.SP_CREATE_SP_OPTIONS);
		setDescription(RoutinesMessages.SP_CREATE_OPTIONS_EXPL);
	}

	/**
	 * Reads the procedure's stored build options into advOptions and into assist details (sCollId,
	 * bDebug), with preference-store values filling the keys the stored options do not cover.
	 */
	public void initializeCreateOptions(DB2Procedure sp) {

		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		// Set before the early return below, so the controls are rebuilt on the next show even
		// when no build options exist.
		bInitializeControls = true;

		// get and query the "shared" db connection
		ConnectionInfo con = an.getDbConnection();
		// The connection resolved here only feeds the version checks in this method; it is not
		// stored back into the assist.
		if (con == null) {
			con = DatabaseResolver.determineConnectionInfo(sp);
		}

		// start logic
		List ebo = sp.getExtendedOptions();
		// Only the first entry is used, and the field is assigned only when the list has one, so a
		// value from an earlier call otherwise remains.
		if (ebo != null && ebo.size() > 0) {
			bldOptions = (DB2ExtendedOptions) ebo.iterator().next();
		}

		// without build options there is nothing to initialize
		if (bldOptions == null) {
			return;
		}

		if (an.isJava()) {
			setJavaPackage();
		}

		if (an.is390()) {
			// The 390 path requires the options object to be the z/OS type; the collection id is
			// stored as "" rather than null so later setText calls get a string.
			bldOptions390 = (ZSeriesRoutineExtOptions) bldOptions;
			String value = bldOptions390.getColid();
			if (value == null) {
				value = "";
			}
			an.putDetail("sCollId", value);
		}

		// Defaults to false; the test matches the one setBuild uses to add the debug checkbox, so
		// bDebug is stored for the same platforms that show it.
		advOptions.put("ADVOPTS_DEBUG", Boolean.FALSE);
		if (an.isUNO() && !an.isJava() || an.is390() && Utility.isDBZOSV9AndAbove(con) || an.isAS400() && Utility.isDB400V54AndAbove(con) || Utility.isUNOV9AndAbove(con)) {
			an.putDetail("bDebug", new Boolean(bldOptions.isForDebug()));
			advOptions.put("ADVOPTS_DEBUG", an.getDetail("bDebug"));
		}

		// Now handle the options
		String sOpt = bldOptions.getCompileOpts();
		if (sOpt == null)
			sOpt = "";

		if (an.is390()) {
			// For SQL on 390 the stored compile string goes under the key for the state it was
			// saved in, ADVOPTS_COMPILETEST when built for debug and ADVOPTS_COMPENVJ otherwise,
			// and the other key gets the preference default, so buildTestOpts has both variants to
			// switch between.
			if (an.getDetail("sLanguage", "SQL") == "SQL") {
				if (bldOptions.isForDebug()) {
					advOptions.put("ADVOPTS_COMPILETEST", sOpt);
					String compOpts = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS");
					advOptions.put("ADVOPTS_COMPENVJ", compOpts);
				} else {
					advOptions.put("ADVOPTS_COMPENVJ", sOpt);
					String compOptsDebug = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
					advOptions.put("ADVOPTS_COMPILETEST", compOptsDebug);
				}
			} else if (an.isJava()) {
				// The 390 Java block further down replaces this value with a preference string.
				advOptions.put("ADVOPTS_COMPENVJU", sOpt);
			}
		} else {
			// Off 390 the stored compile string always goes to ADVOPTS_COMPENVJ, whatever the
			// debug state.
			advOptions.put("ADVOPTS_COMPENVJ", sOpt);
		}

		sOpt = bldOptions.getLinkOpts();
		if (sOpt == null)
			sOpt = "";

		advOptions.put("ADVOPTS_LINK", sOpt);

		sOpt = bldOptions.getPreCompileOpts();
		if (sOpt == null)
			sOpt = "";
		advOptions.put("ADVOPTS_PRECOMPILE", sOpt);

		// Runtime options use the same pairing as compile options, ADVOPTS_RUNTIMETEST for the
		// debug variant and ADVOPTS_RUNTIME for the normal one, but for every 390 language.
		if (an.is390()) {
			sOpt = bldOptions390.getRunTimeOpts();
			if (sOpt == null)
				sOpt = "";

			if (bldOptions.isForDebug()) {
				advOptions.put("ADVOPTS_RUNTIMETEST", sOpt);
				String runOpts = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS");
				advOptions.put("ADVOPTS_RUNTIME", runOpts);
			} else {
				advOptions.put("ADVOPTS_RUNTIME", sOpt);
				String runTestOpts = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
				advOptions.put("ADVOPTS_RUNTIMETEST", runTestOpts);
			}

			sOpt = bldOptions390.getWlm();
			if (sOpt == null)
				sOpt = "";

			// SQL routines use the J-suffixed keys and Java routines the JU-suffixed keys, here
			// and for the bind options below.
			if (an.getDetail("sLanguage", "SQL") == "SQL") {
				advOptions.put("ADVOPTS_WLMENVJ", sOpt);
			} else if (an.isJava()) {
				advOptions.put("ADVOPTS_WLMENVJU", sOpt);
			}

			sOpt = bldOptions390.getBindOpts();
			if (sOpt == null)
				sOpt = "";


			if (an.getDetail("sLanguage", "SQL") == "SQL") {
				advOptions.put("ADVOPTS_BINDENVJ", sOpt);
			} else if (an.isJava()) {
				advOptions.put("ADVOPTS_BINDENVJU", sOpt);
			}

			sOpt = bldOptions390.getPrelinkOpts();
			if (sOpt == null)
				sOpt = "";
			advOptions.put("ADVOPTS_ADVOPTS_PRELINK", sOpt);

			boolean bVal = bldOptions390.isStayResident();
			advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(bVal));

			int iVal = bldOptions390.getExternalSecurity();
			advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(iVal));

			// The ASU time limit is always seeded as 0 rather than read from the stored options.
			iVal = 0;
			advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(iVal));

			// sOpt now holds the build name, which the builder string below combines with the
			// build schema.
			sOpt = bldOptions390.getBuildName();
			String sValue = null;
			// For 390 Java the preference strings overwrite the WLM, compile and bind values under
			// both the J and JU keys, replacing anything put above for those keys.
			if (an.is390() && an.isJava()) {
				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT");
				advOptions.put("ADVOPTS_WLMENVJ", sValue);

				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_COMPILE_OPTIONS");
				advOptions.put("ADVOPTS_COMPENVJ", sValue);

				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS");
				advOptions.put("ADVOPTS_BINDENVJ", sValue);
			}

			if (an.is390() && an.isJava()) {
				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
				advOptions.put("ADVOPTS_WLMENVJU", sValue);

				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
				advOptions.put("ADVOPTS_COMPENVJU", sValue);

				sValue = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
				advOptions.put("ADVOPTS_BINDENVJU", sValue);

				boolean isDSNTJSPP = RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
				advOptions.put("ADVOPTS_DSNTJSPP", new Boolean(isDSNTJSPP));

				// On z/OS V9 and above the jar id is regenerated as "SQL" plus the file form of
				// sSPName, and the jar model is rebuilt from it.
				if (Utility.isDBZOSV9AndAbove(con)) {
					setJarID(null);
					updateNewJar(an);
				}
			}

			// Builder becomes schema + "." + build name, e.g. "S" and "B" give "S.B"; Java without
			// a build schema uses the two preference values, or SYSPROC.DSNTJSPP if either is
			// null; other languages use the bare build name, with null turned into "".
			String sSchema = bldOptions390.getBuildSchema();

			// Build Schema Name & Name

			if ((sSchema != null) && (sSchema.length() > 0)) // implies both schema &
															// name
			{
				sValue = sSchema;
				sValue += ".";
				sValue += sOpt;
			} else if (an.isJava()) // java
			{
				String bname, bsname;
				bname = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
				bsname = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
				if ((bsname != null) && (bname != null)) {
					sValue = bsname;
					sValue += ".";
					sValue += bname;
				} else // java default
				{
					sValue = "SYSPROC";
					sValue += ".";
					sValue += "DSNTJSPP";
				}
			} else
				sValue = sOpt;

			sOpt = sValue;
			if (sOpt == null)
				sOpt = "";
			sValue = null;

			advOptions.put("ADVOPTS_BUILDER", sOpt);

			sOpt = bldOptions390.getBuildOwner();

			if (sOpt == null)
				sOpt = "";

			advOptions.put("ADVOPTS_BUILDOWNER", sOpt);
			// ADVOPTS_VERBOSE is only put here, so isVerboseBuild needs this 390 branch to have
			// run.
			advOptions.put("ADVOPTS_VERBOSE", new Boolean(false));

		}

	}

	/**
	 * The three-column grid matches initializeControls, whose rows are either a label plus a
	 * two-column cell or one cell spanning all three.
	 */
	public void createControl(Composite parent) {
		// Initialize the main panel
		control = new Composite(parent, SWT.NONE);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_options");
		GridLayout g = new GridLayout();
		g.numColumns = 3;
		control.setLayout(g);
		initializeControls();
		setControl(control);
	}

	// Disposes the composites among the children of the main panel
	private void deleteChildComposites(Composite comp) {
		int nbChildren = control.getChildren().length;
		for (int i = 0; i < nbChildren; i++) {
			if (control.getChildren()[0] instanceof Composite) {
				control.getChildren()[0].dispose();
			}
		}
	}

	/**
	 * Disposes every named widget and then recreates them; since GridLayout places children in
	 * creation order, the order of the blocks below is the order of the rows. Runs from
	 * createControl and from setVisible while bInitializeControls is set.
	 */
	protected void initializeControls() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();

		ConnectionInfo conInfo = an.getDbConnection();

		// Initialize JarID
		if (lJarID != null && !lJarID.isDisposed()) {
			lJarID.dispose();
		}
		if (txtJarID != null && !txtJarID.isDisposed()) {
			txtJarID.dispose();
		}

		if (this.lblSpecific != null && !lblSpecific.isDisposed()) {
			this.lblSpecific.dispose();
		}
		if (this.txtSpecific != null && !txtSpecific.isDisposed()) {
			this.txtSpecific.dispose();
		}

		if (this.btnBuild != null && !btnBuild.isDisposed()) {
			this.btnBuild.dispose();
		}

		if (lblSchemaName != null && !lblSchemaName.isDisposed()) {
			this.lblSchemaName.dispose();
		}
		if (txtSchemaName != null && !txtSchemaName.isDisposed()) {
			this.txtSchemaName.dispose();
		}

		if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
			this.btnEnableDebug.dispose();
		}

		// Initialize CollID
		if (lCollID != null && !lCollID.isDisposed()) {
			lCollID.dispose();
		}
		if (txtCollID != null && !txtCollID.isDisposed()) {
			txtCollID.dispose();
		}
		if (btnBrowse != null && !btnBrowse.isDisposed()) {
			btnBrowse.dispose();
		}
		if (lSpacer != null && !lSpacer.isDisposed()) {
			lSpacer.dispose();
		}
		// Initialize advanced button
		if (btnAdvanced != null && !btnAdvanced.isDisposed()) {
			btnAdvanced.dispose();
		}
		// Initialize spacer
		if (lSpacer != null && !lSpacer.isDisposed()) {
			lSpacer.dispose();
		}

		if (btnBrowseJars != null && !btnBrowseJars.isDisposed()) {
			btnBrowseJars.dispose();
		}

		// delete all child composites of the main panel
		deleteChildComposites(control);

		// Initialize the JarID label and textbox
		if (an.isJava()) {
			if (lJarID == null || lJarID.isDisposed()) {
				gdLJarID = new GridData();
				lJarID = new Label(control, SWT.LEFT);
				lJarID.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID);
				lJarID.setLayoutData(gdLJarID);
			}

			Composite compJarID = control;

			GridData GDJarurlID = new GridData();
			GDJarurlID.horizontalSpan = 2;
			GDJarurlID.horizontalAlignment = GridData.FILL;

			// The wrapper fills the two right-hand cells; it has one column for the text alone, or
			// two when MJS or Cloudscape is detected, the same test that adds the browse-jars
			// button beside it.
			Composite comp2 = new Composite(control, SWT.NONE);
			comp2.setLayoutData(GDJarurlID);
			GridLayout gd2 = new GridLayout();
			gd2.numColumns = 1;

			if (com.ibm.datatools.common.util.Utility.isMJSSupported(conInfo) || Utility.isIBMCloudscape(conInfo)) {
				gd2.numColumns = 2;
			}

			gd2.marginHeight = 0;
			gd2.marginWidth = 0;
			comp2.setLayout(gd2);
			compJarID = comp2;

			if (txtJarID == null || txtJarID.isDisposed()) {
				gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);
				txtJarID = SmartFactory.createSmartText(compJarID, SWT.SINGLE | SWT.BORDER,
						SmartConstants.SQL_IDENTIFIER);

				SmartConstraints c = this.txtJarID.getConstraints();
				c.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
				c.setConnectionInfo(conInfo);
				c.setSubtype("Jar");
				txtJarID.setText((String) an.getDetail("sJarId"));
				// Registering under a fresh index lets diagnosisChanged tell this field's validity
				// apart from the other SmartTexts'.
				txtJarID.addDiagnosisListener(this, new Integer(context++));
				txtJarID.setLayoutData(gdtxtJarID);
				// Every modification stores the trimmed text as sJarId and rebuilds the jar model,
				// so programmatic setText calls (setName, setVisible, browse) rebuild it too.
				txtJarID.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e) {
						updateJarID();
					}
				});

				SpName = (String) an.getDetail("sSPName");

				// Keeps the untrimmed text for jarNameChanged's comparison with the routine name.
				txtJarID.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent event) {
						Text text = (Text) event.widget;
						userDefinedJarName = text.getText();
					}
				});

				// Gaining focus marks the field as focused and recomputes userDefinedJarFlag;
				// losing focus only records the text.
				txtJarID.addFocusListener(new FocusListener() {
					public void focusGained(FocusEvent event) {

						Text textFocus = (Text) event.widget;
						userDefinedJarName = textFocus.getText();

						if (txtJarID.isFocusControl()) {
							txtJarIDFocusFlag = 1;
						}

						jarNameChanged();

					}

					public void focusLost(FocusEvent event) {
						Text textFocus = (Text) event.widget;
						userDefinedJarName = textFocus.getText();
					}
				});
			}

			if ((btnBrowseJars == null || btnBrowseJars.isDisposed())
					&& (com.ibm.datatools.common.util.Utility.isMJSSupported(conInfo) || Utility.isIBMCloudscape(conInfo))) {
				gdBtnBrowseJars = new GridData(GridData.HORIZONTAL_ALIGN_END);
				btnBrowseJars = new Button(compJarID, SWT.PUSH);
				btnBrowseJars.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID_BROWSE);
				btnBrowseJars.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNBROWSEJARS);
				btnBrowseJars.setLayoutData(gdBtnBrowseJars);
				btnBrowseJars.addSelectionListener(this);
			}

		}

		ConnectionInfo con = an.getDbConnection();

		// The specific-name row is left out for Cloudscape and z/OS connections.
		if (!(Utility.isIBMCloudscape(con) || Utility.isDBZOS(con))) {
			if ((this.lblSpecific == null || this.lblSpecific.isDisposed())) {
				GridData gdLSpecific = new GridData();
				this.lblSpecific = new Label(this.control, SWT.LEFT);
				this.lblSpecific.setText(RoutinesMessages.STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME);
				lblSpecific.setLayoutData(gdLSpecific);
			}

			if ((this.txtSpecific == null || this.txtSpecific.isDisposed())) {
				GridData gdTSpecific = new GridData();
				gdTSpecific.horizontalSpan = 2;
				gdTSpecific.horizontalAlignment = GridData.FILL;
				gdTSpecific.grabExcessHorizontalSpace = true;
				txtSpecific = SmartFactory.createSmartText(this.control, SWT.SINGLE | SWT.BORDER,
						SmartConstants.SQL_IDENTIFIER);

				SmartConstraints c = this.txtSpecific.getConstraints();
				// specific name is optional
				c.setRequired(false);
				c.setDescription(SmartUtil.stripMnemonic(lblSpecific.getText()));
				c.setConnectionInfo(conInfo);
				c.setSubtype("Specific");
				txtSpecific.setText("");
				txtSpecific.verifyImmediately(false);
				txtSpecific.addDiagnosisListener(this, new Integer(context++));
				txtSpecific.setLayoutData(gdTSpecific);
				// When the text changes, update internal variable with value in
				// text box.
				txtSpecific.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e) {
						updateSpecificName();
					}
				});
			}
		}

		// btnBuild must exist before setBuild runs, because updateBuildCheckboxes reads its
		// selection without a null check.
		if (this.btnBuild == null || btnBuild.isDisposed()) {
			gdBBuild = new GridData();
			gdBBuild.horizontalSpan = 3;
			this.btnBuild = new Button(this.control, SWT.CHECK | SWT.LEFT);
			btnBuild.setText(RoutinesMessages.STARTPAGE_BUILD_LBL);
			btnBuild.setLayoutData(gdBBuild);
			btnBuild.addSelectionListener(this);
		}

		if ((this.lblSchemaName == null || lblSchemaName.isDisposed())) {
			GridData gdLSchema = new GridData();
			this.lblSchemaName = new Label(this.control, SWT.LEFT);
			gdLSchema.horizontalIndent = 18;
			this.lblSchemaName.setText(RoutinesMessages.STARTPAGE_CURRENTSCHEMA_LBL);
			lblSchemaName.setLayoutData(gdLSchema);
		}

		if ((txtSchemaName == null) || (txtSchemaName.isDisposed())) {
			GridData gdTSchema = new GridData(GridData.FILL_HORIZONTAL);
			gdTSchema.horizontalSpan = 2;
			txtSchemaName = SmartFactory.createSmartText(this.control, SWT.SINGLE | SWT.BORDER,
					SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);

			SmartConstraints c = txtSchemaName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lblSchemaName.getText()));
			c.setConnectionInfo(conInfo);
			c.setSubtype("Schema");

			txtSchemaName.addDiagnosisListener(this, new Integer(context++));
			// The modify listener is added only after updateFromProject sets the initial text, and
			// updateFromProject writes the assist itself.
			txtSchemaName.setLayoutData(gdTSchema);

			// Pull current schema name from project properties and update schema
			// name and assist layer variable
			updateFromProject(wizard.getProject(), con);

			// saving schema name from user specified entry whenever it changes
			txtSchemaName.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event e) {
					updateCurrentSchemaName();
				}
			});
		}

		// Build / Enable Debug
		setBuild();

		// The collection-id row, separator and Advanced button are built only for 390; the
		// collection-id row is also skipped for native SQL.
		if (an.is390()) {

			// Initialize the CollID label and textbox
			if (!an.isNativeSQL()) {
				if (lCollID == null || lCollID.isDisposed()) {
					gdLCollID = new GridData();
					lCollID = new Label(control, SWT.LEFT);
					lCollID.setText(RoutinesMessages.SP_OPTIONS_COLLECTIONID_MN);
					lCollID.setLayoutData(gdLCollID);
				}

				Composite compCollID = control;

				GridData GDJarurlID = new GridData();
				GDJarurlID.horizontalSpan = 2;
				GDJarurlID.horizontalAlignment = GridData.FILL;

				Composite comp2 = new Composite(control, SWT.NONE);
				comp2.setLayoutData(GDJarurlID);
				GridLayout gd2 = new GridLayout();
				gd2.numColumns = 2;
				gd2.marginHeight = 0;
				gd2.marginWidth = 0;
				comp2.setLayout(gd2);
				compCollID = comp2;

				if (txtCollID == null || txtCollID.isDisposed()) {
					gdtxtCollID = new GridData(GridData.FILL_HORIZONTAL);
					txtCollID = new Text(compCollID, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
					txtCollID.setLayoutData(gdtxtCollID);
					// Reads bldOptions390, so initializeCreateOptions must have run first. The
					// field is created read-only and then made editable, so typed values reach
					// updateCollid.
					String value = bldOptions390.getColid();
					if (value == null) {
						value = "";
					}
					txtCollID.setText(value);
					txtCollID.setEditable(true);
					txtCollID.addListener(SWT.Modify, new Listener() {
						public void handleEvent(Event e) {
							updateCollid();
						}
					});
				}

				if (btnBrowse == null || btnBrowse.isDisposed()) {
					gdbtnBrowse = new GridData(GridData.HORIZONTAL_ALIGN_END);
					btnBrowse = new Button(compCollID, SWT.PUSH);
					btnBrowse.setText(RoutinesMessages.MQ_UDF_BROWSE);
					btnBrowse.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
					btnBrowse.setLayoutData(gdbtnBrowse);
					btnBrowse.addSelectionListener(this);
				}
			}

			if (lSpacer == null || lSpacer.isDisposed()) {
				gdSpacer = new GridData();
				gdSpacer.horizontalSpan = 3;
				gdSpacer.grabExcessHorizontalSpace = true;
				gdSpacer.horizontalAlignment = GridData.FILL;
				lSpacer = new Label((Composite) getControl(), SWT.SEPARATOR | SWT.HORIZONTAL | SWT.LEFT);
				lSpacer.setLayoutData(gdSpacer);
			}

			if (btnAdvanced == null || btnAdvanced.isDisposed()) {
				gdbtnAdvanced = new GridData();
				gdbtnAdvanced.horizontalSpan = 3;
				btnAdvanced = new Button(control, SWT.PUSH);
				btnAdvanced.setText(RoutinesMessages.SP_CREATE_OPTIONS_ADVANCED);
				btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
				btnAdvanced.setLayoutData(gdbtnAdvanced);
				btnAdvanced.addSelectionListener(this);
				// Inside this 390-only branch the is390 test always holds, so the button ends up
				// visible.
				btnAdvanced.setVisible(false);
				if (an.is390()) {
					btnAdvanced.setVisible(true);
				}
			}
		}

		// Cleared only after a full rebuild, so setVisible skips initializeControls until
		// initializeCreateOptions is called again.
		bInitializeControls = false;
		control.layout(true);

		return;

	}

	/**
	 * Takes the value from txtSpecific, trimmed, and stores it as sSpecificName only when the
	 * field and the assist exist.
	 */
	public void setSpecificName(String s) {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		if (txtSpecific != null) {
			if (wizard.getAssist() != null) {
				wizard.getAssist().putDetail("sSpecificName", txtSpecific.getText().trim());
			}
		}
	}

	protected void updateCurrentSchemaName() {
		if ((txtSchemaName != null) && (!txtSchemaName.isDisposed())) {
			setCurrentSchemaName(txtSchemaName.getText());
		}
	}

	/**
	 * Null input is ignored, and the stored value is trimmed, so "  S1 " is stored as "S1".
	 */
	public void setCurrentSchemaName(String s) {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		if (wizard != null) {
			if (s != null) {
				if (wizard.getAssist() != null) {
					wizard.getAssist().putDetail("sCurrentSchemaName", s.trim());
				}
			}
		}
	}

	/**
	 * Uses the project's current schema; when it is null, or empty while a connection is given,
	 * the connection's default schema is used. With an empty project schema and no connection, ""
	 * is written to the field and the assist.
	 */
	public void updateFromProject(IProject proj, ConnectionInfo connInfo) {
		if (proj != null) {
			sCurrentSchemaName = ProjectHelper.getCurrentSchema(proj);

			if (sCurrentSchemaName == null
					|| (sCurrentSchemaName.length() == 0 && connInfo != null)) {
				sCurrentSchemaName = ModelUtil.getDefaultSchema(connInfo);
			}

			if (sCurrentSchemaName != null) {
				if ((txtSchemaName != null) && (!txtSchemaName.isDisposed()))
					txtSchemaName.setText(sCurrentSchemaName.trim());

				// update assist with schema name
				setCurrentSchemaName(sCurrentSchemaName);
			}
		}
	}

	public void setName(String s) {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		String sName = "";
		if (s != null) {
			// Needs a connection in the assist; the split uses the first character of its
			// identifier quote string. Element 0 is used as the schema, element 1 when non-empty
			// as the routine name, otherwise the whole input stays the name.
			String[] sArr = SmartUtil.divideIdentifier(s, an.getDbConnection().getIdentifierQuoteString().charAt(0));
			if ((sArr[1] != null) && (sArr[1].length() > 0))
				s = sArr[1];
			sName = sArr[0];
		}

		if (s != null) {
			// Setting the jar text fires updateJarID, so sJarId and the jar model follow the
			// routine name.
			if (txtJarID != null && !txtJarID.isDisposed()) {
				txtJarID.setText(s);
			}
			an.putDetail("sSPName", s);
			// The procedure model gets the catalog form of the name, while sSPName keeps the name
			// as split.
			String catName = SQLIdentifier.toCatalogFormat(s, an.getDbConnection());
			DB2Procedure sp = (DB2Procedure) an.getNewSP();
			sp.setName(catName);

			if ((sName != null) && (sName.length() > 0)) {
				// Save name in assist layer
				an.putDetail("sSchemaName", sName);

				// Indicate schema is explicitly entered
				sp.setImplicitSchema(false);
			} else {
				// No schema name entered
				an.putDetail("sSchemaName", "");

				// Indicate schema is not explicitly entered
				sp.setImplicitSchema(true);
			}
		}
	}

	/**
	 * Returns "" only when no assist exists; otherwise whatever the detail holds.
	 */
	public String getSpecificName() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		String s = "";
		if (wizard.getAssist() != null) {
			s = (String) wizard.getAssist().getDetail("sSpecificName");
		}
		return s;
	}

	public String getSchemaName() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		String s = "";
		if (wizard.getAssist() != null) {
			s = (String) wizard.getAssist().getDetail("sSchemaName");
		}
		return s;
	}

	protected void updateSpecificName() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		if (wizard.getAssist() != null) {
			wizard.getAssist().putDetail("sSpecificName", txtSpecific.getText().trim());
		}
	}

	/**
	 * Runs on each modification of the jar field, so the jar model is rebuilt for every keystroke.
	 */
	protected void updateJarID() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		String newJarID = txtJarID.getText().trim();
		if (an != null) {
			an.putDetail("sJarId", newJarID);
			updateNewJar(an);
		}
	}

	/**
	 * Stores the text untrimmed in both the build options and the assist; updateOptions later
	 * stores "" for blank text.
	 */
	protected void updateCollid() {
		bldOptions390.setColid(txtCollID.getText());
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		if (wizard.getAssist() != null) {
			wizard.getAssist().putDetail("sCollId", txtCollID.getText());
		}
	}

	/**
	 * Adds the debug checkbox under the same platform test as initializeCreateOptions, then
	 * applies the build checkbox state to the schema row.
	 */
	private void setBuild() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();

		if (an != null) {
			ConnectionInfo connInfo = an.getDbConnection();
			if ((an.isUNO() && (!an.isJava())) || (an.is390() && Utility.isDBZOSV9AndAbove(connInfo)) || (an.isAS400() && Utility.isDB400V54AndAbove(connInfo)) || Utility.isUNOV9AndAbove(connInfo)) {
				// Add Debug Checkbox
				if (this.btnEnableDebug == null || btnEnableDebug.isDisposed()) {
					gdBEnableDebug = new GridData();
					gdBEnableDebug.horizontalSpan = 3;
					btnEnableDebug = new Button((Composite) getControl(), SWT.CHECK);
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
	 * When the build box is checked this reads bDebug as a Boolean, which initializeCreateOptions
	 * or the debug checkbox handler must have stored. The debug checkbox itself is never disabled
	 * here.
	 */
	private void updateBuildCheckboxes() {
		if (!btnBuild.getSelection()) {
			if ((lblSchemaName != null) && (!lblSchemaName.isDisposed()))
				lblSchemaName.setEnabled(false);

			if ((txtSchemaName != null) && (!txtSchemaName.isDisposed()))
				txtSchemaName.setEnabled(false);
		} else {
			if ((lblSchemaName != null) && (!lblSchemaName.isDisposed()))
				lblSchemaName.setEnabled(true);

			if ((txtSchemaName != null) && (!txtSchemaName.isDisposed()))
				txtSchemaName.setEnabled(true);

			ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
			boolean bDebug = ((Boolean) wizard.getAssist().getDetail("bDebug")).booleanValue();

			if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
				btnEnableDebug.setSelection(bDebug);
			}

		}
	}

	@Override
	public Control getControl() {
		return control;
	}

	@Override
	public void setVisible(boolean b) {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist waOptions = wizard.getAssist();
		if (b) {
			if (!showOptionsPage())
				return;

			if (bInitializeControls) {
				initializeControls();
			}

			// Update the JarID when the page becomes visible
			if (txtJarID != null && !txtJarID.isDisposed()) {
				String jarIDFromAssist = (String) waOptions.getDetail("sJarId");
				if (jarIDFromAssist != null) {
					String originalJarID = txtJarID.getText();
					// The text is set only when it differs, since each modification runs
					// updateJarID and rebuilds the jar model.
					if (!originalJarID.equals(jarIDFromAssist))
						txtJarID.setText(jarIDFromAssist);
				}
			}
			if (txtCollID != null && !txtCollID.isDisposed()) {
				// This setText fires updateCollid, which writes the value back into bldOptions390.
				txtCollID.setText((String) waOptions.getDetail("sCollId"));
			}

			ConnectionInfo conInfo = waOptions.getDbConnection();
			// With no shared connection the build, debug and collection-browse controls are
			// disabled; nothing in this method re-enables them.
			if (conInfo.getSharedConnection() == null) {
				btnBuild.setEnabled(false);
				if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
					btnEnableDebug.setEnabled(false);
				}
				if (btnBrowse != null && !btnBrowse.isDisposed()) {
					btnBrowse.setEnabled(false);
				}
			}
		} else {
			// On hide the field values are copied into the assist before the page state is
			// recomputed.
			if (showOptionsPage()) {
				updateOptions();
			}
		}
		if (showOptionsPage()) {
			setPageComplete(validatePage());
		}
		super.setVisible(b);
	}

	/**
	 * Copies the jar id and specific name untrimmed, unlike their modify listeners, and stores ""
	 * for a blank collection id.
	 */
	public void updateOptions() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();

		if (txtJarID != null && !txtJarID.isDisposed()) {
			an.putDetail("sJarId", txtJarID.getText());
		}

		if ((txtCollID != null) && (!txtCollID.isDisposed()) && (txtCollID.getText().trim().length() > 0))
			an.putDetail("sCollId", txtCollID.getText());
		else
			an.putDetail("sCollId", "");


		if ((txtSchemaName != null) && (!txtSchemaName.isDisposed()))
			an.putDetail("sCurrentSchemaName", txtSchemaName.getText());

		if ((txtSpecific != null) && (!txtSpecific.isDisposed()))
			an.putDetail("sSpecificName", txtSpecific.getText());
	}

	/**
	 * Always true here; as a protected method it gates the work done by setVisible.
	 */
	protected boolean showOptionsPage() {
		boolean bShowOptionsPage = true;

		return bShowOptionsPage;
	}

	/**
	 * Reflects the implicit-schema flag that setName sets on the new procedure.
	 */
	public boolean isImplicit() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		DB2Procedure sp = (DB2Procedure) an.getNewSP();

		if (sp.isImplicitSchema()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isCurrent() {
		return isCurrentPage();
	}

	/**
	 * Each showDiagnosis replaces the error message, so the last one wins: with an invalid jar id
	 * and an invalid schema but a valid specific name, the schema message is shown. The schema is
	 * checked only when the specific name is valid.
	 */
	public boolean validatePage() {
		if (isPageComplete())
			return true;

		// validation for JarID
		if ((txtJarID != null) && (!txtJarID.isValueValid())) {
			showDiagnosis(txtJarID.getDiagnosis());
		}

		if ((txtSpecific != null) && (!txtSpecific.isValueValid())) {
			showDiagnosis(txtSpecific.getDiagnosis());
		} else if ((txtSchemaName != null) && (!txtSchemaName.isValueValid())) {
			showDiagnosis(txtSchemaName.getDiagnosis());
		}
		return false;
	}

	/**
	 * Pages that are not current always count as complete; the current page is complete only when
	 * no field has reported an invalid value.
	 */
	@Override
	public boolean isPageComplete() {
		if (!isCurrent()) {
			return true;
		}
		if (diagnoserFlags == 0) {
			return true;
		}
		return false;
	}

	public Object getAdvOption(String key) {
		return advOptions.get(key);
	}

	public void putAdvOption(String key, Object value) {
		advOptions.put(key, value);
		return;
	}

	public void widgetDefaultSelected(SelectionEvent evt) {
	}

	/**
	 * The three groups of checks are independent, but a single event source matches at most one
	 * button.
	 */
	public void widgetSelected(SelectionEvent evt) {
		Object o = evt.getSource();
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist waOptions = wizard.getAssist();
		ConnectionInfo conInfo = waOptions.getDbConnection();

		if (o.equals(btnBrowseJars)) {
				BrowseJarNamesDialog dlgBrowseJarNames = new BrowseJarNamesDialog(getShell());
				IProject project = wizard.getProject();
				// TreeSet sorts the names and drops duplicates, so a jar found both among routines
				// and in the jar folder is listed once, as "schema.name" or a bare name.
				TreeSet jarNamesInProject = RoutineProjectHelper.getSPContainingJarNamesInProject(project);
				IVirtual jarFolder = ProjectHelper.getFolder(project,JarFolder.class);
				List jarNodes = jarFolder != null ? jarFolder.getChildren() : new ArrayList();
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
				// The current text is added so the dialog list contains it even if the project
				// does not.
				jarNamesInProject.add(txtJarID.getText());
				dlgBrowseJarNames.display(txtJarID.getText(), jarNamesInProject, conInfo);
				dlgBrowseJarNames.open();
				
				// if dialog isn't canceled, update any text fields
				if (!dlgBrowseJarNames.isCancelled() 
						&& (dlgBrowseJarNames.getResult() != null)) {
					// setText already stores the trimmed value through updateJarID; the explicit
					// put then stores the untrimmed text.
					txtJarID.setText(dlgBrowseJarNames.getResult());
					waOptions.putDetail("sJarId", txtJarID.getText());
				}
		}

		// The dialog is created once and reused; before each open the collection id is refreshed,
		// and on reuse the package, static and debug states are too.
		if (o.equals(btnAdvanced)) {
			// show SpDialogOption390 if it has not already been created.
			if (dOpts390 == null) {
				advOptions.put("ADVOPTS_COLLECTIONID", getCollid());
				dOpts390 = new SpDialogOptions390(getControl(), advOptions, conInfo, (String) waOptions.getDetail("sLanguage"), waOptions.isStatic(), waOptions.isNativeSQL());
			} else {
				advOptions.put("ADVOPTS_COLLECTIONID", getCollid());
				dOpts390.setPackage(getCollid());
				dOpts390.setStatic(waOptions.isStatic());
				dOpts390.setForDebug(waOptions.isBuildForDebug());
			}

			dOpts390.open();

		} else if (o.equals(btnBrowse) && Utility.reestablishConnection(conInfo, false, true)) {
			DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(getShell(), conInfo);
			Vector v = new Vector();
			v.addElement(this.txtCollID.getText());
			dCollID.display(v);
			dCollID.open();

			// if dialog isn't canceled, update any text fields
			if (!dCollID.isCancelled() && (dCollID.getResult() != null)) {
				txtCollID.setText(dCollID.getResult());
			}
		}

		if (o.equals(btnBuild)) {
			if (wizard.getAssist() != null) {
				wizard.getAssist().putDetail("bBuild", new Boolean(btnBuild.getSelection()));
				updateBuildCheckboxes();
			}
		} else if (o.equals(btnEnableDebug)) {
			if (wizard.getAssist() != null) {
				wizard.getAssist().putDetail("bDebug", new Boolean(btnEnableDebug.getSelection()));
				// Advanced options are rewritten only for 390 on z/OS V9 and above: Java gets "-g"
				// appended, other languages get their TEST/NOTEST options switched.
				if (wizard.getAssist().is390() && Utility.isDBZOSV9AndAbove(conInfo)) {

					advOptions.put("ADVOPTS_DEBUG", wizard.getAssist().getDetail("bDebug"));

					if (wizard.getAssist().isJava()) {
						buildCompileOpts();
					} else {
						buildTestOpts();
					}
				}
			}
		}
	}

	/**
	 * Reads the variant for the new debug state and writes the rewritten string back under the
	 * same key. The prefix in part 0 of the string is kept; from part 1 only the chosen TEST or
	 * NOTEST item survives.
	 */
	protected void buildTestOpts() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		boolean bnewDebug = ((Boolean) wizard.getAssist().getDetail("bDebug")).booleanValue();

		String compile, run;
		if (bnewDebug) {
			run = (String) advOptions.get("ADVOPTS_RUNTIMETEST");
			compile = (String) advOptions.get("ADVOPTS_COMPILETEST");
		} else {
			run = (String) advOptions.get("ADVOPTS_RUNTIME");
			compile = (String) advOptions.get("ADVOPTS_COMPENVJ");
		}

		String runArray[] = Utility.getOptionParts(run);
		String compileArray[] = Utility.getOptionParts(compile);

		// if turning debug on
		if (bnewDebug) {
			if (run != null) {
				String oldTest = runArray[1];

				// remove option/values in the front of the option string
				ArrayList itemsBehindPlus = getOptionsArray(oldTest);

				boolean foundCounterPartItem = false;
				// Searches from the end for the first item starting with "TEST"; "NOTEST(...)"
				// does not match because the index must be 0. Prefix "A" with items
				// ["B","TEST(1)"] gives "A,TEST(1)", and "B" is dropped.
				for (int i = itemsBehindPlus.size() - 1; i >= 0; i--) {
					String option = (String) itemsBehindPlus.get(i);
					option = option.trim();
					if (option.indexOf("TEST") != 0)
						continue;

					if (runArray[0] != null && !runArray[0].equals("")) {
						run = runArray[0] + "," + option;
					} else {
						run = option;
					}
					foundCounterPartItem = true;
					break;
				}
				// No TEST option was found, so the last item decides. A trailing NOTEST(...) is
				// flipped to TEST(...) with its arguments kept; for example, prefix "A" with a
				// last item "NOTEST(X)" gives "A,TEST(X)". Otherwise a default TEST option is
				// appended, as it is when part 1 is empty.
				if (foundCounterPartItem != true) {
					String option = itemsBehindPlus.isEmpty() ? null : (String) itemsBehindPlus.get(itemsBehindPlus.size() - 1);

					if (option != null && option.indexOf("NOTEST") == 0) {
						option = option.replaceFirst("NOTEST", "TEST");
						if (runArray[0] != null && !runArray[0].equals("")) {
							run = runArray[0] + "," + option;
						} else {
							run = option;
						}
					} else {

						// The default runtime TEST option embeds the local address returned by
						// Utility.getIPAddress.
						String loc_value = Utility.getIPAddress();

						if (runArray[0] != null && !runArray[0].equals("")) {
							run = runArray[0] + "," + "TEST(ALL,*,,VADTCPIP&" + loc_value + ":*)";
						} else {
							run = "TEST(ALL,*,,VADTCPIP&" + loc_value + ":*)";
						}
					}
				}
				// Debug on writes the *TEST keys. Debug off, below, writes ADVOPTS_RUNTIME and
				// ADVOPTS_COMPENVJ, so both variants stay in advOptions for a later toggle.
				advOptions.put("ADVOPTS_RUNTIMETEST", run);
			}

			// Compile options follow the same rules as the runtime ones, with
			// "TEST(block,noline,nopath)" as the default.
			if (compile != null) {
				String oldTest = compileArray[1];

				// remove option/values in the front of the option string
				ArrayList itemsBehindPlus = getOptionsArray(oldTest);

				boolean foundCounterPartItem = false;
				for (int i = itemsBehindPlus.size() - 1; i >= 0; i--) {
					String option = (String) itemsBehindPlus.get(i);
					option = option.trim();
					if (option.indexOf("TEST") != 0)
						continue;

					if (compileArray[0] != null && !compileArray[0].equals("")) {
						compile = compileArray[0] + "," + option;
					} else {
						compile = option;
					}
					foundCounterPartItem = true;
					break;
				}
				if (foundCounterPartItem != true) {
					String option = itemsBehindPlus.isEmpty() ? null : (String) itemsBehindPlus.get(itemsBehindPlus.size() - 1);

					if (option != null && option.indexOf("NOTEST") == 0) {
						option = option.replaceFirst("NOTEST", "TEST");
						if (compileArray[0] != null && !compileArray[0].equals("")) {
							compile = compileArray[0] + "," + option;
						} else {
							compile = option;
						}
					} else {
						if (compileArray[0] != null && !compileArray[0].equals("")) {
							compile = compileArray[0] + "," + "TEST(block,noline,nopath)";
						} else {
							compile = "TEST(block,noline,nopath)";
						}
					}
				}
				advOptions.put("ADVOPTS_COMPILETEST", compile);
			}
		}
		// else turning debug off
		else {
			// Turning debug off mirrors the on path: the last item starting with NOTEST is kept;
			// otherwise a trailing TEST item is flipped, "TEST(X)" becoming "NOTEST(X)", or
			// "NOTEST(NONE,*,*,*)" is appended; the result goes to ADVOPTS_RUNTIME.
			if (run != null) {
				String oldTest = runArray[1];

				// remove option/values in the front of the option string
				ArrayList itemsBehindPlus = getOptionsArray(oldTest);

				boolean foundCounterPartItem = false;
				for (int i = itemsBehindPlus.size() - 1; i >= 0; i--) {
					String option = (String) itemsBehindPlus.get(i);
					option = option.trim();
					if (option.indexOf("NOTEST") != 0)
						continue;

					if (runArray[0] != null && !runArray[0].equals("")) {
						run = runArray[0] + "," + option;
					} else {
						run = option;
					}
					foundCounterPartItem = true;
					break;
				}
				if (foundCounterPartItem != true) {
					String option = itemsBehindPlus.isEmpty() ? null : (String) itemsBehindPlus.get(itemsBehindPlus.size() - 1);

					if (option != null && option.indexOf("TEST") == 0) {
						option = option.replaceFirst("TEST", "NOTEST");
						if (runArray[0] != null && !runArray[0].equals("")) {
							run = runArray[0] + "," + option;
						} else {
							run = option;
						}
					} else {
						if (runArray[0] != null && !runArray[0].equals("")) {
							run = runArray[0] + "," + "NOTEST(NONE,*,*,*)";
						} else {
							run = "NOTEST(NONE,*,*,*)";
						}
					}
				}
				advOptions.put("ADVOPTS_RUNTIME", run);
			}

			// Compile side of debug off: the result goes to ADVOPTS_COMPENVJ, with
			// "NOTEST(block,noline,nopath)" as the default.
			if (compile != null) {
				String oldTest = compileArray[1];

				// remove option/values in the front of the option string
				ArrayList itemsBehindPlus = getOptionsArray(oldTest);

				boolean foundCounterPartItem = false;
				for (int i = itemsBehindPlus.size() - 1; i >= 0; i--) {
					String option = (String) itemsBehindPlus.get(i);
					option = option.trim();
					if (option.indexOf("NOTEST") != 0)
						continue;

					if (compileArray[0] != null && !compileArray[0].equals("")) {
						compile = compileArray[0] + "," + option;
					} else {
						compile = option;
					}
					foundCounterPartItem = true;
					break;
				}
				if (foundCounterPartItem != true) {
					String option = itemsBehindPlus.isEmpty() ? null : (String) itemsBehindPlus.get(itemsBehindPlus.size() - 1);

					if (option != null && option.indexOf("TEST") == 0) {
						option = option.replaceFirst("TEST", "NOTEST");
						if (compileArray[0] != null && !compileArray[0].equals("")) {
							compile = compileArray[0] + "," + option;
						} else {
							compile = option;
						}
					} else {
						if (compileArray[0] != null && !compileArray[0].equals("")) {
							compile = compileArray[0] + "," + "NOTEST(block,noline,nopath)";
						} else {
							compile = "NOTEST(block,noline,nopath)";
						}
					}
				}
				advOptions.put("ADVOPTS_COMPENVJ", compile);
			}
		}
	}

	/**
	 * Accepts a comma-delimited list of options and
	 * values and adds the first part of each option to
	 * an ArrayList.
	 */
	private ArrayList getOptionsArray(String arrayInput) {
		// Only element 0 of each option parsed by Utility.getOption is kept, and the count comes
		// from Utility.getOptionCount.
		ArrayList vector = new ArrayList();

		// number of comma-delimited options
		int numOptions = Utility.getOptionCount(arrayInput);

		// add options to the list
		for (int i = 0; i < numOptions; i++) {
			java.util.List theOption = Utility.getOption(arrayInput, i);
			vector.add(theOption.get(0));
		}

		return vector;
	}

	/**
	 * From widgetSelected the 390, Java and V9 tests already hold, so the key used there is
	 * ADVOPTS_COMPENVJU. Only the debug-on path edits the string; turning debug off leaves "-g" in
	 * place.
	 */
	protected void buildCompileOpts() {
		String compileOpt = null;
		String compileKey = "ADVOPTS_COMPILETEST";
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		if (wizard.getAssist().is390() && wizard.getAssist().isJava() && Utility.isDBZOSV9AndAbove(wizard.getAssist().getDbConnection())) {
			compileKey = "ADVOPTS_COMPENVJU";
			compileOpt = (String) advOptions.get(compileKey);
		} else {
			compileOpt = (String) advOptions.get(compileKey);
		}

		// "-g" is appended, separated by a space, and only when missing; the result goes back
		// under the key it was read from. Needs a non-null option string.
		if (isBuildForDebug() && compileOpt.indexOf("-g") < 0) {
			// For example "-O" becomes "-O -g" and "" becomes "-g"; a string already containing
			// "-g" anywhere is left unchanged.
			compileOpt = compileOpt.length() > 0 ? compileOpt + " -g" : "-g";
			advOptions.put(compileKey, compileOpt);
		}
	}

	/*
	 * Generate the JAR ID.
	 * A user specified JarID is converted to its file equivalent.
	 * Without one, "SQL" + the routine name becomes the jar id.
	 */
	public void setJarID(String s) {
		// Writes only sJarId; the text field and the jar model are not touched, so callers run
		// updateNewJar afterwards, as initializeCreateOptions does.
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		ConnectionInfo conInfo = an.getDbConnection();
		if (conInfo == null) {
			conInfo = (ConnectionInfo) DatabaseResolver.determineConnectionInfo(an.getNewSP());
		}
		String dbms = conInfo.getName();
		if (s == null) {
			s = "SQL" + Utility.fileEquivalent((String) an.getDetail("sSPName"), dbms);
		} else {
			s = Utility.fileEquivalent(s, dbms);
		}
		an.putDetail("sJarId", s);
	}

	/**
	 * Get the Jar ID
	 */
	public String getJarID() {
		// Prefers the trimmed text of a live jar field and falls back to the sJarId detail.
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();

		String jarID;
		if (txtJarID != null && !txtJarID.isDisposed() && txtJarID.getText() != null) {
			jarID = txtJarID.getText().trim();
		} else {
			jarID = (String) an.getDetail("sJarId");
		}

		return jarID;
	}

	/**
	 * Builds the jar for the current Jar ID, reusing a copy of the
	 * project's jar of that name if one exists, and sets it on the
	 * new SP.
	 * Input:
	 * an SP Assist
	 */
	public void updateNewJar(SpCreateWizardAssist an) {
		// Identifier part 0 is used as the schema and part 1 as the jar name; when the project
		// holds a matching jar (element 1 of findJar's result), its copy via ModelUtil.getCopy is
		// used instead of the search object.
		String sfjarid = (String) an.getDetail("sJarId");
		String jarName = null;
		String schemaName = null;

		// find jar
		schemaName = Utility.getIdentifierPart(sfjarid, 0);
		jarName = Utility.getIdentifierPart(sfjarid, 1);
		DB2Jar searchJar = ModelFactory.getInstance().createDB2Jar();
		searchJar.setName(jarName);
		if (schemaName != null) {
			DB2Schema s = ModelFactory.getInstance().createSchema(schemaName);
			searchJar.setSchema(s);
		}

		// Create a valid jar using the supplied values
		DB2Jar newJar = searchJar;

		// check to see if the jar already exists in the project and if so get
		// it
		DB2Jar jarInProject = (DB2Jar) RoutineProjectHelper.findJar(an.getSpCreateWizard().getProject(), searchJar)[1];
		if (jarInProject != null) {
			// if a jar already exists, copy the new values into the old
			// and use the old
			newJar = (DB2Jar) ModelUtil.getCopy(jarInProject, newJar);
		}
		// mark the jar as the one to be used in the SP
		an.setNewJar(newJar);

		// also update Jar ids into the jar in javapathpanel if multiple jars are supported
		if (com.ibm.datatools.common.util.Utility.isMJSSupported(an.getDbConnection())) {
			// This step requires the wizard to be a SpCreateWizard, since the jar data is pushed
			// into its Java path page.
			SpCreateWizard wizard = (SpCreateWizard) getWizard();
			wizard.getJavaPathPage().copyMultipleJarDataToPanel(newJar);
		}

		// The same jar object goes to the assist and to the procedure's Java options, so both see
		// later changes to it.
		an.getNewSP().getJavaOptions().setJar(newJar);
	}

	public String getSpecific() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		return (String) an.getDetail("sSpecificName");
	}

	public void setPackage(String packname) {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();
		an.putDetail("sPackage", packname);
	}

	/**
	 * Returns null for non-Java routines even when sPackage is set.
	 */
	public String getPackage() {
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		SpCreateWizardAssist an = wizard.getAssist();

		if (an.isJava())
			return (String) an.getDetail("sPackage");

		return null;
	}

	/**
	 * Returns the trimmed text, or "" when the field is missing, disposed or blank.
	 */
	public String getCollid() {
		String value = "";
		if (txtCollID != null && !txtCollID.isDisposed()) {
			value = txtCollID.getText().trim();
		}
		if (value.equals("")) {
			value = "";
		}
		return value;
	}

	/**
	 * True only when the debug checkbox exists, is not disposed and is checked; advOptions is not
	 * consulted.
	 */
	public boolean isBuildForDebug() {
		// get the enable debug check box
		if (btnEnableDebug != null && !btnEnableDebug.isDisposed() && btnEnableDebug.getSelection()) {
			return true;
		}

		return false;
	}

	/**
	 * ADVOPTS_VERBOSE is only stored by the 390 branch of initializeCreateOptions, so this needs
	 * that branch to have run.
	 */
	public boolean isVerboseBuild() {
		//  get the advanced options verbose compile check box
		return ((Boolean) getAdvOption("ADVOPTS_VERBOSE")).booleanValue();
	}

	/**
	 * ADVOPTS_DSNTJSPP is only stored for 390 Java in initializeCreateOptions, so this needs that
	 * path to have run.
	 */
	public boolean isDSNTJSPP() {
		//  get the advanced options 390 java use dsntjspp
		return ((Boolean) getAdvOption("ADVOPTS_DSNTJSPP")).booleanValue();
	}

	public boolean isModelResultSets() {
		//		 get the ModelResultSets option
		return false;
	}

	/**
	 * An existing package name is kept; otherwise "PKG" plus the 13-character stamp gives a
	 * 16-character name, the same for the whole life of the page.
	 */
	private void setJavaPackage() {
		String packName = getPackage();
		if (packName != null && packName.length() > 0)
			return;

		StringBuffer sname = new StringBuffer();
		sname.append("PKG");
		sname.append(currenttime);

		packName = sname.toString();

		setPackage(packName);
	}

	@Override
	public IWizardPage getNextPage() {
		IWizardPage nextPage = super.getNextPage();
		// Values are copied into the assist only when this page is current, so the following page
		// sees them.
		if (this.isCurrent()) {
			updateOptions();
		}
		return nextPage;
	}

	// Diagnoser support
	public void diagnosisChanged(DiagnosisEvent event) {
		// Initialize variables
		boolean valid = event.isValueValid();
		// The context is the Integer given to addDiagnosisListener when the field was created.
		Object context = event.getContext(this);
		int index = ((Integer) context).intValue();

		// Set or clear the next page and button state
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags == 0) {
			// All data is valid
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			// Some data requires attention
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				showDiagnosis(diag);
			} else {
				// Without a diagnosis in the event, validatePage picks a message from the fields'
				// own diagnoses.
				validatePage();
			}
		}
	}

	protected void showDiagnosis(Diagnosis diag) {
		// A null diagnosis leaves the current error message as it is.
		if (diag != null)
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
	}

	// reset the user defined jar flag when the jarName changes
	public boolean jarNameChanged() {
		// With SpName "P1", text "p1" gives flag 0 and false; text "JAR2" after the field has had
		// focus gives flag 1 and true.
		if (userDefinedJarName.equalsIgnoreCase(SpName) || txtJarIDFocusFlag != 1) {
			userDefinedJarFlag = 0; // jarname yet to be set by the user

			return false;
		} else {
			// jarName has been manually set by user
			userDefinedJarFlag = 1;
			return true;
		}
	}

}
