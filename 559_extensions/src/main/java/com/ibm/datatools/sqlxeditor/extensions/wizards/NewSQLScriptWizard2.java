package com.ibm.datatools.sqlxeditor.extensions.wizards;

import com.ibm.datatools.sqlxeditor.extensions.ProjectAndScriptInfoPage;

/**
 * Variant of the wizard that gives the user the ability to select a project, in which the statement is to be
 * created.
 */
public class NewSQLScriptWizard2 extends NewSQLScriptWizard {

	/**
	 * This variant of addPages overrides the base class page with projectAndScriptInfoPage
	 * #Wizard
	 */
	@Override
	public void addPages() {
	    // Same wiring as the base page, but this page also lets the user choose the project; the
	    // preselected project is passed only as its starting value.
	    fScriptInfoPage = new ProjectAndScriptInfoPage("projectAndStatementInfoPage");
	    fScriptInfoPage.setScriptUtils(getScriptUtils());
	    fScriptInfoPage.setProject(fProject);
	    addPage(fScriptInfoPage);
	}
	
}
