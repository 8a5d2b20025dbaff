/*
 * Supplies and guards in-place edits for IDMS column rows. getValue turns the record name, element
 * name and calc-key flag into editor text and hands every other property to
 * AbstractColumnCellModifier. canModify opens the record and element columns, and modify leaves
 * all writes to the base class. Properties are matched against the same header texts that
 * IDMSColumnTable lists.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

public class IDMSColumnCellModifier extends AbstractColumnCellModifier {
    
    public IDMSColumnCellModifier(IDMSColumnTable columnTable) {
        super(columnTable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
     *      java.lang.String)
     */
    @Override
    public Object getValue(Object element, String property) {
        Object value = null;
        // The element must be a CACIDMSColumn; any other type fails here with a
        // ClassCastException, since getValue has no try block.
        CACIDMSColumn col = (CACIDMSColumn)element;
        if( property.equals(Messages.COL_IDMSRECORD_TEXT) ) {
            value = col.getRecord().getRecordName();
        } else if( property.equals(Messages.COL_IDMSELEMENT_TEXT) ) {
            value = col.getElementName();
        } else if( property.equals(Messages.COL_IDMSCALCKEY_TEXT) ) {
            // The boolean is given as "Y" or "N" so the text cell editor receives a string.
            if(col.isCalcKey())
            	value = "Y";
            else
            	value = "N";
        } else {
            value = super.getValue(element, property);
        }
        // A null name becomes an empty string, so the editor always gets a String.
        if( value == null ) value = "";
        return value;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
     *      java.lang.String, java.lang.Object)
     */
    @Override
    public void modify(Object element, String property, Object value) {
        super.modify(element, property, value);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
     *      java.lang.String)
     */
    @Override
    public boolean canModify(Object element, String property) {
        boolean canModify = false;
        // A table-wide lock overrides every per-column answer.
        if (!columnTable.canModify())
            return false;
        try {
            if (property.equals(Messages.COL_IDMSRECORD_TEXT)) {
            	canModify = true;
            } else if (property.equals(Messages.COL_IDMSELEMENT_TEXT)) {
            	canModify = true;
            }
            else {
                canModify = super.canModify(element, property);
            }
        } catch (Exception ex) {
            // An exception from the base check is logged and the method answers false, so the cell
            // stays read-only.
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }        
        return canModify;
    }
}
