/*
 * Connects the where-clause table's cell editors to WhereClauseObject rows. The viewer calls
 * canModify to ask whether a cell is editable, getValue to fill the editor, and modify to write
 * the edit back. The three combo columns pass an item index to and from their CCombo editors, and
 * the value column passes plain text. After each edit the changed cells are redrawn and a full
 * table refresh is queued on the display. An AND/OR edit also calls back into the page.
 */
package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier helps you to determine if a cell can be modified; responds to modify requests
 * 
 */
public class WhereClauseCellModifier implements ICellModifier
{
  /**
   * Page whose dialogChanged is called, but only after an edit in the AND/OR column.
   */
  protected WhereClauseSelectionPage page;
  protected TableViewer tableViewer = null; // editor's table
  private String[] columnNames;
  private CellEditor[] editors;
  
  public WhereClauseCellModifier(WhereClauseSelectionPage page, TableViewer tableViewer)
  {
    this.tableViewer = tableViewer;
    // Column properties and cell editors are read once here, so both must already be set on the
    // viewer. Indexes 0 to 3 are taken as the column, operator, value and AND/OR columns, with
    // CCombo editors at 0, 1 and 3.
    columnNames = (String[])tableViewer.getColumnProperties();
    editors = tableViewer.getCellEditors();
    this.page = page;
  }
  
  protected static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

  /**
   * canModify
   * 
   * @param element Object
   * @param propName String
   * @return boolean
   */
   public boolean canModify(Object element, String propName)
   {
       // The column name, operator, value and AND/OR columns are editable; a null propName throws here.
       if (propName.equals(columnNames[0]) || propName.equals(columnNames[1])
           || propName.equals(columnNames[2]) || propName.equals(columnNames[3]))
       {
           return true;
       }
       
       // Any other property, such as a fifth column, is read-only.
       return false;
   }


  /**
   * getValue
   * 
   * @param element Object
   * @param property String
   * @return Object
   */
  public Object getValue(Object element, String property)
  {
    Object value;
    WhereClauseObject row = (WhereClauseObject)element;

    // Combo columns give their editor the position of the row's text among the combo items. Text
    // that is not found falls back to index 0. For example, if the operator combo lists
    // WhereClauseObject.operators, LIKE yields 10.
    if (property.equals(columnNames[0]))
    {
      String colString = row.getColName();
      value = new Integer(0);
      String[] choices = ((CCombo)editors[0].getControl()).getItems();
      for (int i = 0; i < choices.length; i++)
      {
        if (colString.equals(choices[i]))
        {
          value = new Integer(i);
          break;
        }
      }
    }

    else if (property.equals(columnNames[1]))
    {
      String colString = row.getOperator();
      value = new Integer(0);
      String[] choices = ((CCombo)editors[1].getControl()).getItems();
      for (int i = 0; i < choices.length; i++)
      {
        if (colString.equals(choices[i]))
        {
          value = new Integer(i);
          break;
        }
      }
    }
    
    else if (property.equals(columnNames[2]))
    {
      // The value column is edited as free text, so the stored string is returned as it is.
      value = row.getValue();
    }
    
    else if (property.equals(columnNames[3]))
    { 
      String colString = row.getAnd_or();
      value = new Integer(0);
      String[] choices = ((CCombo)editors[3].getControl()).getItems();
      for (int i = 0; i < choices.length; i++)
      {
        if (colString.equals(choices[i]))
        {
          value = new Integer(i);
          break;
        }
      }
    }
    
    else
    {
      value = null;
    }
    
    // An unknown property gives the editor an empty string instead of null.
    if(value==null)
    {
        return ""; //$NON-NLS-1$
    }

    return value;
  }


  /**
   * modify
   * 
   * @param element Object
   * @param property String
   * @param value Object
   */
  public void modify(Object element, String property, Object value)
  {
    try
    {
      // A null value means the editor produced nothing, so the row is left unchanged.
      if (value == null)
      {
        return;
      }
      // Unlike getValue, this method receives the TableItem, so the row is read from the item's
      // data.
      TableItem item = (TableItem)element;
      WhereClauseObject row = (WhereClauseObject)item.getData();

      if (property.equals(columnNames[0]))
  //        		referenced scenarios : 1. combo selection 2. manually entered in combo text value.
      {
        String colString = ""; //$NON-NLS-1$
        if ( ((Integer)value).intValue() <0){ //manually entered value, not index
          colString = ((CCombo) editors[0].getControl()).getText();
        }
        else {
          // A non-negative index selects the text of that combo item.
          colString = ( (CCombo) editors[0].getControl()).getItems()[ ( (
              Integer) value).intValue()];
        }
        // setColName also looks up the column and works out whether it holds character data, which
        // decides how later values are quoted.
        row.setColName(colString);
        tableViewer.update(row, new String[]{property});
        // The operator and value cells of the same row are redrawn as well.
        tableViewer.update(row, new String[]{columnNames[1]});
        tableViewer.update(row, new String[]{columnNames[2]});
      }
      
      else if (property.equals(columnNames[1]))
      {
        String colString = ""; //$NON-NLS-1$
        if ( ((Integer)value).intValue() <0){ //manually entered value, not index
          colString = ((CCombo) editors[1].getControl()).getText();
        }
        else {
        colString = ( (CCombo) editors[1].getControl()).getItems()[ ( (
            Integer) value).intValue()];
        }
        row.setOperator(colString);
        
        tableViewer.update(row, new String[]{property, columnNames[2]});
      }
      
      else if (property.equals(columnNames[2]))
      {
        // setValue formats the text by the current operator and column, so what is stored can
        // differ from what was typed. For example, abc on a character column with = becomes 'abc'.
        row.setValue((String)value);
        tableViewer.update(row, new String[]{property});
      }
      
      else if (property.equals(columnNames[3]))
      {
        String colString = ""; //$NON-NLS-1$
        if ( ((Integer)value).intValue() <0){ //manually entered value, not index
          colString = ((CCombo) editors[3].getControl()).getText();
        }
        else {
          colString = ( (CCombo) editors[3].getControl()).getItems()[ ( (
            Integer) value).intValue()];
        }
        row.setAnd_or(colString);
        tableViewer.update(row, new String[]
                            {property});
        // Only an AND/OR edit calls the page's dialogChanged.
        page.dialogChanged();
      }
      
      // The refresh is queued to run later on the UI thread. Off that thread Display.getCurrent()
      // returns null, and the resulting exception goes to the catch below.
      Display.getCurrent().asyncExec(new Runnable()
      {
        public void run()
        {
          tableViewer.refresh();
        }
      });
    }
    catch (Exception ex)
    {
      // Any failure, such as a bad cast, a bad index or a formatting error, is only logged. The
      // row keeps whatever was set before the failure.
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }
  }

}
