/*
 * Routes a selection on its widget to the export page's handleSqlFileBrowse, discarding the event,
 * so the page does the browsing.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SqlFileBrowseAdapter extends SelectionAdapter {
	final ExportSqlWizardFirstPage page;
	
	SqlFileBrowseAdapter(ExportSqlWizardFirstPage page){
		this.page = page;
	}
	
	public void widgetSelected(SelectionEvent e) {
		page.handleSqlFileBrowse();
	}
}
