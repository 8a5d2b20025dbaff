/*
 * Adds CURRENT SCHEMA and CURRENT ISOLATION label-and-text rows after the base application
 * settings controls, and moves two entries of the profile's dbconnection nature property map into
 * and out of those fields. createApplicationSettingsControls must run before loadFromModel or
 * updateModel, because both dereference the Text fields it assigns.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.derby;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.BaseApplicationSettingsTabContent;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DerbyApplicationSettingsTabContent extends
		BaseApplicationSettingsTabContent {

	/**
	 * Assigned only in createApplicationSettingsControls, so both fields are null until that has
	 * run.
	 */
	private Text isolationText;
	private Text schemaText;

	public DerbyApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// The base class builds its own controls and returns the composite that the two Derby rows
		// are added to.
		Composite controlParent =  super.createApplicationSettingsControls(parent);
		schemaText = createSchemaControls(controlParent);
		isolationText = createIsolationControls(controlParent);
		
		return controlParent;
	}

	protected Text createIsolationControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, tabContentParent,
				"CURRENT ISOLATION",
				this);
	}

	protected Text createSchemaControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, tabContentParent,
				"CURRENT SCHEMA",
				this);
	}
	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// The profile must carry the nature with this id, since the result is dereferenced with no
		// check.
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties()
				.map();

		// SWT Text.setText throws IllegalArgumentException on null, so a missing key goes through
		// getEmptyStringForNulls first; this key string is also the one the Oracle tab uses.
		schemaText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema")));
		isolationText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel")));
	}
	
	@Override
	public void updateModel(IServerProfile profile) {
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties()
				.map();
		// Both entries are written on every call, so a cleared field stores "" under its key
		// instead of removing it.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema",
				schemaText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel",
				isolationText.getText());
	}
}
