/*
 * Edits three latency threshold sets, plus a heartbeat time and a mean time, for one
 * subscription's source SSub in a dialog. Building the dialog area lays out a label column and
 * three set columns, then asks the server for the current values through
 * PAARequest_ApplyLatencyOperations. The done callback for command get_apply_latency_thresholds
 * copies the ReplyMsg2961 into the SSub and into the widgets. Cross-field validation rules keep
 * the max, reset and discrete times of each set consistent and redraw the decorations of dependent
 * fields. On OK the widget values are written back to the SSub and an update request is sent; the
 * dialog closes only after both the update callback and the end of a describe, reported through
 * statusChanged, have arrived, in either order.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2961;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_ApplyLatencyOperations;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Listens as IChangeListener, through statusChanged for subscription state, and as
 * ICommandListener, through done for server replies; both callbacks share the three flags below to
 * decide when to close.
 */
public class ActiveLatencyThresholdDialog extends ExtendedDialog implements IChangeListener, ICommandListener {

	/**
	 * UpperCaseListener compares an inserted text against this to drop single typed spaces from
	 * set names.
	 */
	private static final String SPACE = " ";
	/**
	 * Each field with a MIN_NON_ZERO constant must be either 0 or lie between that constant and
	 * its MAX value. The spinners themselves allow the full 0 to 600000 range, so a gap such as 1
	 * to 249 for max time is rejected only by the validation rules.
	 */
	private static final int MAX_TIME_MIN_VALUE = 0;
	private static final int MAX_TIME_MIN_NON_ZERO_VALUE = 250;
	private static final int MAX_TIME_MAX_VALUE = 600000;
	/**
	 * Six characters is enough for the largest allowed value, 600000.
	 */
	private static final int MAX_TIME_SPINNER_TEXT_LIMIT = 6;
	private static final int RESET_TIME_MIN_VALUE = 0;
	private static final int RESET_TIME_MIN_NON_ZERO_VALUE = 100;
	private static final int RESET_TIME_MAX_VALUE = 600000;
	private static final int RESET_TIME_SPINNER_TEXT_LIMIT = 6;
	/**
	 * validateResetTime accepts a reset time only if it is at most this fraction of the same set's
	 * max time; for example, a max time of 1000 allows a reset time up to 800.
	 */
	private static final double RESET_TO_MAX_PERCENTAGE = 0.80;
	/**
	 * Discrete time has no non-zero minimum of its own; a non-zero discrete time must instead be
	 * greater than the set's max time.
	 */
	private static final int DISCRETE_TIME_MIN_VALUE = 0;
	private static final int DISCRETE_TIME_MAX_VALUE = 600000;
	private static final int DISCRETE_TIME_SPINNER_TEXT_LIMIT = 6;
	private static final int HEARTBEAT_TIME_MIN_VALUE = 0;
	/**
	 * HeartbeatTimeRangeValidationRule accepts 0 or any value from this up to
	 * HEARTBEAT_TIME_MAX_VALUE, so 5000 is rejected while 10000 passes.
	 */
	private static final int HEARTBEAT_TIME_MIN_NON_ZERO_VALUE = 10000;
	private static final int HEARTBEAT_TIME_MAX_VALUE = 600000;
	private static final int HEARTBEAT_TIME_SPINNER_TEXT_LIMIT = 6;
	private static final int MEAN_TIME_MIN_VALUE = 0;
	/**
	 * MeanTimeRangeValidationRule accepts 0 or any value from this up to MEAN_TIME_MAX_VALUE, so
	 * 2999 is rejected and 3000 passes.
	 */
	private static final int MEAN_TIME_MIN_NON_ZERO_VALUE = 3000;
	private static final int MEAN_TIME_MAX_VALUE = 600000;
	private static final int MEAN_TIME_SPINNER_TEXT_LIMIT = 6;
	/**
	 * Width hints in pixels for the read-only derived time fields and for the set name fields.
	 */
	private static final int TEXT_WIDTH_HINT = 54;
	private static final int NAME_TEXT_WIDTH_HINT = 130;
	/**
	 * Used both as the text limit of the editable name fields and as the length check in
	 * GroupNameValidationRule.
	 */
	private static final int NAME_MAX_LENGTH = 64;
	
	/**
	 * Its source SSub is read, updated, and compared by identity against incoming model events.
	 */
	private Subscription sub;
	
	/**
	 * Suffixes 1, 2 and 3 name the three set columns. initialize and setLatencyThresholds map
	 * column 1 to the active standby threshold, and columns 2 and 3 to active query thresholds 1
	 * and 2.
	 */
	private Spinner maxTimeSpinner1;
	private Spinner maxTimeSpinner2;
	private Spinner maxTimeSpinner3;
	private Spinner resetTimeSpinner1;
	private Spinner resetTimeSpinner2;
	private Spinner resetTimeSpinner3;
	private Spinner discreteTimeSpinner1;
	private Spinner discreteTimeSpinner2;
	private Spinner discreteTimeSpinner3;
	/**
	 * Heartbeat and mean time belong to the SSub as a whole, so each has one spinner, placed in
	 * column 1.
	 */
	private Spinner heartbeatTimeSpinner;
	private Spinner meanTimeSpinner;

	
	/**
	 * Disabled fields showing values derived from the max time spinner by ModifyMaxTimeListener,
	 * or loaded in initialize; setLatencyThresholds does not read them.
	 */
	private Text criticalTime1;
	private Text criticalTime2;
	private Text criticalTime3;
	private Text constrainedTime1;
	private Text constrainedTime2;
	private Text constrainedTime3;
	/**
	 * Column 1's name is loaded and disabled; names 2 and 3 are editable and checked for format,
	 * uniqueness and presence.
	 */
	private Text group1Name;
	private Text group2Name;
	private Text group3Name;
	
	/**
	 * The decoration handlers are kept in fields so that the rule of one field can show or clear
	 * the error decoration of another field in the same set.
	 */
	private ControlDecorationHandler maxTime1RangeErrorHandler;
	private ControlDecorationHandler maxTime2RangeErrorHandler;
	private ControlDecorationHandler maxTime3RangeErrorHandler;
	private ControlDecorationHandler resetTime1RangeErrorHandler;
	private ControlDecorationHandler resetTime2RangeErrorHandler;
	private ControlDecorationHandler resetTime3RangeErrorHandler;
	private ControlDecorationHandler discreteTime1RangeErrorHandler;
	private ControlDecorationHandler discreteTime2RangeErrorHandler;
	private ControlDecorationHandler discreteTime3RangeErrorHandler;
	private ControlDecorationHandler group2NameErrorHandler;
	private ControlDecorationHandler group3NameErrorHandler;
	/**
	 * A new indicator and progress dialog are created each time a request starts, first for
	 * loading and again when OK is pressed; the callbacks always use the current pair.
	 */
	private IProgressIndicator progressIndicator;

	private ConfigurableProgressDialog progressDialog;

	/**
	 * describing is true while the SSub is in state SubStateType.get(8); describeComplete and
	 * updateComplete record which of the two events needed for closing arrived first.
	 */
	private boolean describing = false;
	private boolean describeComplete = false;
	private boolean updateComplete = false;

	/**
	 * Only stores the subscription; the widgets and the load request are created later, in
	 * createDialogArea.
	 */
	public ActiveLatencyThresholdDialog(Shell shell, Subscription subscription) {
		super(shell);
		this.sub = subscription;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ACTIVE_LATENCY_THRESHOLD_WINDOW_TITLE);
	}
	
	/**
	 * Builds a label column and three set columns whose rows follow the label order: name, max,
	 * reset, critical, constrained, discrete, heartbeat and mean. It then attaches the validation
	 * rules and requests the current values.
	 */
	public Control createDialogArea(Composite parent) {
		
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);
				
		Label introLabel = new Label(container, SWT.WRAP);
		GridData introLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false);				  
		introLabel.setText(Messages.ACTIVE_LATENCY_THRESHOLD_PAGE_DESCRIPTION);
		// A fixed width hint makes the wrapping label break into lines instead of widening the
		// dialog.
		introLabelGridData.widthHint = 350;
		introLabel.setLayoutData(introLabelGridData);

		Composite outerGrouping = new Composite(container, SWT.NONE);
		GridData outerGroupingGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		outerGroupingGridData.verticalIndent = 10;
		outerGrouping.setLayoutData(outerGroupingGridData);
		GridLayout  outerGroupingGridLayout = new GridLayout();
		outerGroupingGridLayout.marginWidth=0;
		outerGroupingGridLayout.marginHeight=0;
		// One label column plus three set columns.
		outerGroupingGridLayout.numColumns = 4;
		outerGrouping.setLayout(outerGroupingGridLayout);

		Group parameterGroup = new Group(outerGrouping, SWT.NONE);
		parameterGroup.setText(Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_PARAMETER_HEADER);
		GridData parameterGroupGridData = new GridData(GridData.FILL, GridData.FILL, false, true );
		parameterGroup.setLayoutData(parameterGroupGridData);
		GridLayout  parameterGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		parameterGroupGridLayout.numColumns = 1;
		parameterGroup.setLayout(parameterGroupGridLayout);

		// create parameter labels	
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP1_NAME);		
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_MAXIMUM_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_RESET_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_CRITICAL_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_CONSTRAINED_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_DISCRETE_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_HEARTBEAT_TIME);
		createLabel(parameterGroup, Messages.ACTIVE_LATENCY_THRESHOLD_DIALOG_MEAN_TIME);
		
		//** create th1 **
		Group set1Group = new Group(outerGrouping, SWT.NONE);		
		// Each set column fills its cell and grabs horizontal space, so the three columns share
		// any extra width.
		GridData set1GroupGridData = new GridData(GridData.FILL, GridData.FILL, true,false,1, 1);

		set1Group.setLayoutData(set1GroupGridData);
		GridLayout  set1GroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		set1GroupGridLayout.numColumns = 1;
		set1Group.setLayout(set1GroupGridLayout);
		
		group1Name = new Text(set1Group, SWT.BORDER);
		GridData name1Grid = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		name1Grid.widthHint = NAME_TEXT_WIDTH_HINT;
		group1Name.setLayoutData(name1Grid);
		// The first set's name is shown but cannot be edited, and it gets no decorator.
		group1Name.setEnabled(false);
		
		maxTimeSpinner1 = new Spinner(set1Group, SWT.BORDER);
		maxTimeSpinner1.setTextLimit(MAX_TIME_SPINNER_TEXT_LIMIT);
		maxTimeSpinner1.setMinimum(MAX_TIME_MIN_VALUE);
		maxTimeSpinner1.setMaximum(MAX_TIME_MAX_VALUE);		
		maxTimeSpinner1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));				
		// Keeps the derived critical and constrained times of this set in step with every change
		// of max time.
		maxTimeSpinner1.addModifyListener(new ModifyMaxTimeListener());
		
		// The rule for this decorator is attached only after all the fields it reads exist.
		maxTime1RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, maxTimeSpinner1);
		
		resetTimeSpinner1 = new Spinner(set1Group, SWT.BORDER);
		resetTimeSpinner1.setTextLimit(RESET_TIME_SPINNER_TEXT_LIMIT);
		resetTimeSpinner1.setMinimum(RESET_TIME_MIN_VALUE);
		resetTimeSpinner1.setMaximum(RESET_TIME_MAX_VALUE);		
		resetTimeSpinner1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));		
		resetTime1RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, resetTimeSpinner1);

		criticalTime1 = new Text(set1Group, SWT.BORDER);
		criticalTime1.setEnabled(false);
		GridData criticalTime1RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		criticalTime1RowData.widthHint = TEXT_WIDTH_HINT;
		criticalTime1.setLayoutData(criticalTime1RowData);
		
		constrainedTime1 = new Text(set1Group, SWT.BORDER);
		constrainedTime1.setEnabled(false);
		GridData constrainedTime1RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		constrainedTime1RowData.widthHint = TEXT_WIDTH_HINT;
		constrainedTime1.setLayoutData(constrainedTime1RowData);

        discreteTimeSpinner1 = new Spinner(set1Group, SWT.BORDER);
        discreteTimeSpinner1.setTextLimit(DISCRETE_TIME_SPINNER_TEXT_LIMIT);
		discreteTimeSpinner1.setMinimum(DISCRETE_TIME_MIN_VALUE);
		discreteTimeSpinner1.setMaximum(DISCRETE_TIME_MAX_VALUE);		
		discreteTimeSpinner1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));	
		discreteTime1RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, discreteTimeSpinner1);

        heartbeatTimeSpinner = new Spinner(set1Group, SWT.BORDER);
        heartbeatTimeSpinner.setTextLimit(HEARTBEAT_TIME_SPINNER_TEXT_LIMIT);
		heartbeatTimeSpinner.setMinimum(HEARTBEAT_TIME_MIN_VALUE);
		heartbeatTimeSpinner.setMaximum(HEARTBEAT_TIME_MAX_VALUE);		
		heartbeatTimeSpinner.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));	
		// The heartbeat and mean handlers are needed only locally, to attach their rules below,
		// because no other rule redraws them.
		ControlDecorationHandler heartbeatTimeRangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, heartbeatTimeSpinner);

		meanTimeSpinner = new Spinner(set1Group, SWT.BORDER);
        meanTimeSpinner.setTextLimit(MEAN_TIME_SPINNER_TEXT_LIMIT);
		meanTimeSpinner.setMinimum(MEAN_TIME_MIN_VALUE);
		meanTimeSpinner.setMaximum(MEAN_TIME_MAX_VALUE);		
		meanTimeSpinner.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));	
		ControlDecorationHandler meanTimeRangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, meanTimeSpinner);
		
		//** create th2 **
		Group set2Group = new Group(outerGrouping, SWT.NONE);		
		GridData set2GroupGridData = new GridData(GridData.FILL, GridData.FILL, true,false,1, 1);
		set2Group.setLayoutData(set2GroupGridData);
		GridLayout  set2GroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		set2GroupGridLayout.numColumns = 1;
		set2GroupGridLayout.marginRight = set2GroupGridLayout.marginRight + 16;
		set2Group.setLayout(set2GroupGridLayout);

		
		group2Name = new Text(set2Group, SWT.BORDER);
		group2Name.setTextLimit(NAME_MAX_LENGTH);
		GridData name2Grid = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		name2Grid.widthHint = NAME_TEXT_WIDTH_HINT;
		group2Name.setLayoutData(name2Grid);
		// Inserted text is upper-cased before it reaches the field. Together with the
		// word-character check in GroupNameValidationRule, names that pass contain only letters,
		// digits and underscores.
		Listener ucl = new UpperCaseListener();
		group2Name.addListener(SWT.Verify, ucl);
		// Starts with the format rule only; the uniqueness and missing-name rule is added once the
		// other name fields and the set's spinners exist.
		group2NameErrorHandler = FieldHandler.createDecorator(getFieldHandler(), Messages.NAME_MISSING_ERROR, group2Name,  new GroupNameValidationRule());

		maxTimeSpinner2 = new Spinner(set2Group, SWT.BORDER);
		maxTimeSpinner2.setTextLimit(MAX_TIME_SPINNER_TEXT_LIMIT);
		maxTimeSpinner2.setMinimum(MAX_TIME_MIN_VALUE);
		maxTimeSpinner2.setMaximum(MAX_TIME_MAX_VALUE);		
		maxTimeSpinner2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));				
		maxTimeSpinner2.addModifyListener(new ModifyMaxTimeListener());		
		maxTime2RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, maxTimeSpinner2);
		
		resetTimeSpinner2 = new Spinner(set2Group, SWT.BORDER);
		resetTimeSpinner2.setTextLimit(RESET_TIME_SPINNER_TEXT_LIMIT);
		resetTimeSpinner2.setMinimum(RESET_TIME_MIN_VALUE);
		resetTimeSpinner2.setMaximum(RESET_TIME_MAX_VALUE);		
		resetTimeSpinner2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));		
		resetTime2RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, resetTimeSpinner2);
		
		criticalTime2 = new Text(set2Group, SWT.BORDER);
		criticalTime2.setEnabled(false);
		GridData criticalTime2RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		criticalTime2RowData.widthHint = TEXT_WIDTH_HINT;
		criticalTime2.setLayoutData(criticalTime2RowData);
		
		constrainedTime2 = new Text(set2Group, SWT.BORDER);
		constrainedTime2.setEnabled(false);
		GridData constrainedTime2RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		constrainedTime2RowData.widthHint = TEXT_WIDTH_HINT;
		constrainedTime2.setLayoutData(constrainedTime2RowData);
		
        discreteTimeSpinner2 = new Spinner(set2Group, SWT.BORDER);
        discreteTimeSpinner2.setTextLimit(DISCRETE_TIME_SPINNER_TEXT_LIMIT);
		discreteTimeSpinner2.setMinimum(DISCRETE_TIME_MIN_VALUE);
		discreteTimeSpinner2.setMaximum(DISCRETE_TIME_MAX_VALUE);		
		discreteTimeSpinner2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));	
		//create two fake blank text fields to join the HB and Mean Time columns
		Text fake2_1 = new Text(set2Group, SWT.BORDER);
		fake2_1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));
		fake2_1.setVisible(false);
		Text fake2_2 = new Text(set2Group, SWT.BORDER);
		fake2_2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));
		fake2_2.setVisible(false);


		discreteTime2RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, discreteTimeSpinner2);
		
		//** create th3 **
		Group set3Group = new Group(outerGrouping, SWT.NONE);		
		GridData set3GroupGridData = new GridData(GridData.FILL, GridData.FILL, true,false,1, 1);
		set3Group.setLayoutData(set3GroupGridData);
		GridLayout  set3GroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		set3GroupGridLayout.numColumns = 1;
		set3GroupGridLayout.marginRight = set3GroupGridLayout.marginRight + 16;
		set3Group.setLayout(set3GroupGridLayout);

		
		group3Name = new Text(set3Group, SWT.BORDER);
		group3Name.setTextLimit(NAME_MAX_LENGTH);
		GridData name3Grid = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		name3Grid.widthHint = NAME_TEXT_WIDTH_HINT;
		group3Name.setLayoutData(name3Grid);
		ucl = new UpperCaseListener();
		group3Name.addListener(SWT.Verify, ucl);
		group3NameErrorHandler = FieldHandler.createDecorator(getFieldHandler(), Messages.NAME_MISSING_ERROR, group3Name, new GroupNameValidationRule());

		maxTimeSpinner3 = new Spinner(set3Group, SWT.BORDER);
		maxTimeSpinner3.setTextLimit(MAX_TIME_SPINNER_TEXT_LIMIT);
		maxTimeSpinner3.setMinimum(MAX_TIME_MIN_VALUE);
		maxTimeSpinner3.setMaximum(MAX_TIME_MAX_VALUE);		
		maxTimeSpinner3.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));				
		maxTimeSpinner3.addModifyListener(new ModifyMaxTimeListener());		
		maxTime3RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, maxTimeSpinner3);
		
		resetTimeSpinner3 = new Spinner(set3Group, SWT.BORDER);
		resetTimeSpinner3.setTextLimit(RESET_TIME_SPINNER_TEXT_LIMIT);
		resetTimeSpinner3.setMinimum(RESET_TIME_MIN_VALUE);
		resetTimeSpinner3.setMaximum(RESET_TIME_MAX_VALUE);		
		resetTimeSpinner3.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));		
		resetTime3RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, resetTimeSpinner3);
		
		criticalTime3 = new Text(set3Group, SWT.BORDER);
		criticalTime3.setEnabled(false);
		GridData criticalTime3RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		criticalTime3RowData.widthHint = TEXT_WIDTH_HINT;
		criticalTime3.setLayoutData(criticalTime3RowData);
		
		constrainedTime3 = new Text(set3Group, SWT.BORDER);
		constrainedTime3.setEnabled(false);
		GridData constrainedTime3RowData = new GridData(GridData.BEGINNING, GridData.CENTER, false, true);
		constrainedTime3RowData.widthHint = TEXT_WIDTH_HINT;
		constrainedTime3.setLayoutData(constrainedTime3RowData);
		
        discreteTimeSpinner3 = new Spinner(set3Group, SWT.BORDER);
        discreteTimeSpinner3.setTextLimit(DISCRETE_TIME_SPINNER_TEXT_LIMIT);
		discreteTimeSpinner3.setMinimum(DISCRETE_TIME_MIN_VALUE);
		discreteTimeSpinner3.setMaximum(DISCRETE_TIME_MAX_VALUE);		
		discreteTimeSpinner3.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));	
		//create two fake text fields to join the HB and Mean Time columns
		Text fake3_1 = new Text(set3Group, SWT.BORDER);
		fake3_1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));
		fake3_1.setVisible(false);
		Text fake3_2 = new Text(set3Group, SWT.BORDER);
		fake3_2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true));
		fake3_2.setVisible(false);

		discreteTime3RangeErrorHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), null, discreteTimeSpinner3);
		
		
		// add validation rules and dependencies
		maxTime1RangeErrorHandler.addValidationRule(new MaxTime1RangeValidationRule());
		// Rules are attached only at this point because each rule reads or redecorates fields that
		// were created after its own field. For example, the max time 1 rule touches the discrete
		// time 1 decorator.
		resetTime1RangeErrorHandler.addValidationRule(new ResetTime1RangeValidationRule()); 
		discreteTime1RangeErrorHandler.addValidationRule(new DiscreteTime1RangeValidationRule()); 
		heartbeatTimeRangeErrorHandler.addValidationRule(new HeartbeatTimeRangeValidationRule());
		meanTimeRangeErrorHandler.addValidationRule(new MeanTimeRangeValidationRule());
		
		maxTime2RangeErrorHandler.addValidationRule(new MaxTime2RangeValidationRule());
		resetTime2RangeErrorHandler.addValidationRule(new ResetTime2RangeValidationRule()); 
		discreteTime2RangeErrorHandler.addValidationRule(new DiscreteTime2RangeValidationRule()); 
		// For sets 2 and 3, the name field gets a second rule that depends on the set's spinners
		// and on the other names.
		group2NameErrorHandler.addValidationRule(new Group2NameUniqueValidationRule());		
		
		maxTime3RangeErrorHandler.addValidationRule(new MaxTime3RangeValidationRule());
		resetTime3RangeErrorHandler.addValidationRule(new ResetTime3RangeValidationRule()); 
		discreteTime3RangeErrorHandler.addValidationRule(new DiscreteTime3RangeValidationRule()); 
		group3NameErrorHandler.addValidationRule(new Group3NameUniqueValidationRule());		
		
		// call PAA Msg 2961
		requestExistingSettings();

		return container;
	}

	/**
	 * Only OK and Cancel are offered; the OK handling in buttonPressed does not close the dialog
	 * itself.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, Window.OK, Messages.OK_BUTTON_TEXT, true);
	    createButton(parent, Window.CANCEL, Messages.CANCEL_BUTTON_TEXT, false);
	}
	
	/**
	 * Adds one label per row to the one-column label group, in the same order the set columns use.
	 */
	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true,true));
		return label;
	}
	
	/**
	 * Called from done when the load request succeeds. It copies the reply first into the SSub and
	 * then from the SSub into the widgets, so the model and the dialog hold the same values.
	 */
	private void initialize(ReplyMsg2961 latencyThresholdReply){
		
		SSub ssub = sub.getSourceSub();

		ssub.setMeanTime(latencyThresholdReply.getMeanTime());
		ssub.setHeartBeatTime(latencyThresholdReply.getHeartBeatTime());

		ssub.setActiveStandbyLatencyThreshold(latencyThresholdReply.getActiveStandbyLatencyThreshold());				
		ssub.setActiveQueryLatencyThreshold1(latencyThresholdReply.getActiveQueryLatencyThreshold1());
		ssub.setActiveQueryLatencyThreshold2(latencyThresholdReply.getActiveQueryLatencyThreshold2());

		// The spinners show the values now held by the SSub, which were just taken from the reply.
		meanTimeSpinner.setSelection(ssub.getMeanTime());
		heartbeatTimeSpinner.setSelection(ssub.getHeartBeatTime());
		
		LatencyThreshold lt = ssub.getActiveStandbyLatencyThreshold();
		
		maxTimeSpinner1.setSelection(lt.getMaxTime());
		resetTimeSpinner1.setSelection(lt.getResetTime());
		constrainedTime1.setText(String.valueOf(lt.getConstrainedTime()));
		criticalTime1.setText(String.valueOf(lt.getCriticalTime()));
		discreteTimeSpinner1.setSelection(lt.getDiscreteTime());

		// Set 1's name field is disabled, so this is where it gets its text; the uniqueness rules
		// of sets 2 and 3 compare against it.
		group1Name.setText(lt.getThresholdSetName());		
			
		lt = ssub.getActiveQueryLatencyThreshold1();

		maxTimeSpinner2.setSelection(lt.getMaxTime());
		resetTimeSpinner2.setSelection(lt.getResetTime());
		constrainedTime2.setText(String.valueOf(lt.getConstrainedTime()));
		criticalTime2.setText(String.valueOf(lt.getCriticalTime()));
		discreteTimeSpinner2.setSelection(lt.getDiscreteTime());

		group2Name.setText(lt.getThresholdSetName());		

		lt = ssub.getActiveQueryLatencyThreshold2();

		maxTimeSpinner3.setSelection(lt.getMaxTime());
		resetTimeSpinner3.setSelection(lt.getResetTime());
		constrainedTime3.setText(String.valueOf(lt.getConstrainedTime()));
		criticalTime3.setText(String.valueOf(lt.getCriticalTime()));
		discreteTimeSpinner3.setSelection(lt.getDiscreteTime());

		group3Name.setText(lt.getThresholdSetName());		

		// Ends the load progress, closes the progress dialog as successful, and then validates all
		// fields against the loaded values.
		progressIndicator.taskEnd();    	
		progressDialog.closeOnSuccess(true); 
		getFieldHandler().validateInput(false);

	}
	
	/**
	 * Opens a progress dialog with cancel and close disabled, then sends the request for the
	 * subscription's current threshold sets. The values arrive later in done, with command
	 * get_apply_latency_thresholds. It runs at the end of createDialogArea, after every widget
	 * that initialize writes to exists.
	 */
	private void requestExistingSettings(){

		final SSub ssub = this.sub.getSourceSub();
		
		// initialize and open progress dialog 
		Shell shell = WorkbenchUtilities.getActiveShell();
		String text = Messages.ACTIVE_LATENCY_THRESHOLD_WINDOW_TITLE;
		progressDialog = new ConfigurableProgressDialog(shell, text, text);
		progressDialog.setDetailButtonAllowed(true);
		progressIndicator = new ProgressDialogIndicator(progressDialog);
		progressDialog.setMaximum(100);
		progressIndicator.taskStart();
		progressDialog.setCancelButtonAllowed(false);
		progressDialog.setCloseButtonEnabled(false); 

		List<String> replyMessages = new ArrayList<String>();

        PAARequest_ApplyLatencyOperations applyLatencyOperations =
			new PAARequest_ApplyLatencyOperations(this);
		replyMessages = applyLatencyOperations.getApplyLatencyThresholdSets(sub);
		// Messages returned directly by the request are errors; only the first one is reported to
		// the progress indicator.
		if ( replyMessages.size() != 0 ) {
			progressIndicator.reportError(replyMessages.get(0));
		}
	}

	protected void buttonPressed(int buttonId) {
		// on OK validate and send the update; the dialog closes once the update and the describe have finished
		
		if (buttonId == OK) {
			FieldHandler fhandler = getFieldHandler();
			// If validation fails, nothing is sent and the dialog stays open for correction.
			if(!fhandler.validateInput(true)) {
				return;
			}
			setLatencyThresholds();
		}
		else {
			// Cancel and any other button use the default handling, which closes the dialog.
			super.buttonPressed(buttonId);
		}
    }

	/**
	 * Copies the widget values into the SSub and sends them to the server; it runs only after
	 * validation has passed in buttonPressed. Each set gets a newly created LatencyThreshold
	 * holding only the max, reset and discrete times and the name; the critical and constrained
	 * fields are not copied.
	 */
	private void setLatencyThresholds() {
		SSub ssub = sub.getSourceSub();
		// set mean time & heartbeat time
		ssub.setMeanTime((meanTimeSpinner.getSelection()));
		ssub.setHeartBeatTime(heartbeatTimeSpinner.getSelection());
		
		LatencyThreshold lt = CACServerFactory.eINSTANCE.createLatencyThreshold();
		
		// set active standby latency threshold
		lt.setMaxTime(maxTimeSpinner1.getSelection());
		lt.setResetTime(resetTimeSpinner1.getSelection());
		lt.setDiscreteTime(discreteTimeSpinner1.getSelection());
		// The name is taken as typed, already upper-cased by the Verify listener.
		lt.setThresholdSetName(group1Name.getText());		
		ssub.setActiveStandbyLatencyThreshold(lt);
		
		// set active query latency threshold1 
		lt = CACServerFactory.eINSTANCE.createLatencyThreshold();
		lt.setMaxTime(maxTimeSpinner2.getSelection());
		lt.setResetTime(resetTimeSpinner2.getSelection());
		lt.setDiscreteTime(discreteTimeSpinner2.getSelection());
		lt.setThresholdSetName(group2Name.getText());		
		ssub.setActiveQueryLatencyThreshold1(lt);
		
		// set active query latency threshold2
		lt = CACServerFactory.eINSTANCE.createLatencyThreshold();
		lt.setMaxTime(maxTimeSpinner3.getSelection());
		lt.setResetTime(resetTimeSpinner3.getSelection());
		lt.setDiscreteTime(discreteTimeSpinner3.getSelection());
		lt.setThresholdSetName(group3Name.getText());		
		ssub.setActiveQueryLatencyThreshold2(lt);
		
		// initialize and show progress dialog 
		Shell shell = WorkbenchUtilities.getActiveShell();
		String text = Messages.ACTIVE_LATENCY_THRESHOLD_WINDOW_TITLE;
		progressDialog = new ConfigurableProgressDialog(shell, text, text);
		progressDialog.setDetailButtonAllowed(true);
		progressIndicator = new ProgressDialogIndicator(progressDialog);
		progressDialog.setMaximum(100);
		progressIndicator.taskStart();
		progressDialog.setCancelButtonAllowed(false);
		progressDialog.setCloseButtonEnabled(false); 

        // The listener must be registered before the update request is sent, so that a describe
        // started by the update is seen; it is removed again in statusChanged once the describe
        // ends, or when the dialog closes.
        ModelRoot.INSTANCE.addSubChangeListener(this);

		List<String> replyMessages = new ArrayList<String>();

        PAARequest_ApplyLatencyOperations applyLatencyOperations =
			new PAARequest_ApplyLatencyOperations(progressIndicator, this);
		replyMessages = applyLatencyOperations.updateApplyLatencyThresholdSets(sub);
		// Unlike the load, all returned messages are formatted together and shown in the progress
		// dialog.
		if ( replyMessages.size() != 0) {
			String errors = DialogUtilities.formatErrorMessages(replyMessages);
			progressDialog.reportError(errors);
		}
	}	
	
	/**
	 * Help context id for this dialog.
	 */
	public String getHelpId() {
		return "apply_latency_thresholds";
	}
	
	// validation classes
	class MaxTime1RangeValidationRule implements IValidationRule{		

		/**
		 * Validates max time 1. Because max time bounds both fields, it also re-evaluates discrete
		 * time 1 and reset time 1 and shows or clears their decorations. Its own return value
		 * decides only the max time decoration.
		 */
		public ValidationMessage validateText(String text) {
			ValidationMessage tempMessage = null;
			
			// discrete time error test
			tempMessage = validateDiscreteTime(discreteTimeSpinner1, maxTimeSpinner1);
			
			if(tempMessage != null) {
				// create new  tooltip message 
				discreteTime1RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				discreteTime1RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				discreteTime1RangeErrorHandler.clearValidationMessages();
			}
			
			tempMessage = validateResetTime(resetTimeSpinner1, maxTimeSpinner1);
		
			if(tempMessage != null) {
				resetTime1RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());	
				resetTime1RangeErrorHandler.showErrorDecoration();	
			} else {
				// clear any remaining tooltip messages
				resetTime1RangeErrorHandler.clearValidationMessages();
			}
			
			return validateMaxTime(maxTimeSpinner1, resetTimeSpinner1, discreteTimeSpinner1);									
		}
	}
	
	/**
	 * Same as the set 1 rule, for column 2. It also reruns the name 2 decorator, because a missing
	 * name becomes an error once any spinner of the set is non-zero.
	 */
	class MaxTime2RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {
			ValidationMessage tempMessage = null;
			
			// discrete time error test
			tempMessage = validateDiscreteTime(discreteTimeSpinner2, maxTimeSpinner2);
			
			if(tempMessage != null) {
				// create new  tooltip message 
				discreteTime2RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				discreteTime2RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				discreteTime2RangeErrorHandler.clearValidationMessages();
			}
			
			
			tempMessage = validateResetTime(resetTimeSpinner2, maxTimeSpinner2);
		
			if(tempMessage != null) {
				resetTime2RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());	
				resetTime2RangeErrorHandler.showErrorDecoration();	
			} else {
				// clear any remaining tooltip messages
				resetTime2RangeErrorHandler.clearValidationMessages();
			}
			
			group2NameErrorHandler.doValidation();
			
			return validateMaxTime(maxTimeSpinner2, resetTimeSpinner2, discreteTimeSpinner2);									
		}
	}
	
	/**
	 * Same as the set 2 rule, for column 3, rerunning the name 3 decorator.
	 */
	class MaxTime3RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {
			ValidationMessage tempMessage = null;			
			
			// discrete time test
			tempMessage = validateDiscreteTime(discreteTimeSpinner3, maxTimeSpinner3);						
			if(tempMessage != null) {
				// create new  tooltip message 
				discreteTime3RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				discreteTime3RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				discreteTime3RangeErrorHandler.clearValidationMessages();
			}
			
			
			tempMessage = validateResetTime(resetTimeSpinner3, maxTimeSpinner3);
		
			if(tempMessage != null) {
				resetTime3RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());	
				resetTime3RangeErrorHandler.showErrorDecoration();	
			} else {
				// clear any remaining tooltip messages
				resetTime3RangeErrorHandler.clearValidationMessages();
			}
			
			group3NameErrorHandler.doValidation();
			
			return validateMaxTime(maxTimeSpinner3, resetTimeSpinner3, discreteTimeSpinner3);									
		}
	}
	
	/**
	 * Returns null when the max time fits its set; otherwise it returns a message. Max 0 with
	 * reset 100 gives MAX_TIME_RESET_ERROR, and max 100 gives MAX_TIME_RANGE_ERROR. Max 1000 with
	 * discrete 500 gives MAX_TIME_DISCRETE_ERROR, while max 1000 with discrete 2000 or 0 gives
	 * null.
	 */
	private ValidationMessage validateMaxTime(Spinner maxTimeSpinner, Spinner resetTimeSpinner, Spinner discreteTimeSpinner  ) {		
		ValidationMessage message = null;
		int maxTime = maxTimeSpinner.getSelection();
		int resetTime = 0;
		
		if(maxTime == MAX_TIME_MIN_VALUE) {
			resetTime = resetTimeSpinner.getSelection();
			if(resetTime != RESET_TIME_MIN_VALUE) {				
				return new ValidationMessage(Messages.MAX_TIME_RESET_ERROR, 2);
			}
		}
		
		// Max 0 with reset 0 also reaches this point and passes. Values from 1 to 249, or above
		// the maximum, fall through to the range error.
		if(maxTime == MAX_TIME_MIN_VALUE || maxTime >= MAX_TIME_MIN_NON_ZERO_VALUE) {
			if(maxTime <= MAX_TIME_MAX_VALUE) {				
				int discreteTime = discreteTimeSpinner.getSelection();
				if(maxTime < discreteTime || maxTime == MAX_TIME_MIN_VALUE || discreteTime == DISCRETE_TIME_MIN_VALUE) {
					return message;   
				} else {
					return new ValidationMessage(Messages.MAX_TIME_DISCRETE_ERROR, 2);
				}
			}
		} 
		return  new ValidationMessage(Messages.MAX_TIME_RANGE_ERROR, 2);
	}

	/**
	 * Rule for reset time 1. It first redraws the max time 1 decoration, because the validity of
	 * max time depends on reset time when max is 0, and then returns the reset check.
	 */
	class ResetTime1RangeValidationRule implements IValidationRule{		

	public ValidationMessage validateText(String text) {	
		
		ValidationMessage tempMessage = null;
			
		// max time dependency test			
		tempMessage = validateMaxTime(maxTimeSpinner1, resetTimeSpinner1, discreteTimeSpinner1);
			
		if(tempMessage != null) {
			// create new  tooltip message 
			maxTime1RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
			maxTime1RangeErrorHandler.showErrorDecoration();
		} else {
			// clear any remaining tooltip messages
			maxTime1RangeErrorHandler.clearValidationMessages();
		}
			
			return validateResetTime(resetTimeSpinner1, maxTimeSpinner1);
		}
	}
	
	/**
	 * Same as the set 1 reset rule, for column 2, and it also reruns the name 2 decorator.
	 */
	class ResetTime2RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {	
			
			ValidationMessage tempMessage = null;
				
			// max time dependency test			
			tempMessage = validateMaxTime(maxTimeSpinner2, resetTimeSpinner2, discreteTimeSpinner2);
				
			if(tempMessage != null) {
				// create new  tooltip message 
				maxTime2RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				maxTime2RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				maxTime2RangeErrorHandler.clearValidationMessages();
			}
							
				group2NameErrorHandler.doValidation();
				
				return validateResetTime(resetTimeSpinner2, maxTimeSpinner2);
			}
		}
	
	/**
	 * Same as the set 1 reset rule, for column 3, and it also reruns the name 3 decorator.
	 */
	class ResetTime3RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {	
			
			ValidationMessage tempMessage = null;
				
			// max time dependency test			
			tempMessage = validateMaxTime(maxTimeSpinner3, resetTimeSpinner3, discreteTimeSpinner3);
				
			if(tempMessage != null) {
				// create new  tooltip message 
				maxTime3RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				maxTime3RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				maxTime3RangeErrorHandler.clearValidationMessages();
			}
			
			group3NameErrorHandler.doValidation();
				
				return validateResetTime(resetTimeSpinner3, maxTimeSpinner3);
			}
		}

	/**
	 * Returns null when the reset time fits its max time. With max 1000: reset 0 gives
	 * RESET_TIME_MAX_ERROR, 50 gives RESET_TIME_RANGE_ERROR, 800 passes because 800 <= 800.0, and
	 * 801 gives RESET_TIME_PERCENTAGE_ERROR. With max 0 and reset 0, the percentage test is 0 <= 0
	 * and passes.
	 */
	private ValidationMessage validateResetTime(Spinner resetTimeSpinner, Spinner maxTimeSpinner) {		
		int resetTime = resetTimeSpinner.getSelection();
		int maxTime = maxTimeSpinner.getSelection();
		ValidationMessage message = null;
		if(resetTime == RESET_TIME_MIN_VALUE) {
			if(maxTime != MAX_TIME_MIN_VALUE) {
				return new ValidationMessage(Messages.RESET_TIME_MAX_ERROR, 2);
			}
		}
		if(resetTime == RESET_TIME_MIN_VALUE || resetTime >= RESET_TIME_MIN_NON_ZERO_VALUE) {			
			if(resetTime <= RESET_TIME_MAX_VALUE) {				
				// The bound is computed as a double; for example, max 333 gives a bound of 266.4,
				// so reset 266 passes and 267 fails.
				if((resetTime <= (RESET_TO_MAX_PERCENTAGE * maxTime))) {
					return message;
				} else return new ValidationMessage(Messages.RESET_TIME_PERCENTAGE_ERROR, 2);  // percentage error 
			}
		} 
		return new ValidationMessage(Messages.RESET_TIME_RANGE_ERROR, 2);
	}	
	
	/**
	 * Rule for discrete time 1. It redraws the max time 1 decoration, because
	 * MAX_TIME_DISCRETE_ERROR depends on discrete time, and then returns the discrete check.
	 */
	class DiscreteTime1RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {			
			ValidationMessage tempMessage = null;
			
			// max time dependency test			
			tempMessage = validateMaxTime(maxTimeSpinner1, resetTimeSpinner1, discreteTimeSpinner1);
			
			if(tempMessage != null) {
				// create new  tooltip message 
				maxTime1RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				maxTime1RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				maxTime1RangeErrorHandler.clearValidationMessages();
			}					
			return validateDiscreteTime(discreteTimeSpinner1, maxTimeSpinner1);									
		}
	}
	
	/**
	 * Same as the set 1 discrete rule, for column 2, and it also reruns the name 2 decorator.
	 */
	class DiscreteTime2RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {			
			ValidationMessage tempMessage = null;
			
			// max time dependency test			
			tempMessage = validateMaxTime(maxTimeSpinner2, resetTimeSpinner2, discreteTimeSpinner2);
			
			if(tempMessage != null) {
				// create new  tooltip message 
				maxTime2RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				maxTime2RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				maxTime2RangeErrorHandler.clearValidationMessages();
			}		
			
			group2NameErrorHandler.doValidation();
			
			return validateDiscreteTime(discreteTimeSpinner2, maxTimeSpinner2);									
		}
	}

	/**
	 * Same as the set 1 discrete rule, for column 3, and it also reruns the name 3 decorator.
	 */
	class DiscreteTime3RangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {			
			ValidationMessage tempMessage = null;
			
			// max time dependency test			
			tempMessage = validateMaxTime(maxTimeSpinner3, resetTimeSpinner3, discreteTimeSpinner3);
			
			if(tempMessage != null) {
				// create new  tooltip message 
				maxTime3RangeErrorHandler.getErrorDecoration().setDescription(tempMessage.getMessage());
				maxTime3RangeErrorHandler.showErrorDecoration();
			} else {
				// clear any remaining tooltip messages
				maxTime3RangeErrorHandler.clearValidationMessages();
			}		
			
			group3NameErrorHandler.doValidation();
			
			return validateDiscreteTime(discreteTimeSpinner3, maxTimeSpinner3);									
		}
	}

	
	/**
	 * A discrete time of 0 always passes. A non-zero value must be greater than max time and not
	 * above 600000; with max 1000, discrete 1000 fails and 1001 passes.
	 */
	private ValidationMessage validateDiscreteTime(Spinner discreteTimeSpinner, Spinner maxTimeSpinner) {		
		int discreteTime = discreteTimeSpinner.getSelection();
		int maxTime = maxTimeSpinner.getSelection();
		ValidationMessage message = null;
		if(discreteTime != DISCRETE_TIME_MIN_VALUE) {						
			if((discreteTime > maxTime) && (discreteTime <= DISCRETE_TIME_MAX_VALUE)) {
				return message;
			} else return new ValidationMessage(Messages.DISCRETE_TIME_RANGE_ERROR, 2); 
		} 
		return message; 
	}
	
	/**
	 * Reads the spinner value rather than the text passed in; 0, or 10000 to 600000, passes.
	 */
	class HeartbeatTimeRangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {			
			int heartbeatTime = heartbeatTimeSpinner.getSelection();
			ValidationMessage message = null;
			if(heartbeatTime != HEARTBEAT_TIME_MIN_VALUE) {		
				if(heartbeatTime >= HEARTBEAT_TIME_MIN_NON_ZERO_VALUE && heartbeatTime <= HEARTBEAT_TIME_MAX_VALUE) {	
					return message;
				} else return new ValidationMessage(Messages.HEARTBEAT_TIME_RANGE_ERROR, 2);
			} 
			return message; 
		}
	}
	
	/**
	 * Reads the spinner value rather than the text passed in; 0, or 3000 to 600000, passes.
	 */
	class MeanTimeRangeValidationRule implements IValidationRule{		

		public ValidationMessage validateText(String text) {			
			int meanTime = meanTimeSpinner.getSelection();
			ValidationMessage message = null;
			if(meanTime != MEAN_TIME_MIN_VALUE) {
				if(meanTime >= MEAN_TIME_MIN_NON_ZERO_VALUE && meanTime <= MEAN_TIME_MAX_VALUE) {	
					return message;
				} else return new ValidationMessage(Messages.MEAN_TIME_RANGE_ERROR, 2);
			} 
			return message;
		}
		
	}
	
	/**
	 * Format rule for the editable names; a null or empty name passes here and is handled by the
	 * uniqueness rule. A leading digit or underscore is only recorded, because a name that is too
	 * long or contains a non-word character returns its own message at once. For example, "1AB"
	 * gives the starts-with-number message and "1A-B" gives NAME_FORMAT_ERROR.
	 */
	class GroupNameValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {			
			// tests the first char, the name length and the chars in the name
			ValidationMessage message = null;
			if ( text != null && !text.isEmpty() ) {
				char firstchar = text.charAt(0);					
				if ( '0' <= firstchar  && firstchar <= '9' )  { 								
					message = new ValidationMessage(Messages.NAME_FORMAT_ERROR_STARTS_WITH_NUMBER, 2);
				} else if ( '_' == firstchar ) {
					message = new ValidationMessage(Messages.NAME_FORMAT_ERROR_STARTS_WITH_UNDERSCORE, 2);
				}
				if ( text.length() > NAME_MAX_LENGTH ) {
					return new ValidationMessage(Messages.NAME_LENGTH_ERROR);
				}
				// test format
				String regExp = ".*[^\\w].*";  				
				if (text.matches(regExp)) {
					return new ValidationMessage(Messages.NAME_FORMAT_ERROR);
				}
			}
			return message;
		}		
	}
	
	/**
	 * Set 2 name: a non-empty name must differ, ignoring case, from names 1 and 3. An empty name
	 * is an error only if the set's max, reset or discrete spinner is non-zero, so a set left
	 * entirely at zero may stay unnamed. The text is expected to be non-null.
	 */
	class Group2NameUniqueValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {			
			// tests uniqueness against the other set names
			// if name is missing but values are set then error
			if ( !text.isEmpty() ) {				
				if ( text.equalsIgnoreCase(group1Name.getText()) || text.equalsIgnoreCase(group3Name.getText()) ) {
					return new ValidationMessage(Messages.NAME_UNIQUENESS_ERROR);
				}
			}
			else {
				if (( maxTimeSpinner2.getSelection() != RESET_TIME_MIN_VALUE ) ||
					( resetTimeSpinner2.getSelection() != RESET_TIME_MIN_VALUE ) ||
					( discreteTimeSpinner2.getSelection() != RESET_TIME_MIN_VALUE )) {

					return new ValidationMessage(Messages.NAME_MISSING_ERROR);
				}					
			}
			return null;
		}		
	}

	/**
	 * Same as the set 2 rule for set 3, comparing against names 1 and 2 and checking the set 3
	 * spinners.
	 */
	class Group3NameUniqueValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {			
			// tests uniqueness against the other set names
			// if name is missing but values are set then error
			if ( !text.isEmpty() ) {				
				if ( text.equalsIgnoreCase(group1Name.getText()) || text.equalsIgnoreCase(group2Name.getText()) ) {
					return new ValidationMessage(Messages.NAME_UNIQUENESS_ERROR);
				}
			}
			else {
				if (( maxTimeSpinner3.getSelection() != RESET_TIME_MIN_VALUE ) ||
					( resetTimeSpinner3.getSelection() != RESET_TIME_MIN_VALUE ) ||
					( discreteTimeSpinner3.getSelection() != RESET_TIME_MIN_VALUE )) {

					return new ValidationMessage(Messages.NAME_MISSING_ERROR);
				}					
			}
			return null;
		}		
	}
	
	/**
	 * Sets the constrained time to 80% and the critical time to 90% of the changed max time,
	 * rounded. For example, 1000 gives 800 and 900, and 333 gives 266 (from 266.4) and 300 (from
	 * 299.7). The column is found by comparing the event source with the three max spinners.
	 */
	class ModifyMaxTimeListener implements ModifyListener {
		public void modifyText(ModifyEvent me) {
			if (me.getSource() instanceof Spinner) {
				Spinner spinner = (Spinner) me.getSource();
                if (spinner.equals(ActiveLatencyThresholdDialog.this.maxTimeSpinner1)) {
    				long constrainedTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner1.getSelection() * 0.8);
    				long criticalTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner1.getSelection() * 0.9);
    				ActiveLatencyThresholdDialog.this.constrainedTime1.setText(String.valueOf(constrainedTime));				
    				ActiveLatencyThresholdDialog.this.criticalTime1.setText(String.valueOf(criticalTime));
				}
                else if (spinner.equals(ActiveLatencyThresholdDialog.this.maxTimeSpinner2)) {
    				long constrainedTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner2.getSelection() * 0.8);
    				long criticalTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner2.getSelection() * 0.9);
    				ActiveLatencyThresholdDialog.this.constrainedTime2.setText(String.valueOf(constrainedTime));				
    				ActiveLatencyThresholdDialog.this.criticalTime2.setText(String.valueOf(criticalTime));
				}
                else if (spinner.equals(ActiveLatencyThresholdDialog.this.maxTimeSpinner3)) {
    				long constrainedTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner3.getSelection() * 0.8);
    				long criticalTime = Math.round(ActiveLatencyThresholdDialog.this.maxTimeSpinner3.getSelection() * 0.9);
    				ActiveLatencyThresholdDialog.this.constrainedTime3.setText(String.valueOf(constrainedTime));				
    				ActiveLatencyThresholdDialog.this.criticalTime3.setText(String.valueOf(criticalTime));
				}
			}
		}
	}
	
	/**
	 * Verify listener: inserted text is upper-cased before it reaches the field, and an insertion
	 * of exactly one space is replaced by nothing, so typing a space has no effect.
	 */
	class UpperCaseListener implements Listener {
	    public void handleEvent(Event e) {
	        e.text = e.text.toUpperCase();
	        if (e.text.equals(SPACE))
	        	e.text = "";
	     }
	}

	/**
	 * Ignores events whose data is not this subscription's source SSub, compared by identity.
	 * Entering state SubStateType.get(8) starts the describe phase and adds a progress message.
	 * Leaving that state ends the phase, unregisters the listener, and either closes the dialog if
	 * the update reply has already arrived or sets describeComplete for done.
	 */
	public void statusChanged(ModelChangeEvent event) {
        Object data = event.getData();
        if (!(data instanceof SSub)) return;
		final SSub sub = (SSub)data;
        if (sub != this.sub.getSourceSub()) return;
        // The describing flag adds the message only once for repeated events in that state, and
        // stops the leaving branch from running without a prior entry.
        if (sub.getState().equals(SubStateType.get(8)) && (!describing)) {
        	describing = true;
        	progressIndicator.addMessage(Messages.DESCRIBING);
        }
		if ( (!sub.getState().equals(SubStateType.get(8))) && describing) {
			describing = false;
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			if (updateComplete)
				cleanUp();
			else
				describeComplete = true;
	    }
	}

	/**
	 * Only state changes matter to this dialog.
	 */
	public void modelChanged(ModelChangeEvent event) {
		// do nothing
	}

	/**
	 * Unregisters on every close path, including Cancel and cleanUp, so a closed dialog receives
	 * no further model events.
	 */
	public boolean close() {
		ModelRoot.INSTANCE.removeSubChangeListener(this);
		return super.close();
	}

	/**
	 * Closes through the OK path: id 0 is the OK id, so the base buttonPressed sets the OK return
	 * code and closes the dialog. It then ends the progress and closes the progress dialog as
	 * successful. It is reached only once both the update reply and the end of the describe have
	 * arrived.
	 */
	private void cleanUp() {
		super.buttonPressed(0);
	    progressIndicator.taskEnd();  	    
	    progressDialog.closeOnSuccess(true); 
		
	}
	
	/**
	 * The command property selects which request finished. On success the load reply is a
	 * ReplyMsg2961 under "reply"; on failure the text under "error_messages" is used, falling back
	 * to a fixed message when missing or empty.
	 */
	public void done(boolean status, HashMap properties) {
        // get the property
        String command = (String) properties.get("command");
        if ("get_apply_latency_thresholds".equals(command)) {
            if (status) {
				ReplyMsg2961 reply = (ReplyMsg2961) properties.get("reply");
    			initialize(reply);
            } else {
                String reply = (String) properties.get("error_messages");
                if ( reply == null || reply.isEmpty() ) {
                    reply = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
                }
                progressIndicator.reportError(reply);
            }
        }
        if ("update_apply_latency_thresholds".equals(command)) {
            // Whichever of this callback and the end of the describe comes second closes the
            // dialog; the first one only sets its flag.
            if (status) {
				// wait for the describe (status changed) to finish before closing the dialog
				if (describeComplete)
					cleanUp();
				else
					updateComplete = true;
            }
            else {
                String reply = (String) properties.get("error_messages");
                if ( reply == null || reply.isEmpty() ) {
                    reply = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
                }
                // After a failed update nothing here closes the dialog and updateComplete stays
                // false; the error is shown in the progress indicator.
                progressIndicator.reportError(reply);
            }
        }
	}
}
