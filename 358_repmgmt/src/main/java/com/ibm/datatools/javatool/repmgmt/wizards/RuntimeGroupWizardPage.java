/*
 * A wizard page that lets the user either type a name for a new runtime group or pick an existing
 * group read from the repository. createControl builds two radio buttons, a name field and a
 * single-selection list. The radios and the list send their events to widgetSelected, and the name
 * field sends edits to a modify listener; both record the chosen name and node and then call
 * isPageValid. populateExistingRuntimeGroups needs the owning UpdatePureQueryRepositoryWizard's
 * connection profile, and it loads the group list that isPageValid checks new names against.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RuntimeGroupWizardPage extends NewElementWizardPage implements SelectionListener {

	protected Button rdSelectExistingGroup;

	protected Button rdCreateNewGroup;

	protected List lstExistingRuntimeGroups;

	protected Text txtGrpID;

	/**
	 * Default status that isPageValid reuses whenever none of its error checks applies.
	 */
	protected StatusInfo goodStatusInfo = new StatusInfo();

	/**
	 * Status computed by the most recent isPageValid call and passed on to updateStatus.
	 */
	protected IStatus handlerStatus;

	/**
	 * Groups loaded by populateExistingRuntimeGroups; while this is null, isPageValid skips the
	 * duplicate-name check.
	 */
	private java.util.List<RuntimeGroupNode> runtimeGroups;

	/**
	 * Node of the chosen existing group; set to null when the new-group radio is selected.
	 */
	private RuntimeGroupNode selectedRuntimeGroup;

	/**
	 * Name handed back to the wizard: the typed text in new-group mode, or the chosen list item's
	 * name in existing mode. It stays null until the text is edited or a selection event records a
	 * name.
	 */
	private String strSelectedRuntimeGroup;

	protected RuntimeGroupWizardPage() {
		super("RuntimeGroupWizardPage");
		setTitle(ResourceLoader.RuntimeGroupWizardPage_Title);
		setDescription(ResourceLoader.RuntimeGroupWizardPage_Desc);
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite mainControl = new Composite(parent, SWT.NONE);
		// Set the layout "columns" that will be used for the controls we add to the composite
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
		// Validates once after the widgets exist. The new-group radio starts selected with an
		// empty name, so the page opens incomplete with the no-name error.
		isPageValid();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(mainControl,
				"com.ibm.datatools.javatool.repmgmt.wizards.RuntimeGroupWizardPage_contextID");
	}

	/**
	 * Create the main controls for this page.. things like Labels, Buttons, List boxes etc.. are created...
	 * 
	 * @param parent
	 */
	private void createControls(Composite parent) {

		// The new-group radio is the initial mode, so a freshly built page expects a typed name.
		rdCreateNewGroup = new Button(parent, SWT.RADIO);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		rdCreateNewGroup.setLayoutData(gd);
		rdCreateNewGroup.setText(ResourceLoader.RuntimeGroupWizardPage_NewGroup);
		rdCreateNewGroup.setSelection(true);
		rdCreateNewGroup.addSelectionListener(this);

		Label lblGrpID = new Label(parent, SWT.NONE);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = false;
		gd1.horizontalIndent = 15; // give a slight indent from the wall
		lblGrpID.setText(ResourceLoader.RuntimeGroupWizardPage_GroupID);
		lblGrpID.setLayoutData(gd1);

		txtGrpID = new Text(parent, SWT.BORDER);
		gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		txtGrpID.setText(""); //$NON-NLS-1$
		txtGrpID.setLayoutData(gd1);
		txtGrpID.setTextLimit(255);

		// add modify listener
		txtGrpID.addModifyListener(new ModifyListener() {
			// Copies the raw, untrimmed text on every edit; trimming happens later in isPageValid
			// and in the wizard.
			public void modifyText(ModifyEvent e) {
				strSelectedRuntimeGroup = txtGrpID.getText();
				isPageValid();
			}
		});

		rdSelectExistingGroup = new Button(parent, SWT.RADIO);
		rdSelectExistingGroup.setText(ResourceLoader.RuntimeGroupWizardPage_ExistingRuntimeGroup);
		// This radio gets its own GridData so that, like the first radio, it spans two columns.
		gd = new GridData();
		gd.horizontalSpan = 2;
		rdSelectExistingGroup.setLayoutData(gd);
		rdSelectExistingGroup.setSelection(false);
		rdSelectExistingGroup.addSelectionListener(this);

		Composite compList = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		compList.setLayout(layout);

		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.FILL;
		gd1.horizontalSpan = 2;
		compList.setLayoutData(gd1);

		// SINGLE allows at most one chosen group, so getSelectionIndex identifies the whole
		// selection.
		lstExistingRuntimeGroups = new List(compList, SWT.SINGLE | SWT.BORDER);
		// The list gets its own GridData and fills the composite.
		lstExistingRuntimeGroups.setLayoutData(new GridData(GridData.FILL_BOTH));
		lstExistingRuntimeGroups.setEnabled(true);
		lstExistingRuntimeGroups.addSelectionListener(this);

	}

	/**
	 * Reloads the list from the repository each time the wizard leaves its first page. If no
	 * connection is returned, it returns false and leaves the radios unchanged. Names are sorted
	 * for display, and each node is stored as widget data under its name so widgetSelected can map
	 * the chosen item back to its node. When two groups share a name, the node stored later is the
	 * one kept.
	 */
	public boolean populateExistingRuntimeGroups() {
		lstExistingRuntimeGroups.removeAll();
		RepositoryConnectionProfile profile = ((UpdatePureQueryRepositoryWizard) getWizard())
				.getRepositoryConnectionProfile();
		SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(profile);
		Connection con = Helper.getConnectionToRepository(sqlMgmt, false);
		if (con != null) {
			if (con != sqlMgmt.getDatabaseConnection())
				Helper.rollbackChanges(con, sqlMgmt);
			runtimeGroups = sqlMgmt.getRuntimeGroups();
			java.util.List<String> runtimeGroupNames = new ArrayList<String>(runtimeGroups.size());
			for (RuntimeGroupNode runtimeGroupNode : runtimeGroups) {
				runtimeGroupNames.add(runtimeGroupNode.getName());
				lstExistingRuntimeGroups.setData(runtimeGroupNode.getName(), runtimeGroupNode);
			}
			Collections.sort(runtimeGroupNames);
			lstExistingRuntimeGroups
					.setItems(runtimeGroupNames.toArray(new String[runtimeGroupNames.size()]));
			// Example: groups "B" and "A" are shown as "A", "B"; "A" is preselected and becomes
			// the recorded group. With no groups, the existing radio is cleared and the page falls
			// back to new-group mode.
			boolean groupExists = (lstExistingRuntimeGroups.getItemCount() > 0);

			// select "Existing" if we have values
			rdSelectExistingGroup.setSelection(groupExists);
			if (groupExists) {

				// automatically select the first runtime group to make it easier on
				// the user.

				lstExistingRuntimeGroups.select(0);
				// A synthetic event sent to the list runs widgetSelected as if the user had
				// clicked the first item, so the name and node are recorded.
				lstExistingRuntimeGroups.notifyListeners(SWT.Selection, new Event());
			}
			// Sent whether or not groups exist, so widgetSelected re-syncs the other radio, the
			// enabled states and the page status.
			rdSelectExistingGroup.notifyListeners(SWT.Selection, new Event());
			return true;
		}
		return false;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Nothing to do here
	}

	/**
	 * Shared handler for both radios and the list. The source-specific branches update the
	 * recorded name and node; the common tail then syncs the widgets and revalidates.
	 */
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() == rdCreateNewGroup) {
			// if new group is selected clear out the Group name selected.
			if (rdCreateNewGroup.getSelection()) {
				selectedRuntimeGroup = null;
				strSelectedRuntimeGroup = txtGrpID.getText();
				lstExistingRuntimeGroups.deselectAll();
			}
		}
		// Guarding on item count and selection index avoids getItem(-1) on an empty list or when
		// the user clears the selection.
		if (e.getSource() == lstExistingRuntimeGroups && lstExistingRuntimeGroups.getItemCount() > 0
				&& lstExistingRuntimeGroups.getSelectionIndex() >= 0) {
			String rtName = lstExistingRuntimeGroups.getItem(lstExistingRuntimeGroups.getSelectionIndex());
			selectedRuntimeGroup = (RuntimeGroupNode) lstExistingRuntimeGroups.getData(rtName);
			strSelectedRuntimeGroup = selectedRuntimeGroup.getName();
		}

		// Derives the new-group radio from the existing-group radio, because
		// populateExistingRuntimeGroups sets only one radio in code. Only the widget belonging to
		// the active mode is then enabled.
		rdCreateNewGroup.setSelection(!rdSelectExistingGroup.getSelection());
		txtGrpID.setEnabled(!rdSelectExistingGroup.getSelection());
		lstExistingRuntimeGroups.setEnabled(rdSelectExistingGroup.getSelection());

		// Update the status of the page, so that we can enable/disable the "Next" button
		isPageValid();
	}

	public boolean isNewRuntimeGroup() {
		return rdCreateNewGroup.getSelection();
	}

	/**
	 * In new-group mode the trimmed name must be non-empty and must not equal, case-sensitively,
	 * any loaded group's name. In existing mode a list item must be selected. Example: with groups
	 * "A" and "B", typing " A " trims to "A", produces the name-exists error, and marks the page
	 * incomplete.
	 */
	public boolean isPageValid() {
		boolean isValid = true;
		handlerStatus = goodStatusInfo;

		if (rdCreateNewGroup.getSelection()) {
			if (txtGrpID.getText().trim().isEmpty()) {
				handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 4,
						ResourceLoader.RuntimeGroupWizardPage_Error_NoGrpName, null);
			} else {
				String tmpGrpName = txtGrpID.getText().trim();
				if (runtimeGroups != null && runtimeGroups.size() > 0) {
					for (RuntimeGroupNode grp : runtimeGroups) {
						if (grp != null) {
							if (tmpGrpName.equals(grp.getName())) {
								handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 4,
										ResourceLoader.NewRuntimeGroupVersionInputDataPage_NameExists, null);
							}
						}
					}
				}
			}
		} else if (rdSelectExistingGroup.getSelection() && lstExistingRuntimeGroups.getSelectionCount() == 0) {
			handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 4,
					ResourceLoader.RuntimeGroupWizardPage_Error_NoSelection, null);
		}

		isValid = !handlerStatus.matches(IStatus.ERROR);
		updateStatus(handlerStatus);

		// The completeness flag drives canFlipToNextPage here and the wizard's canFinish.
		setPageComplete(isValid);
		return isValid;
	}

	/**
	 * Returns only the completeness flag and does not ask for the next page. That request would
	 * run the wizard's getNextPage, which populates the version page.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();

	}

	public String getRuntimeGroup() {
		return strSelectedRuntimeGroup;
	}

	public RuntimeGroupNode getRuntimeGroupNode() {
		return selectedRuntimeGroup;
	}
}
