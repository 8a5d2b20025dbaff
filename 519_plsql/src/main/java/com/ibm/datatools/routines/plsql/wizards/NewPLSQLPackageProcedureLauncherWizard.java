/*
 * Launcher wizard that starts PL/SQL packaged-procedure creation. When it is built with an Oracle
 * package, that package goes to its single start page, which then adds a package-name field; the
 * no-argument form builds the page without it.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizardWithProject;
import com.ibm.db.models.oracle.OraclePackage;

public class NewPLSQLPackageProcedureLauncherWizard extends NewSPLauncherWizardWithProject {
	
	
	protected OraclePackage plsqlPackage = null;
	
	
	public NewPLSQLPackageProcedureLauncherWizard() {
		super();
		category = "plsql-stored-procedure";  //$NON-NLS-1$
		setWindowTitle(PLSQLMessages.NewPLSQLPackageProcedureLauncherWizard_title);
	} 

	
	/**
	 * Chains to the no-argument constructor first, so the category and window title are set before
	 * the package is stored.
	 */
	public NewPLSQLPackageProcedureLauncherWizard(OraclePackage opkg) {
		this();
		this.plsqlPackage = opkg;
	} 

	
	protected void addSpCreationPages() {
		int modes = 6;
		
		// The only difference between the branches is whether the start page gets the package;
		// both use the same page name and mode value.
		if (this.plsqlPackage != null)
			spStartPage = new PLSQLPackageProcedureCreatePageStart("SpCreatePageStartPLSQL", modes, this.plsqlPackage); //$NON-NLS-1$
		else
			spStartPage = new PLSQLPackageProcedureCreatePageStart("SpCreatePageStartPLSQL", modes); //$NON-NLS-1$
		setPage(spStartPage);
		addPage(spStartPage);
	} //addSpCreationPages()


	@Override
	public boolean performFinish() {
		return super.performFinish();
	}

} //class NewPLSQLPackageProcedureLauncherWizard
