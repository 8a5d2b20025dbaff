/*
 * Edits native SQL routine override settings, a WLM environment and procedure options, on top of
 * the controls and properties handled by RoutineOverrideOptionsGroup. Each model method runs the
 * superclass version first and then reads or writes this group's two keys in the stored-procedure
 * nature's property map. enableOverridingControls switches both fields together, and
 * getUseRoutineOptionsKey supplies the property key for this group's use-routine-options setting.
 * Text edits and selection events all lead to fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.RoutineOverrideOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the UI for the NativeSQL routine options group.
 */
public class NativeSQLRoutineOptionsGroup extends RoutineOverrideOptionsGroup
		implements ModifyListener, SelectionListener {

	protected Text procedureOptions;
	/**
	 * Private, unlike procedureOptions, so subclasses can reach only the procedure options field
	 * directly.
	 */
	private Text wlmEnvText;

	public NativeSQLRoutineOptionsGroup(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * Both fields share one enabled state; a field added to this group later must also be switched
	 * here, or it stays editable while overriding is off.
	 */
	public void enableOverridingControls(final boolean enable_p) {
		procedureOptions.setEnabled(enable_p);
		wlmEnvText.setEnabled(enable_p);
	}

	public void loadFromModel(final IServerProfile profile_p) {
		// The superclass loads its own settings first, then this group fills its two override
		// fields from the same nature.
		super.loadFromModel(profile_p);
		Map<String, String> map = profile_p
				.getNatureById(
						"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature") //$NON-NLS-1$
				.getProperties().map();
		// This key, unlike the WLM environment key, has no _natSQL suffix; updateModel writes back
		// to the same key.
		procedureOptions
				.setText(map
						.get("com.ibm.datatools.deployment.provider.routines.procedureOptions")); //$NON-NLS-1$
		wlmEnvText
				.setText(map
						.get("com.ibm.datatools.deployment.provider.routines.wlmenv_natSQL")); //$NON-NLS-1$
	}

	public void updateModel(final IServerProfile profile_p) {
		super.updateModel(profile_p);
		Map<String, String> map = profile_p
				.getNatureById(
						"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature") //$NON-NLS-1$
				.getProperties().map();
		map.put("com.ibm.datatools.deployment.provider.routines.procedureOptions", procedureOptions.getText()); //$NON-NLS-1$
		map.put("com.ibm.datatools.deployment.provider.routines.wlmenv_natSQL", wlmEnvText.getText()); //$NON-NLS-1$
	}

	public void modifyText(final ModifyEvent e) {
		fireSelectionNotification();
	}

	@Override
	public void widgetDefaultSelected(final SelectionEvent e) {
		fireSelectionNotification();
	}

	@Override
	public void widgetSelected(final SelectionEvent e) {
		fireSelectionNotification();
	}

	/**
	 * Creating the WLM field before the procedure options field fixes their order in parent, the
	 * reverse of the order the model methods handle them.
	 */
	public void createRoutineOptionsControls(final Composite parent) {
		wlmEnvText = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.NativeSQLRoutineOptionsGroup_WLM_ENVIRONMENT);
		wlmEnvText.addModifyListener(this);
		
		procedureOptions = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.NativeSQLRoutineOptionsGroup_PROCEDURE_OPTIONS);
		procedureOptions.addModifyListener(this);
	}

	/**
	 * A fixed key ending in _natSQL, the same suffix as the WLM environment key.
	 */
	public String getUseRoutineOptionsKey() {
		return "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_natSQL"; //$NON-NLS-1$
	}
}
