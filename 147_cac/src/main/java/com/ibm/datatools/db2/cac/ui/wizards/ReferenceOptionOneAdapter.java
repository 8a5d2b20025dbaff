/*
 * Reports reference choice 1 to the import page when its widget is selected, through the shared
 * referenceButtonSelected method.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ReferenceOptionOneAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;
	
	ReferenceOptionOneAdapter(ImportReferenceSelectionPage page){
		this.page = page;
	}
	
	public void widgetSelected(SelectionEvent e) {
		// Sibling adapters pass 0 and 2 to the same method, so the index alone marks the button.
		page.referenceButtonSelected(1);
	}
}
