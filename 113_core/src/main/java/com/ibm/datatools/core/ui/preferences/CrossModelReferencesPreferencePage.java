/*
 * Shows one check box that reads and writes a boolean under the key
 * "data_model_cross_model_references_key" in the "com.ibm.datatools.core.ui" instance-scope
 * preference node. createContents loads the stored value, performDefaults changes only the widget,
 * and performOk writes the box state and flushes the node. Because performDefaults and performOk
 * use the check box directly, they need createContents to have run first.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class CrossModelReferencesPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Created in createContents; it is null until then.
	 */
	private Button crossModelReferencesCheckBox;

	protected Control createContents(Composite container) {
		Composite parent = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		layout.verticalSpacing = 9;
		layout.numColumns = 1;
		parent.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		// The node is looked up again in performOk rather than kept in a field, so each method
		// reads the current instance node.
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

		Group crossModelReferencesGroup = new Group(parent, SWT.NULL);
		crossModelReferencesGroup.setText(ResourceLoader.PREF_PAGE_CROSS_MODEL_REFERENCES_TEXT);
		GridLayout crossModelReferencesGroupLayout = new GridLayout();
		crossModelReferencesGroup.setLayout(crossModelReferencesGroupLayout);
		crossModelReferencesGroupLayout.numColumns = 1;
		crossModelReferencesGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL));

		crossModelReferencesCheckBox = new Button(crossModelReferencesGroup, SWT.CHECK);
		crossModelReferencesCheckBox.setText(ResourceLoader.PREF_PAGE_ENABLE_CROSS_MODEL_REFERENCES_DETECTION_TEXT);
		// Read with a default of false, so a workspace that never saved the setting shows the box
		// cleared.
		boolean enableCrossModelReferences = instanceNode.getBoolean("data_model_cross_model_references_key", false);
		crossModelReferencesCheckBox.setSelection(enableCrossModelReferences);

		return parent;
	}

	public void init(IWorkbench workbench) {
	}

	public void performDefaults() {
		// Only the widget changes here; nothing reaches the preference node until performOk.
		crossModelReferencesCheckBox.setSelection(false);
	}

	public boolean performOk() {
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
		boolean enableCrossModelReferences = crossModelReferencesCheckBox.getSelection();
		instanceNode.putBoolean("data_model_cross_model_references_key", enableCrossModelReferences);

		try {
			// flush pushes the node to its backing store. A BackingStoreException is caught and
			// ignored, and true is still returned, so the page accepts OK either way.
			instanceNode.flush();
		} catch (BackingStoreException bex) {
		}
		return true;
	}

}
