/*
 * Shows a wizard page where the user picks, from a checkable tree, the accelerator tables on which
 * reference privileges are to be granted. Schemas form the top level and, under each, only the
 * tables that support the GRANT_REFERENCE action. The checked tables are kept in mCheckedTables,
 * the set handed in by the caller. The check listener and the unselect-all listener add and remove
 * entries there, and the page counts as complete only while that set is non-empty. createControl
 * builds the tree and its four columns, then queues TableStatusReader. That runs a progress task
 * which loads table sizes, sets the tree input, and finally applies the initial checks.
 * MyTreeLabelProvider fills the cells, and MyReferenceTablesComparator sorts by reusing the same
 * cell text.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.icu.text.NumberFormat;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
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

/**
 * Page that keeps the caller's table set in step with the tree's check boxes and derives page
 * completion from its size.
 */
public class GrantTablesReferenceWizardPageSelectTables extends FederationWizardPageSelectTables
{
    protected MyReferenceTablesComparator referenceTabComp;
    /**
     * The caller's own set. The listeners change it in place, so the caller sees the selection
     * without any copy.
     */
    protected Set<AcceleratedTable> mCheckedTables;
    protected Set<AcceleratedSchema> mSchemasSet;
    /**
     * Mirrors the last value passed to setPageComplete by setNextEnabled, so that method can skip
     * calls that change nothing.
     */
    protected boolean mIsNextEnabled = false;
    protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	/**
	 * Lazily created by getContentProvider, so the viewer, the check listener and the unselect-all
	 * listener share one instance.
	 */
	private ITreeContentProvider mContentProvider;
	private MyTreeLabelProvider mLabelProvider;
	private MyTreeViewerCheckStateListener mCheckStateListener;

    /**
     * Must run on the UI thread, since Display.getCurrent() returns null on any other thread and
     * the active-shell lookup would then fail. The page starts incomplete until at least one table
     * is checked.
     */
    public GrantTablesReferenceWizardPageSelectTables(String pageName, AbstractAccelerator accelerator,
			Set<AcceleratedSchema> schemaSet, Set<AcceleratedTable> tablesSet) {
		super(pageName);

        setTitle(this.getName());
        setMessage(Messages.GrantSelectTables_SelectTablesFromAccelerator);
        setPageComplete(false);
        this.mAccel = accelerator;
        this.mSchemasSet = schemaSet;
        this.mCheckedTables = tablesSet;
        this.referenceTabComp = new MyReferenceTablesComparator();
        // Kept so the background status task can get back to this display through syncExec.
        this.myReferencesShell = Display.getCurrent().getActiveShell();

    }
    
    @Override
    public void createControl(Composite parent) {

    	parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.GrantSelectTables_SelectTablesFromAccelerator));
        if (AccessibilityUtility.IS_SCREEN_READER_USED) // hack for screen
                                                        // readers
            parent.forceFocus();

        Composite c = new Composite(parent, SWT.NONE);

        c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        GridLayout layout;
        // Two grid columns, which the tree spans below with a horizontal span of 2.
        c.setLayout(layout = new GridLayout(2, false));
        layout.marginWidth += 5;
        layout.marginHeight += 5;

        GridData data;

        // Must come before the next lines, because mTreeViewer is only assigned inside
        // createTreeViewer.
        createTreeViewer(c);

        data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        this.mTreeViewer.getTree().setLayoutData(data);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_grant_tables_reference"); //$NON-NLS-1$

        setControl(c);

		// Queued rather than run directly, so the control is finished and returned before the
		// size-loading task starts on a later turn of the UI event loop.
		Display.getCurrent().asyncExec(new TableStatusReader());
    }
    
	/**
	 * The input object is passed to the viewer, but MyTreeContentProvider reads mSchemasSet
	 * directly and ignores it. Expanding everything first means the packed column widths take the
	 * table rows into account.
	 */
	protected void setInputAndExpand()
    {
        this.mTreeViewer.setInput(this.mSchemasSet);
        this.mTreeViewer.expandAll();

        for (int i = 0; i < this.mTreeColumns.length; i++)
        {
            TreeColumn col = this.mTreeColumns[i].getColumn();
            col.pack();
            // Packing sizes each column to its content, and 50 pixels are then added, so a packed
            // width of 120 becomes 170.
            col.setWidth(col.getWidth() + 50); // add a little more space for
                                               // padding
        }

    }

	/**
	 * Sets completion straight from the flag, without the change check that setNextEnabled
	 * performs.
	 */
	protected void enableOrDisableButtons() {
        setPageComplete(this.mIsNextEnabled);
	}

	/**
	 * Called only after the tree has its input, since only elements that are already in the tree
	 * can show a check mark. A table missing from the tree stays in the set, but no box is checked
	 * for it.
	 */
	protected void setInitialCheckedElements() {
		for (AcceleratedTable tab : this.mCheckedTables)
		{
			this.mTreeViewer.setChecked(tab,true);
		}
		// An empty preset set leaves the page incomplete, and one preset table makes it complete
		// at once.
		setNextEnabled(this.mCheckedTables.size() > 0);
		
	}

	protected ICheckStateListener getCheckStateListener()
	{
		if(this.mCheckStateListener==null)
		{
			mCheckStateListener = new MyTreeViewerCheckStateListener();
		}
		
		return this.mCheckStateListener;
	}
	
	protected ITreeContentProvider getContentProvider() {
        if (this.mContentProvider == null)
        {
        	this.mContentProvider = new MyTreeContentProvider();
        }
        
        return this.mContentProvider;
	}
	
	protected MyTreeLabelProvider getLabelProvider()
	{
		if(this.mLabelProvider==null)
		{
			this.mLabelProvider = new MyTreeLabelProvider();
		}
		
		return this.mLabelProvider;
	}

	/**
	 * 
	 * @param table
	 *            The table
	 * @return the display text for the load status of the table, or null if
	 *         the status has no display text
	 */
	public static String getTableTypeStatus(AcceleratedTable table)
	{
		TTableLoadStatus loadStatus = table.getLoadStatus();
		
		switch(loadStatus) {
			case INITIAL_LOAD_PENDING :{
				return Messages.FederationSelectTables_StatusLoadPending;
			}
			case INITIAL_LOAD_IN_PROGRESS :{
				return Messages.FederationSelectTables_StatusInitialLoadInProgress;
			}
			case LOADED :{
				return Messages.FederationSelectTables_StatusLoaded;
			}
			case LOAD_IN_PROGRESS :{
				return Messages.FederationSelectTables_StatusLoadInProgress;
			}
			case REPLICATION_IN_PROGRESS :{
				return Messages.FederationSelectTables_StatusReplicationInProgress;
			}
			case SCHEMA_MODIFICATION_IN_PROGRESS :{
				return Messages.FederationSelectTables_StatusSchemaModificationInProgress;
			}
			case ERROR :{
				 return Messages.FederationSelectTables_StatusError;
			}
			case OPERATIONAL:{
				 return Messages.FederationSelectTables_StatusAOT;
			}
		}
		
		return null;
	}

	/**
	 * The same comparator instance is used by the viewer and by getElements, so both orderings
	 * always follow the same sort column and order.
	 */
	protected MyReferenceTablesComparator getTablesComparator() {
		return this.referenceTabComp;
	}

	/**
	 * Create the TreeViewerColumns for this TreeViewer
	 */
    protected void createColumns() {

        // Column indices 0 to 3 are name, status, size and schema. Both the comparator and
        // getColumnText switch on these same numbers.
        this.mTreeColumns = new TreeViewerColumn[4];
        int[] columnStyles = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };
        String[] columnTitles = new String[] { Messages.FederationSelectTables_NameHeader, Messages.FederationSelectTables_StatusHeader,
                Messages.FederationSelectTables_SizeHeader, Messages.SCHEMA };

        for (int columnIndex = 0; columnIndex < this.mTreeColumns.length; columnIndex++)
        {
            this.mTreeColumns[columnIndex] = new TreeViewerColumn(this.mTreeViewer, columnStyles[columnIndex]);
            // Every column shares one label provider, which picks its text from the cell's column
            // index.
            this.mTreeColumns[columnIndex].setLabelProvider(getLabelProvider());
            TreeColumn treeColumn = this.mTreeColumns[columnIndex].getColumn();
            treeColumn.setText(columnTitles[columnIndex]);
            // Copied to a final local so the anonymous listener keeps this loop's index, not the
            // loop counter's last value.
            final int thisIndex = columnIndex;
            treeColumn.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    // The sort column is set before the refresh below, so the viewer re-sorts by
                    // the clicked column.
                    getTablesComparator().setSortColumn(thisIndex);
                    Tree tree = GrantTablesReferenceWizardPageSelectTables.this.mTreeViewer.getTree();
                    // Retrieve the previous direction
                    int newDirection = tree.getSortDirection();
                    // A second click on the same header flips the direction, for example Name UP
                    // to Name DOWN. A click on another header starts at UP.
                    if (tree.getSortColumn() == GrantTablesReferenceWizardPageSelectTables.this.mTreeColumns[thisIndex].getColumn())
                    {
                        // more of the same, alter direction
                        newDirection = (newDirection == SWT.UP) ? SWT.DOWN : SWT.UP;
                    }
                    else
                    {
                        // something new ASC to begin with
                        newDirection = SWT.UP;
                    }
                    tree.setSortDirection(newDirection);
                    tree.setSortColumn(GrantTablesReferenceWizardPageSelectTables.this.mTreeColumns[thisIndex].getColumn());
                    GrantTablesReferenceWizardPageSelectTables.this.mTreeViewer.refresh();
                }
            });
        }
    }

	/**
	 * Create the TreeViewer and its TreeViewerColumns
	 * @param c The parent composite
	 */
    protected void createTreeViewer(Composite c) {
    	
        // create the actual filtered tree with all its internal components
        int style = SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK;
        // SWT.CHECK gives every row, schemas included, a check box, and the pattern filter lets
        // the user narrow the visible rows.
        this.filteredTree = new FilteredCheckedTree(c, style, new FilteredCheckedTreePatternFilter(), true);

        // add a special listener to handle "UnSelectAllButton" events
        this.filteredTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());

        this.mTreeViewer = this.filteredTree.getViewer();
        this.mTreeViewer.setContentProvider(getContentProvider());
        this.mTreeViewer.setComparator(getTablesComparator());
        this.mTreeViewer.addCheckStateListener(getCheckStateListener());
        // createColumns, called below, gives each column MyTreeLabelProvider, and that provider
        // fills the cells. This viewer-level provider supplies only a plain name per element.
        this.mTreeViewer.setLabelProvider(new TableTreeLabelProvider());
        ColumnViewerToolTipSupport.enableFor(this.mTreeViewer);

        Tree tree = this.mTreeViewer.getTree();
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);

        // Needs mTreeViewer to be set already, because each TreeViewerColumn is built on it.
        createColumns();
    }

    /**
     * Calls setPageComplete only when the value actually changes, so repeated checks with the same
     * outcome cost nothing.
     */
    void setNextEnabled(boolean newEnabledValue) {
        if (this.mIsNextEnabled != newEnabledValue)
        {
            setPageComplete(newEnabledValue);
            this.mIsNextEnabled = newEnabledValue;
        }
    }
    
    /**
     * Uses the inherited columnIndex and sortOrder, with sortOrder 1 reversing the result. It also
     * keeps one saved copy of both values.
     */
    class MyReferenceTablesComparator extends LocaleAwareViewerComparator
	{
        private int columnIndexBackup;
        private int sortOrderBackup;
        
        protected MyReferenceTablesComparator getTablesComparator() {
              return GrantTablesReferenceWizardPageSelectTables.this.referenceTabComp;
        }

        // save the sort parameters and start sorting by name
        public void saveSortCriteriaAndSortByNameAscending()
        {
          this.columnIndexBackup = this.columnIndex;
          this.sortOrderBackup = this.sortOrder;
          
          this.columnIndex = 0;
          this.sortOrder = 0;
        }

        // start sorting with previous sort parameters (column & order)
        public void restorePreviousSortCriteria()
        {
          this.columnIndex = this.columnIndexBackup;
          this.sortOrder = this.sortOrderBackup;
        }
        
		/**
		 * The viewer argument is ignored, so the result is the same whether the viewer or
		 * Arrays.sort calls in.
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			return compare(e1, e2);
		}

		@Override
		public int compare(Object e1, Object e2)
		{
			int rc = 0;
			
			// Schemas are ordered only on column 0 (by name) and column 2 (by the size text). For
			// the status and schema columns rc stays 0, so all schemas compare as equal.
			if (e1 instanceof AcceleratedSchema && e2 instanceof AcceleratedSchema)
			{
				AcceleratedSchema n1 = (AcceleratedSchema) e1;
				AcceleratedSchema n2 = (AcceleratedSchema) e2;

			    switch (this.columnIndex)
			    {
				    case 0:
					    rc = this.getComparator().compare(n1.getName(), n2.getName());
					    break;
				    case 2:
				      	// Compares the formatted size strings returned by getColumnText, not
				      	// numbers, so the order follows the text that TableSizeFormatter produces.
				      	rc = this.getComparator().compare(GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n1, this.columnIndex), GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n2, this.columnIndex));
					    break;
					default:
			    }
			}

			// A schema paired with a table matches neither branch and yields 0.
			if (e1 instanceof AcceleratedTable && e2 instanceof AcceleratedTable)
			{
				AcceleratedTable n1 = (AcceleratedTable) e1;
				AcceleratedTable n2 = (AcceleratedTable) e2;

			    switch (this.columnIndex)
			    {
				    case 0:
				    	rc = this.getComparator().compare(n1.getName(), n2.getName());
				    	break;
					case 1:
					  	rc = this.getComparator().compare(GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n1, this.columnIndex), GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n2, this.columnIndex));
					    	break;
				    case 2:
				    	rc = this.getComparator().compare(GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n1, this.columnIndex), GrantTablesReferenceWizardPageSelectTables.this.getLabelProvider().getColumnText(n2, this.columnIndex));
				    	break;
				    case 3:
				    	// Column 3 compares the schema name strings of the two tables.
				    	rc = this.getComparator().compare(n1.getSchema(), n2.getSchema());
					    break;
					default:
			    }
			}
			
			// reverse the result for the second sort order
			if (this.sortOrder == 1)
			{
				// With sortOrder 1, names "A" and "B" give a negative result that becomes
				// positive, so "B" sorts first.
				rc = -rc;
			}

			return rc;
		}
	}
    
    /**
     * Supplies schemas from mSchemasSet as roots and, under each, only the tables that support
     * granting reference.
     */
    class MyTreeContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			
			// Copies the set into an array and sorts it with the page's comparator, so the root
			// order does not depend on the set's iteration order.
			AcceleratedSchema[] ret = GrantTablesReferenceWizardPageSelectTables.this.mSchemasSet.toArray(new AcceleratedSchema[GrantTablesReferenceWizardPageSelectTables.this.mSchemasSet.size()] );
			Arrays.sort(ret,GrantTablesReferenceWizardPageSelectTables.this.referenceTabComp);
			return ret;

		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			
			// A fresh list is built on every call, so a later change to a table's supported
			// actions shows up at the next refresh.
			if(parentElement instanceof AcceleratedSchema)
			{
				ArrayList<AcceleratedTable> refTables = new ArrayList<AcceleratedTable>();
				for (AcceleratedTable child : ((AcceleratedSchema) parentElement).getChildren())
				{
					if (AcceleratedTable.SupportedTableAction.GRANT_REFERENCE.isSupported(child))
					{
						refTables.add(child);
					}
				}
				return refTables.toArray();
			}
			else 
			{
			// Tables are leaves. The check listener relies on this method only being called with
			// schemas.
			return null;
			}
		}

		@Override
		public Object getParent(Object element) {
			if(element instanceof AcceleratedTable)
			{
				return ((AcceleratedTable)element).getParent();
			}
			else return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			// Answers from the schema's full child list, while getChildren keeps only the
			// supported tables, so the two can disagree for a schema without any supported table.
			if(element instanceof AcceleratedSchema)
			{
				if(((AcceleratedSchema) element).hasChildren())
				{
					return true;
				}
			} 
			return false;
		}

    }
    
    /**
     * Serves as the CellLabelProvider for every column, and through ITableLabelProvider it also
     * gives the comparator the text it sorts on.
     */
    class MyTreeLabelProvider extends CellLabelProvider implements ITableLabelProvider {
    	private Image mTableIcon;
    	private Image  mSchemaIcon;
        private Font mBoldFont = null;

		@Override
		public void update(ViewerCell ce) {

			Object anElement = ce.getElement();
			int columnIndex = ce.getColumnIndex();

			// set image and text into the cell
			ce.setText(this.getColumnText(anElement, columnIndex));
			// Text and image come from the same methods that the comparator and column 0 use, so
			// what is shown and what is sorted stay the same.
			ce.setImage(this.getColumnImage(anElement, columnIndex));

			// bold format for schemas
			if (anElement instanceof AcceleratedSchema)
			{
				// Returns null when the cell has no font, and the schema row then keeps the
				// default font.
				Font boldFont = this.getBoldFont(ce);
				if (boldFont != null)
				{
					ce.setFont(boldFont);
				}
			}
		}

		public boolean useNativeToolTip(Object element)
		{
			return true;
		}

		@Override
		public String getToolTipText(Object element) {
			return null;
		}

		@Override
		public Image getToolTipImage(Object object) {
			return null;
		}

		/**
		 * Accelerator-only tables get their own image. Other tables get the image service's icon
		 * for a newly created persistent-table model object. The field holds only the most recent
		 * result.
		 */
		protected Image getTableIcon(AcceleratedTable table) {
			if (table.isAcceleratorOnlyTable())
			{
				this.mTableIcon = ImageProvider.getImage("acceleratorOnlyTable");		
			}
			else 
				this.mTableIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
			
			
			return this.mTableIcon;
	  
		}
		
		/**
		 * Every schema gets the same service image, looked up for a newly created schema model
		 * object. The schema argument is not used.
		 */
		protected Image getSchemaIcon(AcceleratedSchema schema) {
				this.mSchemaIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());	
			
			return this.mSchemaIcon;
	  
		}


		/**
		 * Built once from the first schema cell's font by OR-ing SWT.BOLD into each FontData
		 * entry. It is then cached, so all later schema rows share it.
		 */
		protected Font getBoldFont(ViewerCell ce)
		{
			if (this.mBoldFont == null)
			{
				Font f = ce.getFont();
				if (f != null)
				{
					FontData[] fontData = f.getFontData();
					for (int i = 0; i < fontData.length; i++)
					{
						fontData[i].setStyle(fontData[i].getStyle() | SWT.BOLD);
					}
					// This label provider creates and owns the font, which is why dispose releases
					// it.
					this.mBoldFont = new Font(f.getDevice(), fontData);
				}
			}
			return this.mBoldFont;
		}

		@Override
		public void dispose()
		{
			if (this.mBoldFont != null)
			{
				this.mBoldFont.dispose();
				// Cleared so a later getBoldFont would build a new font rather than hand back a
				// disposed one.
				this.mBoldFont = null;
			}
			super.dispose();
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof AcceleratedSchema)
			{
				AcceleratedSchema schema = (AcceleratedSchema) element;
				switch (columnIndex)
				{
					case 0:
						return schema.getName();
					case 1:
						return "-"; //$NON-NLS-1$
					case 2:
					{
						
						// Adds up the MB sizes of the schema's supported tables only. Tables of
						// 100 and 250 MB give 350.0 for formatting. If any supported table has no
						// map entry or no size, the whole schema shows N/A. A schema without
						// supported tables formats 0.
						double size = 0;
						for (AcceleratedTable table : schema.getChildren())
						{
							if (!AcceleratedTable.SupportedTableAction.GRANT_REFERENCE.isSupported(table)) {
								continue;
							}
							
							if (GrantTablesReferenceWizardPageSelectTables.this.mTablesSizeMap.get(table) == null) {
								return Messages.FederationSelectTables_N_A;
							}
							BigInteger bDataSizeInMB = GrantTablesReferenceWizardPageSelectTables.this.mTablesSizeMap
									.get(table).getChangeInformation().getDataSizeInMB();
							
							if (bDataSizeInMB == null) {
								return Messages.FederationSelectTables_N_A;
							}
							
							// Sizes are summed as doubles, so huge BigInteger values lose
							// precision and do not overflow.
							size+= Double.valueOf(bDataSizeInMB.doubleValue());
							
						}
						return  TableSizeFormatter.convertToReadableSize(size);
					}	
					case 3:
						return "-"; //$NON-NLS-1$
				}
			}

			if (element instanceof AcceleratedTable)
			{
				AcceleratedTable acceleratedTable = (AcceleratedTable) element;
				switch (columnIndex)
				{
					case 0:
						return acceleratedTable.getName();
					case 1:
						// Can be null for load statuses that getTableTypeStatus does not list.
						return getTableTypeStatus(acceleratedTable);
					case 2:
					{
						// As with the schema row, a table without an entry in the size map or
						// without a size is shown as N/A.
						if (GrantTablesReferenceWizardPageSelectTables.this.mTablesSizeMap.get(acceleratedTable) == null) {
							return Messages.FederationSelectTables_N_A;
						}
						BigInteger bDataSizeInMB = GrantTablesReferenceWizardPageSelectTables.this.mTablesSizeMap
								.get(acceleratedTable).getChangeInformation().getDataSizeInMB();
						
						if (bDataSizeInMB == null) {
							return Messages.FederationSelectTables_N_A;
						}
						
						return TableSizeFormatter.convertToReadableSize(Double.valueOf(bDataSizeInMB.doubleValue()));
						
					}	
					case 3:
						return acceleratedTable.getSchema();
				}
			}

			// Reached for elements that are neither schemas nor tables, and for column indices
			// that have no case, such as schema column 1 falling past its switch.
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// Only the name column carries icons, and every other column gets null.
			if (columnIndex == 0) {
				
				if (element instanceof AcceleratedSchema)
				{
				
					return getSchemaIcon((AcceleratedSchema) element);
				}
				else if (element instanceof AcceleratedTable)
				{
					
					return getTableIcon((AcceleratedTable) element);
				}
			}

			return null;
		}

    }
    
    /**
     * Keeps mCheckedTables in step with clicks on single rows.
     */
    class MyTreeViewerCheckStateListener implements
		ICheckStateListener {
    	private void handleChecked(CheckStateChangedEvent event) {
			if(event.getElement() instanceof AcceleratedTable )
			{	
			    // A Set ignores a duplicate add, so checking a table that is already present
			    // changes nothing.
			    GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.add((AcceleratedTable) event.getElement());
			}
			if(event.getElement() instanceof AcceleratedSchema)
			{
				AcceleratedSchema schema = (AcceleratedSchema)event.getElement();
				// Checking a schema adds the same filtered children that the tree shows, through
				// the shared content provider, so unsupported tables never enter the set.
				Object[] children = getContentProvider().getChildren(schema);
				for(Object table: children)
				{
					GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.add((AcceleratedTable) table);
				}
			}
			
			// Completion is recomputed after every click. For example, checking a schema whose
			// tables are all already present leaves it unchanged.
			GrantTablesReferenceWizardPageSelectTables.this.setNextEnabled(GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.size() > 0);
		}

		private void handleUnchecked(CheckStateChangedEvent event) {
			if(event.getElement() instanceof AcceleratedTable)
			{
				GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.remove(event.getElement());
			}
			if(event.getElement() instanceof AcceleratedSchema)
			{
				AcceleratedSchema schema = (AcceleratedSchema)event.getElement();
				// Unchecking a schema removes all of its supported tables, including ones that
				// were checked one by one earlier.
				Object[] children = getContentProvider().getChildren(schema);
				for(Object table: children)
				{
					GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.remove((AcceleratedTable) table);
				}
			}
			
			GrantTablesReferenceWizardPageSelectTables.this.setNextEnabled(GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.size() > 0);
		}

		@Override
		public void checkStateChanged(CheckStateChangedEvent event) {
			if (event.getChecked())
			{
				handleChecked(event);		
			}
			else
			{
				handleUnchecked(event);
			}
		}

	}
    
    /**
     * Runs on the UI thread through asyncExec and hands the slow size loading to the wizard
     * container's progress runner.
     */
    final class TableStatusReader implements Runnable
	{
		public void run() {

			IRunnableWithProgress statusTask = new IRunnableWithProgress() { 
				
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					// Unknown total work, so the monitor only shows that the task is busy.
					monitor.beginTask("Getting tables info", IProgressMonitor.UNKNOWN);
					
					try {
						// A failure here is printed and then ignored. The tree is still filled,
						// and the Size cells show N/A wherever data is missing.
						setTableSizeSet(mSchemasSet, GrantTablesReferenceWizardPageSelectTables.this.mAccel.getParent().getProfile(), mAccel);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					// The worker thread must not touch widgets, so the input is set on the display
					// thread. syncExec makes the task wait until that is done.
					myReferencesShell.getDisplay().syncExec(new Runnable() {
						
						@Override
						public void run() {
							setInputAndExpand();
						}
					});			
				}
			}; 

			try {
				// Forks a non-cancelable task. The call returns only after the task, including its
				// syncExec, has finished.
				getWizard().getContainer().run(true,false,statusTask);
			} catch (Exception e) {
				e.printStackTrace();
			} 
			// Runs after the tree has its input even if the runner threw, so the preset tables get
			// their check marks.
			setInitialCheckedElements();
		}
	}
    
    final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener
	{
        /**
         * Walks every schema in mSchemasSet, not only the rows the filter leaves visible.
         * selectAll true adds all supported tables and false removes them.
         */
        public void finished(boolean selectAll)
        {
            for (AcceleratedSchema nextSchema : GrantTablesReferenceWizardPageSelectTables.this.mSchemasSet)
            {
                for (Object table : GrantTablesReferenceWizardPageSelectTables.this.getContentProvider().getChildren(nextSchema))
                {
                    if (selectAll)
                    {
                        GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.add((AcceleratedTable) table);
                    }
                    else
                    {
                        GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.remove((AcceleratedTable) table);
                    }
                }
            }

            // enable/disable completion of the page
            GrantTablesReferenceWizardPageSelectTables.this.setNextEnabled(GrantTablesReferenceWizardPageSelectTables.this.mCheckedTables.size() > 0);
        }
	}
    
    /**
     * Gives the viewer itself the plain name of each schema or table, and null for any other
     * element.
     */
    class TableTreeLabelProvider extends LabelProvider
	{
        public TableTreeLabelProvider()
        {}

		@Override
		public String getText(Object element) {
		
			if (element instanceof AcceleratedSchema) {
				return ((AcceleratedSchema)element).getName();
			} else if (element instanceof AcceleratedTable) {
				return ((AcceleratedTable)element).getName();
			} else {
				return null;
			}	
		}
	}
}
