package com.ibm.datatools.db2.cac.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * A container page with no settings of its own.
 */
public class CACPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Constructor to initialize the preference page.
	 */
	public CACPreferencePage() {
		// Nothing to do here...
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// Hides Restore Defaults and Apply. This has to happen in createContents, which runs
		// before the page creates its buttons. Returning null leaves the page without a content
		// control.
		super.noDefaultAndApplyButton();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
}
