/*
 * Concrete search panel: it titles the form and section from message constants and fills the
 * four-column section body with a full-width keyword label, the inherited search rows and a toggle
 * button for highlighting all matches.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

class ReportSearchPanel extends ReportPanel {

	private Button highLightButton;

	@Override
	protected void createSectionClient(Composite parent) {
		Label lbWord = toolkit.createLabel(parent, OSCUIMessages.SADETAILTAB_KEYWORD, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		lbWord.setLayoutData(gd);

		// Placed after the full-width label, so the search rows start on a new grid row.
		createSearchComposite(parent);

		highLightButton = toolkit.createButton(parent, OSCUIMessages.SADETAILTAB_HIGHTLIGHT_ALL,
				SWT.TOGGLE);
		highLightButton.setToolTipText(OSCUIMessages.SADETAILTAB_HIGHTLIGHT_ALL_TOOLTIP);
		gd = new GridData();
		gd.horizontalSpan = 8;
		highLightButton.setLayoutData(gd);
	}

	/**
	 * Must be called after createSectionClient has built the button; callers decide what the
	 * toggle does, since the panel attaches no listener of its own.
	 */
	protected void addHightLightButtonListener(SelectionListener listener) {
		highLightButton.addSelectionListener(listener);
	}

	@Override
	protected String getFormText() {
		return OSCUIMessages.SADETAILTAB_SEARCH_FORM_TEXT;
	}

	@Override
	protected String getSectionText() {
		return OSCUIMessages.SADETAILTAB_SEARCH_SECTION_TEXT;
	}
}
