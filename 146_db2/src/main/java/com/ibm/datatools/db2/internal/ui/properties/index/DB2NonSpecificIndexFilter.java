/*
 * Property filter that accepts DB2 indexes but rejects indexes on zSeries auxiliary tables, and
 * rejects LUW or zSeries indexes of type value 5 in the core UI context. A static initializer
 * reads the extension registry once, when the class loads, to decide whether that core context is
 * present. select then applies these checks to each object it is given.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class DB2NonSpecificIndexFilter extends DataToolsFilter {

    /**
     * True when some extension of the com.ibm.datatools.core.ui runtimeUIContext point declares
     * contextID DataStudioUICore; computed once per class load.
     */
    private static boolean isCore;

    static {
        IExtensionPoint pt = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.core.ui", "runtimeUIContext"); //$NON-NLS-1$ //$NON-NLS-2$
        IExtension[] es = pt.getExtensions();
        for (int i = 0; i < es.length; i++) {
            IExtension e = es[i];
            IConfigurationElement c[] = e.getConfigurationElements();
            for (int x = 0; x < c.length; x++) {
                IConfigurationElement t = c[x];
                // Only contextExtension elements are checked; contextID is compared ignoring case,
                // and one match is enough.
                if (t.getName().equals("contextExtension")) { //$NON-NLS-1$
                    String contextID = t.getAttribute("contextID"); //$NON-NLS-1$
                    if (contextID.equalsIgnoreCase("DataStudioUICore")) //$NON-NLS-1$
                        isCore = true;
                }
            }
        }
    }

    /**
     * Returns false for null and for objects that are not DB2Index. An index with no table skips
     * the auxiliary table check and can only be rejected by the type check.
     */
    public boolean select(Object toTest) {
        // Indexes on zSeries auxiliary tables are filtered out
        EObject eObj = getObject(toTest);
        boolean retVal = false;
        if (eObj != null) {
            if (eObj instanceof DB2Index) {
                retVal = true;
                Index m_index = (Index) eObj;
                Table table = m_index.getTable();
                // isSuperTypeOf also matches subclasses of the auxiliary table class.
                if (table != null
                        && ZSeriesPackage.eINSTANCE
                                .getZSeriesAuxiliaryTable().isSuperTypeOf(
                                        table.eClass())) {
                    retVal = false;
                } else {
                    if (eObj instanceof LUWIndex || eObj instanceof ZSeriesIndex) {
                        DB2Index db2_index = (DB2Index) eObj;
                        // Example: an LUWIndex with type value 5 is accepted outside the core
                        // context and rejected inside it.
                        boolean isVectorIndex = db2_index.getIndexType().getValue() == 5;
                        // Index type 5 is filtered out in the core UI context
                        if (isVectorIndex && isCore) retVal = false;
                    }
                }
            }
        }
        return retVal;
    }

}
