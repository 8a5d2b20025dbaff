// Stands in for the data tools category preference pages (connectivity.ui, connectivity.sqm.core.ui):
// a page that only gathers the data tools preference pages beneath it in the Preferences dialog.
package org.eclipse.datatools.connectivity.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DataToolsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	public void init(IWorkbench workbench) {
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent) {
		Label label = new Label(parent, SWT.WRAP);
		label.setText("Expand the tree to edit the preferences of a feature."); //$NON-NLS-1$
		return label;
	}
}
