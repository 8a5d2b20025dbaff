/*
 * Shows a DB2 LUW table's data partitions in a six-column SWT table, with a flat toolbar (add,
 * delete) and a "..." edit button above it. The constructor builds the buttons, then
 * InitializeKeyGrid creates the table, columns and cell editors, and only after that are the label
 * provider, content provider and input attached to the viewer. update(SQLObject, boolean) replaces
 * the table, resets the viewer input, and recomputes enablement from the shared m_readOnly flag
 * and the current row selection. Add, edit and delete either open DataPartitionDialog or run model
 * changes as composite commands through the plugin's command manager. addToKeyList turns a
 * selected column set into partition-key remove and add commands.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataPartitionList extends AbstractGUIElement
{
  private static final ResourceLoader resourceLoader= ResourceLoader.getResourceLoader();
  private static final com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader stgResourceLoader = com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE;

  /**
   * Localized column headers. They also serve as the viewer's column property names through
   * COLUMN_LABELS.
   */
  private static final String PARTITION_NAME_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.PARTITION.NAME.COLUMN");
  public static final String STARTING_VALUE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.STARTING.VALUE.COLUMN");
  public static final String ENDING_VALUE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.ENDING.VALUE.COLUMN");
  public static final String INCLUSIVITY_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUSIVITY.COLUMN");
  public static final String REGULAR_TABLESPACE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.REGULAR.TABLE.SPACE.COLUMN");
  public static final String LOB_TABLESPACE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.LOB.TABLE.SPACE.COLUMN");
  public static final String ADD_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.ADD.DATAPARTITION");
  public static final String EDIT_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.EDIT.DATAPARTITION");

  /**
   * Model object being displayed and edited. It is set by the constructor, by setObject (LUWTable
   * only) and by update (cast to LUWStorageTable).
   */
  private LUWStorageTable m_luwTable;
  
	/**
	 * Row index recorded by Add and onDeleteColumns.
	 */
	protected int m_selectedCol = 0;
  protected Table m_table;
  protected TableViewer m_tableViewer;

  private Image m_newBitmap;
  private Image m_deleteBitmap;

  private ToolBar m_toolBar;
  protected ToolItem m_newToolBarButton;
  protected ToolItem m_deleteToolBarButton;
  protected Button m_editToolBarButton;
	
  /**
   * The order of these labels must match the *_COLUMN_INDEX constants below, because addColumns
   * indexes this array with them.
   */
  public static String[] COLUMN_LABELS = {
    PARTITION_NAME_TEXT, 
    STARTING_VALUE_TEXT, 
    ENDING_VALUE_TEXT, 
    INCLUSIVITY_TEXT, 
    REGULAR_TABLESPACE_TEXT, 
    LOB_TABLESPACE_TEXT
  };
	
  public static final int PARTITION_NAME_COLUMN_INDEX = 0;
  public static final int STARTING_VALUE_COLUMN_INDEX = 1;
  public static final int ENDING_VALUE_COLUMN_INDEX = 2;
  public static final int INCLUSIVITY_COLUMN_INDEX = 3;
  public static final int REGULAR_TABLESPACE_COLUMN_INDEX = 4;
  public static final int LOB_TABLESPACE_COLUMN_INDEX = 5;
	
  /**
   * One editor per column, filled by addColumns. enableCellEditors assumes every slot is non-null.
   */
  private CellEditor[] m_editors = new CellEditor[6];

  /**
   * Starts true, so every button is created disabled until update(obj, false) is called.
   */
  private boolean m_readOnly = true;

  /** 
   * Constructor
   */
  public DataPartitionList(Composite parent, 
                           TabbedPropertySheetWidgetFactory widgetFactory, 
                           LUWTable luwTable) {
    // Two grid columns, so the toolbar and the "..." button share the first row and the table
    // spans both below them.
    GridLayout compositeLayout = new GridLayout(2,false);
    parent.setLayout(compositeLayout);
    m_luwTable = luwTable;

    m_selectedCol = 0;
		
    m_toolBar = new ToolBar(parent, SWT.FLAT);
    m_toolBar.setBackground(parent.getBackground());

    //  Create toolbar button that adds data partition
    m_newToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
    m_newBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
    m_newToolBarButton.setImage(m_newBitmap);
    m_newToolBarButton.setToolTipText(ADD_DATAPARTITION_LABEL);
    // m_readOnly is still true here, so this evaluates to false.
    m_newToolBarButton.setEnabled(isNewButtonEnabled());
    m_newToolBarButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        onClickNew();
      }
    });
    
    //  Create toolbar button that removes data partition
    m_deleteToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
    m_deleteBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
    m_deleteToolBarButton.setImage(m_deleteBitmap);
    m_deleteToolBarButton.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
    m_deleteToolBarButton.setEnabled(isDeleteButtonEnabled());            
    m_deleteToolBarButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        onClickDelete();
      }
    });

    //  Create toolbar button that edits data partition
    m_editToolBarButton = widgetFactory.createButton(parent, "...", SWT.FLAT);
    m_editToolBarButton.setToolTipText(EDIT_DATAPARTITION_LABEL);
    m_editToolBarButton.setEnabled(isEditButtonEnabled());
    m_editToolBarButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        onClickEdit();
      }
    });

    // Must run before the provider calls below, because it creates m_tableViewer.
    InitializeKeyGrid(parent, m_toolBar);
    
    m_tableViewer.setLabelProvider(new DataPartitionColLabelProvider(m_tableViewer));
    m_tableViewer.setContentProvider(new DataPartitionContentProvider());
    m_tableViewer.setInput(m_luwTable);
  }
  
  /**
   * Enablement of the add button: enabled when the table is editable and has a
   * data partition key with at least one partition expression.
   */
  private boolean isNewButtonEnabled() {
    // Example: an editable table whose data partition key has two partition expressions returns
    // true; a missing key or an empty expression list returns false.
    if (m_readOnly) {
      return false;
    }
    if (m_luwTable != null) {
      LUWDataPartitionKey dParKey = m_luwTable.getDataPartitionKey();
      if (dParKey != null) {
        if (dParKey.getPartitionExpressions().size() > 0) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Enablement of the delete button: Always disabled.
   */
  private boolean isDeleteButtonEnabled() {
    // Both branches return false, so only onDataPartitionListSelectionChanged can turn delete on.
    if (m_readOnly) {
      return false;
    }
    return false;
  }

  /**
   * Enablement of the edit button: Always disabled.
   */
  private boolean isEditButtonEnabled() {
    if (m_readOnly) {
      return false;
    }
    return false;
  }
  
  /**
   * Creates a single-selection, full-row table and its viewer, routes selection and key-up events
   * to this class, adds the columns, and installs the editors that addColumns filled.
   */
  private void InitializeKeyGrid (Composite parent, Control attachedControl) {
    //table - the SWT widget
    m_table = new Table(parent, SWT.SINGLE|SWT.H_SCROLL|SWT.V_SCROLL|SWT.FULL_SELECTION);
    m_table.setHeaderVisible(true); 
    m_tableViewer = new TableViewer(m_table);
		
    // Hash lookup lets update(Object, String[]) find an element's row without a linear scan; it
    // relies on consistent equals/hashCode in the elements.
    m_tableViewer.setUseHashlookup(true);
    // Property names are the header strings, so callers of update(Object, String[]) must pass
    // these same labels.
    m_tableViewer.setColumnProperties(COLUMN_LABELS);
		
    m_table.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent event) {
        onDataPartitionListSelectionChanged(event);
      }
	
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    m_table.addListener(SWT.KeyUp, new Listener() {
      public void handleEvent(Event event) {
        onKeyUp(event);
      }
    });

    addColumns();

    // FILL_BOTH grows the table with the parent. The 50-pixel hints only set its preferred size,
    // and horizontalSpan 2 makes it cover both grid columns.
    GridData gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 50;
    gd.widthHint = 50;
    gd.horizontalSpan = 2;
    m_table.setLayoutData(gd);
    // Safe only after addColumns, which fills every editor slot.
    m_tableViewer.setCellEditors(m_editors);
  }
  
  /**
   * Each column is inserted at its constant index, with a READ_ONLY text editor in the matching
   * slot of m_editors.
   */
  private void addColumns() {
    TableColumn tableColumn;
    tableColumn = new TableColumn(m_table, SWT.LEFT, PARTITION_NAME_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[PARTITION_NAME_COLUMN_INDEX]);
    tableColumn.setWidth(90);
    m_editors[PARTITION_NAME_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
    
    tableColumn = new TableColumn(m_table, SWT.LEFT, STARTING_VALUE_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[STARTING_VALUE_COLUMN_INDEX]);
    tableColumn.setWidth(90);
    m_editors[STARTING_VALUE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

    tableColumn = new TableColumn(m_table, SWT.LEFT, ENDING_VALUE_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[ENDING_VALUE_COLUMN_INDEX]);
    tableColumn.setWidth(90);
    m_editors[ENDING_VALUE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

    tableColumn = new TableColumn(m_table, SWT.LEFT, INCLUSIVITY_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[INCLUSIVITY_COLUMN_INDEX]);
    tableColumn.setWidth(80);
    m_editors[INCLUSIVITY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

    tableColumn = new TableColumn(m_table, SWT.LEFT, REGULAR_TABLESPACE_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[REGULAR_TABLESPACE_COLUMN_INDEX]);
    tableColumn.setWidth(110);
    m_editors[REGULAR_TABLESPACE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

    tableColumn = new TableColumn(m_table, SWT.LEFT, LOB_TABLESPACE_COLUMN_INDEX);
    tableColumn.setText(COLUMN_LABELS[LOB_TABLESPACE_COLUMN_INDEX]);
    tableColumn.setWidth(110);
    m_editors[LOB_TABLESPACE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
  }
	
  /**
   * Returns the LUW table viewed as a generic SQL table; it is null until a table is supplied.
   */
  public SQLObject getObject() {
    return (org.eclipse.datatools.modelbase.sql.tables.Table)m_luwTable;
  }
	
  /**
   * Any other object type is ignored and the current table is kept.
   */
  public void setObject(SQLObject obj) {
    if (obj instanceof LUWTable) {
      m_luwTable = (LUWTable)obj;
    }
  }

  /**
   * Returns a fresh provider on every call.
   */
  public IStructuredContentProvider getColumnContentProvider() {
    return new PartitionExpressionContentProvider();
  }
	
  private void Add(Object[] selectedColumns) {
    // Points at the last supplied column; an empty array gives -1.
    m_selectedCol = selectedColumns.length - 1;
    addToKeyList(selectedColumns);		
    onDataPartitionListSelectionChanged(null);
  }

  /** 
   * Show data partition dialog for adding a data partition to the table
   */
  private void onClickNew() {
    // Mode 0 opens the dialog for a new partition on the current table.
    if (getObject() == null) {
      return;
    }
    DataPartitionDialog dlg = new DataPartitionDialog(m_editToolBarButton.getShell(), (LUWStorageTable)getObject(), 0);
    dlg.open(); 
  }

  /**
   * Delete the selected data partition from the table
   */
  private void onClickDelete() {
    int selectedIndex=m_table.getSelectionIndex();
    // getSelectionIndex returns -1 when nothing is selected, so this bound check skips the
    // no-selection case and any stale index.
    if (m_table.getItemCount()>selectedIndex && -1 < selectedIndex) {
      
      int itemIndex = selectedIndex;
      DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("Delete data partition");
      TableItem item = m_table.getItem(itemIndex);
      // The viewer stores each row's model element as item data, so the row maps back to its
      // partition.
      LUWDataPartition dPar = (LUWDataPartition)item.getData();

      //  Use command factory routine to get delete partition
      //  sub-command
      LUWCommandFactory.INSTANCE.composeRemoveDataPartitionSubCommand(cmd, m_luwTable, dPar);
      // The command goes to the command manager, and so onto its undo stack, only when it can
      // execute.
      if (cmd.canExecute()) {
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }
      
    }    
  }

  /** 
   * Show data partition dialog for editing a data partition in the table
   */
  private void onClickEdit() {
    if (getObject() == null) {
      return;
    }
    int selectedIndex=m_table.getSelectionIndex();
    if (m_table.getItemCount()>selectedIndex && -1 < selectedIndex) {
      TableItem item = m_table.getItem(selectedIndex);
      LUWDataPartition dPar = (LUWDataPartition)item.getData();
      // Mode 1 is paired with setDataPartition before open so the dialog starts from the selected
      // partition.
      DataPartitionDialog dlg = new DataPartitionDialog(m_editToolBarButton.getShell(), (LUWStorageTable)getObject(), 1);
      dlg.setDataPartition(dPar);
      dlg.open(); 
    }
  }
  
  /**
   * Only the Delete key is handled, and only when editable.
   */
  private void onKeyUp(Event event) {
    if (m_readOnly) {
      return;
    }
    if (event.keyCode == SWT.DEL) {
      onDeleteColumns();
    }
  }
	
  private void onDeleteColumns() {
    int count = m_table.getItemCount();
    if (m_table.getSelectionCount() > 0) {
      int selectedItemIndex = m_table.getSelectionIndex();
      // Example: with 3 rows and the last (index 2) selected, m_selectedCol becomes 1; with index
      // 0 selected it stays 0.
      if (selectedItemIndex == count - 1)
        m_selectedCol = selectedItemIndex - 1;
      else 
        m_selectedCol = selectedItemIndex;
    }
  }
	
  @Override
  public void update(SQLObject obj, boolean readOnly) {
    // The flag and the table are stored before the disposal check, so state changes even when the
    // widget is gone.
    m_readOnly = readOnly;
    m_luwTable = (LUWStorageTable)obj;

    if (m_table.isDisposed()) {
      return;
    }
    m_tableViewer.setInput(obj);

    // Enables the editors' controls only. Every editor was created with READ_ONLY.
    this.enableCellEditors(!readOnly);
    updateButtonStates();
  }
  
  /**
   * Iterates all six slots and dereferences each editor, so addColumns must already have filled
   * m_editors.
   */
  private void enableCellEditors(boolean enable) {
    for (int i = 0; i < m_editors.length; i++) {
      CellEditor editor = m_editors[i];
      Control control = editor.getControl();
      control.setEnabled(enable);
      
    }
  }
  
  /**
   * Refreshes only the given properties of one element's row; the names must come from
   * COLUMN_LABELS.
   */
  public void update(Object obj, String[] properties) {
    m_tableViewer.update(obj, properties);
  }

  protected void onDataPartitionListSelectionChanged(SelectionEvent event) {
    // Read-only recomputes all three states, each of which is false in that mode.
    if (m_readOnly) {
      updateButtonStates();
      return;
    }
    if (getObject() == null) {
      return;
    }
    // With a row selected, delete and edit are turned on; with none, both are turned off. The add
    // button is left unchanged.
    int selectedIndex=m_table.getSelectionIndex();
    if (selectedIndex >= 0) {
      m_deleteToolBarButton.setEnabled(true);
      m_editToolBarButton.setEnabled(true);
    }
    else {
      m_deleteToolBarButton.setEnabled(false);
      m_editToolBarButton.setEnabled(false);
    }
  }
  
  /**
   * Diffs the partition key's current columns against the given set. Columns missing from the set
   * get remove commands, and columns not yet in the key get add commands.
   */
  public void addToKeyList(Object[] columns) {
    EObject ownerObj = getObject();
    EList oldList = null;
    LUWTable owner = null;
    CompositeCommand cmd = null;
    // Only tables that are LUWTable instances get an owner. For any other object, no command is
    // built.
    String label = ResourceLoader.ADDCOLUMN_CHANGE; 
    if (ownerObj instanceof LUWTable) {
      owner = (LUWTable)ownerObj;
      LUWPartitionKey parKey = owner.getPartitionKey();
      if (parKey != null) {
        oldList = parKey.getColumns();
      }
    }
      
    // Starts as every requested column. The loop below strips those already in the key, leaving
    // only the ones to add.
    ArrayList newList = new ArrayList();
    for (int i = 0; i < columns.length; ++i) {
      newList.add(columns[i]);
    }

    // If there is no feature to use, just leave.
    EStructuralFeature feature = getObjectFeature();
    // A null feature means no command can be built at all.
    if (feature == null) {
      return;
    }

    if (owner != null) {
      // Remove key columns that are no longer selected, then add
      // the remaining selected columns.
      cmd = new CompositeCommand(label);
      LUWPartitionKey parKey = owner.getPartitionKey();
      if (parKey != null) {
        Iterator iter = oldList.iterator();
      
        while (iter.hasNext()) {
          boolean keep = false;
          Column column = (Column)iter.next();
							
          // Matching is by identity. A column is kept when any selected entry is the same object.
          for (int i = 0; i < columns.length; ++i) {
            if (columns[i] == column) {
              keep = true;
            }
          }
					
          // Both branches drop the column from newList, because an existing key column is never
          // re-added. remove takes only the first copy, so a duplicated selection leaves one copy
          // for the add loop.
          if (!keep) {
            cmd.compose(CommandFactory.INSTANCE.createRemoveCommand (label, parKey, feature, column));
            newList.remove(column);
          }
          else {
            newList.remove(column);
          }
        }
      }

      // Example: key [A, B] and selection [B, C] give one remove (A) and one add (C).
      for (int i = 0; i < newList.size(); i++) {
        Column col = (Column)newList.get(i);    
        cmd.compose(LUWCommandFactory.INSTANCE.createAddPartitionKeyColumnCommand (label,owner,col));      
      }
    }

    // cmd is non-null whenever an owner exists, even if nothing was composed.
    if (cmd != null) {
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }    
  }

  // Note: This function only needs a valid EObject here.
  void removeFromKeyList(EObject owner, Column col) {
    // Shares the "columns" feature lookup with addToKeyList and returns silently if it is missing.
    EStructuralFeature feature = getObjectFeature();

    if (feature == null) {
      return;
    }
    String label = ResourceLoader.REMOVECOLUMN_CHANGE;
    CompositeCommand cmd = new CompositeCommand(label);  
    cmd.compose(CommandFactory.INSTANCE.createRemoveCommand (label, owner, feature, col));
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
  }

  public void updateButtonStates() {
    // The non-short-circuit & evaluates each helper even when read-only.
    m_newToolBarButton.setEnabled(!m_readOnly & isNewButtonEnabled());            
    m_deleteToolBarButton.setEnabled(!m_readOnly & isDeleteButtonEnabled());            
    m_editToolBarButton.setEnabled(!m_readOnly & isEditButtonEnabled());            
  }

  /**
   * Looks up the "columns" feature of the LUWPartitionKey EClass by name. A null result disables
   * both key-list methods.
   */
  public EStructuralFeature getObjectFeature() {
    return LUWPackage.eINSTANCE.getLUWPartitionKey().getEStructuralFeature("columns");
  }
}
