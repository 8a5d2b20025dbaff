/*
 * Provides an option group that creates no controls of its own. Loading and saving only look up
 * the stored procedure nature's property map, without reading or writing any entry. Selection
 * events are passed on through fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.oracle;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class OracleDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements SelectionListener {

	public OracleDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void createProfileOptionsControls(Composite parent) {
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
	}

	@Override
	public void updateModel(IServerProfile profile) {
		profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		fireSelectionNotification();
	}

}
