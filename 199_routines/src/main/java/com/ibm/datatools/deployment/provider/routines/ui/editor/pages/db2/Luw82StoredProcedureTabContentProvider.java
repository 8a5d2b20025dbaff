/*
 * Fills the routines tab for the servers that the factory maps to this class. It delegates to the
 * shared LUW helper to build the SQL, JDBC and SQLJ sections, and each of them adds its options
 * group to optionGroups.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw82StoredProcedureTabContentProvider implements IRoutinesTabContentProvider {

    public void createTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups)
    {
        // The call order sets the sections' top-to-bottom order in parent.
        LuwStoredProcedureTabContentProviderUtil.createSQLSection(toolkit, managedForm, parent, profile, optionGroups);
        LuwStoredProcedureTabContentProviderUtil.createJDBCSection(toolkit, managedForm, parent, profile, optionGroups);
        LuwStoredProcedureTabContentProviderUtil.createSQLJSection(toolkit, managedForm, parent, profile, optionGroups);

    }

}
