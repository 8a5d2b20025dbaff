package com.ibm.datatools.naming.ui.table;

import java.text.Collator;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * This interface is implemented by the columns of the naming views, so that
 * they can all be managed in the same manner.
 */
public interface IColumn {
  /**
   * This is the default value for the initial direction of sort. The value is
   * 1.
   */
  public static final int DEFAULT_INITIAL_SORT_DIRECTION = 1;

  /**
   * This is the default layout data for the columns. The value represents the
   * column weight and indicates whether the column can be resized.
   */
  public static final ColumnLayoutData DEFAULT_LAYOUT_DATA = new ColumnWeightData(
      50, true);

  /**
   * This is the default value for whether the entries in the column are
   * editable. It is currently set to false.
   */
  public static final boolean DEFAULT_IS_EDITABLE = false;

  /**
   * This is the default header for the columns.
   */
  public static final String DEFAULT_HEADER = "";

  /**
   * This is the default label for the columns.
   */
  public static final String DEFAULT_LABEL = "";

  /**
   * Returns whether the item can be modified. This method is optional.
   * Returns <code>true</code> if the item can be modified.
   * 
   * @param element
   *          the element
   * @return <code>true</code> if the item can be modified or
   *         <code>false</code> otherwise
   */
  public boolean canModify(final Object element);

  /**
   * Returns the category for given element. This method is here to associate
   * an object with it's constant category value rather than having to create a
   * sort criteria based on a specific object type.
   * 
   * @param element
   *          the element
   * @return the category value
   */
  public int category(final Object element);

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
  public int compare(Object obj1, Object obj2, Collator collator);

  /**
   * Returns the CellEditor for this column for the given composite, initialize
   * it and return it.
   * 
   * @param composite
   *          the parent composite
   * @return the cell editor
   */
  public CellEditor getCellEditor(Composite composite);

  /**
   * Returns the header text for this column.
   * 
   * @return the column header text
   */
  public String getColumnHeaderText();
  
  /**
   * Returns the label text for this column.
   * 
   * @return the column label text
   */
  public String getLabelText();

  /**
   * Return the image for the given element. This way, the image can be edited
   * without affecting the text or label.
   * 
   * @param element
   *          the element
   * @return the icon image, or null if no image is available
   */
  public Image getColumnImage(final Object element);

  /**
   * Returns the column layout data for this column.
   * 
   * @return the column layout data
   */
  public ColumnLayoutData getColumnLayoutData();

  /**
   * Returns the column property id for this column.
   * 
   * @return String the column property id
   */
  public String getColumnPropertyID();

  /**
   * Gets the column text. Most of the entries are of type String, and this
   * method allows us to cast them to a string. If the entry is of another
   * type, an empty string is returned.
   * 
   * @param element
   *          the element
   * @return String the column text
   */
  public String getColumnText(final Object element);

  /**
   * Returns the direction for initial sort.
   * 
   * @return the direction
   */
  public int getInitialSortDirection();

  /**
   * Retrieves and returns the column value for this element.
   * 
   * @param element
   *          the element
   * @return the column value for a given element
   */
  public Object getValue(final Object element);

  /**
   * Returns whether the entries in the column are editable.
   * 
   * @return boolean indicating whether the entries in the column are
   *         editable. If the entries are not editable, the text is fixed.
   *         Otherwise, the text is editable. A true value indicates that the
   *         text is editable.
   */
  public boolean isEditable();

  /**
   * Modifies the column value for the given element.
   * 
   * @param element
   *          the element
   * @param value
   *          the column value
   */
  public void modify(final Object element, final Object value);

  /**
   * Sets the new column layout data for this column.
   * 
   * @param newLayoutData
   *          the new column layout data
   */
  public void setColumnLayoutData(final ColumnLayoutData newLayoutData);

  /**
   * Sets whether the entries in the column are editable.
   * 
   * @param newIsEditable
   *          boolean indicating whether the entries in the column are
   *          editable. If the entries are not editable, the text is fixed.
   *          Otherwise, the text is editable. A true value indicates that the
   *          text is editable.
   */
  public void setEditable(final boolean newIsEditable);

  /**
   * Sets the direction for initial sort.
   * 
   * @param newInitialSortDirection
   *          the new direction for initial sort
   */
  public void setInitialSortDirection(final int newInitialSortDirection);
}
