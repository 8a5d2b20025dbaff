package com.ibm.datatools.core.connection.polling.ui.preferences;

import com.ibm.datatools.core.connection.polling.ui.Activator;
import com.ibm.datatools.core.connection.polling.ui.i18n.Messages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Polling preference page with the preferences that a user can set.
 */
public class PollingPreferencesPage 
extends FieldEditorPreferencePage 
implements IWorkbenchPreferencePage
{
	// constant for the label
	private static final String PROMPT_NOTIFICATION = Messages.PollingPreferencesPage_PROMPT_NOTIFICATION; 
	private static final String AUTOMATICALLY_RECONNECT = Messages.PollingPreferencesPage_AUTOMACTICALLY_RECONNECT;  
	private static final String ACTION_ON_INVALID_CONNECTION = Messages.PollingPreferencesPage_ACTION_ON_INVALID_CONNECTION;  
	private static final String POLLING_INTERVAL = Messages.PollingPreferencesPage_POLLING_INTERVAL;  
	private static final String POLL_TO_DETECT_INVALID_CONNECTION = Messages.PollingPreferencesPage_POLL_TO_DETECT_INVALID_CONNECTION;  
	private static final String SELECT_POLLING_OPTIONS = Messages.PollingPreferencesPage_SELECT_POLLING_OPTIONS;  
	private static final String POLLING_INTERVAL_OPTIONS = Messages.PollingPreferencesPage_POLLING_INTERVAL_OPTIONS;
	
	private BooleanFieldEditor pollingEditor;
	private IntegerFieldEditor pollingIntervalEditor;
	private Group pollingGroup;
	private RadioGroupFieldEditor automaticReconnectEditor;
	
	// upper bound of the polling interval
	private static int MAX_INTERVAL = 31536000; // equivalent to 1 year

	/**
	 * Constructor
	 */
	public PollingPreferencesPage() {
		// GRID layout gives the field editor parent a two-column grid, which is why the group and
		// separators span two columns.
		super(GRID);
		
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		String description = SELECT_POLLING_OPTIONS;
		setDescription(description);
	}

	/**
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Property change listener
	 */
	public void propertyChange(final PropertyChangeEvent event) 
	{		
		// The superclass call must run first so the page's valid state is updated before the
		// dependent widgets are refreshed.
		super.propertyChange(event);
		
		if (event.getProperty().equals(FieldEditor.VALUE)) 
		{
			// Only the polling checkbox drives enablement; changes in other editors need no widget
			// update.
			if (event.getSource() == pollingEditor) 
			{
				checkState();
			}
		}

	}
	
	/**
	 * Check validity state and update the dependent widgets
	 */
	protected void checkState()
	{
		// Called by the framework after all editors are loaded, so the interval editor's
		// enablement matches the stored checkbox value when the page opens.
		super.checkState();
		// enable or disable when preference state is checked
		enableDependentWidgets(pollingEditor.getBooleanValue());
	}
	
	/**
	 * Enable or disable the polling interval editor based on the polling option 
	 *
	 * @param enabled
	 */
	private void enableDependentWidgets(boolean enabled)
	{
		// The group is passed because the interval editor's label and text live inside
		// pollingGroup rather than the page's field editor parent.
		pollingIntervalEditor.setEnabled(enabled, pollingGroup);
	}
	
	/**
	 * Creates the field editors. Field editors are abstractions of
	 * the common GUI blocks needed to manipulate various types
	 * of preferences. Each field editor knows how to save and
	 * restore itself.
	 */
	protected void createFieldEditors() {
		
		// add polling options
		createPollingOptions();
		
		// add separator
		createSeparator(getFieldEditorParent(),true);
		
		// add reconnect options
		createAutomaticReconnectOptions();
		
		// Editors are registered only after all are created, and addField ties each to the page's
		// preference store for load and store.
		addField(pollingEditor);
		addField(pollingIntervalEditor);
		addField(automaticReconnectEditor);
	}
	
	/**
	 * Create polling options
	 *
	 */
	private void createPollingOptions()
	{
		// polling option
		pollingGroup = new Group(getFieldEditorParent(), SWT.NONE);
	    pollingGroup.setText(POLLING_INTERVAL_OPTIONS);
	    GridLayout layout = new GridLayout();
	    pollingGroup.setLayout(layout);
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Spans both columns of the GRID parent so the group takes the full width.
		gd.horizontalSpan = 2;
		pollingGroup.setLayoutData(gd);
		
		// add label to give some spaces
		createSeparator(pollingGroup, false);

		pollingEditor = new BooleanFieldEditor(PollingPreferenceConstants.POLLING_CONNECTION,POLL_TO_DETECT_INVALID_CONNECTION,pollingGroup);
		pollingIntervalEditor = new IntegerFieldEditor(PollingPreferenceConstants.POLLING_INTERVAL,POLLING_INTERVAL,pollingGroup);
		// Range is in the same unit as the default of 300; 0 is accepted, and MAX_INTERVAL of
		// 31536000 is 365 × 86400 seconds.
		pollingIntervalEditor.setValidRange(0,MAX_INTERVAL);
		
		// add label to give some spaces
		createSeparator(pollingGroup, false);
	}
	
	/**
	 * Create automatic reconnect options
	 *
	 */
	private void createAutomaticReconnectOptions()
	{
		// reconnect option
		automaticReconnectEditor = new RadioGroupFieldEditor(
				PollingPreferenceConstants.POLLING_AUTOMCATIC_RECONNECT,  
				ACTION_ON_INVALID_CONNECTION,  
				1,
				new String[][] 
				       {{AUTOMATICALLY_RECONNECT, PollingPreferenceConstants.ReconnectOptions.RECONNECT.eval()}, 
						{PROMPT_NOTIFICATION, PollingPreferenceConstants.ReconnectOptions.PROMPT.eval()}},
					   getFieldEditorParent(), true);
	}
	
	/**
	 * Create separator to put indent and add blank line
	 * 
	 * @param parent
	 * @param decorate
	 */
	private void createSeparator(final Composite parent, boolean decorate)
	{
		Label label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
	    // An invisible separator still takes layout space, so passing false yields a blank gap
	    // instead of a line.
	    label.setVisible(decorate);
	    GridData separatorData = new GridData(GridData.FILL_HORIZONTAL);
	    separatorData.horizontalSpan = 2;
	    label.setLayoutData(separatorData);
	}
}
