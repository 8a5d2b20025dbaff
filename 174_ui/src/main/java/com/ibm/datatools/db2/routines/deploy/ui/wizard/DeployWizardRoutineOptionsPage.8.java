package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener

, SelectionListener, ModifyListener, DiagnosisListener
{


	protected Composite compRoutineOpts;
	protected Composite compBuildOpts;
	protected Composite compJavaPath;

	protected Label lblBuildUtility;
	protected Label lblBuildOwner;
	protected Label lblBindOpts;
	protected Label lblPreCompileOpts;
	protected Label lblRuntime;
	protected Label lblCompileOpts;
	protected Label lblPreLinkOpts;
	protected Label lblLinkOpts;
	protected Label lblASU;

	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtDB2Package;
	protected Text txtBuildOwner;
	protected Text txtBindOpts;
	protected Text txtWLM;
	protected Text txtCollID;
	protected Text txtRootPkg;

	protected SmartText txtPackageSchema;
	protected SmartText txtASU;

	protected Button btnBrowseCollID;

	protected DialogTextField dtfRuntime1;
	protected DialogTextField dtfPreCompileOpts;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfPreLinkOpts;
	protected DialogTextField dtfLinkOpts;
	protected DialogTextField dtfBindOpts;

	protected Combo cBuildName;

	protected Label lblUseDSNTJSPP;

	protected String language;

	protected TabFolder tab390;

	private DB2Version db2Version;

	private Color backgroundColor;

	/**
	 * Creates the controls for z/OS deployments
	 * @param parent
	 * @param language
	 */
	protected void createZSeriesOptions(Composite parent, String language) {
		GridData gd;

		//Create tab for Routine Options
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 330;
		tab390 = new TabFolder(parent, SWT.NONE);
		tab390.setLayoutData(gd);
		
		TabItem itemRoutineOpts = new TabItem(tab390, SWT.NONE);
		itemRoutineOpts
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROUTINE_TAB_MN);
		
		compRoutineOpts = new Composite(tab390, SWT.NONE);
		GridData gdCompRoutineOpts = new GridData();
		GridLayout glRoutineOpts = new GridLayout();
		compRoutineOpts.setLayoutData(gdCompRoutineOpts);
		glRoutineOpts.numColumns = 3;
		compRoutineOpts.setLayout(glRoutineOpts);

		initRoutineOpts(compRoutineOpts, language);
		
		itemRoutineOpts.setControl(compRoutineOpts);
		// The label and layout lists are shared by all tabs: they are measured and indented here,
		// then cleared so the Build Options tab starts with an empty list; clearing first would
		// lose the routine tab alignment.
		int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
		DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
		lLabels.clear();
		lGdObjects.clear();

		
		//Create tab for Build Options
		TabItem itemBuildOpts = new TabItem(tab390, SWT.NONE);
		itemBuildOpts
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_TAB_MN);

		// The lists were just cleared and nothing has been added since, so for Java this pass runs
		// over empty lists before initBuildOpts creates any controls.
		if (language.equalsIgnoreCase("Java")){
			iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
			DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
		}
		 
		compBuildOpts = new Composite(tab390, SWT.NONE);
		glRoutineOpts = new GridLayout();
		glRoutineOpts.numColumns = 4;
		compBuildOpts.setLayout(glRoutineOpts);

		initBuildOpts(compBuildOpts, language);
		
		itemBuildOpts.setControl(compBuildOpts);
		
		// The binary deploy panel is only added for DB2 version 8 or later; older servers get just
		// the routine and build tabs.
		if (db2Version.isAtLeast(8)) {
			setup390BinaryDeployPanel();
		}

		// Create Java Path tab
		if (db2Version.isAtLeast(9) && language.equalsIgnoreCase("Java")) {
			TabItem itemJavaPath = new TabItem(tab390, SWT.NONE);
			itemJavaPath.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAVAPATH_TAB_MN);

			compJavaPath = new Composite(tab390, SWT.NONE);
			GridData gdCompJavaPath = new GridData();
			GridLayout glCompJavaPath = new GridLayout();
			compJavaPath.setLayoutData(gdCompJavaPath);		
			glCompJavaPath.numColumns = 1;
			compJavaPath.setLayout(glCompJavaPath);
			initJavaPath(compJavaPath, language);		
			itemJavaPath.setControl(compJavaPath);
		}
	}

	private JavaPathComposite javaPathComposite;

	protected void initJavaPath(Composite parent, String language) {
		// The project is looked up by the wizard's original project name, so dw must be set before
		// this page builds its controls.
		IProject project = ProjectHelper.findProject(dw.originalProjectName);		
		// The JavaPathComposite fills its parent in both directions so the single-column tab gives
		// it all of its space.
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 0, project );
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		javaPathComposite.setLayoutData(gdJavaPathComposite);
	}
	/**
	 * Initialize Routine Options Tab
	 * @param parent
	 * @param language
	 */
	protected void initRoutineOpts(Composite parent, String language) {
		GridData gd;
		GridData gdLabel;
		Composite comp2;
		GridData gdComp2 = new GridData();
		gdComp2.horizontalSpan = 3;
		gdComp2.horizontalAlignment = GridData.FILL;
		comp2 = new Composite(parent, SWT.NONE);
		comp2.setLayoutData(gdComp2);

		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 3;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);

		// Collection Id
		gd = new GridData();
		Label lblCollID = new Label(comp2, SWT.LEFT);
		lblCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COLLECTIONID_MN);
		lblCollID.setLayoutData(gd);
		// Only SQL routines register their labels and layout data for shared indent alignment;
		// Java routine rows keep the default indent.
		if(language.equalsIgnoreCase("SQL")){
			lLabels.add(lblCollID);
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		if(language.equalsIgnoreCase("SQL")){
			lGdObjects.add(gd);
		}
		txtCollID = new Text(comp2, SWT.BORDER);
		txtCollID.addModifyListener(this);
		txtCollID.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		btnBrowseCollID = new Button(comp2, SWT.PUSH);
		btnBrowseCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
		btnBrowseCollID
				.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOLLID);
		btnBrowseCollID.setLayoutData(gd);
		btnBrowseCollID.addSelectionListener(this);

		// Runtime
		if (language.equalsIgnoreCase("SQL")) {
			gdLabel = new GridData();
			lblRuntime = new Label(parent, SWT.NONE);
			lblRuntime.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME_MN);
			lblRuntime.setLayoutData(gdLabel);

			GridData gdRuntime = new GridData();
			gdRuntime.horizontalAlignment = GridData.FILL;
			gdRuntime.grabExcessHorizontalSpace = true;
			gdRuntime.horizontalSpan = 2;
			// A tiny width hint together with grabExcessHorizontalSpace lets the grid, not the
			// text content, set the field width.
			gdRuntime.widthHint = 3;
			
			dtfRuntime1 = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME, null);
			dtfRuntime1.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNRUNTIME1);
			dtfRuntime1.setLayoutData(gdRuntime);
			// Runtime options accept at most 255 characters.
			dtfRuntime1.getTextWidget().setTextLimit(255);
						
		}
		else if (language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7) {
			gdLabel = new GridData(GridData.FILL_HORIZONTAL);
			gdLabel.horizontalSpan = 3;
			gdLabel.grabExcessVerticalSpace = false;
			GridLayout glRoute3 = new GridLayout();
			glRoute3.numColumns = 1;
			Group gDSNTJSPP = new Group(parent, SWT.NONE);
			gDSNTJSPP.setLayoutData(gdLabel);
			gDSNTJSPP.setLayout(glRoute3);

			GridData label3 = new GridData(GridData.FILL_HORIZONTAL);
			lblUseDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
			lblUseDSNTJSPP
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC);
			lblUseDSNTJSPP.setLayoutData(label3);

			GridData gdBDSNTJSPP = new GridData();
			btnDSNTJSPP = new Button(gDSNTJSPP, SWT.CHECK);
			btnDSNTJSPP
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP);
			btnDSNTJSPP.setLayoutData(gdBDSNTJSPP);
			btnDSNTJSPP.addSelectionListener(this);
		}

		// WLM Environment
		gdLabel = new GridData();
		Label lblWLMEnviron = new Label(parent, SWT.NONE);
		lblWLMEnviron.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
		lblWLMEnviron.setLayoutData(gdLabel);
		if(language.equalsIgnoreCase("SQL")){
			lLabels.add(lblWLMEnviron);
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		if(language.equalsIgnoreCase("SQL")){
			lGdObjects.add(gd);
		}
		txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
		// WLM environment names are limited to 18 characters.
		txtWLM.setTextLimit(18);
		txtWLM.setLayoutData(gd);

		// Add the ASU Time Limit field
		gdLabel = new GridData();
		lblASU = new Label(parent, SWT.NONE);
		lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
		lblASU.setLayoutData(gdLabel);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// The ASU time limit field accepts whole numbers only.
		txtASU = SmartFactory.createSmartText(parent, SWT.SINGLE
				| SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
		txtASU.setLayoutData(gd);

		// Stay Resident
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		btnResident = new Button(parent, SWT.CHECK);
		btnResident.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STAY_RESIDENT_MN);
		btnResident.setLayoutData(gd);

		// External Security
		GridData gdSec = new GridData(GridData.FILL_HORIZONTAL);
		gdSec.horizontalSpan = 3;
		GridLayout glSec = new GridLayout();
		glSec.makeColumnsEqualWidth = false;
		glSec.numColumns = 3;

		Group gSecurity = new Group(parent, SWT.NONE);
		gSecurity
				.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_EXTERNAL_SECURITY);
		gSecurity.setLayoutData(gdSec);
		gSecurity.setLayout(glSec);

		gd = new GridData();
		btnDB2 = new Button(gSecurity, SWT.RADIO);
		btnDB2.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDB2);
		btnDB2.setLayoutData(gd);

		gd = new GridData();
		btnUser = new Button(gSecurity, SWT.RADIO);
		btnUser.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUSER);
		// A 20-pixel indent spaces the radio buttons apart within the three-column security group.
		gd.horizontalIndent = 20;
		btnUser.setLayoutData(gd);

		gd = new GridData();
		btnDefiner = new Button(gSecurity, SWT.RADIO);
		btnDefiner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDEFINER);
		gd.horizontalIndent = 20;
		btnDefiner.setLayoutData(gd);

		// Add a SQLJ JARs location group
		if (language.equalsIgnoreCase("Java") && hasSQLJ == true) {
			createSQLJLoc(parent);
		}
	}

	/**
	 * Fills the four-column Build Options tab. SQL routines also get build owner (DB2 version 8 or
	 * later), precompile, prelink and link options. Java routines also get the verbose checkbox
	 * and, with SQLJ, the root package field.
	 */
	protected void initBuildOpts(Composite parent, String language) {
		GridData gd;
		// Build utility
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblBuildUtility = new Label(parent, SWT.NONE);
		lblBuildUtility.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDER_MN);
		lblBuildUtility.setLayoutData(gd);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		cBuildName = new Combo(parent, SWT.DROP_DOWN);
		cBuildName.setLayoutData(gd);

		if (language.equalsIgnoreCase("SQL")) {
			// Build owner
			if (db2Version.isAtLeast(8)) {
				gd = new GridData();
				gd.horizontalSpan = 1;
				lblBuildOwner = new Label(parent, SWT.NONE);
				lblBuildOwner
						.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
				lblBuildOwner.setLayoutData(gd);

				gd = new GridData();
				gd.horizontalSpan = 3;
				gd.horizontalAlignment = GridData.FILL;
				txtBuildOwner = new Text(parent, SWT.SINGLE
						| SWT.BORDER);
				// Build owner names are limited to 128 characters.
				txtBuildOwner.setTextLimit(128);
				txtBuildOwner.setLayoutData(gd);
			}

			// Precompile Options
			gd = new GridData();
			gd.horizontalSpan = 1;
			lblPreCompileOpts = new Label(parent, SWT.NONE);
			lblPreCompileOpts
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
			lblPreCompileOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfPreCompileOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE, null);
			dtfPreCompileOpts.setLayoutData(gd);
			dtfPreCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRECOMPOPTS);
			dtfPreCompileOpts.getTextWidget().setTextLimit(255);
		}

		// Compile Options
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblCompileOpts = new Label(parent, SWT.NONE);
		lblCompileOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
		lblCompileOpts.setLayoutData(gd);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		gd.grabExcessHorizontalSpace = true;
		// A width hint of 1 stops long option text from widening the whole tab;
		// grabExcessHorizontalSpace still lets the field stretch.
		gd.widthHint = 1;
		dtfCompileOpts = new DialogTextField(parent, SWT.BORDER,
				DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE, null);
		dtfCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS1);
		dtfCompileOpts.setLayoutData(gd);
		dtfCompileOpts.getTextWidget().setTextLimit(255);
		dtfCompileOpts.getTextWidget().addModifyListener(this);

		// Prelink Options and Link Options
		if (language.equalsIgnoreCase("SQL")) {
			gd = new GridData();
			gd.horizontalSpan = 1;
			lblPreLinkOpts = new Label(parent, SWT.NONE);
			lblPreLinkOpts
					.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK_MN);
			lblPreLinkOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfPreLinkOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK, null);
			dtfPreLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRELINKOPTS);
			dtfPreLinkOpts.setLayoutData(gd);
			dtfPreLinkOpts.getTextWidget().setTextLimit(255);

			gd = new GridData();
			gd.horizontalSpan = 1;
			lblLinkOpts = new Label(parent, SWT.NONE);
			lblLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_LINK_MN);
			lblLinkOpts.setLayoutData(gd);

			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			dtfLinkOpts = new DialogTextField(parent, SWT.BORDER,
					DeployUIPluginMessages.DEPLOY_OPTIONS_LINK, null);
			dtfLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNLINKOPTS);
			dtfLinkOpts.setLayoutData(gd);
			dtfLinkOpts.getTextWidget().setTextLimit(255);
		}

		// Bind Options
		gd = new GridData();
		gd.horizontalSpan = 1;
		lblBindOpts = new Label(parent, SWT.NONE);
		lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
		lblBindOpts.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalSpan = 1;
		txtBindOpts = new Text(parent, SWT.SINGLE
				| SWT.BORDER);
		// This one-column field sits next to the bind options dialog field and takes the page
		// background color.
		txtBindOpts.setBackground(backgroundColor);
		txtBindOpts.setLayoutData(gd);
		txtBindOpts.addFocusListener(this);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
		dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
		// Bind options allow up to 1024 characters, unlike the 255 used for the other option
		// fields.
		dtfBindOpts.getTextWidget().setTextLimit(1024);
		dtfBindOpts.setLayoutData(gd);
		dtfBindOpts.getTextWidget().setTextLimit(1024);

		// Add a root package field
		if (language.equalsIgnoreCase("Java") && hasSQLJ == true) {
			createRootPackage(parent);
		}

		// Add a verbose checkbox
		if (language.equalsIgnoreCase("Java")) {
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			gd.horizontalAlignment = GridData.FILL;
			btnVerbose = new Button(parent, SWT.CHECK);
			btnVerbose.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_VERBOSE_MN);
			btnVerbose.setLayoutData(gd);
			btnVerbose.addSelectionListener(this);
		}

		// Debugging is offered for SQL routines from DB2 version 8 and for Java routines from DB2
		// version 9.
		if ((language.equalsIgnoreCase("SQL") && db2Version.isAtLeast(8))
				|| (language.equalsIgnoreCase("Java") && db2Version
						.isAtLeast(9))) {
			createEnableDebug(parent);
		}
	}

	protected Button btnBrowseSqlj;
	protected Button btnDSNTJSPP;
	protected Button btnResident;
	protected Button btnDB2;
	protected Button btnUser;
	protected Button btnDefiner;
	protected Button btnVerbose;

	/**
	 * These are raw lists of labels and their matching GridData, added in the same order so
	 * entries at the same index belong together.
	 */
	protected ArrayList lLabels;
	protected ArrayList lGdObjects;

	protected boolean isFolder;

	protected boolean hasSQLJ;

	private DeployWizard dw;

	/**
	 * Enables or disables the SQLJ and root fields based on the SQLJ flag
	 * @param isSQLJ enables or disables the fields
	 */
	private void enableSQLJFields(boolean isSQLJ) {
		txtSqljLocation.setEnabled(isSQLJ);
		btnBrowseSqlj.setEnabled(isSQLJ);
		txtSqljClass.setEnabled(isSQLJ);
		if (txtPackageSchema != null && !txtPackageSchema.isDisposed())
			txtPackageSchema.setEnabled(isSQLJ);
		if (txtRootPkg != null && !txtRootPkg.isDisposed())
			txtRootPkg.setEnabled((isSQLJ && !isFolder && !db2Version.isDB390())
					|| (isSQLJ && !isFolder && isRootPackage()));
		if (txtDB2Package != null && !txtDB2Package.isDisposed())
			txtDB2Package.setEnabled(isSQLJ && !isFolder);
	}

	/**
	 * Enables or disables the build utility, root package and verbose fields
	 * based on the SQLJ and DSNTJSPP flags
	 * @param isSQLJ whether the routine uses SQLJ
	 * @param isUseDSNTJSSP whether the routine is built with DSNTJSPP
	 */
	private void enableUseDSNTJSSPFields(boolean isSQLJ, boolean isUseDSNTJSSP) {
		// The build utility combo is usable only when building with DSNTJSPP.
		cBuildName.setEnabled(isUseDSNTJSSP);
		// txtRootPkg exists only when hasSQLJ is set, which is why this block checks it first.
		// Building with DSNTJSPP on Java with DB2 version 7 or later always disables the root
		// package field.
		if (hasSQLJ) {
			if (language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7 && isUseDSNTJSSP)
					txtRootPkg.setEnabled(false);
			else if (isSQLJ)
				txtRootPkg.setEnabled(!isFolder);
			else
				txtRootPkg.setEnabled(false);
		}
		
		// On version 7 verbose is always enabled. On later versions it follows the DSNTJSPP
		// choice. Below version 7 it is left unchanged. btnVerbose exists only for Java routines,
		// so this must not be called for SQL.
		if (db2Version.getVersion() == 7) {
			btnVerbose.setEnabled(true);
		} else if (db2Version.getVersion() >= 7) {
			if (isUseDSNTJSSP)
				btnVerbose.setEnabled(true);
			else
				btnVerbose.setEnabled(false);
		}

	}
	/**
	 * The WLM environment field is editable only while debugging is on.
	 */
	private void enableV9NativeSQLFields(boolean isDebug) { 
		txtWLM.setEnabled(isDebug);
	} 
}
