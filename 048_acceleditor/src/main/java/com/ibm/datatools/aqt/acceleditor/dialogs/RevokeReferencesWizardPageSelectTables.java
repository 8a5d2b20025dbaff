/*
 * Presents the schemas and tables the user can pick in a filtered check-box tree with three
 * sortable columns: name, schema and location. Check events on tables or schemas, and the
 * select/unselect-all control, all update the shared set mCheckedTables, and the page counts as
 * complete only while that set is non-empty. On finish, okPressed turns the set into a TTableSet
 * and schedules a background job for the chosen subsystem. setInputAndExpand must run after
 * createControl, since it uses the viewer and columns, and it also sets mSchemasSet, which the
 * content provider reads.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.acceleditor.dialogs.FederationWizardPageSelectSubsystems.SubsystemDetails;
import com.ibm.datatools.aqt.acceleditor.dialogs.RevokeReferencesWizardPageSelectSubSystems.SchemaParent;
import com.ibm.datatools.aqt.acceleditor.dialogs.RevokeReferencesWizardPageSelectSubSystems.TableChild;
import com.ibm.datatools.aqt.acceleditor.dialogs.RevokeReferencesWizardPageSelectSubSystems.WarningMessage;
import com.ibm.datatools.aqt.acceleditor.jobs.RevokeTablesReferenceJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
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

public class RevokeReferencesWizardPageSelectTables extends
		FederationWizardPageSelectTables {
	/**
	 * One comparator instance is shared by the viewer, the column header listeners and the content
	 * provider's root sort, so changing its column affects all three.
	 */
	protected MyReferenceTablesComparator referenceTabComp;
	protected TTableSet revokeTableSet;
	protected TTableSet removeReferencesTableSet;
	/**
	 * Tables the user has checked; being a HashSet, checking a table twice keeps one entry, based
	 * on TableChild's equals and hashCode.
	 */
	protected Set<TableChild> mCheckedTables;
	protected FederationWizardPageSelectSubsystems.SubsystemDetails selectedSubsystem;
	protected WarningMessage warningMessage;
	protected Set<SchemaParent> mSchemasSet;
	/**
	 * Mirrors the last value passed to setPageComplete through setFinishEnabled, which lets
	 * repeated calls with the same value be skipped.
	 */
	protected boolean mIsFinishEnabled = false;
	private ITreeContentProvider mContentProvider;
	private MyTreeLabelProvider mLabelProvider;
	private MyTreeViewerCheckStateListener mCheckStateListener;

	public RevokeReferencesWizardPageSelectTables(String name,
			AbstractAccelerator mAccel) {
		super(name);
		setTitle(getName());
		setMessage(Messages.RevokeReferencesSelectTables_SelectTablesFromAccelerator);
		setPageComplete(false);
		this.mAccel = mAccel;
		referenceTabComp = new MyReferenceTablesComparator();
		mCheckedTables = new HashSet<TableChild>();
		// Display.getCurrent returns null off the UI thread, so this constructor has to run on the
		// SWT UI thread.
		myReferencesShell = Display.getCurrent().getActiveShell();
	}

	public void createControl(Composite parent) {
		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(
						Messages.RevokeReferencesSelectTables_SelectTablesFromAccelerator));
		if (AccessibilityUtility.IS_SCREEN_READER_USED)
			parent.forceFocus();

		Composite container = new Composite(parent, SWT.NULL);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);
		// The margins are raised after setLayout on the same layout object, so the change still
		// applies at the next layout pass.
		layout.marginWidth += 5;
		layout.marginHeight += 5;

		createTreeViewer(container);
		// The tree spans both grid columns and grabs all extra space.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		mTreeViewer.getTree().setLayoutData(gridData);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						parent,
						"com.ibm.datatools.aqt.doc.t_idaa_revoke_tables_reference");
		setControl(container);
	}

	/**
	 * mSchemasSet is stored before setInput because getElements reads this field and ignores the
	 * input argument. Columns are packed after expandAll so table rows are measured, then each
	 * gets 50 extra pixels.
	 */
	protected void setInputAndExpand(Set<SchemaParent> schemas) {
		this.mSchemasSet = schemas;
		mTreeViewer.setInput(schemas);
		mTreeViewer.expandAll();
		for (int i = 0; i < mTreeColumns.length; i++) {
			TreeColumn treeColumn = mTreeColumns[i].getColumn();
			treeColumn.pack();
			treeColumn.setWidth(treeColumn.getWidth() + 50);
		}
	}

	/**
	 * Re-applies the cached finish state without recomputing it from mCheckedTables.
	 */
	protected void enableOrDisableButtons() {
		setPageComplete(mIsFinishEnabled);
	}

	/**
	 * Lazily creates the listener once; later calls return the same instance.
	 */
	protected ICheckStateListener getCheckStateListener() {
		if (mCheckStateListener == null)
			mCheckStateListener = new MyTreeViewerCheckStateListener();
		return mCheckStateListener;
	}

	protected ITreeContentProvider getContentProvider() {
		if (mContentProvider == null)
			mContentProvider = new MyTreeContentProvider();
		return mContentProvider;
	}

	protected MyTreeLabelProvider getLabelProvider() {
		if (mLabelProvider == null)
			mLabelProvider = new MyTreeLabelProvider();
		return mLabelProvider;
	}

	protected MyReferenceTablesComparator getTablesComparator() {
		return referenceTabComp;
	}

	protected void createColumns() {
		// Column index i here is the same index the comparator and label provider switch on: 0 is
		// name, 1 is schema, 2 is location.
		mTreeColumns = new TreeViewerColumn[3];
		int styles[] = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT };
		String headers[] = new String[] {
				Messages.FederationSelectTables_NameHeader, Messages.SCHEMA,
				"Location" };

		for (int i = 0; i < mTreeColumns.length; i++) {
			final int columnIndex = i;
			mTreeColumns[i] = new TreeViewerColumn(mTreeViewer, styles[i]);
			mTreeColumns[i].setLabelProvider(getLabelProvider());
			TreeColumn column = mTreeColumns[i].getColumn();
			column.setText(headers[i]);
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					// A click on the current sort column toggles the tree's direction between UP
					// and DOWN; a click on another column starts at UP. Example: first click on
					// Location gives UP, a second click on it gives DOWN.
					getTablesComparator().setSortColumn(columnIndex);
					Tree tree = mTreeViewer.getTree();
					int sort = tree.getSortDirection();
					if (tree.getSortColumn() == mTreeColumns[columnIndex]
							.getColumn()) {
						sort = sort == SWT.UP ? SWT.DOWN : SWT.UP;
					} else {
						sort = SWT.UP;
					}
					mTreeViewer.getTree().setSortDirection(sort);
					mTreeViewer.getTree().setSortColumn(
							mTreeColumns[columnIndex].getColumn());
					// Refresh re-runs the comparator so the new sort column takes effect.
					mTreeViewer.refresh();
				}
			});
		}
	}

	protected void createTreeViewer(Composite parent) {

		// basic tree setup
	    filteredTree = new FilteredCheckedTree(parent, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, new FilteredCheckedTreePatternFilter(),true);
	    // Bulk select or unselect through the filtered tree is mirrored into mCheckedTables by
	    // this listener.
	    filteredTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());
		mTreeViewer = filteredTree.getViewer(); 
		mTreeViewer.setContentProvider(getContentProvider());
		mTreeViewer.setComparator(getTablesComparator());
		mTreeViewer.addCheckStateListener(getCheckStateListener());
		mTreeViewer.setLabelProvider(new TableTreeLabelProvider());
		
		// Tooltip support is switched on, but MyTreeLabelProvider returns null tooltip text for
		// every element.
		ColumnViewerToolTipSupport.enableFor(mTreeViewer);
		Tree tree = mTreeViewer.getTree();
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		// initial setup of columns
		createColumns();
	}

	/*
	 * collects the selected tables and schedules a job that revokes their
	 * references
	 */
	protected boolean okPressed(AbstractAccelerator accel,
			Set<TableChild> mCheckedTables,
			SubsystemDetails selectedSubsystem,boolean discAndRemovePwdStatus ) {

		// The database name comes from the connection profile of mAccel's parent; the accel
		// parameter is not read in this method.
		final String dbName = mAccel.getParent().getProfile()
				.getBaseProperties()
				.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		// When the flag is set, the subsystem's connection profile is disconnected and its
		// password removed before the job is created.
		if(discAndRemovePwdStatus)
			RevokeReferencesWizardPageSelectSubSystems.discAndRemovePwdForConProfile(selectedSubsystem.getConnectionProfile());

		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		revokeTableSet = factory.createTTableSet();
		// The table set is stamped with the table-set version of the accelerator's stored
		// procedure interface.
		revokeTableSet.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_SET_VER);
		TTableReference rtabRef;

		// Builds one TTableReference per checked table carrying only name and schema; location is
		// not passed on, and order follows HashSet iteration. The set is normally non-empty, since
		// the page is complete only while tables are checked.
		Iterator<TableChild> iter = mCheckedTables.iterator();
		while (iter.hasNext()) {
			TableChild table = iter.next();
			rtabRef = factory.createTTableReference();
			rtabRef.setName(table.getName());
			rtabRef.setSchema(table.getSchema());
			revokeTableSet.getTable().add(rtabRef);
		}

		RevokeTablesReferenceJob jobRemoveTables = new RevokeTablesReferenceJob(
				mAccel, selectedSubsystem.getSubsystemName(), dbName,
				revokeTableSet);

		// the job runs in the background, this method does not wait for it
		jobRemoveTables.setUser(true);
        jobRemoveTables.schedule();
		// Returns true whatever the job's later outcome, so the wizard closes once the job is
		// scheduled.
		return true;
	}

	
	/**
	 * setPageComplete is called only when the state actually changes.
	 */
	void setFinishEnabled(boolean enable) {
		if (mIsFinishEnabled != enable) {
			setPageComplete(enable);
			mIsFinishEnabled = enable;
		}
	}
   
	/**
	 * Ordering for tree rows, driven by the inherited columnIndex and sortOrder; a sortOrder of 1
	 * reverses the result.
	 */
	class MyReferenceTablesComparator extends LocaleAwareViewerComparator {
		private int columnIndexBackup;
		private int sortOrderBackup;

		/**
		 * Returns the outer page's comparator field, the same instance as this one in normal use.
		 */
		protected MyReferenceTablesComparator getTablesComparator() {
			return referenceTabComp;
		}

		/**
		 * Saves the current criteria, then sorts by column 0 ascending (sortOrder 0 is not
		 * flipped); restorePreviousSortCriteria brings the saved values back.
		 */
		public void saveSortCriteriaAndSortByNameAscending() {
			columnIndexBackup = columnIndex;
			sortOrderBackup = sortOrder;

			columnIndex = 0;
			sortOrder = 0;
		}

		public void restorePreviousSortCriteria() {
			columnIndex = columnIndexBackup;
			sortOrder = sortOrderBackup;
		}

		public int compare(Viewer viewer, Object e1, Object e2) {

			return this.compare(e1, e2);
		}

		/**
		 * Schemas compare only on column 0, by schema name; under columns 1 and 2 they compare
		 * equal, and so does a schema paired with a table.
		 */
		public int compare(Object o1, Object o2) {
			int value = 0;

			if ((o1 instanceof SchemaParent) && (o2 instanceof SchemaParent)) {
				SchemaParent s1 = (SchemaParent) o1;
				SchemaParent s2 = (SchemaParent) o2;
				switch (columnIndex) {
				case 0:
					value = getComparator().compare(s1.getSchema(),
							s2.getSchema());
					break;
				default:
					break;
				}
			}

			// Tables compare on the chosen column's text using the locale-aware comparator from
			// the superclass.
			if ((o1 instanceof TableChild) && (o2 instanceof TableChild)) {
				TableChild t1 = (TableChild) o1;
				TableChild t2 = (TableChild) o2;

				switch (columnIndex) {
				case 0:
					value = getComparator().compare(t1.getName(), t2.getName());
					break;
				case 1:
					value = getComparator().compare(t1.getSchema(),
							t2.getSchema());
					break;
				case 2:
					value = getComparator().compare(t1.getLocation(),
							t2.getLocation());
					break;
				default:
					break;
				}
			}

			// If descending order, flip the direction
			if (sortOrder == 1) {
				// Example: with sortOrder 1, names "A" and "B" give a negative value, which
				// becomes positive, so "B" sorts first.
				value = -value;
			}
			return value;
		}
	}

	class MyTreeContentProvider implements ITreeContentProvider {
		public MyTreeContentProvider() {
			// Nothing more to do
		}

		public void dispose() {
			// Nothing to dispose
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// No updating required
		}

		/**
		 * Reads mSchemasSet rather than inputElement and pre-sorts the roots with the shared
		 * comparator.
		 */
		public Object[] getElements(Object inputElement) {
			SchemaParent[] ret = mSchemasSet.toArray(new SchemaParent[mSchemasSet
					.size()]);
			Arrays.sort(ret, referenceTabComp);
			return ret;
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof SchemaParent) {
				SchemaParent parent = (SchemaParent) parentElement;
				return parent.getChildren();
			}
			// Tables have no children; hasChildren returns false for them, so the viewer does not
			// normally ask.
			return null;
		}

		public Object getParent(Object element) {
			if (element instanceof TableChild) {
				TableChild child = (TableChild) element;
				return child.getParent();
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			if (element instanceof SchemaParent) {
				SchemaParent parent = (SchemaParent) element;
				// A schema with no tables is shown as a leaf without an expand control.
				if (parent.getChildren().length > 0)
					return true;
			}
			return false;
		}

	}

	class MyTreeLabelProvider extends CellLabelProvider implements
			ITableLabelProvider {
		private Image mTableIcon;
		private Image mSchemaIcon;
		/**
		 * Bold font used for schema rows, created lazily from the cell font.
		 */
		private Font mBoldFont = null;

		/*
		 * @see
		 * org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface
		 * .viewers.ViewerCell)
		 */
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			int columnIndex = cell.getColumnIndex();
			cell.setText(getColumnText(element, columnIndex));
			cell.setImage(getColumnImage(element, columnIndex));
			if (element instanceof SchemaParent) {
				// Only schema rows are bold; table rows keep the cell's default font.
				Font font = getBoldFont(cell);
				if (font != null) {
					cell.setFont(font);
				}
			}
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.IToolTipProvider#useNativeToolTip(java.
		 * lang.Object)
		 */
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.IToolTipProvider#getToolTipText(java.lang
		 * .Object)
		 */
		public String getToolTipText(Object element) {
			return null;
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.IToolTipProvider#getToolTipImage(java.lang
		 * .Object)
		 */
		public Image getToolTipImage(Object object) {
			return null;
		}

		protected Image getTableIcon(TableChild table) {
			// The image is fetched again on every call and overwrites the field.
			mTableIcon = ImageProvider.getImage("acceleratorOnlyTable");
			return mTableIcon;
		}

		protected Image getSchemaIcon(SchemaParent element) {
			// The schema icon comes from the Data Tools image service for a fresh, empty schema
			// object.
			mSchemaIcon = IDataToolsUIServiceManager.INSTANCE
					.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());
			return mSchemaIcon;
		}

		/**
		 * Get the bold font.
		 * 
		 * @param cell
		 *            The cell being updated
		 * @return The Font to use or <code>null</code>
		 */
		protected Font getBoldFont(ViewerCell cell) {
			if (mBoldFont == null) {
				// If the cell has no font, nothing is cached and null is returned, so the next
				// call tries again.
				Font current = cell.getFont();
				if (current != null) {
					FontData[] fontData = current.getFontData();
					for (int i = 0; i < fontData.length; i++) {
						// Adds BOLD to every FontData entry while keeping size and face.
						fontData[i].setStyle(fontData[i].getStyle()
								| SWT.BOLD);
					}
					mBoldFont = new Font(current.getDevice(), fontData);
				}
			}
			return mBoldFont;
		}

		/*
		 * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
		 */
		public void dispose() {
			if (mBoldFont != null) {
				// The font was built from FontData, so this provider owns it and must dispose it;
				// the field is cleared so a later call could create it again.
				mBoldFont.dispose();
				mBoldFont = null;
			}
			super.dispose();
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.
		 * lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof SchemaParent) {
				SchemaParent schema = (SchemaParent) element;
				switch (columnIndex) {
				case 0:
					return schema.getSchema();
				case 1:
					// Schema rows show "-" in the schema and location columns.
					return "-";
				case 2:
					return "-";
				default:
					break;
				}
			}

			if (element instanceof TableChild) {
				TableChild table = (TableChild) element;
				switch (columnIndex) {
				case 0:
					return table.getName();
				case 1:
					return table.getSchema();
				case 2:
					return table.getLocation();
				default:
					break;
				}
			}
			// Unknown element types or column indexes yield null text.
			return null;
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java
		 * .lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			// Icons appear only in the first column.
			if (columnIndex == 0) {
				if (element instanceof SchemaParent) {
					return getSchemaIcon((SchemaParent) element);
				}

				if (element instanceof TableChild) {
					return getTableIcon((TableChild) element);
				}
			}
			return null;
		}
	}

	class MyTreeViewerCheckStateListener implements ICheckStateListener {
		/**
		 * Checking a schema adds all of its tables, and each child is cast to TableChild.
		 */
		private void handleChecked(CheckStateChangedEvent event) {
			if (event.getElement() instanceof TableChild)
				mCheckedTables.add((TableChild) event.getElement());

			if (event.getElement() instanceof SchemaParent) {
				SchemaParent sp = (SchemaParent) event.getElement();

				// if a schema gets checked, all tables have to be added to the
				// selected tables
				Object[] ress = getContentProvider().getChildren(sp);
				for (Object res : ress) {
					mCheckedTables.add((TableChild) res);
				}
			}

			// Finish is enabled exactly when at least one table is in the set.
			setFinishEnabled(mCheckedTables.size() > 0);
		}

		private void handleUnchecked(CheckStateChangedEvent event) {
			if (event.getElement() instanceof TableChild) {
				// Unchecking a single table removes only that table, even when its schema row
				// stays checked.
				mCheckedTables.remove(event.getElement());
			}

			if (event.getElement() instanceof SchemaParent) {
				SchemaParent sp = (SchemaParent) event.getElement();

				// if a schema gets unchecked, all tables have to be removed
				// from the selected tables
				Object[] ress = getContentProvider().getChildren(sp);
				for (Object res : ress) {
					mCheckedTables.remove((TableChild) res);
				}
			}
			setFinishEnabled(mCheckedTables.size() > 0);
		}

		public void checkStateChanged(CheckStateChangedEvent event) {
			if (event.getChecked()) {
				handleChecked(event);
			} else {
				handleUnchecked(event);
			}
		}

	}

	/**
	 * Gives a single text per element, the schema name for schemas and the table name for tables.
	 */
	class TableTreeLabelProvider extends LabelProvider {
		public TableTreeLabelProvider() {
		}

		public String getText(Object element) {
			if (element instanceof SchemaParent) {
				SchemaParent schema = (SchemaParent) element;
				return schema.getSchema();
			}

			if (element instanceof TableChild) {
				TableChild table = (TableChild) element;
				return table.getName();
			}

			return null;
		}
	}
	
	  final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener {

			/**
			 * Covers every table of every schema in mSchemasSet, whatever the filter currently
			 * shows, adding them when checked and removing them otherwise.
			 */
			public void finished(boolean checked) {
				for (SchemaParent sp: mSchemasSet) {
    				Object[] elements = getContentProvider().getChildren(sp);
					for (Object element : elements) {
						if (checked) {
							mCheckedTables.add((TableChild) element);
						} else {
							mCheckedTables.remove((TableChild) element);
						}
					}
				}
        		setFinishEnabled(mCheckedTables.size()>0);
			}
	    }
}
