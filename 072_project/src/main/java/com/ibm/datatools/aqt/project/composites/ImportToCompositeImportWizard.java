/*
 * Builds the "import into" group of the mart import wizard page: a radio choice between a new
 * project, named in a text field, and an existing accelerator project picked from a combo.
 * Listeners on both radios, the combo and the text field keep newProjectName and createNewProject
 * in step with the widgets and ask the owning page to recheck completeness. The page calls test,
 * which runs testProjectName, sets validName and posts a message on the page. isValid,
 * createNewProject and getProjectName then report the result.
 */
package com.ibm.datatools.aqt.project.composites;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.wizards.AqtWizardMessages;
import com.ibm.datatools.aqt.project.wizards.ImportMartWizardFirstPage;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorProjectWizardFirstPage;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * ImportToCompositeImportWizard the "into project" composite of the
 * mart import wizard
 */
public class ImportToCompositeImportWizard extends Composite {

	private Group importToGroup;

	private Button intoExistingProjectRadioButton;

	private Combo existingProjectCombo;

	private Button createNewProjectRadioButton;

	private Text nameProject;

	/**
	 * Name for the current radio choice: the text field in new-project mode, the combo text in
	 * existing-project mode; null until the user types or picks when nothing is preselected.
	 */
	private String newProjectName;
	private boolean createNewProject;
	/**
	 * Result of the last testProjectName run, or true when the constructor preselects a listed
	 * project; isValid returns it without revalidating.
	 */
	private boolean validName;
	/**
	 * Owning wizard page; it is asked to recheck after every change and receives the validation
	 * messages.
	 */
	private ImportMartWizardFirstPage page;
	
	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent for the composite
	 * @param style
	 *            the style for the composite
	 */
	public ImportToCompositeImportWizard(Composite parent, int style,
			IStructuredSelection selection, ImportMartWizardFirstPage page) {
		super(parent, style);
		FormData formData;
		this.page = page;
		// The group is attached 4 pixels inside each edge, so it fills the composite.
		setLayout(new FormLayout());
		importToGroup = new Group(this, SWT.NONE);
		importToGroup.setText(AqtWizardMessages.IMPORTWIZARD_IMPORT);
		importToGroup.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(0, 4);
		formData.left = new FormAttachment(0, 4);
		formData.right = new FormAttachment(100, -4);
		formData.bottom = new FormAttachment(100, -4);
		importToGroup.setLayoutData(formData);

		createNewProjectRadioButton = new Button(importToGroup, SWT.RADIO);
		createNewProjectRadioButton
				.setText(AqtWizardMessages.IMPORTWIZARD_INTO_NEW_PROJECT);
		formData = new FormData();
		formData.top = new FormAttachment(0, 4);
		formData.left = new FormAttachment(0, 4);
		createNewProjectRadioButton.setLayoutData(formData);
		createNewProjectRadioButton.setToolTipText(AqtWizardMessages.ImportToCompositeImportWizard_NewProjectToolTip);

		Label label = new Label(importToGroup, SWT.NONE);
		label.setText(AqtWizardMessages.IMPORTWIZARD_NAME_COLON);
		formData = new FormData();
		formData.top = new FormAttachment(createNewProjectRadioButton, 4);
		// The 28-pixel left offset indents the label, and below it the combo, under their radio
		// buttons.
		formData.left = new FormAttachment(0, 28);
		label.setLayoutData(formData);

		nameProject = new Text(importToGroup, SWT.BORDER);
		formData = new FormData();
		// Vertically centred on the label and stretched to just short of the middle of the group
		// (50% minus 4 pixels).
		formData.top = new FormAttachment(label, 0, SWT.CENTER);
		formData.left = new FormAttachment(label, 4);
		formData.right = new FormAttachment(50, -4);
		nameProject.setLayoutData(formData);
		nameProject.setToolTipText(AqtWizardMessages.ImportToCompositeImportWizard_ProjectNameToolTip);

		intoExistingProjectRadioButton = new Button(importToGroup, SWT.RADIO);
		intoExistingProjectRadioButton
				.setText(AqtWizardMessages.IMPORTWIZARD_INTO_EXISTING_PROJECT);
		formData = new FormData();
		formData.top = new FormAttachment(nameProject, 12);
		formData.left = new FormAttachment(0, 4);
		intoExistingProjectRadioButton.setLayoutData(formData);
		intoExistingProjectRadioButton.setToolTipText(AqtWizardMessages.ImportToCompositeImportWizard_ExistingAcceleratorToolTip);

		existingProjectCombo = new Combo(importToGroup, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(intoExistingProjectRadioButton, 4);
		formData.left = new FormAttachment(0, 28);
		formData.right = new FormAttachment(50, -4);
		formData.bottom = new FormAttachment(100, -4);
		existingProjectCombo.setLayoutData(formData);
		existingProjectCombo.setToolTipText(AqtWizardMessages.ImportToCompositeImportWizard_ExistingAcceleratorToolTip);
			
		intoExistingProjectRadioButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				nameProject.setEnabled(false);
				existingProjectCombo.setEnabled(true);
				// Switching radios copies the active widget's text into newProjectName, so the
				// name follows the chosen mode.
				newProjectName = existingProjectCombo.getText();
				createNewProject = false;
				page.testIfPageIsComplete(false);
			}

			public void widgetDefaultSelected(SelectionEvent e) {				
			}});
		
		existingProjectCombo.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				// The name is taken only when an item is selected; no listener reads text typed
				// straight into the combo.
				newProjectName = ((Combo)e.getSource()).getText();
				page.testIfPageIsComplete(false);
			}

			public void widgetDefaultSelected(SelectionEvent e) {				
			}});
		
		createNewProjectRadioButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				nameProject.setEnabled(true);
				newProjectName = nameProject.getText();
				existingProjectCombo.setEnabled(false);
				createNewProject = true;
				page.testIfPageIsComplete(false);
			}

			public void widgetDefaultSelected(SelectionEvent e) {				
			}});
		
		nameProject.addKeyListener(new KeyListener() {
			
			// Key release is used because by then the field already contains the typed character.
			public void keyReleased(KeyEvent e) {
				newProjectName = nameProject.getText();
				page.testIfPageIsComplete(false);
			}
			
			public void keyPressed(KeyEvent e) {
			}
		});
		
		// The combo lists the workspace projects for which AcceleratorProjectFactory returns a
		// non-null accelerator project, and the first of them is selected by default.
		for (IProject iProject : ResourcesPlugin.getWorkspace().getRoot()
				.getProjects()) {
			IAcceleratorProject lAcceleratorProject = AcceleratorProjectFactory
					.getInstance().getIAcceleratorProject(iProject);
			if (lAcceleratorProject != null) {
				existingProjectCombo.add(iProject.getName());
			}
		}
		if (existingProjectCombo.getItemCount() > 0) {
			existingProjectCombo.select(0);
		}
		IProject currentIAcceleratorProject = null;
		// A preselected project comes from an IAcceleratorProject element or from a plain IProject
		// carrying the accelerator nature. hasNature throws CoreException for a closed or missing
		// project, which leaves no preselection.
		if (selection != null) {
			if (selection.getFirstElement() instanceof IAcceleratorProject) {
				currentIAcceleratorProject = ((IAcceleratorProject) selection
						.getFirstElement()).getProject();
			}
			try {
				if (selection.getFirstElement() instanceof IProject
						&& ((IProject) selection.getFirstElement())
						.hasNature("com.ibm.datatools.aqt.project.DataAcceleratorNature")) {
					currentIAcceleratorProject = (IProject) selection.getFirstElement();
				}
			} catch (CoreException e) {
				// do nothing
			}
		}
		
		// With a preselected project, existing-project mode is chosen. If its name is in the combo
		// it is selected and marked valid without calling testProjectName; if not, item 0 stays
		// selected while newProjectName stays null and validName false.
		if (currentIAcceleratorProject != null) {
			intoExistingProjectRadioButton.setSelection(true);
			for (int i =0; i<existingProjectCombo.getItems().length;i++) {
				if (existingProjectCombo.getItems()[i].equals(currentIAcceleratorProject.getName())) {
					existingProjectCombo.select(i);
					newProjectName = existingProjectCombo.getText();
					validName = true;
					break;
				}
			}		
			nameProject.setEnabled(false);
			existingProjectCombo.setEnabled(true);
			createNewProject = false;
			
		} else {
			// Otherwise new-project mode starts with no name, so validName stays false until test
			// accepts a typed name.
			createNewProject = true;
			validName = false;
			newProjectName = null;
			createNewProjectRadioButton.setSelection(true);
			nameProject.setEnabled(true);
			existingProjectCombo.setEnabled(false);
		}
	}
	
	/**
	 * The checks run in order and stop at the first failure: a null or empty name gives a plain
	 * message, and a name clash gives an error only outside existing-project mode. An invalid
	 * workspace name also gives an error. For example, typing "Sales" in new-project mode while a
	 * project "Sales" exists fails the second check; on success no message is set here.
	 */
	private boolean testProjectName(String name) {
		validName = true;
        IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();
        
        // test project name
        if (name == null || name.length() == 0) {
            page.setMessage(AqtWizardMessages.IMPORTWIZARD_SPECIFY_SOURCE_FILE_AND_TARGET_PROJECT);
            validName = false;
        } else if (!intoExistingProjectRadioButton.getSelection()
            && NewAcceleratorProjectWizardFirstPage.existsProjectHandle(name)) {
        	page.setErrorMessage(AqtWizardMessages.PROJECT_NAME_EXISTS);
            validName = false;
        } else if (!workspace.validateName(name, IResource.PROJECT).isOK()) {
        	page.setErrorMessage(AqtWizardMessages.PROJECT_NAME_CONSISTS_ILLEGAL_CHARACTERS);
            validName = false;
        }
        
        return validName;
    }
	
	/**
	 * Validates whatever newProjectName holds right now; call it before isValid to get a current
	 * answer.
	 */
	public void test() {
		testProjectName(newProjectName);
	}
	
	public boolean isValid() {
		return validName;
	}
	
	public boolean createNewProject() {
		return createNewProject;
	}
	
	public String getProjectName() {
		return newProjectName;
	}

}
