/*
 * Specialises the routine wizard for user-defined functions: addPages installs a function project
 * page built from the DB2 function, the udf_wiz image replaces the procedure image, and
 * performFinish logs trace entry and exit at FINER under the actions option around the inherited
 * flow.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.OpenUDFFromServerProjectPage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This is the Wizard class for opening a server user-defined function in
 * Development Project.
 */
public class OpenUDFFromServerWizard extends OpenRoutineFromServerWizard {

	public OpenUDFFromServerWizard(DB2UserDefinedFunction r, ConnectionInfo conInfo) {
		super(r, conInfo);
	}

	public void addPages() {

		projectPage = new OpenUDFFromServerProjectPage((DB2UserDefinedFunction) routine);
		addPage(projectPage);
	}

	/**
	 * Called from the base constructor before this class's constructor body runs, so it must not
	 * rely on fields set in this subclass.
	 */
	protected void setWindowTitleAndPageImage() {
		setWindowTitle(ServerRoutinesMessages.OPEN_ROUTINE_WIZARD_TITLE);
		setDefaultPageImageDescriptor(ServerRoutinesPlugin
				.getDefault().getImageDescriptor("udf_wiz")); //$NON-NLS-1$
	}

	public boolean performFinish() {

		if (ServerRoutinesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER))
			ServerRoutinesPlugin.getTraceManager().entering(
					this.getClass().getName(), "performFinish()");

		boolean bResult = super.performFinish();

		if (ServerRoutinesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER))
			ServerRoutinesPlugin.getTraceManager().exiting(
					this.getClass().getName(), "performFinish()");

		return bResult;
	}
}
