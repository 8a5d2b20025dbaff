/*
 * Project selection dialog for the routine import wizard that narrows the routine list to PL/SQL.
 * The base dialog passes each candidate routine to updateRoutineList, and only routines whose
 * language is PL/SQL are collected.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.ui.importwizard.IRWProjectsDialog;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.widgets.Shell;

public class IRWProjectsDialogPLSQL extends IRWProjectsDialog {

	public IRWProjectsDialogPLSQL(Shell parentShell, Collection projectList,
			int folderType, String projectName, DB2Version blankVer) {
		super(parentShell, projectList, folderType, projectName, blankVer);
	}

	protected void updateRoutineList(ArrayList<Routine> list, Routine routine){
		// The comparison ignores case, so a language of "pl/sql" also matches and the routine is
		// added.
		if (routine.getLanguage().equalsIgnoreCase("PL/SQL"))
			list.add(routine);
	}

}
