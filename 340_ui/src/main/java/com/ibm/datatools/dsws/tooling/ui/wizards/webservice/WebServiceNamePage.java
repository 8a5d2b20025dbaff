/*
 * Collects the target project, service name and namespace URI for the web service wizard, in both
 * create and edit modes. createControl builds a two-column grid of project chooser, name field and
 * namespace field, and in edit mode fills them from the wizard's metadata. Every text edit or
 * project selection runs checkPage, which sets page completion from the ordered checks in
 * isPageComplete. In create mode the name is copied into the metadata on each change and is
 * regenerated when the project changes, unless the user has typed over it.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.webservice;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.dsws.shared.SharedDefaults;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WebServiceNamePage extends AbstractDSWSWizardPage implements SelectionListener,
		ModifyListener {

	private Text txtName;
	private Text txtNamespace;
	private ProjectComposite compProject;
	/**
	 * True while the page and its controls are being built; setErrorMessage ignores messages until
	 * createControl clears it, so validation fired by filling the fields shows no error at first.
	 */
	private boolean init = true;
	/**
	 * Last name returned by generateServiceName; processProjectChanged compares the field against
	 * it to tell whether the user has edited the name.
	 */
	private String lastGeneratedServiceName = null;
	private String projName = null;
	/**
	 * Service name from the metadata when editing began; isPageComplete skips the folder-conflict
	 * check while the name still equals it, because the service's own folder would otherwise count
	 * as a clash.
	 */
	private String originalServiceName=null;
	public WebServiceNamePage(WebServiceWizard wizard, String name) {
		super(wizard, name);
		init = true;
		if (! isEditMode()) {
			setTitle(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PAGE_DESC);
			setDescription(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PAGE_EXPL);
		}
		else {
			setTitle(DSWSToolingUIMessages.EDIT_WEB_SERVICE_PAGE_DESC);
			setDescription(DSWSToolingUIMessages.EDIT_WEB_SERVICE_PAGE_EXPL);
			originalServiceName = (getWizard().getMetadata()).getServiceName();
		}

	}
	
	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		if (! isEditMode()) {
			DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards"+"_"+"webservice"+"_"+"pages"+"_"+"create"+"_"+"WebServiceNamePage"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards"+"_"+"webservice"+"_"+"pages"+"_"+"edit"+"_"+"WebServiceNamePage"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
		setControl(control);
		compProject = createProjectComposite(control);
		createNameSection(control);
		createNamespaceSection(control);       
		// fill from metadata
        if (isEditMode()){            
            // Runs after the name field has its modify listener, so setting the name here fires
            // modifyText and checkPage while init still mutes any error text.
            resetEditValues();
        }
        init=false;
	}

	private ProjectComposite createProjectComposite(Composite parent) {
		ProjectComposite pcomp = new ProjectComposite(this,parent,false,null,(IConnectionProfile) null,true);
		pcomp.setProjectLabelText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PROJECT);
		pcomp.setProjectNewButtonText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PROJECT_NEW);
		
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = SWT.FILL;
		pcomp.getProjectLabel().setLayoutData(gd);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;
		pcomp.getProjectComboButtonComposite().setLayoutData(gd);
		// Project changes reach widgetSelected, which may regenerate the default name and then
		// revalidates the page.
		pcomp.getProjectCombo().addSelectionListener(this);
		// When editing an existing service, or when the wizard is limited to the current project,
		// the project stays fixed: the chooser is shown but disabled.
		if (isEditMode() || getWizard().isCurrentProjectOnly()) {
			pcomp.getProjectCombo().setEnabled(false);
			pcomp.getProjectButton().setEnabled(false);
			pcomp.getProjectLabel().setEnabled(false);
		} 
		return pcomp;
	}
	
	private void createNameSection(Composite parent) {
		Label lblName = new Label(parent, SWT.NONE);
		lblName.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_NAME);
		GridData gd = new GridData();
		lblName.setLayoutData(gd);
		txtName = new Text(parent, SWT.BORDER | SWT.SINGLE);
        txtName.setTextLimit(128);
		if (! isEditMode()) {
			// A new service starts with a generated unique name for the selected project path,
			// which is null if no project is selected yet; setServiceName also copies it into the
			// metadata.
			setServiceName(generateServiceName());
		}
		else {
			setServiceName(getWizard().getMetadata().getServiceName());
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtName.setLayoutData(gd);
		txtName.addModifyListener(this);
        txtName.setEditable(true);
	}
	
	private void createNamespaceSection(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(DSWSToolingUIMessages.NAMESPACE_URI_LABEL);
		GridData gd = new GridData();
		label.setLayoutData(gd);
		txtNamespace = new Text(parent, SWT.BORDER | SWT.SINGLE);
		txtNamespace.setTextLimit(512);
		if (! isEditMode()) {
			setNamespace("urn:example"); //$NON-NLS-1$
		}
		else {
			setNamespace(getWizard().getMetadata().getNamespaceUri());
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtNamespace.setLayoutData(gd);
		txtNamespace.addModifyListener(this);
        txtNamespace.setEditable(true);
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(getProjectComposite().getProjectCombo())) {
			processProjectChanged();
		} 
		checkPage();
		super.widgetSelected(e);
	}
	
	private void processProjectChanged() {
		if (! isEditMode()) {
			// The name is replaced only while it still equals the last generated one, so a typed
			// name is kept. Example: a name generated for project A is left as it is, switching to
			// B gives a fresh unique name for B, but a name the user edited survives the switch.
			if (lastGeneratedServiceName != null && getServiceName().equals(lastGeneratedServiceName)) {
				setServiceName(generateServiceName());
			}
		}
	}

	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(txtName)) {
			processServiceNameModified();
		} 
		checkPage();
	}

	/**
	 * Only in create mode is the name mirrored into the metadata on each edit; in edit mode the
	 * metadata keeps the old name, which lets performFinish read it as the old name before
	 * overwriting it.
	 */
	private void processServiceNameModified() {
		if (! isEditMode()) {
			(getWizard().getMetadata()).setServiceName(getServiceName());
		}
	}

	/**
	 * Checks run in this order, and the first failure sets its message and returns false: a
	 * project must be selected, the name must pass the context-root and XML-name checks, no folder
	 * with that name may exist under the project's web services directory, and the namespace must
	 * be non-empty. The message is cleared first so a passing page shows none.
	 */
	public boolean isPageComplete() {
		setErrorMessage(null);
		if (getSelectedProject() == null) {
			setErrorMessage(DSWSToolingUIMessages.INVALID_PROJECT_SPECIFIED);
			return false;
		}
		try {
			SharedDefaults.validateContextRoot(getServiceName());
			SharedDefaults.checkXMLName(getServiceName(), true);
		} 
		catch (Exception exc) {
			setErrorMessage(DSWSToolingUI.toString(exc));
			return false;
		}
		if(isEditMode()){
			if(originalServiceName!=null && (getServiceName()!=null && getServiceName().equals(originalServiceName))){
				// unchanged name, no conflict check needed
			}
			else{
				IProject project = getSelectedProject();
				if (project != null) {
					IFolder folder = project.getFolder(ToolingServiceMetadata.DEFAULT_DIRECTORY_WEB_SERVICES + File.separator + getServiceName());
					if (DSWSToolingUI.exists(folder)) {
						setErrorMessage(NLS.bind(DSWSToolingUIMessages.WebServiceNamePage_webServiceNameAlreadyExists, new Object[]{project.getName()}));
					    return false;
					}
				}				
			}
		
		}
		else{
			IProject project = getSelectedProject();
			if (project != null) {
				IFolder folder = project.getFolder(ToolingServiceMetadata.DEFAULT_DIRECTORY_WEB_SERVICES + File.separator + getServiceName());
				if (DSWSToolingUI.exists(folder)) {
					setErrorMessage(NLS.bind(DSWSToolingUIMessages.WebServiceNamePage_webServiceNameAlreadyExists, new Object[]{project.getName()}));
				    return false;
				}
			}
		}
		if (getNamespace() == null || getNamespace().equals("")) { //$NON-NLS-1$
			setErrorMessage(DSWSToolingUIMessages.INVALID_NAMESPACE_SPECIFIED);
			return false;
		}
		return true;
	}

	public IProject getSelectedProject() {
		return compProject.getSelectedProject();
	}
	
	/**
	 * Returns the project's location on disk, or null when no project is selected;
	 * generateServiceName passes this value on as it is.
	 */
	public String getSelectedProjectPath() {
		IProject p = getSelectedProject();
		if (p != null) {
			return p.getLocation().toString();
		} 
		else {
			return null;
		}
	}
	
	public void checkPage() {
		setPageComplete(isPageComplete());
	}
	
	/**
	 * Updates the field and, in create mode, the metadata; it is called before the modify listener
	 * is attached, so the metadata gets the initial name through this call.
	 */
	private void setServiceName(String name) {
		txtName.setText(name);
		processServiceNameModified();
	}
	
	public String getServiceName() {
		return txtName.getText();
	}

	private void setNamespace(String name) {
		txtNamespace.setText(name);
	}
	
	public String getNamespace() {
		return txtNamespace.getText();
	}
    
    /**
     * Edit mode only: refills the name and selects the project taken from the metadata's module
     * path.
     */
    private void resetEditValues() {
        String modPath = null;
        // set the values from the metadata
        txtName.setText((getWizard().getMetadata()).getServiceName());
        modPath = (getWizard().getMetadata()).getModulePath();
        projName = getProjectName(modPath);
        compProject.setProjectName(projName);
    }

	private String generateServiceName() {
		lastGeneratedServiceName = ToolingServiceMetadata.generateUniqueServiceName(getSelectedProjectPath());
		return lastGeneratedServiceName;
	}

	private ProjectComposite getProjectComposite() {
		return compProject;
	}
    
    /**
     * Takes the project name as the third-to-last backslash-separated segment of the module path.
     * Example, assuming each search finds the last backslash: for C:\ws\Proj\WebServices\Svc the
     * first pass trims to C:\ws\Proj\WebServices, the second trims to C:\ws\Proj and records 10 as
     * the end, and the third finds the backslash at 5, giving substring(6, 10) = Proj. The result
     * is also stored in projName.
     */
    private String getProjectName(String modulePath) {
        
        String newstr = null;
        ReuseStringBuffer sText = ReuseStringBuffer.getBuffer(modulePath);
        int projend = 0;
        int slash = 0;
        for (int count = 0; count < 3; count++) {
            slash = SmartUtil.lastIndexOf(sText, "\\", sText.length());  //$NON-NLS-1$
            // The third pass only locates where the project segment starts; it does not trim any
            // further.
            if ((slash > -1) && (count < 2)) {
                newstr = sText.substring(0, slash);
                if (count == 1) {
                    projend = slash;
                }
            }               

            if (newstr != null && newstr.length() > 0) {
                sText = ReuseStringBuffer.getBuffer(newstr);
            }
        }
        projName = sText.substring(slash + 1, projend);
        return projName;
    }

	public void setErrorMessage(String text) {
		if (! init) {
			super.setErrorMessage(text);
		}
	}

	public WebServiceWizard getWizard() {
		return (WebServiceWizard) super.getWizard();
	}
}
