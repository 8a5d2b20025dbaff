package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanModelImpl;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.IShowSubsetAction;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.actions.EditChangePlanAction;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ViewChangePlanAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowConnectionSchemasActionProvider;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowTableColumnsAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowTableSubsetAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.widgets.viewer.AbstractField;
import com.ibm.datatools.uom.widgets.viewer.ChangePlanTreeTableAdapter;
import com.ibm.datatools.uom.widgets.viewer.CustomizedTableTreeViewer;
import com.ibm.datatools.uom.widgets.viewer.changeplan.ChangeDetailLabelProvider;
import com.ibm.datatools.uom.widgets.viewer.changeplan.ChangePlanTreeViewerUtility;
import com.ibm.datatools.uom.widgets.viewer.changeplan.UserChangeTreeModel;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.om.common.ui.OMPropertyTester;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.datatools.connectivity.ui.actions.RenameAction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Handles tabular related display/functionality.
 */
public class ObjectListTable extends Composite {
	
	private static interface Icons{
		public static final Image ascending = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/sort_ascending.png");
		public static final Image descending = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/sort_descending.png");
		public static final Image nosort = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/sort_unsorted.png");
		
		public static final Image filtered_ascending = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/filtered_ascending_sort.png");
		public static final Image filtered_descending = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/filtered_descending_sort.png");
		public static final Image filtered_nosort = 
			IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/filtered_unsorted.png");
		
	}
	
	
	protected final ObjectListModel model;
	protected ObjectListEditor parentEditor;
	
	protected ColumnViewer tableViewer;
	private TableViewer flatTableViewer;
	private CustomizedTableTreeViewer treeTableViewer;
	
	protected FormToolkit toolkit;
	protected IStructuredContentProvider contentProvider = null;
	protected LabelProvider labelProvider = null;
	
	protected ObjectListSelectionProvider olSelectionProvider;
	
	private Font headerfont = null;
	private Font footerfont = null;
	
	private final Label contextLabel = null;

	private IShowSubsetAction subSetAction = null;
	
	private StackLayout parentLayout;
	
	/**
	 * Describes the columns in the table.
	 * Each time the number of columns is changed, mismatches 
	 * between this list and the model's property arrangement result
	 * in columns and column widgets being created/removed as necessary
	 */
	protected List<Item> columns = new ArrayList<Item>();
	
	/**
	 * The code has been set up to allow the table widget to behave 
	 * as a "dumb" widget and allow the model to do the sorting
	 * and filtering.  This boolean allows components to avoid 
	 * getting an indirect notification of selection from the 
	 * model that then in turn adjusts the selection on the table 
	 * widget, resulting in a deselect (or reselect) cycle. 
	 * A flag is set to indicate selection change originates within the 
	 * table widget then the ObjectListTable as selectionListener
	 * for table widget ignores the notification
	 */
	private boolean ignoreTableWidgetSelection;
	
	/**
	 * Constructor
	 * @param parentEditor
	 * @param model
	 * @param toolkit
	 * @param parent
	 * @param style
	 */
	public ObjectListTable(ObjectListEditor parentEditor, ObjectListModel model, FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		this.parentEditor = parentEditor;
		this.model = model;
		this.toolkit = toolkit;

		createControl();
	}
	
	/**
	 * Method called to create UI
	 */
	protected void createControl(){
		this.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		parentLayout = new StackLayout();
		setLayout(parentLayout);
		
		createTable();
		createTreeTable();
		
		// Add selection provider to site for communication to external listeners 
		olSelectionProvider = new ObjectListSelectionProvider(this);
		parentEditor.getSite().setSelectionProvider(olSelectionProvider);
		
		resetLayout(model.getSelectedObject());
	}
	
	private void createTable(){
		flatTableViewer = new TableViewer(this, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL  | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL );
		Table flatTable = flatTableViewer.getTable();
		flatTable.setItemCount(0);
		flatTable.setLinesVisible(true);
		flatTable.setHeaderVisible(true);
		flatTable.setLayout(new TableLayout());
		
		setTableLayout(flatTable);
		
		flatTableViewer.setLabelProvider(new ObjectListLabelProvider(parentEditor));
		flatTableViewer.setContentProvider(new ObjectListContentProvider(model));
 
		tableViewer = flatTableViewer;
		
		createTooltip(flatTable);
		
		addDragDropSupport(flatTableViewer);
		addContextMenuSupport(flatTableViewer);
		
		addTableListeners(flatTableViewer);
		
		layoutChanged();
	}
	
	// tree table used to show the change details of an open LUW change plan
	private void createTreeTable(){
		AbstractField column0field = new AbstractField(IAManager.ChangeDetail_Column_Schema, 150, false);
		AbstractField column1field = new AbstractField(IAManager.ChangeDetail_Column_Name, 100, false);
		AbstractField column2field = new AbstractField(IAManager.ChangeDetail_Column_Change, 80, false);
		AbstractField column3field = new AbstractField(IAManager.ChangeDetail_Column_Impacts, 60, false);
		AbstractField column4field = new AbstractField(IAManager.ChangeDetail_Column_Review, 80, true);
		AbstractField column5field = new AbstractField(IAManager.ChangeDetail_Column_Validate, 500, false);
		AbstractField [] fields= {column0field, column1field, column2field, column3field, column4field, column5field};
		
		CustomizedTableTreeViewer treeTableComp = new CustomizedTableTreeViewer(this, fields, ChangePlanTreeTableAdapter.instance);
		ChangeDetailLabelProvider viewerLabelProvider = new ChangeDetailLabelProvider(fields);
		treeTableComp.setLabelProvider(viewerLabelProvider);
		treeTableViewer = treeTableComp;
		
		Tree treeTable = treeTableViewer.getTree();
		
		setTableLayout(treeTable); 
		
		createTooltip(treeTable);
		addDragDropSupport(treeTableViewer);
		addContextMenuSupport(treeTableViewer);
		
		addTableListeners(treeTableViewer);
	}
	
	private void setTableLayout(Composite table){
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		
		table.setLayoutData(data);
		getBoldFonts();
	}
	
	private void resetLayout(Object input){
		if(input instanceof ChangePlanDetailFolder){
			ChangePlan changePlan = ((ChangePlanDetailFolder)input).getChangePlan(); 
			if(changePlan instanceof LUWChangePlan && changePlan.isOpen()){
				if(!(tableViewer instanceof TreeViewer)){
					tableViewer = treeTableViewer;
					layoutChanged();
				}
				return;
			}
		}
		if(!(tableViewer instanceof TableViewer)){
			tableViewer = flatTableViewer;
			layoutChanged();
		}
	}
	
	private void layoutChanged(){
		this.labelProvider = (LabelProvider) tableViewer.getLabelProvider();
		this.contentProvider = (IStructuredContentProvider) tableViewer.getContentProvider();
		parentLayout.topControl = tableViewer.getControl();
		this.layout();	
	}
	

	private void getBoldFonts() {
		if (headerfont == null && contextLabel != null) {
			Font font = contextLabel.getFont();
			FontData fontdata = font.getFontData()[0];
			int size = fontdata.getHeight() * 5;
			String fontName = fontdata.getName();
			if (fontName == null || fontName.trim().equals("")) {
				fontName = "Tahoma";
			}
			size = size / 4; // header font is 5/4 of the label font
			Display display = Display.getCurrent();
			headerfont = new Font(display, fontName, size, SWT.BOLD);	
			footerfont = new Font(display, fontName, fontdata.getHeight(), SWT.BOLD);
		}
	}

	public ColumnViewer getTableViewer(){
		return tableViewer;
	}
	
	public Composite getTable() {
		return (Composite)tableViewer.getControl();
	}

	
	public void setInput(Object input) {
		if(!isDisposed() && tableViewer != null){
			if(tableViewer instanceof TreeViewer){
				input = getAllChangeRisk(input);
			}
			tableViewer.setInput(input);
		}
	}
	
	protected void setItemCount(int count) {
		if(tableViewerAvailable())
			// the item count is only set on the flat table viewer
			if(tableViewer instanceof TableViewer)
				((Table)this.tableViewer.getControl()).setItemCount(count);
	}
	
	/**
	 * This is just the update bit
	 */
	protected void contentChange(){
		updateDescription();
		ignoreTableWidgetSelection = true;
		refreshViewer(null);
		ignoreTableWidgetSelection = false;
	}
	
	protected Object getAllChangeRisk(Object input){
		UserChangeTreeModel userChangeTreeModel = null;
		ChangePlan changplan = null;
		if(input instanceof ChangePlanDetailFolder){
			changplan = ((ChangePlanDetailFolder)input).getChangePlan();
		}else if (input instanceof ChangePlan){
			changplan = (ChangePlan)input;
		}
		
		if(changplan instanceof LUWChangePlan){
			userChangeTreeModel = ChangePlanTreeViewerUtility.buildUserChangeTreeModel((LUWChangePlan)changplan);	
		}	
		return userChangeTreeModel;
	}
	
	protected void reviewAllRisks(boolean value){
		if(tableViewer instanceof TreeViewer)
			treeTableViewer.checkAll(value);
	}
	
	protected void inputChanged(Object selobj) {	
		if(!isDisposed() && tableViewer != null){
			if(tableViewer instanceof TreeViewer){
				if(selobj instanceof ChangePlan){
					setInput(selobj);
				}else if (selobj instanceof ChangePlanDetailFolder){
					setInput(((ChangePlanDetailFolder)selobj).getChangePlan());
				}
				
			}else if (tableViewer instanceof TableViewer){
				contentProvider.inputChanged(tableViewer, null, selobj);
			}	
		}
	}

	protected void refreshViewer(Object selectObject){
		if(tableViewerAvailable()){
			if(selectObject == null){
				if (tableViewer.isBusy())
					return;
				
				tableViewer.refresh();
			}else{
				if(tableViewer instanceof TreeViewer){
					tableViewer.refresh();
				}else{
					tableViewer.refresh(selectObject);
				}
			}
		}
	}

	protected void updateViewer(Object selectObject, String[] properties){
		if(tableViewerAvailable()){
			if(tableViewer instanceof TreeViewer){
				tableViewer.refresh();
			}else{
				tableViewer.update(selectObject, properties);
			}
		}
	}
	/**
	 * Method used to set propagate selection to the table viewer.
	 * This method should be called when a mutation occurs on the model
	 * so that the object list correctly reflects the selection afterwards.
	 * This setSelection is different from the other!
	 */
	public void setSelection(ISelection selection){
		if(tableViewerAvailable()){
			tableViewer.setSelection(selection);
		}
	}
	
	public IStructuredSelection getSelection(){
		if(tableViewerAvailable()){
			IStructuredSelection selections = (IStructuredSelection) tableViewer.getSelection();
			if(tableViewer instanceof TreeViewer && (selections instanceof TreeSelection) && (labelProvider instanceof ChangeDetailLabelProvider)){ // only when CP is LUW
				List<SQLObject> objs = new ArrayList<SQLObject>();
				Object[] elements;
				if ((elements = ((IStructuredSelection)selections).toArray()).length != 0){
					Object obj = elements[0];   // the multi-selection in the TreeViewer will NOT be reported. 
					objs.add(ChangePlanTreeViewerUtility.getSQLObjectByObject(obj));
					return new StructuredSelection(objs.toArray()); 	
				}
			}
			return (IStructuredSelection) tableViewer.getSelection();
		}
		return null;
	}
	/**
	 * Method used to set propagate selection to the table viewer.
	 * This method should be called when a mutation occurs on the model
	 * so that the object list correctly reflects the selection afterwards.
	 * This setSelection is different from the other!
	 */
	public void setSelection(Object[] selectedElements) {
		if(tableViewerAvailable()){
			tableViewer.setSelection(
				new StructuredSelection(selectedElements), true
			);	
		}
	}

	/**
	 * This will force a complete layout refresh
	 */
	public void selectionChange(Object input){
		// from following lines will be reached only when the new connection is loaded and we are 
		// switching input object in the ObjectListTable
		
		clearPropertyQueues();
		
		// layout check
		resetLayout(input);
	}
	
	/**
	 * This will force a complete layout refresh
	 */
	protected void updatePropertyArragement() {
		clearPropertyQueues();
		
		if(tableViewerAvailable()){
			if(tableViewer instanceof TableViewer){
				setupColumns(model.context.container);
			}
			updateDescription();
			
			tableViewer.refresh();
			
		}

	}
	
	public void updateDescription() {
		ObjectListUtility.runTaskInUIThread(new Runnable(){
			public void run() {
				parentEditor.updateItemCount();
				
				updateSortAndFilterIndicators();
				if(parentEditor != null && tableViewer != null){
					ObjectListTable.this.getParent().layout();
					tableViewer.refresh();
				}
			}
		});
	}

	public boolean setFocus() {
		return tableViewer.getControl().setFocus();
	}

	private void createTooltip(Composite table) {
		String osName = System.getProperty("os.name");
		int tipColumnIndex = -1;
		if (osName != null && osName.toUpperCase().startsWith("WINDOWS")){ 
			if(table instanceof Tree)
				 tipColumnIndex = 5;
		}
		
		Listener treeListener = new TreeColumnTooltipListener(tipColumnIndex);
		table.addListener(SWT.Dispose, treeListener);
		table.addListener(SWT.KeyDown, treeListener);
		table.addListener(SWT.MouseMove, treeListener);
		table.addListener(SWT.MouseHover, treeListener);
	}
	
	private void addTableListeners(ColumnViewer viewer) {
		// add selection listener
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				respondToSelectionChanged(event);
			}
		});
		// add double click listener
		viewer.addDoubleClickListener(new IDoubleClickListener(){
			public void doubleClick(DoubleClickEvent event) {
				respondToDoubleClick(event);
			}
		});
		// add key listener
		viewer.getControl().addKeyListener(new KeyAdapter() {	
			@Override
			public void keyPressed(KeyEvent event) {
				if(!respondToKeyPress(event)){
		            // cancel further processing
		            event.doit = false;
		            super.keyPressed(event);
		            return;	
				}
			}
		});
	}
	
	public void respondToSelectionChanged(SelectionChangedEvent event) {
		
		ISelection eventSelection = event.getSelection();
		
		SelectionChangedEvent newEvent = new SelectionChangedEvent(olSelectionProvider, olSelectionProvider.getSelection());
		olSelectionProvider.selectionChanged(newEvent);
		
		if(eventSelection instanceof IStructuredSelection){
			
			IStructuredSelection eventStructuredSelection = (IStructuredSelection) event.getSelection();
			
			// ignore the selection if it comes from the table
			// widget.  The model has done the selection management
			// and the parts listening for selection get a delayed
			// notification.
			if(!ignoreTableWidgetSelection) {
				Object[] selectedObjects = eventStructuredSelection.toArray();
				
				// update model
				model.context.setCurrentSelection(selectedObjects);
				// the object the property view's commands (alter, compare, deploy) act on
				AdminExplorerSelectionListener.setLastSelectedObject(eventStructuredSelection.getFirstElement());
				
				updateGlobalActionsEnablement(eventStructuredSelection);
			}
		}		
	}
	
	protected void respondToDoubleClick(DoubleClickEvent event){
		Object selObj = ((StructuredSelection) event.getSelection()).getFirstElement();
		if(selObj instanceof ChangePlanModelImpl){
			ChangePlanModelImpl cpm = ((ChangePlanModelImpl)selObj);
			if(cpm.getChangePlan() instanceof ChangePlan){
				ChangePlan changePlan = cpm.getChangePlan();
				if(!changePlan.isOpen()
						&& !changePlan.getStatus().equals(ChangePlanStatus.DEPLOYED)) {
					EditChangePlanAction editChangePlanAction = new EditChangePlanAction((ChangePlanModelImpl) selObj);
					editChangePlanAction.run();
				} else {
					ViewChangePlanAction viewDetailAction= new ViewChangePlanAction((ChangePlanModelImpl) selObj);
					viewDetailAction.run();
				}
			}
			
		} else if (selObj instanceof PersistentTable || selObj instanceof DerivedTable) {
			ShowTableColumnsAction showTableColumns = new ShowTableColumnsAction();
			showTableColumns.setSelection(new StructuredSelection(selObj));
			showTableColumns.run();
		} else if (selObj instanceof Database) {
			ShowConnectionSchemasActionProvider provider = new ShowConnectionSchemasActionProvider();
			Action showConnectionSchemas = provider.getAction((Database)selObj);
			showConnectionSchemas.run();
		} else if (selObj instanceof Schema) {
			ShowTableSubsetAction showTables = new ShowTableSubsetAction();
			showTables.setSelection(new StructuredSelection(selObj));
			showTables.run();
			
		} else if (selObj instanceof LUWServer || selObj instanceof LUWWrapper 
				|| selObj instanceof LUWUserMapping) {
			
			if (subSetAction == null) {
				subSetAction = new ShowSubsetActionProvider().getProvider("DB2 UDB");
			}
			
			if (subSetAction != null) {
				subSetAction.run(selObj);
			}
			
		} else {
		// open the PV for current selection
			Utility.showPropertyView();
		}
	}
	protected boolean respondToKeyPress(KeyEvent event) {
		
		if(!parentEditor.isFilterEnabled())
			return false;
				
		// when the filter is off - an alphanumeric
		// character should start a filter operation
		// as should % _ and $
		if((Character.isLetterOrDigit(event.character) || event.character == '$'|| event.character == '_' || event.character == '%') && !parentEditor.isFilterFocusControl()) {
			event.doit = false;
		}
		// if the filter bar is on and escape or tab are pressed
		if((event.keyCode == SWT.ESC || event.keyCode == SWT.TAB) && parentEditor.isFilterFocusControl()) {
			tableViewer.getControl().setFocus();
		}
		
		return true;
	}

	/**
	 * This method should reset all the columns to the definition given in the
	 * property arrangement and reissue all the headers.  Previous headers should 
	 * be deleted from memory.
	 * The current table session is invalidated, so the calling function should 
	 * arrange to reissue the contents as well 
	 */
	protected void setupColumns(Object container) {
		if(container == null && container instanceof ChangePlanDetailFolder)
			return;
		
		PropertyArrangement arr = model.propertyArrangement;
		
		arr.enableNotifications(false);
		
		int actualcolumns = arr.getNumVisibleProperties();
		for(int colnum = 0; colnum < actualcolumns; colnum++) {
			PropertyDisplayInfo dinfo = arr.getVisiblePropertyDisplayInfo(colnum);
			setColumnProp(addColumnWidget(colnum, dinfo.getWidth()), dinfo);
		}
		// delete
		removeExtraColumnWidgets(actualcolumns);
		
		arr.enableNotifications(true);
	}
	
	protected Item addColumnWidget(int colnum, int defaultWidth) {
		// add columns to bring colnum into position
		while(colnum >= columns.size()) {
			
			// during startup all columns have different size, but after start allow resize
			boolean resizable = columns.size() > 0;
			Composite tableWidget = (Composite)tableViewer.getControl();
			
			TableLayout tlayout = (TableLayout) tableWidget.getLayout();
			tlayout.addColumnData(
				new ColumnPixelData(defaultWidth, resizable)
			); 
			
			Object created = null;
			if(tableWidget instanceof Table){
				TableColumn col =  new TableColumn((Table)tableWidget, SWT.LEFT);
				col.setAlignment(SWT.LEFT);
				col.setResizable(true);
				col.setWidth(defaultWidth);
				created = col;
			} else if(tableWidget instanceof Tree){
				TreeColumn col =  new TreeColumn((Tree)tableWidget, SWT.LEFT);
				col.setAlignment(SWT.LEFT);
				col.setResizable(true);
				col.setWidth(42);
				created = col;
			}
			
			((Item)created).setImage(null);
			// add listener for look up on sort event
			((Item)created).addListener(SWT.Selection, new ColumnSortListener((Item)created));
			// add listener for resize event
			((Item)created).addListener(SWT.Resize, new ColumnResizeListener((Item)created));
			// add reference
			columns.add((Item)created);
		}
		
		Item col = (Item)columns.get(colnum);
		
		if(col != null && !col.isDisposed())
			// clear the text
			col.setText("");
		
		return col;
	}
	
	protected void setColumnProp(Item col, PropertyDisplayInfo dinfo) {
			
		String propname = dinfo.getPropertyInfo().name;
		boolean isicon = PropertySet.isIconProperty(dinfo.getPropertyInfo().simpleID);
		
		// if isicon property, set name as blank
		if(isicon) {
			propname = "";
		}
		
		col.setText (propname);
		if(col instanceof TableColumn){
			((TableColumn) col).setToolTipText(propname);
			((TableColumn) col).setWidth(dinfo.getWidth());
		} else if(col instanceof TreeColumn){
			((TreeColumn) col).setToolTipText(propname);
			((TreeColumn) col).setWidth(dinfo.getWidth());
		}
	}
	
	/**
	 * Returns the position (starting from zero) of a column in the 
	 * table if it is identified by its column widget.
	 * Returns -1 if it cannot be found
	 * @param col
	 * @return
	 */
	private int getPositionOfColumnWidget(Widget col) {
		return columns.indexOf(col);  // linear search on the number of columns on the edited table
	}
	
	private void removeExtraColumnWidgets(int usedColumns) {
		for(int i = columns.size() - 1;i >= usedColumns; i--) {
			Item col = columns.remove(i);
			if(col != null && !col.isDisposed())
				col.dispose();
		}
	}
	
	private void clearPropertyQueues() {
		
		if(labelProvider != null && (labelProvider instanceof ObjectListLabelProvider)) {
			model.clearPropertyQueues();
		}
		
	}
	
	private boolean tableViewerAvailable() {
		if(tableViewer == null || tableViewer.getControl().isDisposed()) return false;
		return true;
	}
	
	protected class ColumnResizeListener implements Listener {
		
		private final Item col;
		private int colWidth = -1;
		
		public ColumnResizeListener(Item col) {
			this.col = col;
		}

		public void handleEvent(Event event) {
			int position = getPositionOfColumnWidget(col);	
			int width = -1;
			if(col instanceof TableColumn){
				width = ((TableColumn)col).getWidth();
			}
			if(colWidth != width){
				colWidth = width;
				model.columnResized(position, width);
			}
		}
		
	}
	
	/**
	 * Listener for doing sort
	 */
	protected class ColumnSortListener implements Listener {
		
		private final Item col;
		
		public ColumnSortListener(Item col) {
			this.col = col;
		}
		
		public void handleEvent(Event event) {
			// get column widget position
			int colnum = getPositionOfColumnWidget(event.widget);
			model.sortOnColumn(colnum);
			updateSortIndicatorImage();
		}
	}
	
	/**
	 * Updates the filter indicators, this function does not have a per column 
	 * impact on table items, so can be less discriminating about where the refresh is done
	 */
	protected void updateSortAndFilterIndicators() {
		if(columns == null || model == null || model.propertyArrangement == null || !tableViewerAvailable())
			return;
		// zap the sort column location on the table so we can continually create fancy sort
		// icons
		if(tableViewer.getControl() instanceof Table){
			((Table)tableViewer.getControl()).setSortColumn(null);
			updateSortIndicatorImage();	
		}
	}
	
	protected void updateSortIndicatorImage() {
		if(columns == null || columns.size() < 1)
			return;
		
		// cycle through filtered and sort-ascend/descend columns dictionary
		// update each column
		for(int pos = 0;pos < model.propertyArrangement.getNumVisibleProperties();pos ++) {
			PropertyDisplayInfo pinfo = model.propertyArrangement.getVisiblePropertyDisplayInfo(pos);
			
			String propid = pinfo.getPropertyInfo().simpleID;

			Item col = columns.get(pos);
			ObjectListSorter.SortDirection sortDirection = model.objectListSorter.getPropertySortDirection(propid);	
			boolean filtered = model.objectListFilterer.isPropertyFiltered(propid);
			
			// get image
			Image image = null;

			switch(sortDirection) {
				case SORT_NONE:
					image = filtered ? Icons.filtered_nosort : null;
					break;
				case SORT_ASCENDING:
					image = filtered ? Icons.filtered_ascending : Icons.ascending;
					break;
				case SORT_DESCENDING:
					image = filtered ? Icons.filtered_descending : Icons.descending;
					break;
			}
			
			if(col != null)
				col.setImage(image);
		}
			
	}
	
	
	private void updateGlobalActionsEnablement(IStructuredSelection selection) {
		
		IActionBars bars = parentEditor.getEditorSite().getActionBars();
		IAction copyAction = bars.getGlobalActionHandler(ActionFactory.COPY.getId());
		IAction pasteAction = bars.getGlobalActionHandler(ActionFactory.PASTE.getId());
		RenameAction renameAction = (RenameAction)bars.getGlobalActionHandler(ActionFactory.RENAME.getId());
		DeleteAction deleteAction = (DeleteAction)bars.getGlobalActionHandler(ActionFactory.DELETE.getId());
		IAction refreshAction = (IAction)bars.getGlobalActionHandler(ActionFactory.REFRESH.getId());
		
		// update content menu's "Copy" action when a selection is made
		if(copyAction != null) {
			boolean copyEnabled = !selection.isEmpty();
			for (Object obj : selection.toList()) {
				if(!(obj instanceof SQLObject)) {
					copyEnabled = false;
				}
			}
			copyAction.setEnabled(copyEnabled);
		}

		// update content menu's "Paste" action when a selection is made
		if(pasteAction != null) {
			OMPropertyTester tester = new OMPropertyTester();
			boolean pasteEnabled = tester.test(selection.toList(), "isPasteValid", new Object [] {}, true);
			pasteAction.setEnabled(pasteEnabled);
		}
		
		// update content menu's "Rename" action when a connectionProfile is selected.
		// Renaming an item in the Object List is set up manually here
		if(selection.getFirstElement() instanceof IConnectionProfile) {
			renameAction.selectionChanged(renameAction, selection);
			renameAction.setViewer(ObjectListUtility.getAdminExplorerViewer());
			renameAction.setEnabled(true);
			
			deleteAction.selectionChanged(deleteAction, selection);
			deleteAction.setEnabled(true);
			
			refreshAction.setEnabled(true);
		} else {
			if(renameAction != null)
				renameAction.setEnabled(false);
			if(deleteAction != null)
				deleteAction.setEnabled(false);
			if(refreshAction != null)
				refreshAction.setEnabled(false);
		}
	}
	
	private void addContextMenuSupport(ColumnViewer viewer) {
		// Create menu manager
		MenuManager menuMgr = new ObjectListMenuManager();			
		// Register the menu in order to use context menu info from extensions.
		parentEditor.getSite().registerContextMenu(menuMgr, viewer);
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
	
	private void addDragDropSupport(ColumnViewer viewer) {
		viewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE , 
								new Transfer[] {LocalSelectionTransfer.getTransfer()}, 
								new OLDragSource());
	}
	
	@Override
	public void dispose() {
		super.dispose();
		columns = null;
		tableViewer.getControl().dispose();
		tableViewer = null;
		clearPropertyQueues();
	}
	
	
	/**
	 * The OLDragSource handles drag selection from an ObjectListTable
	 */
	private class OLDragSource extends DragSourceAdapter {
	
		private final Viewer viewer;
		
		private IStructuredSelection selection;
		
		private OLDragSource() {
			// set viewer associated with object
			viewer = tableViewer;
		}
		
		public void dragFinished(DragSourceEvent event) {
			selection = StructuredSelection.EMPTY;
			event.data = null;
		}
		
		public void dragStart(DragSourceEvent event) {
			selection = (IStructuredSelection) viewer.getSelection();
			
			// get the native transfer type in the source
			TransferData dataType = LocalSelectionTransfer.getTransfer().getSupportedTypes()[0];
			
			LocalSelectionTransfer.getTransfer().setSelection(selection);
			LocalSelectionTransfer.getTransfer().javaToNative(selection, dataType);
			
			event.dataType = dataType;
			event.data = selection;
		}
	
		public void dragSetData(DragSourceEvent event) {
			// get the transfer type for the selection
			event.dataType = LocalSelectionTransfer.getTransfer().getSupportedTypes()[0]; 
			event.data = selection;
			// set an indicator to cut data if an event is either COPY or MOVE.
			event.detail = DND.DROP_MOVE | DND.DROP_COPY;
		}
	}
	
	final class TooltipMouseListener implements Listener {
		Shell tooltip = null;
		public TooltipMouseListener(Shell tip) {
			tooltip = tip;
		}
		public void handleEvent(Event event) {
			if (event.type == SWT.MouseExit && event.widget != null && tooltip != null) {
				tooltip.dispose();
				tooltip = null;
				event.widget = null;
			}
		}
	}

	final class TreeColumnTooltipListener implements Listener {
		Shell tooltip = null;
		Label label = null;
		int tipColumnIndex = -1;

		public TreeColumnTooltipListener(int columnIndex) {
			this.tipColumnIndex = columnIndex;
		}

		public void handleEvent(Event event) {
			switch (event.type) {
			case SWT.Dispose:
			case SWT.KeyDown:
			case SWT.MouseMove:
				if (tooltip == null) break;
				tooltip.dispose();
				tooltip = null;
				label = null;
				break;
			case SWT.MouseHover:
				Point point = new Point(event.x, event.y);
				Composite table = (Composite)event.widget;
				Item item = getTableItem(table, point);
				if (item != null) {
					if (tooltip != null && !tooltip.isDisposed()) tooltip.dispose();

					int columnCount = getColumnCount(table);
					for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
						if (tipColumnIndex != -1 && columnIndex != tipColumnIndex) {
							continue;
						}
						if (getBounds(item, columnIndex).contains(point)) {
							if (getText(item, columnIndex).length() < 1) {
								return;
							}
							tooltip = new Shell(table.getShell(), SWT.ON_TOP | SWT.NO_FOCUS | SWT.TOOL);
							FillLayout layout = new FillLayout();
							tooltip.setLayout(layout);

							label = new Label(tooltip, SWT.NONE);
							label.setForeground(table.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
							label.setBackground(table.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
							label.setText(getText(item, columnIndex));
							label.addListener(SWT.MouseExit, new TooltipMouseListener(tooltip));

							Point size = tooltip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
							Rectangle rect = getBounds(item, columnIndex);
							Point pt = table.toDisplay(rect.x, rect.y);
							tooltip.setBounds(pt.x, pt.y, size.x, size.y);
							tooltip.setVisible(true);
							break;
						}
					}
				}
			}
		}

		private Item getTableItem(Composite table, Point point) {
			Object item = null;
			if (table instanceof Table) {
				item = ((Table)table).getItem(point);
			} else if(table instanceof Tree){
				item = ((Tree)table).getItem(point);
			}
			return (Item)item;
		}

		private int getColumnCount(Composite table) {
			int count = 0;
			if (table instanceof Table) {
				count = ((Table)table).getColumnCount();
			} else if (table instanceof Tree) {
				count = ((Tree)table).getColumnCount();
			}
			return count;
		}

		private Rectangle getBounds(Item item, int index) {
			Rectangle rect = null;
			if (item instanceof TableItem) {
				rect = ((TableItem)item).getBounds(index);
			} else if (item instanceof TreeItem) {
				rect =((TreeItem)item).getBounds(index);
			}
			return rect;
		}

		private String getText(Item item, int index) {
			String text = null;
			if (item instanceof TableItem) {
				text = ((TableItem)item).getText(index);
			} else if (item instanceof TreeItem) {
				text = ((TreeItem)item).getText(index);
			}
			return text;
		}
	}
}
