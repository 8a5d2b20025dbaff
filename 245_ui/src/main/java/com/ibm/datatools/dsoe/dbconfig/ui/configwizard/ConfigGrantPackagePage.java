/*
 * A wizard page for granting or revoking execute on the subsystem's packages, one row per
 * authorization ID and one column per package from DBCFGUtil.getQTSubComponents. On the first
 * refresh a background thread reads the IDs allowed on each bound package and caches them on the
 * Subsystem. refreshUser then turns that cache into AuthID rows, each holding one Boolean per
 * package. Cell edits replace those Booleans with combo indices, 0 for YES and 1 for NO.
 * updatePackagePrivileges and getAuthPrivileges read those indices as grant and revoke. Background
 * threads reach the widgets only through Display.syncExec.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ConfigGrantPackagePage extends ConfigWizardPage {

	private static final String CLASS_NAME = ConfigGrantPackagePage.class
			.getName();

	private TableViewer viewer;

	AuthID id = null;

	ArrayList userList;

	List authidList;

	Table table;

	Text sqlidText;

	String authid = "";

	Label warningImage;

	Label warningLabel;

	ToolItem addUser;

	ToolItem removeUser;

	/**
	 * Column properties of the viewer. Index 0 is the placeholder auth ID text and names the auth
	 * ID column; the later entries are the package keys in column order. The field is static, so
	 * every page instance shares the last value built.
	 */
	public static String[] PROPS;

	/**
	 * Model behind the table. The viewer is given an array copy of this list, so each change here
	 * must be followed by another viewer.setInput call before it shows.
	 */
	List<AuthID> input = new ArrayList<AuthID>();

	/**
	 * Becomes true only when refreshUser runs; from then on refresh no longer starts a reload
	 * thread.
	 */
	private Boolean refreshed = false;

	/**
	 * Set when the add action creates a placeholder row; the add action's check reads it to choose
	 * which message to show.
	 */
	public boolean isNew = false;

	protected ConfigGrantPackagePage() {
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource
				.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_TITLE"),
				ImageEntry.createImageDescriptor("grant_package_64.gif"));
		setDescription(DBCResource
				.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_DESC"));
	}

	/**
	 * Builds the page: SQLID field, add and remove tool items, auth ID table, WCC warning,
	 * indicator label and progress bar. Table columns and cell editors come later, in
	 * createTableColumn, on the first show. That method relies on PROPS, which is filled here.
	 */
	protected void createContentPart(Composite top) {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(top,
						"com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_exe");

		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 25;
		content.setLayout(layout);

		createLicenseLabel(content);
		this.createProgressSteps(content);

		DBCUIUtil.createSpacer(content);

		Composite composite = new Composite(content, SWT.NONE);
		composite.setLayoutData(DBCUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_SQLID_LABEL"));

		sqlidText = new Text(composite, 22);
		sqlidText.setEditable(false);
		// The field is read-only and takes the composite's background, so the SQLID reads like a
		// label but can still be selected.
		sqlidText.setBackground(composite.getBackground());
		sqlidText
				.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_LABEL_TOOLTIP);

		GridData data = new GridData();
		data.widthHint = 225;
		data.horizontalAlignment = GridData.FILL;
		sqlidText.setLayoutData(data);

		DBCUIUtil.createSpacer(content);
		DBCUIUtil.createSpacer(content);

		DBCUIUtil.createLabel(content, DBCResource
				.getText("CONFIG_WIZARD_PRIVILEGES_LABEL"));
		DBCUIUtil
				.createLabel(
						content,
						DBCResource
								.getText("CONFIG_WIZARD_GRANT_PACKAGE_PRIVILEGES_DESC"));

		ToolBar bar = new ToolBar(content, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING
				| GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;
		bar.setLayoutData(data);

		bar.getAccessible()
				.addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));

		// Builds PROPS so that it lines up with the columns createTableColumn makes: for packages
		// {A, B} it becomes {placeholder, A, B}. The cell modifier then receives the package key
		// itself as the property of each package column.
		String[] components = DBCFGUtil.getQTSubComponents(getSubsystem());
		ArrayList<String> temp = new ArrayList<String>();
		temp.add(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
		for (int i = 0; i < components.length; i++) {
			temp.add(components[i]);
		}

		PROPS = temp.toArray(new String[temp.size()]);

		addUser = new ToolItem(bar, SWT.PUSH);
		addUser.setImage(ImageEntry.createImage("addUserAction.gif"));
		addUser.setToolTipText(DBCResource
				.getText("CONFIG_WIZARD_GRANT_PACKAGE_ADD_USER_TOOLTIP"));
		// Adds at most one placeholder row at a time. If no row yet carries the placeholder name,
		// a new one is appended with every package set to FALSE. Otherwise an information dialog
		// explains why nothing was added.
		addUser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean invalidUser = false;
				boolean noGrantedAuth = false;
				int i = 0;
				// The scan runs whenever there is at least one row.
				if (input != null && input.size() > 0) {
					AuthID userauth = null;
					// Stops at the first row whose name matches the placeholder, ignoring case.
					// Only that row's package entries are then examined.
					while (!invalidUser && i < input.size()) {
						userauth = input.get(i);
						if (userauth
								.getAuthID()
								.equalsIgnoreCase(
										DBCResource
												.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {

							invalidUser = true;

							HashMap userauthmap = userauth.map;

							Boolean isPkgGranted = false;
							String[] NAMES = DBCFGUtil
									.getQTSubComponents(getSubsystem());

							for (int k = 0; k < NAMES.length; k++) {
								// PROPS is offset by one because of the auth ID property at index
								// 0. PROPS[k + 1] is therefore the package key NAMES[k], matching
								// the map's keys.
								if (userauthmap.get(PROPS[k + 1]) != null
										&& !userauthmap.get(PROPS[k + 1])
												.equals("false")) {
									isPkgGranted = true; // at least one
															// package has been
															// granted already
								}
							}
							// the default row has no package granted and was
							// not added in this session
							if (!isPkgGranted && (!isNew)) {
								noGrantedAuth = true;
							}

						}
						i++;
					}
				}

				// Three outcomes. No placeholder row: add one. A placeholder row with no granted
				// entry while isNew is false: ask for a real name with granted packages. Any other
				// placeholder row: ask for a unique name.
				if (invalidUser == false) {

					isNew = true;

					AuthID newAuthid = new AuthID(DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));

					String[] NAMES = DBCFGUtil.getQTSubComponents(getSubsystem());
					for (int k = 0; k < NAMES.length; k++) {
						// Boolean.FALSE entries draw no icon and equal neither 0 nor 1. The new
						// row therefore causes no grant or revoke until a combo value is picked.
						newAuthid.map.put(NAMES[k], Boolean.FALSE);
					}

					input.add(newAuthid);

					viewer.setInput(input.toArray(new AuthID[input.size()]));
				} else if (noGrantedAuth) {
					MessageDialog.openInformation(Display.getCurrent()
							.getShells()[0], DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
							DBCResource
									.getText("DB_AUTHID_DEFAULT_NAME_WITH_NO_AUTH"));

				} else {
					MessageDialog.openInformation(Display.getCurrent()
							.getShells()[0], DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
							DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));

				}

			}
		});
		removeUser = new ToolItem(bar, SWT.PUSH);
		removeUser.setImage(ImageEntry.createImage("removeUserAction.gif"));
		removeUser.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);
		removeUser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// The table is SINGLE-select, so this loop sees at most one row.
				ISelection selection = viewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					Iterator iterator = ((IStructuredSelection) selection)
							.iterator();
					while (iterator.hasNext()) {
						Object obj = iterator.next();

						// removeUser reads the table's current selection. It must therefore run
						// before viewer.remove drops that row from the table.
						removeUser();

						viewer.remove(obj);
						input.remove(obj);
					}

				}

			}
		});

		// SINGLE plus FULL_SELECTION keeps one whole row selected. removeUser and the remove
		// action both rely on that.
		viewer = new TableViewer(content, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		data = new GridData();
		// Sized to show about 15 rows before scrolling.
		data.heightHint = table.getItemHeight() * 15;
		data.widthHint = 470;
		table.setLayoutData(data);

		viewer.setLabelProvider(new UserLabelProvider());
		viewer.setContentProvider(new UserContentProvider());

		DBCUIUtil.createSpacer(content);

		Composite warningComp = new Composite(content, SWT.NONE);
		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		warningComp.setLayout(gl);
		warningImage = new Label(warningComp, SWT.LEFT);
		warningLabel = new Label(warningComp, SWT.LEFT);

		warningImage.setImage(ImageEntry.createImage("partial.gif"));
		warningLabel
				.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);

		// Create the indicator label
		indicatorLabel = new Label(content, SWT.LEFT);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		indicatorLabel.setLayoutData(data);

		// Create the progress bar
		createProgress(content);

		// Assumes the container is a WizardDialog. Each time this page becomes the selected page,
		// setDefaultButton runs again.
		WizardDialog dialog = (WizardDialog) getContainer();
		final ConfigGrantPackagePage instance = this;
		dialog.addPageChangedListener(new IPageChangedListener() {

			public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() == instance) {
					setDefaultButton();
				}
			}
		});

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");
	}

	protected void updateUser() {
		List added = new ArrayList();
		List removed = new ArrayList();
		String[] NAMES = DBCFGUtil.getQTSubComponents(getSubsystem());

		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
		}
		for (int j = 0; j < table.getItemCount(); j++) {
			AuthID id = (AuthID) (table.getItem(j)).getData();
			for (int i = 0; i < NAMES.length; i++) {
				String name = NAMES[i];
				boolean toAdd = id.map.get(name).equals(0);
				boolean toRemove = id.map.get(name).equals(1);
				if (toRemove) {
					removed.add(name);
				} else if (toAdd) {
					added.add(name);
				}
			}
		}
	}

	/**
	 * Hands the selected AuthID to a RemoveUserThread, which starts at once. When no row is
	 * selected the thread gets null. The table row itself is removed by the caller.
	 */
	protected void removeUser() {
		String[] NAMES = DBCFGUtil.getQTSubComponents(getSubsystem());
		List pkgs = new ArrayList();
		AuthID selAuthID = null;
		if (table.getSelectionCount() > 0) {
			int index = table.getSelectionIndex();
			selAuthID = (AuthID) ((TableItem) table.getItem(index)).getData();
			for (int i = 0; i < NAMES.length; i++) {
				if (selAuthID.map.get(NAMES[i]) == Boolean.TRUE) {
					pkgs.add(NAMES[i]);
				}
			}
		}
		RemoveUserThread thread = new RemoveUserThread(getSubsystem(), this,
				selAuthID);
		thread.start();
	}

	/**
	 * Collects the AuthID attached to each table item, in table order, into the reused authidList.
	 * Running through syncExec lets background threads call it, because table items may only be
	 * read on the UI thread.
	 */
	public AuthID[] getAuthIDList() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (authidList == null) {
					authidList = new ArrayList();
				} else {
					authidList.clear();
				}
				for (int i = 0; i < table.getItemCount(); i++) {
					AuthID id = (AuthID) ((TableItem) table.getItem(i))
							.getData();
					authidList.add(id);
				}
			}
		});
		return (AuthID[]) authidList.toArray(new AuthID[authidList.size()]);
	}

	/**
	 * Updates the WCC warning and the SQLID on every call. Until refreshUser has run, it also
	 * disables the add and remove items and starts a background load of the package auth IDs.
	 * UpdateUserListThread re-enables them when it ends.
	 */
	protected void refresh() {
		refreshWarningText();

		sqlidText.setText(getSubsystem().getSQLID());
		sqlidText.setFocus();

		if (refreshed == false) {
			updateWidget(false);

			UpdateUserListThread thread = new UpdateUserListThread(
					getSubsystem(), this);
			thread.start();
		}
		super.refresh();
	}

	/**
	 * Runs the two catalog queries of isWccTablesExists. When both WCC tables exist, the warning
	 * labels are disposed for good instead of hidden.
	 */
	protected void refreshWarningText() {
		if (!isWccTablesExists()) {
			warningImage.setImage(ImageEntry.createImage("partial.gif"));
			warningLabel
					.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);
		} else {
			warningImage.dispose();
			warningLabel.dispose();
		}
	}

	/**
	 * first belongs to the superclass. The columns are built only on the first time the page is
	 * shown; later shows keep them.
	 */
	public void setVisible(boolean visible) {
		if (visible == true && first == true) {
			first = false;
			createTableColumn();
		}
		super.setVisible(visible);
	}

	/**
	 * Rebuilds the columns: the auth ID column at width 125, then one centered column per package.
	 * Each package column stores its package key as data, which the label provider uses to look up
	 * the row's map entry.
	 */
	private void createTableColumn() {

		// Remove existing columns
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].dispose();
		}

		// Add new columns from left to right
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_COLUMN);
		column.setWidth(125);

		String[] PACKAGE_LIST = DBCFGUtil.getQTSubComponents(getSubsystem());

		for (int i = 0; i < PACKAGE_LIST.length; i++) {
			TableColumn cc = new TableColumn(table, SWT.CENTER);
			cc.setText(DBCFGUtil.getComponentName(PACKAGE_LIST[i]));
			cc.setData(PACKAGE_LIST[i]);
		}

		// CellEditors
		CellEditor[] editors = new CellEditor[table.getColumnCount()];
		// Column 0 gets a text editor for typing a new auth ID. Whether a cell may be edited is
		// decided by UserCellModifier.canModify.
		editors[0] = new TextCellEditor(table);
		for (int i = 1; i < table.getColumnCount(); i++) {
			// A read-only combo reports the chosen index, 0 for YES and 1 for NO. These indices
			// are what modify stores and what the grant and revoke logic reads.
			editors[i] = new ComboBoxCellEditor(table, grantPrivileges.INSTANCES, SWT.READ_ONLY);
		}

		// The properties must be in the same order as the columns, which holds because both come
		// from getQTSubComponents.
		viewer.setColumnProperties(PROPS);
		viewer.setCellModifier(new UserCellModifier(viewer));
		viewer.setCellEditors(editors);

		TableColumn[] tableColumns = table.getColumns();
		for (int i = 0; i < tableColumns.length; i++) {
			if (i != 0) {
				// pack runs after setWidth, so each package column ends up sized to its header and
				// content rather than 100.
				tableColumns[i].setWidth(100);
				tableColumns[i].pack();
			}
		}

		DBCUIUtil.enableKeyboardEdit(viewer);
	}

	/**
	 * Loads the auth IDs of every package off the UI thread, then fills the table through
	 * refreshUser. It shows the progress bar while working.
	 */
	private class UpdateUserListThread extends SubsystemThread {
		public UpdateUserListThread(Subsystem subsystem,
				ConfigGrantPackagePage parentPage) {
			this.setName("Update User List Thread");
			this.subsystem = subsystem;
			this.page = parentPage;
		}

		public void run() {
			showProgressBar(DBCConstants.WORKLOADUSERTAB_PROGRESS_DESC);

			String[] NAMES = DBCFGUtil.getQTSubComponents(subsystem);
			try {
				for (int i = 0; i < NAMES.length; i++) {
					// Only bound packages are queried. For an unbound package only a trace line is
					// written, and its cached auth ID collection on the subsystem is left as it
					// was.
					if (subsystem.isPkgBound(NAMES[i])) {
						Collection col = PackageManager.listAvailableAuthIDs(
								subsystem.getConnection(), NAMES[i]);

						subsystem.setPkgAuthIds(NAMES[i], col);

					} else {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(UpdateUserListThread.class
									.getName(), "run", NAMES[i]
									+ "  is not bound.");
					}
				}

				// Runs after all bound packages have been cached, because refreshUser builds its
				// rows from the cached collections.
				refreshUser();

				stopProgressBar();
			} catch (DSOEException e) {
				// A cancelled run ends quietly without an error dialog. The finally block still
				// re-enables the tool items.
				if (isCanceled()) {
					return;
				}
				this.error(e, DBCResource.getText("GRANTPKG_PAGE_TITLE"));
			} finally {
				// Runs on every path out of run and re-enables add and remove, which refresh
				// disabled before starting this thread.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateWidget(true);
					}
				});
			}
		}

		/**
		 * Switches the progress bar on and puts the task name in the indicator label, both on the
		 * UI thread.
		 */
		protected void showProgressBar(final String name) {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly("UpdateUserListThread", "showProgressBar",
						"Show progress bar: " + name);
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					bar.setVisible(true);
					indicatorLabel.setText(name);

				}

			});
		}

		/**
		 * Clears the indicator text and hides the progress bar on the UI thread.
		 */
		protected void stopProgressBar() {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly("UpdateUserListThread", "stopProgressBar",
						"");
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					indicatorLabel.setText("");
					bar.setVisible(false);

				}

			});
		}
	}

	private class UserTableViewerSorter extends ViewerSorter {

		private int direction = 1;

		public void setDirection(int direction) {
			this.direction = direction;
		}

		public int getDirection() {
			return (this.direction);
		}

		public int compare(final Viewer viewer, final Object e1,
				final Object e2) {
			if ((e1 instanceof AuthID) && (e2 instanceof AuthID)) {
				AuthID wl1 = (AuthID) e1;
				AuthID wl2 = (AuthID) e2;

				return (wl1.authid.compareToIgnoreCase(wl2.authid) * direction);
			}

			return (super.compare(viewer, e1, e2) * direction);
		}
	}

	/**
	 * Rebuilds input from the subsystem's cached auth ID collections, then pushes it to the viewer
	 * on the UI thread. It runs on the background loader, so only the final viewer update goes
	 * through syncExec.
	 */
	public void refreshUser() {

		refreshed = true;

		String[] NAMES = DBCFGUtil.getQTSubComponents(getSubsystem());
		Set set = new HashSet();
		for (int i = 0; i < NAMES.length; i++) {
			Collection col = getSubsystem().getPkgAuthIds(NAMES[i]);
			set.addAll(col);
		}
		// The HashSet removes IDs listed under several packages. Its order is unspecified, so the
		// rows come out in no set order.
		final String[] users = (String[]) set.toArray(new String[set.size()]);

		if (input.size() > 0)
			input.clear();
		for (int i = 0; i < users.length; i++) {
			AuthID id = new AuthID(users[i]);
			boolean hasAuthorized = false;
			for (int k = 0; k < NAMES.length; k++) {
				Boolean authorized = isAuthorized(id.authid, NAMES[k]);
				if (authorized) {
					hasAuthorized = true;
				}
				id.map.put(NAMES[k], authorized);
			}
			// Only IDs authorized on at least one package get a row. For example, if A lists {U1,
			// U2}, WCC lists {U2}, and the WCC tables are missing, U2 gets A TRUE and WCC FALSE,
			// and both U1 and U2 still show.
			if (hasAuthorized) {
				input.add(id);
			}
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				viewer.setInput(input.toArray(new AuthID[input.size()]));

				// Column 0, the auth ID column, is skipped so only the package columns are resized
				// to fit the new content.
				TableColumn[] column = table.getColumns();
				for (int i = 1; i < column.length; i++) {
					column[i].pack();
				}
			}
		});

	}

	/**
	 * Returns TRUE when authid is in the cached list for pkg. For the package keyed "WCC", both
	 * WCC catalog tables must also exist, which costs two catalog queries per call.
	 */
	private Boolean isAuthorized(String authid, String pkg) {

		boolean listed = getSubsystem().getPkgAuthIds(pkg).contains(authid);

		if ("WCC".equalsIgnoreCase(pkg)) {
			Boolean wccExists = isWccTablesExists();
			if (Boolean.valueOf(listed) && Boolean.valueOf(wccExists)) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}

		} else {
			return Boolean.valueOf(listed);
		}
	}

	/**
	 * One table row. The auth ID is upper-cased only when built through the constructor; setAuthID
	 * stores the name as given.
	 */
	public class AuthID {
		String authid;

		/**
		 * Maps package key to value. Rows from refreshUser or the add action hold Booleans; a cell
		 * edited in the table holds the combo's Integer index instead.
		 */
		HashMap map = new HashMap();

		public AuthID(String id) {
			this.authid = id.toUpperCase();
		}

		public void setAuthID(String name) {
			this.authid = name;
		}

		public String getAuthID() {
			return authid;
		}
	}

	private class UserLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		/**
		 * Column 0 has no image. A package cell shows the connected icon only while its value is
		 * exactly Boolean.TRUE. Once edited, the cell holds an Integer and the icon disappears.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0)
				return null;

			if (element instanceof AuthID) {
				AuthID id = (AuthID) element;

				if (id.map.get(table.getColumn(columnIndex).getData()) == Boolean.TRUE)
					return ImageEntry.createImage("connected.gif");
			}

			return null;
		}

		/**
		 * Package cells show text only after an edit: Integer 0 shows YES and Integer 1 shows NO.
		 * Loaded Boolean values match neither, so those cells show an empty string and rely on the
		 * icon.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (columnIndex == 0) {
				if (element instanceof AuthID) {
					AuthID id = (AuthID) element;
					return id.authid;
				}
			} else {
				if (element instanceof AuthID) {
					AuthID id = (AuthID) element;

					if (id.map.get(table.getColumn(columnIndex).getData())
							.equals(1))
						return grantPrivileges.NO;
					if (id.map.get(table.getColumn(columnIndex).getData())
							.equals(0))
						return grantPrivileges.YES;
				}
			}

			return "";
		}
	}

	private class UserContentProvider implements IStructuredContentProvider {

		/**
		 * Only an AuthID array is treated as input; any other input shows an empty table.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof AuthID[])
				return (AuthID[]) inputElement;

			return new Object[] {};
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Returns true only when both DB2OSC WCC tables are found in SYSIBM.SYSTABLES. Each table is
	 * probed with its own query, and a table counts as found when the first column of the first
	 * row is at least 1.
	 */
	private Boolean isWccTablesExists() {
		Boolean[] foundTable = { false, false };

		String[] sql = {
				"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_STMT_VIEW'",
				"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_CAP_TMP_RS'" };

		// Without a connection no query runs and the result is false.
		if (getSubsystem().getConnection() != null && sql.length != 0) {
			for (int i = 0; i < sql.length; i++) {
				DynamicSQLExecutor executor = SQLExecutorFactory
						.newDynamicSQLExecutor(getSubsystem().getConnection());
				executor.setSQLStatement(sql[i]);
				try {
					ResultSet rs = executor.executeQuery();
					if ((rs != null) && rs.next()) {
						int cnt = rs.getInt(1);
						if (cnt >= 1) {
							foundTable[i] = true;
						}
					}
					if (rs != null) {
						rs.close();
					}
				} catch (ConnectionFailException e) {
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage",
								"isWCCTabelsExists()",
								"Query execution failed = " + e.getMessage());
					DBCUIPlugin.writeLog(e);
				} catch (OSCSQLException e) {
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage",
								"isWCCTabelsExists()",
								"Query execution failed = " + e.getMessage());
					DBCUIPlugin.writeLog(e);
				} catch (Exception e) {
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage",
								"isWCCTabelsExists()",
								"Query execution failed = " + e.getMessage());
					DBCUIPlugin.writeLog(e);
				}
			}
		}
		if (foundTable[0] && foundTable[1]) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The order of INSTANCES fixes the combo indices, YES at 0 and NO at 1. The grant, revoke and
	 * label code all depend on that order.
	 */
	static class grantPrivileges {
		public static final String NONE = "";

		public static final String YES = "YES";

		public static final String NO = "NO";

		public static final String[] INSTANCES = { YES, NO };
	}

	class UserCellModifier implements ICellModifier {
		private Viewer viewer;

		public UserCellModifier(Viewer viewer) {
			this.viewer = viewer;
		}

		/**
		 * The auth ID cell may be edited only while the row still has the placeholder name; loaded
		 * or already named rows keep their ID. Package cells are always editable.
		 */
		public boolean canModify(Object element, String property) {
			AuthID p = (AuthID) element;
			if (property.equals(PROPS[0])) {
				if (p.authid
						.equalsIgnoreCase(DBCResource
								.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
					return true;
				} else {
					return false;
				}
			}
			return true;
		}

		/**
		 * Feeds the editor its starting value: the name for the auth ID column, or a combo index
		 * for a package column.
		 */
		public Object getValue(Object element, String property) {
			AuthID p = (AuthID) element;
			if (property.equals(PROPS[0])) {
				return p.authid;
			}
			String[] PACKAGE_LIST = DBCFGUtil
					.getQTSubComponents(getSubsystem());

			for (int i = 0; i < PACKAGE_LIST.length; i++) {
				if (property.equals(PACKAGE_LIST[i])) {
					Object v = p.map.get(PACKAGE_LIST[i]);
					if (v instanceof Boolean) {
						// Turns a loaded Boolean into a combo index, TRUE to 0 (YES) and anything
						// else to 1 (NO). An already edited cell returns its stored Integer as it
						// is.
						return Integer.valueOf(Boolean.TRUE.equals(v) ? 0 : 1);
					}
					return v;
				}
			}
			return null;
		}

		/**
		 * Writes an editor's value back into the row's AuthID. An auth ID name is checked against
		 * placeholder and duplicate rules first; a package choice is stored as the combo index.
		 */
		public void modify(Object element, String property, Object value) {

			// The viewer passes the table Item, so the AuthID is taken from the item's data.
			if (element instanceof Item) {
				element = ((Item) element).getData();
				AuthID p = (AuthID) element;

				if (property.equals(PROPS[0])) {
					boolean duplicateAuthid = false;
					boolean invalidAuthid = false;
					if (input != null && input.size() > 0 && p != null) {
						for (int i = 0; i < input.size(); i++) {
							// Both the duplicate check and the placeholder check ignore case.
							if (!duplicateAuthid
									&& !((String) value)
											.equalsIgnoreCase(DBCResource
													.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
								// The edited row still holds the placeholder name. Because this
								// test is skipped when the new value is the placeholder, the row
								// never matches itself; any other row matching the new name,
								// ignoring case, marks a duplicate.
								duplicateAuthid = input.get(i).getAuthID()
										.equalsIgnoreCase((String) value);
							}

							if (!invalidAuthid
									&& ((String) value)
											.equalsIgnoreCase(DBCResource
													.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
								invalidAuthid = true;
							}
						}
					}
					if (duplicateAuthid) {

						MessageDialog
								.openInformation(Display.getCurrent()
										.getShells()[0], DBCResource
										.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
										DBCResource
												.getMessage(
														"DB_AUTHID_DUPLICATE_FOUND",
														new String[] { (String) value }));

						// A duplicate name sends the row back to the placeholder, so it stays
						// editable and still blocks a second added row.
						p.setAuthID(DBCResource
								.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
						viewer.refresh();
					} else if (invalidAuthid) {

						MessageDialog
								.openInformation(Display.getCurrent()
										.getShells()[0], DBCResource
										.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
										DBCResource
												.getText("DB_AUTHID_ENTER_NON_DEFAULT_NAME"));

					} else {
						// The new name is stored as typed, without the upper-casing the AuthID
						// constructor applies.
						p.setAuthID((String) value);
						viewer.refresh();
					}
				} else {
					String[] PACKAGE_LIST = DBCFGUtil
							.getQTSubComponents(getSubsystem());
					for (int i = 0; i < PACKAGE_LIST.length; i++) {
						if (property.equals(PACKAGE_LIST[i])) {
							// The combo index, as an Integer, replaces the Boolean. From here on
							// the cell reads as a grant (0) or a revoke (1).
							p.map.put(PACKAGE_LIST[i], value);
							viewer.refresh();
						}
					}
				}
				viewer.refresh();

				// With tracing on, every auth ID in input is traced after each edit.
				if (Tracer.isEnabled()) {
					if (input != null) {
						for (int x = 0; x < input.size(); x++) {
							Tracer.trace(0, "ConfigGrantPackagePage",
									"modify", "auth ID list[" + x + "] = "
											+ input.get(x).getAuthID());
						}
					}
				}

			} else if (element == null) {
				AuthID p = new AuthID(
						DBCResource
								.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));

				if (property.equals(PROPS[0])) {

					p.setAuthID(DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));

					getSubsystem()
							.setPkgAuthIds(
									DBCResource
											.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"),
									new ArrayList());
				}
				String[] PACKAGE_LIST = DBCFGUtil
						.getQTSubComponents(getSubsystem());
				for (int i = 0; i < PACKAGE_LIST.length; i++) {
					if (property.equals(PACKAGE_LIST[i])) {
						p.map.put(PACKAGE_LIST[i], value);
						viewer.refresh();
					}
				}
				viewer.refresh();
			}
		}
	}

	/**
	 * For each row whose name is not the placeholder, grants the packages set to YES and revokes
	 * those set to NO. Each row is committed on its own, and the package caches are reloaded
	 * afterwards. Cells still holding Booleans are left alone. Message dialogs go through
	 * syncExec, so the method can run on a background thread.
	 */
	public void updatePackagePrivileges(Subsystem subsystem, AuthID[] ids)
			throws DSOEException {

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "run");

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASS_NAME, "run",
					"Disable all the control in the page, show progress bar");

		boolean setAutoCommit = false;
		String[] NAMES = DBCFGUtil.getQTSubComponents(getSubsystem());

		for (int j = 0; j < ids.length; j++) {
			List added = new ArrayList();
			List removed = new ArrayList();
			AuthID id = ids[j];

			if (!id.getAuthID().equalsIgnoreCase(
					DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
				for (int i = 0; i < NAMES.length; i++) {
					String name = NAMES[i];
					// Example: a row with A=0, B=1 and C=Boolean.TRUE grants A, revokes B and
					// leaves C untouched.
					boolean toAdd = id.map.get(name).equals(0);
					boolean toRemove = id.map.get(name).equals(1);
					if (toRemove) {
						removed.add(name);
					} else if (toAdd) {
						added.add(name);
					}
				}

				try {
					// disable auto commit
					try {
						// Auto-commit is switched off only if it was on, and setAutoCommit records
						// that so resetAutoCommit can switch it back. Once set, the flag stays
						// true for the remaining rows.
						if (subsystem.getConnection().getAutoCommit()) {
							subsystem.getConnection().setAutoCommit(false);
							setAutoCommit = true;
						}
					} catch (SQLException e_sqp_autocommit) {
					}

					// Grants go only to bound packages. Each unbound package is skipped with an
					// information dialog naming its component.
					for (int i = 0; i < added.size(); i++) {
						if (subsystem.isPkgBound((String) added.get(i))) {
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
										"Begin to grant package "
												+ added.get(i));

							PackageManager.grant(subsystem.getConnection(),
									(String) added.get(i), id.authid);
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
										"Succeeded to grant package "
												+ added.get(i));
						}

						else {
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
										"Package " + added.get(i)
												+ " is not bound.");
							final String notBoundMsg = DBCResource.getMessage("99010139",
									new String[] { DBCFGUtil
											.getComponentName((String) added
													.get(i)) });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									MessageDialog.openInformation(Display.getCurrent()
											.getShells()[0], DBCResource
											.getText("GRANTPKG_PAGE_TITLE"), notBoundMsg);
								}
							});
						}

					}
					// Revokes are issued for every package set to NO, without the bound check used
					// for grants.
					for (int i = 0; i < removed.size(); i++) {
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.infoLogTrace(
											CLASS_NAME,
											"run",
											"Begin to revoke executive privilege on package "
													+ removed.get(i)
													+ " from " + id.authid);

						PackageManager.revoke(subsystem.getConnection(),
								(String) removed.get(i), id.authid);

						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.infoLogTrace(
											CLASS_NAME,
											"run",
											"Succeeded to revoke executive privilege on package "
													+ removed.get(i)
													+ " from " + id.authid);
					}

					// commit
					try {
						// Commits this row's grants and revokes before the next row is processed.
						subsystem.getConnection().commit();
					} catch (SQLException e) {
					}

					// reset auto commit
					resetAutoCommit(subsystem, setAutoCommit);

					// update authID for the packages
					for (int i = 0; i < added.size(); i++) {
						if (subsystem.isPkgBound((String) added.get(i)))
							subsystem
									.setPkgAuthIds((String) added.get(i),
											PackageManager.listAvailableAuthIDs(
													subsystem.getConnection(),
													(String) added.get(i)));
					}
					// The caches of the affected packages are reloaded from the database, so
					// refreshUser reflects the new privileges. Packages with revokes are reloaded
					// without a bound check.
					for (int i = 0; i < removed.size(); i++) {
						subsystem
								.setPkgAuthIds((String) removed.get(i),
										PackageManager.listAvailableAuthIDs(
												subsystem.getConnection(),
												(String) removed.get(i)));
					}

				} catch (DSOEException e) {
					// roll back
					rollback(subsystem, setAutoCommit);

					if (DBCUIUtil.isLogEnabled()
							|| DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
								"Failed to grant/revoke package");

					// The DSOEException is wrapped with user-action message tokens that name the
					// auth ID. The rollback above undoes only the current row's uncommitted work.
					Properties tokens = DBCFGExceptionMapper
							.addUserActionMessage("17020153");
					tokens.put("DESCRIPTION_TOKEN_0",
							DBCFGExceptionConstants.DESCRIPTION_AUTH_ID);
					DSOEException e1 = DBCFGExceptionMapper.mapException(e,
							tokens);
					// Throwing ends the loop. Rows handled before this one stay committed, and
					// later rows are not processed.
					throw e1;
				}
			}

		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "run");

	}

	// reset the auto commit of the connection to true if it was switched off
	// before
	private void resetAutoCommit(Subsystem subsystem, boolean reset) {
		// reset is true only when updatePackagePrivileges switched auto-commit off itself;
		// otherwise the connection is left as it is.
		if (reset) {
			try {
				subsystem.getConnection().setAutoCommit(true);
			} catch (SQLException e) {
			}
		}
	}

	// roll back
	private void rollback(Subsystem subsystem, boolean reset) {
		// Rolls back the connection's uncommitted work, then restores auto-commit if it was
		// switched off.
		try {
			subsystem.getConnection().rollback();
		} catch (SQLException e) {
		}
		// reset auto commit
		resetAutoCommit(subsystem, reset);
	}

	/**
	 * Summarizes the pending changes as comma-separated auth ID lists under "add" (IDs with any
	 * YES) and "remove" (IDs with any NO). Unlike updatePackagePrivileges, placeholder rows are
	 * not skipped.
	 */
	public Map<String, String> getAuthPrivileges() {
		AuthID[] ids = getAuthIDList();
		Map<String, String> map = new HashMap<String, String>();
		String addedUsers = "";
		String removeUsers = "";

		for (int j = 0; j < ids.length; j++) {
			ArrayList grant = new ArrayList();
			ArrayList revoke = new ArrayList();
			AuthID id = ids[j];

			// Starts at 1 to skip the auth ID property, so name runs over the package keys. For
			// example, U1 with A=0, U2 with B=1 and U3 with A=0 give add "U1,U3" and remove "U2".
			for (int i = 1; i < PROPS.length; i++) {
				String name = PROPS[i];
				boolean toAdd = id.map.get(name).equals(0);
				boolean toRemove = id.map.get(name).equals(1);
				if (toRemove) {
					revoke.add(name);
				} else if (toAdd) {
					grant.add(name);
				}
			}

			if (grant.size() > 0) {
				if (addedUsers.equals("")) {
					addedUsers = id.authid;
				} else {
					addedUsers += "," + id.authid;
				}
			}

			if (revoke.size() > 0) {
				if (removeUsers.equals("")) {
					removeUsers = id.authid;
				} else {
					removeUsers += "," + id.authid;
				}
			}
			// Keys are rewritten on every pass with the running lists, so the map ends up holding
			// the add and remove entries of all auth IDs; with no IDs the map is empty.
			map.put("add", addedUsers);
			map.put("remove", removeUsers);

		}

		return map;
	}

	// enable/disable the widget
	private void updateWidget(boolean enable) {
		// Used to block adding and removing rows while UpdateUserListThread loads the auth ID
		// lists.
		addUser.setEnabled(enable);
		removeUser.setEnabled(enable);
	}
}
