/*
 * Routes a selection on its widget to the export page's handleDatasetBrowse; nothing from the
 * SelectionEvent is passed along, so the page does the work.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DatasetBrowseAdapter extends SelectionAdapter {
	final ExportSqlWizardFirstPage page;
	
	DatasetBrowseAdapter(ExportSqlWizardFirstPage page){
		this.page = page;
	}

	public void widgetSelected(SelectionEvent e) {
		page.handleDatasetBrowse();
	}
}
