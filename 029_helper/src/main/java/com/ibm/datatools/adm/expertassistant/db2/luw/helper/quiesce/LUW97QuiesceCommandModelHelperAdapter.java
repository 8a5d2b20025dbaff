/*
 * Pass-through subclass of the base quiesce model helper: the constructor only forwards its
 * arguments, so every behaviour, including defaults and titles, comes from
 * LUWQuiesceCommandModelHelperAdapter.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

/**
 * Command model helper for LUW_97 QUIESCE commands
 */
public class LUW97QuiesceCommandModelHelperAdapter extends LUWQuiesceCommandModelHelperAdapter {

    public LUW97QuiesceCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
        super(adminCommand, modelHelper);
    }
}
