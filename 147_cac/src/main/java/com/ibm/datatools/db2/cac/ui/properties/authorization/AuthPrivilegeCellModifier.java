package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ICellModifier;

/**
 * This class provides the Cell Modifier required by viewers which provide
 * functionality to edit cells of the table.
 *  
 */
public class AuthPrivilegeCellModifier implements ICellModifier {

    protected AuthPrivilegeTable pTable = null;
    protected AccessControlUtilities utils;

    /**
     * Creates a table cell modifier.
     * 
     * @param columnTable
     *            The privilege table this modifier belongs to.
     */
    public AuthPrivilegeCellModifier(AuthPrivilegeTable columnTable) {
        this.pTable = columnTable;
    }

    /**
     * Retrieves the value for the cell. Only the GRANTABLE column has a
     * value, which is the privilege's grantable flag.
     * 
     * @param element
     *            Cast this to a Privilege
     * @param property
     *            English column text, not a java class property
     * @return Object
     */
    public Object getValue(Object element, String property) {
        Object value = null;
        Privilege priv = (Privilege) element;

        // Only the GRANTABLE column yields a value; every other column gets null, which is
        // harmless because canModify never allows editing.
        if (property.equals(Messages.GRANTABLE)) {
            // Boxed to a Boolean because a checkbox-style cell editor expects a Boolean value.
            value = (priv.isGrantable() ? Boolean.TRUE : Boolean.FALSE);
        }

        return value;
    }

    /**
     * Sets the value for the cell. Cells of this table are not editable, so
     * this does nothing.
     * 
     * @param element
     *            TableItem's data object
     * @param property
     *            English column text, not a java class property
     * @param value
     *            the new value
     */
    public void modify(Object element, String property, Object value) {
    }

    /**
     * Used by the editor to determine whether a particular cell can be
     * edited. No cell of this table can be edited.
     * 
     * @param element
     *            The item's data object
     * @param property
     *            English column text, not a java class property
     * @return Always false
     */
    public boolean canModify(Object element, String property) {

        // Returning false here means modify is never called by the viewer, so leaving modify empty
        // loses no edits.
        return false;
    }

    /**
     * Package-private so only the table in this package can supply the utilities; the field stays
     * null until it does.
     */
    void setUtilities(AccessControlUtilities utils) {
        this.utils = utils;
    }
}
