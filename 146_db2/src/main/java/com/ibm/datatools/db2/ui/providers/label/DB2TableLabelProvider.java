package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Chooses the period label only for DB2 tables that have at least one period and whose resource
 * belongs to a resource set.
 */
public class DB2TableLabelProvider implements LabelSelector {

    /**
     * will return true for a DB2Table that has periods on it and whose resource is in a resource set
     */
    public boolean select(Object element) {
        // Checking the resource first keeps detached tables unlabelled even if they have periods.
        if (element instanceof DB2Table && EMFUtilities.hasResourceInResourceSet((DB2Table) element)){
            DB2Table table = (DB2Table)element;
            return table.getPeriods().size()>0;
        }
        return false;
    }

}
