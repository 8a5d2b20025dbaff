package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is used as a column object for the Words view of naming.
 */
public class ColumnUsage extends AbstractColumn {
  /**
   * Column label text.
   */
  private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_USAGE_LABEL;

  /**
   * Property id.
   */
  private static final String PROPERTY_ID = "USAGE";

  /**
   * This is the default value for this column.
   */
  public static final String DEFAULT_VALUE = "";

  /**
   * Returns the CellEditor for this column for the given composite,
   * initialize it and return it.
   * 
   * @param composite
   *          the parent composite
   * @return the cell editor
   */
  public CellEditor getCellEditor(Composite composite) {
    return new TextCellEditor(composite);
  }

  /**
   * Returns the label text for this column.
   * 
   * @return the column label text
   */
  public String getLabelText() {
    // This column defines no header override, so the header comes from the base class.
    return LABEL;
  }

  /**
   * Returns the column property id for this column.
   * 
   * @return String the column property id
   */
  public String getColumnPropertyID() {
    return PROPERTY_ID;
  }

  /**
   * Gets the column text.
   * 
   * @param element
   *          the element
   * @return String the column text
   */
  public String getColumnText(final Object element) {
    if (element == null) {
      return "";
    }
    // A null usage is shown as empty, so the text editor never receives null.
    if ((element instanceof Word)
        && (((Word) element).getUsage() != null)) {
      return ((Word) element).getUsage();
    }
    return "";
  }

  /**
   * Retrieve and return the column value for this element.
   * 
   * @param element
   *          the element
   * @return the column value
   */
  public Object getValue(Object element) {
    // The editor value is the displayed text, so an empty usage is edited as the empty string.
    return getColumnText(element);
  }

  /**
   * Modify the column value for this element.
   * 
   * @param element
   *          the element
   * @param value
   *          the column value
   */
  public void modify(final Object element, final Object value) {
    if ((element == null) || (value == null)) {
      return;
    }
    // Only Word usage can be edited; values of any other type are ignored.
    if ((element instanceof Word) && (value instanceof String)) {
      Word word = (Word) element;
      String newUsage = (String) value;
    
      // Even an unchanged or empty string is sent to the factory; if it returns null, the edit is
      // dropped.
      IDataToolsCommand command = getCommandFactory().createModifyUsageCommand(word, newUsage);
      if (command == null) {
        return;
      }
      execute(command);
    }
  }
}
