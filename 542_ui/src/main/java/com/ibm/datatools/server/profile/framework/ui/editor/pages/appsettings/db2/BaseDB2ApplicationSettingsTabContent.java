/*
 * Builds the DB2 part of an application-settings tab as labelled text fields for CURRENT SCHEMA
 * and CURRENT PATH, added after whatever the parent class creates. loadFromModel copies two
 * properties of the profile's dbconnection nature into these fields, and updateModel writes the
 * field text back under the same keys. Both methods depend on createApplicationSettingsControls
 * having run first, because they dereference the fields it assigns. Subclasses extend each of the
 * three methods by calling super first and then handling their own fields.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.BaseApplicationSettingsTabContent;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class BaseDB2ApplicationSettingsTabContent extends
		BaseApplicationSettingsTabContent {

	/**
	 * Assigned only in createApplicationSettingsControls and null until then.
	 */
	private Text pathText;
	private Text schemaText;

	public BaseDB2ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite controlParent, int style) {
		super(toolkit, managedForm, controlParent, style);
	}

	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		Composite controlParent = super.createApplicationSettingsControls(parent);
		
		// Schema is created before path, so its row comes first in the composite's child order.
		schemaText = createSchemaControls(controlParent);
		pathText = createPathControls(controlParent);
		return controlParent;
	}

	/**
	 * Unlike the other builders here, this one takes its caption from the resource loader rather
	 * than a literal string.
	 */
	protected Text createDefaultStaticBindOptionsControls(
			Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, FrameworkResourceLoader.BaseDB2ApplicationSettingsTabContent_defaultStaticBindOptions,this);
	}


	protected Text createPathControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT PATH:",this); 
	}

	protected Text createSchemaControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT SCHEMA:",this); 
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// The profile must carry the nature with this id, since the result of getNatureById is
		// dereferenced without a check.
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// Map.get yields null for an absent key, and that value passes through
		// getEmptyStringForNulls before it reaches setText.
		schemaText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema")));
		pathText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath")));
	}

	@Override
	public void updateModel(IServerProfile profile) {
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// Text is stored as typed, so a cleared field puts an empty string rather than removing
		// the key.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema", schemaText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath", pathText.getText());
	}

	
}
