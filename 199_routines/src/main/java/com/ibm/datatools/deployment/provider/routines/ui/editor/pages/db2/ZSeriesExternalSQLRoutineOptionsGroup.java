/*
 * Shows the routine options that can override an external SQL procedure's own settings: collection
 * ID, runtime options, WLM environment and ASU time limit fields, a stay-resident checkbox and a
 * set of external security radio buttons. createRoutineOptionsControls builds these controls and
 * registers this object as their listener. loadFromModel and updateModel first call the base
 * class, then copy each value between the controls and the stored procedure nature's properties.
 * enableOverridingControls switches all of the controls on or off together, and every edit or
 * selection is passed on through fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.RoutineOverrideOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9.util.ZSeriesEditorPageUtil;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ZSeriesExternalSQLRoutineOptionsGroup extends RoutineOverrideOptionsGroup
		implements ModifyListener, SelectionListener {
	private Text colIDText;
	private Text runtimeOptionsText;
	private Text wlmEnvText;
	private Text asuTimeLimitText;
	private Button btnStayResident;
	/**
	 * These buttons are created by ZSeriesEditorPageUtil, and the security value is converted
	 * between its stored string and the button selection only through that helper, both when
	 * loading and when saving.
	 */
	private Button[] extSecurityButtons;

	public ZSeriesExternalSQLRoutineOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public String getUseRoutineOptionsKey() {
		// The key has the same _extSQL suffix as most of the properties this group writes.
		return "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL";
	}

	@Override
	public void enableOverridingControls(boolean enable) {
		this.colIDText.setEnabled(enable);
		this.runtimeOptionsText.setEnabled(enable);
		this.wlmEnvText.setEnabled(enable);
		this.asuTimeLimitText.setEnabled(enable);
		this.btnStayResident.setEnabled(enable);

		// Each radio button is toggled as well, and extSecurityButtons must already exist, so this
		// cannot run before createRoutineOptionsControls.
		for (Button btn : this.extSecurityButtons) {
			btn.setEnabled(enable);
		}
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		// The base class's own load runs before the fields here are filled, and updateModel keeps
		// the same order.
		super.loadFromModel(profile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		// As with the other groups, each text key must be present, because Text.setText does not
		// accept the null that Map.get returns for a missing key.
		this.colIDText.setText(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_extSQL"));
		// runtimeOptions has no _extSQL suffix, so it shares its entry with any other code that
		// uses that exact key.
		this.runtimeOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.runtimeOptions"));
		this.wlmEnvText.setText(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_extSQL"));
		this.asuTimeLimitText.setText(props.get("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_extSQL"));
		// parseBoolean gives true only for "true" in any letter case, so a missing key (null) or
		// other text such as "yes" leaves the box unchecked.
		this.btnStayResident.setSelection(Boolean.parseBoolean(
				props.get("com.ibm.datatools.deployment.provider.routines.stayResident_extSQL")));

		String strExternalSecurity = props.get("com.ibm.datatools.deployment.provider.routines.security_extSQL");
		ZSeriesEditorPageUtil.loadExternalSecurityRadioButtons(strExternalSecurity, this.extSecurityButtons);
	}

	@Override
	public void updateModel(IServerProfile profile) {
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		props.put("com.ibm.datatools.deployment.provider.routines.collectionID_extSQL", this.colIDText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.runtimeOptions", this.runtimeOptionsText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_extSQL", this.wlmEnvText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_extSQL", this.asuTimeLimitText.getText());
		// Boolean.toString writes "true" or "false", which parseBoolean reads back to the same
		// checkbox state.
		props.put("com.ibm.datatools.deployment.provider.routines.stayResident_extSQL",
				Boolean.toString(this.btnStayResident.getSelection()));

		props.put("com.ibm.datatools.deployment.provider.routines.security_extSQL",
				ZSeriesEditorPageUtil.getExternalSecurityValue(this.extSecurityButtons));
	}

	@Override
	public void modifyText(ModifyEvent e) {
		this.fireSelectionNotification();
	}

	@Override
	public void createRoutineOptionsControls(Composite parent) {
		this.colIDText = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.ZSeriesExternalSQLRoutineOptionsGroup_COLLECTION_ID);
		this.colIDText.addModifyListener(this);

		this.runtimeOptionsText = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.ZSeriesExternalSQLRoutineOptionsGroup_RUNTIME_OPTIONS);
		this.runtimeOptionsText.addModifyListener(this);

		this.wlmEnvText = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.ZSeriesExternalSQLRoutineOptionsGroup_WLM_ENVIRONMENT);
		this.wlmEnvText.addModifyListener(this);

		this.asuTimeLimitText = EditorPageUtil.createStandardLabelAndText(parent,
				ProviderMessages.ZSeriesExternalSQLRoutineOptionsGroup_ASU_TIME_LIMIT);
		this.asuTimeLimitText.addModifyListener(this);

		this.btnStayResident = EditorPageUtil.createStandardCheckbox(parent,
				ProviderMessages.ZSeriesExternalSQLRoutineOptionsGroup_STAY_RESIDENT);
		// The checkbox and radio buttons report changes through SelectionListener rather than
		// ModifyListener, which is why this class implements both.
		this.btnStayResident.addSelectionListener(this);

		this.extSecurityButtons = ZSeriesEditorPageUtil.createExternalSecurityRadioButtons(parent);
		for (Button btn : this.extSecurityButtons) {
			btn.addSelectionListener(this);
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		this.fireSelectionNotification();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		this.fireSelectionNotification();
	}

}
