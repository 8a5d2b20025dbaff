package com.ibm.datatools.routines.ui.wizard;

/**
 * Java Create Stored Procedure Wizard: the new stored procedure launcher's wizard of language Java
 * (parameters, options, Java path and summary pages).
 */
public class SpCreateWizardJava extends SpCreateWizard {

	/**
	 * Creates wizard
	 */
	public SpCreateWizardJava() {
		// Language code 1 selects Java.
		super(1);
	}

}
