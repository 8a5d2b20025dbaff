package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.views.SWStatementTypeComposite;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page that prompts for a user-defined SQL Statement name, the
 * statement type and the editor to use.
 */
public class SQLWizardStatementTypePage extends WizardPage implements
		SelectionListener, ModifyListener {
	public static final String copyright = "(c) Copyright IBM Corporation 2004.";

	/**
	 * These values are combo selection indexes used by createQueryStatement, so they must keep the
	 * combo's order.
	 */
	public static final int STATEMENT_TYPE_SELECT = 0;

	public static final int STATEMENT_TYPE_INSERT = 1;

	public static final int STATEMENT_TYPE_UPDATE = 2;

	public static final int STATEMENT_TYPE_DELETE = 3;

	public static final int STATEMENT_TYPE_FULLSELECT = 4;

	public static final int STATEMENT_TYPE_WITH = 5;

	public static final int STATEMENT_TYPE_SAMPLE = 6;

	public static final int STATEMENT_TYPE_NONE = 7;

	protected String statementName;

	protected SWStatementTypeComposite statementTypeComposite;

	/**
	 * Creates a new Statement Type wizard page.
	 * 
	 * @param pageName
	 *			  the name of this page.
	 */
	public SQLWizardStatementTypePage(String pageName) {
		super(pageName);
		setTitle(Messages.datatools_sqlwizard_statmentTypePage_title);
	}

	/**
	 * Creates a new Statement Type wizard page.
	 * 
	 * @param pageName
	 *			  the name of this page.
	 */
	public SQLWizardStatementTypePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);
	}

	/**
	 * (non-Javadoc) Method declared on IDialogPage.
	 */
	public void createControl(Composite parent) {
		setDescription(Messages.datatools_sqlwizard_statementTypePage_description);
		statementTypeComposite = new SWStatementTypeComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		statementTypeComposite.setLayout(layout);
		this.listenAll();
		// The SQL Builder is the default editor choice.
		statementTypeComposite.getQueryBuilderButton().setSelection(true);
		statementTypeComposite.getSqlEditorButton().setSelection(false);
		// The page starts incomplete until a statement name is typed or a selection is made.
		setPageComplete(false);
		setControl(statementTypeComposite);			
	}

	private void listenAll() {
		statementTypeComposite.getQueryBuilderButton().addSelectionListener(
				this);
		statementTypeComposite.getSqlEditorButton().addSelectionListener(this);
		statementTypeComposite.getStatementNameText().addModifyListener(this);
		statementTypeComposite.getStatementTypeCombo()
				.addSelectionListener(this);
	}

	public void modifyText(ModifyEvent e) {
		if (e.getSource() == statementTypeComposite.getStatementNameText())
			setPageComplete(checkPageComplete());
	}

	/**
	 * (non-Javadoc)
	 * 
	 * Method declared on Selection Listener.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent ev) {
		statementTypeComposite.widgetSelected(ev);
		// Completion is rechecked on every button or combo selection, which also refreshes
		// statementName.
		setPageComplete(checkPageComplete());
	}

	/**
	 * (non-Javadoc) Method declared on Selection Listener.
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Returns index (in list of SQL Statement types) of the SQL Statement selected
	 * in the wizard page.
	 * 
	 * @return the selection index of the statement type combo.
	 */
	public int getSelectedType() {
		return statementTypeComposite.getStatementTypeCombo()
				.getSelectionIndex();
	}

	/**
	 * Returns Statement Name specified in the text entry.
	 * 
	 * @return java.lang.String
	 */
	public String getStatementName() {
		// This holds the name cached by the last checkPageComplete() call, not the live text; it
		// stays null until that check has run.
		return statementName;
	}

	/**
	 * Returns true if the statement should be edited with the SQL Builder.
	 */
	public boolean isEditUsingSQLBuilder() {
		return statementTypeComposite.getQueryBuilderButton().getSelection();
	}

	/**
	 * Returns true if the statement should be edited with the SQL Editor.
	 */
	public boolean isEditUsingSQLEditor() {
		return statementTypeComposite.getSqlEditorButton().getSelection();
	}

	/**
	 * This method checks whether finish button should be enabled
	 */
	protected boolean checkPageComplete() {
		// Stores the trimmed name as a side effect; blank or whitespace-only text leaves the page
		// incomplete.
		if (statementTypeComposite.getStatementNameText().getText() != null) {
			statementName = statementTypeComposite.getStatementNameText()
					.getText().trim();
			if (statementName.equals(""))
				return false;
		}
		return true;
	}

}
