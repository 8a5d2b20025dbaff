/*
 * Preference page with two checkboxes: overwrite during automatic discovery, and discover
 * measures. Both are stored in the instance-scope node "com.ibm.datatools.core.ui". createContents
 * fills the checkboxes from that node. performDefaults only resets the widgets. performOk writes
 * both values and flushes them to disk.
 */
package com.ibm.datatools.dimensional.ui.preferences;

import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class DimensionalPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {
	private Button overwriteCheckbox = null;
	private Button discoverMeasures = null;

	public DimensionalPreferencePage() {
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		// This layout is set on the parent composite. The container gets its own one-column layout
		// below.
		parent.setLayout(layout);
		layout.verticalSpacing = 9;
		layout.numColumns = 1;
		GridData gd = new GridData(GridData.FILL_BOTH);
		container.setLayoutData(gd);
		final GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);
		// Links the page to its help context, so pressing help on this page opens that topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dimensional.ui.dim_pref");
		overwriteCheckbox = new Button(container, SWT.CHECK);
		overwriteCheckbox.setText(ResourceLoader.OVERWRITE_SELECTION);
		discoverMeasures = new Button(container, SWT.CHECK);
		discoverMeasures.setText(ResourceLoader.DISCOVER_MEASURES);
		Preferences preference = new InstanceScope().getNode("com.ibm.datatools.core.ui");
		// This literal is the same string as PREF_DIMENSIONAL_AUTO_DISCOVERY_OVERWRITE_KEY. When
		// nothing is stored, the box is unchecked.
		overwriteCheckbox.setSelection(preference.getBoolean("dimensional_auto_discovery_overwrite", false));
		// When nothing is stored, the box is checked, which matches performDefaults.
		discoverMeasures.setSelection(preference.getBoolean(PreferenceConstants.PREF_DIMENSIONAL_DISCOVER_MEASURES, true));
		return parent;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	public void performDefaults() {
		// Nothing is saved here. The new values reach the node only when performOk runs.
		overwriteCheckbox.setSelection(false);
		discoverMeasures.setSelection(true);
		super.performDefaults();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#performOk()
	 */
	@Override
	public boolean performOk() {
		Boolean isOverwrite = overwriteCheckbox.getSelection();
		Preferences preference = new InstanceScope().getNode("com.ibm.datatools.core.ui");
		// Written as the string "true" or "false", which getBoolean reads back.
		preference.put("dimensional_auto_discovery_overwrite", isOverwrite.toString());
		preference.putBoolean(PreferenceConstants.PREF_DIMENSIONAL_DISCOVER_MEASURES, discoverMeasures.getSelection());
		try {
			// Persists the node. A BackingStoreException is not reported, and the page still
			// returns true.
			preference.flush();
		} catch (BackingStoreException e) {
		}
		return true;
	}

}
