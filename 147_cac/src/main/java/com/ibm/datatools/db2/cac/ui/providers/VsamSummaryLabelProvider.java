/*
 * Supplies the cell text and icons for a summary table of CACColumn rows built by either the
 * copybook wizard or the CICS and native VSAM wizard. Columns 0 to 4 show the name, formatted data
 * type, picture clause, field offset and field length. Column 5 shows a checked icon whenever the
 * column has any array. The database definition used for formatting comes from whichever wizard
 * the constructor received.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.CicsAndNativeVsamWizard;
import com.ibm.datatools.db2.cac.ui.wizards.TableFromCopybookWizard;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class VsamSummaryLabelProvider extends LabelProvider implements ITableLabelProvider
{
  // only one of the two wizards is set, depending on the constructor used
  private TableFromCopybookWizard wizard1 = null;
  /**
   * Neither field is reassigned after construction, so each instance keeps the wizard it was built
   * with.
   */
  private CicsAndNativeVsamWizard wizard2 = null;

  public VsamSummaryLabelProvider(TableFromCopybookWizard wizard)
  {
    wizard1 = wizard;
  }

  public VsamSummaryLabelProvider(CicsAndNativeVsamWizard wizard)
  {
    wizard2 = wizard;
  }

  public Image getColumnImage(Object elem, int column)
  {
    if (elem instanceof CACColumn)
    {
      if (column == 5)
      {
        CACColumn imsc = (CACColumn) elem;
        // Only the presence of arrays counts here; maxOccurs is not checked, and a null array list
        // gives the unchecked icon.
        if (imsc.getArrays() != null && imsc.getArrays().size() > 0)
        {
          return ClassicConstants.CHECKED_ICON;
        }
        else
        {
          return ClassicConstants.UNCHECKED_ICON;
        }
      }
    }
    return null;
  }

  public String getColumnText(Object elem, int column)
  {
    try
    {
      if (! (elem instanceof CACColumn))
      {
        return "";
      }
      else
      {
        CACColumn imsc = (CACColumn) elem;
        if (column == 0)
        {
          return imsc.getName();
        }
        else if (column == 1)
        {
          // The database definition is fetched on each call from whichever wizard was set.
          DatabaseDefinition dbDef = null;
          if (wizard1 != null) {
            dbDef = wizard1.getDatabaseDefinition();
          } else if (wizard2 != null) {
            dbDef = wizard2.getDatabaseDefinition();
          }
          DataType dt = imsc.getDataType();
          if (dt != null)
          {
            String completeStr;
            if (dt instanceof PredefinedDataType)
            {
              // If no definition was obtained, dbDef is null, the resulting exception is caught
              // below and the cell stays empty.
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
        else if (column == 2)
        {
          return imsc.getPictureClause();
        }
        else if (column == 3)
        {
          // Offset and length are shown as plain decimal strings.
          return Integer.toString(imsc.getFieldOffset());
        }
        else if (column == 4)
        {
          return Integer.toString(imsc.getFieldLength());
        }
      }
    }
    catch (Exception ex)
    {
      // The exception's text is built and discarded, so control drops to the empty-string return
      // below.
      ex.toString();
    }
    // Column 5, any index above it, and any failure all show empty text; column 5 shows its icon
    // alone.
    return "";
  }
}
