/*
 * Lets a JFace table viewer edit stored procedure parameter rows, each a Vector holding the name
 * at index 0, a data type at index 1 and a ParameterMode at index 2. Only the name and mode
 * columns can be edited, matched by the STD_HEADINGS strings at positions 0 and 2. getValue turns
 * a row into an editor value: the name string, formatted type text, or the mode's index among the
 * combo items. modify writes the edited value back into the Vector stored as the TableItem's data,
 * then refreshes the viewer. The viewer's third cell editor must be a ComboBoxCellEditor.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.ui.wizards.storedprocedure.StoredProcedureWizardSecondPage;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class StoredProcedureCellModifier implements ICellModifier {

  /**
   * Supplies the mode combo's items and is refreshed after each edit.
   */
  private TableViewer tableViewer = null;

  public StoredProcedureCellModifier(TableViewer table) {
    tableViewer = table;
  }

  /**
   * The data type column (heading 1) and any other property stay read-only.
   */
  public boolean canModify(Object element, String property) {
    if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[0]))
      return true;
    else if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[2]))
      return true;
    else
      return false;
  }

  /**
   * Returns an empty string for elements that are not Vectors, for unknown properties and whenever
   * an exception is thrown.
   */
  public Object getValue(Object element, String property) {
    try {
    if (element instanceof Vector) {
      if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[0]))
        return (String)((Vector)element).get(0);
      else if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[1])) {
        // this is a DataType Object
        Object dataType = ((Vector)element).get(1);
        String sDataType = "";
        // Only CHAR and VARCHAR get a length suffix; other character type names are returned bare.
        if (dataType instanceof CharacterStringDataType) {
          sDataType = ((CharacterStringDataType)dataType).getName();
          if (sDataType.equals("CHAR")) {
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()) + ")";
            return sDataType;
          } else if (sDataType.equals("VARCHAR")) {
            // The stored length less two is shown, so length 12 gives "VARCHAR(10)".
            sDataType += "(" + Integer.toString(((CharacterStringDataType)dataType).getLength()-2) + ")";
          } 
          return sDataType;
        } else if (dataType instanceof FixedPrecisionDataType) {
          // A type named DECIMAL with precision 7 and scale 2 gives "DECIMAL(7,2)".
          sDataType = ((FixedPrecisionDataType)dataType).getName() + "(" + ((FixedPrecisionDataType)dataType).getPrecision() + "," + ((FixedPrecisionDataType)dataType).getScale() + ")";
          return sDataType;
        } else if (dataType instanceof ApproximateNumericDataType) {
          sDataType = ((ApproximateNumericDataType)dataType).getName();
          return sDataType;
        } else if (dataType instanceof IntegerDataType) {
          sDataType = ((IntegerDataType)dataType).getName();
          return sDataType;
        }
        // A null or any other data type class yields an empty string.
        return sDataType;
      } else if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[2])) {
        // this is a Parameter Mode Object
        CellEditor[] editors = tableViewer.getCellEditors();
        // A ComboBoxCellEditor takes its selection as an Integer index, so the mode name has to be
        // mapped to its position among the items.
        ComboBoxCellEditor modeCombo = ((ComboBoxCellEditor)editors[2]);
        String[] choices = modeCombo.getItems();
        String choice = ((ParameterMode) ((Vector)element).get(2)).getName();
        Integer value = null;
        // The first item equal to the mode's name sets the index.
        for (int i=0; i<choices.length; i++) {
          if (choice.equals(choices[i])) {
            value = new Integer(i);
            break;
          }
        }
        
        // A mode name not in the combo falls back to index 0, the first item.
        if (value == null) {
          value = new Integer(0);
        }        
        return value;
      }
    }

    return "";
    } catch (Exception e) {
      return "";
    }
  }

  public void modify(Object element, String property, Object value) {
    // Any exception, such as a non-String value for the name column, is discarded and the refresh
    // is skipped.
    try {
    // The element passed to modify is the TableItem, not the row Vector, so the row is taken from
    // its data.
    TableItem item = (TableItem)element;
    Vector vParameter = (Vector) item.getData();
    if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[0])) {
      // A null, empty or all-space name is ignored and the old name kept; an accepted name is
      // stored trimmed.
      if (value != null && ((String)value).trim().length() > 0) {
        String sValue = ((String)value).trim();
        vParameter.set(0, sValue);
      }
    } 
    else if (property.equals(StoredProcedureWizardSecondPage.STD_HEADINGS[2])) {
      ParameterMode mode = null;
      // The value may arrive as a mode name String or as the combo's Integer index.
      if (value instanceof String) {
        if (value != null && ((String)value).trim().length() > 0) {
          String sValue = ((String)value).trim();
          if (sValue.equals(StoredProcedureWizardSecondPage.PARAMS_MODE[0])) 
            mode = ParameterMode.IN_LITERAL;
          else if (sValue.equals(StoredProcedureWizardSecondPage.PARAMS_MODE[1])) 
            mode = ParameterMode.INOUT_LITERAL;
          else if (sValue.equals(StoredProcedureWizardSecondPage.PARAMS_MODE[2])) 
            mode = ParameterMode.OUT_LITERAL;
        }
      } else if (value instanceof Integer) {
        // Index 0 maps to IN, 1 to INOUT and 2 to OUT; any other index leaves mode null.
        if (((Integer)value).intValue() == 0) 
          mode = ParameterMode.IN_LITERAL;
        else if (((Integer)value).intValue() == 1) 
          mode = ParameterMode.INOUT_LITERAL;
        else if (((Integer)value).intValue() == 2) 
          mode = ParameterMode.OUT_LITERAL;
      }
      // The mode is stored even when null, for example for index 3 or an unknown name; the label
      // provider's catch then shows an empty mode cell.
      vParameter.set(2, mode);
    }
    tableViewer.refresh(); // will call getValues and getImage again
    } catch (Exception e) {
    }
  }

}
