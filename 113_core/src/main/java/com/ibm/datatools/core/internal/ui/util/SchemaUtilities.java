package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Utilities for use with Schema generation
 * 
 */
public class SchemaUtilities
{
    /**
     * Get the fully qualified name of the object, calculating
     * collection.name:version depending upon the platform,
     * prefixed by the names of its containers
     * 
     * @param obj package for which a name is desired
     * @return fully qualified name
     */
    public static String GetFullyQualifiedName(SQLObject obj)
    {
        ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
        EObject container;
        String fqn = null;
        String temp;
        if (obj == null)
            return null;

		if (obj instanceof ZSeriesDatabasePackage)
		{
			ZSeriesDatabasePackage zpkg = (ZSeriesDatabasePackage) obj;

			fqn = zpkg.getCollection().getName() + "." + zpkg.getName().trim();
		}
		else
		{
			if (obj.getName() == null)
				return null;
			fqn = obj.getName().trim();
		}
        if (obj instanceof DB2Package && ((DB2Package)obj).getVersion().trim().length() > 0)
            fqn += ":" + ((DB2Package)obj).getVersion().trim();

		if (service.getContainer(obj) == null) 
			return fqn;
        while (service.getContainer(obj) != null)
        {
            container = service.getContainer(obj);
            if (container instanceof SQLObject)
            {
                temp = fqn;
                fqn = ((SQLObject) container).getName();
                if (fqn != null)
                    fqn = fqn.trim() + "." + temp;
                else
                    fqn = temp;
                obj = (SQLObject) container;
            }
            else
                return fqn;
        }
        return fqn;
    }

}
