package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.internal.resources.ResourceStatus;
import org.eclipse.core.internal.utils.Messages;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that collects the project name; the page is complete only while validatePage()
 * accepts the trimmed name.
 */
public class DDPCreationWizardPage1 extends WizardPage implements
		SelectionListener {

	/*
	 * See org.eclipse.ui.dialog.WizardNewProjectCreationPage for Workspace New Project Wizard (NewProjectWizard)
	 */

	private static final int SIZING_TEXT_FIELD_WIDTH = 100;

	// widgets
	private Text projectNameField;

	private SmartText currentSchemaText;

	private Button browseLocation;

	private Button generateSchema;
	private Button useDBUserId;
	private Button specifyCurrentSchema;

	/**
	 * Interim storage for editing operations
	 */
	private String initialProjectFieldValue;

	/**
	 * Always zero here; nothing in this class reads or changes it.
	 */
	private int diagnoserFlags = 0x0;

	/**
	 * Used when this page is the only page in the wizard. This connects the wizard finish button to the page complete machinery.
	 */
	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {
			// Runs on every keystroke in the name field, so validation and the error or message
			// shown track the text live.
			setPageComplete(validatePage());
		}
	};

	/**
	 * Creates a new project creation wizard page.
	 * 
	 * @param pageName
	 *            the name of this page
	 */
	protected DDPCreationWizardPage1(String pageName) {
		super(pageName);

		setTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_TITLE);
		setDescription(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_DESCRIPTION);
		setPageComplete(false);

	}

	/**
	 * 
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	
	public void createControl(Composite parent) {

		// Standard wizard page calls
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());

		// initialize content assist bits
		initializeDialogUnits(parent);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.project.dev.data_dev_proj");

		// lay out page with composite pieces
		GridLayout glComposite = new GridLayout(2, false);
		composite.setLayout(glComposite);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// add page contents
		createUIContent(composite);

		// Validation runs after the widgets exist, because validatePage() reads the name field.
		setPageComplete(validatePage());

		// Clears whatever validatePage() just set, so a fresh page opens without an error or
		// prompt even when it starts incomplete.
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Creates the main body.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private final void createUIContent(Composite parent) {

		// Project name
		Composite projectGroup = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 0;
		projectGroup.setLayout(layout);
		GridData gdProjectGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdProjectGroup.grabExcessHorizontalSpace = true;
		gdProjectGroup.horizontalSpan = 2;
		projectGroup.setLayoutData(gdProjectGroup);
		projectGroup.setFont(parent.getFont());

		// Only the name row is added; the second group stays empty, and the schema check box and
		// separator helpers are never called from here.
		addProjectName(projectGroup);

		// java Stuff
		Composite jdkGroup = new Composite(parent, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.marginWidth = 0;
		jdkGroup.setLayout(layout2);
		GridData gdJDKGroup = new GridData(GridData.FILL_HORIZONTAL);
		jdkGroup.setLayoutData(gdJDKGroup);
		jdkGroup.setFont(parent.getFont());

	}

	/**
	 * Create the text field that shows the name of the project being created
	 * 
	 * @param aParentComposite
	 *            the parent composite
	 */
	private void addProjectName(Composite aParentComposite) {

		Label projectLabel = new Label(aParentComposite, SWT.NONE);
		projectLabel.setText(ResourceLoader.WizardNewProjectCreationPage_nameLabel);
		projectLabel.setFont(aParentComposite.getFont());

		GridData gdLabel = new GridData();
		gdLabel.horizontalAlignment = SWT.LEFT;
		gdLabel.grabExcessHorizontalSpace = false;
		projectLabel.setLayoutData(gdLabel);

		projectNameField = new Text(aParentComposite, SWT.BORDER);

		GridData gdProjectText = new GridData();
		gdProjectText.grabExcessHorizontalSpace = true;
		gdProjectText.horizontalAlignment = GridData.FILL;
		gdProjectText.widthHint = SIZING_TEXT_FIELD_WIDTH;

		projectNameField.setLayoutData(gdProjectText);
		projectNameField.setFont(aParentComposite.getFont());

		// build the field if we have an initial value
		setProjectName(initialProjectFieldValue);

		// The listener is added after the initial text is set, so the setText in setProjectName
		// does not trigger validation before createControl does.
		projectNameField.addListener(SWT.Modify, fieldModifyListener);
	}
	
	/**
	 * Needs projectNameField to exist. With a null name, the field gets a generated unique default
	 * and initialProjectFieldValue is left unchanged.
	 */
	public void setProjectName(String name) {
		if (name != null) {
			projectNameField.setText(name);
			initialProjectFieldValue = name;
		} else {
			// For example, a base of "P" gives "P1", or "P2" if a folder named "p1" already exists
			// in the workspace root.
			projectNameField.setText(getInitialProjectName(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_DEFAULT_PROJ_NAME));
		}
	}

	private void addSeparator(Composite parent, int aColCount) {

		Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalSpan = 5;
		gd.horizontalSpan = aColCount;
		separator.setLayoutData(gd);

	}

	/**
	 * Add the check box to generate the schema
	 * 
	 * @param aParentComposite
	 *            the parent composite
	 */
	private void addGenerateSchema(Composite aParentComposite) {

		this.generateSchema = new Button(aParentComposite,
				SWT.CHECK | SWT.LEFT);

		generateSchema.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_GENERATE_SCHEMA);
		generateSchema.setSelection(true);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		generateSchema.setLayoutData(data);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.dialogs.WizardNewProjectCreationPage#getProjectHandle()
	 */
	public IProject getProjectHandle() {

		return getProjectHandle(getProjectName());
	}

	/**
	 * Return a handle to the project with the specified name
	 * 
	 * @param projName
	 *            String
	 * @return IProject
	 */
	public IProject getProjectHandle(String projName) {

		return ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
	}

	/**
	 * Gets the project name as entered by the user, or the initial name if the field has not been created yet.
	 * 
	 * @return the project name
	 */
	public String getProjectName() {
		// Before createControl runs, this falls back to the stored initial value, which may be
		// null.
		if (projectNameField == null) {
			return initialProjectFieldValue;
		}
		return getProjectNameFieldValue();
	}

	/**
	 * Returns the current project field value
	 * 
	 * @return String
	 * 
	 */
	private String getProjectNameFieldValue() {
		if (projectNameField == null) {
			return "";
		}
		// Trimmed so that names made only of spaces count as empty and surrounding blanks never
		// reach the workspace checks.
		return projectNameField.getText().trim();
	}

	/**
	 * Set the initial name that will appear in the name field.
	 * 
	 * @param name
	 *            the initial project name
	 */
	public void setInitialProjectName(String name) {
		if (name == null) {
			initialProjectFieldValue = null;
		} else {
			initialProjectFieldValue = name.trim();
		}
	}

	/**
	 * Get the intial project name  value
	 * 
	 * @return defaultProjectName
	 * @param aProjNameBase
	 * 		String to use as a base name for project
	 * 
	 * A number is appended to the base value and incremented until a unique name is found
	 * 
	 */
	protected String getInitialProjectName(String aProjNameBase) {

	    // Every candidate has a number appended, so the bare base name is never returned.
	    String name = aProjNameBase;

        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        String wsRootLocation = root.getLocation().toString();
        File rootDir = new File(wsRootLocation);
        // This lists the folders on disk under the workspace root, not the workspace projects, so
        // it also catches folders that are not open projects.
        String[] rootDirContents = rootDir.list();

        // Iterate over possible values to identify the first
        // name not conflicting
	    
        boolean unique = false;

		int j = 0;
		final int maxProjectTries = 200;

		// After 200 tries with no free name, the last candidate (base + "200") is returned even
		// though it clashes.
		while (j < maxProjectTries && !unique) {
			j++;

			unique = true;

			name = aProjNameBase + j;

			/***********************************************************************************************************************
			 * We have the wsRootLocation of the Resources workspace root check against the name of the project top folder.
			 * 
			 * Names are compared ignoring case.
			 **********************************************************************************************************************/
            for (int i = 0; i < rootDirContents.length; i++) {
                // Case-insensitive, so "P1" counts as taken when a folder "p1" exists.
                if (name.equalsIgnoreCase(rootDirContents[i])) {
                    unique = false;
                    break;
                }
            }

		}

		return name;

	}
	
	/**
	 * Returns whether this page's visual components currently all contain valid values.
	 * 
	 * @return <code>true</code> if the page is complete, and <code>false</code> otherwise
	 */
	protected boolean validatePage() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		String projectFieldContents = getProjectNameFieldValue();
		// An empty name is shown as a prompt, not an error, so a fresh page does not open in red.
		if (projectFieldContents.length() == 0) {
			setErrorMessage(null);
			setMessage(ResourceLoader.WizardNewProjectCreationPage_projectNameEmpty);
			return false;
		}

	    IStatus nameStatus = workspace.validateName(projectFieldContents,
	            IResource.PROJECT);
	    
	    if (!nameStatus.isOK()) {
	        setErrorMessage(nameStatus.getMessage());
	        return false;
	    }

		// '#' is not allowed in project names
		if (projectFieldContents.indexOf("#") > -1) {
			// validateName can accept '#', so it is rejected here with the standard invalid-name
			// wording.
			nameStatus = new ResourceStatus(IStatus.ERROR, NLS.bind(
							Messages.resources_invalidName, projectFieldContents));
			setErrorMessage(nameStatus.getMessage());
			return false;
		}

		IProject handle = getProjectHandle();
		// This catches only exact-case matches; the folder scan below catches case-only
		// differences and folders that are not projects.
		if (handle.exists()) {
			setErrorMessage(ResourceLoader.WizardNewProjectCreationPage_projectExistsMessage);
			return false;
		}

		// Now check if this project, but not with same case, already EXISTS in
		// the workspace. Because on Windows platform, two files cannot have the same name
		// but with different case.

		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		String wsRootLocation = root.getLocation().toString();

		File rootDir = new File(wsRootLocation);

		String[] rootDirContents = rootDir.list();

		/***********************************************************************************************************************
		 * We have the wsRootLocation of the Resources workspace root check against the name of the project top folder.
		 * 
		 * if creating a project with the same name but different case, we don't get any exception because on Windows, files with
		 * the same name but different case is not allowed. Here, we give user an error
		 **********************************************************************************************************************/
		for (int i = 0; i < rootDirContents.length; i++) {
			// The project name fills placeholder {0} in the message.
			if (projectFieldContents.equalsIgnoreCase(rootDirContents[i])) {
				String temp = ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG4;

				final MessageFormat msgFormat = new MessageFormat(temp);
				final Object[] args = { projectFieldContents };

				setErrorMessage(msgFormat.format(args));
				return false;
			}

		}

		// The schema check applies only when that option exists and is selected; when it fails, no
		// error text is set here.
		if (specifyCurrentSchema != null && specifyCurrentSchema.getSelection() == true) {
			if (!currentSchemaText.isValueValid()) {
				return false;
			}
		}

		setErrorMessage(null);
		setMessage(null);

		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Assumes createControl has already built the field.
			projectNameField.setFocus();
		}
	}
	
	/**
	 * Get a default path for a name
	 */
	private String getDefaultLocationForName(String nameValue) {
		IPath defaultPath = Platform.getLocation().append(nameValue);
		return defaultPath.toOSString();
	}

	/**
	 * @return the project location path
	 */
	public IPath getProjectLocationPath() {
		// Trimmed like getProjectName, so the folder in the path matches the project name.
		return Platform.getLocation().append(projectNameField.getText().trim());
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		if (obj == browseLocation) {
	
			// The dialog gets its title and message set but is never opened, and no location is
			// stored.
			DirectoryDialog fileDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),
							SWT.OPEN);

			fileDialog.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_TITLE);
			fileDialog.setMessage(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_DESC);

		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

}
