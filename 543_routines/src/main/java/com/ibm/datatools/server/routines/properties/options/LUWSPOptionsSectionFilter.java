package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * This filter is used to determine whether the Options button should be displayed or not.
 * Only applies to LUW Java SPs. 
 * 
 */
public class LUWSPOptionsSectionFilter extends DataToolsFilter
{
    /**
     * Shows the section only for Java routines, language compared ignoring case, on a database
     * whose vendor is exactly "DB2 UDB".
     */
    public boolean select(Object toTest) {
        EObject input = getObject(toTest);
        if (input != null && input instanceof Routine)
        {
            Routine r = (Routine) input;

            Database db = SQLObjectUtilities.getDatabase(r);
            // A routine with no database, or a database with no vendor, yields a null vendor.
            String vendor = db != null ? db.getVendor() : null;
            String language = r.getLanguage();

            if ("DB2 UDB".equals(vendor) && "JAVA".equalsIgnoreCase(language))
            {
                return true;
            }

            return false;
        }
        return false;
    }
}
