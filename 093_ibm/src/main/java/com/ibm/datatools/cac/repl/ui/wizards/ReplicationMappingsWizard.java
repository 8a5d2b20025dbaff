/*
 * Runs a four-page wizard (apply type, add mappings, validation, summary) that turns the selected
 * items into TempRORM objects and submits them through PAARequest_RMOperations behind a progress
 * dialog. Finish is enabled only when at least one item is selected and the validation page can
 * flip to its next page. performFinish registers this wizard as a subscription change listener and
 * passes it to the request as command listener. done() then either reports returned errors or, on
 * success, may generate a PSB and refresh the mapping list. When no error was recorded, cleanup
 * ends the progress task and closes both dialogs. addPages must run before any getter, because the
 * getters dereference the page fields.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.ExtendedDialogPage;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_RMOperations;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class ReplicationMappingsWizard extends WizardWithHelp implements IChangeListener, ICommandListener {
	private Subscription subscription;

	private ReplicationMappingApplyTypePage applyTypePage;
	private ReplicationMappingAddMappingsPage addMappingsPage;
	private ReplicationMappingValidationPage validationPage;
	
	/**
	 * describing and describeComplete are written only by statusChanged. operationComplete is
	 * written by modelChanged and by the failure path of done.
	 */
	boolean describing = false;
	boolean describeComplete = false;
	boolean operationComplete = false;
	
	private ConfigurableProgressDialog progressDialog;
	private IProgressIndicator progressIndicator;

	public ReplicationMappingsWizard(Subscription sub) {
		setWindowTitle(Messages.REPLICATION_MAPPINGS_TITLE);
		subscription = sub;
	}

	public String getHelpId() {
		// The empty string is returned when there is no container or the current page exposes no
		// help ID.
		String pageHelpId = ""; //$NON-NLS-1$
		IWizardContainer container = getContainer();
		if (container == null)
			return pageHelpId;
		IWizardPage currentPage = container.getCurrentPage();
		if (currentPage instanceof WizardPageWithHelp) {
			pageHelpId = ((WizardPageWithHelp) currentPage).getHelpId();
		}else if(currentPage instanceof ExtendedDialogPage)
			pageHelpId = ((ExtendedDialogPage) currentPage).getHelpId();

		return pageHelpId;
	}

	@Override
	public boolean canFinish() {
		// Determine if the "finish' button is enabled, and enable it if
		// appropriate
		if (subscription.getSourceSub().getSubType() == 2) {
			// Subtype 2 counts selected DBDs and subtype 3 counts selected names; either needs at
			// least one, plus a validation page that can advance.
			if (getDBDsToAdd().size() < 1 || !validationPageIsComplete()) {
				return false;
			} else {
				return true;
			}
		} else if (subscription.getSourceSub().getSubType() == 3) {
			if (getDSNsToAdd().size() < 1 || !validationPageIsComplete()) {
				return false;
			} else {
				return true;
			}
		}
		// Any other subtype never enables Finish.
		return false;
	}
	
	private boolean validationPageIsComplete(){
		if(validationPage==null)
			return false;
		else
			if(!validationPage.canFlipToNextPage())
				return false;
		return true;
	}

	public boolean performFinish() {
		// Handle the "finish" button
		
		ArrayList<TempRORM> tempRORMs = getRMList();
		
		// With nothing to submit, returning true lets the wizard close without sending a request.
		if(tempRORMs.isEmpty())
			return true;

		String text = Messages.REPLICATION_MAPPINGS_ADD_TITLE;
		// Display.getCurrent() is non-null only on the SWT UI thread, so this must run there.
		progressDialog = new ConfigurableProgressDialog(Display.getCurrent().getActiveShell(),text,text);
		progressDialog.setDetailButtonAllowed(true);
		progressIndicator = new ProgressDialogIndicator(progressDialog);
		
		// 60 steps for every started group of 5 mappings, plus 10
		int steps = tempRORMs.size()/5;
		// For example, 12 mappings give 12/5 = 2 groups, and the remainder 2 adds a third group,
		// so the maximum is 3*60+10 = 190.
		int mod = tempRORMs.size()%5;
		if(mod!=0)
			steps++;

		steps = steps * 60 + 10;
		progressIndicator.setMaximum(steps);
		progressIndicator.taskStart();
		
		// Cancel and close are disabled, so the progress dialog stays up until cleanup or an error
		// report.
		progressDialog.setCancelButtonAllowed(false);
		progressDialog.setCloseButtonEnabled(false);
		// The listener is registered before the request is sent, so state changes during the
		// request reach statusChanged. It is removed by cleanup or by the error paths.
		ModelRoot.INSTANCE.addSubChangeListener(this);
		
		try {
			PAARequest_RMOperations rmo = new PAARequest_RMOperations(progressIndicator, this);
			List<String> returnMsgs = rmo.addRMs(subscription,tempRORMs);
			// Returning false keeps the wizard open; cleanup, called from done(), later closes it
			// through its container.
			if(returnMsgs==null || returnMsgs.isEmpty()){
				return false;
			}
			//report error messages
			String errors = DialogUtilities.formatErrorMessages(returnMsgs);
			// The errors are shown in the progress dialog, and the wizard stays open behind it.
			progressIndicator.reportError(errors);
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			return false;		
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			// toString is the fallback when the exception carries no message.
			progressIndicator.reportError(ex.getMessage() != null ? ex.getMessage() : ex.toString());
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			return false;
		}
	}
	
	protected void addRMs(IProgressIndicator progress) {
	}

	private ArrayList<TempRORM> getRMList(){
		ArrayList<TempRORM> tempRORMs = new ArrayList<TempRORM>();
		
		if (subscription.getSourceSub().getSubType() == 2) {
			Map<String, DBD> toAdd = getDBDsToAdd();
			// The mapping name is the DBD's name, not the display name shown on the validation
			// page.
			for(String key: toAdd.keySet()){
				DBD dbd = toAdd.get(key);
				tempRORMs.add(createTempRORM(dbd.getName()));
			}
			return tempRORMs;
		} 
		if (subscription.getSourceSub().getSubType() == 3) {
			List<String> toAdd = getDSNsToAdd();
			for(String dsnName: toAdd){
				tempRORMs.add(createTempRORM(dsnName));
			}
			return tempRORMs;
		}
		return tempRORMs;
	}
	
	private TempRORM createTempRORM(String name){
		TempRORM rm = CACServerFactory.eINSTANCE.createTempRORM();
		// Every mapping gets an empty description and the same capture point and apply type taken
		// from the apply type page.
		rm.setDescription("");
		rm.setRormName(name);
		rm.setSRMcapturePoint(getLogPosition());
		rm.setTRMapply((ApplyType)getApplyType());
		return rm;
	}

	public void addPages() {
		applyTypePage = new ReplicationMappingApplyTypePage(subscription);
		addMappingsPage = new ReplicationMappingAddMappingsPage(subscription);
		validationPage = new ReplicationMappingValidationPage(subscription, this);

		addPage(applyTypePage);
		addPage(addMappingsPage);
		addPage(validationPage);
		addPage(new ReplicationMappingSummaryPage(subscription));
	}

	public ApplyType getApplyType() {
		return applyTypePage.getApplyType();
	}

	public String getLogPosition() {
		return applyTypePage.getLogPosition();
	}

	public Map<String, DBD> getDBDsToAdd() {
		return addMappingsPage.getSelectedDBDs();
	}
	
	public List<String> getDSNsToAdd() {
		return addMappingsPage.getSelectedDSNs();
	}


	public void statusChanged(ModelChangeEvent event) {
		// we only care about the object associated with this subscription
		Object data = event.getData();
		if (!(data instanceof SSub))
			return;
		SSub sub = (SSub) data;
		// Only events for this wizard's own source subscription object, compared by identity, are
		// tracked.
		if (sub != subscription.getSourceSub())
			return;

		// track state changes due to describe operation
		if (sub.getState().equals(SubStateType.get(8)) && describing == false)
			describing = true;
		if (!sub.getState().equals(SubStateType.get(8)) && describing == true) {
			describing = false;
			describeComplete = true;
		}

	}


	public void modelChanged(ModelChangeEvent event) {

		// Only the "replication_mappings_loaded" notification is handled; the mappings view is
		// found by its ID and refreshed.
		if (event.getNotificationType().equals("replication_mappings_loaded")) {
			ReplMappingsView view = (ReplMappingsView) WorkbenchUtilities
					.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
			view.refreshView();
			operationComplete = true;
		}
	}
	
	//close progress and dialog
	private void cleanup(){
		progressIndicator.taskEnd();
		progressDialog.closeOnSuccess(true);
		ModelRoot.INSTANCE.removeSubChangeListener(this);
		
		// get the dialog in which the wizard is opened and close it.
		WizardDialog dialog = (WizardDialog) getContainer();
		if(dialog!=null)
			dialog.close();		
	}


	@SuppressWarnings("unchecked")
	public void done(boolean status, HashMap properties) {
		// Every properties map must hold a "command" entry. Commands other than "RMOperations"
		// skip straight to the error check below.
		String commandName = (String) properties.get("command");

		if (commandName.equals("RMOperations")) {
			if(!status){
				List<String> returnMsgs = (List<String>) properties.get("reply");
				// A failure whose reply is null or empty reports nothing, so hasErrors stays false
				// and cleanup still closes the dialogs.
				if(returnMsgs!=null && !returnMsgs.isEmpty()){
					//report error messages
					String errors = DialogUtilities.formatErrorMessages(returnMsgs);
					progressIndicator.reportError(errors);
					ModelRoot.INSTANCE.removeSubChangeListener(this);
					operationComplete = true;
				}
			}else{
				//generatePSB
				if(validationPage.needToGeneratePSB()){
					validationPage.generatePSB();
				}
				//update the replication mapping view RMRO list.
				ProjectRoot.INSTANCE.updateRMROs(subscription);
			}
		}
		// Once an error has been reported, the dialogs stay open so the user can read it.
		if(!progressIndicator.hasErrors()){
			cleanup();
		}
	}
	 
}
