/*
 * Start page of the packaged-procedure wizard. createControl builds its sections in a fixed order
 * and validates the page once every section exists. The package-name section is built only when a
 * package was supplied before createControl ran. That field accepts SQL identifiers, and while a
 * connection profile exists it is length-limited, checked for uniqueness and given a unique
 * default. Java controls, the database access group and domain configuration are all turned off.
 * addInitializationData hands the package name and package object to the wizard through the shared
 * map.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizard;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStartWithProject;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class PLSQLPackageProcedureCreatePageStart extends SpCreatePageStartWithProject {
	
	protected OraclePackage opkg;
	protected SmartText pkgName;
	
	public PLSQLPackageProcedureCreatePageStart(String name, int modes) {
		super(name, modes);
	} 

	public PLSQLPackageProcedureCreatePageStart(String name, int modes, OraclePackage plsqlPkg) {
		this(name, modes);
		this.opkg = plsqlPkg;
	} 

	/**
	 * Must be called before createControl to have any effect on the page layout, because opkg is
	 * checked only while the controls are built.
	 */
	public void setOraclePackage(OraclePackage plsqlPkg) {
		this.opkg = plsqlPkg;
	} //setOraclePackage()


	public void createControl(Composite parent) {
		// Create the general page controls
		
		createTitleDescSection(); //overrides and does NOT call super
		control = createParentComposite(parent);	
		
		createProjectComposite(control);
		
		/* The package name section is added only when a package is given.
		 */
		if (this.opkg!=null) {
			createPackageNameSection(control);
		}		
		
		createWizardTemplateSection(control);	
		createNameSection(control);
		

		createLanguageSection(control);
		setControl(control);
		
		// Validated last, so the check sees the project, package, template, name and language
		// fields together.
		setPageComplete(validatePage());


		// Set help ID
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				control, "com.ibm.datatools.routines.infopop.spcreatewiz_name"); //$NON-NLS-1$
	} //createControl()

	
	/**
	 * Create Group for package name
	 */
	protected void createPackageNameSection (Composite parent) {
		Label lblPkgName = new Label(parent, SWT.NONE);
		lblPkgName.setText(PLSQLMessages.PLSQLPackageName_label); 
		uicustomizer.customize(lblPkgName, "lblPkgName"); //$NON-NLS-1$

		// SQL_IDENTIFIER makes the smart text check the value as an SQL identifier.
		pkgName = SmartFactory.
		createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
		uicustomizer.customize(pkgName, "pkgName"); //$NON-NLS-1$
		SmartConstraints c = pkgName.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(lblPkgName.getText()));
		c.setConnectionProfile(profile);
		c.setSubtype("PLSQLPackage"); //$NON-NLS-1$
		
		CompositeLayout.setHorizontalSpan(txtName, 2);
		
		// The cast requires the hosting wizard to be a NewSPLauncherWizard; without a profile, the
		// length limits, uniqueness check and default name are all skipped and the field starts
		// empty.
		IConnectionProfile profile = ((NewSPLauncherWizard)getWizard()).getConnectionProfile();
		if (profile != null) {
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			// The package name is limited by the procedure-name length of the database definition,
			// and its schema qualifier by the schema-name length.
			c.setMaxLength(ProcedureID.getMaxCatalogLength(dbDef));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(dbDef));
			SpCreatePageStart.UniqueProcedureDiagnoser pkgUniqueProcedureDiagnoser = new UniqueProcedureDiagnoser(profile);
			pkgName.addSmartDiagnoser(pkgUniqueProcedureDiagnoser);
			// The default text is derived from "PACKAGE1" by the same diagnoser that later flags
			// duplicates, so the initial name already passes the uniqueness check.
			pkgName.setText(pkgUniqueProcedureDiagnoser.makeUnique(pkgName.getConstraints(), "PACKAGE1")); //$NON-NLS-1$
		}

		// The post-increment gives this field its own context number, and the next registered
		// field gets the following one.
		pkgName.addDiagnosisListener(this, new Integer(this.context++));
		pkgName.addModifyListener(this);
	}


	/*
	 * Override to handle events only once the name field exists
	 * (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void handleEvent(Event e) {
		// Events that arrive before createNameSection has set txtName are dropped instead of being
		// passed to the superclass; the package field is created ahead of the name section.
		if (txtName != null){
			super.handleEvent(e);
		}
	} //handleEvent()

	
	// Packaged procedure cannot be Java routine 
	@Override
	protected boolean shouldHideJavaControls(String language) {
		// Returns true for every language, because a packaged procedure is never a Java routine.
		return true;
	}


	/*
	 * Override to create no database access group
	 */
	protected Group createDatabaseAccessGroup(Composite parent) {
		// A null group means no database access controls are added to the page.
		return null;
	} //createDatabaseAccessGroup()




	
	/*
	 * Override to disable creation of domain config.
	 */
	protected boolean hasDomainConfiguration() {
		return false;
	} //hasDomainConfiguration()

	
	/*
	 * Override to never show java input controls.
	 */
	public void showJavaControls(boolean value) {
	} //showJavaControls(boolean ___)
	

	/**
	 * Returns an empty string when no package was given, since the package-name field is then
	 * never created.
	 */
	protected String getPLSQLPackageName() {
		if (this.pkgName != null) {
			return pkgName.getText(); 
		}
		return ""; //$NON-NLS-1$
	} //getPLSQLPackageName()

	
	/**
	 * A null map is replaced with a new one. The package name and package object are added before
	 * the superclass adds its own entries to the same map.
	 */
	public Object addInitializationData(HashMap data){

		if (data == null || !(data instanceof HashMap)){
			data = new HashMap();
		}
		data.put(SpCreateWizardPLSQL.PLSQL_PACKAGE_NAME, getPLSQLPackageName()); 
		data.put(SpCreateWizardPLSQL.oraclePkg, this.opkg);
		return super.addInitializationData(data);		
	} //addInitializationData()


} //class PLSQLPackageProcedureCreatePageStart
