/*
 * Validates the customized hint against the current SQL statement and shows the outcome. A run
 * signals a hint model change, then asks for validation options. Unless the user cancels, the
 * options become explain properties and validation runs inside a progress dialog. The validation
 * and deployment results are stored on the SQL's VPH info. The worker then posts UI work that
 * either lists the problems or opens the report dialog.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.HintValidationOptionsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.HintValidationReportDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ValidationAction extends Action {

	private HintCustomizationPanel.UIContext context = null;

	public ValidationAction(HintCustomizationPanel.UIContext context) {

		super();

		this.setText(Messages.VALIDATE_HINT_TOOLITEM_TITLE);

		this.setToolTipText(Messages.VALIDATE_HINT_TOOLITEM_TOOLTIP);

		this.setImageDescriptor(UIPluginImages.VALIDATE_HINT);

		this.context = context;

	}

	/**
	 * Returns true once the adaptor's validation finishes and both results are stored. Any
	 * Throwable is printed, reported in an error dialog posted to the display thread, and turned
	 * into false, so no result dialog follows.
	 */
	private boolean validate(IProgressMonitor monitor, Properties explainProperties) {
		try {
			SQL sql = context.getSql();
			VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());

			HintValidationInfoWrapper info = this.context.getAdaptor().validateHint(context.getHintCustomizationModel(),
					context.getSql(), context.getConnection(), explainProperties, context.getVphInfo().getExplainTimestamp());
			vphInfo.setHintValidationResult(info.getValidationResult());
			vphInfo.setHintDeploymentResult(info.getDepoymentResult());

		}
		catch (final Throwable e) {
			e.printStackTrace();
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {

					String message_ = "";
					// DSOEException supplies its text through getMessages, while other throwables
					// use getMessage. Appending an empty string turns a null message into the text
					// null.
					if (e instanceof DSOEException) {
						DSOEException e_ = (DSOEException) e;
						message_ = e_.getMessages() + "";
					}
					else {
						message_ = e.getMessage() + "";
					}
					ExceptionDetailsDialog dia = new ExceptionDetailsDialog(Utility.getDefaultShell(), Messages.ERROR_MESSAGE,
							Messages.ValidationAction_Failed_To_Validate_Message + message_, e);
					dia.open();
				}
			});

			return false;

		}
		return true;

	}



	public void run() {
		context.fireHintCustomizationModelChange();

		Shell shell = Utility.getDefaultShell();

		ProgressMonitorDialog pd = new ProgressMonitorDialog(shell);

		try {

			HintValidationOptionsDialog dialog = new HintValidationOptionsDialog(this.context);
			dialog.open();
			if (!dialog.isCanceled()) {
				IPropertyContainer result = dialog.getResult();
				Properties explainProperties = new Properties();
				// A null result leaves the properties empty. Each property is copied by name, and
				// a later duplicate name overwrites the earlier value.
				if (result != null) {
					List<IProperty> ps = result.getAllProperties();
					for (int i = 0; i < ps.size(); i++) {
						explainProperties.put(ps.get(i).getName(), ps.get(i).getValue());
					}
				}

				ValidationThread thread = new ValidationThread(explainProperties, shell);

				// Running forked and not cancelable keeps validation off the UI thread, so the
				// worker reaches the UI only through asyncExec.
				pd.run(true, false, thread);

			}

		}
		catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Progress runnable that wraps validate in an indeterminate task and, on success only,
	 * schedules the result display on the display thread.
	 */
	private class ValidationThread implements IRunnableWithProgress {

		private Properties explainProperties = null;
		private Shell shell = null;

		public ValidationThread(Properties explainProperties, Shell shell) {
			super();
			this.explainProperties = explainProperties;
			this.shell = shell;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.ValidationAction_ProcessMonitorDialog_Message, IProgressMonitor.UNKNOWN);
			boolean succ = validate(monitor, this.explainProperties);
			monitor.done();
			if (succ) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// A result that is not validated ends here with an alert listing each
						// problem numbered from zero. For example, two problems give "0. first
						// \n1. second \n" after the failure message.
						if (!context.getVphInfo().getHintValidationResult().isValidated()) {
							StringBuffer buf = new StringBuffer();
							buf.append(Messages.ValidationAction_Validation_Failure_Message);
							IProblems ps = context.getVphInfo().getHintValidationResult().getProblems();
							IProblemIterator psIterator = ps.iterator();
							int inc = 0;
							while (psIterator.hasNext()) {
								IProblem p = psIterator.next();
								buf.append(inc++ + ". " + p.getMessage() + " \n");
							}
							Utility.SynErrorAlert(Messages.ValidationAction_Failed_To_Validate_Message, buf.toString(), shell);
							return;
						}


						HintValidationReportDialog dialog = new HintValidationReportDialog(shell, context);

						dialog.create();
						// The size is set after create, once the shell exists, fixing the report
						// at 800 by 600 pixels before it opens.
						dialog.getShell().setSize(800, 600);
						dialog.open();

					}
				});
			}
		}
	}
}
