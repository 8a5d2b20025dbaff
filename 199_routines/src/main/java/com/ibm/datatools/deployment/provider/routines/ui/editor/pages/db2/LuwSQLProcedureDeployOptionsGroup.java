/*
 * Edits the SQL stored procedure precompile options as one labelled text field.
 * createProfileOptionsControls creates the field, loadFromModel fills it from the
 * precompileOptions_SQL property of the profile's StoredProcedureNature, and updateModel stores
 * the field text back under that key. Each edit is reported through the inherited
 * fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class LuwSQLProcedureDeployOptionsGroup extends
		BaseRoutineDeployOptionsGroup implements ModifyListener,
		SelectionListener {

	/**
	 * Only assigned in createProfileOptionsControls, so that call must come before loading or
	 * updating.
	 */
	private Text precompileOptionsText;

	public LuwSQLProcedureDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void createProfileOptionsControls(Composite parentPane) {
		precompileOptionsText = EditorPageUtil
				.createStandardLabelAndText(
						parentPane, ProviderMessages.LuwSQLProcedureDeployOptionsGroup_PRECOMPILE_OPTIONS);
		precompileOptionsText.addModifyListener(this);
	}

	/**
	 * Needs the StoredProcedureNature on the profile and a non-null value under the key, as SWT's
	 * Text.setText rejects null.
	 */
	public void loadFromModel(IServerProfile profile) {
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		precompileOptionsText.setText(map
				.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL"));
	}

	/**
	 * Uses the same key as loadFromModel, which is distinct from the PL/SQL precompile options
	 * key.
	 */
	public void updateModel(IServerProfile profile) {
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		map.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL",
				precompileOptionsText.getText());
	}

	/**
	 * Reached on each keystroke through the listener added when the field was created.
	 */
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	public void widgetSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

}
