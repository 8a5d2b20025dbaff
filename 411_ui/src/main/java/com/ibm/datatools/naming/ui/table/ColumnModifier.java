package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Word;

import java.text.Collator;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is used as a column object for the Words view of naming.
 */
public class ColumnModifier extends AbstractColumn {
  /**
   * Column header text.
   */
  private static final String HEADER = NamingUIResources.COM_IBM_DATATOOLS_NAMING_MODIFIER;

  /**
   * Column label text.
   */
  private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_MODIFIER;

  /**
   * Property id.
   */
  private static final String PROPERTY_ID = "MODIFIER";

  /**
   * This is the default value for this column.
   */
  public static final boolean DEFAULT_VALUE = false;

  /**
   * Compares the two objects. This comparison should order the objects such
   * the way the displayed columns are ordered, respecting the current sort
   * direction of the viewer. Returns a negative, zero, or a positive integer
   * depending on whether the first object should come before, is equal to, or
   * should come after the second object.
   * 
   * @param obj1
   *          first element
   * @param obj2
   *          second element
   * @param collator
   *          the <code>Collator</code> used to compare strings
   * @return a negative number if the first element is less than the second
   *         element;
   *         <code>0</code> if the first element is equal to the second
   *         element; and
   *         a positive number if the first element is greater than the
   *         second element
   */
  public int compare(Object obj1, Object obj2, Collator collator) {
    // A null on either side counts as equal, so nulls stay wherever the viewer's sort places them
    // instead of raising an exception.
    if ((obj1 == null) || (obj2 == null)) {
      return 0;
    }
    // compare the categories since we are sorting by categories when
    // displaying columns
    int cat1 = category(obj1);
    int cat2 = category(obj2);

    // Category takes precedence over the modifier flag, so elements of different categories never
    // interleave, whatever their flags.
    if (cat1 != cat2) {
      return (cat1 - cat2);
    }

    // Only two Words are ordered by the flag; any other pair in the same category compares as
    // equal.
    if (obj1 instanceof Word && obj2 instanceof Word) {
      Word word1 = (Word) obj1;
      Word word2 = (Word) obj2;

      if (word1.isModifier() == word2.isModifier()) {
        return 0;
      }
      // Non-modifiers sort before modifiers, giving false < true in ascending order.
      if (word1.isModifier() == true && word2.isModifier() == false) {
        return 1;
      }
      if (word1.isModifier() == false && word2.isModifier() == true) {
        return -1;
      }
    }
    return 0;
  }

  /**
   * Returns the CellEditor for this column for the given composite,
   * initialize it and return it.
   * 
   * @param composite
   *          the parent composite
   * @return the cell editor
   */
  public CellEditor getCellEditor(Composite composite) {
    // The checkbox editor exchanges Boolean values, which is what getValue returns and modify
    // accepts.
    return new CheckboxCellEditor(composite);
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
   * Return the image for the given element. This way, the image can be edited
   * without affecting the text or label.
   * 
   * @param element
   *          the element
   * @return the icon image, or null if no image is available
   */
  public Image getColumnImage(final Object element) {
    // getValue always returns a Boolean, with false for non-Word elements, so this cast and
    // unboxing cannot fail on null.
    Boolean value = (Boolean) this.getValue(element);
    if (value.booleanValue()) {
      return ResourceLoader.getResourceLoader().queryImage(
          "com/ibm/datatools/naming/ui/util/icons/checkboxselected.gif");
    } else {
      return ResourceLoader.getResourceLoader().queryImage(
          "com/ibm/datatools/naming/ui/util/icons/checkboxcleared.gif");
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
    // The cell shows only the checkbox image, so the text is always empty to keep it from being
    // drawn over the icon.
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
    if (!(element instanceof Word)) {
      // Non-Word rows show an unchecked box rather than no value at all.
      return new Boolean(DEFAULT_VALUE);
    } else {
      return new Boolean(((Word) element).isModifier());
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
    // Values of any type other than Boolean are ignored silently, so a mismatched editor cannot
    // corrupt the model.
    if (element instanceof Word && value instanceof Boolean) {
      Word word = (Word) element;
      Boolean newValue = (Boolean) value;

      // The change goes through a command rather than a direct set so it can be executed, and
      // undone, in the same way as other edits.
      IDataToolsCommand command = getCommandFactory().createModifyModifierCommand(word, newValue);
      // A null command means the factory has declined the change, and then nothing is executed.
      if (command == null) {
        return;
      }
      execute(command);
    }
  }
}
