/*
 * Builds the preference page for replication metric settings. It offers three paired
 * warning/problem thresholds (latency, capture and apply), a polling rate and a history count, all
 * stored in the console UI plugin's preference store. Each warning editor is linked to its problem
 * editor so that each side checks its value against the other. Saving fires a metric-changed event
 * on the model root, and the page's bold label font lives until the page is disposed.
 */
package com.ibm.datatools.cac.console.ui.replPreferences;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.preferences.FieldLayoutPreferencePage;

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
import org.eclipse.ui.PlatformUI;

public class SubMetricOptionsPage extends FieldLayoutPreferencePage 
implements IWorkbenchPreferencePage {

	/**
	 * Warning and problem editors come in pairs per metric; createPageContents links each pair so
	 * the warning value must stay below the problem value.
	 */
	ThresholdFieldEditor latencyWarningPref;
	ThresholdFieldEditor latencyProblemPref;
	ThresholdFieldEditor captureWarningPref;
	ThresholdFieldEditor captureProblemPref;
	ThresholdFieldEditor applyWarningPref;
	ThresholdFieldEditor applyProblemPref;
	
	/**
	 * Shared by the bold heading labels of the polling and history groups; it belongs to this page
	 * and is released in dispose.
	 */
	private Font boldFont;
	
	public SubMetricOptionsPage() {
		
		// The font is created with a null device, which SWT maps to the current display, so it
		// must be built on the UI thread.
		boldFont = new Font(null, "Arial", 8, SWT.BOLD);
		
		setPreferenceStore(ConsoleUIPlugin.getDefault().getPreferenceStore());
		setDescription(Messages.METRIC_PREFERENCE_DESC);
		
		
	}

	/**
	 * Lays out five vertically stacked groups in one grid column. Each numeric editor is
	 * registered through addField so the base page loads, validates and stores it.
	 */
	public Control createPageContents(Composite parent) {

		Group group;
		Label label;
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginRight = 5;
		gridLayout.marginHeight = 10;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 5;
		container.setLayout(gridLayout);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_0);
		group.setLayout(new GridLayout());

		latencyWarningPref = new ThresholdFieldEditor("Metric.LatencyWarning", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_19, //$NON-NLS-1$
				group);
		// The text limit of 5 matches the widest allowed value, 65535, so the user cannot type a
		// sixth digit.
		latencyWarningPref.setValidRange(0, 65535);
		latencyWarningPref.setTextLimit(5);
		latencyWarningPref.setEmptyStringAllowed(false);
		latencyWarningPref
				.setErrorMessage(Messages.SubMetricOptionsPage_1);
		addField(latencyWarningPref);
		latencyProblemPref = new ThresholdFieldEditor("Metric.LatencyProblem", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_20, //$NON-NLS-1$
				group);
		latencyProblemPref.setValidRange(0, 65535);
		latencyProblemPref.setTextLimit(5);
		latencyProblemPref.setEmptyStringAllowed(false);
		latencyProblemPref
				.setErrorMessage(Messages.SubMetricOptionsPage_2);
		addField(latencyProblemPref);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_3);
		group.setLayout(new GridLayout());
		captureWarningPref = new ThresholdFieldEditor("Metric.CaptureWarning", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_21, //$NON-NLS-1$
				group);
		// Capture and apply thresholds are limited to 0–100, which is three digits and matches the
		// text limit of 3.
		captureWarningPref.setValidRange(0, 100);
		captureWarningPref.setTextLimit(3);		
		captureWarningPref.setEmptyStringAllowed(false);
		captureWarningPref
			.setErrorMessage(Messages.SubMetricOptionsPage_4);
		addField(captureWarningPref);
		captureProblemPref = new ThresholdFieldEditor("Metric.CaptureProblem", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_22, //$NON-NLS-1$
				group);
		captureProblemPref.setValidRange(0, 100);
		captureProblemPref.setTextLimit(3);
		captureProblemPref.setEmptyStringAllowed(false);
		captureProblemPref
			.setErrorMessage(Messages.SubMetricOptionsPage_5);
		addField(captureProblemPref);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_6);
		group.setLayout(new GridLayout());
		
		applyWarningPref = new ThresholdFieldEditor("Metric.ApplyWarning", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_23, //$NON-NLS-1$
				group);
		applyWarningPref.setValidRange(0, 100);
		applyWarningPref.setTextLimit(3);
		applyWarningPref.setEmptyStringAllowed(false);
		applyWarningPref
			.setErrorMessage(Messages.SubMetricOptionsPage_7);
		addField(applyWarningPref);
		applyProblemPref = new ThresholdFieldEditor("Metric.ApplyProblem", //$NON-NLS-1$
				" " + Messages.SubMetricOptionsPage_24, //$NON-NLS-1$
				group);
		applyProblemPref.setValidRange(0, 100);
		applyProblemPref.setTextLimit(3);
		applyProblemPref.setEmptyStringAllowed(false);
		applyProblemPref
			.setErrorMessage(Messages.SubMetricOptionsPage_8);
		addField(applyProblemPref);
		
		// The links are set after all six editors exist because each call needs its partner
		// object. ThresholdFieldEditor.checkState reads relatedField without a null test, so these
		// calls must run before any validation of these editors.
		latencyWarningPref.setWarningThreshold(latencyProblemPref);
		latencyProblemPref.setProblemThreshold(latencyWarningPref);
		captureWarningPref.setWarningThreshold(captureProblemPref);	
		captureProblemPref.setProblemThreshold(captureWarningPref);
		applyWarningPref.setWarningThreshold(applyProblemPref);
		applyProblemPref.setProblemThreshold(applyWarningPref); 	
		
		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_9);
		group.setLayout(new GridLayout());

		IntegerFieldEditor timeout = new IntegerFieldEditor(
				"Metric.PollingRate", Messages.SubMetricOptionsPage_10, group); //$NON-NLS-1$
		// A rate of up to 1000 needs four digits, which matches the text limit of 4.
		timeout.setValidRange(0, 1000);
		timeout.setTextLimit(4);
		timeout.setErrorMessage(Messages.SubMetricOptionsPage_11);
		timeout.setEmptyStringAllowed(false);
		addField(timeout);

		label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_12);

		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label
				.setText(Messages.SubMetricOptionsPage_13);

		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_14);
		group.setLayout(new GridLayout());

		IntegerFieldEditor count = new IntegerFieldEditor("Metric.HistoryCount", //$NON-NLS-1$
				Messages.SubMetricOptionsPage_15, group);
		// The lower bound of 20 means the history count, unlike the other fields, cannot be set to
		// zero.
		count.setValidRange(20, 9999);
		count.setTextLimit(4);
		count.setEmptyStringAllowed(false);
		count
				.setErrorMessage(Messages.SubMetricOptionsPage_16);
		addField(count);
		label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_17);

		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label
				.setText(Messages.SubMetricOptionsPage_18);

		// Attaches a context help id to the whole container, so F1 anywhere on the page opens the
		// same help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container,
				"com.ibm.datatools.db2.cac.ui.infopop.pref_subscr_metric");

		return container;
	}

	public void init(IWorkbench workbench) {
		// do nothing
	}

	public void dispose() {
		super.dispose();
		if (boldFont != null && !boldFont.isDisposed())
			boldFont.dispose();
	}

	/**
	 * The metric-changed event fires even when super.performOk returns false, so listeners re-read
	 * the preferences after every OK press.
	 */
	public boolean performOk() {
		boolean result = super.performOk();
		ModelRoot.INSTANCE.fireMetricChanged();
		return result;
	}

	/**
	 * When the base check leaves the page invalid, the page re-shows the failing editor's message
	 * and moves focus to it. This draws the user to the field that failed, which can be the
	 * partner of the one they just edited.
	 */
	protected void checkState() {
		super.checkState();
		if (!isValid() && invalidFieldEditor != null) {
			if (invalidFieldEditor instanceof StringFieldEditor)
				((StringFieldEditor) invalidFieldEditor).showErrorMessage();
			invalidFieldEditor.setFocus();
		}
	}

}
