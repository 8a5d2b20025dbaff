package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Handles the selection events of the Browse pushbutton for the SQL file.
 * 
 */
final class ExportSqlWizardFirstPageClosure2 extends SelectionAdapter {
	/**
	 * Forwards Browse clicks for the SQL file to the page, which does the actual file selection.
	 */
	final ExportSqlWizardFirstPage page;

	ExportSqlWizardFirstPageClosure2(ExportSqlWizardFirstPage page) {
		super();
		this.page = page;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		page.handleSqlFileBrowse();
	}
}
