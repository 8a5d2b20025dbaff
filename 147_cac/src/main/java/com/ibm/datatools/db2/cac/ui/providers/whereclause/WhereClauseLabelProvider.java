package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * what you see in the cell, work out the text for a specific column
 * 
 */

public class WhereClauseLabelProvider extends LabelProvider implements ITableLabelProvider
{
  /**
   * Columns 0 to 3 map to column name, operator, value and AND/OR; other indexes give an empty
   * label.
   */
  public String getColumnText(Object element, int columnIndex)
  {
    String label = ""; //$NON-NLS-1$

    try {
    WhereClauseObject row = (WhereClauseObject) element;

    if (columnIndex == 0)
    {
      label = row.getColName();
    }
    else if (columnIndex == 1)
    {
      label = row.getOperator();
    }
    else if (columnIndex == 2)
    {
      label = row.getValue();
    }
    else if (columnIndex == 3)
    {
      label = row.getAnd_or();
    }
   } catch (Exception e) {}
    return label;
  }

  /**
   * return an image for a column
   * 
   * @param element Object
   * @param columnIndex int
   * @return Image
   */
  public Image getColumnImage(Object element, int columnIndex)
  {
    return null;
  }

}
