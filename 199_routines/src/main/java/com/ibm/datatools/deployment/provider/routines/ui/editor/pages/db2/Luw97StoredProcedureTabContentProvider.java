/*
 * Builds the content of a stored procedure deployment options tab as four collapsible sections,
 * SQL, PL/SQL, JDBC and SQLJ, stacked in that order inside client. Each section is made by a
 * static helper in LuwStoredProcedureTabContentProviderUtil, which fills its pane from profile and
 * adds that pane to deployOptionPanes.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw97StoredProcedureTabContentProvider implements
		IRoutinesTabContentProvider {

	public Luw97StoredProcedureTabContentProvider(){
	}
	
	public void createTabContent(FormToolkit toolkit, IManagedForm managedForm,
			Composite client, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		LuwStoredProcedureTabContentProviderUtil.createSQLSection(toolkit, managedForm, client, profile,deployOptionPanes);
		// The PL/SQL section sits between SQL and JDBC because the sections stack in the order
		// these helpers are called.
		LuwStoredProcedureTabContentProviderUtil.createPLSQLSection(toolkit, managedForm, client, profile,deployOptionPanes);
		LuwStoredProcedureTabContentProviderUtil.createJDBCSection(toolkit, managedForm, client, profile,deployOptionPanes);
		LuwStoredProcedureTabContentProviderUtil.createSQLJSection(toolkit, managedForm, client, profile,deployOptionPanes);
	}

}
