/*
 * Edits the replication mappings selected in the workbench. Each selected SourceRM_I2I is copied
 * into a temporary TempRORM_I2I, and one copy opens a single-mapping dialog while several open a
 * dialog for all of them. Local flags record what the dialog asked to change, and a loop applies
 * those changes to every copy. The copies and the subscription's source and target IDs are then
 * sent to both servers by PAARequest_UpdateRMs inside a progress dialog. If the subscription has a
 * project root, its mappings are reloaded and the mappings view is refreshed.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SRM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ErrorMessagesDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifyExistingDBDsDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifySingleExistingDBDDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceRO_I2I;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM_I2I;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateRMs;

import java.lang.reflect.InvocationTargetException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ModifyReplMappingsHandler extends AbstractHandler{
	
	/**
	 * the command has been executed, so extract the needed information
	 * from the application context.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// These flags are set only by whichever dialog was shown and read only by the loop after
		// it; all stay false after Cancel.
		boolean modifyApplyType = false;
		boolean modifyBeforeImage = false;
		boolean beforeImage = false;
		boolean modifyObjectCapturePoint = false;
		int[] objCapPoint = null;
		ApplyType aType=null;
		boolean okPressed = false;

		// For handling the CapturePoint format as
		// YYYY-MM-DD-HH.MM.SS.NNNNNN
		NumberFormat min2Dig = NumberFormat.getInstance();
		NumberFormat min4Dig = NumberFormat.getInstance();
		NumberFormat min6Dig = NumberFormat.getInstance();
		min2Dig.setMinimumIntegerDigits(2);
		min4Dig.setMinimumIntegerDigits(4);
		// Grouping is disabled so a four-digit value such as 1234 prints as 1234 rather than a
		// locale-grouped 1,234.
		min4Dig.setGroupingUsed(false);
		// Zero-padding makes 42 print as 000042 in the final part of the capture point.
		min6Dig.setMinimumIntegerDigits(6);
		min6Dig.setGroupingUsed(false);

		ISelection selection = ReplUtilities.getActiveWorkbenchWindow()
				.getActivePage().getSelection();
		final Shell shell = ReplUtilities.getActiveWorkbenchWindow().getShell();

		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Object obj = strucSelection.getFirstElement();

			if (obj instanceof SRM_I2I) {
				// The subscription comes from the first selected mapping and is used for the whole
				// update request.
				Subscription sub = (Subscription) (((SourceRM_I2I) obj).getSSub().getSub());

				Iterator itr = strucSelection.iterator();

				List<TempRORM_I2I> rormList = new ArrayList<TempRORM_I2I>();
				TempRORM_I2I rorm = null;
				SourceRM_I2I sRORM= null;
				while(itr.hasNext()) { 
					rorm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
					sRORM = (SourceRM_I2I) itr.next();
					rorm.setDbdName(((SourceRO_I2I) sRORM.getSRO()).getDbdName());
					rorm.setName(((SourceRO_I2I) sRORM.getSRO()).getDbdName());
					rorm.setDbms(sRORM.getDbms()); 
					// A null description is stored as an empty string in the copy.
					if (sRORM.getDescription()==null) rorm.setDescription("");
					else rorm.setDescription(sRORM.getDescription());
					rorm.setSRMbeforeImage(sRORM.getBeforeImage());
					rorm.setSRMcapturePoint(sRORM.getCapturePoint());
					rorm.setSRMID(1);
					rorm.setSROID(sRORM.getSRO().getID());
					TempLogicalGroup tlg = CACServerFactory.eINSTANCE.createTempLogicalGroup();
					tlg.setID(0);
					// The copy reuses the source object's logical group rather than a new one.
					rorm.setTempLogicalGroup((TempLogicalGroup)((SourceRO_I2I)sRORM.getSRO()).getSLogicalGroup());
					rorm.setTRMapply(((TargetRM_I2I)sRORM.getTRM()).getApply());
					rorm.setTRMID(1);
					rorm.setTROID(sRORM.getTRM().getTRO().getID());
					rorm.setSRMstate(sRORM.getState());
					rormList.add(rorm);
				}
				
				// With an empty list neither dialog opens, okPressed stays false and nothing is
				// sent.
				if(rormList.size() == 1){
					rorm = rormList.get(0);
					if (rorm!=null){
						ModifySingleExistingDBDDialog singleEditDialog = new ModifySingleExistingDBDDialog(
								shell, rorm);

						if (singleEditDialog.open() == Window.OK) {
							okPressed = true;
							aType = singleEditDialog.getApplyType();
							// Only these two apply types mark the apply type for change; any other
							// value leaves every copy's apply type as it was.
							if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
								modifyApplyType = true;
							}else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
								modifyApplyType = true;
							}
							if (singleEditDialog.modifyBeforeImage()){
								if (singleEditDialog.getBeforeImage()) {
									modifyBeforeImage = true;
									beforeImage = true;
								}else {
									modifyBeforeImage = true;
									beforeImage = false;
								}
							}
							// A null result means the capture point is left unchanged.
							objCapPoint = singleEditDialog.getObjectCapturePoint();
							if (objCapPoint != null) {
								// Capture point to be updated
								modifyObjectCapturePoint = true;
							}
						}
					}

				} else if(rormList.size() > 1) { 

					ModifyExistingDBDsDialog multiEditDialog = new ModifyExistingDBDsDialog(
							shell);

					if (multiEditDialog.open() == Window.OK) {
						okPressed = true;
						aType = multiEditDialog.getApplyType(); 
						if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
							modifyApplyType = true;
						}else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
							modifyApplyType = true;
						}
						if (multiEditDialog.modifyBeforeImage()) {
							if (multiEditDialog.getBeforeImage()) {
								modifyBeforeImage = true;
								beforeImage = true;
							}else {
								modifyBeforeImage = true;
								beforeImage = false;
							}
						}
						objCapPoint = multiEditDialog.getObjectCapturePoint();
						if (objCapPoint != null) {
							// update all capture point to selected DBDs
							modifyObjectCapturePoint = true;
						}
					}				
				} 

				if(okPressed){									
					
					int count = rormList.size();
					
					for(int i=0;i < count;i++){
						// This unbraced if governs the whole if/else below, and since
						// modifyApplyType is only true for the two known types, the else branch
						// always sets the adaptive literal.
						if (modifyApplyType) 
							if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
								rormList.get(i).setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
							}
							else {
								rormList.get(i).setTRMapply(ApplyType.ADDAPTIVE_APPLY_LITERAL);
							}
						if (modifyBeforeImage) {
							if(beforeImage) {
								rormList.get(i).setSRMbeforeImage(BeforeImageType.SEND_B4_IMAGE_ON_LITERAL);
							}
							else {
								rormList.get(i).setSRMbeforeImage(BeforeImageType.SEND_B4_IMAGE_OFF_LITERAL);
							}
						}
						if (modifyObjectCapturePoint) {
							// The array is read as seven fields joined as
							// year-month-day-hour.minute.second.microseconds; a first field of 0
							// clears the capture point instead. For example, fields 1234, 3, 7, 9,
							// 5, 0, 42 produce 1234-03-07-09.05.00.000042.
							if (objCapPoint[0] != 0) {
								rormList.get(i).setSRMcapturePoint(min4Dig
										.format(objCapPoint[0])
										+ "-" //$NON-NLS-1$
										+ min2Dig.format(objCapPoint[1])
										+ "-" //$NON-NLS-1$
										+ min2Dig.format(objCapPoint[2])
										+ "-" //$NON-NLS-1$
										+ min2Dig.format(objCapPoint[3])
										+ "." //$NON-NLS-1$
										+ min2Dig.format(objCapPoint[4])
										+ "." //$NON-NLS-1$
										+ min2Dig.format(objCapPoint[5])
										+ "." //$NON-NLS-1$
										+ min6Dig.format(objCapPoint[6]));
							}
							else {
								// No capture point
								rormList.get(i).setSRMcapturePoint("");
							}			
						}						
					}

					// The temporary subscription carries only the source and target subscription
					// IDs the request needs.
					final TempSub_I2I tempSub = CACServerFactory.eINSTANCE.createTempSub_I2I();
					// Final alias so the anonymous operation below can capture the edited list.
					final List<TempRORM_I2I> rmList = rormList;
					tempSub.setSID(sub.getSourceSub().getID());
					tempSub.setTID(sub.getTargetSub().getID());
					final OperServer sourceServer = (OperServer) sub.getSourceSub().getServer();
					final OperServer targetServer = (OperServer) sub.getTargetSub().getServer();
					final ProjectRoot projectRoot = (ProjectRoot) sub.getReplProject();
					WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
						protected void execute(IProgressMonitor monitor) {
							try {
								List<String> replyMessages = new ArrayList<String>();
								monitor.beginTask(Messages.ModifyReplMappingsHandler_8, 100);
								
								PAARequest_UpdateRMs updateROs = new PAARequest_UpdateRMs(monitor);
								// The returned list replaces the empty one created above; any
								// entries are messages to show the user.
								replyMessages = updateROs.executeRequest(tempSub, rmList, sourceServer, targetServer);
								
								monitor.done();
								
								if (replyMessages.size() != 0) {
									// Display the error messages
									ErrorMessagesDialog errorDialog = new ErrorMessagesDialog(shell, replyMessages);
									// Opening a dialog here is possible because the operation runs
									// on the UI thread; run is called with fork set to false.
									errorDialog.open();
								}
							} catch (Exception ex) {
								// Exceptions are logged instead of rethrown, so failures inside
								// the request do not reach the catch blocks around run.
								ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex); 
							} finally {
								monitor.done();
							}
						}
					};

					ProgressMonitorDialog progMonDialog = new ProgressMonitorDialog(shell);
					try {
						// Not forked and not cancelable: the update runs on the UI thread and the
						// user cannot stop it midway.
						progMonDialog.run(false, false, operation);
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// The local model and view are refreshed only after the request has finished,
					// since run blocks until then.
					if(projectRoot != null){
						((ProjectRoot)projectRoot).updateRMROs(sub);
						ReplMappingsView view = (ReplMappingsView) ReplUtilities
								.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView"); //$NON-NLS-1$
						view.refreshView();
					}
				}
			}
		}

		return null;
	}
}
