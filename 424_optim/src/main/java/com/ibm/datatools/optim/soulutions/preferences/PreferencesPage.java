/*
 * Adds a check box to the administrative preferences page that stores a show-only-data-management
 * flag, and only creates it outside shell-sharing mode. The load, default and store hooks all read
 * or write the same preference key through that box. Storing also copies the flag into
 * UpsellPluginActivator and calls enableActivities. When the box is null, these hooks do nothing.
 */
package com.ibm.datatools.optim.soulutions.preferences;

import com.ibm.datatools.administrative.preferences.ui.AdministrativePreferencesPage;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.optim.solutions.UpsellPluginActivator;
import com.ibm.datatools.optim.solutions.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PreferencesPage extends AdministrativePreferencesPage implements IWorkbenchPreferencePage {

	@Override
	protected void createAppearanceOptionGroup(Composite parent) {
		// In shell-sharing mode the group and box are not created here, so the null checks below
		// skip all preference handling.
		if(!UpsellPluginActivator.isShellSharingMode){
            groupAppearance = new Group(parent, SWT.NONE);
            groupAppearance.setText(IAManager.HIDING_OPTIONS_TITLE);
            groupAppearance.setLayout(new CompositeLayout(2));
            showDataManagementOnlyBtn = new Button(groupAppearance, SWT.CHECK);
            showDataManagementOnlyBtn.setText(IAManager.HIDING_OPTIONS_LABEL);
            // Starts checked; the two getter methods below overwrite this with the stored or
            // default value when they run.
            showDataManagementOnlyBtn.setSelection(true);
            showDataManagementOnlyBtn.addSelectionListener(this);
            //Filler
            CompositeLayout.createFiller(groupAppearance, 0);
		}
		super.createAppearanceOptionGroup(parent);
	}

	
	protected void storeActivityPreferences() {
		if (showDataManagementOnlyBtn != null) {
			boolean showOnly = showDataManagementOnlyBtn.getSelection();
			// The same literal key appears in all three methods, and it must stay identical for
			// load, default and store to agree.
			getPreferenceStore().setValue(
					"DATA_ADMIN_OPTION_SHOWONLY_DATAMANAGEMENT",
					showOnly);

			activeActions(showOnly);
		}
	}

	protected void getActivityPerences() {
		if (showDataManagementOnlyBtn != null) {
			showDataManagementOnlyBtn.setSelection(getPreferenceStore()
					.getBoolean("DATA_ADMIN_OPTION_SHOWONLY_DATAMANAGEMENT"));
		}
	}

	protected void getDefaultActivityPerences() {
		if (showDataManagementOnlyBtn != null) {
			showDataManagementOnlyBtn.setSelection(getPreferenceStore()
					.getDefaultBoolean("DATA_ADMIN_OPTION_SHOWONLY_DATAMANAGEMENT"));
		}
	}

	private void activeActions(boolean showOnly) {
		if (showDataManagementOnlyBtn != null) {
			UpsellPluginActivator.showOnlyDataManagement = showOnly;
			UpsellPluginActivator.enableActivities(null);
		}
	}
}
