/*
 * Gives a structured viewer the authorization IDs of the database that holds the input. An EObject
 * input is resolved to its root element through the containment service, and that root is used
 * only if it is a Database. When no Database is found, getElements returns null, not an empty
 * array.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PrivilegesContentProvider implements IStructuredContentProvider
{

    ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }

    public Object[] getElements(Object inputElement)
    {
        Object database = null;
        if (inputElement instanceof EObject)
        {
            // The root element may not be a Database, and the check below handles that case.
            database = containment.getRootElement((EObject) inputElement);
        }
        else if (inputElement instanceof Database)
        {
            database = inputElement;
        }

        if (database != null && database instanceof Database)
        {
            Database db = (Database) database;
            // The model list is copied into a typed array. A database with no authorization IDs
            // gives an empty array.
            AuthorizationIdentifier[] authorizationIds = (AuthorizationIdentifier[]) db
                    .getAuthorizationIds().toArray(new AuthorizationIdentifier[0]);
            return authorizationIds;
        }
        return null;
    }
}
