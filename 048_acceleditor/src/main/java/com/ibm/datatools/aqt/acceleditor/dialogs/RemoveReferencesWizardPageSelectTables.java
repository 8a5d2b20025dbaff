package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.jobs.RemoveReferenceTablesJob;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TRemoteTable;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Wizard page that lists accelerated schemas and their tables in a checked tree. The checked
 * tables are tracked in mCheckedTables, and Finish is allowed only while at least one table is
 * checked.
 */
public class RemoveReferencesWizardPageSelectTables extends FederationWizardPageSelectTables {

	protected TTableSet removeTableSet;

	protected MyReferenceTablesComparator referenceTabComp;
	protected Set<AcceleratedTable> mCheckedTables;
	protected Set<AcceleratedSchema> mSchemasSet;
	protected boolean mIsFinishEnabled = false;
	protected String mLocName;

	private ITreeContentProvider mContentProvider;
	private MyTreeLabelProvider mLabelProvider;
	private MyTreeViewerCheckStateListener mCheckStateListener;

	protected ImageDescriptor errorDecorator = JFaceResources.getImageRegistry().getDescriptor(
			"org.eclipse.jface.fieldassist.IMG_DEC_FIELD_ERROR"); //$NON-NLS-1$

	/**
	 * @param pageName
	 *            The name of this page.
	 * @param accel
	 *            The object for the associated accelerator.
	 * @param schemas
	 *            The schemas for which to display the tables for, in the wizard page table viewer.
	 * @param checkedTables
	 *            The tables that are initially checked in the wizard page table viewer.
	 */
	public RemoveReferencesWizardPageSelectTables(String pageName, AbstractAccelerator accel,
			Set<AcceleratedSchema> schemas, Set<AcceleratedTable> checkedTables) {
		super(pageName);
		setTitle(getName());
		setMessage(Messages.RemoveReferencesSelectTables_SelectTablesFromAccelerator);
		setPageComplete(false);
		mAccel = accel;
		referenceTabComp = new MyReferenceTablesComparator();
		mCheckedTables = checkedTables;
		mSchemasSet = schemas;
		mLocName = mAccel
				.getParent()
				.getProfile()
				.getBaseProperties()
				.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

		// Captures the shell that was active when the page was constructed, so this must run on
		// the UI thread.
		myReferencesShell = Display.getCurrent().getActiveShell();
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(Messages.RemoveReferencesSelectTables_SelectTablesFromAccelerator));

		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			parent.forceFocus();
		}

		Composite control = new Composite(parent, SWT.NONE);
		control.setLayoutData(new GridData(GridData.FILL_BOTH));
		control.setLayout(new GridLayout());
		((GridLayout) control.getLayout()).marginWidth += 5;
		((GridLayout) control.getLayout()).marginHeight += 5;
		((GridLayout) control.getLayout()).numColumns = 2;

		// the actual table
		createTreeViewer(control);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		mTreeViewer.getTree().setLayoutData(gridData);

		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_remove_reference_tables"); //$NON-NLS-1$

		setControl(control);

		// Filling and expanding the tree is deferred to a later event-loop pass, so it runs after
		// the page control has been set.
		Display.getCurrent().asyncExec(new Runnable() {

			public void run() {

				setInputAndExpand(mSchemasSet);
			}
		});

	} // createControl

	/**
	 * The columns are packed only after the input is set and expanded, so their widths fit the
	 * visible rows, plus 50 pixels of padding. Checked states are applied last because the items
	 * must already exist in the tree.
	 */
	protected void setInputAndExpand(Set<AcceleratedSchema> set) {

		mTreeViewer.setInput(set);
		mTreeViewer.expandAll();

		// layout
		for (int i = 0; i < mTreeColumns.length; i++) {
			TreeColumn col = mTreeColumns[i].getColumn();
			col.pack();
			col.setWidth(col.getWidth() + 50);
		}

		setInitialCheckedElements();
	}

	/**
	 * Updates the enabled state of the buttons.
	 */
	protected void enableOrDisableButtons() {
		this.setPageComplete(mIsFinishEnabled);
	}

	protected void setInitialCheckedElements() {

		// These checks come from the constructor's set, which is the same set the listeners modify
		// later.
		for (AcceleratedTable ac : mCheckedTables) {
			mTreeViewer.setChecked(ac, true);
		}
		// Finish is enabled only when at least one table is checked.
		this.setFinishEnabled(mCheckedTables.size() > 0);
	}

	protected ICheckStateListener getCheckStateListener() {

		if (mCheckStateListener == null) {
			mCheckStateListener = new MyTreeViewerCheckStateListener();
		}
		return mCheckStateListener;
	}

	protected ITreeContentProvider getContentProvider() {

		if (mContentProvider == null) {
			mContentProvider = new MyTreeContentProvider();
		}
		return mContentProvider;
	}

	/**
	 * this provider is used for retrieving the label for both the schemas and the tables
	 */
	protected MyTreeLabelProvider getLabelProvider() {

		if (mLabelProvider == null) {
			mLabelProvider = new MyTreeLabelProvider();
		}
		return mLabelProvider;
	}

	// used to get the status of one column of one row and after to sort the table after that column
	public static String getTableTypeStatus(AcceleratedTable ac) {

		return ac.getLoadStatus().getLiteral();
	}

	/**
	 * @return the table sorter
	 */
	protected MyReferenceTablesComparator getTablesComparator() {

		return referenceTabComp;
	}

	/**
	 * Creates the name, status and schema columns; clicking a column header sorts by that column.
	 */
	protected void createColumns() {

		mTreeColumns = new TreeViewerColumn[3];
		int[] columnStyles = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT };
		String[] columnTitles = new String[] { Messages.FederationSelectTables_NameHeader,
				Messages.FederationSelectTables_StatusHeader, Messages.SCHEMA };

		for (int i = 0; i < mTreeColumns.length; i++) {
			final int columnIndex = i;
			mTreeColumns[columnIndex] = new TreeViewerColumn(mTreeViewer, columnStyles[i]);
			mTreeColumns[columnIndex].setLabelProvider(getLabelProvider());
			TreeColumn treeCol = mTreeColumns[columnIndex].getColumn();
			treeCol.setText(columnTitles[columnIndex]);
			treeCol.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {

					// Clicking the current sort column again toggles between ascending and
					// descending order. Clicking a different column always starts ascending.
					getTablesComparator().setSortColumn(columnIndex);
					Tree tablesTree = mTreeViewer.getTree();
					int sortDirection = tablesTree.getSortDirection();
					if (tablesTree.getSortColumn() == mTreeColumns[columnIndex].getColumn()) {
						sortDirection = sortDirection == SWT.UP ? SWT.DOWN : SWT.UP;
					} else {
						sortDirection = SWT.UP;
					}
					tablesTree.setSortDirection(sortDirection);
					tablesTree.setSortColumn(mTreeColumns[columnIndex].getColumn());
					mTreeViewer.refresh();
				}
			});
		}
	}

	protected void createTreeViewer(Composite parent) {

		filteredTree = new FilteredCheckedTree(parent, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL, new FilteredCheckedTreePatternFilter(), true);
		filteredTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());

		mTreeViewer = filteredTree.getViewer();

		mTreeViewer.setContentProvider(getContentProvider());
		mTreeViewer.setComparator(getTablesComparator());
		mTreeViewer.addCheckStateListener(getCheckStateListener());

		mTreeViewer.setLabelProvider(new TableTreeLabelProvider());

		ColumnViewerToolTipSupport.enableFor(mTreeViewer);

		Tree tree = mTreeViewer.getTree();
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		createColumns();
	}

	/**
	 * Create the variable for a map where the key to be the remote location
	 */
	protected boolean okPressed(AbstractAccelerator acceleratorAbs2,
			Set<AcceleratedTable> checkedAcceleratedTables) {

		Map<String, List<String>> accelerator_RemoteLocation_Tables_Map = new HashMap<String, List<String>>();

		IConnectionProfile profile = mAccel.getParent().getProfile();
		DatabaseLookupService.MultiLookupService ls = DatabaseLookupService.multiLookup(profile);
		StoredProcUtilities spu = ls.lookup(StoredProcUtilities.class);
		ConnectionManager connectionMgr = ls.lookup(ConnectionManager.class);

		Connection con = null;

		// Any exception is swallowed here. The map then keeps whatever was collected before the
		// failure, and jobs are scheduled only for those locations, possibly none. okPressed
		// returns true either way.
		try {
			con = connectionMgr.createSQLConnection(mAccel.getParent().getProfile());
			StoredProcVersion spv = mAccel.getStoredProcInterfaceVersion();
			IsaoModelFactory fac = IsaoModelFactory.eINSTANCE;

			TTableSet tab_Set = fac.createTTableSet();
			tab_Set.setVersion(spv.TABLE_SET_VER);

			for (AcceleratedTable at : checkedAcceleratedTables) {

				TTableReference tab_Ref = fac.createTTableReference();
				tab_Ref.setName(at.getName());
				tab_Ref.setSchema(at.getSchema());
				tab_Set.getTable().add(tab_Ref);

			}

			// The table set passed in holds only name and schema references for the checked
			// tables. The result's table information is what supplies each table's remote
			// location.
			StoredProcUtilities.GetTablesInfoResult gi_res = spu.callAccelGetTablesInfo(spv, con,
					profile.getName(), mAccel.getName(), tab_Set, null);

			// When the stored procedure returns no table information, each checked table's
			// location is read from the catalog instead, which opens one connection per table.
			if (gi_res.mTableInfos == null) {

				for (AcceleratedTable at : checkedAcceleratedTables) {

					String tableSchema = at.getSchema();
					String tableName = at.getName();

					String remoteLocation = getAccelRemoteLocationFromSysAcceleratedTable(tableSchema,
							tableName);

					// Groups tables by remote location. The first table seen for a location
					// creates its list, and later tables append to that list.
					if (!accelerator_RemoteLocation_Tables_Map.containsKey(remoteLocation)) {

						List<String> tables_List = new ArrayList<String>();
						tables_List.add(tableSchema + "   " + tableName); //$NON-NLS-1$
						accelerator_RemoteLocation_Tables_Map.put(remoteLocation, tables_List);

					} else {
						accelerator_RemoteLocation_Tables_Map.get(remoteLocation).add(
								tableSchema + "   " + tableName); //$NON-NLS-1$
					}
				}

			} else {

				for (TTableInformation ttab : gi_res.mTableInfos.getTable()) {

					TRemoteTable rem_tab = ttab.getRemote();
					String tableSchema = ttab.getSchema();
					String tableName = ttab.getName();
					String remoteLocation = null;

					// A table without remote information falls back to the catalog lookup, which
					// may yield null. A null location is still a valid HashMap key, so those
					// tables are grouped under null and a job is scheduled for them as well.
					if (rem_tab == null) {
						remoteLocation = getAccelRemoteLocationFromSysAcceleratedTable(tableSchema, tableName);

					} else {
						remoteLocation = rem_tab.getLocation();
					}

					if (!accelerator_RemoteLocation_Tables_Map.containsKey(remoteLocation)) {

						List<String> tables_List = new ArrayList<String>();
						tables_List.add(tableSchema + "   " + tableName); //$NON-NLS-1$
						accelerator_RemoteLocation_Tables_Map.put(remoteLocation, tables_List);

					} else {
						accelerator_RemoteLocation_Tables_Map.get(remoteLocation).add(
								tableSchema + "   " + tableName); //$NON-NLS-1$
					}

				}
			}

		} catch (Exception ex) {

			ex.getLocalizedMessage();
		} finally {
			ConnectionManager.close((ResultSet) null, (PreparedStatement) null, con);
		}

		// One job is scheduled per remote location, each with its own table set. removeTableSet is
		// reassigned on every pass, so after the loop the field only holds the set for the last
		// location visited.
		for (String location : accelerator_RemoteLocation_Tables_Map.keySet()) {

			IsaoModelFactory fac2 = IsaoModelFactory.eINSTANCE;
			removeTableSet = fac2.createTTableSet();
			removeTableSet.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_SET_VER);

			TTableReference tab_Ref2 = null;

			for (String tab_name_schema : accelerator_RemoteLocation_Tables_Map.get(location)) {

				// Entries are built as schema + three spaces + name, so the name starts three
				// characters after the first separator. Example: "S1   T1" has the separator at
				// index 2, so pos is 5, the name is "T1" and the schema is substring(0, 2) = "S1".
				// A schema that itself contains three spaces would be split at the wrong place.
				int pos = tab_name_schema.indexOf("   ") + 3; //$NON-NLS-1$

				tab_Ref2 = fac2.createTTableReference();
				tab_Ref2.setName(tab_name_schema.substring(pos, tab_name_schema.length()));
				tab_Ref2.setSchema(tab_name_schema.substring(0, pos - 3));

				removeTableSet.getTable().add(tab_Ref2);
			}

			// now call removeReferencedTables job

			Job addRefTabJob = new RemoveReferenceTablesJob(mAccel, location, removeTableSet, true);
			addRefTabJob.setUser(true);
			addRefTabJob.schedule();
		}

		return true;

	}

	/**
	 * Reads the remote location of the given table from SYSACCEL.SYSACCELERATEDTABLES.
	 * 
	 * @return the remote location, or <tt>null</tt> if it could not be determined
	 */
	String getAccelRemoteLocationFromSysAcceleratedTable(String sch, String tab) {

		String location = null;
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;

		try {

			IConnectionProfile conProfile = mAccel.getParent().getProfile();
			ConnectionManager conMgr = DatabaseLookupService.multiLookup(conProfile).lookup(
					ConnectionManager.class);

			// Any failure while querying returns null. The outer finally still closes the result
			// set, statement and connection in every case.
			try {
				con = conMgr.createSQLConnection(conProfile);

				StringBuilder res = new StringBuilder();

				res.append("SELECT REMOTELOCATION FROM SYSACCEL.SYSACCELERATEDTABLES "); //$NON-NLS-1$
				res.append("WHERE CREATOR=?"); //$NON-NLS-1$
				res.append(" AND NAME = ?"); //$NON-NLS-1$
				res.append(" AND ACCELERATORNAME = ?").append(";"); //$NON-NLS-1$ //$NON-NLS-2$

				stm = con.prepareStatement(res.toString());
				stm.setString(1, sch);
				stm.setString(2, tab);
				stm.setString(3, mAccel.getName());
				rs = stm.executeQuery();

				// If several rows match, the last row's value wins. If no row matches, null is
				// returned.
				while (rs.next()) {

					location = rs.getString(1);

				}

				return location;

			} catch (Exception ex) {

				ex.getLocalizedMessage();
				return null;
			}

		} finally {
			ConnectionManager.close(rs, stm, con);
		}

	}

	/**
	 * The page-complete state is pushed only when the value actually changes.
	 */
	void setFinishEnabled(boolean enabled) {
		if (mIsFinishEnabled != enabled) {
			setPageComplete(enabled);
			mIsFinishEnabled = enabled;
		}
	}

	/**
	 * A Viewer Comparator to correctly handle sorted objects which can have different reference tables
	 */
	class MyReferenceTablesComparator extends LocaleAwareViewerComparator {

		/*
		 * Keeps the column index while sorting by name is temporarily applied, so that it can be restored later.
		 */
		private int columnIndexBackup;

		private int sortOrderBackup;

		/**
		 * @return the TableComparator of this class
		 */
		protected MyReferenceTablesComparator getTablesComparator() {

			return referenceTabComp;
		}

		/**
		 * Store the settings of the sort column and sort order and sort by name, ascending. The saved values can be
		 * retrieved by calling restorePreviousSortCriteria.
		 * 
		 * @see #restorePreviousSortCriteria()
		 */
		public void saveSortCriteriaAndSortByNameAscending() {
			// Column 0 with sort order 0 means sort by name, ascending. Any other sort order value
			// other than 1 also leaves results unreversed.
			columnIndexBackup = columnIndex;
			sortOrderBackup = sortOrder;

			columnIndex = 0;
			sortOrder = 0;
		}

		/**
		 * Restore the settings for the sort column and sort order.
		 * 
		 * @see #saveSortCriteriaAndSortByNameAscending()
		 */
		public void restorePreviousSortCriteria() {
			columnIndex = columnIndexBackup;
			sortOrder = sortOrderBackup;
		}

		public int compare(Viewer viewer, Object e1, Object e2) {

			return compare(e1, e2);

		} // compare(Viewer...)

		/**
		 * Compare method which can handle objects of type AcceleratedTable or AcceleratedSchema. {@inheritDoc}
		 */
		public int compare(Object o1, Object o2) {

			// Mixed pairs, such as a schema compared with a table, return 0. Schemas are sorted
			// only by name; for every other column they compare as equal.
			int returnValue = 0; // default return value

			// / Schema to Schema comparison
			if (o1 instanceof AcceleratedSchema && o2 instanceof AcceleratedSchema) {
				AcceleratedSchema s1 = (AcceleratedSchema) o1;
				AcceleratedSchema s2 = (AcceleratedSchema) o2;
				switch (columnIndex) {
				case 0:
					returnValue = getComparator().compare(s1.getName(), s2.getName());
					break;

				default:
					break;
				}
			}

			// Table to table comparison
			if (o1 instanceof AcceleratedTable && o2 instanceof AcceleratedTable) {

				AcceleratedTable t1 = (AcceleratedTable) o1;
				AcceleratedTable t2 = (AcceleratedTable) o2;
				switch (columnIndex) {
				case 0:
					returnValue = getComparator().compare(t1.getName(), t2.getName());
					break;
				case 1:
					// The status column sorts by the status literal shown in the label, not by the
					// enum's own order.
					returnValue = getComparator().compare(
							getLabelProvider().getColumnText(t1, columnIndex),
							getLabelProvider().getColumnText(t2, columnIndex));
					break;
				case 2:
					returnValue = getComparator().compare(t1.getSchema(), t2.getSchema());
					break;
				default:
					// should not happen
					break;
				}
			}

			// / Reverse the comparison result if requested
			if (sortOrder == 1) {
				returnValue = -returnValue;
			}
			return returnValue;

		} // compare(Object)

	} // MyReferenceTablesComparator

	class MyTreeContentProvider implements ITreeContentProvider {

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {

			// nothing to do
		}

		/**
		 * {@inheritDoc}
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			// nothing to do
		}

		/**
		 * {@inheritDoc}
		 */
		public Object[] getElements(Object inputElement) {

			// always sort the schemas

			AcceleratedSchema[] schemas = mSchemasSet.toArray(new AcceleratedSchema[mSchemasSet.size()]);

			// Schemas are always sorted with the shared comparator, so they follow the current
			// sort column and direction. The input element is ignored and mSchemasSet is used
			// instead.
			Arrays.sort(schemas, referenceTabComp);
			return schemas;
		}

		/**
		 * {@inheritDoc}
		 */
		public Object[] getChildren(Object parentElement) {

			if (parentElement instanceof AcceleratedSchema) {
				List<AcceleratedTable> ret = new ArrayList<AcceleratedTable>();
				for (AcceleratedTable ch : ((AcceleratedSchema) parentElement).getChildren()) {
					ret.add(ch);
				}
				return ret.toArray();
			}
			// Tables have no children, so null is returned for them. Callers that iterate the
			// result must pass only schemas.
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public Object getParent(Object element) {

			if (element instanceof AcceleratedTable) {
				return ((AcceleratedTable) element).getParent();
			}
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasChildren(Object element) {

			if (element instanceof AcceleratedSchema && ((AcceleratedSchema) element).hasChildren()) {
				return true;
			}
			return false;
		}
	}

	class MyTreeLabelProvider extends CellLabelProvider implements ITableLabelProvider {

		private Image mTableIcon;

		private Image mSchemaIcon;

		private Font mBoldFont = null;

		private Map<TTableLoadStatus, Image> mDecoratedIcons = new HashMap<TTableLoadStatus, Image>();

		/**
		 * {@inheritDoc}
		 */
		public void update(ViewerCell cell) {

			Object object = cell.getElement();
			int columnIndex = cell.getColumnIndex();
			cell.setText(getColumnText(object, columnIndex));
			cell.setImage(getColumnImage(object, columnIndex));
			if (object instanceof AcceleratedSchema) {
				Font bf = getBoldFont(cell);
				if (bf != null) {
					cell.setFont(bf);
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean useNativeToolTip(Object object) {

			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getToolTipText(Object element) {

			// support for non-native tooltips
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public Image getToolTipImage(Object option) {

			// support for non-native tooltips
			return null;
		}

		/**
		 * Returns the table icon, decorated according to the load status of the table.
		 */
		protected Image getTableIcon(AcceleratedTable table) {

			// A decorated image is created once per load status for referenced or revoked tables
			// and is disposed in dispose(). Other load statuses show the undecorated icon.
			Image tipImg = ImageProvider.getImage("acceleratorOnlyTable"); //$NON-NLS-1$
			ImageDescriptor decorator = null;

			if (table.getLoadStatus() == TTableLoadStatus.FEDERATED_TABLE_OPERATIONAL) {
				decorator = ImageDescriptor.createFromImage(ImageProvider.getImage("reference")); //$NON-NLS-1$
			} else if (table.getLoadStatus() == TTableLoadStatus.SELECT_PERMISSION_REVOKED) {
				decorator = ImageDescriptor.createFromImage(ImageProvider
						.getImage("Revoke_References")); //$NON-NLS-1$
			}

			if (decorator != null) {
				mTableIcon = mDecoratedIcons.get(table.getLoadStatus());
				if (mTableIcon == null) {
					mTableIcon = new DecorationOverlayIcon(tipImg, decorator, IDecoration.BOTTOM_RIGHT)
							.createImage();
					mDecoratedIcons.put(table.getLoadStatus(), mTableIcon);
				}
			} else {
				mTableIcon = tipImg;
			}

			return mTableIcon;
		}

		/**
		 * Returns the icon used for schemas.
		 */
		protected Image getSchemaIcon(AcceleratedSchema schema) {

			// get the image for a SQL schema
			Schema sqlSchema = SQLSchemaFactory.eINSTANCE.createSchema();
			mSchemaIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(sqlSchema);
			return mSchemaIcon;
		}

		/**
		 * Return the bold font used to display the schema.
		 * 
		 * @param cell
		 *            The ViewerCell for which to return the bold font.
		 * 
		 * @return The bold font used to display the schema, or <tt>null</tt> if the bold font could not be created.
		 */
		protected Font getBoldFont(ViewerCell cell) {

			// The bold font is derived once, from the first schema cell's font, and is reused
			// afterwards. It is disposed in dispose().
			if (mBoldFont == null) {
				// Determine the font that is used to display the cell's content.
				Font font = cell.getFont();
				if (font != null) {
					// Convert the FontData of the initial font to bold.
					FontData[] fontDatas = font.getFontData();
					for (int i = 0; i < fontDatas.length; i++) {
						fontDatas[i].setStyle(fontDatas[i].getStyle() | SWT.BOLD);
					}
					// Create a new font based on the FontData of the initial font.
					mBoldFont = new Font(font.getDevice(), fontDatas);
				}
			}
			return mBoldFont;
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {

			if (mBoldFont != null) {
				mBoldFont.dispose();
				mBoldFont = null;
			}
			for (Image img : mDecoratedIcons.values()) {
				img.dispose();
			}
			mDecoratedIcons.clear();
			super.dispose();
		}

		/**
		 * {@inheritDoc}
		 */
		public String getColumnText(Object element, int columnIndex) {

			if (element instanceof AcceleratedSchema) {
				AcceleratedSchema schema = (AcceleratedSchema) element;
				switch (columnIndex) {
				case 0: // name
					return schema.getName();
				case 1: // status
					// Schemas have no status or schema value, so these columns show a dash.
					return "-"; //$NON-NLS-1$
				case 2: // schema
					return "-"; //$NON-NLS-1$
				}
			}
			if (element instanceof AcceleratedTable) {
				AcceleratedTable table = (AcceleratedTable) element;
				switch (columnIndex) {
				case 0: // name
					return table.getName();
				case 1: // status
					return getTableTypeStatus(table);
				case 2: // schema
					return table.getSchema();
				}
			}

			// Null is returned for column indexes outside 0 to 2 and for element types other than
			// schemas and tables.
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			if (columnIndex == 0) { // icon for the name column
				if (element instanceof AcceleratedSchema) {
					return getSchemaIcon((AcceleratedSchema) element);
				} else if (element instanceof AcceleratedTable) {
					return getTableIcon((AcceleratedTable) element);
				}
			}
			return null;
		}

	}

	/**
	 * This listener is notified when a table or schema is checked or unchecked.
	 */
	class MyTreeViewerCheckStateListener implements ICheckStateListener {

		/**
		 * Handles the checked table or schema.
		 * 
		 * @param event
		 *            {@inheritDoc}
		 */
		private void handleChecked(CheckStateChangedEvent event) {

			// event.getElement is an AcceleratedTable
			if ((event.getElement() instanceof AcceleratedTable)) {
				// mCheckedTables holds only tables. Checking a schema adds all of its children,
				// and duplicates are ignored because it is a Set.
				mCheckedTables.add((AcceleratedTable) event.getElement());
			}

			// event.getElement is an AcceleratedSchema
			if ((event.getElement() instanceof AcceleratedSchema)) {

				AcceleratedSchema schema = (AcceleratedSchema) event.getElement();

				// Only schemas reach this point, so getChildren returns a non-null array here.
				for (Object tables : getContentProvider().getChildren(schema)) {

					mCheckedTables.add((AcceleratedTable) tables);
				}
			}

			// Finish is disabled if no table is selected.
			setFinishEnabled(mCheckedTables.size() > 0);
		}

		/**
		 * Handles the unchecked table or schema.
		 * 
		 * @param event
		 *            {@inheritDoc}
		 */
		private void handleUnchecked(CheckStateChangedEvent event) {

			// event.getElement is an AcceleratedTable
			if (event.getElement() instanceof AcceleratedTable) {
				mCheckedTables.remove(event.getElement());
			}

			// event.getElement is an AcceleratedSchema
			if (event.getElement() instanceof AcceleratedSchema) {

				AcceleratedSchema schema = (AcceleratedSchema) event.getElement();

				for (Object table : getContentProvider().getChildren(schema)) {

					mCheckedTables.remove((AcceleratedTable) table);
				}
			}

			// Finish is disabled when no table is selected.
			setFinishEnabled(mCheckedTables.size() > 0);
		}

		/**
		 * {@inheritDoc}
		 */
		public void checkStateChanged(CheckStateChangedEvent event) {

			if (event.getChecked()) {
				handleChecked(event);
			} else {
				handleUnchecked(event);
			}
		}
	}

	/**
	 * A label provider for the filtered tree. The text used as a node in the filtered tree is obtained from an
	 * AcceleratedSchema type or an AcceleratedTable type. Other types are not expected in this tree viewer.
	 */
	class TableTreeLabelProvider extends LabelProvider {

		/**
		 * Constructs a new TableTreeLabelProvider.
		 */

		public TableTreeLabelProvider() {

			super();
		}

		/**
		 * Gets the text for a node in the tree viewer.
		 * 
		 * @param element
		 *            The element for which to return the node in the tree.
		 * 
		 * @return The text used as a node for the given element.
		 */
		public String getText(Object element) {

			if (element instanceof AcceleratedSchema) {
				return ((AcceleratedSchema) element).getName();
			} else if (element instanceof AcceleratedTable) {
				return ((AcceleratedTable) element).getName();
			}

			return null;
		}
	}

	/**
	 * This listener is called whenever the "Select All" or "Unselect All" button is pressed.
	 */
	final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener {

		/**
		 * {@inheritDoc}
		 */
		public void finished(boolean selectAll) {

			// Selecting all or unselecting all changes every table of every schema in mSchemasSet,
			// not only the tables that pass the current filter.
			for (AcceleratedSchema el : mSchemasSet) {

				for (Object tables : getContentProvider().getChildren(el)) {
					if (selectAll) {
						mCheckedTables.add((AcceleratedTable) tables);
					} else {
						mCheckedTables.remove((AcceleratedTable) tables);
					}

				}

			}
			// Finish is disabled when no table is selected.
			setFinishEnabled(mCheckedTables.size() > 0);
		}
	}
}
