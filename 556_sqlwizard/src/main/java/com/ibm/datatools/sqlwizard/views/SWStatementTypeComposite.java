/*
 * Builds an input area of two groups: a statement name field with a statement type drop-down, and
 * a pair of radio buttons choosing between the query builder and the SQL editor. The composite
 * listens to its own combo and buttons. widgetSelected keeps one radio selected and disables the
 * query builder choice while the sample or NONE type is picked. Callers read the user's choices
 * through the getters.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.plugin.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This is the widget where the user inputs the statement name and how to invoke
 * the editor(s)
 *  
 */
public class SWStatementTypeComposite extends Composite implements SelectionListener {
	/**
	 * Each STATEMENT_TYPE_ value is an index into the array from getStatementTypes, so the two
	 * must stay in the same order; for example, index 6 is the localized sample-statements entry
	 * and 7 is NONE.
	 */
	public static final int STATEMENT_TYPE_SELECT = 0;

	public static final int STATEMENT_TYPE_INSERT = 1;

	public static final int STATEMENT_TYPE_UPDATE = 2;

	public static final int STATEMENT_TYPE_DELETE = 3;

	public static final int STATEMENT_TYPE_FULLSELECT = 4;

	public static final int STATEMENT_TYPE_WITH = 5;
	
	public static final int STATEMENT_TYPE_SAMPLE = 6;

	public static final int STATEMENT_TYPE_NONE = 7;
	
	/**
	 * Width hint, in pixels, for the statement name field; the field can still grow because it
	 * grabs excess horizontal space.
	 */
	private static final int INITIAL_TEXTFIELD_WIDTH = 250;

	protected Text statementNameText;

	protected Combo statementTypeCombo;

	protected Button queryBuilderButton;

	protected Button sqlEditorButton;

	public SWStatementTypeComposite(Composite parent, int style) {
		super(parent, style);

		// The identifier group is created before the editor group, so it is the composite's first
		// child.
		createStatementIDPart(this);

		createEditorPart(this);
	}

	private void createStatementIDPart(Composite parent) {
		Group textGroup = new Group(parent, SWT.SHADOW_IN);
		textGroup.setText(Messages.datatools_sqlwizard_statementTypePage_statementID);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		textGroup.setLayoutData(gd);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		textGroup.setLayout(layout);

		Label label = new Label(textGroup, SWT.LEFT);
		label.setText(Messages.datatools_sqlwizard_statementTypePage_statementName);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		statementNameText = new Text(textGroup, SWT.BORDER);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(statementNameText, "com.ibm.datatools.sqlwizard.newstatementwizard"); //$NON-NLS-1$
		gd = new GridData();
		gd.widthHint = INITIAL_TEXTFIELD_WIDTH;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		statementNameText.setLayoutData(gd);

		label = new Label(textGroup, SWT.LEFT);
		label.setText(Messages.datatools_sqlwizard_statementTypePage_statementType);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		statementTypeCombo = new Combo(textGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		// The listener is attached before the default is chosen, but SWT's select sends no
		// selection event, so widgetSelected does not run for the initial SELECT. The query
		// builder therefore starts enabled, which is right for SELECT.
		statementTypeCombo.addSelectionListener(this);
		statementTypeCombo.setItems(getStatementTypes());
		statementTypeCombo.select(STATEMENT_TYPE_SELECT);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(statementTypeCombo, "com.ibm.datatools.sqlwizard.newstatementwizard"); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		statementTypeCombo.setLayoutData(gd);
	}

	private void createEditorPart(Composite parent) {
		Group editorGroup = new Group(parent, SWT.SHADOW_IN);
		editorGroup.setText(Messages.datatools_sqlwizard_statementTypePage_editUsing);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		editorGroup.setLayoutData(gd);

		GridLayout layout = new GridLayout();
		editorGroup.setLayout(layout);

		queryBuilderButton = new Button(editorGroup, SWT.RADIO);
		// The query builder radio is the initial choice; the SQL editor radio starts unselected.
		queryBuilderButton.setSelection(true);
		queryBuilderButton.addSelectionListener(this);
		queryBuilderButton.setText(Messages.datatools_sqlwizard_statementTypePage_sqlQueryBuilder);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(queryBuilderButton, "com.ibm.datatools.sqlwizard.newstatementwizard"); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		queryBuilderButton.setLayoutData(gd);

		sqlEditorButton = new Button(editorGroup, SWT.RADIO);
		sqlEditorButton.addSelectionListener(this);
		sqlEditorButton.setText(Messages.datatools_sqlwizard_statementTypePage_sqlEditor);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(sqlEditorButton, "com.ibm.datatools.sqlwizard.newstatementwizard"); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		sqlEditorButton.setLayoutData(gd);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Radio clicks set both buttons explicitly. For the combo, choosing SAMPLE (6) or NONE (7)
	 * disables the query builder and moves the selection to the SQL editor. Any other type
	 * re-enables the query builder but leaves the radio selection alone, so the SQL editor stays
	 * chosen until the user switches back.
	 */
	public void widgetSelected(SelectionEvent e) {
		// Forces the selection of buttons such that
		// only one can be active at any time.

		Object source = e.getSource();
		if (source == queryBuilderButton) {
			queryBuilderButton.setSelection(true);
			sqlEditorButton.setSelection(false);
		} else if (source == sqlEditorButton) {
			sqlEditorButton.setSelection(true);
			queryBuilderButton.setSelection(false);
		} else if (source == statementTypeCombo) {

			if (statementTypeCombo.getSelectionIndex() == STATEMENT_TYPE_NONE
					|| statementTypeCombo.getSelectionIndex() == STATEMENT_TYPE_SAMPLE) {
				queryBuilderButton.setEnabled(false);
				queryBuilderButton.setSelection(false);
				sqlEditorButton.setSelection(true);
			} else {
				queryBuilderButton.setEnabled(true);
			}
		}
	}

	/**
	 * Item order defines the combo indexes that the STATEMENT_TYPE_ constants name. Only the
	 * sample entry is localized; the SQL keywords are fixed text.
	 */
	protected String[] getStatementTypes() {
		return new String[] { "SELECT", "INSERT", "UPDATE", "DELETE", "FULLSELECT", "WITH",
				Messages.datatools_sqlwizard_statementTypePage_sampleStatements, "NONE" };
	}

	/**
	 * These return the widgets themselves rather than their values, so callers can read the name,
	 * the type index and the editor choice, and can also change them.
	 */
	public Text getStatementNameText() {
		return statementNameText;
	}

	public Combo getStatementTypeCombo() {
		return statementTypeCombo;
	}

	public Button getQueryBuilderButton() {
		return queryBuilderButton;
	}

	public Button getSqlEditorButton() {
		return sqlEditorButton;
	}

}
