/*
 * Preference page for service-level diagnostic metrics: a polling rate, a history count and a
 * confirm-refresh checkbox, all stored in the plugin's preference store under "ServiceMetric."
 * keys. The layout stacks blank spacer labels, two groups that each hold a field, a bold caption
 * and a wrapped explanation, and then the checkbox. On OK the values are saved and metric
 * listeners are notified through ModelRoot. While editing, an invalid field shows its error and
 * takes focus.
 */
package com.ibm.datatools.cac.console.ui.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.preferences.FieldLayoutPreferencePage;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.osgi.util.NLS;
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
 * Diagnostic metric options page.
 * 
 */
public class DiagnosticMetricOptionsPage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage{
	
	/**
	 * Created once per page instance and disposed when the page is disposed.
	 */
	private Font boldFont = new Font(null, "Arial", 8, SWT.BOLD); //$NON-NLS-1$
	/**
	 * Fully qualified ID string exposed for callers that refer to this page.
	 */
	public final static String PREFERENCE_PAGE_ID = "com.ibm.datatools.cac.console.ui.preferences.DiagnosticMetricOptionsPage"; //$NON-NLS-1$

	/**
	 * Options page constructor.
	 */
	public DiagnosticMetricOptionsPage() {
		setPreferenceStore(CDAPlugin.getDefault().getPreferenceStore());
		setDescription(Messages.DiagnosticMetricOptionsPage_0); 
	}

	/**
	 * Create page contents.
	 */
	public Control createPageContents(Composite parent) {

		// One-column grid with no side margins except 5 on the right, 10 at top and bottom plus 5
		// more at the top, and 15 between rows.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginRight = 5;
		gridLayout.marginHeight = 10;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 5;
		container.setLayout(gridLayout);

		// An empty label serves as a row of vertical space before the group.
		Label label = new Label(container, SWT.NONE);
		label.setText(""); //$NON-NLS-1$
		Group group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		// Group headings and most label texts reuse SubMetricOptionsPage message keys, so changing
		// those messages also changes this page.
		group.setText(Messages.SubMetricOptionsPage_9); 
		group.setLayout(new GridLayout());
		IntegerFieldEditor field = new IntegerFieldEditor("ServiceMetric.PollingRate",
				Messages.SubMetricOptionsPage_10, group);
		// Polling rate accepts 1 through 1000, so zero is rejected here; four characters fit 1000.
		field.setValidRange(1, 1000);
		field.setTextLimit(4);             
		field.setEmptyStringAllowed(false);
		field.setErrorMessage(Messages.SubMetricOptionsPage_11);
		// Gives the polling field the initial focus.
		field.setFocus();
		addField(field);
		label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_12);
		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL,
			SWT.CENTER, true, false));
		label.setText(Messages.SubMetricOptionsPage_13);
		
		label = new Label(container, SWT.NONE);
		label.setText(""); //$NON-NLS-1$
		group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false));
		group.setText(Messages.SubMetricOptionsPage_14);
		group.setLayout(new GridLayout());
		field = new IntegerFieldEditor("ServiceMetric.HistoryCount", 
				Messages.SubMetricOptionsPage_15, group);
		// History count accepts 1 through 500. The error message below is bound to the same 500,
		// so a new upper limit must change both.
		field.setValidRange(1, 500);
		field.setTextLimit(4);             
		field.setEmptyStringAllowed(false);
		field.setErrorMessage(NLS.bind(Messages.DiagnosticMetricOptionsPage_1, new Object[] { 500 }));
		addField(field);
		label = new Label(group, SWT.NONE);
		label.setFont(boldFont);
		label.setText(Messages.SubMetricOptionsPage_17);
		label = new Label(group, SWT.WRAP);
		label.setLayoutData(new GridData(SWT.FILL,
			SWT.CENTER, true, false));
		label.setText(Messages.DiagnosticMetricOptionsPage_2);

		// Another empty spacer label, this time before the checkbox.
		label = new Label(container, SWT.NONE);
		label.setText(""); //$NON-NLS-1$
		// Checkbox stored as a boolean under "ServiceMetric.ConfirmRefresh"; it sits directly in
		// the container rather than in a group.
		BooleanFieldEditor confirmCheckbox = new BooleanFieldEditor(
			"ServiceMetric.ConfirmRefresh",
			Messages.DiagnosticMetricOptionsPage_6, container);
		addField(confirmCheckbox);    
		
		initHelp();

		return container;
	}

	/**
	 * Standard init method. 
	 * Do not need to implement this method.
	 */
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Sets up the context help for this page.
	 */
	private void initHelp() {
		// Attaches the "pref_repl_diagnostics" help context to the page's control.
		String id = HelpContexts.getHelpContextId("pref_repl_diagnostics");
		CDAPlugin.getHelpSystem().setHelp(getControl(), id);		
	}

	public boolean performOk() {
		// Store the values first, then notify metric listeners, so listeners
		// read the saved values.
		boolean result = super.performOk();
		ModelRoot.INSTANCE.fireMetricChanged();
		return result;
	}

	public void dispose() {
		// The bold font is released only after the superclass cleanup has run.
		super.dispose();
		boldFont.dispose();
	}

	/**
	 * Override the default to select the field which is invalid
	 */
	protected void checkState() {
		super.checkState();
		// Once the superclass has recomputed validity, an invalid editor that is a
		// StringFieldEditor (IntegerFieldEditor is one) shows its error message. Any invalid
		// editor then takes focus, so the field to correct is selected straight away.
		if ((!isValid()) && (invalidFieldEditor != null)){
			if (invalidFieldEditor instanceof StringFieldEditor){
				((StringFieldEditor)invalidFieldEditor).showErrorMessage();
			}
			invalidFieldEditor.setFocus();
		}
	}
}
