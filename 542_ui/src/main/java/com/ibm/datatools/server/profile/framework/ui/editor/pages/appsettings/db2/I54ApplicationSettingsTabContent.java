/*
 * Extends the inherited tab with CURRENT DEGREE and SESSION_USER fields, created after the schema
 * and path fields. Loading and saving first delegate to the superclass, then handle the db2.degree
 * and db2.sessionUser properties of the dbconnection nature.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class I54ApplicationSettingsTabContent extends I53ApplicationSettingsTabContent {

	private Text degreeText;
	private Text sessionUserText;

	public I54ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}
	
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// The superclass chain builds the parent's controls, then schema and path, so these two
		// rows follow the path row.
		Composite controlParent = super.createApplicationSettingsControls(parent);
		degreeText = createDegreeControls(controlParent);
		sessionUserText = createSessionUserControls(controlParent);
		return controlParent;
	}

	protected Text createSessionUserControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "SESSION_USER:", this);
	}

	protected Text createDegreeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT DEGREE:", this);
	}


	@Override
	public void loadFromModel(IServerProfile profile) {
		// Must run after createApplicationSettingsControls, or degreeText and sessionUserText are
		// still null here.
		super.loadFromModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		degreeText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree")));

		sessionUserText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser")));
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// The superclass writes its keys first; if an ancestor wrote either key below, these later
		// puts replace its value.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", degreeText.getText());
		// Both keys must match the ones read in loadFromModel, or a saved value would not reach
		// its field on the next load.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", sessionUserText.getText());
		
	}
	
}
