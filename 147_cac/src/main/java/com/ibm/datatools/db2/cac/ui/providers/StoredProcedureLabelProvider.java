/*
 * Renders stored procedure parameter rows, Vectors of name, data type and ParameterMode, as table
 * text. Column 0 shows the name, column 1 the formatted data type and column 2 the mode's name. A
 * non-Vector element, any other column or any exception gives an empty string. No column has an
 * image.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class StoredProcedureLabelProvider extends LabelProvider implements ITableLabelProvider {

  public StoredProcedureLabelProvider() {
    super();
  }

  /**
   * No column of this table shows an icon.
   */
  public Image getColumnImage(Object element, int column) {
    return null;
  }

  public String getColumnText(Object element, int column) {
    try {
      if (! (element instanceof Vector))
        return "";
      
      if (column == 0) {
        // The column index doubles as the Vector index, so columns 0 to 2 read slots 0 to 2.
        return (String)((Vector)element).get(column);
      } else if (column == 1) {
        Object dataType = ((Vector)element).get(column);
        String sDataType = "";
        // CHAR, VARCHAR, GRAPHIC and VARGRAPHIC get their full length in parentheses, so VARCHAR
        // with length 20 gives "VARCHAR(20)"; other character type names are shown bare.
        if (dataType instanceof CharacterStringDataType) {
          sDataType = ((CharacterStringDataType)dataType).getName();
          if (sDataType.equals("CHAR")) {
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()) + ")";
            return sDataType;
          } else if (sDataType.equals("VARCHAR")) {
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()) + ")";
          } else if (sDataType.equals("GRAPHIC")) {
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()) + ")";
            return sDataType;
          } else if (sDataType.equals("VARGRAPHIC")) {
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()) + ")";
          } 
          return sDataType;
        } else if (dataType instanceof FixedPrecisionDataType) {
          // Precision and scale are joined by a comma, so a DECIMAL with precision 9 and scale 2
          // shows "DECIMAL(9,2)".
          sDataType = ((FixedPrecisionDataType)dataType).getName() + "(" + ((FixedPrecisionDataType)dataType).getPrecision() + "," + ((FixedPrecisionDataType)dataType).getScale() + ")";
          return sDataType;
        } else if (dataType instanceof ApproximateNumericDataType) {
          sDataType = ((ApproximateNumericDataType)dataType).getName();
          return sDataType;
        } else if (dataType instanceof IntegerDataType) {
          sDataType = ((IntegerDataType)dataType).getName();
          return sDataType;
        }        
        // A null or unlisted data type class shows empty text.
        return sDataType;
      } else if (column == 2) {
        // A null mode throws on getName and is caught below, leaving the cell empty.
        return ((ParameterMode) ((Vector)element).get(column)).getName();
      }
    
      return "";
    } catch (Exception e) {
      return "";
    }
  }

}
