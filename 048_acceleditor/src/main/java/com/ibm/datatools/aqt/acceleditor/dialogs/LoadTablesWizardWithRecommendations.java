/*
 * Reuses LoadTablesWizard for the given accelerator and tables, but replaces its page with the
 * recommendations variant titled with the partitions message.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;

import java.util.Set;

public class LoadTablesWizardWithRecommendations extends LoadTablesWizard {

    public LoadTablesWizardWithRecommendations(AbstractAccelerator accelerator, Set<AcceleratedTable> tablesSet) {
        super(accelerator, tablesSet);
        page = new LoadTablesWizardPageWithRecommendations(Messages.LOAD_TABLES_PARTITIONS, accelerator, tablesSet);
    }

}
