package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Application settings tab for the LUW 9.7 level. It keeps every field of the 9.5 tab and adds the
 * LC_TIME locale and SQL_CCFLAGS fields. It passes itself as the modify listener for the Text
 * controls it creates.
 */
public class Luw97ApplicationSettingsTabContent extends
		Luw95ApplicationSettingsTabContent implements ModifyListener {

	private Text localeLcTimeText;
	private Text sqlCCFlagsText;

	public Luw97ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	/**
	 * This method constructs a Composite that will contain the Application
	 * Settings information Fields appropriate for this type of Connection Nature.
	 * It first calls the base class implementation and then adds the controls
	 * specific to the 9.7 version.
	 */
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		Composite controlParent = super
				.createApplicationSettingsControls(parent);
		// These run after the base class call, so the two 9.7 fields are added to the parent below
		// all inherited fields. They must exist before loadFromModel or updateModel run, because
		// both methods dereference them.
		localeLcTimeText = createLocaleLcTimeControls(controlParent);
		sqlCCFlagsText = createSQLCCFlagsControls(controlParent);
		return controlParent;

	}

	/**
	 * This method creates a Text control identifying the Locale LC_TIME Field
	 * in the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Local LC_TIME Field
	 */
	protected Text createLocaleLcTimeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT LOCALE LC_TIME:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the SQLCC Flags Field in
	 * the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the SQLCC Flags Field
	 */
	protected Text createSQLCCFlagsControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT SQL_CCFLAGS:", this);//$NON-NLS-1$
	}

	/**
	 * This method is responsible for loading the user interface fields with the
	 * appropriate values from the model.
	 */
	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// This assumes the profile has the dbconnection nature; the result is used without a null
		// check. The property keys here must match the ones written in updateModel.
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature")//$NON-NLS-1$
				.getProperties().map();
		localeLcTimeText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localLcTime")));//$NON-NLS-1$
		sqlCCFlagsText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlCCFlags")));//$NON-NLS-1$
	}

	/**
	 * This method is responsible for updating the model from the values in
	 * the user interface fields.
	 */
	@Override
	public void updateModel(IServerProfile profile) {
		// The base class saves its fields first. The 9.7 keys are then written into the same
		// nature property map.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature")//$NON-NLS-1$
				.getProperties().map();
		// The text is stored even when it is empty, so clearing a field stores an empty string
		// instead of removing the key.
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.localLcTime",//$NON-NLS-1$
						localeLcTimeText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlCCFlags",//$NON-NLS-1$
						sqlCCFlagsText.getText());
	}

}
