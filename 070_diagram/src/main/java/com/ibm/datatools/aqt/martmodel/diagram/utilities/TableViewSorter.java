package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import java.math.BigInteger;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Sorts table rows on the column chosen last, toggling direction on repeated clicks of the same
 * column.
 */
public class TableViewSorter extends ViewerSorter {
  private static final int ASCENDING = 0;

  private static final int DESCENDING = 1;

  /**
   * Starts at column 0, so a first sort on column 0 toggles to descending instead of starting
   * ascending.
   */
  private int mColumn;

  private int mDirection;

  /**
   * Does the sort. If it's a different column from the previous sort, do an ascending sort. If it's
   * the same column as the last sort, toggle the sort direction.
   * 
   * @param table
   * @param column
   */
  public void doSort(Table table, int column) {
    TableColumn tableColumn = table.getColumn(column);
    table.setSortColumn(tableColumn);
    if (column == mColumn) {
      // Same column as last sort; toggle the direction
      mDirection = 1 - mDirection;
      table.setSortDirection((mDirection == ASCENDING) ? SWT.UP : SWT.DOWN);
    } else {
      // New column; do an ascending sort
      mColumn = column;
      mDirection = ASCENDING;
      table.setSortDirection(SWT.UP);
    }
  }

  /**
   * Compares the object for sorting
   * 
   * @param viewer
   * @param e1
   * @param e2
   */
  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    int rc = 0;
    // Null elements sort after all others in ascending order and before them in descending order.
    if (e1 == null) {
      rc = 1;
    } else if (e2 == null) {
      rc = -1;
    } else if (e1 instanceof String[] && e2 instanceof String[]) {
      String c1 = ((String[]) e1)[mColumn];
      String c2 = ((String[]) e2)[mColumn];
      // A cell counts as a number only if every character is a digit; an empty first value stays
      // non-numeric.
      boolean bIsNumber = false;
      for (int i = 0; i < c1.length(); i++) {
        if (Character.isDigit(c1.charAt(i))) {
          bIsNumber = true;
        } else {
          bIsNumber = false;
          break;
        }
      }
      if (bIsNumber) {
        // an empty second value is not a number
        bIsNumber = false;
        for (int i = 0; i < c2.length(); i++) {
          if (Character.isDigit(c2.charAt(i))) {
            bIsNumber = true;
          } else {
            bIsNumber = false;
            break;
          }
        }
      }
      if (bIsNumber) {
        // Integer comparison, of values of any length
        rc = new BigInteger(c1).compareTo(new BigInteger(c2));
      } else {
        // String comparison
        rc = c1.compareToIgnoreCase(c2);
      }
    } else if (e1 instanceof Object[] && ((Object[]) e1)[mColumn] instanceof Comparable
        && e2 instanceof Object[] && ((Object[]) e2)[mColumn] instanceof Comparable) {
      // Used for rows of other element types when both cells in the sorted column are Comparable.
      rc = ((Comparable) ((Object[]) e1)[mColumn]).compareTo(((Object[]) e2)[mColumn]);
    } else {
      // Compare the description
      rc = super.compare(viewer, e1, e2);
    }
    // If descending order, flip the direction
    if (mDirection == DESCENDING) {
      rc = -rc;
    }
    return rc;
  }
}
