/*
 * Bridges a JFace table viewer's cell editing to privilege rows in AuthAddPrivilegesDialog.
 * getValue reads a DbObjectDialogPrivilegeWrapper into editor values, modify writes edited values
 * back and asks the dialog to redraw the grant and grantable cells, and canModify decides which
 * cells accept edits. The grantable check reads the utils field, so setUtilities must run before
 * canModify is asked about the WITH GRANT OPTION column.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class AuthAddPrivilegesDialogCellModifier
implements ICellModifier {

    protected AuthAddPrivilegesDialog dialog = null;
    protected AccessControlUtilities utils;

    public AuthAddPrivilegesDialogCellModifier(AuthAddPrivilegesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object getValue(Object element, String property) {
        // Stays null for any property other than the privilege, grant and WITH GRANT OPTION
        // columns.
        Object value = null;
        DbObjectDialogPrivilegeWrapper priv = (DbObjectDialogPrivilegeWrapper)element;
        if(property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
            value = priv.getAction();
        }
        if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)) {
            value = new Boolean(priv.isGranted());
        }
        if(property.equals("WITH GRANT OPTION")) {
            value = priv.isGrantable()?Boolean.TRUE:Boolean.FALSE;
        }
        return value;
    }

    @Override
    public void modify(Object element, String property, Object value) {
        // Unlike getValue and canModify, which receive the row wrapper, modify receives the
        // TableItem, so the wrapper is read from its data.
        TableItem item = (TableItem)element;
        // Both properties are passed on every update so that a change in one column also redraws
        // the other.
        final String[] properties = { ResourceLoader.PRIV_GRANT_TEXT,"WITH GRANT OPTION" };
        DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper)item.getData();
        if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)) {
            row.setGranted(((Boolean)value));
            // A grant edit always triggers an update, even when the new value equals the current
            // one; the grantable edit below updates only on a real change.
            dialog.update(row,properties);
        }
        if(property.equals("WITH GRANT OPTION")) {
            boolean uiGrantable = ((Boolean)value).booleanValue();
            if (row.isGrantable() != uiGrantable) {
                row.setGrantable(uiGrantable);
                dialog.update(row,properties);
            }
        }
    }

    @Override
    public boolean canModify(Object element, String property) {
        DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper)element;
        // Rows that are not editable reject edits in every column.
        if (row.isEditable()) {
            if (property.equals(ResourceLoader.PRIV_GRANT_TEXT)) {
                return true;
            } else if (property.equals("WITH GRANT OPTION")) {
                // Grantable is editable only when the row supports it and utils reports that the
                // dialog's current grantee does too; utils must already be set at this point.
                if ( (row.supportsGrantable()) && (utils.authIdSupportsGrantable(dialog.getCurrentGrantee()))) {
                    return true;
                }
            }
        }
        return false;
    }

    void setUtilities(AccessControlUtilities utils) {
        this.utils = utils;
    }

}
