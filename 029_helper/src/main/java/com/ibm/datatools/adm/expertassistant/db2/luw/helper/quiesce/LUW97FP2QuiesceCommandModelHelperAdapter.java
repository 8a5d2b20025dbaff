/*
 * Quiesce model helper that adds nothing of its own: it forwards its arguments to
 * LUW97QuiesceCommandModelHelperAdapter, which in turn adds nothing to the base quiesce helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

/**
 * Command model helper for LUW_97_FP2 QUIESCE commands
 */
public class LUW97FP2QuiesceCommandModelHelperAdapter extends LUW97QuiesceCommandModelHelperAdapter {

    public LUW97FP2QuiesceCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
        super(adminCommand, modelHelper);
    }
}
