package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import java.util.HashSet;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The stored procedure deploy options of a server with none of its own (a product or version the other providers
 * do not know): the tab shows only its general options, and no group loads or saves settings.
 */
public class DefaultRoutinesTabContentProvider implements IRoutinesTabContentProvider {

	public void createTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, IServerProfile profile,
			HashSet<BaseRoutineDeployOptionsGroup> optionGroups) {
	}
}
