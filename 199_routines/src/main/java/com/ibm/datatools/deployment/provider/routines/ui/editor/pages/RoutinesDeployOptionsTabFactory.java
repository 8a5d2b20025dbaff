/*
 * Chooses the content provider that fills the routines options tab, based on the server profile's
 * product and version. The server family is tested first and then versions from highest to lowest,
 * so the first threshold that holds wins. Families, or versions below every threshold of their
 * family, fall through to DefaultRoutinesTabContentProvider, so the result is never null.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.I53StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.I54StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw82StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw91StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw95StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw97StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Z81StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.derby.DerbyStoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.ids.IDSStoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9.Z91StoredProcedureTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

public class RoutinesDeployOptionsTabFactory
{

    public static IRoutinesTabContentProvider createStoredProcedureproviderProvider(IServerProfile serverProfile)
    {
        IRoutinesTabContentProvider provider = null;
        // DB2Version is built from the profile's product and version, and every branch below
        // queries it.
        DB2Version version = new DB2Version(serverProfile.getProduct(), serverProfile.getVersion());
        // For example, a DB390 profile for which isAtLeast(9) holds gets Z91, one where only
        // isAtLeast(8) holds gets Z81, and one below both leaves provider null for the fallback.
        if (version.isDB390())
        {
            if(version.isAtLeast(9)) {
                provider = new Z91StoredProcedureTabContentProvider();
            }
            else if (version.isAtLeast(8)) {
                provider = new Z81StoredProcedureTabContentProvider();
            }
        }
        else if (version.isUNO())
        {
            // The thresholds descend, so a version passing isAtLeast(9, 7) never reaches the 9.5
            // check. Any new, higher threshold has to be placed above this one.
            if(version.isAtLeast(9, 7)) {
                provider = new Luw97StoredProcedureTabContentProvider();
            }
            else if(version.isAtLeast(9, 5)) {
                provider = new Luw95StoredProcedureTabContentProvider();
            }
            else if(version.isAtLeast(9, 1)) {
                provider = new Luw91StoredProcedureTabContentProvider();
            }
            else if (version.isAtLeast(8, 2)) {
                provider = new Luw82StoredProcedureTabContentProvider();
            }
        }
        else if(version.isOracle()) {
            // Oracle is mapped to the default provider directly rather than through the fallback.
            provider = new DefaultRoutinesTabContentProvider();
        }
        else if (version.isDB400()) {
            if(version.isAtLeast(5, 4)) {
                provider = new I54StoredProcedureTabContentProvider();
            }
            else if (version.isAtLeast(5, 3)) {
                provider = new I53StoredProcedureTabContentProvider();
            }
        }
        else if (version.isIDS()) {
            provider = new IDSStoredProcedureTabContentProvider();
        }
        else if (version.isDerby()) {
            provider = new DerbyStoredProcedureTabContentProvider();
        }

        // default tab provider
        if(provider == null) {
            // Covers families with no branch above and versions below the lowest threshold of a
            // family that does have one.
            provider = new DefaultRoutinesTabContentProvider();
        }
            
        return provider;
    }
}
