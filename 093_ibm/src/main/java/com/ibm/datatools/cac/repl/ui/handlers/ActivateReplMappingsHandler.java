/*
 * Activates the selected source replication mappings of one subscription. execute copies each
 * selected mapping into a TempRORM, plus every mapping in the same logical group, keyed by DBD
 * name so none is copied twice. It then asks for an optional object capture point, stamps it on
 * each copy after OK, and sends all copies to the source server in one activate request. Results
 * come back through done, which reports errors and updates the project's mapping state, and
 * through modelChanged, which refreshes the mappings view and closes the progress dialog once the
 * mappings reload. The handler stays registered as a model listener from just before the request
 * until a failed reply or that reload event.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.repl.ui.dialogs.ModifyExistingDBDsDialog;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateRMState;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

public class ActivateReplMappingsHandler extends AbstractHandler implements ICommandListener, IChangeListener {
	
	/**
	 * Maps DBD name to its TempRORM copy and serves as the duplicate check, so two mappings with
	 * the same DBD name yield only one copy.
	 */
	HashMap activateRMMap = new HashMap();
	/**
	 * Ordered copies that are sent in the activate request.
	 */
	List<TempRORM> rormList = new ArrayList<TempRORM>();
	TempRORM rorm = null;
	private ConfigurableProgressDialog progressDialog;
	private IProgressIndicator progressIndicator;
	/**
	 * Subscription of the first selected mapping; done reads it after the request to update the
	 * project.
	 */
	private Subscription sub;
	
	
	/**
	 * The constructor.
	 */
	public ActivateReplMappingsHandler() {
		super();
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = WorkbenchUtilities.getActiveWorkbenchWindow();
		Shell shell = window.getShell();	
		boolean modifyObjectCapturePoint = false;
		int[] objCapPoint = null;
		boolean okPressed = false;
		// Fields outlive a call, so both collections are emptied so that each run starts with no
		// copies.
		activateRMMap.clear();
		rormList.clear();
		NumberFormat min2Dig = NumberFormat.getInstance();
		NumberFormat min4Dig = NumberFormat.getInstance();
		NumberFormat min6Dig = NumberFormat.getInstance();
		

		min2Dig.setMinimumIntegerDigits(2);
		
		min4Dig.setMinimumIntegerDigits(4);
		// Grouping is turned off so values of 1000 or more print without separators; min2Dig keeps
		// grouping, which never shows for values under 1000.
		min4Dig.setGroupingUsed(false);
		
		min6Dig.setMinimumIntegerDigits(6);
		min6Dig.setGroupingUsed(false);
		
		final ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Object obj = strucSelection.getFirstElement();
			// The loop below casts every selected element to SourceRM, so the selection is assumed
			// to hold only mappings once the first one does.
			if (obj instanceof SRM) {
				sub = (Subscription)((SourceRM)obj).getSSub().getSub();
				SourceSub sourceSub = (SourceSub)((SourceRM)obj).getSSub();
				Iterator itr = strucSelection.iterator();
				SourceRM sRORM = null;
				while (itr.hasNext()) {
					// Mappings already added, from a group or directly, are found in this map and
					// skipped.
					sRORM = (SourceRM)itr.next();
					if (activateRMMap.get(((SourceRO)sRORM.getSRO()).getDbdName()) == null)
						createTempRORM(sRORM);
			
					//For conditional RMs include all RORMs in the logical group
					int groupNum = ((SourceRO)sRORM.getSRO()).getLogicalGroupNum();
					// A positive group number pulls in every mapping of the same subscription with
					// that number, even ones not selected.
					if (groupNum > 0) {
						Iterator i = sourceSub.getSRMs().iterator();
						while (i.hasNext())  {
							SourceRM rm = (SourceRM)i.next();
							//Don't process a RORM twice
							if (((SourceRO)rm.getSRO()).getLogicalGroupNum() == groupNum && activateRMMap.get(((SourceRO)rm.getSRO()).getDbdName()) == null) {
								createTempRORM(rm);
							}
						}
					}
				}
				
		        //launch the dialog for the object capture point
				if (rormList.size() > 0 && rormList.get(0) != null) {
					ModifyExistingDBDsDialog multiEditDialog = new ModifyExistingDBDsDialog(shell);
			        if (multiEditDialog.open() == Dialog.OK) {
			        	okPressed = true;

			        	objCapPoint = multiEditDialog.getObjectCapturePoint();
			        	// A null capture point leaves each copy with the capture point taken from
			        	// its source mapping.
			        	if (objCapPoint != null)
			        			modifyObjectCapturePoint = true;
			        	
			        }
				}
			}
		}
		if (okPressed) {
			int count = rormList.size();
			
			for(int i = 0; i < count ; i++){
				
				if (modifyObjectCapturePoint) {
					// A zero first component clears the capture point. Otherwise the seven parts
					// are joined, for example {123,4,5,6,7,8,9} gives
					// "0123-04-05-06.07.08.000009".
					if (objCapPoint[0] == 0) {
						rormList.get(i).setSRMcapturePoint("");
					} else {
						rormList.get(i).setSRMcapturePoint(
							min4Dig.format(objCapPoint[0]) + 
							"-" + min2Dig.format(objCapPoint[1]) +
							"-" +  min2Dig.format(objCapPoint[2]) +  
							"-" +  min2Dig.format(objCapPoint[3]) + 
							"." + min2Dig.format(objCapPoint[4]) + 
							"." +  min2Dig.format(objCapPoint[5]) + 
							"." +  min6Dig.format(objCapPoint[6]));
					}
				}
					
			}
		
			// Carries the source and target subscription IDs for the request.
			TempSub tempSub = CACServerFactory.eINSTANCE.createTempSub();
			List<TempRORM> rmList = rormList;
			tempSub.setSID(sub.getSourceSub().getID());
			tempSub.setTID(sub.getTargetSub().getID());
			
			OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
			OperServer server = (OperServer)sub.getTargetSub().getServer();
			ProjectRoot replProject = (ProjectRoot)sub.getReplProject();
			
			String text = Messages.ActivateReplMappingsHandler_7;
			progressDialog = new ConfigurableProgressDialog(shell , text, text);
			progressDialog.setDetailButtonAllowed(true);
			progressIndicator = new ProgressDialogIndicator(progressDialog);
			progressDialog.setMaximum(100);
			progressIndicator.taskStart();
			progressDialog.setCancelButtonAllowed(false);
			progressDialog.setCloseButtonEnabled(false);
			List<String> replyMessages = new ArrayList<String>();
			// Registered before the request is sent, so the reload event that modelChanged waits
			// for cannot be missed.
			ModelRoot.INSTANCE.addSubChangeListener(this);
							
			PAARequest_UpdateRMState activateRMs = new PAARequest_UpdateRMState(progressIndicator, this);
			// A non-empty list is an immediate failure: the errors are shown, and the listener is
			// removed because no reload will follow.
			replyMessages = activateRMs.executeActivate(tempSub, rmList, sourceServer);
			if (replyMessages.size() != 0) {
				String errors = DialogUtilities.formatErrorMessages(replyMessages);
				progressDialog.reportError(errors);
				ModelRoot.INSTANCE.removeSubChangeListener(this);
			}
			
			}
		return null;
	}
	
 
	/**
	 * Builds a TempRORM from the source mapping, its source object and its target mapping. The DBD
	 * name serves as both names, a null description becomes empty, and both mapping ids are set to
	 * 1. A logical group is attached only for a positive group number. The copy is added to both
	 * the list and the map, which marks that DBD name as handled.
	 */
	private void createTempRORM(SourceRM sRORM) {
		rorm = CACServerFactory.eINSTANCE.createTempRORM();
		rorm.setRormName(((SourceRO)sRORM.getSRO()).getDbdName());
		rorm.setName(((SourceRO)sRORM.getSRO()).getDbdName());
		rorm.setDbms(sRORM.getDbms());
		if (sRORM.getDescription() == null)
			rorm.setDescription("");
		else
			rorm.setDescription(sRORM.getDescription());	
		
		rorm.setSRMbeforeImage(sRORM.getBeforeImage());			
		rorm.setSRMcapturePoint(sRORM.getCapturePoint());
		
		rorm.setSRMID(1);
		rorm.setSROID(sRORM.getSRO().getID());
		
		int logicalGroupNum = ((SourceRO)sRORM.getSRO()).getLogicalGroupNum();
		if (logicalGroupNum > 0) {
			TempLogicalGroup tlg = CACServerFactory.eINSTANCE
					.createTempLogicalGroup();
			tlg.setID(logicalGroupNum);
			rorm.setTempLogicalGroup(tlg);
		}
		
		rorm.setTRMapply(((TargetRM)sRORM.getTRM()).getApply());
		rorm.setTRMID(1);
		
		rorm.setTROID(sRORM.getTRM().getTRO().getID());
		
		
		
		rorm.setSRMstate(sRORM.getState());
		
		rormList.add(rorm);
		activateRMMap.put(rorm.getRormName(), rorm);
	}

	/**
	 * Only the "UpdateRMState" command is handled, and its error list is expected to be present.
	 * The project's mapping state is updated whether or not errors were reported.
	 */
	public void done(boolean status, HashMap properties) {
		
		String command = (String)properties.get("command");
		
		if (command.equals("UpdateRMState")) { 
		
			List<String> replyMessages = (List<String>)properties.get("error_messages");
			if (replyMessages.size() != 0) {
				String errors = DialogUtilities.formatErrorMessages(replyMessages);
				progressDialog.reportError(errors);
			}
		
			ProjectRoot projectRoot = (ProjectRoot)sub.getReplProject();
			if (projectRoot != null) {
				projectRoot.updateRMROs(sub);
			}
		}
	}

	@Override
	public void statusChanged(ModelChangeEvent event) {
	}
	
	//Only used when the progress dialog waits for the model to load
	@Override
	public void modelChanged(ModelChangeEvent event) {
		//Handle event from listener checking when the replication mappings are done being loaded.
		if (event.getNotificationType().equals("replication_mappings_loaded")) {
			//Refresh repl view
			ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
			view.refreshView();
			//Close progress dialog on success
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			progressIndicator.taskEnd();
			progressDialog.closeOnSuccess(true);
		}	

	}
}
