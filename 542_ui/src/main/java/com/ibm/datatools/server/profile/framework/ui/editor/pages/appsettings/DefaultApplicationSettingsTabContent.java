/*
 * Fallback content that the factory uses when no platform matches. It builds no controls, and its
 * load and update do nothing, so the profile is never changed.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DefaultApplicationSettingsTabContent extends ApplicationSettingsTabContent {

	public DefaultApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	@Override
	public Composite createControls(Composite parent) {
		// The superclass constructor ignores this return value, so returning null is harmless.
		return null;
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
	}

	@Override
	public void updateModel(IServerProfile profile) {
	}
}
