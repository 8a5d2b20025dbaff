/*
 * Selection listener that stores RRDS_LITERAL as the VSAM data set type on the
 * ModifyIDMSTableWizardThirdPage given to its constructor.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.db.models.db2.cac.VsamDataSetType;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ModifyIDMSTableWizardThirdPage$5 extends SelectionAdapter {
	final ModifyIDMSTableWizardThirdPage thirdPage;
	
	ModifyIDMSTableWizardThirdPage$5(final ModifyIDMSTableWizardThirdPage page) {
		thirdPage = page;
	}
	public void widgetSelected( SelectionEvent e ) {
		// The event is not inspected, so each selection overwrites whatever value the page held
		// before.
		thirdPage.vsamDataSetValue = VsamDataSetType.RRDS_LITERAL;
	}
}
