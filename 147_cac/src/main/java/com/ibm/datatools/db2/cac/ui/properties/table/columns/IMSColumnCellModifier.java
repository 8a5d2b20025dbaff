/*
 * Supplies and guards in-place edits for IMS column rows. getValue turns the IMS field name, field
 * type and segment name into editor text and passes every other property to
 * AbstractColumnCellModifier. canModify keeps the segment column read-only, and modify leaves all
 * writes to the base class. Properties are matched by the header texts that IMSColumnTable lists.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACIMSColumn;

public class IMSColumnCellModifier extends AbstractColumnCellModifier {
    
    public IMSColumnCellModifier(IMSColumnTable columnTable) {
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
        // An element that is not a CACIMSColumn fails here with a ClassCastException, as getValue
        // catches nothing.
        CACIMSColumn col = (CACIMSColumn)element;
        if( property.equals(Messages.COL_IMSFIELD_TEXT) ) {
            value = col.getImsFieldName();
        } else if( property.equals(Messages.COL_IMSFIELDTYPE_TEXT) ) {
            value = col.getImsFieldType();
        } else if( property.equals(Messages.COL_IMSSEGMENT_TEXT) ) {
            value = col.getSegment().getName();
        } else {
            value = super.getValue(element, property);
        }
        
        // Null becomes an empty string, so the text editor always receives a String.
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
        if (!columnTable.canModify())
            return false;
        try {
            // The segment column shows the name of the column's segment object, and editing it is
            // refused even when the table is modifiable.
            if (property.equals(Messages.COL_IMSSEGMENT_TEXT)) {
            	canModify = false;
            } else {
                canModify = super.canModify(element, property);
            }
        } catch (Exception ex) {
            // A failure in the base check is logged and leaves the answer false.
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }        
        return canModify;
    }
}
