/*
 * Source page of the PL/SQL import wizard. Its one change is that createProjectDialog returns an
 * IRWProjectsDialogPLSQL, fed with the workspace data projects plus the folder type, project name
 * and version held by the wizard's shared iwa object.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.importwizard.IRWProjectsDialog;
import com.ibm.datatools.routines.ui.importwizard.IRWSourcePage;

public class IRWSourcePagePLSQL extends IRWSourcePage {

	public IRWSourcePagePLSQL(String pageName) {
		super(pageName);
	}

	protected IRWProjectsDialog createProjectDialog() {
		IRWProjectsDialog dialog = new IRWProjectsDialogPLSQL(getShell(),
				ProjectHelper.getDataProjects(), iwa.getFolderType(), iwa
						.getProjectName(), iwa.getDB2Version());
		return dialog;
	}
}
