package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Sends the dataset Browse button's clicks to the page's handler.
 */
final class BrowseDatasetListener extends SelectionAdapter {
	final ExportSqlWizardFirstPage page;

	/**
	 * Constructor here so we can give listener reference to container page
	 */
	BrowseDatasetListener(ExportSqlWizardFirstPage thePage) {
		super();
		page = thePage;
	}

	public void widgetSelected(SelectionEvent e) {
		page.handleDatasetBrowse();
	}
}
