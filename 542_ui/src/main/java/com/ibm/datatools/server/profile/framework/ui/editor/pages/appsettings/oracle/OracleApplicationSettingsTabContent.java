/*
 * Builds nine label-and-text rows for Oracle session settings after the base application settings
 * controls, and moves their values between those fields and the dbconnection nature's property
 * map. loadFromModel reads each key into its field and updateModel writes each field back under
 * the same key, so the two lists must stay paired key for key. The schema and isolation level keys
 * are the same strings the Derby tab uses, while the rest carry an oracle segment.
 * createApplicationSettingsControls has to run first, since the other two methods dereference the
 * Text fields it assigns.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.oracle;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.BaseApplicationSettingsTabContent;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class OracleApplicationSettingsTabContent extends BaseApplicationSettingsTabContent {

	/**
	 * All nine fields are assigned only in createApplicationSettingsControls and stay null before
	 * it runs.
	 */
	private Text constraintText;
	private Text schemaText;
	private Text errorOnOverlapTimeText;
	private Text flaggerText;
	private Text instanceText;
	private Text isolationLevelText;
	private Text timeZoneText;
	private Text usePrivateOutlinesText;
	private Text useStoredOutlinesText;

	public OracleApplicationSettingsTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}
	
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// The base controls come first, and the nine Oracle rows are added to the composite the
		// base class returns.
		Composite controlParent = super.createApplicationSettingsControls(parent);
		// The order of these nine calls fixes the order of the rows in controlParent; each builder
		// is protected, so a subclass can override one row without touching the rest.
		constraintText = createConstraintControls(controlParent);
		schemaText = createSchemaControls(controlParent);
		errorOnOverlapTimeText = creatErrorOnOverlapTimeControls(controlParent);
		flaggerText = createFlaggerControls(controlParent);
		instanceText = createInstanceControls(controlParent);
		isolationLevelText = createIsolationLevelControls(controlParent);
		timeZoneText = createTimeZoneControls(controlParent);
		usePrivateOutlinesText = createUsePrivateOutlinesControls(controlParent);
		useStoredOutlinesText = createUseStoredOutlinesControls(controlParent);
		return controlParent;
	}

	/**
	 * The builders differ only in their label text, and each passes this tab content as the last
	 * argument to the shared helper; these labels end with a colon, unlike the Derby ones.
	 */
	protected Text createUseStoredOutlinesControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"USE_STORED_OUTLINES:",
				this);
	}

	protected Text createUsePrivateOutlinesControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"USE_PRIVATE_OUTLINES:",
				this);
	}

	protected Text createTimeZoneControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"TIME_ZONE:",
				this);
	}

	protected Text createIsolationLevelControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"ISOLATION_LEVEL:",
				this);
	}

	protected Text createInstanceControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"INSTANCE:",
				this);
	}

	protected Text createFlaggerControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"FLAGGER:",
				this);
	}

	protected Text creatErrorOnOverlapTimeControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"ERROR_ON_OVERLAP_TIME:",
				this);
	}

	protected Text createSchemaControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, tabContentParent,
				"CURRENT_SCHEMA:",
				this);
	}

	protected Text createConstraintControls(Composite controlParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"CONSTRAINT:",
				this);
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// The profile must carry this nature, as the lookup result is used without a null check.
		Map<String, String> props = profile
				.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();

		// Every value passes through getEmptyStringForNulls because SWT Text.setText rejects null,
		// and any key absent from the map yields null from get.
		constraintText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.constraint")));
		schemaText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema")));
		// This key string must match the one updateModel writes character for character, or a
		// saved value would not come back into the field.
		errorOnOverlapTimeText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle. errorOnOverlapTime")));
		flaggerText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.flagger")));
		instanceText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.instance")));
		isolationLevelText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel")));
		timeZoneText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.timeZone")));
		usePrivateOutlinesText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.usePrivateOutlines")));
		useStoredOutlinesText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props
				.get("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.useStoredOutlines")));

	}
	
	@Override
	public void updateModel(IServerProfile profile) {
		// The base settings are written before the Oracle entries, and both go into the map
		// returned by map() on the same nature.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties()
				.map();
		// Every field is written on each call, even when empty, so a cleared field leaves its key
		// present with the value "".
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.constraint",
				constraintText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema",
				schemaText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle. errorOnOverlapTime",
				errorOnOverlapTimeText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.flagger",
				flaggerText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.instance",
				instanceText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel",
				isolationLevelText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.timeZone",
				timeZoneText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.usePrivateOutlines",
				usePrivateOutlinesText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.oracle.useStoredOutlines",
				useStoredOutlinesText.getText());
	}

}
