package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Edits only the grant or admin option flag of a RoleAuthorization; every other column is
 * read-only.
 */
public class AuthRoleCellModifier implements ICellModifier {
    /**
     * Cell modifier for the role table on Authorization ID view.
     */

    protected AuthRoleTable pTable = null;

    protected AccessControlUtilities utils;

    public AuthRoleCellModifier(AuthRoleTable columnTable) {
        pTable = columnTable;
    }

    protected static final ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();

    /**
     * Return the values for the editors based on the passed in column and the
     * role authorization.
     * 
     * @param element -
     *            The RoleAuthorization object
     * @param property -
     *            The property name
     * @return Object - The editor value for the passed in column
     */
    public Object getValue(Object element, String property) {
        Object value = null;
        RoleAuthorization roleAuth = (RoleAuthorization) element;

        // Both column names map to the same grantable flag, so role tables can label the column
        // either way.
        if (property.equals("WITH GRANT OPTION") //$NON-NLS-1$
                || property.equals("WITH ADMIN OPTION")) { //$NON-NLS-1$
            value = (roleAuth.isGrantable() ? Boolean.TRUE : Boolean.FALSE);
        }
        return value;
    }

    /**
     * This method will modify the attribute of the role authorization based on
     * the column and value specified by the table
     * 
     * @param element -
     *            TableItem whose data element is the role authorization.
     * @param property -
     *            Column name
     * @param value -
     *            Object of the cell data value
     */
    public void modify(Object element, String property, Object value) {
        try {
            String[] properties = new String[] { property };
            // JFace passes the TableItem here, unlike getValue and canModify, which receive the
            // model element itself.
            TableItem item = (TableItem) element;
            RoleAuthorization roleAuth = (RoleAuthorization) item.getData();

            // What cell is it
            if (property.equals("WITH GRANT OPTION") //$NON-NLS-1$
                    || property.equals("WITH ADMIN OPTION")) { //$NON-NLS-1$
                // Get the grantable flag state
                boolean uiGrantable = ((Boolean) value).booleanValue();

                // Do we need to update the model
                if (roleAuth.isGrantable() != uiGrantable) {
                    Boolean boolVal = new Boolean(uiGrantable);
                    IDataToolsCommand cmd = PrivilegeUtilities
                            .createSetGrantableCommand(boolVal, roleAuth);

                    // Set the grantable flag
                    DataToolsPlugin.getDefault().getCommandManager().execute(
                            cmd);
                }
            }
            // The row is refreshed even when the model was not changed, so the label shows the
            // current state.
            pTable.update(roleAuth, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setUtilities(AccessControlUtilities utils) {
        this.utils = utils;
    }

    /**
     * Determines if the cell can be modified
     * 
     * @param element
     * @param property
     * @return true if the cell can be modified
     */
    public boolean canModify(Object element, String property) {
        if (pTable.canModify() && element != null) {
            RoleAuthorization roleAuth = (RoleAuthorization) element;
            // utils must be set through setUtilities before editing starts, or this line throws a
            // NullPointerException.
            if (!this.utils.supportsGrantable(roleAuth)) {
                return false;
            }
            try {
                if (property.equals("WITH GRANT OPTION") //$NON-NLS-1$
                        || property.equals("WITH ADMIN OPTION")) { //$NON-NLS-1$
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }
}
