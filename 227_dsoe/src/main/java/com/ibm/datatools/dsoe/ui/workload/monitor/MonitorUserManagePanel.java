/*
 * Runs a user-management panel for the monitor view. One table lists WCC users who are not in the
 * current workload. The other lists the workload's users, each row with a privilege code, and
 * radio buttons set read-only, update or owner privilege. Each button and radio handler turns the
 * current selection into a name list and hands it to ListWorkloadusUserAction. That action makes
 * the change in a background Job, rebuilds wccUser and workloadUser, and posts them to the viewers
 * on the UI thread. update() reloads only when the view's subsystem, connection or workload has
 * changed, and refreshButtonStatus() keeps the buttons in step with what is selected and focused.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The constructor fills the given parent composite. The MonitorView supplies the subsystem and
 * current workload that update() reads and that each action uses for its connection and busy
 * state.
 */
public class MonitorUserManagePanel {
	
	protected MonitorView monitorView;

	protected TableViewer wccUserViewr;
	private Table wccUserTable;
	/**
	 * Upper-cased names with access to "WCC", minus any name that is already a workload user.
	 * retriveWCCUser rebuilds it on the job thread, and retriveWorkloadUser then removes the
	 * workload members from it.
	 */
	protected java.util.ArrayList wccUser;

	protected TableViewer workloadUserViewr;
	private Table workloadUserTable;
	/**
	 * Rows of {name, privilege code}, where the code is READONLY, UPDATE or OWNER. Rows are filled
	 * with update users first, then read-only users.
	 */
	protected String[][] workloadUser;

	/**
	 * Codes kept in column 1 of workloadUser rows. The sorter relies on their string order, "2" >
	 * "1" > "0", to put the owner first and read-only users last.
	 */
	static final String READONLY = "0";
	static final String OWNER = "2";
	static final String UPDATE = "1";

	private Button addButton;
	private Button addWCCButton;
	private Button removeWCCButton;
	private Button removeButton;
	private Button readonlyPrivilegeButton;
	/**
	 * rpbSelected, upbSelected and opbSelected record which privilege radio is already in effect,
	 * so a repeated selection event does not start another change job.
	 */
	private boolean rpbSelected;

	private Button updatePrivilegeButton;
	private Button ownerPrivilegeButton;
	private boolean opbSelected;
	private boolean upbSelected;

	/**
	 * Subsystem, connection and workload as last loaded by update(). They are compared with the
	 * view's current values to decide whether to reload.
	 */
	private Subsystem subsystem;
	private java.sql.Connection connection;
	private Workload workload;

	/**
	 * Column 0 shows the name. Columns 1 and 2 show read-only and update as images chosen by
	 * WorkloadUserLabelProvider.
	 */
	private final String WORKLOADCOLUMN_NAMES[] = new String[] {
			OSCUIMessages.MONITORVIEW_UM_USER,
			OSCUIMessages.WORKLOADUSERTAB_WLUSER_READONLY,
			OSCUIMessages.WORKLOADUSERTAB_WLUSER_UPDATE };

	/**
	 * Set only by refreshButtonStatus: tag1 means the WCC table has focus and a selection, tag2
	 * means the same for the workload table.
	 */
	private boolean tag1, tag2;
	

	/**
	 * Builds the widgets but loads no data; both tables stay empty until update() runs.
	 */
	public MonitorUserManagePanel(MonitorView monitor, Composite parent) {
		super();
		monitorView = monitor;
		createUserFrame(parent);
	}

	private void createUserFrame(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		/* add a title for this panel */
		GUIUtil.createLabel(parent, OSCUIMessages.MONITORVIEW_UM_DESC);

		Composite composite = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		composite.setLayoutData(data);

		/* Create a viewer to include all wcc users. */
		wccUserViewr = new TableViewer(composite, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.MULTI);

		/* set up the label provider of the viewer. */
		wccUserViewr.setLabelProvider(new WCCUserLabelProvider());

		/*
		 * set up the content provider; viewer.setInput(list) makes
		 * getElements(list) be called
		 */
		wccUserViewr.setContentProvider(new WCCUserContentProvider());

		/* set up the wcc user table */
		wccUserTable = wccUserViewr.getTable();
		wccUserTable.setToolTipText(""); //$NON-NLS-1$
		wccUserTable.setHeaderVisible(true);
		wccUserTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		// The WCC table spans one more grid row than the workload table. Together with the empty
		// filler labels, this keeps add and remove in the middle column, puts each radio under the
		// workload table and puts each WCC button under the WCC table.
		data.verticalSpan = 5;
		data.heightHint = wccUserTable.getItemHeight() * 8;
		wccUserTable.setLayoutData(data);

		// Selecting WCC users clears the workload selection and every radio, so a privilege must
		// be picked again before Add is enabled.
		wccUserTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				workloadUserTable.deselectAll();
				if (wccUserTable.getSelectionCount() > 0) {
					readonlyPrivilegeButton.setSelection(false);
					updatePrivilegeButton.setSelection(false);
					ownerPrivilegeButton.setSelection(false);
					rpbSelected = false;
					upbSelected = false;
					opbSelected = false;
				}
				refreshButtonStatus();
			}
		});

		TableColumn column = new TableColumn(wccUserTable, SWT.NONE);
		column.setText(OSCUIMessages.WORKLOADUSERTAB_WCCUSER);
		column.setWidth(280);

		Label label = new Label(composite, SWT.NONE);
		label.setText("");

		/* Create a viewer to include workload user for current workload. */
		workloadUserViewr = new TableViewer(composite, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.MULTI);

		/* set up the label provider of the viewer. */
		workloadUserViewr.setLabelProvider(new WorkloadUserLabelProvider());

		/*
		 * set up the content provider; viewer.setInput(users) makes
		 * getElements(users) be called
		 */
		workloadUserViewr.setContentProvider(new WorkloadUserContentProvider());
		// Rows are ordered by privilege code, not by name; see WorkloadUserViewerSorter.
		workloadUserViewr.setSorter(new WorkloadUserViewerSorter());

		/* set up the workload user table */
		workloadUserTable = workloadUserViewr.getTable();
		workloadUserTable.setToolTipText(""); //$NON-NLS-1$
		workloadUserTable.setHeaderVisible(true);
		workloadUserTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 4;
		data.heightHint = workloadUserTable.getItemHeight() * 8;
		workloadUserTable.setLayoutData(data);

		// The name column gets 200 pixels. The two privilege columns are centred at 80 pixels,
		// since they show only an image.
		for (int i = 0; i < WORKLOADCOLUMN_NAMES.length; i++) {
			TableColumn col = new TableColumn(workloadUserTable, SWT.NONE);
			col.setText(WORKLOADCOLUMN_NAMES[i]);
			if (i == 0)
				col.setWidth(200);
			else {
				col.setAlignment(SWT.CENTER);
				col.setWidth(80);
			}
		}

		// Shows the privilege shared by the selected workload rows in the radios. A mixed
		// selection clears all three radios.
		workloadUserTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				wccUserTable.deselectAll();
				if (workloadUserTable.getSelectionCount() > 0) {
					TableItem item[] = workloadUserTable.getSelection();
					int i = item.length;

					// The first row's code is the reference, and the loop checks the other rows
					// from last to second, blanking the code at the first mismatch. Example: codes
					// "1","1" stay "1" and select Update; codes "1","0" give "" and fall to the
					// last branch.
					String privilege = ((String[]) item[0].getData())[1];
					while (i-- > 1) {
						String check[] = (String[]) item[i].getData();
						if (!check[1].equals(privilege)) {
							privilege = "";
							break;
						}
					}
					// For owner rows the read-only and update radios are disabled and cleared,
					// leaving only Owner selected.
					if (privilege.equals(OWNER)) {
						updatePrivilegeButton.setSelection(false);
						updatePrivilegeButton.setEnabled(false);
						readonlyPrivilegeButton.setEnabled(false);
						readonlyPrivilegeButton.setSelection(false);
						ownerPrivilegeButton.setSelection(true);
						rpbSelected = false;
						upbSelected = false;
						opbSelected = true;
					} else if (privilege.equals(UPDATE)) {
						updatePrivilegeButton.setSelection(true);
						updatePrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setSelection(false);
						ownerPrivilegeButton.setSelection(false);
						opbSelected = false;
						rpbSelected = false;
						upbSelected = true;
					} else if (privilege.equals(READONLY)) {
						updatePrivilegeButton.setSelection(false);
						readonlyPrivilegeButton.setSelection(true);
						updatePrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setEnabled(true);
						ownerPrivilegeButton.setSelection(false);
						opbSelected = false;
						rpbSelected = true;
						upbSelected = false;
					} else {
						updatePrivilegeButton.setSelection(false);
						readonlyPrivilegeButton.setSelection(false);
						ownerPrivilegeButton.setSelection(false);
						opbSelected = false;
						rpbSelected = false;
						upbSelected = false;
					}
				} else {
					readonlyPrivilegeButton.setSelection(false);
					updatePrivilegeButton.setSelection(false);
					ownerPrivilegeButton.setSelection(false);
					updatePrivilegeButton.setEnabled(true);
					readonlyPrivilegeButton.setEnabled(true);
					opbSelected = false;
					rpbSelected = false;
					upbSelected = false;
				}

				refreshButtonStatus();
			}
		});

		/* Create buttons for accept changes. */
		addButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.verticalAlignment = SWT.END;
		data.verticalSpan = 1;
		addButton.setLayoutData(data);
		addButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADD);
		addButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADD_TOOLTIP);
		addButton.setEnabled(false);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// WCC rows carry the name itself as their data, so the names are read without
				// indexing.
				TableItem item[] = wccUserViewr.getTable().getSelection();
				int i = item.length;
				if (i < 1 || workload == null)
					return;

				ArrayList nameList = new ArrayList(i);
				while (i-- > 0)
					nameList.add((String) item[i].getData());

				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						MonitorUserManagePanel.this, workload,
						ListWorkloadusUserAction.ADD_WORKLOADUSER);
				action.setnameList(nameList);
				// Add needs a privilege. If neither radio is set, the handler returns without
				// starting a job; refreshButtonStatus also keeps Add disabled in that state.
				if (readonlyPrivilegeButton.getSelection()) {
					action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
				} else if (updatePrivilegeButton.getSelection()) {
					action.setPrivilegeType(UserPrivilegeType.UPDATE);
				} else
					return;
				// run() only schedules a Job. The tables change later, when the job posts the
				// reloaded lists to the UI thread.
				action.run();
			}
		});

		/* Create buttons for accept changes. */
		removeButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.verticalAlignment = SWT.BEGINNING;
		data.verticalSpan = 1;
		removeButton.setLayoutData(data);
		removeButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVE);
		removeButton.setEnabled(false);
		removeButton
				.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVE_TOOLTIP);
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableItem item[] = workloadUserTable.getSelection();
				int i = item.length;
				if (i < 1 || workload == null)
					return;

				ArrayList nameList = new ArrayList(i);
				while (i-- > 0)
					nameList.add(((String[]) item[i].getData())[0]);

				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						MonitorUserManagePanel.this, workload,
						ListWorkloadusUserAction.REMOVE_WORKLOADUSER);
				action.setnameList(nameList);
				action.run();
			}
		});

		// Two empty filler labels that hold grid cells so the radios line up below the workload
		// table.
		label = new Label(composite, SWT.NONE);
		label = new Label(composite, SWT.NONE);

		readonlyPrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		readonlyPrivilegeButton.setLayoutData(data);
		readonlyPrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_READONLY);
		readonlyPrivilegeButton.setEnabled(false);
		rpbSelected = false;
		readonlyPrivilegeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// a privilege that is already selected is not changed again
				if (!rpbSelected && readonlyPrivilegeButton.getSelection()
						&& workloadUserTable.getSelectionCount() > 0) {
					// The flags flip before the job starts, so another event for this radio is
					// ignored until a different radio or a new selection resets them.
					rpbSelected = true;
					upbSelected = false;
					TableItem item[] = workloadUserViewr.getTable()
							.getSelection();
					int i = item.length;
					if (i < 1 || workload == null)
						return;

					ArrayList nameList = new ArrayList(i);
					while (i-- > 0)
						nameList.add(((String[]) item[i].getData())[0]);

					ListWorkloadusUserAction action = new ListWorkloadusUserAction(
							MonitorUserManagePanel.this, workload,
							ListWorkloadusUserAction.CHANGE_WORKLOADUSER);
					action.setnameList(nameList);
					action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
					action.run();
				} else
					refreshButtonStatus();

			}
		});

		addWCCButton = new Button(composite, SWT.NONE);
		addWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER);
		addWCCButton
				.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		addWCCButton.setLayoutData(data);
		addWCCButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}

			public void widgetSelected(SelectionEvent arg0) {
				// The validator runs on each edit and keeps OK disabled for blank input or a name
				// that already exists.
				InputDialog dlg = new InputDialog(Display.getCurrent()
						.getActiveShell(),
						OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER,
						OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_DESC, "",
						new WCCUserNameValidator());

				if (dlg.open() == InputDialog.OK) {
					// The name is trimmed and upper-cased, the same form the validator checks and
					// the form retriveWCCUser stores.
					String newName = dlg.getValue().trim().toUpperCase();
					ListWorkloadusUserAction action = new ListWorkloadusUserAction(
							MonitorUserManagePanel.this, workload,
							ListWorkloadusUserAction.ADD_WCCUSER);
					action.setNewUser(newName);
					action.run();
				}
			}
		});

		label = new Label(composite, SWT.NONE);

		updatePrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		updatePrivilegeButton.setLayoutData(data);
		updatePrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_UPDATE);
		updatePrivilegeButton.setEnabled(false);
		updatePrivilegeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// a privilege that is already selected is not changed again
				if (!upbSelected && updatePrivilegeButton.getSelection()
						&& workloadUserTable.getSelectionCount() > 0) {
					upbSelected = true;
					rpbSelected = false;
					TableItem item[] = workloadUserViewr.getTable()
							.getSelection();
					int i = item.length;
					if (i < 1 || workload == null)
						return;

					ArrayList nameList = new ArrayList(i);
					while (i-- > 0)
						nameList.add(((String[]) item[i].getData())[0]);

					ListWorkloadusUserAction action = new ListWorkloadusUserAction(
							MonitorUserManagePanel.this, workload,
							ListWorkloadusUserAction.CHANGE_WORKLOADUSER);
					action.setnameList(nameList);
					action.setPrivilegeType(UserPrivilegeType.UPDATE);
					action.run();
				} else
					refreshButtonStatus();
			}
		});
		upbSelected = false;

		removeWCCButton = new Button(composite, SWT.NONE);
		removeWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER);
		removeWCCButton
				.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		removeWCCButton.setLayoutData(data);
		removeWCCButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}

			public void widgetSelected(SelectionEvent arg0) {
				TableItem item[] = wccUserViewr.getTable().getSelection();
				int i = item.length;
				if (i < 1 || workload == null)
					return;

				ArrayList nameList = new ArrayList(i);
				while (i-- > 0)
					nameList.add((String) item[i].getData());

				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						MonitorUserManagePanel.this, workload,
						ListWorkloadusUserAction.REMOVE_WCCUSER);
				action.setnameList(nameList);
				action.run();
			}
		});

		label = new Label(composite, SWT.NONE);

		ownerPrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ownerPrivilegeButton.setLayoutData(data);
		ownerPrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_OWNER);
		ownerPrivilegeButton.setEnabled(false);
		ownerPrivilegeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Owner is already in effect for this selection, so only the button states are
				// refreshed.
				if (opbSelected) {
					refreshButtonStatus();
					return;
				}
				// Needs exactly one selected row. The workload row's name is used if that table
				// has one; otherwise the single WCC row's name is used.
				if (workloadUserTable.getSelectionCount() == 1
						|| wccUserTable.getSelectionCount() == 1) {
					opbSelected = true;
					String owner;

					if (workloadUserTable.getSelectionCount() == 1)
						owner = ((String[]) workloadUserTable.getSelection()[0]
								.getData())[0];
					else
						owner = (String) wccUserTable.getSelection()[0]
								.getData();

					ListWorkloadusUserAction action = new ListWorkloadusUserAction(
							MonitorUserManagePanel.this, workload,
							ListWorkloadusUserAction.SET_OWNER);
					action.setNewOwner(owner);
					action.run();
				} else
					refreshButtonStatus();
			}
		});
		upbSelected = false;
	}

	/*
	 * check whether the current workload have been changed.
	 */
	public void update() {

		// Reload only when the subsystem, its connection or the current workload differs from what
		// was last loaded. Otherwise only the button states are refreshed.
		if (subsystem != monitorView.getSubsystem()
				|| (subsystem != null && connection != subsystem.getConnection())
				|| (subsystem == null && connection != null)
				|| workload != monitorView.getCurrentWorkload()) {
			// The new state is recorded first. The connection is reset and set again only when a
			// load actually runs.
			subsystem = monitorView.getSubsystem();
			workload = monitorView.getCurrentWorkload();
			connection = null;
			
			// Both viewers are emptied at once, so the previous workload's users are not shown
			// while the load job runs.
			wccUser = new ArrayList();
			workloadUser = new String[0][2];
			wccUserViewr.setInput(wccUser);
			workloadUserViewr.setInput(workloadUser);

			// Loading needs an enabled subsystem with "WCC" enabled and a selected workload.
			// UPDATE_ONLY makes no change and just reloads both lists.
			if (subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC")
					&& workload != null) {
				connection = this.subsystem.getConnection();
				MonitorUserManagePanel.ListWorkloadusUserAction action = new MonitorUserManagePanel.ListWorkloadusUserAction(
						this, workload, ListWorkloadusUserAction.UPDATE_ONLY);
				action.run();
			}
		}

		// Runs on every update() call, even when nothing is reloaded, because focus and selection
		// may have changed.
		refreshButtonStatus();
	}

	/**
	 * Derives enablement only from selection counts, focus and the radio states, so it can be
	 * called after any event without side effects on the data.
	 */
	private void refreshButtonStatus() {
		tag1= wccUserTable.isFocusControl() && wccUserTable.getSelectionCount() > 0;
		tag2= workloadUserTable.isFocusControl() && workloadUserTable.getSelectionCount() > 0;
		
		// Add needs at least one selected WCC user plus the read-only or update radio.
		addButton
				.setEnabled(wccUserTable.getSelectionCount() > 0
						&& (readonlyPrivilegeButton.getSelection() || updatePrivilegeButton
								.getSelection()));
		// Adding a WCC user needs no selection, only a non-tutorial subsystem with "MONITOR"
		// enabled.
		addWCCButton.setEnabled(subsystem != null && !subsystem.isTutorial()
				&& subsystem.isEnabled("MONITOR"));
		removeWCCButton.setEnabled(subsystem != null
				&& subsystem.isEnabled("MONITOR")
				&& wccUserTable.getSelectionCount() > 0 );
		removeButton.setEnabled(tag2);
		// Read-only and update are enabled while either table has focus and a selection, or while
		// Add is possible, and never while Owner is selected.
		readonlyPrivilegeButton.setEnabled((tag1 || tag2
				|| addButton.isEnabled())
				&& !ownerPrivilegeButton.getSelection());
		updatePrivilegeButton.setEnabled((tag1 || tag2
				|| addButton.isEnabled())
				&& !ownerPrivilegeButton.getSelection());
		// Owner is offered only for exactly one selected workload row in the focused workload
		// table.
		ownerPrivilegeButton.setEnabled(workloadUserTable.getSelectionCount()
				== 1 && workloadUserTable.isFocusControl());
	}

	public void refresh() {
	}

	/**
	 * Drops the remembered state, so a later update() compares the view's values against nulls.
	 */
	public void dispose() {
		subsystem = null;
		connection = null;
		workload = null;
	}

	/**
	 * JFace InputDialog treats any non-null return as invalid and shows it as the error text.
	 * Blank input returns "", which disables OK without a message.
	 */
	private class WCCUserNameValidator implements IInputValidator {
		public String isValid(String newText) {
			if (newText == null || newText.trim().equals("")) {
				return ""; //$NON-NLS-1$
			}

			if (checkExisting(newText.trim().toUpperCase()))
				return OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_EXISTING;

			return null;
		}

		/**
		 * A name counts as existing if it is already a WCC user or a workload user. The comparison
		 * is against the trimmed, upper-cased text, as the name is stored.
		 */
		private boolean checkExisting(String newText) {
			// indexOf compares with String.equals, so the match is exact on the upper-cased text.
			if (wccUser != null && wccUser.indexOf(newText) > -1)
				return true;

			int i = workloadUser == null ? 0 : workloadUser.length;
			while (i-- > 0) {
				if (workloadUser[i][0].equals(newText))
					return true;
			}

			return false;
		}
	}

	/**
	 * WCC rows are plain name strings, shown in the single column.
	 */
	class WCCUserLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		/*
		 * return the text for each column
		 */
		public String getColumnText(Object element, int columnIndex) {

			switch (columnIndex) {
			case 0:
				return (String) element;
			default:
				return null;
			}

		}

		public org.eclipse.swt.graphics.Image getColumnImage(Object element,
				int columnIndex) {
			return null;
		}
	}

	/**
	 * Copies the ArrayList of names into a String[] for the viewer. Any input that is not an
	 * ArrayList yields null.
	 */
	class WCCUserContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof ArrayList) {
				if (inputElement == null)
					return null;

				ArrayList input = (ArrayList) inputElement;
				int i = input.size();
				String[] s = new String[i];
				while (i-- > 0) {
					s[i] = (String) input.get(i);
				}
				return s;
			} else
				return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}

	/**
	 * The String[][] input is returned as is, so each element the viewer gets is one String[] row.
	 */
	class WorkloadUserContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof String[][])
				return (String[][]) inputElement;
			else
				return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}

	class WorkloadUserLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		/*
		 * return the text for each column
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof String[]) {
				String[] e = (String[]) element;
				switch (columnIndex) {
				case 0:
					// An owner row shows its name followed by the owner label, two spaces apart.
					if (e[1].equals(OWNER))
						return e[0] + "  "
								+ OSCUIMessages.WORKLOADUSERTAB_WLUSER_OWNER;
					else
						return e[0];
				default:
					return null;
				}
			}
			return null;
		}

		public org.eclipse.swt.graphics.Image getColumnImage(Object element,
				int columnIndex) {
			// Column 1 (read-only) shows "enabled.gif" for any code other than UPDATE or OWNER,
			// and column 2 (update) shows it for UPDATE or OWNER. Example: {"A","2"} shows
			// read-only disabled and update enabled.
			if (element instanceof String[]) {
				String[] e = (String[]) element;
				switch (columnIndex) {
				case 0:
					return null;
				case 1:
					if (e[1].equals(UPDATE) || (e[1].equals(OWNER)))
						return ImageEntry.createImage("disabled.gif");
					else
						return ImageEntry.createImage("enabled.gif");
				case 2:
					if (e[1].equals(UPDATE) || (e[1].equals(OWNER)))
						return ImageEntry.createImage("enabled.gif");
					else
						return ImageEntry.createImage("disabled.gif");
				}
			}
			return null;
		}
	}

	class WorkloadUserViewerSorter extends ViewerSorter {
		public int compare(Viewer viewer, Object e1, Object e2) {
			if ((e1 instanceof String[]) && (e2 instanceof String[])) {
				String[] s1 = (String[]) e1;
				String[] s2 = (String[]) e2;
				// The compareTo result is negated to sort descending by code. Example: "2" against
				// "1" compares positive, becomes negative, and the owner sorts first. Any
				// non-array element falls back to the default comparison.
				return -(s1[1].compareTo(s2[1]));
			} else
				return super.compare(viewer, e1, e2);
		}
	}

	/**
	 * Created once per click. type picks the operation, and the matching setters must be called
	 * before run(). run() schedules a Job that makes the change, reloads both lists into the
	 * panel's fields, and posts them to the viewers.
	 */
	class ListWorkloadusUserAction extends Action {

		private final String CLASSNAME = ListWorkloadusUserAction.class
				.getName();

		/**
		 * Codes that the switch in run() dispatches on; UPDATE_ONLY does only the reload.
		 */
		final static int UPDATE_ONLY = 0x00000000;
		final static int ADD_WORKLOADUSER = 0x00000001;
		final static int REMOVE_WORKLOADUSER = 0x00000002;
		final static int CHANGE_WORKLOADUSER = 0x00000003;
		final static int ADD_WCCUSER = 0x00000004;
		final static int REMOVE_WCCUSER = 0x00000005;
		final static int SET_OWNER = 0x00000006;

		private MonitorUserManagePanel panel;
		private Workload workload;
		private Connection connection;
		private int type;
		private String newUser, newOwner;
		private ArrayList nameList;

		private UserPrivilegeType privilege;

		public ListWorkloadusUserAction(MonitorUserManagePanel userpanel,
				Workload workload, int type) {
			panel = userpanel;
			// The connection is read at construction, so the view must already have a subsystem.
			// Every operation and reload uses this connection, not the panel's field.
			connection = panel.monitorView.getSubsystem().getConnection();
			this.workload = workload;
			this.type = type;
		}

		public void setnameList(ArrayList nameList) {
			this.nameList = nameList;
		}

		public void setNewUser(String userName) {
			newUser = userName;
		}

		public void setNewOwner(String ownerName) {
			newOwner = ownerName;
		}

		public void setPrivilegeType(UserPrivilegeType privilegeType) {
			privilege = privilegeType;
		}

		private void addWorkloadUser() throws DataAccessException,
				InSufficientPrivilegeException {
			// With no names or no workload, nothing changes, but the job still reloads.
			if (nameList == null || nameList.size() < 1 || workload == null)
				return;

			workload.addUsers(nameList, privilege);
		}

		private void setWorkloadOwner() throws DataAccessException,
				InSufficientPrivilegeException {
			if (newOwner == null || workload == null)
				return;

			// The owner is found by an exact name match over all users. An unknown name returns
			// without change.
			UserCollection uc = com.ibm.datatools.dsoe.wcc.SecurityManager.getUsers(connection);
			UserIterator it = uc.iterator();
			User owner = null;
			while (it.hasNext()) {
				owner = it.next();
				if (owner.getName().equals(newOwner))
					break;
				else
					owner = null;
			}
			if (owner == null)
				return;

			workload.setOwner(owner);

		}

		private void removewloadUser() throws DataAccessException,
				InSufficientPrivilegeException {
			if (nameList == null || nameList.size() < 1 || workload == null)
				return;

			workload.removeUsers(nameList);
		}

		private void addWCCUser() throws DataAccessException,
				InSufficientPrivilegeException, OSCSQLException,
				ConnectionFailException {

			try {
				// An InSufficientPrivilegeException whose resource ID is "14010503", compared
				// ignoring case, is tolerated so that the grant below still runs. Any other
				// failure is rethrown and skips the grant.
				com.ibm.datatools.dsoe.wcc.SecurityManager.registerUser(connection, newUser);
			} catch (InSufficientPrivilegeException ispe) {
				if (ispe.getOSCMessage() != null
						&& "14010503".equalsIgnoreCase(ispe.getOSCMessage()
								.getResourceID())) {
				} else
					throw ispe;
			}

			// The "WCC" grant follows registration, so a user is never granted without first being
			// registered.
			PackageManager.grant(connection, "WCC",
					newUser);

		}

		private void removeWCCUser() throws DataAccessException,
				InSufficientPrivilegeException, OSCSQLException,
				ConnectionFailException {

			// Each name is removed and then revoked, from last to first. An exception stops the
			// loop, and names already handled stay removed.
			int i = nameList.size();

			while (i-- > 0) {
				com.ibm.datatools.dsoe.wcc.SecurityManager.removeUser(connection,
						(String) nameList.get(i));
				PackageManager.revoke(connection, "WCC",
						(String) nameList.get(i));
			}
		}

		private void changeUserPrivilege() throws DataAccessException,
				InSufficientPrivilegeException {
			if (nameList == null || nameList.size() < 1 || workload == null)
				return;

			// The privilege is changed by removing the users and adding them back with the new
			// type. If the add fails, the users are added back with the privileges they had.
			ArrayList updateNames = new ArrayList();
			ArrayList readOnlyNames = new ArrayList();
			// Old privileges come from panel.workloadUser, the last loaded rows. Code "0" goes to
			// read-only, and any other code, owner included, goes to update. Example: A "0" and B
			// "2" give readOnlyNames [A] and updateNames [B].
			for (int i = 0; i < panel.workloadUser.length; i++) {
				if (nameList.contains(panel.workloadUser[i][0]))
					(READONLY.equals(panel.workloadUser[i][1]) ? readOnlyNames : updateNames).add(panel.workloadUser[i][0]);
			}
			// Removal happens before the try, so if it throws nothing is restored and its
			// exception propagates.
			workload.removeUsers(nameList);
			boolean added = false;
			try {
				// If this add throws, the finally block restores the old privileges and the add's
				// exception still propagates, since the finally block does not return.
				workload.addUsers(nameList, privilege);
				added = true;
			} finally {
				if (!added) {
					try {
						if (updateNames.size() > 0)
							workload.addUsers(updateNames, UserPrivilegeType.UPDATE);
						if (readOnlyNames.size() > 0)
							workload.addUsers(readOnlyNames, UserPrivilegeType.READ_ONLY);
					} catch (DSOEException restoreError) {
						// the original error is the one reported
					}
				}
			}

		}

		/**
		 * A tutorial subsystem makes no changes and does not even reload.
		 */
		public void run() {
			if (panel.monitorView.getSubsystem().isTutorial())
				return;
			Job job = new Job(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_TITLE) {

				protected IStatus run(IProgressMonitor monitor) {
					// -1 is IProgressMonitor.UNKNOWN, so progress is shown as indeterminate.
					monitor.beginTask(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC, -1); 
					
					// The timer thread started here is stopped with setStop(true) on every return
					// path below.
					TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC);
					timeThread.start();

					showBusy(true);
					// Each operation's DSOEException is shown by a dialog thread and ends the job
					// with CANCEL_STATUS. Busy state is cleared, references are dropped and no
					// reload happens.
					switch (type) {
					case UPDATE_ONLY:
						break;
					case ADD_WORKLOADUSER:
						try {
							addWorkloadUser();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
					
							return Status.CANCEL_STATUS;
						}
						break;
					case REMOVE_WORKLOADUSER:
						try {
							removewloadUser();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
					
						break;
					case CHANGE_WORKLOADUSER:
						try {
							changeUserPrivilege();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
						
						break;
					case ADD_WCCUSER:
						try {
							addWCCUser();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
						
						break;
					case REMOVE_WCCUSER:
						try {
							removeWCCUser();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
						
						break;
					case SET_OWNER:
						try {
							setWorkloadOwner();
						} catch (DSOEException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, e);
							dialogThread.start();
							showBusy(false);
							panel = null;
							workload = null;
							connection = null;
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										ListWorkloadusUserAction.class.getName(),
										"run", "exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
						
						break;
					}

					// The order matters: retriveWCCUser rebuilds wccUser first, then
					// retriveWorkloadUser removes the workload members from it. Reversed, workload
					// users would also appear in the WCC table.
					if (retriveWCCUser() == Status.CANCEL_STATUS) {
						showBusy(false);
						panel = null;
						workload = null;
						connection = null;
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;
					}

					// On failure retriveWorkloadUser has already dropped panel, so showBusy falls
					// back to the enclosing panel's view.
					if (retriveWorkloadUser() == Status.CANCEL_STATUS) {
						showBusy(false);
						panel = null;
						workload = null;
						connection = null;
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;
					}
					// The panel is captured before the async runnable is scheduled, and the
					// runnable reads only the captured reference, since a cancel path below nulls
					// panel after scheduling.
					final MonitorUserManagePanel finalPanel = panel;
					Display.getDefault().asyncExec(new Runnable() {

						public void run() {
							finalPanel.wccUserViewr
									.setInput(finalPanel.wccUser);
							finalPanel.workloadUserViewr
									.setInput(finalPanel.workloadUser);
						}
					});

					// Cancellation is checked only after the change, the reload and the posting of
					// the inputs, so cancelling here undoes none of them.
					if (monitor.isCanceled()) {
						showBusy(false);
						panel = null;
						workload = null;
						connection = null;
						timeThread.setStop(true);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(
									ListWorkloadusUserAction.class.getName(),
									"run", "exit with user cancelling");
						return Status.CANCEL_STATUS;
					}

				    showBusy(false);

					timeThread.setStop(true);
					return Status.OK_STATUS;
				}

				// Example: update users {A, B} with owner A and read-only {C} give rows {A,"2"},
				// {B,"1"}, {C,"0"}, and A, B and C are removed from wccUser.
				private IStatus retriveWorkloadUser() {
					if (workload == null) {
						panel.workloadUser = new String[0][2];
						return Status.OK_STATUS;
					}

					try {
						UserCollection updateUser = workload
								.getUsers(UserPrivilegeType.UPDATE);
						// owner.getName() is called for each update user, so getOwner() must
						// return a User whenever the workload has update users.
						User owner = workload.getOwner();
						UserCollection readOnlyUser = workload
								.getUsers(UserPrivilegeType.READ_ONLY);

						int size1 = updateUser.size(), size2 = readOnlyUser
								.size();

						// The array is sized to both collections. The owner has no row of its own
						// but is tagged among the update users.
						panel.workloadUser = new String[size1 + size2][2];

						int pointer = 0;
						UserIterator it = updateUser.iterator();
						User u;
						while (it.hasNext()) {
							u = it.next();

							panel.workloadUser[pointer][0] = u.getName();
							if (u.getName().equals(owner.getName()))
								panel.workloadUser[pointer][1] = OWNER;
							else
								panel.workloadUser[pointer][1] = UPDATE;

							panel.wccUser.remove(panel.workloadUser[pointer][0]);
							pointer++;
						}

						it = readOnlyUser.iterator();
						while (it.hasNext()) {
							u = it.next();
							panel.workloadUser[pointer][0] = u.getName();
							panel.workloadUser[pointer][1] = READONLY;
							panel.wccUser.remove(panel.workloadUser[pointer][0]);
							pointer++;
						}
					} catch (DataAccessException e) {
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();
						panel = null;
						workload = null;
						connection = null;
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME,
									"retriveWCCUser", "error occured");
						return Status.CANCEL_STATUS;
					}

					return Status.OK_STATUS;
				}

				// Keeps each registered user whose upper-cased name is among the auth IDs
				// listAvailableAuthIDs returns for "WCC".
				private IStatus retriveWCCUser() {
					try {
						Collection c1 = PackageManager.listAvailableAuthIDs(
								connection, "WCC");

						UserCollection uc = com.ibm.datatools.dsoe.wcc.SecurityManager
								.getUsers(connection);
						// A new list replaces panel.wccUser. The viewer keeps the old list until
						// the posted runnable sets the input.
						panel.wccUser = new ArrayList(uc.size());

						int i = uc.size();
						UserIterator it = uc.iterator();
						// The loop counts down from size() instead of using hasNext, relying on
						// the iterator to yield exactly size() users.
						while (i-- > 0) {
							String name = it.next().getName().toUpperCase();
							if (c1.contains(name))
								panel.wccUser.add(name);
						}
					} catch (DSOEException e) {
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME,
									"retriveWCCUser", "error occured");
						// References are dropped by the caller in run(), not here.
						return Status.CANCEL_STATUS;
					}

					return Status.OK_STATUS;

				}

				// Busy state and menu updates touch widgets, so they are posted to the UI thread.
				// Once panel is cleared, the view of the enclosing panel is used.
				private void showBusy(final boolean busy) {
					final MonitorView wtv = panel != null ? panel.monitorView
							: MonitorUserManagePanel.this.monitorView;
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							wtv.showBusy(busy);
							MenuControler.getMCInstance().updateMenu();
						}
					});

				}

			};
			// setUser(true) marks the job as user-initiated, so the platform shows its progress to
			// the user.
			job.setUser(true);
			job.schedule();
		}

	}
}
