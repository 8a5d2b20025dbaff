/*
 * Edits the ordered partition expressions of a DB2 LUW storage table's data partition key through
 * a two-column grid (key column and nulls ordering), up/down arrow buttons, a "..." column chooser
 * and the Delete key. The constructor builds the widgets, and update() binds a table, sets it as
 * viewer input and recomputes which controls are enabled. Model changes are never made on the key
 * directly: each edit is wrapped in a CompositeCommand and run through the plugin's command
 * manager. m_selectedCol records the row meant to be selected after an edit. All editing controls
 * stay disabled once the table has any data partitions.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PartitionExpressionList extends AbstractGUIElement
{
   private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
   private static final com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader
      stgResourceLoader = com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader.INSTANCE;
   private LUWStorageTable m_luwTable;
   protected Table m_table;
   protected TableViewer m_tableViewer;
   protected TableCursor m_tableCursor;
   private Image m_upArrowBitmap;
   private Image m_downArrowBitmap;
   private ToolBar m_toolBar;
   protected ToolItem m_upToolBarButton;
   protected ToolItem m_downToolBarButton;
   protected Button m_selectButton;
   protected int m_selectedCol = 0;
   /**
    * Looked up once when the class loads; the nulls texts serve both as a grid header and as the
    * items of the nulls combo.
    */
   public static final String COL_NULLS_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.NULLS");
   public static final String NULLS_FIRST_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.NULLS.FIRST");
   public static final String NULLS_LAST_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.NULLS.LAST");
   private static final String PARTITION_GROUP = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.PARTITION_GROUP");
   /**
    * These indexes match the positions of the texts in nullsOrdering, the order the combo cell
    * editor shows them.
    */
   public static final int NULLS_FIRST_INDEX = 0;
   public static final int NULLS_LAST_INDEX = 1;
   /**
    * Also used as the viewer's column property names, so KEY_COLUMN_INDEX and NULLS_COLUMN_INDEX
    * must stay in step with the order of these labels.
    */
   public static String[] COLUMN_LABELS = new String[] {
                                                                          ResourceLoader.COL_COLUMN_TEXT,
                                                                          COL_NULLS_TEXT,
                                                                         };

   public static final int KEY_COLUMN_INDEX = 0;
   public static final int NULLS_COLUMN_INDEX = 1;

   /**
    * Filled by addColumns in column order; enableCellEditors walks every slot, so both must be set
    * before update() is called.
    */
   private CellEditor[] m_editors = new CellEditor[2];
   private ComboBoxCellEditor m_nullsCombo;
   public static String[] nullsOrdering =
   {
      NULLS_FIRST_TEXT,
      NULLS_LAST_TEXT
   };

   /**
    * The two-column layout puts the toolbar and the select button on the first row, and the grid
    * spans both columns below them.
    */
   public PartitionExpressionList(Composite composite, TabbedPropertySheetWidgetFactory factory)
   {
      GridLayout compositeLayout = new GridLayout(2,false);
      composite.setLayout(compositeLayout);

      m_selectedCol = 0;

      m_toolBar = new ToolBar(composite, SWT.FLAT);
      m_toolBar.setBackground(composite.getBackground());
      m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
      m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
      m_upToolBarButton.setImage(m_upArrowBitmap);
      m_upToolBarButton.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
      // The arrows start disabled here; onKeyListSelectionChanged enables them later from the
      // selected row's position.
      m_upToolBarButton.setEnabled(isSelectEnabled() && false);

      m_upToolBarButton.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event)
         {
            onClickMoveUp();
         }
      });

      m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
      m_downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
      m_downToolBarButton.setImage(m_downArrowBitmap);
      m_downToolBarButton.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
      m_downToolBarButton.setEnabled(isSelectEnabled() && false);

      m_downToolBarButton.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event)
         {
            onClickMoveDown();
         }
      });
      m_selectButton = factory.createButton(composite, "...", SWT.FLAT);
      m_selectButton.setToolTipText(ResourceLoader.SELECT_COLUMNS);

      m_selectButton.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event)
         {
            onAddColumns();
         }
      });
      // Must run before the providers are set, because it creates m_tableViewer.
      InitializeKeyGrid(composite, m_toolBar);
      m_tableViewer.setLabelProvider(new PartitionExpressionColLabelProvider());
      // The input is always the bound LUWStorageTable; a table with no data partition key yet
      // shows an empty grid rather than failing.
      m_tableViewer.setContentProvider(new IStructuredContentProvider()
         {
            public Object[] getElements(Object inputElement)
            {
               if (((LUWStorageTable)inputElement).getDataPartitionKey() != null)
                  return (((LUWStorageTable)inputElement).getDataPartitionKey().getPartitionExpressions().toArray());
               else
                  return new Object[0];
            }

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
         });
   }

   private void InitializeKeyGrid(Composite parent, Control attachedControl)
   {
      m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
      m_table.setHeaderVisible(true);
      m_tableViewer = new TableViewer(m_table);
      // Hash lookup lets update(Object, String[]) and remove find a row by its model element.
      m_tableViewer.setUseHashlookup(true);
      //Set the table column property names
      m_tableViewer.setColumnProperties(COLUMN_LABELS);

      m_table.addSelectionListener(new SelectionListener()
      {
         public void widgetSelected(SelectionEvent event)
         {
            onKeyListSelectionChanged(event);
         }
         public void widgetDefaultSelected(SelectionEvent event)
         {
         }
      });

      m_table.addListener (SWT.KeyUp, new Listener ()
      {
         public void handleEvent (Event event)
         {
            onKeyUp(event);
         }
      });

      // Columns are created before setCellEditors so that m_editors already holds both editors.
      addColumns();
      GridData gd = new GridData (GridData.FILL_BOTH);
      gd.heightHint = 50;
      gd.widthHint = 50;
      gd.horizontalSpan=2;
      m_table.setLayoutData(gd);
      m_tableViewer.setCellEditors(m_editors);
      m_tableViewer.setCellModifier(new PartitionExpressionCellModifier());
      m_tableCursor = new DataPartitionTableCursor(m_tableViewer);
   }

   /**
    * Creates the key column with a text editor and the nulls column with a read-only combo whose
    * item indexes follow nullsOrdering.
    */
   private void addColumns()
   {
      TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, KEY_COLUMN_INDEX);
      tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
      tableColumn.setWidth(120);
      m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.NONE);

      tableColumn = new TableColumn(m_table, SWT.LEFT, NULLS_COLUMN_INDEX);
      tableColumn.setText(COLUMN_LABELS[NULLS_COLUMN_INDEX]);
      tableColumn.setWidth(70);
      m_editors[NULLS_COLUMN_INDEX] = m_nullsCombo = new ComboBoxCellEditor(m_table, nullsOrdering, SWT.READ_ONLY);
   }
   /**
    * Returns the table bound by the last update(), or null before the first one.
    */
   public SQLObject getObject()
   {
      return (org.eclipse.datatools.modelbase.sql.tables.Table)m_luwTable;
   }

   public IStructuredContentProvider getColumnContentProvider()
   {
      return (IStructuredContentProvider)new PartitionExpressionContentProvider();
   }

   /**
    * May return null when the table has no data partition key; m_luwTable must already be bound.
    */
   public EObject getOwner()
   {
      return m_luwTable.getDataPartitionKey();
   }

   @Override
   public void update(SQLObject obj, boolean readOnly)
   {
      // The table is stored before the disposed check, so isSelectEnabled and getObject see it
      // even when the grid is gone.
      m_luwTable = (LUWStorageTable)obj;
      if (m_table.isDisposed()) return;
      m_tableViewer.setInput(obj);

      //Disable all cell editors when read only.
      enableCellEditors(!readOnly);
      // Read-only turns off all three buttons; otherwise the select button follows
      // isSelectEnabled, and the arrows are only forced off when selection is disabled, keeping
      // their earlier state otherwise.
      if (readOnly)
        {
          m_selectButton.setEnabled(false);
          m_downToolBarButton.setEnabled(false);
          m_upToolBarButton.setEnabled(false);
        }
      else
        {
          m_selectButton.setEnabled(isSelectEnabled());
          if (!isSelectEnabled())
            {
              m_downToolBarButton.setEnabled(false);
              m_upToolBarButton.setEnabled(false);
            }
        }

      // A null event keeps the cursor on its current column rather than moving it to column 0.
      onTableItemSelectionChanged (null);

      m_tableCursor.redraw();
      // With 3 rows and nothing selected, row 0 is selected and the cursor is placed on its key
      // column; an empty grid is left unselected.
      if ((m_table.getSelectionCount() == 0) && (m_table.getItemCount() > 0))
      {
         //Refresh selection to first
         m_table.setSelection(0);
         m_tableCursor.setSelection(m_table.getItem(0), KEY_COLUMN_INDEX);
         m_tableCursor.setVisible(true);
      }

   }

   /**
    * Enables or disables the editor controls themselves, which assumes both editors exist.
    */
   private void enableCellEditors(boolean enable)
   {
      for (int i = 0; i < m_editors.length; i++)
      {
         CellEditor editor = m_editors[i];
         editor.getControl().setEnabled(enable);
      }
   }

   /**
    * Refreshes the labels of one element for the given property names.
    */
   public void update(Object obj, String[] properties)
   {
       m_tableViewer.update(obj, properties);
   }

   /**
    * The dialog lists the table's columns, with the columns already used by expressions
    * preselected; on OK its result is taken as the full new set of key columns.
    */
   private void onAddColumns()
   {
      ListSelectionDialog dlg = new ListSelectionDialog(m_selectButton.getShell(), getObject(), getColumnContentProvider(),
                                                        new ColumnLabelProvider(), ResourceLoader.SELECT_TEXT);

      EObject obj = getObject();
      if (obj instanceof LUWStorageTable)
      {
         LUWStorageTable table = (LUWStorageTable)obj;
         LUWDataPartitionKey dParKey = table.getDataPartitionKey();
         if (dParKey != null)
         {
            EList members = table.getDataPartitionKey().getPartitionExpressions();
            ArrayList selectedColumns = new ArrayList();
            Iterator memIter = members.iterator();
            while( memIter.hasNext())
            {
               LUWPartitionExpression pExpr = (LUWPartitionExpression)memIter.next();
               // Expressions without a column are not preselected.
               if (pExpr.getColumn() != null)
               {
                  selectedColumns.add(pExpr.getColumn());
               }
            }

            if (selectedColumns != null)
               dlg.setInitialElementSelections(selectedColumns);
         }
      }
      dlg.setTitle(ResourceLoader.SELECT_COLUMNS);

      dlg.open();
      // A cancelled dialog leaves the model untouched.
      if (dlg.getReturnCode() == Window.OK)
      {
         final Object[] results = dlg.getResult();
         Add(results);
      }
   }

   /**
    * m_selectedCol becomes the last index of the chosen list, so choosing 3 columns gives 2.
    */
   private void Add(Object[] selectedColumns)
   {
      m_selectedCol = selectedColumns.length - 1;
      addToPartitionExpressionList(selectedColumns);
      onKeyListSelectionChanged(null);
   }

   private void onClickMoveUp()
   {
      int selectedIndex = m_table.getSelectionIndex();
      // Row 0 cannot move up; moving row 2 leaves m_selectedCol at 1.
      if (selectedIndex > 0)
      {
         moveUpInKeyList(getOwner(), selectedIndex);
         m_selectedCol = selectedIndex - 1;
         onKeyListSelectionChanged(null);
      }
   }

   private void onClickMoveDown()
   {
      int selectedIndex = m_table.getSelectionIndex();

      // Allows only indexes 0 to count-2: with 3 rows, index 1 moves down to 2, while index 2 or
      // no selection (-1) does nothing.
      if ( ((m_table.getItemCount() - 1) > selectedIndex) && (-1 < selectedIndex))
      {
         moveDownInKeyList(getOwner(), selectedIndex);
         m_selectedCol = selectedIndex + 1;
         onKeyListSelectionChanged(null);
      }
   }

   private void onKeyUp(Event event)
   {
      // m_readOnly is inherited state; read-only grids ignore the Delete key.
      if(m_readOnly) return;

      if (event.keyCode == SWT.DEL)
      {
         onDeleteColumns();
      }
   }

  /**
   * Deletes the selected expression and picks the next row: deleting the last of 3 rows (index 2)
   * selects index 1, while deleting index 0 selects index 0, which now holds the following row.
   */
  private void onDeleteColumns()
   {
      LUWPartitionExpression col;
      int selectedItemIndex;
      int count = m_table.getItemCount();

      if (m_table.getSelectionCount() > 0)
      {
         selectedItemIndex = m_table.getSelectionIndex();

         if (selectedItemIndex == count - 1)
         {
            m_selectedCol = selectedItemIndex - 1;
         }
         else
         {
            m_selectedCol = selectedItemIndex;
         }

         col = (LUWPartitionExpression) m_table.getSelection()[0].getData();
         // The expression is removed from the model by a command and from the viewer by a direct
         // call.
         removeFromKeyList(getOwner(), col);
         m_tableViewer.remove(col);
         m_table.setFocus();
         m_table.setSelection(m_selectedCol);
         onKeyListSelectionChanged(null);
      }
   }

   /**
    * Recomputes the arrow buttons from the selected row; in read-only mode EnableControls(false)
    * turns them off instead.
    */
   protected void onKeyListSelectionChanged(SelectionEvent event)
   {
      if(m_readOnly)
      {
         EnableControls(false);
         return;
      }

      // Nothing is enabled until a table has been bound.
      if (getObject()==null) return;

      int selectedIndex = m_table.getSelectionIndex();
      boolean isUpEnabled = true;
      boolean isDownEnabled = true;

      // With 3 rows, index 0 disables up, index 2 disables down, index 1 enables both; no
      // selection disables both.
      if (selectedIndex >= 0)
      {
         if (selectedIndex == 0) isUpEnabled = false;
         if (selectedIndex == (m_table.getItemCount() -1)) isDownEnabled = false;
      }
      else
      {
        isUpEnabled = false;
        isDownEnabled = false;
      }

      // The arrows also stay off while isSelectEnabled is false, whatever the row position.
      m_upToolBarButton.setEnabled(isUpEnabled & isSelectEnabled());
      m_downToolBarButton.setEnabled( isDownEnabled & isSelectEnabled());
   }

   /**
    * Wraps the move in a labelled composite command so it runs as one step; owner is the partition
    * key, and nothing happens if the feature lookup returns null.
    */
   void moveUpInKeyList(EObject owner, int colIndex)
   {
       EStructuralFeature feature = getObjectFeature();

       if (feature == null) return;
       String label = ResourceLoader.MOVEUP_CHANGE;
       CompositeCommand cmd = new CompositeCommand(label);
       cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(label, owner, feature, colIndex));
       DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }

   void moveDownInKeyList(EObject owner, int colIndex)
   {
       EStructuralFeature feature = getObjectFeature();
       if (feature == null) return;
       String label = ResourceLoader.MOVEDOWN_CHANGE;
       CompositeCommand cmd = new CompositeCommand(label);
       cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(label, owner, feature, colIndex));
       DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }

   /**
    * Treats columns as the complete desired set. An existing expression whose column is among them
    * is kept, and its fresh duplicate dropped, so the kept object keeps its current settings; any
    * other existing expression gets a remove command; the leftover fresh expressions are added
    * through a command on the table itself. Example: existing A, B and chosen B, C gives remove A,
    * keep B, add C, all in one composite command.
    */
   public void addToPartitionExpressionList(Object[] columns)
   {
      EObject ownerObj = getObject();
      EList oldList = null;
      LUWStorageTable owner = null;
      CompositeCommand cmd = null;
      String label = ResourceLoader.ADDCOLUMN_CHANGE;
      LUWDataPartitionKey dParKey = null;

      if (ownerObj instanceof LUWStorageTable)
      {
         owner = (LUWStorageTable)ownerObj;
         dParKey = owner.getDataPartitionKey();
         if (dParKey != null)
            oldList = dParKey.getPartitionExpressions();
      }

      ArrayList newList = new ArrayList();
      // Each dialog result is cast to Column; a fresh expression is built for each one before the
      // comparison.
      for (int i=0; i<(columns.length); i++)
      {
        Column col = (Column)columns[i];
        LUWPartitionExpression pExpr = LUWFactory.eINSTANCE.createLUWPartitionExpression();
        pExpr.setColumn(col);
        newList.add(pExpr);
      }

      EStructuralFeature feature = getObjectFeature();
      // Returns before composing anything, so a failed feature lookup changes nothing.
      if (feature == null) return;

      if (owner != null)
      {
         cmd = new CompositeCommand(label);
         // Case 1: Partition Expression List exists
         if (dParKey != null)
         {
            Iterator oldIter = oldList.iterator();
            while(oldIter.hasNext())
            {
               boolean keep = false;
               LUWPartitionExpression oldExpr = (LUWPartitionExpression) oldIter.next();
               LUWPartitionExpression dupExpr = null;

                Iterator newIter = newList.iterator();
                while( newIter.hasNext())
                {
                   LUWPartitionExpression newExpr = (LUWPartitionExpression)newIter.next();
                   Column newCol = (Column)newExpr.getColumn();
                   Column oldCol = (Column)oldExpr.getColumn();
                   // Columns are compared by object identity, not by name.
                   if (newCol == oldCol)
                   {
                      keep = true;
                      dupExpr = newExpr;
                      break;
                   }
                }

                if (!keep) // column needs to be deleted from the old list
                {
                   cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, dParKey, feature, oldExpr));
                }
                else //duplicate in new list : already in the old list, so it is not added again
                {
                   if (dupExpr != null)
                     newList.remove(dupExpr);
                }
            }
         }
         // Now, newList contains all the new partition expressions that need to be added
         // So, add the new list
           ArrayList pExpressions = new ArrayList();
           for (int i=0; i<newList.size(); i++)
           {
              LUWPartitionExpression pExpr = (LUWPartitionExpression)newList.get(i);
              pExpressions.add(pExpr);
           }
           // No add command is composed when every chosen column was already present; only the
           // removes run then.
           if (pExpressions.size() > 0)
             cmd.compose(LUWCommandFactory.INSTANCE.createAddDataPartitionExpressionsCommand(label, owner, pExpressions));
      }
      // cmd stays null when the bound object is not an LUWStorageTable, and then nothing is
      // executed.
      if (cmd != null)
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }

   /**
    * Removes one expression from the owner's partitionExpressions feature as a single labelled
    * command.
    */
   void removeFromKeyList(EObject owner, LUWPartitionExpression col)
   {
       EStructuralFeature feature = getObjectFeature();
       if (feature == null) return;
       String label = ResourceLoader.REMOVECOLUMN_CHANGE;
       CompositeCommand cmd = new CompositeCommand(label);
       cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, col));
       DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }

   /**
    * The select button ignores the argument and follows isSelectEnabled alone; the arrows need
    * both.
    */
   public void EnableControls(boolean enable)
   {
      m_selectButton.setEnabled(isSelectEnabled());
      m_downToolBarButton.setEnabled(enable & isSelectEnabled());
      m_upToolBarButton.setEnabled(enable & isSelectEnabled());
   }

   /**
    * Looks the feature up by name on the LUWDataPartitionKey class; callers treat a null result as
    * "do nothing".
    */
   public EStructuralFeature getObjectFeature()
   {
      return LUWPackage.eINSTANCE.getLUWDataPartitionKey().getEStructuralFeature("partitionExpressions");    //PARTITION_EXPRESSIONS
   }

   /**
    * False before any table is bound and false once the table has at least one data partition;
    * true otherwise.
    */
   private boolean isSelectEnabled()
   {
      if (m_luwTable == null)
         return false;

      List dPartitions = m_luwTable.getDataPartitions();
      if ((dPartitions != null) && (dPartitions.size() > 0))
      {
        // If there is even one dPartition, selection should NOT be enabled.
        return false;
      }

      return true;
   }

    /**
     * canModify is inherited; a real selection event moves the cursor to column 0, while a null
     * event keeps its column.
     */
    public void onTableItemSelectionChanged (SelectionEvent event)
   {
      if (!canModify ()) return;

      if (m_table.getSelectionCount () > 0)
      {
         if (event != null) m_tableCursor.setSelection (m_table.getSelectionIndex (), 0);
         else               m_tableCursor.setSelection (m_table.getSelectionIndex (), m_tableCursor.getColumn ());
      }
   }

}
