/*
 * Collects the name for a new server profile, seeding the text field with a unique name built from
 * the original name plus an underscore. Every edit of the field reruns validation and sets page
 * completion from the result. Validation rejects an empty name, a name the profile manager already
 * holds, and a name that is not a valid file name in the plug-in's state folder.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that asks for the name of a new server profile.
 *
 */
public class SimpleServerProfileNameWizardPage  extends WizardPage {

	protected Text profileName;

	protected String originalProfileName;

	/**
	 * Fires on each SWT.Modify event, including the programmatic setText in addProfileName, so the
	 * seeded name is validated too.
	 */
	protected Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {
			setPageComplete(validatePage());
		}
	};

	public SimpleServerProfileNameWizardPage(String pageName, String originalName) {
		super(pageName);
		setTitle(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Title);
		setDescription(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Description);
		// A null originalName throws here; the underscore is added before getUniqueKeyName derives
		// the seeded name.
		originalProfileName = originalName.concat("_"); //$NON-NLS-1$
	}
	
	public void createControl(Composite parent) {
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData( new GridData(GridData.FILL_BOTH ));
		
		Composite projectGroup = new Composite(composite, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		layout1.marginWidth = 0;
		projectGroup.setLayout(layout1);
		GridData gdProjectGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdProjectGroup.grabExcessHorizontalSpace = true;
		gdProjectGroup.horizontalSpan = 2;
		projectGroup.setLayoutData(gdProjectGroup);
		projectGroup.setFont(parent.getFont());
		
		addProfileName(projectGroup);
		
		setControl(composite);
		// The return value is ignored; page completion was already set when the seeded text fired
		// the modify listener.
		validatePage();
	}	
	
	private void addProfileName(Composite projectGroup) {
		//Label
		Label projectLabel = new Label(projectGroup, SWT.NONE);
		projectLabel.setText(FrameworkResourceLoader.NewSCPWizardProfileNamePage_ProfileName);
		projectLabel.setFont(projectGroup.getFont());
		GridData gdLabel = new GridData();
		gdLabel.horizontalAlignment = SWT.LEFT;
		gdLabel.grabExcessHorizontalSpace = false;
		projectLabel.setLayoutData(gdLabel);
		//Text
		profileName = new Text(projectGroup, SWT.BORDER);
		GridData gdProjectText = new GridData();
		gdProjectText.grabExcessHorizontalSpace = true;
		gdProjectText.horizontalAlignment = GridData.FILL;
		gdProjectText.widthHint = 100;
		profileName.setLayoutData(gdProjectText);
		profileName.setFont(projectGroup.getFont());
		// The listener must be attached before the setText below, or the initial name would never
		// set page completion.
		profileName.addListener(SWT.Modify, fieldModifyListener);
		profileName.setText( ServerProfileManager.getInstance().getUniqueKeyName(originalProfileName));
	}
	
	/**
	 * Reads the live widget, so it only works after createControl has built the field.
	 */
	public String getProfileName() {
		return profileName.getText();
	}

	/**
	 * Checks run in order and stop at the first failure, which leaves that message shown; only a
	 * passing name clears both the error and the plain message.
	 */
	protected boolean validatePage() {

		String profileName = getProfileName();
		if (profileName.isEmpty()) {
			setErrorMessage(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Error_PleaseSpecifyProfileName);
			return false;	
		}
		if (ServerProfileManager.getInstance().checkProfileExists(profileName)) {
			setErrorMessage(FrameworkResourceLoader.NewSCPWizardProfileNamePage_profileNameAlreadyExists);
			return false;
		} else {
			
			// The name is tested as a file name inside the plug-in's state location, so names the
			// file system rejects fail here.
			File baseFolder = Activator.getDefault().getStateLocation().toFile();
			String errorMessage = ServerProfileManagerUIUtil.isFileNameValid(baseFolder,profileName);
			if (errorMessage != null) {
				setErrorMessage(errorMessage);
				return false;
			}
		}
		
		setErrorMessage(null);
		setMessage(null);
		return true;
	}
}
