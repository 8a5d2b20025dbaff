package com.ibm.datatools.db2.luw.module.ui.properties.variables;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider to support IBM LUW Modules
 */
public class VariableLabelProvider extends LabelProvider implements ITableLabelProvider
{
  
  
  /**
   * Created once per class load and shared by every provider instance; these images are never
   * disposed here, so callers must not dispose them either.
   */
  public static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
  public static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();
  private static final Image VARIABLE_ICON = ImageDescription.getVariableDescriptor().createImage();
 
  
  public  VariableLabelProvider(){
    super();
  }
  
  /**
   * Returns the label text for the specified column (0-based) or the empty string 
   * if this provider doesn't provide a label text for the column.
   */
  public String getColumnText(Object element, int colIndex) {
    // Every element must be an LUWModuleGlobalVariable; any other type throws ClassCastException.
    LUWModuleGlobalVariable variable = (LUWModuleGlobalVariable)element;
    SQLDataType containedType = variable.getContainedType(); 
    // Columns with no matching branch, and unsupported length or scale cases, fall through with
    // the empty string.
    String columnText = "";
    
    if(colIndex == 0){
      // Name
      columnText = variable.getName();
    }
    else if(colIndex == 1){ 
      // Default Value
      columnText = variable.getDefaultValue();
    }
    else if(colIndex == 2){
      // Constant? 
      if(variable.isIsConstant())
        columnText = Messages.LUW_VARIABLE_TRUE;
      else
        columnText = Messages.LUW_VARIABLE_FALSE;
    }
    else if (colIndex == 3){
      // Type 
      String dataType = "";
      // Data Type associated with Variable might be a Contained Type
      if(containedType != null){
        // A contained type takes priority over a referenced type; with neither set the column
        // shows the empty string.
        dataType = ((DataType)containedType).getName();
      } else {
        // It might also be a Reference Type
        DataType dt = variable.getReferencedType();
        if(dt != null)
          dataType = dt.getName();
      }
      columnText = dataType;
    }
    else if (colIndex == 4){
      // Length
      if(containedType instanceof PredefinedDataType){
        PredefinedDataType pdt = (PredefinedDataType)containedType;

        // length 
        if(PropertyUtil.isLengthSupported(variable, pdt)) {
                int length = PropertyUtil.getLength(pdt);
                // When the length equals the large value specifier length, the specifier name is
                // shown instead of the number.
                if(PropertyUtil.isLargeValueSpecifierSupported(variable, pdt) && 
                      length == PropertyUtil.getLargeValueSpecifierLength(variable, pdt)) {
                  return columnText = PropertyUtil.getLargeValueSpecifierName(variable, pdt);
                } else {
                  columnText = Integer.toString(length);
                }
      }

      // precision
      else if(PropertyUtil.isPrecisionSupported(variable, pdt)){
        // Types without a length but with a precision show that precision in the length column.
        int precision = PropertyUtil.getPrecision(pdt);  
           columnText = Integer.toString(precision);
      }
      }
    }
    else if (colIndex == 5){
      // Scale
      if(containedType instanceof PredefinedDataType){
        PredefinedDataType pdt = (PredefinedDataType)containedType;

        // Scale
        int precision = 0;
        // Scale is checked first; the trailing field qualifier precision is shown only for types
        // without a scale.
        if(PropertyUtil.isScaleSupported(variable, pdt)) {
              precision = PropertyUtil.getScale(pdt);
              columnText = Integer.toString(precision);
        } 
        
        // TrailingFieldQualifierPrecision
        else if(PropertyUtil.isTrailingFieldQualifierSupported(variable, pdt)){
              precision = PropertyUtil.getTrailingPrecision(pdt); 
              columnText = Integer.toString(precision);
        }
      } 
    }

    return columnText;
  }

  /**
   * Returns the label image for the specified column (0-based).  
   */
  public Image getColumnImage(Object element, int colIndex) {

    // Columns other than 0 and 6 get no image.
    Image image = null;
    
    if(colIndex == 0){
      // Variable Icon for the name column 
      image = VARIABLE_ICON;
    } else if (colIndex == 6){
      // Checkbox indicating whether this variable is published
      if(((LUWModuleGlobalVariable)element).isPublished()) return CHECKED_ICON;
      // Column 6 reuses the shared static icons, so no new image is created per call.
      return UNCHECKED_ICON;
    }
    
    return image;
  }
  
}
