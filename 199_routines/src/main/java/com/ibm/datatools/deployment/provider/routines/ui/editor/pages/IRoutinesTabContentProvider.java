package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The sections of the stored procedure deploy options tab for one kind of server: created in the
 * parent, each option group added to optionGroups so the tab hears its changes.
 */
public interface IRoutinesTabContentProvider {

	void createTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, IServerProfile profile,
			HashSet<BaseRoutineDeployOptionsGroup> optionGroups);
}
