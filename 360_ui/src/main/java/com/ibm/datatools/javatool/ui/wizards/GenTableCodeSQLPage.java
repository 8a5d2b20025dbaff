package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.runtime.Preferences;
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

/**
 * Page that chooses which SQL statements to generate: either all of them, or only the ones checked
 * below. The check boxes keep their state even when disabled, and the wizard ignores them while
 * "all" is selected.
 */
public class GenTableCodeSQLPage extends WizardPage {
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
	protected Button asteriskForCols;

	public GenTableCodeSQLPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.GenTableCodeSQLPage_title);
		setDescription(ResourceLoader.GenTableCodeSQLPage_desc);
	}

	public void createControl(Composite parent) {
		Composite tableComposite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		tableComposite.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(tableComposite,
				"com.ibm.datatools.javatool.ui.genTableCodeSQLPage");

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

		// SWT sends a selection event to the radio button being deselected as well as the one
		// being selected. So this fires when either radio changes, and it reads the current state
		// instead of assuming true.
		someSQL.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean selection = someSQL.getSelection();
				selectAll.setEnabled(selection);
				selectByParameters.setEnabled(selection);
				selectByObject.setEnabled(selection);
				createByParameters.setEnabled(selection);
				createByObject.setEnabled(selection);
				updateByParameters.setEnabled(selection);
				updateByObject.setEnabled(selection);
				deleteByParameters.setEnabled(selection);
				deleteByObject.setEnabled(selection);
			}
		});

		selectAll = new Button(tableComposite, SWT.CHECK);
		selectAll.setText(ResourceLoader.DataPreferencePage_SelectAll);
		gd = new GridData();
		// Indented 25 pixels so the statement boxes read as options under the "selected
		// statements" radio.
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

		// Empty label used as a spacer row in the single-column grid.
		new Label(tableComposite, SWT.NONE);

		// Not indented and not toggled by the radios, because the asterisk option applies in both
		// modes.
		asteriskForCols = new Button(tableComposite, SWT.CHECK);
		asteriskForCols
				.setText(ResourceLoader.DataPreferencePage_asteriskForCols);
		gd = new GridData();
		asteriskForCols.setLayoutData(gd);

		setControl(tableComposite);

		// Must run after every button exists, or the setSelection calls hit null fields.
		// Enablement is then set by hand, because setSelection does not fire the listener above.
		initializeWithPreferences();
		boolean selection = someSQL.getSelection();
		selectAll.setEnabled(selection);
		selectByParameters.setEnabled(selection);
		selectByObject.setEnabled(selection);
		createByParameters.setEnabled(selection);
		createByObject.setEnabled(selection);
		updateByParameters.setEnabled(selection);
		updateByObject.setEnabled(selection);
		deleteByParameters.setEnabled(selection);
		deleteByObject.setEnabled(selection);

	}

	/**
	 * Initializes the widgets with last known values from the plugin preferences.
	 */
	protected void initializeWithPreferences() {
		// Unless a default is registered for a key, getBoolean returns false. With nothing stored,
		// "selected statements" is chosen and every box starts unchecked.
		Preferences preferences = DataCorePlugin.getDefault()
				.getPluginPreferences();
		allSQL.setSelection(preferences
				.getBoolean("genAllSQLStmts"));
		// Setting one radio programmatically does not clear its sibling, so the second radio is
		// set explicitly to the opposite value.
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
		asteriskForCols.setSelection(preferences
				.getBoolean("asteriskForCols"));
	}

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
