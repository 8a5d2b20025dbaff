/*
 * Builds the content of a stored procedure deployment options tab as three collapsible sections,
 * SQL, JDBC and SQLJ, stacked in that order inside client. Each section is made by a static helper
 * in LuwStoredProcedureTabContentProviderUtil, which fills the options pane from profile and adds
 * it to deployOptionPanes.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Luw95StoredProcedureTabContentProvider implements
		IRoutinesTabContentProvider {

	public Luw95StoredProcedureTabContentProvider(){
		
	}
	public void createTabContent(FormToolkit toolkit, IManagedForm managedForm,
			Composite client, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		// The call order sets the order in which the sections appear, and no PL/SQL section is
		// created by this provider.
		LuwStoredProcedureTabContentProviderUtil.createSQLSection(toolkit, managedForm, client, profile,deployOptionPanes);
		
		LuwStoredProcedureTabContentProviderUtil.createJDBCSection(toolkit, managedForm, client, profile,deployOptionPanes);
		LuwStoredProcedureTabContentProviderUtil.createSQLJSection(toolkit, managedForm, client, profile,deployOptionPanes);
	}

}
