/*
 * Shows the same options panel as the JDBC group, but with its own title and with its values
 * stored under keys ending in _SQLJ instead of _JDBC. It inherits the widgets, listeners and
 * enabling logic, and replaces only loading, saving and the use-routine-options key.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9.util.ZSeriesEditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;

public class ZSeriesSQLJRoutineOptionsGroup extends ZSeriesJDBCRoutineOptionsGroup {
	
	public ZSeriesSQLJRoutineOptionsGroup(Composite parent, int style) {
		super(parent, style, ProviderMessages.ZSeriesSQLJRoutineOptionsGroup_STATIC_SQL_ROUTINE_OPTIONS);
	}


	@Override
	public void loadFromModel(IServerProfile profile) {
		// The inherited loadFromModel is skipped because it would fill these same widgets from the
		// _JDBC keys; only the check box is loaded through shared code.
		this.loadUseRoutineOptionsCheckbox(profile);
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		colIDText.setText(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ"));
		wlmEnvText.setText(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_SQLJ"));
		asuTimeLimitText.setText(props.get("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_SQLJ"));
		String strExternalSecurity = props.get("com.ibm.datatools.deployment.provider.routines.security_SQLJ");
		ZSeriesEditorPageUtil.loadExternalSecurityRadioButtons(strExternalSecurity, extSecurityButtons);
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// The inherited updateModel is skipped because it would also write this panel's widget
		// values under the _JDBC keys.
		updateUseRoutineOptionsCheckbox(profile);
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		props.put("com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ", colIDText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_SQLJ", wlmEnvText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_SQLJ", asuTimeLimitText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.security_SQLJ", 
				ZSeriesEditorPageUtil.getExternalSecurityValue(extSecurityButtons));
	}


	@Override
	public void createRoutineOptionsControls(Composite parent) {
		// Widgets and listeners are built exactly as in the JDBC group, so the SQLJ keys map onto
		// the same four fields.
		super.createRoutineOptionsControls(parent);
	}
	
	@Override
	public String getUseRoutineOptionsKey() {
		// Kept apart from the JDBC key, so the two use-routine-options settings can differ.
		return "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_SQLJ";
	}
}
