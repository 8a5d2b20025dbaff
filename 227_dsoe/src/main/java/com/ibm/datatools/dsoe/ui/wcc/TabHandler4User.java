/*
 * Shows and edits who may use the current workload, in a tab built from a collapsible section that
 * holds two tables: WCC users on the left, and workload users with their privilege on the right.
 * createPartControl builds the widgets once. After that, update() checks the editor's current
 * subsystem, connection and workload, clears both tables when any of them changed, and runs a
 * ListWorkloadusUserAction in mode 0 to reload them. Each button or radio listener collects the
 * selected names and runs the same action class with its own integer mode (1 through 6). After
 * selection events, refreshButtonStatus recomputes which controls are enabled from the table
 * selections, focus and radio state.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.Twistie;

/**
 * Most state is widget references plus flags that mirror the radio buttons. The workload,
 * subsystem and connection fields record what update() last loaded, so a later update() can tell
 * whether anything changed.
 */
public class TabHandler4User extends WorkloadViewTabHandler {
	private Composite top;

	private Section userSection; // section

	private Composite userFrame; // user frame composite

	protected TableViewer wccUserViewr;

	private Table wccUserTable; // WCC user table

	/**
	 * Holds WCC user names as strings; the name validator searches it with indexOf, and a null
	 * list counts as empty there.
	 */
	protected ArrayList wccUser; // ArrayList<String>

	protected TableViewer workloadUserViewr;

	private Table workloadUserTable; // workload user table

	/**
	 * Each row is {user name, privilege code}. Column 1 is compared with READONLY, UPDATE and
	 * OWNER when rows are selected, and column 0 is the name passed to the actions.
	 */
	protected String[][] workloadUser; //String[][] {user name, privilege}
	
	/**
	 * Privilege codes as strings, matched with equals against column 1 of the workload user rows.
	 */
	static final String READONLY = "0"; //$NON-NLS-1$
	
	static final String OWNER = "2"; //$NON-NLS-1$
	
	static final String UPDATE = "1"; //$NON-NLS-1$

	// button "Add"
	private Button addButton;
	private Button addWCCButton;
	private Button removeWCCButton;
	private Button removeButton;

	// radio button for read-only privilege
	private Button readonlyPrivilegeButton;
	/**
	 * These flags record which privilege the current selection already has. A radio event for a
	 * privilege whose flag is already true returns early, so reselecting it does not run an action
	 * again.
	 */
	private boolean rpbSelected;

	// radio button for update privilege
	private Button updatePrivilegeButton;

	// radio button for owner privilege
	private Button ownerPrivilegeButton;
	private boolean opbSelected;
	private boolean upbSelected;

	private Subsystem subsystem;

	private Connection connection;

	private Workload workload;

	/**
	 * Column 0 holds the name and is 200 wide; every later column is centred and 80 wide.
	 */
	private final String[] WORKLOADCOLUMN_NAMES = new String[] {
			OSCUIMessages.WORKLOADUSERTAB_WLUSER,
			OSCUIMessages.WORKLOADUSERTAB_WLUSER_READONLY,
			OSCUIMessages.WORKLOADUSERTAB_WLUSER_UPDATE };
	
	/**
	 * Each flag is true only when its table has keyboard focus and at least one selected row; both
	 * are recomputed on every refreshButtonStatus call.
	 */
	private boolean tag1;
	private boolean tag2;
	
	public TabHandler4User() {

	}

	/**
	 * Must run before update(), because update() and every listener use top and the two tables
	 * created here. Returns top, the composite that holds the whole tab.
	 */
	public Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pModel) {
		projectModel = pModel;
		parentTabView = parentpart;

		// Create parent for all widget for sub.
		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		// create section
		userSection = new Section(top, Section.TITLE_BAR | Section.TWISTIE | Section.TREE_NODE);
		userFrame = new Composite(userSection, SWT.NONE);
		// The frame is created with userSection as its parent before createSection runs, because
		// section.setClient needs a child of that section.
		this.createUserFrame(userFrame);
		createSection(userSection, OSCUIMessages.WORKLOADUSERTAB_TITLE, userFrame);

		// set help id for the users tab
		parentTabView.getSite().getWorkbenchWindow().getWorkbench()
				.getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.ui.users");

		return top;
	}

	/**
	 * Lays out a three-column grid. The left table spans 5 rows and the right table spans 4. The
	 * blank labels fill middle cells, so the Add and Remove buttons sit in column 1 and the radios
	 * fall into column 2 from row 5 on. The WCC add and remove buttons land in column 0 below the
	 * left table.
	 */
	private void createUserFrame(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		GUIUtil.createLabel(parent,
				OSCUIMessages.WORKLOADUSERTAB_DESC);

		final Composite composite = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		composite.setLayoutData(data);
		this.wccUserViewr = new TableViewer(composite, SWT.MULTI
				| SWT.FULL_SELECTION | SWT.BORDER);
		this.wccUserViewr.setLabelProvider(new MonitorUserManagePanel.WCCUserLabelProvider());
		this.wccUserViewr.setContentProvider(new WCCUserContentProvider());
		this.wccUserTable = this.wccUserViewr.getTable();
		this.wccUserTable.setHeaderVisible(true);
		this.wccUserTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 5;
		data.heightHint = wccUserTable.getItemHeight() * 15;

		wccUserTable.setLayoutData(data);
		// A selection here clears the other table's selection, so only one table drives the
		// buttons. Radios and flags are reset because no privilege is chosen yet for a new grant.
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

		final TableColumn column = new TableColumn(wccUserTable, SWT.NONE);
		column.setText(OSCUIMessages.WORKLOADUSERTAB_WCCUSER);
		column.setWidth(280);

		Label label1 = new Label(composite, SWT.NONE);
		label1.setText("");
		this.workloadUserViewr = new TableViewer(composite, SWT.MULTI
				| SWT.FULL_SELECTION | SWT.BORDER);
		this.workloadUserViewr.setLabelProvider(new WorkloadUserLabelProvider());
		this.workloadUserViewr.setContentProvider(new MonitorUserManagePanel.WorkloadUserContentProvider());
		this.workloadUserViewr
				.setSorter(new MonitorUserManagePanel.WorkloadUserViewerSorter());
		this.workloadUserTable = this.workloadUserViewr.getTable();
		this.workloadUserTable.setHeaderVisible(true);
		this.workloadUserTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 4;
		data.heightHint = workloadUserTable.getItemHeight() * 15;

		workloadUserTable.setLayoutData(data);
		for (int i = 0; i < WORKLOADCOLUMN_NAMES.length; i++) {
			TableColumn column1 = new TableColumn(workloadUserTable, SWT.NONE);
			column1.setText(WORKLOADCOLUMN_NAMES[i]);
			if (i == 0) {
				column1.setWidth(200);
			} else {
				column1.setAlignment(SWT.CENTER);
				column1.setWidth(80);
			}
		}

		// Finds the privilege shared by every selected row. For example, rows with codes "1" and
		// "1" select the update radio, while "0" and "1" leave s as "" and select no radio.
		workloadUserTable.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				wccUserTable.deselectAll();
				if (workloadUserTable.getSelectionCount() > 0) {
					TableItem[] items = workloadUserTable.getSelection();
					int i = items.length;
					String s = ((String[]) items[0].getData())[1];
					// Walks from the last selected item down to index 1, comparing each with item
					// 0, and stops at the first mismatch.
					while(i-- > 1){
						String[] s1 = (String[]) items[i].getData();
						if (!s1[1].equals(s)){
							s = "";
							break;
						}
					}
					// An owner row locks the read-only and update radios, so the owner's privilege
					// cannot be changed through them.
					if (s.equals(OWNER)) {
						updatePrivilegeButton.setSelection(false);
						updatePrivilegeButton.setEnabled(false);
						readonlyPrivilegeButton.setEnabled(false);
						readonlyPrivilegeButton.setSelection(false);
						ownerPrivilegeButton.setSelection(true);
						rpbSelected = false;
						upbSelected = false;
						opbSelected = true;
					} else if (s.equals(UPDATE)){
						updatePrivilegeButton.setSelection(true);
						updatePrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setSelection(false);
						ownerPrivilegeButton.setSelection(false);
						opbSelected = false;
						rpbSelected = false;
						upbSelected = true;
					} else if (s.equals(READONLY)){
						updatePrivilegeButton.setSelection(false);
						readonlyPrivilegeButton.setSelection(true);
						updatePrivilegeButton.setEnabled(true);
						readonlyPrivilegeButton.setEnabled(true);
						ownerPrivilegeButton.setSelection(false);
						opbSelected = false;
						rpbSelected = true;
						upbSelected = false;
					} else{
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

		this.addButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.verticalAlignment = SWT.END;
		data.verticalSpan = 1;
		this.addButton.setLayoutData(data);
		this.addButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADD);
		addButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADD_TOOLTIP);
		this.addButton.setEnabled(false);
		// Runs mode 1 with the selected WCC names, collected in reverse selection order. The
		// privilege comes from whichever radio is selected; with neither radio selected, nothing
		// runs.
		this.addButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				TableItem[] items = wccUserViewr.getTable().getSelection();
				int i = items.length;
				// Nothing happens when there is no selection or no workload has been loaded by
				// update().
				if (i < 1 || workload == null)
					return;

				ArrayList<String> names = new ArrayList<String>(i);
				while (i-- > 0)
					names.add((String) items[i].getData());
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						TabHandler4User.this, workload, 1);
				action.setnameList(names);
				if (readonlyPrivilegeButton.getSelection()) {
					action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
				} else if (updatePrivilegeButton.getSelection()) {
					action.setPrivilegeType(UserPrivilegeType.UPDATE);
				} else {
					return;
				}
				action.run();

			}
		});
		
		this.removeButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.verticalAlignment = SWT.BEGINNING;
		data.verticalSpan = 1;
		this.removeButton.setLayoutData(data);
		this.removeButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVE);
		this.removeButton.setEnabled(false);
		removeButton
				.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVE_TOOLTIP);
		// Runs mode 2 with the names taken from column 0 of the selected workload user rows.
		this.removeButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				TableItem[] items = workloadUserTable.getSelection();
				int i = items.length;
				if (i < 1 || workload == null)
					return;

				ArrayList<String> names = new ArrayList<String>(i);
				while (i-- > 0)
					names.add(((String[])items[i].getData())[0]);
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						TabHandler4User.this, workload, 2);
				action.setnameList(names);
				action.run();
			}
		});
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		this.readonlyPrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
	
		this.readonlyPrivilegeButton.setLayoutData(data);
		this.readonlyPrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_READONLY);
		this.readonlyPrivilegeButton.setEnabled(false);

		this.rpbSelected = false;
		// SWT sends a selection event to the radio being deselected as well as to the one being
		// selected. The getSelection check skips the deselected one, and rpbSelected skips a
		// privilege the rows already have.
		this.readonlyPrivilegeButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (rpbSelected || !readonlyPrivilegeButton.getSelection()
						|| workloadUserTable.getSelectionCount() <= 0){
					refreshButtonStatus();
					return;
				}
				// The flags switch before the workload null check below, so they follow the radio
				// even when no action runs.
				rpbSelected = true;
				upbSelected = false;
				TableItem[] items = workloadUserViewr.getTable().getSelection();
				int i = items.length;
				if (i < 1 || workload == null)
					return;

				ArrayList<String> names = new ArrayList<String>(i);
				while (i-- > 0)
					names.add(((String[])items[i].getData())[0]);
				// Mode 3 changes the privilege of existing workload users; here it is set to
				// read-only.
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						TabHandler4User.this, workload, 3);
				action.setnameList(names);
				action.setPrivilegeType(UserPrivilegeType.READ_ONLY);
				action.run();
			}
		});
		
		addWCCButton = new Button(composite, SWT.NONE);
		addWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER);
		addWCCButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_ADDWCCUSER_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		addWCCButton.setLayoutData(data);
		// Asks for a new WCC user name. The validator rejects a blank name or one already in
		// either list; the accepted name is trimmed and upper-cased before mode 4 runs.
		addWCCButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				String newName;
				InputDialog dlg = new InputDialog(Display.getCurrent()
						.getActiveShell(), OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER,
						OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_DESC, "",
						new WCCUserNameValidator());
				// Cancel or close returns without running any action.
				if (dlg.open() == Window.OK)
					newName = dlg.getValue().trim().toUpperCase();
				else
					return;
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(TabHandler4User.this, workload, 4);
				action.setNewUser(newName);
				action.run();
			}
		});
		new Label(composite, SWT.NONE);

		this.updatePrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

		this.updatePrivilegeButton.setLayoutData(data);
		this.updatePrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_UPDATE);
		this.updatePrivilegeButton.setEnabled(false);

		this.updatePrivilegeButton.addSelectionListener(new SelectionAdapter() {

			// Follows the same rules as the read-only radio: the event is skipped for the
			// deselected radio, for a privilege the rows already have, or when no workload row is
			// selected.
			public void widgetSelected(SelectionEvent e) {
				if (upbSelected || !updatePrivilegeButton.getSelection()
						|| workloadUserTable.getSelectionCount() <= 0){
					refreshButtonStatus();
					return;
				}
				upbSelected = true;
				rpbSelected = false;
				TableItem[] items = workloadUserViewr.getTable().getSelection();
				int i = items.length;
				if (i < 1 || workload == null)
					return;

				ArrayList<String> names = new ArrayList<String>(i);
				while (i-- > 0){
					names.add(((String[])items[i].getData())[0]);
				}
				// Mode 3 again, this time setting the update privilege.
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						TabHandler4User.this, workload, 3);
				action.setnameList(names);
				action.setPrivilegeType(UserPrivilegeType.UPDATE);
				action.run();
			}
		});
		this.upbSelected = false;
		
		this.removeWCCButton = new Button(composite, SWT.NONE);
		this.removeWCCButton.setText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER);
		this.removeWCCButton.setToolTipText(OSCUIMessages.WORKLOADUSERTAB_REMOVEWCCUSER_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		this.removeWCCButton.setLayoutData(data);
		this.removeWCCButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {	
			}
			// Runs mode 5 with the selected WCC user names, collected the same way as for the Add
			// button.
			public void widgetSelected(SelectionEvent e) {
				TableItem[] items = wccUserViewr.getTable().getSelection();
				int i = items.length;
				if (i<1 || workload == null) return;
				
				ArrayList<String> names = new ArrayList<String>(i);
				while(i-- > 0)
					names.add((String)items[i].getData());
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(TabHandler4User.this,
						workload, 5);
				action.setnameList(names);
				action.run();
			}
		});
		new Label(composite, SWT.NONE);
		
		this.ownerPrivilegeButton = new Button(composite, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		this.ownerPrivilegeButton.setLayoutData(data);
		this.ownerPrivilegeButton
				.setText(OSCUIMessages.WORKLOADUSERTAB_PRIVILEGES_OWNER);
		this.ownerPrivilegeButton.setEnabled(false);

		this.ownerPrivilegeButton.addSelectionListener(new SelectionAdapter() {

			// Needs exactly one selected row in either table. The workload table is checked first;
			// since each table clears the other on selection, usually only one of them holds a
			// selection.
			public void widgetSelected(SelectionEvent e) {
				if (opbSelected || !(workloadUserTable.getSelectionCount() == 1
						|| wccUserTable.getSelectionCount() == 1)){
					refreshButtonStatus();
					return;
				}
				opbSelected = true;
				String owner;
				if (workloadUserTable.getSelectionCount() == 1)
					owner = ((String[])workloadUserTable.getSelection()[0].getData())[0];
				else
					owner = (String) wccUserTable.getSelection()[0].getData();
				// Mode 6 receives one owner name rather than a name list.
				ListWorkloadusUserAction action = new ListWorkloadusUserAction(
						TabHandler4User.this, workload, 6);
				action.setNewOwner(owner);
				action.run();
			}
		});
		
		this.upbSelected = false;
	}
	
	/**
	 * Uses the editor's current model and returns early when it is null. update() reloads only
	 * when something changed, so calling it repeatedly with the same state just refreshes button
	 * enablement.
	 */
	public void update() {
		this.top.setFocus();

		projectModel = parentTabView.pModel;
		if (projectModel == null)
			return;
		// && binds tighter than ||, so the middle clause means subsystem is non-null and its
		// connection differs from the one stored here.
		if (subsystem != parentTabView.getCurrentSubsystem() 
				|| subsystem != null && connection != subsystem.getConnection() 
				|| subsystem ==null && connection != null
				|| workload !=  parentTabView.getCurrentWorkload()){
			subsystem = parentTabView.getCurrentSubsystem();
			workload = parentTabView.getCurrentWorkload();
			// The connection is cleared first and stays null unless a reload actually runs below.
			this.connection = null;
			this.wccUserTable.removeAll();
			this.workloadUserTable.removeAll();
			// A reload runs only when the subsystem is enabled, WCC is enabled on it, a workload
			// exists, and the subsystem is not a tutorial.
			if(subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC") && workload != null){
				if (!subsystem.isTutorial()) {
					this.connection = subsystem.getConnection();
					ListWorkloadusUserAction action = new ListWorkloadusUserAction(
							TabHandler4User.this, workload, 0);
					action.run();
				}
			}
		}
		refreshButtonStatus();
	}
	
	/**
	 * Add needs a WCC selection plus a chosen radio, and Remove needs a focused workload
	 * selection. For example, with two focused workload rows and no owner radio selected, Remove
	 * and both radios are enabled but the owner radio is not, since it needs exactly one row.
	 */
	private void refreshButtonStatus(){
		tag1 = wccUserTable.isFocusControl() && wccUserTable.getSelectionCount() > 0; 
		tag2 = workloadUserTable.isFocusControl() && workloadUserTable.getSelectionCount() > 0;
		this.addButton.setEnabled(this.wccUserTable.getSelectionCount() > 0 && 
				(readonlyPrivilegeButton.getSelection() 
						|| updatePrivilegeButton.getSelection()));
		this.addWCCButton.setEnabled(subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC"));
		this.
		removeWCCButton.setEnabled(subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC") 
				&& wccUserTable.getSelectionCount() > 0);
		removeButton.setEnabled(tag2);
		
		// Reads addButton.isEnabled, so addButton must be set above before these two lines run.
		readonlyPrivilegeButton.setEnabled((tag1 || tag2 || addButton.isEnabled()) && !ownerPrivilegeButton.getSelection());
		updatePrivilegeButton.setEnabled((tag1 || tag2 || addButton.isEnabled()) && !ownerPrivilegeButton.getSelection());
		ownerPrivilegeButton.setEnabled(workloadUserTable.getSelectionCount() == 1 && workloadUserTable.isFocusControl());
	}
	
	public void refresh() {
	}

	/**
	 * Drops references to the model, subsystem, connection and workload; widgets are not disposed
	 * here.
	 */
	public void dispose() {
		projectModel = null;
		subsystem = null;
		this.connection = null;
		this.workload = null;
	}

	/**
	 * Passing true also drops the parent editor, after which update() can no longer read the
	 * current model.
	 */
	public void dispose(boolean top) {
		if (top) {
			parentTabView = null;
		}
		dispose();
	}

	/**
	 * Create section for the tab page
	 */
	private void createSection(Section section, String title, Composite child) {
		// Sets the title, the accessible name for the toggle, fill layout, client, colours and a
		// scaled separator image.
		section.setText(title);
		// add accessible support to the section widget
		Control[] children = section.getChildren();
		if (children != null) {
			for (int i = children.length - 1; i >= 0; i--) {
				if (children[i] instanceof Twistie) {
					GUIUtil.addAccessibleListener(children[i], title);
					break;
				}
			}
		}
		GridData gdata = new GridData();
		gdata.horizontalAlignment = SWT.FILL;
		gdata.verticalAlignment =  SWT.FILL;
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;
		section.setLayoutData(gdata);
		section.setClient(child);
		section.setExpanded(true);
		section.setToggleColor(ImageEntry.COLOR_LIST_SELECTION);
		section.setTitleBarBorderColor(ImageEntry.COLOR_GRAY);
		Image img = ImageEntry.createImage("Line.gif");
		// The separator is scaled to the first value from GUIUtil.getSystemResolution() in width
		// and 20 pixels in height. That creates a new image that this method owns.
		final Image finalImg = new Image(Display.getCurrent(), img.getImageData().scaledTo(GUIUtil.getSystemResolution()[0], 20));
		gdata = new GridData();
		gdata.horizontalAlignment = SWT.FILL;
		gdata.grabExcessHorizontalSpace = true;
		Label imgLabel = new Label(section, SWT.LEFT);
		imgLabel.setImage(finalImg);
		// The scaled image is freed together with the label that shows it.
		imgLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				finalImg.dispose();
			}
		});
		imgLabel.setLayoutData(gdata);
		section.setSeparatorControl(imgLabel);
	}
		
	private class WCCUserNameValidator implements IInputValidator {

		/**
		 * JFace InputDialog treats any non-null return as invalid and null as valid. Returning ""
		 * for blank input therefore blocks OK without showing a message.
		 */
		public String isValid(String newText) {
			if (newText == null || newText.trim().equals(""))
				return "";
			if (this.checkExisting(newText.trim().toUpperCase()))
				return OSCUIMessages.WORKLOADUSERTAB_DIALOG_NEWUSER_EXISTING;
			return null;
		}

		private boolean checkExisting(String newText) {
			// The name is checked upper-cased against both lists, as it is stored after the
			// dialog closes.
			int ind = wccUser == null ? -1 : wccUser.indexOf(newText);
			if (ind > -1)
				return true;
			
			// A list that was never filled is treated as empty.
			int i = workloadUser == null ? 0 : workloadUser.length;
			// Compares column 0 of each row, from the last row down, using exact case-sensitive
			// equals.
			while(i-- > 0)
				if (workloadUser[i][0].equals(newText))
					return true;
			
			return false;
		}
		
	}
}
