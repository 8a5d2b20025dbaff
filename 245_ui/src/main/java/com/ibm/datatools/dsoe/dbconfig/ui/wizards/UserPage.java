/*
 * Lets a wizard user manage which authorization IDs may use each package of the current subsystem,
 * shown as a table with one row per ID and one column per package, plus an ID text box and a
 * package check-box tree. On first display the page builds the columns and starts a background
 * thread that reads the auth IDs of every bound package into the subsystem, and refreshUser merges
 * them into AuthID rows whose map holds a Boolean per package name. Selecting a row, or typing an
 * ID already in the table, switches to update mode (mode 1) and loads its check states; other IDs
 * stay in add mode (mode 0). Add, update and remove each hand package names to a worker thread.
 * The WCC package counts as authorized only when two catalog tables exist.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This page is use for user management.
 * 
 */
public class UserPage extends SubsystemWizardPage implements
		ICheckboxTreeViewerCaller {

	/**
	 * Passed to the trace entry and exit calls so they name this class.
	 */
	private static final String CLASS_NAME = UserPage.class.getName();
	// user table
	private TableViewer viewer;
	/**
	 * Rebuilt from the table rows on every getListOfUsers call, so position i always matches table
	 * row i.
	 */
	ArrayList userList;
	Table table;
	// user authentication id
	Text authidText;
	// button
	Button addButton;
	Button updateButton;
	Button removeButton;
	Button clearButton;
	// user mode: 0 = add, 1 = update
	private int mode = 0;
	// user id
	String authid = "";
	// the tree to display packages
	private PackageCheckBoxTree ptree;

	/**
	 * Shown while the WCC tables are missing; refreshWarningText disposes both labels once the
	 * tables exist.
	 */
	Label warningImage;
	Label warningLabel;

	/**
	 * construct UserPage
	 */
	protected UserPage() {
		// Wizard title, page title and page image, in that order.
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE,
				DBCConstants.USER_MANAGEMENT_PAGE_TITLE, ImageEntry
						.createImageDescriptor("bind_package.gif"));//$NON-NLS-1$
		setDescription(DBCConstants.USER_MANAGEMENT_PAGE_TITLE_DESC);
	}

	/**
	 * create page content part
	 * 
	 * @param top
	 */
	protected void createContentPart(Composite top) {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");//$NON-NLS-N$
		// content part
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		content.setLayout(layout);
		// create description label
		Label desclabel = new Label(content, SWT.WRAP);
		// A zero width hint lets the wrapping label take its width from the layout instead of
		// growing the page to fit the whole sentence on one line; -1 leaves the height at its
		// default.
		GridData gd = new GridData(GridData.FILL, SWT.TOP, true,
				false, 1, 1);
		gd.widthHint = 0;
		gd.heightHint = -1;
		desclabel.setLayoutData(gd);
		desclabel.setText(DBCConstants.USER_MANAGEMENT_PAGE_CONTENT_DESC);
		DBCUIUtil.createSpacer(content);
		// create user list table
		GridData data = new GridData();
		DBCUIUtil.createLabel(content,
				DBCConstants.USER_MANAGEMENT_PAGE_TABLE_TITLE);
		viewer = new TableViewer(content, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		data = new GridData();
		// Sized to show eight rows before scrolling.
		data.heightHint = table.getItemHeight() * 8;
		data.widthHint = 470;
		table.setLayoutData(data);
		// Picking a row puts the page into update mode for that ID.
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectUser();
			}
		});
		viewer.setLabelProvider(new UserLabelProvider());
		viewer.setContentProvider(new UserContentProvider());
		// create space
		DBCUIUtil.createSpacer(content);
		// create composite to display authid and function
		Composite composite = new Composite(content, SWT.NONE);
		composite.setLayoutData(DBCUIUtil.createGrabBoth());
		layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		// the authid text box
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_LABEL);
		authidText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		authidText
				.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_LABEL_TOOLTIP);
		data = new GridData();
		data.widthHint = 225;
		data.horizontalAlignment = GridData.FILL;
		authidText.setLayoutData(data);
		// Every keystroke re-evaluates mode and button states.
		authidText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				editAuthidOrFunction();
			}
		});
		// the composite where the buttons are
		Composite buttons = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = false;
		data.verticalAlignment = GridData.CENTER;
		buttons.setLayoutData(data);
		// add button
		addButton = DBCUIUtil
				.createButton(
						buttons,
						DBCConstants.USER_MANAGEMENT_PAGE_ADD_BUTTON,
						DBCConstants.USER_MANAGEMENT_PAGE_ADD_BUTTON_TOOLTIP);//$NON-NLS-1$
		// Both branches call addUser, so the button behaves the same in either mode.
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (mode == 0) {
					addUser();
				} else {
					addUser();
				}
			}
		});
		// the function label
		label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.USER_MANAGEMENT_PAGE_FUNCTION_LABEL);
		data = new GridData();
		data.verticalAlignment = GridData.BEGINNING;
		label.setLayoutData(data);
		// the function tree(packages)
		ptree = new PackageCheckBoxTree(composite, getSubsystem(), false, this);
		GridData treeData = new GridData(GridData.FILL_BOTH);
		treeData.grabExcessVerticalSpace = true;
		treeData.widthHint = 225;
		treeData.heightHint = 150;
		ptree.tree.setLayoutData(treeData);
		// another composite to hold the buttons
		buttons = new Composite(composite, SWT.NONE);
		buttons.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		// update button
		updateButton = DBCUIUtil
				.createButton(
						buttons,
						DBCConstants.USER_MANAGEMENT_PAGE_UPDATE_BUTTON,
						DBCConstants.USER_MANAGEMENT_PAGE_UPDATE_BUTTON_TOOLTIP);//$NON-NLS-1$
		updateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateUser();
			}
		});
		// remove button
		removeButton = DBCUIUtil
				.createButton(
						buttons,
						DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON,
						DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);//$NON-NLS-1$
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeUser();
			}
		});
		// clear button
		clearButton = DBCUIUtil
				.createButton(
						buttons,
						DBCConstants.USER_MANAGEMENT_PAGE_CLEAR_BUTTON,
						DBCConstants.USER_MANAGEMENT_PAGE_CLEAR_BUTTON_TOOLTIP);//$NON-NLS-1$
		clearButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				clear();
			}
		});

		// the composite to hold warning icon and text
		Composite warningComp = new Composite(content, SWT.NONE);
		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginLeft = 90;
		warningComp.setLayout(gl);
		// the warning image
		warningImage = new Label(warningComp, SWT.LEFT);
		// the warning text
		warningLabel = new Label(warningComp, SWT.LEFT);
		warningImage.setImage(ImageEntry.createImage("partial.gif"));//$NON-NLS-1$
		warningLabel
				.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);

		// create indicator text box
		indicatorLabel = new Label(content, SWT.LEFT);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		indicatorLabel.setLayoutData(data);
		// create progress bar
		createProgress(content);
		// add listener
		WizardDialog dialog = (WizardDialog) getContainer();
		final UserPage instance = this;
		// Each time this page becomes the current page its default button is set again.
		dialog.addPageChangedListener(new IPageChangedListener() {
			public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() == instance) {
					setDefaultButton();
				}
			}
		});
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");//$NON-NLS-N$
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(getShell(), "com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");//$NON-NLS-1$		
	}

	/**
	 * modify/Update user
	 */
	protected void updateUser() {
		// find functions to be added and removed
		List added = new ArrayList();
		List removed = new ArrayList();
		// Needs a selected row; the Update button is only enabled in mode 1, which
		// editAuthidOrFunction leaves whenever no row is selected.
		AuthID id = (AuthID) table.getItem(table.getSelectionIndex())
				.getData();
		// for each package, find if it is modified
		String[] NAMES = DBCFGUtil.getPackageList(getSubsystem());
		for (int i = 0; i < NAMES.length; i++) {
			String name = NAMES[i];
			// Map values come from isAuthorized as autoboxed Booleans, which are the cached TRUE
			// and FALSE instances, so the identity test works; a missing key gives null and counts
			// as not selected.
			boolean wasSelected = id.map.get(name) == Boolean.TRUE;
			boolean isChecked = false;
			// A package without a node in the tree counts as unchecked.
			if (ptree.map.get(name) != null) {
				isChecked = ptree.tv.getChecked(ptree.map.get(name));
			}
			// Example: stored {A=true, B=false, C=true, D=false} with tree checks A off, B on, C
			// on, D off gives removed [A] and added [B, C]; D is left out.
			if (wasSelected && !isChecked) {
				removed.add(name);
			} else if (!wasSelected && isChecked) {
				added.add(name);
			} else if (isChecked) {
				// still checked packages are passed again as added
				added.add(name);
			}
		}
		UpdateUserThread thread = new UpdateUserThread(getSubsystem(), this,
				(String[]) added.toArray(new String[added.size()]),
				(String[]) removed.toArray(new String[removed.size()]));
		thread.start();
	}

	/**
	 * remove current highlight selected user
	 */
	protected void removeUser() {
		// Passes every package the selected ID currently holds, so removal takes away all of them.
		RemoveUserThread thread = new RemoveUserThread(getSubsystem(), this,
				getOldFunctions());
		thread.start();
	}

	/**
	 * add a new user
	 */
	protected void addUser() {
		// Only the packages checked in the tree are handed to the thread.
		AddUserThread thread = new AddUserThread(getSubsystem(), this,
				ptree.getCheckedComponent());
		thread.start();
	}

	/**
	 * get package list based on selected user
	 * 
	 * @return
	 */
	private String[] getOldFunctions() {
		// get package names
		String[] NAMES = DBCFGUtil.getPackageList(getSubsystem());
		// get select user package
		AuthID id = (AuthID) table.getItem(table.getSelectionIndex())
				.getData();
		// create a package list
		List pkgs = new ArrayList();
		// Result keeps package-list order and holds only packages whose stored value is TRUE.
		for (int i = 0; i < NAMES.length; i++) {
			if (id.map.get(NAMES[i]) == Boolean.TRUE) {
				pkgs.add(NAMES[i]);
			}
		}
		return (String[]) pkgs.toArray(new String[pkgs.size()]);
	}

	/**
	 * edit current authid
	 */
	protected void editAuthidOrFunction() {
		// get current edit authid
		authid = authidText.getText().trim().toUpperCase();
		// An empty ID disables the tree and the Clear button.
		boolean b = !"".equals(authid);
		// enable/disable the buttons
		ptree.tree.setEnabled(b);
		clearButton.setEnabled(b);
		// adjust buttons
		if (mode == 1 && (table.getSelectionIndex() < 0
				|| !authid.equals(getListOfUsers().get(table.getSelectionIndex())))) {
			mode = 0;
			updateButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
		// Typing an ID that is already listed selects its row and loads its checks. Example: rows
		// [ALICE, BOB] and text "bob" select row 1 and switch to mode 1 with Add disabled.
		if (mode == 0 && getListOfUsers().contains(authid)) {
			refreshMode();
			// if the user list contains current authid
			AuthID id = (AuthID) table.getItem(getListOfUsers().indexOf(authid))
					.getData();
			table.setSelection(getListOfUsers().indexOf(authid));
			ptree.setChecked(id.map);
			mode = 1;
			addButton.setEnabled(false);
		}
		// In add mode Add needs a non-empty ID and at least one checked package; in update mode
		// Update is enabled only while the tree differs from the row's stored map.
		if (mode == 0) {
			boolean hasChecked = ptree.tv.getCheckedElements().length > 0;
			addButton.setEnabled(b && hasChecked);
		} else {
			AuthID id = (AuthID) table.getItem(table.getSelectionIndex())
					.getData();
			updateButton.setEnabled(ptree.isModified(id.map));
		}
	}

	/**
	 * select user from user list table
	 */
	protected void selectUser() {
		// refreshMode must set mode 1 before displayUser changes the text, because setText fires
		// the modify listener and editAuthidOrFunction would otherwise treat the ID as new.
		refreshMode();
		displayUser();
		editAuthidOrFunction();
	}

	/**
	 * display user
	 */
	protected void displayUser() {
		// Does nothing when no row is selected.
		if (table.getSelectionCount() > 0) {
			AuthID selectAuthID = (AuthID) table.getItem(
					table.getSelectionIndex()).getData();
			authidText.setText(selectAuthID.authid);
			ptree.setChecked(selectAuthID.map);
		}
	}

	/**
	 * refresh user mode
	 */
	protected void refreshMode() {
		// Enables Remove and marks update mode; callers then load the row's data.
		authidText.setEditable(true);
		removeButton.setEnabled(true);
		mode = 1;
	}

	/**
	 * get user list
	 * 
	 * @return
	 */
	protected ArrayList getListOfUsers() {
		// Reads IDs from the table items in their current display order, which follows the sorter,
		// so indexes match table.getItem.
		if (userList == null)
			userList = new ArrayList();
		userList.clear();
		for (int i = 0; i < table.getItemCount(); i++) {
			AuthID id = (AuthID) table.getItem(i).getData();
			userList.add(id.authid);
		}
		return userList;
	}

	/**
	 * clear display
	 */
	private void clear() {
		// Returns to add mode with all action buttons off; clearing the text also fires
		// editAuthidOrFunction with an empty ID.
		mode = 0;
		// enable/disable
		authidText.setEnabled(true);
		authidText.setEditable(true);
		authidText.setText("");
		ptree.clear();
		ptree.tree.setEnabled(false);
		addButton.setText(DBCConstants.USER_MANAGEMENT_PAGE_ADD_BUTTON);
		addButton.setEnabled(false);
		updateButton.setEnabled(false);
		clearButton.setEnabled(false);
		removeButton.setEnabled(false);
		table.setEnabled(true);
		table.deselectAll();
	}

	/**
	 * refresh page
	 */
	protected void refresh() {
		// refresh the information
		refreshWarningText();
		// refresh user
		this.refreshUser();
		// The warning and the user table are refreshed before the superclass refresh runs.
		super.refresh();
	}

	/**
	 * Shows a warning when the WCC tables are missing; otherwise the warning
	 * widgets are disposed.
	 */
	protected void refreshWarningText() {
		// Runs the two catalog queries on every call.
		if (!isWccTablesExists()) {
			warningImage.setImage(ImageEntry
					.createImage("partial.gif"));//$NON-NLS-1$ 
			warningLabel
					.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);

		} else {
			warningImage.dispose();
			warningLabel.dispose();
		}
	}

	/**
	 * display page
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			// Columns, tree and user-list load are set up only on the first time the page is
			// shown; later shows just pass through.
			if (first) {
				first = false;
				createTableColumn();
				ptree.init();
				UpdateUserListThread thread = new UpdateUserListThread(
						getSubsystem(), this);
				thread.start();
			}
		}
		super.setVisible(visible);
	}

	/**
	 * create a table column
	 */
	private void createTableColumn() {
		// Existing columns are disposed first so a rebuild never duplicates them.
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].dispose();
		}
		// Column 0 holds the auth IDs and gets the sort listener; each later column stores its
		// package name as data for the label provider.
		TableColumn column = new TableColumn(table, SWT.NULL);
		column.setText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_COLUMN);
		column.setWidth(120);
		final UserTableViewerSorter sorter = new UserTableViewerSorter();
		column.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Each header click flips the sorter between 1 and -1 and the table's arrow, then
				// re-sorts the rows.
				sorter.setDirection(sorter.getDirection() * -1);
				if (table.getSortDirection() == SWT.UP) {
					table.setSortDirection(SWT.DOWN);
				} else {
					table.setSortDirection(SWT.UP);
				}
				viewer.setSorter(sorter);
				viewer.refresh();
			}
		});
		// put all components name
		String[] PACKAGE_LIST = DBCFGUtil.getPackageList(getSubsystem());
		for (int p = 0; p < PACKAGE_LIST.length; p++) {
			TableColumn pkgColumn = new TableColumn(table, SWT.CENTER);
			pkgColumn.setText(DBCFGUtil.getComponentName(PACKAGE_LIST[p]));
			pkgColumn.setData(PACKAGE_LIST[p]);
		}
		// Rows start in ascending ID order.
		viewer.setSorter(sorter);
		table.setSortColumn(column);
		table.setSortDirection(SWT.UP);
	}

	/**
	 * This thread is used to update the user list.
	 */
	private class UpdateUserListThread extends SubsystemThread {
		/**
		 * Carries the subsystem and page into the inherited fields the run method and helpers use.
		 */
		public UpdateUserListThread(Subsystem subsystem, UserPage userPage) {
			setName("Update User List Thread");
			this.subsystem = subsystem;
			this.page = userPage;
		}

		public void run() {
			// update authid information
			showProgressBar(DBCConstants.WORKLOADUSERTAB_PROGRESS_DESC);
			String[] NAMES = DBCFGUtil.getPackageList(subsystem);
			try {
				// for each component
				for (int i = 0; i < NAMES.length; i++) {
					// check each package

					if (subsystem.isPkgBound(NAMES[i])) {
						Collection authIds = PackageManager.listAvailableAuthIDs(
								subsystem.getConnection(), NAMES[i]);
						subsystem.setPkgAuthIds(NAMES[i], authIds);
					} else {
						if (DBCUIUtil.isTraceEnabled()) {
							DBCUIUtil.traceOnly(UpdateUserListThread.class.getName(), "run", NAMES[i]+"  is not bound.");//$NON-NLS-1$ 
						}
					}
				}
				// Reached only when every package was processed; on a DSOEException a cancelled
				// thread returns quietly and otherwise error reports it.
				stopProgressBar();
			} catch (DSOEException e) {
				if (isCanceled())
					return;
				error(e);
			}
		}
	}

	/**
	 * Private class for sorting the table rows.
	 */
	private class UserTableViewerSorter extends ViewerSorter {

		/**
		 * 1 sorts ascending and -1 descending; compare multiplies its result by this value.
		 */
		private int direction = 1;

		public UserTableViewerSorter() {
			super();
		}

		public void setDirection(int direction) {
			this.direction = direction;
		}

		public int getDirection() {
			return this.direction;
		}

		public int compare(Viewer viewer, Object element1, Object element2) {
			if (element1 instanceof AuthID && element2 instanceof AuthID) {
				AuthID id1 = (AuthID) element1;
				AuthID id2 = (AuthID) element2;
				// IDs compare without regard to case, then the sign is flipped for descending
				// order.
				return id1.authid.compareToIgnoreCase(id2.authid) * direction;
			}
			return super.compare(viewer, element1, element2) * direction;
		}
	}

	/**
	 * Helper class for representing AUTHIDs in the table input.
	 */
	private class AuthID {
		/**
		 * Always stored upper-cased by the constructor.
		 */
		String authid;
		/**
		 * Package name to Boolean authorization, filled by refreshUser for every package in the
		 * list.
		 */
		HashMap map;

		public AuthID(String id) {
			map = new HashMap();
			authid = id.toUpperCase();
		}
	}

	/**
	 * Provider for table for user page.
	 */
	private class UserLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		/**
		 * Column 0 has no image; every other column looks up its package name in the row's map and
		 * shows the connected icon when the value is TRUE.
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			if (columnIndex == 0) {
				return null; // the authids
			} else {
				if (element instanceof AuthID) {
					AuthID id = (AuthID) element;
					if (id.map
							.get(table.getColumn(columnIndex).getData()) == Boolean.TRUE) {
						return ImageEntry.createImage("connected.gif");//$NON-NLS-1$ 
					}
				}
				return null;
			}
		}

		public String getColumnText(Object element, int columnIndex) {
			// Only the ID column has text; package columns show just the icon.
			if (columnIndex == 0 && element instanceof AuthID) {
				AuthID id = (AuthID) element;
				return id.authid;
			}
			return "";
		}
	}

	/**
	 * This provider provide content for each column.
	 */
	private class UserContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {

			// Only the AuthID array set by refreshUser is accepted; any other input gives an empty
			// table.
			if (inputElement instanceof AuthID[]) {
				return (AuthID[]) inputElement;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}

	/**
	 * Re-evaluates the page state when a package check state changes.
	 * 
	 * @param event
	 */
	public void callback(CheckStateChangedEvent event) {
		// A check change in the package tree re-runs the same mode and button logic as a text
		// edit.
		editAuthidOrFunction();
	}

	/**
	 * Refresh the user table.
	 */
	public void refreshUser() {
		// collect the auth ids of all packages
		Set set = new HashSet();
		// A HashSet merges the per-package ID lists without duplicates. Example: A {X, Y} and B
		// {Y, Z} give X, Y, Z.
		String[] NAMES = DBCFGUtil.getPackageList(getSubsystem());
		for (int i = 0; i < NAMES.length; i++) {
				set.addAll(getSubsystem().getPkgAuthIds(NAMES[i]));
		}
		String[] users = (String[]) set.toArray(new String[set.size()]);
		// put those auth id information into a list
		List input = new ArrayList();
		for (int i = 0; i < users.length; i++) {
			AuthID id = new AuthID(users[i]);
			boolean hasAuth = false;
			for (int j = 0; j < NAMES.length; j++) {
				// For the WCC package each call runs the two catalog queries again, once per ID.
				Boolean isAuth = isAuthorized(id.authid, NAMES[j]);
				if (isAuth) {
					hasAuth = true;
				}
				id.map.put(NAMES[j], isAuth);
			}
			// IDs authorized for no package are left out, such as an ID found only under WCC while
			// the WCC tables are missing.
			if (hasAuth) {
				input.add(id); // only add the authid with a auth for  package.
			}
		}
		// Package columns are packed to fit their icons and headers; column 0 keeps its fixed
		// width of 120.
		viewer.setInput((AuthID[]) input.toArray(new AuthID[input.size()]));
		TableColumn[] column = table.getColumns();
		for (int i = 1; i < column.length; i++) {
			column[i].pack();
		}
		// The edit area is reset because the previous selection may no longer match the new rows.
		clear();
	}

	/**
	 * Return true if the authid has auth for the package, false otherwise.
	 * 
	 * @param authid
	 * @param pkg
	 * @return
	 */
	private Boolean isAuthorized(String authid, String pkg) {	
	  	// The stored ID collection is searched with the upper-cased ID, so a match depends on that
	  	// collection holding the same case.
	  	boolean authorized = getSubsystem().getPkgAuthIds(pkg).contains(authid);
	  	// A case-insensitive WCC name also requires both WCC tables to exist.
	  	if ("WCC".equalsIgnoreCase(pkg)) { //$NON-NLS-1$
	  		Boolean wccExists = isWccTablesExists();
	  		// Both Booleans unbox, so this is a plain logical and of the two conditions.
	  		if (Boolean.valueOf(authorized) && Boolean.valueOf(wccExists)) {
	  			return true;
	  		}
	  		return false;
	  	} else {
			return authorized;
		}	
	}

	private Boolean isWccTablesExists() {
		// One flag per query below, set only when that query returns a row whose first value is at
		// least 1.
		Boolean[] foundTable = { false, false };
		String sql[] = {"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_STMT_VIEW'",//$NON-NLS-1$ 
				 		"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_CAP_TMP_RS'" };//$NON-NLS-1$
		
		// Without a connection no query runs and the method returns false.
		if ( getSubsystem().getConnection() != null && sql.length != 0 ) {
			for ( int i = 0; i < sql.length; i++ ) {
				// A new executor is made for each query.
				DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getSubsystem().getConnection());
				executor.setSQLStatement(sql[i]);
				try {
					ResultSet rs = executor.executeQuery();
					if (rs != null) {
						if (rs.next())
							if (rs.getInt(1)>= 1)
								foundTable[i] = true;
		
						// The result set is closed only when the query succeeds and returns a
						// non-null result.
						rs.close();
					}
				} catch (ConnectionFailException e) {
					// A failed query is traced and logged, its flag stays false, and the loop goes
					// on to the next query.
					if (Tracer.isEnabled()) Tracer.trace(0,
							"UserPage",//$NON-NLS-1$ 
							"isWCCTabelsExists()",//$NON-NLS-1$
							"Query execution failed = " + e.getMessage()); //$NON-NLS-1$ 
					DBCUIPlugin.writeLog(e);					
				} catch (OSCSQLException e) {
					if (Tracer.isEnabled()) Tracer.trace(0,
							"UserPage",//$NON-NLS-1$ 
							"isWCCTabelsExists()",//$NON-NLS-1$
							"Query execution failed = " + e.getMessage()); //$NON-NLS-1$ 
					DBCUIPlugin.writeLog(e);						
				} catch (Exception e) {
					if (Tracer.isEnabled()) Tracer.trace(0,
									 	 "UserPage",//$NON-NLS-1$ 
									 	 "isWCCTabelsExists()",//$NON-NLS-1$ 
									 	 "Query execution failed = " + e.getMessage()); //$NON-NLS-1$ 
					DBCUIPlugin.writeLog(e);					
				}	
			}
		}
		
		// Both tables must be found for the method to return true.
		if ( foundTable[0] && foundTable[1] ) {
			return true;
		}
		
		return false;
	}

}
