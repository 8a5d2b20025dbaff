/*
 * Edits two JDBC stored procedure settings, compile options and JDK home, each shown as a labelled
 * text field. createProfileOptionsControls creates the fields, loadFromModel copies values from
 * the StoredProcedureNature properties of a server profile into them, and updateModel writes the
 * field text back under the same two keys. Every change to either field is forwarded through the
 * inherited fireSelectionNotification.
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

public class LuwJDBCProcedureDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements
		SelectionListener, ModifyListener {

	/**
	 * Null until createProfileOptionsControls runs, so loadFromModel and updateModel need that
	 * method to have run first.
	 */
	protected Text compileOptionsText;
	protected Text jdkHomeText;
	
	public LuwJDBCProcedureDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void createProfileOptionsControls(Composite parentPane) {
		// Registering this object as modify listener makes each keystroke in the field end up in
		// modifyText.
		compileOptionsText = EditorPageUtil.createStandardLabelAndText(parentPane,
						ProviderMessages.LuwJDBCProcedureDeployOptionsGroup_COMPILE_OPTIONS);
		compileOptionsText.addModifyListener(this);
		
		jdkHomeText = EditorPageUtil.createStandardLabelAndText(parentPane,
				ProviderMessages.LuwJDBCProcedureDeployOptionsGroup_JDK_HOME);
		jdkHomeText.addModifyListener(this);
	}
	
	/**
	 * The profile must have the StoredProcedureNature, or getNatureById gives nothing to read
	 * from, and both keys need non-null values because SWT's Text.setText rejects null.
	 */
	public void loadFromModel(IServerProfile profile){
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		compileOptionsText.setText(map.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC"));
		jdkHomeText.setText(map.get("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC"));
	}
	/**
	 * Uses exactly the keys loadFromModel reads, so a value written here is the one the fields
	 * show on the next load from the same map.
	 */
	public void updateModel(IServerProfile profile){
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		map.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", compileOptionsText.getText());
		map.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHomeText.getText());
	}
	public void widgetDefaultSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	public void widgetSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	/**
	 * Text edits and widget selections are reported the same way, with the event itself ignored.
	 */
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}

}
