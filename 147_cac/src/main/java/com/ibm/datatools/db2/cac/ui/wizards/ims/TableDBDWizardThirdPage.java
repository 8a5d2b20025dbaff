/*
 * Wizard page that takes all its behavior from PcbSelectionPage.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

public class TableDBDWizardThirdPage extends PcbSelectionPage {

	public TableDBDWizardThirdPage(String helpId) {
		super(helpId);
	}
}
