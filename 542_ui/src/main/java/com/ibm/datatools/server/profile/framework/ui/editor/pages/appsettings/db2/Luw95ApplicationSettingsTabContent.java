/*
 * Adds one CURRENT MDC ROLLOUT MODE field as the last row of the inherited LUW tab and keeps it in
 * step with the db2.mdcRolloutMode property of the dbconnection nature. Each overridden method
 * calls super first, so the whole chain from the base DB2 fields down is loaded or saved before
 * this one value.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw95ApplicationSettingsTabContent extends
		Luw91ApplicationSettingsTabContent {

	private Text mdcRolloutModeText;

	public Luw95ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}
	
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		Composite controlParent = super.createApplicationSettingsControls(parent);
		// Created after every inherited row, so it is the last row added to controlParent.
		mdcRolloutModeText = createMdcRolloutModeControls(controlParent);
		return controlParent;
	}
	

	protected Text createMdcRolloutModeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT MDC ROLLOUT MODE:", this); 
	}
	
	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		mdcRolloutModeText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode")));
		
	}

	@Override
	public void updateModel(IServerProfile profile) {
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// Stored as typed; an empty field writes an empty string under this key.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.mdcRolloutMode", mdcRolloutModeText.getText());
	}
}
