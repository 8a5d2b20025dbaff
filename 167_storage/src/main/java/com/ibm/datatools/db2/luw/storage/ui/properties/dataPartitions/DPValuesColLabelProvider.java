/*
 * Supplies the text for each cell of the data partition value table, with one row per LUWColumn.
 * The first two columns show the column's name and its full data type. The other four read the
 * TempValue stored for that column in tempValues, using index 0 for the starting bound and 1 for
 * the ending bound, and show either the bound's type label or its raw value text.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.constraint.ColLabelProvider;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.Hashtable;

public class DPValuesColLabelProvider extends ColLabelProvider {

    /** column indices */
    public final static int COLUMN_NAME_COLUMN_INDEX = 0;
    /**
     * These indices set the cell order and are also used by DPValuesCellModifier to rewrite single
     * cells after an edit.
     */
    public final static int DATE_TYPE_COLUMN_INDEX = 1;
    public final static int STARTING_TYPE_COLUMN_INDEX = 2;
    public final static int STARTING_VALUE_COLUMN_INDEX = 3;
    public final static int ENDING_TYPE_COLUMN_INDEX = 4;
    public final static int ENDING_VALUE_COLUMN_INDEX = 5;

    /**
     * Shared with the partition dialog. Every LUWColumn row needs an entry here, because the bound
     * columns read their TempValue without a null check.
     */
    private Hashtable tempValues = null;
        
    /**
     * Constructor
     */
    DPValuesColLabelProvider(Hashtable tempValues)
    {
        super();
        this.tempValues = tempValues;
    }

    /**
     * @see com.ibm.datatools.modeler.properties.constraint.ColLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(Object element, int colIndex) {
                
        // Stays empty for a null bound in a type column and for any index not handled below.
        String columnText = "";
        // Rows must be LUWColumn objects. Any other element fails this cast.
        LUWColumn col = (LUWColumn)element;
        switch(colIndex) {
            
            case COLUMN_NAME_COLUMN_INDEX:
                columnText = col.getName();
                break;
                
            case DATE_TYPE_COLUMN_INDEX:
                columnText = PropertyUtil.getCompleteDataType(col);
                break;

            case STARTING_TYPE_COLUMN_INDEX:
            {
                DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(col);
                String startVal = tVal.getValue(0);
                // A starting value of MINVALUE shows MINIMUM_TYPE_LABEL and MAXVALUE shows
                // MAXIMUM_TYPE_LABEL. Any other text, such as 100, shows VALUE_TYPE_LABEL.
                if (startVal != null)
                {
                    if (startVal.equals("MINVALUE"))
                        columnText = DataPartitionDialog.MINIMUM_TYPE_LABEL;
                    else if (startVal.equals("MAXVALUE"))
                        columnText = DataPartitionDialog.MAXIMUM_TYPE_LABEL;
                    else
                        columnText = DataPartitionDialog.VALUE_TYPE_LABEL;
                }
                break;
            }
            case STARTING_VALUE_COLUMN_INDEX:
            {
                DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(col);
                // The stored text is shown as it is, so a marker bound appears as whatever
                // getValue returns for it.
                columnText = tVal.getValue(0); 
                break;
            }
            case ENDING_TYPE_COLUMN_INDEX:
            {
                DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(col);
                // Same type-label mapping as the starting column, read from the ending bound at
                // index 1.
                String endVal = tVal.getValue(1);
                if (endVal != null)
                {
                    if (endVal.equals("MINVALUE"))
                        columnText = DataPartitionDialog.MINIMUM_TYPE_LABEL;
                    else if (endVal.equals("MAXVALUE"))
                        columnText = DataPartitionDialog.MAXIMUM_TYPE_LABEL;
                    else
                        columnText = DataPartitionDialog.VALUE_TYPE_LABEL;                }
                break;
            }
            case ENDING_VALUE_COLUMN_INDEX:
            {
                DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(col);
                columnText = tVal.getValue(1);
                break;
            }

            default:
                super.getColumnText(element, colIndex);
                break;
        }
        
        return columnText; 
   }
}
