/*
 * Runs on the UI thread: it pushes pending edits into the hint model, opens the deployment options
 * dialog and turns its chosen properties into a Properties object. It then asks the adaptor
 * whether such a hint already exists and lets the user confirm replacing it, and deploys inside a
 * ProgressMonitorDialog worker. The deploy method stores the adaptor's result on the context's
 * VPHInfo; on success the report dialog, built from the same context, opens later on the UI
 * thread. A failure before deployment shows an error alert, and a failure during it shows the
 * exception details dialog.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.HintDeploymentOptionsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.HintDeploymentReportDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Deploys the current hint customization on the connection: the deployment options dialog gives
 * the hint's options; when such a hint already exists the user is asked whether to replace it; the
 * deployment result is kept on the VPHInfo and shown in the deployment report.
 */
public class DeploymentAction extends Action {

	/**
	 * Source of the adaptor, hint model, SQL, connection, SQLID and VPHInfo the action works on.
	 */
	private HintCustomizationPanel.UIContext context = null;

	public DeploymentAction(HintCustomizationPanel.UIContext context) {
		super();
		this.setText(Messages.DEPLOY_HINT_TOOLITEM_TITLE);
		this.setToolTipText(Messages.DEPLOY_HINT_TOOLITEM_TOOLTIP);
		this.setImageDescriptor(UIPluginImages.DEPLOY_HINT);
		this.context = context;
	}

	/**
	 * Runs on the progress dialog's worker; a failure is shown on the UI thread and gives false.
	 */
	private boolean deploy(Properties props) {
		try {
			// The explain timestamp kept on VPHInfo goes with the hint to the adaptor.
			IHintDeploymentResult result = context.getAdaptor().deployHint(context.getHintCustomizationModel(),
					context.getSql(), context.getConnection(), props, context.getVphInfo().getExplainTimestamp());
			// Stored before the report opens, since the report reads the context.
			context.getVphInfo().setHintDeploymentResult(result);
		} catch (final Throwable e) {
			e.printStackTrace();
			// The worker thread may not touch SWT widgets, so the dialog is queued to the UI
			// thread.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// Appending an empty string turns a null message into the text "null".
					String message = (e instanceof DSOEException) ? ((DSOEException) e).getMessages() + "" : e.getMessage() + "";
					ExceptionDetailsDialog dia = new ExceptionDetailsDialog(Utility.getDefaultShell(), Messages.ERROR_MESSAGE,
							Messages.DeploymentAction_Failed_To_Deploy_Message + message, e);
					dia.open();
				}
			});
			// False keeps the report dialog from opening.
			return false;
		}
		return true;
	}

	public void run() {
		// pending edits reach the model first
		context.fireHintCustomizationModelChange();
		final Shell shell = Utility.getDefaultShell();

		HintDeploymentOptionsDialog dialog = new HintDeploymentOptionsDialog(this.context);
		dialog.open();
		// Cancelling deploys nothing.
		if (dialog.isCanceled())
			return;
		IPropertyContainer result = dialog.getResult();
		final Properties props = new Properties();
		// With no result the properties stay empty and the existence check below is skipped.
		if (result != null) {
			List<IProperty> ps = result.getAllProperties();
			for (int i = 0; i < ps.size(); i++) {
				props.put(ps.get(i).getName(), ps.get(i).getValue());
			}
		}

		try {
			// A null SQL is checked as empty text.
			if (result != null && context.getAdaptor().checkHintExisting(context.getConnection(), result,
					context.getSql() == null ? "" : context.getSql().getText(), context.getSQLID())) {
				int answer = Utility.ConfirmAlert(Messages.DeploymentAction_Hint_Replace_Deployment_Confirm_Dialog_Title,
						Messages.DeploymentAction_Hint_Replace_Deployment_Confirm_Dialog_Message, shell);
				// Any answer but 0 leaves without deploying.
				if (answer != 0)
					return;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			Utility.ErrorAlert(Messages.ERROR_MESSAGE, Messages.DeploymentAction_Failed_To_Deploy_Message + e.getMessage(), shell);
			return;
		}

		try {
			// fork true runs the deployment off the UI thread; cancelable false offers no cancel
			// button.
			new ProgressMonitorDialog(shell).run(true, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// UNKNOWN shows progress without a known amount of work.
					monitor.beginTask(Messages.DeploymentAction_ProcessMonitorDialog_Message, IProgressMonitor.UNKNOWN);
					boolean succ = deploy(props);
					monitor.done();
					if (succ) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								HintDeploymentReportDialog report = new HintDeploymentReportDialog(shell, context);
								report.create();
								// The size is set after create, once the dialog's shell exists.
								report.getShell().setSize(800, 600);
								report.open();
							}
						});
					}
				}
			});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
