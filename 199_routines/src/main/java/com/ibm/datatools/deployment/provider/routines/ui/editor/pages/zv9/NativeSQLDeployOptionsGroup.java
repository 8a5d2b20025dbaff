/*
 * Edits two native SQL deploy settings of a server profile: a build owner held as text and an
 * activate flag held as a checkbox. Both are stored as strings in the stored-procedure nature's
 * property map, the flag as "true" or "false" through Boolean.toString. Controls are created
 * first, then loadFromModel fills them and updateModel writes them back; text edits and checkbox
 * clicks both call fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the UI for the NativeSQL deploy options group.
 */
public class NativeSQLDeployOptionsGroup extends BaseRoutineDeployOptionsGroup
		implements ModifyListener {

	protected Text buildOwner;

	protected Button activateCheckBox;
	
	public NativeSQLDeployOptionsGroup(final Composite parent, final int style) {
		super(parent, style);
	}
	
	public void createProfileOptionsControls(final Composite parent) {
		buildOwner = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.NativeSQLRoutineOptionsGroup_BUILD_OWNER);
		buildOwner.addModifyListener(this);
		activateCheckBox = EditorPageUtil.createStandardCheckbox(parent, ProviderMessages.NativeSQLDeployOptionsGroup_ACTIVATE);
		// The checkbox gets its own anonymous adapter because this class implements only
		// ModifyListener; only widgetSelected is overridden, so a default selection on the
		// checkbox triggers no notification.
		activateCheckBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fireSelectionNotification();
			}
		});
	}	
	
    public void loadFromModel(final IServerProfile profile_p) {
        Map<String, String> map = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
        buildOwner.setText(map.get("com.ibm.datatools.deployment.provider.routines.buildOwner_natSQL")); //$NON-NLS-1$
        // Boolean.valueOf is true only for "true" in any letter case, so a missing key, "yes" or
        // "1" leave the box unchecked, while "TRUE" checks it.
        activateCheckBox.setSelection(Boolean.valueOf(map.get("com.ibm.datatools.deployment.provider.routines.activate_natSQL")).booleanValue()); //$NON-NLS-1$
    }
    
    public void updateModel(final IServerProfile profile_p) {
        Map<String, String> map = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
        map.put("com.ibm.datatools.deployment.provider.routines.buildOwner_natSQL", buildOwner.getText()); //$NON-NLS-1$
        // The stored value is always lowercase "true" or "false", which loadFromModel reads back
        // to the same checkbox state.
        map.put("com.ibm.datatools.deployment.provider.routines.activate_natSQL", Boolean.toString(activateCheckBox.getSelection())); //$NON-NLS-1$
    }
	
	@Override
	public void modifyText(final ModifyEvent e) {
		fireSelectionNotification();		
	}
}
