/*
 * Lets a JFace table viewer edit the starting and ending bound of each data partition column in
 * the partition dialog. Each row's element keys a TempValue in the dialog's tempValues table,
 * where index 0 holds the starting bound and index 1 the ending bound. A bound is either a plain
 * value or one of the MINVALUE and MAXVALUE markers. canModify and getValue read this state for
 * the viewer, and modify writes it back, refreshes the row's type and value cells, and calls
 * dlg.validate after each accepted change.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import java.util.Hashtable;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class DPValuesCellModifier implements ICellModifier
{
    private DataPartitionDialog dlg = null;
    /**
     * Hashtable taken from the dialog once, at construction. Rows are looked up in it by their
     * model element.
     */
    private Hashtable tempValues = null;

    /**
     * @param dlg
     */
    public DPValuesCellModifier(DataPartitionDialog dlg)
    {
        this.dlg = dlg;
        this.tempValues = dlg.getTempValues();
    }
    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object element, String property)
    {
        // Type cells can always be edited. A value cell can be edited only while its bound is a
        // plain value, because a MINVALUE or MAXVALUE bound has no user-entered text.
        if (property.equals(DataPartitionDialog.STARTING_TYPE_TEXT) || property.equals(DataPartitionDialog.ENDING_TYPE_TEXT))
            return true;
        else if (property.equals(DataPartitionDialog.STARTING_VALUE_TEXT))
        {
            // In canModify and getValue, element is the row's model object, not a TableItem, so it
            // is used directly as the key.
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null && !tVal.getMinValue(0) && !tVal.getMaxValue(0))
                return true; 
        }
        else if (property.equals(DataPartitionDialog.ENDING_VALUE_TEXT))
        {
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null && !tVal.getMinValue(1) && !tVal.getMaxValue(1))
                return true;
        }
        return false;
    }
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object element, String property)
    {
                 
        // Type cells are edited as an index: 0 for a plain value, 1 for MINVALUE and 2 for
        // MAXVALUE. This is the same order as INCLUSIVITY_TYPE_LABELS, which modify indexes with
        // the edited number.
        if (property.equals(DataPartitionDialog.STARTING_TYPE_TEXT))
        {            
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null)
            {
                String startingValue = tVal.getValue(0);
                if (startingValue != null)
                {
                    if (startingValue.equals("MINVALUE"))
                        return new Integer(1);
                    else if (startingValue.equals("MAXVALUE"))
                        return new Integer(2);
                    
                }
            }
            // A missing TempValue, a null bound or ordinary text all fall back to index 0, the
            // plain-value type.
            return new Integer(0);            
        }
        else if (property.equals(DataPartitionDialog.STARTING_VALUE_TEXT))
        {
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null)
            {
                return tVal.getValue(0);
            }
        }
        else if (property.equals(DataPartitionDialog.ENDING_TYPE_TEXT))
        {
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null)
            {
                String endingValue = tVal.getValue(1);
                if (endingValue != null)
                {
                    if (endingValue.equals("MINVALUE"))
                        return new Integer(1);
                    else if (endingValue.equals("MAXVALUE"))
                        return new Integer(2);
                    
                }
            }
            return new Integer(0);           
        }
        else if (property.equals(DataPartitionDialog.ENDING_VALUE_TEXT))
        {
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(element);
            if (tVal != null)
            {
                return tVal.getValue(1);
            }
        }
        // Unknown properties, and value cells with no TempValue, give null.
        return null;
    }
    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void modify(Object element, String property, Object value)
    {
        if (property.equals(DataPartitionDialog.STARTING_TYPE_TEXT))
        {
            // JFace passes modify the TableItem rather than the model object, so the TempValue key
            // is taken from the item's data.
            TableItem item = (TableItem) element;
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(item.getData());
            if (tVal != null)
            {
                // For example, a type of 1 calls setMinValue(0) and labels the cell with
                // INCLUSIVITY_TYPE_LABELS[1]. The value cell is then refilled from getValue(0), so
                // it shows what the TempValue now holds.
                int startType = ((Integer) value).intValue();
                switch(startType)
                {
                    case 0:
                        tVal.setValue(0);
                        break;
                    case 1:
                        tVal.setMinValue(0);
                        break;
                    case 2:
                        tVal.setMaxValue(0);
                        break;
                }
                dlg.getTempValues().put(item.getData(), tVal);
                item.setText(DPValuesColLabelProvider.STARTING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[startType]);
                item.setText (DPValuesColLabelProvider.STARTING_VALUE_COLUMN_INDEX, tVal.getValue(0));
                // Each accepted edit ends with dlg.validate, after both cells of the row show the
                // new state.
                dlg.validate();
                 }
        }
        else if (property.equals(DataPartitionDialog.STARTING_VALUE_TEXT))
        {
            TableItem item = (TableItem) element;
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(item.getData());
            if (tVal != null)
            {
                String newStartVal = (String) value;
                if (newStartVal != null)
                {
                    // Typing a marker word into a value cell works like picking that type. The
                    // bound becomes MINVALUE or MAXVALUE, the type cell is relabelled with entry 1
                    // or 2, and the shown text is read back from the TempValue.
                    if (newStartVal.equals("MINVALUE"))
                    {
                        tVal.setMinValue(0);
                        newStartVal = tVal.getValue(0);     
                        item.setText(DPValuesColLabelProvider.STARTING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[1]);
                    }
                    else if (newStartVal.equals("MAXVALUE"))
                    {
                        tVal.setMaxValue(0);
                        newStartVal = tVal.getValue(0);   
                        item.setText(DPValuesColLabelProvider.STARTING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[2]);
                    }
                    else
                    {
                        // Any other text is stored as the plain starting value, and the entry is
                        // put back under the item's data key.
                        tVal.setValue((String)value, 0);
                        dlg.getTempValues().put(item.getData(), tVal);
                    }
                }
                // Both the marker path and the plain-text path end here, so the value cell always
                // shows the text chosen above.
                item.setText (DPValuesColLabelProvider.STARTING_VALUE_COLUMN_INDEX, newStartVal);
                dlg.validate();
            }
        }
        else if (property.equals(DataPartitionDialog.ENDING_TYPE_TEXT))
        {
            TableItem item = (TableItem) element;
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(item.getData());
            if (tVal != null)
            {
                // Same mapping as the starting type, applied to the ending bound at index 1. For
                // example, a type of 2 calls setMaxValue(1) and shows INCLUSIVITY_TYPE_LABELS[2].
                int endType = ((Integer) value).intValue();
                switch(endType)
                {
                    case 0:
                        tVal.setValue(1);
                        break;
                    case 1:
                        tVal.setMinValue(1);
                        break;
                    case 2:
                        tVal.setMaxValue(1);
                        break;
                }
                dlg.getTempValues().put(item.getData(), tVal);
                item.setText(DPValuesColLabelProvider.ENDING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[endType]);
                item.setText (DPValuesColLabelProvider.ENDING_VALUE_COLUMN_INDEX, tVal.getValue(1));
                dlg.validate();
           }
        }
        else if (property.equals(DataPartitionDialog.ENDING_VALUE_TEXT))
        {
            TableItem item = (TableItem) element;
            DataPartitionDialog.TempValue tVal = (DataPartitionDialog.TempValue)tempValues.get(item.getData());
            if (tVal != null)
            {
                String newEndVal = (String) value;
                if (newEndVal != null)
                {
                    // Mirror of the starting-value branch for the ending bound. For example,
                    // typing MINVALUE calls setMinValue(1) and relabels the ending type cell with
                    // INCLUSIVITY_TYPE_LABELS[1].
                    if (newEndVal.equals("MINVALUE"))
                    {
                        tVal.setMinValue(1);
                        newEndVal = tVal.getValue(1);
                        item.setText(DPValuesColLabelProvider.ENDING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[1]);
                    }
                    else if (newEndVal.equals("MAXVALUE"))
                    {
                        tVal.setMaxValue(1);
                        newEndVal = tVal.getValue(1);
                        item.setText(DPValuesColLabelProvider.ENDING_TYPE_COLUMN_INDEX, DataPartitionDialog.INCLUSIVITY_TYPE_LABELS[2]);
                    }
                    else
                    {
                        // Ordinary text becomes the plain ending value for this row.
                        tVal.setValue((String)value, 1);
                        dlg.getTempValues().put(item.getData(), tVal);
                   }
                }
                item.setText (DPValuesColLabelProvider.ENDING_VALUE_COLUMN_INDEX, newEndVal);
                dlg.validate();
           }
        }
   }
}
