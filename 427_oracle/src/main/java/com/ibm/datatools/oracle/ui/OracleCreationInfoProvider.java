/*
 * Tells the explorer which create actions to offer: creating is refused on schema and user nodes
 * and allowed on any other virtual node, and the distinct-type and row-type create options are
 * always off.
 */
package com.ibm.datatools.oracle.ui;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.ICreationInfoProvider;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class OracleCreationInfoProvider implements ICreationInfoProvider {
    public boolean isCreateActionSupported(IVirtualNode node) {
        // no create action on Schema/User nodes
        if (node instanceof SchemaNode)
            return false;
        if (node instanceof UserNode)
            return false;
        // Any node of neither kind, including null, falls through to true.
        return true;
    }

    public boolean isCreateDistinctType() {
        // no New -> Distinct Type action
        return false;
    }

    public boolean isCreateRowTypeSupported() {
        // no New -> Row Type action
        return false;
    }
}
