/*
 * Builds a wizard page where the user picks accelerator tables and edits the reference schema,
 * name and database to use for each one. A checked tree shows schemas with their tables; content,
 * label, check-state and sorting helpers all read the same state: the checked-table set, the
 * schema sets and three alias maps keyed by the elements' toString() values. `setInputAndExpand`
 * must run before the tree is shown, because `getElements` and `getChildren` read the schema and
 * granted-name sets it stores. A checkbox switches between showing only already-granted tables and
 * showing every table that supports creating a reference. `okPressed` then schedules an optional
 * grant job for newly chosen tables, followed by a job that creates the references.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.acceleditor.jobs.CreateReferencesJob;
import com.ibm.datatools.aqt.acceleditor.jobs.GrantTablesReferenceJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.icu.text.NumberFormat;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class CreateReferencesWizardPageSelectTables extends FederationWizardPageSelectTables {
	/**
	 * Filled by okPressed with one entry per checked table and handed to the create-references
	 * job.
	 */
	protected TFederatedTableSetInput createReferencesTableSet;
	/**
	 * Holds only the checked tables that are not yet in the granted-name set; built only when
	 * granting is enabled.
	 */
	protected TTableSet grantTableSet;
	/**
	 * Shared by the viewer and by getElements, so the top-level schemas and the tree rows follow
	 * the same sort column and order.
	 */
	protected MyReferenceTablesComparator referenceTabComp;

	/**
	 * Tables the user has checked; page completion depends only on whether this set is empty.
	 */
	protected Set<AcceleratedTable> mCheckedTables;
	/**
	 * Schemas currently fed to the viewer: mGrantSchemaSet while granting is off, mAllSchemasSet
	 * while it is on.
	 */
	protected Set<AcceleratedSchema> mSchemasSet;
	protected Set<AcceleratedSchema> mAllSchemasSet;
	protected Set<AcceleratedSchema> mGrantSchemaSet;
	/**
	 * Granted tables as "schema" + three spaces + "name", e.g. "SALES   ORDERS"; every membership
	 * test in this class builds that same key.
	 */
	protected Set<String> mGrantedTablesNameSet;

	/**
	 * Mirrors the last value passed to setPageComplete through setFinishEnabled.
	 */
	protected boolean mIsFinishEnabled = false;
	/**
	 * Tracks the grant checkbox and decides which tables the content provider lists.
	 */
	protected boolean mIsGrantEnabled = false;
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	
	/**
	 * Its subsystem name is the default reference schema, and its connection profile is used to
	 * load table sizes and to disconnect.
	 */
	protected FederationWizardPageSelectSubsystems.SubsystemDetails selectedSubsystem;
	protected AcceleratorCategory selectedAccelCategory;
	protected CreateReferencesWizardPageSelectSubSystems.WarningMessage warningMessage;
	
	protected Button grantCheckBox;

	private ITreeContentProvider mContentProvider;
	private MyTreeLabelProvider mLabelProvider;
	private MyTreeViewerCheckStateListener mCheckStateListener;

	/**
	 * Key is AcceleratedTable.toString(); the value always has three slots: 0 reference schema, 1
	 * reference name, 2 reference database.
	 */
	private Map<String, List<String>> nameToAliasMap;
	/**
	 * Schema-row value for the reference schema column, keyed by AcceleratedSchema.toString();
	 * seeded with the subsystem name.
	 */
	private Map<String, String> schemaToAliasSchemaMap;	
	/**
	 * Schema-row value for the reference database column, keyed like schemaToAliasSchemaMap;
	 * seeded with "".
	 */
	private Map<String, String> schemaToAliasDatabaseMap;	

	private static final String COPYRIGHT = 
	"*************************************************************\n" +
	"Licensed Materials - Property of Sample Vendor\n" +
	"5697-DA7\n" +
	"(C) Copyright Sample Vendor 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Sample Vendor\n" +
	"*************************************************************";

	/**
	 * Starts with the page incomplete until a table is checked. Display.getCurrent() is null off
	 * the SWT UI thread, so the page must be constructed on that thread for the shell lookup to
	 * work.
	 */
	public CreateReferencesWizardPageSelectTables(String pageTitle, AbstractAccelerator accel) {
		super(pageTitle);
		setTitle(getName());
		setMessage(Messages.CreateReferencesSelectTables_SelectTablesFromAccelerator);
		setPageComplete(false);

		mAccel = accel;
		referenceTabComp = new MyReferenceTablesComparator();
		nameToAliasMap = new HashMap<String, List<String>>();
		schemaToAliasSchemaMap = new HashMap<String, String>();
		schemaToAliasDatabaseMap = new HashMap<String, String>();
		
		mCheckedTables = new HashSet<AcceleratedTable>();
		myReferencesShell = Display.getCurrent().getActiveShell();
		
	}

	@Override
	public void createControl(Composite parent) {
		// Gives screen readers a name for the page container.
		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(Messages.CreateReferencesSelectTables_SelectTablesFromAccelerator)); 
		
		if(AccessibilityUtility.IS_SCREEN_READER_USED)
		{
			parent.forceFocus();
		}
		
		Composite pageControl = new Composite(parent, SWT.NONE);
		pageControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridData gridData = null;
		GridLayout gridLayout = null;

		// main composite
		pageControl.setLayout(gridLayout = new GridLayout(2, false));
		// Adds 5 pixels to the default GridLayout margins on every side.
		gridLayout.marginWidth += 5;
		gridLayout.marginHeight += 5;
		
		// treeviewer for the schemas and their tables
		createTreeViewer(pageControl);

		// The tree spans both grid columns and takes all extra space; the checkbox below it also
		// spans both columns.
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);		
		mTreeViewer.getTree().setLayoutData(gridData);

		createGrantCheckBox(pageControl);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_create_reference_tables"); //$NON-NLS-1$
		setControl(pageControl);		
	}
	
	/**
	 * Selecting or clearing the checkbox flips mIsGrantEnabled, rebuilds the tree from the stored
	 * schema sets and clears every check mark. It then re-applies the marks that are still valid.
	 */
	protected void createGrantCheckBox(Composite parent){
		GridData gridData = null;
		
		this.grantCheckBox = new Button(parent, SWT.CHECK);
		this.grantCheckBox.setText(Messages.CreateReferencesSelectSubsystems_CallGrantBeforeCreate);
		gridData = new GridData(SWT.FILL, SWT.BOTTOM, true, false, 2, 1);
		this.grantCheckBox.setLayoutData(gridData);
		this.grantCheckBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button btn = (Button) e.getSource();
				mIsGrantEnabled = btn.getSelection();
				
				// Runs through the wizard container with fork set to true and cancel set to false,
				// so a progress indicator shows; the tree work itself goes back to the UI thread
				// through syncExec.
				IRunnableWithProgress gcbIRWP = new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						monitor.beginTask(Messages.CreateReferencesSelectTables_RefreshTablesView, IProgressMonitor.UNKNOWN);
						
						myReferencesShell.getDisplay().syncExec(new Runnable() {
							public void run() {
								// Passes a null accelerator and reuses the stored sets; table
								// sizes are only loaded when the size map is still empty.
								setInputAndExpand(mAllSchemasSet, mGrantSchemaSet, mGrantedTablesNameSet, null);
								// Clears only the widget's check marks; mCheckedTables is left
								// alone so the marks can be restored afterwards.
								mTreeViewer.setAllChecked(false);
								// When switching back to granted-only view, checked tables that
								// are not granted are dropped; a copy is iterated because entries
								// are removed from mCheckedTables inside the loop.
								if(!mIsGrantEnabled){
									Set<AcceleratedTable> notGrantedTablesSet = new HashSet<AcceleratedTable>();	
									notGrantedTablesSet.addAll(mCheckedTables);
									for(AcceleratedTable at : notGrantedTablesSet){
										if(!mGrantedTablesNameSet.contains(at.getSchema()+"   "+at.getName())){
											mCheckedTables.remove(at);
										}
									}
								}
							}
						});
					}
				};
				
				try {
					getWizard().getContainer().run(true, false, gcbIRWP);
					// Re-checks the surviving tables in the new tree and recomputes page
					// completion.
					setCheckedElements();
				} catch (Exception ex) {
					ex.getLocalizedMessage();
				}
			}
		});
	}
	
	/**
	 * setIn holds all schemas, setIn1 the schemas with granted tables, and setIn2 the granted-name
	 * keys; all three are stored because later checkbox toggles call this method again with them.
	 */
	protected void setInputAndExpand(Set<AcceleratedSchema> setIn,
			Set<AcceleratedSchema> setIn1, Set<String> setIn2, AbstractAccelerator accel) {
		mAllSchemasSet = setIn;
		mGrantSchemaSet = setIn1;
		mGrantedTablesNameSet = setIn2;

		// Sizes are fetched once, on the first call with a non-empty schema set; later calls reuse
		// the map even if the input changes.
		if (mTablesSizeMap.isEmpty() && !setIn.isEmpty())
		{
			try {
				setTableSizeSet(setIn, selectedSubsystem.getConnectionProfile(), accel);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Grant off shows only setIn1; grant on shows setIn. getElements reads mSchemasSet, not
		// the input object.
		if(!mIsGrantEnabled){
			mSchemasSet = setIn1;
			mTreeViewer.setInput(setIn1);
		}else{
			mSchemasSet = setIn;
			mTreeViewer.setInput(setIn);
		}

		mTreeViewer.expandAll();
		// Each column is packed to its content, then widened by 50 pixels.
		for (int i = 0; i < mTreeColumns.length; ++i) {
			TreeColumn column = mTreeColumns[i].getColumn();
			column.pack();
			column.setWidth(column.getWidth() + 50);
		}
	}

	protected void enableOrDisableButtons() {
		// Completion follows mIsFinishEnabled, which setFinishEnabled keeps in step.
		setPageComplete(mIsFinishEnabled);	
	}

	/**
	 * The check-state listener, content provider and label provider are each created lazily on
	 * first request and then reused.
	 */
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

	protected MyTreeLabelProvider getLabelProvider() {
		if (mLabelProvider == null) {
			mLabelProvider = new MyTreeLabelProvider();
		}
		return mLabelProvider;
	}

	/**
	 * Maps the load status to a display string; any status not listed here yields null.
	 */
	public static String getTableTypeStatus(AcceleratedTable table)
	{
		switch (table.getLoadStatus()){
		case LOADED:
			return Messages.FederationSelectTables_StatusLoaded;
		case LOAD_IN_PROGRESS:
			return Messages.FederationSelectTables_StatusLoadInProgress;
		case REPLICATION_IN_PROGRESS:
			return Messages.FederationSelectTables_StatusReplicationInProgress;
		case SCHEMA_MODIFICATION_IN_PROGRESS:
			return Messages.FederationSelectTables_StatusSchemaModificationInProgress;
		case ARCHIVING_IN_PROGRESS:
			return Messages.FederationSelectTables_StatusArchivingInProgress;
		case OPERATIONAL:
			return Messages.FederationSelectTables_StatusOperational;
		default:
			return null;}
	}

	protected MyReferenceTablesComparator getTablesComparator() {
		return referenceTabComp;
	}

	/**
	 * Seven columns: 0 name, 1 status, 2 size, 3 schema, 4 reference schema, 5 reference name, 6
	 * reference database. Only the last three are editable, and every column uses the same
	 * MyTreeLabelProvider.
	 */
	protected void createColumns() {
		mTreeColumns = new TreeViewerColumn[7];

		int[] columnStyles = { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };

		String[] columnHeaders = { Messages.FederationSelectTables_NameHeader,
				Messages.FederationSelectTables_StatusHeader, Messages.FederationSelectTables_SizeHeader,
				Messages.SCHEMA,
				Messages.FederationSelectTables_ReferenceSchema,
				Messages.FederationSelectTables_ReferenceName,
				"Reference database"}; //$NON-NLS-1$

		for (int index = 0; index < mTreeColumns.length; index++) {
			final int columnIndex = index;
			mTreeColumns[index] = new TreeViewerColumn(mTreeViewer, columnStyles[columnIndex]);
			mTreeColumns[index].setLabelProvider(getLabelProvider());
		
			// length-1 is column 6, length-3 is column 4 and length-2 is column 5, so the editors
			// attach to database, schema and name in that order of test.
			if(index == mTreeColumns.length-1){
				enableTreeViewerColumnEditingAliasDatabase(mTreeColumns[index]);
			}
			if(index == mTreeColumns.length-3){
				enableTreeViewerColumnEditingAliasSchema(mTreeColumns[index]);
			}
			if(index == mTreeColumns.length-2){
				enableTreeViewerColumnEditingAliasName(mTreeColumns[index]);
			}
			TreeColumn column = mTreeColumns[index].getColumn();
			column.setText(columnHeaders[columnIndex]);
			column.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Clicking the column that is already sorted flips the direction; clicking any
					// other column starts with SWT.UP. The viewer is then refreshed so the
					// comparator reorders the rows.
					getTablesComparator().setSortColumn(columnIndex);
					Tree tree = mTreeViewer.getTree();
					int dir = tree.getSortDirection();
					int direction = SWT.UP;
					if (tree.getSortColumn() == mTreeColumns[columnIndex].getColumn()) {
						direction = (dir == SWT.UP) ? SWT.DOWN : SWT.UP ;
					}
					tree.setSortDirection(direction);
					tree.setSortColumn(mTreeColumns[columnIndex].getColumn());
					mTreeViewer.refresh();
				}				
			});
		}
	}

	/**
	 * Reference-database editing works for both rows. A table edit changes slot 2 of that table's
	 * list. A schema edit stores the schema value and copies it into slot 2 of every child table
	 * whose entry is found.
	 */
	protected void enableTreeViewerColumnEditingAliasDatabase(TreeViewerColumn column) {
		final CellEditor cellEditor = new TextCellEditor(mTreeViewer.getTree());
		column.setEditingSupport(new EditingSupport(mTreeViewer) {
			@Override
			protected boolean canEdit(Object element) {
				return true;
			}
			@Override
			protected CellEditor getCellEditor(Object element) {
				return cellEditor;
			}
			@Override
			protected Object getValue(Object element) {
				if( element instanceof AcceleratedTable ){
					AcceleratedTable tempAT = (AcceleratedTable)element;
					// Reads slot 2 of the alias list; the list exists only after getChildren has
					// listed this table.
					return nameToAliasMap.get(tempAT.toString()).get(2);
				}else{
					if(  element instanceof AcceleratedSchema ){
						AcceleratedSchema tempAS = (AcceleratedSchema)element;
						return schemaToAliasDatabaseMap.get(tempAS.toString());
					}
				}
				return null;
			}
			@Override
			protected void setValue(Object element, Object value) {
				if( element instanceof AcceleratedTable ){
					AcceleratedTable tempAT = (AcceleratedTable)element;
					// An unchanged value returns early, so the schema entry is not blanked and
					// nothing is redrawn.
					if(nameToAliasMap.get(tempAT.toString()).get(2).equals((String)value))return;
					List<String> tempAL = nameToAliasMap.get(tempAT.toString());
					tempAL.set(2, (String)value);
					nameToAliasMap.put(tempAT.toString(), tempAL);				
					// After a single table changes, the entry under the table's schema name
					// becomes "", and the parent row is redrawn.
					schemaToAliasDatabaseMap.put(tempAT.getSchema(), "");
					mTreeViewer.update(tempAT.getParent(), null);
				}else{
					if(  element instanceof AcceleratedSchema ){
						AcceleratedSchema tempAS = (AcceleratedSchema)element;
						// Same early exit as for tables, comparing against the schema's stored
						// value.
						if(schemaToAliasDatabaseMap.get(tempAS.toString()).equals((String)value)) return;
						schemaToAliasDatabaseMap.put(tempAS.toString(), (String)value);
						for (AcceleratedTable at : tempAS.getChildren()) {
							// Child entries are looked up under the schema's toString() plus "."
							// plus the table name; children with no entry under that key are
							// skipped.
							String tempName = tempAS.toString()+"."+at.getName();
							List<String> tempList = nameToAliasMap.get(tempName);
							if(tempList!=null){
								tempList.set(2,(String)value);
								nameToAliasMap.put(at.toString(), tempList);
								mTreeViewer.update(at, null);
							}
						}
					}
				}
				// Redraws the edited row; table rows have already had their parent redrawn above.
				mTreeViewer.update(element, null);
			}
		});
	}				

	/**
	 * Same pattern as the database column, but for slot 0 of the alias list and for
	 * schemaToAliasSchemaMap.
	 */
	protected void enableTreeViewerColumnEditingAliasSchema(TreeViewerColumn column) {
		final CellEditor cellEditor = new TextCellEditor(mTreeViewer.getTree());
		column.setEditingSupport(new EditingSupport(mTreeViewer) {
			@Override
			protected boolean canEdit(Object element) {
				return true;
			}
			@Override
			protected CellEditor getCellEditor(Object element) {
				return cellEditor;
			}
			@Override
			protected Object getValue(Object element) {
				if( element instanceof AcceleratedTable ){
					AcceleratedTable tempAT = (AcceleratedTable)element;
					return nameToAliasMap.get(tempAT.toString()).get(0);
				}else{
					if(  element instanceof AcceleratedSchema ){
						AcceleratedSchema tempAS = (AcceleratedSchema)element;
						return schemaToAliasSchemaMap.get(tempAS.toString());
					}
				}
				return null;
			}
			@Override
			protected void setValue(Object element, Object value) {
				if( element instanceof AcceleratedTable ){
					AcceleratedTable tempAT = (AcceleratedTable)element;
					// Unchanged values return early, so the schema entry keeps its current value.
					if(nameToAliasMap.get(tempAT.toString()).get(0).equals((String)value)) return;
					List<String> tempAL = nameToAliasMap.get(tempAT.toString());
					tempAL.set(0, (String)value);
					nameToAliasMap.put(tempAT.toString(), tempAL);				
					// Editing one table writes "" under its schema name, and the parent row is
					// redrawn.
					schemaToAliasSchemaMap.put(tempAT.getSchema(), "");
					mTreeViewer.update(tempAT.getParent(), null);
				}else{
					if(  element instanceof AcceleratedSchema ){
						AcceleratedSchema tempAS = (AcceleratedSchema)element;
						if(schemaToAliasSchemaMap.get(tempAS.toString()).equals((String)value)) return;
						schemaToAliasSchemaMap.put(tempAS.toString(), (String)value);
						for (AcceleratedTable at : tempAS.getChildren()) {
							String tempName = tempAS.toString()+"."+at.getName();
							List<String> tempList = nameToAliasMap.get(tempName);
							if(tempList!=null){
								tempList.set(0,(String)value);
								nameToAliasMap.put(at.toString(), tempList);
								mTreeViewer.update(at, null);
							}
						}
					}
				}
				mTreeViewer.update(element, null);
			}
		});
	}	
	
	/**
	 * Only table rows can be edited here; schema rows show "-" in this column and have no
	 * per-schema name.
	 */
	protected void enableTreeViewerColumnEditingAliasName(TreeViewerColumn column) {
		final CellEditor cellEditor = new TextCellEditor(mTreeViewer.getTree());
		column.setEditingSupport(new EditingSupport(mTreeViewer) {
			@Override
			protected boolean canEdit(Object element) {
				if( element instanceof AcceleratedTable ) return true;
				return false;
			}
			@Override
			protected CellEditor getCellEditor(Object element) {
				return cellEditor;
			}
			@Override
			protected Object getValue(Object element) {
				// The cast holds because canEdit lets the viewer open an editor only for
				// AcceleratedTable rows.
				AcceleratedTable tempAT = (AcceleratedTable)element;
				return nameToAliasMap.get(tempAT.toString()).get(1);
			}
			@Override
			protected void setValue(Object element, Object value) {
				if( element instanceof AcceleratedTable ){
					AcceleratedTable tempAT = (AcceleratedTable)element;
					List<String> tempList = nameToAliasMap.get(tempAT.toString());
					// Slot 1 is replaced with whatever was typed; there is no early exit when the
					// value is unchanged.
					tempList.set(1,(String)value);				
					nameToAliasMap.put(tempAT.toString(), tempList);
				}
				mTreeViewer.update(element, null);
			}
		});
	}

	/**
	 * The filtered tree creates the checkbox viewer. The content provider, comparator and check
	 * listener are attached before createColumns adds the columns and their providers.
	 */
	protected void createTreeViewer(Composite parent) {
		filteredTree = new FilteredCheckedTree(parent, SWT.FULL_SELECTION
				| SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER,
				new FilteredCheckedTreePatternFilter(), true);  
		// Keeps mCheckedTables in step when the filtered tree's select-all or unselect-all action
		// finishes.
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
	 * If granting is on, a grant job runs first for checked tables not yet granted, and this
	 * method busy-waits until that job leaves the running states. Then, if disconnect is set, the
	 * connection is dropped. Last, a create-references job is scheduled with one entry per checked
	 * table and its edited reference values.
	 */
	protected void okPressed(AbstractAccelerator accelInfo, Set<AcceleratedTable> checkedTables, FederationWizardPageSelectSubsystems.SubsystemDetails selectedSubsystem, boolean disconnect)
	{
		IsaoModelFactory factory = null;		
		// The database name comes from the connection profile of the accelerator's parent.
		String databaseName = mAccel.getParent().getProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

		if(mIsGrantEnabled){
			Job gJob=null;
			Set<String> checkedTablesName = new HashSet<String>();
			Set<String> checkedTablesResult = new HashSet<String>();
			Set<String> checkedTablesSet = new HashSet<String>();	

			for(AcceleratedTable ch : checkedTables){
				TTableReference at = ch.getTableInformation();
				checkedTablesName.add(at.getSchema()+"   "+at.getName());
			}

			// checkedTablesSet becomes checked ∩ granted, and checkedTablesResult becomes checked
			// minus that. Example: checked {A, B}, granted {B} → result {A}.
			checkedTablesSet.addAll(checkedTablesName);
			checkedTablesSet.retainAll(mGrantedTablesNameSet);
			checkedTablesResult.addAll(checkedTablesName);
			checkedTablesResult.removeAll(checkedTablesSet);
			
			if(!checkedTablesResult.isEmpty()){
				factory=IsaoModelFactory.eINSTANCE;
				grantTableSet=factory.createTTableSet();
				grantTableSet.setVersion(accelInfo.getStoredProcInterfaceVersion().TABLE_SET_VER);
				TTableReference tableReference = null;
				int index = 0;
				for(String s: checkedTablesResult){
					tableReference = null;
					// Splits the key at the three-space separator. For "SALES   ORDERS", indexOf
					// returns 5 and index becomes 8, giving name "ORDERS" and schema "SALES".
					index = s.indexOf("   ") + 3;
					tableReference = factory.createTTableReference();
					tableReference.setName(s.substring(index));
					tableReference.setSchema(s.substring(0, index-3));
					grantTableSet.getTable().add(tableReference);
				}

				// The boolean argument is passed as false, and the job is user-visible.
				gJob = new GrantTablesReferenceJob(accelInfo, databaseName, grantTableSet, false);	
				gJob.setUser(true);
				gJob.schedule();
				
				// wait until the grant job has finished before the references are created
				while(gJob.getState()!=Job.NONE){
				}
			}
		}

		if (disconnect) {
			CreateReferencesWizardPageSelectSubSystems.discAndRemovePwdForConProfile(selectedSubsystem.getConnectionProfile());							
		}

		factory=IsaoModelFactory.eINSTANCE;
		createReferencesTableSet=factory.createTFederatedTableSetInput();
		// The version field comes from the stored-procedure interface version of the page's
		// accelerator.
		createReferencesTableSet.setVersion(mAccel.getStoredProcInterfaceVersion().FED_TABLE_SET_INPUT_VER);
		TFederatedTableInput tTableRef = null;
		for(AcceleratedTable at : checkedTables){
			TTableReference ttr = at.getTableInformation();
			tTableRef = factory.createTFederatedTableInput();
			tTableRef.setName(ttr.getName());
			tTableRef.setSchema(ttr.getSchema());
			
			// Slots 0 and 1 go straight through; each checked table must already have a
			// nameToAliasMap entry, which getChildren creates.
			tTableRef.setUserSpecifiedAotSchema(nameToAliasMap.get(at.toString()).get(0));
			tTableRef.setUserSpecifiedAotName(nameToAliasMap.get(at.toString()).get(1));
			// The database is set only when slot 2 is not empty; empty means the call carries no
			// user-specified database.
			if(!nameToAliasMap.get(at.toString()).get(2).isEmpty())tTableRef.setUserSpecifiedDatabase(nameToAliasMap.get(at.toString()).get(2));
			
			createReferencesTableSet.getTable().add(tTableRef);
		}

		Job rJob = null;
		// Uses mAccel, not the accelInfo parameter, together with the selected subsystem's name.
		rJob = new CreateReferencesJob(mAccel, selectedSubsystem.getSubsystemName(), databaseName, createReferencesTableSet);
		rJob.setUser(true);
		rJob.schedule();
	}

	/**
	 * Sorts schemas and tables by the current column; columnIndex and sortOrder come from
	 * LocaleAwareViewerComparator, and a sortOrder of 1 reverses the result.
	 */
	class MyReferenceTablesComparator extends LocaleAwareViewerComparator {

		protected MyReferenceTablesComparator getTablesComparator() {
			return referenceTabComp;
		}

		private int columnIndexBackup, sortOrderBackup;

		/**
		 * Saves the current column and order, then switches to column 0 with sortOrder 0;
		 * restorePreviousSortCriteria puts the saved pair back.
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

		@Override
		public int compare(Viewer viewer, Object o1, Object o2) {
			return compare(o1, o2);
		}

		@SuppressWarnings({ "deprecation", "restriction" })
		@Override
		public int compare(Object ob1, Object ob2) {
			int compareVal = 0;

			if (ob1 instanceof AcceleratedSchema && ob2 instanceof AcceleratedSchema) {
				AcceleratedSchema attributeValue1 = (AcceleratedSchema) ob1;
				AcceleratedSchema attributeValue2 = (AcceleratedSchema) ob2;

				// Schema rows sort only on columns 0, 2, 4 and 6. Columns 2, 4 and 6 compare the
				// displayed strings, so size sorts as formatted text, not as a number.
				switch (columnIndex) {
				case 0:
					compareVal = getComparator().compare(attributeValue1.getName(), attributeValue2.getName());						
					break;
				case 2:
					compareVal = getComparator().compare(getLabelProvider().getColumnText(attributeValue1, columnIndex),
							getLabelProvider().getColumnText(attributeValue2, columnIndex));						
				break;
				case 4:
					compareVal = getComparator().compare(getLabelProvider().getColumnText(attributeValue1, columnIndex),
							getLabelProvider().getColumnText(attributeValue2, columnIndex));						
				break;
				case 6:
					compareVal = getComparator().compare(getLabelProvider().getColumnText(attributeValue1, columnIndex),
							getLabelProvider().getColumnText(attributeValue2, columnIndex));						
				break;
				default:
					break;
				}
			}

			if (ob1 instanceof AcceleratedTable && ob2 instanceof AcceleratedTable) {
				AcceleratedTable attributeValue1 = (AcceleratedTable) ob1;
				AcceleratedTable attributeValue2 = (AcceleratedTable) ob2;

				switch (columnIndex) {
				case 0:
					compareVal = getComparator().compare(attributeValue1.getName(), attributeValue2.getName());						
					break;
				case 1:
					compareVal = getComparator().compare(getLabelProvider().getColumnText(attributeValue1, columnIndex),
							getLabelProvider().getColumnText(attributeValue2, columnIndex));
					break;
				case 2:
					compareVal = getComparator().compare(getLabelProvider().getColumnText(attributeValue1, columnIndex),
							getLabelProvider().getColumnText(attributeValue2, columnIndex));						
					break;
				case 3:
					compareVal = getComparator().compare(attributeValue1.getSchema(), attributeValue2.getSchema());
					break;
				case 4:
					// Alias columns compare the stored slot values of the two tables: slot 0 here,
					// slot 1 for column 5 and slot 2 for column 6.
					String tempName1 = nameToAliasMap.get(attributeValue1.toString()).get(0);
					String tempName2 = nameToAliasMap.get(attributeValue2.toString()).get(0);	
					
					compareVal = getComparator().compare(tempName1,tempName2);	
					break;
				case 5:
					String tempRName1 = nameToAliasMap.get(attributeValue1.toString()).get(1);
					String tempRName2 = nameToAliasMap.get(attributeValue2.toString()).get(1)	;
					
					compareVal = getComparator().compare(tempRName1, tempRName2);
					break;
				case 6:
					String tempDatabase1 = nameToAliasMap.get(attributeValue1.toString()).get(2);
					String tempDatabase2 = nameToAliasMap.get(attributeValue2.toString()).get(2)	;
					
					compareVal = getComparator().compare(tempDatabase1, tempDatabase2);
					break;
				default:
					break;
				}
			}

			// Negation reverses the order, e.g. 3 becomes -3.
			if (sortOrder == 1) {
				compareVal = -compareVal;
			}
			return compareVal;					
		}
	}

	/**
	 * Draws every column from getColumnText and getColumnImage, and shows schema rows in bold. The
	 * bold font is built once and disposed with the provider.
	 */
	class MyTreeLabelProvider extends CellLabelProvider implements ITableLabelProvider {

		private Image mTableIcon;
		private Image mSchemaIcon;
		private Font mBoldFont = null;

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			int columnIndex = cell.getColumnIndex();

			cell.setText(getColumnText(element, columnIndex));
			cell.setImage(getColumnImage(element, columnIndex));

			if (element instanceof AcceleratedSchema) {
				Font boldFont = getBoldFont(cell);
				if (boldFont != null)
					cell.setFont(boldFont);
			}
		}

		/**
		 * The tooltip methods ask for native tooltips and supply no text or image of their own.
		 */
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		public String getToolTipText(Object element) {
			return null;
		}

		public Image getToolTipImage(Object object) {
			return null;
		}

		/**
		 * Accelerator-only tables get their own icon; all other tables use the data tools image
		 * for a persistent table.
		 */
		protected Image getTableIcon(AcceleratedTable table) {
			if (table.isAcceleratorOnlyTable()) {
				mTableIcon = ImageProvider.getImage("acceleratorOnlyTable"); //$NON-NLS-1$
			} else {
				mTableIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
			}
			return mTableIcon;
		}

		protected Image getSchemaIcon(AcceleratedSchema schema) {
			mSchemaIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());
			return mSchemaIcon;
		}

		/**
		 * Derived from the first cell's font by adding SWT.BOLD to each FontData style. It is
		 * cached and released in dispose, since SWT fonts hold native resources.
		 */
		protected Font getBoldFont(ViewerCell cell) {
			if (mBoldFont == null) {
				Font font = cell.getFont();
				if (font != null) {
					FontData[] fontDatas = font.getFontData();
					for (int i = 0; i < fontDatas.length; i++) {
						fontDatas[i].setStyle(SWT.BOLD | fontDatas[i].getStyle());
					}
					mBoldFont = new Font(font.getDevice(), fontDatas);
				}
			}
			return mBoldFont;
		}

		@Override
		public void dispose() {
			if (mBoldFont != null) {
				mBoldFont.dispose();
				mBoldFont = null;
			}
			super.dispose();
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			try{
			
				if (element instanceof AcceleratedSchema) {
					AcceleratedSchema schema = (AcceleratedSchema) element;
	
					switch (columnIndex) {
					case 0:
						return schema.getName();
					case 1:
						return "-"; //no status for schema						
					case 2:
						// Adds up only the tables getChildren would list: supported for
						// create-reference, and either granting is on or the table is already
						// granted. Example: 10 MB plus 20 MB → 30.0 is formatted. If any counted
						// size is null, the whole cell shows N/A.
						double totalSize = 0;
						AcceleratedTable[] tables = null;
	
						tables = schema.getChildren();
						for (AcceleratedTable table : tables) {
							if(AcceleratedTable.SupportedTableAction.CREATE_REFERENCE.isSupported(table) && (mIsGrantEnabled || mGrantedTablesNameSet.contains(table.getSchema()+"   "+table.getName()))){								
								BigInteger tableSize = mTablesSizeMap.get(table).getChangeInformation().getDataSizeInMB();
								if(tableSize==null)
									return Messages.FederationSelectTables_N_A;
								totalSize = totalSize + Double.valueOf(tableSize.doubleValue());
							}
						}
						return TableSizeFormatter.convertToReadableSize(totalSize);							
					case 3:
						return "-";
					case 4:
						return schemaToAliasSchemaMap.get(schema.toString());
					case 5:
						return "-";
					case 6:
						return schemaToAliasDatabaseMap.get(schema.toString());
					}
				}
	
				if (element instanceof AcceleratedTable) {
					AcceleratedTable table = (AcceleratedTable) element;
		
					String tempName = table.toString();
					
					switch (columnIndex) {
					case 0:
						return table.getName();
					case 1:
						return getTableTypeStatus(table);
					case 2:
						// Each table needs a mTablesSizeMap entry; a null MB value shows N/A
						// instead of a size.
						BigInteger tableSize = mTablesSizeMap.get(table).getChangeInformation().getDataSizeInMB();
						if(tableSize == null)
							return Messages.FederationSelectTables_N_A;
	
						return TableSizeFormatter.convertToReadableSize(Double.valueOf(tableSize.doubleValue()));
					case 3:
						return table.getSchema();
					case 4:
						return nameToAliasMap.get(tempName).get(0);
					case 5:
						return nameToAliasMap.get(tempName).get(1);
					case 6:
						return nameToAliasMap.get(tempName).get(2);
					}				
				}
			}catch (Exception ex) {
				ErrorHandler.logInfo(Integer.toString(ex.getStackTrace()[0].getLineNumber()));    		
			}
			return null;
		}

		/**
		 * Icons appear only in column 0.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0) {
				if (element instanceof AcceleratedSchema) {
					AcceleratedSchema schema = (AcceleratedSchema) element;
					return getSchemaIcon(schema);
				} else if (element instanceof AcceleratedTable) {
					AcceleratedTable table = (AcceleratedTable) element;
					return getTableIcon(table);
				}
			}
			return null;
		}
	}

	class MyTreeContentProvider implements ITreeContentProvider {
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/**
		 * Ignores the viewer input and returns mSchemasSet, sorted with the page comparator. Each
		 * schema also gets its default alias-schema (subsystem name) and alias-database ("")
		 * entries, so the schema cells and editors have values to show.
		 */
		public Object[] getElements(Object input) {
			AcceleratedSchema[] schemaArray = mSchemasSet.toArray(new AcceleratedSchema[mSchemasSet.size()]);
			Arrays.sort(schemaArray, referenceTabComp);
			
			for (AcceleratedSchema s: schemaArray){				
				if(!schemaToAliasSchemaMap.containsKey(s.toString())) schemaToAliasSchemaMap.put(s.toString(), selectedSubsystem.getSubsystemName());
				if(!schemaToAliasDatabaseMap.containsKey(s.toString())) schemaToAliasDatabaseMap.put(s.toString(), "");
				}			
			return schemaArray;
		}

		/**
		 * Lists tables that support create-reference. When granting is off, a table must also be
		 * in the granted-name set. Each listed table gets an alias entry on first sight: subsystem
		 * name, table name, "". Existing entries keep user edits.
		 */
		public Object[] getChildren(Object element) {
			if (element instanceof AcceleratedSchema) {
				List<AcceleratedTable> myList = new ArrayList<AcceleratedTable>();
				AcceleratedSchema schema = ((AcceleratedSchema) element);
				AcceleratedTable[] atArray = schema.getChildren();

				
				for(AcceleratedTable t : atArray){
					if(((!mIsGrantEnabled && mGrantedTablesNameSet.contains(t.getSchema()+"   "+t.getName())) && AcceleratedTable.SupportedTableAction.CREATE_REFERENCE.isSupported(t)) || (mIsGrantEnabled && AcceleratedTable.SupportedTableAction.CREATE_REFERENCE.isSupported(t))){
						myList.add(t);
						if(!nameToAliasMap.containsKey(t.toString())) {
							List<String> aliasList = new ArrayList<String>();
							aliasList.add( selectedSubsystem.getSubsystemName() );
							aliasList.add(t.getName());
							aliasList.add("");
							nameToAliasMap.put(t.toString(), aliasList );
						}
					}
				}

				return myList.toArray();
			}
			return null;
		}

		public Object getParent(Object element) {
			if (element instanceof AcceleratedTable) {
				AcceleratedTable table = (AcceleratedTable) element;
				return table.getParent();
			}
			return null;
		}

		/**
		 * Goes by the schema's own children, before the grant and support filter in getChildren is
		 * applied.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof AcceleratedSchema) {
				AcceleratedSchema tbGroup = (AcceleratedSchema) element;
				if (tbGroup.hasChildren())
					return true;
			}
			return false;
		}
	}

	class MyTreeViewerCheckStateListener implements ICheckStateListener
	{
		public void checkStateChanged(CheckStateChangedEvent event)
		{
			if(event.getChecked())
			{
				handleChecked(event);
			}
			else
			{
				handleUnchecked(event);
			}
		}

		/**
		 * Checking a schema adds every child getChildren lists. Finish is enabled exactly when at
		 * least one table is checked.
		 */
		private void handleChecked(CheckStateChangedEvent event)
		{
			if (event.getElement() instanceof AcceleratedTable) {
				mCheckedTables.add((AcceleratedTable) event.getElement());
			}
			if(event.getElement() instanceof AcceleratedSchema)
			{
				AcceleratedSchema tableGroup = (AcceleratedSchema)event.getElement();
				Object[] tables = getContentProvider().getChildren(tableGroup);
				for (Object table : tables) {
					mCheckedTables.add((AcceleratedTable) table);
				}
			}
			setFinishEnabled(mCheckedTables.size() > 0);
		}

		/**
		 * Mirror of handleChecked: removes the table, or all of the schema's listed children.
		 */
		private void handleUnchecked(CheckStateChangedEvent event)
		{
			if (event.getElement() instanceof AcceleratedTable) {
				mCheckedTables.remove(event.getElement());
			}

			if(event.getElement() instanceof AcceleratedSchema)
			{
				AcceleratedSchema tableGroup = (AcceleratedSchema)event.getElement();
				Object[] tables = getContentProvider().getChildren(tableGroup);
				for (Object table : tables) {
					mCheckedTables.remove((AcceleratedTable) table);
				}
			}
			setFinishEnabled(mCheckedTables.size() > 0);
		}
	}

	final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener
	{
		/**
		 * Adds or removes every listed child of every shown schema, depending on isSelect, then
		 * recomputes page completion.
		 */
		public void finished(boolean isSelect)
		{
			Object[] OArray;
			for(AcceleratedSchema tableGroup : mSchemasSet)
			{
				OArray = getContentProvider().getChildren(tableGroup);
				for(Object table : OArray)
				{
					if(isSelect)
					{
						mCheckedTables.add((AcceleratedTable) table);
					}
					else
					{
						mCheckedTables.remove((AcceleratedTable) table);
					}
				}
			}
			setFinishEnabled(mCheckedTables.size() > 0);
		}
	}
	
	/**
	 * Plain label provider set on the viewer, giving just the schema or table name.
	 */
	class TableTreeLabelProvider extends LabelProvider {

		public TableTreeLabelProvider() {

		}

		@Override
		public String getText(Object item) {
			if (item instanceof AcceleratedSchema) {
				return ((AcceleratedSchema) item).getName();
			} else if (item instanceof AcceleratedTable) {
				return ((AcceleratedTable) item).getName();
			} else {
				return null;
			}
		}

	}
	
	/**
	 * Keeps the wizard's completion state and mIsFinishEnabled equal.
	 */
	void setFinishEnabled(boolean finishEnabled)
	{
		this.setPageComplete(finishEnabled);
		mIsFinishEnabled = finishEnabled;
	}

	/**
	 * Re-applies check marks for every table in mCheckedTables, e.g. after the tree input is
	 * rebuilt, and recomputes page completion.
	 */
	void setCheckedElements()
	{
		for (AcceleratedTable table : mCheckedTables) {
			mTreeViewer.setChecked(table, true);
		}
		setFinishEnabled(mCheckedTables.size() > 0);
	}	
}
