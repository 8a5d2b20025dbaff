/*
 * Restricts the shared deploy action to PL/SQL procedures. isSupportedType decides whether the
 * selection can be deployed: every element must be a PL/SQL procedure routine, a procedure node or
 * a procedures folder. listDeployableObjects then turns the selection into the routine models
 * handed to the deploy flow, expanding a folder into its children's procedures and marking the
 * result with a fromFolder flag.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.db2.routines.deploy.ui.actions.DeployAction;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.db.models.db2.DB2Routine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DeployProcedureAction extends DeployAction {

	public DeployProcedureAction(String label, int style, boolean fromProjectExplorer) {
		super(label, style, fromProjectExplorer);
	}

	public void run() {
		super.run();
	}
	
	/**
	 * Appends to the list the base class filled. A folder clears the list before adding its
	 * children, so anything collected earlier is dropped; for example selecting node A and then
	 * the folder yields only the folder's procedures, with fromFolder set to TRUE. Elements of
	 * other types are skipped.
	 */
	protected HashMap<String, Boolean> listDeployableObjects(List list) {
        HashMap<String, Boolean> flags = super.listDeployableObjects(list);

		Iterator i = selection.iterator();
		while(i.hasNext()) {
			Object nextSelected = i.next();
						
			if(nextSelected instanceof DB2Routine) {
				list.add((DB2Routine) nextSelected);
			}else if (nextSelected instanceof PLSQLProcedureNode) {
				PLSQLProcedureNode node = (PLSQLProcedureNode)nextSelected;
				list.add(node.getPLSQLProcedure());
			} else if (nextSelected instanceof PLSQLProceduresFolder) {
				flags.put("fromFolder", Boolean.TRUE);
				list.clear();
				Iterator i1 = ((RoutineFolder) nextSelected).getChildren().iterator();
				while (i1.hasNext()) {
					IPLSQLProcedureNode routineNode = (IPLSQLProcedureNode)i1.next();
					list.add(routineNode.getPLSQLProcedure());
			    }				
			}
		}
		return flags;
	}
	
	protected boolean isSupportedType(IStructuredSelection sel) {
		boolean isSupportedType = true;

		Iterator itSelection = sel.iterator();
		// Stops at the first unsupported element; an empty selection returns true.
		while (itSelection.hasNext() && isSupportedType) {
			Object obj = itSelection.next();
			if (obj instanceof Routine) {
				isSupportedType = isSupportedType((Routine) obj);
				// Routine objects passed in directly come from
				// Data Source Explorer view and should be deployed
			}else if(obj instanceof PLSQLProcedureNode) {
				isSupportedType = true;
			}else if(obj instanceof PLSQLProceduresFolder) {
				isSupportedType = true;	
			}else {
				isSupportedType = false;
			}
		}
		return isSupportedType;
	}	

	/**
	 * Accepts only Procedure instances whose language equals PL/SQL, ignoring case.
	 */
	protected boolean isSupportedType(Routine routine) {
		boolean bSupported = false;
		String language = routine.getLanguage();
		if ((routine != null) && (language != null) && (routine instanceof Procedure)
				&& (language.equalsIgnoreCase("PL/SQL"))) {
			bSupported = true;
		}
		return bSupported;
	}

}
