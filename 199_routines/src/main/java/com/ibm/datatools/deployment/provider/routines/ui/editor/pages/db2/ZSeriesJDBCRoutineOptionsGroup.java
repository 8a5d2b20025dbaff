/*
 * Builds a panel of routine deployment options: three text fields (collection ID, WLM environment,
 * ASU time limit) and a set of external security radio buttons. Loading and saving move these
 * values between the widgets and the stored procedure nature's property map, under keys ending in
 * _JDBC. createRoutineOptionsControls must run first, because it sets the four widget fields that
 * loading, saving and enabling all use. The class registers itself as the listener on every
 * widget, so each edit or radio choice ends in fireSelectionNotification. A subclass reuses the
 * same widgets with its own key suffix.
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

public class ZSeriesJDBCRoutineOptionsGroup extends
		RoutineOverrideOptionsGroup implements SelectionListener,
		ModifyListener {

	protected Text colIDText;
	protected Text wlmEnvText;
	protected Text asuTimeLimitText;
	/**
	 * The selected button is turned into one property string, and back again, by
	 * ZSeriesEditorPageUtil.
	 */
	protected Button[] extSecurityButtons;
	
	/**
	 * Needs all four fields already set by createRoutineOptionsControls; if it is called earlier,
	 * the dereference fails.
	 */
	@Override
	public void enableOverridingControls(boolean enable) {
		//all widgets in this panel should be disabled along with the check box
		this.colIDText.setEnabled(enable);
		this.wlmEnvText.setEnabled(enable);
		this.asuTimeLimitText.setEnabled(enable);
		for (Button btn : this.extSecurityButtons) {
			btn.setEnabled(enable);
		}
	}
	

	public ZSeriesJDBCRoutineOptionsGroup(Composite parent, int style) {
		// Supplies the default group title; the three-argument form lets a subclass pass its own.
		this(parent, style, ProviderMessages.ZSeriesJDBCRoutineOptionsGroup_DYNAMIC_SQL_ROUTINE_OPTIONS);
	}
	public ZSeriesJDBCRoutineOptionsGroup(Composite parent, int style, String groupTitle) {
		super(parent, style, groupTitle);
	}

	@Override
	public String getUseRoutineOptionsKey() {
		// This panel's use-routine-options setting has its own key; the SQLJ subclass returns a
		// different one, so the two settings stay apart.
		return "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC";
	}
	
	@Override
	public void loadFromModel(IServerProfile profile) {
		// Base loading runs first; then each widget takes the value stored under its matching
		// _JDBC key.
		super.loadFromModel(profile);
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		colIDText.setText(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_JDBC"));
		wlmEnvText.setText(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_JDBC"));
		asuTimeLimitText.setText(props.get("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_JDBC"));
		String strExternalSecurity = props.get("com.ibm.datatools.deployment.provider.routines.security_JDBC");
		// The stored security string decides which radio button ends up selected.
		ZSeriesEditorPageUtil.loadExternalSecurityRadioButtons(strExternalSecurity, extSecurityButtons);
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// Base saving runs first; then each widget's current value is put under the same _JDBC key
		// it was loaded from.
		super.updateModel(profile);
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		props.put("com.ibm.datatools.deployment.provider.routines.collectionID_JDBC", colIDText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_JDBC", wlmEnvText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_JDBC", asuTimeLimitText.getText());
		// The four buttons collapse into a single string that names the selected choice, not one
		// entry per button.
		props.put("com.ibm.datatools.deployment.provider.routines.security_JDBC", 
				ZSeriesEditorPageUtil.getExternalSecurityValue(extSecurityButtons));
	}

	@Override
	public void createRoutineOptionsControls(Composite parent) {
		
		colIDText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ZSeriesJDBCRoutineOptionsGroup_COLLECTION_ID);
		// Registering this object routes every change to this text into modifyText.
		colIDText.addModifyListener(this);
		wlmEnvText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ZSeriesJDBCRoutineOptionsGroup_WLM_ENVIRONMENT);
		wlmEnvText.addModifyListener(this);
		asuTimeLimitText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ZSeriesJDBCRoutineOptionsGroup_ASU_TIME_LIMIT);
		asuTimeLimitText.addModifyListener(this);
		extSecurityButtons = ZSeriesEditorPageUtil.createExternalSecurityRadioButtons(parent);
		// Each security button reports to widgetSelected and widgetDefaultSelected.
		for (Button btn : extSecurityButtons) btn.addSelectionListener(this);
	}

	/**
	 * All three listener methods send the same notification, so typing and radio choices are
	 * treated alike.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}
}
