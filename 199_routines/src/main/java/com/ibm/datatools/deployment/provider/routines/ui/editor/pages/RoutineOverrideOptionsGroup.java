package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Option group whose leading checkbox selects artifact routine options. Checking it disables the
 * overriding controls.
 */
public abstract class RoutineOverrideOptionsGroup extends BaseRoutineDeployOptionsGroup {
	
	/**
	 * Selection control to indicate whether routine options from the artifact should
	 * be used when deploying them with the server profile.
	 */
	protected Button useRoutineOptionsCheckbox;
	
	/**
	 * Enables routine overriding controls if useRoutineOptions is set to false in
	 * the nature properties. Disables routine overriding controls if useRoutineOptions 
	 * is set to true in the nature properties.
	 * @param shouldEnable true if controls should be enabled, false if they should be 
	 * disabled
	 */
	public abstract void enableOverridingControls(boolean shouldEnable);
	
	/**
	 * Create the UI controls displaying the overriding options for
	 * deploying a deployable artifact.
	 */
	public abstract void createRoutineOptionsControls(Composite parent);
	
	/**
	 * @return the string key mapping the overriding checkbox
	 */
	public abstract String getUseRoutineOptionsKey();	
	
	public RoutineOverrideOptionsGroup(Composite parent, int style) {
		// The style argument is not passed on; SWT.NONE is always used.
		this(parent, SWT.NONE, ProviderMessages.RoutineOverrideOptionsGroup_ROUTINE_OPTIONS);
	}
	
	public RoutineOverrideOptionsGroup(Composite parent, int style, String groupTitle) {
		super(parent, SWT.NONE, groupTitle);
	}
	
	@Override
	public void createProfileOptionsControls(Composite parent) {
		
		// The checkbox is created first so it occupies the first grid row, above the routine
		// option controls.
		createUseRoutineOptionSettingsCheckbox(parent);		
		createRoutineOptionsControls(parent);		
	}
	
	public void loadFromModel(IServerProfile profile) {
		
		loadUseRoutineOptionsCheckbox(profile);		
	}

	
	protected void loadUseRoutineOptionsCheckbox(IServerProfile profile) {
		
		// Read properties in nature
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").
				getProperties().map();	
			
		// A missing key defaults to "false". Any value other than a case-insensitive "true" also
		// reads as false.
		useRoutineOptionsCheckbox.setSelection(Boolean.parseBoolean(
				EditorPageUtil.getDefaultStringIfNull(props.get(getUseRoutineOptionsKey()), 
						Boolean.FALSE.toString())));	
		// The overriding controls are enabled only when artifact options are not used.
		enableOverridingControls(!useRoutineOptionsCheckbox.getSelection());
		
	}
	
	@Override
	public void updateModel(IServerProfile profile) {

		updateUseRoutineOptionsCheckbox(profile);		
	}

	protected void updateUseRoutineOptionsCheckbox(IServerProfile profile) {
		// Read properties in nature
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").
				getProperties().map();	
	
		// Stores "true" or "false" under the subclass key in the nature property map.
		props.put(getUseRoutineOptionsKey(), 
				Boolean.toString(useRoutineOptionsCheckbox.getSelection()));
	}
		
	protected void createUseRoutineOptionSettingsCheckbox(Composite parent) {
		
		useRoutineOptionsCheckbox = new Button(parent, SWT.CHECK); 
		GridData checkboxLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		checkboxLayoutData.horizontalSpan = NUM_COLS_ROUTINE_OPTIONS;
		useRoutineOptionsCheckbox.setLayoutData(checkboxLayoutData);
		useRoutineOptionsCheckbox.setText(
				ProviderMessages.RoutineOverrideOptionsGroup_USE_SETTINGS_FROM_ARTIFACT);
		useRoutineOptionsCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Updates enablement before notifying, so listeners see the controls already
				// enabled or disabled.
				enableOverridingControls(!useRoutineOptionsCheckbox.getSelection());
				fireSelectionNotification();
			}
		});				
	}
}
