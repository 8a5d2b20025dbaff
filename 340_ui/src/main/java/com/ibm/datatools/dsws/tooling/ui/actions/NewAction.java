/*
 * Starts the creation of a web service or of operations, depending on what is selected. A services
 * folder launches the new web service wizard after a connection check. A service folder opens an
 * operation wizard over the whole selection and deploys the folder if auto deploy is on. A query,
 * or a stored procedure that passes updateSelection, opens an operation wizard for that one
 * object. After that wizard it deploys each web service chosen there that has auto deploy on.
 * updateSelection accepts the selection only if every element is a routine node whose DB2 extended
 * options report it as built.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.operation.OperationWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.webservice.WebServiceWizard;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Create a new DSWS artifact
 */
public class NewAction extends AbstractDSWSAction {

	/**
	 * Create new web service or operation
	 */
	public void run(IAction action) {
		// Each branch below decides by the type of one selected object; an operation is made for
		// each selected statement or procedure.
		Object[] objs = getSelectedObjects();


			for (int i = 0; i < objs.length; i++) {
			Object obj = objs[i];

			if (obj instanceof WebServicesFolder) {
				
				// A failed connection check returns from run, so any objects selected after this
				// one are not processed.
				if( !DSWSToolingUI.isConnectedErrorDialog(((WebServicesFolder)obj).getIProject()))
				{
					return;
				}
				// Create a new web service
				WebServiceWizard.launch();
			}
			else if (obj instanceof WebServiceFolder) {
				run((WebServiceFolder)obj);
			}
			else if (obj instanceof IStoredProcedure) { 
			    // The check covers the whole selection, not only this object, so one unbuilt
			    // routine anywhere blocks this procedure and brings up the error dialog.
			    if(updateSelection((IStructuredSelection) getSelection())){
					runFromDataProjectExplorerNode(obj);
		    	}
				else{
				    // An error dialog with a single OK button, which is also the default button at
				    // index 0.
				    MessageDialog msgDlg =
								new MessageDialog(Display.getCurrent().getActiveShell(),
												  DSWSToolingUIMessages.NewAction_spNotDeployedErrorTitle,
												  null,
												  DSWSToolingUIMessages.NewAction_NewAction_spNotDeployedErrorText,
												  MessageDialog.ERROR,
												  new String[] {IDialogConstants.OK_LABEL},
												  0);
					msgDlg.setBlockOnOpen(true); 
					msgDlg.open();
				}	
					
			}
			else if (obj instanceof IQuery) {
				runFromDataProjectExplorerNode(obj);
			}
			
			
		}
	}
	
	private void run(WebServiceFolder folder) {

		// If the connection check fails, no wizard opens and nothing is deployed.
		if( !DSWSToolingUI.isConnectedErrorDialog(folder.getIProject()))
		{
			return;
		}
		
		Object[] selectedObjects = getSelectedObjects();
		// The wizard receives every selected object, not just this folder, so selecting two
		// service folders opens the wizard twice over the same selection.
		OperationWizard wizard = new OperationWizard(selectedObjects);
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
		
		// Deployment happens only when the wizard finished without being canceled.
		if (! wizard.isCanceled()) {
			if (folder.isAutoDeploy()) {
				// context root must be initialized before a deploy task is created
				DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(folder);
				task.execute();
			}
		}

	}

	
	
	private void runFromDataProjectExplorerNode(Object obj) {
		OperationWizard wizard = new OperationWizard(new Object[] { obj });
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
		
		if (! wizard.isCanceled()) {
			// The services to deploy come from the choices made in the wizard, not from the
			// selection.
			List<WebServiceFolder> wsFolders = wizard.getWizardState().getSelectedWebServices();
			
			for (WebServiceFolder folder : wsFolders) {
				if (folder.isAutoDeploy()) {
					// context root must be initialized before a deploy task is created
					DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(folder.getMetadata(), folder);
					task.execute();
				}
			}
		}

	}
	
	
	  // This could be out of date, but up to the engineer
	  // to deploy before creating the WS.
	  public boolean updateSelection(IStructuredSelection selection) {
		    // Starts as true, so a null or empty selection counts as acceptable.
		    boolean ret = true;
			
			if (selection != null) {
				Iterator iter = selection.iterator();
				while (iter.hasNext()) {
					// should NEVERs be other than one object, but for loop it just in case
					Object obj = iter.next();
					boolean curr = false;
					// Any element that is not a routine node leaves curr false and fails the whole
					// check.
					if (obj != null && obj instanceof IRoutineNode) {
						Routine r = ((IRoutineNode)obj).getRoutine();
					        
						DatabaseResolver.determineConnectionInfo(r);
						
						if (r instanceof DB2Routine) {
							EList extOptList = ((DB2Routine)r).getExtendedOptions();
							// Only the first extended options entry is read. A routine that is not
							// a DB2 routine, or whose list is null or empty, counts as not built.
							if (extOptList != null && extOptList.size() > 0) {
								DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
								curr = extOpts.isBuilt();
							}
						}
					}
					// For example, with [built procedure, query] the result is true after the
					// first element, then true && false gives false and the loop stops, so the
					// method returns false.
					ret = ret && curr;
					if (!ret)
						break;
				}
			}
		 return ret;
	  }

}
