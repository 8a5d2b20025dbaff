/*
 * Extends the LUW 8.2 tab with three more labelled fields, for federated asynchrony, the implicit
 * XMLPARSE option and the optimization profile, placed after all inherited rows. Load and update
 * call the superclass first, then move each of the three fields to and from its own db2 key in the
 * dbconnection nature's properties. The class also declares ModifyListener, so it can be passed as
 * the listener argument of the field helper.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw91ApplicationSettingsTabContent extends
		Luw82ApplicationSettingsTabContent implements ModifyListener {

	/**
	 * Set by createApplicationSettingsControls; loadFromModel and updateModel throw a
	 * NullPointerException if called before it.
	 */
	private Text federatedAsynchronyText;
	private Text implicitXmlparseOptionText;
	private Text optimizationProfileText;

	public Luw91ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}
	
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// Row order for this class: base parent controls, schema, path, the nine LUW 8.2 rows
		// ending with session user, then federated asynchrony, implicit XMLPARSE option and
		// optimization profile.
		Composite controlParent = super.createApplicationSettingsControls(parent);
		federatedAsynchronyText = createFederatedAsynchronyControls(controlParent);
		implicitXmlparseOptionText = createImplicitXmlparseOptionControls(controlParent);
		optimizationProfileText = createOptimizationProfileControls(controlParent);
		return controlParent;
	}
	

	protected Text createOptimizationProfileControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT OPTIMIZATION PROFILE:", this); 
	}
	protected Text createImplicitXmlparseOptionControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT IMPLICIT XMLPARSE OPTION:", this); 
	}
	protected Text createFederatedAsynchronyControls( Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT FEDERATED ASYNCHRONY:",this); 
	}
	
	@Override
	public void loadFromModel(IServerProfile profile) {
		// Inherited fields are filled before these three, all from the same nature's property map.
		super.loadFromModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		federatedAsynchronyText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony")));
		implicitXmlparseOptionText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption")));
		optimizationProfileText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile")));
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// Ancestors write their keys before the three puts below, so the whole inherited set is
		// saved along with these values.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.federatedAsynchrony", federatedAsynchronyText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.implicitXmlparseOption", implicitXmlparseOptionText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationProfile", optimizationProfileText.getText());
	}
}
