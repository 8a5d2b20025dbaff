/*
 * Builds a property-sheet section that edits how a zSeries table is partitioned, with two radio
 * buttons switching a stacked panel between a partition-by-range page and a partition-by-size
 * page. The range page shows the partition key's data members in a five-column table viewer, with
 * toolbar buttons to reorder them, a chooser button to pick key columns, and cell editors, one of
 * which edits per-partition ending limits through a dialog. The size page holds a numeric size
 * field. Every model change is built as a command and run through the plug-in's command manager
 * instead of being applied directly. update(SQLObject, boolean) sets m_table, the viewer input and
 * the visible page, and it must run before any handler, because the handlers dereference m_table.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Relies on members declared only in the superclass: resourceLoader, m_readOnly, canModify() and
 * getDBDefinition().
 */
public class DataMemberList extends AbstractGUIElement {
	
	/**
	 * Loader for this section's localized strings, used next to the inherited resourceLoader,
	 * which supplies the icons and several labels.
	 */
	public static final ResourceLoader zSeriesResourceLoader = ResourceLoader.INSTANCE;
	private Table m_columnTable=null;
	private TableViewer m_columnTableViewer=null;
	private ComboBoxCellEditor m_orderingTypeEditor = null;
	private CheckboxCellEditor m_nullsLastEditor = null;
	private ToolBar m_toolBar;
	private ToolItem m_upToolBarButton;
	private ToolItem m_downToolBarButton;
	private Button m_chooserButton;
	private Label m_keyColumnsLabel;
	/**
	 * Row index to reselect after an add, move or delete; onDataMemberListSelectionChanged
	 * overwrites it with the table's selection index, which is -1 when no row is selected.
	 */
	private int m_selectedCol = 0;
	/**
	 * These five indexes must match the order in which the TableColumns are created, the slots of
	 * the editors array and the order of m_columnNames.
	 */
	protected static final int NAME_COLUMN_INDEX = 0;
	protected static final int DATATYPE_COLUMN_INDEX = 1;
	protected static final int ORDERINGTYPE_COLUMN_INDEX = 2;
	protected static final int NULLSLAST_COLUMN_INDEX = 3;
	protected static final int ENDINGLIMIT_COLUMN_INDEX = 4;
	/**
	 * Used as the viewer's column properties, so each localized header also acts as the property
	 * key, and getChoices matches on the ordering-type header text.
	 */
	private String[] m_columnNames = {zSeriesResourceLoader.queryString("COL_NAME_TEXT"),
	  								zSeriesResourceLoader.queryString("COL_DATATYPE_TEXT"),
	  								zSeriesResourceLoader.queryString("COL_ORDERINGTYPE_TEXT"),
	  								zSeriesResourceLoader.queryString("COL_NULLSLAST_TEXT"),
	  								zSeriesResourceLoader.queryString("COL_ENDINGLIMIT_TEXT")};
	/**
	 * Null until the first call to update; the add, move, delete and size handlers all read it.
	 */
	private ZSeriesTable m_table;
	private Button fRadioPartitionByRange;
	private Button fRadioPartitionBySize;
	
	private Composite fStackComposite;
	private StackLayout fStackLayout;
	private Composite fCompositePartitionByRange;
	private Composite fCompositePartitionBySize;
	
	private Text m_sizeText;

  
	/**
	 * Lays out the two radios on the first row of a two-column grid, with the stacked panel
	 * spanning both columns below them, and then builds both stack pages.
	 */
	public DataMemberList(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
    
    GridLayout compositeLayout=new GridLayout(2, false);
    composite.setLayout(compositeLayout);
    
	    
    fRadioPartitionByRange = factory.createButton(composite, zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_PARTITION_BY_RANGE"), SWT.RADIO);
    fRadioPartitionBySize = factory.createButton(composite, zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_PARTITION_BY_SIZE"), SWT.RADIO);
    
	fStackComposite = new Composite(composite, SWT.NONE);
	
    // SWT sends a selection event to the radio that was turned off as well as to the one turned
    // on, so getSelection() is checked to act only for the newly selected button.
    SelectionListener radioListener = new SelectionAdapter() {
    	public void widgetSelected(SelectionEvent e) {
    		if ( e.getSource() == fRadioPartitionByRange ) {
    			if ( fRadioPartitionByRange.getSelection() ) {
    				onPartitionByRangeSelected();
    				
    			}
    		} else {
    			if ( fRadioPartitionBySize.getSelection() ) {
    				onPartitionBySizeSelected();
    				

    			}
    			
    		}
    	}};
    		
    fRadioPartitionByRange.addSelectionListener(radioListener);
    fRadioPartitionBySize.addSelectionListener(radioListener);

	fStackLayout = new StackLayout();
	fStackLayout.marginHeight = 0;
	fStackLayout.marginWidth = 0;
	fStackComposite.setLayout(fStackLayout);
	GridData gd = new GridData(GridData.FILL_BOTH);
	gd.horizontalSpan = 2;
	fStackComposite.setLayoutData(gd);

	

	// The range page uses a three-column grid holding the toolbar, the chooser button, the
	// key-columns label and the column table.
	fCompositePartitionByRange = factory.createFlatFormComposite(fStackComposite);
	GridLayout gl = new GridLayout(3, false);
	gl.marginHeight = 0;
	gl.marginWidth = 0;
	fCompositePartitionByRange.setLayout(gl);
	fCompositePartitionByRange.setBackground(composite.getBackground());

	// Range is the starting page; update later picks the page from the table's partitionBySize
	// flag and the database version.
	fStackLayout.topControl = fCompositePartitionByRange;
    
    

    m_selectedCol=0;

    m_toolBar = new ToolBar(fCompositePartitionByRange, SWT.FLAT);
    m_toolBar.setBackground(fCompositePartitionByRange.getBackground());
    
    m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
    m_upToolBarButton.setImage(resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"));
    // Both move buttons start disabled and are enabled only by onDataMemberListSelectionChanged,
    // once exactly one movable row is selected.
    m_upToolBarButton.setEnabled(false);
    m_upToolBarButton.addListener(SWT.Selection, new Listener(){          	
        public void handleEvent(Event event){
            onUpMoveSelected();            
        }
      });
      
    m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
    m_downToolBarButton.setImage(resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"));
    m_downToolBarButton.setEnabled(false);
    m_downToolBarButton.addListener(SWT.Selection, new Listener(){          	
        public void handleEvent(Event event){
            onDownMoveSelected();            
        }
      });  

    m_chooserButton = new Button(fCompositePartitionByRange, SWT.PUSH|SWT.FLAT);	    	       
    m_chooserButton.addSelectionListener(new SelectionAdapter(){
        public void widgetSelected(SelectionEvent e){            
            onAddSelected();
        }
      });
    m_chooserButton.setText("...");
    
    m_keyColumnsLabel = new Label(fCompositePartitionByRange, SWT.NONE);
    m_keyColumnsLabel.setBackground(fCompositePartitionByRange.getBackground());
    m_keyColumnsLabel.setText(resourceLoader.KEY_COLUMNS_LABEL_TEXT);
    gd = new GridData();
    gd.horizontalSpan = 2;
    m_keyColumnsLabel.setLayoutData(gd);

    // MULTI lets the Delete key remove several members at once, while moving needs a single
    // selection.
    m_columnTable = new Table(fCompositePartitionByRange,SWT.FLAT|SWT.FULL_SELECTION|SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI);
    m_columnTable.setHeaderVisible(true);
    gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 50;
    gd.widthHint = 50;
    gd.horizontalSpan = 2;
    m_columnTable.setLayoutData(gd);
    m_columnTable.addListener(SWT.KeyUp, new Listener()
    {	
        public void handleEvent(Event event)
        {            
            onKeyUp(event);
        }
      });
    
    m_columnTableViewer = new TableViewer(m_columnTable);
    // Hash lookup lets update(obj, properties) and refresh(member, true) find a row by its data
    // member object.
    m_columnTableViewer.setUseHashlookup(true);
    m_columnTableViewer.setColumnProperties(m_columnNames);
    m_columnTableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
        public void selectionChanged(SelectionChangedEvent event)
        {
            onDataMemberListSelectionChanged();
        }
      });
    
    // One editor slot for each column index 0..4, handed to the viewer together with the column
    // properties.
    CellEditor[] editors = new CellEditor[5];
    
    TableColumn tableColumn = new TableColumn(m_columnTable, SWT.LEFT, NAME_COLUMN_INDEX);
    tableColumn.setText(zSeriesResourceLoader.queryString("COL_NAME_TEXT"));
    tableColumn.setWidth(120);
    TextCellEditor cellEditor = new TextCellEditor(m_columnTable);
    editors[NAME_COLUMN_INDEX] = cellEditor;
    
    tableColumn =new TableColumn(m_columnTable, SWT.CENTER, DATATYPE_COLUMN_INDEX);
    tableColumn.setText(zSeriesResourceLoader.queryString("COL_DATATYPE_TEXT"));
    tableColumn.setWidth(70);
    cellEditor = new TextCellEditor(m_columnTable);
    editors[DATATYPE_COLUMN_INDEX] = cellEditor;
    
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT, ORDERINGTYPE_COLUMN_INDEX);
    tableColumn.setText(zSeriesResourceLoader.queryString("COL_ORDERINGTYPE_TEXT"));
    tableColumn.setWidth(120);
    // The combo starts empty and is filled with the OrderingType literal names, in the order of
    // OrderingType.VALUES.
    m_orderingTypeEditor = new ComboBoxCellEditor(m_columnTable, new String[] { }, SWT.NONE); 
    int typeCount = OrderingType.VALUES.size();
	String[] typeString = new String[typeCount];
	Iterator typeItor = OrderingType.VALUES.iterator();
	int i = 0;
	while(typeItor.hasNext())
	{
		typeString[i] = ((OrderingType)typeItor.next()).getName();
		i++;
	}
	m_orderingTypeEditor.setItems(typeString);
    editors[ORDERINGTYPE_COLUMN_INDEX] = m_orderingTypeEditor;
    
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT, NULLSLAST_COLUMN_INDEX);
    tableColumn.setText(zSeriesResourceLoader.queryString("COL_NULLSLAST_TEXT"));
    tableColumn.setWidth(60);
    m_nullsLastEditor = new CheckboxCellEditor(m_columnTable);
    editors[NULLSLAST_COLUMN_INDEX] = m_nullsLastEditor;
    
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT, ENDINGLIMIT_COLUMN_INDEX);
    tableColumn.setText(zSeriesResourceLoader.queryString("COL_ENDINGLIMIT_TEXT"));
    tableColumn.setWidth(120);
    // A DialogCellEditor built with the no-argument super constructor has no control yet, so
    // create(m_columnTable) is needed before the viewer can use it.
    ExtendedDialogCellEditor extendedCellEditor = new ExtendedDialogCellEditor(m_columnTable.getShell());
    extendedCellEditor.create(m_columnTable);
    editors[ENDINGLIMIT_COLUMN_INDEX] = extendedCellEditor;
      
    m_columnTableViewer.setCellEditors(editors);
    m_columnTableViewer.setLabelProvider(new KeyDataMemberLabelProvider(this));
    m_columnTableViewer.setCellModifier(new KeyDataMemberCellModifier(this)); 

    // Each row is a data member of the table's partition key, in key order; this keeps table row
    // indexes equal to member list indexes, which the move and delete handlers rely on. A table
    // without a partition key shows no rows.
    m_columnTableViewer.setContentProvider(new IStructuredContentProvider(){
        public Object[] getElements(Object inputElement) {
          if (((ZSeriesTable)inputElement).getPartitionKey()!=null)
            return ((ZSeriesTable)inputElement).getPartitionKey().getDataMembers().toArray();
          return new Object[0];
        }
        public void dispose() {
        
        }
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        
        }
    });
    
    fCompositePartitionBySize = factory.createComposite(fStackComposite,SWT.NONE);
	gl = new GridLayout(3, false);
	gl.marginHeight = 1;
	gl.marginWidth = 1;
	fCompositePartitionBySize.setLayout(gl);
	fCompositePartitionBySize.setBackground(composite.getBackground());
	
	factory.createCLabel(fCompositePartitionBySize, zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_SIZE"));
	m_sizeText = factory.createText(fCompositePartitionBySize, null,SWT.BORDER );
    gd = new GridData();
    gd.widthHint = 80;
    gd.horizontalSpan=2;
    m_sizeText.setLayoutData(gd);
    // On focus loss the text is parsed and clamped to 0..64 before a set command stores it: "100"
    // becomes 64 and "-3" becomes 0. Text that isn't an integer, such as "abc", triggers update,
    // which rewrites the field from the model's current limit. A command is issued even when the
    // value is unchanged.
    m_sizeText.addFocusListener(new FocusAdapter() {
    	public void focusLost(FocusEvent e) {
    		try {
				int number = Integer.parseInt(m_sizeText.getText());
				number = Math.max(0, number);
				number = Math.min(64, number);
				
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_CHANGE_SIZE"), 
						m_table, ZSeriesPackage.eINSTANCE.getZSeriesTable_PartitionSizeLimit(), new Integer(number));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} catch (NumberFormatException e1) {
				update(m_table, !canModify());
			}
    	}
    });
    
  }

	/**
	 * Acts only when the model is not already partition-by-size. After the command runs, update
	 * re-reads the table so the stack shows the size page.
	 */
	protected void onPartitionBySizeSelected() {
		if ( !m_table.isPartitionBySize() ) {
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_CHANGE_PARTITION_BY_SIZE"), 
					m_table, ZSeriesPackage.eINSTANCE.getZSeriesTable_PartitionBySize(), new Boolean(true));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			update(m_table, !canModify());

		}
	}

	/**
	 * Mirror of onPartitionBySizeSelected: clears the flag only if it is set, then lets update
	 * switch the stack back to the range page.
	 */
	protected void onPartitionByRangeSelected() {
		if ( m_table.isPartitionBySize() ) {
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(zSeriesResourceLoader.queryString("DATATOOLS_DB2_ZSERIES_STORAGE_UI_PROPERTIES_CHANGE_PARTITION_BY_RANGE"), 
					m_table, ZSeriesPackage.eINSTANCE.getZSeriesTable_PartitionBySize(), new Boolean(false));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			update(m_table, !canModify());
			
		}
	}
	
	/**
	 * Returns at once if the widgets are disposed. Otherwise it records the read-only state and
	 * the table, refreshes the viewer, and enables the chooser only when the table is editable and
	 * the version string is neither "V8 (Compatibility Mode)" nor "V7".
	 */
	public void update(SQLObject obj, boolean readOnly) {   
        if (m_columnTable.isDisposed()){
          return;
        }
	    m_readOnly = readOnly;
	    m_table=(ZSeriesTable)obj;
	    m_columnTableViewer.setInput(m_table);
		String version = getDBDefinition(m_table.getSchema().getDatabase()).getVersion(); 
		boolean isPartitionKeySupported = true;
		if (version.equalsIgnoreCase("V8 (Compatibility Mode)") || version.equalsIgnoreCase("V7")){
		  isPartitionKeySupported=false;	  
		}
	    
		EnableControls(!readOnly && isPartitionKeySupported);
	    
	    
	    m_sizeText.setText(String.valueOf(m_table.getPartitionSizeLimit()));
	    
	    // If V9, then turn on the capability for PartitionBySize.
	    // If V8, force to PartitionByRange
		float ver = 8;
		// Reads up to two characters after the first as a number. For example, "V10 ..." gives
		// "10", which is 10 and enables size partitioning, while "V9 (Compatibility Mode)" gives
		// "9" trimmed to 9, which is not above 9. If parsing fails, ver stays at 8.
		try {
			ver= Float.parseFloat (version.substring(1, Math.min(3, version.length())).trim());
		}catch (NumberFormatException e){
			
		}
	    
	    // Size partitioning is offered only for the exact "V9 (New-Function Mode)" string or a
	    // parsed version above 9. Any other version disables the size radio and forces the range
	    // page, whatever the model's flag says.
	    if ( version.equalsIgnoreCase("V9 (New-Function Mode)") || ver > 9) {
	    	fRadioPartitionBySize.setEnabled(true);
	    	if ( m_table.isPartitionBySize()) {	    		
	    		fRadioPartitionBySize.setSelection(true);
	    		fRadioPartitionByRange.setSelection(false);
	    		fStackLayout.topControl = fCompositePartitionBySize;
	    	} else {
	    		fRadioPartitionBySize.setSelection(false);
	    		fRadioPartitionByRange.setSelection(true);
				fStackLayout.topControl = fCompositePartitionByRange;
	    	}
	    } else {
    		fRadioPartitionBySize.setSelection(false);
    		fRadioPartitionBySize.setEnabled(false);
    		fRadioPartitionByRange.setSelection(true);
			fStackLayout.topControl = fCompositePartitionByRange;
	    }
	    // Re-laying out the stack composite is what actually shows the newly chosen topControl.
	    fStackComposite.layout(true);
	}
  
	
  public List getColumnNames() {
    return Arrays.asList(m_columnNames);
  }
  
  
  public ZSeriesTable getTable(){
   return m_table;  
  }
    
	
  /**
   * Only the ordering-type column has a fixed list of choices; any other property, or an editor
   * not yet created, yields an empty array.
   */
  public String[] getChoices(String property) {
    String[] choices = new String[0];
    if (property.equals(zSeriesResourceLoader.queryString("COL_ORDERINGTYPE_TEXT")) && m_orderingTypeEditor != null)
      choices = m_orderingTypeEditor.getItems();
    return choices;
  }
  
	

	/** 
	 * Refreshes the given object in the table viewer for the given properties.
	 * @param obj the element to refresh
	 * @param properties the changed properties
	 */  
	public void update(SQLObject obj, String[] properties) {               		
		m_columnTableViewer.update(obj,properties);
	}
	
	
	/**
	 * Opens a checklist of all the table's columns, with current key columns that have a non-null
	 * column preselected. On OK, the checked columns replace the key membership through add. The
	 * move buttons are then re-evaluated whether or not the dialog was confirmed. Any exception is
	 * printed and swallowed.
	 */
	public void onAddSelected(){
		try {
			Shell shell = m_columnTable.getShell();
			List availableColumns = getAvailableColumns();
			KeyDataMemberColumnContentProvider provider = new KeyDataMemberColumnContentProvider();
			ColumnLabelProvider labelProvider = new ColumnLabelProvider();
			ListSelectionDialog dlg = new ListSelectionDialog(shell, availableColumns, provider, labelProvider,
				       resourceLoader.SELECT_TEXT);
			dlg.setTitle(resourceLoader.SELECT_COLUMNS);			
			if (m_table != null) {
				ZSeriesPartitionKey pkey = m_table.getPartitionKey();
				if (pkey != null) {
					EList memberList = pkey.getDataMembers();
					Iterator memberItor = memberList.iterator();
					ArrayList cols = new ArrayList();			
					while (memberItor.hasNext()) {				
						ZSeriesKeyDataMember keyMember = (ZSeriesKeyDataMember) memberItor.next();
						Column memberCol = keyMember.getColumn();
						if (memberCol != null) {
						    cols.add(memberCol);					
						}			
					}
					dlg.setInitialElementSelections(cols);
				}
			}
			dlg.open();
			if (dlg.getReturnCode() == Window.OK) {
				Object[] results = dlg.getResult();
				add(results);				
			}
	            
			onDataMemberListSelectionChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 /**
	  * Copies the table's columns into a new list in table order, as the dialog's input.
	  */
	 private List getAvailableColumns(){
		 ArrayList cols = new ArrayList();
		 cols.addAll(m_table.getColumns());
         return cols;
     }
   	
	/**
	 * Points m_selectedCol at the last selected item; for example, three chosen columns give index
	 * 2, and an empty selection gives -1.
	 */
	private void add(Object[] selectedColumns){       	
        
        m_selectedCol = selectedColumns.length-1;
        
        addToKeyList(selectedColumns);
    
	}	

	/**
	 * Builds one composite command so the whole change can be undone as a single step. If the key
	 * has no members, the key columns are set to the selection in dialog order. Otherwise members
	 * whose column was not selected are removed, and selected columns that are not yet members are
	 * appended, so surviving members keep their positions. Example: key [A, B] with selection [B,
	 * C] removes A and adds C, giving [B, C]. Columns are compared by identity.
	 */
	private void addToKeyList(Object[] cols){
		ICommand cmd = null;
		CommandFactory factory = null;
		EList oldMemberList = null;
		EStructuralFeature feature = null;
		factory = CommandFactory.INSTANCE;
		String label = resourceLoader.ADDCOLUMN_CHANGE;
		cmd =new CompositeCommand(label);
        
		if (m_table != null)
		{
			ZSeriesPartitionKey pkey = m_table.getPartitionKey();
			if (pkey != null)
				oldMemberList = pkey.getDataMembers();
            
			if ((oldMemberList == null) || (oldMemberList.size() == 0))
			{	// if there was no key column, the selected columns become the key.
				ArrayList newColList =new ArrayList();				
                
				for ( int i = 0 ; i < cols.length ; i++ ){
					newColList.add( cols[i] );	
                
				}
				cmd.compose(ZSeriesCommandFactory.INSTANCE.createSetPartitionKeyColumnsCommand(label, m_table, newColList));
			}
			else
			{
				// first remove any old entries that are no longer wanted.
				Iterator iter = oldMemberList.iterator();
				// Removals are only composed here and run later, so oldMemberList is not changed
				// while it is being iterated. Members whose column is null are never removed by
				// this step.
				while(iter.hasNext())
				{
					ZSeriesKeyDataMember key = (ZSeriesKeyDataMember) iter.next();
					//If the old key references a null column, just leave it alone.
					if (key.getColumn() != null){
						boolean keep = false;
						for(int i = 0; i < cols.length; i++){
							if (cols[i]==key.getColumn())
								keep = true;
						}
						if (!keep){
							// feature id of the partition key's data members
							feature = pkey.eClass().getEStructuralFeature(9);            			
							cmd.compose(factory.createRemoveCommand(label,pkey, feature, key));
						}
					}
				}
                
				// add all columns that are not currently members.
				for (int i = 0; i < cols.length; i++){
					Column col = (Column) cols[i];
					if (col != null ){
						boolean add = true;
						iter = oldMemberList.iterator();
						while(iter.hasNext())
						{
							ZSeriesKeyDataMember key = (ZSeriesKeyDataMember) iter.next();
							if (key.getColumn() == col)
								add = false;
						}
						if (add)
							cmd.compose(ZSeriesCommandFactory.INSTANCE.createAddPartitionKeyColumnCommand(label, m_table, col));
					}
				}
			}
		}
		// The command runs only if it reports that it can execute, and focus returns to the table
		// afterwards.
		if (cmd != null && cmd.canExecute())
		{       
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_columnTable.setFocus();
		}
	}

	
	/**
	 * Cancels any open cell edit first, so an in-progress value is not applied to a row that is
	 * about to shift. No selection gives index -1, and index 0 cannot move up, so both do nothing.
	 * A move of row 2 reselects row 1.
	 */
	private void onUpMoveSelected(){
		ICommand cmd = null;
		CommandFactory factory = null;
		EStructuralFeature feature = null;
		try{			
		m_columnTableViewer.cancelEditing();
		
			ZSeriesPartitionKey pKey = null;
			boolean dataMemberMoved = false;	
       
			int selectionIndex = m_columnTable.getSelectionIndex();
	    
			if (selectionIndex >0)
			{
				pKey = m_table.getPartitionKey();	
				// feature id of the partition key's data members
				feature = pKey.eClass().getEStructuralFeature(9);
				factory = CommandFactory.INSTANCE;
				cmd = factory.createMoveUpCommand(resourceLoader.MOVEUP_CHANGE, pKey, feature, selectionIndex);
	        
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				m_selectedCol = selectionIndex-1;
				m_columnTable.setSelection(m_selectedCol);
				m_columnTable.setFocus();
				dataMemberMoved = true;
			}
			
			if(dataMemberMoved)
			{
				onDataMemberListSelectionChanged();			        
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		
		
	}
	
	/**
	 * Needs a selection and a row that is not last. With three rows, row 1 moves to 2 and is
	 * reselected there, while row 2 is left alone.
	 */
	private void onDownMoveSelected(){
		
		ICommand cmd = null;
		CommandFactory factory = null;
		EStructuralFeature feature = null;
		try{			
			m_columnTableViewer.cancelEditing();
    
			ZSeriesPartitionKey pKey = null;
			boolean dataMemberMoved = false;
       
			int selectionIndex = m_columnTable.getSelectionIndex();
			if (selectionIndex < m_columnTable.getItemCount()-1 && m_columnTable.getSelectionCount() > 0 ){
				pKey = m_table.getPartitionKey();	       
				// feature id of the partition key's data members
				feature = pKey.eClass().getEStructuralFeature(9);
				factory = CommandFactory.INSTANCE;
				cmd = factory.createMoveDownCommand(resourceLoader.MOVEDOWN_CHANGE, pKey, feature, selectionIndex);
    
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_selectedCol = selectionIndex+1;
				m_columnTable.setSelection( m_selectedCol );
				m_columnTable.setFocus();
				dataMemberMoved = true;
			}
			if(dataMemberMoved)
			{
				onDataMemberListSelectionChanged();			        
			}
		} 
		catch (Exception ex){
			ex.printStackTrace();
		}	
	
	}
	
	 
	/**
	 * Delete removes every selected member in one undoable composite, but only when canModify()
	 * allows it. The row to reselect is the previous row if the last row was deleted: with 4 rows,
	 * deleting index 3 reselects 2. Otherwise the same index is reselected, which now holds the
	 * row that followed.
	 */
	private void onKeyUp(Event event){
		if (event.keyCode == SWT.DEL && canModify()){
			int count = m_columnTable.getItemCount();
			if (m_columnTable.getSelectionCount()>0){
				int selectedItemIndex = m_columnTable.getSelectionIndex();
				if (selectedItemIndex == count - 1){
					m_selectedCol = selectedItemIndex-1 ;
				}else{
					m_selectedCol = selectedItemIndex;
				}
				ICommand cmd =new CompositeCommand(ResourceLoader.INSTANCE.queryString("properties.partitionKey.DataMemberList.deletePartitionKeyDataMemberCommand.label"));
				Iterator iter =(( IStructuredSelection)(m_columnTableViewer.getSelection())).iterator();
				while(iter.hasNext())
				{
					ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember) iter.next();
					ZSeriesPartitionKey pkey = m_table.getPartitionKey();
					// feature id of the partition key's data members
					EStructuralFeature feature = pkey.eClass().getEStructuralFeature(9);            			
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand("", pkey, feature, dataMember));
					}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
				m_columnTable.setFocus();
				m_columnTable.setSelection(m_selectedCol);
				onDataMemberListSelectionChanged();
			}
		}
		
		
	}
	
	
	/**
	 * When the section can't be modified it returns before touching anything, so the buttons keep
	 * their last state. Up is disabled on the first row and down on the last, so a one-row table
	 * enables neither. Both are disabled when nothing is selected or more than one row is
	 * selected.
	 */
	private void onDataMemberListSelectionChanged(){
		
		if (!canModify()){
			return;
		}
    
		m_selectedCol = m_columnTable.getSelectionIndex();
    
		boolean isUpEnabled = true;
		boolean isDownEnabled = true;
		if (m_selectedCol >= 0)
		{
			if( m_selectedCol == 0 )
				isUpEnabled = false;
			if( m_selectedCol == m_columnTable.getItemCount() - 1 )
				isDownEnabled = false;
        }
		else
		{
			isUpEnabled = false;
			isDownEnabled = false;
		}     
	
		if (((IStructuredSelection) m_columnTableViewer.getSelection()).size() != 1){
			isUpEnabled = false;
			isDownEnabled = false;
		}
	
        
        
		m_upToolBarButton.setEnabled(isUpEnabled);
		m_downToolBarButton.setEnabled(isDownEnabled);
	}

	/**
	 * Only the chooser button follows this flag; the move buttons are driven by the selection
	 * handler instead.
	 */
	public void EnableControls(boolean enable) {
		m_chooserButton.setEnabled(enable);
	}
	
  /**
   * Cell editor for the ending-limit column that edits the selected data member's partition
   * elements through a modal dialog parented on the given shell.
   */
  private class ExtendedDialogCellEditor extends DialogCellEditor {
    private Shell shell;

    public ExtendedDialogCellEditor(Shell shell) {
      this.shell = shell;
    }
 
    /**
     * Shows one entry per table-space partition, passing the read-only flag to the dialog. On OK,
     * a single composite command removes all of the member's existing partition elements and then
     * adds the dialog's list, replacing them wholesale. Returning null tells DialogCellEditor that
     * there is no new cell value, so the change reaches the model only through this command.
     */
    protected Object openDialogBox(Control cellEditorWindow) {            	
          IStructuredSelection selection = (IStructuredSelection)m_columnTableViewer.getSelection();
          if (!selection.isEmpty()) {
            ZSeriesKeyDataMember member = (ZSeriesKeyDataMember)selection.getFirstElement();
            List endingLimitsList = createEndingLimitsList(member);
            EndingLimitEditDialog dialog = new EndingLimitEditDialog(shell.getShell(), endingLimitsList, m_readOnly);
        		dialog.create();    	
        		int result = dialog.open();
        		if (result == Window.OK) {
              endingLimitsList = dialog.getEndingLimitsList();
              EList existingPartitionElements = member.getPartitionElements();
              
              // the key data member's partition elements
              EStructuralFeature feature = member.eClass().getEStructuralFeature("partitionElements");
              CompositeCommand compositeCommand = new CompositeCommand(ResourceLoader.INSTANCE.queryString(
                                                    "ENDINGLIMIT_CHANGE"));
              Iterator iter = existingPartitionElements.iterator();
              while(iter.hasNext()) {
                EObject obj = (EObject)iter.next();
                compositeCommand.compose(CommandFactory.INSTANCE.createRemoveCommand("", member, feature, obj));
              }
              
              Iterator limitIter = endingLimitsList.iterator();
              while(limitIter.hasNext()){              	
              	Object obj = limitIter.next();
                compositeCommand.compose(CommandFactory.INSTANCE.createAddCommand("", member, feature, obj));
              }
              
              // An empty composite, where the member had no elements and the dialog returned none,
              // is skipped, and the viewer row is not refreshed.
              if(!compositeCommand.isEmpty()){
                DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
                m_columnTableViewer.refresh(member,true);
              }
        		}
          }
          return null;
    }
    
    /**
     * Creates a new element for each partition of the table space of the member column's table, in
     * partition order, copying the ending limit from any existing element for the same partition
     * by identity. If several match, the last one wins. Example: with partitions P1..P3 and limits
     * stored for P1 and P3, the result has three elements and P2's limit is left unset. A table
     * with no table space yields an empty list. The new elements belong to no container until the
     * add commands run.
     */
    private List createEndingLimitsList(ZSeriesKeyDataMember member) {
      ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)(((ZSeriesTable)(member.getColumn().getTable())).getTableSpace());
      List existingPartitionElements = member.getPartitionElements();
      List newPartitionElements = new ArrayList();
      if(tableSpace != null) {        
        List partitions = tableSpace.getPartitions();
        Iterator iter = partitions.iterator();
        while(iter.hasNext()){
          ZSeriesPartition partition = (ZSeriesPartition)iter.next();          
          ZSeriesPartitionElement newElement = ZSeriesFactory.eINSTANCE.createZSeriesPartitionElement();
          newElement.setPartition(partition);
          Iterator existingIterator = existingPartitionElements.iterator();
          while(existingIterator.hasNext()) {
          	ZSeriesPartitionElement existingElement = (ZSeriesPartitionElement)existingIterator.next();
          	if (existingElement.getPartition() == partition){
          	  newElement.setEndingLimit(existingElement.getEndingLimit());
          	}
          }
            newPartitionElements.add(newElement); 
          }
        return newPartitionElements;
      }
      return Collections.EMPTY_LIST;
    }
  }
}
