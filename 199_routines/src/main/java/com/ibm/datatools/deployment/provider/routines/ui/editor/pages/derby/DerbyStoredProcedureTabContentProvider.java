/*
 * Fills the Derby stored procedure tab with nothing: createTabContent ignores all of its
 * arguments, including the profile. It adds no widgets to parent and puts no option group into
 * optionGroups, so this tab neither reads nor writes any profile property.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.derby;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DerbyStoredProcedureTabContentProvider implements
		IRoutinesTabContentProvider {

	@Override
	public void createTabContent(final FormToolkit toolkit, final IManagedForm managedForm, 
			final Composite parent,
			IServerProfile profile, final HashSet<BaseRoutineDeployOptionsGroup> optionGroups) {
	}
}
