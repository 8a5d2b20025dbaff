/*
 * Supplies the cell text and icons for a table whose rows are IMS columns. Columns 0 to 5 show the
 * segment name, column name, formatted data type, picture clause, field offset and field length.
 * Column 6 shows only a checked or unchecked icon that reflects the column's first array. The
 * wizard given to the constructor supplies the database definition used to format predefined data
 * types.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.ims.TableFromDBDWizard;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACIMSColumn;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SegmentLabelProvider extends LabelProvider implements ITableLabelProvider
{
  /**
   * Read on every data type cell to get the database definition; set once by the constructor.
   */
  private TableFromDBDWizard wizard = null;

  public SegmentLabelProvider(TableFromDBDWizard wizard1)
  {
    wizard = wizard1;
  }

  public Image getColumnImage(Object elem, int column)
  {
    if (elem instanceof CACIMSColumn)
    {
      // Column 6 is the only image column: maxOccurs 3 on the first array gives the checked icon,
      // while maxOccurs 0 or an empty array list gives the unchecked one.
      if (column == 6)
      {
        CACIMSColumn imsc = (CACIMSColumn) elem;
        if (imsc.getArrays().size() > 0)
        {
          if (((CACArray)imsc.getArrays().get(0)).getMaxOccurs() > 0)
            return ClassicConstants.CHECKED_ICON;
        }
        return ClassicConstants.UNCHECKED_ICON;
      }
    }
    return null;
  }

  public String getColumnText(Object elem, int column)
  {
    // Any exception raised while reading the column turns into empty cell text instead of reaching
    // the viewer.
    try {
      if (! (elem instanceof CACIMSColumn))
      {
        return "";
      }
  
      CACIMSColumn imsc = (CACIMSColumn) elem;
      if (column == 0)
      {
        return imsc.getSegment().getName();
      }
      else if (column == 1)
      {
        return imsc.getName();
      }
      else if (column == 2)
      {
        DatabaseDefinition dbDef = wizard.getDatabaseDefinition();
        DataType dt = imsc.getDataType();
        if (dt != null)
        {
          String completeStr;
          if (dt instanceof PredefinedDataType)
          {
            // The database definition formats predefined types, and any other type shows just its
            // name.
            completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
          }
          else
          {
            completeStr = dt.getName();
          }
          return completeStr;
        }
        return "";
      }
      else if (column == 3)
      {
        return imsc.getPictureClause();
      }
      else if (column == 4)
      {
        return Integer.toString(imsc.getFieldOffset());
      }
      else if (column == 5)
      {
        return Integer.toString(imsc.getFieldLength());
      }
    } catch (Exception e) {
      return "";
    }

    // Column 6 and any index above it fall through to empty text, so column 6 shows its icon
    // alone.
    return "";
  }

}
