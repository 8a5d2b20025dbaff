package com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup.AddHadoopTableAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

/**
 * Adds Add Hadoop Table to the context menu of a Big SQL schema, as AddHBaseTableProvider adds Add HBase Table.
 */
public class AddHadoopTableProvider extends AddHBaseTableProvider {

    /**
     * One action instance is shared by every provider instance, since the field is static.
     */
    private static final AbstractAction action = new AddHadoopTableAction();

    protected AbstractAction getAction() {
        return action;
    }

}
