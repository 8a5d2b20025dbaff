/*
 * Collects the package owner and build owner for a DB2 for z/OS connection as one page of the data
 * development project creation wizard, and stores them on the new project. The wizard asks
 * includePage whether to show the page, using the connection profile of the DDPCreationWizard that
 * hosts it. createControl builds two label and text pairs, prefilled from any names given through
 * the setters beforehand. setVisible shows or hides each pair according to the DB2 version.
 * performFinish reads the text fields and stores their contents on the project through
 * RoutineProjectHelper.
 */
package com.ibm.datatools.project.dev.routines.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;
import com.ibm.datatools.project.internal.dev.project.wizard.IIncludeWizardPage;
import com.ibm.datatools.project.internal.dev.project.wizard.extension.IWizardPageDisplay;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RoutineWizardPage extends WizardPage implements IWizardPageDisplay, IIncludeWizardPage{
	
	public String id = "";
	/**
	 * Width hint, in pixels, applied to both text fields so they lay out at a modest size before
	 * they fill the row horizontally.
	 */
	private static final int SIZING_TEXT_FIELD_WIDTH = 32;
	private Text packageOwnerText;
	private Text buildOwnerText;
	private Label buildOwnerLabel;
	private Label packageOwnerLabel;
	/**
	 * Seed value used only to prefill the text field when controls are created; it is not updated
	 * from user input.
	 */
	private String packageOwnerName;
	private String buildOwnerName;
	/**
	 * Recomputed from the connection profile in setVisible, so it reflects the profile at the time
	 * the page was last shown or hidden.
	 */
	private boolean isZOSV8AndAbove = false;
	private boolean isZOS = false;

	public RoutineWizardPage() {
		// Leaves the title and description unset, unlike the named constructor.
		super("test");
	}
	/**
	 * Constructor for RoutineWizardPage.
	 * @param pageName - name of the page
	 */
	public RoutineWizardPage(String pageName) {
		super(pageName);
		setTitle(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_TITLE);
		setDescription(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_390_DESC);
	}

	public void performFinish(IProject proj) {
		// The host wizard must be a DDPCreationWizard, otherwise this cast throws
		// ClassCastException.
		IConnectionProfile profile = ((DDPCreationWizard)this.getWizard()).getConnectionProfile();
		isZOS = isZos(profile);
		
		if(isZOS){
		
			//save the package owner
			if(getPackageOwnerName() != null){
				RoutineProjectHelper.setPackageOwner(proj, getPackageOwnerName());
			}
			
			//save the build owner
			if(getBuildOwnerName() != null){
				RoutineProjectHelper.setBuildOwner(proj, getBuildOwnerName());
			}
		}
	}

	/**
	 * @return true if the project belongs to a z/OS connection; otherwise it should return false
	 */
	public boolean includePage() {
		// Returns false for a null profile, so the page is excluded when no connection is chosen.
		IConnectionProfile profile = ((DDPCreationWizard)this.getWizard()).getConnectionProfile();
		return isZos(profile);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		initializeDialogUnits(parent);
		
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// create the UI content
		createUIContent(composite);
		
		// validatePage always returns true, so the page starts complete and never blocks Finish.
		setPageComplete(validatePage());
		// Show description on opening
		setErrorMessage(null);
		setMessage(null);

		setControl(composite);

		// Links the page to its context help topic for z/OS data development projects.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.project.dev.data_dev_proj_zos");
	}

	/**
	 * Using a parent composite passed in, creates the UI which contains
	 * input controls for the package owner and the build owner. 
	 * @param parent - parent composite to which this UI content will be added to
	 */
	protected void createUIContent(Composite parent) {	     
			Composite projectGroup = new Composite(parent, SWT.NONE);

		// since we don't care about this type of composite, create a simple grid
			GridLayout layout = new GridLayout();
			// Two columns put each label and its text field on the same row.
			layout.numColumns = 2;
			projectGroup.setLayout(layout);
			projectGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			projectGroup.setFont(parent.getFont());

			addPackageOwner(projectGroup);
			addBuildOwner(projectGroup);
	}

	protected void addPackageOwner(Composite aParentComposite){
		packageOwnerLabel = new Label(aParentComposite,SWT.NONE);
		packageOwnerLabel.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_390_PKG_OWNER);
    	packageOwnerLabel.setFont(aParentComposite.getFont());

		packageOwnerText = new Text(aParentComposite, SWT.BORDER);
		GridData grid = new GridData(GridData.FILL_HORIZONTAL);
		grid.widthHint = SIZING_TEXT_FIELD_WIDTH;
		packageOwnerText.setLayoutData(grid);
		packageOwnerText.setFont(aParentComposite.getFont());
		
		// An empty or null seed leaves the field blank.
		if(packageOwnerName != null && packageOwnerName.length()>0) {
			packageOwnerText.setText(packageOwnerName);
		}
		
	}

	protected void addBuildOwner(Composite aParentComposite){
		buildOwnerLabel = new Label(aParentComposite,SWT.NONE);
		buildOwnerLabel.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_390_BLD_OWNER);
    	buildOwnerLabel.setFont(aParentComposite.getFont());

		buildOwnerText = new Text(aParentComposite, SWT.BORDER);
		GridData grid = new GridData(GridData.FILL_HORIZONTAL);
		grid.widthHint = SIZING_TEXT_FIELD_WIDTH;
		buildOwnerText.setLayoutData(grid);
		buildOwnerText.setFont(aParentComposite.getFont());
		
		if(buildOwnerName != null && buildOwnerName.length()>0) {
			buildOwnerText.setText(buildOwnerName);
		}

	}
	
	/**
	 * Clears any error message and always accepts the page, since the owner fields are optional.
	 */
	protected boolean validatePage(){
		setErrorMessage(null);
		
		return true;
	}

	public String getBuildOwnerName() {
		// Reads the live widget text rather than buildOwnerName, so user edits are what
		// performFinish saves.
		return buildOwnerText ==null ? null : buildOwnerText.getText();
	}
	
	public String getPackageOwnerName() {
		return packageOwnerText ==null ? null : packageOwnerText.getText();
	}

	public void setBuildOwnerName(String aBuildOwnerName) {
		buildOwnerName = aBuildOwnerName;
	}
	
	public void setPackageOwnerName(String aPackageOwnerName) {
		packageOwnerName = aPackageOwnerName;
	}
	
	public void setVisible(boolean visible){
		super.setVisible(visible);
		
		// Focus goes to the package owner field only when the page becomes visible and the widget
		// still exists.
		if(visible == true && packageOwnerText != null && !packageOwnerText.isDisposed()){
			packageOwnerText.setFocus();
		}
		
		// The widget calls below expect createControl to have run, since the labels and text
		// fields are dereferenced without null checks.
		IConnectionProfile profile = ((DDPCreationWizard)this.getWizard()).getConnectionProfile();
		isZOS = isZos(profile);		
		packageOwnerLabel.setVisible(isZOS);
		packageOwnerText.setVisible(isZOS);
	
		// For example, a z/OS server at version 7 gives isAtMost(7) true and hides the build
		// owner, while version 8 shows it alongside the package owner.
		isZOSV8AndAbove = isZosV8AndAbove(profile);
		buildOwnerText.setVisible(isZOSV8AndAbove);
		buildOwnerLabel.setVisible(isZOSV8AndAbove);
		
	}
	private boolean isZos(IConnectionProfile profile) {
        boolean result = false;
        // A null profile gives false, which hides both fields and makes performFinish store
        // nothing.
        if (profile != null){
            DB2Version version = DB2Version.getSharedInstance(profile);
            result = version.isDB390();
        }
        return result;
    }
	
	private boolean isZosV8AndAbove(IConnectionProfile profile) {
        boolean result = false;
        if (profile != null){
            DB2Version version = DB2Version.getSharedInstance(profile);
            //Only for v8 and up
            result = version.isDB390() && (!version.isAtMost(7));
        }
        return result;
    }

	/**
	 * Always returns an empty string.
	 */
	public String getJdkHome() {
		return "";
	}

}
