/*
 * Edits two JDBC stored procedure settings, compile options and JDK home, as labelled text fields.
 * createProfileOptionsControls creates them, loadFromModel fills them from the
 * StoredProcedureNature properties of a server profile, and updateModel writes them back. It reads
 * and writes the same compileOptions_JDBC and jdkHome_JDBC keys as
 * LuwJDBCProcedureDeployOptionsGroup, so both panes edit the same two values in a profile's
 * property map. Edits are forwarded through the inherited fireSelectionNotification.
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

public class Z81JDBCDeployOptionsGroup extends BaseRoutineDeployOptionsGroup
		implements SelectionListener, ModifyListener {

	/**
	 * Null until createProfileOptionsControls assigns it, so loading and updating need that call
	 * first.
	 */
	protected Text compileOptionsText;
	protected Text jdkHomeText;
	
	public Z81JDBCDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void createProfileOptionsControls(Composite parentPane) {
		compileOptionsText = EditorPageUtil.createStandardLabelAndText(parentPane,
						ProviderMessages.Z81JDBCDeployOptionsGroup_COMPILE_OPTIONS);
		// This object is the modify listener, so each keystroke reaches modifyText.
		compileOptionsText.addModifyListener(this);
		
		jdkHomeText = EditorPageUtil.createStandardLabelAndText(parentPane,
				ProviderMessages.Z81JDBCDeployOptionsGroup_JDK_HOME);
		jdkHomeText.addModifyListener(this);
	}
	
	/**
	 * Requires the StoredProcedureNature on the profile and non-null values for both keys, since
	 * SWT's Text.setText rejects null.
	 */
	public void loadFromModel(IServerProfile profile){
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		compileOptionsText.setText(map.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC"));
		jdkHomeText.setText(map.get("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC"));
	}
	/**
	 * Writes under the keys loadFromModel reads, so a later load from the same map shows this text
	 * again.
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
	 * Text edits and selection events are all reported the same way, without looking at the event.
	 */
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}

}
