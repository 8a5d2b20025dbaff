package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is used as a column object for the Words view of naming.
 */
public class ColumnType extends AbstractColumn {
  /**
   * Column header text.
   */
  private static final String HEADER = NamingUIResources.COM_IBM_DATATOOLS_NAMING_TYPE;

  /**
   * Column label text.
   */
  private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_TYPE_LABEL;  
  
  /**
   * Property id.
   */
  private static final String PROPERTY_ID = "TYPE";

  /**
   * This is the default value for this column.
   */
  public static final ClassType DEFAULT_VALUE = ClassType.NONE_LITERAL;

  /**
   * Values for this column.
   */
  public static final String[] VALUES;

  static {
    // Same invariant as the status column: each ClassType getValue() must be a dense index
    // starting at 0.
    VALUES = new String[ClassType.VALUES.size()];
    ClassType type;

    for (int i = 0; i < ClassType.VALUES.size(); i++) {
      type = ((ClassType) ClassType.VALUES.get(i));

      // The none type is shown as an empty combo entry instead of its literal name.
      if (type.equals(ClassType.NONE_LITERAL)) {
        VALUES[type.getValue()] = "";
      } else {
        VALUES[type.getValue()] = type.getName();
      }
    }
  }

  /**
   * Returns the CellEditor for this column for the given composite,
   * initialize it and return it.
   * 
   * @param composite
   *          the parent composite
   * @return the cell editor
   */
  public CellEditor getCellEditor(final Composite composite) {
    // Combo selections are Integer indexes into VALUES; modify maps them back to ClassType by
    // their list position.
    return new ComboBoxCellEditor(composite, VALUES, 8388616);
  }

  /**
   * Returns the header text for this column.
   * 
   * @return the column header text
   */
  public String getColumnHeaderText() {
    return HEADER;
  }

  /**
   * Returns the label text for this column.
   * 
   * @return the column label text
   */
  public String getLabelText() {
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
    Integer value = (Integer) this.getValue(element);
    
    // getValue always returns an index into ClassType.VALUES, so this lookup stays in range while
    // list position equals getValue().
    return VALUES[value.intValue()];
  }

  /**
   * Retrieve and return the column value for this element.
   * 
   * @param element
   *          the element
   * @return the column value
   */
  public Object getValue(Object element) {
    if (!(element instanceof Word)) {
      // Non-Word rows and Words with no type or an unknown type show the none entry.
      return new Integer(ClassType.VALUES.indexOf(DEFAULT_VALUE));
    } else {
      ClassType value = ((Word) element).getClassification();
      if (value == null) {
        return new Integer(ClassType.VALUES.indexOf(DEFAULT_VALUE));
      } else {
        if (ClassType.VALUES.contains(value)) {
          return new Integer(ClassType.VALUES.indexOf(value));
        }
        return new Integer(ClassType.VALUES.indexOf(DEFAULT_VALUE));
      }
    }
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
    if (element instanceof Word && value instanceof Integer) {
      Word word = (Word) element;
      int selectionIndex = ((Integer) value).intValue();
      // Out-of-range indexes, such as -1 from unmatched combo text, are ignored.
      if (selectionIndex < 0 || selectionIndex >= ClassType.VALUES.size()) {
        return;
      }

      ClassType newValue = (ClassType) ClassType.VALUES
          .get(selectionIndex);

      // Unlike status, reselecting the current type is not filtered out here, so a command is
      // created even when the value is unchanged.
      IDataToolsCommand command = getCommandFactory().createModifyTypeCommand(word, newValue);
      if (command == null) {
        return;
      }
      execute(command);

    }
  }
}
