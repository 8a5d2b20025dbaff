/*
 * Decides whether a property section applies to the selection. It accepts only a Routine whose
 * language is exactly the string JAVA and whose database definition DB2Version does not report as
 * Cloudscape.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * This filter is used to determine whether the DB2 Java options button should 
 * be displayed or not. Only applies to Java routines on non-Cloudscape databases. 
 * 
 */
public class JavaDB2OptionsSectionFilter1 extends DataToolsFilter
{
    public boolean select(Object toTest) {

        EObject input = getObject(toTest);
        if (input != null && input instanceof Routine)
        {
            Routine r = (Routine) input;

            // The language test is case-sensitive, so a routine whose language reads java in lower
            // case is rejected.
            if (r.getLanguage() != null && "JAVA".equals(r.getLanguage()))
            {
                // The database is resolved from the routine, and its definition is taken from the
                // connectivity plugin's registry before the Cloudscape check.
                Database db = SQLObjectUtilities.getDatabase(r);
                DatabaseDefinition def = RDBCorePlugin.getDefault()
                        .getDatabaseDefinitionRegistry().getDefinition(db);
                if (!DB2Version.isDBCloudscape(def))
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }

            return false;
        }

        return false;
    }
}
