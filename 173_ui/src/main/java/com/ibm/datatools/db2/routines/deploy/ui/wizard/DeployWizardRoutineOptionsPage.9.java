package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.icu.text.MessageFormat;

import java.io.File;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Options page of the deploy wizard; builds the option controls for the routine's platform and
 * language. The page listens to its own buttons, texts and focus changes, so every widget it
 * creates is wired back to this page.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, IActionListener
{
	protected DeployWizard dw = null;
	protected String language = null;
	protected String platform = "";

	// Options page 
	protected Composite compOptions;
	protected Composite compSourceLocation;
	
	protected Label lblBuildUtility, lblBuildOwner, lblBindOpts, lblCompOpts, jdkHomeLabel, jdkVersionLabel, jreVersionLabel, lblPreCompOpts, lSqljLocation, lSqljClass, lJarName, lblSourceLocation, lblPackageSchema, lblDB2Package, lblCompileOpts, onlineCheck, lblPreLinkOpts, lblLinkOpts, lblRootPkg;
	protected SmartText jdkHomeText;
	protected Text txtCompOpts;
	protected Text jdkVersionText;
	protected Text jreVersionText;
	protected Text txtPreCompOpts;
	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtWLM;
	protected Text txtBuildOwner;
	protected SmartText txtDB2Package;
	protected SmartText txtRootPkg;
	protected SmartText txtJarName;
	protected SmartText txtPackageSchema;
	protected SmartText txtASU;
	protected int txtJarNameContext = 0;
	protected int txtPackageSchemaContext = 0;
	protected int jdkHomeTextContext = 0;
	protected int txtRootPkgContext = 0;
	protected int txtDB2PackageContext = 0;
	protected Text txtSourceLocation;
	protected Button btnBrowseJdkHome, btnApplyToAll, btnApplyDefaults, btnApplyGlobals, btnEnableDebug, btnBrowseSqlj, btnBrowseJarName, btnBrowseSource;
	protected DialogTextField dtfPreCompOpts, dtfCompileOpts, dtfPreLinkOpts, dtfLinkOpts, dtfBindOpts;
	protected Combo cBuildName, onlineCheckDD;
	public boolean hasSQLJ;

	private ConnectionInfo conInfo;
	protected DB2Version db2Version;
	protected DiagnosisHandler diagHandler;
	
	private boolean asuInitSet = false;
	private boolean wlmInitSet = false;
	
	protected void setup390BinaryDeployPanel()
	{
		// Only for SQL routines on zSeries that deploy binaries; every build, compile and link
		// control is greyed out because those steps do not run.
		if (platform.equalsIgnoreCase("DB2 UDB zSeries") && dw.optionsPage.isDeployBinaries() && language.equalsIgnoreCase("SQL"))
		{
			changeState(lblBuildUtility,false);
			changeState(cBuildName,false);
			changeState(onlineCheckDD,false);
			// The build owner controls are disabled only at version 8 or later, the same limit
			// that allows 128-character package names.
			if (db2Version.isAtLeast(8,-1,5))
			{
				changeState(lblBuildOwner,false);
				changeState(txtBuildOwner,false);			
			}
			changeState(lblPreCompOpts,false);
			changeState(dtfPreCompOpts,false);
			changeState(lblCompileOpts,false);
			changeState(onlineCheck,false);
			changeState(dtfCompileOpts,false);
			changeState(lblPreLinkOpts,false);
			changeState(dtfPreLinkOpts,false);
			changeState(lblLinkOpts,false);
			changeState(dtfLinkOpts,false);
		}
	}
	
	/**
	 * Disposes all of the existing children controls within the options
	 * composite.
	 */
	protected void disposeOptions()
	{
		Control[] kids = compOptions.getChildren();
		int length = kids.length;
		// Walks backwards so that disposing a child does not shift the ones still to be visited.
		for (int i = length - 1; i > -1; i--) 
		{
			safeDispose(kids[i]);
		}
	}
	
	/**
	 * Safely sets the text, ensuring the control is not disposed, and checking
	 * for null.
	 * 
	 * @param control
	 *            Text, SmartText, DialogTextField, or Combo control
	 * @param text
	 *            String value
	 */
	protected void safeSetText(Control control, String text) 
	{
		if (control == null || control.isDisposed())
			return;
		if (control instanceof Text) 
		{
			// Records that the value came from a programmatic set, so later code can tell an
			// initial value from one the user typed.
			if (control == txtWLM)
				wlmInitSet = true;
			((Text) control).setText(text);
		}
		else if (control instanceof SmartText) {
			// The same initial-value flag as for the WLM field, for the ASU field.
			if (control == txtASU)
				asuInitSet = true;
			((SmartText) control).setText(text);
		}
		else if (control instanceof DialogTextField) {
			((DialogTextField) control).setText(text);
		}
		else if (control instanceof Combo){
			((Combo) control).setText(text);
		}
	}
	
	/**
	 * Safely returns the text value for the given control, ensuring that the
	 * control is not null and not disposed.
	 * 
	 * @param control
	 *            Text, SmartText, DialogTextField, or Combo control
	 * @return String the text value
	 */
	protected String safeGetText(Control control) 
	{
		if (control == null || control.isDisposed())
			return "";
		if (control instanceof Text) 
		{
			return ((Text) control).getText();
		}
		else if (control instanceof SmartText) 
		{
			return ((SmartText) control).getText();
		}
		else if (control instanceof DialogTextField) 
		{
			return ((DialogTextField) control).getText();
		}
		else if (control instanceof Combo) 
		{
			return ((Combo) control).getText();
		}
		// Unknown control types read as empty rather than null, so callers can compare the result
		// directly.
		return "";
	}
	
	/**
	 * Disposes the control after testing to see if it exists, is not already
	 * disposed, and is not null.
	 * 
	 * @param control
	 *            the control to dispose
	 */
	protected void safeDispose(Control control) 
	{
		if (control == null || control.isDisposed())
			return;
		control.dispose();
	}
	
	protected void createCompileOptions(Composite parent)
	{
		lblCompOpts = new Label(parent, SWT.LEFT);
		lblCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN); 

		txtCompOpts = new Text(parent, SWT.BORDER);

		txtCompOpts.addFocusListener(this);
		CompositeLayout.setHorizontalSpan(txtCompOpts, 2);

	}

	/**
	 * Creates the JDK_HOME Label, Text, and Browse Button for the Java SP/UDF
	 * options panel.
	 * 
	 * @param parent
	 */
	protected void createJavaFields(Composite parent)
	{
		// Label
		jdkHomeLabel = new Label(parent, SWT.NONE);
		jdkHomeLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_HOME); 

		// A non-null field means the fields are being rebuilt after the old controls were
		// disposed; the diagnosis context already issued is then reused instead of registering a
		// second one.
		boolean replace = (jdkHomeText != null);

		jdkHomeText = SmartFactory.createSmartText(parent, 
						SmartConstants.OS_FILENAME_PATHONLY_EXISTS);
		jdkHomeText.setToolTipText(
						DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JDK_HOME);


		jdkHomeText.addModifyListener(this);
		
		// Read before the version fields exist, but applied only after they are created, because
		// populateVersionFields fills those fields.
		String jdkHome = getInitialJavaHome();
		if (replace) {
			// Reusing the saved context keeps any diagnosis set against it attached to the new
			// control rather than to the disposed one.
			diagHandler.replaceDiagnosis(jdkHomeTextContext, jdkHomeText);
		}
		else {
			jdkHomeTextContext = diagHandler.handleDiagnosis(jdkHomeText);
		}

		btnBrowseJdkHome = new Button(parent, SWT.PUSH);
		btnBrowseJdkHome.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_BROWSE); 
		btnBrowseJdkHome.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_BROWSE);
		btnBrowseJdkHome.addSelectionListener(this);
		
		// Label
		jdkVersionLabel = new Label(parent, SWT.NONE);
		jdkVersionLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_LEVEL);

		// Text
		jdkVersionText = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		jdkVersionText.addModifyListener(this);
		jdkVersionText.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JDK_LEVEL);
		
		CompositeLayout.setHorizontalSpan(jdkVersionText, 2);

		// Label
		jreVersionLabel = new Label(parent, SWT.NONE);
		jreVersionLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JRE_LEVEL); 

		// Text
		jreVersionText = new Text(parent, SWT.BORDER);
		jreVersionText.addModifyListener(this);
		jreVersionText.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JRE_LEVEL); 
		CompositeLayout.setHorizontalSpan(jreVersionText, 2);
		

		// A null initial home leaves the field empty and the version fields unpopulated; an empty
		// value is then reported as not valid without showing an error.
		if (jdkHome != null)
		{
			jdkHomeText.setText(jdkHome);
			populateVersionFields();
		}
		else
		{
			jdkHomeText.setText(""); 
		}
	}

	/**
	 * Checks that the javac executable exists under the given JDK home
	 * directory.
	 * 
	 * @return boolean Returns true if javac exists under the JDK home
	 *         directory on the local file system. Otherwise it returns false.
	 */
	private boolean isJdkHomeValid(String jdkHome, boolean isDisplayMsg)
	{
		// An empty path returns false without checking the file system, and the error is cleared
		// only when the page is otherwise valid.
		if (jdkHome.length() > 0)
		{
			// Clears any earlier message first so that a stale error never stays on the field
			// after the path changes.
			diagHandler.clearDiagnosis(jdkHomeTextContext);
			
			StringBuffer sb = new StringBuffer(jdkHome);
			// Example: a home of C:\jdk on Windows gives C:\jdk\bin\javac.exe, and /opt/jdk on
			// Unix gives /opt/jdk/bin/javac.
			sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac");
			// Non-Unix file systems expect the executable suffix
			if (File.separatorChar != '/') {
				sb.append(".exe");
			}
			
			File file = new File(sb.toString());
			if (!file.exists()) {
				if (isDisplayMsg) {
					String message = new MessageFormat(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_HOME_ERR).format(new Object[] { jdkHome });
					diagHandler.setDiagnosis(jdkHomeTextContext, message);
				}
				return false;
			}
			// A success clears the message only while the page is valid, so another field's
			// pending error is not wiped out.
			if (isDisplayMsg && diagHandler.isPageValid())
				diagHandler.clearDiagnosis(jdkHomeTextContext);
			return true;
		}
		if (isDisplayMsg && diagHandler.isPageValid()) {
			diagHandler.clearDiagnosis(jdkHomeTextContext);
		}
		return false;
	}
	
	/**
	 * Shorthand that always reports a failed check on the field.
	 */
	private boolean isJdkHomeValid(String jdkHome)
	{
		return isJdkHomeValid(jdkHome, true);
	}

	protected void createRootPackage(Composite parent)
	{
		lblRootPkg = new Label(parent, SWT.NONE);
		lblRootPkg.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROOTPACKAGE_MN); 

		boolean replace = (txtRootPkg != null);
		txtRootPkg = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.DB2_PACKAGE);
		CompositeLayout.setHorizontalSpan(txtRootPkg, 2);
		
		// Limits depend on the server family: 8 characters on LUW, 10 under system naming on DB2
		// for i, and 128 or 8 on zSeries depending on whether it is version 8 or later.
		SmartConstraints c = txtRootPkg.getConstraints();
		if (db2Version.isUNO())
		{			
			c.setConstraint("ReserveLength",
							new Integer(1));
			c.setConstraint("System",
							new Integer(1));
			c.setMaxLength(8);
		}
		else if (db2Version.isDB400()) {
			c.setConstraint("System", new Integer(4));
			c.setConstraint("NamingOption","System");
			c.setMaxLength(10);
		}
		else {
			c.setConstraint("System",
							new Integer(2));
			c.setConstraint("ReserveLength",
							new Integer(1));
			if (db2Version.isAtLeast(8, -1, 5)) {
				c.setMaxLength(128);
			}
			else {
				c.setMaxLength(8);
			}
		}
		// The label text, without its mnemonic marker, names the field in diagnosis messages.
		c.setDescription(SmartUtil.stripMnemonic(lblRootPkg.getText()));
		// The replace check works the same way as for the JDK home field.
		if (replace) {
			diagHandler.replaceDiagnosis(txtRootPkgContext, txtRootPkg);
		}
		else {
			txtRootPkgContext = diagHandler.handleDiagnosis(txtRootPkg);
		}				
	}
	protected void createPackageSchema(Composite parent)
	{

		lblPackageSchema = new Label(parent, SWT.LEFT);
		lblPackageSchema.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN); 

		boolean replace = (txtPackageSchema != null);

		txtPackageSchema = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_SCHEMA);
		SmartConstraints c = txtPackageSchema.getConstraints();

		// Package schema is optional, so an empty value produces no diagnosis.
		c.setRequired(false);
		c.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
		c.setConnectionInfo(conInfo);
		c.setSubtype("Schema");
		txtPackageSchema.addModifyListener(this);
		CompositeLayout.setHorizontalSpan(txtPackageSchema, 2);
		if (replace) {
			diagHandler.replaceDiagnosis(txtPackageSchemaContext,
							txtPackageSchema);
		}
		else {
			txtPackageSchemaContext =
				diagHandler.handleDiagnosis(txtPackageSchema);
		}
	}

	protected void createDB2Package(Composite parent)
	{
		lblDB2Package = new Label(parent, SWT.LEFT);
		lblDB2Package.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DB2PACKAGE_MN); 

		boolean replace = (txtDB2Package != null);

		txtDB2Package = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.DB2_PACKAGE);
		CompositeLayout.setHorizontalSpan(txtDB2Package, 2);
		
		SmartConstraints c = null;
		c = txtDB2Package.getConstraints();
		// Same length rules as the root package, but without a reserved-length constraint.
		if (db2Version.isUNO())
		{
			c.setConstraint("System",
							new Integer(1));
			c.setMaxLength(8);
		}
		else if (db2Version.isDB400()) {
			c.setConstraint("System", 
							new Integer(4));
			c.setConstraint("NamingOption","System");
			c.setMaxLength(10);
		}
		else {
			c.setConstraint("System",
							new Integer(2));
			if (db2Version.isAtLeast(8, -1, 5)) {
				c.setMaxLength(128);
			}
			else {
				c.setMaxLength(8);
			}
		}
		c.setDescription(SmartUtil.stripMnemonic(lblDB2Package.getText()));
		if (replace) {
			diagHandler.replaceDiagnosis(txtDB2PackageContext, txtDB2Package);
		}
		else {
			txtDB2PackageContext = diagHandler.handleDiagnosis(txtDB2Package);
		}				
	}

	protected void createBindOptions(Composite parent)
	{
		lblBindOpts = new Label(parent, SWT.LEFT);
		lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN); 

		dtfBindOpts = new DialogTextField(parent, SWT.BORDER, 
				DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, 
				null);
		dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
		CompositeLayout.setHorizontalSpan(dtfBindOpts, 2);

	}

	protected void createPreCompileOptions(Composite parent)
	{
		lblPreCompOpts = new Label(parent, SWT.LEFT);
		lblPreCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);

		txtPreCompOpts = new Text(parent, SWT.BORDER);
		CompositeLayout.setHorizontalSpan(txtPreCompOpts, 2);

	}	
	protected void createEnableDebug(Composite parent)
	{
		btnEnableDebug = new Button(parent, SWT.CHECK);
		btnEnableDebug.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ENABLE_DEBUG_MN);
		btnEnableDebug.addSelectionListener(this);
		CompositeLayout.setHorizontalSpan(btnEnableDebug, 3);
		
	}
	protected void createSourceLocation(Composite parent)
	{
		lblSourceLocation = new Label(parent, SWT.NONE);
		lblSourceLocation.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_LBL);

		compSourceLocation = new Composite(parent, SWT.NONE);
		CompositeLayout.setHorizontalSpan(compSourceLocation,2);
		compSourceLocation.setLayout(new CompositeLayout(2, 0));		

		txtSourceLocation = new Text(compSourceLocation, SWT.BORDER);
		txtSourceLocation.addModifyListener(this);

		btnBrowseSource = new Button(compSourceLocation, SWT.NONE);
		btnBrowseSource.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_BROWSE);
		btnBrowseSource.addSelectionListener(this);
		
	}	
	
	protected void createApplyDefaultsButton(Composite parent)
	{
		Composite applyComp = new Composite(parent, SWT.NONE);
		CompositeLayout.setHorizontalSpan(applyComp, 3);
		CompositeLayout.setResizable(applyComp, 0);
		CompositeLayout.setAlign(applyComp, 2);
		applyComp.setLayout(new CompositeLayout(2, 0));
		btnApplyDefaults = new Button(applyComp, SWT.PUSH);
		btnApplyDefaults.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN);
		btnApplyDefaults.addSelectionListener(this); 

		btnApplyToAll = new Button(applyComp, SWT.PUSH);
		btnApplyToAll.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN); 
		btnApplyToAll.addSelectionListener(this); 

	}
	
	protected void createApplyGlobalsButton(Composite parent)
	{
		btnApplyGlobals = new Button(parent, SWT.PUSH);
		btnApplyGlobals.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN); 
		CompositeLayout.setHorizontalSpan(btnApplyGlobals, 3);
		CompositeLayout.setAlign(btnApplyGlobals, 2);
		btnApplyGlobals.addSelectionListener(this);
	}

	protected void createSQLJLoc(Composite parent)
	{
		// need extra fields
		lSqljLocation = new Label(parent, SWT.LEFT);
		lSqljLocation.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SQLJ_LOCATION); 

		txtSqljLocation = new Text(parent, SWT.BORDER);

		btnBrowseSqlj = new Button(parent, SWT.PUSH);
		btnBrowseSqlj.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE_SQLJ);
		btnBrowseSqlj.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_OPTIONS_BTNBROWSESQLJ);
		btnBrowseSqlj.addSelectionListener(this);

		lSqljClass = new Label(parent, SWT.LEFT);
		lSqljClass.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CLASS_NAME); 

		txtSqljClass = new Text(parent, SWT.BORDER);
		CompositeLayout.setHorizontalSpan(txtSqljClass, 2);

	}

	/**
	 * The two branches differ only in layout: the Cloudscape form takes a Browse button in the
	 * third column, the other spans two columns instead.
	 */
	protected void createJarName(Composite parent, boolean toCloudscape)
	{
		lJarName = new Label(parent, SWT.LEFT);
		lJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAR_NAME_MN); 

		boolean replace = (txtJarName != null);

		if (toCloudscape) {
			txtJarName = SmartFactory.createSmartText(parent,
					SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
			SmartConstraints c = txtJarName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
			c.setConnectionInfo(conInfo);
			c.setSubtype("Jar");
			// Jar and schema limits come from the catalog of the connection, so they follow the
			// target server rather than fixed numbers.
			c.setMaxLength(JarID.getMaxCatalogLength(conInfo));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(conInfo));
			txtJarName.addModifyListener(this);

			btnBrowseJarName = new Button(parent, SWT.PUSH);
			btnBrowseJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
			btnBrowseJarName.addSelectionListener(this);
		}
		else {
			txtJarName = SmartFactory.createSmartText(parent,
					SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
			SmartConstraints c = txtJarName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
			c.setConnectionInfo(conInfo);
			c.setSubtype("Jar");
			c.setMaxLength(JarID.getMaxCatalogLength(conInfo));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(conInfo));
			txtJarName.addModifyListener(this);
			CompositeLayout.setHorizontalSpan(txtJarName, 2);
		}
		if (replace) {
			diagHandler.replaceDiagnosis(txtJarNameContext, txtJarName);
		}
		else {
			txtJarNameContext = diagHandler.handleDiagnosis(txtJarName);
		}
		
		// Update this since we've potentially added components to the layout
		parent.getParent().layout(false);
	}

	protected void createPLSQLOptions(Composite parent, String language, boolean isSP)
	{
		// Oracle PL/SQL procedures get no precompile options; debug is always offered.
		if (isSP && !platform.equalsIgnoreCase("Oracle"))
			createPreCompileOptions(parent);

		createEnableDebug(parent);
	}
	
	protected void createLUWOptions(Composite parent, String language, boolean isSP)
	{
		if(language.equalsIgnoreCase("SQL")){
			if(isSP)
				createPreCompileOptions(parent);
			// Compile options appear for SQL and PL/SQL routines only up to version 8.1.
			if(db2Version.isAtMost(8,1))
				createCompileOptions(parent);
			createEnableDebug(parent);
		}
		else if(language.equalsIgnoreCase("PL/SQL")){
			if(isSP)
				createPreCompileOptions(parent);
			if(db2Version.isAtMost(8,1))
				createCompileOptions(parent);
			createEnableDebug(parent);
		}
		else if(language.equalsIgnoreCase("Java"))
		{
			createCompileOptions(parent);
			createJavaFields(parent);
			// SQLJ routines also need bind options, SQLJ location and root package fields; the
			// package schema field exists only from version 8.2.
			if (hasSQLJ)
			{
				createBindOptions(parent);	
				if (db2Version.isAtLeast(8, 2))
					createPackageSchema(parent);
				createSQLJLoc(parent);
				createRootPackage(parent);
			}
			// Java debug is offered only for stored procedures on version 9 or later.
			if(isSP && db2Version.isAtLeast(9))
				createEnableDebug(parent);
		}
	}
	
	/**
	 * IDS offers only the debug option, whatever the language.
	 */
	protected void createIDSOptions(Composite parent, String language)
	{	
		createEnableDebug(parent);
	}
}
