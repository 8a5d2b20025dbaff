/*
 * Restricts the shared deploy action to PL/SQL functions. isSupportedType decides whether the
 * selection can be deployed: every element must be a PL/SQL function routine, a function node or a
 * functions folder. listDeployableObjects then turns the selection into the routine models handed
 * to the deploy flow, expanding a folder into its children's functions and marking the result with
 * a fromFolder flag.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.db2.routines.deploy.ui.actions.DeployAction;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.db.models.db2.DB2Routine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DeployPLSQLFunctionAction extends DeployAction {

	public DeployPLSQLFunctionAction(String label, int style, boolean fromProjectExplorer) {
		super(label, style, fromProjectExplorer);
	}

	public void run() {
		super.run();
	}
	
	/**
	 * Appends to the list the base class filled. A folder clears the list before adding its
	 * children, so anything collected earlier is dropped; for example selecting node A and then
	 * the folder yields only the folder's functions, with fromFolder set to TRUE. Elements of
	 * other types are skipped.
	 */
	protected HashMap<String, Boolean> listDeployableObjects(List list) {
        HashMap<String, Boolean> flags = super.listDeployableObjects(list);

		Iterator i = selection.iterator();
		while(i.hasNext()) {
			Object nextSelected = i.next();
						
			if(nextSelected instanceof DB2Routine) {
				list.add((DB2Routine) nextSelected);
			}else if (nextSelected instanceof PLSQLFunctionNode) {
				
				PLSQLFunctionNode node = (PLSQLFunctionNode)nextSelected;
				list.add(node.getPLSQLFunction());
			} else if (nextSelected instanceof PLSQLFunctionsFolder) {
				flags.put("fromFolder", Boolean.TRUE);
				list.clear();
				Iterator i1 = ((RoutineFolder) nextSelected).getChildren().iterator();
				while (i1.hasNext()) {
						IPLSQLFunctionNode routineNode = (IPLSQLFunctionNode)i1.next();
						list.add(routineNode.getPLSQLFunction());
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
			}else if(obj instanceof PLSQLFunctionNode) {
				isSupportedType = true;
			}else if(obj instanceof PLSQLFunctionsFolder) {
				isSupportedType = true;	
			}
			else {
				isSupportedType = false;
			}
		}
		return isSupportedType;
	}	

	/**
	 * Accepts only Function instances whose language equals PL/SQL, ignoring case.
	 */
	protected boolean isSupportedType(Routine routine) {
		boolean bSupported = false;
		String language = routine.getLanguage();
		if ((routine != null) && (language != null) && (routine instanceof Function)
				&& (language.equalsIgnoreCase("PL/SQL"))) {
			bSupported = true;
		}
		return bSupported;
	}

}
