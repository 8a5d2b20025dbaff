/*
 * Accepts a selected object only when it is a table space whose database instance leads to a
 * database with a version string matching the pattern tested below, so a properties tab can be
 * shown or hidden by it.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.jface.viewers.IFilter;

public class ZSeriesTableSpaceMaxPartitionSectionFilter implements IFilter {

    @Override
    public boolean select(Object toTest) {
        // Each link of the chain is null-checked before the next call. The pattern takes V9 or any
        // two-digit major, an optional .minor and an optional mode suffix: "V10.1 (New-Function
        // Mode)" passes, "V8" fails.
        if (toTest instanceof ZSeriesTableSpace
                && ((ZSeriesTableSpace) toTest).getDatabaseInstance() != null
                && ((ZSeriesTableSpace) toTest).getDatabaseInstance().getDatabase() != null
                && ((ZSeriesTableSpace) toTest).getDatabaseInstance().getDatabase().getVersion() != null
                && ((ZSeriesTableSpace) toTest).getDatabaseInstance().getDatabase().getVersion().matches("V(9|\\d{2})(\\.\\d+)?(\\s\\((Compatibility|New-Function)\\sMode\\))?")) {
            return true;
        }

        return false;
    }

}
