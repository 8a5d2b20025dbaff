/*
 * Connects cell editing in the roles table of AuthAddRolesDialog to
 * AuthAddRolesDialogRoleAuthWrapper rows. getValue reads a row into editor values, modify writes
 * the edited value back and asks the dialog to redraw just that property, and canModify decides
 * which cells accept edits. The grantable column is matched under both the WITH GRANT OPTION and
 * the WITH ADMIN OPTION names, since the dialog may show it under either title.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class AuthAddRolesDialogCellModifier
implements ICellModifier {

    protected AuthAddRolesDialog dialog = null;
    protected AccessControlUtilities utils;

    public AuthAddRolesDialogCellModifier(AuthAddRolesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object getValue(Object element, String property) {
        // Stays null for properties other than the name, grant and grantable columns.
        Object value = null;
        AuthAddRolesDialogRoleAuthWrapper roleAuthWrapper = (AuthAddRolesDialogRoleAuthWrapper)element;
        if(property.equals(ResourceLoader.ROLE_COLUMN_TEXT)) {
            value = roleAuthWrapper.getName();
        }
        if(property.equals(ResourceLoader.ROLE_GRANT_TEXT)) {
            value = new Boolean(roleAuthWrapper.isGranted());
        }
        if (property.equals("WITH GRANT OPTION") || property.equals("WITH ADMIN OPTION")) {
            value = roleAuthWrapper.isGrantable()?Boolean.TRUE:Boolean.FALSE;
        }
        return value;
    }

    @Override
    public void modify(Object element, String property, Object value) {
        TableItem item = (TableItem)element;
        // modify receives the TableItem rather than the wrapper, so the row is read from the
        // item's data.
        AuthAddRolesDialogRoleAuthWrapper row = (AuthAddRolesDialogRoleAuthWrapper)item.getData();
        if(property.equals(ResourceLoader.ROLE_GRANT_TEXT)) {
            row.setGranted(((Boolean)value).booleanValue());
        }
        if (property.equals("WITH GRANT OPTION") || property.equals("WITH ADMIN OPTION")) {
            boolean uiGrantable = ((Boolean)value).booleanValue();
            if (row.isGrantable() != uiGrantable) {
                row.setGrantable(uiGrantable);
            }
        }
        // Update runs after every edit, changed or not, which also enables the dialog's OK button;
        // only the edited property is redrawn.
        dialog.update(row, new String[] {property});
    }

    @Override
    public boolean canModify(Object element, String property) {
        if (property.equals(ResourceLoader.PRIV_GRANT_TEXT)) {
            return true;
        } else if (property.equals("WITH GRANT OPTION") || property.equals("WITH ADMIN OPTION")) {
            // Editable when utils.canRoleAdminRole() is true or the grantee is not a role; utils
            // is read first in this condition, so setUtilities must have been called before this
            // check.
            if ( (utils.canRoleAdminRole()) || !dialog.isAuthIdRole()) {
                return true;
            }
        }
        return false;
    }

    void setUtilities(AccessControlUtilities utils) {
        this.utils = utils;
    }

}
