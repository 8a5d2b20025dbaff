/*
 * Opens the export wizard for selected PL/SQL procedures and functions. run collects routine
 * models from procedure and function nodes or from a routine folder's children, records a type
 * string of PROCEDURE or FUNCTION and whether a folder was used, and passes all three to
 * ExportRoutineWizard in a fixed-size dialog. Entry and exit are traced when the trace manager
 * allows FINER level for actions.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.actions.ExportAction;
import com.ibm.datatools.db2.routines.export.wizards.ExportRoutineWizard;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class ExportPLSQLRoutineAction extends ExportAction {

	public void run(IAction action) {
		if (ExportPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			ExportPlugin.getTraceManager().entering(
					this.getClass().getName(), "run()");
		}

		// Generate the Wizard dialog box.
        ArrayList routineList = null;
        // Type is taken from the last procedure node, function node or PL/SQL folder seen, so a
        // mixed selection gets the type of whichever came last; it stays empty if no such element
        // is found.
        String type = "";
		if (selection instanceof IStructuredSelection) {
			boolean fromFolder = false;
			routineList = new ArrayList();
			
			Iterator i = selection.iterator();
			while (i.hasNext()) {
				Object nextSelected = i.next();
				
				if (nextSelected instanceof PLSQLProcedureNode) {
					routineList.add(((PLSQLProcedureNode) nextSelected).getPLSQLProcedure());
					type = "PROCEDURE";
				} else if (nextSelected instanceof PLSQLFunctionNode) {
					routineList.add(((PLSQLFunctionNode) nextSelected).getRoutine());
					type = "FUNCTION";
				} else if (nextSelected instanceof RoutineFolder) {
					// A folder replaces everything collected so far with its children
					fromFolder = true;
					routineList = new ArrayList();
					// Each child is cast to IAllRoutineNode, so the folder's children must
					// implement it.
					Iterator i1 = ((IVirtual)nextSelected).getChildren().iterator();
					while (i1.hasNext()) {
						IAllRoutineNode routineNode = (IAllRoutineNode)i1.next();
						routineList.add(routineNode.getRoutine());
				    }
					if (nextSelected instanceof PLSQLProceduresFolder) {
						type = "PROCEDURE";
					}else if (nextSelected instanceof PLSQLFunctionsFolder) {
						type = "FUNCTION";
					}
				}
			}
	
			// No wizard opens when nothing usable was selected, for example an empty selection or
			// a folder with no children.
			if (routineList != null && routineList.size() > 0) {
				ExportRoutineWizard exportWizard = new ExportRoutineWizard(routineList, type, fromFolder);
				exportWizard.setNeedsProgressMonitor(true);
				WizardDialog dialog = new WizardDialog(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage().getWorkbenchWindow().getShell(),
						exportWizard);
				// create must run first so that the shell exists before its title and size are
				// set.
				dialog.create();
				dialog.getShell().setText(ExportPluginMessages.EXPORT_TITLE);
				dialog.getShell().setSize(660, 530);
				dialog.open();
			}
		}
		if (ExportPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			ExportPlugin.getTraceManager().exiting(
					this.getClass().getName(), "run()");
		}
	}
}
