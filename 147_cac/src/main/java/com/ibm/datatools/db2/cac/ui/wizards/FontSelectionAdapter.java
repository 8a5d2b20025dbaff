/*
 * Forwards every selection event to the font-setting method of the ImportReferenceSelectionPage2
 * it was built with.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class FontSelectionAdapter extends SelectionAdapter {

	final ImportReferenceSelectionPage2 page;

	/**
	 * Constructor.
	 * 
	 * @param refPage
	 *            The import reference page
	 */
	FontSelectionAdapter(final ImportReferenceSelectionPage2 refPage) {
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
		// The event is never read, so any selection on any widget this adapter is attached to
		// leads to the same call.
		this.page.setFont();
	}
}
