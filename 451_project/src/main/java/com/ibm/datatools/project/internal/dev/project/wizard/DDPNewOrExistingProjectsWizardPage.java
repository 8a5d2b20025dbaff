package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Page for picking an existing data development project or naming a new one; subclasses supply the
 * context help.
 */
public abstract class DDPNewOrExistingProjectsWizardPage extends WizardPage {

    /**
     * A project composite that contains: Project Label, Project Combo, Filter
     * Button
     */
    protected ProjectComposite projectComposite;

    /**
     * The constructor.
     *  
     */
    public DDPNewOrExistingProjectsWizardPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);

    }

    public DDPNewOrExistingProjectsWizardPage(String pageName) {
        super(pageName);
    }

    
    public DDPNewOrExistingProjectsWizardPage(String pageName, String title,
            String message)
    {
        // Sets the message only; setDescription is not called.
        super(pageName);
        setTitle(title);
        setMessage(message);
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {

        // Title and description are set before the composite is built, and createTitleDescSection
        // overrides the ones passed to the constructor.
        createTitleDescSection();
        projectComposite = createProjectComposite(parent);
        projectComposite
                .setProjectLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL);
        projectComposite
                .setProjectNewButtonText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON);
        projectComposite
                .setPropertiesLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES);
        // projectComposite must be set here before any getter or isPageComplete call, or they
        // throw NullPointerException.
        setControl(projectComposite.getProjectComposite());
        setInfoPops();
    }

    /**
     * This method create the project composite
     * 
     * @param parent
     * @return the project composite
     */
    protected ProjectComposite createProjectComposite(Composite parent) {
        return new ProjectComposite(this, parent, true, (Class) null, (IConnectionProfile) null, false);
    }

    /**
     * Creates the title and description of this wizard page.
     *  
     */
    protected void createTitleDescSection() {
        setTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PAGE_TITLE);
        setDescription(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PAGE_DESC);
    }

    /**
     * This method return the project combo
     * 
     * @return the project combo
     */
    public Combo getProjectCombo() {
        return projectComposite.getProjectCombo();
    }

    /**
     * This method returns the data tools project, which is selected by the user.
     * 
     *  
     */
    public IProject getSelectedProject() {
        return projectComposite.getSelectedProject();
    }

    /**
     * Get the current text in selected Data Tools Project Field
     * 
     * @return the text of the current field
     *  
     */
    public String getProjectName() {
        return projectComposite.getProjectName();
    }

    /**
     * Answers whether or not the project selection on this page is complete.
     * <p>
     * The logic looks if a valid project is selected.
     * </p>
     *  
     */
    public boolean isPageComplete() {
        // Validation runs on every query, so each call also updates the error and message shown.
        return validateProject();
    }

    /**
     * Checks whether if the name of the project is valid and whether if the project exists, if it exists it should be a data
     * development project.
     * 
     *  
     */
    protected boolean validateProject() {
        String projName = getProjectName();
        if (projName == null || projName.length() == 0) {
            setErrorMessage(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_PROJECT_NAME_EMPTY);
            return false;
        }
        IWorkspace workspace = ResourcesPlugin.getWorkspace();

        IStatus nameStatus = workspace.validateName(getProjectName(),
                IResource.PROJECT);
        if (!nameStatus.isOK()) {
            setErrorMessage(nameStatus.getMessage());
            return false;
        }

        boolean bNotDataProject = false;
        // A non-null result from findProject means the name belongs to a data development project.
        bNotDataProject = ProjectHelper.findProject(projName) == null;
        // An existing project that is not a data development project is rejected. A name with no
        // project is accepted, with an information note that it will be created.
        if (projectComposite.projectExists(projName)) {
            if (bNotDataProject) {
                setErrorMessage(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_NOT_DEV_PROJECT);
                return false;
            }
            setErrorMessage(null);
            // Puts the description back in place of any earlier "will be created" note.
            setMessage(getDescription());
            return true;
        } else {
            setErrorMessage(null);
            setMessage(
                    ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_CREATE_PROJECT,
                    IMessageProvider.INFORMATION);
            return true;
        }
    }

    /**
     * Does nothing by default.
     *  
     */
    public void performFinish() {
    }

    /**
     * This method sets the context help for this page
     * 
     */
    protected abstract void setInfoPops();
}
