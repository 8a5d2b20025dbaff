/*
 * Supplies the text for a two-column table of Attribute rows: column 0 shows the attribute name,
 * column 1 its data type, and no column has an image.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ColumnLabelProvider extends LabelProvider implements ITableLabelProvider
{
  public String getColumnText(Object o, int colIndex)
  {   // Access the Attribute object
      Attribute c = (Attribute) o;
      // Any column index other than 0 or 1 falls through the switch and returns this empty string.
      String label = ""; //$NON-NLS-1$
      
      // Based on the column number, retrieve the properties
      switch (colIndex)
        {
          case(0):
             label = c.getName();
             break;
          case(1):
             label = c.getDataType();
             break;
        }
      return label;
  }

  public Image getColumnImage(Object object, int columnIndex) 
  {
      return null;
  }
  
}
