/*
 * Shows a materialized view's columns in a two-column table of name and datatype, with a text
 * editor for names and a combo editor for datatypes. Add, delete, move up and move down each run
 * as a command through the plugin's command manager. update stores the view, reloads the rows and,
 * on an editable view, rebuilds the datatype combo from the view's database. The m_selectedCol
 * field carries the row to select across a reload: each action sets it before running its command,
 * and loadColumns selects that row after repopulating the table.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MVPage extends AbstractGUIElement
{
	private Table m_table;
	private TableViewer m_tableViewer;
	/**
	 * Set by update; the actions and the datatype lookups reach the schema and database through
	 * it.
	 */
	private MaterializedView m_mqt;
	/**
	 * Editor for the datatype column; update replaces it on each editable load, and the same
	 * object fills slot TYPE_COLUMN of the viewer's editor array.
	 */
	private ComboBoxCellEditor m_datatypeEditor = null;

	public final int NAME_COLUMN = 0;
	public final int TYPE_COLUMN = 1;
	
	/**
	 * Indexed by column position to match NAME_COLUMN and TYPE_COLUMN; the constructor hands the
	 * array to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2]; 
	/**
	 * Row index that loadColumns selects after repopulating; the action handlers set it so the
	 * selection follows the affected column.
	 */
	private int m_selectedCol = 0;
	/**
	 * Used both as header text and as the viewer's column property names, which is why getChoices
	 * matches a property against the datatype label.
	 */
	public static String [] COLUMN_LABELS =	{ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT};
	
	public MVPage(Composite parent, TabbedPropertySheetWidgetFactory factory)
	{
		super();		try {
			m_selectedCol = 0;
			// Single selection matters because the delete and move handlers act on one selected
			// row.
			m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
			m_table.setHeaderVisible(true);
			// The FormData set after the columns are added replaces this GridData and pins the
			// table to all four edges of the parent.
			m_table.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));

			m_tableViewer = new TableViewer(m_table);
			// Rows are the view's Column objects, and hash lookup lets the viewer find a row by
			// its element.
			m_tableViewer.setUseHashlookup(true);
			m_tableViewer.setColumnProperties(COLUMN_LABELS);

		   addColumns();

			FormData data2 = new FormData();
			data2.left = new FormAttachment(0, 0);
			data2.right = new FormAttachment(100, 0);
			data2.top = new FormAttachment(0, 0);
			data2.bottom = new FormAttachment(100, 0);
			m_table.setLayoutData(data2);
			m_tableViewer.setCellEditors(m_editors);
			
			m_tableViewer.setLabelProvider(new MVLabelProvider(this));
		}
		catch(Exception e){e.printStackTrace();}	
	}
	/**
	 * Reuses any column the table already has at an index and creates the rest, then sets each
	 * header and creates that column's editor; a null label gets neither a column nor an editor.
	 */
	private void addColumns()
	{
	   // Create the columns
		TableColumn[] columns = m_table.getColumns();
		TableColumn newColumn;
		for (int i = 0; i < COLUMN_LABELS.length; ++i)
		{
			 String str = COLUMN_LABELS[i];		           
			 if (str != null)
			 {
			 	if (i < columns.length)
					newColumn = columns[i];
			 	else
				 	newColumn = new TableColumn(m_table, SWT.NONE);
			 	newColumn.setText(str);
			 	if (i == NAME_COLUMN)
			 		m_editors[i] = new TextCellEditor(m_table);
			 	else if (i == TYPE_COLUMN)
			 		m_editors[i] = m_datatypeEditor = new ComboBoxCellEditor(m_table, new String[0], SWT.DROP_DOWN);
			 }
		}
		// Weights give the name column 60 and the datatype column 40 parts of the width; only the
		// datatype column can be resized by the user.
		ColumnLayoutData c1Layout = new ColumnWeightData(60, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(40, true);
		TableLayout layout = new TableLayout();
	   layout.addColumnData(c1Layout);
	   layout.addColumnData(c2Layout);
		m_table.setLayout(layout);
	}
	
	/**
	 * Replaces the combo list with the datatypes of the view's database, so update must already
	 * have set the view.
	 */
	public void resetDatatypeComboValues()
	{
		m_datatypeEditor.setItems(PropertyUtil.getDatatypes(m_mqt.getSchema().getDatabase()));
	}	
	/**
	 * Prepends the new datatype, so items [A, B] plus C become [C, A, B], and resets the row to
	 * select to the first one.
	 */
	public void addDatatype(String datatype)
	{
		try
		{
			String[] currentItems = m_datatypeEditor.getItems();
			int currentItemsCount = currentItems.length;
			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = datatype;
			
			for (int index = 0; index < currentItemsCount; index++)
			{
				newItems[index+1] = currentItems[index];
			}
			m_datatypeEditor.setItems(newItems);
			m_selectedCol = 0;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public CCombo getDatatypeCombo()
	{
		return (CCombo)m_datatypeEditor.getControl();
	}
	
	/**
	 * Returns the combo's items only for the datatype column's property and only once the editor
	 * exists; any other property gets an empty array.
	 */
	public String[] getChoices(String property)
	{
		String[] choices = new String[0];
		if(property.equals(ResourceLoader.COL_DATATYPE_TEXT))
		{
			if (m_datatypeEditor != null)
				choices = m_datatypeEditor.getItems();
		}
		return choices;
	}
		

	public void onColumnTableItemSelectionChanged(SelectionEvent e)
	{
		
	}
	
	/**
	 * Stores the view and read-only flag, then reloads the rows. On an editable view it swaps in a
	 * fresh datatype editor; otherwise it calls EnableControls(false).
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		m_mqt = (MaterializedView) obj;
		// A disposed table means the page is gone, so nothing is loaded.
		if (m_table.isDisposed())
			return;
		if(m_mqt != null)
		{
			loadColumns();
		}

		if (!m_readOnly)
		{			
			CellEditor[] editors = m_tableViewer.getCellEditors();
			Database db = m_mqt.getSchema().getDatabase();
			if (editors[TYPE_COLUMN] != null) {
				// The old type editor is disposed before its slot is overwritten, so the replaced
				// combo is not left behind on the table.
				editors[TYPE_COLUMN].dispose();
			}
			m_datatypeEditor = new ComboBoxCellEditor(m_table, PropertyUtil.getDatatypes(db), SWT.DROP_DOWN);
			
			editors[TYPE_COLUMN] = m_datatypeEditor;
			m_tableViewer.setCellEditors(editors);
		}
		else
		{
			EnableControls(false);
		}
	}
	
	public void update(Object obj, String[] properties)
	{
		m_tableViewer.update(obj, properties);
	}
	
	/**
	 * Clears the table, inserts each of the view's columns in model order, then selects
	 * m_selectedCol.
	 */
	private void loadColumns()
	{		
		Iterator colItor = m_mqt.getColumns().iterator();
		m_table.removeAll();
		int i = 0;

		while (colItor.hasNext())
		{
			Column entry = (Column) colItor.next();
			m_tableViewer.insert(entry, i);
			i++;
		}
		m_table.select(m_selectedCol);
	}  

   /**
    * Adds a new column to the materialized view.
    */
   public void onNewSelected(SelectionEvent e)
   {
      try
      {
         if (m_mqt != null)
         {
         		// The item count is the index the appended column will take, so with three rows it
         		// is 3 and the next reload selects the new row.
         		m_selectedCol = m_table.getItemCount();
							ICommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(ResourceLoader.ADDDATATYPE_CHANGE, m_mqt);
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							m_table.setFocus();
         }
      }catch (Exception excpt) {excpt.printStackTrace();}
   }
   
   /**
    * Deletes the selected column.
    */
   public void onDeleteSelected(SelectionEvent e)
   {
      try
      {
      	// Any open cell edit is cancelled first, so it is not left on a row that is about to
      	// change.
      	m_tableViewer.cancelEditing();

      	int count = m_table.getItemCount();
				if( m_table.getSelectionCount() > 0)
				{
					int selectedItemIndex = m_table.getSelectionIndex();	
					// Deleting the last row moves the selection to the row above, so deleting
					// index 2 of 3 rows selects index 1. Otherwise the row that slides into the
					// deleted slot is selected.
					if( selectedItemIndex == count - 1)
					{
						m_selectedCol = selectedItemIndex - 1;
					}
					else
					{
						m_selectedCol = selectedItemIndex;
					}
					Column col = (Column)m_table.getSelection()[0].getData();
					ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
					m_table.setFocus();
				}
                              
      }catch (Exception e3) {e3.printStackTrace();}
   }
   
   /**
    * Moves the selected column up by one position.
    */
   public void onUpMoveSelected(SelectionEvent e)
   {
      try
      {
         m_tableViewer.cancelEditing();
         // getSelectionIndex is -1 when nothing is selected, so both the first row and an empty
         // selection stop here.
         if( m_table.getSelectionIndex() > 0)
				{
					int newSelectionIndex = m_table.getSelectionIndex();							
					if( m_table.getSelectionCount() > 0)
					{						
						EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("columns");						
						ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, m_mqt, feature, newSelectionIndex); 
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						// The selection follows the moved column, so moving index 2 up selects
						// index 1.
						m_selectedCol = newSelectionIndex - 1;
						m_table.setSelection(m_selectedCol);
						m_table.setFocus();
						onColumnTableItemSelectionChanged(null);
					}
				}
			}catch (Exception excpt) {excpt.printStackTrace();}
   }

   /**
    * Moves the selected column down by one position.
    */   
   public void onDownMoveSelected(SelectionEvent e)
   {
      try
      {
         m_tableViewer.cancelEditing();

         // With no selection the index is -1, which passes this test, so the inner selection-count
         // check is what stops the move.
         if( m_table.getSelectionIndex() < m_table.getItemCount() -1)
         {
         	int newSelectionIndex = m_table.getSelectionIndex();
          	if( m_table.getSelectionCount() > 0)
						{						
							EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("columns");						
						  ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, m_mqt, feature, newSelectionIndex);
						  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						  // The selection follows the moved column, so moving index 1 down selects
						  // index 2.
						  m_selectedCol = newSelectionIndex + 1;
							m_table.setSelection(m_selectedCol);
							m_table.setFocus();
							onColumnTableItemSelectionChanged(null);
						}
					}
         }catch (Exception excpt){excpt.printStackTrace();}
   }

	public void EnableControls(boolean enable)
	{
		
	}

	/**
	 * The returned list is a fixed-size view over COLUMN_LABELS.
	 */
	public List getColumnNames()
	{
		return Arrays.asList(COLUMN_LABELS);	
	}
	
	/**
	 * True when the entry's key matches the item's first-column text and its value matches the
	 * datatype column's text.
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest)
	{
		if( src.getTypedKey().compareTo(dest.getText()) == 0 &&
				src.getTypedValue().compareTo(dest.getText(TYPE_COLUMN)) == 0 )
			return true;
		else
			return false;
	}
}
