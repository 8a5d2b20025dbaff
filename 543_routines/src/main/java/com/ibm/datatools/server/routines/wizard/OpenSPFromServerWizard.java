/*
 * Specialises the routine wizard for stored procedures: addPages installs a procedure project
 * page, the title and image are set from the base constructor, and performFinish wraps the
 * inherited copy-and-open flow in trace entry and exit records at FINER under the actions option.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.OpenSPFromServerProjectPage;

import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * This is the Wizard class for opening a server routine in Development
 * Project.
 */
public class OpenSPFromServerWizard extends OpenRoutineFromServerWizard {

	public OpenSPFromServerWizard(Procedure r, ConnectionInfo conInfo) {
		super(r, conInfo);
	}

	public void addPages() {

		projectPage = new OpenSPFromServerProjectPage((Procedure) routine);
		addPage(projectPage);
	}

	/**
	 * Takes the text after the last dot of the file name; without a dot it falls back to sqlj when
	 * the body contains #sql, otherwise java. For example Proc.sqlj gives sqlj, A. gives an empty
	 * string, and a null name with a body holding #sql gives sqlj.
	 */
	protected String getFileExtension(String aFileName, String aBody) {
		String fileExt = null;

		if (aFileName != null && aFileName.lastIndexOf('.') > -1
				&& aFileName.lastIndexOf('.') < aFileName.length()) {
			fileExt = aFileName.substring(aFileName.lastIndexOf('.') + 1);
		} else if (aBody != null && aBody.indexOf("#sql") > -1) {
			fileExt = "sqlj";
		} else {
			fileExt = "java";
		}

		return fileExt;
	}

	protected void setWindowTitleAndPageImage() {
		setWindowTitle(ServerRoutinesMessages.OPEN_ROUTINE_WIZARD_TITLE);
		setDefaultPageImageDescriptor(ServerRoutinesPlugin
				.getDefault().getImageDescriptor("storprocedure_wiz")); //$NON-NLS-1$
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
