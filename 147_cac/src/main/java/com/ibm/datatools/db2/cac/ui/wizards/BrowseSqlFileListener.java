package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Sends the SQL file Browse button's clicks to the page's handler.
 */
final class BrowseSqlFileListener extends SelectionAdapter {
	final ExportSqlWizardFirstPage page;

	/**
	 * Constructor here so we can give listener reference to container page
	 */
	BrowseSqlFileListener(ExportSqlWizardFirstPage thePage) {
		super();
		page = thePage;
	}

	public void widgetSelected(SelectionEvent e) {
		page.handleSqlFileBrowse();
	}
}
