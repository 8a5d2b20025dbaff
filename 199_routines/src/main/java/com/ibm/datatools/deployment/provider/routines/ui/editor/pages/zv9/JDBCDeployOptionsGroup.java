/*
 * Edits two JDBC deploy settings, compile options and JDK home, as labelled text fields bound to
 * string properties of a server profile's stored-procedure nature. createProfileOptionsControls
 * builds the fields, loadFromModel copies the two properties into them, and updateModel puts the
 * current text back under the same keys, so the fields must exist before either model method runs.
 * Each text change, and any selection event this group is registered for, ends in
 * fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9;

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

public class JDBCDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements
		SelectionListener, ModifyListener{

	protected Text compileOptionsText;
	protected Text jdkHomeText;
	
	public JDBCDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	public void createProfileOptionsControls(Composite parent) {
		compileOptionsText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.JDBCDeployOptionsGroup_COMPILE_OPTIONS);
		// Listening here means the setText calls in loadFromModel also reach modifyText, not only
		// user typing.
		compileOptionsText.addModifyListener(this);
		jdkHomeText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.JDBCDeployOptionsGroup_JDK_HOME);
		jdkHomeText.addModifyListener(this);
	}	

    public void loadFromModel(IServerProfile profile_p) {
        // Both model methods look up the nature by the same id and use the same two keys; renaming
        // a key in one method alone would stop the value round-tripping.
        Map<String, String> properties = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
        compileOptionsText.setText(properties.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC")); //$NON-NLS-1$
        jdkHomeText.setText(properties.get("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC")); //$NON-NLS-1$
    }
    
    public void updateModel(IServerProfile profile_p) {
        Map<String, String> map = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
        // Overwrites any earlier value for the key; an empty field is stored as an empty string
        // and does not remove the key.
        map.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", compileOptionsText.getText()); //$NON-NLS-1$
        map.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHomeText.getText()); //$NON-NLS-1$
    }
	
	/**
	 * Both selection callbacks and modifyText lead to the same notification, so listeners cannot
	 * tell which kind of event occurred.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		fireSelectionNotification();		
	}

	@Override
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();		
	}
}
