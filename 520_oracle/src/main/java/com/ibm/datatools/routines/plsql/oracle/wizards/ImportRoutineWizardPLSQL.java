/*
 * Import wizard for Oracle PL/SQL routines that supplies its own source page and maps an imported
 * routine back to the workspace resource that holds it. getIResource uses the folder type to pick
 * the procedures or functions folder of iProject. It then scans that folder's children for the
 * routine node whose routine equals the given one. createSourcePage installs IRWSourcePagePLSQL
 * and initializes it with the same shared iwa settings object.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.importwizard.ImportRoutineWizard;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class ImportRoutineWizardPLSQL extends ImportRoutineWizard {

	public ImportRoutineWizardPLSQL(){
		super();
	}

	/**
	 * @param folderType
	 * @param project2
	 */
	public ImportRoutineWizardPLSQL(int folderType, IProject project2) {
		super(folderType, project2);
	}

	/**
	 * @param folderType
	 * @param project2
	 * @param fileName
	 */
	public ImportRoutineWizardPLSQL(int folderType, IProject project2, String fileName) {
		super(folderType, project2, fileName);
	}
	
	/**
	 * @param db2Procedure
	 * @return
	 */
	protected IResource getIResource(DB2Routine db2Procedure) {
		Iterator it;
		IResource result = null;

		IVirtual procFolder;

		// folder type 4 is the procedures folder; anything else is functions
		if (iwa.getFolderType() == 4) {

			procFolder = ProjectHelper.getFolder(iProject,
					PLSQLProceduresFolder.class);
			RoutineProjectHelper.getRoutines(iProject, DB2Procedure.class);

		} else {
			procFolder = ProjectHelper.getFolder(iProject,
					PLSQLFunctionsFolder.class);
			RoutineProjectHelper.getRoutines(iProject, DB2UserDefinedFunction.class);
		}

		// An empty folder returns null at once, and a non-empty folder with no matching node also
		// ends with null.
		if (procFolder.getChildren().size() == 0)
			return null;
		it = procFolder.getChildren().iterator();
		while (it.hasNext()) {
			Object item = it.next();
			// Children that are not routine nodes are skipped. The routine model's equals decides
			// a match, and the first match ends the scan.
			if (item instanceof IAllRoutineNode) {
				IAllRoutineNode node = (IAllRoutineNode) item;
				if (node.getRoutine().equals(db2Procedure)) {
					result = node.getResource();
					break;
				}
			}
		}
		return result;
	}
	
	public void createSourcePage() {
		sourcePage = new IRWSourcePagePLSQL("sourcePage");
		addPage(sourcePage);
		// initialize gives the page the wizard's own iwa object, so the project dialog it opens
		// reads this wizard's folder type, project name and version.
		sourcePage.initialize(iwa);
	}	
}
