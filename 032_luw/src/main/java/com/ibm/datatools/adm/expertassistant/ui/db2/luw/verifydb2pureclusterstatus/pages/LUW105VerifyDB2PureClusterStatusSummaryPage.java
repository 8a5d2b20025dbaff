package com.ibm.datatools.adm.expertassistant.ui.db2.luw.verifydb2pureclusterstatus.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The summary of verifying a V10.5 pureScale cluster: which cluster manager checks
 * (resources, maintenance) and cluster file system checks (configuration, maintenance) to
 * run, and which of the cluster's file systems to verify one by one.
 * <p>
 * The file systems are listed on the cluster by a background job through the command's
 * model helper (db2cluster -cfs -list -filesystem); the listing lands in the command's
 * attributes and fills the table. Every entry is "name,details": checking an entry puts it
 * in the command's file system list, and the script builder verifies each by its name.
 * <p>
 * The base page calls createVerifySummaryComposite from its constructor, before the
 * fields of this class are set, so the controls are built after the base constructor
 * returns, in the inherited summary composite.
 */
public class LUW105VerifyDB2PureClusterStatusSummaryPage extends LUWVerifyDB2PureClusterStatusSummaryPage {

	private LUW105VerifyDB2PureClusterStatusCommand command;
	private Table fileSystemTable;
	private Button selectAllButton;

	public LUW105VerifyDB2PureClusterStatusSummaryPage(Composite parent,
			TabbedPropertySheetWidgetFactory aWidgetFactory,
			LUWVerifyDB2PureClusterStatusCommand verifyDB2PureClusterStatusCommand) {
		super(parent, aWidgetFactory, verifyDB2PureClusterStatusCommand);
		this.command = (LUW105VerifyDB2PureClusterStatusCommand) verifyDB2PureClusterStatusCommand;
		createVersionSummary(summaryTabComposite);
		listFileSystems();
	}

	private void createVersionSummary(Composite parent) {
		LUWVerifyDB2PureClusterStatusCommandPackage pkg = LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE;

		Group clusterManagerGroup = createGroupBelowPreviousControl(parent, null,
				IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_MANAGE_GROUP_LABEL, 0, 0);
		Button resources = createFlagCheckBox(clusterManagerGroup, null,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CM_RESOURCES_LABEL,
				command.isCmVerifyResources(),
				pkg.getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyResources());
		createFlagCheckBox(clusterManagerGroup, resources,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CM_MAINTENANCE_LABEL,
				command.isCmVerifyMaintenance(),
				pkg.getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyMaintenance());

		Group fileSystemGroup = createGroupBelowPreviousControl(parent, clusterManagerGroup,
				IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_FILE_SYSTEM_GROUP_LABEL, 1, 0);
		Button configuration = createFlagCheckBox(fileSystemGroup, null,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CFS_CONFIGURATION_LABEL,
				command.isCfsVerifyConfiguration(),
				pkg.getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyConfiguration());
		Button maintenance = createFlagCheckBox(fileSystemGroup, configuration,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_CFS_MAINTENANCE_LABEL,
				command.isCfsVerifyMaintenance(),
				pkg.getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyMaintenance());

		selectAllButton = createCheckBoxBelowPreviousControl(fileSystemGroup,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_LABEL, maintenance,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_TOOLTIP, null);
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean all = selectAllButton.getSelection();
				for (TableItem item : fileSystemTable.getItems()) {
					item.setChecked(all);
				}
				storeCheckedFileSystems();
			}
		});

		fileSystemTable = createTableBelowPreviousControl(fileSystemGroup,
				SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL, selectAllButton,
				null, null, 120);
		fileSystemTable.setHeaderVisible(true);
		fileSystemTable.setLinesVisible(true);
		createTableColumn(fileSystemTable, SWT.LEFT, 0,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_VERIFY_FILE_SYSTEM_COLUMN_NAME, 180);
		createTableColumn(fileSystemTable, SWT.LEFT, 1,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_FILE_SYSTEM_DETAILS_COLUMN_NAME, 260);
		fileSystemTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (e.detail == SWT.CHECK) {
					storeCheckedFileSystems();
				}
			}
		});
		fillFileSystemTable();
	}

	private Button createFlagCheckBox(Composite parent, Control previous, String text, boolean value,
			final EAttribute feature) {
		final Button button = createCheckBoxBelowPreviousControl(parent, text, previous);
		button.setSelection(value);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(command, feature,
						Boolean.valueOf(button.getSelection()));
			}
		});
		return button;
	}

	/**
	 * Lists the cluster's file systems in the background, then shows them, unless the
	 * attributes already hold a listing (the page is built again when the tab is shown again).
	 */
	private void listFileSystems() {
		final LUW105VerifyDB2PureClusterStatusCommandAttributes attributes = getAttributes();
		if (attributes == null || !attributes.getCfsFileSystemList().isEmpty()) {
			return;
		}
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		if (!(helper instanceof LUW105VerifyDB2PureClusterStatusCommandModelHelper)) {
			return;
		}
		final LUW105VerifyDB2PureClusterStatusCommandModelHelper modelHelper = (LUW105VerifyDB2PureClusterStatusCommandModelHelper) helper;
		final Display display = fileSystemTable.getDisplay();
		Job job = new Job(IAManager.VERIFY_DB2_PURECLUSTER_STATUS_LIST_CFS_JOB) {
			protected IStatus run(IProgressMonitor monitor) {
				modelHelper.listPureScaleClusterFileSystem();
				display.asyncExec(new Runnable() {
					public void run() {
						fillFileSystemTable();
					}
				});
				return Status.OK_STATUS;
			}
		};
		job.setUser(false);
		job.schedule();
	}

	private LUW105VerifyDB2PureClusterStatusCommandAttributes getAttributes() {
		AdminCommandAttributes attributes = ExpertAssistantUtilities.getAdminCommandAttributes(command);
		return attributes instanceof LUW105VerifyDB2PureClusterStatusCommandAttributes
				? (LUW105VerifyDB2PureClusterStatusCommandAttributes) attributes : null;
	}

	/** Shows the listed file systems, checking those the command already verifies. */
	private void fillFileSystemTable() {
		if (fileSystemTable == null || fileSystemTable.isDisposed()) {
			return;
		}
		fileSystemTable.removeAll();
		LUW105VerifyDB2PureClusterStatusCommandAttributes attributes = getAttributes();
		if (attributes == null) {
			return;
		}
		List<String> chosen = command.getCfsFileSystemList();
		boolean allChecked = true;
		int shown = 0;
		for (String entry : attributes.getCfsFileSystemList()) {
			int comma = entry.indexOf(',');
			if (comma <= 0) {
				// the script builder skips entries without details, so they are not offered
				continue;
			}
			TableItem item = new TableItem(fileSystemTable, SWT.NONE);
			item.setText(0, entry.substring(0, comma).trim());
			item.setText(1, entry.substring(comma + 1).trim());
			item.setData(entry);
			item.setChecked(chosen.contains(entry));
			allChecked &= item.getChecked();
			shown++;
		}
		selectAllButton.setSelection(shown > 0 && allChecked);
		selectAllButton.setEnabled(shown > 0);
	}

	/** Replaces the command's file system list with the checked entries. */
	private void storeCheckedFileSystems() {
		List<String> checked = new ArrayList<String>();
		boolean allChecked = fileSystemTable.getItemCount() > 0;
		for (TableItem item : fileSystemTable.getItems()) {
			if (item.getChecked()) {
				checked.add((String) item.getData());
			} else {
				allChecked = false;
			}
		}
		selectAllButton.setSelection(allChecked);
		AbstractCommandModelHelper.setModelSingleFeatureValue(command,
				LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CfsFileSystemList(),
				checked);
	}
}
