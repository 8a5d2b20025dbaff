package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ids;

import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.BaseApplicationSettingsTabContent;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Informix settings: the Informix settings provider applies only the free-form SQL of the base
 * tab, so the tab holds the base controls alone.
 */
public class IDSApplicationSettingsTabContent extends BaseApplicationSettingsTabContent {

	public IDSApplicationSettingsTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}
}
