package com.ibm.datatools.sqlxeditor.extensions;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils.SQLScriptNameValidationResult;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The new SQL script wizard's page: the script's name in the given project, the editor it is
 * edited with (the SQL editor or the SQL builder) and, for the builder, the type of the statement
 * it starts with. The page is complete when the name is valid for the project.
 */
public class ScriptInfoPage extends WizardPage implements ModifyListener {

	/** The statement types offered for the SQL builder, in the order of their type numbers. */
	protected static final String[] STATEMENT_TYPES = { "SELECT", "INSERT", "UPDATE", "DELETE", "FULLSELECT", "WITH" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	protected IProject fProject;
	protected Text fScriptNameText;
	protected Button fSQLEditorButton;
	protected Button fSQLBuilderButton;
	protected Combo fStatementTypeCombo;
	private SQLScriptUtils fScriptUtils;

	public ScriptInfoPage(String pageName) {
		this(pageName, Messages.scriptInfoPage_title, null);
		setDescription(Messages.scriptInfoPage_description);
	}

	public ScriptInfoPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setScriptUtils(SQLScriptUtils.getInstance());
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		createPageComposite(composite);

		new Label(composite, SWT.NONE).setText(Messages.scriptInfo_scriptName);
		fScriptNameText = new Text(composite, SWT.BORDER);
		fScriptNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (fProject != null) {
			fScriptNameText.setText(getScriptUtils().getDefaultScriptName(fProject));
		}

		Group editUsing = new Group(composite, SWT.NONE);
		editUsing.setText(Messages.scriptInfo_editUsing);
		editUsing.setLayout(new GridLayout(2, false));
		editUsing.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 2, 1));
		fSQLEditorButton = new Button(editUsing, SWT.RADIO);
		fSQLEditorButton.setText(Messages.scriptInfo_sqlEditor);
		fSQLEditorButton.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));
		fSQLEditorButton.setSelection(true);
		fSQLBuilderButton = new Button(editUsing, SWT.RADIO);
		fSQLBuilderButton.setText(Messages.scriptInfo_sqlBuilder);
		fSQLBuilderButton.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));
		Label typeLabel = new Label(editUsing, SWT.NONE);
		typeLabel.setText(Messages.scriptInfo_statementType);
		fStatementTypeCombo = new Combo(editUsing, SWT.READ_ONLY);
		fStatementTypeCombo.setItems(STATEMENT_TYPES);
		fStatementTypeCombo.select(0);
		// the statement type matters only for the SQL builder
		fStatementTypeCombo.setEnabled(false);
		fSQLBuilderButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fStatementTypeCombo.setEnabled(fSQLBuilderButton.getSelection());
			}
		});

		fScriptNameText.addModifyListener(this);
		setControl(composite);
		setPageComplete(checkPageComplete());
	}

	/** Hook for pages that add widgets above the script's; does nothing here. */
	protected void createPageComposite(Composite parent) {
	}

	public void modifyText(ModifyEvent e) {
		setPageComplete(checkPageComplete());
	}

	/**
	 * The name is checked by the script utilities for the page's project; their message is shown
	 * while it is not valid.
	 */
	protected boolean checkPageComplete() {
		if (fScriptNameText == null) {
			return false;
		}
		SQLScriptNameValidationResult result = getScriptUtils().validateSQLScriptName(fScriptNameText.getText().trim(), getProject());
		boolean ok = result.validationCode == result.SQL_SCRIPT_NAME_OK;
		setErrorMessage(ok ? null : result.validationMessage);
		return ok;
	}

	public String getEditorID() {
		if (fSQLBuilderButton != null && fSQLBuilderButton.getSelection()) {
			return getScriptUtils().getSQLBuilderID();
		}
		return getScriptUtils().getSQLEditorID();
	}

	public String getScriptName() {
		return fScriptNameText == null ? null : fScriptNameText.getText().trim();
	}

	public int getStatementType() {
		return fStatementTypeCombo == null ? 0 : fStatementTypeCombo.getSelectionIndex();
	}

	public IProject getProject() {
		return fProject;
	}

	public void setProject(IProject project) {
		fProject = project;
	}

	public SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}

	public void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
