package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.profiler.opm.ExtendedPerformanceInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.BarGraphTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IObjectTracker;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo.ColumnType;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.MatchingTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView.ExplainTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView.MetricsTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TableView.NoProfileTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.MetricsTableColumnAdapter.PerformanceDisplayType;
import com.ibm.datatools.javatool.plus.ui.actions.ProfileTableDoubleClick;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.painter.BarGraphPainter;
import com.ibm.datatools.javatool.plus.ui.painter.IColumnPaintValueAdapter;
import com.ibm.datatools.javatool.plus.ui.painter.MultiColumnCellPainter;
import com.ibm.datatools.javatool.plus.ui.painter.TableColumnInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer.ProfileDataType;
import com.ibm.datatools.javatool.plus.ui.widgets.BottomLabel;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.IViewPart;

/**
 * A Table viewer for the Profile Data View for Java +.
 *
 */
public class ProfileTableViewer {

	private ProfileView profileView;
	private Table table;
	private TableViewer tableViewer;
	private IProfileColumnsInfo tableColumnAdapter;
	private TableLabelProvider labelProvider;
	private BarGraphPainter painter;
	private Collection<MethodCall> data;
	private final int SORT_INDICATOR_SPACE = 30;
    private ArrayList<SQLRow> sqls;
    private Listener  moveColumnlistener;
    private boolean disableMoveListener = false;
    private MultiColumnCellPainter cellPainter;
    private BottomLabel bottomLabel;
    private Composite parent;
	private Image image = PlusUIPlugin.getDefault().getImage("icons/saveDataSet.gif"); //$NON-NLS-1$
    private final int fudge = 3;
    private final int xoffset = 20;
    
	/**
	 * Create the table viewer
	 * 
	 * @param parent parent composite
	 * @param viewPart The Profile view that the table is in
	 */
	protected ProfileTableViewer(Composite parent, IViewPart viewPart) {
		this.profileView = (ProfileView)viewPart;
		this.parent = parent;
		createTable(parent);
		createTableViewer();
		tableViewer.setContentProvider(new TableContentProvider());
		labelProvider = new TableLabelProvider();
		tableViewer.setLabelProvider(labelProvider);
		ColumnViewerToolTipSupport.enableFor(tableViewer, ToolTip.NO_RECREATE); 
		showNoProfileData();
		
		bottomLabel = new BottomLabel(parent, SWT.NULL);
		bottomLabel.setImage(PlusUIPlugin.getDefault().getImage("icons/saveDataSet.gif")); //$NON-NLS-1$
		bottomLabel.setVisible(false);
		registerMenus();
	}
	
	private void createTableViewer() {
		tableViewer = new TableViewer(table);
		tableViewer.setUseHashlookup(true);
		
		tableViewer.addDoubleClickListener(new ProfileTableDoubleClick());
	}
	
	private void createTable(Composite parent) {
		int style = SWT.MULTI | SWT.HIDE_SELECTION | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
		table = new Table(parent, style);
		
		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		table.setLayoutData(gridData);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		// Implement listener to handle image and text wrapping in the SQL column
		Listener paintListener = new Listener() {
			
			public void handleEvent (Event event) {
				// The handler is registered for MeasureItem, PaintItem and EraseItem, and all
				// three work only on column 1; every other column keeps native drawing or the
				// painters added elsewhere.
				if (event.index != 1)  // Only the SQL column is custom drawn
					return;
				TableItem item;
				
				switch (event.type) {

				case SWT.MeasureItem: {
					item = (TableItem)event.item;
					String text = item.getText(event.index);
					String[] textStrings = breakupText(text);
					// Each line gets the taller of its text height or the icon height, plus fudge.
					// For example, two lines of 15 pixels with a 16-pixel icon give 16+3+16+3 =
					// 38.
					int allY = 0;
					for (int i = 0; i < textStrings.length; i++) {
						Point size = event.gc.textExtent(textStrings[i]);
						allY =  allY + Math.max(size.y, image.getBounds().height);
						allY = allY + fudge;
						// The width grows to the widest line, without the icon indent used when
						// painting.
						event.width = Math.max(event.width, size.x);
					}
					event.height = Math.max(event.height, allY);
					break;
				}
				case SWT.PaintItem: {
					item = (TableItem)event.item;
					String text = item.getText(event.index);
					String[] textStrings = breakupText(text);
					int yoffset = 0;
					for (String string: textStrings) {
						Point size = event.gc.textExtent(string);
						// The first line is drawn flush at the cell origin without an icon. Later
						// lines are indented by xoffset, get the icon, and are shifted by fudge.
						if (yoffset != 0) {
							// This is a second or later row, so need image
							event.gc.drawImage(image, event.x + xoffset, event.y + yoffset + fudge);
							event.gc.drawText(string, event.x + xoffset + image.getBounds().width + fudge, event.y + yoffset + fudge, true);
						} else {
							event.gc.drawText(string, event.x, event.y + yoffset, true);
						}  
						// This advances by text height only, while MeasureItem reserves the icon
						// height plus fudge for each line, so the painted lines can sit tighter
						// than the measured row.
						yoffset += size.y;
					}
					break;
				}

				case SWT.EraseItem: {
					// Clearing FOREGROUND stops the native text draw for this cell so it is not
					// drawn under the text painted in PaintItem; the background and selection are
					// still drawn natively.
					event.detail &= ~SWT.FOREGROUND;
					break;
				}
				}
			}

			private String[] breakupText(String string) {
				// The limit of -1 keeps trailing empty strings, so text ending in a newline still
				// yields a final empty line.
				String[] strings = string.split("\n", -1); //$NON-NLS-1$
				for (int i = 0; i < strings.length; i++) {
					if (i != strings.length - 1) {
						// This drops the last character of every line except the last, which
						// assumes "\r\n" line endings. With "\n" alone, the last real character is
						// cut instead, and an empty non-final line would throw on substring(0,
						// -1).
						strings[i] = strings[i].substring(0, strings[i].length() - 1);
					}
				}
				return strings;
			}
		};
		
		table.addListener(SWT.MeasureItem, paintListener);
		table.addListener(SWT.PaintItem, paintListener);
		table.addListener(SWT.EraseItem, paintListener);
	}
	
	protected void registerMenus() {
		
		MenuManager menuMgr = new MenuManager();

		Separator sep = new Separator("group1"); //$NON-NLS-1$
		menuMgr.add(sep);
		sep = new Separator("group2"); //$NON-NLS-1$
		menuMgr.add(sep);
		sep = new Separator("group3"); //$NON-NLS-1$
		menuMgr.add(sep);
		sep = new Separator("additions"); //$NON-NLS-1$
		menuMgr.add(sep);

		Menu menu = menuMgr.createContextMenu(getControl());
		getControl().setMenu(menu);

		// This id lets other plug-ins contribute to the group1, group2, group3 and additions
		// separators above.
		profileView.getSite().registerContextMenu("com.ibm.datatools.javatool.plus.ui.ProfileView", menuMgr, getTableViewer()); //$NON-NLS-1$
	}
	
	/** 
	 * Show no-profile data columns
	 * 
	 * This is the default.
	 */
	public void showNoProfileData() {
		
		removeAllColumns();	
        
		tableColumnAdapter = new NoProfileTableColumnAdapter();

		String[] columns = tableColumnAdapter.getColumnNames();
		if (columns != null && columns.length > 0) {
			for (String colLabel: columns) {

				// Create a column
				TableColumn column = new TableColumn(table, SWT.LEFT);
				column.setText(colLabel);
				column.setWidth(200);
			}
		}
	}
	
	/**
	 * Remove all columns from the table
	 */
	private void removeAllColumns() {
		// Get rid of any old columns
		TableColumn[] columns = table.getColumns();
		// The first loop detaches the move listener from every column before any column is
		// disposed. The second loop removes it again, which has no effect if it is already gone.
		for (TableColumn column: columns) {
			if (moveColumnlistener != null) {
				column.removeListener(SWT.Move, moveColumnlistener);
			}
		}
		for (TableColumn column: columns) {
			if (moveColumnlistener != null) {
				column.removeListener(SWT.Move, moveColumnlistener);
			}
			column.dispose();
		}
		
		// The painters are detached but their fields are not cleared, so a later removeAllColumns
		// removes the same objects again. SWT ignores removing a listener that is not registered.
		if (painter != null) {
	        table.removeListener(SWT.EraseItem, painter);
		}

		if (cellPainter != null) {
	        table.removeListener(SWT.EraseItem, cellPainter);
	        table.removeListener(SWT.PaintItem, cellPainter);
	        table.removeListener(SWT.MeasureItem, cellPainter);
		}
	}

	/**
	 * Show the EXPLAIN columns
	 */
	public void showExplainColumns() {

		// Get rid of any old columns
		removeAllColumns();	

		tableColumnAdapter = new BarGraphTableColumnAdapter(new ExplainTableColumnAdapter());
		if (sqls != null) {
			for (SQLRow sqlRow: sqls) {
				((BarGraphTableColumnAdapter)tableColumnAdapter).addObject(sqlRow);
			}
		}
		
		String[] columns = tableColumnAdapter.getColumnNames();
		String[] columnToolTips = tableColumnAdapter.getColumnToolTips();
		ColumnType[] types = tableColumnAdapter.getColumnTypes();
		if (columns != null && columns.length > 0) {
			int index = 0;
			for (int i = 0; i < columns.length; i++) {
				String colLabel = columns[i];

				// Create a column
				TableColumn column;
				// index and i advance together, so types, columnToolTips and columns must all be
				// the same length.
				if (types[index] == ColumnType.StringType) {
					column = new TableColumn(table, SWT.LEFT);
				} else {
					column = new TableColumn(table, SWT.RIGHT);
				}
				column.setText(colLabel);
				column.setToolTipText(columnToolTips[i]);
				// Column 1 is the SQL column that the paint listener draws across several lines,
				// so it gets extra width.
				if (index == 1) {
					// We need wider width for the SQL column ;
					column.setWidth(600);
				} else {
					column.setWidth(200);
				}
				//	Create the selection listener for the column
				new TableSortSelectionListener(tableViewer, tableColumnAdapter, column, types[index++]);
			}
		}
		
        // The painter is built against the adapter just created, so it must be rebuilt whenever
        // tableColumnAdapter is replaced.
        painter = new BarGraphPainter(new TableColumnInfo(table, (IColumnPaintValueAdapter)tableColumnAdapter));
        table.addListener(SWT.EraseItem, painter);
	}

	/**
	 * Set the order of the columns in the table.
	 * 
	 * @param columnOrder array containing column indexes in the desired new order
	 */
	public void setColumnOrder(int [] columnOrder) {
		// This listener will be triggered when we move the columns.  Disable the listener.
		disableMoveListener  = true;
		// An order whose length does not match the current column count, such as one saved for
		// another column layout, is ignored.
		if (columnOrder.length == table.getColumnCount()) {
			table.setColumnOrder(columnOrder);
		}
		disableMoveListener  = false;
	}
	
	/**
	 * Get the column order.  
	 * 
	 * @return an array specifying the order the columns are in, left to right
	 */
	public int[] getColumnOrder() {
		return table.getColumnOrder();
	}
	
	/**
	 * Get the number of columns
	 * @return the number of columns in the table
	 */
	public int getColumnCount() {
		return table.getColumnCount();
	}

	/**
	 * Show performance metrics columns
	 * 
	 * @param perfDisplayType Type of performance data to display
	 */
	public void showMetricsColumns(PerformanceDisplayType perfDisplayType) {

		// Get rid of any old columns
		removeAllColumns();
		
		ProfileDataSelector dataSelector = profileView.getProfileDataSelector();
		
		// In compare mode each metric gets a pair of columns for side A and side B, drawn by
		// MultiColumnCellPainter. Otherwise the side A values are drawn as bar graphs.
		if (dataSelector.isCompare()) {
			tableColumnAdapter = new MatchingTableColumnAdapter(new MetricsTableColumnAdapter(dataSelector.getSideA(), perfDisplayType),
					new MetricsTableColumnAdapter(dataSelector.getSideB(), perfDisplayType));
		} else {
			tableColumnAdapter = new BarGraphTableColumnAdapter(new MetricsTableColumnAdapter(dataSelector.getSideA(), perfDisplayType));
		}
		if (sqls != null) {
			// Need to pass the column adapter associated SQLRow objects, so the can keep track of
			// things that may be per SQLRow
			for (SQLRow sqlRow: sqls) {
				if (tableColumnAdapter instanceof IObjectTracker) {
					((IObjectTracker)tableColumnAdapter).addObject(sqlRow);
				}
			}
		}
		if (dataSelector.isCompare()) {
			// Create the cell painter for comparing
	        cellPainter = new MultiColumnCellPainter(getCustomPaintValues(), (MatchingTableColumnAdapter)tableColumnAdapter);
	        table.addListener(SWT.PaintItem, cellPainter);
	        table.addListener(SWT.MeasureItem, cellPainter);
	        table.addListener(SWT.EraseItem, cellPainter);
		} else {
	        // Create the bar graph painter
	        painter = new BarGraphPainter(new TableColumnInfo(table, (IColumnPaintValueAdapter)tableColumnAdapter));
	        table.addListener(SWT.EraseItem, painter);
		}
		moveColumnlistener = new Listener (){

			public void handleEvent(Event event) {
				if (!disableMoveListener) {
					 // Let the view record the new column order
					 profileView.setColumnOrder(table);
				}
			}
		};
		
		// Now create the table columns
		String[] columns = tableColumnAdapter.getColumnNames();
		String[] columnToolTips = tableColumnAdapter.getColumnToolTips();
		ColumnType[] types = tableColumnAdapter.getColumnTypes();
		
		if (columns != null && columns.length > 0) {
			int index = 0;
			for (int i = 0; i < columns.length; i++) {
				String colLabel = columns[i];

				TableColumn column;
				// Create a column
				if (types[index] == ColumnType.StringType) {
					column = new TableColumn(table, SWT.LEFT);
				} else {
					column = new TableColumn(table, SWT.RIGHT);
				}
				column.setText(colLabel);
				column.setToolTipText(columnToolTips[i]);
				if (index == 1) {
					// We need wider width for the SQL column ;
					column.setWidth(600);
				} else {
					column.setWidth(200);
				}
				// Columns after the SQL column can be moved, except the last one
				// unless only OPM data is displayed
				if (index > 1 && (profileView.getPerformanceDisplayType() == PerformanceDisplayType.OPM_ONLY ||
								  index < columns.length -1)) {
					column.setMoveable(true);
				}
				//	Create the selection listener for the column
				new TableSortSelectionListener(tableViewer, tableColumnAdapter, column, types[index]);
				
				// Column 0 keeps the viewer's TableLabelProvider. Other columns get a per-column
				// provider that also supplies images and tool tips.
				if (index > 0) {
					// Add a custom label provider for the column
					TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, column);
					viewerColumn.setLabelProvider(new ProfileColumnLabelProvider(index));
				}
			
				index++;
			}
		}
		
		// Create the listeners to listen for column moves
		for (TableColumn column: table.getColumns()) {
			if (column.getMoveable() == true) {
				column.addListener(SWT.Move, moveColumnlistener);
			}
		}
	}

	/**
	 * Column label provider that supplies text, images and tool tips for a table column.
	 *
	 */
	protected class ProfileColumnLabelProvider extends ColumnLabelProvider {

		int columnIndex;

		ProfileColumnLabelProvider(int index) {
			super();
			this.columnIndex = index;
		}

		@Override
		public Image getImage (Object element) {
			return element instanceof SQLRow ?
					tableColumnAdapter.getImage(element, columnIndex) : null;
		}
		
		@Override
		public String getText(Object element) {
			return labelProvider.getColumnText(element, columnIndex);
		}
		
		@Override
		public String getToolTipText(Object element) {
			return tableColumnAdapter.getToolTip(element, columnIndex);
		}
	}
	
	/**
	 * Update the table column adapter.
	 * 
	 * @param perfDisplayType Type of performance metrics to display
	 */
	public void updateTableColumnAdapter(PerformanceDisplayType perfDisplayType) {
	    ProfileDataSelector dataSelector = profileView.getProfileDataSelector();	

		// This swaps the adapter without rebuilding columns. It assumes the existing columns still
		// match the new adapter's layout.
		if (dataSelector.isCompare()) {
			tableColumnAdapter = new MatchingTableColumnAdapter(new MetricsTableColumnAdapter(dataSelector.getSideA(), perfDisplayType),
				new MetricsTableColumnAdapter(dataSelector.getSideB(), perfDisplayType));
		} else {
			tableColumnAdapter = new BarGraphTableColumnAdapter(new MetricsTableColumnAdapter(profileView.getProfileDataSelector().getSideA(), perfDisplayType));
		}
		if (sqls != null) {
			// Need to pass the column adapter associated SQLRow objects, so the can keep track of
			// things that may be per SQLRow
			for (SQLRow sqlRow: sqls) {
				if (tableColumnAdapter instanceof IObjectTracker) {
					((IObjectTracker)tableColumnAdapter).addObject(sqlRow);
				}
			}
		}
		// Update the bar or cell painter with the new value column adapter.
		if (painter != null) {
			table.removeListener(SWT.EraseItem, painter);
			painter = null;
		}
		if (cellPainter != null) {
			table.removeListener(SWT.EraseItem, cellPainter);
			table.removeListener(SWT.PaintItem, cellPainter);
			table.removeListener(SWT.MeasureItem, cellPainter);
			cellPainter = null;
		}
		if (dataSelector.isCompare()) {
	        cellPainter = new MultiColumnCellPainter(getCustomPaintValues(), (MatchingTableColumnAdapter)tableColumnAdapter);
	        table.addListener(SWT.PaintItem, cellPainter);
	        table.addListener(SWT.MeasureItem, cellPainter);
	        table.addListener(SWT.EraseItem, cellPainter);
		} else {
	        painter = new BarGraphPainter(new TableColumnInfo(table, (IColumnPaintValueAdapter)tableColumnAdapter));
	        table.addListener(SWT.EraseItem, painter);
		}
        
        // Update the TableSortSelectionListener(s)
        for (TableColumn column: table.getColumns()) {
			Listener[] listeners = column.getListeners(SWT.Selection);
			for (Listener listener: listeners) {
				if (listener instanceof TypedListener) {
					Object object = ((TypedListener)listener).getEventListener();
					if (object instanceof TableSortSelectionListener) {
						((TableSortSelectionListener)object).setTableColumnAdapter(tableColumnAdapter);
					}
				}
			}
		}
	}
	
	/**
	 * Show data in tables
	 * 
	 * @param profileDataType Type of data to show
	 * @param perfDisplayType If the profile data type is metrics
	 * 			then the type of metrics to display
	 */
	public void show(ProfileDataType profileDataType, PerformanceDisplayType perfDisplayType) {
		if (profileDataType == ProfileDataType.EXPLAINColumns) {
			showExplainColumns();
		} else if (profileDataType == ProfileDataType.MetricsColumns) {
			showMetricsColumns(perfDisplayType);
		} else {
			showNoProfileData();
		}
	}
	
	/**
	 * Refresh viewer.  If we are comparing, pick up he second set of 
	 * related data
	 */
	public void refresh() {
		if (tableColumnAdapter instanceof MatchingTableColumnAdapter) {
			MatchingTableColumnAdapter matchingTableColumnAdapter = (MatchingTableColumnAdapter)tableColumnAdapter;
			ProfileDataSelector dataSelector = profileView.getProfileDataSelector();
			// This maps the selector's second-column choice onto the adapter's own enum. Any value
			// not listed leaves the adapter's current setting.
			switch (dataSelector.getSecondColumnType()) {
			case Value:
				matchingTableColumnAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Value);
				break;
			case Difference:
				matchingTableColumnAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Difference);
				break;
			case Percentage:
				matchingTableColumnAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Percentage);
				break;
			}
			if (dataSelector.isSortBy()) {
				matchingTableColumnAdapter.setGetValueColumn(MatchingTableColumnAdapter.GetValueColumn.SecondColumn);
			} else {
				matchingTableColumnAdapter.setGetValueColumn(MatchingTableColumnAdapter.GetValueColumn.FirstColumn);
			}
		}
		tableViewer.setInput(sqls);
		// All of the following logic is to ensure resonable column widths
		this.disableMoveListener = true;  // Ignore moving columns messages.
		for (int i = 0; i < tableViewer.getTable().getColumns().length; i++) {
			TableColumn column = tableViewer.getTable().getColumn(i);
			if (tableColumnAdapter.shouldPack(i)) {
				column.pack();  // Pack so we have reasonable widths, based on the data
				// SORT_INDICATOR_SPACE is 30 pixels, so a column packed to 120 ends at 150,
				// leaving room for the header sort arrow.
				column.setWidth(column.getWidth() + SORT_INDICATOR_SPACE);  // add room for the sort arrow.
			}
		}
		tableViewer.refresh();
		this.disableMoveListener = false;
	}
	
	/**
	 * Set the input data for the tabel viewer.
	 * 
	 * @param collection A collection of MethodCall objects
	 */
	public void setInput(Collection<MethodCall> collection) {
		data = collection;
		sqls = new ArrayList<SQLRow>();
	    // Closed project names are cached here for this call only, so each closed project is
	    // looked up in the workspace once.
	    HashSet <String>closedProjects = new HashSet<String>();
	    Collection<SQLInfo> sqlInfos = SQLFinderUtilities.organizeBySQL(data);
	    List<DataInfo>dataInfos = new LinkedList<DataInfo>();
	    for (SQLInfo sqlInfo: sqlInfos) {
	        List<String> projectNames = sqlInfo.getProjectNames();
	    	if (!isProjectClosed(projectNames, closedProjects)) {
				
	    		createSQLRows(sqlInfo, sqls, dataInfos);
				
	    		// The adapter is reset and fed the whole sqls list again for every open SQLInfo.
	    		// This means rows added earlier are re-added each time, and the final state
	    		// reflects all rows.
	    		if (tableColumnAdapter instanceof BarGraphTableColumnAdapter) {
					((BarGraphTableColumnAdapter)tableColumnAdapter).resetValueHolders();
				}
				if (tableColumnAdapter instanceof IObjectTracker) {
					// Need to pass the column adapter associated SQLRow objects, so the can keep track of
					// things that may be per SQLRow
					for (SQLRow sqlRow: sqls) {
						((IObjectTracker)tableColumnAdapter).addObject(sqlRow);
					}
				}
			} 
	    }
	    if (dataInfos.size() > 0) {
	    	// Only the first unmatched dataset is named, even when several were collected.
	    	bottomLabel.setText(NLS.bind(PlusResourceLoader.Profile_Unmatched_SQL_From_Dataset, dataInfos.iterator().next().getName()));  // Name of the first one missing
	    	// We have a dataset that was unused.  Put out a message
	    	// in the bottom banner.
	    	parent.layout(true);
	    	bottomLabel.setVisible(true);
	    } else {
	    	bottomLabel.setVisible(false);
	    }
	}
	
	/**
	 * Return the TableViewer.
	 * 
	 * @return the viewer
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}
	
	/**
	 * Get the SWT widget for the table
	 * @return the SWT widget
	 */
	protected Control getControl() {
		return tableViewer.getControl();
	}
	
	
	
	/**
	 * If there is a sort column, need to know the type of the column to do the comparison properly
	 */
	public static class TableSortSelectionListener implements SelectionListener {
		private TableColumn column;
		private TableViewer viewer;
		private ColumnType columnType;
		/**
		 * A direction of 0 means unsorted, so the first click sorts UP and later clicks toggle
		 * between UP and DOWN.
		 */
		private int direction = 0;
		private IProfileColumnsInfo tableColumnAdapter;

		public TableSortSelectionListener(TableViewer viewer, IProfileColumnsInfo columnAdapter, TableColumn column, ColumnType type) {
			this.viewer = viewer;
			this.column = column;
			this.tableColumnAdapter = columnAdapter;
			columnType = type;
			column.addSelectionListener(this);
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

		/**
		 * {@inheritDoc}
		 */
		public void widgetSelected(SelectionEvent e) {
			viewer.getTable().setSortColumn(column);
			if (direction == SWT.UP) {
				direction = SWT.DOWN;
			} else {
				direction = SWT.UP;
			}
			viewer.getTable().setSortDirection(direction);
			// The column's current index is looked up on each click, so moved columns still sort
			// on their own data.
			viewer.setSorter(new TableViewerSorter(direction, 
					tableColumnAdapter, columnType, viewer.getTable().indexOf(column)));		
		}
		
		/**
		 * The table column adapter has changed, so we need
		 * to update it.
		 * 
		 * @param columnAdpater The new columnn adapter
		 */
		public void setTableColumnAdapter(IProfileColumnsInfo columnAdpater) {
			this.tableColumnAdapter = columnAdpater;
		}
	}
	
	/**
	 * This is a sorter for the table viewer.
	 * 
	 * The input element is a SQLRow object
	 *
	 */
	public static class TableViewerSorter extends ViewerSorter {
		
		int direction;		
		private IProfileColumnsInfo tableColumnAdapter;
		private ColumnType columnType;
		private int index;

		/**
		 * Constructor for this sorter.
		 * 
		 * @param direction
		 * @param adapter Adapater being used to provide column values fo the table
		 * @param columnType
		 * @param index index to a column
		 */
		public TableViewerSorter(int direction, IProfileColumnsInfo adapter, ColumnType columnType, int index) {
			super();
			this.direction = direction;
			this.tableColumnAdapter = adapter;
			this.columnType = columnType;
			this.index = index;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (this.direction == SWT.UP) {
				return compare(e1, e2);
			} else {
				// Descending order is the negated ascending result, and null values then move to
				// the end.
				return -1 * compare(e1, e2);
			}
		}
		
		/**
		 * This sorts column values of type String and type Double.
		 * 
		 * @param e1 Object to be compared
		 * @param e2 Object to be compared
		 * @return a negative number if the first element is less than the 
		 *	second element; the value <code>0</code> if the first element is 
		 *	equal to the second element; and a positive number if the first 
		 * element is greater than the second element
		 */
		private int compare(Object e1, Object e2) {
			
			SQLRow row1 = (SQLRow)e1;
			SQLRow row2 = (SQLRow)e2;
			
			if (columnType == ColumnType.StringType) {
				// Compare two strings
				String value1  = tableColumnAdapter.getString(row1, index);
				String value2  = tableColumnAdapter.getString(row2, index);
	
				// This assumes the adapter never returns null strings for this column, since a
				// null value1 would throw.
				return value1.compareTo(value2);		 
			} else {
	
				Double value1 = tableColumnAdapter.getValue(row1, index);
				Double value2 = tableColumnAdapter.getValue(row2, index);
				
				if (value1 == null && value2 == null) {
					return 0;
				} else if (value1 == null && value2 != null) {
					// Null values sort before any number in ascending order.
					return -1;
				} else if (value1 != null && value2 == null) {
					return 1;
				} else if (value1 < value2) {
					return -1;
				} else if (value1.doubleValue() == value2.doubleValue()) {
					return 0;
				} else {
					return  1;
				}
			}
		}
	}
	
	public class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			
			return tableColumnAdapter.getString(element, columnIndex);
		}
	}
	
	public static class TableContentProvider implements IStructuredContentProvider {

		/**
		 * {@inheritDoc}
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Collection) {
				return ((Collection<?>)inputElement).toArray(new Object[0]);
			}
			return new Object[0];
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {	
		}

		/**
		 * {@inheritDoc}
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	private boolean[] getCustomPaintValues() {
		ColumnType[] types = tableColumnAdapter.getColumnTypes();
		boolean [] booleans = new boolean[types.length];
		for (int i = 0; i < types.length; i++) {
			ColumnType type =  types[i];
			// The flag is true for numeric columns, and these are the cells that the multi-column
			// painter draws itself.
			if (type == ColumnType.DoubleType || type == ColumnType.LongType) {
				booleans[i] = true;
			} else {
				booleans[i] = false;
			}
			
		}
		return booleans;
	}
	
	private boolean isProjectClosed(List<String> projectNames, HashSet<String> closedProjects) {
		// A project name reports closed once any project it depends on is closed or missing,
		// because getProject returns a handle even for an unknown name.
		for (String projectName: projectNames) {
			if (closedProjects.contains(projectName)) {
				return true;
			}
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (!project.isOpen()) {
				// Project or project dependency is closed
				closedProjects.add(projectName);
				return true;
			}
		}
		return false;
	}
	
	private void createSQLRows(SQLInfo sqlInfo, ArrayList<SQLRow>sqls, List<DataInfo> dataInfos) {
		List<SourceLocation>locations = sqlInfo.getSourceLocations().getLocations();  
		for (SourceLocation location: locations) {
			// OPM data only applies to metrics views that include OPM. All other views build rows
			// from source locations and alternate text.
			if (profileView.getCurrentDisplayType() ==  ProfileDataType.MetricsColumns &&
				(profileView.getPerformanceDisplayType() == PerformanceDisplayType.OPM_ONLY ||
				profileView.getPerformanceDisplayType() == PerformanceDisplayType.OPM_AND_PROFILER)) {
				SQLRow sqlRow = new SQLRow(sqlInfo, location);
				ProfileDataSelector dataSelector = profileView.getProfileDataSelector();
				Map<Object, List<PerformanceInfo>> map = sqlRow.getPerformanceInfoByRunId();
				List<PerformanceInfo>selectedList = map.get(dataSelector.getSideA());
				if (selectedList != null && !selectedList.isEmpty()) {
					// We have some data for this dataset and sql.  See if any of it is from OPM
					for (PerformanceInfo perfInfo: selectedList) {
						if (perfInfo instanceof ExtendedPerformanceInfo) {
							ExtendedPerformanceInfo extendedPerfInfo = (ExtendedPerformanceInfo)perfInfo;
							if (extendedPerfInfo.isOPMInfo()) {
					
								// Replace any existing row for the same statement with the OPM one.
								SQLRow opmSQLRow = new SQLRow(sqlInfo, location, map);
								SQLRow currentRow = findMatchingEntryForOPM(sqls, opmSQLRow);
								if (currentRow == null) {
									sqls.add(opmSQLRow);
								} else {
									SQLRow s = sqls.get(sqls.indexOf(currentRow));
									sqls.remove(s);
									sqls.add(opmSQLRow);
								}
								// One OPM entry is enough to choose the OPM row, so the rest of
								// the list is skipped.
								break;
							}
						} 
					}
				} else {
					// Only add it if we have query text
					SQLRow opmSQLRow = new SQLRow(sqlInfo, location, null);
					if (opmSQLRow.getQueryText() != null ) {
						
						SQLRow currentRow = findMatchingEntryForOPM(sqls, opmSQLRow);
						if (currentRow == null) {
							sqls.add(opmSQLRow);
						} 
					}
				}
			} else {
				Map<Object, List<AlternateQueryText>> map = sqlInfo.getSourceLocations().getAlternateQueryTextAt(location);
				if (map == null) {
					// No alternate query text, so just do the original
					SQLRow SQLRow = new SQLRow(sqlInfo, location);
					sqls.add(SQLRow);
				} else {
					// The location has alternate/runtime query text associated with it.
					HashMap<String, HashMap<Object, List<PerformanceInfo>>> performanceInfo = new HashMap<String, HashMap<Object, List<PerformanceInfo>>>();
					for (Object dataInfo: map.keySet()) {
						
						List<AlternateQueryText> alternates = map.get(dataInfo);
						for (AlternateQueryText t: alternates) {
							HashMap<Object, List<PerformanceInfo>>perfMap = performanceInfo.get(t.getText());
							if (perfMap == null) {
								perfMap = new HashMap<Object, List<PerformanceInfo>>();
								performanceInfo.put(t.getText(), perfMap);
							}
							perfMap.put(dataInfo, (List) t.getPerformanceInfoByOpType().get(Constants.SourceOpType.SQLExecution));
							// A dataset is added once for each alternate, so duplicates can occur.
							// Any entry at all shows the unmatched-dataset banner.
							dataInfos.add((DataInfo)dataInfo);
						}
					}
					for (String s: performanceInfo.keySet()) {
						SQLRow SQLRow = new SQLRow(sqlInfo, location, s, performanceInfo.get(s));
						sqls.add(SQLRow);
					}
				}	
			}
		}
	}	
	
	/**
	 * Take a existing arraylist of  SQLRow objects and see if it contains one correspinding
	 * to the passed opmSQLRow.
	 * 
	 * @param sqls the arraylist of  SQLRow
	 * @param opmSQLRow the  SQLRow to search for
	 * @return the matching SQLRow, or null if there is none
	 */
	protected SQLRow findMatchingEntryForOPM(ArrayList<SQLRow> sqls, SQLRow opmSQLRow) {
		for (SQLRow sqlRow: sqls) {
			// This assumes every existing row has a non-null project name.
			if (sqlRow.getProjectName().equals(opmSQLRow.getProjectName())) {
				String sql = sqlRow.getQueryText();
				if (sql != null) {
					// Compare statement text
					if (sql.equals(opmSQLRow.getQueryText())) {
						return sqlRow;
					}
				} else {
				    // No statement text, compare the display text
					sql = sqlRow.getSQLForDisplay();
					if (sql.equals(opmSQLRow.getSQLForDisplay())) {
						return sqlRow;
					}
				}
			}
		}
		return null;	
	}
}
