package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizardWithProject;
import com.ibm.db.models.oracle.OraclePackage;

/**
 * This class presents a wizard with a single stored procedure page for
 * creating stored procedures
 */
public class NewSPLauncherWizardPLSQL extends NewSPLauncherWizardWithProject {

	// represents the package that will be set in the case of creating a PLSQL
	// stored procedure from a package object in the Data Source Explorer view
	// or the new PLSQL stored procedure creation from project wizard
	protected OraclePackage plsqlPackage = null;

    /**
     * Constructor.
     */
    public NewSPLauncherWizardPLSQL() {
        category = "plsql-procedure";
        setWindowTitle(PLSQLOracleMessages.NewSPFromProjectCreationWizard_title);
    }

    /**
     * Constructor.
     * 
     * @param opkg
     *            The PLSQL package in an Oracle database
     */
    public NewSPLauncherWizardPLSQL(OraclePackage opkg) {
        this();
        plsqlPackage = opkg;
    }

	/**
	 * Mode value 6 is passed to the start page as is.
	 */
	protected void addSpCreationPages() {
		int modes = 6;
		// With a package, the start page is built for a procedure created inside that package.
		if(plsqlPackage != null )
			spStartPage = new SpCreatePageStartPLSQL("SpCreatePageStartPLSQL",
					modes,plsqlPackage);
		else
			spStartPage = new SpCreatePageStartPLSQL("SpCreatePageStartPLSQL",
					modes);		

		// The start page is set as the current page and also added to the wizard's page list.
		this.setPage(spStartPage);
		this.addPage(spStartPage);
	}

	public boolean performFinish() {
		return super.performFinish();
	}
}
