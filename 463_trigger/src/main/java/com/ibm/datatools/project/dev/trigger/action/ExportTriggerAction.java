/*
 * Export action for trigger nodes and trigger folders in the project tree. selectionChanged
 * enables it only when every selected item has the same class and there is something to export.
 * run wraps the selected triggers as routines and passes them, with a type string and a folder
 * flag, to the routine export wizard shown in a dialog. Both methods use the inherited selection
 * field: selectionChanged writes it and run reads it.
 */
package com.ibm.datatools.project.dev.trigger.action;

import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.actions.ExportAction;
import com.ibm.datatools.db2.routines.export.wizards.ExportRoutineWizard;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.routines.nodes.TriggerNode;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class ExportTriggerAction extends ExportAction {

	public void selectionChanged(IAction action, ISelection iSelection) {

		// The selection must be of the proper type, and all selected items must be of the same type.
		boolean isEnabled = true;
		// A selection that is not structured leaves the action enabled and the stored selection
		// unchanged.
		if(iSelection instanceof IStructuredSelection) {
			selection = (IStructuredSelection)iSelection;

			// Now determine is any "exportable" types were found
			boolean anyRoutinesToExport = true;
			Iterator itSelection = selection.iterator();
			Object first = null;
			// Only a first item that is an empty TriggerFolder clears anyRoutinesToExport; an
			// empty selection leaves first null and the action enabled.
			if(itSelection.hasNext()) {
				first = itSelection.next();				
				if (first instanceof TriggerFolder) {
					anyRoutinesToExport = ((TriggerFolder)first).getChildren().size() > 0;
				}
			}
			
			if (first != null) {
				while(itSelection.hasNext()) {
					Object object = itSelection.next();
					
					// object must be the same type as the first item
					if(!first.getClass().equals(object.getClass())) {
						isEnabled = false;
						break;
					}
					
					// A later non-empty RoutineFolder can turn an empty first folder back into
					// something to export.
					if (!anyRoutinesToExport) {
						if (object instanceof RoutineFolder) {
							anyRoutinesToExport = ((RoutineFolder)object).getChildren().size() > 0;
						}
					}
				}
			}
			
			isEnabled &= anyRoutinesToExport;
		}

		action.setEnabled(isEnabled);
	}

	public void run(IAction action) {
		if(ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			ExportPlugin.getTraceManager().entering(this.getClass().getName(), "run()"); //$NON-NLS-1$

		ArrayList routineList = null;
		String type = "";  //$NON-NLS-1$
		if(selection instanceof IStructuredSelection) {
			boolean fromFolder = false;

			routineList = new ArrayList();
			
			Iterator i = selection.iterator();
			while(i.hasNext()) {
				Object nextSelected = i.next();			
				// Each trigger is wrapped so the routine export wizard can handle it as a DB2
				// routine; the type passed for triggers is PROCEDURE.
				if (nextSelected instanceof TriggerNode) {
					routineList.add(new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)((TriggerNode)nextSelected).getTrigger()));
					type = "PROCEDURE"; //$NON-NLS-1$
				}
				else if (nextSelected instanceof TriggerFolder) {
					fromFolder = true;
					// The list is replaced here, so triggers gathered before this folder are
					// dropped; with the selection [node A, folder F], only the triggers in F are
					// exported.
					routineList = new ArrayList();
					
					Iterator it = ((IVirtual)nextSelected).getChildren().iterator();
					while (it.hasNext()) {
						// Every child of the folder must be a TriggerNode, or the cast throws
						// ClassCastException.
						TriggerNode routineNode = (TriggerNode)it.next();
						
						routineList.add(new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)routineNode.getTrigger()));
					}
					
					type = "PROCEDURE"; //$NON-NLS-1$
				}
							
			}
			
			// The wizard opens only when at least one trigger was gathered.
			if(routineList!=null && routineList.size() >0){
				// Prepare and launch the Export Wizard
				ExportRoutineWizard exportWizard = new ExportRoutineWizard(routineList,type,fromFolder);
				exportWizard.setNeedsProgressMonitor(true);

				WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), exportWizard);
				dialog.create();
				dialog.getShell().setText(ExportPluginMessages.EXPORT_TITLE);

				dialog.getShell().setSize(660,530);

				dialog.open();
			} 
		}
		if(ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			ExportPlugin.getTraceManager().exiting(this.getClass().getName(), "run()"); //$NON-NLS-1$

	}

}
