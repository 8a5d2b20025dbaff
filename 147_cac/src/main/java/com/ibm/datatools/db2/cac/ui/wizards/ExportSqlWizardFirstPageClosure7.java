package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Handles the selection events of the Browse pushbutton for the dataset.
 * 
 */
final class ExportSqlWizardFirstPageClosure7 extends SelectionAdapter {
	/**
	 * Forwards Browse clicks for the dataset to the page, which does the actual dataset selection.
	 */
	final ExportSqlWizardFirstPage page;

	ExportSqlWizardFirstPageClosure7(ExportSqlWizardFirstPage page) {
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
		page.handleDatasetBrowse();
	}
}
