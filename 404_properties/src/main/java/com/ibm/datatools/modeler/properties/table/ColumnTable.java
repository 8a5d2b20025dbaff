/*
 * Builds and runs a property-sheet editor for the columns of a relational table. A flat toolbar
 * with add, delete, move-up and move-down buttons sits above an SWT table that shows one row per
 * column. The constructor creates the fixed columns, then any columns contributed by
 * ColumnDataTypeFieldExtensionPoint, then the data type group, and gives the matching cell
 * editors, label provider, content provider and cell modifier to a JFace TableViewer.
 * update(SQLObject, boolean) must run before the toolbar handlers, because it sets m_table and the
 * read-only flag that canModify checks. Each toolbar action saves or cancels the active cell edit,
 * runs a command through the DataToolsPlugin command manager, restores the selection, and then
 * calls onColumnTableItemSelectionChanged to refresh the buttons and the cursor.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.core.ui.properties.util.TableViewerDropAdapter;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * A table implementation to display and allow changing of columns for a table.
 * 
 *  
 */
public class ColumnTable extends AbstractGUIElement implements IPropertyElement
{

  /**
   * Instance-scope preference node, looked up once when the class loads and shared by every
   * instance.
   */
  private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

  /**
   * SWT widget that shows one row per column of m_table; m_columnTableViewer wraps it and owns its
   * rows.
   */
  private Table m_columnTable = null;
  private TableViewer m_columnTableViewer = null;
  
  /**
   * Tracks a current row and cell column. update and onColumnTableItemSelectionChanged move it to
   * follow the table selection, and onNewSelected uses its row when nothing is selected.
   */
  private MultiSelectedTableCursor cursor;

  /**
   * Model table being edited, null until the first non-null update. canModify allows changes only
   * when it is a BaseTableImpl.
   */
  protected org.eclipse.datatools.modelbase.sql.tables.Table m_table = null;

  private CheckboxCellEditor m_primaryKeyEditor = null; // holds primary key editor.
  private CheckboxCellEditor m_generatedColumnEditor = null; // holds generated column editor.
  /**
   * Its items come from getDatatypes or addDatatype, and getChoices hands them out for the data
   * type property.
   */
  private AutoCompleteComboBoxCellEditor m_datatypeEditor = null; // holds data type editor.
  private CheckboxCellEditor m_notNullEditor = null; // holds not null editor.
  private ComboBoxCellEditor m_defaultValueEditor = null; // holds default value editor.
    // these images are used for buttons to add new column, delete a
    // column, move a column up, and move a column down.
    private Image m_newColumnImage = null;
    private Image m_deleteColumnImage = null;
    private Image m_upMoveColumnImage = null;
    private Image m_downMoveColumnImage = null;
    // these toolitems are used for buttons to add new column, delete a
   // column, move a column up, and move a column down.
    private ToolItem m_newColumnToolItem = null;
  private ToolItem m_deleteColumnToolItem = null;
  private ToolItem m_upMoveToolItem = null;
  private ToolItem m_downMoveToolItem = null;

  /**
   * Read-only flag from the latest update call; canModify combines it with the type of m_table.
   */
  protected boolean m_isReadOnly = false;

    /**
     * Fixed in the constructor after the contributed columns. Length, scale, not null, generated
     * and default value follow at the next five indices, so with no contributed fields it is 2 and
     * default value is column 7.
     */
    private final int dataTypeColumnIndex;

    // holds the columns names of available columns in the columns table.
    private List columnNames = new ArrayList();
    
  /**
   * Column Table constructor.  
   * @param parent
   * @param factory
   * @param attachedControl
   */
  public ColumnTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
  {
      // Place all column components (buttons and table) on a composite.
      GridLayout compositeLayout = new GridLayout(1, false);
      // The caller's composite gets a one-column grid layout, so the toolbar and the table stack
      // vertically.
      parent.setLayout(compositeLayout);
      
      // Place buttons on the top
      ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
      toolbar.setBackground(parent.getBackground());
      AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);
      
    // New is the only button that starts enabled; delete and the move buttons wait until
    // onColumnTableItemSelectionChanged sees a selection.
    m_newColumnToolItem = new ToolItem(toolbar, SWT.NULL); 
    m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
      m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
      m_newColumnToolItem.setImage(m_newColumnImage);
    m_newColumnToolItem.addSelectionListener(new SelectionListener() 
    {
        public void widgetSelected(SelectionEvent event)
        {
          ColumnTable.this.onNewSelected(event);
        }
        public void widgetDefaultSelected(SelectionEvent event)
        {}
    });

    // Starts disabled because no row is selected yet.
    m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NULL);
    m_deleteColumnToolItem.setEnabled(false);
    m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
      m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
      m_deleteColumnToolItem.setImage(m_deleteColumnImage);
    m_deleteColumnToolItem.addSelectionListener(new SelectionListener() 
    {
        public void widgetSelected(SelectionEvent event) 
        {
          ColumnTable.this.onDeleteSelected(event);

        }
        public void widgetDefaultSelected(SelectionEvent event)
        {}
    });

    m_upMoveToolItem = new ToolItem(toolbar, SWT.NULL);
    m_upMoveToolItem.setEnabled(false);
    m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
      m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
      m_upMoveToolItem.setImage(m_upMoveColumnImage);
    m_upMoveToolItem.addSelectionListener(new SelectionListener() 
    {
        public void widgetSelected(SelectionEvent event)
        {
          ColumnTable.this.onUpMoveSelected(event);
        }
        public void widgetDefaultSelected(SelectionEvent event)
        {}
    });

    m_downMoveToolItem = new ToolItem(toolbar, SWT.NULL);
    m_downMoveToolItem.setEnabled(false);
    m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
      m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
      m_downMoveToolItem.setImage(m_downMoveColumnImage);
    m_downMoveToolItem.addSelectionListener(new SelectionListener() 
    {
        public void widgetSelected(SelectionEvent event)
        {
          ColumnTable.this.onDownMoveSelected(event);
        }
        public void widgetDefaultSelected(SelectionEvent event)
        {}
    });

      // Add the table just after the toolbar - it will be below the toolbar.
      m_columnTable = new Table(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
      m_columnTable.setHeaderVisible(true);
      GridData data = new GridData(GridData.FILL_BOTH);
      // The 50-pixel hints keep the preferred size small, so FILL_BOTH sizes the table to the
      // space the parent gives it rather than to its row count.
      data.heightHint = 50;
      data.widthHint = 50;
      m_columnTable.setLayoutData(data);

      m_columnTableViewer = new TableViewer(m_columnTable);
      // Hash lookup speeds the element-to-row searches done by update(SQLObject, String[]),
      // setSelection and editElement.
      m_columnTableViewer.setUseHashlookup(true);

      // A row selection change only refreshes the toolbar state and the cursor; it does not change
      // the model.
      m_columnTable.addSelectionListener(new SelectionListener()
      {
         public void widgetSelected(SelectionEvent event)
         {
            ColumnTable.this.onColumnTableItemSelectionChanged(event);
         }

         public void widgetDefaultSelected(SelectionEvent event)
         {}
      });

      // Rows can be dragged and dropped inside the viewer as moves only. LocalTransfer carries the
      // dragged selection in-process, and the drop adapter receives the plugin's shared editing
      // domain.
      int ops = DND.DROP_MOVE;
      Transfer[] transfers =
      { LocalTransfer.getInstance() };
      InternalTransactionalEditingDomain domain = (InternalTransactionalEditingDomain) DataToolsPlugin.getDefault().getEditingDomain();
      m_columnTableViewer.addDragSupport(ops,transfers, new ViewerDragAdapter(m_columnTableViewer));
      m_columnTableViewer.addDropSupport(ops,transfers, new TableViewerDropAdapter(domain, m_columnTableViewer));
      
      // Cell editors need to match columns exactly.
      List editors = new ArrayList();

      // Column order:
      // 0 name
      // 1 primary key
      // 2.. dynamic columns
      // dataTypeColumnIndex - data type 
      // dataTypeColumnIndex+1 - data type length
      // dataTypeColumnIndex+2 - data type scale
      // dataTypeColumnIndex+3 - not null
      // dataTypeColumnIndex+4 - generated
      // dataTypeColumnIndex+5 - default value
      
      int currentColumnIndex = 0;

      // Each step inserts a TableColumn at currentColumnIndex and appends its property name and
      // editor, so column i, columnNames.get(i) and editors.get(i) always describe the same
      // column.
      TableColumn tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
      tableColumn.setText(ResourceLoader.COL_NAME_TEXT);
      columnNames.add(ResourceLoader.COL_NAME_TEXT);
      tableColumn.setWidth(120);
      TextCellEditor nameEditor = new TextCellEditorWrapper(m_columnTable);
      editors.add(nameEditor);

      // Primary Column
    tableColumn = new TableColumn(m_columnTable, SWT.CENTER,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_PRIMARY_KEY_TEXT);
    columnNames.add(ResourceLoader.COL_PRIMARY_KEY_TEXT);
    tableColumn.setWidth(70);
    m_primaryKeyEditor = new CheckboxCellEditor(m_columnTable);
    editors.add(m_primaryKeyEditor);
    
        // Dynamic columns contributed through the extension point.
        
      Map columnFieldsLabelProviders = new HashMap();
      Map columnFieldsCellModifiers = new HashMap();
      
        // Each contributed field uses its id, not its label, as the column property, and its label
        // provider and cell modifier are stored under that id. With two fields they take indices 2
        // and 3, and the data type column then lands at 4.
        Iterator columnDataTypeFieldsIterator = ColumnDataTypeFieldExtensionPoint.getInstance().getColumnDataTypeFields().iterator();
        while (columnDataTypeFieldsIterator.hasNext())
        {
            final ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField columnDataTypeField = (ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField) columnDataTypeFieldsIterator.next();
            columnNames.add(columnDataTypeField.id);
            tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
            tableColumn.setText(columnDataTypeField.label);
            tableColumn.setWidth(columnDataTypeField.width);
            editors.add(columnDataTypeField.columnEditorFactory.createCellEditor(m_columnTableViewer, this));
            columnFieldsLabelProviders.put(columnDataTypeField.id, columnDataTypeField.labelProvider);
            columnFieldsCellModifiers.put(columnDataTypeField.id, columnDataTypeField.cellModifier);
        }      
  
        // Note the index of the data type column so editors for the length, 
        // scale, not null, generated column, and default value can be added.
        dataTypeColumnIndex = currentColumnIndex;
      
      // Data type
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_DATATYPE_TEXT);
    columnNames.add(ResourceLoader.COL_DATATYPE_TEXT);
    tableColumn.setWidth(120);
    // The read-only combo starts empty; update and resetDatatypeComboValues fill it from
    // getDatatypes.
    m_datatypeEditor = new AutoCompleteComboBoxCellEditor(m_columnTable, new String[]{}, SWT.READ_ONLY);
    editors.add(m_datatypeEditor);
    // Picking an item deactivates the data type editor at once, instead of waiting for focus to
    // leave the cell.
    Control tmpControl = ((AutoCompleteComboBoxCellEditor)m_datatypeEditor).getControl();
    if(tmpControl != null && tmpControl instanceof CCombo)
    {
         ((CCombo)tmpControl).addSelectionListener(new SelectionListener()
         {
              public void widgetDefaultSelected(SelectionEvent e)
              {
              }

              public void widgetSelected(SelectionEvent e)
              {
                m_datatypeEditor.deactivate();
              }
         });
    }// end add selection listener to combo

    // Data type length
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
    columnNames.add(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
    tableColumn.setWidth(60);
    // Length and scale are edited as free text; the cell modifier is responsible for interpreting
    // the text.
    TextCellEditor datatypeLengthEditor = new TextCellEditorWrapper(m_columnTable);
    editors.add(datatypeLengthEditor);
      
    // Data type scale
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
    columnNames.add(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
    tableColumn.setWidth(60);
    TextCellEditor datatypeScaleEditor = new TextCellEditorWrapper(m_columnTable);
    editors.add(datatypeScaleEditor);
      
    // Not NULL constraint
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT, currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_NOT_NULL_TEXT);
    columnNames.add(ResourceLoader.COL_NOT_NULL_TEXT);
    tableColumn.setWidth(60);
    m_notNullEditor = new CheckboxCellEditor(m_columnTable);
    editors.add(m_notNullEditor);
      
      // Generated column
      tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_GENERATED_TEXT);
    columnNames.add(ResourceLoader.COL_GENERATED_TEXT);
    tableColumn.setWidth(70);
    m_generatedColumnEditor = new CheckboxCellEditor(m_columnTable);
    editors.add(m_generatedColumnEditor);
      
    // Default value
    tableColumn = new TableColumn(m_columnTable, SWT.LEFT,currentColumnIndex++);
    tableColumn.setText(ResourceLoader.COL_DEFAULT_VALUE_TEXT);
    columnNames.add(ResourceLoader.COL_DEFAULT_VALUE_TEXT);
    tableColumn.setWidth(150);
    // DROP_DOWN without READ_ONLY makes this combo editable, so a value can be typed that is not
    // among the items resetDefaultValueCombo supplies.
    m_defaultValueEditor = new ComboBoxCellEditor(m_columnTable, new String[]{}, SWT.DROP_DOWN);
    editors.add(m_defaultValueEditor);

    // Property names and editors are installed together; both arrays come from lists filled in the
    // same order above.
    m_columnTableViewer.setColumnProperties(
        (String[]) columnNames.toArray(new String[columnNames.size()]));
    m_columnTableViewer.setCellEditors(
        (CellEditor[]) editors.toArray(new CellEditor[editors.size()]));

        // Contributed columns are rendered by the providers stored under their ids; the built-in
        // columns are rendered by ColumnLabelProvider itself.
        m_columnTableViewer.setLabelProvider(
            new ColumnLabelProvider(this, columnFieldsLabelProviders));

        m_columnTableViewer.setContentProvider(new ColumnContentProvider());

        m_columnTableViewer.setCellModifier(
            new ColumnCellModifier(this, columnFieldsCellModifiers));

        // The cursor is created last, after the viewer has its columns, editors and providers.
        cursor = new MultiSelectedTableCursor(m_columnTableViewer);
  }

  public void update(SQLObject obj, boolean isReadOnly)
  {
      // A null object leaves the previous table, flag and rows untouched.
      if (obj == null)
          return;
    super.update(obj, isReadOnly);

      m_isReadOnly = isReadOnly;
    m_table = (org.eclipse.datatools.modelbase.sql.tables.Table)obj;

    // The model state is recorded before this check, so canModify reflects the new object even
    // after the widget is disposed.
    if(m_columnTable.isDisposed()) return;

    // Rebuilds all rows from the new table through ColumnContentProvider.
    m_columnTableViewer.setInput(m_table);
    
    if(canModify())
    {
        // getDatatypes finds the database through the first row, so the combo is refilled only
        // when at least one row exists; with zero rows it keeps its previous items.
        if(m_columnTableViewer.getTable().getItemCount() > 0)
        {
            m_columnTableViewer.getCellEditors();
            m_datatypeEditor.setItems(getDatatypes());
        }
        // Only New is enabled here; delete and the move buttons are set from the selection by the
        // call below.
        m_newColumnToolItem.setEnabled(true);
    }
    else
    {
        // For a read-only or non-base table all four buttons go off, and the call below then
        // returns early, so they stay off.
        EnableButtons(false);
    }
    
        onColumnTableItemSelectionChanged(null);

        // if there is no selection
        if (m_columnTable.getSelectionCount() == 0 && m_columnTable.getItemCount() > 0)
        {
            // With rows but no selection, the cursor is shown where it already is.
            cursor.setVisible(true);
        } else if (m_columnTable.getSelectionCount() > 0)
        {
            // Otherwise the cursor jumps to the first selected row and keeps its current cell
            // column.
            cursor.setSelection(m_columnTable.getSelection()[0], cursor.getColumn()); 
            
            cursor.setVisible(true);
        }
        
        cursor.redraw();
        
  }

  /**
   * Get the column names of available columns in the columns table.
   * @return
   */
  public List getColumnNames()
  {
      // Property names in column order, with contributed fields listed by id; the view reflects
      // the live list.
      return Collections.unmodifiableList(columnNames);
  }

  /**
   * Get choices for the given property.
   * @param property
   * @return
   */
  public String[] getChoices(String property)
  {

      // Only the data type and default value properties have choices. Any other property, or an
      // editor not built yet, gives an empty array, and a null property throws
      // NullPointerException.
      String[] choices = new String[0];

      if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
      {

          if (m_datatypeEditor != null)
          {
              choices = m_datatypeEditor.getItems();
          }

      } else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
      {
          if (m_defaultValueEditor != null)
          {
              choices = m_defaultValueEditor.getItems();
          }
      }

      return choices;

  }

  /**
   * Trigger the table to update on a specific property.
   * @param obj
   * @param properties
   */
  public void update(SQLObject obj, String[] properties)
  {
    // Refreshes only the named properties of the row showing obj, not the whole table.
    m_columnTableViewer.update(obj, properties);
  }
  
  /**
   * Get the data type combo.
   * @return
   */
  public CCombo getDatatypeCombo()
  {
    // The cast throws ClassCastException if the editor control is not a CCombo; the constructor's
    // listener is attached only when it is one.
    return ((CCombo)m_datatypeEditor.getControl());
  }
  
  /**
   * Get the default value combo.
   * @return
   */
  public CCombo getDefaultValueCombo()
  {
    return ((CCombo)m_defaultValueEditor.getControl());
  }

    /**
   * Reset all of the values in the data type combo.
   */
    public void resetDatatypeComboValues()
  {
      // Like getDatatypes, this needs at least one row in the viewer.
      m_datatypeEditor.setItems(getDatatypes());
  }

    /**
     * Reset the default value for the given column.
     * @param col
     */
    public void resetDefaultValueCombo(Column col)
  {
      // There are three cases. A plain column gets its data type's default value types; an
      // identity or generated column gets "As Identity" when PropertyUtil allows an identity
      // constraint, otherwise a single empty item; a null column also gets the single empty item.
      if (col != null)
      {
          if (col.getIdentitySpecifier() == null
                  && col.getGenerateExpression() == null)
          {
              // The column's data type must be set, since its name is read without a null check.
              m_defaultValueEditor.setItems(getDefaultValues(col.getDataType()
                      .getName()));
          }
          else
          {
              if (PropertyUtil.queryCanBeInIdentityConstraint(col))
              {
                  m_defaultValueEditor.setItems(new String[] 
                      {"As Identity"});
              }
              else
              {
                  m_defaultValueEditor.setItems(new String[] 
                      {""});
              }
          }

      }
      else
      {
          m_defaultValueEditor.setItems(new String[] 
              {""});

      }
      
  }
    
  /**
   * Add a given data type to the combo.
   * @param datatype
   */
  public void addDatatype(String datatype)
  {
   	try
   	{
          // The new type is put first and the old items follow in order; ["CHAR","INTEGER"] plus
          // "MYTYPE" gives ["MYTYPE","CHAR","INTEGER"]. There is no duplicate check, so a name can
          // appear twice.
          String[] currentItems = m_datatypeEditor.getItems();
          int currentItemsCount = currentItems.length;
          String[] newItems = new String[currentItems.length + 1];
          newItems[0] = datatype;
          for (int index = 0; index < currentItemsCount; index++)
          {
              newItems[index + 1] = currentItems[index];
          }
          m_datatypeEditor.setItems(newItems);
   	}
   	catch(Exception e)
   	{
   		// Any exception is printed and swallowed; the caller is not told.
   		e.printStackTrace();
   	}
  }

  /**
   * Add a given default value to the combo.
   * @param defaultvalue
   */
  public void addDefaultValue(String defaultvalue)
  {
   	try
   	{
          String[] currentItems = m_defaultValueEditor.getItems();
          int currentItemsCount = currentItems.length;
          
          //Check for Duplicate entries in default value field.
          if (isItemInArray(currentItems, defaultvalue))
          {
              return;
          }

          // The new value is put first, as in addDatatype; ["NULL"] plus "0" gives ["0","NULL"].
          String[] newItems = new String[currentItems.length + 1];
          newItems[0] = defaultvalue;
          for (int index = 0; index < currentItemsCount; index++)
          {
              newItems[index + 1] = currentItems[index];
          }
          m_defaultValueEditor.setItems(newItems);
   	}
   	catch(Exception e)
   	{
   		e.printStackTrace();
   	}
  }

  /**
   * Check a given item is present in items.
   * @param currentItems
   * @param defaultvalue
   * @return
   */
  private boolean isItemInArray(String[] currentItems, String defaultvalue)
  {
      // while adding new entry check wether it exists already or not. If the
      // entry exists already then return.
      for (int index = 0; index < currentItems.length; index++)
      {
          // The == test matches two nulls or the same reference; equals gives a case-sensitive
          // match, so "current date" is not a duplicate of "CURRENT DATE".
          if (currentItems[index] == defaultvalue
                  || (currentItems[index] != null && currentItems[index].equals(defaultvalue)))
          {
              return true;
          }
      }

      return false;
  }

  /**
   * Get a list of available datatypes
   * @return
   */
  private String[] getDatatypes()
  {
    // select all of the data types in the database that registered ones...
    Vector datatypesNamesTemp = new Vector();
    // The database is found through the first row's column, so an empty viewer makes col null and
    // the next line throws NullPointerException.
    Column col = (Column)m_columnTableViewer.getElementAt(0);
    // A table with no schema yields no types, before any database lookup.
    if (col.getTable().getSchema() == null)
    {
        return new String[0];
    }
    
    // Only PredefinedDataTypeDefinition entries are used; other objects from the iterator are
    // skipped.
    Iterator datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(col)).getPredefinedDataTypes();
    
    while (datatypeIterator.hasNext())
    {
      Object type = datatypeIterator.next();
      if(type instanceof PredefinedDataTypeDefinition)
      {
           PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
        // Only the first of a type's names is listed.
        datatypesNamesTemp.add(pdf.getName().get(0));
      }
    }

    // add the user defined types, qualified by their schema name
    Iterator userDefinedItor = SQLObjectUtilities.getDatabase(col).getUserDefinedTypes().iterator();
    while(userDefinedItor.hasNext())
    {
         Object type = userDefinedItor.next();
         // Each entry of the database's user-defined types is cast, so it must be a
         // UserDefinedType.
         UserDefinedType udt = (UserDefinedType)type;
         String udtName = udt.getName();
         // A type is qualified by its schema unless the schema is missing or has an empty name;
         // type ADDR in schema HR is listed as "HR.ADDR".
         if(udt.getSchema()!= null && !udt.getSchema().getName().equals(""))
         {
              udtName = udt.getSchema().getName() + "." + udtName; 
         }
         datatypesNamesTemp.add(udtName);
    }
    
    String[] datatypeNamesArray = new String[datatypesNamesTemp.size()]; 
    datatypesNamesTemp.copyInto(datatypeNamesArray);
    // Case-insensitive order, so "char", "BLOB", "Date" sort as "BLOB", "char", "Date"; names
    // equal apart from case keep their insertion order.
    Comparator comparator = new Comparator()
    {
      public int compare(Object first, Object second)
      {
        String s1 = first.toString();
        String s2 = second.toString();
        return s1.compareToIgnoreCase(s2);
      }
    };
    
    Arrays.sort(datatypeNamesArray, comparator);

    return datatypeNamesArray;
  }

  /**
   * Get a list of all default values for the given data type.
   * @param dataType
   * @return
   */
  private String[] getDefaultValues(String dataType)
  {
    // collect the default value types defined for the data type
    Vector defaultValuesTemp = new Vector();
    // Same first-row requirement as getDatatypes.
    Column col = (Column)m_columnTableViewer.getElementAt(0);
    // The type is looked up by name; an unknown name returns an empty array.
    PredefinedDataTypeDefinition typeDef = getDBDefinition(SQLObjectUtilities.getDatabase(col)).getPredefinedDataTypeDefinition(dataType);
    if (typeDef == null)
    {
        return new String[0];
    }
    for (Iterator dvIter = typeDef.getDefaultValueTypes()
              .iterator(); dvIter.hasNext();)
    {
        defaultValuesTemp.add((String) dvIter.next());
    }
    
    String[] datatypeNamesArray = new String[defaultValuesTemp.size()]; 
    defaultValuesTemp.copyInto(datatypeNamesArray);
    // Natural, case-sensitive order, unlike getDatatypes, so uppercase names come before lowercase
    // ones.
    Arrays.sort(datatypeNamesArray);
    
    return datatypeNamesArray;
  }

  /**
   * Return if the table can be modified
   * @return
   */
  public boolean canModify()
  {
    boolean canModify = false;
    // Both conditions must hold; a null m_table fails instanceof, so nothing is editable before
    // update.
    if (m_table instanceof BaseTableImpl && !m_isReadOnly)
    {
        canModify = true;
    }
    return canModify;
  }

  /**
   * Update buttons in the toolbar.
   * @param modify
   */
  private void EnableButtons(boolean modify)
  {

    // All four buttons get the same state; callers that need per-button states use
    // onColumnTableItemSelectionChanged.
    m_newColumnToolItem.setEnabled(modify);
    m_deleteColumnToolItem.setEnabled(modify);
    m_upMoveToolItem.setEnabled(modify);
    m_downMoveToolItem.setEnabled(modify);
    
  }
  /**
   * Save the value of the current cell editor.
   */
  protected void saveEditorValue()
  {
    // The viewer does not say which editor is active, so every activated one is handled. Text
    // editors apply their value first, so typed text is committed before a toolbar action changes
    // rows; other editors are only deactivated.
    if (m_columnTableViewer.isCellEditorActive())
    {
       CellEditor[] editors = m_columnTableViewer.getCellEditors();
       for (int i = 0; i < editors.length; ++i)
       {
          CellEditor editor = editors[i];
          if (editor.isActivated())
          {
              if (editor instanceof TextCellEditorWrapper)
              {
                ((TextCellEditorWrapper) editor).fireApplyEditorValue();
              }
              editor.deactivate();
          }
       }
    }
  }

  /**
   * Process adding a new column.
   * @param event
   */
  public void onNewSelected(final SelectionEvent event)
  {
    try
    {
        saveEditorValue();
      // The column is inserted after the selected row. With no selection, the cursor's row is
      // used; with no cursor row, the last row is used. With 5 rows and neither, selIndex is 4 and
      // the column goes to index 5; in an empty table it goes to index 0.
      int selIndex = m_columnTable.getSelectionIndex();

      if (selIndex == -1)
      {
        // cursor selection follows selection from the table view
        TableItem row = cursor.getRow();
        if (row == null)
        {
            selIndex = m_columnTable.getItemCount() - 1;
        } else
        {
            // Making the cursor row the table selection also lets the call at the end keep the
            // cursor on it.
            m_columnTable.setSelection(row);
            selIndex = m_columnTable.getSelectionIndex();
        }
      }

        IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(
              ResourceLoader.ADDCOLUMN_CHANGE, m_table, selIndex + 1);
          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
          m_columnTable.setFocus();

          // The first affected object is taken as the new column, and its name cell (column 0)
          // opens for editing.
          Column column = (Column) cmd.getAffectedObjects().iterator().next();

          if (column != null)
          {
              m_columnTable.setFocus();
              m_columnTableViewer.editElement(column, 0);
          }

      // The event's source is the New tool item, so the cursor moves to column 0, the name cell
      // being edited.
      onColumnTableItemSelectionChanged(event);
      
        } catch (Exception e)
        {
            // Failures anywhere in the add are printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Process deleting a selected column
     * @param event
     */
  public void onDeleteSelected(final SelectionEvent event)
  {
      try
      {
          // Editing is cancelled, not saved, so an edit in a row about to be removed is dropped
          // instead of applied.
          m_columnTableViewer.cancelEditing();

          if (m_columnTable.getSelectionCount() > 0)
          {
              int count = m_columnTable.getItemCount();

              int[] selections = m_columnTable.getSelectionIndices();
              // The first selected index is remembered so a nearby row can be selected after the
              // deletion.
              int selectedItemIndex = selections[0];
              String label = ResourceLoader.REMOVECOLUMN_CHANGE;
              // Every selected row's delete command is composed into one command, so a multi-row
              // delete is a single execution.
              DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

              TableItem[] items = m_columnTable.getSelection();

              for (int i = 0; i < items.length; i++)
              {
                  Column col = (Column) items[i].getData();
                  cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, col));
              }
                  
              DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            m_columnTable.setFocus();

          if (m_columnTable.getItemCount() > 0)
          {
              // The row at the old first index is kept, clamped to the new last row. With 6 rows,
              // deleting rows 4 and 5 leaves 4 rows; 4 <= 4, so row 3 is selected. Deleting row 1
              // selects the new row 1.
              selectedItemIndex = (
              m_columnTable.getItemCount() <= selectedItemIndex) ? m_columnTable
                      .getItemCount() - 1 : selectedItemIndex;
              m_columnTableViewer
                      .setSelection(new StructuredSelection(m_columnTableViewer
                              .getElementAt(selectedItemIndex)));
          }
      }

          // A null event keeps the cursor's current cell column.
          onColumnTableItemSelectionChanged(null);
      } catch (Exception e)
      {
          e.printStackTrace();
      }

  }

  /**
   * Move selection up one row
   * @param event
   */
  public void onUpMoveSelected(final SelectionEvent event)
  {
      try
      {
        saveEditorValue();

        // The top row cannot move up. onColumnTableItemSelectionChanged enables this button only
        // when exactly one row is selected.
        if (m_columnTable.getSelectionIndex() > 0)
        {
          int newSelectionIndex = m_columnTable.getSelectionIndex();
          
          if (m_columnTable.getSelectionCount() > 0)
          {
              // The table's "columns" feature names the list the command reorders.
              EStructuralFeature feature = m_table.eClass().getEStructuralFeature("columns");
            ICommand cmd =
                  CommandFactory.INSTANCE.createMoveUpCommand(
                      ResourceLoader.MOVEUP_CHANGE, m_table, feature, newSelectionIndex);
              DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            

            // The selection follows the moved row: a row at index 3 moves to 2, and 2 is selected.
            int m_selectedCol = Math.max(0, newSelectionIndex - 1);

              m_columnTable.setSelection(m_selectedCol);
              
              m_columnTable.setFocus();
            
            onColumnTableItemSelectionChanged(null);

          }

      }
      } catch (Exception e)
      {
          e.printStackTrace();
      }
  }

  /**
   * Move selection down one row
   * @param event
   */
  public void onDownMoveSelected(final SelectionEvent event)
  {
      try
      {
        saveEditorValue();

        // With no selection the index is -1 and passes this test, so the selection-count check
        // below is what stops the move.
        if (m_columnTable.getSelectionIndex() < m_columnTable.getItemCount() - 1)
        {
          int newSelectionIndex = m_columnTable.getSelectionIndex();

          if (m_columnTable.getSelectionCount() > 0)
          {
                  EStructuralFeature feature = m_table.eClass().getEStructuralFeature("columns");
                ICommand cmd =
                    CommandFactory.INSTANCE.createMoveDownCommand(
                          ResourceLoader.MOVEDOWN_CHANGE, m_table, feature, newSelectionIndex);
                  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

              // The selection follows the moved row: a row at index 2 moves to 3, and 3 is
              // selected.
              int m_selectedCol = Math.max(0, newSelectionIndex + 1);

                  m_columnTable.setSelection(m_selectedCol);

              m_columnTable.setFocus();

              onColumnTableItemSelectionChanged(null);
            } 
        }
      } catch (Exception e)
      {
          e.printStackTrace();
      }
  }

  /**
   * Process updating of the toolbar when a new item is selected
   * @param event
   */
  public void onColumnTableItemSelectionChanged(final SelectionEvent event)
  {
      // For a table that cannot be modified, the buttons keep the disabled state update gave them.
      if (!canModify())
      {
          return;
      }
      // Moving needs exactly one selected row; up is off for the first row, and down is off for
      // the last.
      if (m_columnTable.getSelectionCount() == 1)
      {
          m_deleteColumnToolItem.setEnabled(true);

          if (m_columnTable.getSelectionIndex() < m_columnTable.getItemCount() - 1) 
          {
              m_downMoveToolItem.setEnabled(true);
          } else 
          {
              m_downMoveToolItem.setEnabled(false);
          }

          if (m_columnTable.getSelectionIndex() > 0) 
          {
              m_upMoveToolItem.setEnabled(true);
          } else 
          {
              m_upMoveToolItem.setEnabled(false);
          }

      } else 
      {
          m_upMoveToolItem.setEnabled(false);
          m_downMoveToolItem.setEnabled(false);
      }

      // Delete works for any non-empty selection, including several rows.
      if (m_columnTable.getSelectionCount() > 0) 
      {
          // After New, the cursor goes to column 0, where onNewSelected opened the name editor;
          // otherwise it keeps its cell column.
          if (event != null && event.getSource().equals(m_newColumnToolItem)) 
          {
              cursor.setSelection(m_columnTable.getSelectionIndex(), 0);
          } else 
          {
              cursor.setSelection(m_columnTable.getSelectionIndex(), cursor.getColumn());
          }
              
          m_deleteColumnToolItem.setEnabled(true);
      } else 
      {
          m_deleteColumnToolItem.setEnabled(false);
      }
  }

  
   public Table getTable()
   {
      // The underlying SWT widget, exposed to callers outside this class.
      return m_columnTable;
   }

  /* (non-Javadoc)
   * @see com.ibm.datatools.modeler.properties.common.IPropertyElement#getObject()
   */
  public EObject getObject()
  {
    // The table passed to the latest non-null update; null before that.
    return m_table;
  }

}
