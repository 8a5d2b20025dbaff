/*
 * Shows one read-only block of instruction text on a preference page and attaches a help context
 * to the page. It reads and writes no preferences, so OK and Restore Defaults have nothing to save
 * or reset.
 */
package com.ibm.datatools.opmintg.ui.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This page provides information on configuring Extended Insight
 * Preferences.
 */
public class ExtendedInsightPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		// The text cannot be edited. With no layout data, it takes its preferred size inside the
		// single-column grid.
		Text text = new Text(composite, SWT.READ_ONLY);
		text.setText(IAManager.ExtendedInsightPreferencePage_Instructions);

		
		// The help id is the plug-in id plus a page suffix. It is attached to the page control
		// supplied by the preference dialog, not to the composite built here.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), OPMIntgUIPlugin.PLUGIN_ID + ".extendedInsightPreferencePage");   //$NON-NLS-1$

		return composite;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
}
