/*
 * Test-code wizard page that fixes the test style to JUnit: it selects JUnit over the simple test
 * when it initializes and keeps the style label and both options disabled.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.ui.wizards.GenTestCodeWizardPage;

    public class GenSQLCodeTestWizardPage extends GenTestCodeWizardPage
    {

    public GenSQLCodeTestWizardPage(boolean getContainerFromTopControls,
            boolean getPkgFromTopControl) {
          super(getContainerFromTopControls,getPkgFromTopControl);
    }

    protected void initializeControls() {
        super.initializeControls();
        // Marks the bean to always generate JUnit, matching the fixed button selection.
        beanData.setGenAlwaysJUnit(true);
        genJUnitButton.setSelection(true);
        genSimpleTestButton.setSelection(false);
    }

	protected void modifyTestStyleSettings(boolean testSelected){

        // grey out the "Select style of test" options
        testStyleLbl.setEnabled(false);
        genJUnitButton.setEnabled(false);
        genSimpleTestButton.setEnabled(false);
	}

}
