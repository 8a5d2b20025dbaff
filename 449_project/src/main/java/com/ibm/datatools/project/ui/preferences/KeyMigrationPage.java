/*
 * Preference page with an empty single-column container: createContents returns a composite with
 * no child widgets, and init does nothing.
 */
package com.ibm.datatools.project.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class KeyMigrationPage extends PreferencePage implements
		IWorkbenchPreferencePage {

	protected Control createContents(Composite container) {

		Composite parent = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		// Setting spacing after setLayout still takes effect, because GridLayout reads its fields
		// whenever the composite is laid out.
		layout.verticalSpacing = 9;
		layout.numColumns = 1;
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		return parent;
	}
	
	public void init(IWorkbench workbench) {
	}
}
