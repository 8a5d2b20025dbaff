/*
 * Shows the workspace's repository connection profiles as a sorted list of names, lets the user
 * pick one, and can open a nested wizard to create a new profile. createControl builds the layout,
 * runs a first validation, then fills the list from RepositoryManager. The profiles table maps
 * each shown name back to its profile, so a list selection resolves to the object that
 * getRepositoryConnectionProfile returns. Every selection event, from the list or the New button,
 * ends in isPageValid, which blocks Next while nothing is selected.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.repmgmt.model.RepositoryExplorerRoot;
import com.ibm.datatools.repmgmt.model.RepositoryRootNode;
import com.ibm.datatools.repmgmt.wizards.NewRepositoryConnectionProfileWizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

public class PureQueryRepositoryWizardPage1 extends NewElementWizardPage
		implements SelectionListener {

	protected List lstRepositories;
	protected Button btnNew;
	protected StatusInfo goodStatusInfo = new StatusInfo();
	protected IStatus handlerStatus;
	private RepositoryConnectionProfile selectedConnection;
	/**
	 * Keyed by profile name, so when two profiles share a name the later put replaces the earlier
	 * one and only one entry appears in the list.
	 */
	private Hashtable<String, RepositoryConnectionProfile> profiles;

	protected PureQueryRepositoryWizardPage1() {
		super("PureQueryRepositoryWizardPage1");
		
		setTitle(ResourceLoader.PureQueryRepositoryWizardPage1_Title);
		setDescription(ResourceLoader.PureQueryRepositoryWizardPage1_Desc);
		
		profiles = new Hashtable<String, RepositoryConnectionProfile>();
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite mainControl = new Composite(parent, SWT.NONE);
		GridLayout mainLayout = new GridLayout(2, false);
		mainControl.setLayout(mainLayout);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		mainControl.setLayoutData(gridData);
		createControls(mainControl);
		setControl(mainControl);
		
		// Runs while the list is still empty and nothing can be selected, so the page opens with
		// the no-selection error and stays incomplete until the user picks an entry.
		isPageValid();
		populateExistingRepositories();
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						mainControl,
						"com.ibm.datatools.javatool.repmgmt.wizards.PureQueryRepositoryWizardPage1_contextID");
	}

	/**
	 * creates a list of the all the existing repositories
	 */
	private void populateExistingRepositories() {
		// Clearing both the list and the map keeps them in step when this is rerun after a new
		// profile has been created.
		lstRepositories.removeAll();
		profiles.clear();
		// load all the repository connection profiles in the workspace
		RepositoryConnectionProfile[] tmpProfiles = RepositoryManager
				.getInstance().getRepositoryConnectionProfiles();
		// On a null or empty array both stay empty, so no selection is possible and the page stays
		// incomplete.
		if (tmpProfiles != null && tmpProfiles.length > 0) {
			for (RepositoryConnectionProfile repositoryConnectionProfile : tmpProfiles) {
				profiles.put(repositoryConnectionProfile.getName(),
						repositoryConnectionProfile);
			}
			// Names come from the map values, so they are already de-duplicated. The String sort
			// is case-sensitive; for example, "b", "A", "a" become "A", "a", "b".
			ArrayList<String> list = sort(profiles.values());
			lstRepositories.setItems(list.toArray(new String[] {}));
		}
	}

	private void createControls(Composite parent) {
		Label lblLabel = new Label(parent, SWT.NONE);
		GridData gd1 = new GridData();
		// The label spans both grid columns, so the list and button composites sit side by side on
		// the row below it.
		gd1.horizontalSpan = 2;
		lblLabel.setLayoutData(gd1);
		lblLabel
				.setText(ResourceLoader.PureQueryRepositoryWizardPage1_RepConnections);

		// Composite for second column here
		Composite comp2 = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		comp2.setLayout(layout);
		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.FILL;
		comp2.setLayoutData(gd1);

		// SWT.SINGLE allows at most one selected item, so getSelectionIndex identifies the whole
		// choice.
		lstRepositories = new List(comp2, SWT.SINGLE | SWT.BORDER);
		// The list has its own GridData, so it fills and stretches the same way the
		// second-column composite does.
		lstRepositories.setLayoutData(new GridData(GridData.FILL_BOTH));
		lstRepositories.addSelectionListener(this);
	
		// Composite for third column here
		Composite comp3 = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		comp3.setLayout(layout);
		gd1 = new GridData(GridData.FILL_VERTICAL);
		gd1.verticalAlignment = SWT.TOP;
		gd1.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd1);
		btnNew = new Button(comp3, SWT.NONE);
		btnNew
				.setText(ResourceLoader.PureQueryRepositoryWizardPage1_NewCRConnection);
		gd1 = new GridData();
		gd1.verticalAlignment = SWT.TOP;
		gd1.grabExcessVerticalSpace = true;
		btnNew.setLayoutData(gd1);
		btnNew.addSelectionListener(this);
	}

	public boolean isPageValid() {

		boolean isValid = true;

		// Starts from the good status and is replaced only when no list item is selected.
		handlerStatus = goodStatusInfo;
		if (lstRepositories.getSelectionCount() == 0) {
			handlerStatus = new Status(
					Status.ERROR,
					"com.ibm.datatools.javatool.repmgmt",
					Status.ERROR,
					ResourceLoader.PureQueryRepositoryWizardPage1_Error_NoConnSelected,
					null);
		}

		// Set the page status
		updateStatus(handlerStatus);
		// matches(IStatus.ERROR) is true only for an error severity, so any other status leaves
		// the page valid.
		isValid = !handlerStatus.matches(IStatus.ERROR);

		// Set the next page reachability
		super.setPageComplete(isValid);
		return isValid;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == lstRepositories && profiles != null
				&& !profiles.isEmpty()) {
			// selectedConnection is overwritten only when an index is actually selected, so it
			// keeps the previous profile otherwise.
			if (lstRepositories.getSelectionIndex() >= 0) {
				String selectedConnName = lstRepositories
						.getItem(lstRepositories.getSelectionIndex());
				if (selectedConnName != null) {
					selectedConnection = profiles.get(selectedConnName);
				}
			}
		} else if (e.getSource() == btnNew) {
			// Stays null when the explorer view is not open, its input is not a
			// RepositoryExplorerRoot, or it has no roots; the nested wizard then receives null.
			RepositoryRootNode repositoryRootNode = null;
			if (RepositoryExplorerView.getRepositoryExplorerView() != null) {
				Object obj = RepositoryExplorerView.getRepositoryExplorerView()
						.getCommonViewer().getInput();
				if (obj instanceof RepositoryExplorerRoot) {
					RepositoryExplorerRoot repRoot = (RepositoryExplorerRoot) obj;
					RepositoryRootNode[] repNodes = repRoot
							.getRepositoryRoot();
					if (repNodes.length > 0) {
						repositoryRootNode = ((RepositoryRootNode[]) repNodes
								.clone())[0];
					}
				}
			}
			NewRepositoryConnectionProfileWizard wizard = new NewRepositoryConnectionProfileWizard(
					repositoryRootNode);
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
			dialog.create();
			// open blocks until the nested dialog closes; only OK leads to reloading and
			// selecting.
			int rc = dialog.open();
			if (rc == org.eclipse.jface.window.Window.OK) {
				RepositoryConnectionProfile profile = wizard.getRepositoryConnectionProfile();
				// The list is reloaded so the newly created profile is present before its name is
				// selected.
				populateExistingRepositories();
				// set selection
				lstRepositories.setSelection(new String[] { profile.getName() });
				// Setting the selection in code does not fire SWT selection events, so the event
				// is sent by hand. notifyListeners fills in the list as the event source, so this
				// method reruns through the list branch and stores the new profile in
				// selectedConnection.
				lstRepositories.notifyListeners(SWT.Selection, new Event());
			}
		}
		// Runs after either branch so the status and the Next button reflect the current
		// selection.
		isPageValid();
	}

	/**
	 * Null until a list entry has been selected.
	 */
	public RepositoryConnectionProfile getRepositoryConnectionProfile() {
		return selectedConnection;
	}

	/**
	 * Next is enabled exactly when isPageValid last marked the page complete.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	/**
	 * sort the names of the given connection profiles
	 * 
	 * @param colProfiles the connection profiles
	 * @return ArrayList<String> sorted list of profile names
	 */
	private ArrayList<String> sort(Collection<RepositoryConnectionProfile> colProfiles) {
		ArrayList<String> list = new ArrayList<String>();
		for (RepositoryConnectionProfile connProfile : colProfiles) {
			list.add(connProfile.getName());
		}
		// Sorts by String natural order, which compares character codes, so uppercase names come
		// before lowercase ones.
		Collections.sort(list);
		return list;
	}
}
