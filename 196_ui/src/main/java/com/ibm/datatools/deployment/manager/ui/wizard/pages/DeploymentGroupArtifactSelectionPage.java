/*
 * Offers deploy artifacts in a two-list chooser and reports which ones were moved to the selected
 * side. The candidate list is fixed at construction, typically from the static collectors that
 * merge the artifacts of every registered deploy UI provider for the workspace or for one project.
 * createControl builds the chooser and must run before getSelectedArtifacts, which otherwise
 * dereferences a null bucket. Selection events refresh completion, and requireSelection decides
 * whether an empty choice blocks the page.
 */
package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.common.ui.widgets.SloshBucketComposite;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.ui.DeployUIProvider;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.view.provider.label.DeploymentManagerLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class DeploymentGroupArtifactSelectionPage extends WizardPage implements
		SelectionListener {
	/**
	 * Candidates shown on the available side; the constructor stores the caller's list as given.
	 */
	protected List<IDeployArtifact> availableArtifacts;
	/**
	 * When true, the page is complete only once at least one artifact is selected.
	 */
	protected boolean requireSelection;
	protected SloshBucketComposite bucket;

	public DeploymentGroupArtifactSelectionPage(String pageName, List<IDeployArtifact> availableArtifacts, boolean requireSelection) {
		super(pageName);
		setTitle(ResourceLoader.DeploymentGroupArtifactSelectionPage_TITLE);
		setDescription(ResourceLoader.DeploymentGroupArtifactSelectionPage_DESCRIPTION);
		this.availableArtifacts = availableArtifacts;
		this.requireSelection = requireSelection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt
	 * .widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());

		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));


		// The chooser uses the deployment groups content and label providers to list and name the
		// artifacts.
		bucket = new SloshBucketComposite(composite, SWT.NONE, SWT.NONE,
				new DeploymentGroupsContentProvider(), new DeploymentManagerLabelProvider(),
				ResourceLoader.DeploymentGroupArtifactSelectionPage_FILTER_LABEL,
				ResourceLoader.DeploymentGroupArtifactSelectionPage_AVAILABLE_LABEL,
				ResourceLoader.DeploymentGroupArtifactSelectionPage_SELECTED_LABEL);
		bucket.setAvailableItems(this.availableArtifacts);
		// Registering the page as listener makes each selection change recompute completion in
		// widgetSelected.
		bucket.addSelectionListener(this);

		setControl(composite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, 
				"com.ibm.datatools.deployment.manager.ui.grpwiz_artifact");
	}

	public static List<IDeployArtifact> getWorkspaceArtifactPathList() {
		List<IDeployArtifact> arts = new ArrayList<IDeployArtifact>();
		
		// Providers are visited in the order the plug-in returns them, and their lists are
		// concatenated without removing duplicates.
		for (DeployUIProvider<IDeployArtifact> dp:DeploymentManagerUIPlugin.getDefault().getDeployUIProviders()){
			arts.addAll(dp.getWorkspaceArtifacts());
		}
		return arts;
	}
	public static List<IDeployArtifact> getProjectArtifactPathList(IProject project) {
		List<IDeployArtifact> arts = new ArrayList<IDeployArtifact>();
		for (DeployUIProvider<IDeployArtifact> dp:DeploymentManagerUIPlugin.getDefault().getDeployUIProviders()){
			arts.addAll(dp.getProjectArtifacts(project));
		}
				
		return arts;
	}

	public List<IDeployArtifact> getSelectedArtifacts(){
		// The raw cast does no element check, so callers receive whatever the chooser holds as
		// selected elements.
		return (List) bucket.getSelectedElements();
	}
	
	
	
	public boolean isPageComplete() {
		if (requireSelection) {
			// Before createControl the bucket is null, so a page that requires selection reports
			// incomplete; with one selected item the size is 1 and the result is true.
			if (bucket==null ||
			bucket.getSelectedItems()==null ||
				bucket.getSelectedItems().size()<=0)return false;
		} 
		return true;
	}

	public void widgetSelected(SelectionEvent e) {
		// setPageComplete also refreshes the container's buttons, and because isPageComplete above
		// is overridden without reading the stored flag, those buttons follow requireSelection
		// rather than the value passed here.
		setPageComplete(bucket!=null &&
				bucket.getSelectedItems()!=null &&
				bucket.getSelectedItems().size()>0);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
}
