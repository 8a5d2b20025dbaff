package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;
import com.ibm.datatools.sqlxeditor.extensions.wizards.NewSQLScriptWizard;

/**
 * 
 * This class extends from class {@link com.ibm.datatools.sqlxeditor.extensions.wizards.NewSQLScriptWizard}
 * and uses the script utilities of the data development project.
 *
 */
public class NewSQLScriptWizardForDevProject extends NewSQLScriptWizard {
	
	/**
	 * Swaps in the data development project script utilities in place of the defaults the
	 * superclass constructor sets up.
	 */
	public NewSQLScriptWizardForDevProject(){
		super();
		setScriptUtils(SQLScriptUtilsForDevProject.getInstance());
	}
	
}
