/*
 * Builds a preference page where the naming patterns for temporal table parts are edited. These
 * parts are the history table and history tablespace and the begin and end of the system and
 * application periods. Each text field starts from a stored string key, and performOk writes all
 * six keys back to the "com.ibm.datatools.core.ui" instance node. The history rows have two
 * buttons each, sharing two listeners. One opens a dialog that prepends the "{table}" variable to
 * the row's field. The other shows the pattern with "myTable" put in place of "{table}" in a
 * shared read-only example field.
 */
package com.ibm.datatools.db2.internal.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.preferences.PreferencePage;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The warnings come from the raw List in addToText and from wrapping the dialog's Object[] result
 * with Arrays.asList.
 */
@SuppressWarnings( {"unchecked", "rawtypes"})
public class DB2TemporalPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	// String labels in the preferences page
	private final static String SYSTEM_PERIOD = ResourceLoader.PREF_SYSTEM_PERIOD;
	private final static String HISTORY_TABLE = ResourceLoader.PREF_HISTORY_TABLE;
	private final static String APPLICATION_PERIOD = ResourceLoader.PREF_APPLICATION_PERIOD;
	private final static String PHYSICAL_MODEL_TEMPORAL_TABLE = ResourceLoader.PREF_PHYSICAL_MODEL_TEMPORAL_TABLE;
	private final static String NAMING = ResourceLoader.PREF_NAMING;
	private final static String TEMPORAL_PAGE_TITLE = ResourceLoader.PREF_TEMPORAL_PAGE_TITLE;
	private final static String PERIOD_BEGIN = ResourceLoader.PREF_PERIOD_BEGIN;
	private final static String PERIOD_END = ResourceLoader.PREF_PERIOD_END;
	private final static String TABLE_LABEL = ResourceLoader.PREF_TABLE;
	private final static String TABLESPACE = ResourceLoader.PREF_TABLESPACE;

	// naming variables
	public static final String TABLE = "{table}"; //$NON-NLS-1$
	public static final String SPACE = " "; //$NON-NLS-1$
	// The label for the "{table}" entry in the variable dialog: the token itself, a space, then
	// the localized description.
	public static final String TABLE_DESCRIPTION = TABLE + SPACE + com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE_DESCRIPTION;

	public static final String COLUMN = "{column}"; //$NON-NLS-1$

	public static final String COLUMN_DESCRIPTION = COLUMN + SPACE + com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN_DESCRIPTION;
	// Put in place of each "{table}" token when a pattern is previewed, so "{table}_HIST" shows as
	// "myTable_HIST".
	public static final String TABLE_EXAMPLE = "myTable"; //$NON-NLS-1$

	// Title of the variable-selection dialog opened by onAddVariableSelected.
	private static final String TITLE = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TITLE;

	// History widgets, built by addHistoryTableRows in two four-column rows: label, pattern text,
	// add-variable button, example button.
	private Button historyTableButton;
	private Button historyTablespaceButton;
	private Text historyTableText;
	private Text historyTablespaceText;
	private Button historyTableExampleButton;

	// The period rows built below hold only a label and one of these text fields per begin or end
	// value.
	private Text tableSystemPeriodStartText;
	private Button tableSystemPeriodStartButton;
	private Button tableSystemPeriodStartExampleButton;

	private Text tableSystemPeriodEndText;
	private Button tableSystemPeriodEndButton;
	private Button tableSystemPeriodEndExampleButton;

	private Text tableApplicationPeriodStartText;
	private Button tableApplicationPeriodStartButton;
	private Button tableApplicationPeriodStartExampleButton;

	private Text tableApplicationPeriodEndText;
	private Button tableApplicationPeriodEndButton;
	private Button tableApplicationPeriodEndExampleButton;

	// One read-only output field shared by every example button; each click overwrites what the
	// previous one showed.
	private Text exampleText;
	private Button historyTablespaceExampleButton;
	
	public DB2TemporalPreferencePage() {
		setTitle(TEMPORAL_PAGE_TITLE);
	}

	// Each listener serves several buttons, and the handlers tell the buttons apart by the event
	// source.
	private SelectionListener general_listener;
	private SelectionListener example_listener;

	@Override
	protected Control createContents(Composite parent) {

		// Both listeners must exist before addHistoryTableRows runs, because that method registers
		// them on its buttons.
		general_listener = new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onAddVariableSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};

		example_listener = new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onShowSampleSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};

		// Nesting order: naming group, then the temporal group inside it, then the history,
		// system-period and application-period groups stacked inside the temporal group.
		Group namingStandardGroup = createNamingStandardGroup(parent);
		Group temporalTableGroup = createTemporalTableGroup(namingStandardGroup);

		Group historyTableGroup = createHistoryTableGroup(temporalTableGroup);
		addHistoryTableRows(historyTableGroup);

		Group tableSystemPeriodGroup = createSystemPeriodGroup(temporalTableGroup);
		addTableSystemPeriodRows(tableSystemPeriodGroup);

		Group tableApplicationPeriodGroup = createApplicationPeriodGroup(temporalTableGroup);
		addTableApplicationPeriodRows(tableApplicationPeriodGroup);
		
		// The example row is a sibling of the naming group under the page parent, so it appears
		// below all the pattern fields.
		Composite exampleComposite = new Composite(parent,SWT.NONE);
		GridLayout gLayout = new GridLayout();
		gLayout.numColumns=2;
		exampleComposite.setLayout( gLayout );
		exampleComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label label = new Label(exampleComposite, SWT.NONE);
		label.setText(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_EXAMPLE);

		// Example Text
		exampleText = new Text(exampleComposite, SWT.BORDER | SWT.READ_ONLY);
		GridData gData = new GridData(GridData.FILL_HORIZONTAL);
		exampleText.setLayoutData(gData);
		return null;
	}

	// Adds the begin and end rows to the application-period group, each as a label followed by a
	// text field seeded from its stored key.
	private void addTableApplicationPeriodRows(Group applicationPeriodGroup) {
		Label applicationPeriodStartlabel = new Label(applicationPeriodGroup, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		applicationPeriodStartlabel.setText(PERIOD_BEGIN);
		
		tableApplicationPeriodStartText = new Text(applicationPeriodGroup, SWT.SINGLE | SWT.BORDER);
		tableApplicationPeriodStartText.setLayoutData(gd);
		// The field starts with the stored value of its key; performOk writes the same key.
		tableApplicationPeriodStartText.setText(PreferenceUtil.getString("app_start_key")); //$NON-NLS-1$

		Label applicationPeriodEndlabel = new Label(applicationPeriodGroup, SWT.NONE);
		applicationPeriodEndlabel.setText(PERIOD_END);
		
		tableApplicationPeriodEndText = new Text(applicationPeriodGroup, SWT.SINGLE | SWT.BORDER);
		tableApplicationPeriodEndText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tableApplicationPeriodEndText.setText(PreferenceUtil.getString("app_end_key")); //$NON-NLS-1$
	}

	// Two columns, so each label sits left of its text field.
	private Group createApplicationPeriodGroup(Group temporalTableGroup) {
		Group applicationPeriodGroup = new Group(temporalTableGroup, SWT.NONE);
		GridLayout fl = new GridLayout(2, false);
		fl.marginHeight = 3;
		fl.marginWidth = 3;
		applicationPeriodGroup.setLayout(fl);
		applicationPeriodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		applicationPeriodGroup.setText(APPLICATION_PERIOD);
		return applicationPeriodGroup;
	}

	// Same layout as the application-period rows, reading the system_start_key and system_end_key
	// values.
	private void addTableSystemPeriodRows(Group systemPeriodGroup) {

		Label systemPeriodStartlabel = new Label(systemPeriodGroup, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		systemPeriodStartlabel.setText(PERIOD_BEGIN);
		tableSystemPeriodStartText = new Text(systemPeriodGroup, SWT.SINGLE | SWT.BORDER);
		tableSystemPeriodStartText.setLayoutData(gd);
		tableSystemPeriodStartText.setText(PreferenceUtil.getString("system_start_key")); //$NON-NLS-1$

		Label systemPeriodEndlabel = new Label(systemPeriodGroup, SWT.NONE);
		systemPeriodEndlabel.setText(PERIOD_END);
		tableSystemPeriodEndText = new Text(systemPeriodGroup, SWT.SINGLE | SWT.BORDER);
		tableSystemPeriodEndText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tableSystemPeriodEndText.setText(PreferenceUtil.getString("system_end_key")); //$NON-NLS-1$
	}

	private Group createSystemPeriodGroup(Group temporalTableGroup) {
		Group systemPeriodGroup = new Group(temporalTableGroup, SWT.NONE);
		GridLayout fl = new GridLayout(2, false);
		fl.marginHeight = 3;
		fl.marginWidth = 3;
		systemPeriodGroup.setLayout(fl);
		systemPeriodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		systemPeriodGroup.setText(SYSTEM_PERIOD);
		return systemPeriodGroup;
	}

	// Four columns match the four widgets per row added by addHistoryTableRows.
	private Group createHistoryTableGroup(Group temporalTableGroup) {
		Group historyTableGroup = new Group(temporalTableGroup, SWT.NONE);
		GridLayout fl = new GridLayout(4, false);
		fl.marginHeight = 3;
		fl.marginWidth = 3;
		historyTableGroup.setLayout(fl);
		historyTableGroup.setText(HISTORY_TABLE);
		historyTableGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return historyTableGroup;
	}

	// The table row and the tablespace row are built the same way; each text field is seeded from
	// hist_table_key or hist_tablespace_key.
	private void addHistoryTableRows(Group historyTableGroup) {
		Label label = new Label(historyTableGroup, SWT.NONE);
		label.setText(TABLE_LABEL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		historyTableText = new Text(historyTableGroup, SWT.SINGLE | SWT.BORDER);
		historyTableText.setLayoutData(gd);
		historyTableText.setText(PreferenceUtil.getString("hist_table_key")); //$NON-NLS-1$
		
		// Shares general_listener with historyTablespaceButton; onAddVariableSelected picks the
		// target field by comparing the source to this field.
		historyTableButton = new Button(historyTableGroup, SWT.PUSH);
		historyTableButton.setText(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);
		historyTableButton.setLayoutData(new GridData(3));
		historyTableButton.addSelectionListener(general_listener);

		// Its click copies historyTableText, with the variable filled in, to exampleText.
		historyTableExampleButton = new Button(historyTableGroup, SWT.PUSH);
		historyTableExampleButton.setText(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);
		historyTableExampleButton.addSelectionListener(example_listener);
		historyTableExampleButton.setLayoutData(new GridData(3));	
		
		Label label1 = new Label(historyTableGroup, SWT.NONE);
		label1.setText(TABLESPACE);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		historyTablespaceText = new Text(historyTableGroup, SWT.SINGLE | SWT.BORDER);
		historyTablespaceText.setLayoutData(gd1);
		historyTablespaceText.setText(PreferenceUtil.getString("hist_tablespace_key")); //$NON-NLS-1$
		
		historyTablespaceButton = new Button(historyTableGroup, SWT.PUSH);
		historyTablespaceButton.setText(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);
		historyTablespaceButton.setLayoutData(new GridData(3));
		historyTablespaceButton.addSelectionListener(general_listener);

		historyTablespaceExampleButton = new Button(historyTableGroup, SWT.PUSH);
		historyTablespaceExampleButton.setText(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);
		historyTablespaceExampleButton.addSelectionListener(example_listener);
		historyTablespaceExampleButton.setLayoutData(new GridData(3));	
	}

	// Single-column container, so the three subgroups stack vertically and each fills the width.
	private Group createTemporalTableGroup(Group namingStandardGroup) {
		Group temporalTableGroup = new Group(namingStandardGroup, SWT.NULL);
		temporalTableGroup.setText(PHYSICAL_MODEL_TEMPORAL_TABLE);
		GridLayout f = new GridLayout(1, true);
		f.marginHeight = 10;
		f.marginWidth = 10;
		temporalTableGroup.setLayout(f);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		temporalTableGroup.setLayoutData(gd2);
		return temporalTableGroup;
	}

	// The outer group; its vertical spacing of 20 separates its stacked children.
	private Group createNamingStandardGroup(Composite parent) {
		Group namingStandardGroup = new Group(parent, SWT.NONE);
		namingStandardGroup.setText(NAMING);
		GridLayout f = new GridLayout(1, true);
		f.marginHeight = 10;
		f.marginWidth = 10;
		f.verticalSpacing = 20;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		namingStandardGroup.setLayout(f);
		namingStandardGroup.setLayoutData(gd);
		return namingStandardGroup;
	}

	// Opens a selection dialog listing the naming variables allowed for the clicked button. On OK
	// it routes the chosen ones to the button's text field through addToText. Buttons not named in
	// the check get a null variable list.
	private void onAddVariableSelected(SelectionEvent e) {
		Button srcButton = (Button) e.getSource();

		final String[] namingVariables;
		
		// The only variable offered is the TABLE constant itself, and the label provider below
		// relies on that same instance.
		String[] tableNamingVariables = new String[] { TABLE };
		
		if(srcButton == tableApplicationPeriodEndButton || 
		   srcButton == tableApplicationPeriodStartButton ||
		   srcButton == tableSystemPeriodEndButton ||
		   srcButton == tableSystemPeriodStartButton ||
		   srcButton == historyTableButton ||
		   srcButton == historyTablespaceButton){
			namingVariables = tableNamingVariables;
		}
		else {
			namingVariables = null;
		}
		if (srcButton != null) {

			// The label provider compares by reference, which holds because the content provider
			// hands back exactly the TABLE constant. Any other element gets a null label.
			ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(getShell(), new LabelProvider() {
				@Override
				public String getText(Object element) {
					if (element == TABLE) {
						return TABLE_DESCRIPTION;
					}
					return null;
				}
			},

			new ITreeContentProvider() {

				@Override
				public Object[] getChildren(Object parentElement) {
					// The list is flat and ignores the input: every parent returns the same
					// variable array.
					return namingVariables;
				}

				@Override
				public Object getParent(Object element) {
					return null;
				}

				@Override
				public boolean hasChildren(Object element) {
					// No element has children, so the tree shows a single level of variables.
					return false;
				}

				@Override
				public Object[] getElements(Object inputElement) {
					return getChildren(inputElement);
				}

				@Override
				public void dispose() {

				}

				@Override
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

				}
			});

			// Set the title and input to the dialog
			dlg.setTitle(TITLE);
			// The button becomes the dialog input only as a root object, since getChildren never
			// looks at it.
			dlg.setInput(srcButton);
			// Open the dialog
				
			if (dlg.open() == Dialog.OK) {
					
				// Same button-to-field mapping as the variable check above; a button that matches
				// none of these branches changes no field.
				if(srcButton.equals(tableApplicationPeriodEndButton)){
					addToText(Arrays.asList(dlg.getResult()), tableApplicationPeriodEndText);
				}
				else if(srcButton.equals(tableApplicationPeriodStartButton)){
					addToText(Arrays.asList(dlg.getResult()), tableApplicationPeriodStartText);
				}
				else if(srcButton.equals(historyTableButton)){
					addToText(Arrays.asList(dlg.getResult()), historyTableText);
				}
				else if(srcButton.equals(historyTablespaceButton)){
					addToText(Arrays.asList(dlg.getResult()), historyTablespaceText);
				}
				else if(srcButton.equals(tableSystemPeriodEndButton)){
					addToText(Arrays.asList(dlg.getResult()), tableSystemPeriodEndText);
				}
				else if(srcButton.equals(tableSystemPeriodStartButton)){
					addToText(Arrays.asList(dlg.getResult()), tableSystemPeriodStartText);
				}
			}
		}
	}

	// Prepends the token rather than inserting at the cursor. For example, choosing {table} on a
	// field holding "_HIST" gives "{table}_HIST". Choosing it again gives "{table}{table}_HIST",
	// because an existing token is not checked. Selections without TABLE leave the text unchanged.
	private void addToText(List newElements, Text text) {
		if (newElements.contains(TABLE)) {
			text.setText(TABLE + text.getText());
		} 
	}

	// Picks the pattern text belonging to the clicked example button, fills in the sample table
	// name and shows the result in exampleText.
	private void onShowSampleSelected(SelectionEvent event) {
		Button srcButton = (Button) event.getSource();
		if (srcButton != null) {
			String example = null;
			
			if(srcButton.equals(tableApplicationPeriodEndExampleButton)){
				example = tableApplicationPeriodEndText.getText();	
			}
			else if(srcButton.equals(tableApplicationPeriodStartExampleButton)){
				example = tableApplicationPeriodStartText.getText();
			}
			else if(srcButton.equals(tableSystemPeriodEndExampleButton)){
				example = tableSystemPeriodEndText.getText();
			}
			else if(srcButton.equals(tableSystemPeriodStartExampleButton)){
				example = tableSystemPeriodStartText.getText();
			}
			else if(srcButton.equals(historyTableExampleButton)){
				example = historyTableText.getText();
			}
			else if(srcButton.equals(historyTablespaceExampleButton)){
				example = historyTablespaceText.getText();
			}
			
			// The braces are escaped because "{" opens a repetition count in a regular expression.
			// Every occurrence is replaced, so "{table}_{table}" becomes "myTable_myTable".
			example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);  //$NON-NLS-1$
			exampleText.setText(example);
		}
	}

	@Override
	protected void performDefaults() {
		//function to reset the values to default
		// The defaults go only into the fields. They reach the "com.ibm.datatools.core.ui"
		// instance node and the backing store only when performOk runs.
		tableSystemPeriodStartText.setText("SYSTEM_START_TIME"); //$NON-NLS-1$
		tableSystemPeriodEndText.setText("SYSTEM_END_TIME"); //$NON-NLS-1$
		tableApplicationPeriodStartText.setText("APPLICATION_START_TIME"); //$NON-NLS-1$
		tableApplicationPeriodEndText.setText("APPLICATION_END_TIME"); //$NON-NLS-1$
		// With the default history pattern, the example button shows "myTable_HIST".
		historyTableText.setText("{table}_HIST"); //$NON-NLS-1$
		historyTablespaceText.setText("{table}_HIST_SPACE"); //$NON-NLS-1$
	}

	@Override
	public boolean performOk() {

		//persist the values
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
		// These key names must match the ones the row builders read with PreferenceUtil.getString,
		// or saved values would not reappear when the page is built again.
		instanceNode.put("system_start_key", tableSystemPeriodStartText.getText()); //$NON-NLS-1$
		instanceNode.put("system_end_key", tableSystemPeriodEndText.getText()); //$NON-NLS-1$
		instanceNode.put("app_start_key", tableApplicationPeriodStartText.getText()); //$NON-NLS-1$
		instanceNode.put("app_end_key", tableApplicationPeriodEndText.getText()); //$NON-NLS-1$
		instanceNode.put("hist_table_key", historyTableText.getText()); //$NON-NLS-1$
		instanceNode.put("hist_tablespace_key", historyTablespaceText.getText()); //$NON-NLS-1$
		// flush pushes the node's changes to the backing store. Without it the puts stay only in
		// the in-memory node.
		try {
			instanceNode.flush();
		} catch (BackingStoreException e) {
			// A failed flush is only logged. The page still returns true below, so the dialog
			// closes even though the values may not have been saved.
			com.ibm.datatools.core.internal.ui.util.logging.Logger.log(this,
					e, CoreUIDebugOptions.LOG_ME);
		}
		// No validation is done: any text, including empty fields, is accepted and stored as it
		// stands.
		return true;
	}

}
