package com.ibm.datatools.modeler.properties.common;

import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Selects indexes that are not DB2 specific. Indexes of auxiliary tables are filtered, and
 * LUW indexes of index type 5 are filtered when the core UI context is contributed.
 * 
 */
public class NonSpecificIndexFilter extends DataToolsFilter
{

    /**
     * Non-index objects and DB2 indexes are rejected. So are indexes whose table is a zSeries
     * auxiliary table or any subtype of it.
     */
    public boolean select(Object toTest)
    {
    	
        EObject obj = getObject(toTest);
        if (obj != null)
        {
            if (obj instanceof Index)
            {
            	//first check if we are instance of DB2 Index
            	if (obj instanceof DB2Index)
            	{
            		return false;
            	}
            	
                final Index m_index = (Index) obj;

                Table table = m_index.getTable();

                if (table != null && ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable().isSuperTypeOf(table.eClass()))
                {
                    // DB2 Auxiliary index for lob-memory data
                    return false;

                }
                
                // Filter LUW indexes of index type 5 in the core UI context
                if (obj instanceof LUWIndex)
                {
                	DB2Index db2Index = (DB2Index) obj;
                	if (db2Index.getIndexType().getValue() == 5 && isCore) return false;
                }

                return true;
            }
            else
                return false;
        }
        return false;
    }

    // Set when the core UI context is contributed
    private static boolean isCore = false;
    
    /**
     * Runs once at class load. isCore becomes true if any runtimeUIContext extension declares a
     * contextExtension whose contextID matches DataStudioUICore, ignoring case.
     */
    static
    {
    	IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(
        "com.ibm.datatools.core.ui", "runtimeUIContext");

        IExtension[] extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++)
        {
            IExtension extension = extensions[i];
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (int j = 0; j < configurationElements.length; j++)
            {
                IConfigurationElement element = configurationElements[j];
                if (element.getName().equals("contextExtension"))
                {
                    String contextID = element.getAttribute("contextID");
                    if (contextID.equalsIgnoreCase("DataStudioUICore"))
                    {
                    		isCore = true;
                    }
                }
            }
        }

    }


}
