/*
 * Builds the same three LUW helper sections as the 8.2 provider, SQL, JDBC and SQLJ, for the
 * servers the factory maps to this class. Each section adds its options group to optionGroups.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw91StoredProcedureTabContentProvider implements IRoutinesTabContentProvider {

    public void createTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups)
    {
        // The call order sets the sections' top-to-bottom order in parent.
        LuwStoredProcedureTabContentProviderUtil.createSQLSection(toolkit, managedForm, parent, profile, optionGroups);
        LuwStoredProcedureTabContentProviderUtil.createJDBCSection(toolkit, managedForm, parent, profile, optionGroups);
        LuwStoredProcedureTabContentProviderUtil.createSQLJSection(toolkit, managedForm, parent, profile, optionGroups);
    }

}
