package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Lets the Browse button delegate to the page, which owns the file dialog and the location field.
 */
final class BrowseSelectionAdapter extends SelectionAdapter {

	/** The embedded page */
	final ImportReferenceSelectionPage page;

	/**
	 * Constructor
	 * 
	 * @param refPage
	 *            The ref page
	 */
	BrowseSelectionAdapter(final ImportReferenceSelectionPage refPage) {
		super();
		this.page = refPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(final SelectionEvent event) {
		this.page.handleBrowse();
	}
}
