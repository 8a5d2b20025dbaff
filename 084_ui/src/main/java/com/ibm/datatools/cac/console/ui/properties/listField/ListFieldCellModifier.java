package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.wizards.config.ConfigListPage;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class contains the methods to determine which are the properties that can be
 * modified and to perform a modification of that field when a property has been changed.
 * The field columns that can be modified are: value and delete.
 *
 */
public class ListFieldCellModifier implements ICellModifier {

  private TableViewer tableViewer = null;
  private ConfigListPage configPage = null;

  /**
   * Built without a page, configPage stays null; modify then skips page validation
   * after the viewer update.
   */
  public ListFieldCellModifier(TableViewer tableViewer) {
    this.tableViewer = tableViewer;
  }
  
  public ListFieldCellModifier(TableViewer fieldTableViewer, ConfigListPage page) {
   tableViewer = fieldTableViewer;
   configPage = page;
  }

  /**
   * Checks which element's columns are permitted to modify
   * @param element  Item that will be modify or update
   * @param property Column to find out if can be modify or not. 
   */
  public boolean canModify(Object element, String property) {
    // Only the value and delete columns accept edits; any other property, including the blank
    // marker column, is read-only.
    if (!property.equals(Messages.VALUE) && !property.equals(Messages.DELETE)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Retrieves the column information from a certain element 
   * 
   * @param element  Element from which we want to extract information.
   * @param property String that is going to identify the column from which 
   * we want to extract information
   */
  public Object getValue(Object element, String property) {

    Object value = null;
    try {
      // A non-OperListValue element makes the cast fail, and the editor then gets an empty string
      // instead of an exception.
      OperListValue col = (OperListValue)element;
      
      if (property.equals(Messages.VALUE)) {
        value = col.getValue();
      } else if (property.equals(Messages.DELETE)) {
        value = new Boolean(col.isRemoved());
      }
    } catch (Exception e) {
      value = "";
    }

    return value;

  }

  /**
   * Modifies some columns in the tableViewer
   * 
   * @param element  Element that is going to be modified
   * @param property String that identifies the column
   * @param value New value for the column information.
   */
  public void modify(Object element, String property, Object value) {
    try {
      // Here the element is the SWT TableItem, not the model object, so the model is taken from
      // its data.
      TableItem item = (TableItem)element;
      OperListValue col = (OperListValue)item.getData();
      
      if (property.equals(Messages.VALUE)) {
        // store the value in uppercase
        if (value != null) {
          // Input is uppercased and trimmed before comparing, so "abc " against a stored "ABC"
          // counts as unchanged and nothing is marked modified.
          String sValue = ((String)value).toUpperCase().trim();
          
  				if (col.getValue().trim().equals(sValue)) {
  					// value unchanged
  				} else {
  					// strip double quotes
  					StringBuffer sb = new StringBuffer();
  					if (sValue.length() > 0) {
  						for (int i = 0; i < sValue.length(); i++) {
  							// Every double quote is removed, wherever it sits, so "A"B" becomes
  							// AB.
  							if (sValue.charAt(i) != '"') sb.append(sValue.charAt(i));
  						}
  						sValue = sb.toString();
  					}
  					
  					// update value
  					col.setValue(sValue);
  				
    		    // compare value to original value 
    	      if (col.getValue().equals(col.getOrigValue())){
    	        // Editing back to the original value clears the modified flag, so the marker
    	        // reflects the net difference, not edit history.
    	        col.setModified(false);
    	      } else {
    	        col.setModified(true);
    	      }
  				}
        }
			} else if (property.equals(Messages.DELETE)) {
        col.setRemoved(((Boolean)value).booleanValue());

        // A row stays modified while it is marked removed or its value differs from the original;
        // unchecking delete clears the flag only if the value was also restored.
        if (col.isRemoved() || !col.getValue().equals(col.getOrigValue())) {
          col.setModified(true);
        } else {
          col.setModified(false);
        }
      }

      // Only the edited column is refreshed, then the page re-checks whether it can finish.
      tableViewer.update(col, new String[]{property});    
      if (configPage != null) {
        configPage.validatePageCompletion();
      }
    } catch (Exception e) {
      LogUtils.getInstance().writeTrace(e.getMessage(), e);
    }
  }
}
