/*
 * Eclipse property page that adds no widgets of its own; OK and Apply both call the overridable
 * storeProperties hook, and OK then returns the superclass result.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class DataProjectAdvancedGeneratorPage extends PropertyPage {
	/*
	 * @see IDialogPage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {
		// Returns the parent rather than a new composite, so the page itself contributes no
		// widgets.
		return parent;
	}

	/**
	 * @see PreferencePage#performOk()
	 */
	public boolean performOk() {
		storeProperties();
		return super.performOk();
	}

	/**
	 * @see PreferencePage#performApply()
	 */
	protected void performApply() {
		storeProperties();
	}

	/**
	 * @see PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		super.performDefaults();
	}

	/**
	 * Stores the properties of this page.
	 */
	protected void storeProperties() {}
}
