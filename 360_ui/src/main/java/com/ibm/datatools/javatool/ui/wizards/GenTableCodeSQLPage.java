/*
 * Wizard page where the user either generates every SQL statement for a table or picks statement
 * kinds one by one with check boxes, plus the asteriskForCols option. The wizard hands in the
 * generation data with setBeanData before createControl runs. The controls then load from that
 * data, or from the core plug-in preferences when none was given. Each click is written back into
 * the generation data with a changed flag, through a dispatcher keyed by box index.
 * saveDialogSettings stores the choices in a dialog settings section, and the static
 * initalizeFromDialogSettings reads them into fresh generation data, falling back to the
 * preferences key by key.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class GenTableCodeSQLPage extends WizardPage {
	/**
	 * allSQL and someSQL are radio buttons in one composite; only someSQL carries a listener,
	 * which also covers a switch to allSQL.
	 */
	protected Button allSQL;
	protected Button someSQL;

	// Check boxes for the types of SQL statements
	protected Button selectAll;
	protected Button selectByParameters;
	protected Button selectByObject;
	protected Button createByObject;
	protected Button createByParameters;
	protected Button updateByObject;
	protected Button updateByParameters;
	protected Button deleteByParameters;
	protected Button deleteByObject;
	protected Button mergeByParameters;
	protected Button mergeByObject;
	protected Button asteriskForCols;

	/** The generation data the choices are kept in (set by the wizard before the controls are made). */
	protected GenCodeData beanData;

	/**
	 * Name of the section in the UI plug-in's dialog settings that holds this page's stored
	 * choices.
	 */
	public static final String DIALOG_SETTINGS = "genTableCodeSQLPage"; //$NON-NLS-1$
	// the keys of the stored choices, the names of their preferences
	private static final String ALL_SQL = "genAllSQLStmts"; //$NON-NLS-1$
	/**
	 * The order here must match statementButtons, values and the cases of updateStatement, because
	 * all four are indexed together; index 11, the last, is asteriskForCols. The same strings
	 * serve as keys both in the dialog settings section and in the core plug-in preferences.
	 */
	private static final String[] STATEMENT_KEYS = { "selectAll", "selectByParameters", "selectByObject", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"createByParameters", "createByObject", "updateByParameters", "updateByObject", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"deleteByParameters", "deleteByObject", "mergeByParameters", "mergeByObject", "asteriskForCols" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/**
	 * Only the title and description are set here; no widget exists until createControl runs, so
	 * the getters and saveDialogSettings cannot be used before then.
	 */
	public GenTableCodeSQLPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.GenTableCodeSQLPage_title);
		setDescription(ResourceLoader.GenTableCodeSQLPage_desc);
	}

	public void createControl(Composite parent) {
		Composite tableComposite = new Composite(parent, SWT.NONE);

		// A default GridLayout has one column, so each button takes its own row.
		GridLayout layout = new GridLayout();
		tableComposite.setLayout(layout);

		// Ties the composite to a help context id so the workbench help system can show help for
		// this page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(tableComposite,
				"com.ibm.datatools.javatool.ui.genTableCodeSQLPage");

		// Fills the parent's width and takes spare space in both directions.
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		tableComposite.setLayoutData(gd);

		allSQL = new Button(tableComposite, SWT.RADIO);
		allSQL.setText(ResourceLoader.GenTableCodeSQLPage_genAllSQLStatements);
		gd = new GridData();
		allSQL.setLayoutData(gd);

		someSQL = new Button(tableComposite, SWT.RADIO);
		someSQL
				.setText(ResourceLoader.GenTableCodeSQLPage_genSelectedSQLStatements);
		gd = new GridData();
		someSQL.setLayoutData(gd);

		// SWT also sends a selection event to a radio button when it becomes deselected, so this
		// one listener runs when allSQL is picked too, keeping the enabled state and the
		// generation data in step either way.
		someSQL.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableStatements(someSQL.getSelection());
				updateAllSQL();
			}
		});

		selectAll = new Button(tableComposite, SWT.CHECK);
		selectAll.setText(ResourceLoader.DataPreferencePage_SelectAll);
		gd = new GridData();
		// The 25-pixel indent sets each statement box under the radio button that enables it.
		gd.horizontalIndent = 25;
		selectAll.setLayoutData(gd);

		selectByParameters = new Button(tableComposite, SWT.CHECK);
		selectByParameters
				.setText(ResourceLoader.DataPreferencePage_SelectByParameters);
		gd = new GridData();
		gd.horizontalIndent = 25;
		selectByParameters.setLayoutData(gd);

		selectByObject = new Button(tableComposite, SWT.CHECK);
		selectByObject
				.setText(ResourceLoader.DataPreferencePage_SelectByObject);
		gd = new GridData();
		gd.horizontalIndent = 25;
		selectByObject.setLayoutData(gd);

		createByParameters = new Button(tableComposite, SWT.CHECK);
		createByParameters
				.setText(ResourceLoader.DataPreferencePage_CreateByParameters);
		gd = new GridData();
		gd.horizontalIndent = 25;
		createByParameters.setLayoutData(gd);

		createByObject = new Button(tableComposite, SWT.CHECK);
		createByObject
				.setText(ResourceLoader.DataPreferencePage_CreateByObject);
		gd = new GridData();
		gd.horizontalIndent = 25;
		createByObject.setLayoutData(gd);

		updateByParameters = new Button(tableComposite, SWT.CHECK);
		updateByParameters
				.setText(ResourceLoader.DataPreferencePage_UpdateByParameters);
		gd = new GridData();
		gd.horizontalIndent = 25;
		updateByParameters.setLayoutData(gd);

		updateByObject = new Button(tableComposite, SWT.CHECK);
		updateByObject
				.setText(ResourceLoader.DataPreferencePage_UpdateByObject);
		gd = new GridData();
		gd.horizontalIndent = 25;
		updateByObject.setLayoutData(gd);

		deleteByParameters = new Button(tableComposite, SWT.CHECK);
		deleteByParameters
				.setText(ResourceLoader.DataPreferencePage_DeleteByParameters);
		gd = new GridData();
		gd.horizontalIndent = 25;
		deleteByParameters.setLayoutData(gd);

		deleteByObject = new Button(tableComposite, SWT.CHECK);
		deleteByObject
				.setText(ResourceLoader.DataPreferencePage_DeleteByObject);
		gd = new GridData();
		gd.horizontalIndent = 25;
		deleteByObject.setLayoutData(gd);

		mergeByParameters = new Button(tableComposite, SWT.CHECK);
		mergeByParameters.setText(ResourceLoader.GenTableCodeSQLPage_MergeByParameters);
		gd = new GridData();
		gd.horizontalIndent = 25;
		mergeByParameters.setLayoutData(gd);

		mergeByObject = new Button(tableComposite, SWT.CHECK);
		mergeByObject.setText(ResourceLoader.GenTableCodeSQLPage_MergeByObject);
		gd = new GridData();
		gd.horizontalIndent = 25;
		mergeByObject.setLayoutData(gd);

		// An empty label serves as a spacer row, setting the asteriskForCols box apart from the
		// statement boxes.
		new Label(tableComposite, SWT.NONE);

		asteriskForCols = new Button(tableComposite, SWT.CHECK);
		asteriskForCols
				.setText(ResourceLoader.DataPreferencePage_asteriskForCols);
		gd = new GridData();
		asteriskForCols.setLayoutData(gd);

		setControl(tableComposite);

		// Generation data given by the wizard wins over the preferences. setSelection sends no
		// selection events, so loading values here marks nothing as changed in the generation
		// data.
		if (beanData != null) {
			initializeFromBeanData();
		} else {
			initializeWithPreferences();
		}
		// This call is needed because the radios were set without events, so the someSQL listener
		// has not run; for example, with allSQL loaded as true, the eleven statement boxes start
		// disabled.
		enableStatements(someSQL.getSelection());

		// each choice is kept in the generation data as it is made
		Button[] boxes = statementButtons();
		for (int i = 0; i < boxes.length; i++) {
			// Each listener keeps its own copy of the index; for example, the box at index 6,
			// updateByObject, calls updateStatement(6), which stores its state through
			// updateUpdateByObject.
			final int option = i;
			boxes[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateStatement(option);
				}
			});
		}
	}

	/**
	 * Builds a new array on each call, in the fixed order shared with STATEMENT_KEYS; before
	 * createControl every element is null.
	 */
	private Button[] statementButtons() {
		return new Button[] { selectAll, selectByParameters, selectByObject, createByParameters, createByObject,
				updateByParameters, updateByObject, deleteByParameters, deleteByObject, mergeByParameters, mergeByObject,
				asteriskForCols };
	}

	/**
	 * Enables or disables every box except the last; passing true means the user picks statements
	 * one by one.
	 */
	private void enableStatements(boolean selection) {
		Button[] boxes = statementButtons();
		// the asterisk option (the last) applies in both modes
		for (int i = 0; i < boxes.length - 1; i++) {
			boxes[i].setEnabled(selection);
		}
	}

	/**
	 * Maps an index of statementButtons to its update method; any index past 10 falls to the
	 * default and updates asteriskForCols.
	 */
	private void updateStatement(int option) {
		switch (option) {
		case 0: updateSelectAll(); break;
		case 1: updateSelectByParameters(); break;
		case 2: updateSelectByObject(); break;
		case 3: updateCreateByParameters(); break;
		case 4: updateCreateByObject(); break;
		case 5: updateUpdateByParameters(); break;
		case 6: updateUpdateByObject(); break;
		case 7: updateDeleteByParameters(); break;
		case 8: updateDeleteByObject(); break;
		case 9: updateMergeByParameters(); break;
		case 10: updateMergeByObject(); break;
		default: updateAsteriskForCols();
		}
	}

	/**
	 * Must be called before createControl to take effect there; the update methods also read this
	 * field and do nothing while it is null.
	 */
	public void setBeanData(GenCodeData beanData) {
		this.beanData = beanData;
	}

	/** The choices of the generation data shown in the controls. */
	protected void initializeFromBeanData() {
		allSQL.setSelection(beanData.isGenAllSQLStatements());
		// someSQL is set as the inverse explicitly, because setSelection on one radio button does
		// not clear the other.
		someSQL.setSelection(!allSQL.getSelection());
		// The flags come in the same index order as statementButtons, so entry i sets box i.
		boolean[] values = values(beanData);
		Button[] boxes = statementButtons();
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setSelection(values[i]);
		}
	}

	/**
	 * Reads the twelve statement flags of the generation data in STATEMENT_KEYS order.
	 */
	private static boolean[] values(GenCodeData data) {
		return new boolean[] { data.isSelectAll(), data.isSelectByParameters(), data.isSelectByObject(),
				data.isCreateByParameters(), data.isCreateByObject(), data.isUpdateByParameters(), data.isUpdateByObject(),
				data.isDeleteByParameters(), data.isDeleteByObject(), data.isMergeByParameters(), data.isMergeByObject(),
				data.isAsteriskForCols() };
	}

	/**
	 * Finds this page's section in the UI plug-in's dialog settings, adding an empty one on first
	 * use so callers never get null.
	 */
	private static IDialogSettings section() {
		IDialogSettings settings = DataUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection(DIALOG_SETTINGS);
		if (section == null) {
			section = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(section);
		}
		return section;
	}

	/**
	 * Primes the generation data with the choices stored by the last run of the page, or, where none
	 * is stored, with the code generation preferences.
	 */
	public static void initalizeFromDialogSettings(GenCodeData beanData) {
		IDialogSettings section = section();
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
		boolean[] v = new boolean[STATEMENT_KEYS.length];
		for (int i = 0; i < v.length; i++) {
			String key = STATEMENT_KEYS[i];
			// get returns null for a key never stored, which a boolean cannot show, so this check
			// tells a stored false apart from no entry; for example, with selectAll stored as true
			// and selectByObject absent, v[0] is true and v[2] comes from the preferences.
			v[i] = section.get(key) != null ? section.getBoolean(key) : preferences.getBoolean(key);
		}
		// The all-statements flag takes the same fallback under its own key.
		beanData.setGenAllSQLStatements(section.get(ALL_SQL) != null ? section.getBoolean(ALL_SQL) : preferences.getBoolean(ALL_SQL));
		// Only the values are set here, not the changed flags that the update methods set.
		beanData.setSelectAll(v[0]);
		beanData.setSelectByParameters(v[1]);
		beanData.setSelectByObject(v[2]);
		beanData.setCreateByParameters(v[3]);
		beanData.setCreateByObject(v[4]);
		beanData.setUpdateByParameters(v[5]);
		beanData.setUpdateByObject(v[6]);
		beanData.setDeleteByParameters(v[7]);
		beanData.setDeleteByObject(v[8]);
		beanData.setMergeByParameters(v[9]);
		beanData.setMergeByObject(v[10]);
		beanData.setAsteriskForCols(v[11]);
	}

	/** Stores the choices shown, for the next run of the page. */
	public void saveDialogSettings() {
		// Reads the widgets, so createControl must have run first. Every key is written, so
		// afterwards initalizeFromDialogSettings no longer falls back to the preferences for any
		// of them.
		IDialogSettings section = section();
		section.put(ALL_SQL, allSQL.getSelection());
		Button[] boxes = statementButtons();
		for (int i = 0; i < boxes.length; i++) {
			section.put(STATEMENT_KEYS[i], boxes[i].getSelection());
		}
	}

	// Each choice made is kept in the generation data and marked as changed there.
	protected void updateAllSQL() {
		// With no generation data, a click only changes the widget, and the getters still read it
		// from there.
		if (beanData == null) return;
		beanData.setGenAllSQLStatements(allSQL.getSelection());
		// The changed flag is set on every click, even when the new value equals the one loaded.
		beanData.setGenAllSQLStatementsChanged(true);
	}

	protected void updateSelectAll() {
		if (beanData == null) return;
		beanData.setSelectAll(selectAll.getSelection());
		beanData.setSelectAllChanged(true);
	}

	protected void updateSelectByParameters() {
		if (beanData == null) return;
		beanData.setSelectByParameters(selectByParameters.getSelection());
		beanData.setSelectByParametersChanged(true);
	}

	protected void updateSelectByObject() {
		if (beanData == null) return;
		beanData.setSelectByObject(selectByObject.getSelection());
		beanData.setSelectByObjectChanged(true);
	}

	protected void updateCreateByParameters() {
		if (beanData == null) return;
		beanData.setCreateByParameters(createByParameters.getSelection());
		beanData.setCreateByParametersChanged(true);
	}

	protected void updateCreateByObject() {
		if (beanData == null) return;
		beanData.setCreateByObject(createByObject.getSelection());
		beanData.setCreateByObjectChanged(true);
	}

	protected void updateUpdateByParameters() {
		if (beanData == null) return;
		beanData.setUpdateByParameters(updateByParameters.getSelection());
		beanData.setUpdateByParametersChanged(true);
	}

	protected void updateUpdateByObject() {
		if (beanData == null) return;
		beanData.setUpdateByObject(updateByObject.getSelection());
		beanData.setUpdateByObjectChanged(true);
	}

	protected void updateDeleteByParameters() {
		if (beanData == null) return;
		beanData.setDeleteByParameters(deleteByParameters.getSelection());
		beanData.setDeleteByParametersChanged(true);
	}

	protected void updateDeleteByObject() {
		if (beanData == null) return;
		beanData.setDeleteByObject(deleteByObject.getSelection());
		beanData.setDeleteByObjectChanged(true);
	}

	protected void updateMergeByParameters() {
		if (beanData == null) return;
		beanData.setMergeByParameters(mergeByParameters.getSelection());
		beanData.setMergeByParametersChanged(true);
	}

	protected void updateMergeByObject() {
		if (beanData == null) return;
		beanData.setMergeByObject(mergeByObject.getSelection());
		beanData.setMergeByObjectChanged(true);
	}

	protected void updateAsteriskForCols() {
		if (beanData == null) return;
		beanData.setAsteriskForCols(asteriskForCols.getSelection());
		beanData.setAsteriskForColsChanged(true);
	}

	/**
	 * Initializes the widgets with last known values from the plugin preferences.
	 */
	protected void initializeWithPreferences() {
		// Unless a default is registered for a key, getBoolean returns false. With nothing stored,
		// "all statements" is chosen (the data access core's default) and every box starts unchecked.
		Preferences preferences = DataCorePlugin.getDefault()
				.getPluginPreferences();
		// These literal keys are the same strings as ALL_SQL and STATEMENT_KEYS, so renaming a key
		// means changing it in both places.
		allSQL.setSelection(preferences
				.getBoolean("genAllSQLStmts"));
		// The inverse is set by hand, for the same reason as in initializeFromBeanData.
		someSQL.setSelection(! allSQL.getSelection());
		selectAll.setSelection(preferences.getBoolean("selectAll"));
		selectByParameters.setSelection(preferences
				.getBoolean("selectByParameters"));
		selectByObject.setSelection(preferences
				.getBoolean("selectByObject"));
		createByParameters.setSelection(preferences
				.getBoolean("createByParameters"));
		createByObject.setSelection(preferences
				.getBoolean("createByObject"));
		updateByParameters.setSelection(preferences
				.getBoolean("updateByParameters"));
		updateByObject.setSelection(preferences
				.getBoolean("updateByObject"));
		deleteByObject.setSelection(preferences
				.getBoolean("deleteByObject"));
		deleteByParameters.setSelection(preferences
				.getBoolean("deleteByParameters"));
		mergeByParameters.setSelection(preferences
				.getBoolean("mergeByParameters"));
		mergeByObject.setSelection(preferences
				.getBoolean("mergeByObject"));
		asteriskForCols.setSelection(preferences
				.getBoolean("asteriskForCols"));
	}

	/**
	 * Each getter reads its widget directly rather than the generation data, so it works only
	 * after createControl and reflects the screen even when no generation data was given.
	 */
	public boolean isAllSQL() {
		return allSQL.getSelection();
	}

	public boolean isSelectAll() {
		return selectAll.getSelection();
	}

	public boolean isSelectByParameters() {
		return selectByParameters.getSelection();
	}

	public boolean isSelectByObject() {
		return selectByObject.getSelection();
	}

	public boolean isCreateByParameters() {
		return createByParameters.getSelection();
	}

	public boolean isCreateByObject() {
		return createByObject.getSelection();
	}

	public boolean isUpdateByParameters() {
		return updateByParameters.getSelection();
	}

	public boolean isUpdateByObject() {
		return updateByObject.getSelection();
	}

	public boolean isDeleteByParameters() {
		return deleteByParameters.getSelection();
	}

	public boolean isDeleteByObject() {
		return deleteByObject.getSelection();
	}

	public boolean isAsteriskForCols() {
		return asteriskForCols.getSelection();
	}
}
