/*
 * Copies the user's current selection into a table-compression command model: a selected table is
 * added as is, a selected index adds the table it belongs to, and any other object is ignored. The
 * adding itself is done by createCommandObjectFeature from the generic LUW helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.compress;

import java.util.Iterator;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * Command model helper for LUW compress table commands
 */
public class LUWCompressTableCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

    public LUWCompressTableCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
        super(adminCommand, modelHelper);
    }

    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter#addSelectedObjectsToAdminCommand()
     */
    @SuppressWarnings("unchecked")
	public void addSelectedObjectsToAdminCommand() {
    	// copy the selected tables, and the tables of selected indexes, to the command model
        for (Iterator it = modelHelper.getSelection().toList().iterator(); it.hasNext();) {
            Object obj = it.next();
            LUWTable table = null;

            // Tables and indexes are the only kinds handled; for anything else, table stays null
            // and the check below skips that element.
            if (obj instanceof LUWTable) {
            	table = (LUWTable) obj;
            }
            else if (obj instanceof LUWIndex) {
            	table = (LUWTable) ((LUWIndex) obj).getTable();
            }
            // No duplicate check is made here, so if a table and one of its indexes are both
            // selected, the same table is passed twice.
            if (table != null) {
            	createCommandObjectFeature(table);
            }
        }
    }
}
