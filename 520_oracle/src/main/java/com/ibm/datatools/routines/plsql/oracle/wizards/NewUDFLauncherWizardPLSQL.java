/*
 * Launcher wizard for new PL/SQL functions. It sets the "plsql-function" category and a localized
 * title, then adds a single UdfCreatePageStartPLSQL page as both the current page and a registered
 * page.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizardWithProject;

public class NewUDFLauncherWizardPLSQL extends NewUDFLauncherWizardWithProject {

	public NewUDFLauncherWizardPLSQL() {
        category = "plsql-function";
        setWindowTitle(PLSQLOracleMessages.NewUDFFromProjectCreationWizard_title);
	}

	protected void addUdfCreationPages() {
		int modes = 6;

        udfStartPage = new UdfCreatePageStartPLSQL("udfPage", modes);
        setPage(udfStartPage);
        addPage(udfStartPage);
	}
}
