/*
 * Preference page for subscription metrics, stored in the plugin's preference store under
 * "Metric." keys. It holds warning and problem thresholds for latency, capture rate and apply
 * rate, plus a polling rate and a history count. Each threshold pair sits in its own group, and
 * each editor is linked to its partner once all six exist. On OK the values are saved and metric
 * listeners are notified through ModelRoot. While editing, an invalid field shows its error and
 * takes focus. The bold caption font is owned by the page and released in dispose.
 */
package com.ibm.datatools.cac.console.ui.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.preferences.FieldLayoutPreferencePage;
import com.ibm.datatools.cac.preferences.ThresholdFieldEditor;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Subscription metric options page.
 * 
 */
public class SubMetricOptionsPage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage{

	/**
	 * The six threshold editors are kept as fields because each is linked to its partner only
	 * after every editor has been built.
	 */
	ThresholdFieldEditor latencyWarningPref;
	ThresholdFieldEditor latencyProblemPref;
	ThresholdFieldEditor captureWarningPref;
	ThresholdFieldEditor captureProblemPref;
	ThresholdFieldEditor applyWarningPref;
	ThresholdFieldEditor applyProblemPref;
	/**
	 * Disposed when the page is disposed.
	 */
	private Font boldFont = new Font(null, "Arial", 8, SWT.BOLD); //$NON-NLS-1$
	
	/**
	 * ID string exposed for callers that refer to this page.
	 */
	public final static String PREFERENCE_PAGE_ID = "com.ibm.datatools.cac.console.ui.preferences.SubMetricOptionsPage"; //$NON-NLS-1$

	public SubMetricOptionsPage() {
		setPreferenceStore(CDAPlugin.getDefault().getPreferenceStore());
		setDescription(Messages.METRIC_PREFERENCE_DESC); 
	}

	/**
	 * Creates the threshold, polling rate and history field editors.
	 */
	public Control createPageContents(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginRight = 5;
		gridLayout.marginHeight = 10;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 5;
		container.setLayout(gridLayout);

		// warning/problem latency
		Group group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		group.setText(Messages.LATENCY_THRESHOLD_HEADING);
		group.setLayout(new GridLayout());
		// Latency thresholds accept 0 through 65535, and five characters fit 65535. The leading
		// space only offsets each label's text.
		latencyWarningPref = new ThresholdFieldEditor("Metric.LatencyWarning",
				" " + Messages.LATENCY_THRESHOLD_WARNING, //$NON-NLS-1$
				group);
		latencyWarningPref.setValidRange(0, 65535);
		latencyWarningPref.setTextLimit(5);
		latencyWarningPref.setEmptyStringAllowed(false);
		latencyWarningPref.setErrorMessage(Messages.SubMetricOptionsPage_1);
		addField(latencyWarningPref);
		latencyProblemPref = new ThresholdFieldEditor("Metric.LatencyProblem",
				" " + Messages.LATENCY_THRESHOLD_PROBLEM, //$NON-NLS-1$
				group);
		latencyProblemPref.setValidRange(0, 65535);
		latencyProblemPref.setTextLimit(5);
		latencyProblemPref.setEmptyStringAllowed(false);
		latencyProblemPref.setErrorMessage(Messages.SubMetricOptionsPage_2);
		addField(latencyProblemPref);

		// warning/problem capture rate
		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		group.setText(Messages.CAPTURE_THRESHOLD_HEADING);
		group.setLayout(new GridLayout());
		captureWarningPref = new ThresholdFieldEditor("Metric.CaptureWarning",
				" " + Messages.CAPTURE_THRESHOLD_WARNING, //$NON-NLS-1$
				group);
		// Capture-rate thresholds accept 0 through 100, and three characters fit 100.
		captureWarningPref.setValidRange(0, 100);
		captureWarningPref.setTextLimit(3);
		captureWarningPref.setEmptyStringAllowed(false);
		captureWarningPref.setErrorMessage(Messages.SubMetricOptionsPage_4);
		addField(captureWarningPref);
		captureProblemPref = new ThresholdFieldEditor("Metric.CaptureProblem",
				" " + Messages.CAPTURE_THRESHOLD_PROBLEM, //$NON-NLS-1$
				group);
		captureProblemPref.setValidRange(0, 100);
		captureProblemPref.setTextLimit(3);
		captureProblemPref.setEmptyStringAllowed(false);
		captureProblemPref.setErrorMessage(Messages.SubMetricOptionsPage_5);
		addField(captureProblemPref);
		
		// warning/problem apply rate
		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
			SWT.CENTER, true, false));
		group.setText(Messages.APPLY_THRESHOLD_HEADING);
		group.setLayout(new GridLayout());
		applyWarningPref = new ThresholdFieldEditor("Metric.ApplyWarning",
				" " + Messages.APPLY_THRESHOLD_WARNING, //$NON-NLS-1$
				group);
		// Apply-rate thresholds use the same 0 through 100 range and three-character limit as the
		// capture rates.
		applyWarningPref.setValidRange(0, 100);
		applyWarningPref.setTextLimit(3);
		applyWarningPref.setEmptyStringAllowed(false);
		applyWarningPref.setErrorMessage(Messages.SubMetricOptionsPage_7);
		addField(applyWarningPref);
		applyProblemPref = new ThresholdFieldEditor("Metric.ApplyProblem",
				" " + Messages.APPLY_THRESHOLD_PROBLEM, //$NON-NLS-1$
				group);
		applyProblemPref.setValidRange(0, 100);
		applyProblemPref.setTextLimit(3);
		applyProblemPref.setEmptyStringAllowed(false);
		applyProblemPref.setErrorMessage(Messages.SubMetricOptionsPage_8);
		addField(applyProblemPref);

		// Each warning editor is handed its problem partner, and each problem editor its warning
		// partner. This must follow the creation of all six, because the second editor of a pair
		// does not yet exist when the first is built.
		latencyWarningPref.setWarningThreshold(latencyProblemPref);
		latencyProblemPref.setProblemThreshold(latencyWarningPref);
		captureWarningPref.setWarningThreshold(captureProblemPref);
		captureProblemPref.setProblemThreshold(captureWarningPref);
		applyWarningPref.setWarningThreshold(applyProblemPref);
		applyProblemPref.setProblemThreshold(applyWarningPref);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_9); 
		group.setLayout(new GridLayout());
		IntegerFieldEditor field = new IntegerFieldEditor("Metric.PollingRate",
				Messages.SubMetricOptionsPage_10, group);
		// Unlike the diagnostic page, which accepts 1 through 1000, this polling rate also accepts
		// 0.
		field.setValidRange(0, 1000);
		field.setTextLimit(4);             
		field.setEmptyStringAllowed(false);
		field.setErrorMessage(Messages.SubMetricOptionsPage_11);
		addField(field);
		Label label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_12);
		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL,
			SWT.CENTER, true, false));
		label.setText(Messages.SubMetricOptionsPage_13);
		
		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_14);
		group.setLayout(new GridLayout());
		field = new IntegerFieldEditor("Metric.HistoryCount", 
				Messages.SubMetricOptionsPage_15, group);
		// History count accepts 20 through 9999, and four characters fit 9999.
		field.setValidRange(20, 9999);
		field.setTextLimit(4);             
		field.setEmptyStringAllowed(false);
		field.setErrorMessage(Messages.SubMetricOptionsPage_16);
		addField(field);
		label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_17);
		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL,
			SWT.CENTER, true, false));
		label.setText(Messages.SubMetricOptionsPage_18);

		// Initialize help
		String contextId = HelpContexts.getHelpContextId("pref_subscr_metric");
		// Attaches the "pref_subscr_metric" help context to the page's control.
		CDAPlugin.getHelpSystem().setHelp(getControl(), contextId);
		
		return container;
	}

	/* (non-Javadoc)
	 * Method declared on IWorkbenchPreferencePage
	 */
	public void init(IWorkbench workbench) {
	}

	public void dispose() {
		// The bold font is released only after the superclass cleanup has run.
		super.dispose();
		boldFont.dispose();
	}

	public boolean performOk() {
		// Values are saved before listeners are notified, so listeners read the new settings. The
		// notification runs whatever result the save returned.
		boolean result = super.performOk();
		ModelRoot.INSTANCE.fireMetricChanged();
		return result;
	}
	
	/**
	 * Override the default to select the field which is invalid
	 */
	protected void checkState() {
		super.checkState();
		// Once the superclass has recomputed validity, an invalid editor that is a
		// StringFieldEditor shows its error message. Any invalid editor then takes focus, so the
		// field to correct is selected straight away.
		if ((!isValid()) && (invalidFieldEditor != null)){
			if (invalidFieldEditor instanceof StringFieldEditor){
				((StringFieldEditor)invalidFieldEditor).showErrorMessage();
			}
			invalidFieldEditor.setFocus();
		}
	}
}
