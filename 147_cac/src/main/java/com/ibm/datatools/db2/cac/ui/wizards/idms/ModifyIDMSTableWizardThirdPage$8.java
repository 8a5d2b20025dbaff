/*
 * Selection listener bound to one fixed index that forwards each selection to the page's
 * checkboxChanged, so one class can serve several widgets.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ModifyIDMSTableWizardThirdPage$8 extends SelectionAdapter {
		final ModifyIDMSTableWizardThirdPage thirdPage;
		/**
		 * Set once at construction; it is the only way the page learns which widget this listener
		 * belongs to.
		 */
		private final int index;

		ModifyIDMSTableWizardThirdPage$8( final ModifyIDMSTableWizardThirdPage page, final int i ) {
			thirdPage = page;
			index = i;
		}
		public void widgetSelected( SelectionEvent e ) {
			// The event is ignored; only the stored index is passed on.
			thirdPage.checkboxChanged( index );
		}
	}
