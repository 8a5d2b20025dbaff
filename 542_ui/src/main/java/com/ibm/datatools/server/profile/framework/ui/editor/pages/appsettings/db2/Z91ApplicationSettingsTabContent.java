/*
 * Editor tab for DB2 for z/OS V9 and later, which adds three text fields to those of its parent
 * tab and maps them to the properties of the profile's connection nature. Each override calls the
 * parent first, so the inherited fields are built, loaded and saved before these three.
 * createApplicationSettingsControls must run before loadFromModel or updateModel, because both of
 * those use the fields it assigns.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The DB2 for z/OS V9 and later settings: those of V8 plus CURRENT DECFLOAT ROUNDING MODE,
 * CURRENT ROUTINE VERSION and SESSION_USER, the keys the Z91 settings provider applies.
 */
public class Z91ApplicationSettingsTabContent extends Z81ApplicationSettingsTabContent {

	/**
	 * A full key is this prefix plus a setting name, for example PREFIX + "sessionUser".
	 */
	private static final String PREFIX = "com.ibm.datatools.server.profile.framework.core.appsettings.db2."; //$NON-NLS-1$

	private Text decfloatRoundingModeText;
	private Text routineVersionText;
	private Text sessionUserText;

	public Z91ApplicationSettingsTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// Adding to the composite returned by the parent places the three new fields after the
		// inherited ones.
		Composite controlParent = super.createApplicationSettingsControls(parent);
		decfloatRoundingModeText = createDecfloatRoundingModeControls(controlParent);
		routineVersionText = createRoutineVersionControls(controlParent);
		sessionUserText = ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit, controlParent,
				"SESSION_USER:", this); //$NON-NLS-1$
		return controlParent;
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// The profile must carry the connection nature, and its properties are read through the
		// map view.
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		// get returns null for a key never saved, and that value passes through
		// getEmptyStringForNulls before reaching the field.
		decfloatRoundingModeText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props.get(PREFIX + "decfloatRoundingMode"))); //$NON-NLS-1$
		routineVersionText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props.get(PREFIX + "routineVersion"))); //$NON-NLS-1$
		sessionUserText.setText(ApplicationSettingsTabContentUtil.getEmptyStringForNulls(props.get(PREFIX + "sessionUser"))); //$NON-NLS-1$
	}

	@Override
	public void updateModel(IServerProfile profile) {
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
		// Each field is written back even when it is empty, so an empty field stores an empty
		// string under its key rather than removing the key.
		props.put(PREFIX + "decfloatRoundingMode", decfloatRoundingModeText.getText()); //$NON-NLS-1$
		props.put(PREFIX + "routineVersion", routineVersionText.getText()); //$NON-NLS-1$
		props.put(PREFIX + "sessionUser", sessionUserText.getText()); //$NON-NLS-1$
	}
}
