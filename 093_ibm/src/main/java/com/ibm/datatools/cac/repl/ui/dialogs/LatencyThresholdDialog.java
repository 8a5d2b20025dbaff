/*
 * Lets the user edit six thresholds of a replication subscription: latency warning and problem
 * values, plus warning and problem percentages for the source-side capture cache and the
 * target-side apply cache. createDialogArea seeds a TempSub and the spinners from the
 * subscription's current values. OK checks that no problem value is below its warning value,
 * copies the other source and target attributes into the TempSub, and sends a modify request while
 * a progress dialog is shown. The dialog closes itself only after two things have happened: the
 * request has reported success, and the subscription has left its describe state. A delay
 * notification instead ends the progress with a warning and leaves the dialog open.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.messaging.DelayRequest;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.IDelayRequestListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_SubscriptionOperations;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Acts as its own listener for subscription state changes, for the modify request's result and for
 * delay notifications, so the shared flags below tie those callbacks together.
 */
public class LatencyThresholdDialog extends ExtendedDialog implements IChangeListener, IDelayRequestListener, ICommandListener
{
	/**
	 * Bounds of both latency spinners; the largest value has five digits, which matches their text
	 * limit.
	 */
	private static final int MIN_LATENCY = 0;
	private static final int MAX_LATENCY = 65535;

	/**
	 * Bounds of the four cache spinners; 100 has three digits, which matches their text limit.
	 */
	private static final int MIN_PERCENTAGE = 0;
	private static final int MAX_PERCENTAGE = 100;

	/**
	 * Paired warning/problem spinners; each pair is cross-checked by the validation rules defined
	 * further down.
	 */
	private Spinner latencyWarningSpinner;
	private Spinner latencyProblemSpinner;
	private Spinner captureWarningSpinner;
	private Spinner captureProblemSpinner;
	private Spinner applyWarningSpinner;
	private Spinner applyProblemSpinner;

	// subscription whose thresholds are edited
	private Subscription sub;

	// holds the values sent with the modify request
	private TempSub tempSub;

	/**
	 * Set by done on success and by statusChanged when the describe ends; whichever of the two
	 * arrives second calls cleanUp.
	 */
	private boolean updateComplete = false;
	private boolean describeComplete = false;
	/**
	 * True only between entering and leaving the describe state, so the start message is added
	 * once and an end is recognised only after a start has been seen.
	 */
	private boolean describing = false;

	/**
	 * Both are created fresh on each OK press and stay null until then; cleanUp and delayNotify
	 * rely on them being set.
	 */
	private ConfigurableProgressDialog progressDialog;
	private IProgressIndicator progressIndicator;

	/**
	 * Create the dialog
	 * 
	 * @param parentShell the parent shell
	 * @param subscription the subscription to edit
	 */
	public LatencyThresholdDialog(Shell parentShell, Subscription subscription) {
		super(parentShell);
		sub = subscription;
		tempSub = CACServerFactory.eINSTANCE.createTempSub();

		// The contents are built when the dialog opens. The spinners and tempSub are filled in
		// there from the current subscription values.
	}

	/**
	 * Create contents of the dialog
	 * 
	 * @param parent the parent composite
	 */
	public Control createDialogArea(Composite parent)
	{
		parent.getShell().setText(Messages.LATENCY_THRESHOLD_WINDOW_TITLE);
		Composite container = (Composite)super.createDialogArea(parent);
		container.setLayout(LayoutUtilities.getDefaultContentGridLayout());

		Label introLabel = new Label(container, SWT.WRAP);
		introLabel.setText(Messages.LATENCY_THRESHOLD_PAGE_DESCRIPTION);
		GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
		introLabelGridData.widthHint = 350;
		introLabel.setLayoutData(introLabelGridData);
		container.setData(introLabel);

		Group group = new Group(container, SWT.NONE);
		GridData groupGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		groupGridData.verticalIndent = 10;
		group.setLayoutData(groupGridData);
		group.setText(Messages.LATENCY_THRESHOLD_HEADING);

		GridLayout layout = LayoutUtilities.getDefaultGroupGridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		createLabel(group, Messages.LATENCY_THRESHOLD_WARNING);
		latencyWarningSpinner = new Spinner(group, SWT.BORDER);
		latencyWarningSpinner.setTextLimit(5);
		latencyWarningSpinner.setMinimum(MIN_LATENCY);
		latencyWarningSpinner.setMaximum(MAX_LATENCY);
		latencyWarningSpinner.setLayoutData(new GridData());
		// The cast assumes the target side is a TargetSub; any other TSub implementation would
		// throw ClassCastException when the dialog opens.
		tempSub.setLatencyWarning(((TargetSub)sub.getTargetSub()).getLatencyWarning());
		latencyWarningSpinner.setSelection(tempSub.getLatencyWarning());

		// The decorator is kept in a local so its pair rule can be attached once every spinner
		// exists.
		ControlDecorationHandler latencyWarningErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, latencyWarningSpinner);

		createLabel(group, Messages.LATENCY_THRESHOLD_PROBLEM);
		latencyProblemSpinner = new Spinner(group, SWT.BORDER);
		latencyProblemSpinner.setTextLimit(5);
		latencyProblemSpinner.setMinimum(MIN_LATENCY);
		latencyProblemSpinner.setMaximum(MAX_LATENCY);
		latencyProblemSpinner.setLayoutData(new GridData());
		tempSub.setLatencyProblem(((TargetSub)sub.getTargetSub()).getLatencyProblem());
		latencyProblemSpinner.setSelection(tempSub.getLatencyProblem());

		ControlDecorationHandler latencyProblemErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, latencyProblemSpinner);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.CAPTURE_THRESHOLD_HEADING);
		layout = LayoutUtilities.getDefaultGroupGridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		createLabel(group, Messages.CAPTURE_THRESHOLD_WARNING);
		captureWarningSpinner = new Spinner(group, SWT.BORDER);
		captureWarningSpinner.setTextLimit(3);
		captureWarningSpinner.setMinimum(MIN_PERCENTAGE);
		captureWarningSpinner.setMaximum(MAX_PERCENTAGE);
		captureWarningSpinner.setLayoutData(new GridData());
		// Capture thresholds come from the source side, while latency and apply thresholds come
		// from the target side.
		tempSub.setCaptureCacheWarning(((SourceSub)sub.getSourceSub()).getCaptureCacheWarning());
		captureWarningSpinner.setSelection(tempSub.getCaptureCacheWarning());

		ControlDecorationHandler captureWarningErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, captureWarningSpinner);

		createLabel(group, Messages.CAPTURE_THRESHOLD_PROBLEM);
		captureProblemSpinner = new Spinner(group, SWT.BORDER);
		captureProblemSpinner.setTextLimit(3);
		captureProblemSpinner.setMinimum(MIN_PERCENTAGE);
		captureProblemSpinner.setMaximum(MAX_PERCENTAGE);
		captureProblemSpinner.setLayoutData(new GridData());
		tempSub.setCaptureCacheProblem(((SourceSub)sub.getSourceSub()).getCaptureCacheProblem());
		captureProblemSpinner.setSelection(tempSub.getCaptureCacheProblem());

		ControlDecorationHandler captureProblemErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, captureProblemSpinner);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.APPLY_THRESHOLD_HEADING);
		layout = LayoutUtilities.getDefaultGroupGridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		createLabel(group, Messages.APPLY_THRESHOLD_WARNING);
		applyWarningSpinner = new Spinner(group, SWT.BORDER);
		applyWarningSpinner.setTextLimit(3);
		applyWarningSpinner.setMinimum(MIN_PERCENTAGE);
		applyWarningSpinner.setMaximum(MAX_PERCENTAGE);
		applyWarningSpinner.setLayoutData(new GridData());
		tempSub.setApplyCacheWarning(((TargetSub)sub.getTargetSub()).getApplyCacheWarning());
		applyWarningSpinner.setSelection(tempSub.getApplyCacheWarning());

		ControlDecorationHandler applyWarningErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, applyWarningSpinner);

		createLabel(group, Messages.APPLY_THRESHOLD_PROBLEM);
		applyProblemSpinner = new Spinner(group, SWT.BORDER);
		applyProblemSpinner.setTextLimit(3);
		applyProblemSpinner.setMinimum(MIN_PERCENTAGE);
		applyProblemSpinner.setMaximum(MAX_PERCENTAGE);
		applyProblemSpinner.setLayoutData(new GridData());
		tempSub.setApplyCacheProblem(((TargetSub)sub.getTargetSub()).getApplyCacheProblem());
		applyProblemSpinner.setSelection(tempSub.getApplyCacheProblem());

		ControlDecorationHandler applyProblemErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				null, applyProblemSpinner);		

		container.setData(group);

		// Rules are attached only after all six spinners are built, because each rule reads both
		// spinners of its pair at validation time.
		latencyWarningErrorHandler.addValidationRule(new LatencyWarningErrorValidationRule());
		latencyProblemErrorHandler.addValidationRule(new LatencyProblemErrorValidationRule());
		captureWarningErrorHandler.addValidationRule(new CaptureWarningErrorValidationRule());
		captureProblemErrorHandler.addValidationRule(new CaptureProblemErrorValidationRule());
		applyWarningErrorHandler.addValidationRule(new ApplyWarningErrorValidationRule());
		applyProblemErrorHandler.addValidationRule(new ApplyProblemErrorValidationRule());

		return container;
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
            // OK is the default button, so pressing Enter also goes through the validation and
            // request path in buttonPressed.
            createButton(parent, IDialogConstants.OK_ID, Messages.OK_BUTTON_TEXT, true);
            createButton(parent, IDialogConstants.CANCEL_ID, Messages.CANCEL_BUTTON_TEXT, false);
        }

	/**
	 * Adds a plain label with default grid data, filling the first column of the two-column group
	 * in front of each spinner.
	 */
	private Label createLabel(Composite container, String string)
	{
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	/**
	 * OK does not close the dialog directly. It starts an asynchronous modify, and the close
	 * happens later in cleanUp. Any other button goes straight to the superclass.
	 */
	protected void buttonPressed(int buttonId)
	{
		if(buttonId == IDialogConstants.OK_ID)
		{
			FieldHandler fhandler = getFieldHandler();
			// On a failed validation the method returns and the dialog stays open with the
			// decorated errors visible.
			if(!fhandler.validateInput(true))
			{
				return;
			}

			// The request carries a full subscription description, so the unchanged source and
			// target attributes are copied from the live subscription next to the edited
			// thresholds.
			tempSub.setSDescription(sub.getSourceSub().getDescription());
			tempSub.setSID(sub.getSourceSub().getID());
			tempSub.setSPersistency(sub.getSourceSub().getPersistency());
			tempSub.setSCaptureCache(sub.getSourceSub().getCaptureCache());
			tempSub.setSubType(sub.getSourceSub().getSubType());

			TSub tsub = sub.getTargetSub();
			tempSub.setTID(tsub.getID());
			tempSub.setTPsbName(tsub.getPsbName());
			tempSub.setTApplyCache(tsub.getApplyCache());
			tempSub.setTParallelApply(tsub.getParallelApply());

			// Spinner values are ints and the TempSub takes shorts; the cache percentages are at
			// most 100, so they fit.
			tempSub.setCaptureCacheWarning((short)captureWarningSpinner.getSelection());
			tempSub.setCaptureCacheProblem((short)captureProblemSpinner.getSelection());

			tempSub.setApplyCacheWarning((short)applyWarningSpinner.getSelection());
			tempSub.setApplyCacheProblem((short)applyProblemSpinner.getSelection());

			tempSub.setLatencyWarning((short)latencyWarningSpinner.getSelection());
			tempSub.setLatencyProblem((short)latencyProblemSpinner.getSelection());

			String text = Messages.LATENCY_THRESHOLD_PROGRESS_WINDOW_TITLE;
			// Cancel and close are disabled, so the user cannot dismiss progress while the request
			// is in flight.
			progressDialog = new ConfigurableProgressDialog(WorkbenchUtilities.getActiveShell(), text, text);
			progressDialog.setDetailButtonAllowed(true);
			progressIndicator = new ProgressDialogIndicator(progressDialog);
			progressDialog.setMaximum(110);
			progressIndicator.taskStart();
			progressDialog.setCancelButtonAllowed(false);
			progressDialog.setCloseButtonEnabled(false);

			// Registered before the request is sent, so a describe that starts while the request
			// runs is not missed.
			ModelRoot.INSTANCE.addSubChangeListener(this);

			// The dialog is passed in both listener positions, so the request's completion and
			// delay callbacks come back to done and delayNotify.
			PAARequest_SubscriptionOperations subOperations =
				new PAARequest_SubscriptionOperations(progressIndicator, this, this);
			OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
			OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
			// Returning here without calling super leaves the dialog open until the callbacks
			// finish.
			subOperations.modifySubscription(tempSub, sourceServer, targetServer);
			return;
		}
		// OK is completed by cleanUp once done and statusChanged report completion.
		super.buttonPressed(buttonId);
	}

	public String getHelpId() {
		// Subscription type 2 selects one help id; every other type value falls through to the
		// other id.
		int type = sub.getSourceSub().getSubType();
		if (type == 2) {
			return "latency_thresholds_i2i"; //$NON-NLS-1$
		} else {
			return "latency_thresholds_v2v"; //$NON-NLS-1$
		}
	}

	/**
	 * Fires when the problem latency is below the warning latency. For example, warning 30 and
	 * problem 20 fails, while 20 and 20 passes because equal values are allowed. The text argument
	 * is ignored, and both spinners are read directly.
	 */
	class LatencyWarningErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int latencyWarning = latencyWarningSpinner.getSelection();
			int latencyProblem = latencyProblemSpinner.getSelection();

			if(latencyProblem < latencyWarning)
			{
				return new ValidationMessage(Messages.LATENCY_WARNING_ERROR);
			}
			return null;
		}
	}

	/**
	 * Uses the same condition as the warning rule but a different message, so a bad pair flags
	 * both fields at once.
	 */
	class LatencyProblemErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int latencyProblem = latencyProblemSpinner.getSelection();
			int latencyWarning = latencyWarningSpinner.getSelection();

			if(latencyProblem < latencyWarning)
			{
				return new ValidationMessage(Messages.LATENCY_PROBLEM_ERROR);
			}
			return null;
		}
	}

	/**
	 * Same check for capture cache percentages: warning 80 with problem 70 fails, while warning 70
	 * with problem 80 passes.
	 */
	class CaptureWarningErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int captureWarning = captureWarningSpinner.getSelection();
			int captureProblem = captureProblemSpinner.getSelection();

			if(captureProblem < captureWarning)
			{
				return new ValidationMessage(Messages.CAPTURE_WARNING_ERROR);
			}
			return null;
		}
	}

	/**
	 * Partner rule for the capture problem field, with the same comparison and its own message.
	 */
	class CaptureProblemErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int captureProblem = captureProblemSpinner.getSelection();
			int captureWarning = captureWarningSpinner.getSelection();

			if(captureProblem < captureWarning)
			{
				return new ValidationMessage(Messages.CAPTURE_PROBLEM_ERROR);
			}
			return null;
		}
	}

	/**
	 * Same check for apply cache percentages, so a problem value equal to the warning value is
	 * accepted.
	 */
	class ApplyWarningErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int applyWarning = applyWarningSpinner.getSelection();
			int applyProblem = applyProblemSpinner.getSelection();

			if(applyProblem < applyWarning)
			{
				return new ValidationMessage(Messages.APPLY_WARNING_ERROR);
			}
			return null;
		}
	}

	/**
	 * Partner rule for the apply problem field, with the same comparison and its own message.
	 */
	class ApplyProblemErrorValidationRule implements IValidationRule
	{
		public ValidationMessage validateText(String text)
		{
			int applyProblem = applyProblemSpinner.getSelection();
			int applyWarning = applyWarningSpinner.getSelection();

			if(applyProblem < applyWarning)
			{
				return new ValidationMessage(Messages.APPLY_PROBLEM_ERROR);
			}
			return null;
		}
	}

	/**
	 * Follows the edited subscription's source side through the describe state to learn when the
	 * describe has finished.
	 */
	public void statusChanged(ModelChangeEvent event)
	{
		Object data = event.getData();
		// Events whose data is not an SSub are ignored.
		if(!(data instanceof SSub))
		{
			return;
		}

		// This local shadows the field, so the field is reached through this.sub below.
		SSub sub = (SSub)data;

		// Compared by identity: only the exact source object of the edited subscription counts.
		if(sub != this.sub.getSourceSub())
		{
			return;
		}

		// see when the describe of the subscription starts
		if(sub.getState().equals(SubStateType.get(8)) && !describing)
		{
			// Marks the start once; later events still in that state skip this branch because
			// describing is already true.
			describing = true;
			progressIndicator.addMessage(Messages.DESCRIBING);
		}

		// see when the describe of the subscription completes
		if(!sub.getState().equals(SubStateType.get(8)) && describing)
		{
			// Leaving the describe state ends this dialog's interest: the listener is removed and
			// its pending delay request is cancelled, so delayNotify cannot fire afterwards.
			describing = false;
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			OperatorManager.INSTANCE.getDelayThread().cancelRequest(this);

			// If done has already reported success, both conditions are met and the dialog
			// finishes now; otherwise done will finish it once describeComplete is true.
			if(updateComplete)
			{
				cleanUp();
			}
			else
			{
				describeComplete = true;
			}
		}
	}

	private void cleanUp()
	{
		// Ends the progress task and lets the progress dialog close on success before the dialog
		// itself completes.
		progressIndicator.taskEnd();
		progressDialog.closeOnSuccess(true);

		// call super, this is treated as a successful command execution
		super.buttonPressed(IDialogConstants.OK_ID);
	}

	public void modelChanged(ModelChangeEvent event)
	{
		// nothing to do here
	}

	public boolean close()
	{
		// The listener is removed on every close path, whether through Cancel or through cleanUp,
		// so no state events reach a closed dialog.
		ModelRoot.INSTANCE.removeSubChangeListener(this);
		return super.close();
	}

	/**
	 * Callback for the modify request. A success only counts when the progress indicator has
	 * recorded no errors.
	 */
	public void done(boolean status, HashMap properties)
	{
		// On failure neither flag changes, so cleanUp never runs and the dialog stays open behind
		// the progress dialog.
		if(status && !progressIndicator.hasErrors())
		{
			updateComplete = true;
			// If the describe has already finished, this is the second completion and the dialog
			// finishes now.
			if(describeComplete)
			{
				cleanUp();
			}
		}
	}

	/**
	 * Handles a delay from the shared delay thread; requests that belong to other sources are
	 * ignored.
	 */
	public void delayNotify(DelayRequest request)
	{
		if(request.getSource() != this)
		{
			return;
		}
		// Stops following state changes, so a later describe end cannot call cleanUp; the progress
		// dialog shows a warning and this dialog remains open.
		ModelRoot.INSTANCE.removeSubChangeListener(this);

		progressDialog.reportWarning(Messages.DESCRIBE_WARNING);

		progressIndicator.taskEnd();
	}
}
