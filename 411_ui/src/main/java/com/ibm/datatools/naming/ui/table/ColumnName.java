package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is used as a column object for the Words view of naming.
 */
public class ColumnName extends AbstractColumn {
  /**
   * Column header text.
   */
  private static final String HEADER = NamingUIResources.COM_IBM_DATATOOLS_NAMING_NAME;

  /**
   * Property id.
   */
  private static final String PROPERTY_ID = "NAME";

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
   * Returns the header text for this column.
   * 
   * @return the column header text
   */
  public String getColumnHeaderText() {
    return HEADER;
  }

  /**
   * Return the image for the given element. This way, the image can be edited
   * without affecting the text or label.
   * 
   * @param element
   *          the element
   * @return the icon image, or null if no image is available
   */
  public Image getColumnImage(final Object element) {
    // Each model type has its own icon; any other element gets no image.
    if (element instanceof NamingStandard) {
      return ResourceLoader.getResourceLoader().queryImage(
          "com/ibm/datatools/naming/ui/util/icons/namingStandardPackage.gif");
    } else if (element instanceof Glossary) {
      return ResourceLoader.getResourceLoader().queryImage(
          "com/ibm/datatools/naming/ui/util/icons/glossary.gif");
    } else if (element instanceof Word) {
      return ResourceLoader.getResourceLoader().queryImage(
          "com/ibm/datatools/naming/ui/util/icons/word_tv.gif");
    } else {
      return null;
    }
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
    // A null name is shown as empty text, so the text editor never receives null.
    if ((element instanceof SQLObject)
        && (((SQLObject) element).getName() != null)) {
      return ((SQLObject) element).getName();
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
    // The edited value is the displayed text, so the editor opens with what the cell shows.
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
    // Only Glossary and Word names can be edited; a NamingStandard shows its name but edits to it
    // are dropped.
    if (element instanceof Glossary && value instanceof String) {
      Glossary glossary = (Glossary) element;
      String newName = (String) value;

      // The rename is a command so that it can be undone; if the factory returns null, the edit is
      // dropped.
      IDataToolsCommand command = getCommandFactory().createModifyNameCommand(glossary, newName);
      if (command == null) {
        return;
      }
      execute(command);
    }

    if (element instanceof Word && value instanceof String) {
      Word word = (Word) element;
      String newName = (String) value;
      
      IDataToolsCommand command = getCommandFactory().createModifyNameCommand(word, newName);
      if (command == null) {
        return;
      }
      execute(command);
    }
  }
}
