package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.plugin.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that prompts for the project name, the current schema and
 * whether a schema should be generated.
 */
public class SQLWizardProjectPropertiesPage extends WizardPage implements ModifyListener {

	private static final int INITIAL_TEXTFIELD_WIDTH = 250;

	protected Text projectNameText;
	protected Text currentSchemaText;
	protected Button generateSchemaButton;

	/**
	 * Creates a new project properties wizard page.
	 * 
	 * @param pageName
	 *			  the name of this page.
	 */
	public SQLWizardProjectPropertiesPage(String pageName) {
		super(pageName);
		setTitle(Messages.datatools_sqlwizard_projectPropertiesPage_title);
	}

	/**
	 * Creates a new project properties wizard page.
	 * 
	 * @param pageName
	 *			  the name of this page.
	 */
	public SQLWizardProjectPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);
	}

	/**
	 * (non-Javadoc) Method declared on IDialogPage.
	 */
	public void createControl(Composite parent) {

		setDescription(Messages.datatools_sqlwizard_projectPropertiesPage_description);

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();

		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Add the project name field.
		addProjectNameField(composite);
		// The separator spans both grid columns so it runs under the label and the text field
		// alike.
		addSeparator(composite, layout.numColumns);

		// Add current schema field.
		addCurrentSchema(composite);

		// Add generate schema checkbox.
		addGenerateSchema(composite);
		
		// The page starts incomplete; only typing a non-blank project name enables it.
		setPageComplete(false);
		setControl(composite);
	}

	/**
	 * Add the project name field.
	 * 
	 * @param parent
	 *			  org.eclipse.swt.widgets.Composite
	 */
	private void addProjectNameField(Composite parent) {

		Label nameLabel = new Label(parent, SWT.LEFT);

		nameLabel.setText(Messages.datatools_sqlwizard_projectPage_projectName);
		GridData data = new GridData();

		data.horizontalAlignment = SWT.BEGINNING;
		nameLabel.setLayoutData(data);
		projectNameText = new Text(parent, SWT.BORDER);
		projectNameText.addModifyListener(this);
		data = new GridData();
		data.widthHint = INITIAL_TEXTFIELD_WIDTH;
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		projectNameText.setLayoutData(data);
	}

	/**
	 * Add a horizontal separator from wizard page bounds.
	 * 
	 * @param parent
	 *			  org.eclipse.swt.widgets.Composite
	 * @param span
	 *			  int
	 */
	private void addSeparator(Composite parent, int span) {
		Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		// A vertical span of 5 reserves extra rows of height around the separator line.
		gd.verticalSpan = 5;
		gd.horizontalSpan = span;
		separator.setLayoutData(gd);
	}

	/*
	 * Add the Current Schema field. 
	 */
	private void addCurrentSchema(Composite parent) {
		
		new Label(parent, SWT.NONE).setText(Messages.datatools_sqlwizard_projectPropertiesPage_currentschema);
		currentSchemaText = new Text(parent, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = INITIAL_TEXTFIELD_WIDTH;
		currentSchemaText.setLayoutData(data);
		this.currentSchemaText.setFont(parent.getFont());
		this.currentSchemaText.setToolTipText(Messages.datatools_sqlwizard_projectPropertiesPage_currentschematooltip);

	}

	/*
	 * Add generate schema check box. 
	 */
	private void addGenerateSchema(Composite parent) {
		
		// This empty label spans both columns and acts as a blank spacer row before the checkbox.
		Label label = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		// An empty cell in the first column puts the checkbox under the text fields.
		new Label(parent, SWT.NONE);
		generateSchemaButton = new Button(parent, SWT.CHECK | SWT.LEFT);
		generateSchemaButton.setText(Messages.datatools_sqlwizard_projectPropertiesPage_generateSQL); 
	}
	
	/**
	 * This method checks whether finish button should be enabled
	 */
	protected boolean checkPageComplete() {
		// Whitespace alone counts as empty, so "   " leaves the page incomplete.
		if (projectNameText.getText() == null
				|| projectNameText.getText().trim().equals("")) //$NON-NLS-1$
			return false;
		return true;
	}

	/**
	 * modifyText
	 *
	 * @param e
	 */
	public void modifyText(ModifyEvent e) {
		// Only the project-name field drives completion; edits to the schema field are ignored.
		if (e.getSource() == projectNameText)
			setPageComplete(checkPageComplete());
	}

	/**
	 * Returns Project Name specified in the text entry.
	 *
	 * @return java.lang.String
	 */
	public String getProjectName() {
		// Trimmed here to match the check in checkPageComplete().
		return projectNameText.getText().trim();
	}
	
	/*
	 * Returns Current Schema specified in the text entry.
	 */
	public String getCurrentSchema() {
		return currentSchemaText.getText().trim();
	}
	
	/*
	 * Returns true if the Generate Schema Button is checked
	 */
	public boolean isGenerateSchema() {
		return generateSchemaButton.getSelection();
	}
}
