/*
 * Routes a selection on its widget to the import page's handleSubschemaBrowse, discarding the
 * event details.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SubschemaBrowseAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;
	
	SubschemaBrowseAdapter(ImportReferenceSelectionPage page){
		this.page = page;
	}
	public void widgetSelected(SelectionEvent e) {
		page.handleSubschemaBrowse();
	}  
}
