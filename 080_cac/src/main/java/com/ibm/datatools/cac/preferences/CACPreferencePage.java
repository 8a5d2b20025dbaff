/*
 * Page without content: createContents removes the Restore Defaults and Apply buttons and returns
 * null, and init does nothing.
 */
package com.ibm.datatools.cac.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CACPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	protected Control createContents(Composite parent) {
		super.noDefaultAndApplyButton();
		return null;
	}
	
	public void init(IWorkbench workbench) {
	}
	
}
