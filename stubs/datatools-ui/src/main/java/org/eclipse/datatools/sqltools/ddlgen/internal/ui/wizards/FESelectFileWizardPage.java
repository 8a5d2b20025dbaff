// Stands in for the data tools' DDL generation wizard's FESelectFileWizardPage (sqltools.ddlgen.ui, not
// served): the page naming the workspace folder and file the DDL is saved to, showing the DDL (with its
// statement terminator) and whether it is run on the server and opened in an editor; a database vendor's
// page extends it with its own controls.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FESelectFileWizardPage extends WizardPage {

	protected static final String FE_SELECT_DATABASE_PAGE_HEADER_TITLE = "Save and Run DDL"; //$NON-NLS-1$

	protected static final String FE_SELECT_DATABASE_PAGE_HEADER_SUBTITLE = "Name the folder and file the DDL is saved to."; //$NON-NLS-1$

	protected static final String BROWSE_BUTTON_TEXT_2 = "Browse..."; //$NON-NLS-1$

	protected static final String FILE_PATH_LABEL_TEXT = "File name:"; //$NON-NLS-1$

	protected static final String RESTORE_DEFAULTS = "Restore Defaults"; //$NON-NLS-1$

	/** The project the DDL goes to when no folder is named. */
	protected static final String TEMP_PROJECT_NAME = "DDL Scripts"; //$NON-NLS-1$

	protected static final String DEFAULT_SCRIPT_FILE_BASE_NAME = "script"; //$NON-NLS-1$

	/** The objects the DDL is made of. */
	protected List selection;

	protected Label projectPathLabel;

	protected Text projectPathText;

	protected Button browseButton;

	protected Label fileNameLabel;

	protected Text fileNameText;

	protected Text ddlPreviewText;

	protected Text terminatorText;

	protected Button applyTerminatorButton;

	protected Button executeCheckBox;

	protected Button openDDLCheckbox;

	protected Button m_restoreDefaults;

	protected String terminator = ";"; //$NON-NLS-1$

	protected IContainer selectedContainer;

	protected boolean isTempProjectCreated;

	protected String tempProjectPath;

	protected boolean executeDisallowed;

	protected boolean editDisallowed;

	/** The DDL last shown (null: made again when the page is next shown). */
	protected String deltaddl;

	protected boolean needsGenerateDDL;

	public FESelectFileWizardPage(String pageName, List selection) {
		super(pageName);
		this.selection = selection;
		setTitle(FE_SELECT_DATABASE_PAGE_HEADER_TITLE);
		setDescription(FE_SELECT_DATABASE_PAGE_HEADER_SUBTITLE);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		projectPathLabel = new Label(composite, SWT.NONE);
		projectPathLabel.setText("Folder:"); //$NON-NLS-1$
		projectPathText = new Text(composite, SWT.BORDER);
		projectPathText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fileNameLabel = new Label(composite, SWT.NONE);
		fileNameLabel.setText(FILE_PATH_LABEL_TEXT);
		fileNameText = new Text(composite, SWT.BORDER);
		fileNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fileNameText.setText(DEFAULT_SCRIPT_FILE_BASE_NAME + ".sql"); //$NON-NLS-1$
		ddlPreviewText = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		ddlPreviewText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		executeCheckBox = new Button(composite, SWT.CHECK);
		executeCheckBox.setText("Run DDL on server"); //$NON-NLS-1$
		executeCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		openDDLCheckbox = new Button(composite, SWT.CHECK);
		openDDLCheckbox.setText("Open DDL file for editing"); //$NON-NLS-1$
		openDDLCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		setControl(composite);
	}

	/** Shows the wizard's DDL when the page is shown and none is shown yet. */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && deltaddl == null && ddlPreviewText != null && getWizard() instanceof IGenerateDDL) {
			deltaddl = ((IGenerateDDL) getWizard()).generateDDL().toString();
			ddlPreviewText.setText(deltaddl);
		}
	}

	/** The workspace path of the DDL file: folder/file. */
	public String getResourcePath() {
		return projectPathText.getText().trim() + '/' + fileNameText.getText().trim();
	}

	public IContainer getSelectedContainer() {
		return selectedContainer;
	}

	public boolean isExecuteSelected() {
		return executeCheckBox != null && executeCheckBox.getSelection();
	}

	public boolean isOpenDDLSelected() {
		return openDDLCheckbox != null && openDDLCheckbox.getSelection();
	}

	public String getTerminator() {
		return terminator;
	}

	public void setTerminator(String terminator) {
		this.terminator = terminator;
	}

	/** Makes the page show the DDL again when next shown (the options changed). */
	public void clearDeltaDDL() {
		deltaddl = null;
	}
}
