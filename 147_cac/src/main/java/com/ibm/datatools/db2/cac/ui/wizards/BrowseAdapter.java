/*
 * Forwards a selection on its widget to the import page's handleBrowse, ignoring the event, so all
 * browse logic stays on the page.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class BrowseAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;
	
	BrowseAdapter(ImportReferenceSelectionPage page){
		this.page = page;
	}
	
	public void widgetSelected(SelectionEvent e) {
		page.handleBrowse();
	}  
}
